/*
 * Maps LeagueInfo objects to and from rows of the SQLite table LIVE_LEAGUE through greenDAO's
 * AbstractDao, keyed by a Long league id. Properties gives each field a column ordinal and name,
 * and the other methods follow that same order. createTable lays out the columns, bindValues fills
 * statement slots at ordinal plus one, and both readEntity methods read cursor columns at a
 * caller-given offset plus the ordinal. LEAGUE_ID is declared INTEGER PRIMARY KEY, which SQLite
 * treats as the row id, so after an insert updateKeyAfterInsert copies the new row id back into
 * the entity. Adding, removing or reordering a column means changing Properties, createTable,
 * bindValues and both readers together, or values will land in the wrong fields.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.network.pojo.LeagueInfo;

/** 
 * DAO for table "LIVE_LEAGUE".
*/
public class LeagueInfoDao extends AbstractDao<LeagueInfo, Long> {

    /**
     * Table name used by the framework. The SQL in createTable and dropTable spells the name out
     * in full rather than reading this constant, so renaming the table means editing all three
     * places.
     */
    public static final String TABLENAME = "LIVE_LEAGUE";

    /**
     * Properties of entity LeagueInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * leagueId is the only property whose primary-key flag is true, and ordinal 0 is the
         * position readKey reads. Each ordinal here must equal the column's position in
         * createTable and its offset in both readEntity methods.
         */
        public final static Property leagueId = new Property(0, Long.class, "leagueId", true, "LEAGUE_ID");
        public final static Property pageId = new Property(1, Integer.class, "pageId", false, "PAGE_ID");
        public final static Property leagueName = new Property(2, String.class, "leagueName", false, "LEAGUE_NAME");
        public final static Property leagueShortName = new Property(3, String.class, "leagueShortName", false, "LEAGUE_SHORT_NAME");
        public final static Property introduction = new Property(4, String.class, "introduction", false, "INTRODUCTION");
        /**
         * createTime is the only Long field besides the key, so it is bound with bindLong and read
         * with getLong to keep the full 64-bit range.
         */
        public final static Property createTime = new Property(5, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property personalUrl = new Property(6, String.class, "personalUrl", false, "PERSONAL_URL");
        public final static Property emblemUrl = new Property(7, String.class, "emblemUrl", false, "EMBLEM_URL");
        public final static Property foreignUserId = new Property(8, Integer.class, "foreignUserId", false, "FOREIGN_USER_ID");
        public final static Property pass = new Property(9, Integer.class, "pass", false, "PASS");
        public final static Property show = new Property(10, Integer.class, "show", false, "SHOW");
        public final static Property founderId = new Property(11, Integer.class, "founderId", false, "FOUNDER_ID");
        public final static Property unit = new Property(12, String.class, "unit", false, "UNIT");
        public final static Property leagueType = new Property(13, String.class, "leagueType", false, "LEAGUE_TYPE");
        public final static Property leagueFormat = new Property(14, String.class, "leagueFormat", false, "LEAGUE_FORMAT");
        public final static Property provinceId = new Property(15, Integer.class, "provinceId", false, "PROVINCE_ID");
        public final static Property cityId = new Property(16, Integer.class, "cityId", false, "CITY_ID");
        public final static Property provinceName = new Property(17, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property cityName = new Property(18, String.class, "cityName", false, "CITY_NAME");
        public final static Property districtName = new Property(19, String.class, "districtName", false, "DISTRICT_NAME");
        public final static Property scheduleStartTime = new Property(20, String.class, "scheduleStartTime", false, "SCHEDULE_START_TIME");
        public final static Property scheduleEndTime = new Property(21, String.class, "scheduleEndTime", false, "SCHEDULE_END_TIME");
        public final static Property freeDetailScheduleCount = new Property(22, Integer.class, "freeDetailScheduleCount", false, "FREE_DETAIL_SCHEDULE_COUNT");
        public final static Property freeSimpleScheduleCount = new Property(23, Integer.class, "freeSimpleScheduleCount", false, "FREE_SIMPLE_SCHEDULE_COUNT");
        public final static Property teamCount = new Property(24, Integer.class, "teamCount", false, "TEAM_COUNT");
        public final static Property limitTeamCount = new Property(25, Integer.class, "limitTeamCount", false, "LIMIT_TEAM_COUNT");
        /**
         * Declared Boolean but stored in an INTEGER column. bindValues writes 1 or 0, and the
         * readers turn any non-zero value back into true.
         */
        public final static Property openOfficialWebSite = new Property(26, Boolean.class, "openOfficialWebSite", false, "OPEN_OFFICIAL_WEB_SITE");
        public final static Property officialWebSiteDeadlines = new Property(27, String.class, "officialWebSiteDeadlines", false, "OFFICIAL_WEB_SITE_DEADLINES");
        public final static Property status = new Property(28, String.class, "status", false, "STATUS");
    };


    /**
     * Builds the DAO from a config alone, without a session.
     */
    public LeagueInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also hands the owning DaoSession to AbstractDao.
     */
    public LeagueInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the clause makes the CREATE a no-op if the table already
        // exists. When it is false, creating a table that already exists makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals, since bindValues and readEntity address
        // columns by position, not by name. Only LEAGUE_ID has a constraint, so every other column
        // accepts NULL, which is how unset fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_LEAGUE' (" + //
                "'LEAGUE_ID' INTEGER PRIMARY KEY ," + // 0: leagueId
                "'PAGE_ID' INTEGER," + // 1: pageId
                "'LEAGUE_NAME' TEXT," + // 2: leagueName
                "'LEAGUE_SHORT_NAME' TEXT," + // 3: leagueShortName
                "'INTRODUCTION' TEXT," + // 4: introduction
                "'CREATE_TIME' INTEGER," + // 5: createTime
                "'PERSONAL_URL' TEXT," + // 6: personalUrl
                "'EMBLEM_URL' TEXT," + // 7: emblemUrl
                "'FOREIGN_USER_ID' INTEGER," + // 8: foreignUserId
                "'PASS' INTEGER," + // 9: pass
                "'SHOW' INTEGER," + // 10: show
                "'FOUNDER_ID' INTEGER," + // 11: founderId
                "'UNIT' TEXT," + // 12: unit
                "'LEAGUE_TYPE' TEXT," + // 13: leagueType
                "'LEAGUE_FORMAT' TEXT," + // 14: leagueFormat
                "'PROVINCE_ID' INTEGER," + // 15: provinceId
                "'CITY_ID' INTEGER," + // 16: cityId
                "'PROVINCE_NAME' TEXT," + // 17: provinceName
                "'CITY_NAME' TEXT," + // 18: cityName
                "'DISTRICT_NAME' TEXT," + // 19: districtName
                "'SCHEDULE_START_TIME' TEXT," + // 20: scheduleStartTime
                "'SCHEDULE_END_TIME' TEXT," + // 21: scheduleEndTime
                "'FREE_DETAIL_SCHEDULE_COUNT' INTEGER," + // 22: freeDetailScheduleCount
                "'FREE_SIMPLE_SCHEDULE_COUNT' INTEGER," + // 23: freeSimpleScheduleCount
                "'TEAM_COUNT' INTEGER," + // 24: teamCount
                "'LIMIT_TEAM_COUNT' INTEGER," + // 25: limitTeamCount
                "'OPEN_OFFICIAL_WEB_SITE' INTEGER," + // 26: openOfficialWebSite
                "'OFFICIAL_WEB_SITE_DEADLINES' TEXT," + // 27: officialWebSiteDeadlines
                "'STATUS' TEXT);"); // 28: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw. With it true, the
        // statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_LEAGUE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, LeagueInfo entity) {
        // The same compiled statement may be reused for several entities. A null field below skips
        // its bind call, so without this reset that slot would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so it is inserted as NULL. SQLite then assigns a fresh
        // row id to the INTEGER PRIMARY KEY column, and updateKeyAfterInsert writes that id back
        // into the entity.
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            // Statement slots are 1-based while Property ordinals are 0-based, so each slot is the
            // ordinal plus one. For example, leagueId (ordinal 0) goes to slot 1 and status
            // (ordinal 28) goes to slot 29.
            stmt.bindLong(1, leagueId);
        }
 
        Integer pageId = entity.getPageId();
        if (pageId != null) {
            // Integer fields are widened to long for bindLong. They are read back with getInt, so
            // a stored value always fits an int again.
            stmt.bindLong(2, pageId);
        }
 
        String leagueName = entity.getLeagueName();
        if (leagueName != null) {
            stmt.bindString(3, leagueName);
        }
 
        String leagueShortName = entity.getLeagueShortName();
        if (leagueShortName != null) {
            stmt.bindString(4, leagueShortName);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(5, introduction);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
 
        String personalUrl = entity.getPersonalUrl();
        if (personalUrl != null) {
            stmt.bindString(7, personalUrl);
        }
 
        String emblemUrl = entity.getEmblemUrl();
        if (emblemUrl != null) {
            stmt.bindString(8, emblemUrl);
        }
 
        Integer foreignUserId = entity.getForeignUserId();
        if (foreignUserId != null) {
            stmt.bindLong(9, foreignUserId);
        }
 
        Integer pass = entity.getPass();
        if (pass != null) {
            stmt.bindLong(10, pass);
        }
 
        Integer show = entity.getShow();
        if (show != null) {
            stmt.bindLong(11, show);
        }
 
        Integer founderId = entity.getFounderId();
        if (founderId != null) {
            stmt.bindLong(12, founderId);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(13, unit);
        }
 
        String leagueType = entity.getLeagueType();
        if (leagueType != null) {
            stmt.bindString(14, leagueType);
        }
 
        String leagueFormat = entity.getLeagueFormat();
        if (leagueFormat != null) {
            stmt.bindString(15, leagueFormat);
        }
 
        Integer provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindLong(16, provinceId);
        }
 
        Integer cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindLong(17, cityId);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(18, provinceName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(19, cityName);
        }
 
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(20, districtName);
        }
 
        String scheduleStartTime = entity.getScheduleStartTime();
        if (scheduleStartTime != null) {
            stmt.bindString(21, scheduleStartTime);
        }
 
        String scheduleEndTime = entity.getScheduleEndTime();
        if (scheduleEndTime != null) {
            stmt.bindString(22, scheduleEndTime);
        }
 
        Integer freeDetailScheduleCount = entity.getFreeDetailScheduleCount();
        if (freeDetailScheduleCount != null) {
            stmt.bindLong(23, freeDetailScheduleCount);
        }
 
        Integer freeSimpleScheduleCount = entity.getFreeSimpleScheduleCount();
        if (freeSimpleScheduleCount != null) {
            stmt.bindLong(24, freeSimpleScheduleCount);
        }
 
        Integer teamCount = entity.getTeamCount();
        if (teamCount != null) {
            stmt.bindLong(25, teamCount);
        }
 
        Integer limitTeamCount = entity.getLimitTeamCount();
        if (limitTeamCount != null) {
            stmt.bindLong(26, limitTeamCount);
        }
 
        Boolean openOfficialWebSite = entity.getOpenOfficialWebSite();
        if (openOfficialWebSite != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0. A null Boolean
            // leaves the slot NULL, which keeps "unknown" distinct from false.
            stmt.bindLong(27, openOfficialWebSite ? 1L: 0L);
        }
 
        String officialWebSiteDeadlines = entity.getOfficialWebSiteDeadlines();
        if (officialWebSiteDeadlines != null) {
            stmt.bindString(28, officialWebSiteDeadlines);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            // Slot 29 is the last of the 29 columns. A new column would take slot 30 and ordinal
            // 29.
            stmt.bindString(29, status);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0.
        // A NULL key column yields a null Long rather than 0, which a plain getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LeagueInfo readEntity(Cursor cursor, int offset) {
        // Builds a new LeagueInfo by passing all 29 column values to its constructor in ordinal
        // order. A NULL column becomes a null argument, checked with isNull before each getter.
        // The boolean column is read with getShort and compared with zero, so a stored 1 gives
        // true, 0 gives false, and NULL gives null.
        LeagueInfo entity = new LeagueInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // leagueId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // pageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // leagueName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // leagueShortName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // introduction
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // personalUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // emblemUrl
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // foreignUserId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // pass
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // show
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // founderId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // unit
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // leagueType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // leagueFormat
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // provinceId
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // cityId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // provinceName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cityName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // districtName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // scheduleStartTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // scheduleEndTime
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // freeDetailScheduleCount
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // freeSimpleScheduleCount
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // teamCount
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // limitTeamCount
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // openOfficialWebSite
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // officialWebSiteDeadlines
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // status
        );
        // The entity comes only from the cursor row. Whether it is cached or shared is decided by
        // AbstractDao, not here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LeagueInfo entity, int offset) {
        // Refills an existing LeagueInfo in place through its setters, using the same offsets and
        // NULL handling as the constructor-based overload. Every field is overwritten, so a NULL
        // column clears any value the entity held before.
        entity.setLeagueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPageId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setLeagueName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLeagueShortName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntroduction(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPersonalUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmblemUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setForeignUserId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPass(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setShow(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFounderId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setUnit(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLeagueType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLeagueFormat(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProvinceId(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCityId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setProvinceName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCityName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDistrictName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setScheduleStartTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setScheduleEndTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFreeDetailScheduleCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setFreeSimpleScheduleCount(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setTeamCount(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setLimitTeamCount(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        // Same rule as on insert: any non-zero stored value becomes true.
        entity.setOpenOfficialWebSite(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setOfficialWebSiteDeadlines(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStatus(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(LeagueInfo entity, long rowId) {
        // Because LEAGUE_ID is the INTEGER PRIMARY KEY, the row id SQLite returns is the key
        // itself. For example, an entity inserted with a null id that SQLite stores as row 5
        // leaves here with leagueId 5, and 5 is returned as the key.
        entity.setLeagueId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LeagueInfo entity) {
        // A null entity has no key, so it yields null instead of throwing. A non-null entity that
        // was never inserted also yields null, because its leagueId is still unset.
        if(entity != null) {
            return entity.getLeagueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true declares that LeagueInfo instances may be changed after creation. Both
        // the setter-based readEntity and updateKeyAfterInsert rely on that, since they write into
        // an existing entity.
        return true;
    }
    
}
