/*
 * Defines the contract between the match screen and its presenter. View receives pushed results:
 * appended user lists and their errors, undo and match events, counters, exposure time, video call
 * order results and wallet info. Presenter is bound to a View through BasePresenter and declares
 * the screen's actions, from loading cards to super likes and video call orders.
 */
package com.melnetro.zenvevel.ui.match;

import com.melnetro.zenvevel.data.MatchUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

import java.util.List;

public interface MatchContract {

    interface View extends BaseView {
        void appendUserInfoList(List<MatchUserInfo> data);

        void appendUserInfoListError(int code);

        void showNoMoreData();

        /**
         * 左滑拒绝
         *
         * @param data 拒绝的对象
         */
        void viewUndoPass(MatchUserInfo data);

        /**
         * 刷新数据
         */
        void viewRemoveData();

        /**
         * 配对成功
         */
        void viewMatched(MatchUserInfo data);

        /**
         * 超级喜欢成功后的效果
         */
        void viewLightDelayed(MatchUserInfo data);

        /**
         * vip提示框
         */
        void viewShowVIPDialog();

        /**
         * 剩余未读消息数量
         *
         * @param unreadMessageCount 未读消息数量
         */
        void fillUnreadMessage(int unreadMessageCount);


        /**
         * 曝光时间
         *
         * @param exposureEndDate 时间秒钟
         */
        void fillExposureLastTime(int exposureEndDate);

        /**
         * 超级喜欢次数填充
         *
         * @param count 次数
         */
        void fillLightCount(int count);

        /**
         * These return values rather than receiving them, so a caller can read the view's current
         * super-like count.
         */
        boolean hasLightCount();

        int getLightCount();

        void showNoMoreLightCount();

        /**
         * On success the view gets the target user, talk ID and a timestamp string. On failure it
         * gets only a code.
         */
        void createVideoCallOrderSuccess(UserInfo targetInfo, String matchingTalkId, String timestamp);

        void createVideoCallOrderFailed(int code);

        void showMineWalletInfo(MineWalletInfo walletInfo);

    }

    /**
     * The abstract methods have package access. Any implementation must therefore live in
     * com.melnetro.zenvevel.ui.match.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * The view is handed to BasePresenter, which holds it for the subclass.
         */
        public Presenter(View view) {
            super(view);
        }

        abstract void requestUserCardList(long longitude);

        /**
         * 重置标记，取消通过的用户信息。
         */
        abstract void processRemoveCover(int index, UserInfo data);

        /**
         * 不感兴趣
         */
        abstract void processDismissBegin(int index);

        abstract void processUndoPass();


        abstract void saveMatchStatus(String matchingTalkId, int flag);

        abstract void queryUnreadMessage(int userId);

        abstract void clearUnreadMessage(int userId);


        abstract List<String> getRemovedIds();


        abstract void queryExposureState(int userId, boolean autoTip);

        abstract UserInfo getTopUser();

        abstract void superLove(String matchingTalkId);

        abstract void getLightCount();

        abstract void createExposurOrder();

        /**
         * Takes both the matched user and the initiating user, so the caller supplies both sides
         * of the call.
         */
        abstract void createVideoCallOrder(UserInfo matchingInfo, UserInfo initiatorInfo);

    }
}
