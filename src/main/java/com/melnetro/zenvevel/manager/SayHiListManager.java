/*
 * Keeps a per-account list of greeted users in the greenDAO SayHiUserInfo table, tagged with the
 * signed-in talk id as SelfTalkId. insertSayHiUserInfo calls deleteSayHiUserInfo first so each
 * target appears once per account. Both methods post a SayHiListUpdateEvent so listeners can
 * mirror the change, and getSayHiList reads the rows back newest first in pages of PAGE_NUM.
 */
package com.melnetro.zenvevel.manager;

import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.SayHiListUpdateEvent;
import com.melnetro.zenvevel.greendao.gen.SayHiUserInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SayHiListManager {
    public static int PAGE_NUM=15;

    //获取greenDao数据库操作类
    private static SayHiUserInfoDao mDaoSession = MyApp.getInstance().getDaoSession().getSayHiUserInfoDao();

    private SayHiListManager() {
    }

    private static class SingleTonHoler {
        private static SayHiListManager INSTANCE = new SayHiListManager();
    }

    public static SayHiListManager getSharedInstance() {
        return SayHiListManager.SingleTonHoler.INSTANCE;
    }

    /**
     * Pages are 1-based, and 0 is treated as page 1. Example: page 2 gives offset 15 and limit 15,
     * ordered by CreateTime descending. Returns null when no talk id is set.
     */
    public List<SayHiUserInfo> getSayHiList(int pageNum) {
        if (pageNum>0)
        {
            pageNum--;
        }
        String selfTalkId = MyApp.getInstance().getTalkId();
        if (TextUtils.isEmpty(selfTalkId)){
            return null;
        }
        return mDaoSession.queryBuilder()
                .where(SayHiUserInfoDao.Properties.SelfTalkId.eq(selfTalkId))
                .offset(PAGE_NUM*pageNum)
                .limit(PAGE_NUM)
                .orderDesc(SayHiUserInfoDao.Properties.CreateTime)
                .build()
                .list();
    }

    public void insertSayHiUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        String selfTalkId = MyApp.getInstance().getTalkId();
        String targetTalkId = userInfo.getTalkId();
        // Deleting the old row moves a repeat greeting to the top with a fresh CreateTime. It also
        // posts an ACTION_REMOVE event before the ACTION_UPDATE below.
        deleteSayHiUserInfo(targetTalkId);
        SayHiUserInfo sayHiUserInfo = new SayHiUserInfo();
        sayHiUserInfo.setLanguage(userInfo.getLanguage());
        sayHiUserInfo.setNationCode(userInfo.getNationCode());
        sayHiUserInfo.setSelfTalkId(selfTalkId);
        sayHiUserInfo.setVip(userInfo.getVip());
        sayHiUserInfo.setTargetTalkId(targetTalkId);
        sayHiUserInfo.setCountry(userInfo.getCountry());
        sayHiUserInfo.setCreateTime(System.currentTimeMillis());
        sayHiUserInfo.setHeadPortrait(userInfo.getHeadPortrait());
        sayHiUserInfo.setLanguage(userInfo.getLanguage());
        sayHiUserInfo.setSex(userInfo.getSex());
        sayHiUserInfo.setName(userInfo.getName());
        sayHiUserInfo.setIdentStatus(userInfo.getIdentStatus());
        mDaoSession.insert(sayHiUserInfo);
        EventBus.getDefault().post(new SayHiListUpdateEvent(SayHiListUpdateEvent.ACTION_UPDATE,sayHiUserInfo));
    }

    /**
     * The delete is scoped to the current account; the posted event carries a bean with only the
     * target id set.
     */
    public void deleteSayHiUserInfo(String targetTalkId) {
        String selfTalkId = MyApp.getInstance().getTalkId();
        mDaoSession.queryBuilder()
                .where(SayHiUserInfoDao.Properties.SelfTalkId.eq(selfTalkId))
                .where(SayHiUserInfoDao.Properties.TargetTalkId.eq(targetTalkId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        SayHiUserInfo sayHiUserInfo = new SayHiUserInfo();
        sayHiUserInfo.setTargetTalkId(targetTalkId);
        EventBus.getDefault().post(new SayHiListUpdateEvent(SayHiListUpdateEvent.ACTION_REMOVE,sayHiUserInfo));
    }

}
