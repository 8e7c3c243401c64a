package com.melnetro.zenvevel.ui.mine.present.record;

import com.melnetro.zenvevel.data.GiftTradeAllInfo;
import com.melnetro.zenvevel.data.GiftTradeInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

/**
 * Pairs the gift-record fragment with its presenter.
 */
public interface MyPresentRecordContract {

    interface MyPresentRecordView extends IBaseView {

        /**
         * isChat picks the chat list over the circle list. nextPage is handed to the swipe-load
         * helper.
         */
        void fillRecord(boolean isChat, List<GiftTradeInfo> giftTradeInfo,int nextPage);

        /**
         * Rows for the blue-diamond (video) list.
         */
        void fillRecordBlue(List<GiftTradeInfo> giftTradeInfo, int nextPage);

        /**
         * Per-channel totals for the header counts.
         */
        void fillAllCount(List<GiftTradeAllInfo> datas);
    }


    interface IMyPresentRecord {

        /**
         * 请求礼物记录
         *  @param page    页码
         * @param giftType 礼物类型
         * @param isChat     聊天 or 圈子
         * @param date     日期
         */
        void queryRecord(int page, int giftType, boolean isChat, String date);

        /**
         * 全部接口
         * @param type 1：接收，2：发送
         */
        void queryAllCount(int type);

        /**
         * 所有礼物记录（含蓝钻礼物）接口
         * @param status 1：接收，2：发送
         */
        void queryGiftTradeBlue(int status, int pageNum);
    }
}
