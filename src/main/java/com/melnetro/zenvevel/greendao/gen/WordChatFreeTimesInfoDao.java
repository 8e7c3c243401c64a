/*
 * Maps WordChatFreeTimesInfo objects to a four-column SQLite table through greenDAO's AbstractDao;
 * the columns are TALK_ID, ANCHOR_TALK_ID, CUR_DATE and FREE_TIMES. createTable and dropTable run
 * the DDL. bindValues writes the four fields into a statement at parameter positions 1 to 4, and
 * the readEntity overloads read them back from columns offset to offset+3. Because the table
 * declares no key column, every key method returns null or false. Column order must stay the same
 * in Properties, in the CREATE TABLE columns, in the bind positions and in the cursor offsets.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.WordChatFreeTimesInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORD_CHAT_FREE_TIMES_INFO".
 * The entity has no primary key, so the key type is Void and rows are found by query only.
 */
public class WordChatFreeTimesInfoDao extends AbstractDao<WordChatFreeTimesInfo, Void> {

    public static final String TABLENAME = "WORD_CHAT_FREE_TIMES_INFO";

    /**
     * Properties of entity WordChatFreeTimesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property TalkId = new Property(0, String.class, "talkId", false, "TALK_ID");
        public final static Property AnchorTalkId = new Property(1, String.class, "anchorTalkId", false, "ANCHOR_TALK_ID");
        /**
         * CUR_DATE is plain TEXT, so comparing or ordering by it in SQL works on the string, not
         * on a date.
         */
        public final static Property CurDate = new Property(2, String.class, "curDate", false, "CUR_DATE");
        /**
         * Integer.class lets FREE_TIMES be null; a missing count is read back as null, not 0.
         */
        public final static Property FreeTimes = new Property(3, Integer.class, "freeTimes", false, "FREE_TIMES");
    }

    public WordChatFreeTimesInfoDao(DaoConfig config) {
        super(config);
    }

    public WordChatFreeTimesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No PRIMARY KEY is declared, so the table itself does not stop two rows with the same
        // TALK_ID, ANCHOR_TALK_ID and CUR_DATE.
        db.execSQL("CREATE TABLE " + constraint + "\"WORD_CHAT_FREE_TIMES_INFO\" (" + //
                "\"TALK_ID\" TEXT," + // 0: talkId
                "\"ANCHOR_TALK_ID\" TEXT," + // 1: anchorTalkId
                "\"CUR_DATE\" TEXT," + // 2: curDate
                "\"FREE_TIMES\" INTEGER);"); // 3: freeTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD_CHAT_FREE_TIMES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordChatFreeTimesInfo entity) {
        // Clearing first makes each null field skipped below go in as NULL, instead of a value
        // left over from the previous entity.
        stmt.clearBindings();

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(1, talkId);
        }

        String anchorTalkId = entity.getAnchorTalkId();
        if (anchorTalkId != null) {
            stmt.bindString(2, anchorTalkId);
        }

        String curDate = entity.getCurDate();
        if (curDate != null) {
            stmt.bindString(3, curDate);
        }

        Integer freeTimes = entity.getFreeTimes();
        if (freeTimes != null) {
            // The Integer is unboxed and widened to long for bindLong; for example, 3 free times
            // is stored as INTEGER 3.
            stmt.bindLong(4, freeTimes);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordChatFreeTimesInfo entity) {
        stmt.clearBindings();

        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(1, talkId);
        }

        String anchorTalkId = entity.getAnchorTalkId();
        if (anchorTalkId != null) {
            stmt.bindString(2, anchorTalkId);
        }

        String curDate = entity.getCurDate();
        if (curDate != null) {
            stmt.bindString(3, curDate);
        }

        Integer freeTimes = entity.getFreeTimes();
        if (freeTimes != null) {
            stmt.bindLong(4, freeTimes);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public WordChatFreeTimesInfo readEntity(Cursor cursor, int offset) {
        // With offset 0 the four fields come from columns 0 to 3 in Properties order; each NULL
        // column yields a null field, including freeTimes.
        WordChatFreeTimesInfo entity = new WordChatFreeTimesInfo( //
            cursor.isNull(offset) ? null : cursor.getString(offset), // talkId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // anchorTalkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // curDate
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // freeTimes
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WordChatFreeTimesInfo entity, int offset) {
        // Fills an existing object in place instead of creating one, using the same column layout
        // as the creating overload.
        entity.setTalkId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setAnchorTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFreeTimes(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

    /**
     * The rowId SQLite reports for the insert is discarded, because the entity has no field to
     * hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(WordChatFreeTimesInfo entity, long rowId) {
        // No primary key: rows are not addressed by key.
        return null;
    }

    @Override
    public Void getKey(WordChatFreeTimesInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(WordChatFreeTimesInfo entity) {
        // Every entity reports no key, so greenDAO cannot use hasKey to tell a stored row from a
        // new one.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
