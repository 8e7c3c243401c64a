package com.melnetro.zenvevel.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.ui.circle.option.SaveOptionActivity;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.widget.CoverVideoPlayer;

import melnetro.basecode.utils.ToastUtil;

public class VideoViewActivity extends BaseActivity {
    /**
     * Read from the intent in onCreate and passed on to SaveOptionActivity by the long-press
     * handler.
     */
    private boolean local;

    private CoverVideoPlayer mVideoPlayer;
    private String mVideoUrl;


    public static void start(Context context, String url, boolean local) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("local", local);
        context.startActivity(intent);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);


        mVideoUrl = getIntent().getStringExtra("url");
        // With no URL, the activity shows an error toast and stays open with no player, because
        // onCreate returns before setup.
        if(TextUtils.isEmpty(mVideoUrl)){
            ToastUtil.showShortMessage(R.string.error_data);
            return;
        }

        local = getIntent().getBooleanExtra("local", false);
        if(local && !mVideoUrl.contains("file://")) mVideoUrl = "file://" + mVideoUrl;


        mVideoPlayer = findViewById(R.id.video_player);
        initVideoPlay(this, mVideoPlayer, mVideoUrl);


    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the videos held by the shared manager, so nothing keeps playing after this
        // screen is gone.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses through the shared manager rather than the player view, so playback stops
        // whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }


    /**
     * Mute is set on the GSYVideoManager singleton, so it affects whatever the manager is playing,
     * not only this player.
     */
    private static void setNeedMute(boolean isMute) {
        GSYVideoManager.instance().setNeedMute(isMute);
    }

    private void initVideoPlay(Context context, CoverVideoPlayer videoPlayer, String url) {

        // The source is only registered here, and playback begins with startPlayLogic at the end
        // of this method.
        videoPlayer.setUpLazy(url, true, null, null, "");

        //隐藏标题和返回键
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //防止错位设置
        videoPlayer.setPlayTag(this.TAG);

        // Fullscreen is entered explicitly below, so the fullscreen orientation is not chosen from
        // the video's size.
        videoPlayer.setAutoFullWithSize(false);

        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);

        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Sound is on only while the full-window copy of the player is visible, and the
                // inline view plays muted.
                CoverVideoPlayer fullWindowPlayer = videoPlayer.getFullWindowPlayer();
                if (fullWindowPlayer != null && fullWindowPlayer.isShown()) {
                    setNeedMute(false);
                } else {
                    setNeedMute(true);
                }
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }
            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                // The back handler is installed only when the hosting activity implements
                // SupportRequestBackListener and is not finishing. It leaves fullscreen and
                // returns true to mark the back press as handled.
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                if(activity != null && !activity.isFinishing() && activity instanceof SupportRequestBackListener){
                    ((SupportRequestBackListener)activity).setRequestBackListener(()-> {
                        videoPlayer.onBackFullscreen();
                        return true;
                    });
                }
                // Entering fullscreen unmutes playback and shows the mute button in its unmuted
                // state.
                setNeedMute(false);
                videoPlayer.getFullWindowPlayer().setMuteImg(false);
                videoPlayer.getFullWindowPlayer().setMuteImgVisible(true);
                videoPlayer.getFullWindowPlayer().setOnVideoLongClickListener(new CoverVideoPlayer.OnVideoLongClickListener() {
                    @Override
                    public void onLongClick() {
                        // Here url is the callback's own parameter, which shadows the one passed
                        // to initVideoPlay.
                        SaveOptionActivity.start(VideoViewActivity.this, url, 2, local);
                    }
                });
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving fullscreen clears the back handler, mutes the shared manager and closes
                // the activity. Since playback here starts in fullscreen, the way out of
                // fullscreen also ends this screen.
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                if(activity != null && !activity.isFinishing() && activity instanceof SupportRequestBackListener){
                    ((SupportRequestBackListener)activity).setRequestBackListener(null);
                }
                setNeedMute(true);
                finish();
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }
        });
        // Playback starts first, then the view moves into its full-window player, where the
        // fullscreen callbacks above take over.
        videoPlayer.startPlayLogic();
        videoPlayer.startWindowFullscreen(context, false, true);
    }

}
