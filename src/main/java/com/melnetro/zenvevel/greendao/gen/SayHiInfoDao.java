/*
 * Stores SayHiInfo entities, each a key, two nullable text ids and a required update time, in the
 * SAY_HI_INFO table through greenDAO's AbstractDao. createTable and dropTable manage the schema.
 * The bindValues overloads write an entity's fields into statement parameters 1 to 4, and the
 * readEntity overloads read them back from cursor columns offset to offset + 3. The column order
 * in createTable, Properties, binding and reading must stay the same. updateKeyAfterInsert copies
 * the SQLite-generated key into the entity after an insert.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.SayHiInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAY_HI_INFO".
 */
public class SayHiInfoDao extends AbstractDao<SayHiInfo, Long> {

    public static final String TABLENAME = "SAY_HI_INFO";

    /**
     * Properties of entity SayHiInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SelfId = new Property(1, String.class, "selfId", false, "SELF_ID");
        public final static Property TargetId = new Property(2, String.class, "targetId", false, "TARGET_ID");
        /**
         * The primitive long maps to a NOT NULL column, so every row must hold an update time.
         */
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public SayHiInfoDao(DaoConfig config) {
        super(config);
    }

    public SayHiInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The TEXT columns accept NULL, but UPDATE_TIME is NOT NULL; AUTOINCREMENT keeps SQLite
        // from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SAY_HI_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SELF_ID\" TEXT," + // 1: selfId
                "\"TARGET_ID\" TEXT," + // 2: targetId
                "\"UPDATE_TIME\" INTEGER NOT NULL);"); // 3: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAY_HI_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SayHiInfo entity) {
        // Bind indexes are 1-based: property ordinal n goes to parameter n + 1, so selfId (ordinal
        // 1) binds at 2.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String selfId = entity.getSelfId();
        // A null string is skipped rather than bound, and after clearBindings the parameter stays
        // NULL in the row.
        if (selfId != null) {
            stmt.bindString(2, selfId);
        }

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
        // No null check is needed here, because a primitive long cannot be null.
        stmt.bindLong(4, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SayHiInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String selfId = entity.getSelfId();
        if (selfId != null) {
            stmt.bindString(2, selfId);
        }

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
        stmt.bindLong(4, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SayHiInfo readEntity(Cursor cursor, int offset) {
        // Argument order must match the SayHiInfo constructor. With offset 4, for example, id is
        // read from column 4 and updateTime from column 7.
        SayHiInfo entity = new SayHiInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // selfId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetId
            cursor.getLong(offset + 3) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SayHiInfo entity, int offset) {
        // Fills an existing entity in place instead of constructing a new one, reading the same
        // columns as the method above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSelfId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SayHiInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SayHiInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SayHiInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
