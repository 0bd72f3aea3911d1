/*
 * Maps SquadPlayerStatistics objects to rows of one SQLite table through greenDAO's AbstractDao,
 * with SQUAD_PLAYER_ID as the Long key. The same fixed order of 33 columns runs through every
 * method: createTable declares them, the Properties ordinals number them from 0, bindValues writes
 * them to parameters 1 to 33, and both readEntity forms read them back from cursor positions
 * offset+0 to offset+32. createTable must run before any insert or query, and dropTable removes
 * the table along with all its rows. After an insert, the database row id is copied back into the
 * entity as its key.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LIVE_SQUAD_PLAYER_STATISTICS".
*/
public class SquadPlayerStatisticsDao extends AbstractDao<SquadPlayerStatistics, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out again rather than using the
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "LIVE_SQUAD_PLAYER_STATISTICS";

    /**
     * Properties of entity SquadPlayerStatistics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset in
         * readEntity, and is one less than its bind index in bindValues. The true flag marks this
         * column alone as the primary key. A new column must take the next ordinal, 33, and be
         * added at the same place in all four methods.
         */
        public final static Property SquadPlayerId = new Property(0, Long.class, "squadPlayerId", true, "SQUAD_PLAYER_ID");
        public final static Property SquadId = new Property(1, Long.class, "squadId", false, "SQUAD_ID");
        public final static Property SquadName = new Property(2, String.class, "squadName", false, "SQUAD_NAME");
        public final static Property ScheduleId = new Property(3, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property TeamId = new Property(4, Long.class, "teamId", false, "TEAM_ID");
        public final static Property TeamName = new Property(5, String.class, "teamName", false, "TEAM_NAME");
        public final static Property UserId = new Property(6, Long.class, "userId", false, "USER_ID");
        public final static Property PlayerName = new Property(7, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property JerseyNumber = new Property(8, Integer.class, "jerseyNumber", false, "JERSEY_NUMBER");
        public final static Property Location = new Property(9, String.class, "location", false, "LOCATION");
        public final static Property Score = new Property(10, Integer.class, "score", false, "SCORE");
        public final static Property R0 = new Property(11, Integer.class, "r0", false, "R0");
        public final static Property R = new Property(12, Integer.class, "r", false, "R");
        public final static Property Rs = new Property(13, Integer.class, "rs", false, "RS");
        public final static Property A = new Property(14, Integer.class, "a", false, "A");
        public final static Property T = new Property(15, Integer.class, "t", false, "T");
        public final static Property S = new Property(16, Integer.class, "s", false, "S");
        public final static Property B = new Property(17, Integer.class, "b", false, "B");
        public final static Property P = new Property(18, Integer.class, "p", false, "P");
        public final static Property Y1 = new Property(19, Integer.class, "y1", false, "Y1");
        public final static Property X1 = new Property(20, Integer.class, "x1", false, "X1");
        /**
         * Pct1, Pct2 and Pct3 are String properties held in TEXT columns, so ordering or comparing
         * on them works on text: "9" sorts after "10".
         */
        public final static Property Pct1 = new Property(21, String.class, "pct1", false, "PCT1");
        public final static Property Y = new Property(22, Integer.class, "y", false, "Y");
        public final static Property X = new Property(23, Integer.class, "x", false, "X");
        public final static Property Pct2 = new Property(24, String.class, "pct2", false, "PCT2");
        public final static Property Y3 = new Property(25, Integer.class, "y3", false, "Y3");
        public final static Property X3 = new Property(26, Integer.class, "x3", false, "X3");
        public final static Property Pct3 = new Property(27, String.class, "pct3", false, "PCT3");
        public final static Property Efficiency = new Property(28, Integer.class, "efficiency", false, "EFFICIENCY");
        /**
         * LastActionTime is the only Long column besides the ids, so it is read with getLong and
         * keeps values beyond the int range.
         */
        public final static Property LastActionTime = new Property(29, Long.class, "lastActionTime", false, "LAST_ACTION_TIME");
        public final static Property HeadPath = new Property(30, String.class, "headPath", false, "HEAD_PATH");
        public final static Property MatchTime = new Property(31, String.class, "matchTime", false, "MATCH_TIME");
        public final static Property Position = new Property(32, Integer.class, "position", false, "POSITION");
    };


    /**
     * Takes the table and statement setup from config alone; the two-argument form also passes a
     * DaoSession on to AbstractDao.
     */
    public SquadPlayerStatisticsDao(DaoConfig config) {
        super(config);
    }
    
    public SquadPlayerStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, "IF NOT EXISTS " is added and the call does nothing on an
        // existing table; when it is false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQUAD_PLAYER_ID is declared INTEGER PRIMARY KEY, which SQLite treats as the row id: an
        // insert with a null key gets a new id assigned, and updateKeyAfterInsert writes that id
        // back to the entity. No column has NOT NULL or a default, so any field may be stored as
        // NULL. The trailing comments give each column's ordinal.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_SQUAD_PLAYER_STATISTICS' (" + //
                "'SQUAD_PLAYER_ID' INTEGER PRIMARY KEY ," + // 0: squadPlayerId
                "'SQUAD_ID' INTEGER," + // 1: squadId
                "'SQUAD_NAME' TEXT," + // 2: squadName
                "'SCHEDULE_ID' INTEGER," + // 3: scheduleId
                "'TEAM_ID' INTEGER," + // 4: teamId
                "'TEAM_NAME' TEXT," + // 5: teamName
                "'USER_ID' INTEGER," + // 6: userId
                "'PLAYER_NAME' TEXT," + // 7: playerName
                "'JERSEY_NUMBER' INTEGER," + // 8: jerseyNumber
                "'LOCATION' TEXT," + // 9: location
                "'SCORE' INTEGER," + // 10: score
                "'R0' INTEGER," + // 11: r0
                "'R' INTEGER," + // 12: r
                "'RS' INTEGER," + // 13: rs
                "'A' INTEGER," + // 14: a
                "'T' INTEGER," + // 15: t
                "'S' INTEGER," + // 16: s
                "'B' INTEGER," + // 17: b
                "'P' INTEGER," + // 18: p
                "'Y1' INTEGER," + // 19: y1
                "'X1' INTEGER," + // 20: x1
                "'PCT1' TEXT," + // 21: pct1
                "'Y' INTEGER," + // 22: y
                "'X' INTEGER," + // 23: x
                "'PCT2' TEXT," + // 24: pct2
                "'Y3' INTEGER," + // 25: y3
                "'X3' INTEGER," + // 26: x3
                "'PCT3' TEXT," + // 27: pct3
                "'EFFICIENCY' INTEGER," + // 28: efficiency
                "'LAST_ACTION_TIME' INTEGER," + // 29: lastActionTime
                "'HEAD_PATH' TEXT," + // 30: headPath
                "'MATCH_TIME' TEXT," + // 31: matchTime
                "'POSITION' INTEGER);"); // 32: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws; with true it does
        // nothing. Either way, all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_SQUAD_PLAYER_STATISTICS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, SquadPlayerStatistics entity) {
        // Clearing first resets every parameter to NULL, so a null field, which the steps below
        // skip, is written as NULL rather than as a value left over from a previous entity if the
        // statement is reused.
        stmt.clearBindings();
 
        // Each field is bound at its Properties ordinal plus one, because SQLite parameters count
        // from 1: squadPlayerId, ordinal 0, goes to index 1. A null key leaves parameter 1 as
        // NULL, so SQLite picks the row id on insert.
        Long squadPlayerId = entity.getSquadPlayerId();
        if (squadPlayerId != null) {
            stmt.bindLong(1, squadPlayerId);
        }
 
        Long squadId = entity.getSquadId();
        if (squadId != null) {
            stmt.bindLong(2, squadId);
        }
 
        String squadName = entity.getSquadName();
        if (squadName != null) {
            stmt.bindString(3, squadName);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(4, scheduleId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(5, teamId);
        }
 
        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(6, teamName);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(7, userId);
        }
 
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(8, playerName);
        }
 
        // Integer fields widen to long for bindLong; SQLite stores them as INTEGER either way.
        Integer jerseyNumber = entity.getJerseyNumber();
        if (jerseyNumber != null) {
            stmt.bindLong(9, jerseyNumber);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(10, location);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(11, score);
        }
 
        Integer r0 = entity.getR0();
        if (r0 != null) {
            stmt.bindLong(12, r0);
        }
 
        Integer r = entity.getR();
        if (r != null) {
            stmt.bindLong(13, r);
        }
 
        Integer rs = entity.getRs();
        if (rs != null) {
            stmt.bindLong(14, rs);
        }
 
        Integer a = entity.getA();
        if (a != null) {
            stmt.bindLong(15, a);
        }
 
        Integer t = entity.getT();
        if (t != null) {
            stmt.bindLong(16, t);
        }
 
        Integer s = entity.getS();
        if (s != null) {
            stmt.bindLong(17, s);
        }
 
        Integer b = entity.getB();
        if (b != null) {
            stmt.bindLong(18, b);
        }
 
        Integer p = entity.getP();
        if (p != null) {
            stmt.bindLong(19, p);
        }
 
        Integer y1 = entity.getY1();
        if (y1 != null) {
            stmt.bindLong(20, y1);
        }
 
        Integer x1 = entity.getX1();
        if (x1 != null) {
            stmt.bindLong(21, x1);
        }
 
        // Percentages are bound with bindString, so the text the entity holds is stored as it is,
        // with no number conversion.
        String pct1 = entity.getPct1();
        if (pct1 != null) {
            stmt.bindString(22, pct1);
        }
 
        Integer y = entity.getY();
        if (y != null) {
            stmt.bindLong(23, y);
        }
 
        Integer x = entity.getX();
        if (x != null) {
            stmt.bindLong(24, x);
        }
 
        String pct2 = entity.getPct2();
        if (pct2 != null) {
            stmt.bindString(25, pct2);
        }
 
        Integer y3 = entity.getY3();
        if (y3 != null) {
            stmt.bindLong(26, y3);
        }
 
        Integer x3 = entity.getX3();
        if (x3 != null) {
            stmt.bindLong(27, x3);
        }
 
        String pct3 = entity.getPct3();
        if (pct3 != null) {
            stmt.bindString(28, pct3);
        }
 
        Integer efficiency = entity.getEfficiency();
        if (efficiency != null) {
            stmt.bindLong(29, efficiency);
        }
 
        Long lastActionTime = entity.getLastActionTime();
        if (lastActionTime != null) {
            stmt.bindLong(30, lastActionTime);
        }
 
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(31, headPath);
        }
 
        String matchTime = entity.getMatchTime();
        if (matchTime != null) {
            stmt.bindString(32, matchTime);
        }
 
        // The last column, ordinal 32, binds at index 33; the statement needs its 33 parameters in
        // column order for these indices to line up.
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(33, position);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, so it is read at offset itself; a NULL key
        // column gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SquadPlayerStatistics readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 33 columns starting at offset. The offset is 0 when the row
        // holds only this table's columns and larger when they follow other columns in the row.
        // Each isNull test keeps SQL NULL as a Java null, because getInt and getLong return
        // primitives and cannot give null: a NULL SCORE becomes null, not a number.
        SquadPlayerStatistics entity = new SquadPlayerStatistics( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // squadPlayerId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // squadId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // squadName
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // scheduleId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // teamId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teamName
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // userId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // playerName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // jerseyNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // location
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // score
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // r0
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // r
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // rs
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // a
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // t
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // s
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // b
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // p
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // y1
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // x1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pct1
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // y
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // x
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pct2
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // y3
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // x3
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pct3
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // efficiency
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // lastActionTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // headPath
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // matchTime
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32) // position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SquadPlayerStatistics entity, int offset) {
        // Overwrites every field of an existing entity, the key included, from the same 33
        // columns; a NULL column sets the field to null rather than leaving its old value.
        entity.setSquadPlayerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSquadId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSquadName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScheduleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTeamName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPlayerName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJerseyNumber(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLocation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setScore(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setR0(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setR(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setRs(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setA(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setT(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setS(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setB(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setP(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setY1(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setX1(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setPct1(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setY(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setX(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setPct2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setY3(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setX3(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setPct3(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEfficiency(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setLastActionTime(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setHeadPath(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMatchTime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Position is read last, at offset+32, so the cursor must hold at least offset+33 columns.
        entity.setPosition(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(SquadPlayerStatistics entity, long rowId) {
        // rowId is the row's SQLite row id, which equals SQUAD_PLAYER_ID because that column is
        // INTEGER PRIMARY KEY. If an entity is inserted with a null key and SQLite assigns row 17,
        // the entity's key becomes 17 and 17 is returned.
        entity.setSquadPlayerId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SquadPlayerStatistics entity) {
        // A null entity yields a null key instead of a NullPointerException; an entity whose
        // squadPlayerId was never set also yields null.
        if(entity != null) {
            return entity.getSquadPlayerId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be changed in place,
        // which the setters used by the three-argument readEntity allow.
        return true;
    }
    
}
