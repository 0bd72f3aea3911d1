/*
 * Maps StageGroup objects to the STAGE_GROUP SQLite table through greenDAO's AbstractDao, keyed by
 * the Long stageGroupId. createTable and dropTable manage the table, bindValues writes the six
 * persisted fields as statement parameters, and the readEntity methods rebuild or refill an entity
 * from a cursor row at a given offset. The ordinals in Properties, the CREATE column order, the
 * bind indexes (ordinal plus one) and the read offsets must all agree. The row id assigned by an
 * insert is copied back into the entity.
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
 * DAO for table "STAGE_GROUP".
*/
public class StageGroupDao extends AbstractDao<StageGroup, Long> {

    public static final String TABLENAME = "STAGE_GROUP";

    /**
     * Properties of entity StageGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property StageGroupId = new Property(0, Long.class, "stageGroupId", true, "STAGE_GROUP_ID");
        public final static Property StageId = new Property(1, Long.class, "stageId", false, "STAGE_ID");
        public final static Property LeagueGroupId = new Property(2, Long.class, "leagueGroupId", false, "LEAGUE_GROUP_ID");
        public final static Property SeasonId = new Property(3, Long.class, "seasonId", false, "SEASON_ID");
        /**
         * Ordinal 4 is read at offset+4 and bound at index 5, and the Boolean is held in an
         * INTEGER column.
         */
        public final static Property IsShow = new Property(4, Boolean.class, "isShow", false, "IS_SHOW");
        public final static Property TeamCount = new Property(5, Long.class, "teamCount", false, "TEAM_COUNT");
    };


    public StageGroupDao(DaoConfig config) {
        super(config);
    }
    
    public StageGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // This is an empty string when ifNotExists is false, so a second call on an existing table
        // fails instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STAGE_GROUP\" (" +
                "\"STAGE_GROUP_ID\" INTEGER PRIMARY KEY ," + // 0: stageGroupId
                "\"STAGE_ID\" INTEGER," + // 1: stageId
                "\"LEAGUE_GROUP_ID\" INTEGER," + // 2: leagueGroupId
                "\"SEASON_ID\" INTEGER," + // 3: seasonId
                "\"IS_SHOW\" INTEGER," + // 4: isShow
                "\"TEAM_COUNT\" INTEGER);"); // 5: teamCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAGE_GROUP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, StageGroup entity) {
        // Clearing first makes every null field skipped below land as NULL, instead of reusing a
        // value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long stageGroupId = entity.getStageGroupId();
        if (stageGroupId != null) {
            stmt.bindLong(1, stageGroupId);
        }
 
        Long stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(2, stageId);
        }
 
        Long leagueGroupId = entity.getLeagueGroupId();
        if (leagueGroupId != null) {
            stmt.bindLong(3, leagueGroupId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(4, seasonId);
        }
 
        Boolean isShow = entity.getIsShow();
        if (isShow != null) {
            // Stores true as 1 and false as 0; a null isShow stays unbound and so becomes NULL.
            stmt.bindLong(5, isShow ? 1L: 0L);
        }
 
        Long teamCount = entity.getTeamCount();
        if (teamCount != null) {
            // teamCount is bound as a plain long, so a count of 0 is stored as 0, not as NULL.
            stmt.bindLong(6, teamCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StageGroup readEntity(Cursor cursor, int offset) {
        // For isShow, nonzero means true, so a stored 1 gives true and 0 gives false, and only
        // NULL gives null.
        StageGroup entity = new StageGroup(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // stageGroupId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stageId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // leagueGroupId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // seasonId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isShow
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // teamCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StageGroup entity, int offset) {
        // Refills an existing StageGroup in place with the same column mapping, leaving sgts,
        // teamList and seasonGroupName as they were.
        entity.setStageGroupId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStageId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLeagueGroupId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSeasonId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIsShow(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTeamCount(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(StageGroup entity, long rowId) {
        // Because STAGE_GROUP_ID is an INTEGER PRIMARY KEY, SQLite uses it as the row id, so an
        // insert with a null id gets the assigned rowId stored here.
        entity.setStageGroupId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StageGroup entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getStageGroupId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
