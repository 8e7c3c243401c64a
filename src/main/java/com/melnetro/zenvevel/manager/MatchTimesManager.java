/*
 * Keeps a remaining count for each of the three match actions in shared preferences through
 * SPUtil, separately for each user. setTimes writes the starting allowance, decreaseOneTimes
 * spends one, and getTimes reads the current value. A count that was never set reads as 0, so
 * callers must call setTimes before any allowance exists.
 */
package com.melnetro.zenvevel.manager;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.SPUtil;

/**
 * 匹配次数管理
 */
public class MatchTimesManager {

    private MatchTimesManager() {

    }

    public static MatchTimesManager getSharedInstance() {
        return MatchTimesManager.SingleTonHoler.INSTANCE;
    }

    /**
     * 获取key
     * 由于用户没退出持久化，此处key拼上用户的id做区分，防止切换用户数量相同或混乱
     *
     * @param matchKeyEnum key
     */
    private String getKey(MatchKeyEnum matchKeyEnum) {
        // For example, talk id 123 and Match_Like give the key "123_Match_Like".
        return MyApp.getInstance().getTalkId() + "_" + matchKeyEnum.name();
    }

    /**
     * 设置对应的初始次数
     */
    public void setTimes(MatchKeyEnum matchKeyEnum) {
        String key = getKey(matchKeyEnum);
        // Light and Undo start at 3 and Like starts at 15. Each call overwrites the stored value
        // instead of adding to it.
        switch (matchKeyEnum) {
            case Match_Light:
            case Match_Undo:
                SPUtil.put(MyApp.getInstance(), key, 3);
                break;
            case Match_Like:
                SPUtil.put(MyApp.getInstance(), key, 15);
                break;
        }
    }

    /**
     * 减一
     */
    public void decreaseOneTimes(MatchKeyEnum matchKeyEnum) {
        String key = getKey(matchKeyEnum);
        int times = (int) SPUtil.get(MyApp.getInstance(), key, 0);
        // The count never goes below zero: a stored 0 or a missing key is left unchanged.
        if (times > 0) {
            times -= 1;
            SPUtil.put(MyApp.getInstance(), key, times);
        }
    }

    /**
     * 取值
     */
    public int getTimes(MatchKeyEnum matchKeyEnum) {
        String key = getKey(matchKeyEnum);
        return (int) SPUtil.get(MyApp.getInstance(), key, 0);
    }

    /**
     * 匹配操作类型
     */
    public enum MatchKeyEnum {
        Match_Light,
        Match_Undo,
        Match_Like;
    }

    /**
     * 单例类持有者
     */
    private static class SingleTonHoler {
        private static MatchTimesManager INSTANCE = new MatchTimesManager();
    }
}
