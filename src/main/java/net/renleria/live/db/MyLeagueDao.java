/*
 * Maps MyLeague objects to rows of the MY_LEAGUE SQLite table for greenDAO's AbstractDao, keyed by
 * the Long leagueId. createTable and dropTable run the DDL. bindValues copies an entity's eleven
 * fields into a prepared statement, and the two readEntity methods read them back from a cursor.
 * The CREATE column order, the Properties ordinals, the bind indices and the cursor offsets must
 * therefore stay in step. Nulls pass through both ways as SQL NULL, and the three Boolean fields
 * are stored as INTEGER 1 or 0.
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
 * DAO for table "MY_LEAGUE".
 */
public class MyLeagueDao extends AbstractDao<MyLeague, Long> {

    /**
     * The DDL and DROP strings below spell out MY_LEAGUE themselves rather than using this
     * constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "MY_LEAGUE";

    /**
     * Properties of entity MyLeague.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key. Each ordinal is the cursor offset that
         * the readEntity methods add, and is one less than the statement index that bindValues
         * uses.
         */
        public final static Property leagueId = new Property(0, Long.class, "leagueId", true, "LEAGUE_ID");
        public final static Property fansCount = new Property(1, Long.class, "fansCount", false, "FANS_COUNT");
        public final static Property scheduleCount = new Property(2, Long.class, "scheduleCount", false, "SCHEDULE_COUNT");
        /**
         * The three Boolean properties are held as INTEGER 1 or 0 in the table; bindValues and
         * readEntity do the conversion.
         */
        public final static Property isLeagueAdmin = new Property(3, Boolean.class, "isLeagueAdmin", false, "IS_LEAGUE_ADMIN");
        public final static Property isLeagueFans = new Property(4, Boolean.class, "isLeagueFans", false, "IS_LEAGUE_FANS");
        public final static Property isScheduleAdmin = new Property(5, Boolean.class, "isScheduleAdmin", false, "IS_SCHEDULE_ADMIN");
        /**
         * afterScheduleCount and leagueTeamCount are declared String and stored as TEXT, unlike
         * the Long counts above, so ordering on them in SQL is by text: "10" sorts before "9".
         */
        public final static Property afterScheduleCount = new Property(6, String.class, "afterScheduleCount", false, "AFTER_SCHEDULE_COUNT");
        public final static Property leagueTeamCount = new Property(7, String.class, "leagueTeamCount", false, "LEAGUE_TEAM_COUNT");
        public final static Property scheduleStartTime = new Property(8, String.class, "scheduleStartTime", false, "SCHEDULE_START_TIME");
        public final static Property scheduleEndTime = new Property(9, String.class, "scheduleEndTime", false, "SCHEDULE_END_TIME");
        public final static Property backImageUrl = new Property(10, String.class, "backImageUrl", false, "BACK_IMAGE_URL");
    }


    public MyLeagueDao(DaoConfig config) {
        super(config);
    }
    
    public MyLeagueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat call
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LEAGUE_ID as INTEGER PRIMARY KEY makes it SQLite's rowid, so an insert with no leagueId
        // gets a key assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "'MY_LEAGUE' (" + //
                "'LEAGUE_ID' INTEGER PRIMARY KEY ," + // 0: leagueId
                "'FANS_COUNT' INTEGER," + // 1: fansCount
                "'SCHEDULE_COUNT' INTEGER," + // 2: scheduleCount
                "'IS_LEAGUE_ADMIN' INTEGER," + // 3: isLeagueAdmin
                "'IS_LEAGUE_FANS' INTEGER," + // 4: isLeagueFans
                "'IS_SCHEDULE_ADMIN' INTEGER," + // 5: isScheduleAdmin
                "'AFTER_SCHEDULE_COUNT' TEXT," + // 6: afterScheduleCount
                "'LEAGUE_TEAM_COUNT' TEXT," + // 7: leagueTeamCount
                "'SCHEDULE_START_TIME' TEXT," + // 8: scheduleStartTime
                "'SCHEDULE_END_TIME' TEXT," + // 9: scheduleEndTime
                "'BACK_IMAGE_URL' TEXT);"); // 10: backImageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MY_LEAGUE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, MyLeague entity) {
        // Clearing first matters because null fields below are skipped rather than bound. Without
        // it, a reused statement would keep the previous entity's value at that index; after
        // clearing, an unbound index is NULL.
        stmt.clearBindings();
        
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            // Statement indexes are 1-based, so each field binds at its property ordinal plus one:
            // leagueId, ordinal 0, binds at index 1, and backImageUrl, ordinal 10, at index 11.
            stmt.bindLong(1, leagueId);
        }
 
        Long fansCount = entity.getFansCount();
        if (fansCount != null) {
            stmt.bindLong(2, fansCount);
        }
 
        Long scheduleCount = entity.getScheduleCount();
        if (scheduleCount != null) {
            stmt.bindLong(3, scheduleCount);
        }
 
        Boolean isLeagueAdmin = entity.getIsLeagueAdmin();
        if (isLeagueAdmin != null) {
            // true is written as 1 and false as 0. A null Boolean stays unbound and so becomes
            // NULL, a third state distinct from false.
            stmt.bindLong(4, isLeagueAdmin ? 1L: 0L);
        }
 
        Boolean isLeagueFans = entity.getIsLeagueFans();
        if (isLeagueFans != null) {
            stmt.bindLong(5, isLeagueFans ? 1L: 0L);
        }
 
        Boolean isScheduleAdmin = entity.getIsScheduleAdmin();
        if (isScheduleAdmin != null) {
            stmt.bindLong(6, isScheduleAdmin ? 1L: 0L);
        }
 
        String afterScheduleCount = entity.getAfterScheduleCount();
        if (afterScheduleCount != null) {
            stmt.bindString(7, afterScheduleCount);
        }
 
        String leagueTeamCount = entity.getLeagueTeamCount();
        if (leagueTeamCount != null) {
            stmt.bindString(8, leagueTeamCount);
        }
 
        String scheduleStartTime = entity.getScheduleStartTime();
        if (scheduleStartTime != null) {
            stmt.bindString(9, scheduleStartTime);
        }
 
        String scheduleEndTime = entity.getScheduleEndTime();
        if (scheduleEndTime != null) {
            stmt.bindString(10, scheduleEndTime);
        }
 
        String backImageUrl = entity.getBackImageUrl();
        if (backImageUrl != null) {
            stmt.bindString(11, backImageUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, at offset + 0; a NULL there yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MyLeague entity) {
        if(entity != null) {
            return entity.getLeagueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true declares MyLeague objects mutable, which the three-argument readEntity
        // and updateKeyAfterInsert rely on, since both write into an existing entity.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public MyLeague readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 10, where offset is the position of this table's
        // first column in the cursor row. They are passed to the MyLeague constructor in
        // Properties ordinal order.
        MyLeague entity = new MyLeague( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // leagueId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // fansCount
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // scheduleCount
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isLeagueAdmin
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isLeagueFans
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isScheduleAdmin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // afterScheduleCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // leagueTeamCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // scheduleStartTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // scheduleEndTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // backImageUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyLeague entity, int offset) {
        // Overwrites every field of an existing entity, setting it to null wherever the column is
        // NULL, so nothing from the entity's earlier state survives.
        entity.setLeagueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFansCount(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setScheduleCount(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIsLeagueAdmin(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIsLeagueFans(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setIsScheduleAdmin(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setAfterScheduleCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLeagueTeamCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScheduleStartTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScheduleEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBackImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(MyLeague entity, long rowId) {
        // Because LEAGUE_ID is the rowid alias, the row id SQLite returns is the key. An entity
        // inserted with a null leagueId that SQLite numbers 42 ends up with leagueId 42.
        entity.setLeagueId(rowId);
        return rowId;
    }
}
