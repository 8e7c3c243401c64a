/*
 * Pairs the main screen's view callbacks with the requests its presenter offers. Both sides extend
 * the avatar and nickname review contract, so one presenter and one view also carry the review
 * flow. Order creation reports back either the server's result or the failure code, and the status
 * callbacks carry the order status value.
 */
package com.melnetro.zenvevel.ui.main;

import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.OfficialEventInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.ui.review.UploadAvatarContract;

public interface MainContract {

    interface MainView extends UploadAvatarContract.ReviewIconNickNameView{
        void getOrderStatusSucceed(int status);

        void setOrderStatusSucceed(int status);

        void createVideoCallOrderSuccess(VideoOrderResultInfo orderResultInfo);

        void createVideoCallOrderFailed(int errorCode);

        void fillUserInfo(UserInfo detailInfo);

        void checkVersionSucceed(String data);

        void updateUserStatusSucceed();

        void showOfficialEventDialog(OfficialEventInfo officialEvent);
    }

    interface IMain extends UploadAvatarContract.IReviewIconNickName{
        void getOrderStatus();

        void setOrderStatus(int status);

        void createGrapChatVideoCallOrder(IMUserInfo userInfo);

        void queryUserInfo(String talkId, boolean showLoading);

        void updateUserVersionInfo();

        void updateUserStatus();

        void getOfficialEventInfo();
    }


}
