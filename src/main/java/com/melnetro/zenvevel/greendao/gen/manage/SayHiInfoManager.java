/*
 * Tracks say-hi events per pair of self id and target id in the SayHiInfo table, each row carrying
 * an update time. getSayHiInfo queries a pair, insertSayHiInfo touches or creates the pair's row,
 * and removeSayHiInfo drops the target from SayHiListManager's list and deletes the rows. The
 * static field named mDaoSession holds the SayHiInfoDao itself.
 */
package com.melnetro.zenvevel.greendao.gen.manage;

import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.greendao.gen.SayHiInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.SayHiInfo;
import com.melnetro.zenvevel.manager.SayHiListManager;

import java.util.List;

public class SayHiInfoManager {

    private static SayHiInfoDao mDaoSession = MyApp.getInstance().getDaoSession().getSayHiInfoDao();

    /**
     * Returns null when either id is empty, and otherwise a list that may be empty; both where
     * clauses apply, so rows must match both ids.
     */
    public static List<SayHiInfo> getSayHiInfo(String selfId , String targetId){
        List<SayHiInfo> infos=null;
        if (!TextUtils.isEmpty(selfId)&&!TextUtils.isEmpty(targetId)) {
             infos = mDaoSession.queryBuilder().where(SayHiInfoDao.Properties.SelfId.eq(selfId))
                     .where(SayHiInfoDao.Properties.TargetId.eq(targetId)) .build().list();
        }
        return infos;
    }

    public static void insertSayHiInfo(String selfId , String targetId){

        List<SayHiInfo> sayHiInfo = getSayHiInfo(selfId, targetId);
            // When either id is empty the lookup gives null, so this falls to the insert branch
            // and stores a row with the empty ids.
            if (sayHiInfo != null && !sayHiInfo.isEmpty()) {
                // Only the first match gets the new time; any further rows for the pair keep their
                // old times.
                SayHiInfo sayHiInfoUpdate = sayHiInfo.get(0);
                sayHiInfoUpdate.setUpdateTime(System.currentTimeMillis());
                mDaoSession.update(sayHiInfoUpdate);
            } else {
                SayHiInfo sayHiInfofra= new  SayHiInfo();
                sayHiInfofra.setSelfId(selfId);
                sayHiInfofra.setTargetId(targetId);
                sayHiInfofra.setUpdateTime(System.currentTimeMillis());
                mDaoSession.insert(sayHiInfofra);
            }
    }


    public static void removeSayHiInfo(String selfId , String targetId){

       List<SayHiInfo> sayHiInfo=  getSayHiInfo(selfId,targetId);
        /*从打招呼列表中删除 targetID 对应的用户，再删除数据库中的记录*/
        SayHiListManager.getSharedInstance().deleteSayHiUserInfo(targetId);

            // The list is removed from SayHiListManager even when no rows match or the ids are
            // empty; deleteInTx removes every matching row in one transaction.
            if (sayHiInfo!=null&&sayHiInfo.size()>0) {
                mDaoSession.deleteInTx(sayHiInfo);
            }
    }


}
