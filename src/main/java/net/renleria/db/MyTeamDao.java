/*
 * Maps MyTeam objects to the MY_TEAM SQLite table through greenDAO's AbstractDao, keyed by the
 * Long leagueId. bindValues writes eight positional parameters in Property order. Both readEntity
 * overloads delegate to readFields, so reading has a single place to change when a column is
 * added. The three role flags are ints in the entity but 0/1 INTEGER columns here: writing
 * collapses any nonzero value to 1, and reading turns NULL into 0. updateKeyAfterInsert stores the
 * SQLite row id as leagueId after an insert.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class MyTeamDao extends AbstractDao<MyTeam, Long> {

    public static final String TABLENAME = "MY_TEAM";

    /**
     * Properties of entity MyTeam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals its cursor offset in readFields and, plus one, its parameter index
         * in bindValues.
         */
        public final static Property LeagueId = new Property(0, Long.class, "leagueId", true, "LEAGUE_ID");
        public final static Property FansCount = new Property(1, Long.class, "fansCount", false, "FANS_COUNT");
        public final static Property ScheduleCount = new Property(2, Long.class, "scheduleCount", false, "SCHEDULE_COUNT");
        /**
         * Declared Boolean though MyTeam holds these flags as int; the DAO converts between the
         * two itself.
         */
        public final static Property IsTeamAdmin = new Property(3, Boolean.class, "isTeamAdmin", false, "IS_TEAM_ADMIN");
        public final static Property IsTeamCEO = new Property(4, Boolean.class, "isTeamCEO", false, "IS_TEAM_CEO");
        public final static Property IsTeamFans = new Property(5, Boolean.class, "isTeamFans", false, "IS_TEAM_FANS");
        public final static Property AfterScheduleCount = new Property(6, String.class, "afterScheduleCount", false, "AFTER_SCHEDULE_COUNT");
        public final static Property PlayerEnterTeamStatus = new Property(7, String.class, "playerEnterTeamStatus", false, "PLAYER_ENTER_TEAM_STATUS");
    }


    public MyTeamDao(DaoConfig config) {
        super(config);
    }
    
    public MyTeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LEAGUE_ID is INTEGER PRIMARY KEY, the SQLite row id, so a null leagueId on insert gets
        // an id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'MY_TEAM' (" + //
                "'LEAGUE_ID' INTEGER PRIMARY KEY ," + // 0: leagueId
                "'FANS_COUNT' INTEGER," + // 1: fansCount
                "'SCHEDULE_COUNT' INTEGER," + // 2: scheduleCount
                "'IS_TEAM_ADMIN' INTEGER," + // 3: isTeamAdmin
                "'IS_TEAM_CEO' INTEGER," + // 4: isTeamCEO
                "'IS_TEAM_FANS' INTEGER," + // 5: isTeamFans
                "'AFTER_SCHEDULE_COUNT' TEXT," + // 6: afterScheduleCount
                "'PLAYER_ENTER_TEAM_STATUS' TEXT);"); // 7: playerEnterTeamStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MY_TEAM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, MyTeam entity) {
        // Clears the reused statement so that null fields skipped below bind as NULL.
        stmt.clearBindings();
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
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
 
        // The int flags can't be null, so they are always bound; e.g. isTeamAdmin 2 stores 1, and
        // 0 stores 0.
        stmt.bindLong(4, Boolean.valueOf(entity.getIsTeamAdmin() !=0) ? 1L: 0L);
 
        stmt.bindLong(5, Boolean.valueOf(entity.getIsTeamCEO() !=0) ? 1L: 0L);
 
        stmt.bindLong(6, Boolean.valueOf(entity.getIsTeamFans()!=0) ? 1L: 0L);
 
        String afterScheduleCount = entity.getAfterScheduleCount();
        if (afterScheduleCount != null) {
            stmt.bindString(7, afterScheduleCount);
        }
 
        String playerEnterTeamStatus = entity.getPlayerEnterTeamStatus();
        if (playerEnterTeamStatus != null) {
            stmt.bindString(8, playerEnterTeamStatus);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the column at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MyTeam entity) {
        if(entity != null) {
            return entity.getLeagueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public MyTeam readEntity(Cursor cursor, int offset) {
        // Uses the no-arg constructor, leaving team and adminCount unset, then fills only the
        // stored columns.
        MyTeam entity = new MyTeam();
        readFields(cursor, offset, entity);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyTeam entity, int offset) {
        readFields(cursor, offset, entity);
     }

    /** Fills the entity from the cursor row starting at the given column offset. */
    private void readFields(Cursor cursor, int offset, MyTeam entity) {
        entity.setLeagueId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFansCount(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setScheduleCount(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // A NULL or 0 column sets the flag to 0 and any other value sets it to 1, so a row written
        // with 1 reads back as 1.
        if(!cursor.isNull(offset + 3) && cursor.getLong(offset + 3) != 0){
            entity.setIsTeamAdmin(1);
        }else{
            entity.setIsTeamAdmin(0);
        }
        if(!cursor.isNull(offset+4) && cursor.getLong(offset+4) != 0){
            entity.setIsTeamCEO(1);
        } else {
            entity.setIsTeamCEO(0);
        }
        if(!cursor.isNull(offset+5) && cursor.getLong(offset+5) != 0){
            entity.setIsTeamFans(1);
        } else {
            entity.setIsTeamFans(0);
        }
        entity.setAfterScheduleCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayerEnterTeamStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(MyTeam entity, long rowId) {
        // Copies SQLite's row id into leagueId, which the INTEGER PRIMARY KEY column aliases, and
        // returns it as the key.
        entity.setLeagueId(rowId);
        return rowId;
    }

}
