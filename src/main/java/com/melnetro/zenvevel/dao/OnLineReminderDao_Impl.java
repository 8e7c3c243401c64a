/*
 * Persists OnlineReminderInfo rows through a RoomDatabase and exposes each operation as an RxJava
 * source. The constructor compiles one plain insert and three delete statements. Each Completable
 * method acquires a statement, binds its arguments, runs it inside a transaction committed only on
 * success, and then releases it. getOnLineList returns a Flowable that queries again and emits a
 * fresh list whenever the OnlineReminderInfo table changes. getOnLineInfo returns a Maybe that
 * holds the first row matching an exact remindTalkId, talkId and lineTime, or completes empty.
 */
package com.melnetro.zenvevel.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnetro.zenvevel.data.OnlineReminderInfo;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnLineReminderDao_Impl implements OnLineReminderDao {
  private final RoomDatabase __db;

  // Used by every insert call; with ABORT, a row that breaks a key or unique constraint makes the
  // insert throw instead of replacing the existing row.
  private final EntityInsertionAdapter<OnlineReminderInfo> __insertionAdapterOfOnlineReminderInfo;

  // Each delete query has its own cached statement, and the _1 suffix marks the one-argument
  // overload of deleteOnLineByTailkId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOnLineByTailkId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnLineByTailkId_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnLineById;

  public OnLineReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineReminderInfo = new EntityInsertionAdapter<OnlineReminderInfo>(__db) {
      @Override
      public String createQuery() {
        // id is a String bound exactly as given, with no nullif mapping, and lineTime is a
        // primitive long, so it is always bound as a number.
        return "INSERT OR ABORT INTO `OnlineReminderInfo` (`id`,`talkId`,`name`,`remindTalkId`,`lineTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnlineReminderInfo value) {
        // Each nullable String binds NULL when absent, which keeps positions 1 to 4 aligned with
        // the column list.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.talkId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.talkId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.remindTalkId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remindTalkId);
        }
        stmt.bindLong(5, value.lineTime);
      }
    };
    // The placeholders run remindTalkId first and talkId second, the reverse of the method's
    // parameters, so the binding below swaps them.
    this.__preparedStmtOfDeleteOnLineByTailkId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OnlineReminderInfo WHERE remindTalkId = ? and talkId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnLineByTailkId_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OnlineReminderInfo WHERE talkId  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnLineById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OnlineReminderInfo WHERE id  = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final OnlineReminderInfo userInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // An exception from insert, such as an ABORT conflict, skips setTransactionSuccessful, so
        // endTransaction rolls back and the Completable fails with that exception.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOnlineReminderInfo.insert(userInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteOnLineByTailkId(final String tailkId, final String remindTalkId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire returns the cached statement if no other caller holds it, or a new one
        // otherwise, and the finally block below must release it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnLineByTailkId.acquire();
        // Position 1 takes remindTalkId and position 2 takes tailkId. For example,
        // deleteOnLineByTailkId("a", "b") runs with remindTalkId = 'b' and talkId = 'a'.
        if (remindTalkId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, remindTalkId);
        }
        // A null binds NULL, and talkId = NULL matches no row, so the call then deletes nothing.
        if (tailkId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, tailkId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOnLineByTailkId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteOnLineByTailkId(final String tailkId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Removes every reminder row for this talkId, whatever its remindTalkId.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnLineByTailkId_1.acquire();
        if (tailkId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, tailkId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOnLineByTailkId_1.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteOnLineById(final String tailkId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The argument, named tailkId, is compared against the id column.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnLineById.acquire();
        if (tailkId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, tailkId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOnLineById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<OnlineReminderInfo>> getOnLineList(final String talkid) {
    // Rows come newest first because they are ordered by lineTime descending; for example, times
    // 100, 300 and 200 are emitted as 300, 200, 100.
    final String _sql = "SELECT * FROM OnlineReminderInfo WHERE talkId = ? order By lineTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (talkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, talkid);
    }
    // Because the Flowable watches the OnlineReminderInfo table, it reruns this Callable and emits
    // a new list after each insert or delete there, and it does not complete on its own.
    return RxRoom.createFlowable(__db, false, new String[]{"OnlineReminderInfo"}, new Callable<List<OnlineReminderInfo>>() {
      @Override
      public List<OnlineReminderInfo> call() throws Exception {
        // Each rerun uses the same statement and argument bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemindTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTalkId");
          final int _cursorIndexOfLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTime");
          // The list is sized from getCount, and no rows gives an empty list, which is still
          // emitted.
          final List<OnlineReminderInfo> _result = new ArrayList<OnlineReminderInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OnlineReminderInfo _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTalkId;
            if (_cursor.isNull(_cursorIndexOfTalkId)) {
              _tmpTalkId = null;
            } else {
              _tmpTalkId = _cursor.getString(_cursorIndexOfTalkId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRemindTalkId;
            if (_cursor.isNull(_cursorIndexOfRemindTalkId)) {
              _tmpRemindTalkId = null;
            } else {
              _tmpRemindTalkId = _cursor.getString(_cursorIndexOfRemindTalkId);
            }
            // lineTime is a primitive long, so it is read directly, without the isNull checks used
            // for the strings.
            final long _tmpLineTime;
            _tmpLineTime = _cursor.getLong(_cursorIndexOfLineTime);
            _item = new OnlineReminderInfo(_tmpId,_tmpTalkId,_tmpName,_tmpRemindTalkId,_tmpLineTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query stays bound while the Flowable lives and goes back to the pool only when
      // this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<OnlineReminderInfo> getOnLineInfo(final String talkid, final String remindTalkId,
      final long lineTime) {
    // There is no LIMIT, so if several rows share the same three values, only the first row the
    // cursor returns is used.
    final String _sql = "SELECT * FROM OnlineReminderInfo WHERE remindTalkId = ? and talkId = ? and lineTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding follows the SQL order, with remindTalkId at 1, talkid at 2 and lineTime at 3, not
    // the order of the method's parameters.
    if (remindTalkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remindTalkId);
    }
    _argIndex = 2;
    if (talkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, talkid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, lineTime);
    // Maybe.fromCallable treats a null result as empty, so no match completes the Maybe without a
    // value instead of raising an error.
    return Maybe.fromCallable(new Callable<OnlineReminderInfo>() {
      @Override
      public OnlineReminderInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemindTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTalkId");
          final int _cursorIndexOfLineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTime");
          final OnlineReminderInfo _result;
          // moveToFirst is false on an empty cursor, which leads to the null result.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTalkId;
            if (_cursor.isNull(_cursorIndexOfTalkId)) {
              _tmpTalkId = null;
            } else {
              _tmpTalkId = _cursor.getString(_cursorIndexOfTalkId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRemindTalkId;
            if (_cursor.isNull(_cursorIndexOfRemindTalkId)) {
              _tmpRemindTalkId = null;
            } else {
              _tmpRemindTalkId = _cursor.getString(_cursorIndexOfRemindTalkId);
            }
            final long _tmpLineTime;
            _tmpLineTime = _cursor.getLong(_cursorIndexOfLineTime);
            _result = new OnlineReminderInfo(_tmpId,_tmpTalkId,_tmpName,_tmpRemindTalkId,_tmpLineTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every column maps to a String or a long, so no converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
