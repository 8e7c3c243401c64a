// Stand-in for GSYVideoPlayer (not served): the player's state machine, its callbacks and its
// full-window and small-window copies. Decoding and rendering are a device's work and are not
// rebuilt: preparing "succeeds" on the next main-loop turn (onPrepared), and the end of a video
// comes when onAutoCompletion is called, as the media player would call it. A frame on the surface
// (onSurfaceUpdated) is reported when playback starts, and to a copy, or back to its player, that
// takes over a playing or paused video: the renderer then draws on that player's surface.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected Context mContext;
    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mIsTouchWiget = true;
    protected boolean mLooping;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize;
    protected boolean mReleaseWhenLossAudio = true;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;
    protected String mOriginUrl = "";
    protected String mTitle = "";
    protected Map<String, String> mMapHeadData;
    protected VideoAllCallBack mVideoAllCallBack;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;

    private GSYBaseVideoPlayer mFullPlayer;
    private GSYBaseVideoPlayer mOriginPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract TextView getTitleTextView();

    /** Sets mCurrentState and shows the controls that go with it. */
    protected abstract void setStateAndUi(int state);

    // ---- setup ----

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // cacheWithPlay and cachePath are ignored in this stub, so nothing is cached;
        // GSYVideoPlayer uses them to cache the video while it plays.
        mOriginUrl = url;
        mMapHeadData = mapHeadData;
        mTitle = title;
        if (mCurrentState == -1) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    // ---- playback ----

    public void startPlayLogic() {
        prepareVideo();
    }

    public void prepareVideo() {
        GSYVideoManager.instance().setCurrentPlayer(this, mPlayTag, mPlayPosition);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        fire(VideoAllCallBack::onStartPrepared);
        MAIN.post(() -> getCurrentPlayer().onPrepared());
    }

    /** The media is ready: playback starts. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        startAfterPrepared();
        // The renderer's first frame is on the surface.
        onSurfaceUpdated(null);
        fire(VideoAllCallBack::onPrepared);
    }

    public void startAfterPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** The media reached its end; a looping player goes on playing. */
    public void onAutoCompletion() {
        if (mLooping) {
            return;
        }
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        GSYVideoManager.instance().clearCurrentPlayer(this);
        fire(VideoAllCallBack::onAutoComplete);
    }

    /** Playback was released (another player started, or releaseAllVideos). */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        GSYVideoManager.instance().clearCurrentPlayer(this);
        fire(VideoAllCallBack::onComplete);
    }

    public void onVideoPause() {
        // Only the state and controls change in this stub; GSYVideoPlayer also pauses its media
        // player through the video manager and keeps the position to resume from.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        // seek is ignored in this stub and only the state changes; in GSYVideoPlayer a true seek
        // makes the media player go back to the saved position before playback goes on.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Called by the renderer when a new frame is on the surface. */
    public void onSurfaceUpdated(Surface surface) {
    }

    protected void clickStartIcon() {
        if (mOriginUrl == null || mOriginUrl.isEmpty()) {
            fire(VideoAllCallBack::onClickStartError);
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            fire(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickStopFullscreen : VideoAllCallBack::onClickStop);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            fire(mIfCurrentIsFullscreen ? VideoAllCallBack::onClickResumeFullscreen : VideoAllCallBack::onClickResume);
            onVideoResume();
        }
    }

    protected void startButtonLogic() {
        fire(VideoAllCallBack::onClickStartIcon);
        prepareVideo();
    }

    // ---- full window and small window ----

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored in this stub; GSYVideoPlayer hides the action bar
        // and the status bar for the full window when they are true.
        GSYBaseVideoPlayer full = addCopy(context, true, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (full == null) {
            return null;
        }
        mFullPlayer = full;
        fire(VideoAllCallBack::onEnterFullscreen, full);
        return full;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer small = addCopy(getContext(), false,
                new FrameLayout.LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM));
        if (small != null) {
            fire(VideoAllCallBack::onEnterSmallWidget, small);
        }
        return small;
    }

    /** The player shown full-window for this one, or null. */
    public GSYBaseVideoPlayer getFullWindowPlayer() {
        return mFullPlayer;
    }

    /** The player on screen: the full-window one while it shows, else this one. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public void onBackFullscreen() {
        if (mFullPlayer != null) {
            mFullPlayer.leaveFullWindow();
        } else if (mOriginPlayer != null) {
            leaveFullWindow();
        }
    }

    /** Removes this full-window copy; its player takes back the state and a playing or paused video's frame. */
    public boolean leaveFullWindow() {
        GSYBaseVideoPlayer origin = mOriginPlayer;
        if (origin == null) {
            return false;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        origin.mFullPlayer = null;
        mOriginPlayer = null;
        origin.setStateAndUi(mCurrentState);
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            origin.onSurfaceUpdated(null);
        }
        GSYVideoManager.instance().switchPlayer(this, origin);
        origin.fire(VideoAllCallBack::onQuitFullscreen, origin);
        return true;
    }

    private GSYBaseVideoPlayer addCopy(Context context, boolean fullscreen, FrameLayout.LayoutParams params) {
        Activity activity = GSYVideoManager.findActivity(context);
        if (activity == null) {
            activity = GSYVideoManager.findActivity(getContext());
        }
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, fullscreen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        copy.mOriginPlayer = this;
        copy.mOriginUrl = mOriginUrl;
        copy.mTitle = mTitle;
        copy.mMapHeadData = mMapHeadData;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mPlayTag = mPlayTag;
        copy.mPlayPosition = mPlayPosition;
        copy.mIsTouchWiget = mIsTouchWiget;
        copy.mLooping = mLooping;
        copy.mNeedLockFull = mNeedLockFull;
        copy.mEnlargeImageRes = mEnlargeImageRes;
        copy.mShrinkImageRes = mShrinkImageRes;
        content.addView(copy, params);
        copy.setStateAndUi(mCurrentState < 0 ? CURRENT_STATE_NORMAL : mCurrentState);
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            copy.onSurfaceUpdated(null);
        }
        GSYVideoManager.instance().switchPlayer(this, copy);
        return copy;
    }

    // ---- callbacks ----

    /** One VideoAllCallBack method, e.g. VideoAllCallBack::onPrepared. */
    protected interface Event {
        void send(VideoAllCallBack callBack, String url, Object[] objects);
    }

    protected void fire(Event event) {
        fire(event, this);
    }

    private void fire(Event event, GSYBaseVideoPlayer player) {
        if (mVideoAllCallBack != null) {
            event.send(mVideoAllCallBack, mOriginUrl, new Object[]{mTitle, player});
        }
    }
}
