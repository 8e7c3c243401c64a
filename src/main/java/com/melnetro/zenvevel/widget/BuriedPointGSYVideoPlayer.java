/*
 * Adds playback statistics to the cover video player. Each time it enters the playing state it
 * starts a timer and, once per preparation cycle, adds a play count; on leaving that state it adds
 * the elapsed milliseconds. Counts and durations go to AppCountInfoManage under Wi-Fi or non-Wi-Fi
 * totals, chosen by NetUtil.isWifi on the application instance.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.utils.NetUtil;

public class BuriedPointGSYVideoPlayer extends CoverVideoPlayer {

    /**
     * Start of the current playing stretch in epoch milliseconds; 0 means no stretch is being
     * timed.
     */
    private long mStartTime;

    /**
     * Set at the first playing state and cleared only on entering the preparing state, so pausing
     * and resuming within one preparation adds time but not a second count.
     */
    private boolean mCounted;

    public BuriedPointGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BuriedPointGSYVideoPlayer(Context context) {
        super(context);
    }

    public BuriedPointGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            // Duration is measured from the last start in state 2. It is filed under the network
            // type at the time playback leaves state 2.
            default:
                // 离开播放状态时记录播放时长
                if (mStartTime != 0) {
                    if (NetUtil.isWifi(MyApp.getInstance())){
                        // The cast to int truncates, which covers stretches up to about 24.8 days
                        // (2,147,483,647 ms); playing at 10,000 ms and pausing at 40,000 ms adds
                        // 30,000.
                        AppCountInfoManage.addCircleVideoPlayWifiDuration((int)(System.currentTimeMillis()-mStartTime));
                    }else{
                        AppCountInfoManage.addCircleVideoPlayNoWifiDuration((int)(System.currentTimeMillis()-mStartTime));
                    }
                    mStartTime = 0;
                }
                if (state == CURRENT_STATE_PREPAREING) {
                    mCounted = false;
                }
                break;
            case CURRENT_STATE_PLAYING:
                // 开始播放时记录开始时间和播放次数
                if (mStartTime == 0) {
                    // A repeated playing state keeps the earlier start time instead of restarting
                    // the clock.
                    mStartTime = System.currentTimeMillis();
                }
                if (!mCounted) {
                    mCounted = true;
                    if (NetUtil.isWifi(MyApp.getInstance())){
                        AppCountInfoManage.addCircleVideoPlayWifiCount();
                    }else{
                        AppCountInfoManage.addCircleVideoPlayNoWifiCount();
                    }
                }
                break;
        }
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }
}
