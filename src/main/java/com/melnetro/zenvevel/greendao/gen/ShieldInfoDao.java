/*
 * Stores ShieldInfo entities, each a key and two nullable text ids, in the SHIELD_INFO table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes
 * id, talkId and blackTalkId into statement parameters 1 to 3, and the readEntity overloads read
 * the same three values from cursor columns offset, offset + 1 and offset + 2. The column order in
 * Properties, createTable, binding and reading must match. updateKeyAfterInsert stores the key
 * SQLite generates back in the entity.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.ShieldInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHIELD_INFO".
 */
public class ShieldInfoDao extends AbstractDao<ShieldInfo, Long> {

    public static final String TABLENAME = "SHIELD_INFO";

    /**
     * Properties of entity ShieldInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TalkId = new Property(1, String.class, "talkId", false, "TALK_ID");
        /**
         * Ordinal 2 means this value is read from cursor column offset + 2 and bound at statement
         * parameter 3.
         */
        public final static Property BlackTalkId = new Property(2, String.class, "blackTalkId", false, "BLACK_TALK_ID");
    }

    public ShieldInfoDao(DaoConfig config) {
        super(config);
    }

    public ShieldInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Neither text column is NOT NULL, so a row may hold NULL in TALK_ID, BLACK_TALK_ID or
        // both.
        db.execSQL("CREATE TABLE " + constraint + "\"SHIELD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TALK_ID\" TEXT," + // 1: talkId
                "\"BLACK_TALK_ID\" TEXT);"); // 2: blackTalkId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHIELD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShieldInfo entity) {
        // After clearing, any field skipped below because it is null stays NULL in the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound when it is null lets the AUTOINCREMENT key be generated on
            // insert.
            stmt.bindLong(1, id);
        }

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }

        String blackTalkId = entity.getBlackTalkId();
        if (blackTalkId != null) {
            stmt.bindString(3, blackTalkId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShieldInfo entity) {
        // Mirrors the DatabaseStatement overload above; both must bind the same parameters.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }

        String blackTalkId = entity.getBlackTalkId();
        if (blackTalkId != null) {
            stmt.bindString(3, blackTalkId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ShieldInfo readEntity(Cursor cursor, int offset) {
        // All three columns may be NULL, so each is checked before reading. With offset 3, for
        // example, columns 3, 4 and 5 give id, talkId and blackTalkId.
        ShieldInfo entity = new ShieldInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // talkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // blackTalkId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShieldInfo entity, int offset) {
        // Updates an existing entity in place instead of allocating a new one.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBlackTalkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShieldInfo entity, long rowId) {
        // The rowId from the insert equals the "_id" value, because that column is SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShieldInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShieldInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
