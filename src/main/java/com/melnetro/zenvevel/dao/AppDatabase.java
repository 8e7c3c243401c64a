package com.melnetro.zenvevel.dao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ConversationInfo;
import com.melnetro.zenvevel.data.GooglePlayInfo;
import com.melnetro.zenvevel.data.OnlineReminderInfo;
import com.melnetro.zenvevel.data.RongUserInfo;
import com.melnetro.zenvevel.data.RongWarningInfo;
import com.melnetro.zenvevel.data.RoomTipsInfo;
import com.melnetro.zenvevel.data.VisitorInfo;

import io.reactivex.schedulers.Schedulers;

/**
 * The app's Room database. One instance per process, opened on first use with the application
 * context.
 */
@Database(entities = {RongUserInfo.class, RongWarningInfo.class, RoomTipsInfo.class, GooglePlayInfo.class,
        OnlineReminderInfo.class, VisitorInfo.class, ConversationInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "app_room.db";

    private static volatile AppDatabase sInstance;

    public static AppDatabase getInstance() {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(MyApp.getInstance(), AppDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract RongUserDao userDao();

    public abstract RongWarningDao warningDao();

    public abstract RoomTipsDao tipsDao();

    public abstract GooglePlayDao googlePlayDao();

    public abstract OnLineReminderDao getOnLineDao();

    public abstract VisitorDao getVisitorDao();

    public abstract ConversationDao getConversationDao();

    /**
     * Forgets the stored purchase token of the given order once the server has confirmed it. The
     * delete runs on the io scheduler; a failure leaves the token stored for the next retry.
     */
    public void deleteTokenByNo(GooglePlayInfo info) {
        googlePlayDao().deleteTokenByNo(info.orderNo)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }
}
