/*
 * Stores and reads VisitorInfo rows in a SQLite table named VisitorInfo through Room, and returns
 * each operation as an RxJava stream that does no database work until it is subscribed. The
 * constructor builds three statement holders on the shared RoomDatabase: an insert-or-replace
 * adapter, an update-by-key adapter and a reusable delete statement. The write methods run each
 * statement inside a begin, mark-successful, end transaction, so a thrown exception rolls the
 * write back and reaches the subscriber as an error. The two read methods bind their arguments at
 * once into a pooled RoomSQLiteQuery, then on subscription copy each column of a row into a new
 * VisitorInfo by column name. The insert and update bindings use the same 22 positions, so a
 * column added to the table has to be added to both bindings, both SQL strings and both readers.
 */
package com.melnetro.zenvevel.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnetro.zenvevel.data.VisitorInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method of the VisitorDao interface is implemented here on top of one RoomDatabase, and the
 * class holds no mutable state of its own beyond its statement holders.
 */
@SuppressWarnings("unchecked")
public final class VisitorDao_Impl implements VisitorDao {
  /**
   * Shared database handle; every transaction, query and statement below runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement; insert passes it a whole list, which it
   * binds and executes once per element.
   */
  private final EntityInsertionAdapter<VisitorInfo> __insertionAdapterOfVisitorInfo;

  /**
   * Builds and binds the UPDATE statement that matches on the key column; handle binds one entity
   * and executes it.
   */
  private final EntityDeletionOrUpdateAdapter<VisitorInfo> __updateAdapterOfVisitorInfo;

  /**
   * Holds one compiled DELETE statement that is reused across calls; each use must pair acquire
   * with release so that the next caller can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVisitorInfoById;

  /**
   * All three statement holders are created against the same database given here, so writes from
   * this object share that database's transactions and locking.
   */
  public VisitorDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Statement holder for insert; its SQL is compiled lazily by Room when the first insert needs
    // it.
    this.__insertionAdapterOfVisitorInfo = new EntityInsertionAdapter<VisitorInfo>(__db) {
      @Override
      public String createQuery() {
        // The 22 placeholders follow the column list in order, and bind below fills positions 1 to
        // 22 in that same order. With OR REPLACE, a new row that clashes with an existing row on a
        // unique or primary-key constraint replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `VisitorInfo` (`key`,`id`,`userTalkId`,`vip`,`sex`,`talkId`,`identStatus`,`medalCode`,`createTime`,`name`,`country`,`lastRedPointShowCount`,`headPortrait`,`introduce`,`profession`,`school`,`education`,`corporation`,`interest`,`birthday`,`label`,`unread`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorInfo value) {
        // Each nullable String is bound as SQL NULL when absent, because the statement is reused
        // and a skipped position could otherwise keep a value bound for an earlier entity.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        // id and lastRedPointShowCount are read and written as plain fields rather than through
        // accessors, so this class depends on those fields staying visible to the dao package.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.getUserTalkId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserTalkId());
        }
        // vip, sex, identStatus, medalCode and createTime come from primitive getters with no null
        // case, so they are always bound; an int widens to the long that bindLong takes.
        stmt.bindLong(4, value.getVip());
        stmt.bindLong(5, value.getSex());
        if (value.getTalkId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTalkId());
        }
        stmt.bindLong(7, value.getIdentStatus());
        stmt.bindLong(8, value.getMedalCode());
        stmt.bindLong(9, value.getCreateTime());
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        stmt.bindLong(12, value.lastRedPointShowCount);
        if (value.getHeadPortrait() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeadPortrait());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntroduce());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProfession());
        }
        if (value.getSchool() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSchool());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEducation());
        }
        if (value.getCorporation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCorporation());
        }
        if (value.getInterest() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInterest());
        }
        // birthday is a nullable Long, unlike createTime, so it keeps the NULL branch; reading it
        // back restores null rather than 0.
        if (value.getBirthday() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getBirthday());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLabel());
        }
        // SQLite has no boolean type, so unread is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(22, _tmp);
      }
    };
    // Statement holder for update; handle returns a count of changed rows, and update below
    // discards that count.
    this.__updateAdapterOfVisitorInfo = new EntityDeletionOrUpdateAdapter<VisitorInfo>(__db) {
      @Override
      public String createQuery() {
        // The SET list binds positions 1 to 22 in the same order as the insert, and position 23 is
        // the key used in the WHERE clause. OR ABORT makes a constraint violation stop this
        // statement and undo its changes, which surfaces as an exception.
        return "UPDATE OR ABORT `VisitorInfo` SET `key` = ?,`id` = ?,`userTalkId` = ?,`vip` = ?,`sex` = ?,`talkId` = ?,`identStatus` = ?,`medalCode` = ?,`createTime` = ?,`name` = ?,`country` = ?,`lastRedPointShowCount` = ?,`headPortrait` = ?,`introduce` = ?,`profession` = ?,`school` = ?,`education` = ?,`corporation` = ?,`interest` = ?,`birthday` = ?,`label` = ?,`unread` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorInfo value) {
        // Positions 1 to 22 repeat the insert binding exactly; only position 23 is added for the
        // WHERE clause.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.getUserTalkId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserTalkId());
        }
        stmt.bindLong(4, value.getVip());
        stmt.bindLong(5, value.getSex());
        if (value.getTalkId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTalkId());
        }
        stmt.bindLong(7, value.getIdentStatus());
        stmt.bindLong(8, value.getMedalCode());
        stmt.bindLong(9, value.getCreateTime());
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountry());
        }
        stmt.bindLong(12, value.lastRedPointShowCount);
        if (value.getHeadPortrait() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeadPortrait());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntroduce());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProfession());
        }
        if (value.getSchool() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSchool());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEducation());
        }
        if (value.getCorporation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCorporation());
        }
        if (value.getInterest() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInterest());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getBirthday());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLabel());
        }
        final int _tmp;
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        // The key is bound a second time for the WHERE clause. If it is null, the clause compares
        // key = NULL, which is never true in SQL, so no row is updated and no error is raised.
        if (value.getKey() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getKey());
        }
      }
    };
    // The DELETE text is fixed, so one compiled statement can serve every call as long as each use
    // rebinds both arguments.
    this.__preparedStmtOfDeleteVisitorInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both columns match. A null argument turns its comparison into
        // = NULL, which matches no row, so the call then deletes nothing.
        final String _query = "DELETE FROM VisitorInfo WHERE userTalkId = ? AND talkId = ?";
        return _query;
      }
    };
  }

  /**
   * Nothing is written until the returned Completable is subscribed, and each new subscription
   * runs the whole insert again with the same list.
   */
  @Override
  public Completable insert(final List<VisitorInfo> userInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction wraps the whole list, so all elements are committed together; if any
        // element throws, endTransaction runs without the success mark and every earlier row in
        // the batch is rolled back.
        __db.beginTransaction();
        try {
          // Binds and executes one INSERT OR REPLACE per element, in list order. Because of
          // REPLACE, when two elements clash on a unique key, the later one is the one that
          // remains.
          __insertionAdapterOfVisitorInfo.insert(userInfo);
          // Must be called after the last write and before endTransaction; without it,
          // endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and exception, so the transaction is always closed; after a
          // failure the exception continues to the Completable's error path.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred like insert: subscribing runs the update once, and each further subscription runs it
   * again.
   */
  @Override
  public Completable update(final VisitorInfo user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds this entity into the UPDATE and executes it. A key that matches no row changes
          // nothing and still completes normally, because the returned row count is ignored.
          __updateAdapterOfVisitorInfo.handle(user);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred until subscribed. The statement is taken and bound on each run, so repeated
   * subscriptions each delete again, which is harmless once the row is gone.
   */
  @Override
  public Completable deleteVisitorInfoById(final String userTalkId, final String talkid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement; it has to be given back through
        // release, which the finally block below does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVisitorInfoById.acquire();
        int _argIndex = 1;
        // userTalkId fills the first placeholder and talkid the second, matching the column order
        // in the DELETE text.
        if (userTalkId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userTalkId);
        }
        _argIndex = 2;
        if (talkid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, talkid);
        }
        // The delete runs in its own transaction, so a failure rolls it back and reaches the
        // subscriber as an error.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and sits in finally, so the shared statement is
          // returned even when the delete throws, and later calls can still acquire it.
          __preparedStmtOfDeleteVisitorInfoById.release(_stmt);
        }
      }
    });
  }

  /**
   * Returns every row whose userTalkId column equals the argument, newest createTime first. The
   * argument is bound when this method is called, not when the Single is subscribed, and each
   * subscription runs the query again with that same value.
   */
  @Override
  public Single<List<VisitorInfo>> getVisitorInfoList(final String talkid) {
    // Sorted by createTime in descending order, so stored values 100, 300 and 200 come back as
    // 300, 200, 100.
    final String _sql = "SELECT * FROM VisitorInfo WHERE userTalkId = ? order By createTime desc";
    // Takes a query object from Room's pool sized for one argument; it goes back to the pool only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (talkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, talkid);
    }
    // RxRoom.createSingle emits an error when the callable returns null, but this callable always
    // returns a list, so a query with no matching rows yields an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<VisitorInfo>>() {
      @Override
      public List<VisitorInfo> call() throws Exception {
        // Runs the query directly on the database; the cursor is closed in the finally block even
        // if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order that SELECT * returns them in does not
          // matter; a missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "userTalkId");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
          final int _cursorIndexOfIdentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "identStatus");
          final int _cursorIndexOfMedalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "medalCode");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLastRedPointShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRedPointShowCount");
          final int _cursorIndexOfHeadPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "headPortrait");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "profession");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
          final int _cursorIndexOfCorporation = CursorUtil.getColumnIndexOrThrow(_cursor, "corporation");
          final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          // The row count is known from the cursor, so the list is sized for it up front.
          final List<VisitorInfo> _result = new ArrayList<VisitorInfo>(_cursor.getCount());
          // Each row yields a fresh VisitorInfo filled through its setters, so no object is shared
          // between list entries.
          while(_cursor.moveToNext()) {
            final VisitorInfo _item;
            _item = new VisitorInfo();
            final String _tmpKey;
            // Nullable text columns are checked with isNull first, so a NULL comes back as null
            // rather than as whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _item.setKey(_tmpKey);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // id is assigned as a field, matching how the insert and update bindings read it.
            _item.id = _tmpId;
            final String _tmpUserTalkId;
            if (_cursor.isNull(_cursorIndexOfUserTalkId)) {
              _tmpUserTalkId = null;
            } else {
              _tmpUserTalkId = _cursor.getString(_cursorIndexOfUserTalkId);
            }
            _item.setUserTalkId(_tmpUserTalkId);
            final int _tmpVip;
            _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            _item.setVip(_tmpVip);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            _item.setSex(_tmpSex);
            final String _tmpTalkId;
            if (_cursor.isNull(_cursorIndexOfTalkId)) {
              _tmpTalkId = null;
            } else {
              _tmpTalkId = _cursor.getString(_cursorIndexOfTalkId);
            }
            _item.setTalkId(_tmpTalkId);
            final int _tmpIdentStatus;
            _tmpIdentStatus = _cursor.getInt(_cursorIndexOfIdentStatus);
            _item.setIdentStatus(_tmpIdentStatus);
            final int _tmpMedalCode;
            _tmpMedalCode = _cursor.getInt(_cursorIndexOfMedalCode);
            _item.setMedalCode(_tmpMedalCode);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final int _tmpLastRedPointShowCount;
            _tmpLastRedPointShowCount = _cursor.getInt(_cursorIndexOfLastRedPointShowCount);
            _item.lastRedPointShowCount = _tmpLastRedPointShowCount;
            final String _tmpHeadPortrait;
            if (_cursor.isNull(_cursorIndexOfHeadPortrait)) {
              _tmpHeadPortrait = null;
            } else {
              _tmpHeadPortrait = _cursor.getString(_cursorIndexOfHeadPortrait);
            }
            _item.setHeadPortrait(_tmpHeadPortrait);
            final String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            _item.setIntroduce(_tmpIntroduce);
            final String _tmpProfession;
            if (_cursor.isNull(_cursorIndexOfProfession)) {
              _tmpProfession = null;
            } else {
              _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
            }
            _item.setProfession(_tmpProfession);
            final String _tmpSchool;
            if (_cursor.isNull(_cursorIndexOfSchool)) {
              _tmpSchool = null;
            } else {
              _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
            }
            _item.setSchool(_tmpSchool);
            final String _tmpEducation;
            if (_cursor.isNull(_cursorIndexOfEducation)) {
              _tmpEducation = null;
            } else {
              _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
            }
            _item.setEducation(_tmpEducation);
            final String _tmpCorporation;
            if (_cursor.isNull(_cursorIndexOfCorporation)) {
              _tmpCorporation = null;
            } else {
              _tmpCorporation = _cursor.getString(_cursorIndexOfCorporation);
            }
            _item.setCorporation(_tmpCorporation);
            final String _tmpInterest;
            if (_cursor.isNull(_cursorIndexOfInterest)) {
              _tmpInterest = null;
            } else {
              _tmpInterest = _cursor.getString(_cursorIndexOfInterest);
            }
            _item.setInterest(_tmpInterest);
            // birthday is read into a nullable Long so that a NULL stays null; createTime above is
            // read as a primitive long with no NULL check.
            final Long _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _item.setBirthday(_tmpBirthday);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            // Reverses the 1-or-0 encoding used on write: 0 gives false, and 1 or any other
            // nonzero value gives true.
            final boolean _tmpUnread;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnread);
            _tmpUnread = _tmp != 0;
            _item.setUnread(_tmpUnread);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back to Room once this callable is garbage collected, which is only
      // after no subscriber holds the Single any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up at most one row matching both ids. The Maybe emits that row, or completes without a
   * value when there is no match; arguments are bound now, and the query runs on each
   * subscription.
   */
  @Override
  public Maybe<VisitorInfo> findByUid(final String userTalkId, final String talkid) {
    // LIMIT 1 returns only the first matching row when several share both ids; with no ORDER BY,
    // SQLite does not define which row that is.
    final String _sql = "SELECT * FROM VisitorInfo where userTalkId = ? AND talkId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userTalkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userTalkId);
    }
    _argIndex = 2;
    if (talkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, talkid);
    }
    // Maybe.fromCallable treats a null return as completion without a value, which is how the
    // no-match case below reaches the subscriber.
    return Maybe.fromCallable(new Callable<VisitorInfo>() {
      @Override
      public VisitorInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "userTalkId");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
          final int _cursorIndexOfIdentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "identStatus");
          final int _cursorIndexOfMedalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "medalCode");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLastRedPointShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRedPointShowCount");
          final int _cursorIndexOfHeadPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "headPortrait");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "profession");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
          final int _cursorIndexOfCorporation = CursorUtil.getColumnIndexOrThrow(_cursor, "corporation");
          final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final VisitorInfo _result;
          // moveToFirst is false when no row matched, including when either argument was null,
          // because an = NULL comparison never matches.
          if(_cursor.moveToFirst()) {
            _result = new VisitorInfo();
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _result.setKey(_tmpKey);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.id = _tmpId;
            final String _tmpUserTalkId;
            if (_cursor.isNull(_cursorIndexOfUserTalkId)) {
              _tmpUserTalkId = null;
            } else {
              _tmpUserTalkId = _cursor.getString(_cursorIndexOfUserTalkId);
            }
            _result.setUserTalkId(_tmpUserTalkId);
            final int _tmpVip;
            _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            _result.setVip(_tmpVip);
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            _result.setSex(_tmpSex);
            final String _tmpTalkId;
            if (_cursor.isNull(_cursorIndexOfTalkId)) {
              _tmpTalkId = null;
            } else {
              _tmpTalkId = _cursor.getString(_cursorIndexOfTalkId);
            }
            _result.setTalkId(_tmpTalkId);
            final int _tmpIdentStatus;
            _tmpIdentStatus = _cursor.getInt(_cursorIndexOfIdentStatus);
            _result.setIdentStatus(_tmpIdentStatus);
            final int _tmpMedalCode;
            _tmpMedalCode = _cursor.getInt(_cursorIndexOfMedalCode);
            _result.setMedalCode(_tmpMedalCode);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _result.setCountry(_tmpCountry);
            final int _tmpLastRedPointShowCount;
            _tmpLastRedPointShowCount = _cursor.getInt(_cursorIndexOfLastRedPointShowCount);
            _result.lastRedPointShowCount = _tmpLastRedPointShowCount;
            final String _tmpHeadPortrait;
            if (_cursor.isNull(_cursorIndexOfHeadPortrait)) {
              _tmpHeadPortrait = null;
            } else {
              _tmpHeadPortrait = _cursor.getString(_cursorIndexOfHeadPortrait);
            }
            _result.setHeadPortrait(_tmpHeadPortrait);
            final String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            _result.setIntroduce(_tmpIntroduce);
            final String _tmpProfession;
            if (_cursor.isNull(_cursorIndexOfProfession)) {
              _tmpProfession = null;
            } else {
              _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
            }
            _result.setProfession(_tmpProfession);
            final String _tmpSchool;
            if (_cursor.isNull(_cursorIndexOfSchool)) {
              _tmpSchool = null;
            } else {
              _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
            }
            _result.setSchool(_tmpSchool);
            final String _tmpEducation;
            if (_cursor.isNull(_cursorIndexOfEducation)) {
              _tmpEducation = null;
            } else {
              _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
            }
            _result.setEducation(_tmpEducation);
            final String _tmpCorporation;
            if (_cursor.isNull(_cursorIndexOfCorporation)) {
              _tmpCorporation = null;
            } else {
              _tmpCorporation = _cursor.getString(_cursorIndexOfCorporation);
            }
            _result.setCorporation(_tmpCorporation);
            final String _tmpInterest;
            if (_cursor.isNull(_cursorIndexOfInterest)) {
              _tmpInterest = null;
            } else {
              _tmpInterest = _cursor.getString(_cursorIndexOfInterest);
            }
            _result.setInterest(_tmpInterest);
            // Same nullable handling as in the list reader: SQL NULL stays null rather than
            // becoming 0.
            final Long _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _result.setBirthday(_tmpBirthday);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _result.setLabel(_tmpLabel);
            // Nonzero means true, matching the encoding used by the insert and update bindings.
            final boolean _tmpUnread;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnread);
            _tmpUnread = _tmp != 0;
            _result.setUnread(_tmpUnread);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled two-argument query to Room when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every VisitorInfo field maps directly to a text or integer
   * column, with unread converted in place, so Room needs no type converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
