/*
 * Maps NewAppCountInfo objects to rows of a fourteen-column table for greenDAO's AbstractDao. An
 * auto-assigned id is followed by four optional values (time text, timeStamp integer, talkId and
 * fieldString) and nine required integer counters. createTable and dropTable manage the schema.
 * bindValues fills insert and update statements, readKey and readEntity rebuild objects from
 * cursor rows, and updateKeyAfterInsert stores the new id on the object. All these methods rely on
 * one column order: the Properties ordinal equals the cursor offset, and the bind index is that
 * ordinal plus one.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.NewAppCountInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_APP_COUNT_INFO".
 */
public class NewAppCountInfoDao extends AbstractDao<NewAppCountInfo, Long> {

    public static final String TABLENAME = "NEW_APP_COUNT_INFO";

    /**
     * Properties of entity NewAppCountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 13. The last one, GiftSuccess, is read at offset + 13 and bound
         * at index 14, so a column inserted in the middle shifts every later index in both
         * bindValues overloads and both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        /**
         * TimeStamp is a nullable Long, unlike the int counters. A row may hold a NULL TIME_STAMP,
         * and readEntity returns it as null rather than 0.
         */
        public final static Property TimeStamp = new Property(2, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TalkId = new Property(3, String.class, "talkId", false, "TALK_ID");
        public final static Property FieldString = new Property(4, String.class, "fieldString", false, "FIELD_STRING");
        /**
         * VipMyOpenup and the eight properties after it are plain ints backed by NOT NULL columns,
         * so every row carries a value for each counter.
         */
        public final static Property VipMyOpenup = new Property(5, int.class, "vipMyOpenup", false, "VIP_MY_OPENUP");
        public final static Property SearchEdgeLove = new Property(6, int.class, "searchEdgeLove", false, "SEARCH_EDGE_LOVE");
        public final static Property SearchEdgeDislike = new Property(7, int.class, "searchEdgeDislike", false, "SEARCH_EDGE_DISLIKE");
        public final static Property SearchEdgeGobackClick = new Property(8, int.class, "searchEdgeGobackClick", false, "SEARCH_EDGE_GOBACK_CLICK");
        public final static Property SearchEdgeExposureClick = new Property(9, int.class, "searchEdgeExposureClick", false, "SEARCH_EDGE_EXPOSURE_CLICK");
        public final static Property LoveClick = new Property(10, int.class, "loveClick", false, "LOVE_CLICK");
        public final static Property ExposureClick = new Property(11, int.class, "exposureClick", false, "EXPOSURE_CLICK");
        public final static Property GiftClick = new Property(12, int.class, "giftClick", false, "GIFT_CLICK");
        public final static Property GiftSuccess = new Property(13, int.class, "giftSuccess", false, "GIFT_SUCCESS");
    }

    public NewAppCountInfoDao(DaoConfig config) {
        super(config);
    }

    public NewAppCountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns 1 to 4 have no NOT NULL constraint, while columns 5 to 13 do. This split decides
        // which fields are null-checked when binding and reading.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_APP_COUNT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TIME_STAMP\" INTEGER," + // 2: timeStamp
                "\"TALK_ID\" TEXT," + // 3: talkId
                "\"FIELD_STRING\" TEXT," + // 4: fieldString
                "\"VIP_MY_OPENUP\" INTEGER NOT NULL ," + // 5: vipMyOpenup
                "\"SEARCH_EDGE_LOVE\" INTEGER NOT NULL ," + // 6: searchEdgeLove
                "\"SEARCH_EDGE_DISLIKE\" INTEGER NOT NULL ," + // 7: searchEdgeDislike
                "\"SEARCH_EDGE_GOBACK_CLICK\" INTEGER NOT NULL ," + // 8: searchEdgeGobackClick
                "\"SEARCH_EDGE_EXPOSURE_CLICK\" INTEGER NOT NULL ," + // 9: searchEdgeExposureClick
                "\"LOVE_CLICK\" INTEGER NOT NULL ," + // 10: loveClick
                "\"EXPOSURE_CLICK\" INTEGER NOT NULL ," + // 11: exposureClick
                "\"GIFT_CLICK\" INTEGER NOT NULL ," + // 12: giftClick
                "\"GIFT_SUCCESS\" INTEGER NOT NULL);"); // 13: giftSuccess
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails with a SQLite error if the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_APP_COUNT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewAppCountInfo entity) {
        // Clearing first is what turns each skipped null field (time, timeStamp, talkId,
        // fieldString) into NULL. Without it, a reused statement would keep those fields' last
        // bound values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite picks the AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        // timeStamp is unboxed for bindLong only after the null check. Calling bindLong on a null
        // Long directly would throw NullPointerException during unboxing.
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(3, timeStamp);
        }

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(4, talkId);
        }

        String fieldString = entity.getFieldString();
        if (fieldString != null) {
            stmt.bindString(5, fieldString);
        }
        // The nine counters are bound unconditionally at indexes 6 to 14, which match ordinals 5
        // to 13. An object with no counters set stores 0 in each.
        stmt.bindLong(6, entity.getVipMyOpenup());
        stmt.bindLong(7, entity.getSearchEdgeLove());
        stmt.bindLong(8, entity.getSearchEdgeDislike());
        stmt.bindLong(9, entity.getSearchEdgeGobackClick());
        stmt.bindLong(10, entity.getSearchEdgeExposureClick());
        stmt.bindLong(11, entity.getLoveClick());
        stmt.bindLong(12, entity.getExposureClick());
        stmt.bindLong(13, entity.getGiftClick());
        stmt.bindLong(14, entity.getGiftSuccess());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewAppCountInfo entity) {
        // This overload must keep exactly the same indexes as the DatabaseStatement overload
        // above. Editing only one of them would make the two statement paths write different
        // columns.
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

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(4, talkId);
        }

        String fieldString = entity.getFieldString();
        if (fieldString != null) {
            stmt.bindString(5, fieldString);
        }
        stmt.bindLong(6, entity.getVipMyOpenup());
        stmt.bindLong(7, entity.getSearchEdgeLove());
        stmt.bindLong(8, entity.getSearchEdgeDislike());
        stmt.bindLong(9, entity.getSearchEdgeGobackClick());
        stmt.bindLong(10, entity.getSearchEdgeExposureClick());
        stmt.bindLong(11, entity.getLoveClick());
        stmt.bindLong(12, entity.getExposureClick());
        stmt.bindLong(13, entity.getGiftClick());
        stmt.bindLong(14, entity.getGiftSuccess());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NewAppCountInfo readEntity(Cursor cursor, int offset) {
        // The first five offsets are read through isNull checks into nullable fields. Offsets 5 to
        // 13 use getInt directly, because their columns can never be NULL.
        NewAppCountInfo entity = new NewAppCountInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timeStamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // talkId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fieldString
            cursor.getInt(offset + 5), // vipMyOpenup
            cursor.getInt(offset + 6), // searchEdgeLove
            cursor.getInt(offset + 7), // searchEdgeDislike
            cursor.getInt(offset + 8), // searchEdgeGobackClick
            cursor.getInt(offset + 9), // searchEdgeExposureClick
            cursor.getInt(offset + 10), // loveClick
            cursor.getInt(offset + 11), // exposureClick
            cursor.getInt(offset + 12), // giftClick
            cursor.getInt(offset + 13) // giftSuccess
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewAppCountInfo entity, int offset) {
        // This method refills every field of an existing object in place, using the same offsets
        // as the constructor path.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTalkId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFieldString(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVipMyOpenup(cursor.getInt(offset + 5));
        entity.setSearchEdgeLove(cursor.getInt(offset + 6));
        entity.setSearchEdgeDislike(cursor.getInt(offset + 7));
        entity.setSearchEdgeGobackClick(cursor.getInt(offset + 8));
        entity.setSearchEdgeExposureClick(cursor.getInt(offset + 9));
        entity.setLoveClick(cursor.getInt(offset + 10));
        entity.setExposureClick(cursor.getInt(offset + 11));
        entity.setGiftClick(cursor.getInt(offset + 12));
        entity.setGiftSuccess(cursor.getInt(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewAppCountInfo entity, long rowId) {
        // After an insert, the row id SQLite returned becomes the object's id. For example, if the
        // last row had id 41, the next insert yields 42 and setId(42).
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewAppCountInfo entity) {
        // Returns null for a null entity instead of throwing, so callers can pass a missing
        // object.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewAppCountInfo entity) {
        // Unlike getKey, this method dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to issue update statements for these rows by id.
        return true;
    }

}
