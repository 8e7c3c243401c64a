/*
 * Stores SayHiUserInfo rows, a key plus seven nullable text fields and four required numeric
 * fields, in the SAY_HI_USER_INFO table through greenDAO's AbstractDao. createTable and dropTable
 * manage the schema. The two bindValues overloads write an entity into statement parameters 1 to
 * 12, one for each greenDAO statement type, and the two readEntity overloads read cursor columns
 * offset to offset + 11 into a new or existing entity. Properties, the CREATE TABLE column list,
 * binding and reading all use one column order, so adding or moving a field means changing all of
 * them together. After an insert, updateKeyAfterInsert writes the generated key back into the
 * entity.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAY_HI_USER_INFO".
 */
public class SayHiUserInfoDao extends AbstractDao<SayHiUserInfo, Long> {

    public static final String TABLENAME = "SAY_HI_USER_INFO";

    /**
     * Properties of entity SayHiUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is a primary key (fourth argument true); its ordinal 0 and column "_id" line up
         * with the first column in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SelfTalkId = new Property(1, String.class, "selfTalkId", false, "SELF_TALK_ID");
        public final static Property TargetTalkId = new Property(2, String.class, "targetTalkId", false, "TARGET_TALK_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property HeadPortrait = new Property(4, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        public final static Property Country = new Property(5, String.class, "country", false, "COUNTRY");
        public final static Property Language = new Property(6, String.class, "language", false, "LANGUAGE");
        public final static Property NationCode = new Property(7, String.class, "nationCode", false, "NATION_CODE");
        /**
         * Sex, vip and identStatus are primitive ints stored in NOT NULL INTEGER columns, so rows
         * always carry a number for them.
         */
        public final static Property Sex = new Property(8, int.class, "sex", false, "SEX");
        public final static Property Vip = new Property(9, int.class, "vip", false, "VIP");
        public final static Property IdentStatus = new Property(10, int.class, "identStatus", false, "IDENT_STATUS");
        /**
         * CREATE_TIME holds a primitive long and is NOT NULL, unlike the text columns above it.
         */
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "CREATE_TIME");
    }

    public SayHiUserInfoDao(DaoConfig config) {
        super(config);
    }

    public SayHiUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in ordinal order 0 to 11; the trailing comments give each column's
        // ordinal, which is its cursor offset from the start of this table's columns.
        db.execSQL("CREATE TABLE " + constraint + "\"SAY_HI_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SELF_TALK_ID\" TEXT," + // 1: selfTalkId
                "\"TARGET_TALK_ID\" TEXT," + // 2: targetTalkId
                "\"NAME\" TEXT," + // 3: name
                "\"HEAD_PORTRAIT\" TEXT," + // 4: headPortrait
                "\"COUNTRY\" TEXT," + // 5: country
                "\"LANGUAGE\" TEXT," + // 6: language
                "\"NATION_CODE\" TEXT," + // 7: nationCode
                "\"SEX\" INTEGER NOT NULL ," + // 8: sex
                "\"VIP\" INTEGER NOT NULL ," + // 9: vip
                "\"IDENT_STATUS\" INTEGER NOT NULL ," + // 10: identStatus
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 11: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAY_HI_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SayHiUserInfo entity) {
        // Resetting all parameters first means any string field that is null on this entity stays
        // NULL instead of keeping a value bound for a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so on insert SQLite assigns the next autoincrement key.
            stmt.bindLong(1, id);
        }

        String selfTalkId = entity.getSelfTalkId();
        if (selfTalkId != null) {
            // Parameter index is ordinal + 1: selfTalkId has ordinal 1 and binds at 2, nationCode
            // (ordinal 7) at 8.
            stmt.bindString(2, selfTalkId);
        }

        String targetTalkId = entity.getTargetTalkId();
        if (targetTalkId != null) {
            stmt.bindString(3, targetTalkId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(5, headPortrait);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(6, country);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(7, language);
        }

        String nationCode = entity.getNationCode();
        if (nationCode != null) {
            stmt.bindString(8, nationCode);
        }
        // The four primitive fields are bound without null checks at parameters 9 to 12, matching
        // ordinals 8 to 11.
        stmt.bindLong(9, entity.getSex());
        stmt.bindLong(10, entity.getVip());
        stmt.bindLong(11, entity.getIdentStatus());
        stmt.bindLong(12, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SayHiUserInfo entity) {
        // Same binding as the DatabaseStatement overload above; changes to one must be made to the
        // other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String selfTalkId = entity.getSelfTalkId();
        if (selfTalkId != null) {
            stmt.bindString(2, selfTalkId);
        }

        String targetTalkId = entity.getTargetTalkId();
        if (targetTalkId != null) {
            stmt.bindString(3, targetTalkId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(5, headPortrait);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(6, country);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(7, language);
        }

        String nationCode = entity.getNationCode();
        if (nationCode != null) {
            stmt.bindString(8, nationCode);
        }
        stmt.bindLong(9, entity.getSex());
        stmt.bindLong(10, entity.getVip());
        stmt.bindLong(11, entity.getIdentStatus());
        stmt.bindLong(12, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SayHiUserInfo readEntity(Cursor cursor, int offset) {
        // Values are passed in constructor parameter order, which must match the column order.
        // With offset 0, name comes from column 3 and createTime from column 11; with offset 10
        // they shift to 13 and 21.
        SayHiUserInfo entity = new SayHiUserInfo( //
            cursor.isNull(offset) ? null : cursor.getLong(offset), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // selfTalkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetTalkId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headPortrait
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // country
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // language
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nationCode
            cursor.getInt(offset + 8), // sex
            cursor.getInt(offset + 9), // vip
            cursor.getInt(offset + 10), // identStatus
            cursor.getLong(offset + 11) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SayHiUserInfo entity, int offset) {
        // Overwrites every field of the given entity, including its id, from the row at offset.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSelfTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetTalkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadPortrait(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCountry(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLanguage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNationCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.getInt(offset + 8));
        entity.setVip(cursor.getInt(offset + 9));
        entity.setIdentStatus(cursor.getInt(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(SayHiUserInfo entity, long rowId) {
        // The rowId becomes both the entity's id and the returned key, because an INTEGER PRIMARY
        // KEY column is SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SayHiUserInfo entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SayHiUserInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
