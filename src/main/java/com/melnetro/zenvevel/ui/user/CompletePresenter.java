/*
 * Drives the profile-completion steps for a CompleteContract view. A head picture given as a web
 * address goes back to the view to download; any other path is uploaded through PutObjectSamples.
 * The finished UserInfo is sent through UserModel. Results reach the view only through its
 * callbacks, and the upload listener checks mView for null before each one. One log session key,
 * made in the constructor, tags every upload failure log from this presenter.
 */
package com.melnetro.zenvevel.ui.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.UploadFailureOnce;
import com.melnetro.zenvevel.utils.UserUtil;

import java.util.List;

public class CompletePresenter extends CompleteContract.Presenter {

    private static final String TAG = "CompletePresenter";
    /**
     * Made once per presenter, so all avatar uploads it starts share the same failure-log session.
     */
    private final String imageLogSession;

    private UserModel mUserModel = new UserModel();

    public CompletePresenter(CompleteContract.View view) {
        super(view);
        imageLogSession = FollowAction.sessionKey();
    }

    @Override
    void updateHead(BizService bizService, String path) {
        // A path starting with "http" (so also "https") is handed to the view to download; any
        // other path is uploaded as a local file.
        if (path.startsWith("http") || path.startsWith("https")) {
            mView.downloadImage(path);
        } else {
            uploadImage(bizService, path);
        }
    }

    @Override
    void updateUserInfo(UserInfo updateInfo) {
        // The flag is set to 2 on the caller's own object before sending, so the caller sees the
        // change too.
        updateInfo.setIsUpdate(2);
        addSubscribe(mUserModel.perfectionUserData(updateInfo, new RespObserver<JSONObject>() {

            @Override
            public void onSucceed(JSONObject data) {
                mView.hideProgressView();
                // The call counts as done only if the token in the response could be saved; only
                // then is the register time recorded and the view told it is finished, otherwise
                // it gets a data error.
                if (UserUtil.saveRyTokenAfterComplete(data)){
                    ApolloConfig.setRegisterTime();
                    mView.updateFinish();
                }else{
                    mView.showDataError();
                }
            }


            @Override
            public void onFailed(int code, String message) {
                // For codes 121 and 118 the base failure handling is skipped, but the view still
                // hides progress and gets the code with its looked-up message.
                if (code != 121 && code != 118) {
                    super.onFailed(code, message);
                }
                mView.hideProgressView();
                mView.updateFailed(code, RespCode.getErrorMessage(code, message));
            }
        }));
    }


    /**
     * 上传图片
     *
     * @param bizService 图片信息
     * @param path       图片地址
     */
    private void uploadImage(BizService bizService, String path) {
        mView.showProgressView();
        String picFileName = FileUtil.createRandomFileName(path, 0);
        // A name ending in ".0" gets the ".jpg" extension instead
        if (picFileName != null && picFileName.endsWith(".0")) {
            picFileName = picFileName.substring(0, picFileName.length() - 2) + ".jpg";
        }
        bizService.setSrcPath(path);
        bizService.typeEnum = BizService.TypeEnum.HeadPortrait;
        // With a generated name of "abc.jpg" the file id becomes "image//abc.jpg".
        bizService.setFileId("image//" + picFileName);
        PutObjectSamples samples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE,
                new PutObjectSamples.onUpLoadListener() {
                    @Override
                    public void onFinish(List<String> list) {
                        LogUtils.e(TAG, "Field:" + JSON.toJSONString(list));
                        if (mView != null) {
                            // Only the first entry of the returned list is passed on as the new
                            // head URL; progress is not hidden here, unlike on error.
                            mView.updateHeadSucceed(list.get(0));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, "头像上传失败 code:" + code + ";msg:" + msg);
                        if (mView != null) {
                            mView.hideProgressView();
                            mView.updateHeadFailed(code, msg);
                        }
                    }

                    @Override
                    public void onProgress(long progress) {

                    }
                });
        // 腾讯云上传错误情况日志
        samples.imageFailureLogs(UploadFailureOnce.Scene.PROFILE_COMPLETE_AVATAR, mView,true)
                .imageFailureSession(imageLogSession);
        // Runs after bizService has its source path, type and file id set above, since that object
        // is what the upload is given.
        samples.executeOnExecutor(bizService);
    }

}
