/*
 * Records app activity spans per calendar day in the AppLiveInfo table, using the shared
 * DaoSession taken from MyApp when the class loads. addNewAppLiveInfoRecord opens a row for today;
 * updateAppLiveInfoRecord later moves its end time forward. Both swallow exceptions after printing
 * them, so a database failure never reaches the caller.
 */
package com.melnetro.zenvevel.greendao.gen.manage;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.greendao.gen.AppLiveInfoDao;
import com.melnetro.zenvevel.greendao.gen.DaoSession;
import com.melnetro.zenvevel.greendao.gen.data.AppLiveInfo;
import com.melnetro.zenvevel.utils.DateUtil;

import java.util.List;

public class AppLiveInfoManage {

    private static DaoSession mDaoSession = MyApp.getInstance().getDaoSession();


    public static void addNewAppLiveInfoRecord()
    {
        try {
            Long nowTimestamp = System.currentTimeMillis();
            String time = DateUtil.getYYMMDDHorizontalLine(nowTimestamp);
            // Start and end both get the same timestamp, so a row never updated afterwards has a
            // span of zero.
            mDaoSession.getAppLiveInfoDao().insert(new AppLiveInfo(time,nowTimestamp,nowTimestamp));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void updateAppLiveInfoRecord()
    {
        try {
            Long nowTimestamp = System.currentTimeMillis();
            String time = DateUtil.getYYMMDDHorizontalLine(nowTimestamp);
            List<AppLiveInfo> list =  mDaoSession.getAppLiveInfoDao().queryBuilder().where(AppLiveInfoDao.Properties.Time.eq(time)).list();
            // If midnight passes between add and update, the new date string matches no row and
            // the earlier span keeps its old end time.
            if(list.size() > 0)
            {
                // The query sets no ordering, so the row touched is simply the last one the
                // database returns for today.
                AppLiveInfo appLiveInfo = list.get(list.size()-1);
                appLiveInfo.setTimestampEnd(nowTimestamp);
                mDaoSession.getAppLiveInfoDao().update(appLiveInfo);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
