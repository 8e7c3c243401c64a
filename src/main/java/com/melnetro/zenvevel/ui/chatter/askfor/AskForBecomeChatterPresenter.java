/*
 * Acts as the presenter for the chatter application screen. It fetches the fee price, submits the
 * two ID photo URLs and uploads a single photo through the shared BizService. Each request shows
 * the progress view first and hides it on success or failure. Results reach the screen only
 * through ifViewAttached, so a detached view receives nothing.
 */
package com.melnetro.zenvevel.ui.chatter.askfor;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UploadFailureOnce;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.utils.ToastUtil;

public class AskForBecomeChatterPresenter extends WrapMvpBasePresenter<AskForBecomeChatterContract.AskForBecomeChatterView>
        implements AskForBecomeChatterContract.IAskForBecomeChatter {
    /**
     * One key per presenter, reused by every photo upload so their failure logs share a session.
     */
    private final String imageLogSession = FollowAction.sessionKey();
    private BizService mBizService;

    public AskForBecomeChatterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // A shared singleton. uploadImage overwrites its path list, file id and type before each
        // upload.
        mBizService = BizService.getInstance(MyApp.getInstance());
    }

    @Override
    public void queryPayPrice() {
        ifViewAttached(view -> view.showProgressView());
        mApi.queryPayPrice2(11,ReleaseUtils.getChannel(),
                ReleaseUtils.getPayType(),MyApp.getInstance().getUserInfo().getCountry(), LanguageUtils.getLanguage())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<RechargeSortWrapInfo>() {
                    @Override
                    public void onSucceed(RechargeSortWrapInfo rechargeSortWrapInfo) {
                        super.onSucceed(rechargeSortWrapInfo);
                        ifViewAttached(view -> view.hideProgressView());
                        // Forwards the wrapped payPrices list unchanged, and the view keeps only
                        // its first entry.
                        ifViewAttached(view -> view.fillRechargeSort(rechargeSortWrapInfo.payPrices));
                    }

                    @Override
                    public void onFailed(int type, String failed) {
                        super.onFailed(type, failed);
                        ifViewAttached(view -> view.hideProgressView());
                    }
                });
    }


    @Override
    public void insertAnchorIdent(String forward, String forwardAndPerson) {
        UserInfo info = MyApp.getInstance().getUserInfo();
        // Without user info it returns silently, showing no progress and making no request.
        if (info == null) return;
        ifViewAttached(view -> view.showProgressView());
        mApi.insertAnchorIdent(info.getTalkId(), info.getName(), info.getHeadPortrait(), info.getSex(), forward, forwardAndPerson, info.getCountry(), info.getUserType(),
                SiginManager.getInstance().getSiginString())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        ifViewAttached(view -> view.hideProgressView());
                        // fastjson's getIntValue yields 0 for a missing key. A reply without
                        // "status" therefore reaches the view as 0, which the screen treats as
                        // done: it sets RESULT_OK and finishes.
                        final int status = jsonObject.getIntValue("status");
                        ifViewAttached(view -> view.insertAnchorIdentSuccess(status));
                    }

                    @Override
                    public void onFailed(int type, String failed) {
                        super.onFailed(type, failed);
                        ifViewAttached(view -> view.hideProgressView());
                    }
                });
    }

    public void uploadImage(int uploadType, String path) {
        if (TextUtils.isEmpty(path)) return;
        List<String> paths = new ArrayList<>();
        paths.add(path);
        if (paths.isEmpty()) return;
        ifViewAttached(IBaseView::showProgressView);
        // The BizService state must be set before the upload runs, because the upload task is
        // executed on this same service.
        mBizService.setListPath(paths);
        mBizService.setFileId("image/");
        mBizService.typeEnum = BizService.TypeEnum.AnchorAuthentication;
        PutObjectSamples samples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> s) {
                ifViewAttached(IBaseView::hideProgressView);
                // An empty reply, or one whose first entry StringUtil.isInteger accepts, counts as
                // a failure and shows the upload error toast instead of a URL.
                if (s == null || s.isEmpty() || StringUtil.isInteger(s.get(0))) {
                    ifViewAttached(IBaseView::hideProgressView);
                    ToastUtil.showShortMessage(R.string.complete_upload_head_error);
                    return;
                }
                // The original slot type and local path go back with the remote URL, so the view
                // can preview the local file and store the URL in the right slot.
                ifViewAttached(vChatter -> vChatter.uploadPictureSuccess(uploadType, path, s.get(0)));
            }

            @Override
            public void onError(int i, String s) {
                ifViewAttached(IBaseView::hideProgressView);
                ToastUtil.showShortMessage(R.string.rcv_load_error_check_net);
            }

            @Override
            public void onProgress(long l) {
            }
        });
        // 1: front of the ID card, 2: ID card held by the person
        if (uploadType == 1 || uploadType == 2) {
            // Any other slot type, such as the activity's unset 0, uploads without failure
            // logging.
            UploadFailureOnce.Scene logKey = uploadType == 1
                    ? UploadFailureOnce.Scene.LANGUAGE_ID_FRONT
                    : UploadFailureOnce.Scene.LANGUAGE_ID_HANDHELD;
            samples.imageFailureLogs(logKey, mProvider, true).imageFailureSession(imageLogSession);
        }
        // The upload runs on mBizService, and its listener above reports the outcome.
        samples.executeOnExecutor(mBizService);
    }
}
