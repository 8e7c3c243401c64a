/*
 * Binds each video of a circle post to an embedded GSY player in a list row, sized to the video's
 * aspect ratio and muted while playing inline. convert configures the player and installs a
 * callback that drives the global mute of GSYVideoManager: muted on prepare unless the fullscreen
 * player is showing, unmuted on entering fullscreen and muted again on leaving it. Because the
 * title and back button are hidden, a tap on blank space opens fullscreen. While fullscreen lasts,
 * a host activity that implements SupportRequestBackListener routes the back key to leaving
 * fullscreen.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.zenvevel.widget.CoverVideoPlayer;

import java.util.List;

public class CircleVideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    /**
     * Play tag set on every row's player, stored together with that row's layout position.
     */
    public static final String TAG = "CircleVideoAdapter";

    /**
     * Acts on the GSYVideoManager singleton, so it mutes or unmutes whichever player is current,
     * not a single row.
     */
    public static void setNeedMute(boolean needMute) {
        GSYVideoManager.instance().setNeedMute(needMute);
    }

    public CircleVideoAdapter(List<VideoInfo> data) {
        super(R.layout.item_circle_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        BuriedPointGSYVideoPlayer videoPlayer = helper.getView(R.id.gsy_video_circle);
        // Applies width:height as the constraint ratio, e.g. 720x1280 gives "720:1280"; unless
        // both sides are positive this code leaves the ratio untouched.
        if (item.getHeight() > 0 && item.getWidth() > 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
            lp.dimensionRatio = item.getWidth() + ":" + item.getHeight();
            videoPlayer.setLayoutParams(lp);
        }
        videoPlayer.loadCoverImage(item.getThumbnail(), R.mipmap.ic_launcher_ad);
        // The true flag requests caching while playing; no cache path, headers or title are
        // passed.
        videoPlayer.setUpLazy(item.getUrl(), true, null, null, "");
        //隐藏标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);

        int position = helper.getLayoutPosition();
        videoPlayer.setPlayTag(TAG);
        videoPlayer.setPlayPosition(position);
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setAutoFullWithSize(false);
        // With this false, losing audio focus does not release the player.
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);

        // A new callback is built on every bind and captures this row's player.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Sound is on only when preparation finishes with the fullscreen player visible;
                // any inline start is muted.
                CoverVideoPlayer player = videoPlayer.getFullWindowPlayer();
                if (player != null && player.isShown()) {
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
                //监听返回键
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                // Finishing activities and those without the interface are skipped; the listener
                // returns true so the back press is reported as handled after leaving fullscreen.
                if (activity != null && !activity.isFinishing() && activity instanceof SupportRequestBackListener) {
                    ((SupportRequestBackListener) activity).setRequestBackListener(() -> {
                        videoPlayer.onBackFullscreen();
                        return true;
                    });
                }
                setNeedMute(false);
                // The fullscreen player's mute button is shown in the unmuted state to match the
                // manager.
                videoPlayer.getFullWindowPlayer().setMuteImg(false);
                videoPlayer.getFullWindowPlayer().setMuteImgVisible(true);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                // Clears the listener set on entering fullscreen, so later back presses no longer
                // call onBackFullscreen.
                if (activity != null && !activity.isFinishing() && activity instanceof SupportRequestBackListener) {
                    ((SupportRequestBackListener) activity).setRequestBackListener(null);
                }
                // Leaving fullscreen mutes again, so the inline player returns to silent playback.
                setNeedMute(true);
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
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                //返回键隐藏时，单击空白处进入全屏
                if (videoPlayer.getBackButton().getVisibility() == View.GONE)
                    videoPlayer.startWindowFullscreen(mContext, false, true);
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }
        });
    }
}
