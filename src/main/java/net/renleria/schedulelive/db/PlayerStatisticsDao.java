/*
 * Maps PlayerStatistics objects to rows of the LIVE_PLAYERSTATISTICS SQLite table for greenDAO,
 * with 42 columns whose ordinals run from 0 to 41. Properties and PropertyAliases name each column
 * for query building, createTable and dropTable manage the schema, bindValues turns an entity into
 * insert or update parameters, and the two readEntity methods turn a cursor row back into an
 * entity. All of these share one layout: the column with ordinal n is the nth entry in the CREATE
 * statement, bind index n + 1, and cursor column offset + n. After an insert, updateKeyAfterInsert
 * writes the row id SQLite chose back into the entity. Every column is nullable, and null travels
 * both ways: an unbound parameter stores NULL, and a NULL column reads back as a null field.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.mvp.db.PlayerStatistics;

/** 
 * DAO for table "LIVE_PLAYERSTATISTICS".
*/
public class PlayerStatisticsDao extends AbstractDao<PlayerStatistics, Long> {

    /**
     * The table name is also written out as a literal in createTable and dropTable rather than
     * taken from this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "LIVE_PLAYERSTATISTICS";

    /**
     * Properties of entity PlayerStatistics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties extends PropertyAliases {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. Ordinal 0 is the only one flagged true, and it maps to an INTEGER PRIMARY KEY
         * column, so a null id on insert lets SQLite assign the row id.
         */
        public final static Property PlayerStatisticsId = new Property(0, Long.class, "playerStatisticsId", true, "PLAYER_STATISTICS_ID");
        public final static Property LeagueId = new Property(1, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property SeasonId = new Property(2, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property StageId = new Property(3, Long.class, "stageId", false, "STAGE_ID");
        /**
         * Ordinals 4, 5, 9, 32, 33, 38 and 41 are not created in this class but reuse the
         * PropertyAliases instances. Properties.ScheduleId and PropertyAliases.scheduleId are
         * therefore the same object, and either one works in a QueryBuilder condition.
         */
        public final static Property ScheduleId = PropertyAliases.scheduleId;
        public final static Property TeamId = PropertyAliases.teamId;
        public final static Property TeamName = new Property(6, String.class, "teamName", false, "TEAM_NAME");
        public final static Property OpponentTeamId = new Property(7, Long.class, "opponentTeamId", false, "OPPONENT_TEAM_ID");
        public final static Property OpponentTeamName = new Property(8, String.class, "opponentTeamName", false, "OPPONENT_TEAM_NAME");
        public final static Property UserId = PropertyAliases.userId;
        public final static Property PlayerName = new Property(10, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property JerseyNumber = new Property(11, Integer.class, "jerseyNumber", false, "JERSEY_NUMBER");
        public final static Property Location = new Property(12, String.class, "location", false, "LOCATION");
        public final static Property Score = new Property(13, Integer.class, "score", false, "SCORE");
        /**
         * The columns from R0 through EFFICIENCY are nullable Integer columns stored as INTEGER.
         * The exceptions are the three PCT columns.
         */
        public final static Property R0 = new Property(14, Integer.class, "r0", false, "R0");
        public final static Property R = new Property(15, Integer.class, "r", false, "R");
        public final static Property Rs = new Property(16, Integer.class, "rs", false, "RS");
        public final static Property A = new Property(17, Integer.class, "a", false, "A");
        public final static Property T = new Property(18, Integer.class, "t", false, "T");
        public final static Property S = new Property(19, Integer.class, "s", false, "S");
        public final static Property B = new Property(20, Integer.class, "b", false, "B");
        public final static Property P = new Property(21, Integer.class, "p", false, "P");
        public final static Property Y1 = new Property(22, Integer.class, "y1", false, "Y1");
        public final static Property X1 = new Property(23, Integer.class, "x1", false, "X1");
        /**
         * PCT1, PCT2 and PCT3 are TEXT columns, not numbers. They are bound with bindString and
         * read back with getString, so their contents pass through unchanged.
         */
        public final static Property Pct1 = new Property(24, String.class, "pct1", false, "PCT1");
        public final static Property Y = new Property(25, Integer.class, "y", false, "Y");
        public final static Property X = new Property(26, Integer.class, "x", false, "X");
        public final static Property Pct2 = new Property(27, String.class, "pct2", false, "PCT2");
        public final static Property Y3 = new Property(28, Integer.class, "y3", false, "Y3");
        public final static Property X3 = new Property(29, Integer.class, "x3", false, "X3");
        public final static Property Pct3 = new Property(30, String.class, "pct3", false, "PCT3");
        public final static Property Efficiency = new Property(31, Integer.class, "efficiency", false, "EFFICIENCY");
        /**
         * IsFirst is backed by the alias IsStarter, whose property name is still isFirst and whose
         * column is IS_FIRST. Only the Java field name differs.
         */
        public final static Property IsFirst = PropertyAliases.IsStarter;
        public final static Property IsPlay = PropertyAliases.IsPlaying;
        public final static Property DataString = new Property(34, String.class, "dataString", false, "DATA_STRING");
        /**
         * LastActionTime, like JoinTime at ordinal 39, is a Long column read with getLong, so its
         * full 64-bit value survives the round trip.
         */
        public final static Property LastActionTime = new Property(35, Long.class, "lastActionTime", false, "LAST_ACTION_TIME");
        public final static Property HeadPath = new Property(36, String.class, "headPath", false, "HEAD_PATH");
        public final static Property MatchTime = new Property(37, String.class, "matchTime", false, "MATCH_TIME");
        public final static Property JoinState = PropertyAliases.joinState;
        public final static Property JoinTime = new Property(39, Long.class, "joinTime", false, "JOIN_TIME");
        public final static Property PlayingStatus = new Property(40, Boolean.class, "playingStatus", false, "PLAYING_STATUS");
        /**
         * Position reuses PropertyAliases.Priority. Despite that field name, the property is
         * position on column POSITION, the last ordinal, 41.
         */
        public final static Property Position = PropertyAliases.Priority;
    }

    /**
     * Other names of some columns, as callers write them. They stand outside Properties because
     * greenDAO reads every field declared there as a column. Built here, as this superclass is set up
     * before Properties' fields are.
     */
    public static class PropertyAliases {
        /**
         * The ordinals in this class fill exactly the gaps left in Properties (4, 5, 9, 32, 33, 38
         * and 41), so the two classes together cover 0 to 41 once each.
         */
        public final static Property scheduleId = new Property(4, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property teamId = new Property(5, Long.class, "teamId", false, "TEAM_ID");
        public final static Property userId = new Property(9, Long.class, "userId", false, "USER_ID");
        public final static Property joinState = new Property(38, String.class, "joinState", false, "JOIN_STATE");
        public final static Property IsStarter = new Property(32, Boolean.class, "isFirst", false, "IS_FIRST");
        public final static Property IsPlaying = new Property(33, Boolean.class, "isPlay", false, "IS_PLAY");
        /**
         * IsPlayed is the same instance as IsPlaying, not a new column. Conditions built on
         * IsPlayed, IsPlaying or Properties.IsPlay all test IS_PLAY. No field in Properties points
         * to IsPlayed.
         */
        public final static Property IsPlayed = IsPlaying;
        public final static Property Priority = new Property(41, Integer.class, "position", false, "POSITION");
    }


    public PlayerStatisticsDao(DaoConfig config) {
        super(config);
    }
    
    public PlayerStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // 'LIVE_PLAYERSTATISTICS' (...), which does nothing when the table already exists. With
        // false, a second call throws an SQLException because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order with the same names as the Property definitions.
        // Adding or moving a column means changing Properties, bindValues and both readEntity
        // methods together. Only PLAYER_STATISTICS_ID carries a constraint, so every other column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_PLAYERSTATISTICS' (" + //
                "'PLAYER_STATISTICS_ID' INTEGER PRIMARY KEY ," + // 0: playerStatisticsId
                "'LEAGUE_ID' INTEGER," + // 1: leagueId
                "'SEASON_ID' INTEGER," + // 2: seasonId
                "'STAGE_ID' INTEGER," + // 3: stageId
                "'SCHEDULE_ID' INTEGER," + // 4: scheduleId
                "'TEAM_ID' INTEGER," + // 5: teamId
                "'TEAM_NAME' TEXT," + // 6: teamName
                "'OPPONENT_TEAM_ID' INTEGER," + // 7: opponentTeamId
                "'OPPONENT_TEAM_NAME' TEXT," + // 8: opponentTeamName
                "'USER_ID' INTEGER," + // 9: userId
                "'PLAYER_NAME' TEXT," + // 10: playerName
                "'JERSEY_NUMBER' INTEGER," + // 11: jerseyNumber
                "'LOCATION' TEXT," + // 12: location
                "'SCORE' INTEGER," + // 13: score
                "'R0' INTEGER," + // 14: r0
                "'R' INTEGER," + // 15: r
                "'RS' INTEGER," + // 16: rs
                "'A' INTEGER," + // 17: a
                "'T' INTEGER," + // 18: t
                "'S' INTEGER," + // 19: s
                "'B' INTEGER," + // 20: b
                "'P' INTEGER," + // 21: p
                "'Y1' INTEGER," + // 22: y1
                "'X1' INTEGER," + // 23: x1
                "'PCT1' TEXT," + // 24: pct1
                "'Y' INTEGER," + // 25: y
                "'X' INTEGER," + // 26: x
                "'PCT2' TEXT," + // 27: pct2
                "'Y3' INTEGER," + // 28: y3
                "'X3' INTEGER," + // 29: x3
                "'PCT3' TEXT," + // 30: pct3
                "'EFFICIENCY' INTEGER," + // 31: efficiency
                "'IS_FIRST' INTEGER," + // 32: isFirst
                "'IS_PLAY' INTEGER," + // 33: isPlay
                "'DATA_STRING' TEXT," + // 34: dataString
                "'LAST_ACTION_TIME' INTEGER," + // 35: lastActionTime
                "'HEAD_PATH' TEXT," + // 36: headPath
                "'MATCH_TIME' TEXT," + // 37: matchTime
                "'JOIN_STATE' TEXT," + // 38: joinState
                "'JOIN_TIME' INTEGER," + // 39: joinTime
                "'PLAYING_STATUS' INTEGER," + // 40: playingStatus
                "'POSITION' INTEGER);"); // 41: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS 'LIVE_PLAYERSTATISTICS', which does
        // nothing when the table is already gone. With false, dropping a missing table throws.
        // Either way, every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_PLAYERSTATISTICS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, PlayerStatistics entity) {
        // The same statement can be reused for many entities, so earlier bindings are cleared
        // first. Without this, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Every field follows the same pattern. The bind index is ordinal + 1 because SQLite
        // parameters count from 1, so playerStatisticsId (ordinal 0) goes to index 1 and position
        // (ordinal 41) goes to index 42. A null field is skipped and, after clearBindings, stays
        // NULL.
        Long playerStatisticsId = entity.getPlayerStatisticsId();
        if (playerStatisticsId != null) {
            stmt.bindLong(1, playerStatisticsId);
        }
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(2, leagueId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(3, seasonId);
        }
 
        Long stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(4, stageId);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(5, scheduleId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(6, teamId);
        }
 
        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(7, teamName);
        }
 
        Long opponentTeamId = entity.getOpponentTeamId();
        if (opponentTeamId != null) {
            stmt.bindLong(8, opponentTeamId);
        }
 
        String opponentTeamName = entity.getOpponentTeamName();
        if (opponentTeamName != null) {
            stmt.bindString(9, opponentTeamName);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(10, userId);
        }
 
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(11, playerName);
        }
 
        // Integer fields are widened to long for bindLong. SQLite stores them as INTEGER, and
        // readEntity narrows them back with getInt.
        Integer jerseyNumber = entity.getJerseyNumber();
        if (jerseyNumber != null) {
            stmt.bindLong(12, jerseyNumber);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(13, location);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(14, score);
        }
 
        Integer r0 = entity.getR0();
        if (r0 != null) {
            stmt.bindLong(15, r0);
        }
 
        Integer r = entity.getR();
        if (r != null) {
            stmt.bindLong(16, r);
        }
 
        Integer rs = entity.getRs();
        if (rs != null) {
            stmt.bindLong(17, rs);
        }
 
        Integer a = entity.getA();
        if (a != null) {
            stmt.bindLong(18, a);
        }
 
        Integer t = entity.getT();
        if (t != null) {
            stmt.bindLong(19, t);
        }
 
        Integer s = entity.getS();
        if (s != null) {
            stmt.bindLong(20, s);
        }
 
        Integer b = entity.getB();
        if (b != null) {
            stmt.bindLong(21, b);
        }
 
        Integer p = entity.getP();
        if (p != null) {
            stmt.bindLong(22, p);
        }
 
        Integer y1 = entity.getY1();
        if (y1 != null) {
            stmt.bindLong(23, y1);
        }
 
        Integer x1 = entity.getX1();
        if (x1 != null) {
            stmt.bindLong(24, x1);
        }
 
        String pct1 = entity.getPct1();
        if (pct1 != null) {
            stmt.bindString(25, pct1);
        }
 
        Integer y = entity.getY();
        if (y != null) {
            stmt.bindLong(26, y);
        }
 
        Integer x = entity.getX();
        if (x != null) {
            stmt.bindLong(27, x);
        }
 
        String pct2 = entity.getPct2();
        if (pct2 != null) {
            stmt.bindString(28, pct2);
        }
 
        Integer y3 = entity.getY3();
        if (y3 != null) {
            stmt.bindLong(29, y3);
        }
 
        Integer x3 = entity.getX3();
        if (x3 != null) {
            stmt.bindLong(30, x3);
        }
 
        String pct3 = entity.getPct3();
        if (pct3 != null) {
            stmt.bindString(31, pct3);
        }
 
        Integer efficiency = entity.getEfficiency();
        if (efficiency != null) {
            stmt.bindLong(32, efficiency);
        }
 
        Boolean isFirst = entity.getIsFirst();
        if (isFirst != null) {
            // A Boolean is stored as 1L for true and 0L for false in the INTEGER column IS_FIRST.
            // readEntity reverses this with a nonzero test, and a null Boolean stays NULL rather
            // than becoming false.
            stmt.bindLong(33, isFirst ? 1L: 0L);
        }
 
        Boolean isPlay = entity.getIsPlay();
        if (isPlay != null) {
            stmt.bindLong(34, isPlay ? 1L: 0L);
        }
 
        String dataString = entity.getDataString();
        if (dataString != null) {
            stmt.bindString(35, dataString);
        }
 
        Long lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindLong(36, lastActionTime);
        }
 
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(37, headPath);
        }
 
        String matchTime = entity.getMatchTime();
        if (matchTime != null) {
            stmt.bindString(38, matchTime);
        }
 
        String joinState = entity.getJoinState();
        if (joinState != null) {
            stmt.bindString(39, joinState);
        }
 
        Long joinTime = entity.getJoinTime();
        if (joinTime != null) {
            stmt.bindLong(40, joinTime);
        }
 
        Boolean playingStatus = entity.getPlayingStatus();
        if (playingStatus != null) {
            // playingStatus, bound at index 41, is a separate column from isPlay at index 34,
            // though both are stored the same way, as 1 or 0.
            stmt.bindLong(41, playingStatus ? 1L: 0L);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(42, position);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, at the given offset, so an id can be obtained without
        // building the whole entity. A NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlayerStatistics readEntity(Cursor cursor, int offset) {
        // offset is the cursor column that holds this table's first column. It is 0 for a plain
        // select and larger when these columns come after others in the same row. Field n is read
        // from offset + n, so with offset 10, position comes from column 51. The arguments are
        // passed in ordinal order.
        PlayerStatistics entity = new PlayerStatistics( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // playerStatisticsId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // leagueId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // seasonId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // stageId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // scheduleId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // teamId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // teamName
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // opponentTeamId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // opponentTeamName
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // userId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // playerName
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // jerseyNumber
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // location
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // score
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // r0
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // r
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // rs
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // a
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // t
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // s
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // b
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // p
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // y1
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // x1
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pct1
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // y
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // x
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pct2
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // y3
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // x3
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // pct3
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // efficiency
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0, // isFirst
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // isPlay
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // dataString
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // lastActionTime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // headPath
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // matchTime
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // joinState
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // joinTime
            cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0, // playingStatus
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41) // position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayerStatistics entity, int offset) {
        // Fills an existing instance instead of creating a new one, using the same offset +
        // ordinal rule and null handling. Every field is overwritten, the id included, so any
        // column that is NULL in the row clears that field to null.
        entity.setPlayerStatisticsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSeasonId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStageId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setScheduleId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTeamId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTeamName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpponentTeamId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setOpponentTeamName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setPlayerName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setJerseyNumber(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setLocation(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setScore(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setR0(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setR(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setRs(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setA(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setT(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setS(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setB(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setP(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setY1(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setX1(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setPct1(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setY(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setX(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setPct2(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setY3(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setX3(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setPct3(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setEfficiency(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        // A stored 0 reads as false, and any other value, not just 1, reads as true. This matches
        // how bindValues writes 1 or 0.
        entity.setIsFirst(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        entity.setIsPlay(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setDataString(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setLastActionTime(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setHeadPath(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setMatchTime(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setJoinState(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setJoinTime(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setPlayingStatus(cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0);
        entity.setPosition(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(PlayerStatistics entity, long rowId) {
        // rowId is the id SQLite gave the newly inserted row. Writing it into the entity means
        // that an entity inserted with a null id and given, for example, rowId 17 now reports
        // getPlayerStatisticsId() as 17, so later updates and deletes by key reach that row. The
        // same value is returned as the key.
        entity.setPlayerStatisticsId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlayerStatistics entity) {
        // A null entity yields a null key instead of throwing. An entity whose id was never set
        // also yields null.
        if(entity != null) {
            return entity.getPlayerStatisticsId();
        } else {
            return null;
        }
     }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true states that PlayerStatistics instances may be changed in place, which
        // readEntity(cursor, entity, offset) and updateKeyAfterInsert both do.
        return true;
    }
    
}
