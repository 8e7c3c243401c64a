/*
 * Maps FlagAndInterestingInfo objects to rows of a three-column table for greenDAO's AbstractDao.
 * The table holds an auto-assigned id and two optional text values, languageCode and datas.
 * createTable and dropTable manage the schema. bindValues turns an object into statement
 * parameters, readEntity turns a cursor row back into an object, and updateKeyAfterInsert stores
 * the new row id in the object. The Properties ordinals, the CREATE TABLE column order, the bind
 * indexes (ordinal plus one) and the cursor offsets all describe the same order, so a column
 * change must touch each of them.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.FlagAndInterestingInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FLAG_AND_INTERESTING_INFO".
 */
public class FlagAndInterestingInfoDao extends AbstractDao<FlagAndInterestingInfo, Long> {

    public static final String TABLENAME = "FLAG_AND_INTERESTING_INFO";

    /**
     * Properties of entity FlagAndInterestingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets relative to the row start. For example, Datas is
         * read at offset + 2 and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageCode = new Property(1, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property Datas = new Property(2, String.class, "datas", false, "DATAS");
    }

    public FlagAndInterestingInfoDao(DaoConfig config) {
        super(config);
    }

    public FlagAndInterestingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nothing here constrains LANGUAGE_CODE to be unique or non-null, so the table can hold
        // several rows with the same language code, or with none.
        db.execSQL("CREATE TABLE " + constraint + "\"FLAG_AND_INTERESTING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_CODE\" TEXT," + // 1: languageCode
                "\"DATAS\" TEXT);"); // 2: datas
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FLAG_AND_INTERESTING_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlagAndInterestingInfo entity) {
        // Clearing first turns every parameter into NULL, so any field skipped below because it is
        // null is stored as NULL rather than a value left from an earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        // Binding the id only when present lets SQLite's AUTOINCREMENT choose the key for new
        // rows.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }

        String datas = entity.getDatas();
        if (datas != null) {
            stmt.bindString(3, datas);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FlagAndInterestingInfo entity) {
        // This overload mirrors the DatabaseStatement overload above, and the two must bind
        // identical indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }

        String datas = entity.getDatas();
        if (datas != null) {
            stmt.bindString(3, datas);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public FlagAndInterestingInfo readEntity(Cursor cursor, int offset) {
        // All three columns are nullable, so each one is checked with isNull and a SQL NULL
        // becomes a Java null.
        FlagAndInterestingInfo entity = new FlagAndInterestingInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // languageCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // datas
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FlagAndInterestingInfo entity, int offset) {
        // The in-place variant of readEntity, reading the same offsets into an existing object.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setLanguageCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDatas(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(FlagAndInterestingInfo entity, long rowId) {
        // After insert, the id SQLite assigned is copied into the entity and returned as the key.
        // A later update of the same object then targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FlagAndInterestingInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FlagAndInterestingInfo entity) {
        // Requires a non-null entity: unlike getKey, this method calls getId without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
