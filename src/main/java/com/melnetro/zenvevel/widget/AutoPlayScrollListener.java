/*
 * Starts video in the first fully visible player of a RecyclerView once scrolling stops, and
 * pauses visible players while it scrolls. onScrollStateChanged is the only public entry point: it
 * posts a play scan (autoPlayVideo) when the list goes idle, or a pause scan (checkPause)
 * otherwise, each 400 ms later on mHandlerPlay. The posted runnables reach the list through a weak
 * reference and do nothing once it has been collected. Both scans walk the visible adapter
 * positions and look for a CoverVideoPlayer with id gsy_video_circle in each item view.
 */
package com.melnetro.zenvevel.widget;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.NetUtil;

import java.lang.ref.WeakReference;

public class AutoPlayScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Both handlers bind to the Looper of the thread that constructs the listener, so it must be
     * created on a Looper thread such as the main thread; the no-argument Handler constructor
     * throws otherwise.
     */
    private Handler mHandlerPlay = new Handler();
    private Handler mHandlerPause = new Handler();
    private WeakReference<RecyclerView> mWeakReference;
    private Runnable mRunnablePlay;
    private Runnable mRunnablePause;
    /**
     * Scratch fields rewritten by every scan in checkPause and autoPlayVideo; no value carries
     * over from one scan to the next.
     */
    private int lastVisibleItem;
    private int firstVisibleItem;

    public AutoPlayScrollListener(RecyclerView recyclerView) {
        mWeakReference = new WeakReference<>(recyclerView);
    }

    private void startPlay() {
        // Cancelling first means only the latest idle event triggers a scan: idle at 0 ms, a drag,
        // then idle again at 300 ms gives a single autoplay scan at 700 ms.
        cancelStart();
        mRunnablePlay = () -> {
            RecyclerView recyclerView = mWeakReference.get();
            if (recyclerView != null) {
                autoPlayVideo(recyclerView);
            }
        };
        mHandlerPlay.postDelayed(mRunnablePlay, 400);
    }

    private void startPause() {
        // The pause runnable is built once and reused for every post.
        if (mRunnablePause == null) {
            mRunnablePause = () -> {
                RecyclerView recyclerView = mWeakReference.get();
                if (recyclerView != null) {
                    checkPause(recyclerView);
                }
            };
        }
        mHandlerPlay.postDelayed(mRunnablePause, 400);
    }

    private void cancelStart() {
        if (mRunnablePlay != null) {
            mHandlerPlay.removeCallbacks(mRunnablePlay);
        }
    }

    private void cancelPause() {
        if (mRunnablePause != null) {
            mHandlerPause.removeCallbacks(mRunnablePause);
        }
    }

    private void cancelAll() {
        cancelStart();
        cancelPause();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging and settling both count as non-idle, so a fling schedules a pause when it
        // starts and a play scan once it stops.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            startPause();
        } else {
            startPlay();
        }
    }

    private void checkPause(RecyclerView view) {

        int playPosition = GSYVideoManager.instance().getPlayPosition();
        // A negative position means the manager has nothing registered as playing, so no view
        // needs pausing.
        if (playPosition < 0) {
            return;
        }
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        if (layoutManager != null) {
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // On an empty list both bounds are NO_POSITION (-1), so the single pass finds no view
            // and nothing is paused.
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView != null) {
                    CoverVideoPlayer videoPlayer = itemView.findViewById(R.id.gsy_video_circle);
                    if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
                        videoPlayer.onVideoPause();
                    }
                }
            }
        }
    }

    private void autoPlayVideo(RecyclerView view) {

        // Auto-play only runs when NetUtil.isWifi reports true for the view's context; otherwise
        // no player is touched.
        if (!NetUtil.isWifi(view.getContext())) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        if (layoutManager != null) {
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView != null) {
                    CoverVideoPlayer videoPlayer = itemView.findViewById(R.id.gsy_video_circle);
                    if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
                        Rect rect = new Rect();
                        // getLocalVisibleRect fills in the unclipped part of the player in its own
                        // coordinates; for a 600 px tall player with its top 100 px scrolled off,
                        // top is 100, so it is skipped.
                        videoPlayer.getLocalVisibleRect(rect);
                        // 只处理完全可见的第一个播放器
                        if (rect.top == 0 && rect.bottom == videoPlayer.getHeight()) {
                            if (videoPlayer.getCurrentState() == 5) {//暂停状态则继续播放
                                videoPlayer.onVideoResume();
                            } else if (videoPlayer.getCurrentState() != -1
                                    && videoPlayer.getCurrentState() != 1
                                    && videoPlayer.getCurrentState() != 2) {
                                //未在准备或播放中则按真实网络自动播放
                                videoPlayer.startPlayWithLogicAndWifiDialog();
                            }
                            // Stops at the first fully visible player even when its state needs no
                            // action, so players further down are never started.
                            break;
                        }
                    }
                }
            }
        }
    }
}
