/*
 * Uploads local files to COS object storage and gives callers a presigned URL for each stored
 * object in place of its local path. Each path gets its own CosXmlService and TransferManager
 * built from the BizService region, bucket and credentials. The code then builds an object key,
 * signs a URL for that key and starts an upload without waiting for it. SDK callbacks update the
 * shared uploadStatus and hasUploadNum and post listener calls through a main-looper Handler.
 * Optional per-path failure logs are configured through the imageFailure* builders, built by
 * beginImageLogs inside the execute* entry points, and then fed success, failure and cancel events
 * by path index.
 */
package com.melnetro.zenvevel.cos;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.http.RequestBodySerializer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传回调函数
 */
public class PutObjectSamples {
    private static final String TAG = PutObjectSamples.class.getSimpleName();

    /**
     * Codes handed to onError and kept in uploadStatus: FIELD_SIGN_ERROR is sent when a run is
     * cancelled before it starts or a CosXmlClientException escapes a loop; FIELD_ERROR marks a
     * run that has had a local read failure or an upload failure.
     */
    public static final int FIELD_ERROR = -2;
    public static final int FIELD_CANCEL = -99;
    public static final int FIELD_SIGN_ERROR = -1;
    public static final int FIELD_SUCCESS = 0;


    /**
     * Leads the object key in putObjectFile and putChatObjectFile for non-Chat types. When it
     * equals "image/", a thumbnail/ or normal/ folder is also inserted.
     */
    private String upLoadFileTypePrefix;
    /**
     * Only LIST is tested: it takes the paths from getListPath, and every other mode uploads the
     * single getSrcPath.
     */
    private PUT_TYPE put_type;

    private onUpLoadListener onUpLoadListener;

    /**
     * Every listener call is posted here, so listeners run on the main thread no matter which SDK
     * thread reports progress or a result.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 标记是否取消上传
     */
    private volatile boolean isCancelled = false;

    /**
     * 每个待上传路径对应的失败上报，远程地址对应 null。
     */
    private final java.util.List<com.melnetro.zenvevel.utils.ChatMediaFailureLog> imageLogs = new java.util.ArrayList<>();
    /**
     * Scene given to each log built here; if this and suppliedImageLog are both null,
     * beginImageLogs builds no logs.
     */
    private com.melnetro.zenvevel.utils.UploadFailureOnce.Scene imageScene;
    /**
     * Passed to new logs, then set to null by beginImageLogs once the list is built.
     */
    private Object imageOwner;
    private com.melnetro.zenvevel.utils.ChatMediaFailureLog suppliedImageLog;
    /**
     * When true, local paths share one log sized to the path count and report their own index as
     * slot; when false, each log reports slot 0.
     */
    private boolean sameImage;
    /**
     * If set, beginImageLogs makes every non-null log call requireSession with it.
     */
    private String imageSession;

    /**
     * Set to FIELD_SUCCESS when a multi-path run starts and to FIELD_ERROR by any read or upload
     * failure. After that, pending onSuccess callbacks still update their logs but no longer fill
     * slots or fire onFinish.
     */
    private int uploadStatus = FIELD_SUCCESS;
    /**
     * Count of successful uploads that have filled a result slot; onFinish fires only when it
     * equals the number of paths.
     */
    private int hasUploadNum = 0;

    /**
     * Turns on per-path failure logs; it only takes effect if called before an execute* method,
     * because beginImageLogs runs there just once. oneImage=true makes all local paths share one
     * log.
     */
    public PutObjectSamples imageFailureLogs(com.melnetro.zenvevel.utils.UploadFailureOnce.Scene scene, Object owner, boolean oneImage) {
        imageScene = scene;
        imageOwner = owner;
        sameImage = oneImage;
        return this;
    }

    /**
     * When set, this log is used as the shared log for every local path whatever sameImage says,
     * and cancel reaches it even if no list was built.
     */
    public PutObjectSamples imageFailureLog(com.melnetro.zenvevel.utils.ChatMediaFailureLog log) {
        suppliedImageLog = log;
        return this;
    }

    /** Session that every image log of this upload is required to use. */
    public PutObjectSamples imageFailureSession(String publicationSession) {
        // Read only inside beginImageLogs, so setting it after an execute* call has no effect on
        // that run.
        imageSession = publicationSession;
        return this;
    }

    /**
     * Builds imageLogs with one entry per path, in the same order the upload loop uses, so
     * callback index i finds the right entry. Remote http/https paths get null and are skipped by
     * every reporter. Example: [local a, remote URL, local b] with sameImage false gives [new log,
     * null, new log].
     */
    private void beginImageLogs(BizService bizServer) {
        // Runs once per instance (a filled list returns at once) and only when a scene or a
        // supplied log exists.
        if (!imageLogs.isEmpty() || (imageScene == null && suppliedImageLog == null)) return;
        java.util.List<String> paths = put_type == PUT_TYPE.LIST ? bizServer.getListPath()
            : java.util.Collections.singletonList(bizServer.getSrcPath());
        // With no paths there are no logs, and the reporters see an empty list and do nothing.
        if (paths == null || paths.isEmpty()) return;
        // 同一张图片的所有路径共用一条上报；否则每个本地路径单独一条
        com.melnetro.zenvevel.utils.ChatMediaFailureLog sharedLog = suppliedImageLog;
        if (sharedLog == null && sameImage) {
            sharedLog = new com.melnetro.zenvevel.utils.ChatMediaFailureLog(imageScene, imageOwner, paths.size());
        }
        for (String path : paths) {
            boolean remote = path != null && (path.startsWith("http://") || path.startsWith("https://"));
            com.melnetro.zenvevel.utils.ChatMediaFailureLog log = remote ? null
                : sharedLog != null ? sharedLog : new com.melnetro.zenvevel.utils.ChatMediaFailureLog(imageScene, imageOwner);
            imageLogs.add(log);
        }
        imageOwner = null;
        if (imageSession != null) {
            for (com.melnetro.zenvevel.utils.ChatMediaFailureLog log : imageLogs) {
                if (log != null) log.requireSession(imageSession);
            }
        }
        // cancel may have run before any log existed, so a flag that is already set is applied to
        // the logs just built.
        if (isCancelled) cancelImageLogs();
    }

    /**
     * A shared log sits in several list slots and may also be the supplied log, so it can receive
     * cancel more than once.
     */
    private void cancelImageLogs() {
        if (suppliedImageLog != null) suppliedImageLog.cancel();
        for (com.melnetro.zenvevel.utils.ChatMediaFailureLog log : imageLogs) if (log != null) log.cancel();
    }

    private void imageSucceeded(int index) {
        // Bounds check covers the case with no logs (empty list); the slot is the path index only
        // for a shared same-image log.
        if (index < imageLogs.size() && imageLogs.get(index) != null) imageLogs.get(index).succeeded(sameImage ? index : 0);
    }

    private void imageFailed(int index, com.melnetro.zenvevel.utils.UploadFailureOnce.Stage stage,
                             com.melnetro.zenvevel.utils.UploadFailureOnce.Reason reason, Integer code) {
        // Stays silent after cancellation, for a negative index (a stageIndex of -1 before the
        // loop runs), past the list end, or for remote paths.
        if (isCancelled || index < 0 || index >= imageLogs.size() || imageLogs.get(index) == null) return;
        imageLogs.get(index).failed(sameImage ? index : 0, com.melnetro.zenvevel.utils.UploadFailureOnce.Provider.COS,
            stage, reason, code);
    }

    /** Returns false after reporting a read failure for an unreadable local file. */
    private boolean checkImageReadable(int index, String path) {
        // The file checks only run when a log exists for this path; without one the path goes
        // straight to the upload.
        if (index >= imageLogs.size() || imageLogs.get(index) == null) return true;
        // Rejects a null path, a missing or non-regular file, an unreadable file, or an empty one.
        // It then reports PREPARE/READ_FAILED, sets FIELD_ERROR so no onFinish follows, and posts
        // onError. The caller skips the path.
        if (path == null || !new java.io.File(path).isFile() || !new java.io.File(path).canRead()
            || new java.io.File(path).length() == 0) {
            imageFailed(index, com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.PREPARE,
                com.melnetro.zenvevel.utils.UploadFailureOnce.Reason.READ_FAILED, null);
            uploadStatus = FIELD_ERROR;
            if (onUpLoadListener != null) handler.post(() -> onUpLoadListener.onError(FIELD_ERROR, "Error"));
            return false;
        }
        return true;
    }

    /**
     * Walks at most eight links of the cause chain and returns at the first timeout or
     * connection/DNS error. Example: an IOException whose cause is a SocketTimeoutException yields
     * TIMEOUT. A null throwable, or a chain with neither, yields SDK_REJECTED.
     */
    private static com.melnetro.zenvevel.utils.UploadFailureOnce.Reason uploadReason(Throwable throwable) {
        Throwable item = throwable;
        for (int depth = 0; item != null && depth < 8; depth++, item = item.getCause()) {
            if (item instanceof java.net.SocketTimeoutException) {
                return com.melnetro.zenvevel.utils.UploadFailureOnce.Reason.TIMEOUT;
            }
            if (item instanceof java.net.ConnectException || item instanceof java.net.UnknownHostException) {
                return com.melnetro.zenvevel.utils.UploadFailureOnce.Reason.NETWORK;
            }
        }
        return com.melnetro.zenvevel.utils.UploadFailureOnce.Reason.SDK_REJECTED;
    }

    /**
     * The listener may be null; the start, cancel and read-failure paths check for that before
     * posting.
     */
    public PutObjectSamples(String upLoadFileTypePrefix,
                            PUT_TYPE put_type,
                            com.melnetro.zenvevel.cos.PutObjectSamples.onUpLoadListener onUpLoadListener) {
        this.upLoadFileTypePrefix = upLoadFileTypePrefix;
        this.onUpLoadListener = onUpLoadListener;
        this.put_type = put_type;
    }

    /**
     * Callbacks the uploads post on the main thread: progress is a 0–100 percent and is only sent
     * when one path is uploaded, and onFinish gets the URL list in path order.
     */
    public interface onUpLoadListener {

        void onProgress(long progress);

        void onFinish(List<String> objectKeys);

        void onError(int cosServerCode, String errorMsg);
    }

    // cos 上传模式
    public enum PUT_TYPE {
        /**
         * The mode is only compared with LIST, so SAMPLE and SLICE take the same single-path
         * upload through TransferManager.
         */
        SAMPLE(1, "简单文件上传模式"),
        SLICE(2, "分片文件上传模式"),
        LIST(3, "一键文件上传模式");

        private int id;
        private String desc;

        public String getDesc() {
            return desc;
        }

        PUT_TYPE(int typeId, String desc) {
            this.id = typeId;
            this.desc = desc;
        }
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    /**
     * 设置是否取消上传
     */
    public void setCancelled(boolean cancelled) {
        // Only the start of a run reads this flag; tasks already started keep running, and the
        // flag just silences later failure reports. Setting false does not undo log cancels.
        isCancelled = cancelled;
        if (cancelled) cancelImageLogs();
    }


    private static final String CREATE_SIGN_URL = "/services/v1/create_upload_sign";


    /**
     * 已取消时回调错误，否则开始上传
     *
     * @param bizServer 上传参数，包含 region、bucket、secretId、secretKey 等信息
     */
    protected void doInBackground(BizService bizServer) {
        // Runs on the caller's thread and returns once every upload task has been started, not
        // when the uploads finish.
        LogUtils.i(TAG, "Upload File:================");
        if (isCancelled()) {
            if (onUpLoadListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancellation is reported through onError with FIELD_SIGN_ERROR and an
                        // empty message.
                        onUpLoadListener.onError(FIELD_SIGN_ERROR, "");
                    }
                });
            }
            return;
        }
        putObjectFile(bizServer);
    }

    protected void doChatInBackground(BizService bizServer) {
        LogUtils.i(TAG, "Upload File:================");
        if (isCancelled()) {
            if (onUpLoadListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onUpLoadListener.onError(FIELD_SIGN_ERROR, "");
                    }
                });
            }
            return;
        }
        // Same cancel check as doInBackground, then the chat loop.
        putChatObjectFile(bizServer);
    }

    public void execute(BizService uploadParam) {
        // Same as executeOnExecutor.
        executeOnExecutor(uploadParam);
    }

    public void executeOnExecutor(BizService uploadParam) {
        // Logs must exist before the upload loop, because checkImageReadable and the callbacks
        // look them up by path index.
        beginImageLogs(uploadParam);
        doInBackground(uploadParam);
    }

    public void executeOnChatExecutor(BizService uploadParam) {
        beginImageLogs(uploadParam);
        doChatInBackground(uploadParam);
    }

    public void executeSingleFileOnExecutor(BizService bizServer) {
        // Logs are built here too, but putSingleObjectFile itself makes no log reports.
        beginImageLogs(bizServer);
        putSingleObjectFile(bizServer);
    }

    /**
     * 使用简单上传/分片上传模式
     *
     * @param bizServer
     */
    protected void putObjectFile(BizService bizServer) {
        // Tracks which step the current path has reached, so the catch can label a failure:
        // PREPARE before signing, SIGN during getPresignedURL, UPLOAD once the task is requested.
        com.melnetro.zenvevel.utils.UploadFailureOnce.Stage stage =
            com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.PREPARE;
        // Stays -1 until the loop starts, so an exception while reading the path list reports
        // nothing to the logs.
        int stageIndex = -1;
        List<String> srcPathList;
        int pathListLen;
        try {
            if (put_type == PUT_TYPE.LIST) {
                // In LIST mode the list from BizService is read by index below and not modified.
                srcPathList = bizServer.getListPath();

            } else {
                srcPathList = new ArrayList<String>();
                srcPathList.add(bizServer.getSrcPath());
            }
            pathListLen = srcPathList.size();
            uploadStatus = FIELD_SUCCESS;
            final List<String> finalObjectKeyList = new ArrayList<>();
            // Starts as a copy of the source paths, so it has one slot per path. Each success
            // swaps its slot for the presigned URL, and slots of paths that never succeed keep
            // their local path.
            finalObjectKeyList.addAll(srcPathList);
            // Multi-path runs send no progress at all; a single path starts at 0.
            if (onUpLoadListener != null && pathListLen == 1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onUpLoadListener.onProgress(0);
                    }
                });
            }
            int i = 0;
            // Each pass only starts an asynchronous task, so results may arrive in any order and
            // even before the loop ends.
            while (i < pathListLen) {
                stageIndex = i;
                String srcPath = srcPathList.get(i);


                stage = com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.PREPARE;
                // A skipped path never adds to hasUploadNum, so onFinish cannot fire for this run;
                // onError has already been posted.
                if (!checkImageReadable(i, srcPath)) { i++; continue; }

                // 1.创建CosXmlServiceConfig对象，根据需求修改默认的配置参数
                CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                        .setRegion(bizServer.getRegion())
                        .setAccelerate(bizServer.isAccelerate())
                        .isHttps(true) // https request
                        .builder();
                // 2. 初始化 cosXmlService
                CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig, new MySessionCredentialProvider(bizServer.getSecretId(), bizServer.getSecretKey()));


                // Default transfer settings; every path gets a fresh TransferManager bound to its
                // own CosXmlService.
                TransferConfig transferConfig = new TransferConfig.Builder().build();

                //3.初始化TransferManager
                TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                //4. 上传本地文件到COS
                String bucket = bizServer.getBucket();

                // The index is passed in with the path; onSuccess tries to read an index back from
                // the URL and falls back to finalIndex when the result is negative.
                String uploadFileName = FileUtil.createRandomFileName(srcPath, i);

                String cosPath = "";
                // Key layout for non-Chat types is prefix + type name + "/" + an optional
                // thumbnail/ or normal/ + file name. Example: prefix "image/" and a name
                // containing "thumbnail" give image/<TYPE>/thumbnail/<name>. For Chat the key is
                // the bare file name.
                if (bizServer.typeEnum != BizService.TypeEnum.Chat) {
                    cosPath = upLoadFileTypePrefix + bizServer.typeEnum.name() + "/";
                    if(TextUtils.equals(upLoadFileTypePrefix,"image/")&&!TextUtils.isEmpty(uploadFileName)){
                        if(uploadFileName.contains("thumbnail")){
                            cosPath +="thumbnail/";
                        }else{
                            cosPath +="normal/";
                        }
                    }
                }




                // Copies the loop counter for the callbacks, which run after i has moved on.
                int finalIndex = i;
                cosPath += uploadFileName;


                // The GET URL for the key is signed before the upload starts, and this URL, not
                // the key, is what onFinish returns. Host is left out of the signature.
                PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucket, cosPath);
                presignedUrlRequest.setRequestMethod("GET");
                presignedUrlRequest.addNoSignHeader("Host");

                stage = com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.SIGN;
                // If signing throws, the catch reports SIGN_FAILED for this path and the loop
                // ends, so later paths are never started.
                final String signUrl = cosXmlService.getPresignedURL(presignedUrlRequest);

                stage = com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.UPLOAD;
                // The task starts on its own; the listeners below are attached after the call
                // returns.
                COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);

                cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        // Integer percent of bytes sent; for example 512 of 2048 bytes gives 25.
                        long progress = (long) (complete * 100.0 / target);
                        if (onUpLoadListener != null && pathListLen == 1) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onUpLoadListener.onProgress(progress);
                                }
                            });
                        }

                    }
                });


                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // The log learns of the success before the status check, so a path that
                        // finishes after another one failed is still logged as succeeded.
                        imageSucceeded(finalIndex);
                        // One failure anywhere in the run stops all later slot updates and the
                        // onFinish call.
                        if (uploadStatus != FIELD_SUCCESS) {
                            return;
                        }

                        int index = FileUtil.getIndexFromFileName(signUrl);
                        if (index < 0) {
                            index = finalIndex;
                        }

                        final int uploaded;
                        // Callbacks of different tasks may run at the same time. Filling the slot
                        // and counting under one lock means exactly one callback sees the count
                        // reach the path count; with 3 paths, whichever success makes it 3 posts
                        // onFinish.
                        synchronized (PutObjectSamples.this) {
                            finalObjectKeyList.set(index, signUrl);
                            uploaded = ++hasUploadNum;
                        }

                        if (pathListLen == uploaded) {
                            if (onUpLoadListener != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onUpLoadListener.onFinish(finalObjectKeyList);
                                    }
                                });

                            }
                        }

                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        // Set first, so successes still pending drop out before onFinish.
                        uploadStatus = FIELD_ERROR;

                        // A client-side failure has no serviceException, and a missing or
                        // non-numeric code lands in the empty catch, so responseCode stays -1.
                        // That -1 is logged as no code but still sent to onError.
                        int responseCode = -1;
                        try {
                            responseCode = Integer.parseInt(serviceException.getErrorCode());
                        } catch (Exception e) {
                        }
                        // The reason comes only from the client exception's cause chain; a pure
                        // service error has no client exception and is recorded as SDK_REJECTED.
                        imageFailed(finalIndex, com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.UPLOAD,
                            com.melnetro.zenvevel.cos.PutObjectSamples.uploadReason(clientException),
                            responseCode == -1 ? null : responseCode);
                        String errorMsg;
                        if (serviceException == null) {
                            // Only a service exception supplies a message; client-side failures
                            // send "Error".
                            errorMsg = "Error";
                        } else {
                            errorMsg = serviceException.getErrorMessage();
                        }
                        int finalCode = responseCode;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onUpLoadListener.onError(finalCode, errorMsg);
                            }
                        });
                    }
                });
                // Registered with an empty body; state changes are ignored.
                cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {
                    }
                });
                i++;
            }
        } catch (CosXmlClientException e) {
            // 签名失败单独归类，其余按异常原因归类
            imageFailed(stageIndex, stage, stage == com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.SIGN
                ? com.melnetro.zenvevel.utils.UploadFailureOnce.Reason.SIGN_FAILED
                : com.melnetro.zenvevel.cos.PutObjectSamples.uploadReason(e), null);
            // Posts FIELD_SIGN_ERROR for any CosXmlClientException from the loop, whatever stage
            // threw it.
            if (onUpLoadListener != null) handler.post(() -> onUpLoadListener.onError(FIELD_SIGN_ERROR, "Error"));
        }

    }


    /**
     * 使用簡單上傳/分片上传模式
     *
     * @param bizServer
     */
    protected void putChatObjectFile(BizService bizServer) {
        // Same stages and key rules as putObjectFile. The one difference is in onSuccess: it
        // counts and fills slots without taking the instance lock.
        com.melnetro.zenvevel.utils.UploadFailureOnce.Stage stage =
            com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.PREPARE;
        int stageIndex = -1;
        List<String> srcPathList;
        int pathListLen;
        try {
            if (put_type == PUT_TYPE.LIST) {
                srcPathList = bizServer.getListPath();

            } else {
                srcPathList = new ArrayList<String>();
                srcPathList.add(bizServer.getSrcPath());
            }
            pathListLen = srcPathList.size();
            uploadStatus = FIELD_SUCCESS;
            final List<String> finalObjectKeyList = new ArrayList<>();
            finalObjectKeyList.addAll(srcPathList);
            if (onUpLoadListener != null && pathListLen == 1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onUpLoadListener.onProgress(0);
                    }
                });
            }
            int i = 0;
            while (i < pathListLen) {
                stageIndex = i;
                String srcPath = srcPathList.get(i);


                stage = com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.PREPARE;
                // An unreadable chat file is reported and skipped the same way; that run then
                // cannot reach onFinish.
                if (!checkImageReadable(i, srcPath)) { i++; continue; }

                // 1.创建CosXmlServiceConfig對象，根據需求修改默認的配置參數
                CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                        .setRegion(bizServer.getRegion())
                        .setAccelerate(bizServer.isAccelerate())
                        .isHttps(true) // https request
                        .builder();
                // 2. 初始化 cosXmlService
                CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig, new MySessionCredentialProvider(bizServer.getSecretId(), bizServer.getSecretKey()));


                TransferConfig transferConfig = new TransferConfig.Builder().build();

                //3.初始化TransferManager
                TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                //4. 上傳本地文件到COS
                String bucket = bizServer.getBucket();

                String uploadFileName = FileUtil.createRandomFileName(srcPath, i);

                String cosPath = "";
                // Chat uploads (typeEnum Chat) skip this block, so their key is just the random
                // file name at the bucket root.
                if (bizServer.typeEnum != BizService.TypeEnum.Chat) {
                    cosPath = upLoadFileTypePrefix + bizServer.typeEnum.name() + "/";
                    if(TextUtils.equals(upLoadFileTypePrefix,"image/")&&!TextUtils.isEmpty(uploadFileName)){
                        if(uploadFileName.contains("thumbnail")){
                            cosPath +="thumbnail/";
                        }else{
                            cosPath +="normal/";
                        }
                    }
                }




                int finalIndex = i;
                cosPath += uploadFileName;


                PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucket, cosPath);
                presignedUrlRequest.setRequestMethod("GET");
                presignedUrlRequest.addNoSignHeader("Host");

                stage = com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.SIGN;
                // A signing failure here also ends the loop; the catch below labels it
                // SIGN_FAILED.
                final String signUrl = cosXmlService.getPresignedURL(presignedUrlRequest);

                stage = com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.UPLOAD;
                COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);

                cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {
                        long progress = (long) (complete * 100.0 / target);
                        if (onUpLoadListener != null && pathListLen == 1) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onUpLoadListener.onProgress(progress);
                                }
                            });
                        }

                    }
                });


                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        imageSucceeded(finalIndex);
                        if (uploadStatus != FIELD_SUCCESS) {
                            return;
                        }

                        int index = FileUtil.getIndexFromFileName(signUrl);
                        // Counted before the slot is filled and outside any lock, unlike the
                        // locked count in putObjectFile.
                        hasUploadNum++;
                        if (index < 0) {
                            index = finalIndex;
                        }

                        finalObjectKeyList.set(index, signUrl);

                        // Compared with the shared counter right after it is raised; onFinish
                        // fires when the counter equals the path count.
                        if (pathListLen == hasUploadNum) {
                            if (onUpLoadListener != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onUpLoadListener.onFinish(finalObjectKeyList);
                                    }
                                });

                            }
                        }

                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        // Marks the run failed so pending successes stop before onFinish.
                        uploadStatus = FIELD_ERROR;

                        int responseCode = -1;
                        try {
                            responseCode = Integer.parseInt(serviceException.getErrorCode());
                        } catch (Exception e) {
                        }
                        imageFailed(finalIndex, com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.UPLOAD,
                            com.melnetro.zenvevel.cos.PutObjectSamples.uploadReason(clientException),
                            responseCode == -1 ? null : responseCode);
                        String errorMsg;
                        if (serviceException == null) {
                            errorMsg = "Error";
                        } else {
                            errorMsg = serviceException.getErrorMessage();
                        }
                        int finalCode = responseCode;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onUpLoadListener.onError(finalCode, errorMsg);
                            }
                        });
                    }
                });
                cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {
                    }
                });
                i++;
            }
        } catch (CosXmlClientException e) {
            imageFailed(stageIndex, stage, stage == com.melnetro.zenvevel.utils.UploadFailureOnce.Stage.SIGN
                ? com.melnetro.zenvevel.utils.UploadFailureOnce.Reason.SIGN_FAILED
                : com.melnetro.zenvevel.cos.PutObjectSamples.uploadReason(e), null);
            // As in putObjectFile, every client exception caught here is reported as
            // FIELD_SIGN_ERROR.
            if (onUpLoadListener != null) handler.post(() -> onUpLoadListener.onError(FIELD_SIGN_ERROR, "Error"));
        }

    }

    /**
     * 上传单个文件
     */
    protected void putSingleObjectFile(final BizService bizServer) {
        // Uploads one getSrcPath without stage tracking, readability checks or log reports, and
        // sends progress only to the debug log. onFinish receives a one-element list holding the
        // presigned GET URL.
        try {
            String srcPath = bizServer.getSrcPath();
            // 1.创建CosXmlServiceConfig對象，根據需求修改默認的配置參數
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion(bizServer.getRegion())
                    .setAccelerate(bizServer.isAccelerate())
                    .isHttps(true) // https request
                    .builder();
            // 2. 初始化 cosXmlService
            CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig, new MySessionCredentialProvider(bizServer.getSecretId(), bizServer.getSecretKey()));

            TransferConfig transferConfig = new TransferConfig.Builder().build();

            //3.初始化TransferManager
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
            //4. 上傳本地文件到COS
            String bucket = bizServer.getBucket();
            // Key is fileId + type name + "/" + pathName; for example fileId "f/" and pathName
            // "a.jpg" give f/<TYPE>/a.jpg.
            String cosPath = bizServer.getFileId() + bizServer.typeEnum.name() + "/" + bizServer.getPathName();
            PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucket, cosPath);
            presignedUrlRequest.setRequestMethod("GET");
            presignedUrlRequest.addNoSignHeader("Host");
            // Signed before the upload; a CosXmlClientException here jumps to the catch and no
            // task is started.
            final String signUrl = cosXmlService.getPresignedURL(presignedUrlRequest);
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);

            LogUtils.d(TAG, "putObjectForSmallFile loop srcPath:" + srcPath);
            //设置进度回调
            cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                    // Progress is written to the log only; the listener gets no progress calls
                    // from this method.
                    LogUtils.d(TAG, "srcPath:" + srcPath + "----onProgress complete:" + complete + " target:" + target + " progress:" + (long) (complete * 100.0 / target));
                }
            });
            //设置返回结果回调
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // uploadStatus is not reset in this method, so a FIELD_ERROR left by an
                    // earlier run on this instance suppresses onFinish.
                    if (uploadStatus != FIELD_SUCCESS) {
                        return;
                    }
                    final List<String> objectKeyList = new ArrayList<>();
                    objectKeyList.add(signUrl);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onUpLoadListener.onFinish(objectKeyList);
                        }
                    });


                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    // Prints whichever exception the SDK supplied, preferring the client one.
                    if (clientException != null) {
                        clientException.printStackTrace();
                    } else if (serviceException != null) {
                        serviceException.printStackTrace();
                    }
                    uploadStatus = FIELD_ERROR;
                    int responseCode = -1;
                    try {
                        // A null serviceException throws inside the try and is printed, leaving
                        // the code at -1.
                        responseCode = Integer.parseInt(serviceException.getErrorCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String errorMsg;
                    if (serviceException == null) {
                        errorMsg = "Error";
                    } else {
                        errorMsg = serviceException.getErrorMessage();
                    }
                    int finalCode = responseCode;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onUpLoadListener.onError(finalCode, errorMsg);
                        }
                    });

                }
            });
            cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                }
            });
        } catch (CosXmlClientException e) {
            e.printStackTrace();
            // Any client exception while configuring or signing ends here with FIELD_SIGN_ERROR.
            if (onUpLoadListener != null) handler.post(() -> onUpLoadListener.onError(FIELD_SIGN_ERROR, "Error"));
        }
    }

    /**
     * 上传单个消息文件
     */
    public void putObjectFileMessage(final BizService bizServer) {
        // Public single-file upload for message files. No execute* method calls it, so no logs are
        // built for it. Unlike putSingleObjectFile, the key leaves out the type name and the
        // returned URL is signed for PUT.
        try {
            String srcPath = bizServer.getSrcPath();
            // 1.创建CosXmlServiceConfig對象，根據需求修改默認的配置參數
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion(bizServer.getRegion())
                    .setAccelerate(bizServer.isAccelerate())
                    .isHttps(true) // https request
                    .builder();
            // 2. 初始化 cosXmlService
            CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig, new MySessionCredentialProvider(bizServer.getSecretId(), bizServer.getSecretKey()));

            TransferConfig transferConfig = new TransferConfig.Builder().build();

            //3.初始化TransferManager
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
            //4. 上傳本地文件到COS
            String bucket = bizServer.getBucket();
            // Object key is fileId + pathName, without the type name; the fileId ends in "/" (e.g.
            // "message/"), and the receiving side downloads that same key.
            String cosPath = bizServer.getFileId() + bizServer.getPathName();
            // The overridden getRequestBody gives the PUT request a fixed text/plain body; the
            // file itself is sent by the upload task below, not by this request.
            PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucket, cosPath) {
                @Override
                public RequestBodySerializer getRequestBody() throws CosXmlClientException {
                    return RequestBodySerializer.string("text/plain","this is test");
                }
            };
            // Because this is signed as PUT, onFinish here returns a PUT URL rather than the GET
            // URLs the other upload methods return.
            presignedUrlRequest.setRequestMethod("PUT");
            presignedUrlRequest.addNoSignHeader("Host");
            final String signUrl = cosXmlService.getPresignedURL(presignedUrlRequest);
            // Uploads srcPath to the same key that was signed above.
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);

            LogUtils.d(TAG, "putObjectForSmallFile loop srcPath:" + srcPath);
            //设置进度回调
            cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                    LogUtils.d(TAG, "srcPath:" + srcPath + "----onProgress complete:" + complete + " target:" + target + " progress:" + (long) (complete * 100.0 / target));
                }
            });
            //设置返回结果回调
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // Like putSingleObjectFile, this relies on uploadStatus left by earlier runs,
                    // since nothing here resets it.
                    if (uploadStatus != FIELD_SUCCESS) {
                        return;
                    }
                    final List<String> objectKeyList = new ArrayList<>();
                    objectKeyList.add(signUrl);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onUpLoadListener.onFinish(objectKeyList);
                        }
                    });


                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    if (clientException != null) {
                        clientException.printStackTrace();
                    } else if (serviceException != null) {
                        serviceException.printStackTrace();
                    }
                    // Set before the parse so a later onSuccess on this instance is suppressed.
                    uploadStatus = FIELD_ERROR;
                    int responseCode = -1;
                    try {
                        responseCode = Integer.parseInt(serviceException.getErrorCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String errorMsg;
                    if (serviceException == null) {
                        errorMsg = "Error";
                    } else {
                        errorMsg = serviceException.getErrorMessage();
                    }
                    int finalCode = responseCode;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onUpLoadListener.onError(finalCode, errorMsg);
                        }
                    });

                }
            });
            cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                }
            });
        } catch (CosXmlClientException e) {
            e.printStackTrace();
            // Client exceptions from configuration or signing reach the listener as
            // FIELD_SIGN_ERROR with "Error".
            if (onUpLoadListener != null) handler.post(() -> onUpLoadListener.onError(FIELD_SIGN_ERROR, "Error"));
        }
    }

    public void cancel() {
        // Same effect as setCancelled(true): it stops runs that have not started and silences
        // failure logs, but leaves started tasks running.
        isCancelled = true;
        cancelImageLogs();
    }

}
