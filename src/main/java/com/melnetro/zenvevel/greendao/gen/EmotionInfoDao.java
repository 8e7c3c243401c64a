/*
 * Maps EmotionInfo objects to rows of a table with eight columns, for greenDAO's AbstractDao to
 * drive. The primary key is orderId, stored in ORDER_ID, while id is an ordinary nullable column.
 * Every key method here (readKey, updateKeyAfterInsert, getKey, hasKey) works on orderId, so
 * lookups, deletes and the identity cache are all keyed by it. bindValues writes objects into
 * insert and update statements, and readEntity rebuilds objects from cursor rows. Both use the
 * same column order as createTable and the Properties ordinals.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMOTION_INFO".
 */
public class EmotionInfoDao extends AbstractDao<EmotionInfo, Long> {

    public static final String TABLENAME = "EMOTION_INFO";

    /**
     * Properties of entity EmotionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * OrderId has ordinal 0 and is the only property flagged as primary key, which is why
         * readKey reads the cursor at offset itself. Id has ordinal 1 and is a separate value with
         * no key role in this class.
         */
        public final static Property OrderId = new Property(0, Long.class, "orderId", true, "ORDER_ID");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property TalkId = new Property(2, String.class, "talkId", false, "TALK_ID");
        public final static Property EmojiUrl = new Property(3, String.class, "emojiUrl", false, "EMOJI_URL");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Width = new Property(5, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(6, int.class, "height", false, "HEIGHT");
        public final static Property Sort = new Property(7, int.class, "sort", false, "SORT");
    }

    public EmotionInfoDao(DaoConfig config) {
        super(config);
    }

    public EmotionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The four columns before TYPE have no NOT NULL constraint and map to Long or String
        // fields. The last four are NOT NULL and map to int fields, which is why bindValues and
        // readEntity treat the two groups differently.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOTION_INFO\" (" + //
                "\"ORDER_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: orderId
                "\"ID\" INTEGER," + // 1: id
                "\"TALK_ID\" TEXT," + // 2: talkId
                "\"EMOJI_URL\" TEXT," + // 3: emojiUrl
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 6: height
                "\"SORT\" INTEGER NOT NULL);"); // 7: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmotionInfo entity) {
        // Clearing first matters here because four parameters are bound only when non-null.
        // Without it, a reused statement would keep, for example, the last entity's emojiUrl for
        // an entity whose emojiUrl is null.
        stmt.clearBindings();

        // A null orderId leaves parameter 1 NULL, so SQLite assigns a new ORDER_ID on insert.
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }

        // Id is bound at index 2 like any other nullable value. A null id is stored as NULL and is
        // not auto-assigned.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(3, talkId);
        }

        String emojiUrl = entity.getEmojiUrl();
        if (emojiUrl != null) {
            stmt.bindString(4, emojiUrl);
        }
        // The four int fields are always bound, widened to long, at indexes 5 to 8, which match
        // ordinals 4 to 7.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getHeight());
        stmt.bindLong(8, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmotionInfo entity) {
        // This overload must stay in step with the DatabaseStatement overload above. A change to
        // one binding order has to be repeated here.
        stmt.clearBindings();

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(3, talkId);
        }

        String emojiUrl = entity.getEmojiUrl();
        if (emojiUrl != null) {
            stmt.bindString(4, emojiUrl);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getWidth());
        stmt.bindLong(7, entity.getHeight());
        stmt.bindLong(8, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public EmotionInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before reading, so a NULL talkId or emojiUrl
        // becomes a Java null. Reading it with getString directly would not guarantee that.
        EmotionInfo entity = new EmotionInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // orderId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // talkId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // emojiUrl
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // width
            cursor.getInt(offset + 6), // height
            cursor.getInt(offset + 7) // sort
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EmotionInfo entity, int offset) {
        // This method refills all eight fields of an existing object in place, using the same
        // offsets as the constructor path.
        entity.setOrderId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTalkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmojiUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setWidth(cursor.getInt(offset + 5));
        entity.setHeight(cursor.getInt(offset + 6));
        entity.setSort(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(EmotionInfo entity, long rowId) {
        // The returned row id is written into orderId, not id. After inserting an object with id 7
        // and a null orderId, id stays 7 and orderId becomes the new row id.
        entity.setOrderId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EmotionInfo entity) {
        if (entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmotionInfo entity) {
        // Reports whether orderId is set, whatever the value of id. A null entity throws
        // NullPointerException here, unlike in getKey.
        return entity.getOrderId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
