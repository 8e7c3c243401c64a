/*
 * Implements the Room database for AppDatabase. createOpenHelper wraps a RoomOpenHelper delegate
 * that builds every table from CREATE_TABLES and records IDENTITY_HASH, and drops them by the
 * names in TABLES. The same TABLES list drives the invalidation tracker and clearAllTables, so a
 * table added to the schema must appear in both arrays. Each DAO getter creates its implementation
 * on first call under a lock on this database and returns that instance afterwards.
 */
package com.melnetro.zenvevel.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The Room implementation of AppDatabase (version 1): the tables of its seven entities, with the
 * columns the DAO implementations read and write, and one DAO instance each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stored in the master table when the tables are created and passed as both identity hashes;
  // Room compares it with the stored value when opening the file.
  private static final String IDENTITY_HASH = "app_room_v1";

  // Names used for dropping, clearing and change tracking; they must match the table names created
  // below.
  private static final String[] TABLES = {"RongUserInfo", "RongWarningInfo", "RoomTipsInfo", "GooglePlayInfo",
      "OnlineReminderInfo", "VisitorInfo", "ConversationInfo"};

  // One statement per entity, each guarded by IF NOT EXISTS. Column names and types must match
  // what the DAO implementations bind and read. GooglePlayInfo and the two Rong tables use an
  // autoincrement integer id, OnlineReminderInfo and ConversationInfo a text id, and VisitorInfo a
  // text key.
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `RongUserInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_uid` TEXT, `uid` TEXT, `user_name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `RongWarningInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_uid` TEXT, `uid` TEXT, `user_name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `RoomTipsInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_uid` TEXT, `uid` TEXT, `user_name` TEXT, `report` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `GooglePlayInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNo` TEXT, `token` TEXT, `talkId` TEXT)",
      "CREATE TABLE IF NOT EXISTS `OnlineReminderInfo` (`id` TEXT NOT NULL, `talkId` TEXT, `name` TEXT, `remindTalkId` TEXT, `lineTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `VisitorInfo` (`key` TEXT NOT NULL, `id` TEXT, `userTalkId` TEXT, `vip` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `talkId` TEXT, `identStatus` INTEGER NOT NULL, `medalCode` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `name` TEXT, `country` TEXT, `lastRedPointShowCount` INTEGER NOT NULL, `headPortrait` TEXT, `introduce` TEXT, `profession` TEXT, `school` TEXT, `education` TEXT, `corporation` TEXT, `interest` TEXT, `birthday` INTEGER, `label` TEXT, `unread` INTEGER NOT NULL, PRIMARY KEY(`key`))",
      "CREATE TABLE IF NOT EXISTS `ConversationInfo` (`id` TEXT NOT NULL, `targetId` TEXT, `talkId` TEXT, `isHttp` INTEGER NOT NULL, `isMessage` INTEGER NOT NULL, PRIMARY KEY(`id`))"};

  // Volatile so the double-checked locking in the getters publishes a fully built DAO; the six
  // fields below follow the same rule.
  private volatile RongUserDao _rongUserDao;

  private volatile RongWarningDao _rongWarningDao;

  private volatile RoomTipsDao _roomTipsDao;

  private volatile GooglePlayDao _googlePlayDao;

  private volatile OnLineReminderDao _onLineReminderDao;

  private volatile VisitorDao _visitorDao;

  private volatile ConversationDao _conversationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must equal the version in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String create : CREATE_TABLES) {
          _db.execSQL(create);
        }
        // The master table is created before its identity row is inserted on the next line.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the schema, as fallbackToDestructiveMigration allows; table data
        // is lost.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database and starts change tracking, so queries that observe these tables
        // are notified of writes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder in AppDatabase, here app_room.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to any table in TABLES notify observers registered with this tracker.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of every table in TABLES but keeps the tables.
    performClear(false, TABLES);
  }

  @Override
  public RongUserDao userDao() {
    // The outer check skips locking once the DAO exists; the inner check stops two threads from
    // each creating one. The other getters follow this pattern.
    if (_rongUserDao == null) {
      synchronized (this) {
        if (_rongUserDao == null) {
          _rongUserDao = new RongUserDao_Impl(this);
        }
      }
    }
    return _rongUserDao;
  }

  @Override
  public RongWarningDao warningDao() {
    if (_rongWarningDao == null) {
      synchronized (this) {
        if (_rongWarningDao == null) {
          _rongWarningDao = new RongWarningDao_Impl(this);
        }
      }
    }
    return _rongWarningDao;
  }

  @Override
  public RoomTipsDao tipsDao() {
    if (_roomTipsDao == null) {
      synchronized (this) {
        if (_roomTipsDao == null) {
          _roomTipsDao = new RoomTipsDao_Impl(this);
        }
      }
    }
    return _roomTipsDao;
  }

  @Override
  public GooglePlayDao googlePlayDao() {
    if (_googlePlayDao == null) {
      synchronized (this) {
        if (_googlePlayDao == null) {
          _googlePlayDao = new GooglePlayDao_Impl(this);
        }
      }
    }
    return _googlePlayDao;
  }

  @Override
  public OnLineReminderDao getOnLineDao() {
    if (_onLineReminderDao == null) {
      synchronized (this) {
        if (_onLineReminderDao == null) {
          _onLineReminderDao = new OnLineReminderDao_Impl(this);
        }
      }
    }
    return _onLineReminderDao;
  }

  @Override
  public VisitorDao getVisitorDao() {
    if (_visitorDao == null) {
      synchronized (this) {
        if (_visitorDao == null) {
          _visitorDao = new VisitorDao_Impl(this);
        }
      }
    }
    return _visitorDao;
  }

  @Override
  public ConversationDao getConversationDao() {
    if (_conversationDao == null) {
      synchronized (this) {
        if (_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
      }
    }
    return _conversationDao;
  }
}
