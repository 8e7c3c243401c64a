/*
 * Saves edits to the user's profile through mApi, uploading a new local avatar first when one is
 * set, and separately checks a country's register status. updateUserInfo reads the view's avatar
 * flag: when it is set, the private uploadImage uploads the local file, puts the first returned
 * URL into the user info and continues into upLoad; otherwise upLoad runs directly. Each save
 * callback here writes the info through UserUtil, posts a UserInfoChangeEvent and calls
 * view.updateUserInfoSuccess. The public uploadImage methods upload the avatar plus its thumbnail
 * and only hand the new URLs to view.uploadHeadPortraitSuccess. Both upload paths reconfigure the
 * one shared BizService before running.
 */
package com.melnetro.zenvevel.ui.mine.information.edit;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.login.LoginModel;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.IMMenuListUnreadUtils;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.IpTool;
import com.melnetro.zenvevel.utils.PublishAvatarMomentUtils;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UploadFailureOnce;
import com.melnetro.zenvevel.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class EditPersonalInformationPresenter extends WrapMvpBasePresenter<EditPersonalInformationContract.EditPersonalInformationView>
        implements EditPersonalInformationContract.IEditPersonalInformation {
    /**
     * One failure-log session key, created with the presenter and passed to both upload paths, so
     * their image failures are logged under the same session.
     */
    private final String imageLogSession = FollowAction.sessionKey();
    /**
     * Set by upLoad before its request when the view reports a new avatar, and read and cleared in
     * the success callback, so the avatar moment is published at most once per save.
     */
    private boolean avatarChanged=false;
    private BizService mBizService;
    LoginModel loginModel=new LoginModel();

    public EditPersonalInformationPresenter(LifecycleOwner provider) {
        super(provider);
        // BizService comes from a shared instance, so the list path, file id and type set before
        // each upload apply to whatever runs on it next.
        mBizService = BizService.getInstance(MyApp.getInstance());
    }



    @Override
    public void updateUserInfo(UserInfo userInfo) {
        // The route depends on the view's avatar flag, so it is decided inside ifViewAttached.
        ifViewAttached(view ->{
            if (view.isHeadPortraitChanged()) {//头像发生变化
                uploadImage(mBizService, userInfo);
            } else {
                upLoad(userInfo);
            }
        });


    }
    public void uploadUserInfo(UserInfo userInfo){
        // Always marks the avatar as updated with 2 and clears the inviter id, but does not set
        // avatarChanged, so no avatar moment is published on success.
        userInfo.setIsUpdateHeadPortrait(2);
        userInfo.setInviterTalkId(null);
        mApi.updateUserInfo(userInfo, SiginManager.getInstance().getSiginString())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        UserUtil.updateUserInfo(userInfo);
                        EventBus.getDefault().post(new UserInfoChangeEvent(userInfo));
                        ifViewAttached(view ->view.updateUserInfoSuccess(userInfo));
                    }
                });
    }

    public void queryRegisterStatus(String country) {
        // The request carries the current IP from IpTool together with the country.
        loginModel.queryRegisterStatus(country, IpTool.getCurrentIP(), 2, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                if (jsonObject!=null) {
                    try {
                        // fastjson's getIntValue gives 0 when the key is missing; only status 3
                        // leads to any action.
                        int status = jsonObject.getIntValue("status");
                        switch (status){
                            case 3://需要强制观看视频
                                ADManager.getSharedInstance().showVideoRegisterForverBanRegion(ActivityUtils.currentActivity(), MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {
                                    @Override
                                    public void onShow() {

                                    }
                                    @Override public void onVideoEnd(String s) { }
                                    @Override
                                    public void close() {//被禁，退出登录
                                        Config.isUserLogout = true;
                                        UserUtil.clearUserInfo(false);
                                        ImUtils.logoutIM();
                                        IMMenuListUnreadUtils.reset();
                                    }

                                    @Override
                                    public void onError() { }



                                });
                                 break; }

                    }catch (Exception e){

                    }
                }
                }
            @Override
            public void onFailed(int code, String message) {
              super.onFailed(code,message);
            }
        });
    }

    private void upLoad(UserInfo userInfo) {
        // The update flags are set from the view's state before the request; if the view is not
        // attached they stay as they were, but the request below is still sent.
        ifViewAttached(view -> {
            if (view.isNickNameChanged()) {
                userInfo.setIsUpdate(2);
            }

            if (view.isHeadPortraitChanged()) {
                avatarChanged = true;
                userInfo.setIsUpdateHeadPortrait(2);
            }

            userInfo.setInviterTalkId(null);
        });
        mApi.updateUserInfo(userInfo, SiginManager.getInstance().getSiginString())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        UserUtil.updateUserInfo(userInfo);
                        // For example, a save after a new avatar publishes the moment and resets
                        // the flag to false, so a later nickname-only save publishes nothing.
                        if (avatarChanged) {
                            PublishAvatarMomentUtils.publish();
                            avatarChanged = false;
                        }
                        EventBus.getDefault().post(new UserInfoChangeEvent(userInfo));
                        ifViewAttached(view ->view.updateUserInfoSuccess(userInfo));
                    }
                });
    }

    /**
     * 用户头像信息
     * @param userInfo
     */
    public void uploadHeadPortaitInfo(UserInfo userInfo){
        // The whole user info is serialized with the app's Gson and sent through the error-log
        // channel before the request.
        ImUtils.sendErrorLog(" 开始接口："+MyApp.getInstance().getGson().toJson(userInfo));
        mApi.uploadHeadPortaitInfo(userInfo, SiginManager.getInstance().getSiginString())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ImUtils.sendErrorLog(" 接口结果："+MyApp.getInstance().getGson().toJson(aVoid));
                        UserUtil.updateUserInfo(userInfo);
                        // Unlike upLoad, this path publishes the avatar moment on every successful
                        // call, without checking avatarChanged.
                        PublishAvatarMomentUtils.publish();
                        EventBus.getDefault().post(new UserInfoChangeEvent(userInfo));
                        ifViewAttached(view ->view.updateUserInfoSuccess(userInfo));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ImUtils.sendErrorLog(" 接口调用失败："+MyApp.getInstance().getGson().toJson(e.getMessage()));

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        ImUtils.sendErrorLog(" 接口调用失败：code："+code+"  message:"+message);
                    }
                });

    }


    /**
     * Without the flag, uploads are logged under the profile-edit scene.
     */
    public void uploadImage(UserInfo userInfo) {
        uploadImage(userInfo, false);
    }

    public void uploadImage(UserInfo userInfo, boolean completingProfile) {
        List<String> list = new ArrayList<>();
        // Only a non-http path counts as a local file to upload, so an avatar that is already a
        // remote URL is never uploaded again.
        if (userInfo.getHeadPortrait() != null && !userInfo.getHeadPortrait().startsWith("http") && !userInfo.getHeadPortrait().startsWith("https")) {
            list.add(userInfo.getHeadPortrait());
        }
        // With no local avatar, this falls back to upLoad, which saves the info directly instead
        // of reporting an upload result.
        if (list.isEmpty()) {
            upLoad(userInfo);
            return;
        }

        // The thumbnail is added only once an avatar path exists, so the list holds one or two
        // paths.
        if (!TextUtils.isEmpty(userInfo.getHeadPortraitThumb())){
            list.add(userInfo.getHeadPortraitThumb());
        }

        ifViewAttached(IBaseView::showProgressView);
        mBizService.setListPath(list);
        mBizService.setFileId("image/");
        mBizService.typeEnum = BizService.TypeEnum.HeadPortrait;
        // Callbacks from the upload run against this userInfo and this list.
        PutObjectSamples samples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onProgress(long finishSize) {
            }

            @Override
            public void onError(int errorcode, String message) {
                ifViewAttached(view -> view.hideProgressView());
                ToastUtil.showShortMessage(R.string.rcv_load_error_check_net);
            }

            @Override
            public void onFinish(List<String> urls) {
                ImUtils.sendErrorLog(" 上传头像结果已返回");
                ifViewAttached(IBaseView::hideProgressView);
                // Success needs a non-empty result whose first entry StringUtil.isInteger rejects
                // and whose size matches the paths sent. For example, avatar plus thumbnail sends
                // 2 paths, so a result of 1 URL is treated as a failure.
                if (urls != null
                        && urls.size() > 0
                        && !StringUtil.isInteger(urls.get(0))
                         && urls.size()==list.size()) {

                    // The thumbnail is cleared first, so it ends up empty unless a returned URL
                    // contains "thumbnail". Every other URL becomes the avatar, and the last one
                    // wins.
                    userInfo.setHeadPortraitThumb("");
                    for (String url : urls) {
                        if (url.contains("thumbnail")) {
                            userInfo.setHeadPortraitThumb(url);
                        } else
                            userInfo.setHeadPortrait(url);
                    }

                    ImUtils.sendErrorLog(" 上传头像结果：uploadHeadPortraitSuccess");

                    // Nothing is saved here; the view gets the info with remote URLs and decides
                    // what to do next.
                    ifViewAttached(view ->view.uploadHeadPortraitSuccess(userInfo));
                } else {
                    ImUtils.sendErrorLog(" 上传头像结果：失败");

                    ifViewAttached(IBaseView::hideProgressView);
                    ToastUtil.showShortMessage(R.string.complete_upload_head_error);
                }
            }
        });
        // The failure-log scene depends on whether the profile is being completed or edited.
        samples.imageFailureLogs(completingProfile
                        ? UploadFailureOnce.Scene.PROFILE_COMPLETE_AVATAR
                        : UploadFailureOnce.Scene.PROFILE_EDIT_AVATAR,
                        mProvider, true)
                .imageFailureSession(imageLogSession);

        // The upload starts on the shared BizService, configured just above.
        samples.executeOnExecutor(mBizService);
    }

    /**
     * Used by updateUserInfo: it uploads only the avatar, with no thumbnail, and saves right after
     * a successful upload.
     */
    private void uploadImage(BizService bizService, UserInfo userInfo) {
        List<String> list = new ArrayList<>();
        if (userInfo.getHeadPortrait() != null && !userInfo.getHeadPortrait().startsWith("http") && !userInfo.getHeadPortrait().startsWith("https")) {
            list.add(userInfo.getHeadPortrait());
        }
        if (list.isEmpty()) {
            upLoad(userInfo);
            return;
        }


        ifViewAttached(IBaseView::showProgressView);
        bizService.setListPath(list);
        bizService.setFileId("image/");
        bizService.typeEnum = BizService.TypeEnum.HeadPortrait;
        PutObjectSamples samples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onProgress(long finishSize) {

            }

            @Override
            public void onError(int errorcode, String message) {
                ifViewAttached(IBaseView::hideProgressView);
                ToastUtil.showShortMessage(R.string.complete_upload_head_error);
            }

            @Override
            public void onFinish(List<String> urls) {
                ifViewAttached(IBaseView::hideProgressView);
                // Unlike the public variant, there is no size check: the first URL is taken as the
                // avatar.
                if (urls != null && urls.size() > 0 && !StringUtil.isInteger(urls.get(0))) {
                    userInfo.setHeadPortrait(urls.get(0));
                    // upLoad reads the view's avatar flag again, which is still set, so
                    // avatarChanged becomes true and the moment is published after the save.
                    upLoad(userInfo);
                } else {
                    ifViewAttached(IBaseView::hideProgressView);
                    ToastUtil.showShortMessage(R.string.complete_upload_head_error);
                }
            }
        });
        // This path always logs under the profile-edit scene.
        samples.imageFailureLogs(UploadFailureOnce.Scene.PROFILE_EDIT_AVATAR, mProvider, true).imageFailureSession(imageLogSession);

        // The upload runs on the same BizService that was configured just above.
        samples.executeOnExecutor(bizService);
    }
}
