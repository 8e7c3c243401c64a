/*
 * Runs as a background service that periodically turns locally stored usage counters into
 * analytics events and uploads them. A Timer calls checkAndUploadData at once and then every
 * minute, and a broadcast with the RECEIVER_UPLOAD action calls the same method; an AtomicBoolean
 * lets only one upload chain run at a time. Each run queries three greenDAO tables by timestamp
 * window and reads counter fields by name through reflection into BuriedPointRequestInfo items. It
 * posts them as one JSON batch and, only after a success code, deletes or zeroes the rows that
 * were sent. A second upload then sends the NewAppCountInfo rows to another endpoint and deletes
 * them on success.
 */
package com.melnetro.zenvevel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BuriedPointRequestInfo;
import com.melnetro.zenvevel.data.BuriedPointRequestWrapData;
import com.melnetro.zenvevel.greendao.gen.AppCountInfoDao;
import com.melnetro.zenvevel.greendao.gen.AppLiveInfoDao;
import com.melnetro.zenvevel.greendao.gen.DaoSession;
import com.melnetro.zenvevel.greendao.gen.NewAppCountInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.AppCountInfo;
import com.melnetro.zenvevel.greendao.gen.data.AppLiveInfo;
import com.melnetro.zenvevel.greendao.gen.data.NewAppCountInfo;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.retrofit.RetrofitService;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.utils.BuglyUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 上传埋点数据的服务
 */
public class BuriedPointService extends Service {
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Timer period in ms: 60000 is one minute between scheduled checks.
     */
    private static final long DURATION = 60000;
    /**
     * Age cutoff in ms, 360000 = 6 minutes; AppCountInfo, NewAppCountInfo and AppLiveInfo rows
     * whose TimeStamp is older than now minus this are reported and then deleted.
     */
    private static final long DURATION_24H = 360000;
    /**
     * Boundary in ms, 240000 = 4 minutes, splitting the newest 6 minutes into the 1H window (6 to
     * 4 minutes old) and the live window (the newest 4 minutes).
     */
    private static final long DURATION_1H = 240000;
    /**
     * Action that MsgReceiver listens for; a broadcast with it asks for an immediate upload check.
     */
    public static final String RECEIVER_UPLOAD = "com.melnetro.zenvevel_upload";
    private MsgReceiver mMsgReceiver;
    /**
     * Set while an upload chain is in flight; checkAndUploadData claims it with compareAndSet and
     * the chain's doFinally releases it, so timer ticks and broadcasts never start overlapping
     * uploads.
     */
    private final AtomicBoolean mUploading = new AtomicBoolean(false);


    /**
     * Stays null if RetrofitManager.getService throws in onCreate.
     */
    private RetrofitService mService;
    private CompositeDisposable mCompositeDisposable;
    private AppCountInfoDao mAppCountInfoDao;
    private NewAppCountInfoDao mNewAppCountInfoDao;
    private AppLiveInfoDao mAppLiveInfoDao;

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android O the service runs in the foreground, which needs the "upload_point"
        // channel created before the notification that names it; older versions skip both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("upload_point",
                    "upload_app_data", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "upload_point")
                    .setContentTitle(getString(R.string.app_name))//设置通知的标题
                    .setSmallIcon(R.drawable.notification_icon_stroke)//设置通知的图标
                    .setContentText(getString(R.string.back_service))//设置通知的内容
                    .build();
            // 1001 is the notification id; another notification posted with the same id would
            // replace this one.
            startForeground(1001, notification);
        }
        mCompositeDisposable = new CompositeDisposable();
        // All three DAOs come from the one DaoSession held by MyApp.
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        mAppCountInfoDao = daoSession.getAppCountInfoDao();
        mNewAppCountInfoDao = daoSession.getNewAppCountInfoDao();
        mAppLiveInfoDao = daoSession.getAppLiveInfoDao();

        // A failure to build the Retrofit service is reported through BuglyUtils instead of ending
        // onCreate, so the receiver and timer are still set up.
        try {
            mService = RetrofitManager.getService();
        } catch (Exception e) {
            BuglyUtils.postCatchedException(e);
        }
        mMsgReceiver = new MsgReceiver();
        IntentFilter filter = new IntentFilter(RECEIVER_UPLOAD);
        // On Android 13 and later the receiver must declare its export state;
        // RECEIVER_NOT_EXPORTED keeps other apps from sending it this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMsgReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMsgReceiver, filter);
        }
        // The timer starts last, after the DAOs and receiver exist, because its first tick runs at
        // once on the Timer thread.
        initTimer();
    }

    private void initTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                checkAndUploadData();
            }
        };
        // Delay 0 runs the first check right away; later runs repeat with a fixed delay of
        // DURATION.
        mTimer.schedule(mTimerTask, 0, DURATION);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the base Service restart mode; the work is driven by the timer and receiver set
        // up in onCreate, not by start intents.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * 检查并上传数据
     */
    private void checkAndUploadData() {
        // If another chain already holds the flag, this call returns without work; the flag is
        // released only by doFinally in the chain below.
        if (!mUploading.compareAndSet(false, true)) {
            return;
        }

        // One timestamp taken here sets every window below, so all queries in one run share the
        // same boundaries.
        long currentTimeMillis = System.currentTimeMillis();
        // Added to the CompositeDisposable so onDestroy can dispose a run still in progress.
        mCompositeDisposable.add(
                Observable.just(currentTimeMillis)
                        .subscribeOn(Schedulers.io())
                        .map(time -> {
                            // Runs on an IO thread through subscribeOn. Example with time =
                            // 1,000,000: 24H rows have TimeStamp below 640,000; 1H rows have
                            // TimeStamp and TimeStamp1H between 640,000 and 760,000; live rows
                            // have both between 760,000 and 1,000,000.
                            List<BuriedPointRequestInfo> datas = new ArrayList<>();
                            // Rows past the cutoff yield their full set of counters, the 1H ones
                            // included, and are deleted after a successful upload.
                            List<AppCountInfo> appCountInfos24H = mAppCountInfoDao.queryBuilder().where(AppCountInfoDao.Properties.TimeStamp.lt(time - DURATION_24H)).list();
                            datas.addAll(getAppCountInfoData24H(appCountInfos24H));

                            // NewAppCountInfo rows past the cutoff add events to this batch and
                            // are also kept in the wrapper for the second endpoint below.
                            List<NewAppCountInfo> newAppCountInfos = mNewAppCountInfoDao.queryBuilder().where(NewAppCountInfoDao.Properties.TimeStamp.lt(time - DURATION_24H)).list();
                            datas.addAll(getNewAppCountInfo24H(newAppCountInfos));

                            // Both TimeStamp and TimeStamp1H must lie in this inclusive range, so
                            // a row whose TimeStamp1H was moved forward by an earlier upload is
                            // skipped until that value ages into the range too.
                            List<AppCountInfo> appCountInfos1H = mAppCountInfoDao.queryBuilder().where(AppCountInfoDao.Properties.TimeStamp.between(time - DURATION_24H, time - DURATION_1H))
                                    .where(AppCountInfoDao.Properties.TimeStamp1H.between(time - DURATION_24H, time - DURATION_1H)).list();
                            datas.addAll(getAppCountInfoData1H(appCountInfos1H));

                            // Only the three start and login counters are read from rows in the
                            // live window.
                            List<AppCountInfo> appLiveData = mAppCountInfoDao.queryBuilder().where(AppCountInfoDao.Properties.TimeStamp.between(time - DURATION_1H, time))
                                    .where(AppCountInfoDao.Properties.TimeStamp1H.between(time - DURATION_1H, time)).list();
                            datas.addAll(getAppCountInfoDataLive(appLiveData));


                            // Uses currentTimeMillis directly, which holds the same value as time.
                            List<AppLiveInfo> appLiveInfos = mAppLiveInfoDao.queryBuilder().where(AppLiveInfoDao.Properties.TimeStamp.lt(currentTimeMillis - DURATION_24H)).list();
                            datas.addAll(getLiveData(appLiveInfos));

                            // The wrapper keeps the queried row lists next to the built events so
                            // later stages delete or update exactly the rows whose counters were
                            // sent.
                            return new BuriedPointRequestWrapData(appCountInfos24H, appCountInfos1H, appLiveInfos, appLiveData, newAppCountInfos, datas);
                        }).filter(buriedPointRequestWrapData -> (buriedPointRequestWrapData.buriedPointRequestInfos != null && buriedPointRequestWrapData.buriedPointRequestInfos.size() > 0))
                        .flatMap(appCountInfoWrapData -> {
                            // Reached only when at least one event was built; otherwise the filter
                            // completes the chain and nothing is sent, deleted or updated. A
                            // response without the success code is filtered out, so the rows stay
                            // in the database and are picked up again on a later tick.
                            LogUtils.e("-->>参数", MyApp.getInstance().getGson().toJson(appCountInfoWrapData.buriedPointRequestInfos));
                            return mService.batchBuryingPoint(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(appCountInfoWrapData.buriedPointRequestInfos)))
                                    .filter(baseResponse -> baseResponse.getCode() == RespObserver.CODE_SUCCESS).map(baseResponse -> appCountInfoWrapData);
                        })
                        .map(appCountInfoWrapData -> {
                            // Runs only after a successful batch upload. The deletes run before
                            // the reflective resets below, so they have taken effect even if a
                            // reset throws and ends the chain through the empty error handler.
                            mAppCountInfoDao.deleteInTx(appCountInfoWrapData.appCountInfos24H);

                            mAppLiveInfoDao.deleteInTx(appCountInfoWrapData.appLiveInfos);

                            // 1H rows are kept, but their 1H counters are zeroed and TimeStamp1H
                            // is moved to now, so the same counts are not sent twice.
                            for (AppCountInfo appCountInfo : appCountInfoWrapData.appCountInfos1H) {
                                appCountInfo.setTimeStamp1H(System.currentTimeMillis());
                                clear1HData(AppCountInfo.class, appCountInfo);
                            }
                            // Live rows get the same treatment for the three counters getLiveData
                            // reports.
                            for (AppCountInfo appCountInfo : appCountInfoWrapData.appLiveData) {
                                appCountInfo.setTimeStamp1H(System.currentTimeMillis());
                                clearLiveData(AppCountInfo.class, appCountInfo);
                            }
                            // The in-memory changes above reach the database only through these
                            // two updates.
                            mAppCountInfoDao.updateInTx(appCountInfoWrapData.appCountInfos1H);
                            mAppCountInfoDao.updateInTx(appCountInfoWrapData.appLiveData);
                            return appCountInfoWrapData;
                        }).filter(buriedPointRequestWrapData -> buriedPointRequestWrapData.newAppCountInfos != null && buriedPointRequestWrapData.newAppCountInfos.size() > 0)
                        .flatMap(appCountInfoWrapData -> {
                            // Reached only when NewAppCountInfo rows exist; their list is posted
                            // as JSON to a separate endpoint, in addition to the events built from
                            // them in the first batch. A non-success response drops the item, so
                            // those rows are not deleted.
                            LogUtils.e("-->>新埋点参数", MyApp.getInstance().getGson().toJson(appCountInfoWrapData.newAppCountInfos));
                            return mService.newBatchBuryingPoint(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(appCountInfoWrapData.newAppCountInfos)))
                                    .filter(baseResponse -> baseResponse.getCode() == RespObserver.CODE_SUCCESS).map(baseResponse -> appCountInfoWrapData);
                        })
                        .map(data -> {
                            // Deleted only after the second endpoint answers with the success
                            // code.
                            mNewAppCountInfoDao.deleteInTx(data.newAppCountInfos);
                            return data;
                        })
                        .doFinally(() -> mUploading.set(false))
                        .subscribe(appCountInfoWrapData -> {
                        }, throwable -> {
                        })
        );
    }

    /**
     * Builds one "24H" event per NewAppCountInfo row: getFieldString names a public field of
     * NewAppCountInfo whose value is read through reflection. Rows with an empty name, an unknown
     * field or a zero value produce no event; a reflective failure only prints the trace and
     * leaves value at 0. For example, a named field holding 3 gives an event with that name and
     * count 3.
     */
    private List<BuriedPointRequestInfo> getNewAppCountInfo24H(List<NewAppCountInfo> newAppCountInfos) {
        List<BuriedPointRequestInfo> datas = new ArrayList<>();
        if (newAppCountInfos != null && newAppCountInfos.size() > 0) {
            for (NewAppCountInfo newAppCountInfo : newAppCountInfos) {
                int value = 0;
                if (!TextUtils.isEmpty(newAppCountInfo.getFieldString())) {
                    try {
                        // The cast unboxes the field's value, so the named field must hold an int.
                        value = (int) NewAppCountInfo.class.getField(newAppCountInfo.getFieldString()).get(newAppCountInfo);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    if (value != 0) {
                        datas.add(new BuriedPointRequestInfo(newAppCountInfo.getFieldString(), "24H", newAppCountInfo.timeStamp,
                                newAppCountInfo.talkId, 1, value));
                    }
                }
            }

        }
        return datas;
    }

    /**
     * 解析设备信息
     */
    public List<BuriedPointRequestInfo> getAppCountInfoData24H(List<AppCountInfo> appCountInfos) {
        // Reads each row's counters in a fixed order, grouped by the integer keyId passed as the
        // fifth argument, with actionType 3 and unitType 2 used for stay durations. Every nonzero
        // counter becomes one event. A missing field inside addItem is logged and skipped, but a
        // NoSuchFieldException from get1HData's direct lookups leaves the loop, so later rows are
        // not converted and the list built so far is returned.
        List<BuriedPointRequestInfo> datas = new ArrayList<>();
        if (appCountInfos != null && appCountInfos.size() > 0) {
            try {
                for (AppCountInfo appCountInfo : appCountInfos) {
                    Class<AppCountInfo> clazz = AppCountInfo.class;

                    //列表 类 对象 字段名 功能类型 事件类型
                    addItem(datas, clazz, appCountInfo, "inviterID", 2, 1);
                    addItem(datas, clazz, appCountInfo, "perfectionLogin", 2, 1);

                    addItem(datas, clazz, appCountInfo, "homePage", 4, 1);//底部首页
                    addItem(datas, clazz, appCountInfo, "cutHomePage", 4, 1);//切换首页
                    addItem(datas, clazz, appCountInfo, "cutUkraine", 4, 1);
                    addItem(datas, clazz, appCountInfo, "cutEA", 4, 1);//东亚
                    addItem(datas, clazz, appCountInfo, "cutKKC", 4, 1);
                    addItem(datas, clazz, appCountInfo, "cutCLS", 4, 1);
                    addItem(datas, clazz, appCountInfo, "cutSA", 4, 1);//切换至南亚
                    addItem(datas, clazz, appCountInfo, "cutRESTS", 4, 1);//切换至其他
                    // Duration counters pass unitType 2 instead of the default 1.
                    addItem(datas, clazz, appCountInfo, "homePageStay", 4, 3, 2);//首页停留时长

                    addItem(datas, clazz, appCountInfo, "searchEdgeClick", 5, 1);//搜一搜
                    addItem(datas, clazz, appCountInfo, "goOnSearchEdge", 5, 1);//开始
                    addItem(datas, clazz, appCountInfo, "clickTalk", 5, 1);//点击聊天
                    addItem(datas, clazz, appCountInfo, "searchEdgeStay", 5, 3, 2);//搜一搜停留时长
                    addItem(datas, clazz, appCountInfo, "doNotLike", 5, 1);//不心动
                    addItem(datas, clazz, appCountInfo, "like", 5, 1);// 喜欢
                    addItem(datas, clazz, appCountInfo, "exposureClick", 5, 1);// 曝光
                    addItem(datas, clazz, appCountInfo, "exposurePay", 5, 1);// 曝光
                    addItem(datas, clazz, appCountInfo, "slide", 5, 1);// 滑动
                    addItem(datas, clazz, appCountInfo, "undoOk", 5, 1);
                    addItem(datas, clazz, appCountInfo, "undo", 5, 1);// 撤销
                    addItem(datas, clazz, appCountInfo, "likedPairing", 5, 1);// 喜欢配对
                    addItem(datas, clazz, appCountInfo, "sidesLikedPairing", 5, 1);// 双方喜欢

                    // The 1H counters of an aged-out row are included here with frequency "1H",
                    // since the row is deleted after this upload.
                    get1HData(datas, clazz, appCountInfo);

                    addItem(datas, clazz, appCountInfo, "pubDynamicIn", 6, 1);// 进入发表动态页
                    addItem(datas, clazz, appCountInfo, "myPubDynamicIn", 6, 1);//自己页面-立即发布

                    addItem(datas, clazz, appCountInfo, "chatUser", 8, 1);// 发起聊天
                    addItem(datas, clazz, appCountInfo, "infoText", 8, 1);// 文字消息
                    addItem(datas, clazz, appCountInfo, "infoVoice", 8, 1);// 语音消息
                    addItem(datas, clazz, appCountInfo, "infoVideo", 8, 1);// 视频消息

                    addItem(datas, clazz, appCountInfo, "shareLink", 9, 1);// 分享链接

                    addItem(datas, clazz, appCountInfo, "privatePhotosClick", 7, 1);// 私密照片点击
                    addItem(datas, clazz, appCountInfo, "privatePhotosCancel", 7, 1);// 点击取消上锁
                    addItem(datas, clazz, appCountInfo, "privatePhotosOk", 7, 1);// 点击上锁


                    addItem(datas, clazz, appCountInfo, "privatePhotosRelease", 7, 1);// 私密照片发布
                    addItem(datas, clazz, appCountInfo, "privatePhotosLock", 7, 1);// 私密照片打开密码锁
                    // 付费
                    addItem(datas, clazz, appCountInfo, "likePaid", 10, 1);// 点击「喜欢」-付费
                    addItem(datas, clazz, appCountInfo, "backoutVipPay", 10, 1);// 使用VIP超级撤销功能
                    addItem(datas, clazz, appCountInfo, "lightVipPay", 10, 1);// 使用VIP超级心动功能
                    addItem(datas, clazz, appCountInfo, "exposurePaid", 10, 1);// 使用VIP超级曝光功能
                    addItem(datas, clazz, appCountInfo, "myVipPaid", 10, 1);// 开通VIP会员
                    addItem(datas, clazz, appCountInfo, "privatePhotosPaid", 10, 1);// 私密照片-点击付费
                    addItem(datas, clazz, appCountInfo, "videoPaid", 10, 1);// 视频-点击付费
                    addItem(datas, clazz, appCountInfo, "privatePaid", 10, 1);// 私密聊天-点击付费
                    addItem(datas, clazz, appCountInfo, "dynamicPaid", 10, 1);// 付费动态-点击付费
                    addItem(datas, clazz, appCountInfo, "pay", 10, 1);// 支付
                    addItem(datas, clazz, appCountInfo, "cashPay", 10, 1);// 支付
                    addItem(datas, clazz, appCountInfo, "drillPay", 10, 1);// 支付

                    addItem(datas, clazz, appCountInfo, "qqLoginCount", 3, 1);
                    addItem(datas, clazz, appCountInfo, "weixinLoginCount", 3, 1);
                    addItem(datas, clazz, appCountInfo, "googleLoginCount", 3, 1);
                    addItem(datas, clazz, appCountInfo, "faceBookLoginCount", 3, 1);
                    addItem(datas, clazz, appCountInfo, "weiboLoginCount", 3, 1);
                    addItem(datas, clazz, appCountInfo, "twitterLoginClick", 3, 1);

                    addItem(datas, clazz, appCountInfo, "versionSmall", 24, 1);
                    addItem(datas, clazz, appCountInfo, "versionMiddleClose", 24, 1);
                    addItem(datas, clazz, appCountInfo, "versionMiddleUpgrade", 24, 1);
                    addItem(datas, clazz, appCountInfo, "versionBigUpgrade", 24, 1);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    /**
     * Zeroes the three counters getLiveData reports; the names must match getLiveData, or counts
     * already reported would be sent again.
     */
    private void clearLiveData(Class<AppCountInfo> clazz, AppCountInfo appCountInfo) throws NoSuchFieldException, IllegalAccessException {
        String[] typeName = {"appStart", "appStartBootPage", "setPassWordLogin"};
        for (String s : typeName) {
            Field field = clazz.getField(s);
            // Field.set unboxes the Integer 0 into each public field.
            field.set(appCountInfo, 0);
        }
    }

    /**
     * Zeroes every counter get1HData reports, pushLoading included, after a successful 1H upload;
     * a name added to get1HData needs adding here too, or its count is sent again on each later
     * run.
     */
    private void clear1HData(Class<AppCountInfo> clazz, AppCountInfo appCountInfo) throws NoSuchFieldException, IllegalAccessException {
        String[] typeName = {"pushLoading", "appStart", "appStartBootPage", "sendEmailCode", "sendPhoneCode",
                "sendEmailCodeRegain", "sendPhoneCodeRegain", "setPassWordLogin",
                "sendEmailCode", "uploadHeadPortrait",

                "qqRegisterCount", "weixinRegisterCount",
                "googleRegisterCount", "faceBookRegisterCount",
                "weiboRegisterCount", "twitterRegisterCount",
                "login",
                "homeCircleClick", "tabCircleClick", "circleStay", "publishImage", "publishCommon",
                "publishVideo", "dynamicStateLike", "dynamicStateOneComment", "dynamicStateRewardSuccessful", "dynamicStateRewardFailure",
                "dynamicShareComment", "dynamicStateSecondComment", "videoPlay", "videoPlayWifi",
                "activityClick", "activityClose"};
        for (String s : typeName) {
            Field field = clazz.getField(s);
            field.set(appCountInfo, 0);
        }
    }

    /**
     * Live-window events: app start and boot-page start counts plus password logins, all tagged
     * "1H".
     */
    private void getLiveData(List<BuriedPointRequestInfo> datas, Class<AppCountInfo> clazz, AppCountInfo appCountInfo) throws NoSuchFieldException, IllegalAccessException {
        addItem(datas, clazz, appCountInfo, "appStart", 1, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "appStartBootPage", 1, 2, 1, "1H");

        addItem(datas, clazz, appCountInfo, "setPassWordLogin", 1, 1, 1, "1H");
    }

    /**
     * Adds every 1H counter of one row as a "1H" event, then derives desktop starts. Unlike
     * addItem, the two getField calls at the end throw to the caller when a field is missing.
     */
    private void get1HData(List<BuriedPointRequestInfo> datas, Class<AppCountInfo> clazz, AppCountInfo appCountInfo) throws NoSuchFieldException, IllegalAccessException {
        addItem(datas, clazz, appCountInfo, "appStart", 1, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "appStartBootPage", 1, 2, 1, "1H");
        addItem(datas, clazz, appCountInfo, "sendEmailCode", 1, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "sendPhoneCode", 1, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "sendEmailCodeRegain", 1, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "sendPhoneCodeRegain", 1, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "setPassWordLogin", 1, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "uploadHeadPortrait", 2, 1, 1, "1H");

        addItem(datas, clazz, appCountInfo, "qqRegisterCount", 3, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "weixinRegisterCount", 3, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "googleRegisterCount", 3, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "faceBookRegisterCount", 3, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "weiboRegisterCount", 3, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "twitterRegisterCount", 3, 1, 1, "1H");

        addItem(datas, clazz, appCountInfo, "login", 3, 1, 1, "1H");

        addItem(datas, clazz, appCountInfo, "homeCircleClick", 6, 1, 1, "1H");// 首页动态入口
        addItem(datas, clazz, appCountInfo, "tabCircleClick", 6, 1, 1, "1H");// 发现-动态入口
        addItem(datas, clazz, appCountInfo, "circleStay", 6, 3, 2, "1H");// 处于动态页面的时长

        addItem(datas, clazz, appCountInfo, "publishImage", 6, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "publishCommon", 6, 1, 1, "1H");// 动态发表-普通
        addItem(datas, clazz, appCountInfo, "publishVideo", 6, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "dynamicStateLike", 6, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "dynamicStateOneComment", 6, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "dynamicStateRewardSuccessful", 6, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "dynamicStateRewardFailure", 6, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "dynamicShareComment", 6, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "dynamicStateSecondComment", 6, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "videoPlay", 6, 1, 1, "1H");
        addItem(datas, clazz, appCountInfo, "videoPlayWifi", 6, 1, 1, "1H");
        //活动点击
        addItem(datas, clazz, appCountInfo, "activityClick", 23, 1, 1, "1H");
        //活动关闭
        addItem(datas, clazz, appCountInfo, "activityClose", 23, 1, 1, "1H");

        addItem(datas, clazz, appCountInfo, "pushLoading", 21, 1, 1, "1H");// 推送启动的次数
        // Example: appStart 5 and pushLoading 2 give a desktopLoading count of 3. If pushLoading
        // is 0, or not below appStart, no desktopLoading event is added.
        int pushLoading = (int) clazz.getField("pushLoading").get(appCountInfo);
        int appStart = (int) clazz.getField("appStart").get(appCountInfo);
        // 桌面启动次数 = 总启动次数 - 推送启动次数
        if (appStart != 0 && pushLoading != 0 && appStart > pushLoading) {
            // Built directly with keyId 21 and actionType 1 because the value is computed here
            // rather than read by addItem.
            datas.add(new BuriedPointRequestInfo(21, "desktopLoading", 1, appCountInfo.imei, appCountInfo.version, appCountInfo.channel, "1H", appCountInfo.timeStamp, appCountInfo.talkId, 1, appStart - pushLoading, appCountInfo.country));
        }

    }

    /**
     * Shortcut with unitType 1 and frequency "24H".
     */
    private void addItem(List<BuriedPointRequestInfo> datas, Class<AppCountInfo> clazz,
                         AppCountInfo appCountInfo, String typeName, int keyId,
                         int actionType) {
        addItem(datas, clazz, appCountInfo, typeName, keyId, actionType, 1);
    }

    /**
     * Shortcut with frequency "24H".
     */
    private void addItem(List<BuriedPointRequestInfo> datas, Class<AppCountInfo> clazz, AppCountInfo appCountInfo, String typeName, int keyId, int actionType, int unitType) {
        addItem(datas, clazz, appCountInfo, typeName, keyId, actionType, unitType, "24H");
    }

    /**
     * Reads the public field named typeName from the row and, when nonzero, appends one event
     * carrying the row's imei, version, channel, timeStamp, talkId and country. A missing or
     * inaccessible field is logged and treated as 0, so a misspelled name produces no event and no
     * error.
     */
    private void addItem(List<BuriedPointRequestInfo> datas, Class<AppCountInfo> clazz,
                         AppCountInfo appCountInfo, String typeName, int keyId,
                         int actionType, int unitType, String frequency) {
        int appearTimes = 0;
        try {
            appearTimes = (int) clazz.getField(typeName).get(appCountInfo);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
        // Zero counts are skipped so unchanged counters add nothing to the payload.
        if (appearTimes != 0) {
            datas.add(new BuriedPointRequestInfo(keyId, typeName, actionType, appCountInfo.imei, appCountInfo.version, appCountInfo.channel, frequency, appCountInfo.timeStamp, appCountInfo.talkId, unitType, appearTimes, appCountInfo.country));
        }
    }

    /**
     * 解析1h设备信息
     */
    public List<BuriedPointRequestInfo> getAppCountInfoData1H(List<AppCountInfo> appCountInfos) {
        // Converts rows in the 1H window with get1HData only; an exception stops the loop and
        // keeps the events already added.
        List<BuriedPointRequestInfo> datas = new ArrayList<>();
        if (appCountInfos != null && appCountInfos.size() > 0) {
            try {
                for (AppCountInfo appCountInfo : appCountInfos) {
                    get1HData(datas, AppCountInfo.class, appCountInfo);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    public List<BuriedPointRequestInfo> getAppCountInfoDataLive(List<AppCountInfo> appCountInfos) {
        // Same pattern for the live window with getLiveData's three counters.
        List<BuriedPointRequestInfo> datas = new ArrayList<>();
        if (appCountInfos != null && appCountInfos.size() > 0) {
            try {
                for (AppCountInfo appCountInfo : appCountInfos) {
                    getLiveData(datas, AppCountInfo.class, appCountInfo);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return datas;
    }

    /**
     * 解析使用时长信息
     */
    public List<BuriedPointRequestInfo> getLiveData(List<AppLiveInfo> appLiveInfos) {
        // Each AppLiveInfo row with both start and end set becomes one exitApp event under keyId
        // 22, actionType 3 and unitType 2, whose value is end minus start cast to int; for example
        // start 1,000 and end 61,000 give 60,000. Rows with either timestamp 0 give no event but
        // are still deleted after upload, since the pipeline deletes the whole queried list.
        List<BuriedPointRequestInfo> datas = new ArrayList<>();
        if (appLiveInfos != null && appLiveInfos.size() > 0) {
            for (AppLiveInfo appLiveInfo : appLiveInfos) {
                if (appLiveInfo.timestampStart != 0 && appLiveInfo.timestampEnd != 0) {
                    datas.add(new BuriedPointRequestInfo(22, "exitApp", 3, appLiveInfo.imei, appLiveInfo.version, appLiveInfo.channel, "24H", appLiveInfo.timeStamp, appLiveInfo.talkId, 2, (int) (appLiveInfo.timestampEnd - appLiveInfo.timestampStart), appLiveInfo.country));
                }
            }
        }
        return datas;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a chain still running, which also runs doFinally and releases
        // mUploading.
        mCompositeDisposable.clear();
        // Cancelling both the task and the timer stops further ticks and ends the Timer thread.
        mTimerTask.cancel();
        mTimer.cancel();
        if (mMsgReceiver != null) {
            try {
                unregisterReceiver(mMsgReceiver);
            } catch (IllegalArgumentException e) {
                // 接收器未注册
            }
        }
    }

    /**
     * Each broadcast starts a check-and-upload chain, unless one is already running, in which
     * case the broadcast is skipped.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread; the method only subscribes, and the queries run on the IO
            // scheduler.
            checkAndUploadData();
        }
    }

}
