/*
 * Maps LikeMeUnlockPersonInfo objects to rows of a table pairing two optional text values, talkId
 * and otherTalkId, under an auto-assigned id. greenDAO's AbstractDao uses createTable and
 * dropTable for the schema and bindValues to fill insert and update statements. It uses readKey
 * and readEntity to rebuild objects from cursor rows and updateKeyAfterInsert to record the new id
 * on the object. The column order is shared by Properties, CREATE TABLE, the 1-based bind indexes
 * and the cursor offsets, and must stay identical across them.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.LikeMeUnlockPersonInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIKE_ME_UNLOCK_PERSON_INFO".
 */
public class LikeMeUnlockPersonInfoDao extends AbstractDao<LikeMeUnlockPersonInfo, Long> {

    public static final String TABLENAME = "LIKE_ME_UNLOCK_PERSON_INFO";

    /**
     * Properties of entity LikeMeUnlockPersonInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset, and the bind index is the ordinal plus one. For
         * example, OtherTalkId is read at offset + 2 and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TalkId = new Property(1, String.class, "talkId", false, "TALK_ID");
        public final static Property OtherTalkId = new Property(2, String.class, "otherTalkId", false, "OTHER_TALK_ID");
    }

    public LikeMeUnlockPersonInfoDao(DaoConfig config) {
        super(config);
    }

    public LikeMeUnlockPersonInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The schema has no UNIQUE constraint on the two talk id columns, so inserting the same
        // pair twice creates two rows with different ids.
        db.execSQL("CREATE TABLE " + constraint + "\"LIKE_ME_UNLOCK_PERSON_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TALK_ID\" TEXT," + // 1: talkId
                "\"OTHER_TALK_ID\" TEXT);"); // 2: otherTalkId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIKE_ME_UNLOCK_PERSON_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LikeMeUnlockPersonInfo entity) {
        // Clearing first means a null talkId or otherTalkId is written as NULL. Otherwise it would
        // keep whatever the statement last held at that index.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving the id unbound when null lets SQLite assign the next id.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LikeMeUnlockPersonInfo entity) {
        // This overload must bind the same three indexes as the DatabaseStatement overload above.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LikeMeUnlockPersonInfo readEntity(Cursor cursor, int offset) {
        // Each of the three columns may be NULL, so each one is read through an isNull check that
        // yields a Java null.
        LikeMeUnlockPersonInfo entity = new LikeMeUnlockPersonInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // talkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // otherTalkId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LikeMeUnlockPersonInfo entity, int offset) {
        // This method refreshes an existing object from the row, using the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOtherTalkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LikeMeUnlockPersonInfo entity, long rowId) {
        // Stores the id SQLite produced on insert, so the same object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LikeMeUnlockPersonInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LikeMeUnlockPersonInfo entity) {
        // A null entity throws NullPointerException here, while getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
