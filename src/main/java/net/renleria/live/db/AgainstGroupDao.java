/*
 * Maps AgainstGroup objects to the AGAINST_GROUP table for greenDAO. bindValues writes an entity
 * into a prepared statement, readKey and the two readEntity forms rebuild or refresh an object
 * from a cursor row, and updateKeyAfterInsert copies the key SQLite assigned back into the entity.
 * All of these use one column order, with the key at index 0 and the end flag at index 6.
 * Properties, createTable, the bind positions and the cursor offsets must keep to that order.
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
 * DAO for table "AGAINST_GROUP".
*/
public class AgainstGroupDao extends AbstractDao<AgainstGroup, Long> {

    public static final String TABLENAME = "AGAINST_GROUP";

    /**
     * Properties of entity AgainstGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal gives the column's place in the table and its offset in readEntity; this is
         * the only property flagged as primary key.
         */
        public final static Property againstGroupId = new Property(0, Long.class, "againstGroupId", true, "AGAINST_GROUP_ID");
        public final static Property againstRoundId = new Property(1, Long.class, "againstRoundId", false, "AGAINST_ROUND_ID");
        public final static Property homeTeamId = new Property(2, Long.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property awayTeamId = new Property(3, Long.class, "awayTeamId", false, "AWAY_TEAM_ID");
        public final static Property winTeamId = new Property(4, Long.class, "winTeamId", false, "WIN_TEAM_ID");
        public final static Property loseTeamId = new Property(5, Long.class, "loseTeamId", false, "LOSE_TEAM_ID");
        /**
         * Boolean property stored in an INTEGER column as 0 or 1.
         */
        public final static Property isEnd = new Property(6, Boolean.class, "isEnd", false, "IS_END");
    }


    /**
     * Builds the DAO with no DaoSession attached.
     */
    public AgainstGroupDao(DaoConfig config) {
        super(config);
    }
    
    public AgainstGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this when the table exists is a no-op instead of an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The INTEGER PRIMARY KEY has no AUTOINCREMENT, so SQLite assigns one more than the
        // current largest key, and the key of a deleted last row may be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"AGAINST_GROUP\" (" +
                "\"AGAINST_GROUP_ID\" INTEGER PRIMARY KEY ," + // 0: againstGroupId
                "\"AGAINST_ROUND_ID\" INTEGER," + // 1: againstRoundId
                "\"HOME_TEAM_ID\" INTEGER," + // 2: homeTeamId
                "\"AWAY_TEAM_ID\" INTEGER," + // 3: awayTeamId
                "\"WIN_TEAM_ID\" INTEGER," + // 4: winTeamId
                "\"LOSE_TEAM_ID\" INTEGER," + // 5: loseTeamId
                "\"IS_END\" INTEGER);"); // 6: isEnd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGAINST_GROUP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, AgainstGroup entity) {
        // Old values are cleared from the reused statement, so each null field skipped below is
        // written as NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        // Bind positions are 1-based: column index 0 binds at 1, and index 6 at 7.
        Long againstGroupId = entity.getAgainstGroupId();
        // A null key binds nothing, so SQLite assigns one on insert.
        if (againstGroupId != null) {
            stmt.bindLong(1, againstGroupId);
        }
 
        Long againstRoundId = entity.getAgainstRoundId();
        if (againstRoundId != null) {
            stmt.bindLong(2, againstRoundId);
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(3, homeTeamId);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(4, awayTeamId);
        }
 
        Long winTeamId = entity.getWinTeamId();
        if (winTeamId != null) {
            stmt.bindLong(5, winTeamId);
        }
 
        Long loseTeamId = entity.getLoseTeamId();
        if (loseTeamId != null) {
            stmt.bindLong(6, loseTeamId);
        }
 
        Boolean isEnd = entity.getIsEnd();
        if (isEnd != null) {
            // true becomes 1 and false 0; null is left unbound, so it stays NULL.
            stmt.bindLong(7, isEnd ? 1l: 0l);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public AgainstGroup readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin, so the row may carry other columns
        // before them; each isNull check keeps SQL NULL as a Java null.
        AgainstGroup entity = new AgainstGroup(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // againstGroupId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // againstRoundId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // homeTeamId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // awayTeamId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // winTeamId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // loseTeamId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isEnd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AgainstGroup entity, int offset) {
        // Writes each column into an existing entity in place, for refreshing an object already
        // held.
        entity.setAgainstGroupId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgainstRoundId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setHomeTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAwayTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setWinTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setLoseTeamId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // Any nonzero value reads as true, so a stored 1 or 5 gives true, 0 gives false, and NULL
        // gives null.
        entity.setIsEnd(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(AgainstGroup entity, long rowId) {
        // AGAINST_GROUP_ID is an INTEGER PRIMARY KEY, so it is the row id, and the rowId from the
        // insert is the new key. For example, 12 makes getAgainstGroupId() return 12.
        entity.setAgainstGroupId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AgainstGroup entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAgainstGroupId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returns true, marking these entities as mutable, so greenDAO may write keys and loaded
        // values into them.
        return true;
    }
    
}
