/*
 * Maps TeamStatistics objects to and from rows of the TEAM_STATISTICS SQLite table for greenDAO's
 * AbstractDao. Properties, which gets one column through PropertyAliases, gives each of the 42
 * columns an ordinal from 0 to 41. createTable declares the columns in that order, bindValues
 * binds ordinal n at statement index n+1, and both readEntity methods read ordinal n from cursor
 * column offset+n, so all three must stay aligned. On insert, bindValues fills the statement and
 * updateKeyAfterInsert writes the new row id back into the entity. getKey and readKey supply the
 * primary key to AbstractDao, and the class holds no instance fields of its own.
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
 * DAO for table "TEAM_STATISTICS".
 */
public class TeamStatisticsDao extends AbstractDao<TeamStatistics, Long> {

    /**
     * Used unquoted here, then wrapped in single quotes when createTable and dropTable build their
     * SQL, so renaming it renames the table in both statements.
     */
    public static final String TABLENAME = "TEAM_STATISTICS";

    /**
     * Properties of entity TeamStatistics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties extends PropertyAliases {
        /**
         * Ordinal 0 with the primary-key flag set to true; it binds at statement index 1 and is
         * read from cursor column offset+0, which is why readKey looks only at offset+0.
         */
        public final static Property TeamStatisticsId = new Property(0, Long.class, "teamStatisticsId", true, "TEAM_STATISTICS_ID");
        public final static Property LeagueId = new Property(1, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property SeasonId = new Property(2, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property StageId = new Property(3, Long.class, "stageId", false, "STAGE_ID");
        /**
         * This is the same Property object as PropertyAliases.scheduleId, ordinal 4, so it fills
         * the gap between StageId (3) and MatchTime (5) and maps to the SCHEDULE_ID column.
         */
        public final static Property ScheduleId = PropertyAliases.scheduleId;
        /**
         * MatchTime is held as a String and stored in a TEXT column, not as a numeric time value.
         */
        public final static Property MatchTime = new Property(5, String.class, "matchTime", false, "MATCH_TIME");
        public final static Property TeamId = new Property(6, Long.class, "teamId", false, "TEAM_ID");
        public final static Property TeamName = new Property(7, String.class, "teamName", false, "TEAM_NAME");
        public final static Property OpponentTeamId = new Property(8, Long.class, "opponentTeamId", false, "OPPONENT_TEAM_ID");
        public final static Property OpponentTeamName = new Property(9, String.class, "opponentTeamName", false, "OPPONENT_TEAM_NAME");
        public final static Property Result = new Property(10, String.class, "result", false, "RESULT");
        /**
         * Integer properties map to INTEGER columns; bindValues widens them to long on write, and
         * the readers narrow them back with getInt.
         */
        public final static Property Score = new Property(11, Integer.class, "score", false, "SCORE");
        public final static Property LoseScore = new Property(12, Integer.class, "loseScore", false, "LOSE_SCORE");
        /**
         * These short-named columns follow the same pattern: a nullable Integer, an INTEGER
         * column, and a bind index one above the ordinal (R0 is ordinal 13, bound at 14).
         */
        public final static Property R0 = new Property(13, Integer.class, "r0", false, "R0");
        public final static Property R = new Property(14, Integer.class, "r", false, "R");
        public final static Property Rs = new Property(15, Integer.class, "rs", false, "RS");
        public final static Property A = new Property(16, Integer.class, "a", false, "A");
        public final static Property T = new Property(17, Integer.class, "t", false, "T");
        public final static Property S = new Property(18, Integer.class, "s", false, "S");
        public final static Property B = new Property(19, Integer.class, "b", false, "B");
        public final static Property P = new Property(20, Integer.class, "p", false, "P");
        public final static Property Y1 = new Property(21, Integer.class, "y1", false, "Y1");
        public final static Property X1 = new Property(22, Integer.class, "x1", false, "X1");
        /**
         * Pct1, Pct2 and Pct3 are the only Strings in this run of columns; they are TEXT columns
         * written with bindString and read with getString.
         */
        public final static Property Pct1 = new Property(23, String.class, "pct1", false, "PCT1");
        public final static Property Y = new Property(24, Integer.class, "y", false, "Y");
        public final static Property X = new Property(25, Integer.class, "x", false, "X");
        public final static Property Pct2 = new Property(26, String.class, "pct2", false, "PCT2");
        public final static Property Y3 = new Property(27, Integer.class, "y3", false, "Y3");
        public final static Property X3 = new Property(28, Integer.class, "x3", false, "X3");
        public final static Property Pct3 = new Property(29, String.class, "pct3", false, "PCT3");
        public final static Property Efficiency = new Property(30, Integer.class, "efficiency", false, "EFFICIENCY");
        /**
         * Part1 through Part10 take the consecutive ordinals 31 to 40, so adding or removing one
         * shifts every later bind index and cursor offset.
         */
        public final static Property Part1 = new Property(31, Integer.class, "part1", false, "PART1");
        public final static Property Part2 = new Property(32, Integer.class, "part2", false, "PART2");
        public final static Property Part3 = new Property(33, Integer.class, "part3", false, "PART3");
        public final static Property Part4 = new Property(34, Integer.class, "part4", false, "PART4");
        public final static Property Part5 = new Property(35, Integer.class, "part5", false, "PART5");
        public final static Property Part6 = new Property(36, Integer.class, "part6", false, "PART6");
        public final static Property Part7 = new Property(37, Integer.class, "part7", false, "PART7");
        public final static Property Part8 = new Property(38, Integer.class, "part8", false, "PART8");
        public final static Property Part9 = new Property(39, Integer.class, "part9", false, "PART9");
        public final static Property Part10 = new Property(40, Integer.class, "part10", false, "PART10");
        /**
         * The last ordinal is 41, which makes 42 columns; its bind index is 42 and the readers
         * take it from offset+41.
         */
        public final static Property DataString = new Property(41, String.class, "dataString", false, "DATA_STRING");
    }

    /**
     * Other names of some columns, as callers write them. They stand outside Properties because
     * greenDAO reads every field declared there as a column. Built here, as this superclass is set up
     * before Properties' fields are.
     */
    public static class PropertyAliases {
        /**
         * Ordinal 4 belongs to this field; Properties re-exposes the same object as ScheduleId, so
         * the ordinal appears once and SCHEDULE_ID is not defined twice.
         */
        public final static Property scheduleId = new Property(4, Long.class, "scheduleId", false, "SCHEDULE_ID");
    }


    /**
     * The config holds the table and property metadata that AbstractDao works from; no session is
     * attached on this path.
     */
    public TeamStatisticsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same setup as the single-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public TeamStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table is already there instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(constraint);
        // Identifiers are wrapped in single quotes, which SQLite accepts as quoted names in a
        // CREATE TABLE.
        builder.append("'").append(TABLENAME).append("' (");
        // AUTOINCREMENT on an INTEGER PRIMARY KEY makes SQLite hand out row ids above any ever
        // used, so the id of a deleted row is not given to a new one.
        builder.append("'TEAM_STATISTICS_ID' INTEGER PRIMARY KEY AUTOINCREMENT ,"); // 0: teamStatisticsId
        builder.append("'LEAGUE_ID' INTEGER,"); // 1: leagueId
        builder.append("'SEASON_ID' INTEGER,"); // 2: seasonId
        builder.append("'STAGE_ID' INTEGER,"); // 3: stageId
        // SCHEDULE_ID keeps its place as the fifth column even though its Property lives in
        // PropertyAliases, matching ordinal 4 and bind index 5.
        builder.append("'SCHEDULE_ID' INTEGER,"); // 4: scheduleId
        builder.append("'MATCH_TIME' TEXT,"); // 5: matchTime
        builder.append("'TEAM_ID' INTEGER,"); // 6: teamId
        builder.append("'TEAM_NAME' TEXT,"); // 7: teamName
        builder.append("'OPPONENT_TEAM_ID' INTEGER,"); // 8: opponentTeamId
        builder.append("'OPPONENT_TEAM_NAME' TEXT,"); // 9: opponentTeamName
        builder.append("'RESULT' TEXT,"); // 10: result
        builder.append("'SCORE' INTEGER,"); // 11: score
        builder.append("'LOSE_SCORE' INTEGER,"); // 12: loseScore
        builder.append("'R0' INTEGER,"); // 13: r0
        builder.append("'R' INTEGER,"); // 14: r
        builder.append("'RS' INTEGER,"); // 15: rs
        builder.append("'A' INTEGER,"); // 16: a
        builder.append("'T' INTEGER,"); // 17: t
        builder.append("'S' INTEGER,"); // 18: s
        builder.append("'B' INTEGER,"); // 19: b
        builder.append("'P' INTEGER,"); // 20: p
        builder.append("'Y1' INTEGER,"); // 21: y1
        builder.append("'X1' INTEGER,"); // 22: x1
        builder.append("'PCT1' TEXT,"); // 23: pct1
        builder.append("'Y' INTEGER,"); // 24: y
        builder.append("'X' INTEGER,"); // 25: x
        builder.append("'PCT2' TEXT,"); // 26: pct2
        builder.append("'Y3' INTEGER,"); // 27: y3
        builder.append("'X3' INTEGER,"); // 28: x3
        builder.append("'PCT3' TEXT,"); // 29: pct3
        builder.append("'EFFICIENCY' INTEGER,"); // 30: efficiency
        builder.append("'PART1' INTEGER,"); // 31: part1
        builder.append("'PART2' INTEGER,"); // 32: part2
        builder.append("'PART3' INTEGER,"); // 33: part3
        builder.append("'PART4' INTEGER,"); // 34: part4
        builder.append("'PART5' INTEGER,"); // 35: part5
        builder.append("'PART6' INTEGER,"); // 36: part6
        builder.append("'PART7' INTEGER,"); // 37: part7
        builder.append("'PART8' INTEGER,"); // 38: part8
        builder.append("'PART9' INTEGER,"); // 39: part9
        builder.append("'PART10' INTEGER,"); // 40: part10
        // The final column closes the list with ");" and has no trailing comma; a column added
        // after it must move that closing text.
        builder.append("'DATA_STRING' TEXT);"); // 41: dataString
        db.execSQL(builder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS 'TEAM_STATISTICS', so dropping a
        // missing table does not throw; with false, SQLite raises an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, TeamStatistics entity) {
        // A prepared statement keeps earlier bindings. Clearing first means that when a field is
        // null and its bind is skipped, the parameter is NULL rather than the value left over from
        // the previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, and on insert SQLite then assigns a fresh row id to
        // the INTEGER PRIMARY KEY; a non-null id is written as the key itself.
        Long teamStatisticsId = entity.getTeamStatisticsId();
        if (teamStatisticsId != null) {
            stmt.bindLong(1, teamStatisticsId);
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

        // Bound at index 5 because scheduleId is ordinal 4; the index is always the ordinal plus
        // one, as SQLite parameters count from 1.
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(5, scheduleId);
        }

        // Strings go through bindString. A null string is skipped and stays NULL, which readEntity
        // turns back into null.
        String matchTime = entity.getMatchTime();
        if (matchTime != null) {
            stmt.bindString(6, matchTime);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(7, teamId);
        }

        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(8, teamName);
        }

        Long opponentTeamId = entity.getOpponentTeamId();
        if (opponentTeamId != null) {
            stmt.bindLong(9, opponentTeamId);
        }

        String opponentTeamName = entity.getOpponentTeamName();
        if (opponentTeamName != null) {
            stmt.bindString(10, opponentTeamName);
        }

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(11, result);
        }

        // The Integer is unboxed and widened to long for bindLong, since SQLite stores every
        // INTEGER column in one 64-bit class.
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(12, score);
        }

        Integer loseScore = entity.getLoseScore();
        if (loseScore != null) {
            stmt.bindLong(13, loseScore);
        }

        Integer r0 = entity.getR0();
        if (r0 != null) {
            stmt.bindLong(14, r0);
        }

        Integer r = entity.getR();
        if (r != null) {
            stmt.bindLong(15, r);
        }

        Integer rs = entity.getRs();
        if (rs != null) {
            stmt.bindLong(16, rs);
        }

        Integer a = entity.getA();
        if (a != null) {
            stmt.bindLong(17, a);
        }

        Integer t = entity.getT();
        if (t != null) {
            stmt.bindLong(18, t);
        }

        Integer s = entity.getS();
        if (s != null) {
            stmt.bindLong(19, s);
        }

        Integer b = entity.getB();
        if (b != null) {
            stmt.bindLong(20, b);
        }

        Integer p = entity.getP();
        if (p != null) {
            stmt.bindLong(21, p);
        }

        Integer y1 = entity.getY1();
        if (y1 != null) {
            stmt.bindLong(22, y1);
        }

        Integer x1 = entity.getX1();
        if (x1 != null) {
            stmt.bindLong(23, x1);
        }

        // pct1 is a String, so this binding uses bindString at index 24 (ordinal 23 plus one),
        // unlike the Integer columns around it.
        String pct1 = entity.getPct1();
        if (pct1 != null) {
            stmt.bindString(24, pct1);
        }

        Integer y = entity.getY();
        if (y != null) {
            stmt.bindLong(25, y);
        }

        Integer x = entity.getX();
        if (x != null) {
            stmt.bindLong(26, x);
        }

        String pct2 = entity.getPct2();
        if (pct2 != null) {
            stmt.bindString(27, pct2);
        }

        Integer y3 = entity.getY3();
        if (y3 != null) {
            stmt.bindLong(28, y3);
        }

        Integer x3 = entity.getX3();
        if (x3 != null) {
            stmt.bindLong(29, x3);
        }

        String pct3 = entity.getPct3();
        if (pct3 != null) {
            stmt.bindString(30, pct3);
        }

        // efficiency is ordinal 30 and bound at index 31, following the same null-skip rule as
        // every other field in this method.
        Integer efficiency = entity.getEfficiency();
        if (efficiency != null) {
            stmt.bindLong(31, efficiency);
        }

        // part1 through part10 bind at the consecutive indexes 32 to 41, matching ordinals 31 to
        // 40.
        Integer part1 = entity.getPart1();
        if (part1 != null) {
            stmt.bindLong(32, part1);
        }

        Integer part2 = entity.getPart2();
        if (part2 != null) {
            stmt.bindLong(33, part2);
        }

        Integer part3 = entity.getPart3();
        if (part3 != null) {
            stmt.bindLong(34, part3);
        }

        Integer part4 = entity.getPart4();
        if (part4 != null) {
            stmt.bindLong(35, part4);
        }

        Integer part5 = entity.getPart5();
        if (part5 != null) {
            stmt.bindLong(36, part5);
        }

        Integer part6 = entity.getPart6();
        if (part6 != null) {
            stmt.bindLong(37, part6);
        }

        Integer part7 = entity.getPart7();
        if (part7 != null) {
            stmt.bindLong(38, part7);
        }

        Integer part8 = entity.getPart8();
        if (part8 != null) {
            stmt.bindLong(39, part8);
        }

        Integer part9 = entity.getPart9();
        if (part9 != null) {
            stmt.bindLong(40, part9);
        }

        Integer part10 = entity.getPart10();
        if (part10 != null) {
            stmt.bindLong(41, part10);
        }

        // dataString is the last field, bound at index 42, so the statement carries 42 parameters,
        // one per column declared in createTable.
        String dataString = entity.getDataString();
        if (dataString != null) {
            stmt.bindString(42, dataString);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row. The key is ordinal 0, so
        // it sits at offset+0, and isNull is checked first so that a NULL key comes back as null
        // rather than as whatever number getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TeamStatistics readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 42 consecutive cursor columns in ordinal order. With offset 5,
        // for example, teamStatisticsId is read from column 5 and dataString from column 46. Each
        // column is tested with isNull first, so a NULL arrives as a null wrapper or String
        // instead of a default number.
        TeamStatistics entity = new TeamStatistics( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // teamStatisticsId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // leagueId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // seasonId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // stageId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // scheduleId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // matchTime
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // teamId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // teamName
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // opponentTeamId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // opponentTeamName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // result
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // score
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // loseScore
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // r0
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // r
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // rs
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // a
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // t
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // s
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // b
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // p
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // y1
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // x1
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // pct1
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // y
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // x
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // pct2
                cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // y3
                cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // x3
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // pct3
                cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // efficiency
                cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // part1
                cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // part2
                cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // part3
                cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // part4
                cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // part5
                cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // part6
                cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // part7
                cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // part8
                cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // part9
                cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // part10
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // dataString
        );
        // The caller receives a fresh object; no field of an existing entity is touched on this
        // path.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TeamStatistics entity, int offset) {
        // Refreshes an existing entity in place, using the same ordinal-to-column layout as the
        // constructor path. Every setter is called, so a NULL column clears the field to null
        // rather than keeping its old value.
        entity.setTeamStatisticsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSeasonId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStageId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // scheduleId is read from offset+4, the column that PropertyAliases defines.
        entity.setScheduleId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMatchTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTeamId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTeamName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOpponentTeamId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setOpponentTeamName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResult(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setScore(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setLoseScore(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setR0(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setR(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setRs(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setA(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setT(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setS(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setB(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setP(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setY1(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setX1(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        // pct1 is read as a String, matching the TEXT column and the bindString call used when
        // writing it.
        entity.setPct1(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setY(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setX(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setPct2(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setY3(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setX3(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setPct3(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // From efficiency through part10, ordinals 30 to 40 are read in order with getInt.
        entity.setEfficiency(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setPart1(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setPart2(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setPart3(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setPart4(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setPart5(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setPart6(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setPart7(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setPart8(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setPart9(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setPart10(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        // dataString, ordinal 41, is the last column read, so a cursor row must hold at least
        // offset+42 columns for this method.
        entity.setDataString(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(TeamStatistics entity, long rowId) {
        // rowId is the id SQLite gave the inserted row, and for an INTEGER PRIMARY KEY column that
        // id is the key itself. Writing it back keeps the entity in step with its row: if an
        // insert returns 17, teamStatisticsId becomes 17 and the same 17 is returned as the key.
        entity.setTeamStatisticsId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TeamStatistics entity) {
        // A null entity yields a null key instead of throwing. A non-null entity that has not been
        // inserted yet may also return null, since its id is only set by updateKeyAfterInsert or
        // by a read.
        if (entity != null) {
            return entity.getTeamStatisticsId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean isEntityUpdateable() {
        // Returns true unconditionally, telling AbstractDao that TeamStatistics entities may be
        // changed and written back through this DAO.
        return true;
    }

}
