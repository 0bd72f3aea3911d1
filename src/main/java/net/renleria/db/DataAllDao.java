package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DATA_ALL".
*/
public class DataAllDao extends AbstractDao<DataAll, Long> {

    public static final String TABLENAME = "DATA_ALL";

    /**
     * Properties of entity DataAll.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property ScheduleId = new Property(2, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property LeagueId = new Property(3, String.class, "leagueId", false, "LEAGUE_ID");
        public final static Property HomeTeamId = new Property(4, String.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property AwayTeamId = new Property(5, String.class, "awayTeamId", false, "AWAY_TEAM_ID");
        public final static Property HomeTeamName = new Property(6, String.class, "homeTeamName", false, "HOME_TEAM_NAME");
        public final static Property AwayTeamName = new Property(7, String.class, "awayTeamName", false, "AWAY_TEAM_NAME");
        public final static Property HomeTeamScore = new Property(8, String.class, "homeTeamScore", false, "HOME_TEAM_SCORE");
        public final static Property AwayTeamScore = new Property(9, String.class, "awayTeamScore", false, "AWAY_TEAM_SCORE");
        public final static Property MatchTime = new Property(10, String.class, "matchTime", false, "MATCH_TIME");
        public final static Property MatchStatus = new Property(11, String.class, "matchStatus", false, "MATCH_STATUS");
        public final static Property SportsCenterName = new Property(12, String.class, "sportsCenterName", false, "SPORTS_CENTER_NAME");
        public final static Property StatisticsType = new Property(13, String.class, "statisticsType", false, "STATISTICS_TYPE");
        public final static Property Part = new Property(14, Integer.class, "part", false, "PART");
        public final static Property Part1 = new Property(15, String.class, "part1", false, "PART1");
        public final static Property Part2 = new Property(16, String.class, "part2", false, "PART2");
        public final static Property Part3 = new Property(17, String.class, "part3", false, "PART3");
        public final static Property Part4 = new Property(18, String.class, "part4", false, "PART4");
        public final static Property Part5 = new Property(19, String.class, "part5", false, "PART5");
        public final static Property Part6 = new Property(20, String.class, "part6", false, "PART6");
        public final static Property Part7 = new Property(21, String.class, "part7", false, "PART7");
        public final static Property Part8 = new Property(22, String.class, "part8", false, "PART8");
        public final static Property TeamId = new Property(23, String.class, "teamId", false, "TEAM_ID");
        public final static Property UserId = new Property(24, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(25, String.class, "userName", false, "USER_NAME");
        public final static Property PlayerName = new Property(26, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property HeadPath = new Property(27, String.class, "headPath", false, "HEAD_PATH");
        public final static Property JerseyNumber = new Property(28, String.class, "jerseyNumber", false, "JERSEY_NUMBER");
        public final static Property Result = new Property(29, String.class, "result", false, "RESULT");
        public final static Property Score = new Property(30, String.class, "score", false, "SCORE");
        public final static Property Rs = new Property(31, String.class, "rs", false, "RS");
        public final static Property A = new Property(32, String.class, "a", false, "A");
        public final static Property S = new Property(33, String.class, "s", false, "S");
        public final static Property B = new Property(34, String.class, "b", false, "B");
        public final static Property R0 = new Property(35, String.class, "r0", false, "R0");
        public final static Property R = new Property(36, String.class, "r", false, "R");
        public final static Property T = new Property(37, String.class, "t", false, "T");
        public final static Property P = new Property(38, String.class, "p", false, "P");
        public final static Property X = new Property(39, String.class, "x", false, "X");
        public final static Property Y = new Property(40, String.class, "y", false, "Y");
        public final static Property X1 = new Property(41, String.class, "x1", false, "X1");
        public final static Property Y1 = new Property(42, String.class, "y1", false, "Y1");
        public final static Property X3 = new Property(43, String.class, "x3", false, "X3");
        public final static Property Y3 = new Property(44, String.class, "y3", false, "Y3");
        public final static Property Efficiency = new Property(45, String.class, "efficiency", false, "EFFICIENCY");
        public final static Property Sort = new Property(46, String.class, "sort", false, "SORT");
        public final static Property HpOrap = new Property(47, Boolean.class, "hpOrap", false, "HP_ORAP");
        public final static Property IsFirst = new Property(48, Boolean.class, "isFirst", false, "IS_FIRST");
        public final static Property IsTitle = new Property(49, Boolean.class, "isTitle", false, "IS_TITLE");
    };


    public DataAllDao(DaoConfig config) {
        super(config);
    }
    
    public DataAllDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DATA_ALL' (" + //
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'TYPE' TEXT," + // 1: type
                "'SCHEDULE_ID' INTEGER," + // 2: scheduleId
                "'LEAGUE_ID' TEXT," + // 3: leagueId
                "'HOME_TEAM_ID' TEXT," + // 4: homeTeamId
                "'AWAY_TEAM_ID' TEXT," + // 5: awayTeamId
                "'HOME_TEAM_NAME' TEXT," + // 6: homeTeamName
                "'AWAY_TEAM_NAME' TEXT," + // 7: awayTeamName
                "'HOME_TEAM_SCORE' TEXT," + // 8: homeTeamScore
                "'AWAY_TEAM_SCORE' TEXT," + // 9: awayTeamScore
                "'MATCH_TIME' TEXT," + // 10: matchTime
                "'MATCH_STATUS' TEXT," + // 11: matchStatus
                "'SPORTS_CENTER_NAME' TEXT," + // 12: sportsCenterName
                "'STATISTICS_TYPE' TEXT," + // 13: statisticsType
                "'PART' INTEGER," + // 14: part
                "'PART1' TEXT," + // 15: part1
                "'PART2' TEXT," + // 16: part2
                "'PART3' TEXT," + // 17: part3
                "'PART4' TEXT," + // 18: part4
                "'PART5' TEXT," + // 19: part5
                "'PART6' TEXT," + // 20: part6
                "'PART7' TEXT," + // 21: part7
                "'PART8' TEXT," + // 22: part8
                "'TEAM_ID' TEXT," + // 23: teamId
                "'USER_ID' TEXT," + // 24: userId
                "'USER_NAME' TEXT," + // 25: userName
                "'PLAYER_NAME' TEXT," + // 26: playerName
                "'HEAD_PATH' TEXT," + // 27: headPath
                "'JERSEY_NUMBER' TEXT," + // 28: jerseyNumber
                "'RESULT' TEXT," + // 29: result
                "'SCORE' TEXT," + // 30: score
                "'RS' TEXT," + // 31: rs
                "'A' TEXT," + // 32: a
                "'S' TEXT," + // 33: s
                "'B' TEXT," + // 34: b
                "'R0' TEXT," + // 35: r0
                "'R' TEXT," + // 36: r
                "'T' TEXT," + // 37: t
                "'P' TEXT," + // 38: p
                "'X' TEXT," + // 39: x
                "'Y' TEXT," + // 40: y
                "'X1' TEXT," + // 41: x1
                "'Y1' TEXT," + // 42: y1
                "'X3' TEXT," + // 43: x3
                "'Y3' TEXT," + // 44: y3
                "'EFFICIENCY' TEXT," + // 45: efficiency
                "'SORT' TEXT," + // 46: sort
                "'HP_ORAP' INTEGER," + // 47: hpOrap
                "'IS_FIRST' INTEGER," + // 48: isFirst
                "'IS_TITLE' INTEGER);"); // 49: isTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DATA_ALL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DataAll entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(3, scheduleId);
        }
 
        String leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindString(4, leagueId);
        }
 
        String homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindString(5, homeTeamId);
        }
 
        String awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindString(6, awayTeamId);
        }
 
        String homeTeamName = entity.getHomeTeamName();
        if (homeTeamName != null) {
            stmt.bindString(7, homeTeamName);
        }
 
        String awayTeamName = entity.getAwayTeamName();
        if (awayTeamName != null) {
            stmt.bindString(8, awayTeamName);
        }
 
        String homeTeamScore = entity.getHomeTeamScore();
        if (homeTeamScore != null) {
            stmt.bindString(9, homeTeamScore);
        }
 
        String awayTeamScore = entity.getAwayTeamScore();
        if (awayTeamScore != null) {
            stmt.bindString(10, awayTeamScore);
        }
 
        String matchTime = entity.getMatchTime();
        if (matchTime != null) {
            stmt.bindString(11, matchTime);
        }
 
        String matchStatus = entity.getMatchStatus();
        if (matchStatus != null) {
            stmt.bindString(12, matchStatus);
        }
 
        String sportsCenterName = entity.getSportsCenterName();
        if (sportsCenterName != null) {
            stmt.bindString(13, sportsCenterName);
        }
 
        String statisticsType = entity.getStatisticsType();
        if (statisticsType != null) {
            stmt.bindString(14, statisticsType);
        }
 
        Integer part = entity.getPart();
        if (part != null) {
            stmt.bindLong(15, part);
        }
 
        String part1 = entity.getPart1();
        if (part1 != null) {
            stmt.bindString(16, part1);
        }
 
        String part2 = entity.getPart2();
        if (part2 != null) {
            stmt.bindString(17, part2);
        }
 
        String part3 = entity.getPart3();
        if (part3 != null) {
            stmt.bindString(18, part3);
        }
 
        String part4 = entity.getPart4();
        if (part4 != null) {
            stmt.bindString(19, part4);
        }
 
        String part5 = entity.getPart5();
        if (part5 != null) {
            stmt.bindString(20, part5);
        }
 
        String part6 = entity.getPart6();
        if (part6 != null) {
            stmt.bindString(21, part6);
        }
 
        String part7 = entity.getPart7();
        if (part7 != null) {
            stmt.bindString(22, part7);
        }
 
        String part8 = entity.getPart8();
        if (part8 != null) {
            stmt.bindString(23, part8);
        }
 
        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(24, teamId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(25, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(26, userName);
        }
 
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(27, playerName);
        }
 
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(28, headPath);
        }
 
        String jerseyNumber = entity.getJerseyNumber();
        if (jerseyNumber != null) {
            stmt.bindString(29, jerseyNumber);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(30, result);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(31, score);
        }
 
        String rs = entity.getRs();
        if (rs != null) {
            stmt.bindString(32, rs);
        }
 
        String a = entity.getA();
        if (a != null) {
            stmt.bindString(33, a);
        }
 
        String s = entity.getS();
        if (s != null) {
            stmt.bindString(34, s);
        }
 
        String b = entity.getB();
        if (b != null) {
            stmt.bindString(35, b);
        }
 
        String r0 = entity.getR0();
        if (r0 != null) {
            stmt.bindString(36, r0);
        }
 
        String r = entity.getR();
        if (r != null) {
            stmt.bindString(37, r);
        }
 
        String t = entity.getT();
        if (t != null) {
            stmt.bindString(38, t);
        }
 
        String p = entity.getP();
        if (p != null) {
            stmt.bindString(39, p);
        }
 
        String x = entity.getX();
        if (x != null) {
            stmt.bindString(40, x);
        }
 
        String y = entity.getY();
        if (y != null) {
            stmt.bindString(41, y);
        }
 
        String x1 = entity.getX1();
        if (x1 != null) {
            stmt.bindString(42, x1);
        }
 
        String y1 = entity.getY1();
        if (y1 != null) {
            stmt.bindString(43, y1);
        }
 
        String x3 = entity.getX3();
        if (x3 != null) {
            stmt.bindString(44, x3);
        }
 
        String y3 = entity.getY3();
        if (y3 != null) {
            stmt.bindString(45, y3);
        }
 
        String efficiency = entity.getEfficiency();
        if (efficiency != null) {
            stmt.bindString(46, efficiency);
        }
 
        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(47, sort);
        }
 
        Boolean hpOrap = entity.getHpOrap();
        if (hpOrap != null) {
            stmt.bindLong(48, hpOrap ? 1L: 0L);
        }
 
        Boolean isFirst = entity.getIsFirst();
        if (isFirst != null) {
            stmt.bindLong(49, isFirst ? 1L: 0L);
        }
 
        Boolean isTitle = entity.getIsTitle();
        if (isTitle != null) {
            stmt.bindLong(50, isTitle ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataAll readEntity(Cursor cursor, int offset) {
        DataAll entity = new DataAll( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // scheduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // leagueId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // homeTeamId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // awayTeamId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // homeTeamName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // awayTeamName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // homeTeamScore
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // awayTeamScore
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // matchTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // matchStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sportsCenterName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // statisticsType
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // part
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // part1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // part2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // part3
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // part4
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // part5
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // part6
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // part7
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // part8
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // teamId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // userId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // userName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // playerName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // headPath
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // jerseyNumber
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // result
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // score
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // rs
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // a
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // s
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // b
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // r0
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // r
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // t
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // p
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // x
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // y
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // x1
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // y1
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // x3
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // y3
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // efficiency
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // sort
            cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0, // hpOrap
            cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0, // isFirst
            cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0 // isTitle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DataAll entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScheduleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLeagueId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHomeTeamId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAwayTeamId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHomeTeamName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAwayTeamName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHomeTeamScore(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAwayTeamScore(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMatchTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMatchStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSportsCenterName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatisticsType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPart(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setPart1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPart2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPart3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPart4(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPart5(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPart6(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPart7(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPart8(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTeamId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUserId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUserName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPlayerName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setHeadPath(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setJerseyNumber(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setResult(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setScore(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRs(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setA(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setS(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setB(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setR0(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setR(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setT(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setP(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setX(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setY(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setX1(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setY1(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setX3(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setY3(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setEfficiency(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSort(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setHpOrap(cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0);
        entity.setIsFirst(cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0);
        entity.setIsTitle(cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DataAll entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DataAll entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
