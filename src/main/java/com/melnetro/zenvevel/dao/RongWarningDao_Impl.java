/*
 * Stores and looks up RongWarningInfo rows through Room, and wraps each database call in an RxJava
 * type, so no SQL runs until something subscribes. The constructor builds one insertion adapter on
 * the shared RoomDatabase. insert reuses that adapter inside an explicit transaction. findByUid
 * binds a pooled query right away but reads at most one row into a new entity only when the Maybe
 * runs.
 */
package com.melnetro.zenvevel.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnetro.zenvevel.data.RongWarningInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RongWarningDao_Impl implements RongWarningDao {
    private final RoomDatabase db;

    /**
     * Holds the prepared INSERT statement, which is created once in the constructor and reused by
     * every insert call.
     */
    private final EntityInsertionAdapter<RongWarningInfo> insertionAdapter;

    public RongWarningDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<RongWarningInfo>(db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity that never got an id is not
                // written with the literal key 0, while any other id is inserted as given. OR
                // ABORT makes a constraint conflict throw instead of skipping or replacing the
                // row.
                return "INSERT OR ABORT INTO `RongWarningInfo` (`id`,`send_uid`,`uid`,`user_name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RongWarningInfo value) {
                // Parameter positions follow the column list in createQuery: 1 id, 2 send_uid, 3
                // uid, 4 user_name. A nullable string that is absent is bound as SQL NULL.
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
    public Completable insert(final RongWarningInfo userInfo) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back, and the exception reaches the subscriber as the Completable's error.
                db.beginTransaction();
                try {
                    insertionAdapter.insert(userInfo);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<RongWarningInfo> findByUid(final String sendUid, final String uid) {
        // The arguments are bound now, at call time, but the query runs only when the Maybe is
        // subscribed. A null argument is bound as NULL, and because send_uid = NULL is never true
        // in SQL, that call matches no row.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM RONGWARNINGINFO where send_uid =? AND uid = ? LIMIT 1",2);
        if (sendUid == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, sendUid);
        }
        if (uid == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, uid);
        }
        return Maybe.fromCallable(new Callable<RongWarningInfo>() {
            @Override
            public RongWarningInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _sql, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSendUid = CursorUtil.getColumnIndexOrThrow(_cursor, "send_uid");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final RongWarningInfo _result;
                    // LIMIT 1 allows at most one row. With no row the callable returns null, which
                    // Maybe.fromCallable turns into an empty completion rather than an error.
                    if(_cursor.moveToFirst()) {
                        final String _tmpSendUid;
                        if (_cursor.isNull(_cursorIndexOfSendUid)) {
                            _tmpSendUid = null;
                        } else {
                            _tmpSendUid = _cursor.getString(_cursorIndexOfSendUid);
                        }
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpUserName;
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        }
                        // The constructor takes only the three strings, so the primary key is
                        // copied into id afterwards.
                        _result = new RongWarningInfo(_tmpSendUid,_tmpUid,_tmpUserName);
                        _result.id = _cursor.getLong(_cursorIndexOfId);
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
                // The pooled query goes back to the pool only when this callable is garbage
                // collected, so every subscription to the same Maybe reuses the same bound
                // arguments.
                _sql.release();
            }
        });
    }

    /**
     * No type converters are needed because every column maps directly to a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
