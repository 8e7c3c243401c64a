/*
 * Coordinates the screen that shows and edits the user's photos and videos. Deletions and
 * photo-list queries go straight to two helper presenters, while uploads are handled here as
 * chained callbacks. A video is uploaded in slices, then its thumbnail, then the resulting info is
 * posted through insertUserPhotos. Images are uploaded as one list, each returned url is matched
 * back to its ImageInfo by an index parsed from the url, then local thumbnails are uploaded and
 * the list is posted. The progress view is shown before an upload and hidden when the post ends or
 * when an upload step fails.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.DeleteMediaInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.publish.PublishErrorException;
import com.melnetro.zenvevel.utils.BuglyUtils;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melnetro.basecode.utils.ToastUtil;

/**
 * The view type comes from ShowAndEditMediaContract; results reach it only through ifViewAttached,
 * so callbacks that arrive after the view has gone update nothing.
 */
public class ShowAndEditMediaPresenter extends WrapMvpBasePresenter<ShowAndEditMediaContract.ShowAndEditMediaView> implements ShowAndEditMediaContract.IShowAndEditMedia {

    private static final String TAG = ShowAndEditMediaPresenter.class.getSimpleName();

    private EditMyMediaPresenter mEditMyMediaPresenter;
    private MyMediaPresenter mMyMediaPresenter;
    /**
     * Holds the most recent thumbnail-list upload task; it is assigned only in uploadThumbnail.
     */
    private PutObjectSamples mPutObjectSamples;

    public ShowAndEditMediaPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mEditMyMediaPresenter = new EditMyMediaPresenter(lifecycleOwner);
        mMyMediaPresenter = new MyMediaPresenter(lifecycleOwner);
        // Both helpers are built on the same lifecycle owner as this presenter and are handed to
        // addRequestPresenter of the base class.
        addRequestPresenter(mEditMyMediaPresenter, mMyMediaPresenter);
    }

    /**
     * The four delete overloads add no logic here; they differ only in whether a talk id is passed
     * and whether the helper's WithoutID variant is used.
     */
    @Override
    public void deleteMedia(String talkId, List<DeleteMediaInfo> ids) {
        mEditMyMediaPresenter.deleteMedia(talkId, ids);
    }

    @Override
    public void deleteMedia(List<DeleteMediaInfo> ids) {
        mEditMyMediaPresenter.deleteMedia(ids);
    }

    @Override
    public void deleteMediaWithoutID(List<DeleteMediaInfo> ids) {
        mEditMyMediaPresenter.deleteMediaWithoutID(ids);
    }

    @Override
    public void deleteMediaWithoutID(String talkID, List<DeleteMediaInfo> ids) {
        mEditMyMediaPresenter.deleteMediaWithoutID(talkID, ids);
    }

    @Override
    public void queryPhotoList(int showType, String talkId) {
        mMyMediaPresenter.queryPhotoList(showType, talkId);
    }

    @Override
    public void uploadFile(final VideoInfo info) {
        ifViewAttached(view -> {
            view.showProgressView();
        });

        BizService videoService = BizService.getInstance(MyApp.getInstance());
        videoService.setSrcPath(info.getUrl());
        // The remote file id is "video//" followed by a random name that FileUtil derives from the
        // local path.
        videoService.setFileId("video//" + FileUtil.createRandomFileName(info.getUrl(), 0));
        videoService.typeEnum = BizService.TypeEnum.HeadPortrait;
        // SLICE is used for the video file, while the single thumbnail below uses SAMPLE.
        new PutObjectSamples("video/", PutObjectSamples.PUT_TYPE.SLICE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> fields) {
                LogUtils.e(TAG, "Field:" + JSON.toJSONString(fields));
                // Only the first returned url is used. It overwrites the local path in info, so
                // the later post carries the remote url.
                info.setUrl(fields.get(0));
                uploadVideoThumbnail(info);
            }

            @Override
            public void onError(int i, String s) {
                ifViewAttached(view -> {
                    view.hideProgressView();
                });
                ToastUtil.showShortMessage(R.string.upload_failed);
            }

            @Override
            public void onProgress(long progress) {

            }
        }).executeOnExecutor(videoService);
    }

    /**
     * Second step of the video chain. Its error handler hides the progress view but shows no
     * toast.
     */
    private void uploadVideoThumbnail(final VideoInfo info) {
        BizService images = BizService.getInstance(MyApp.getInstance());
        images.setSrcPath(info.getThumbnail());
        images.typeEnum = BizService.TypeEnum.HeadPortrait;
        images.setFileId("image//" + FileUtil.createRandomFileName(info.getThumbnail(), 0));
        new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> fields) {
                LogUtils.e(TAG, "Field:" + JSON.toJSONString(fields));
                // The remote thumbnail url replaces the local one before publish sends the info.
                info.setThumbnail(fields.get(0));
                publish(info);
            }

            @Override
            public void onError(int i, String s) {
                ifViewAttached(view -> {
                    view.hideProgressView();
                });
            }

            @Override
            public void onProgress(long progress) {

            }
        }).executeOnExecutor(images);
    }

    /**
     * The "images" entry holds the single VideoInfo, and the talk id is read from the application
     * when the post is built.
     */
    private void publish(VideoInfo info) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("images", info); // 视频
        parameters.put("talkId", MyApp.getInstance().getTalkId()); // talkId

        mApi.insertUserPhotos(parameters, SiginManager.getInstance().getSiginString())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        super.onSucceed(s);
                        // On success the progress view is hidden first and then the view is asked
                        // to refresh. A failed post only hides the progress view.
                        ifViewAttached(view -> {
                            view.hideProgressView();
                        });
                        ifViewAttached(view -> {
                            view.onRefresh();
                        });
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        super.onFailed(errCode, message);
                        ifViewAttached(view -> {
                            view.hideProgressView();
                        });
                    }
                });
    }

    @Override
    public void uploadFile(final List<ImageInfo> imageInfos) {
        final List<String> imagePaths = new ArrayList<>();
        int length = imageInfos == null ? 0 : imageInfos.size();
        for (int i = 0; i < length; i++) {
            imagePaths.add(imageInfos.get(i).getUrl());
        }
        if (imagePaths.isEmpty()) {
            return;
        }

        ifViewAttached(view -> {
            view.showProgressView();
        });

        final BizService imagesService = BizService.getInstance(MyApp.getInstance());
        // The path list is passed through a raw List cast to setListPath.
        imagesService.setListPath((List) imagePaths);
        imagesService.setFileId("image/");
        imagesService.typeEnum = BizService.TypeEnum.HeadPortrait;
        new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> fields) {
                // If the number of returned urls differs from the number of paths sent, the whole
                // upload stops with the failure toast before any ImageInfo is changed.
                if (fields != null && imagePaths.size() != fields.size()) {
                    LogUtils.d("fields size:" + fields.size() + "  imagePaths.size:" + imagePaths.size());
                    ifViewAttached(view -> {
                        view.hideProgressView();
                    });
                    ToastUtil.showShortMessage(R.string.upload_failed);
                    return;
                }
                LogUtils.e(TAG, "Field:" + JSON.toJSONString(fields));
                int iSize = imagePaths.size();
                for (int i = 0; i < fields.size(); i++) {
                    String field = fields.get(i);
                    // Returned urls are matched to ImageInfo entries by the number parsed from
                    // each url, not by their order. For example, "x/p_2.jpg" updates the third
                    // entry.
                    int index = getIndexFromUrl(field);
                    // An index outside the list aborts with the failure toast. Entries already
                    // updated earlier in the loop keep their new urls.
                    if (index < 0 || index >= iSize) {
                        ifViewAttached(view -> {
                            view.hideProgressView();
                        });
                        ToastUtil.showShortMessage(R.string.upload_failed);
                        return;
                    }
                    ImageInfo info = imageInfos.get(index);
                    info.setUrl(field);
                }
                // Thumbnails go through the same BizService instance, which uploadThumbnail
                // reconfigures.
                uploadThumbnail(imagesService, imageInfos);
            }

            @Override
            public void onError(int i, String s) {
                ifViewAttached(view -> {
                    view.hideProgressView();
                });
                ToastUtil.showShortMessage(R.string.upload_failed);
            }

            @Override
            public void onProgress(long progress) {
            }
        }).executeOnExecutor(imagesService);
    }

    /**
     * Reads the list index encoded between the last "_" and the last "." of an uploaded url.
     */
    private int getIndexFromUrl(String url) {
        // A null or empty url gives -1, which callers treat as a failed match.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        int index = -1;
        try {
            int posIndex = url.lastIndexOf(".");
            int posSlideIndex = url.lastIndexOf("_") + 1;
            // Parsing needs a "." after position 0, an "_" at position 1 or later, and the "_"
            // before the last ".". For "a/p_12.jpg", the last "." is at 6 and the text starts at
            // 4, so "12" gives 12. For "a_b.c_d", the "_" follows the last ".", so the result
            // stays -1.
            if (posIndex > 0 && posSlideIndex > 1 && posIndex > posSlideIndex) {
                index = Integer.parseInt(url.substring(posSlideIndex, posIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * Only entries with a non-empty local thumbnail are uploaded. infoIndexes maps each
     * thumbnail's position back to its ImageInfo: with three entries where only 0 and 2 have
     * thumbnails, infoIndexes is [0, 2], so a returned index of 1 updates entry 2.
     */
    private void uploadThumbnail(BizService service, List<ImageInfo> imageInfos) {
        final List<String> imagePaths = new ArrayList<>();
        final List<Integer> infoIndexes = new ArrayList<>();
        int length = imageInfos == null ? 0 : imageInfos.size();
        for (int i = 0; i < length; i++) {
            if (!TextUtils.isEmpty(imageInfos.get(i).getLocalThumbnail())) {
                imagePaths.add(imageInfos.get(i).getLocalThumbnail());
                infoIndexes.add(i);
            }
        }
        service.setListPath((List) imagePaths);
        service.setFileId("image/");
        // This step sets the upload type to DynamicState, while the earlier image and video steps
        // use HeadPortrait.
        service.typeEnum = BizService.TypeEnum.DynamicState;
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.LIST, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> fields) {
                // Thumbnail failures do not stop publishing. A count mismatch is reported through
                // BuglyUtils and the list is posted with the thumbnails it already has.
                if (fields != null && imagePaths.size() != fields.size()) {
                    String msg = "uploadThumbnail fields size:" + fields.size() + "  imagePaths.size:" + imagePaths.size();
                    BuglyUtils.postCatchedException(new PublishErrorException(msg));
                    publish(imageInfos);
                    return;
                }
                LogUtils.e(TAG, "Field:" + JSON.toJSONString(fields));
                if (fields != null && !fields.isEmpty()) {
                    int iSize = imagePaths.size();
                    for (int i = 0; i < fields.size(); i++) {
                        String field = fields.get(i);
                        int index = getIndexFromUrl(field);
                        if (index < 0 || index >= iSize) {
                            // An unmatched index stops assigning further thumbnails, but the list
                            // is still published below.
                            break;
                        }
                        ImageInfo info = imageInfos.get(infoIndexes.get(index));
                        info.setThumbnail(field);
                    }
                } else {
                    String msg = "uploadThumbnail fields == null";
                    if (fields != null) {
                        msg = "uploadThumbnail fields.isEmpty()";
                    }
                    BuglyUtils.postCatchedException(new PublishErrorException(msg));
                }
                publish(imageInfos);
            }

            @Override
            public void onError(int i, String s) {
                // An upload error is reported with its code and message, and the images are still
                // published.
                String msg = " uploadThumbnail code:" + i + "  msg:" + s;
                BuglyUtils.postCatchedException(new PublishErrorException(msg));
                publish(imageInfos);
            }

            @Override
            public void onProgress(long progress) {

            }
        });

        // The task is stored in the field before it runs.
        mPutObjectSamples.executeOnExecutor(service);
    }


    private void publish(List<ImageInfo> imageInfoList) {
        Map<String, Object> parameters = new HashMap<>();
        // Same post as the video publish, except that "images" carries the whole ImageInfo list.
        parameters.put("images", imageInfoList); // 图片
        parameters.put("talkId", MyApp.getInstance().getTalkId()); // talkId

        mApi.insertUserPhotos(parameters, SiginManager.getInstance().getSiginString())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        super.onSucceed(s);
                        ifViewAttached(view -> {
                            view.hideProgressView();
                        });
                        ifViewAttached(view -> {
                            view.onRefresh();
                        });
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        super.onFailed(errCode, message);
                        ifViewAttached(view -> {
                            view.hideProgressView();
                        });
                    }
                });
    }
}
