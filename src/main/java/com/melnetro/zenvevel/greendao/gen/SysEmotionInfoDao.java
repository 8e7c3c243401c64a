/*
 * Stores SysEmotionInfo entities, a key, one nullable URL and five required integers, in the
 * SYS_EMOTION_INFO table through greenDAO's AbstractDao. createTable and dropTable manage the
 * schema. The bindValues overloads write an entity into statement parameters 1 to 7, and the
 * readEntity overloads read cursor columns offset to offset + 6 into a new or existing entity.
 * These must follow the column order declared in Properties and createTable, in which the nullable
 * text column sits between integer columns. After an insert, updateKeyAfterInsert copies the
 * generated key into the entity.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.SysEmotionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYS_EMOTION_INFO".
 */
public class SysEmotionInfoDao extends AbstractDao<SysEmotionInfo, Long> {

    public static final String TABLENAME = "SYS_EMOTION_INFO";

    /**
     * Properties of entity SysEmotionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * INDEX is an SQL keyword, so the column name only works because createTable and
         * greenDAO's generated SQL put it in double quotes.
         */
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property AllTypeEmotions = new Property(2, int.class, "allTypeEmotions", false, "ALL_TYPE_EMOTIONS");
        public final static Property EmojiUrl = new Property(3, String.class, "emojiUrl", false, "EMOJI_URL");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        /**
         * Index, allTypeEmotions, type, width and height are primitive ints, so their columns are
         * NOT NULL.
         */
        public final static Property Height = new Property(6, int.class, "height", false, "HEIGHT");
    }

    public SysEmotionInfoDao(DaoConfig config) {
        super(config);
    }

    public SysEmotionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Apart from _id, EMOJI_URL is the only column that accepts NULL; every other column
        // requires a value on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_EMOTION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"ALL_TYPE_EMOTIONS\" INTEGER NOT NULL ," + // 2: allTypeEmotions
                "\"EMOJI_URL\" TEXT," + // 3: emojiUrl
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"HEIGHT\" INTEGER NOT NULL);"); // 6: height
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_EMOTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysEmotionInfo entity) {
        // Clearing first lets a null id or emojiUrl stay NULL rather than keeping a value bound
        // for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally: index at 2 and allTypeEmotions at 3, that is
        // ordinal + 1.
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getAllTypeEmotions());

        // emojiUrl is the only field here that can be null; when it is, parameter 4 stays NULL.
        String emojiUrl = entity.getEmojiUrl();
        if (emojiUrl != null) {
            stmt.bindString(4, emojiUrl);
        }
        // Binding continues at parameter 5 after the string, keeping the ordinal + 1 rule for
        // type, width and height.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getHeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SysEmotionInfo entity) {
        // Same parameter layout as the DatabaseStatement overload; keep both in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getAllTypeEmotions());

        String emojiUrl = entity.getEmojiUrl();
        if (emojiUrl != null) {
            stmt.bindString(4, emojiUrl);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getHeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SysEmotionInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the SysEmotionInfo constructor order. With offset 0, emojiUrl is column
        // 3 and height column 6; with offset 2 these become 5 and 8.
        SysEmotionInfo entity = new SysEmotionInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.getInt(offset + 1), // index
            cursor.getInt(offset + 2), // allTypeEmotions
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // emojiUrl
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6) // height
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SysEmotionInfo entity, int offset) {
        // Refills every field of the given entity from the row at offset, in the same column order
        // as the constructor path.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setAllTypeEmotions(cursor.getInt(offset + 2));
        entity.setEmojiUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setHeight(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(SysEmotionInfo entity, long rowId) {
        // The generated rowId is the stored "_id" value, so writing it back lets hasKey report
        // true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SysEmotionInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SysEmotionInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
