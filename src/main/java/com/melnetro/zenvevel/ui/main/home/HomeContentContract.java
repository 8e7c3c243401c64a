/*
 * Declares the view and presenter contracts for the home content screen, each extending the
 * recharge contract. The presenter side requests card pages, recommendations, teenager data and
 * video call orders. The view side receives each result through the matching callback or through
 * loadFailed.
 */
package com.melnetro.zenvevel.ui.main.home;

import com.melnetro.zenvevel.data.HomeBannerWrapInfo;
import com.melnetro.zenvevel.data.HomeUserInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoFragmentInfo;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeContract;

import java.util.List;

public interface HomeContentContract {
    interface HomeContentView extends RechargeContract.RechargeView {

        /**
         * Receives a page of users with the page to request next; the booleans tell the view
         * whether to reload, whether more pages follow, whether the data is recommended and
         * whether video can autoplay.
         */
        void fillData(List<HomeUserInfo> userInfoList, int nextPage, boolean isReload, boolean isNoEndLoading, boolean isRecommend, boolean isCanAutoPlayVideo);

        void loadFailed();

        void createVideoCallOrderSucceed(String orderNo, String channelName);

        void setTeenagersData(VideoFragmentInfo videoFragmentInfo);

        void fillHomeBanner(HomeBannerWrapInfo bannerInfo, boolean isRecommend);

    }

    interface IHomeContent extends RechargeContract.IRecharge {

        /**
         * Requests one page of cards filtered by sex, a birthday range, country and alliance;
         * isReload is passed back unchanged to fillData.
         */
        void getHomeCardDatas(long clickTime, int nextPage, int sex, long smallBirthDay, long bigBirthDay,String country, String alliance, int entranceType, boolean isReload);

        void getHomeBannerInfo();

        void getTeenagers();

        void getHomeContentRecommend(boolean isReload, int pageSize, int nextPage, String talkId, int sex, long smallBirthDay, long bigBirthDay, String country, String alliance, long statisticalWeight);

        /**
         * Creates a call order from selfUser to otherUser; success is reported through
         * createVideoCallOrderSucceed.
         */
        void createVideoCallOrder(UserInfo selfUser, UserInfo otherUser);
    }
}
