package com.melnetro.zenvevel.ui.circle.immersion.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player of one video in the immersive moments list. The list holder configures it through
 * GSYVideoOptionBuilder, hides its title and back button, and the list starts it with
 * startPlayLogic when its item is the one in view.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
