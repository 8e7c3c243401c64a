/*
 * Turns a composed moment into a server post. publish and rePublish copy the current user's
 * profile onto the MomentInfo, then pick images, a video or plain text from the items and start a
 * chain of uploads whose callbacks end in the private publish(). Images go thumbnails first, then
 * originals; a video goes thumbnail, at most one retry, then the file. mMomentInfo and
 * mPutObjectSamples carry state across these callbacks, so a second publish overwrites them while
 * an earlier chain is still reading them. The outcome reaches other screens as PublishStateEvent
 * posts (SENDING, SUCCESS, FAILED), and PublishManager keeps a draft until success clears it.
 */
package com.melnetro.zenvevel.ui.publish;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.publish.PublishItem;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.PublishInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.eventbus.PublishStateEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.DayTaskManager;
import com.melnetro.zenvevel.manager.PublishManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.utils.BuglyUtils;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.NetUtil;
import com.melnetro.zenvevel.utils.UploadFailureOnce;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class PublishPresenter extends PublishContract.Presenter {

    /**
     * The upload task for the current step. Each step replaces it, so cancel only reaches the
     * latest one.
     */
    private PutObjectSamples mPutObjectSamples;
    private PublishModel mModel;
    /**
     * The moment being built. It is set by publish or rePublish and read by every later upload
     * callback and by the final submit.
     */
    private MomentInfo mMomentInfo;

    /**
     * One key per presenter, attached to the image-failure logs of both image steps so they can be
     * grouped together.
     */
    private final String imageLogSession = FollowAction.sessionKey();

    public PublishPresenter(PublishContract.View view) {
        super(view);
        // The model is used only for the final submit in publish().
        mModel = new PublishModel();
    }

    /**
     * Entry point from the screen. It fills the moment from the view and the user, then starts the
     * chain for the first media kind found. Once a chain has started, it posts SENDING and calls
     * viewPublishSuccess with an empty path before any upload finishes; the real outcome arrives
     * later as events. Offline, it only shows a toast. With no media and empty text, it asks the
     * view for content and posts nothing.
     */
    @Override
    public void publish(BizService bizService, MomentInfo momentInfo, List<PublishItem> items) {
        // The check comes before anything is read, so an offline attempt leaves the moment
        // untouched.
        if (!NetUtil.isNetConnected(MyApp.getInstance())) {
            ToastUtil.showShortMessage(R.string.no_network);
            return;
        }
        String message = mView.getContent();
        UserInfo mUserInfo = MyApp.getInstance().getUserInfo();
        mMomentInfo = momentInfo;
        mMomentInfo.setContent(message);

        mMomentInfo.setSex(mUserInfo.getSex());
        mMomentInfo.setName(mUserInfo.getName());
        mMomentInfo.setHeadPortrait(mUserInfo.getHeadPortrait());
        mMomentInfo.setLanguage(mUserInfo.getLanguage());
        mMomentInfo.setCountry(mUserInfo.getCountry());
        // The address comes from the view here; rePublish keeps whatever address the moment
        // already has.
        mMomentInfo.setAddress(mView.getAddress());
        mMomentInfo.setTalkId(mUserInfo.getTalkId());
        mMomentInfo.setVip(mUserInfo.getVip());


        List<ImageInfo> imageList = new ArrayList<>();
        VideoInfo videoInfo = null;
        // Scans the items in order. Type 1 items are collected as ImageInfo until the first type 2
        // item, whose object is taken as the video and ends the scan; other types are skipped.
        // Example: [image, image, video] yields two images and the video, but the image branch
        // wins below, so that video is not sent.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 2) {
                videoInfo = (VideoInfo) items.get(i).getObject();
                break;
            } else if (items.get(i).getItemType() == 1) {
                imageList.add((ImageInfo) items.get(i).getObject());
            }
        }

        // The branches are tried in order: images, then video, then text. Each one bumps a usage
        // counter and sets the moment type: 2 for images, 3 for video, 1 for text.
        if (!imageList.isEmpty()) {
            AppCountInfoManage.addPublicCircleContentPhotoCount();
            // Counts the images whose own type is 2. Example: three images, one of type 2, add one
            // to the private-photo count and pass 1 to the private-photo size counter.
            int privateCount = 0;
            for (ImageInfo info : imageList) {
                if (info.getType() == 2) {
                    privateCount++;
                }
            }
            if (privateCount > 0) {
                AppCountInfoManage.addPublicCircleContentPrivatePhotoCount();
                AppCountInfoManage.addPublicCircleContentPrivatePhotoSize(privateCount);
            }
            mMomentInfo.setType(2);
            uploadThumbnail(bizService, imageList);
            PublishManager.getSharedInstance().saveImageInfos(imageList);
        } else if (videoInfo != null) {
            AppCountInfoManage.addPublicCircleContentVideoCount();
            mMomentInfo.setType(3);
            uploadVideoThumbnail(bizService, videoInfo);
            PublishManager.getSharedInstance().saveVideoInfo(videoInfo);
        } else if (!TextUtils.isEmpty(message)) {
            AppCountInfoManage.addPublicCircleContentTextCount();
            mMomentInfo.setType(1);
            // Text needs no upload, so the submit goes out at once, before the draft below is
            // saved.
            publish();
        } else {
            mView.promptInputContent();
            return;
        }

        // The draft (address, content, permission) is stored for every branch that started work. A
        // successful submit in publish() clears the store.
        PublishInfo publishInfo = new PublishInfo();
        publishInfo.setAddress(mMomentInfo.getAddress());
        publishInfo.setContent(mMomentInfo.getContent());
        publishInfo.setPermission(mMomentInfo.getPermission());
        PublishManager.getSharedInstance().savePublishInfo(publishInfo);
        EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.SENDING));
        mView.viewPublishSuccess("");
    }

    /**
     * Re-sends a stored moment without the view. It keeps the moment's own content and address,
     * refreshes the user fields and runs the same chain as publish. Unlike publish, it stops
     * scanning at the first item that is neither image nor video, returns silently when nothing
     * can be sent, and never calls back into the view.
     */
    public void rePublish(MomentInfo momentInfo, List<PublishItem> items) {
        BizService bizService = BizService.getInstance(MyApp.getInstance());
        if (!NetUtil.isNetConnected(MyApp.getInstance())) {
            ToastUtil.showShortMessage(R.string.no_network);
            return;
        }
        UserInfo mUserInfo = MyApp.getInstance().getUserInfo();
        mMomentInfo = momentInfo;
        mMomentInfo.setSex(mUserInfo.getSex());
        mMomentInfo.setName(mUserInfo.getName());
        mMomentInfo.setHeadPortrait(mUserInfo.getHeadPortrait());
        mMomentInfo.setLanguage(mUserInfo.getLanguage());
        mMomentInfo.setCountry(mUserInfo.getCountry());
        mMomentInfo.setTalkId(mUserInfo.getTalkId());
        mMomentInfo.setVip(mUserInfo.getVip());

        List<ImageInfo> imageList = new ArrayList<>();
        VideoInfo videoInfo = null;
        // Example: [image, other, image] yields only the first image, because the else branch ends
        // the scan.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 2) {
                videoInfo = (VideoInfo) items.get(i).getObject();
                break;
            } else if (items.get(i).getItemType() == 1) {
                imageList.add((ImageInfo) items.get(i).getObject());
            } else {
                break;
            }
        }

        if (!imageList.isEmpty()) {
            AppCountInfoManage.addPublicCircleContentPhotoCount();
            int privateCount = 0;
            for (ImageInfo info : imageList) {
                if (info.getType() == 2) {
                    privateCount++;
                }
            }
            if (privateCount > 0) {
                AppCountInfoManage.addPublicCircleContentPrivatePhotoCount();
                AppCountInfoManage.addPublicCircleContentPrivatePhotoSize(privateCount);
            }
            mMomentInfo.setType(2);
            uploadThumbnail(bizService, imageList);
            PublishManager.getSharedInstance().saveImageInfos(imageList);
        } else if (videoInfo != null) {
            AppCountInfoManage.addPublicCircleContentVideoCount();
            mMomentInfo.setType(3);
            uploadVideoThumbnail(bizService, videoInfo);
            PublishManager.getSharedInstance().saveVideoInfo(videoInfo);
        } else if (!TextUtils.isEmpty(mMomentInfo.getContent())) {
            AppCountInfoManage.addPublicCircleContentTextCount();
            mMomentInfo.setType(1);
            publish();
        } else {
            return;
        }

        PublishInfo publishInfo = new PublishInfo();
        publishInfo.setAddress(mMomentInfo.getAddress());
        publishInfo.setContent(mMomentInfo.getContent());
        publishInfo.setPermission(mMomentInfo.getPermission());
        PublishManager.getSharedInstance().savePublishInfo(publishInfo);
        EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.SENDING));

    }

    /**
     * Stops only the upload step held in mPutObjectSamples. A submit already handed to the model
     * keeps running, and no event is posted here.
     */
    @Override
    void cancel() {
        if (mPutObjectSamples != null) {
            mPutObjectSamples.cancel();
        }
    }

    /**
     * Final submit shared by every chain. It stamps the user's ident status, calls setMd5 and logs
     * the moment as JSON, then sends it through the model. Success posts SUCCESS with the
     * response, clears the PublishManager store and adds a Publish luck-task count. Failure
     * reports a PublishErrorException and posts FAILED. An exception thrown while sending is only
     * logged, so no FAILED event follows it.
     */
    private void publish() {
        try {
            // Without a moment there is nothing to send, and no event is posted.
            if (mMomentInfo == null) return;
            mMomentInfo.setIdentStatus(MyApp.getInstance().getUserInfo().getIdentStatus());
            mMomentInfo.setMd5();
            ImUtils.sendErrorLog("发布动态接口：" + MyApp.getInstance().getGson().toJson(mMomentInfo));
            mModel.publish(mMomentInfo, new RespObserver<String>() {
                @Override
                public void onSucceed(String response) {
                    super.onSucceed(response);
                    EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.SUCCESS, response));
                    PublishManager.getSharedInstance().clearStore();
                    DayTaskManager.getSharedInstance().addLuckTaskTimes(DayTaskManager.LuckTaskTypeEnum.Publish);
                    ImUtils.sendErrorLog("发布动态接口调用成功：" + response);
                }

                @Override
                public void onFailed(int code, String error) {
                    super.onFailed(code, error);
                    String message = "code:" + code + " message:" + error;
                    ImUtils.sendErrorLog("发布动态接口调用失败： code：" + code + "   message:" + error);
                    // The code and message are reported before FAILED is posted, so the failure is
                    // recorded even if no listener handles the event.
                    BuglyUtils.postCatchedException(new PublishErrorException(message));
                    EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.FAILED));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ImUtils.sendErrorLog("发布动态接口调用异常： e" + e.getMessage());
        }
    }


    /**
     * First image step. It uploads the non-empty local thumbnails as one list, writes the returned
     * urls back by index, then always moves on to uploadImage, even when the result is null. A
     * count mismatch between returned urls and paths, or an upload error, posts FAILED and ends
     * the chain.
     */
    private void uploadThumbnail(BizService bizService, final List<ImageInfo> imageInfos) {
        LogUtils.e("------------上传缩略图");
        // Images without a local thumbnail are left out, so imagePaths can be shorter than
        // imageInfos. The index parsed from each returned url addresses imageInfos directly.
        final List<String> imagePaths = new ArrayList<String>();
        for (int i = 0; i < imageInfos.size(); i++) {
            if (!TextUtils.isEmpty(imageInfos.get(i).getLocalThumbnail())) {
                imagePaths.add(imageInfos.get(i).getLocalThumbnail());
            }
        }
        bizService.setListPath(imagePaths);
        bizService.setFileId("image/");
        bizService.typeEnum = BizService.TypeEnum.DynamicState;
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> fields) {
                // A null result skips the size check and is reported below. Example: two paths and
                // an empty list is a mismatch and ends in FAILED.
                if (fields != null) {
                    if (imagePaths.size() != fields.size()) {
                        String message = "uploadThumbnail fields size:" + fields.size() + "  imagePaths.size:" + imagePaths.size();
                        BuglyUtils.postCatchedException(new PublishErrorException(message));
                        EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.FAILED));
                        return;
                    }

                }
                LogUtils.e("------------缩略图上传成功");
                LogUtils.e(TAG, "Field:" + JSON.toJSONString(fields));
                if (fields != null && !fields.isEmpty()) {
                    String field;
                    int index;
                    int length = imagePaths.size();
                    // Each url carries its source position. Example: a url ending "_3.jpg" sets
                    // the thumbnail of imageInfos[3]. The first url without a valid index ends the
                    // loop and leaves the later thumbnails unset, but the chain still continues.
                    for (int i = 0; i < fields.size(); i++) {
                        field = fields.get(i);
                        index = getIndexFromUrl(field);
                        if (index >= 0 && index < length) {
                            imageInfos.get(index).setThumbnail(field);
                        } else {
                            break;
                        }
                    }
                    mMomentInfo.setImages(imageInfos);
                } else {
                    String message = fields == null ? "uploadThumbnail fields == null" : "uploadThumbnail fields.isEmpty()";
                    BuglyUtils.postCatchedException(new PublishErrorException(message));
                }
                // Originals are uploaded next whether or not any thumbnail was mapped.
                uploadImage(bizService, imageInfos);
            }

            @Override
            public void onProgress(long currentSize) {

            }

            @Override
            public void onError(int errorCode, String msg) {
                BuglyUtils.postCatchedException(new PublishErrorException("uploadThumbnail code:" + errorCode));
                EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.FAILED));
            }
        });
        // Image upload failures are logged under the moment-image scene with this presenter's
        // session key.
        mPutObjectSamples.imageFailureLogs(UploadFailureOnce.Scene.MOMENT_IMAGE, this, false).imageFailureSession(imageLogSession);
        mPutObjectSamples.executeOnExecutor(bizService);

    }

    // The index is the number between the last '_' and the last '.' of the uploaded url
    private int getIndexFromUrl(String url) {
        // Returns -1 when the url is empty, when the '_' or '.' is missing or at position 0, when
        // nothing lies between them, or when the text there is not an integer. Example:
        // "a/b_12.jpg" gives 12, "b_.jpg" gives -1, and "b_x.jpg" gives -1 after the caught parse
        // error.
        if (TextUtils.isEmpty(url)) return -1;
        int index = -1;
        try {
            int endIndex = url.lastIndexOf(".");
            int startIndex = url.lastIndexOf("_");
            if (endIndex > 0 && startIndex > 0 && endIndex > startIndex + 1) {
                index = Integer.parseInt(url.substring(startIndex + 1, endIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;

    }

    /**
     * Second image step. It uploads the url of every image and, if every returned url has a valid
     * index, replaces each url and submits. With nothing to upload, it submits at once. A count
     * mismatch, a bad index, a null or empty result, or an upload error each post FAILED and stop
     * the chain.
     */
    private void uploadImage(BizService bizService, final List<ImageInfo> imageInfos) {
        // Every image adds its url without a check, so the positions in imagePaths match
        // imageInfos one to one.
        final List<String> imagePaths = new ArrayList<String>();
        if (imageInfos != null) {
            for (int i = 0; i < imageInfos.size(); i++) {
                imagePaths.add(imageInfos.get(i).getUrl());
            }
        }
        if (imagePaths.isEmpty()) {
            publish();
            return;
        }

        LogUtils.e("------------开始上传原图");
        bizService.setListPath(imagePaths);
        bizService.setFileId("image/");
        bizService.typeEnum = BizService.TypeEnum.DynamicState;
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> fields) {
                LogUtils.e("------------原图上传成功");
                // Example: three paths but two returned urls posts FAILED and never submits.
                if (fields != null && imagePaths.size() != fields.size()) {
                    String message = "fields size:" + fields.size() + "  imagePaths.size:" + imagePaths.size();
                    BuglyUtils.postCatchedException(new PublishErrorException(message));
                    EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.FAILED));
                    return;
                }
                LogUtils.e(TAG, "Field:" + JSON.toJSONString(fields));
                if (fields != null && !fields.isEmpty()) {
                    String field;
                    int index;
                    int length = imagePaths.size();
                    // Unlike the thumbnail step, a bad index here fails the whole publish instead
                    // of just ending the loop.
                    for (int i = 0; i < fields.size(); i++) {
                        field = fields.get(i);
                        index = getIndexFromUrl(field);
                        if (index >= 0 && index < length) {
                            imageInfos.get(index).setUrl(field);
                        } else {
                            EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.FAILED));
                            BuglyUtils.postCatchedException(new PublishErrorException("uploadImage 获取索引失败"));
                            return;
                        }
                    }
                    mMomentInfo.setImages(imageInfos);
                    publish();
                } else {
                    String message = fields == null ? "fields == null" : "fields.isEmpty()";
                    BuglyUtils.postCatchedException(new PublishErrorException(message));
                    EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.FAILED));
                }
            }

            @Override
            public void onProgress(long currentSize) {

            }

            @Override
            public void onError(int errorCode, String msg) {
                BuglyUtils.postCatchedException(new PublishErrorException("uploadImage code:" + errorCode));
                EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.FAILED));
            }
        });
        mPutObjectSamples.imageFailureLogs(UploadFailureOnce.Scene.MOMENT_IMAGE, this, false).imageFailureSession(imageLogSession);
        mPutObjectSamples.executeOnExecutor(bizService);
    }

    /**
     * Last video step. A url that is empty or already starts with "http" is submitted as it is.
     * Otherwise the local file is uploaded in slices under a random name built from its path, and
     * the first returned url replaces it before the submit. An upload error posts FAILED.
     */
    private void uploadVideo(BizService bizService, VideoInfo videoInfo) {
        String url = videoInfo.getUrl();
        if (TextUtils.isEmpty(url) || url.startsWith("http") || url.startsWith("https")) {
            publish();
            return;
        }
        LogUtils.e("------------开始上传原图");
        bizService.setSrcPath(videoInfo.getUrl());
        bizService.typeEnum = BizService.TypeEnum.DynamicState;
        bizService.setFileId("video//" + FileUtil.createRandomFileName(videoInfo.getUrl(), 0));
        mPutObjectSamples = new PutObjectSamples("video/", PutObjectSamples.PUT_TYPE.SLICE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> fields) {
                LogUtils.e(TAG, "Field:" + JSON.toJSONString(fields));
                videoInfo.setUrl(fields.get(0));
                publish();
            }

            @Override
            public void onProgress(long currentSize) {

            }

            @Override
            public void onError(int errorCode, String msg) {
                BuglyUtils.postCatchedException(new PublishErrorException("code:" + errorCode+" msg:"+msg));
                EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.FAILED));
            }
        });
        mPutObjectSamples.executeOnExecutor(bizService);
    }

    /**
     * First video step. It uploads the thumbnail as a single object, stores the first returned url
     * on the video, attaches the video to the moment and continues with the file upload. An error
     * here does not fail the publish; it hands over to one retry.
     */
    private void uploadVideoThumbnail(BizService bizService, VideoInfo videoInfo) {
        LogUtils.e("------------优先缩略图");
        bizService.setSrcPath(videoInfo.getThumbnail());
        bizService.typeEnum = BizService.TypeEnum.DynamicState;
        bizService.setFileId("image//" + FileUtil.createRandomFileName(videoInfo.getThumbnail(), 0));
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> fields) {
                LogUtils.e(TAG, "Field:" + JSON.toJSONString(fields));
                videoInfo.setThumbnail(fields.get(0));
                mMomentInfo.setVideo(videoInfo);
                LogUtils.e("------------缩略图上传成功");
                uploadVideo(bizService, videoInfo);
            }

            @Override
            public void onProgress(long currentSize) {

            }

            @Override
            public void onError(int errorCode, String msg) {
                LogUtils.e(TAG, "缩略图上传失败 code:" + errorCode + ";msg:" + msg);
                LogUtils.e("------------缩略图上传失败");
                // The retry builds its own task, so mPutObjectSamples then points at it and cancel
                // targets the retry.
                retryUploadVideoThumbnail(bizService, videoInfo);
            }
        });
        mPutObjectSamples.executeOnExecutor(bizService);
    }

    //缩略图再次上传
    private void retryUploadVideoThumbnail(BizService bizService, VideoInfo videoInfo) {
        // Repeats the single thumbnail upload under a fresh random name. If this attempt also
        // fails, the video is still attached and uploadVideo still runs, so the moment is
        // submitted with the thumbnail value it had before the upload.
        bizService.setSrcPath(videoInfo.getThumbnail());
        bizService.typeEnum = BizService.TypeEnum.DynamicState;
        bizService.setFileId("image//" + FileUtil.createRandomFileName(videoInfo.getThumbnail(), 0));
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> fields) {
                LogUtils.e("------------缩略图再次上传成功");
                LogUtils.e(TAG, "Field:" + JSON.toJSONString(fields));
                videoInfo.setThumbnail(fields.get(0));
                mMomentInfo.setVideo(videoInfo);
                uploadVideo(bizService, videoInfo);
            }

            @Override
            public void onProgress(long currentSize) {

            }

            @Override
            public void onError(int errorCode, String msg) {
                LogUtils.e("------------缩略图再次上传失败");
                LogUtils.e(TAG, "缩略图上传失败 code:" + errorCode + ";msg:" + msg);
                mMomentInfo.setVideo(videoInfo);
                uploadVideo(bizService, videoInfo);
            }
        });
        mPutObjectSamples.executeOnExecutor(bizService);
    }


    class UploadState {
        public int hasUpLoadThumbnailNum = 0;
        public boolean allThumbnailHasUpload = true;
        public boolean allOriginalHasUpload = true;
        public boolean uploadThumbnailFailed = false;
        public int srcNum = 0;
        public int thumbnailNum = 0;
    }
}
