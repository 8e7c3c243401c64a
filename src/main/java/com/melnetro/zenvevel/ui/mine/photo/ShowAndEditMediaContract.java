/*
 * Merges the edit-media and photo-list contracts into one view and one presenter interface. The
 * presenter side adds upload operations, and the view side adds upload-success and refresh
 * callbacks.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.data.VideoInfo;

import java.util.List;

public interface ShowAndEditMediaContract {

    interface ShowAndEditMediaView extends EditMyMediaContract.EditMyMediaView, MyPhotoContract.MyPhotoView {

        /**
         * 文件上传成功
         *
         * @param mediaInfos
         */
        void onUploadFileSucceed(List<MediaInfo> mediaInfos);

        void onRefresh();
    }

    interface IShowAndEditMedia extends EditMyMediaContract.IEditMyMedia, MyPhotoContract.IMyPhoto {
        /**
         * 上传文件
         *
         * @param imageInfos
         */
        void uploadFile(List<ImageInfo> imageInfos);


        /**
         * Overload for a single video, next to the list-of-images upload.
         */
        void uploadFile(VideoInfo videoInfo);
    }

}
