/*
 * Maps LockNewFunctionInfo objects to rows of a four-column table for greenDAO's AbstractDao. The
 * columns are an auto-assigned id, two optional text values (talkId and otherTalkId) and a
 * required integer count, hasReceiveMsgTimes. The static methods create and drop the table.
 * bindValues fills insert and update statements from an object, readEntity rebuilds an object from
 * a cursor row, and updateKeyAfterInsert records the assigned id. The Properties ordinals, CREATE
 * TABLE columns, bind indexes and cursor offsets follow one order, so adding or moving a column
 * means changing each of them.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.LockNewFunctionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCK_NEW_FUNCTION_INFO".
 */
public class LockNewFunctionInfoDao extends AbstractDao<LockNewFunctionInfo, Long> {

    public static final String TABLENAME = "LOCK_NEW_FUNCTION_INFO";

    /**
     * Properties of entity LockNewFunctionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals double as cursor offsets, and the bind index is one higher. For example,
         * HasReceiveMsgTimes has ordinal 3, so it is read at offset + 3 and bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TalkId = new Property(1, String.class, "talkId", false, "TALK_ID");
        public final static Property OtherTalkId = new Property(2, String.class, "otherTalkId", false, "OTHER_TALK_ID");
        public final static Property HasReceiveMsgTimes = new Property(3, int.class, "hasReceiveMsgTimes", false, "HAS_RECEIVE_MSG_TIMES");
    }

    public LockNewFunctionInfoDao(DaoConfig config) {
        super(config);
    }

    public LockNewFunctionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HAS_RECEIVE_MSG_TIMES is the only NOT NULL column besides the key. That is why it maps
        // to an int and is bound and read without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCK_NEW_FUNCTION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TALK_ID\" TEXT," + // 1: talkId
                "\"OTHER_TALK_ID\" TEXT," + // 2: otherTalkId
                "\"HAS_RECEIVE_MSG_TIMES\" INTEGER NOT NULL);"); // 3: hasReceiveMsgTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCK_NEW_FUNCTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LockNewFunctionInfo entity) {
        // Clearing first makes any text field skipped below for being null land as NULL, instead
        // of a value from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT key is chosen by SQLite on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }

        String otherTalkId = entity.getOtherTalkId();
        if (otherTalkId != null) {
            stmt.bindString(3, otherTalkId);
        }
        // The int count is always bound, so a fresh object with no count set stores Java's default
        // int value, 0.
        stmt.bindLong(4, entity.getHasReceiveMsgTimes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LockNewFunctionInfo entity) {
        // This overload must match the DatabaseStatement overload above index for index.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }

        String otherTalkId = entity.getOtherTalkId();
        if (otherTalkId != null) {
            stmt.bindString(3, otherTalkId);
        }
        stmt.bindLong(4, entity.getHasReceiveMsgTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LockNewFunctionInfo readEntity(Cursor cursor, int offset) {
        // The two text columns go through isNull checks, while the NOT NULL count is read straight
        // into the int field.
        LockNewFunctionInfo entity = new LockNewFunctionInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // talkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // otherTalkId
            cursor.getInt(offset + 3) // hasReceiveMsgTimes
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LockNewFunctionInfo entity, int offset) {
        // This method refills an existing object in place, using the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOtherTalkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHasReceiveMsgTimes(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LockNewFunctionInfo entity, long rowId) {
        // Copies the row id from the insert into the object, so later updates address the right
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LockNewFunctionInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LockNewFunctionInfo entity) {
        // Unlike getKey, this method has no null guard, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
