/*
 * Video page of a feed post. onBind sets up the holder's GSYVideoOptionBuilder with the post's
 * video URL, applies it to the SampleCoverVideo player, and then hides the title and back button.
 * The adapter calls setVideo, onBind and the inherited setMomentInfo in that order on each bind.
 * getPlayer exposes the player to callers.
 */
package com.melnetro.zenvevel.ui.circle.immersion;

import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.ui.circle.immersion.video.SampleCoverVideo;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 普通正常用户view:视频，继承自RecyclerItemBaseHolder
 */

public class RecyclerItemVideoNormalHolder extends RecyclerItemBaseHolder {

    public static final String TAG = "RecyclerView2List";
    protected Context context;

    SampleCoverVideo gsyVideoPlayer;

    /**
     * One builder per holder, set up again on every bind; each setter overwrites the previous
     * post's value before build applies them to the player.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    public RecyclerItemVideoNormalHolder(Context context, View v) {
        super(context, v);
        this.context = context;
        gsyVideoPlayer = v.findViewById(R.id.video_item_player);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

    }


    /**
     * 绑定播放的位置和视频
     */
    public void onBind(final int position, MomentInfo videoModel) {

        // Request headers passed to the player along with the URL.
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");

        // The play tag plus the position identify this item to GSY's list playback. Looping is on,
        // touch gestures and auto rotation are off, and the stream is cached while it plays.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(videoModel.getVideo().getUrl())
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setPlayPosition(position)
                .setLooping(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);

                        // In fullscreen, the title view of the current player shows the first
                        // extra callback argument, cast to String.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(gsyVideoPlayer);


        //隐藏title
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

    }

    public SampleCoverVideo getPlayer() {
        return gsyVideoPlayer;

    }

    public void setVideo() {
        gsyVideoPlayer.setVisibility(View.VISIBLE);

    }


}
