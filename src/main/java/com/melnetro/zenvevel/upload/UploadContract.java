/*
 * Declares the callbacks an upload screen receives and the upload calls a presenter offers;
 * results come back as uploadSuccess with the returned file fields, or as uploadFail.
 */
package com.melnetro.zenvevel.upload;

import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface UploadContract {


    interface UploadView extends IBaseView {

        /**
         * 上传方法
         */

        void uploadSuccess(List<String> imageFiels);

        void uploadFail();
    }

    interface IUpload {
        /**
         * 上传图片
         */
        void uploadImage(String srcPath);
        /**
         * 上传多张图片
         */
        void uploadImage(String imagePath, String imagePathThumb);
        /**
         * 上传视频
         */
        void uploadVideo(String videoPath,String imageUrl);
    }


}
