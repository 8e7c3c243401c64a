/*
 * Uploads images and videos as PutObjectSamples tasks run on the shared BizService, and reports
 * results to an UploadView. Each stage first writes a source path, type and file id onto the
 * service, then executes a task whose listener reaches the view only while it is attached. Two
 * methods chain a second task from the first task's onFinish: a main image followed by an
 * image-and-thumbnail list, or a cover image followed by a sliced video. mPutObjectSamples holds
 * the most recently stored task so detachView can cancel it.
 */
package com.melnetro.zenvevel.upload;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UploadFailureOnce;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melnetro.basecode.utils.ToastUtil;

/**
 * description: 上传
 */
public class UploadPresenter extends WrapMvpBasePresenter<UploadContract.UploadView> implements UploadContract.IUpload {


    /**
     * Singleton fetched in the constructor; its source path, file id and type are the input for
     * the next executed task, so every stage rewrites them just before executing.
     */
    private BizService mBizService;
    private PutObjectSamples mPutObjectSamples;
    /**
     * One key, fixed at construction, is passed to imageFailureSession of each upload that logs
     * failures, so those logs share a session across calls.
     */
    private final String imageLogSession = FollowAction.sessionKey();

    public UploadPresenter(LifecycleOwner owner) {
        super(owner);
        mBizService = BizService.getInstance(MyApp.getInstance());
    }


    @Override
    public void uploadImage(String srcPath) {
        // Defaults to the REAL_AUTH_AVATAR scene for failure logging.
        uploadImage(srcPath, UploadFailureOnce.Scene.REAL_AUTH_AVATAR);
    }

    public void uploadImage(String srcPath, UploadFailureOnce.Scene scene) {
        // A null or empty path returns without showing progress or calling the view.
        if (TextUtils.isEmpty(srcPath))
            return;
        ifViewAttached(IBaseView::showProgressView);
        mBizService.setSrcPath(srcPath);
        mBizService.typeEnum = BizService.TypeEnum.RealPersonAuthentication;
        // The id joins "image/", File.separator ("/" on Android) and a generated name, giving
        // "image//" followed by that name.
        mBizService.setFileId("image/" + File.separator + FileUtil.createRandomFileName(srcPath, 0));
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> imageFields) {
                ifViewAttached(view -> {
                    view.hideProgressView();
                    // A null or empty result list counts as failure; otherwise the returned fields
                    // go to the view as they are.
                    if (imageFields == null || imageFields.size() == 0) {
                        view.uploadFail();
                    } else {
                        view.uploadSuccess(imageFields);
                    }
                });
            }

            @Override
            public void onProgress(long ratio) {
            }

            @Override
            public void onError(int errorCode, String msg) {
                ifViewAttached(IBaseView::hideProgressView);
            }
        }).imageFailureLogs(scene, mProvider, true).imageFailureSession(imageLogSession);
        mPutObjectSamples.executeOnExecutor(mBizService);
    }

    /**
     * Uploads imagePath; when imagePathThumb is set, it then uploads imagePathThumb plus its
     * derived thumbnail as a list and appends both fields. This overload does not check for an
     * empty path or show progress itself.
     */
    @Override
    public void uploadImage(String imagePath, String imagePathThumb) {
        mBizService.setSrcPath(imagePath);
        mBizService.typeEnum = BizService.TypeEnum.RealPersonAuthentication;
        mBizService.setFileId("image/" + File.separator + FileUtil.createRandomFileName(imagePath, 0));
        // This first stage logs failures under REAL_AUTH_GESTURE, while the thumbnail stage below
        // uses REAL_AUTH_AVATAR.
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> imageFields) {
                ifViewAttached(view -> {
                    if (imageFields == null || imageFields.size() == 0) {
                        view.hideProgressView();
                        view.uploadFail();
                    } else {
                        // Without a thumbnail path, the first stage's fields are the final result.
                        if (TextUtils.isEmpty(imagePathThumb)) {
                            view.uploadSuccess(imageFields);
                        } else {
                            List<String> listPath = new ArrayList<>();
                            listPath.add(imagePathThumb);
                            String thumbPath = null;
                            // A RuntimeException while deriving the thumbnail path is swallowed,
                            // and the list then holds only imagePathThumb.
                            try {
                                thumbPath = FileUtil.getThumbnailPath(imagePathThumb);
                            } catch (RuntimeException ignored) {
                            }
                            if (!TextUtils.isEmpty(thumbPath))
                                listPath.add(thumbPath);
                            if (listPath.isEmpty()) {
                                view.uploadSuccess(imageFields);
                            } else {
                                // The second stage switches the shared service to a list upload
                                // with the bare "image/" id and HeadPortrait type, overwriting the
                                // first stage's settings.
                                mBizService.setListPath(listPath);
                                mBizService.setFileId("image/");
                                mBizService.typeEnum = BizService.TypeEnum.HeadPortrait;
                                PutObjectSamples samples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
                                    @Override
                                    public void onFinish(List<String> objectFields) {
                                        ifViewAttached(IBaseView::hideProgressView);
                                        // Fails when the list is missing or empty, when its first
                                        // entry passes StringUtil.isInteger, or when its size
                                        // differs from listPath, for example two paths sent but
                                        // one field returned.
                                        if (objectFields == null || objectFields.isEmpty() || StringUtil.isInteger(objectFields.get(0)) || objectFields.size() != listPath.size()) {
                                            ifViewAttached(IBaseView::hideProgressView);
                                            ToastUtil.showShortMessage(R.string.complete_upload_head_error);
                                            ifViewAttached(v -> v.uploadFail());
                                        } else {
                                            String image = "";
                                            String thumb = "";
                                            // Entries containing "thumbnail" become thumb and all
                                            // others become image, with the last match winning;
                                            // ["b.jpg", "b_thumbnail.jpg"] gives image "b.jpg" and
                                            // thumb "b_thumbnail.jpg".
                                            for (String objectField : objectFields) {
                                                if (objectField.contains("thumbnail"))
                                                    thumb = objectField;
                                                else
                                                    image = objectField;
                                            }
                                            // Appends image then thumb to the first stage's list,
                                            // so ["a.jpg"] becomes ["a.jpg", "b.jpg",
                                            // "b_thumbnail.jpg"]; if no entry matched one side, an
                                            // empty string takes its place.
                                            imageFields.add(image);
                                            imageFields.add(thumb);
                                            ifViewAttached(v -> v.uploadSuccess(imageFields));
                                        }
                                    }

                                    @Override
                                    public void onProgress(long ratio) {

                                    }

                                    @Override
                                    public void onError(int errorCode, String msg) {
                                        // An error in the second stage still reports success, with
                                        // only the first stage's fields.
                                        ifViewAttached(IBaseView::hideProgressView);
                                        ifViewAttached(v -> v.uploadSuccess(imageFields));
                                    }
                                });
                                // This task lives only in the local samples while
                                // mPutObjectSamples still refers to the first-stage task, so
                                // detachView cancels that one, not this.
                                samples.imageFailureLogs(UploadFailureOnce.Scene.REAL_AUTH_AVATAR, mProvider, true).imageFailureSession(imageLogSession);
                                samples.executeOnExecutor(mBizService);
                            }
                        }
                    }

                });
            }

            @Override
            public void onProgress(long ratio) {
            }

            @Override
            public void onError(int errorCode, String msg) {
                ifViewAttached(IBaseView::hideProgressView);
            }
        }).imageFailureLogs(UploadFailureOnce.Scene.REAL_AUTH_GESTURE, mProvider, true).imageFailureSession(imageLogSession);
        mPutObjectSamples.executeOnExecutor(mBizService);
    }

    /**
     * Uploads the local cover image at imageUrl first, and only on success uploads the video, so
     * the view receives [video field, cover field]; neither stage sets failure logging.
     */
    @Override
    public void uploadVideo(String videoPath, String imageUrl) {
        // Both paths are required; if either is empty, it returns with no callback.
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(imageUrl))
            return;
        ifViewAttached(IBaseView::showProgressView);
        mBizService.setSrcPath(imageUrl);
        mBizService.typeEnum = BizService.TypeEnum.RealPersonAuthentication;
        mBizService.setFileId("image/" + File.separator + FileUtil.createRandomFileName(imageUrl, 0));
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> imageFields) {
                ifViewAttached(view -> {
                    if (imageFields == null || imageFields.size() == 0) {
                        view.hideProgressView();
                        view.uploadFail();
                    } else {
                        // Only the first returned field is carried forward as the cover's uploaded
                        // value.
                        continueUploadVideo(videoPath, imageFields.get(0));
                    }
                });
            }

            @Override
            public void onProgress(long ratio) {
            }

            @Override
            public void onError(int errorCode, String msg) {
                ifViewAttached(IBaseView::hideProgressView);
            }
        });
        mPutObjectSamples.executeOnExecutor(mBizService);
    }

    /**
     * Second stage of uploadVideo; replacing mPutObjectSamples lets detachView cancel the video
     * upload rather than the finished cover task.
     */
    private void continueUploadVideo(String videoPath, String imageUrl) {
        if (TextUtils.isEmpty(videoPath)) {
            ifViewAttached(view -> {
                view.hideProgressView();
                view.uploadFail();
            });
            return;
        }
        mBizService.setSrcPath(videoPath);
        mBizService.setFileId("video/" + File.separator + FileUtil.createRandomFileName(videoPath, 0));
        // The video goes under the "video/" prefix with SLICE, where the image stages use SAMPLE.
        mPutObjectSamples = new PutObjectSamples("video/", PutObjectSamples.PUT_TYPE.SLICE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> videoFields) {
                ifViewAttached(view -> {
                    view.hideProgressView();
                    if (videoFields == null || videoFields.size() == 0) {
                        view.uploadFail();
                    } else {
                        view.uploadSuccess(Arrays.asList(videoFields.get(0), imageUrl));
                    }
                });
            }

            @Override
            public void onProgress(long ratio) {

            }

            @Override
            public void onError(int errorCode, String msg) {
                ifViewAttached(IBaseView::hideProgressView);
            }
        });
        mPutObjectSamples.executeOnExecutor(mBizService);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mPutObjectSamples != null)
            mPutObjectSamples.cancel();
    }
}
