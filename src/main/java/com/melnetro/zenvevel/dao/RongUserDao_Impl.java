/*
 * Inserts RongUserInfo rows and looks one up by the pair of send_uid and uid, through a
 * RoomDatabase, with the results wrapped in RxJava types. insert runs the prepared insert adapter
 * inside a transaction when the Completable is subscribed. findByUid binds both arguments at call
 * time. On each subscription it maps the first matching row back into a RongUserInfo, or completes
 * empty.
 */
package com.melnetro.zenvevel.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnetro.zenvevel.data.RongUserInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RongUserDao_Impl implements RongUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RongUserInfo> __insertionAdapterOfRongUserInfo;

  public RongUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores an id of 0 as NULL, so for an integer primary key SQLite assigns the
    // next rowid; a new object with id 0 gets a fresh key. ABORT makes a conflicting row fail the
    // insert instead of replacing the existing row.
    this.__insertionAdapterOfRongUserInfo = new EntityInsertionAdapter<RongUserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RongUserInfo` (`id`,`send_uid`,`uid`,`user_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RongUserInfo value) {
        stmt.bindLong(1, value.id);
        if (value.send_uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.send_uid);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.user_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.user_name);
        }
      }
    };
  }

  @Override
  public Completable insert(final RongUserInfo userInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
        // write back, and the error reaches the subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRongUserInfo.insert(userInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<RongUserInfo> findByUid(final String sendUid, final String uid) {
    // SQLite matches table names case-insensitively, so RONGUSERINFO is the table the insert
    // writes to, and LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM RONGUSERINFO where send_uid =? AND uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null sendUid or uid binds NULL, which never equals anything in SQL, so the lookup then
    // finds no row.
    if (sendUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sendUid);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // A null result from the Callable makes the Maybe complete empty instead of emitting a value.
    return Maybe.fromCallable(new Callable<RongUserInfo>() {
      @Override
      public RongUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSendUid = CursorUtil.getColumnIndexOrThrow(_cursor, "send_uid");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final RongUserInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSend_uid;
            if (_cursor.isNull(_cursorIndexOfSendUid)) {
              _tmpSend_uid = null;
            } else {
              _tmpSend_uid = _cursor.getString(_cursorIndexOfSendUid);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpUser_name;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUser_name = null;
            } else {
              _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
            }
            // The constructor does not take id, so id is set afterwards from the cursor.
            _result = new RongUserInfo(_tmpSend_uid,_tmpUid,_tmpUser_name);
            _result.id = _cursor.getLong(_cursorIndexOfId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query goes back to the pool only when this Callable is garbage-collected,
      // because each new subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, because none of these columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
