// Stand-in for GSYVideoPlayer (not served): the shared manager that knows which player is playing
// (with its play tag and list position), pauses, resumes and releases it, keeps the mute setting
// and leaves a full-window player. There is no decoder: see GSYBaseVideoPlayer.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYBaseVideoPlayer current;
    private String playTag = "";
    private int playPosition = -1;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Called by a player that starts preparing: the one playing before it is released. */
    public void setCurrentPlayer(GSYBaseVideoPlayer player, String tag, int position) {
        if (current != null && current != player) {
            current.onCompletion();
        }
        current = player;
        playTag = tag == null ? "" : tag;
        playPosition = position;
    }

    /** A full-window or small copy of the playing player takes over from it, or hands back. */
    public void switchPlayer(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        if (current == from) {
            current = to;
        }
    }

    /** Called by a player that stops for good (released or finished). */
    public void clearCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current == player) {
            current = null;
            playTag = "";
            playPosition = -1;
        }
    }

    public String getPlayTag() {
        return playTag;
    }

    /** The list position of the playing player, or a negative number when none plays. */
    public int getPlayPosition() {
        return playPosition;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public static void onPause() {
        GSYBaseVideoPlayer player = instance().current;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        onResume(true);
    }

    public static void onResume(boolean seek) {
        GSYBaseVideoPlayer player = instance().current;
        if (player != null) {
            player.onVideoResume(seek);
        }
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = instance().current;
        if (player != null) {
            player.onCompletion();
        }
    }

    /** Leaves the full-window player shown in this context's activity; false when none shows. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                return ((GSYBaseVideoPlayer) child).leaveFullWindow();
            }
        }
        return false;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
