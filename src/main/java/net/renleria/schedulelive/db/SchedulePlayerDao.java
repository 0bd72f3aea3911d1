/*
 * Maps SchedulePlayer objects to rows of the LIVE_SCHEDULE_PLAYER SQLite table through greenDAO's
 * AbstractDao, keyed by a Long in the _id column. createTable and dropTable manage the table
 * itself. AbstractDao calls bindValues to write an entity into a prepared statement and readEntity
 * or readKey to turn a cursor row back into an object. After an insert it calls
 * updateKeyAfterInsert to copy the new row id onto the entity. All of these rely on one column
 * order, ordinals 0 to 9, which the Property definitions, the CREATE TABLE column list, the
 * 1-based bind slots and the cursor offsets must keep in step.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LIVE_SCHEDULE_PLAYER".
*/
public class SchedulePlayerDao extends AbstractDao<SchedulePlayer, Long> {

    /**
     * Same name as the one written into the SQL of createTable and dropTable; changing one without
     * the others makes them disagree.
     */
    public static final String TABLENAME = "LIVE_SCHEDULE_PLAYER";

    /**
     * Properties of entity SchedulePlayer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties extends PropertyAliases {
        /**
         * Ordinal 0 and the only property with the primary-key flag set; it names the _id column
         * that readKey and getKey work with.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Points at the very Property object built in PropertyAliases, so Properties.seasonId and
         * PropertyAliases.SeasonId are the same instance, with ordinal 1 fixed there.
         */
        public final static Property seasonId = PropertyAliases.SeasonId;
        public final static Property teamId = PropertyAliases.TeamId;
        public final static Property scheduleId = PropertyAliases.ScheduleId;
        /**
         * Ordinals 4 to 7 are built inline here, while 1 to 3, 8 and 9 come from PropertyAliases;
         * each ordinal must still match the column's position in createTable.
         */
        public final static Property userId = new Property(4, Long.class, "userId", false, "USER_ID");
        public final static Property playerName = new Property(5, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property headPath = new Property(6, String.class, "headPath", false, "HEAD_PATH");
        public final static Property luckyNumber = new Property(7, Integer.class, "luckyNumber", false, "LUCKY_NUMBER");
        /**
         * Properties.isDelete and PropertyAliases.IsDeleted name one and the same ordinal-9
         * property backed by IS_DELETE.
         */
        public final static Property state = PropertyAliases.State;
        public final static Property isDelete = PropertyAliases.IsDeleted;
    }

    /**
     * Other names of some columns, as callers write them. They stand outside Properties because
     * greenDAO reads every field declared there as a column. Built here, as this superclass is set up
     * before Properties' fields are.
     */
    public static class PropertyAliases {
        /**
         * Declared out of ordinal order, which has no effect, because each Property carries its
         * ordinal as the first constructor argument.
         */
        public final static Property ScheduleId = new Property(3, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property TeamId = new Property(2, Long.class, "teamId", false, "TEAM_ID");
        public final static Property SeasonId = new Property(1, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property State = new Property(8, Integer.class, "state", false, "STATE");
        public final static Property IsDeleted = new Property(9, Boolean.class, "isDelete", false, "IS_DELETE");
    }


    /**
     * Builds the DAO from its configuration alone, with no DaoSession.
     */
    public SchedulePlayerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public SchedulePlayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids larger than any used before, so a deleted
        // row's id is not given out again; the ten columns must stay in ordinal order because
        // bindValues and readEntity address them by position.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_SCHEDULE_PLAYER' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SEASON_ID' INTEGER," + // 1: seasonId
                "'TEAM_ID' INTEGER," + // 2: teamId
                "'SCHEDULE_ID' INTEGER," + // 3: scheduleId
                "'USER_ID' INTEGER," + // 4: userId
                "'PLAYER_NAME' TEXT," + // 5: playerName
                "'HEAD_PATH' TEXT," + // 6: headPath
                "'LUCKY_NUMBER' INTEGER," + // 7: luckyNumber
                "'STATE' INTEGER," + // 8: state
                "'IS_DELETE' INTEGER);"); // 9: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_SCHEDULE_PLAYER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, SchedulePlayer entity) {
        // The statement may be reused for many entities; clearing first turns every slot this call
        // skips into NULL instead of leaving the previous entity's value there.
        stmt.clearBindings();
 
        // SQLite bind slots count from 1, so ordinal n is bound at n + 1. A null id stays unbound,
        // so NULL is written and SQLite assigns a new _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(2, seasonId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(3, teamId);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(4, scheduleId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
 
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(6, playerName);
        }
 
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(7, headPath);
        }
 
        Integer luckyNumber = entity.getLuckyNumber();
        if (luckyNumber != null) {
            stmt.bindLong(8, luckyNumber);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(9, state);
        }
 
        Boolean isDelete = entity.getIsDelete();
        if (isDelete != null) {
            // Booleans are stored as 1 or 0 in the INTEGER column; readEntity turns any nonzero
            // value back into true.
            stmt.bindLong(10, isDelete ? 1L: 0L);
        }
    }

    /**
     * Reads only the key column; checking isNull first yields null for a NULL _id instead of
     * whatever getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SchedulePlayer readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so one row can carry several
        // entities' columns; with offset 3, id comes from column 3 and isDelete from column 12.
        // The arguments follow ordinals 0 to 9 and must match SchedulePlayer's constructor
        // parameter order.
        SchedulePlayer entity = new SchedulePlayer(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // seasonId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // scheduleId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // playerName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headPath
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // luckyNumber
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // isDelete
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SchedulePlayer entity, int offset) {
        // Same mapping as the other readEntity, but it writes into an existing object and
        // overwrites every field, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeasonId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setScheduleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPlayerName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLuckyNumber(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsDelete(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(SchedulePlayer entity, long rowId) {
        // rowId is what SQLite returned for the insert; since _id is an INTEGER PRIMARY KEY it
        // equals the row's _id, so storing it lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SchedulePlayer entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Always true, so AbstractDao treats every SchedulePlayer as updatable.
        return true;
    }
}
