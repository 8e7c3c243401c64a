/*
 * Loads a user's avatar album and uploads avatar media to object storage through BizService and
 * PutObjectSamples. Album results are filtered by ownership before the view gets them. An image is
 * uploaded as a one-item list under "image/". A video is uploaded in slices under "video/", and
 * its first URL then triggers a second upload of the thumbnail. The view hears uploadVideoSuccess
 * only after both uploads finish. The caller's BizService is reused and mutated before each
 * upload, so the thumbnail step overwrites the video's path and file id.
 */
package com.melnetro.zenvevel.ui.mine.avatar;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.AllAvatarInfo;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UploadFailureOnce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import melnetro.basecode.utils.ToastUtil;

public class AvatarPresenter extends WrapMvpBasePresenter<AvatarContract.AvatarView> implements AvatarContract.IAvatar {

    /**
     * Attached only to the image upload's failure logs, because the video and thumbnail uploads
     * set no failure session.
     */
    private final String imageLogSession = FollowAction.sessionKey();

    public AvatarPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Captured when the presenter is built, after the super constructor. queryAvatar compares it
     * with the requested id to tell whether the album is the user's own.
     */
    private String mTalkID = MyApp.getInstance().getTalkId();

    @Override
    public void queryAvatar(String talkID) {
        mApi.queryUserPhotoAlbumByTalkID(talkID)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<AllAvatarInfo>() {
                    @Override
                    public void onSucceed(AllAvatarInfo info) {
                        super.onSucceed(info);
                        List<AvatarInfo> list = new ArrayList<>();
                        // A null album gives an empty list, which is still passed to the view.
                        if (info.photoAlbums != null) {
                            // Example: another user's album with statuses 1, 3 and 0 reaches the
                            // view as 1 and 0, while the user's own album keeps all three.
                            for (AvatarInfo avat : info.photoAlbums) {
                                // Rejected photos are only listed for the owner
                                if (avat.auditStatus == 3 && !TextUtils.equals(mTalkID, talkID)) {
                                    continue;
                                } else {
                                    list.add(avat);
                                }
                            }
                        }
                        ifViewAttached(v -> v.fillAvatar(list));
                    }
                });
    }

    @Override
    public void uploadImage(BizService bizService, String localPath) {
        // The progress view is shown at the start, and onFinish hides it.
        ifViewAttached(IBaseView::showProgressView);
        List<String> list = new ArrayList<>();
        list.add(localPath);
        bizService.setListPath(list);
        // For list uploads the file id is the directory itself, while the video upload sets a full
        // file name.
        String dir = "image/";
        bizService.setFileId(dir);
        bizService.typeEnum = BizService.TypeEnum.HeadPortrait;
        PutObjectSamples putObjectSamples = new PutObjectSamples(dir, PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onProgress(long progress) {

            }

            @Override
            public void onError(int errorCount, String errorMsg) {
                ifViewAttached(AvatarContract.AvatarView::viewUploadFailed);
                ToastUtil.showShortMessage(R.string.complete_upload_head_error);
            }

            @Override
            public void onFinish(List<String> mUrls) {
                ifViewAttached(IBaseView::hideProgressView);
                final String url;
                final String thumbUrl;
                // A null list, an empty list or a first entry that StringUtil.isInteger accepts
                // counts as failure. For example, ["12"] shows the error toast and sends no URL.
                if (mUrls == null || mUrls.isEmpty() || StringUtil.isInteger(mUrls.get(0))) {
                    ifViewAttached(IBaseView::hideProgressView);
                    ToastUtil.showShortMessage(R.string.complete_upload_head_error);
                    return;
                }
                url = mUrls.get(0);
                thumbUrl = mUrls.get(0);
                // An empty first URL is also rejected with the same toast before the view is told
                // of success.
                if (TextUtils.isEmpty(url)) {
                    ifViewAttached(IBaseView::hideProgressView);
                    ToastUtil.showShortMessage(R.string.complete_upload_head_error);
                    return;
                }
                ifViewAttached(v -> v.uploadSuccess(url, thumbUrl));
            }
        });
        // Failure logging is tagged with the profile-avatar scene and shares this presenter's
        // session key.
        putObjectSamples.imageFailureLogs(UploadFailureOnce.Scene.PROFILE_EDIT_AVATAR, mProvider, true)
                .imageFailureSession(imageLogSession);
        putObjectSamples.executeOnExecutor(bizService);
    }

    @Override
    public void uploadVideo(BizService bizService, String localPath, String thumbnail) {
        ifViewAttached(IBaseView::showProgressView);
        bizService.setSrcPath(localPath);
        bizService.typeEnum = BizService.TypeEnum.HeadPortrait;
        // The file id joins "video//" with a random name that FileUtil derives from the local
        // path.
        bizService.setFileId("video//" + FileUtil.createRandomFileName(localPath, 0));
        String dir = "video/";
        // SLICE mode uploads the single source path set by setSrcPath, unlike the LIST mode used
        // for images.
        PutObjectSamples putObjectSamples = new PutObjectSamples(dir, PutObjectSamples.PUT_TYPE.SLICE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onProgress(long progress) {

            }

            @Override
            public void onError(int errorCount, String errorMsg) {
                ifViewAttached(AvatarContract.AvatarView::viewUploadFailed);
                ToastUtil.showShortMessage(R.string.complete_upload_head_error);
            }

            @Override
            public void onFinish(List<String> mUrls) {
                // The success path does not hide the progress view here, because the thumbnail
                // upload shows and hides it itself.
                if (mUrls == null || mUrls.isEmpty() || StringUtil.isInteger(mUrls.get(0))) {
                    ifViewAttached(IBaseView::hideProgressView);
                    ToastUtil.showShortMessage(R.string.complete_upload_head_error);
                    return;
                }
                // The thumbnail step starts only while a view is attached, and it receives the
                // first video URL.
                ifViewAttached(v -> uploadVideoThumbnail(bizService, mUrls.get(0), thumbnail));
            }
        });
        putObjectSamples.executeOnExecutor(bizService);
    }

    /**
     * Reuses the caller's BizService and replaces its list path, file id and type, so the earlier
     * video settings are lost.
     */
    public void uploadVideoThumbnail(BizService bizService, String url, String thumbnail) {
        ifViewAttached(IBaseView::showProgressView);
        // A one-element immutable list holds the local thumbnail path.
        bizService.setListPath(Collections.singletonList(thumbnail));
        String dir = "image/";
        bizService.setFileId(dir);
        bizService.typeEnum = BizService.TypeEnum.HeadPortrait;
        new PutObjectSamples(dir, PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onProgress(long progress) {

            }

            @Override
            public void onError(int errorCount, String errorMsg) {
                ifViewAttached(AvatarContract.AvatarView::viewUploadFailed);
                ToastUtil.showShortMessage(R.string.complete_upload_head_error);
            }

            @Override
            public void onFinish(List<String> urls) {
                ifViewAttached(IBaseView::hideProgressView);
                final String thumbUrl;
                if (urls == null || urls.isEmpty() || StringUtil.isInteger(urls.get(0))) {
                    ifViewAttached(IBaseView::hideProgressView);
                    ToastUtil.showShortMessage(R.string.complete_upload_head_error);
                    return;
                }
                thumbUrl = urls.get(0);
                // Hands the view the earlier video URL together with the new thumbnail URL.
                ifViewAttached(v -> v.uploadVideoSuccess(url, thumbUrl));
            }
        }).executeOnExecutor(bizService);
    }

}
