/*
 * Maps BattleMatchData objects to rows of the BATTLE_MATCH_DATA SQLite table for greenDAO's
 * AbstractDao, with a Long key in the _id column. Each property's ordinal is both its column index
 * in the CREATE TABLE statement and its cursor offset when reading. bindValues uses the ordinal
 * plus one because SQLite statement parameters start at 1. greenDAO calls bindValues on insert and
 * update, the readEntity methods on queries, and updateKeyAfterInsert once SQLite has assigned the
 * row id.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table BATTLE_MATCH_DATA.
*/
public class BattleMatchDataDao extends AbstractDao<BattleMatchData, Long> {

    public static final String TABLENAME = "BATTLE_MATCH_DATA";

    /**
     * Properties of entity BattleMatchData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name,
         * and only Id has the key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BattleId = new Property(1, Long.class, "battleId", false, "BATTLE_ID");
        public final static Property CircleId = new Property(2, Long.class, "circleId", false, "CIRCLE_ID");
        public final static Property MatchNum = new Property(3, Integer.class, "matchNum", false, "MATCH_NUM");
        public final static Property HomeTeam = new Property(4, String.class, "homeTeam", false, "HOME_TEAM");
        public final static Property AwayTeam = new Property(5, String.class, "awayTeam", false, "AWAY_TEAM");
    };


    public BattleMatchDataDao(DaoConfig config) {
        super(config);
    }
    
    public BattleMatchDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS 'BATTLE_MATCH_DATA'
        // (...), which does nothing when the table exists; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite makes it an alias of the row id and assigns one
        // when NULL is inserted; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'BATTLE_MATCH_DATA' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'BATTLE_ID' INTEGER," + // 1: battleId
                "'CIRCLE_ID' INTEGER," + // 2: circleId
                "'MATCH_NUM' INTEGER," + // 3: matchNum
                "'HOME_TEAM' TEXT," + // 4: homeTeam
                "'AWAY_TEAM' TEXT);"); // 5: awayTeam
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BATTLE_MATCH_DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BattleMatchData entity) {
        // Clearing first resets every parameter to NULL, so a null field writes NULL instead of a
        // value left from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 is column 0, and a null id stays NULL so SQLite picks the key.
            stmt.bindLong(1, id);
        }
 
        Long battleId = entity.getBattleId();
        if (battleId != null) {
            stmt.bindLong(2, battleId);
        }
 
        Long circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(3, circleId);
        }
 
        Integer matchNum = entity.getMatchNum();
        if (matchNum != null) {
            // matchNum is widened from Integer to long because SQLite integers bind through
            // bindLong.
            stmt.bindLong(4, matchNum);
        }
 
        String homeTeam = entity.getHomeTeam();
        if (homeTeam != null) {
            stmt.bindString(5, homeTeam);
        }
 
        String awayTeam = entity.getAwayTeam();
        if (awayTeam != null) {
            stmt.bindString(6, awayTeam);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BattleMatchData readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong and getInt may return 0 for
        // NULL and would turn a missing value into 0; the arguments follow the column order 0 to
        // 5.
        BattleMatchData entity = new BattleMatchData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // battleId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // circleId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // matchNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // homeTeam
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // awayTeam
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BattleMatchData entity, int offset) {
        // Fills an existing entity in place, in the same column order, for callers that reuse an
        // object instead of allocating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBattleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCircleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMatchNum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHomeTeam(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAwayTeam(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BattleMatchData entity, long rowId) {
        // rowId is the value SQLite assigned to _id; for example, inserting with a null id into an
        // empty table gives 1, which is written back to the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BattleMatchData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, so the base class allows update operations for this entity.
        return true;
    }
    
}
