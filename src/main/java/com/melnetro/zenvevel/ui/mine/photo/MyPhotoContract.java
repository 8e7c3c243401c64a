package com.melnetro.zenvevel.ui.mine.photo;

import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

/**
 * Pairs a view that shows a paged photo list with a request for one page of a given talkId.
 */
public interface MyPhotoContract {


    interface MyPhotoView extends IBaseView {
        /**
         * 显示图片列表
         *
         * @param mediaInfos
         * @param page
         * @param allRecord
         */
        void showPhotoList(List<MediaInfo> mediaInfos, int page, int allRecord);
    }

    interface IMyPhoto {
        /**
         * 获取图片列表
         *
         * @param page
         * @param talkId
         */
        void queryPhotoList(int page, String talkId);
    }
}
