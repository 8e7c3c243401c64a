/*
 * Pairs the avatar album presenter with its view: the presenter fetches a user's album and uploads
 * image or video avatars, and the view receives the filtered list, the uploaded URLs or a failure.
 */
package com.melnetro.zenvevel.ui.mine.avatar;

import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface AvatarContract {
    interface IAvatar {
        void queryAvatar(String talkId);

        void uploadImage(BizService bizService, String localPath);

        void uploadVideo(BizService bizService, String localPath, String thumbnail);
    }

    interface AvatarView extends IBaseView {

        void fillAvatar(List<AvatarInfo> list);

        void uploadSuccess(String photoUrl, String thumbUrl);

        /**
         * photoUrl is the uploaded video URL and thumbUrl is the URL of its separately uploaded
         * cover image.
         */
        void uploadVideoSuccess(String photoUrl, String thumbUrl);

        void viewUploadFailed();
    }

}
