/*
 * Maps AppLiveInfo entities to the ten-column APP_LIVE_INFO table for greenDAO. The nullable Long
 * id is the autoincrement primary key. Eight columns are nullable objects that are bound only when
 * non-null and read back as null when the cell is NULL. The two primitive timestamps are NOT NULL
 * and are always bound and read directly. createTable, both bindValues variants and both
 * readEntity variants must keep the same order as the Properties ordinals; a column added in only
 * one place would shift every later index.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.AppLiveInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_LIVE_INFO".
 */
public class AppLiveInfoDao extends AbstractDao<AppLiveInfo, Long> {

    /**
     * The table name also appears literally in createTable and dropTable, so all three must match.
     */
    public static final String TABLENAME = "APP_LIVE_INFO";

    /**
     * Properties of entity AppLiveInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        /**
         * Boxed Long, so the column may be NULL and the entity field may be null; unlike the two
         * timestamps after it.
         */
        public final static Property TimeStamp = new Property(2, Long.class, "timeStamp", false, "TIME_STAMP");
        /**
         * Primitive long, mapped to INTEGER NOT NULL; no null check is made on write or read.
         */
        public final static Property TimestampStart = new Property(3, long.class, "timestampStart", false, "TIMESTAMP_START");
        public final static Property TimestampEnd = new Property(4, long.class, "timestampEnd", false, "TIMESTAMP_END");
        public final static Property Imei = new Property(5, String.class, "imei", false, "IMEI");
        public final static Property Version = new Property(6, String.class, "version", false, "VERSION");
        public final static Property Channel = new Property(7, String.class, "channel", false, "CHANNEL");
        public final static Property Country = new Property(8, String.class, "country", false, "COUNTRY");
        /**
         * Ordinal 9 is the last column: bind index 10, read at offset + 9.
         */
        public final static Property TalkId = new Property(9, String.class, "talkId", false, "TALK_ID");
    }

    public AppLiveInfoDao(DaoConfig config) {
        super(config);
    }

    public AppLiveInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so repeated creation on an existing table is a
        // no-op.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_LIVE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TIME_STAMP\" INTEGER," + // 2: timeStamp
                "\"TIMESTAMP_START\" INTEGER NOT NULL ," + // 3: timestampStart
                "\"TIMESTAMP_END\" INTEGER NOT NULL ," + // 4: timestampEnd
                "\"IMEI\" TEXT," + // 5: imei
                "\"VERSION\" TEXT," + // 6: version
                "\"CHANNEL\" TEXT," + // 7: channel
                "\"COUNTRY\" TEXT," + // 8: country
                "\"TALK_ID\" TEXT);"); // 9: talkId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_LIVE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppLiveInfo entity) {
        // Reused statements keep old bindings; clearing makes every skipped nullable field NULL
        // for this row.
        stmt.clearBindings();

        Long id = entity.getId();
        // Without an id, parameter 1 stays NULL and SQLite assigns the next AUTOINCREMENT row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        // Null timeStamp leaves parameter 3 NULL; the column has no NOT NULL constraint.
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(3, timeStamp);
        }
        // Both timestamps are bound unconditionally at 4 and 5, which satisfies their NOT NULL
        // columns; an unset primitive field is stored as 0.
        stmt.bindLong(4, entity.getTimestampStart());
        stmt.bindLong(5, entity.getTimestampEnd());

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(6, imei);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(8, channel);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(9, country);
        }

        // Index 10 equals ordinal 9 + 1, the last of the ten parameters.
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(10, talkId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppLiveInfo entity) {
        // SQLiteStatement twin of the method above; any index change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(3, timeStamp);
        }
        // Same unconditional binding of the two NOT NULL timestamps as in the other variant.
        stmt.bindLong(4, entity.getTimestampStart());
        stmt.bindLong(5, entity.getTimestampEnd());

        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(6, imei);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(8, channel);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(9, country);
        }

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(10, talkId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the id column at offset; NULL yields null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AppLiveInfo readEntity(Cursor cursor, int offset) {
        // Arguments go in column order. With offset 0, timeStamp is read at 2, the timestamps at 3
        // and 4, and talkId at 9. A non-zero offset, as when the columns follow other columns in a
        // joined row, shifts them all equally.
        AppLiveInfo entity = new AppLiveInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timeStamp
            cursor.getLong(offset + 3), // timestampStart
            cursor.getLong(offset + 4), // timestampEnd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imei
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // version
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // channel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // country
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // talkId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppLiveInfo entity, int offset) {
        // Refreshes every field of an existing entity; NULL cells set the nullable fields to null.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // Read without an isNull check because the column is NOT NULL; a NULL would come back as 0
        // from the cursor.
        entity.setTimestampStart(cursor.getLong(offset + 3));
        entity.setTimestampEnd(cursor.getLong(offset + 4));
        entity.setImei(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChannel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCountry(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTalkId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppLiveInfo entity, long rowId) {
        // Writes the insert's row id back, e.g. row 12 makes getId() return 12 for later updates
        // and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppLiveInfo entity) {
        // Null entity or not-yet-inserted entity both give a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppLiveInfo entity) {
        // True once an id exists, whether set by the caller or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO set fields on the entity, such as the id from updateKeyAfterInsert.
        return true;
    }

}
