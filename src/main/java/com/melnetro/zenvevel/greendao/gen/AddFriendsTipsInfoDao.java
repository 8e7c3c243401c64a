/*
 * Maps AddFriendsTipsInfo entities to the ADD_FRIENDS_TIPS_INFO table for greenDAO: a nullable
 * Long id as the autoincrement primary key and a nullable KEY text column. The Properties
 * ordinals, the createTable column order, the 1-based bind indexes and the 0-based cursor offsets
 * all follow one layout: id first, key second. After an insert, the new row id is written back
 * into the entity, and from then on hasKey reports it.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.AddFriendsTipsInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADD_FRIENDS_TIPS_INFO".
 */
public class AddFriendsTipsInfoDao extends AbstractDao<AddFriendsTipsInfo, Long> {

    public static final String TABLENAME = "ADD_FRIENDS_TIPS_INFO";

    /**
     * Properties of entity AddFriendsTipsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position. Binding uses ordinal + 1 and reading uses offset +
         * ordinal, so id binds at 1 and reads at offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
    }

    public AddFriendsTipsInfoDao(DaoConfig config) {
        super(config);
    }

    public AddFriendsTipsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE is a no-op on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_FRIENDS_TIPS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT);"); // 1: key
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_FRIENDS_TIPS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddFriendsTipsInfo entity) {
        // The statement is reused across entities and null fields are skipped below. Clearing
        // first makes a skipped parameter NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            // A null key stays unbound and is stored as NULL, which the TEXT column allows.
            stmt.bindString(2, key);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddFriendsTipsInfo entity) {
        // Same binding as the DatabaseStatement variant, for the platform SQLiteStatement; both
        // must keep the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AddFriendsTipsInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order: id at offset, key at offset + 1.
        AddFriendsTipsInfo entity = new AddFriendsTipsInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // key
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AddFriendsTipsInfo entity, int offset) {
        // Overwrites both fields of an existing entity, setting them to null where the row has
        // NULL, so no stale value survives a refresh.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AddFriendsTipsInfo entity, long rowId) {
        // rowId comes from the insert; e.g. an insert that yields row 5 leaves getId() returning
        // 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddFriendsTipsInfo entity) {
        if (entity != null) {
            // Returns null for a null entity or one not yet inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddFriendsTipsInfo entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that the entity's fields may be set, for example the id
        // written back by updateKeyAfterInsert.
        return true;
    }

}
