/*
 * Keeps one row per day of event counters in the NewAppCountInfo table. Each add method obtains
 * today's row through getNewAppCountInfoObservable, increments one counter, records that counter's
 * name with setFieldString and writes the row back. Both the lookup and the update run on RxJava's
 * single scheduler, so increments from different callers execute one after another on one thread
 * instead of interleaving their read-modify-write steps. checkEmptyAndCreate creates the day's row
 * on first use and fills in the user's talk id once one is known.
 */
package com.melnetro.zenvevel.greendao.gen.manage;

import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.greendao.gen.NewAppCountInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.NewAppCountInfo;
import com.melnetro.zenvevel.utils.DateUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewAppCountInfoManage {

    private static NewAppCountInfoDao mNewAppCountInfoDao = MyApp.getInstance().getDaoSession().getNewAppCountInfoDao();

    //vip个人页面打开次数
    public static void addVipMyOpevip()
    {
        // subscribe gets no error consumer, so an exception from the query or update goes to
        // RxJava's global error handling, not back to this caller, who returns before the
        // increment has run.
        getNewAppCountInfoObservable().subscribe(
                newAppCountInfo -> {
                    newAppCountInfo.setVipMyOpenup(newAppCountInfo.getVipMyOpenup()+1);
                    // setFieldString is overwritten on every event, so it holds only the name of
                    // the counter changed most recently.
                    newAppCountInfo.setFieldString("vipMyOpenup");
                    mNewAppCountInfoDao.update(newAppCountInfo);
                }
        );
    }
    //搜索界面喜欢次数
    public static void addSearchEdgeLove()
    {
        getNewAppCountInfoObservable().subscribe(
                newAppCountInfo -> {
                    newAppCountInfo.setSearchEdgeLove(newAppCountInfo.getSearchEdgeLove()+1);
                    newAppCountInfo.setFieldString("searchEdgeLove");
                    mNewAppCountInfoDao.update(newAppCountInfo);
                }
        );
    }
    //搜索界面不喜欢次数
    public static void addSearchEdgeDislike()
    {
        getNewAppCountInfoObservable().subscribe(
                newAppCountInfo -> {
                    newAppCountInfo.setSearchEdgeDislike(newAppCountInfo.getSearchEdgeDislike()+1);
                    newAppCountInfo.setFieldString("searchEdgeDislike");
                    mNewAppCountInfoDao.update(newAppCountInfo);
                }
        );
    }
    //撤回次数
    public static void addSearchEdgeGobackClick()
    {
        getNewAppCountInfoObservable().subscribe(
                newAppCountInfo -> {
                    newAppCountInfo.setSearchEdgeGobackClick(newAppCountInfo.getSearchEdgeGobackClick()+1);
                    newAppCountInfo.setFieldString("searchEdgeGobackClick");
                    mNewAppCountInfoDao.update(newAppCountInfo);
                }
        );
    }
    //搜索界面曝光点击次数
    public static void addSearchEdgeExposureClick()
    {
        getNewAppCountInfoObservable().subscribe(
                newAppCountInfo -> {
                    newAppCountInfo.setSearchEdgeExposureClick(newAppCountInfo.getSearchEdgeExposureClick()+1);
                    newAppCountInfo.setFieldString("searchEdgeExposureClick");
                    mNewAppCountInfoDao.update(newAppCountInfo);
                }
        );
    }

    //喜欢点击
    public static void addLoveClick()
    {

        getNewAppCountInfoObservable().subscribe(
                newAppCountInfo -> {
                    newAppCountInfo.setLoveClick(newAppCountInfo.getLoveClick()+1);
                    newAppCountInfo.setFieldString("loveClick");
                    mNewAppCountInfoDao.update(newAppCountInfo);
                }
        );
    }

    //曝光点击
    public static void addExposureClick()
    {

        getNewAppCountInfoObservable().subscribe(
                newAppCountInfo -> {
                    newAppCountInfo.setExposureClick(newAppCountInfo.getExposureClick()+1);
                    newAppCountInfo.setFieldString("exposureClick");
                    mNewAppCountInfoDao.update(newAppCountInfo);
                }
        );
    }
    //点击gift
    public static void addGiftClick()
    {

        getNewAppCountInfoObservable().subscribe(
                newAppCountInfo -> {
                    newAppCountInfo.setGiftClick(newAppCountInfo.getGiftClick()+1);
                    newAppCountInfo.setFieldString("giftClick");
                    mNewAppCountInfoDao.update(newAppCountInfo);
                }
        );
    }

    //成功发送gift
    public static void addGiftSuccess()
    {

        getNewAppCountInfoObservable().subscribe(
                newAppCountInfo -> {
                    newAppCountInfo.setGiftSuccess(newAppCountInfo.getGiftSuccess()+1);
                    newAppCountInfo.setFieldString("giftSuccess");
                    mNewAppCountInfoDao.update(newAppCountInfo);
                }
        );
    }

    //取当天的统计记录，没有就创建
    private static Observable<NewAppCountInfo> getNewAppCountInfoObservable()
    {
        // The emitted false is only a trigger and is never read; map then performs the database
        // work when the chain is subscribed.
        return Observable.just(false)
                .map(new Function<Boolean, NewAppCountInfo>() {
                    @Override
                    public NewAppCountInfo apply(Boolean integer) {
                        return checkEmptyAndCreate();
                    }
                })
                .observeOn(Schedulers.single())
                .subscribeOn(Schedulers.single());
    }


    /**
     * Takes the date string for the current time as the day key, so events after midnight start a
     * new row.
     */
    private static NewAppCountInfo checkEmptyAndCreate()
    {
        String nowTime = DateUtil.getYYMMDDHorizontalLine(System.currentTimeMillis());
        NewAppCountInfo newAppCountInfo = null;
        // Loops until a row is in hand: an existing row for today is used as is, otherwise one is
        // inserted and read back by its returned id.
        while (newAppCountInfo == null)
        {
            List<NewAppCountInfo> newAppCountInfoList =  mNewAppCountInfoDao.queryBuilder().where(NewAppCountInfoDao.Properties.Time.eq(nowTime)).list();
            if(newAppCountInfoList.size() == 0)
            {
                // An interrupt during the sleep skips the insert, leaves newAppCountInfo null and
                // sends the loop round again to query and retry.
                try {
                    Thread.sleep(200);
                    long id = mNewAppCountInfoDao.insert(new NewAppCountInfo(nowTime));
                    newAppCountInfo = mNewAppCountInfoDao.queryBuilder().where(NewAppCountInfoDao.Properties.Id.eq(id)).list().get(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }else {
                newAppCountInfo = newAppCountInfoList.get(0);
            }
        }
        // A row created before login has an empty talk id; it is filled on the first call after
        // MyApp has a user, and stays empty while getUserInfo returns null.
        if(TextUtils.isEmpty(newAppCountInfo.getTalkId()))
        {
            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            if(userInfo != null)
            {
                newAppCountInfo.setTalkId(userInfo.getTalkId());
                mNewAppCountInfoDao.update(newAppCountInfo);
            }
        }
        return newAppCountInfo;
    }

}
