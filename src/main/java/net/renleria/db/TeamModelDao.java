/*
 * Maps TeamModel objects to rows of the TEAM_MODEL SQLite table and back, as a greenDAO
 * AbstractDao keyed by a Long team id. The Properties list, the CREATE TABLE statement, bindValues
 * and both readEntity methods share one 21-column order: the property with ordinal n is table
 * column n, statement bind index n+1 and cursor position offset+n. createTable and dropTable are
 * static and act on a raw database. The inherited insert, query and update methods call the
 * instance overrides here to move values between entities and SQL.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

/**
 * The Long type argument is the key type; getKey, readKey and updateKeyAfterInsert all return the
 * teamId value as that key.
 */
public class TeamModelDao extends AbstractDao<TeamModel, Long> {

    /**
     * Must equal the quoted table name written literally in createTable and dropTable; renaming
     * one without the others makes the DAO address a table that was never created.
     */
    public static final String TABLENAME = "TEAM_MODEL";

    /**
     * Properties of entity TeamModel.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property with the primary-key flag set, matching the TEAM_ID
         * INTEGER PRIMARY KEY column that every reader takes from offset + 0.
         */
        public final static Property TeamId = new Property(0, Long.class, "teamId", true, "TEAM_ID");
        public final static Property TeamName = new Property(1, String.class, "teamName", false, "TEAM_NAME");
        public final static Property TeamShortName = new Property(2, String.class, "teamShortName", false, "TEAM_SHORT_NAME");
        /**
         * Declared Integer, so the column is INTEGER, bindValues uses bindLong and the readers use
         * getInt, all at position 3.
         */
        public final static Property PlayerCount = new Property(3, Integer.class, "playerCount", false, "PLAYER_COUNT");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property GroupPhotoUrl = new Property(6, String.class, "groupPhotoUrl", false, "GROUP_PHOTO_URL");
        public final static Property LeaderId = new Property(7, String.class, "leaderId", false, "LEADER_ID");
        public final static Property LeaderName = new Property(8, String.class, "leaderName", false, "LEADER_NAME");
        public final static Property LogoUrl = new Property(9, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property PageId = new Property(10, String.class, "pageId", false, "PAGE_ID");
        public final static Property TeamType = new Property(11, String.class, "teamType", false, "TEAM_TYPE");
        /**
         * The field and column names are spelled exactly as the entity's getter and setter and the
         * CREATE TABLE column, so all of them must change together.
         */
        public final static Property TeanNameHistory = new Property(12, String.class, "teanNameHistory", false, "TEAN_NAME_HISTORY");
        public final static Property PersonalUrl = new Property(13, String.class, "personalUrl", false, "PERSONAL_URL");
        public final static Property Slogan = new Property(14, String.class, "slogan", false, "SLOGAN");
        public final static Property Zanzhu = new Property(15, String.class, "zanzhu", false, "ZANZHU");
        public final static Property Introduction = new Property(16, String.class, "introduction", false, "INTRODUCTION");
        public final static Property LogoAlbumId = new Property(17, Integer.class, "logoAlbumId", false, "LOGO_ALBUM_ID");
        public final static Property GroupPhotoAlbumId = new Property(18, Integer.class, "groupPhotoAlbumId", false, "GROUP_PHOTO_ALBUM_ID");
        public final static Property FreeSimpleScheduleCount = new Property(19, Integer.class, "freeSimpleScheduleCount", false, "FREE_SIMPLE_SCHEDULE_COUNT");
        /**
         * Last ordinal is 20, giving 21 properties, which matches the 21 columns, bind indexes 1
         * to 21 and cursor positions offset + 0 to offset + 20.
         */
        public final static Property FreeDetailScheduleCount = new Property(20, Integer.class, "freeDetailScheduleCount", false, "FREE_DETAIL_SCHEDULE_COUNT");
    }


    /**
     * Builds the DAO from the config alone, with no DaoSession passed to the base class.
     */
    public TeamModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor but also hands the DaoSession to the base class.
     */
    public TeamModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "TEAM_MODEL" (...),
        // so calling it on a database that already has the table does nothing; with false a second
        // call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEAM_ID is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid. A row
        // inserted with a NULL TEAM_ID therefore gets a new id from SQLite, and that id is the
        // rowId later given to updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_MODEL\" (" +
                "\"TEAM_ID\" INTEGER PRIMARY KEY ," + // 0: teamId
                "\"TEAM_NAME\" TEXT," + // 1: teamName
                "\"TEAM_SHORT_NAME\" TEXT," + // 2: teamShortName
                "\"PLAYER_COUNT\" INTEGER," + // 3: playerCount
                "\"CITY\" TEXT," + // 4: city
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"GROUP_PHOTO_URL\" TEXT," + // 6: groupPhotoUrl
                "\"LEADER_ID\" TEXT," + // 7: leaderId
                "\"LEADER_NAME\" TEXT," + // 8: leaderName
                "\"LOGO_URL\" TEXT," + // 9: logoUrl
                "\"PAGE_ID\" TEXT," + // 10: pageId
                "\"TEAM_TYPE\" TEXT," + // 11: teamType
                "\"TEAN_NAME_HISTORY\" TEXT," + // 12: teanNameHistory
                "\"PERSONAL_URL\" TEXT," + // 13: personalUrl
                "\"SLOGAN\" TEXT," + // 14: slogan
                "\"ZANZHU\" TEXT," + // 15: zanzhu
                "\"INTRODUCTION\" TEXT," + // 16: introduction
                "\"LOGO_ALBUM_ID\" INTEGER," + // 17: logoAlbumId
                "\"GROUP_PHOTO_ALBUM_ID\" INTEGER," + // 18: groupPhotoAlbumId
                "\"FREE_SIMPLE_SCHEDULE_COUNT\" INTEGER," + // 19: freeSimpleScheduleCount
                "\"FREE_DETAIL_SCHEDULE_COUNT\" INTEGER);"); // 20: freeDetailScheduleCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "TEAM_MODEL", which succeeds even
        // when the table is absent; with false, dropping a missing table raises an error from
        // SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, TeamModel entity) {
        // Fields that are null are simply not bound below. Clearing first makes such a parameter
        // NULL instead of keeping a value bound on an earlier use of the same statement.
        stmt.clearBindings();
 
        // Bind indexes start at 1, one above each property ordinal, so teamId with ordinal 0 goes
        // to index 1.
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            // A null teamId leaves index 1 as NULL, which lets SQLite choose the key on insert.
            stmt.bindLong(1, teamId);
        }
 
        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(2, teamName);
        }
 
        String teamShortName = entity.getTeamShortName();
        if (teamShortName != null) {
            stmt.bindString(3, teamShortName);
        }
 
        Integer playerCount = entity.getPlayerCount();
        if (playerCount != null) {
            // The Integer is unboxed and widened to long because SQLiteStatement binds whole
            // numbers only as long.
            stmt.bindLong(4, playerCount);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String groupPhotoUrl = entity.getGroupPhotoUrl();
        if (groupPhotoUrl != null) {
            stmt.bindString(7, groupPhotoUrl);
        }
 
        String leaderId = entity.getLeaderId();
        if (leaderId != null) {
            stmt.bindString(8, leaderId);
        }
 
        String leaderName = entity.getLeaderName();
        if (leaderName != null) {
            stmt.bindString(9, leaderName);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(10, logoUrl);
        }
 
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(11, pageId);
        }
 
        String teamType = entity.getTeamType();
        if (teamType != null) {
            stmt.bindString(12, teamType);
        }
 
        String teanNameHistory = entity.getTeanNameHistory();
        if (teanNameHistory != null) {
            stmt.bindString(13, teanNameHistory);
        }
 
        String personalUrl = entity.getPersonalUrl();
        if (personalUrl != null) {
            stmt.bindString(14, personalUrl);
        }
 
        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(15, slogan);
        }
 
        String zanzhu = entity.getZanzhu();
        if (zanzhu != null) {
            stmt.bindString(16, zanzhu);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(17, introduction);
        }
 
        Integer logoAlbumId = entity.getLogoAlbumId();
        if (logoAlbumId != null) {
            stmt.bindLong(18, logoAlbumId);
        }
 
        Integer groupPhotoAlbumId = entity.getGroupPhotoAlbumId();
        if (groupPhotoAlbumId != null) {
            stmt.bindLong(19, groupPhotoAlbumId);
        }
 
        Integer freeSimpleScheduleCount = entity.getFreeSimpleScheduleCount();
        if (freeSimpleScheduleCount != null) {
            stmt.bindLong(20, freeSimpleScheduleCount);
        }
 
        Integer freeDetailScheduleCount = entity.getFreeDetailScheduleCount();
        if (freeDetailScheduleCount != null) {
            // Index 21 is the last placeholder. A new field needs a new index here, a column in
            // createTable, a Property entry and a matching position in both readEntity methods.
            stmt.bindLong(21, freeDetailScheduleCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is at offset +
        // 0. With offset 0 it is the first column; a NULL there yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeamModel readEntity(Cursor cursor, int offset) {
        // Arguments go to the TeamModel constructor in column order, so the order must match the
        // constructor's parameter order. Each NULL column becomes a null field, never 0 or an
        // empty string.
        TeamModel entity = new TeamModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // teamId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // teamName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamShortName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // playerCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupPhotoUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // leaderId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // leaderName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // logoUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pageId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // teamType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // teanNameHistory
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // personalUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // slogan
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zanzhu
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // introduction
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // logoAlbumId
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // groupPhotoAlbumId
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // freeSimpleScheduleCount
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20) // freeDetailScheduleCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeamModel entity, int offset) {
        // Fills an existing entity instead of creating one. Every field is overwritten, and a NULL
        // column sets the field to null, so a value the entity held before is lost when the row
        // has none.
        entity.setTeamId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlayerCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupPhotoUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLeaderId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLeaderName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLogoUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPageId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTeamType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTeanNameHistory(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPersonalUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSlogan(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZanzhu(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIntroduction(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLogoAlbumId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setGroupPhotoAlbumId(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setFreeSimpleScheduleCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setFreeDetailScheduleCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(TeamModel entity, long rowId) {
        // Since TEAM_ID is the rowid alias, the rowId SQLite reports is the stored TEAM_ID. For
        // example, inserting an entity whose teamId is null into an empty table gives rowId 1, and
        // the entity's teamId becomes 1. This overwrites any teamId the entity already had.
        entity.setTeamId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TeamModel entity) {
        // A null entity gives a null key instead of a NullPointerException. A non-null entity that
        // has not been inserted also gives null, because its teamId is unset.
        if(entity != null) {
            return entity.getTeamId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returns true, so the base class may apply updates to TEAM_MODEL rows; the entity's
        // setters are also what the second readEntity relies on.
        return true;
    }
    
}
