/*
 * Plays a video behind a fixed cover image on top of the GSY standard player, keeping its controls
 * mostly hidden outside fullscreen. When the mute icon is hidden, pressing start opens a separate
 * fullscreen player and prepares the video there, and startWindowFullscreen hands that copy the
 * saved cover URL. When NetUtil reports no Wi-Fi, showWifiDialog asks before playing and stores
 * the answer in the static sPlayOnWifi, which all instances share. The byStartedClick flag, set by
 * a tap or a seek and cleared in changeUiToNormal, decides whether the playing and buffering
 * states hide the controls. Every visibility change passes through setViewShowState, which never
 * hides the thumbnail and keeps the bottom bar gone unless fullscreen.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.NetUtil;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

/**
 * @Description: 固定封面视频播放器
 */
public class CoverVideoPlayer extends StandardGSYVideoPlayer {

    //非WiFi下是否允许播放，null表示尚未询问
    public static Boolean sPlayOnWifi;

    /**
     * Found in init after the layout is inflated; loadCoverImage loads into it, so that method
     * must not run before init.
     */
    ImageView mCoverImage;
    /**
     * Kept so startWindowFullscreen can give the same cover to the fullscreen copy, which is a
     * separate player instance.
     */
    String mCoverOriginUrl;
    int mDefaultRes;
    //是否开始播放通过点击事件
    protected boolean byStartedClick;

    public CoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CoverVideoPlayer(Context context) {
        super(context);
    }

    private ImageView mImMute;
    /**
     * Read and flipped by isClickChangeMuted; starts false.
     */
    private boolean mClickChangeMuted;

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnClickStartIconListener mOnClickStartIconListener;

    @Override
    protected void init(Context context) {
        //设置全屏按键图片
        setEnlargeImageRes(R.mipmap.video_to_big);
        setEnlargeImageRes(R.mipmap.video_to_small);

        // The base init inflates the layout from getLayoutId, so every findViewById below must
        // follow this call.
        super.init(context);

        mCoverImage = findViewById(R.id.thumbImage);
        mImMute = findViewById(R.id.img_mute);

        View view = findViewById(R.id.layout_top);
        // The cast requires layout_top to sit in a RelativeLayout; its top margin is set to the
        // status bar height so the top bar starts below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = MyApp.getInstance().getsStatusBarHeight();
        view.setLayoutParams(layoutParams);
        view.requestLayout();

        mImMute.setVisibility(GONE);
        // The thumbnail is shown while the state is unset (-1), normal or error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Both bars are forced left-to-right, so progress grows from the left even under a
        // right-to-left locale.
        mProgressBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        mBottomProgressBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Top and bottom controls start hidden; outside fullscreen setViewShowState would turn the
        // bottom one into GONE anyway.
        setViewShowState(mTopContainer, View.GONE);
        setViewShowState(mBottomContainer, View.GONE);

        //替换手势监听：双击、单击、长按
        post(new Runnable() {
            @Override
            public void run() {
                // Posted, so it runs after init returns and replaces the detector the base player
                // built with one whose double tap, single tap and long press behave as below.
                gestureDetector = new GestureDetector(getContext().
                        getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        touchDoubleUp(e);
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // A single tap toggles the controls only when no position, volume or
                        // brightness drag is under way.
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            onClickUiToggle(e);
                        }
                        return super.onSingleTapConfirmed(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        // Long presses go to the listener from setOnVideoLongClickListener; while
                        // it is null, nothing is called.
                        if (mOnVideoLongClickListener != null) {
                            mOnVideoLongClickListener.onLongClick();
                        }
                        super.onLongPress(e);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cover_video_player;
    }


    /**
     * 加载封面
     */
    public void loadCoverImage(String url, int res) {
        // Both values are saved before loading so startWindowFullscreen can pass them on to the
        // fullscreen copy.
        mCoverOriginUrl = url;
        mDefaultRes = res;

        // The application context ties the request to the app rather than to the hosting screen.
        GlideApp.with(getContext().getApplicationContext())
                .load(url)
                .into(mCoverImage);

        mCoverImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnVideoLongClickListener != null) {
                    mOnVideoLongClickListener.onLongClick();
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        LogUtils.d("CoverVideoPlayer", "屏幕 startWindowFullscreen:" + mIfCurrentIsFullscreen);
        // The base returns a separate fullscreen player; the cast below requires it to be a
        // CoverVideoPlayer, and the copy needs the cover reloaded because it has none of its own.
        GSYBaseVideoPlayer sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar);

        ((CoverVideoPlayer) sampleCoverVideo).loadCoverImage(mCoverOriginUrl, mDefaultRes);

        return sampleCoverVideo;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        LogUtils.d("CoverVideoPlayer", "屏幕 showSmallVideo:" + mIfCurrentIsFullscreen);
        // The small-window copy gets its start button hidden.
        CoverVideoPlayer sampleCoverVideo = (CoverVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Once a surface is updated, video frames take over, so the thumbnail is hidden with
        // setVisibility directly; setViewShowState would ignore a hide request for it.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }


    @Override
    protected void setViewShowState(View view, int visibility) {
        LogUtils.d("CoverVideoPlayer", "setViewShowState:" + (view == null ? null : view.getClass().getSimpleName()) + ":" + mIfCurrentIsFullscreen);
        // For the thumbnail only VISIBLE passes; for example, a request for INVISIBLE or GONE
        // returns here with nothing changed.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        // The fullscreen button icon is reset on every call to match the current mode.
        if (mIfCurrentIsFullscreen) {
            if (mFullscreenButton != null) {
                mFullscreenButton.setImageResource(R.mipmap.video_to_small);
            }
        } else {
            if (mFullscreenButton != null) {
                mFullscreenButton.setImageResource(R.mipmap.video_to_big);
            }
        }

        // Outside fullscreen the bottom bar always ends up GONE, even when VISIBLE or INVISIBLE is
        // requested.
        if (view == mBottomContainer) {
            if (mIfCurrentIsFullscreen) {
                super.setViewShowState(view, visibility);
            } else {
                super.setViewShowState(view, View.GONE);
            }
        } else {
            super.setViewShowState(view, visibility);
        }


    }

    /**
     * 单击视频区域时回调该方法
     *
     * @param e TouchEvent
     */
    @Override
    protected void onClickUiToggle(MotionEvent e) {
        LogUtils.d("CoverVideoPlayer", "onClickUiToggle:" + mIfCurrentIsFullscreen);
        // With a locked fullscreen, a tap only reveals the lock button and leaves byStartedClick
        // unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Marks playback as user-driven, so the playing and buffering states stop hiding the
        // controls this tap reveals.
        byStartedClick = true;
        super.onClickUiToggle(e);

    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        LogUtils.d("CoverVideoPlayer", "屏幕 changeUiToNormal:" + mIfCurrentIsFullscreen);
        // Clearing the flag lets the next playing and buffering states hide the controls again.
        byStartedClick = false;

    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // Outside fullscreen setViewShowState turns this INVISIBLE into GONE.
        setViewShowState(mBottomContainer, View.INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);

    }


    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();

        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Controls are hidden only while byStartedClick is false.
        if (!byStartedClick) {
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
        }
    }


    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();

        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
        }

    }


    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // On pause, the top and bottom bars are shown only in fullscreen; inline both are removed
        // from layout.
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mTopContainer, VISIBLE);
        } else {
            setViewShowState(mBottomContainer, GONE);
            setViewShowState(mTopContainer, GONE);
        }


    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);

        // The thin bottom progress bar stays visible while the full controls are hidden.
        setViewShowState(mBottomProgressBar, VISIBLE);


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Seeking counts as user interaction, so later playing and buffering states keep the
        // controls shown.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    public void setMuteImg(boolean mute) {
        if (mImMute != null) {
            mImMute.setImageResource(mute ? R.mipmap.circle_voice_muted : R.mipmap.circle_voice_mute);
        }
    }

    public boolean isClickChangeMuted() {
        boolean clickChangeMuted = mClickChangeMuted;
        // Returns the old value and flips it, so successive calls give false, true, false and so
        // on.
        mClickChangeMuted = !mClickChangeMuted;
        return clickChangeMuted;
    }

    public void startPlayWithLogicAndWifiDialog() {
        // On Wi-Fi, playback starts at once; otherwise showWifiDialog decides.
        if (NetUtil.isWifi(MyApp.getInstance())) {
            startPlayLogic();
        } else {
            showWifiDialog();
        }
    }

    @Override
    protected void showWifiDialog() {
        // With no network available, it skips the dialog and starts playing fullscreen with sound.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            startWindowFullscreen(getContext(), false, true);
            GSYVideoManager.instance().setNeedMute(false);
            return;
        }
        // Because sPlayOnWifi is static, one answer covers every player; cancelling leaves it
        // null, so the dialog appears again on the next attempt, and a false value starts nothing.
        if (sPlayOnWifi == null) {
            new CommonDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.circle_video_wifi_tip))
                    .setPositiveButton(mContext.getString(R.string.circle_video_wifi_confirm), (dialog) -> {
                        dialog.dismiss();
                        startPlayLogic();
                        startWindowFullscreen(getContext(), false, true);
                        GSYVideoManager.instance().setNeedMute(false);

                        // Stored only after confirming, so later calls on any instance play
                        // without asking.
                        sPlayOnWifi = true;
                    })
                    .setNegativeButton(mContext.getString(R.string.circle_video_wifi_cancel), (dialog) -> {//取消
                        dialog.dismiss();
                    }).create().show();
        } else if (sPlayOnWifi) {
            startPlayLogic();
            startWindowFullscreen(getContext(), false, true);
            GSYVideoManager.instance().setNeedMute(false);

        }
    }

    @Override
    public CoverVideoPlayer getFullWindowPlayer() {
        // Narrows the base return type; the cast requires the fullscreen player to be a
        // CoverVideoPlayer.
        return (CoverVideoPlayer) super.getFullWindowPlayer();
    }

    @Override
    protected void startButtonLogic() {
        LogUtils.d("CoverVideoPlayer", "startButtonLogic:" + mIfCurrentIsFullscreen);
        // init sets the mute icon GONE, so unless it has been made visible since, the start button
        // takes the fullscreen path below.
        if (mImMute.getVisibility() == VISIBLE) {
            super.startButtonLogic();
        } else {
            if (NetUtil.isWifi(MyApp.getInstance())) {
                GSYVideoManager.instance().setNeedMute(false);
                // Fullscreen must exist first, because getFullWindowPlayer returns the player it
                // created and prepareVideo is then called on that copy, not on this inline view.
                startWindowFullscreen(mContext, false, true);
                CoverVideoPlayer currentPlayer = getFullWindowPlayer();
                currentPlayer.prepareVideo();

            } else {
                showWifiDialog();
            }
        }
    }

    @Override
    protected void clickStartIcon() {
        // The listener is told of the click before the base player acts on it.
        if (mOnClickStartIconListener != null) {
            mOnClickStartIconListener.onClickStartIcon();
        }
        super.clickStartIcon();
    }

    public void setOnClickStartIconListener(OnClickStartIconListener onClickStartIconListener) {
        mOnClickStartIconListener = onClickStartIconListener;
    }

    public void setMuteImgVisible(boolean visible) {
    }

    public interface OnClickStartIconListener {
        void onClickStartIcon();
    }

    private OnVideoLongClickListener mOnVideoLongClickListener;

    public void setOnVideoLongClickListener(OnVideoLongClickListener onVideoLongClickListener) {
        mOnVideoLongClickListener = onVideoLongClickListener;
    }


    public interface OnVideoLongClickListener {
        void onLongClick();
    }
}
