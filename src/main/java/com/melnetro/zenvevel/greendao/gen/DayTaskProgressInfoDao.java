/*
 * Maps DayTaskProgressInfo objects to rows of one SQLite table, which holds an auto-assigned id
 * and three required integer columns, for greenDAO's AbstractDao to drive. The static createTable
 * and dropTable methods build the schema SQL. AbstractDao then calls bindValues to fill insert and
 * update statements, calls readKey and readEntity to turn cursor rows back into objects, and calls
 * updateKeyAfterInsert to copy the new row id into the object. Four positions must stay aligned
 * across these methods: the Properties ordinal, the CREATE TABLE column order, the 1-based bind
 * index and the cursor offset.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.DayTaskProgressInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAY_TASK_PROGRESS_INFO".
 */
public class DayTaskProgressInfoDao extends AbstractDao<DayTaskProgressInfo, Long> {

    public static final String TABLENAME = "DAY_TASK_PROGRESS_INFO";

    /**
     * Properties of entity DayTaskProgressInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are 0-based cursor offsets from the start of the row, and the bind index is the
         * ordinal plus one. For example, Number has ordinal 2, so it is bound at index 3 and read
         * at offset + 2. Only Id is the primary key, and its column is named "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Number = new Property(2, int.class, "number", false, "NUMBER");
        public final static Property AlreadyDoneNum = new Property(3, int.class, "alreadyDoneNum", false, "ALREADY_DONE_NUM");
    }

    public DayTaskProgressInfoDao(DaoConfig config) {
        super(config);
    }

    public DayTaskProgressInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL starts "CREATE TABLE IF NOT EXISTS", so repeating the
        // call does nothing. With false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_TASK_PROGRESS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"NUMBER\" INTEGER NOT NULL ," + // 2: number
                "\"ALREADY_DONE_NUM\" INTEGER NOT NULL);"); // 3: alreadyDoneNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_TASK_PROGRESS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayTaskProgressInfo entity) {
        // Clearing resets every parameter to NULL, so a reused statement cannot carry over the
        // previous entity's id when this entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite's AUTOINCREMENT pick the row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getNumber());
        stmt.bindLong(4, entity.getAlreadyDoneNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayTaskProgressInfo entity) {
        // This overload must bind the same columns at the same indexes as the DatabaseStatement
        // overload above. The two differ only in the statement type they receive.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getNumber());
        stmt.bindLong(4, entity.getAlreadyDoneNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DayTaskProgressInfo readEntity(Cursor cursor, int offset) {
        // Only the id is checked for NULL. The other three columns are NOT NULL, so getInt reads
        // them straight into primitive fields.
        DayTaskProgressInfo entity = new DayTaskProgressInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // number
            cursor.getInt(offset + 3) // alreadyDoneNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DayTaskProgressInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.getInt(offset + 1));
        entity.setNumber(cursor.getInt(offset + 2));
        entity.setAlreadyDoneNum(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DayTaskProgressInfo entity, long rowId) {
        // Runs after an insert with the row id SQLite returned, so the caller's object now carries
        // its key. For example, the first insert into an empty table yields rowId 1, and setId(1)
        // is called.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DayTaskProgressInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayTaskProgressInfo entity) {
        // Unlike getKey, this method reads from the entity without a null check, so a null entity
        // throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
