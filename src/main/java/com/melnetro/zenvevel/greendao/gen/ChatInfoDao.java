/*
 * Maps ChatInfo entities to the CHAT_INFO table for greenDAO. Each row holds a nullable Long id as
 * the autoincrement primary key and a primitive updateTime stored NOT NULL. Writes bind id only
 * when present and updateTime always. Reads take id at offset, NULL-checked, and updateTime at
 * offset + 1 directly. After an insert, the new row id goes back into the entity.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.data.ChatInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_INFO".
 */
public class ChatInfoDao extends AbstractDao<ChatInfo, Long> {

    public static final String TABLENAME = "CHAT_INFO";

    /**
     * Properties of entity ChatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long, hence NOT NULL in the table and no null handling on either side.
         */
        public final static Property UpdateTime = new Property(1, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public ChatInfoDao(DaoConfig config) {
        super(config);
    }

    public ChatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, letting callers create the table on a database
        // that may already have it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UPDATE_TIME\" INTEGER NOT NULL);"); // 1: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatInfo entity) {
        // Clears earlier bindings of the reused statement so a missing id is NULL, not the last
        // entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 NULL lets SQLite pick the next AUTOINCREMENT row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, so a never-set updateTime is stored as 0 and the NOT NULL constraint
        // holds.
        stmt.bindLong(2, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatInfo entity) {
        // Same two bindings for the platform SQLiteStatement; keep both variants in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL id reads as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChatInfo readEntity(Cursor cursor, int offset) {
        // id at offset, updateTime at offset + 1; e.g. offset 3 reads columns 3 and 4.
        ChatInfo entity = new ChatInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.getLong(offset + 1) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatInfo entity, int offset) {
        // Overwrites both fields of an existing entity from the current row.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUpdateTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatInfo entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so later updates find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatInfo entity) {
        // Gives null for a null entity or one never inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatInfo entity) {
        // True once the entity has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the entity may be written to, as updateKeyAfterInsert does with the id.
        return true;
    }

}
