/*
 * Maps Schedule entities to rows of the SQLite table SCHEDULE through the greenDAO AbstractDao
 * base class, using the nullable Long scheduleId as primary key. Each of the 45 fields has one
 * fixed ordinal, and that ordinal links four things: the Properties entry, the column position in
 * createTable, the cursor offset read by readEntity, and the statement index written by
 * bindValues, which is the ordinal plus one. On writes, bindValues clears the statement and binds
 * only non-null fields, so null fields reach the database as NULL. On reads, every NULL column
 * comes back as a null field. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, and getKey reads it back for the base class.
 */
package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;
import net.renleria.mvp.db.Schedule;

/** 
 * DAO for table "SCHEDULE".
*/
public class ScheduleDao extends AbstractDao<Schedule, Long> {

    /**
     * Table name for this DAO; it must stay equal to the quoted 'SCHEDULE' in createTable and
     * dropTable, which spell the name out rather than reading this constant.
     */
    public static final String TABLENAME = "SCHEDULE";

    /**
     * Properties of entity Schedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal and the fourth marks the primary key,
         * which only ScheduleId sets. Ordinals run 0 to 44 without gaps and must match the column
         * order in createTable, because readEntity reads column offset plus ordinal and bindValues
         * writes index ordinal plus one.
         */
        public final static Property ScheduleId = new Property(0, Long.class, "scheduleId", true, "SCHEDULE_ID");
        public final static Property StageId = new Property(1, Long.class, "stageId", false, "STAGE_ID");
        public final static Property LeagueId = new Property(2, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property SeasonId = new Property(3, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property StageName = new Property(4, String.class, "stageName", false, "STAGE_NAME");
        public final static Property MatchTime = new Property(5, String.class, "matchTime", false, "MATCH_TIME");
        public final static Property MatchStatus = new Property(6, String.class, "matchStatus", false, "MATCH_STATUS");
        public final static Property HomeTeamId = new Property(7, Long.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property HomeTeamName = new Property(8, String.class, "homeTeamName", false, "HOME_TEAM_NAME");
        public final static Property AwayTeamId = new Property(9, Long.class, "awayTeamId", false, "AWAY_TEAM_ID");
        public final static Property AwayTeamName = new Property(10, String.class, "awayTeamName", false, "AWAY_TEAM_NAME");
        public final static Property HomeTeamScore = new Property(11, Integer.class, "homeTeamScore", false, "HOME_TEAM_SCORE");
        public final static Property AwayTeamScore = new Property(12, Integer.class, "awayTeamScore", false, "AWAY_TEAM_SCORE");
        public final static Property HomeTeamColor = new Property(13, String.class, "homeTeamColor", false, "HOME_TEAM_COLOR");
        public final static Property AwayTeamColor = new Property(14, String.class, "awayTeamColor", false, "AWAY_TEAM_COLOR");
        public final static Property SportsCenterId = new Property(15, Long.class, "sportsCenterId", false, "SPORTS_CENTER_ID");
        public final static Property SportsCenterName = new Property(16, String.class, "sportsCenterName", false, "SPORTS_CENTER_NAME");
        /**
         * Boolean property kept in an INTEGER column: bindValues writes 1 or 0, and readEntity
         * turns any non-zero value back into true; IsProcessingData at ordinal 27 works the same
         * way.
         */
        public final static Property IsStatistics = new Property(17, Boolean.class, "isStatistics", false, "IS_STATISTICS");
        public final static Property LiveStatus = new Property(18, String.class, "liveStatus", false, "LIVE_STATUS");
        public final static Property ServerScheduleId = new Property(19, Long.class, "serverScheduleId", false, "SERVER_SCHEDULE_ID");
        /**
         * The property name string here is "mNowPart", while bindValues and readEntity go through
         * getNowPart and setNowPart; the column itself is NOW_PART at ordinal 20, bound at index
         * 21.
         */
        public final static Property NowPart = new Property(20, Integer.class, "mNowPart", false, "NOW_PART");
        public final static Property NowTime = new Property(21, Integer.class, "nowTime", false, "NOW_TIME");
        public final static Property EachTime = new Property(22, Integer.class, "eachTime", false, "EACH_TIME");
        public final static Property ChoosedPsId = new Property(23, Long.class, "choosedPsId", false, "CHOOSED_PS_ID");
        public final static Property StatisticsType = new Property(24, String.class, "statisticsType", false, "STATISTICS_TYPE");
        public final static Property HomeTeamSupportCount = new Property(25, Integer.class, "homeTeamSupportCount", false, "HOME_TEAM_SUPPORT_COUNT");
        public final static Property AwayTeamSupportCount = new Property(26, Integer.class, "awayTeamSupportCount", false, "AWAY_TEAM_SUPPORT_COUNT");
        public final static Property IsProcessingData = new Property(27, Boolean.class, "isProcessingData", false, "IS_PROCESSING_DATA");
        public final static Property HomeTeamLogoUrl = new Property(28, String.class, "homeTeamLogoUrl", false, "HOME_TEAM_LOGO_URL");
        public final static Property AwayTeamLogoUrl = new Property(29, String.class, "awayTeamLogoUrl", false, "AWAY_TEAM_LOGO_URL");
        public final static Property ScheduleType = new Property(30, String.class, "scheduleType", false, "SCHEDULE_TYPE");
        public final static Property Longitude = new Property(31, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(32, String.class, "latitude", false, "LATITUDE");
        public final static Property Distance = new Property(33, String.class, "distance", false, "DISTANCE");
        public final static Property FirstPartHomeScore = new Property(34, Integer.class, "firstPartHomeScore", false, "FIRST_PART_HOME_SCORE");
        public final static Property SecondPartHomeScore = new Property(35, Integer.class, "secondPartHomeScore", false, "SECOND_PART_HOME_SCORE");
        public final static Property ThreePartHomeScore = new Property(36, Integer.class, "threePartHomeScore", false, "THREE_PART_HOME_SCORE");
        public final static Property FourPartHomeScore = new Property(37, Integer.class, "fourPartHomeScore", false, "FOUR_PART_HOME_SCORE");
        public final static Property FirstPartAwayScore = new Property(38, Integer.class, "firstPartAwayScore", false, "FIRST_PART_AWAY_SCORE");
        public final static Property SecondPartAwayScore = new Property(39, Integer.class, "secondPartAwayScore", false, "SECOND_PART_AWAY_SCORE");
        public final static Property ThreePartAwayScore = new Property(40, Integer.class, "threePartAwayScore", false, "THREE_PART_AWAY_SCORE");
        public final static Property FourPartAwayScore = new Property(41, Integer.class, "fourPartAwayScore", false, "FOUR_PART_AWAY_SCORE");
        public final static Property Forfeit = new Property(42, String.class, "forfeit", false, "FORFEIT");
        public final static Property MatchFormat = new Property(43, String.class, "matchFormat", false, "MATCH_FORMAT");
        /**
         * CurrentPart holds the last ordinal, 44, so the table has 45 columns and the highest
         * bindValues index is 45; a new property would take ordinal 45 and need matching changes
         * in createTable, bindValues and both readEntity methods.
         */
        public final static Property CurrentPart = new Property(44, Integer.class, "currentPart", false, "CURRENT_PART");
    };


    /**
     * Builds the DAO from the table configuration alone, with no DaoSession passed to the base
     * class.
     */
    public ScheduleDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession to the base class together with the configuration.
     */
    public ScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so calling it on an existing
        // table leaves the table and its rows untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order and only SCHEDULE_ID carries a constraint, so
        // every other column accepts NULL, which bindValues and readEntity rely on for null
        // fields. In SQLite an INTEGER PRIMARY KEY column is an alias of the rowid, so inserting a
        // row with a NULL SCHEDULE_ID makes SQLite assign one. Booleans, scores, counts and times
        // get INTEGER columns, while coordinates and distance are stored as TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'SCHEDULE' (" +
                "'SCHEDULE_ID' INTEGER PRIMARY KEY ," + // 0: scheduleId
                "'STAGE_ID' INTEGER," + // 1: stageId
                "'LEAGUE_ID' INTEGER," + // 2: leagueId
                "'SEASON_ID' INTEGER," + // 3: seasonId
                "'STAGE_NAME' TEXT," + // 4: stageName
                "'MATCH_TIME' TEXT," + // 5: matchTime
                "'MATCH_STATUS' TEXT," + // 6: matchStatus
                "'HOME_TEAM_ID' INTEGER," + // 7: homeTeamId
                "'HOME_TEAM_NAME' TEXT," + // 8: homeTeamName
                "'AWAY_TEAM_ID' INTEGER," + // 9: awayTeamId
                "'AWAY_TEAM_NAME' TEXT," + // 10: awayTeamName
                "'HOME_TEAM_SCORE' INTEGER," + // 11: homeTeamScore
                "'AWAY_TEAM_SCORE' INTEGER," + // 12: awayTeamScore
                "'HOME_TEAM_COLOR' TEXT," + // 13: homeTeamColor
                "'AWAY_TEAM_COLOR' TEXT," + // 14: awayTeamColor
                "'SPORTS_CENTER_ID' INTEGER," + // 15: sportsCenterId
                "'SPORTS_CENTER_NAME' TEXT," + // 16: sportsCenterName
                "'IS_STATISTICS' INTEGER," + // 17: isStatistics
                "'LIVE_STATUS' TEXT," + // 18: liveStatus
                "'SERVER_SCHEDULE_ID' INTEGER," + // 19: serverScheduleId
                "'NOW_PART' INTEGER," + // 20: mNowPart
                "'NOW_TIME' INTEGER," + // 21: nowTime
                "'EACH_TIME' INTEGER," + // 22: eachTime
                "'CHOOSED_PS_ID' INTEGER," + // 23: choosedPsId
                "'STATISTICS_TYPE' TEXT," + // 24: statisticsType
                "'HOME_TEAM_SUPPORT_COUNT' INTEGER," + // 25: homeTeamSupportCount
                "'AWAY_TEAM_SUPPORT_COUNT' INTEGER," + // 26: awayTeamSupportCount
                "'IS_PROCESSING_DATA' INTEGER," + // 27: isProcessingData
                "'HOME_TEAM_LOGO_URL' TEXT," + // 28: homeTeamLogoUrl
                "'AWAY_TEAM_LOGO_URL' TEXT," + // 29: awayTeamLogoUrl
                "'SCHEDULE_TYPE' TEXT," + // 30: scheduleType
                "'LONGITUDE' TEXT," + // 31: longitude
                "'LATITUDE' TEXT," + // 32: latitude
                "'DISTANCE' TEXT," + // 33: distance
                "'FIRST_PART_HOME_SCORE' INTEGER," + // 34: firstPartHomeScore
                "'SECOND_PART_HOME_SCORE' INTEGER," + // 35: secondPartHomeScore
                "'THREE_PART_HOME_SCORE' INTEGER," + // 36: threePartHomeScore
                "'FOUR_PART_HOME_SCORE' INTEGER," + // 37: fourPartHomeScore
                "'FIRST_PART_AWAY_SCORE' INTEGER," + // 38: firstPartAwayScore
                "'SECOND_PART_AWAY_SCORE' INTEGER," + // 39: secondPartAwayScore
                "'THREE_PART_AWAY_SCORE' INTEGER," + // 40: threePartAwayScore
                "'FOUR_PART_AWAY_SCORE' INTEGER," + // 41: fourPartAwayScore
                "'FORFEIT' TEXT," + // 42: forfeit
                "'MATCH_FORMAT' TEXT," + // 43: matchFormat
                "'CURRENT_PART' INTEGER);"); // 44: currentPart
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException; true turns that case into a no-op. All rows are lost whenever the table is
        // dropped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SCHEDULE'";
        db.execSQL(sql);
    }

    /**
     * Fills a compiled insert or update statement from one entity; parameters follow the column
     * order, so parameter index n holds the property with ordinal n minus 1, as in stageName at
     * ordinal 1 going to index 2.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Schedule entity) {
        // A compiled statement can be executed again for other entities; clearing first resets
        // every parameter to NULL, so a null field below stays NULL instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then copies into the entity; a non-null key is inserted as given.
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            // No bindNull call is needed anywhere in this method, because clearBindings already
            // left each parameter NULL.
            stmt.bindLong(1, scheduleId);
        }
 
        Long stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(2, stageId);
        }
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(3, leagueId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(4, seasonId);
        }
 
        String stageName = entity.getStageName();
        if (stageName != null) {
            // Text fields use bindString into TEXT columns; an empty string is stored and read
            // back as an empty string, while null is stored as NULL and read back as null.
            stmt.bindString(5, stageName);
        }
 
        String matchTime = entity.getMatchTime();
        if (matchTime != null) {
            stmt.bindString(6, matchTime);
        }
 
        String matchStatus = entity.getMatchStatus();
        if (matchStatus != null) {
            stmt.bindString(7, matchStatus);
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(8, homeTeamId);
        }
 
        String homeTeamName = entity.getHomeTeamName();
        if (homeTeamName != null) {
            stmt.bindString(9, homeTeamName);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(10, awayTeamId);
        }
 
        String awayTeamName = entity.getAwayTeamName();
        if (awayTeamName != null) {
            stmt.bindString(11, awayTeamName);
        }
 
        // Integer values are widened to long for bindLong and stored as SQLite INTEGER; readEntity
        // narrows them back with getInt.
        Integer homeTeamScore = entity.getHomeTeamScore();
        if (homeTeamScore != null) {
            stmt.bindLong(12, homeTeamScore);
        }
 
        Integer awayTeamScore = entity.getAwayTeamScore();
        if (awayTeamScore != null) {
            stmt.bindLong(13, awayTeamScore);
        }
 
        String homeTeamColor = entity.getHomeTeamColor();
        if (homeTeamColor != null) {
            stmt.bindString(14, homeTeamColor);
        }
 
        String awayTeamColor = entity.getAwayTeamColor();
        if (awayTeamColor != null) {
            stmt.bindString(15, awayTeamColor);
        }
 
        Long sportsCenterId = entity.getSportsCenterId();
        if (sportsCenterId != null) {
            stmt.bindLong(16, sportsCenterId);
        }
 
        String sportsCenterName = entity.getSportsCenterName();
        if (sportsCenterName != null) {
            stmt.bindString(17, sportsCenterName);
        }
 
        // True binds 1 and false binds 0, and a null Boolean is left unbound. The column therefore
        // keeps three states, 1, 0 and NULL, which readEntity maps back to true, false and null.
        Boolean isStatistics = entity.getIsStatistics();
        if (isStatistics != null) {
            stmt.bindLong(18, isStatistics ? 1L: 0L);
        }
 
        String liveStatus = entity.getLiveStatus();
        if (liveStatus != null) {
            stmt.bindString(19, liveStatus);
        }
 
        Long serverScheduleId = entity.getServerScheduleId();
        if (serverScheduleId != null) {
            stmt.bindLong(20, serverScheduleId);
        }
 
        // Index 21 matches ordinal 20, the NOW_PART column.
        Integer nowPart = entity.getNowPart();
        if (nowPart != null) {
            stmt.bindLong(21, nowPart);
        }
 
        Integer nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(22, nowTime);
        }
 
        Integer eachTime = entity.getEachTime();
        if (eachTime != null) {
            stmt.bindLong(23, eachTime);
        }
 
        Long choosedPsId = entity.getChoosedPsId();
        if (choosedPsId != null) {
            stmt.bindLong(24, choosedPsId);
        }
 
        String statisticsType = entity.getStatisticsType();
        if (statisticsType != null) {
            stmt.bindString(25, statisticsType);
        }
 
        Integer homeTeamSupportCount = entity.getHomeTeamSupportCount();
        if (homeTeamSupportCount != null) {
            stmt.bindLong(26, homeTeamSupportCount);
        }
 
        Integer awayTeamSupportCount = entity.getAwayTeamSupportCount();
        if (awayTeamSupportCount != null) {
            stmt.bindLong(27, awayTeamSupportCount);
        }
 
        Boolean isProcessingData = entity.getIsProcessingData();
        if (isProcessingData != null) {
            // Same 1 and 0 encoding as isStatistics, at index 28 for ordinal 27.
            stmt.bindLong(28, isProcessingData ? 1L: 0L);
        }
 
        String homeTeamLogoUrl = entity.getHomeTeamLogoUrl();
        if (homeTeamLogoUrl != null) {
            stmt.bindString(29, homeTeamLogoUrl);
        }
 
        String awayTeamLogoUrl = entity.getAwayTeamLogoUrl();
        if (awayTeamLogoUrl != null) {
            stmt.bindString(30, awayTeamLogoUrl);
        }
 
        String scheduleType = entity.getScheduleType();
        if (scheduleType != null) {
            stmt.bindString(31, scheduleType);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(32, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(33, latitude);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            // Distance is bound as text, like longitude and latitude above, matching their TEXT
            // columns.
            stmt.bindString(34, distance);
        }
 
        Integer firstPartHomeScore = entity.getFirstPartHomeScore();
        if (firstPartHomeScore != null) {
            stmt.bindLong(35, firstPartHomeScore);
        }
 
        Integer secondPartHomeScore = entity.getSecondPartHomeScore();
        if (secondPartHomeScore != null) {
            stmt.bindLong(36, secondPartHomeScore);
        }
 
        Integer threePartHomeScore = entity.getThreePartHomeScore();
        if (threePartHomeScore != null) {
            stmt.bindLong(37, threePartHomeScore);
        }
 
        Integer fourPartHomeScore = entity.getFourPartHomeScore();
        if (fourPartHomeScore != null) {
            stmt.bindLong(38, fourPartHomeScore);
        }
 
        Integer firstPartAwayScore = entity.getFirstPartAwayScore();
        if (firstPartAwayScore != null) {
            stmt.bindLong(39, firstPartAwayScore);
        }
 
        Integer secondPartAwayScore = entity.getSecondPartAwayScore();
        if (secondPartAwayScore != null) {
            stmt.bindLong(40, secondPartAwayScore);
        }
 
        Integer threePartAwayScore = entity.getThreePartAwayScore();
        if (threePartAwayScore != null) {
            stmt.bindLong(41, threePartAwayScore);
        }
 
        Integer fourPartAwayScore = entity.getFourPartAwayScore();
        if (fourPartAwayScore != null) {
            stmt.bindLong(42, fourPartAwayScore);
        }
 
        String forfeit = entity.getForfeit();
        if (forfeit != null) {
            stmt.bindString(43, forfeit);
        }
 
        String matchFormat = entity.getMatchFormat();
        if (matchFormat != null) {
            stmt.bindString(44, matchFormat);
        }
 
        // Last parameter, index 45 for ordinal 44; a new column would add a block after this one
        // with index 46.
        Integer currentPart = entity.getCurrentPart();
        if (currentPart != null) {
            stmt.bindLong(45, currentPart);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset plus 0; the isNull check
        // turns a NULL key column into a null Long instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Schedule readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the 45-argument constructor, whose argument order must match
        // the ordinals. Offset is the cursor index of the first Schedule column: with offset 0,
        // matchTime is read from column 5, and when the Schedule columns start at position 10 of a
        // wider row, it is read from column 15. Each column is checked with isNull first, so NULL
        // becomes a null field rather than 0 or false.
        Schedule entity = new Schedule(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // scheduleId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stageId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // leagueId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // seasonId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stageName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // matchTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // matchStatus
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // homeTeamId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // homeTeamName
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // awayTeamId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // awayTeamName
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // homeTeamScore
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // awayTeamScore
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // homeTeamColor
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // awayTeamColor
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // sportsCenterId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sportsCenterName
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isStatistics
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // liveStatus
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // serverScheduleId
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // mNowPart
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // nowTime
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // eachTime
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // choosedPsId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // statisticsType
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // homeTeamSupportCount
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // awayTeamSupportCount
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // isProcessingData
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // homeTeamLogoUrl
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // awayTeamLogoUrl
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // scheduleType
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // longitude
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // latitude
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // distance
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // firstPartHomeScore
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // secondPartHomeScore
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // threePartHomeScore
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // fourPartHomeScore
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // firstPartAwayScore
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // secondPartAwayScore
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // threePartAwayScore
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // fourPartAwayScore
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // forfeit
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // matchFormat
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44) // currentPart
        );
        // A new instance is returned on every call; nothing here looks up an existing entity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Schedule entity, int offset) {
        // Refreshes an existing entity in place from the same column layout as the constructor
        // version, overwriting every field including the key, and setting each field to null where
        // its column is NULL.
        entity.setScheduleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStageId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLeagueId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSeasonId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStageName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMatchTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMatchStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHomeTeamId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setHomeTeamName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAwayTeamId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setAwayTeamName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHomeTeamScore(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setAwayTeamScore(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setHomeTeamColor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAwayTeamColor(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSportsCenterId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setSportsCenterName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // getShort(...) != 0 makes any non-zero stored value true, not only 1, and a NULL column
        // gives null rather than false.
        entity.setIsStatistics(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setLiveStatus(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setServerScheduleId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setNowPart(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setNowTime(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setEachTime(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setChoosedPsId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setStatisticsType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHomeTeamSupportCount(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setAwayTeamSupportCount(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setIsProcessingData(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setHomeTeamLogoUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAwayTeamLogoUrl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setScheduleType(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setLongitude(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLatitude(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDistance(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setFirstPartHomeScore(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setSecondPartHomeScore(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setThreePartHomeScore(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setFourPartHomeScore(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setFirstPartAwayScore(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setSecondPartAwayScore(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setThreePartAwayScore(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setFourPartAwayScore(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setForfeit(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setMatchFormat(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // Reads the last column at offset plus 44, the same position as the last constructor
        // argument in the other readEntity.
        entity.setCurrentPart(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Schedule entity, long rowId) {
        // Receives the row id SQLite returned for the insert and overwrites the entity's key with
        // it; when a scheduleId was bound, that value became the rowid, so the key is unchanged.
        entity.setScheduleId(rowId);
        // The same id is handed back to the base class as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Schedule entity) {
        // A null entity yields a null key instead of a NullPointerException, and an entity whose
        // scheduleId was never set also yields null.
        if(entity != null) {
            return entity.getScheduleId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean isEntityUpdateable() {
        // Returns true, declaring that Schedule instances can be changed after creation, as the
        // setters called by the in-place readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
