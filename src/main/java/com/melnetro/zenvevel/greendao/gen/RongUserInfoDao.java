/*
 * Stores RongUserInfo entities in a SQLite table whose only column is an auto-incremented integer
 * key, using greenDAO's AbstractDao with Long keys. The static methods create and drop the table,
 * the bindValues pair writes the key into a statement, and the read methods rebuild a key or
 * entity from a cursor row that starts at a given column offset. After an insert,
 * updateKeyAfterInsert stores the generated row id in the entity, so later getKey and hasKey calls
 * return it.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.RongUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RONG_USER_INFO".
 */
public class RongUserInfoDao extends AbstractDao<RongUserInfo, Long> {

    public static final String TABLENAME = "RONG_USER_INFO";

    /**
     * Properties of entity RongUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 means cursor column offset + 0 and statement parameter 1; "_id" must match the
         * column name in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public RongUserInfoDao(DaoConfig config) {
        super(config);
    }

    public RongUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "RONG_USER_INFO" (...),
        // so it does not fail on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RONG_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RONG_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RongUserInfo entity) {
        // Clearing first matters when the statement is reused: a null id then leaves parameter 1
        // as NULL, and SQLite generates the key instead of keeping the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RongUserInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public RongUserInfo readEntity(Cursor cursor, int offset) {
        RongUserInfo entity = new RongUserInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RongUserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(RongUserInfo entity, long rowId) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so rowId is exactly the stored "_id".
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RongUserInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RongUserInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
