/*
 * Maps ScheduleEngine objects to rows of the SCHEDULE_ENGINE table for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to write an entity into a prepared statement, and readEntity or
 * readKey to build or refresh an entity from cursor columns starting at a given offset. Column
 * position n in Properties is bind index n+1 and cursor column offset+n. createTable lists the
 * columns in the same order, so all four must change together. After an insert,
 * updateKeyAfterInsert stores the row id as the entity's key.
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
 * DAO for table "SCHEDULE_ENGINE".
*/
public class ScheduleEngineDao extends AbstractDao<ScheduleEngine, Long> {

    /**
     * createTable and dropTable spell out this name rather than using the constant, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "SCHEDULE_ENGINE";

    /**
     * Properties of entity ScheduleEngine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties extends PropertyAliases {
        /**
         * Ordinal 0 is the only primary key. The Property arguments are ordinal, Java type, field
         * name, key flag and column name.
         */
        public final static Property ScheduleEngineId = new Property(0, Long.class, "scheduleEngineId", true, "SCHEDULE_ENGINE_ID");
        /**
         * This reuses the alias Property object, so Properties.ScheduleId and
         * PropertyAliases.scheduleId are the same instance. Its ordinal 1 fills the slot between
         * ScheduleEngineId and UserId.
         */
        public final static Property ScheduleId = PropertyAliases.scheduleId;
        public final static Property EngineId = PropertyAliases.engineId;
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property EngineType = new Property(5, String.class, "engineType", false, "ENGINE_TYPE");
        public final static Property EngineGroup = new Property(6, String.class, "engineGroup", false, "ENGINE_GROUP");
        public final static Property StageId = new Property(7, Long.class, "stageId", false, "STAGE_ID");
        public final static Property SeasonId = new Property(8, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property LeagueId = new Property(9, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property StageDataType = new Property(10, String.class, "stageDataType", false, "STAGE_DATA_TYPE");
        /**
         * Stored in an INTEGER column as 1 or 0, or as NULL when the entity's isEnd is null.
         */
        public final static Property IsEnd = new Property(11, Boolean.class, "isEnd", false, "IS_END");
    }

    /**
     * Other names of some columns, as callers write them. They stand outside Properties because
     * greenDAO reads every field declared there as a column. Built here, as this superclass is set up
     * before Properties' fields are.
     */
    public static class PropertyAliases {
        /**
         * Ordinals 1 and 2 must stay in step with bind indexes 2 and 3 and with cursor columns
         * offset+1 and offset+2 below.
         */
        public final static Property scheduleId = new Property(1, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property engineId = new Property(2, Long.class, "engineId", false, "ENGINE_ID");
    }


    /**
     * This form builds the DAO without a DaoSession; the form below also passes the session to
     * AbstractDao.
     */
    public ScheduleEngineDao(DaoConfig config) {
        super(config);
    }
    
    public ScheduleEngineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws if the table already exists; with true, the
        // statement does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of the
        // highest row after it is deleted. A row inserted with a null key still gets a new rowid.
        db.execSQL("CREATE TABLE " + constraint + "'SCHEDULE_ENGINE' (" + //
                "'SCHEDULE_ENGINE_ID' INTEGER PRIMARY KEY ," + // 0: scheduleEngineId
                "'SCHEDULE_ID' INTEGER," + // 1: scheduleId
                "'ENGINE_ID' INTEGER," + // 2: engineId
                "'USER_ID' INTEGRE," + // 3: userId
                "'USER_NAME' TEXT," + // 4: userName
                "'ENGINE_TYPE' TEXT," + // 5: engineType
                "'ENGINE_GROUP' TEXT," + // 6: engineGroup
                "'STAGE_ID' INTEGER," + // 7: stageId
                "'SEASON_ID' INTEGER," + // 8: seasonId
                "'LEAGUE_ID' INTEGER," + // 9: leagueId
                "'STAGE_DATA_TYPE' TEXT," + // 10: stageDataType
                "'IS_END' INTEGER);"); // 11: isEnd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, execSQL throws when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SCHEDULE_ENGINE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, ScheduleEngine entity) {
        // Null fields below are skipped rather than bound, so this clear is what makes them NULL.
        // Without it, a reused statement would keep the previous entity's value at that index.
        stmt.clearBindings();
 
        // A null key is left unbound, so SQLite assigns the rowid on insert, and
        // updateKeyAfterInsert then writes it back.
        Long scheduleEngineId = entity.getScheduleEngineId();
        if (scheduleEngineId != null) {
            stmt.bindLong(1, scheduleEngineId);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(2, scheduleId);
        }
 
        Long engineId = entity.getEngineId();
        if (engineId != null) {
            stmt.bindLong(3, engineId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String engineType = entity.getEngineType();
        if (engineType != null) {
            stmt.bindString(6, engineType);
        }
 
        String engineGroup = entity.getEngineGroup();
        if (engineGroup != null) {
            stmt.bindString(7, engineGroup);
        }
 
        Long stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(8, stageId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(9, seasonId);
        }
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(10, leagueId);
        }
 
        String stageDataType = entity.getStageDataType();
        if (stageDataType != null) {
            stmt.bindString(11, stageDataType);
        }
 
        Boolean isEnd = entity.getIsEnd();
        if (isEnd != null) {
            // isEnd true binds 1 and false binds 0 at index 12, which is the column for ordinal
            // 11.
            stmt.bindLong(12, isEnd ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it sits at the offset itself. A
        // NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ScheduleEngine readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order of the ScheduleEngine full constructor, so a new
        // column means changing this list, the ordinals and bindValues together.
        ScheduleEngine entity = new ScheduleEngine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // scheduleEngineId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // scheduleId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // engineId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // engineType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // engineGroup
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // stageId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // seasonId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // leagueId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // stageDataType
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // isEnd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ScheduleEngine entity, int offset) {
        // Every field is overwritten, and a NULL column sets the field to null, so a refresh
        // leaves no stale values. For isEnd, any non-zero stored value reads as true.
        entity.setScheduleEngineId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScheduleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEngineId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEngineType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEngineGroup(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStageId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setSeasonId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLeagueId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setStageDataType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsEnd(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(ScheduleEngine entity, long rowId) {
        // Because the key column is the rowid, the id SQLite returns for the insert is also the
        // primary key.
        entity.setScheduleEngineId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ScheduleEngine entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getScheduleEngineId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh these entities in place.
        return true;
    }
    
}
