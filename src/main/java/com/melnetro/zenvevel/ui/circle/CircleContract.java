/*
 * Declares the main circle feed contract on top of the shared circle contract. The view adds page
 * delivery and an error callback. The presenter adds queries for several feed sources, a hot list,
 * deletion, translation and a preload check.
 */
package com.melnetro.zenvevel.ui.circle;

import com.melnetro.zenvevel.data.AnchorRecomendInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Circle 模块契约
 *
 */
public interface CircleContract {

    interface View extends BaseCircleContract.BaseCircleView {

        /**
         * The longer overload also carries a recommendation list and a count index alongside the
         * page flags.
         */
        void viewAddData(List<MomentInfo> newDataList, int page, boolean isRefresh, boolean isLoadMore, boolean hasAd, ArrayList<AnchorRecomendInfo> recommendList, int countIndex);

        void viewAddData(List<MomentInfo> newDataList, int page, boolean isRefresh, boolean isLoadMore, boolean hasAd);

        void viewAddDataError(boolean isRefresh);

        Long getLastWidget();

    }


    /**
     * Extends the concrete BaseCirclePresenter, so implementations inherit its like, block, follow
     * and comment handling and supply only the feed operations.
     */
    abstract class Presenter extends BaseCirclePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        abstract void getWorldCircleList(boolean isRefresh, boolean isLoadMore);

        abstract void getFriendCircleList(boolean isRefresh, boolean isLoadMore);

        abstract void queryDynamicList(boolean isRefresh, boolean isLoadMore);

        abstract void queryDynamicInfoListByUser(boolean isRefresh, String anchorTalkId, boolean isLoadMore);

        abstract void queryChoicenessDynamicStates(boolean isRefresh, boolean isLoadMore);

        public abstract void queryDynamicImmerseList(boolean isRefresh, boolean isLoadMore);

        abstract void getHotCircleList();

        abstract void deleteMoments(Long id);

        abstract void translate(MomentInfo momentInfo, CircleTransEvent circleTransEvent);

        public abstract boolean canPreLoad();


    }

}
