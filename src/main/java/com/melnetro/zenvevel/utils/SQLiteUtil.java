/*
 * Provides a lazily created singleton that pages through chat records stored with GreenDAO, newest
 * update first.
 */
package com.melnetro.zenvevel.utils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChatInfo;
import com.melnetro.zenvevel.greendao.gen.ChatInfoDao;
import com.melnetro.zenvevel.greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description GreenDAO查询表集合
 */
public class SQLiteUtil {
    private static SQLiteUtil instance;
    /**
     * Taken from the app once, when the singleton is built.
     */
    DaoSession mDaoSession = MyApp.getInstance().getDaoSession();

    private SQLiteUtil() {
    }

    public static SQLiteUtil getInstance() {
        if (instance == null) {
            synchronized (SQLiteUtil.class) {
                if (instance == null) {
                    instance = new SQLiteUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Pages are 1-based with 20 rows each: pageNum 3 gives offset 40, rows 41 to 60, and 0 or
     * negative values act as page 1.
     */
    public List<ChatInfo> queryChatInfoList(int pageNum) {
        if ((pageNum - 1) < 0) {
            pageNum = 0;
        } else {
            pageNum = (pageNum - 1);
        }
        List<ChatInfo> data = mDaoSession.getChatInfoDao()
                .queryBuilder()
                .orderDesc(ChatInfoDao.Properties.UpdateTime)
                .offset(pageNum * 20)
                .limit(20)
                .list();
        // Never returns null, so callers can iterate the result directly.
        return data == null ? new ArrayList<>() : data;
    }

}
