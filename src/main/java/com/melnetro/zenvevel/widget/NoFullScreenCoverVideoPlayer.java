/*
 * Extends the library's standard player so that a cover image stays up until video frames arrive,
 * a mute button flips the shared player manager's mute flag, and starting playback off Wi-Fi can
 * ask the user first. The base class drives the UI through its changeUiTo* callbacks, and the
 * overrides here then hide the bottom controls in each state. They also hide the start button,
 * unless a tap or a seek set byStartedClick. The static sPlayOnWifi choice is shared by every
 * instance, so one confirmation covers later plays in the same process.
 */
package com.melnetro.zenvevel.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.NetUtil;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

/**
 * 不进行全屏播放的视频播放器（带封面加载）
 */

public class NoFullScreenCoverVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Set to true by a tap on the video or by the start of a seek, and cleared when the UI returns
     * to normal. While it is true, the playing and buffering states leave the start button as the
     * base class set it.
     */
    protected boolean byStartedClick;
    ImageView mCoverImage;
    /**
     * Kept so that a fullscreen copy of this player can load the same cover.
     */
    String mCoverOriginUrl;
    int mDefaultRes;

    // 标记是否点击了修改静音状态
    private boolean mClickChangeMuted;
    //静音按钮
    private ImageView mImMute;

    /**
     * 标记 - 用户是否允许在非WIFI下播放，null 表示尚未选择
     */
    public static Boolean sPlayOnWifi;

    public NoFullScreenCoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NoFullScreenCoverVideoPlayer(Context context) {
        super(context);
    }

    public NoFullScreenCoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);

        mImMute = findViewById(R.id.img_mute);

        // GSYVideoManager is a single shared instance, so the flipped mute flag applies to
        // whatever it plays, not only to this view. The click is also recorded so that
        // isClickChangeMuted can report it.
        mImMute.setOnClickListener(v -> {
            mClickChangeMuted = true;
            boolean need = !GSYVideoManager.instance().isNeedMute();
            mImMute.setImageResource(need ? R.mipmap.circle_voice_muted : R.mipmap.circle_voice_mute);
            GSYVideoManager.instance().setNeedMute(need);
        });

        // The cover is made visible only in these three states; in any other state it keeps the
        // visibility it has in the layout.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        // Forces both progress bars to fill left to right even when the layout direction is right
        // to left.
        mProgressBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        mBottomProgressBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cover_video_player;
    }


    /**
     * 加载封面
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        GlideApp.with(getContext().getApplicationContext())
                .load(url)
                .into(mCoverImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base call returns another player with its own cover view, so the stored URL and
        // resource are passed on to it. The cast assumes that player is of this class.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        NoFullScreenCoverVideoPlayer sampleCoverVideo = (NoFullScreenCoverVideoPlayer) gsyBaseVideoPlayer;
        sampleCoverVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        return gsyBaseVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // Only the small-window copy loses its start button: it is hidden there and the field on
        // that copy is set to null.
        NoFullScreenCoverVideoPlayer sampleCoverVideo = (NoFullScreenCoverVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(View.GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    /**
     * 播放时候不显示默认的图片了
     */
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // This is the only place that hides the cover, because setViewShowState below ignores hide
        // requests for it. The cover therefore stays up through preparation until the surface is
        // updated.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any request that would hide the cover layout is dropped, so UI state changes in the base
        // class can never take the cover away.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // When the player is fullscreen, the screen is locked and locking is enabled, a tap only
        // shows the lock button and the controls are not toggled.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        byStartedClick = true;
        super.onClickUiToggle(e);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        byStartedClick = false;
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // Hides the bottom controls after the base class shows them; the state overrides below
        // repeat this step.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!byStartedClick) {
            setViewShowState(mStartButton, INVISIBLE);
        }
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mStartButton, INVISIBLE);
        }
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // After preparation only the thin bottom progress bar is left showing, with the start
        // button and the bottom controls hidden.
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    public void setMuteImg(boolean isMute) {
        if (mImMute != null) {
            mImMute.setImageResource(isMute ? R.mipmap.circle_voice_muted : R.mipmap.circle_voice_mute);
        }
    }

    public void setMuteImgVisible(boolean visible) {
        if (mImMute != null) {
            mImMute.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the current flag and resets it to false, so each mute click is reported only once.
     */
    public boolean isClickChangeMuted() {
        boolean isClick = mClickChangeMuted;
        mClickChangeMuted = false;
        return isClick;
    }

    /**
     * 执行播放逻辑，非 wifi 状态弹窗提示
     */
    public void startPlayWithLogicAndWifiDialog() {
        if (NetUtil.isWifi(MyApp.getInstance())) {
            startPlayLogic();
        } else {
            showWifiDialog();
        }
    }

    /**
     * 重写 showWifiDialog ，需要实现这个方法
     */
    @Override
    protected void showWifiDialog() {
        // With no network at all, playback starts without asking.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }

        // null means no choice has been made yet and opens the dialog, true plays at once, and
        // false does nothing. Confirming sets the flag to true for every instance, while
        // cancelling only dismisses the dialog, so the next play off Wi-Fi asks again.
        if (sPlayOnWifi == null) {
            //弹出dialog
            CommonDialog dialog = new CommonDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.circle_video_wifi_tip))
                    .setPositiveButton(mContext.getString(R.string.circle_video_wifi_confirm), d -> {
                        d.dismiss();
                        startPlayLogic();
                        sPlayOnWifi = true;
                    }).setNegativeButton(mContext.getString(R.string.circle_video_wifi_cancel), Dialog::dismiss).create();

            dialog.show();

        } else if (sPlayOnWifi) {
            startPlayLogic();
        }
    }

    /**
     * 开始播放按钮点击
     */
    @Override
    protected void startButtonLogic() {
        // When the mute button is visible, the base start logic runs; otherwise the start goes
        // through the Wi-Fi check above.
        if (mImMute.getVisibility() == VISIBLE) {
            super.startButtonLogic();
        } else {
            startPlayWithLogicAndWifiDialog();
        }
    }
}
