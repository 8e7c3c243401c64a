package com.melnetro.zenvevel.utils;

/**
 * Click events of the message page, each reported under its own label to the statistics sink.
 */
public class EventTracker {

    public static void trackMessageTabClick() {
        BaiDuStatUtils.addEvent("消息页--消息tab");
    }

    public static void trackFriendTabClick() {
        BaiDuStatUtils.addEvent("消息页--好友tab");
    }

    public static void trackVisitorTabClick() {
        BaiDuStatUtils.addEvent("消息页--访客tab");
    }

    public static void trackLikeTabClick() {
        BaiDuStatUtils.addEvent("消息页--喜欢tab");
    }

    public static void trackSystemTabClick() {
        BaiDuStatUtils.addEvent("消息页--系统通知tab");
    }

    public static void trackConversationClick() {
        BaiDuStatUtils.addEvent("消息页--会话点击");
    }

    public static void trackDeleteClick() {
        BaiDuStatUtils.addEvent("消息页--删除会话");
    }

    public static void trackAddFriendClick() {
        BaiDuStatUtils.addEvent("消息页--加好友");
    }

    public static void trackFriendMessageClick() {
        BaiDuStatUtils.addEvent("消息页--好友消息");
    }

    public static void trackExposureClick() {
        BaiDuStatUtils.addEvent("消息页--曝光点击");
    }

    public static void trackLikeItemClick() {
        BaiDuStatUtils.addEvent("消息页--喜欢条目");
    }

    public static void trackLikeTimeClick() {
        BaiDuStatUtils.addEvent("消息页--喜欢时间");
    }

    public static void trackNoticeClick() {
        BaiDuStatUtils.addEvent("消息页--公告点击");
    }

    public static void trackUnlockClick() {
        BaiDuStatUtils.addEvent("消息页--解锁");
    }

    public static void trackVisitorClick() {
        BaiDuStatUtils.addEvent("消息页--访客条目");
    }
}
