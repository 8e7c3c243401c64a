/*
 * Manages a user's custom emoji collection by pairing server calls with a local greenDAO table
 * filtered by talk id. Adding an emoji first uploads the image file through one of three upload
 * paths chosen by a runtime config value. It then registers the returned URL with the server and
 * stores the resulting record locally. Deleting and moving to the top send a comma-joined id list
 * to the server and change the local table only after the server succeeds, while querying reads
 * the local table alone. Every result and progress change reaches the view through ifViewAttached.
 */
package com.melnetro.zenvevel.ui.enotion;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.aws.UploadManager;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.greendao.gen.EmotionInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.retrofit.progress.ProgressRequestBody;
import com.melnetro.zenvevel.retrofit.progress.ProgressRequestListener;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.chat.ChatPresenter;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import melnetro.basecode.utils.ToastUtil;

/**
 * 表情管理类
 */
public class EmotionDealPresenter extends WrapMvpBasePresenter<EmotionDealContract.IEmotionDealView> implements  EmotionDealContract.IEmotionDeal{
    private BizService mBizService;
    private EmotionEealViewModel model;

    /**
     * Hands the lifecycle owner to the base presenter; the server requests below are composed with
     * rxCommonWithLifeCycle(mProvider), which ties them to that lifecycle.
     */
    public EmotionDealPresenter(LifecycleOwner provider) {
        super(provider);
        mBizService  = BizService.getChatInstance(MyApp.getInstance());
        model=new EmotionEealViewModel();
    }

    /**
     * 拼接表情id, 如0,1,2
     */
    private String genernateImageIDs(List<EmotionInfo> emotionInfos) {
        // Joins the ids in list order with a comma between them, e.g. ids 3, 7 and 9 give "3,7,9".
        // The comma is skipped after the last element, and an empty list gives an empty string,
        // which both callers avoid by returning early.
        StringBuffer sb = new StringBuffer();
        int size = emotionInfos.size();
        for (int i = 0; i < size; i++) {
            sb.append(emotionInfos.get(i).getId()+"");
            if (i != size-1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Deletes on the server first and removes the local rows only once that call succeeds, so a
     * failed request leaves the local table unchanged and only shows a network-error toast. An
     * empty list returns before the progress view is shown, so there is nothing to hide.
     */
    @Override
    public void deleteEmotion(final List<EmotionInfo> emotionInfos) {

        if(emotionInfos.size() ==0){
            return;
        }
        final String talkId = Config.getUserInfo().getTalkId();
        final String imageIds = genernateImageIDs(emotionInfos);
        ifViewAttached(view -> view.showProgressView());
        mApi.deleteEmojis(talkId,imageIds).compose(RxCommon.<Void>rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<Void>(){
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        //本地清除数据
                        MyApp.getInstance().getDaoSession().getEmotionInfoDao().deleteInTx(emotionInfos);
                        // On both paths the progress view is hidden before the view hears the
                        // result.
                        ifViewAttached(view -> view.hideProgressView());
                        ifViewAttached(view -> view.onDeleteEmotionSuccess());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(view -> view.hideProgressView());
                        ToastUtil.showShortMessage(R.string.rcv_load_error_check_net);
                    }
                });
    }

    /**
     * Adding is a two-stage chain: uploadImage sends the file and, on success, uploadEmotionInfo
     * registers its URL with the server; nothing is written locally until that second request
     * returns an id.
     */
    @Override
    public void insertEmotion(String imgPath,int type,int width,int height) {
        uploadImage(imgPath,type,width,height);
    }

    /**
     * Sends the chosen ids, in list order, to the server's sort call. As with deletion, an empty
     * list returns early and local data changes only after the server succeeds.
     */
    @Override
    public void moverToTopEmotion(final List<EmotionInfo> emotionInfos) {
        if(emotionInfos.size() ==0){
            return;
        }
        final String talkId = Config.getUserInfo().getTalkId();
        final String imageIds = genernateImageIDs(emotionInfos);
        ifViewAttached(view -> view.showProgressView());
        mApi.sortEmojis(talkId,imageIds).compose(RxCommon.<Void>rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<Void>(){
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        //本地清除数据
                        MyApp.getInstance().getDaoSession().getEmotionInfoDao().deleteInTx(emotionInfos);

                            // The rows are replaced by new EmotionInfo objects carrying the seven
                            // fields copied below; any other field keeps whatever a new instance
                            // holds, and the view receives these copies rather than the caller's
                            // objects.
                            List<EmotionInfo> emotionInfos2 = new ArrayList<>();
                        for (EmotionInfo e:emotionInfos){
                            EmotionInfo emotionInfo= new EmotionInfo();
                            emotionInfo.setTalkId(e.getTalkId());
                            emotionInfo.setEmojiUrl(e.getEmojiUrl());
                            emotionInfo.setId(e.getId());
                            emotionInfo.setType(e.getType());
                            emotionInfo.setSort(e.getSort());

                            emotionInfo.setWidth(e.getWidth());
                            emotionInfo.setHeight(e.getHeight());

                            emotionInfos2.add(emotionInfo);
                        }
                        //重新插入数据库
                        MyApp.getInstance().getDaoSession().getEmotionInfoDao().insertInTx(emotionInfos2);
                        ifViewAttached(view -> view.hideProgressView());
                        ifViewAttached(view -> view.onMoveToTopEmotionSuccess(emotionInfos2));
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(view -> view.hideProgressView());
                        ToastUtil.showShortMessage(R.string.rcv_load_error_check_net);
                    }
                });
    }


    /**
     * Reads only the local table, synchronously on the calling thread, for the talk id from
     * MyApp's user info, sorted by OrderId descending. It makes no server request, and when no
     * rows match the view receives an empty list.
     */
    @Override
    public void qureyEmotion() {
        final String talkId = MyApp.getInstance().getUserInfo().getTalkId();

        List<EmotionInfo> emotionInfos = MyApp.getInstance().getDaoSession().getEmotionInfoDao().queryBuilder().where
                (EmotionInfoDao.Properties.TalkId.eq(talkId)).orderDesc(EmotionInfoDao.Properties.OrderId).list();

        // The whole result is serialized to JSON and logged at error level on every query.
        Log.e("qureyEmotion", JSONObject.toJSONString(emotionInfos));

        ifViewAttached(view->view.onQueryEmotionsSuccess(emotionInfos));
    }

    /**
     * Shows the progress view and hands the path to uploadFile; the listener turns a URL into the
     * second stage and turns any failure into a toast.
     */
    private void uploadImage(String imgLocalPath, final int type, final int width, final int height) {
        // Hiding this depends on a listener callback. The early returns in uploadFile call onFailed.
        ifViewAttached(IBaseView::showProgressView);
        uploadFile(imgLocalPath, new ChatPresenter.OnUploadProgressListener() {
            @Override
            public void onSuccess(String url) {
                // The progress view is hidden as soon as the file is stored, and uploadEmotionInfo
                // hides it again when the record request ends.
                ifViewAttached(IBaseView::hideProgressView);

                //上传表情信息
                uploadEmotionInfo(url,type,width,height);
            }

            @Override
            public void onFailed() {
                ifViewAttached(IBaseView::hideProgressView);
                ToastUtil.showShortMessage(R.string.rcv_load_error_check_net);
            }

            // Upload percentages are ignored here; only the indeterminate progress view shown in
            // uploadImage is visible.
            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Description 文件上传
     *
     * @param imgLocalPath imgLocalPath
     * @param listener     listener
     */
    public void uploadFile(String imgLocalPath, ChatPresenter.OnUploadProgressListener listener) {

        // An empty path or a missing file reports a failure to the listener and returns here.
        if (TextUtils.isEmpty(imgLocalPath)) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        File file = new File(imgLocalPath);
        if (!file.exists()) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        // The configured location is used only if it is 0, 1 or 2; any other value, for example 5,
        // falls back to CHAT_FILE_UPLOAD_LOCATION_DEFAULT.
        int location = ApolloConfig.CHAT_FILE_UPLOAD_LOCATION_DEFAULT;
        if (ApolloConfig.CHAT_FILE_UPLOAD_LOCATION == 0 || ApolloConfig.CHAT_FILE_UPLOAD_LOCATION == 1 || ApolloConfig.CHAT_FILE_UPLOAD_LOCATION == 2) {
            location = ApolloConfig.CHAT_FILE_UPLOAD_LOCATION;
        }

        // Location 2 uploads through UploadManager. As in location 0, the first entry of the
        // result list is taken as the URL, and a null or empty list or an empty first entry is
        // reported as a failure.
        if (location == 2) {
            UploadManager.getInstance().upload(imgLocalPath, new UploadManager.onUpLoadListener() {
                @Override
                public void onFinish(List<String> result) {
                    String url = null;
                    if (result != null && !result.isEmpty()) {
                        url = result.get(0);
                    }

                    if (listener != null) {
                        if (!TextUtils.isEmpty(url)) {
                            listener.onSuccess(url);
                        } else {
                            listener.onFailed();
                        }
                    }
                }

                @Override
                public void onProgress(long combinedProgress) {
                    if (listener != null) {
                        // The long progress value is narrowed to int before it reaches the
                        // listener.
                        listener.onProgress((int) combinedProgress);
                    }
                    LogUtils.d("onRequestProgress", "UploadManager progress:" + combinedProgress);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            });

        } else if (location == 0) {
            // The chat BizService is given the source path, type and target file id before the
            // PutObjectSamples task is executed on it, so these setters must run first. The id is
            // "image//" followed by a random name that FileUtil builds from the path.
            BizService bizService = BizService.getChatInstance(MyApp.getInstance());
            bizService.setSrcPath(imgLocalPath);
            bizService.typeEnum = BizService.TypeEnum.Chat;
            bizService.setFileId("image//" + FileUtil.createRandomFileName(imgLocalPath, 0));
            new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
                @Override
                public void onFinish(List<String> result) {
                    String url = null;
                    if (result != null && !result.isEmpty()) {
                        url = result.get(0);
                    }

                    if (listener != null) {
                        if (!TextUtils.isEmpty(url)) {
                            listener.onSuccess(url);
                        } else {
                            listener.onFailed();
                        }
                    }
                }

                @Override
                public void onProgress(long combinedProgress) {
                    if (listener != null) {
                        listener.onProgress((int) combinedProgress);
                    }
                    LogUtils.d("onRequestProgress", "PutObjectSamples progress:" + combinedProgress);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            }).executeOnExecutor(bizService);
        } else if (location == 1) {
            // Location 1 sends the file through the app's Retrofit service as a multipart part
            // named "files", wrapped so that write progress can be reported.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            ProgressRequestBody fileRequestBody = new ProgressRequestBody(requestBody, new ProgressRequestListener() {
                @Override
                public void onRequestProgress(final long bytesWritten, final long contentLength, final boolean done) {
                    // Progress comes from the request body as it is written, so each update is
                    // posted to the current activity's UI thread before the listener sees it. The
                    // percentage is computed in double and truncated, e.g. 512 of 2048 bytes gives
                    // 25.
                    Activity activity = ActivityUtils.currentActivity();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                int progress = (int) ((bytesWritten * 1.0 * 100) / contentLength);
                                listener.onProgress(progress);
                                LogUtils.d("onRequestProgress", "bytesWritten:" + bytesWritten + " contentLength:" + contentLength + " done:" + done + " progress:" + progress);
                            }

                        }
                    });
                }
            });
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .addFormDataPart("files", FileUtil.createRandomFileName(imgLocalPath, 0), fileRequestBody);
            MultipartBody body = builder.build();
            // The text after the last dot is used, so "/sdcard/a.gif" gives "gif". A path without
            // a dot yields the whole path, since -1 + 1 is 0. A path ending in a dot yields an
            // empty string and reports a failure to the listener.
            String name = imgLocalPath.substring(imgLocalPath.lastIndexOf(".") + 1);
            if (TextUtils.isEmpty(name)) {
                if (listener != null) {
                    listener.onFailed();
                }
                return;
            }
            // The extension goes as the first argument and 0 as the second. The JSON reply must
            // carry a non-empty "url" string, otherwise the listener gets onFailed.
            RetrofitManager.getService().uploadFiles(name, 0, body)
                    .compose(RxCommon.rxCommon())
                    .subscribe(new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject resp) {
                            super.onSucceed(resp);
                            String url = resp.getString("url");
                            if (listener != null) {
                                if (!TextUtils.isEmpty(url)) {
                                    listener.onSuccess(url);
                                } else {
                                    listener.onFailed();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }

                    });
        }
    }

    /**
     * 表情图片上传成功, 上传表情信息
     */
    private void uploadEmotionInfo(String url , final int type , final int width , final int height) {
        // Registers the uploaded URL with the server together with type, size and talk id, passing
        // 1 as the third argument; the local record is built only from the id the server returns.
        final String talkId = Config.getUserInfo().getTalkId();
        mApi.insertEmoji(url, type, 1, talkId, width, height)
                .compose(RxCommon.<JSONObject>rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>(){
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        // If the reply has no "id", nothing is stored and the view is not told of
                        // an insert, but the progress view is still hidden. A stored entry always
                        // gets sort 1.
                        Long id = jsonObject.getLong("id");
                        if (id != null) {
                            EmotionInfo emotionInfo = new EmotionInfo();

                            emotionInfo.setEmojiUrl(url);
                            emotionInfo.setId(id);
                            emotionInfo.setType(type);
                            emotionInfo.setSort(1);
                            emotionInfo.setTalkId(talkId);
                            emotionInfo.setWidth(width);
                            emotionInfo.setHeight(height);
                            //插入本地数据库
                            MyApp.getInstance().getDaoSession().getEmotionInfoDao().insertInTx(emotionInfo);

                            ifViewAttached(view -> view.onInsertEmotionSuccess(emotionInfo));
                        }
                        ifViewAttached(view -> view.hideProgressView());

                    }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed registration leaves the uploaded file's URL unrecorded
                            // locally and only shows the network-error toast.
                            ifViewAttached(view -> view.hideProgressView());
                            ToastUtil.showShortMessage(R.string.rcv_load_error_check_net);
                        }
                });
    }


}
