/*
 * Counts, for each pair of the current user's talk id and another talk id, how many replies were
 * received, and keeps that count in a greenDAO table. It then combines the count with remote
 * config values to decide whether unlock tips appear. addReceiveMsgTimes is the only writer, and
 * getHasUsedTimes is the shared reader behind both count-based tip checks. When the current user
 * is privileged, nothing is counted and every tip check returns false. All callers reach one
 * instance through getSharedInstance.
 */
package com.melnetro.zenvevel.manager;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.greendao.gen.LockNewFunctionInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.LockNewFunctionInfo;

import java.util.List;

/**
 * 解锁新功能
 */
public class LockNewFunctionManager {

    private LockNewFunctionManager() {

    }

    /**
     * Returns the single instance, which the holder class creates on first access.
     */
    public static LockNewFunctionManager getSharedInstance() {
        return LockNewFunctionManager.SingleTonHoler.INSTANCE;
    }

    /**
     * 添加被回复记录
     */
    public void addReceiveMsgTimes(String talkId, String otherTalkId) {
        // A privileged current user gets no row at all, so getHasUsedTimes reads 0 for them.
        if (ApolloManager.isCurrentUserSpecial()) {
            //特权用户不需要记录
            return;
        }
        // Rows match on both ids in this order, so the pair (a, b) is counted apart from the pair
        // (b, a).
        List<LockNewFunctionInfo> infoList = MyApp.getInstance().getDaoSession().getLockNewFunctionInfoDao().queryBuilder().where(LockNewFunctionInfoDao.Properties.TalkId.eq(talkId), LockNewFunctionInfoDao.Properties.OtherTalkId.eq(otherTalkId)).list();
        if (infoList != null && infoList.size() > 0) {
            LockNewFunctionInfo info = infoList.get(0);
            info.setHasReceiveMsgTimes(info.getHasReceiveMsgTimes() + 1);//这里有数量增加操作
            // Deleting every matching row and then inserting the updated entity leaves exactly one
            // row for the pair, even if duplicates existed. The new count comes from the first row
            // found: for example, a stored 2 becomes 3.
            MyApp.getInstance().getDaoSession().getLockNewFunctionInfoDao().queryBuilder().where(LockNewFunctionInfoDao.Properties.TalkId.eq(talkId), LockNewFunctionInfoDao.Properties.OtherTalkId.eq(otherTalkId)).buildDelete().executeDeleteWithoutDetachingEntities();
            MyApp.getInstance().getDaoSession().getLockNewFunctionInfoDao().insert(info);
        } else {
            LockNewFunctionInfo info = new LockNewFunctionInfo();
            info.setTalkId(talkId);
            info.setOtherTalkId(otherTalkId);
            // A new pair starts at 1 because this call already records one received reply.
            info.setHasReceiveMsgTimes(1);
            //第一条消息已经收到，所以值为1
            MyApp.getInstance().getDaoSession().getLockNewFunctionInfoDao().insert(info);
        }
    }

    /**
     * 是否需要插入解锁更多功能的提示
     */
    public boolean isNeedInsertLockFunctionTips(String otherTalkId) {
        // Looks up the count stored under the logged-in user's talk id and the given other id.
        int i = getSharedInstance().getHasUsedTimes(MyApp.getInstance().getTalkId(), otherTalkId);
        // Uses exact equality. With a threshold of 3 this is true only while the stored count is
        // 3; counts of 2 or 4 give false. So the tip is inserted once, on the reply that reaches
        // the threshold.
        return ApolloConfig.receiveMsgNumLockFunction == i;
    }

    /**
     * 是否显示解锁功能Tips
     */
    public boolean iShowsLockedFunctionTips(IMUserInfo imUserInfo) {
        if (imUserInfo == null) {
            return false;
        }
        // All five checks must pass: neither side has user type 2, the current user is not
        // privileged, the other side's isSpecial is not 1, and its isFriend is not 0.
        if (2 != imUserInfo.getUserType()
                && MyApp.getInstance().getUserInfo().getUserType() != 2
                && !ApolloManager.isCurrentUserSpecial()
                && imUserInfo.getIsSpecial() != 1
                && imUserInfo.getIsFriend() != 0){
            return true;
        }
        return false;
    }

    /**
     * 是否需要显示解锁功能的提示
     */
    public boolean isShowReceiveMsgLockFunctionTips(IMUserInfo imUserInfo) {
        if (imUserInfo == null) {
            return false;
        }
        // When the flag is on and the current user's type is 2, this branch drops the check on the
        // current user's own type. Otherwise the second branch requires that type not to be 2. So
        // with the flag off, a current user of type 2 always gets false.
        if (ApolloConfig.ANDROID_UNLOCK_PERMISSIONS//收到消息升级VIP
                && MyApp.getInstance().getUserInfo().getUserType() == 2){
            if (2 != imUserInfo.getUserType()
                    && !ApolloManager.isCurrentUserSpecial()//当前用户非特权用户
                    && imUserInfo.getIsSpecial() != 1//对方非特权用户
                    && imUserInfo.getIsFriend() != 0) {//已经添加好友
                int i = getSharedInstance().getHasUsedTimes(MyApp.getInstance().getTalkId(), imUserInfo.getTalkId());
                // The tip shows while the count is below the threshold: with a threshold of 3,
                // counts 0, 1 and 2 give true, and 3 gives false.
                if (ApolloConfig.receiveMsgNumLockFunction > i) {
                    return true;
                }
            }
        }else {
            if (2 != imUserInfo.getUserType()
                    && MyApp.getInstance().getUserInfo().getUserType() != 2
                    && !ApolloManager.isCurrentUserSpecial()//当前用户非特权用户
                    && imUserInfo.getIsSpecial() != 1//对方非特权用户
                    && imUserInfo.getIsFriend() != 0) {//已经添加好友
                int i = getSharedInstance().getHasUsedTimes(MyApp.getInstance().getTalkId(), imUserInfo.getTalkId());
                if (ApolloConfig.receiveMsgNumLockFunction > i) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查询已收到消息的次数
     */
    private int getHasUsedTimes(String talkId, String anchorTalkId) {
        // Only the first matching row is read, and a missing row counts as 0.
        List<LockNewFunctionInfo> list = MyApp.getInstance().getDaoSession().getLockNewFunctionInfoDao().queryBuilder().where(LockNewFunctionInfoDao.Properties.TalkId.eq(talkId), LockNewFunctionInfoDao.Properties.OtherTalkId.eq(anchorTalkId)).list();
        if (list != null && list.size() > 0) {
            return list.get(0).getHasReceiveMsgTimes();
        }
        return 0;
    }

    /**
     * 单例类持有者
     */
    private static class SingleTonHoler {
        /**
         * The holder class is initialized only once, on first access, so exactly one manager
         * exists.
         */
        private static LockNewFunctionManager INSTANCE = new LockNewFunctionManager();
    }
}
