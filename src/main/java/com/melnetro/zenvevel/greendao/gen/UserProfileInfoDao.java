/*
 * Maps UserProfileInfo objects to rows of a two-column SQLite table through greenDAO's
 * AbstractDao: an autoincrement _id and a TEXT IDENTIFIER. The static createTable and dropTable
 * run the table DDL. bindValues copies an entity into a prepared statement by 1-based parameter
 * index, and the readEntity overloads copy a cursor row back, starting at a column offset. After
 * an insert, updateKeyAfterInsert writes the new row id into the entity. Column order must stay
 * the same in Properties, in CREATE TABLE, in the bind indexes and in the cursor offsets.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.UserProfileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_PROFILE_INFO".
 */
public class UserProfileInfoDao extends AbstractDao<UserProfileInfo, Long> {

    public static final String TABLENAME = "USER_PROFILE_INFO";

    /**
     * Properties of entity UserProfileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true binds the id field to the _id column; ordinals
         * must match the positions used in bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Identifier = new Property(1, String.class, "identifier", false, "IDENTIFIER");
    }

    public UserProfileInfoDao(DaoConfig config) {
        super(config);
    }

    public UserProfileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PROFILE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IDENTIFIER\" TEXT);"); // 1: identifier
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PROFILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserProfileInfo entity) {
        // The statement is reused across entities, so its bindings are cleared first; a null field
        // that is then skipped is stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id as NULL, so SQLite assigns the next AUTOINCREMENT value on
            // insert.
            stmt.bindLong(1, id);
        }

        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(2, identifier);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserProfileInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(2, identifier);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserProfileInfo readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor: offset 0 reads _id from column
        // 0 and IDENTIFIER from column 1, while a query that puts these columns after three others
        // passes 3.
        UserProfileInfo entity = new UserProfileInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // identifier
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserProfileInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserProfileInfo entity, long rowId) {
        // For example, an insert returning rowId 12 sets the entity id to 12, so later key-based
        // updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserProfileInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserProfileInfo entity) {
        // False for an entity whose id was never set, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
