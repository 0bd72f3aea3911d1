/*
 * Maps League objects to and from rows of the SQLite table LEAGUE for the greenDAO base class,
 * which runs each insert, update, load and refresh through the methods here. Four places share one
 * column layout: the Properties ordinals, the column order in createTable, the 1-based bind
 * indexes in bindValues, and the cursor offsets in both readEntity methods. Column n is Property
 * ordinal n, bind index n + 1 and cursor position offset + n. Adding or moving a column means
 * changing all four together, or values land in the wrong field. LEAGUE_ID is an INTEGER PRIMARY
 * KEY, so SQLite fills it on insert when it is left unbound, and updateKeyAfterInsert copies that
 * row id back into the entity.
 */
package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

/**
 * DAO for table "LEAGUE".
*/
public class LeagueDao extends AbstractDao<League, Long> {

    /**
     * Must match the table name quoted in the CREATE and DROP statements below, which spell it out
     * again rather than using this constant.
     */
    public static final String TABLENAME = "LEAGUE";

    /**
     * Properties of entity League.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name, and only LeagueId has the flag set to true. QueryBuilder conditions built from
         * these use the column name. The ordinal must equal the column's position in createTable
         * and in the cursor.
         */
        public final static Property LeagueId = new Property(0, Long.class, "leagueId", true, "LEAGUE_ID");
        public final static Property LeagueName = new Property(1, String.class, "leagueName", false, "LEAGUE_NAME");
        public final static Property LeagueShortName = new Property(2, String.class, "leagueShortName", false, "LEAGUE_SHORT_NAME");
        public final static Property Introduction = new Property(3, String.class, "introduction", false, "INTRODUCTION");
        public final static Property FounderId = new Property(4, Long.class, "founderId", false, "FOUNDER_ID");
        public final static Property FounderName = new Property(5, String.class, "founderName", false, "FOUNDER_NAME");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property PageId = new Property(7, Long.class, "pageId", false, "PAGE_ID");
        /**
         * Boolean properties such as this one live in INTEGER columns as 1 or 0; see bindValues
         * and readEntity for the conversion.
         */
        public final static Property IsPass = new Property(8, Boolean.class, "isPass", false, "IS_PASS");
        public final static Property PersonalUrl = new Property(9, String.class, "personalUrl", false, "PERSONAL_URL");
        public final static Property LocationUrl = new Property(10, String.class, "locationUrl", false, "LOCATION_URL");
        public final static Property BannerUrl = new Property(11, String.class, "bannerUrl", false, "BANNER_URL");
        public final static Property EmblemUrl = new Property(12, String.class, "emblemUrl", false, "EMBLEM_URL");
        public final static Property Unit = new Property(13, String.class, "unit", false, "UNIT");
        public final static Property ProvinceId = new Property(14, Long.class, "provinceId", false, "PROVINCE_ID");
        public final static Property Province = new Property(15, String.class, "province", false, "PROVINCE");
        public final static Property CityId = new Property(16, Long.class, "cityId", false, "CITY_ID");
        public final static Property City = new Property(17, String.class, "city", false, "CITY");
        public final static Property DistrictId = new Property(18, Long.class, "districtId", false, "DISTRICT_ID");
        public final static Property District = new Property(19, String.class, "district", false, "DISTRICT");
        public final static Property LeagueType = new Property(20, String.class, "leagueType", false, "LEAGUE_TYPE");
        public final static Property LeagueFormat = new Property(21, String.class, "leagueFormat", false, "LEAGUE_FORMAT");
        public final static Property IsTop = new Property(22, Boolean.class, "isTop", false, "IS_TOP");
        public final static Property Sort = new Property(23, Long.class, "sort", false, "SORT");
        public final static Property IsShow = new Property(24, Boolean.class, "isShow", false, "IS_SHOW");
        public final static Property IsInit = new Property(25, Boolean.class, "isInit", false, "IS_INIT");
        public final static Property IsManage = new Property(26, Boolean.class, "isManage", false, "IS_MANAGE");
        public final static Property IsPcShow = new Property(27, Boolean.class, "isPcShow", false, "IS_PC_SHOW");
        /**
         * Integer-typed properties also use INTEGER columns: they are written with bindLong and
         * read back with getInt.
         */
        public final static Property FreeSimpleScheduleCount = new Property(28, Integer.class, "freeSimpleScheduleCount", false, "FREE_SIMPLE_SCHEDULE_COUNT");
        public final static Property FreeDetailScheduleCount = new Property(29, Integer.class, "freeDetailScheduleCount", false, "FREE_DETAIL_SCHEDULE_COUNT");
        public final static Property UpdateTime = new Property(30, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property TeamCount = new Property(31, Integer.class, "teamCount", false, "TEAM_COUNT");
        public final static Property LimitTeamCount = new Property(32, Integer.class, "limitTeamCount", false, "LIMIT_TEAM_COUNT");
        public final static Property OfficialWebSiteDeadlines = new Property(33, String.class, "officialWebSiteDeadlines", false, "OFFICIAL_WEB_SITE_DEADLINES");
    }


    /**
     * Builds the DAO without a session; the base class takes the table and column metadata from
     * the config.
     */
    public LeagueDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also hands the DaoSession to the base class.
     */
    public LeagueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has LEAGUE does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor positions that readEntity reads. LEAGUE_ID as
        // INTEGER PRIMARY KEY is an alias of SQLite's rowid. Every other column has no constraint
        // and accepts NULL, which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'LEAGUE' (" + //
                "'LEAGUE_ID' INTEGER PRIMARY KEY ," + // 0: leagueId
                "'LEAGUE_NAME' TEXT," + // 1: leagueName
                "'LEAGUE_SHORT_NAME' TEXT," + // 2: leagueShortName
                "'INTRODUCTION' TEXT," + // 3: introduction
                "'FOUNDER_ID' INTEGER," + // 4: founderId
                "'FOUNDER_NAME' TEXT," + // 5: founderName
                "'CREATE_TIME' TEXT," + // 6: createTime
                "'PAGE_ID' INTEGER," + // 7: pageId
                "'IS_PASS' INTEGER," + // 8: isPass
                "'PERSONAL_URL' TEXT," + // 9: personalUrl
                "'LOCATION_URL' TEXT," + // 10: locationUrl
                "'BANNER_URL' TEXT," + // 11: bannerUrl
                "'EMBLEM_URL' TEXT," + // 12: emblemUrl
                "'UNIT' TEXT," + // 13: unit
                "'PROVINCE_ID' INTEGER," + // 14: provinceId
                "'PROVINCE' TEXT," + // 15: province
                "'CITY_ID' INTEGER," + // 16: cityId
                "'CITY' TEXT," + // 17: city
                "'DISTRICT_ID' INTEGER," + // 18: districtId
                "'DISTRICT' TEXT," + // 19: district
                "'LEAGUE_TYPE' TEXT," + // 20: leagueType
                "'LEAGUE_FORMAT' TEXT," + // 21: leagueFormat
                "'IS_TOP' INTEGER," + // 22: isTop
                "'SORT' INTEGER," + // 23: sort
                "'IS_SHOW' INTEGER," + // 24: isShow
                "'IS_INIT' INTEGER," + // 25: isInit
                "'IS_MANAGE' INTEGER," + // 26: isManage
                "'IS_PC_SHOW' INTEGER," + // 27: isPcShow
                "'FREE_SIMPLE_SCHEDULE_COUNT' INTEGER," + // 28: freeSimpleScheduleCount
                "'FREE_DETAIL_SCHEDULE_COUNT' INTEGER," + // 29: freeDetailScheduleCount
                "'UPDATE_TIME' INTEGER," + // 30: updateTime
                "'TEAM_COUNT' INTEGER," + // 31: teamCount
                "'LIMIT_TEAM_COUNT' INTEGER," + // 32: limitTeamCount
                "'OFFICIAL_WEB_SITE_DEADLINES' TEXT);"); // 33: officialWebSiteDeadlines
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LEAGUE'";
        db.execSQL(sql);
    }

    /**
     * Fills a reusable insert or update statement from the entity, one parameter per column at
     * index ordinal + 1. For example, isPass has ordinal 8 and binds at index 9, and
     * officialWebSiteDeadlines has ordinal 33 and binds at 34.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, League entity) {
        // The statement is reused for entity after entity, and clearing resets every parameter to
        // NULL. A null field is then just skipped and stored as NULL, instead of keeping the value
        // bound for the entity before it.
        stmt.clearBindings();

        // If leagueId is null its parameter stays NULL, and on insert SQLite assigns the next row
        // id to the INTEGER PRIMARY KEY.
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(1, leagueId);
        }
 
        String leagueName = entity.getLeagueName();
        if (leagueName != null) {
            stmt.bindString(2, leagueName);
        }
 
        String leagueShortName = entity.getLeagueShortName();
        if (leagueShortName != null) {
            stmt.bindString(3, leagueShortName);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(4, introduction);
        }
 
        // Long fields bind directly with bindLong; a null wrapper is never unboxed because of the
        // check.
        Long founderId = entity.getFounderId();
        if (founderId != null) {
            stmt.bindLong(5, founderId);
        }
 
        String founderName = entity.getFounderName();
        if (founderName != null) {
            stmt.bindString(6, founderName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        Long pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindLong(8, pageId);
        }
 
        // Booleans are stored as 1 for true and 0 for false. Null is left as NULL, so true, false
        // and unset all survive a round trip through the table.
        Boolean isPass = entity.getIsPass();
        if (isPass != null) {
            stmt.bindLong(9, isPass ? 1L: 0L);
        }
 
        String personalUrl = entity.getPersonalUrl();
        if (personalUrl != null) {
            stmt.bindString(10, personalUrl);
        }
 
        String locationUrl = entity.getLocationUrl();
        if (locationUrl != null) {
            stmt.bindString(11, locationUrl);
        }
 
        String bannerUrl = entity.getBannerUrl();
        if (bannerUrl != null) {
            stmt.bindString(12, bannerUrl);
        }
 
        String emblemUrl = entity.getEmblemUrl();
        if (emblemUrl != null) {
            stmt.bindString(13, emblemUrl);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(14, unit);
        }
 
        Long provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindLong(15, provinceId);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(16, province);
        }
 
        Long cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindLong(17, cityId);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(18, city);
        }
 
        Long districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindLong(19, districtId);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(20, district);
        }
 
        String leagueType = entity.getLeagueType();
        if (leagueType != null) {
            stmt.bindString(21, leagueType);
        }
 
        String leagueFormat = entity.getLeagueFormat();
        if (leagueFormat != null) {
            stmt.bindString(22, leagueFormat);
        }
 
        // Same 1/0/NULL rule as isPass, at index 23 for ordinal 22.
        Boolean isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(23, isTop ? 1L: 0L);
        }
 
        Long sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(24, sort);
        }
 
        Boolean isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindLong(25, isShow ? 1L: 0L);
        }
 
        Boolean isInit = entity.getIsInit();
        if (isInit != null) {
            stmt.bindLong(26, isInit ? 1L: 0L);
        }
 
        Boolean isManage = entity.getIsManage();
        if (isManage != null) {
            stmt.bindLong(27, isManage ? 1L: 0L);
        }
 
        Boolean isPcShow = entity.getIsPcShow();
        if (isPcShow != null) {
            stmt.bindLong(28, isPcShow ? 1L: 0L);
        }
 
        // Integer values widen to long for bindLong; they are read back with getInt at cursor
        // position offset + 28.
        Integer freeSimpleScheduleCount = entity.getFreeSimpleScheduleCount();
        if (freeSimpleScheduleCount != null) {
            stmt.bindLong(29, freeSimpleScheduleCount);
        }
 
        Integer freeDetailScheduleCount = entity.getFreeDetailScheduleCount();
        if (freeDetailScheduleCount != null) {
            stmt.bindLong(30, freeDetailScheduleCount);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(31, updateTime);
        }
 
        Integer teamCount = entity.getTeamCount();
        if (teamCount != null) {
            stmt.bindLong(32, teamCount);
        }
 
        Integer limitTeamCount = entity.getLimitTeamCount();
        if (limitTeamCount != null) {
            stmt.bindLong(33, limitTeamCount);
        }
 
        // Index 34 is the last of the 34 placeholders, one for each column from LEAGUE_ID to
        // OFFICIAL_WEB_SITE_DEADLINES.
        String officialWebSiteDeadlines = entity.getOfficialWebSiteDeadlines();
        if (officialWebSiteDeadlines != null) {
            stmt.bindString(34, officialWebSiteDeadlines);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(League entity) {
        // A null entity gives a null key instead of a NullPointerException. Otherwise the key is
        // leagueId, which can itself still be null before the first insert.
        if(entity != null) {
            return entity.getLeagueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row's block, so it is read at offset + 0. Checking
        // isNull first keeps a NULL key as null instead of turning it into a number through
        // getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh existing entities in place, which
        // the setter-based readEntity below carries out.
        return true;
    }
    
    /**
     * Builds a new League from the row's block of columns, where offset is the cursor position of
     * LEAGUE_ID (0 for a plain query of this table). Constructor arguments follow the column order
     * exactly.
     */
    @Override
    public League readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so NULL becomes a null wrapper. Boolean columns
        // use getShort(...) != 0, so any non-zero value reads as true (a stored 2 gives true), 0
        // gives false and NULL gives null.
        League entity = new League( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // leagueId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // leagueName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // leagueShortName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // introduction
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // founderId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // founderName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // pageId
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isPass
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // personalUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // locationUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bannerUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // emblemUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // unit
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // provinceId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // province
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // cityId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // city
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // districtId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // district
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // leagueType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // leagueFormat
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // isTop
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // sort
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // isShow
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // isInit
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // isManage
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // isPcShow
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // freeSimpleScheduleCount
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // freeDetailScheduleCount
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // updateTime
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // teamCount
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // limitTeamCount
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // officialWebSiteDeadlines
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, using the same order and the
     * same null and boolean rules as the constructor path. After a refresh no field keeps its old
     * value: a NULL CITY sets city to null rather than leaving the previous city.
     */
    @Override
    public void readEntity(Cursor cursor, League entity, int offset) {
        // Assigning the key first keeps the entity's identity in line with the row being read.
        entity.setLeagueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLeagueShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntroduction(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFounderId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFounderName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPageId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        // A stored 0 sets isPass to false, 1 sets it to true, and NULL sets it to null.
        entity.setIsPass(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setPersonalUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLocationUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBannerUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmblemUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUnit(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProvinceId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setProvince(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCityId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setCity(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDistrictId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setDistrict(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLeagueType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLeagueFormat(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsTop(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setSort(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setIsShow(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setIsInit(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setIsManage(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setIsPcShow(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        // The count columns are read with getInt, matching how bindValues widened them from
        // Integer.
        entity.setFreeSimpleScheduleCount(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setFreeDetailScheduleCount(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setUpdateTime(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setTeamCount(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setLimitTeamCount(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        // The last column, at offset + 33, closes the 34-column block read by this method.
        entity.setOfficialWebSiteDeadlines(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /**
     * Runs after an insert with the row id that SQLite returned. Because LEAGUE_ID is the rowid
     * alias, that id is the key, so it is stored in leagueId and returned. For example, inserting
     * a League with a null leagueId into an empty table gives row id 1, and leagueId becomes 1.
     */
    @Override
    public Long updateKeyAfterInsert(League entity, long rowId) {
        entity.setLeagueId(rowId);
        return rowId;
    }
    
}
