/*
 * Implements ConversationDao on a RoomDatabase. insert and update each run a one-row write inside
 * a transaction, wrapped in a Completable, and getOnLineInfo maps at most one row into a Maybe.
 * Both write adapters share bindRow, so the five columns are bound the same way and in table
 * order. Update also binds the id a second time for its WHERE clause. The writes and the read run
 * only when the returned Completable or Maybe is subscribed, but getOnLineInfo binds its id
 * parameter at call time.
 */
package com.melnetro.zenvevel.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnetro.zenvevel.data.ConversationInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  // The one database the constructor hands to both adapters and that every transaction and query
  // here runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversationInfo> __insertionAdapterOfConversationInfo;

  private final EntityDeletionOrUpdateAdapter<ConversationInfo> __updateAdapterOfConversationInfo;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationInfo = new EntityInsertionAdapter<ConversationInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, SQLite aborts the statement on a constraint conflict, so the Completable
        // ends in an error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `ConversationInfo` (`id`,`targetId`,`talkId`,`isHttp`,`isMessage`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationInfo value) {
        bindRow(stmt, value);
      }
    };
    this.__updateAdapterOfConversationInfo = new EntityDeletionOrUpdateAdapter<ConversationInfo>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE and both come from value.id, so an update rewrites
        // the other four columns and keeps the row's key.
        return "UPDATE OR ABORT `ConversationInfo` SET `id` = ?,`targetId` = ?,`talkId` = ?,`isHttp` = ?,`isMessage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationInfo value) {
        bindRow(stmt, value);
        // Parameter 6 is the WHERE id. A null id binds NULL, and "id = NULL" matches no row in
        // SQL, so the update changes nothing and still completes normally.
        if (value.id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.id);
        }
      }
    };
  }

  // Binds parameters 1 to 5 as id, targetId, talkId, isHttp, isMessage. The nullable strings
  // become NULL and the two int flags are bound as longs. Both the INSERT and the UPDATE rely on
  // this order, so changing a column list means changing both queries together with this method.
  private static void bindRow(SupportSQLiteStatement stmt, ConversationInfo value) {
    if (value.id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.id);
    }
    if (value.targetId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.targetId);
    }
    if (value.talkId == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.talkId);
    }
    stmt.bindLong(4, value.isHttp);
    stmt.bindLong(5, value.isMessage);
  }

  @Override
  public Completable insert(final ConversationInfo info) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only when the insert did not throw. endTransaction
        // in finally then commits, or rolls back on failure, and the exception reaches the
        // subscriber as the Completable's error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfConversationInfo.insert(info);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final ConversationInfo info) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows changed, and that count is dropped here, so updating an
          // id with no row completes the same as a real update.
          __updateAdapterOfConversationInfo.handle(info);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<ConversationInfo> getOnLineInfo(final String id) {
    final String _sql = "SELECT * FROM ConversationInfo WHERE id = ? LIMIT 1";
    // Takes a pooled statement with one argument slot. It goes back to the pool only through
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding happens now rather than on subscription. A null id binds NULL, which matches no row,
    // so the Maybe completes empty.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // A null from the callable completes the Maybe empty.
    return Maybe.fromCallable(new Callable<ConversationInfo>() {
      @Override
      public ConversationInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final ConversationInfo _result = new ConversationInfo();
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws, and the Maybe ends in an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
          _result.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
          _result.targetId = _cursor.isNull(_cursorIndexOfTargetId) ? null : _cursor.getString(_cursorIndexOfTargetId);
          _result.talkId = _cursor.isNull(_cursorIndexOfTalkId) ? null : _cursor.getString(_cursorIndexOfTalkId);
          // The two flags are read as ints without the null check the string columns get.
          _result.isHttp = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isHttp"));
          _result.isMessage = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isMessage"));
          return _result;
        } finally {
          // Runs on every path, including when mapping a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when the callable is finalized, so every
        // subscription to the same Maybe re-runs the query with the id bound at call time.
        _statement.release();
      }
    });
  }
}
