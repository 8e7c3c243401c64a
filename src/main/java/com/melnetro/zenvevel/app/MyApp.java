/*
 * Keeps the logged-in session and shared helpers in one process-wide instance that the static
 * getters expose, and starts the third-party SDKs once per process. onCreate sets the instance and
 * locale, then calls init() when consent was given earlier; otherwise init() waits for the login
 * screen. init() sets up the IM client, whose two listeners turn incoming traffic into EventBus
 * events: video-call commands, forced logouts, new messages and reconnections. The session fields
 * are plain values that other code sets and reads; the greenDAO session is opened on first
 * request.
 */
package com.melnetro.zenvevel.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.belnofen.key.login.OneKeyLoginManager;
import com.calsarix.openset.ADManager;
import com.google.gson.Gson;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.ForceOfflineEvent;
import com.melnetro.zenvevel.eventbus.NetReConnectionEvent;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.greendao.gen.DaoMaster;
import com.melnetro.zenvevel.greendao.gen.DaoSession;
import com.melnetro.zenvevel.rong.CustomEmotionMessage;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.rong.VideoCallUtil3;
import com.melnetro.zenvevel.service.BuriedPointService;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.LanguageUtils;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

/**
 * The application: holds the logged-in session (user, talkId, IM token, sign token), the shared
 * Gson and the greenDAO session. The SDKs start in init(), which runs only once the user has
 * accepted the privacy contract (on the first launch the login screen calls it).
 */
public class MyApp extends Application {
    /** The IM service's app key; the IM client checks tokens with the app's server. */
    private static final String IM_APP_KEY = "zenvevel";
    /** Kicked off by a login on another device. */
    public static final int FORCE_OFFLINE_KICKED = 8050;

    /**
     * Null until onCreate runs, so the static getters return null before that and getAppContext
     * throws a NullPointerException.
     */
    private static MyApp sInstance;

    /**
     * One Gson reused by the whole app, including the deep copy in getUserInfoNewInstance.
     */
    private final Gson mGson = new Gson();
    /**
     * Opened lazily by getDaoSession, not in onCreate.
     */
    private DaoSession mDaoSession;
    private UserInfo mUserInfo;
    private String mTalkId;
    private String mToken;
    private String mUserSign;
    private String mImei;
    private int mUserPayStatus;
    /**
     * Defaults to true until a setter changes it.
     */
    private boolean mShowMoments = true;
    /**
     * Wall-clock milliseconds at which onCreate ran.
     */
    private long mStartTime;
    /**
     * Set by the first init() call so later calls skip the SDK setup.
     */
    private boolean mInited;
    /**
     * False until the IM client first reports CONNECTED; it separates the first connection from
     * later reconnections.
     */
    private boolean mImConnectedOnce;

    public static MyApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step so the static getters already work for everything onCreate
        // starts below.
        sInstance = this;
        mStartTime = System.currentTimeMillis();
        ActivityUtils.register(this);
        LanguageUtils.init(this);
        LanguageUtils.setLocal(this);
        // Consent was given on an earlier launch: start the SDKs now. On the first launch the
        // login screen calls init() once the contract is accepted.
        if (!Config.isFirstTimeIntoApp()) {
            init();
        }
    }

    /**
     * Starts what waits for the privacy consent: the IM client with its receive and connection
     * listeners, ads, one-key login, the remote config and the analytics service.
     */
    public synchronized void init() {
        // init() is synchronized and guarded, so a second call returns without starting the SDKs
        // again.
        if (mInited) {
            return;
        }
        mInited = true;
        initIM();
        ADManager.getSharedInstance().init(this, false, false);
        OneKeyLoginManager.getSharedInstance().init(this);
        OneKeyLoginManager.getSharedInstance().setAuth(this, true);
        OneKeyLoginManager.getSharedInstance().JVerificationInterfaceInit();
        ApolloModel.getsInstance().updateConfigs();
        startService(new Intent(this, BuriedPointService.class));
    }

    private void initIM() {
        // The client must be initialised before message types and listeners are registered on it.
        RongIMClient.init(this, IM_APP_KEY);
        // Registering the custom types lets incoming messages arrive as these content classes,
        // which the instanceof checks in the listener below depend on.
        RongIMClient.registerMessageType(RongIMCustomMessage.class);
        RongIMClient.registerMessageType(CustomEmotionMessage.class);
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                // A video-call command is handed to VideoCallUtil3 and not posted as a new
                // message.
                if (message.getContent() instanceof CommandMessage
                        && VideoCallUtil3.isVideoCallCommand(((CommandMessage) message.getContent()).getName())) {
                    VideoCallUtil3.dealVideoCallCommand(message);
                    return true;
                }
                // A force-offline custom message records the kick in Config with the server's
                // text, then tells listeners through a ForceOfflineEvent.
                if (message.getContent() instanceof RongIMCustomMessage
                        && RongIMCustomMessage.FORCE_OFFLINE.equals(((RongIMCustomMessage) message.getContent()).getType())) {
                    String msg = ((RongIMCustomMessage) message.getContent()).getData();
                    Config.setForceOffline(FORCE_OFFLINE_KICKED, msg);
                    EventBus.getDefault().post(new ForceOfflineEvent(FORCE_OFFLINE_KICKED, msg));
                    return true;
                }
                // Any other message is posted with left, the count of messages still to be
                // delivered in this batch.
                EventBus.getDefault().post(new NewMessageEvent(message, left));
                // Every branch returns true.
                return true;
            }
        });
        RongIMClient.setConnectionStatusListener(status -> {
            // A kick reported by the connection itself has no server text, so an empty message is
            // stored and posted.
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                Config.setForceOffline(FORCE_OFFLINE_KICKED, "");
                EventBus.getDefault().post(new ForceOfflineEvent(FORCE_OFFLINE_KICKED, ""));
            } else if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                // Only a later CONNECTED posts an event: connect, drop, connect gives exactly one
                // NetReConnectionEvent.
                if (mImConnectedOnce) {
                    EventBus.getDefault().post(new NetReConnectionEvent());
                }
                mImConnectedOnce = true;
            }
        });
    }

    public Gson getGson() {
        return mGson;
    }

    public synchronized DaoSession getDaoSession() {
        // Synchronized lazy creation, so concurrent callers share one session on the zenvevel.db
        // database.
        if (mDaoSession == null) {
            mDaoSession = DaoMaster.newDevSession(this, "zenvevel.db");
        }
        return mDaoSession;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    /** A copy of the user to edit, so the session's user changes only once an edit is saved. */
    public UserInfo getUserInfoNewInstance() {
        // Deep copy through a JSON round trip, so edits to the copy leave the session's user
        // alone; fields Gson skips, such as transient ones, come back as defaults, and a null user
        // gives null.
        return mUserInfo == null ? null : mGson.fromJson(mGson.toJson(mUserInfo), UserInfo.class);
    }

    /**
     * Returns the same object as getUserInfo.
     */
    public UserInfo getCurrentUser() {
        return mUserInfo;
    }

    public String getTalkId() {
        return mTalkId;
    }

    public void setTalkId(String talkId) {
        mTalkId = talkId;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getUserSign() {
        return mUserSign;
    }

    public void setUserSign(String userSign) {
        mUserSign = userSign;
    }

    public String getImei() {
        return mImei;
    }

    public void setImei(String imei) {
        mImei = imei;
    }

    public int getUserPayStatus() {
        return mUserPayStatus;
    }

    public void setUserPayStatus(int userPayStatus) {
        mUserPayStatus = userPayStatus;
    }

    public boolean isShowMoments() {
        return mShowMoments;
    }

    public void setShowMoments(boolean showMoments) {
        mShowMoments = showMoments;
    }

    public long getStartTime() {
        return mStartTime;
    }

    /**
     * Instance form of getStatusBarBgHeight.
     */
    public int getsStatusBarHeight() {
        return getStatusBarBgHeight();
    }

    public static int getStatusBarBgHeight() {
        Resources resources = sInstance.getResources();
        // Looks up the platform's status_bar_height dimension; when it is not found the id is 0
        // and the height returned is 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
