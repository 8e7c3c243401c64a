/*
 * Drives the face verification screen by joining the upload work to identity, anchor and profile
 * requests. Image and video uploads go to an UploadPresenter that the constructor creates and
 * registers with addRequestPresenter. Before an image is sent it is compressed, and a failed
 * compression is logged under this presenter's session key. The identity, anchor and profile calls
 * go through mApi with processLoadAndCompleteAndLife and read the cached user from MyApp. A
 * successful profile save updates the local copy and broadcasts the change before the view hears
 * of it.
 */
package com.melnetro.zenvevel.ui.mine.auth;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.upload.UploadPresenter;
import com.melnetro.zenvevel.utils.ChatMediaFailureLog;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.PublishAvatarMomentUtils;
import com.melnetro.zenvevel.utils.UploadFailureOnce;
import com.melnetro.zenvevel.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class FaceAuthPresenter extends WrapMvpBasePresenter<FaceAuthContract.FaceAuthView> implements FaceAuthContract.IFaceAuth{

    private UploadPresenter mUploadPresenter;
    /**
     * One key per presenter instance, so every image failure log written here belongs to the same
     * session.
     */
    private final String imageLogSession = FollowAction.sessionKey();

    public FaceAuthPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // The upload presenter shares this lifecycle owner, and registering it with
        // addRequestPresenter ties its requests to this presenter.
        mUploadPresenter = new UploadPresenter(lifecycleOwner);
        addRequestPresenter(mUploadPresenter);
    }

    @Override
    public void uploadImage(String path) {
        // The single-argument form uploads the original file as is, with no compression step,
        // under the gesture scene.
        mUploadPresenter.uploadImage(path, UploadFailureOnce.Scene.REAL_AUTH_GESTURE);
    }

    @Override
    public void uploadImage(String path, String zoomUrl) {
        // An empty path returns at once, with no log and no view callback.
        if (TextUtils.isEmpty(path)) return;
        ChatMediaFailureLog imgLog = new ChatMediaFailureLog(
                UploadFailureOnce.Scene.REAL_AUTH_GESTURE,
                mProvider
        ).requireSession(imageLogSession);
        // Stays null if getThumbnailPath throws, because the RuntimeException is swallowed, and a
        // null value falls into the failure branch below.
        String compressed = null;
        try {
            compressed = FileUtil.getThumbnailPath(path);
        } catch (RuntimeException ignore) {
        }
        // A failed or empty compression logs an ENCODE_FAILED failure at the PREPARE stage, hides
        // the progress view and reports uploadFail, so nothing is uploaded.
        if (TextUtils.isEmpty(compressed)) {
            imgLog.failed(UploadFailureOnce.Provider.COS, UploadFailureOnce.Stage.PREPARE,
                    UploadFailureOnce.Reason.ENCODE_FAILED, null);
            ifViewAttached(v -> {
                v.hideProgressView();
                v.uploadFail();
            });
            return;
        }
        // Uploads the compressed copy, not the original path.
        mUploadPresenter.uploadImage(compressed, zoomUrl);
    }

    @Override
    public void uploadVideo(String pathVideo, String pathThumb) {
        mUploadPresenter.uploadVideo(pathVideo, pathThumb);
    }

    @Override
    public void setFaceUrl(String pathVideo, String pathThumb,String jintUrl, String zhengUrl, int type) {
        // Both extra image URLs must be non-empty to use setIdentImage. Otherwise setNewIdentImage
        // is called without them: jintUrl "a" with an empty zhengUrl takes the else branch. Both
        // calls add the talk id, country and user type from MyApp's cached user.
        if(!TextUtils.isEmpty(jintUrl) && !TextUtils.isEmpty(zhengUrl)){
            mApi.setIdentImage(pathVideo, pathThumb,  MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry(), jintUrl, zhengUrl,type, MyApp.getInstance().getUserInfo().getUserType(), SiginManager.getInstance().getSiginString())
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<Void>() {
                        @Override
                        public void onSucceed(Void ignore) {
                            super.onSucceed(ignore);
                            // There is no onFailed override, so on failure the view gets only what
                            // RespObserver and the composed transformer do.
                            ifViewAttached(v -> v.setFaceSuccess());
                        }
                    });
        }else{
            mApi.setNewIdentImage(pathVideo, pathThumb,  MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry(),type, MyApp.getInstance().getUserInfo().getUserType(), SiginManager.getInstance().getSiginString())
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<Void>() {
                        @Override
                        public void onSucceed(Void ignore) {
                            super.onSucceed(ignore);
                            ifViewAttached(v -> v.setFaceSuccess());
                        }
                    });
        }

    }

    @Override
    public void insertAnchorIdent(String photo,String mVideoPath) {
        UserInfo info = MyApp.getInstance().getUserInfo();
        // Without a cached user the method returns before the progress view is shown, so no
        // spinner is left showing.
        if (info == null) return;
        ifViewAttached(v -> {
            v.showProgressView();
        });
        // The argument order puts the video path before the photo, which is the reverse of this
        // method's parameters.
        mApi.insertAnchorIdent(info.getTalkId(),info.getName(),info.getHeadPortrait(),info.getSex(),mVideoPath,photo,info.getCountry(),info.getUserType(),SiginManager.getInstance().getSiginString())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {

                    @Override
                    public void onSucceed(JSONObject ignore) {
                        super.onSucceed(ignore);
                        ifViewAttached(v -> {
                            v.hideProgressView();
                        });
                        // fastjson's getIntValue yields 0 when "status" is absent, so the view
                        // then receives 0.
                        int status = ignore.getIntValue("status");
                        ifViewAttached(v -> v.insertAnchorIdentSuccess(status));
                    }

                    @Override
                    public void onFailed(int code, String reason) {
                        // Failure also hides the progress view that this method showed, otherwise
                        // it would stay on screen.
                        super.onFailed(code, reason);
                        ifViewAttached(v -> {
                            v.hideProgressView();
                        });
                    }
                });
    }

    @Override
    public void updateUserInfo(UserInfo info) {
        mApi.updateUserInfo(info,SiginManager.getInstance().getSiginString())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {

                    @Override
                    public void onSucceed(Void ignore) {
                        super.onSucceed(ignore);
                        // The steps run in order: the local user is updated first, then the avatar
                        // moment is published, then the same object is broadcast as a
                        // UserInfoChangeEvent, and the view is told last.
                        UserUtil.updateUserInfo(info);
                        PublishAvatarMomentUtils.publish();
                        EventBus.getDefault().post(new UserInfoChangeEvent(info));
                        ifViewAttached(v -> v.updateUserInfoSucceed(info));
                    }
                });
    }

}
