/*
 * Declares the view callbacks and presenter requests for face verification: the presenter submits
 * identity media, applies for anchor status and saves the profile, and each request reports
 * success through the view.
 */
package com.melnetro.zenvevel.ui.mine.auth;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.upload.UploadContract;

public interface FaceAuthContract {

    interface FaceAuthView extends UploadContract.UploadView {

        void setFaceSuccess();

        /**
         * status is the integer the presenter reads from the "status" field of the server reply.
         */
        void insertAnchorIdentSuccess(int status);

        void updateUserInfoSucceed(UserInfo info);


    }

    interface IFaceAuth extends UploadContract.IUpload {

        void setFaceUrl(String pathVideo, String pathThumb,String avatarImageUrl,String photoUrl,int notice);

        void insertAnchorIdent(String photo, String mVideoPath);

        void updateUserInfo(UserInfo entity);

    }

}
