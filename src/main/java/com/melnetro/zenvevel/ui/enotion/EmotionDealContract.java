/*
 * Defines both sides of the emoji collection screen: the operations a presenter performs (delete,
 * insert, move to top, query) and the view callbacks that receive each result, plus generic
 * success and failure hooks on top of the base view.
 */
package com.melnetro.zenvevel.ui.enotion;

import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface EmotionDealContract {
    interface IEmotionDeal {
        void deleteEmotion(List<EmotionInfo> emotionInfos);
        void insertEmotion(String imgPath,int type,int width,int height);
        void moverToTopEmotion(List<EmotionInfo> emotionInfos);
        void qureyEmotion();
    }

    interface IEmotionDealView extends IBaseView {
        void onEmotionDealFail();
        void onEmotionDealSuccess();

        void onDeleteEmotionSuccess();
        void onInsertEmotionSuccess(EmotionInfo emotionInfo);
        void onMoveToTopEmotionSuccess(List<EmotionInfo> emotionInfos);
        void onQueryEmotionsSuccess(List<EmotionInfo> emotionInfos);
    }
}
