/*
 * Maps Against objects to the AGAINST table for greenDAO. bindValues writes an entity's fields
 * into a prepared statement, readKey and both readEntity forms turn a cursor row back into an
 * object, and updateKeyAfterInsert copies the row id SQLite assigns into the entity. All of them
 * rely on one column order, with the key at index 0 and the round count at index 6. Properties,
 * createTable, the bind positions and the cursor offsets must all follow that order.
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
 * DAO for table "AGAINST".
*/
public class AgainstDao extends AbstractDao<Against, Long> {

    public static final String TABLENAME = "AGAINST";

    /**
     * Properties of entity Against.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's place in createTable and its offset in readEntity; only this
         * property is flagged as primary key.
         */
        public final static Property againstId = new Property(0, Long.class, "againstId", true, "AGAINST_ID");
        public final static Property leagueGroupId = new Property(1, Long.class, "leagueGroupId", false, "LEAGUE_GROUP_ID");
        public final static Property seasonId = new Property(2, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property stageId = new Property(3, Long.class, "stageId", false, "STAGE_ID");
        /**
         * Declared Boolean but kept in an INTEGER column as 0 or 1.
         */
        public final static Property isEnd = new Property(4, Boolean.class, "isEnd", false, "IS_END");
        public final static Property teamCount = new Property(5, Long.class, "teamCount", false, "TEAM_COUNT");
        public final static Property roundCount = new Property(6, Long.class, "roundCount", false, "ROUND_COUNT");
    }


    /**
     * Builds the DAO with no DaoSession attached.
     */
    public AgainstDao(DaoConfig config) {
        super(config);
    }
    
    public AgainstDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, SQLite gives a new row one more than the largest key present, so
        // the key of a deleted last row can be given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"AGAINST\" (" +
                "\"AGAINST_ID\" INTEGER PRIMARY KEY ," + // 0: againstId
                "\"LEAGUE_GROUP_ID\" INTEGER," + // 1: leagueGroupId
                "\"SEASON_ID\" INTEGER," + // 2: seasonId
                "\"STAGE_ID\" INTEGER," + // 3: stageId
                "\"IS_END\" INTEGER," + // 4: isEnd
                "\"TEAM_COUNT\" INTEGER," + // 5: teamCount
                "\"ROUND_COUNT\" INTEGER);"); // 6: roundCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGAINST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Against entity) {
        // The statement is reused, so old values are cleared first; fields skipped below as null
        // then go in as NULL instead of the previous entity's values.
        stmt.clearBindings();
 
        // Statement positions start at 1, one past each column's index.
        Long againstId = entity.getAgainstId();
        // A null key binds nothing, so SQLite picks the key on insert.
        if (againstId != null) {
            stmt.bindLong(1, againstId);
        }
 
        Long leagueGroupId = entity.getLeagueGroupId();
        if (leagueGroupId != null) {
            stmt.bindLong(2, leagueGroupId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(3, seasonId);
        }
 
        Long stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(4, stageId);
        }
 
        Boolean isEnd = entity.getIsEnd();
        if (isEnd != null) {
            // true is written as 1 and false as 0; a null leaves the column NULL, so the three
            // states stay distinct.
            stmt.bindLong(5, isEnd ? 1l: 0l);
        }
 
        Long teamCount = entity.getTeamCount();
        if (teamCount != null) {
            stmt.bindLong(6, teamCount);
        }
 
        Long roundCount = entity.getRoundCount();
        if (roundCount != null) {
            stmt.bindLong(7, roundCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public Against readEntity(Cursor cursor, int offset) {
        // Reads columns starting at offset, so this entity can follow other columns in a joined
        // row; each isNull check turns SQL NULL into a Java null.
        Against entity = new Against(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // againstId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // leagueGroupId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // seasonId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // stageId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isEnd
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // teamCount
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // roundCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Against entity, int offset) {
        // Overwrites each field of an existing entity in place from the same columns, for
        // refreshing an object already loaded.
        entity.setAgainstId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSeasonId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStageId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // Any nonzero stored value reads as true: 1 or 2 both give true, 0 gives false, and NULL
        // gives null.
        entity.setIsEnd(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTeamCount(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRoundCount(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Against entity, long rowId) {
        // AGAINST_ID is an INTEGER PRIMARY KEY and therefore the row id, so the rowId from the
        // insert is the key. For example, 7 makes getAgainstId() return 7.
        entity.setAgainstId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Against entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAgainstId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returns true, marking these entities as mutable, so greenDAO may write keys and values
        // into them.
        return true;
    }
    
}
