/*
 * Implements RoomTipsDao, writing and reading RoomTipsInfo rows through Room, with each operation
 * wrapped in an RxJava type that runs nothing until subscribed. The constructor prepares one
 * insert adapter and one update adapter on the shared RoomDatabase. insert and update each run
 * their adapter inside an explicit transaction. findByUid binds a pooled query immediately but
 * reads at most one row into a new entity only when the Maybe executes.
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

import com.melnetro.zenvevel.data.RoomTipsInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomTipsDao_Impl implements RoomTipsDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<RoomTipsInfo> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<RoomTipsInfo> updateAdapter;

    public RoomTipsDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<RoomTipsInfo>(db) {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL, so a fresh entity is not written with key 0,
                // while any nonzero id is stored as given. OR ABORT makes a duplicate key or any
                // other constraint conflict throw.
                return "INSERT OR ABORT INTO `RoomTipsInfo` (`id`,`send_uid`,`uid`,`user_name`,`report`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomTipsInfo value) {
                // Positions match the column list: 1 id, 2 send_uid, 3 uid, 4 user_name, 5 report.
                // report is an int widened to long, and null strings become SQL NULL.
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
                stmt.bindLong(5, value.report);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RoomTipsInfo>(db) {
            @Override
            public String createQuery() {
                // The id appears twice: in SET it is rewritten with its own value, and in WHERE it
                // picks the row. An entity whose id has no matching row therefore updates nothing
                // and raises no error.
                return "UPDATE OR ABORT `RoomTipsInfo` SET `id` = ?,`send_uid` = ?,`uid` = ?,`user_name` = ?,`report` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomTipsInfo value) {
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
                stmt.bindLong(5, value.report);
                // Parameter 6 feeds the WHERE clause and carries the same id value already bound
                // to parameter 1.
                stmt.bindLong(6, value.id);
            }
        };
    }

    @Override
    public Completable insert(final RoomTipsInfo userInfo) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    // A constraint error skips setTransactionSuccessful, so endTransaction rolls
                    // back and the Completable reports the error.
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
    public Completable update(final RoomTipsInfo userInfo) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    // handle returns the number of rows changed, but that count is dropped here,
                    // so the Completable completes normally even when no row matched.
                    updateAdapter.handle(userInfo);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<RoomTipsInfo> findByUid(final String sendUid, final String uid) {
        // Binding happens at call time, while the query itself runs on subscription. A null
        // sendUid or uid is bound as NULL, and because a comparison with NULL is never true in
        // SQL, the result is then always empty.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM ROOMTIPSINFO where send_uid =? AND uid = ? LIMIT 1",2);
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
        return Maybe.fromCallable(new Callable<RoomTipsInfo>() {
            @Override
            public RoomTipsInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _sql, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSendUid = CursorUtil.getColumnIndexOrThrow(_cursor, "send_uid");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
                    final RoomTipsInfo _result;
                    // With no row the callable returns null, and Maybe.fromCallable turns that
                    // into an empty completion rather than an error.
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
                        final int _tmpReport;
                        _tmpReport = _cursor.getInt(_cursorIndexOfReport);
                        _result = new RoomTipsInfo(_tmpSendUid,_tmpUid,_tmpUserName,_tmpReport);
                        // The entity constructor has no id parameter, so the primary key is
                        // assigned after construction.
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
                // The query returns to Room's pool only when this callable is collected, so
                // repeated subscriptions reuse the same bound arguments.
                _sql.release();
            }
        });
    }

    /**
     * Returns an empty list because every column maps directly to a long, int or String without
     * converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
