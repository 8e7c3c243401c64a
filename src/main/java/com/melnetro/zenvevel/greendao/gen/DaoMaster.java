/*
 * Sets up the database schema for seventeen entity tables and hands out sessions over it. An open
 * helper builds every table when the database file is first created, and the development helper
 * drops and rebuilds them all whenever the stored version is below SCHEMA_VERSION. The DaoMaster
 * constructor registers one configuration per DAO class in the shared daoConfigMap, and each
 * newSession call passes that map to a DaoSession, which copies the entries it needs.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 18): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the AbstractDaoMaster base; the platform helper
     * compares it with the version stored in the database file to decide whether onUpgrade runs,
     * so raising it from 18 to 19 triggers an upgrade on existing installs.
     */
    public static final int SCHEMA_VERSION = 18;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each DAO issues a plain CREATE TABLE, which fails if that table
        // already exists; passing true makes the call harmless on a database that already holds
        // some of the tables.
        ChatInfoDao.createTable(db, ifNotExists);
        AddFriendsTipsInfoDao.createTable(db, ifNotExists);
        AppCountInfoDao.createTable(db, ifNotExists);
        AppLiveInfoDao.createTable(db, ifNotExists);
        DayTaskProgressInfoDao.createTable(db, ifNotExists);
        EmotionInfoDao.createTable(db, ifNotExists);
        FlagAndInterestingInfoDao.createTable(db, ifNotExists);
        LikeMeUnlockPersonInfoDao.createTable(db, ifNotExists);
        LockNewFunctionInfoDao.createTable(db, ifNotExists);
        NewAppCountInfoDao.createTable(db, ifNotExists);
        RongUserInfoDao.createTable(db, ifNotExists);
        SayHiInfoDao.createTable(db, ifNotExists);
        SayHiUserInfoDao.createTable(db, ifNotExists);
        ShieldInfoDao.createTable(db, ifNotExists);
        SysEmotionInfoDao.createTable(db, ifNotExists);
        UserProfileInfoDao.createTable(db, ifNotExists);
        WordChatFreeTimesInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a table that was never created is skipped instead of raising an
        // error, so an older database without some of these tables can still be wiped.
        ChatInfoDao.dropTable(db, ifExists);
        AddFriendsTipsInfoDao.dropTable(db, ifExists);
        AppCountInfoDao.dropTable(db, ifExists);
        AppLiveInfoDao.dropTable(db, ifExists);
        DayTaskProgressInfoDao.dropTable(db, ifExists);
        EmotionInfoDao.dropTable(db, ifExists);
        FlagAndInterestingInfoDao.dropTable(db, ifExists);
        LikeMeUnlockPersonInfoDao.dropTable(db, ifExists);
        LockNewFunctionInfoDao.dropTable(db, ifExists);
        NewAppCountInfoDao.dropTable(db, ifExists);
        RongUserInfoDao.dropTable(db, ifExists);
        SayHiInfoDao.dropTable(db, ifExists);
        SayHiUserInfoDao.dropTable(db, ifExists);
        ShieldInfoDao.dropTable(db, ifExists);
        SysEmotionInfoDao.dropTable(db, ifExists);
        UserProfileInfoDao.dropTable(db, ifExists);
        WordChatFreeTimesInfoDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database file holds no schema yet, so a plain CREATE without IF
            // NOT EXISTS is expected to succeed.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops first and then calls onCreate, so every row in every table is lost; for
            // example an install at version 17 opened with this helper ends up with seventeen
            // empty tables at version 18.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens or creates the named database through DevOpenHelper, so a schema upgrade here wipes
     * existing data, and returns a session with the session-scoped identity cache.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each call builds a DaoConfig for the DAO class and stores it in daoConfigMap; DaoSession
        // looks up every entry by the same class and clones it, so a DAO left out here makes the
        // session constructor fail on a null lookup.
        registerDaoClass(ChatInfoDao.class);
        registerDaoClass(AddFriendsTipsInfoDao.class);
        registerDaoClass(AppCountInfoDao.class);
        registerDaoClass(AppLiveInfoDao.class);
        registerDaoClass(DayTaskProgressInfoDao.class);
        registerDaoClass(EmotionInfoDao.class);
        registerDaoClass(FlagAndInterestingInfoDao.class);
        registerDaoClass(LikeMeUnlockPersonInfoDao.class);
        registerDaoClass(LockNewFunctionInfoDao.class);
        registerDaoClass(NewAppCountInfoDao.class);
        registerDaoClass(RongUserInfoDao.class);
        registerDaoClass(SayHiInfoDao.class);
        registerDaoClass(SayHiUserInfoDao.class);
        registerDaoClass(ShieldInfoDao.class);
        registerDaoClass(SysEmotionInfoDao.class);
        registerDaoClass(UserProfileInfoDao.class);
        registerDaoClass(WordChatFreeTimesInfoDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope gives each session its own cache, so loading the same key twice through
        // one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, such as None to skip caching loaded entities.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
