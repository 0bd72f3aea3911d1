/*
 * Maps Stage objects to the STAGE SQLite table through greenDAO's AbstractDao, with stageId as the
 * Long key. bindValues writes the six scalar fields in column order, and the two readEntity
 * methods build or refill a Stage from a cursor row starting at a given offset.
 * updateKeyAfterInsert copies the row id back after an insert. Column positions must match across
 * Properties, createTable, bindValues and the readers, and the Boolean column is stored as an
 * integer.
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
 * DAO for table "STAGE".
*/
public class StageDao extends AbstractDao<Stage, Long> {

    public static final String TABLENAME = "STAGE";

    /**
     * Properties of entity Stage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property StageId = new Property(0, Long.class, "stageId", true, "STAGE_ID");
        public final static Property SeasonId = new Property(1, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property StageName = new Property(2, String.class, "stageName", false, "STAGE_NAME");
        public final static Property MatchType = new Property(3, String.class, "matchType", false, "MATCH_TYPE");
        public final static Property DataType = new Property(4, String.class, "dataType", false, "DATA_TYPE");
        /**
         * This Boolean property maps to an INTEGER column; ordinal 5 means it is read at offset+5
         * and bound at index 6.
         */
        public final static Property IsStatistics = new Property(5, Boolean.class, "isStatistics", false, "IS_STATISTICS");
    };


    public StageDao(DaoConfig config) {
        super(config);
    }
    
    public StageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the order that the ordinals in Properties refer to; reordering
        // one without the other shifts the reads of later columns.
        db.execSQL("CREATE TABLE " + constraint + "'STAGE' (" +
                "'STAGE_ID' INTEGER PRIMARY KEY ," + // 0: stageId
                "'SEASON_ID' INTEGER," + // 1: seasonId
                "'STAGE_NAME' TEXT," + // 2: stageName
                "'MATCH_TYPE' TEXT," + // 3: matchType
                "'DATA_TYPE' TEXT," + // 4: dataType
                "'IS_STATISTICS' INTEGER);"); // 5: isStatistics
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Stage entity) {
        // Earlier bindings are cleared so that a null field, which is skipped below, is stored as
        // NULL.
        stmt.clearBindings();
 
        Long stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(1, stageId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(2, seasonId);
        }
 
        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(3, stageName);
        }
 
        String matchType = entity.getMatchType();
        if (matchType != null) {
            stmt.bindString(4, matchType);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(5, dataType);
        }
 
        Boolean isStatistics = entity.getIsStatistics();
        if (isStatistics != null) {
            // True is stored as 1 and false as 0; a null isStatistics leaves the parameter
            // unbound, which gives NULL.
            stmt.bindLong(6, isStatistics ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block, which begins at offset in
        // the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Stage readEntity(Cursor cursor, int offset) {
        // For isStatistics, any nonzero stored value reads as true, so 1 or 2 both give true, 0
        // gives false and NULL stays null.
        Stage entity = new Stage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // stageId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // seasonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stageName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // matchType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataType
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // isStatistics
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Stage entity, int offset) {
        // Refills an existing Stage in place with the same column mapping, leaving its group lists
        // and isChoice untouched.
        entity.setStageId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeasonId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMatchType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsStatistics(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Stage entity, long rowId) {
        // SQLite assigns the INTEGER PRIMARY KEY from the row id, so an insert with a null stageId
        // gets the new id stored here.
        entity.setStageId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Stage entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getStageId();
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
