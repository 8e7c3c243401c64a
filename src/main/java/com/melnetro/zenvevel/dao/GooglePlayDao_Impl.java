/*
 * Stores and reads GooglePlayInfo rows through a RoomDatabase, and each operation is an RxJava
 * type that does nothing until it is subscribed. The constructor prepares three reusable
 * statements: an insert-or-replace, a delete by id and a delete by orderNo. The Completable
 * methods run these inside a transaction that is committed only if the statement finishes without
 * throwing. getGooglePlayInfoList binds its argument when it is called, then rebuilds
 * GooglePlayInfo objects from the cursor on each subscription.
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

import com.melnetro.zenvevel.data.GooglePlayInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GooglePlayDao_Impl implements GooglePlayDao {
  // The database shared by every statement and transaction below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GooglePlayInfo> __insertionAdapterOfGooglePlayInfo;

  private final EntityDeletionOrUpdateAdapter<GooglePlayInfo> __deletionAdapterOfGooglePlayInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTokenByNo;

  public GooglePlayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE means a row that collides with an existing key is removed and the new row is written
    // in its place. nullif(?, 0) turns an id of 0 into NULL, so for an integer primary key SQLite
    // picks the next rowid. For example, id 0 becomes NULL and gets a new key, while id 7
    // overwrites row 7 if that row exists.
    this.__insertionAdapterOfGooglePlayInfo = new EntityInsertionAdapter<GooglePlayInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GooglePlayInfo` (`id`,`orderNo`,`token`,`talkId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePlayInfo value) {
        stmt.bindLong(1, value.id);
        // Nullable strings must go through bindNull, and each of the three text columns is handled
        // the same way, so positions 2 to 4 stay aligned with the column list.
        if (value.orderNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderNo);
        }
        if (value.token == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.token);
        }
        if (value.talkId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.talkId);
        }
      }
    };
    // Deletes match on id alone, so the other fields of the passed object play no part.
    this.__deletionAdapterOfGooglePlayInfo = new EntityDeletionOrUpdateAdapter<GooglePlayInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GooglePlayInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePlayInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    // acquire hands out the cached compiled statement when it is free, so repeated deletes reuse
    // it; every acquire must be paired with a release.
    this.__preparedStmtOfDeleteTokenByNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GOOGLEPLAYINFO WHERE orderNo = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final GooglePlayInfo userInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls
        // back, so the table is unchanged and the exception becomes the Completable's error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGooglePlayInfo.insert(userInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteUser(final GooglePlayInfo user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected-row count, which is ignored, so deleting an id that is not
          // stored still completes normally.
          __deletionAdapterOfGooglePlayInfo.handle(user);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteTokenByNo(final String orderNo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTokenByNo.acquire();
        // A null orderNo binds NULL, and because orderNo = NULL is never true in SQL, nothing is
        // deleted.
        if (orderNo == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, orderNo);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Releasing in finally, after the transaction ends, returns the statement to the cache
          // even when the delete throws.
          __preparedStmtOfDeleteTokenByNo.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<GooglePlayInfo>> getGooglePlayInfoList(final String talkid) {
    // SQLite table names are case-insensitive, so GOOGLEPLAYINFO reads the same table the insert
    // writes.
    final String _sql = "SELECT * FROM GOOGLEPLAYINFO WHERE talkId = ?";
    // The query and its argument are bound once, at call time, and every subscription to the
    // returned Single reruns this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (talkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, talkid);
    }
    return RxRoom.createSingle(new Callable<List<GooglePlayInfo>>() {
      @Override
      public List<GooglePlayInfo> call() throws Exception {
        // The cursor is closed in finally, so it is not leaked when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result has no such column, instead of returning
          // -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
          // When no rows match, the method returns an empty list, never null.
          final List<GooglePlayInfo> _result = new ArrayList<GooglePlayInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpOrderNo;
            if (_cursor.isNull(_cursorIndexOfOrderNo)) {
              _tmpOrderNo = null;
            } else {
              _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpTalkId;
            if (_cursor.isNull(_cursorIndexOfTalkId)) {
              _tmpTalkId = null;
            } else {
              _tmpTalkId = _cursor.getString(_cursorIndexOfTalkId);
            }
            // id is not a constructor argument, so it is set on the object after construction.
            final GooglePlayInfo _item = new GooglePlayInfo(_tmpOrderNo,_tmpToken,_tmpTalkId);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this Callable is garbage-collected,
      // because a later subscription still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column is a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
