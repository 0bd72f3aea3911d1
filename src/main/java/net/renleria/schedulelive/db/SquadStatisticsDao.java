/*
 * Maps SquadStatistics objects to and from rows of the LIVE_SQUAD_STATISTICS SQLite table for the
 * greenDAO framework, keyed by a Long id. Properties gives each field a fixed ordinal. That
 * ordinal is the column's position in createTable, its cursor offset in readKey and both
 * readEntity methods, and one less than its 1-based bind index in bindValues. The base AbstractDao
 * calls these overrides: bindValues before an insert or update executes, readEntity when loading
 * rows, and updateKeyAfterInsert once SQLite has returned the new row id. createTable must run
 * before any of these, and dropTable undoes it.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The second type argument, Long, is the primary key type returned by readKey, getKey and
 * updateKeyAfterInsert.
 */
public class SquadStatisticsDao extends AbstractDao<SquadStatistics, Long> {

    /**
     * The SQL in createTable and dropTable spells out this name again as a literal, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "LIVE_SQUAD_STATISTICS";


    /**
     * Each ordinal here must equal the column's position in createTable, its offset in readEntity
     * and its bind index minus one. For example, Score has ordinal 7, is read at offset + 7 and is
     * bound at index 8.
     */
    public static class Properties {
        /**
         * This is the only property whose primary-key flag is true. Its field and column names are
         * spelled exactly as the entity's getters and setters spell them.
         */
        public final static Property SquadStatisiticsId = new Property(0, Long.class, "squadStatisiticsId", true, "SQUAD_STATISITICS_ID");
        public final static Property SquadId = new Property(1, Long.class, "squadId", false, "SQUAD_ID");
        public final static Property SquadName = new Property(2, String.class, "squadName", false, "SQUAD_NAME");
        public final static Property ScheduleId = new Property(3, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property TeamId = new Property(4, Long.class, "teamId", false, "TEAM_ID");
        public final static Property TeamName = new Property(5, String.class, "teamName", false, "TEAM_NAME");
        public final static Property MatchTime = new Property(6, String.class, "matchTime", false, "MATCH_TIME");
        public final static Property Score = new Property(7, Integer.class, "score", false, "SCORE");
        /**
         * Ordinals 7 through 35 hold Integer values, except the three Pct properties, which hold
         * String values.
         */
        public final static Property R0 = new Property(8, Integer.class, "r0", false, "R0");
        public final static Property R = new Property(9, Integer.class, "r", false, "R");
        public final static Property Rs = new Property(10, Integer.class, "rs", false, "RS");
        public final static Property A = new Property(11, Integer.class, "a", false, "A");
        public final static Property T = new Property(12, Integer.class, "t", false, "T");
        public final static Property S = new Property(13, Integer.class, "s", false, "S");
        public final static Property B = new Property(14, Integer.class, "b", false, "B");
        public final static Property P = new Property(15, Integer.class, "p", false, "P");
        public final static Property Y1 = new Property(16, Integer.class, "y1", false, "Y1");
        public final static Property X1 = new Property(17, Integer.class, "x1", false, "X1");
        /**
         * Pct1, Pct2 and Pct3 are stored as TEXT and bound with bindString, so their values are
         * never parsed as numbers.
         */
        public final static Property Pct1 = new Property(18, String.class, "pct1", false, "PCT1");
        public final static Property Y = new Property(19, Integer.class, "y", false, "Y");
        public final static Property X = new Property(20, Integer.class, "x", false, "X");
        public final static Property Pct2 = new Property(21, String.class, "pct2", false, "PCT2");
        public final static Property Y3 = new Property(22, Integer.class, "y3", false, "Y3");
        public final static Property X3 = new Property(23, Integer.class, "x3", false, "X3");
        public final static Property Pct3 = new Property(24, String.class, "pct3", false, "PCT3");
        public final static Property Efficiency = new Property(25, Integer.class, "efficiency", false, "EFFICIENCY");
        /**
         * Part1 through Part10 take contiguous ordinals 26 to 35, which makes Part10 the last of
         * 36 columns.
         */
        public final static Property Part1 = new Property(26, Integer.class, "part1", false, "PART1");
        public final static Property Part2 = new Property(27, Integer.class, "part2", false, "PART2");
        public final static Property Part3 = new Property(28, Integer.class, "part3", false, "PART3");
        public final static Property Part4 = new Property(29, Integer.class, "part4", false, "PART4");
        public final static Property Part5 = new Property(30, Integer.class, "part5", false, "PART5");
        public final static Property Part6 = new Property(31, Integer.class, "part6", false, "PART6");
        public final static Property Part7 = new Property(32, Integer.class, "part7", false, "PART7");
        public final static Property Part8 = new Property(33, Integer.class, "part8", false, "PART8");
        public final static Property Part9 = new Property(34, Integer.class, "part9", false, "PART9");
        public final static Property Part10 = new Property(35, Integer.class, "part10", false, "PART10");
    }


    /**
     * This constructor creates a DAO without a session.
     */
    public SquadStatisticsDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor passes the session to the base class along with the config.
     */
    public SquadStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so the call does nothing on a database that already has
        // the table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must follow the Properties ordinals. No column is declared NOT NULL, so
        // every field may be stored as NULL. An INTEGER PRIMARY KEY column aliases SQLite's rowid,
        // so SQLite chooses the id when a row is inserted with a NULL key.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_SQUAD_STATISTICS' (" + //
                "'SQUAD_STATISITICS_ID' INTEGER PRIMARY KEY ," + // 0: squadStatisiticsId
                "'SQUAD_ID' INTEGER," + // 1: squadId
                "'SQUAD_NAME' TEXT," + // 2: squadName
                "'SCHEDULE_ID' INTEGER," + // 3: scheduleId
                "'TEAM_ID' INTEGER," + // 4: teamId
                "'TEAM_NAME' TEXT," + // 5: teamName
                "'MATCH_TIME' TEXT," + // 6: matchTime
                "'SCORE' INTEGER," + // 7: score
                "'R0' INTEGER," + // 8: r0
                "'R' INTEGER," + // 9: r
                "'RS' INTEGER," + // 10: rs
                "'A' INTEGER," + // 11: a
                "'T' INTEGER," + // 12: t
                "'S' INTEGER," + // 13: s
                "'B' INTEGER," + // 14: b
                "'P' INTEGER," + // 15: p
                "'Y1' INTEGER," + // 16: y1
                "'X1' INTEGER," + // 17: x1
                "'PCT1' TEXT," + // 18: pct1
                "'Y' INTEGER," + // 19: y
                "'X' INTEGER," + // 20: x
                "'PCT2' TEXT," + // 21: pct2
                "'Y3' INTEGER," + // 22: y3
                "'X3' INTEGER," + // 23: x3
                "'PCT3' TEXT," + // 24: pct3
                "'EFFICIENCY' INTEGER," + // 25: efficiency
                "'PART1' INTEGER," + // 26: part1
                "'PART2' INTEGER," + // 27: part2
                "'PART3' INTEGER," + // 28: part3
                "'PART4' INTEGER," + // 29: part4
                "'PART5' INTEGER," + // 30: part5
                "'PART6' INTEGER," + // 31: part6
                "'PART7' INTEGER," + // 32: part7
                "'PART8' INTEGER," + // 33: part8
                "'PART9' INTEGER," + // 34: part9
                "'PART10' INTEGER);"); // 35: part10
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist succeeds silently instead of
        // raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_SQUAD_STATISTICS'";
        db.execSQL(sql);
    }

    /**
     * The statement may be reused across entities, and SQLite keeps a bound value until it is
     * cleared. Without clearBindings, a null field would silently reuse the previous entity's
     * value.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, SquadStatistics entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so it inserts as NULL and SQLite assigns the
        // rowid. updateKeyAfterInsert then copies that rowid back into the entity.
        Long squadStatisiticsId = entity.getSquadStatisiticsId();
        if (squadStatisiticsId != null) {
            stmt.bindLong(1, squadStatisiticsId);
        }

        // Every following block follows the same rule: a null field is skipped and stored as NULL,
        // and a non-null field is bound at its ordinal plus one.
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

        String matchTime = entity.getMatchTime();
        if (matchTime != null) {
            stmt.bindString(7, matchTime);
        }

        // Integer fields are widened to long for bindLong. Reading them back with getInt returns
        // them as int again.
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(8, score);
        }

        Integer r0 = entity.getR0();
        if (r0 != null) {
            stmt.bindLong(9, r0);
        }

        Integer r = entity.getR();
        if (r != null) {
            stmt.bindLong(10, r);
        }

        Integer rs = entity.getRs();
        if (rs != null) {
            stmt.bindLong(11, rs);
        }

        Integer a = entity.getA();
        if (a != null) {
            stmt.bindLong(12, a);
        }

        Integer t = entity.getT();
        if (t != null) {
            stmt.bindLong(13, t);
        }

        Integer s = entity.getS();
        if (s != null) {
            stmt.bindLong(14, s);
        }

        Integer b = entity.getB();
        if (b != null) {
            stmt.bindLong(15, b);
        }

        Integer p = entity.getP();
        if (p != null) {
            stmt.bindLong(16, p);
        }

        Integer y1 = entity.getY1();
        if (y1 != null) {
            stmt.bindLong(17, y1);
        }

        Integer x1 = entity.getX1();
        if (x1 != null) {
            stmt.bindLong(18, x1);
        }

        // Percent fields go through bindString as TEXT, matching their column type.
        String pct1 = entity.getPct1();
        if (pct1 != null) {
            stmt.bindString(19, pct1);
        }

        Integer y = entity.getY();
        if (y != null) {
            stmt.bindLong(20, y);
        }

        Integer x = entity.getX();
        if (x != null) {
            stmt.bindLong(21, x);
        }

        String pct2 = entity.getPct2();
        if (pct2 != null) {
            stmt.bindString(22, pct2);
        }

        Integer y3 = entity.getY3();
        if (y3 != null) {
            stmt.bindLong(23, y3);
        }

        Integer x3 = entity.getX3();
        if (x3 != null) {
            stmt.bindLong(24, x3);
        }

        String pct3 = entity.getPct3();
        if (pct3 != null) {
            stmt.bindString(25, pct3);
        }

        Integer efficiency = entity.getEfficiency();
        if (efficiency != null) {
            stmt.bindLong(26, efficiency);
        }

        // Part1 to Part10 bind at indexes 27 to 36, one above their ordinals 26 to 35.
        Integer part1 = entity.getPart1();
        if (part1 != null) {
            stmt.bindLong(27, part1);
        }

        Integer part2 = entity.getPart2();
        if (part2 != null) {
            stmt.bindLong(28, part2);
        }

        Integer part3 = entity.getPart3();
        if (part3 != null) {
            stmt.bindLong(29, part3);
        }

        Integer part4 = entity.getPart4();
        if (part4 != null) {
            stmt.bindLong(30, part4);
        }

        Integer part5 = entity.getPart5();
        if (part5 != null) {
            stmt.bindLong(31, part5);
        }

        Integer part6 = entity.getPart6();
        if (part6 != null) {
            stmt.bindLong(32, part6);
        }

        Integer part7 = entity.getPart7();
        if (part7 != null) {
            stmt.bindLong(33, part7);
        }

        Integer part8 = entity.getPart8();
        if (part8 != null) {
            stmt.bindLong(34, part8);
        }

        Integer part9 = entity.getPart9();
        if (part9 != null) {
            stmt.bindLong(35, part9);
        }

        // Index 36 is the last parameter, so the statement this DAO binds must have exactly 36
        // placeholders in Properties order.
        Integer part10 = entity.getPart10();
        if (part10 != null) {
            stmt.bindLong(36, part10);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice that starts at offset, and a NULL key
        // yields a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SquadStatistics readEntity(Cursor cursor, int offset) {
        // Each value is checked with isNull first, so a NULL column becomes null in the entity
        // instead of whatever getLong or getInt returns for NULL. Constructor arguments are
        // positional and must stay in ordinal order.
        SquadStatistics entity = new SquadStatistics( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // squadStatisiticsId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // squadId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // squadName
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // scheduleId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // teamId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teamName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // matchTime
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // score
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // r0
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // r
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // rs
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // a
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // t
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // s
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // b
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // p
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // y1
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // x1
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // pct1
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // y
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // x
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pct2
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // y3
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // x3
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pct3
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // efficiency
                cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // part1
                cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // part2
                cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // part3
                cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // part4
                cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // part5
                cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // part6
                cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // part7
                cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // part8
                cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // part9
                cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35) // part10
        );
        // The entity is returned as built, with no caching in this method.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SquadStatistics entity, int offset) {
        // This overload fills an existing entity in place. It overwrites every field, including
        // the id, and applies the same null handling and offsets as the constructor path.
        entity.setSquadStatisiticsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSquadId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSquadName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScheduleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTeamName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMatchTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScore(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setR0(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setR(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRs(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setA(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setT(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setS(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setB(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setP(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setY1(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setX1(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setPct1(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setY(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setX(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setPct2(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setY3(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setX3(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setPct3(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEfficiency(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setPart1(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setPart2(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setPart3(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setPart4(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setPart5(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setPart6(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setPart7(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setPart8(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setPart9(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setPart10(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(SquadStatistics entity, long rowId) {
        // Because the key column aliases the rowid, the rowid SQLite returns is the new primary
        // key. For example, inserting an entity with a null id that SQLite stores as row 5 sets
        // the entity's id to 5 and returns 5.
        entity.setSquadStatisiticsId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SquadStatistics entity) {
        // A null entity yields a null key instead of throwing. A saved entity yields its stored
        // id, which may still be null if the entity was never inserted.
        if (entity != null) {
            return entity.getSquadStatisiticsId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type can be updated and
        // re-read in place through the readEntity overload that takes an existing entity.
        return true;
    }

}
