/*
 * Declares the review-result presenter's single request and the view callbacks it may trigger, one
 * at most per result, depending on the returned status.
 */
package com.melnetro.zenvevel.ui.review;

import com.melnetro.zenvevel.data.ReviewResultInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface UploadAvatarContract {
    interface IReviewIconNickName {
        void getReviewIconNickNameResult();
    }

    interface ReviewIconNickNameView extends IBaseView {
        void shouldReUploadIconNickName();

        void userNeedTicket();

        void showWarningDialog(ReviewResultInfo data);

        void shouldBannedDialog(int status, String ope, long banTime);
    }
}
