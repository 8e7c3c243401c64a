/*
 * Decides per call whether a splash, banner or feed ad may be shown, using switches and counters
 * loaded from SPUtil in the constructor and the frequency config passed to setFreQuencyInfo. Every
 * check first rejects users whose getVip() is negative and any switch other than 2. Splash and
 * banner then apply a fixed-length window: once it has lapsed, a new one starts at the current
 * time with the count at 1; inside it, the count must still be within the configured times. For
 * feed, getfeedAd covers the gates and getCircleFeedAd covers the window. Counters, start times
 * and switches are written back through SPUtil so they survive a restart, while the config is kept
 * only in memory.
 */
package com.melnetro.zenvevel.utils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.FreQuencyInfo;
import com.melnetro.zenvevel.data.UserInfo;

/**
 * 广告控制管理类
 */

public class AdManager {

    public int splashAdCount;//开屏广告显示的次数
    /**
     * Start of the current splash window in epoch milliseconds. The default of 0 puts the computed
     * end far in the past, so the first check opens a fresh window.
     */
    public long splashStartTime;//最开始显示广告时间
    /**
     * Recomputed from splashStartTime plus the interval on every check. The constructor does not
     * reload it.
     */
    public long splashEndTime;//本轮显示结束时间
    /**
     * Time of the most recent splash show, used for the innerInterval spacing inside a window.
     */
    public long splashLastTime;//开屏广告上次显示时间

    public int bannerAdCount;//banner广告显示的次数
    public long bannerStartTime;//最开始显示广告时间
    public long bannerEndTime;//本轮显示结束时间

    public int feedAdCount;//feed广告显示的次数
    public long feedStartTime;//最开始显示广告时间
    public int feedAdSwitch;//feed广告开关，2 为开
    public long feedEndTime;//本轮显示结束时间

    /**
     * Frequency config held only in memory. Until it is set, getSplashAd, getBannerAd and
     * getfeedAd all return false.
     */
    public FreQuencyInfo info;

    public void setFreQuencyInfo(FreQuencyInfo fre) {
        this.info = fre;
    }

    public int bannerAdSwitch;//banner广告开关
    public int splashAdSwitch;//开屏广告开关
    private static AdManager manager;

    /**
     * Lazily creates the shared instance with double-checked locking, so the SPUtil reads in the
     * constructor run once when callers use this accessor.
     */
    public static AdManager getInstance() {
        if (manager == null) {
            synchronized (AdManager.class) {
                if (manager == null) {
                    manager = new AdManager();
                }
            }
        }
        return manager;
    }

    public AdManager() {
        // Defaults of 0 mean a fresh install starts with every switch off and no counts.
        splashAdCount = (int) SPUtil.get(MyApp.getInstance(), "splashAdCount", 0);
        splashStartTime = (long) SPUtil.get(MyApp.getInstance(), "splashStartTime", 0l);
        splashLastTime = (long) SPUtil.get(MyApp.getInstance(), "splashLastTime", 0l);

        bannerAdCount = (int) SPUtil.get(MyApp.getInstance(), "bannerAdCount", 0);
        bannerStartTime = (long) SPUtil.get(MyApp.getInstance(), "bannerStartTime", 0l);

        feedAdCount = (int) SPUtil.get(MyApp.getInstance(), "feedAdCount", 0);
        feedStartTime = (long) SPUtil.get(MyApp.getInstance(), "feedStartTime", 0l);

        splashAdSwitch = (int) SPUtil.get(MyApp.getInstance(), "splashAdSwitch", 0);
        bannerAdSwitch = (int) SPUtil.get(MyApp.getInstance(), "bannerAdSwitch", 0);
        feedAdSwitch = (int) SPUtil.get(MyApp.getInstance(), "feedAdSwitch", 0);
    }

    /**
     * 获取开屏状态数据
     */
    public boolean getSplashAd() {

        //如果广告通道关闭或者为VIP，就不请求广告
        if (MyApp.getInstance().getUserInfo() != null
                && MyApp.getInstance().getUserInfo().getVip() < 0 ) {
            return false;
        }

        //开屏广告开关是否开启
        if (splashAdSwitch != 2) {
            return false;
        }

        //判断是否达到下发数据
        if(info == null || info.splash == null || info.splash.times < 1){
            return false;
        }

        //判断是否达到频控标准
        this.splashEndTime = this.splashStartTime + info.splash.interval * 60 * 1000L;
        long currentTime = System.currentTimeMillis();
        // Window lapsed: a new one opens at now and this show counts as the first. The stored
        // splashEndTime is the old, already-passed end.
        if(currentTime > splashEndTime){
            splashStartTime = currentTime;
            SPUtil.put(MyApp.getInstance(), "splashStartTime", splashStartTime);
            this.splashAdCount = 1;
            SPUtil.put(MyApp.getInstance(), "splashAdCount", splashAdCount);
            SPUtil.put(MyApp.getInstance(), "splashEndTime", splashEndTime);

            // Records this show as the last one, so the innerInterval gap is measured from it.
            this.splashLastTime = this.splashStartTime;
            SPUtil.put(MyApp.getInstance(), "splashLastTime", splashLastTime);

            return true;
        }

        // Both bounds are strict, so a call landing exactly on the start or end falls through to
        // the final false.
        if(currentTime > splashStartTime && currentTime < splashEndTime){
            // Both the spacing since the last show and the count must pass. With times 3, the
            // window opens at count 1 and this check passes at counts 1, 2 and 3, so up to four
            // shows fit in one window. With innerInterval 5, a show 4 minutes after the previous
            // one is refused.
            if(currentTime - splashLastTime >= info.splash.innerInterval * 60 * 1000L && splashAdCount <= info.splash.times){
                splashLastTime = currentTime;
                splashAdCount++;
                SPUtil.put(MyApp.getInstance(), "splashAdCount", splashAdCount);
                SPUtil.put(MyApp.getInstance(), "splashLastTime", splashLastTime);
                return true;
            }else{
                return false;
            }
        }

        return false;
    }



    /**
     * Only gates the feed on VIP status, switch 2 and a non-zero configured times. It keeps no
     * counters; getCircleFeedAd does that.
     */
    public boolean getfeedAd(){

        //如果广告通道关闭或者为VIP，就不请求广告
        if(MyApp.getInstance().getUserInfo()!=null
                && MyApp.getInstance().getUserInfo().getVip()<0) {
            return false;
        }

        //feed广告开关是否开启
        if (feedAdSwitch != 2) {
            return false;
        }

        if(info != null  && info.feed != null && info.feed.times != 0){
            return true;
        }

        return false;

    }


    /**
     * 判断是否当前派发的是否在周期以内
     */
    public boolean getCircleFeedAd() {
        // Reads info.feed without null checks, so it expects getfeedAd to have returned true
        // first.
        long currentTime = System.currentTimeMillis();

        feedEndTime = feedStartTime + info.feed.interval * 60 * 1000L;
        // Uses the same window reset as splash but with no innerInterval spacing. feedLastTime is
        // stored as the window start.
        if (currentTime > feedEndTime) {
            feedStartTime = currentTime;
            SPUtil.put(MyApp.getInstance(), "feedStartTime", feedStartTime);
            feedAdCount = 1;
            SPUtil.put(MyApp.getInstance(), "feedAdCount", feedAdCount);
            SPUtil.put(MyApp.getInstance(), "feedEndTime", feedEndTime);

            SPUtil.put(MyApp.getInstance(), "feedLastTime", feedStartTime);
            LogUtils.e("-------feedAdCount:" + feedAdCount);
            return true;
        }

        if (currentTime > feedStartTime && currentTime < feedEndTime) {
            // The count rule matches splash: times 2 lets counts 1 and 2 through, giving three
            // feed slots per window.
            if (feedAdCount <= info.feed.times) {
                feedAdCount++;

                LogUtils.e("-------feedAdCount:" + feedAdCount + "------info.feed.times:" + info.feed.times);
                SPUtil.put(MyApp.getInstance(), "feedAdCount", feedAdCount);
                SPUtil.put(MyApp.getInstance(), "feedLastTime", feedStartTime);
            } else {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Returns the configured feed times, not the running feedAdCount. It returns 0 when no feed
     * config exists.
     */
    public long getFeedAdCount() {
        if(info == null){
            return 0;
        }

        if (info.feed == null) {
            return 0;
        }

        return info.feed.times;
    }


    /**
     * 获取banner
     */
    public boolean getBannerAd() {

        //如果广告通道关闭或者为VIP，就不请求广告
        if (MyApp.getInstance().getUserInfo() != null
                && MyApp.getInstance().getUserInfo().getVip() < 0 ) {
            return false;
        }

        //banner广告开关是否开启
        if (bannerAdSwitch != 2) {
            return false;
        }

        //判断是否达到下发数据
        if (info != null && info.banner != null && info.banner.times != 0) {

            //判断是否达到频控标准
            this.bannerEndTime = this.bannerStartTime + info.banner.interval * 60 * 1000L;
            long currentTime = System.currentTimeMillis();
            if (currentTime > bannerEndTime) {
                bannerStartTime = currentTime;
                SPUtil.put(MyApp.getInstance(), "bannerStartTime", bannerStartTime);
                bannerAdCount = 1;
                SPUtil.put(MyApp.getInstance(), "bannerAdCount", bannerAdCount);
                SPUtil.put(MyApp.getInstance(), "bannerEndTime", bannerEndTime);

                SPUtil.put(MyApp.getInstance(), "bannerLastTime", bannerStartTime);
                return true;
            }

            if (currentTime > bannerStartTime && currentTime < bannerEndTime) {
                // Counting works as in the feed check, so times 1 yields two shows per window.
                if (bannerAdCount <= info.banner.times) {
                    bannerAdCount++;
                    SPUtil.put(MyApp.getInstance(), "bannerAdCount", bannerAdCount);
                    SPUtil.put(MyApp.getInstance(), "bannerLastTime", bannerStartTime);
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Writes the time both to the field and to storage, moving the reference point for the splash
     * innerInterval gap.
     */
    public void setSplashLastTime(long splashLastTime) {
        this.splashLastTime = splashLastTime;
        SPUtil.put(MyApp.getInstance(), "splashLastTime", splashLastTime);
    }

    /**
     * Only the value 2 enables the matching check. Each switch setter stores its value as given.
     */
    public void setSplashAdSwitch(int splashAdSwitch) {
        this.splashAdSwitch = splashAdSwitch;
        SPUtil.put(MyApp.getInstance(), "splashAdSwitch", splashAdSwitch);
    }

    public void setBannerAdSwitch(int bannerAdSwitch) {
        this.bannerAdSwitch = bannerAdSwitch;
        SPUtil.put(MyApp.getInstance(), "bannerAdSwitch", bannerAdSwitch);
    }


    public void setFeedAdSwitch(int loopAdSwitch) {
        this.feedAdSwitch = loopAdSwitch;
        SPUtil.put(MyApp.getInstance(), "feedAdSwitch", loopAdSwitch);
    }


}
