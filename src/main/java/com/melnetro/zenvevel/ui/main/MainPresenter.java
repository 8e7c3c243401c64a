/*
 * Runs the main screen's server requests and forwards results to the attached view through
 * ifViewAttached. Most methods read the signed-in user from MyApp, send one request through mApi
 * or RetrofitManager, and call one view method on the outcome. Avatar and nickname review is
 * handed to an UploadAvatarPresenter built on the same lifecycle owner. queryUserInfo is the only
 * method that keeps state between calls: a generation counter and a BeautyAccess ticket let only
 * the newest profile response for the same session and user reach the view.
 */
package com.melnetro.zenvevel.ui.main;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.OfficialEventInfo;
import com.melnetro.zenvevel.data.ShareEntranceBean;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserInfoWrapResultInfo;
import com.melnetro.zenvevel.data.VideoOrderInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.dialog.officials.OfficialEventUtil;
import com.melnetro.zenvevel.eventbus.GiftTaskEvent;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.review.UploadAvatarPresenter;
import com.melnetro.zenvevel.utils.BeautyAccess;
import com.melnetro.zenvevel.utils.BeautyAccessQuery;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.RequestBodyUtils;
import com.melnetro.zenvevel.utils.UserUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends WrapMvpBasePresenter<MainContract.MainView> implements MainContract.IMain {

    private UploadAvatarPresenter mUploadAvatarPresenter;//头像审核



    public MainPresenter(LifecycleOwner provider) {
        super(provider);
        // The review presenter shares this lifecycle owner and is registered through
        // addRequestPresenter; getReviewIconNickNameResult only delegates to it.
        mUploadAvatarPresenter = new UploadAvatarPresenter(provider);
        addRequestPresenter(mUploadAvatarPresenter,mUploadAvatarPresenter);
    }


    @Override
    public void getReviewIconNickNameResult() {
        mUploadAvatarPresenter.getReviewIconNickNameResult();
    }

    @Override
    public void getOrderStatus() {
        // Uses rxCommon without the lifecycle provider, and passes the integer "status" field of
        // the response to the view.
        mApi.getOrderStatus(MyApp.getInstance().getTalkId())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        int i = jsonObject.getInteger("status");
                        ifViewAttached(view -> view.getOrderStatusSucceed(i));
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        super.onFailed(code, error);
                    }
                });
    }

    @Override
    public void setOrderStatus(int status) {
        // On success the view gets the status that was sent, not a value read from the response.
        mApi.setOrderStatus(MyApp.getInstance().getTalkId(), status)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.setOrderStatusSucceed(status));
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        super.onFailed(code, error);
                    }
                });
    }


    /**
     * Counts queryUserInfo calls, and a response is used only if no later call has started. For
     * example, calls A and B get 1 and 2; when A's answer arrives the counter is 2, so A is
     * dropped.
     */
    private long profileGeneration;

    @Override
    public void queryUserInfo(String talkId, boolean showLoading) {
        final long generation = ++profileGeneration;
        final String owner = MyApp.getInstance().getTalkId();
        // The session key and owner are captured now and compared in current(), so a response
        // arriving after a session change or account switch is ignored.
        final String session = FollowAction.sessionKey();

        // The ticket opened here is completed by doFinally whenever the stream ends or is
        // disposed, and also by onFailed.
        final BeautyAccess.Ticket beauty = BeautyAccess.begin(owner, talkId);

        // The 10-second timeout turns a slow reply into an error instead of leaving the ticket
        // open.
        mApi.getUserDetailInfo(owner, talkId)
                .timeout(10L, TimeUnit.SECONDS)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .doFinally(() -> BeautyAccess.complete(beauty, owner, null))
                .subscribe(new RespObserver<UserInfoWrapResultInfo>() {
                    // 仅当请求仍属于当前会话和用户时才处理结果
                    private boolean current() {
                        return generation == profileGeneration
                                && session.equals(FollowAction.sessionKey())
                                && owner.equals(MyApp.getInstance().getTalkId());
                    }

                    @Override
                    public void onSucceed(UserInfoWrapResultInfo userInfoWrapResultInfo) {
                        // A stale response returns before super.onSucceed, so none of its handling
                        // runs.
                        if (!current()) return;

                        super.onSucceed(userInfoWrapResultInfo);
                        try {
                            // A null wrapper passes a null user to consume, and only a non-null
                            // result reaches fillUserInfo.
                            UserInfo userInfo = BeautyAccessQuery.consume(
                                    beauty, userInfoWrapResultInfo == null
                                            ? null
                                            : userInfoWrapResultInfo.user);
                            if (null != userInfo) {
                                ifViewAttached(view -> view.fillUserInfo(userInfo));
                            }
                        } catch (RuntimeException e) {
                            // A RuntimeException from consume becomes failure code -100, which
                            // completes the ticket.
                            onFailed(-100, null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // The base onFailed is not called and the view gets no callback; the only
                        // effect is completing the ticket.
                        BeautyAccess.complete(beauty, owner, null);
                    }
                });
    }


    @Override
    public void getOfficialEventInfo() {
        // Events are requested in the user's language. Request failures are ignored, and parse
        // errors are printed and swallowed.
        String language = MyApp.getInstance().getUserInfo().getLanguage();
        mApi.queryActivities(language)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<String>() {

                    @Override
                    public void onSucceed(String data) {
                        super.onSucceed(data);
                        try {
                            parseEventInfo(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {

                    }
                });
    }

    private void parseEventInfo(String data) {
        // The raw response is stored first. The view shows a dialog only when getPromptDialog
        // returns an entry for the "st_02" key.
        Config.setOfficialEventInfo(data);
        OfficialEventInfo promptDialog = OfficialEventUtil.getPromptDialog("st_02");
        if (promptDialog != null) {
            ifViewAttached(view -> view.showOfficialEventDialog(promptDialog));
        }
    }


    @Override
    public void updateUserStatus() {

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Without user info the method returns before showing progress, so no spinner is left
        // open.
        if(userInfo == null)
        {
            return;
        }
        // The progress shown here is hidden on both success and failure; on success it is hidden
        // before updateUserStatusSucceed.
        ifViewAttached(view -> view.showProgressView());
        mApi.updateUserStatus(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.hideProgressView());
                        ifViewAttached(view -> view.updateUserStatusSucceed());
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        super.onFailed(code, error);
                        ifViewAttached(view -> view.hideProgressView());
                    }
                });
    }

    @Override
    public void updateUserVersionInfo() {
        final UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // System fields on the user object are refreshed before it is sent together with the
        // signature string.
        UserUtil.updateSystemInfo(userInfo);
        mApi.updateUserInfo(userInfo, SiginManager.getInstance().getSiginString())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        // The same object is saved locally only after the server accepts it; a
                        // failure changes nothing and notifies no one.
                        UserUtil.updateUserInfo(userInfo);
                    }

                    @Override
                    public void onFailed(int code, String error) {
                    }
                });
    }



    @Override
    public void createGrapChatVideoCallOrder(IMUserInfo userInfo) {
        // The other user fills the target fields and the signed-in user, read from MyApp at this
        // moment, fills the caller fields.
        VideoOrderInfo orderInfo = new VideoOrderInfo(
                null,
                userInfo.getTalkId(),
                userInfo.getName(),
                userInfo.getLanguage(),
                MyApp.getInstance().getUserInfo().getTalkId(),
                MyApp.getInstance().getUserInfo().getName(),
                MyApp.getInstance().getUserInfo().getCountry(),
                null,
                6);
        orderInfo.setCreateEntrance(5);

        // The order is sent as a JSON body built with MyApp's Gson through RetrofitManager's
        // service rather than mApi, without the lifecycle transform.
        RetrofitManager.getService()
                .createVideoOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(orderInfo)))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo orderResultInfo) {
                        super.onSucceed(orderResultInfo);
                        ifViewAttached(view -> view.createVideoCallOrderSuccess(orderResultInfo));
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // The view always gets the failure code, but base failure handling runs
                        // only for codes other than 11, 99, 9 and 135. For example, code 9 reaches
                        // createVideoCallOrderFailed but skips super.onFailed.
                        ifViewAttached(view -> view.createVideoCallOrderFailed(code));
                        //创建失败
                        if (code != 11 && code != 99 && code != 9 && code != 135) {
                            super.onFailed(code, error);
                        }
                    }
                });
    }

    public void checkUpdate(String channelCode, String versionCode) {
        UserInfo ui = MyApp.getInstance().getUserInfo();
        // Sends the channel and version with the user's phone, id and country, the device brand
        // and model, and the lower-cased app name.
        mApi.getAppVersion(channelCode, versionCode, ui.getPhone(), ui.getTalkId()
                , ui.getCountry(), Build.BRAND, Build.MODEL, 1
                , MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        // An empty or null response produces no view callback.
                        if (!TextUtils.isEmpty(s))
                            ifViewAttached(view -> view.checkVersionSucceed(s));
                    }
                });
    }



    /**
     * 获取分享入口
     */
    public void getShareEntrance() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if(userInfo == null)
        {
            return;
        }
        mApi.getShareEntrance(userInfo.getTalkId(), userInfo.getUserType(),1)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<ShareEntranceBean>() {
                    @Override
                    public void onSucceed(ShareEntranceBean bean) {
                        if(bean == null)
                        {
                            return;
                        }
                        // The bean is stored before GiftTaskEvent is posted, so subscribers
                        // reading ApolloConfig.entranceBean see it. A null bean keeps the old
                        // value and posts nothing.
                        ApolloConfig.entranceBean = bean;
                        EventBus.getDefault().post(new GiftTaskEvent());
                    }
                });
    }
}
