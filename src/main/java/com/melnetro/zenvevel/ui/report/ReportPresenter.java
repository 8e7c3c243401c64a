/*
 * Carries out the report for ReportActivity. commit either submits at once or first uploads the
 * image paths through PutObjectSamples, then submits the returned names joined by commas.
 * commitInfo builds the request from the view's talk id, remark, type and dynamic id plus the
 * current user's talk id, name, country and a signature, and registers it through addSubscribe.
 * The upload path shows the progress view and hides it when the upload or the request fails.
 * queryBanState fetches the target's details and turns result code 99 into the view's ban dialog.
 */
package com.melnetro.zenvevel.ui.report;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserInfoWrapResultInfo;
import com.melnetro.zenvevel.eventbus.DeleteCircleEvent;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationExtraFlagInfoManager;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.UploadFailureOnce;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportPresenter extends ReportContract.Presenter {

    /**
     * Report type codes sent as the type field of the report request; ReportActivity only returns
     * REPORT_USER or REPORT_DYNAMIC.
     */
    public static final String REPORT_SENSITIVE = "5";
    public static final String REPORT_DYNAMIC = "1";
    public static final String REPORT_USER = "2";
    public static final String REPORT_VIDEO = "3";
    public static final String REPORT_MESSAGE = "6";
    public static final String REPORT_CHAR_MESSAGE = "9";
    public static final String REPORT_CHAR_MESSAGE_1 = "21";
    /**
     * One session key per presenter, attached to the upload failure logs of every upload this
     * screen makes.
     */
    private final String imageLogSession = FollowAction.sessionKey();

    public ReportPresenter(ReportContract.View view) {
        super(view);
    }

    @Override
    void commit(BizService bizService, List<String> imageList) {
        // An empty list skips the upload and submits an empty image string.
        if (imageList.size() == 0) {
            commitInfo("");
        } else {
            uploadImage(bizService, imageList);
        }
    }

    private void commitInfo(String images) {
        // Any exception while reading the view or user info, or while subscribing, is printed and
        // no request is sent.
        try {
            String reportTalkId = mView.getReportTalkId();
            String currentTalkId = MyApp.getInstance().getTalkId();
            String remark = mView.getRemark();
            String type = mView.getReportType();
            Long dynamicId = mView.getDynamicId();
            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            String userName = userInfo.getName();
            String country = userInfo.getCountry();
            String sign = SiginManager.getInstance().getSiginString();
            addSubscribe(RetrofitManager.getService().report("", currentTalkId, reportTalkId, images, remark, type, dynamicId, userName, country, sign)
                    .compose(RxCommon.rxCommon())
                    .subscribeWith(new RespObserver<String>() {
                        @Override
                        public void onSucceed(String s) {
                            mView.commitFinished();
                            // After a moment is reported, a DeleteCircleEvent is posted with its
                            // id; a user report has no dynamic id and posts nothing.
                            if (dynamicId != null && dynamicId != -1) {
                                EventBus.getDefault().post(new DeleteCircleEvent(dynamicId));
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            // Hides the progress view that uploadImage showed before the upload.
                            mView.hideProgressView();

                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void uploadImage(BizService bizService, List<String> logs) {
        // Progress stays visible from here until the report finishes or either step fails.
        mView.showProgressView();
        // Tells the shared BizService which paths to upload, under the "image/" prefix and the
        // reporting-and-feedback type, before execute reads it.
        bizService.setListPath(logs);
        bizService.setFileId("image/");
        bizService.typeEnum = BizService.TypeEnum.ReportingAndFeedback;
        // 上传图片
        PutObjectSamples putObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> names) {
                StringBuilder images = new StringBuilder();
                // Joins the uploaded names with commas and no trailing separator: ["a", "b"] gives
                // "a,b".
                for (int i = 0; i < names.size(); i++) {
                    if (i > 0) {
                        images.append(',');
                    }
                    images.append(names.get(i));
                }
                commitInfo(images.toString());
            }

            @Override
            public void onProgress(long size) {

            }

            @Override
            public void onError(int code, String msg) {
                mView.hideProgressView();
                mView.uploadImageFailed(code, msg);
            }
        });
        // Upload failures are logged for the REPORT_USER_IMAGE scene and grouped under this
        // presenter's session key.
        putObjectSamples.imageFailureLogs(UploadFailureOnce.Scene.REPORT_USER_IMAGE, mView, false)
                .imageFailureSession(imageLogSession);
        putObjectSamples.execute(bizService);
    }

    @Override
    public void queryBanState(String talkId) {
        // Asks for the target's details as seen by the logged-in user; the response is used only
        // for its result code.
        addSubscribe(RetrofitManager.getService().getUserDetailInfo(
                MyApp.getInstance().getUserInfo().getTalkId(),
                talkId)
                .map(userInfoWrapResultInfo -> {
                    // Refreshes the extra flag info while the response passes through, before the
                    // common transformer and observer handle it.
                    PersonalInformationExtraFlagInfoManager.synchronizedGetAll();
                    return userInfoWrapResultInfo;
                })
                .compose(RxCommon.rxCommon())
                .subscribeWith(new RespObserver<UserInfoWrapResultInfo>() {
                    @Override
                    public void onSucceed(UserInfoWrapResultInfo result) {
                        super.onSucceed(result);
                    }

                    @Override
                    public void onFailed(int resultCode, String message) {
                        // Code 99 shows the ban dialog with RespCode's message for that code;
                        // every other failure goes to the default handling.
                        if (resultCode == 99) {
                            // 被封禁，弹窗提示并退出页面
                            mView.showBanResult(RespCode.getErrorMessage(resultCode));
                        } else {
                            super.onFailed(resultCode, message);
                        }
                    }
                }));
    }
}
