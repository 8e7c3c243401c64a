/*
 * Lets the user adjust and save camera beauty effects on a local preview. onCreate exits at once
 * when BeautyAccess disallows it; otherwise it registers for access-change events, wires the
 * beauty panel buttons and asks for video-chat permissions. Only after a grant does it find the
 * preview container and create the RTC engine, which starts a local preview. initializeBeauty then
 * waits for the beauty materials, initializes the beauty SDK against that engine and reapplies any
 * effect state saved through BeautyEffectPrefs. onDestroy cancels pending material work and
 * releases the SDK before destroying the engine.
 */
package com.melnetro.zenvevel.ui.chat.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import cn.jalvilia.beauty.core.JalviliaBeautyManager;
import cn.jalvilia.beauty.ui.JalviliaBeautyView;

import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dialog.MeiYanSettingDialog;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.BeautyAccess;
import com.melnetro.zenvevel.utils.BeautyEffectPrefs;
import com.melnetro.zenvevel.utils.BeautyMaterials;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.ToolbarView;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.IVideoEffectObject;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.reactivex.disposables.SerialDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class MeiYanSettingActivity extends BaseActivity implements MeiYanSettingDialog.OnSeekBarChangeListener {

    private static final String TAG = "MeiYanSettingActivity";

    private RtcEngine mRtcEngine;
    private JalviliaBeautyView beautyControlView;
    private FrameLayout mRemoteViewContainer;

    /**
     * Uid of the tracked remote user; -1 means none yet, so only a video state change seen while
     * it is still -1 sets it.
     */
    private int mRemoteUid = -1;

    /**
     * Callback work that touches the activity's fields or views is posted with runOnUiThread.
     */
    private final IRtcEngineEventHandler engineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Masking with 0xFFFFFFFFL widens the signed int uid to its unsigned value for the
            // log, so a uid of -1 prints as 4294967295.
            Log.i(TAG, "onJoinChannelSuccess " + channel + " " + (uid & 0xFFFFFFFFL));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Log.i(TAG, "onUserJoined " + (uid & 0xFFFFFFFFL));
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            Log.i(TAG, "onRemoteVideoStateChanged " + (uid & 0xFFFFFFFFL) + " " + state + " " + reason);
            // The sentinel is checked on the callback thread, but the uid is only stored once the
            // posted task runs on the UI thread.
            if (mRemoteUid == -1) {
                runOnUiThread(() -> {
                    mRemoteUid = uid;
                    setRemoteVideoView();
                });
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };

    /**
     * Holds the current beauty material request; setting a new value disposes the previous one,
     * and disposing it in onDestroy drops any result still pending.
     */
    private final SerialDisposable beautyMaterialSubscription = new SerialDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before EventBus registration, so an early finish leaves nothing registered; that
        // is why onDestroy checks isRegistered before unregistering.
        if (!BeautyAccess.allowed()) {
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_mei_yan_setting);
        ((ToolbarView) findViewById(R.id.toolbar)).init(this, R.string.meiyan_setting);
        initBeautyView();
        PermissionUtils.videoChat(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean granted) {
                // The permission result can arrive after the activity has finished or access was
                // withdrawn, so both are rechecked before any engine is created. initUI must come
                // before initRoom because joinChannel adds its surface to the container that
                // initUI looks up.
                if (!granted || isFinishing() || isDestroyed() || !BeautyAccess.allowed()) {
                    finish();
                    return;
                }
                initUI();
                initRoom();
            }
        });
    }

    private void setRemoteVideoView() {

    }

    public void initBeautyView() {
        beautyControlView = findViewById(R.id.beautyControlView);
        findViewById(R.id.tvBeauty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beautyControlView.setVisibility(beautyControlView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        findViewById(R.id.tvSaveBeauty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves all three effect nodes in the panel, then writes the manager's captured
                // state to preferences so that initializeBeauty can restore it on a later visit.
                beautyControlView.saveBeauty(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.BEAUTY);
                beautyControlView.saveBeauty(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STYLE_MAKEUP);
                beautyControlView.saveBeauty(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.FILTER);
                BeautyEffectPrefs.save(
                    MeiYanSettingActivity.this,
                    JalviliaBeautyManager.INSTANCE.captureCurrentEffectState());
                ToastUtil.showShortMessage(getString(R.string.beauty_setting_saved_info));
            }
        });

        findViewById(R.id.tvResetBeauty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the same three nodes, removes the stored state so it is not restored next
                // time, and refreshes the panel's page list.
                beautyControlView.resetBeauty(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.BEAUTY);
                beautyControlView.resetBeauty(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STYLE_MAKEUP);
                beautyControlView.resetBeauty(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.FILTER);
                BeautyEffectPrefs.clear(MeiYanSettingActivity.this);
                beautyControlView.refreshPageList();
                ToastUtil.showShortMessage(getString(R.string.beauty_setting_reseted_info));
            }
        });
    }

    public static void start(Context context) {
        // Without beauty access the call returns without starting anything and without telling the
        // caller.
        if (!BeautyAccess.allowed()) {
            return;
        }
        Intent intent = new Intent(context, MeiYanSettingActivity.class);
        context.startActivity(intent);
    }

    private void initUI() {
        initRemoteViewLayout();
    }

    BeautyOptions beautyOptions;

    private void initRemoteViewLayout() {
        mRemoteViewContainer = findViewById(R.id.remote_video_view);
    }

    private void initRoom() {
        joinChannel();
    }

    private void joinChannel() {
        // Any failure during engine creation or preview setup is rethrown as an unchecked
        // RuntimeException rather than handled here.
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = getString(R.string.agora_app_id);
            config.mEventHandler = engineEventHandler;
            mRtcEngine = RtcEngine.create(config);

            mRtcEngine.enableVideo();

            ChannelMediaOptions option = new ChannelMediaOptions();
            option.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
            option.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;

            // mRemoteViewContainer must already be set by initRemoteViewLayout, because the
            // preview surface is added to it.
            SurfaceView surface = new SurfaceView(getBaseContext());
            mRemoteViewContainer.addView(surface);

            // Local preview only; no channel is joined here
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface, Constants.RENDER_MODE_HIDDEN, 0));
            mRtcEngine.startPreview();

            initializeBeauty();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void initializeBeauty() {
        // Drops any earlier material request before the early return, so a stale request cannot
        // complete later.
        beautyMaterialSubscription.set(null);
        // The engine is captured so that the callback can tell whether mRtcEngine was replaced or
        // cleared while the materials were being prepared.
        final RtcEngine engine = mRtcEngine;
        if (engine == null || isFinishing() || isDestroyed()) {
            return;
        }

        beautyMaterialSubscription.set(
                BeautyMaterials.ready(this)
                        .subscribe(
                                assetsPrivatePath -> {
                                    // Ignore results arriving after the activity or engine has gone away
                                    if (isFinishing() || isDestroyed() || mRtcEngine != engine) {
                                        return;
                                    }
                                    Log.d(TAG, "Initializing beauty manager with material path: " + assetsPrivatePath);
                                    // Only when SDK initialization succeeds is the effect enabled
                                    // and the saved state restored; the panel's page list is
                                    // refreshed after the restore.
                                    if (JalviliaBeautyManager.INSTANCE.initBeautySDK(assetsPrivatePath, mRtcEngine)) {
                                        JalviliaBeautyManager.INSTANCE.enable(true);
                                        JalviliaBeautyManager.SavedEffectState savedEffectState =
                                                BeautyEffectPrefs.load(this);
                                        if (savedEffectState != null) {
                                            JalviliaBeautyManager.INSTANCE.restoreSavedEffectState(savedEffectState);
                                        }
                                        beautyControlView.refreshPageList();
                                        Log.e(TAG, "Beauty manager initialized successfully");
                                    } else {
                                        Log.e(TAG, "Failed to initialize beauty manager");
                                    }
                                },
                                throwable -> Log.e(TAG, "Beauty material preparation or initialization failed", throwable)));
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a late material result from initializing the SDK during teardown.
        beautyMaterialSubscription.dispose();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        // Teardown order: the preview stops and the channel is left, and the beauty SDK is
        // released while the engine still exists. The handler is then removed so no more callbacks
        // reach this activity, and only after that is the engine destroyed and the field cleared.
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            JalviliaBeautyManager.INSTANCE.unInitBeautySDK();
            mRtcEngine.removeHandler(engineEventHandler);
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Stops frame observation, preview and video before the default back handling; onDestroy
        // still runs the full engine teardown afterwards.
        if (mRtcEngine != null) {
            mRtcEngine.registerVideoFrameObserver(null);
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            mRtcEngine.disableVideo();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Access is checked again on every resume, since it can change while the screen is in the
        // background; engine audio is resumed here and paused in onPause.
        if (!BeautyAccess.allowed()) {
            finish();
            return;
        }
        if (mRtcEngine != null) mRtcEngine.resumeAudio();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRtcEngine != null) mRtcEngine.pauseAudio();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyAccessChanged(BeautyAccess.Changed event) {
        if (!BeautyAccess.allowed()) {
            finish();
        }
    }

    private void release() {
        // Posts to the UI thread a stop of the frame observer, preview, channel and video, then
        // finishes the activity whether or not an engine exists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRtcEngine != null) {
                    mRtcEngine.registerVideoFrameObserver(null);
                    mRtcEngine.stopPreview();
                    mRtcEngine.leaveChannel();
                    mRtcEngine.disableVideo();

                    finish();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public void onProgressChanged(String key, int progress) {
        switch (key) {
            case "LIGHTENING":
                beautyOptions.lighteningLevel = progress / 100f;
                break;
            case "SMOOTHNESS":
                beautyOptions.smoothnessLevel = progress / 100f;
                break;
            case "REDNESS":
                beautyOptions.rednessLevel = progress / 100f;
                break;
            case "SHARPNESS":
                beautyOptions.sharpnessLevel = progress / 100f;
                break;
        }
        mRtcEngine.setBeautyEffectOptions(true, beautyOptions);
        // The raw progress is stored under the key itself; an empty key is not stored.
        if (!TextUtils.isEmpty(key)) {
            SpUtils.putInt(MyApp.getInstance(), key, progress);
        }
    }

}
