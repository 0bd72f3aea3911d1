/*
 * Maps AddPlayer objects to rows of the ADD_PLAYER table for greenDAO. greenDAO calls bindValues
 * to write an entity into a prepared insert or update, and calls readKey and the two readEntity
 * methods to turn cursor rows back into objects. All of these share one column order: the key at
 * index 0, then season, team, user, name, jersey number, remark and head path. The Property
 * indices, the CREATE TABLE column list, the bind positions and the cursor offsets must stay in
 * that order. After an insert, updateKeyAfterInsert writes the new row id into the entity, so
 * getKey finds it from then on.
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
 * Keyed by Long, so an entity with a null id can still be inserted and get its id from SQLite.
 */
public class AddPlayerDao extends AbstractDao<AddPlayer, Long> {

    /**
     * Table name for building SQL by hand; it must match the name used in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "ADD_PLAYER";

    /**
     * Properties of entity AddPlayer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties extends PropertyAliases {
        /**
         * The first three fields reuse the alias objects rather than building new Property
         * instances, so Properties.addPlayerId and PropertyAliases.AddPlayerId are the same object
         * and either works in a QueryBuilder.
         */
        public final static Property addPlayerId = PropertyAliases.AddPlayerId;
        public final static Property seasonId = PropertyAliases.SeasonId;
        public final static Property teamId = PropertyAliases.TeamId;
        /**
         * Ordinals 3 to 7 continue the 0 to 2 held by the aliases; each ordinal is the column's
         * position in createTable and its offset in readEntity.
         */
        public final static Property userId = new Property(3, Long.class, "userId", false, "USER_ID");
        public final static Property playerName = new Property(4, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property jerseyNum = new Property(5, Integer.class, "jerseyNum", false, "JERSEY_NUM");
        public final static Property remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property headPath = new Property(7, String.class, "headPath", false, "HEAD_PATH");
    }

    /**
     * Other names of some columns, as callers write them. They stand outside Properties because
     * greenDAO reads every field declared there as a column. Built here, as this superclass is set up
     * before Properties' fields are.
     */
    public static class PropertyAliases {
        public final static Property SeasonId = new Property(1, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property TeamId = new Property(2, Long.class, "teamId", false, "TEAM_ID");
        /**
         * Declared last here but holds ordinal 0, and it is the only property flagged as primary
         * key (the true argument).
         */
        public final static Property AddPlayerId = new Property(0, Long.class, "addPlayerId", true, "ADD_PLAYER_ID");
    }


    /**
     * Builds the DAO with no DaoSession attached.
     */
    public AddPlayerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to AbstractDao along with the table config.
     */
    public AddPlayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this when the table already exists does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never hand out the id of a deleted row again, so new ids only
        // grow.
        db.execSQL("CREATE TABLE " + constraint + "'ADD_PLAYER' (" +
                "'ADD_PLAYER_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: addPlayerId
                "'SEASON_ID' INTEGER," + // 1: seasonId
                "'TEAM_ID' INTEGER," + // 2: teamId
                "'USER_ID' INTEGER," + // 3: userId
                "'PLAYER_NAME' TEXT," + // 4: playerName
                "'JERSEY_NUM' INTEGER," + // 5: jerseyNum
                "'REMARK' TEXT," + // 6: remark
                "'HEAD_PATH' TEXT);"); // 7: headPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; true turns
        // that into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ADD_PLAYER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, AddPlayer entity) {
        // The statement is reused across entities; without clearing, a field skipped below as null
        // would keep the previous entity's value instead of going in as NULL.
        stmt.clearBindings();
 
        // Statement positions are 1-based, so column index 0 binds at position 1 and each later
        // column at its index plus one.
        Long addPlayerId = entity.getAddPlayerId();
        // A null id leaves position 1 NULL, and SQLite then assigns the next key on insert.
        if (addPlayerId != null) {
            stmt.bindLong(1, addPlayerId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(2, seasonId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(3, teamId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(5, playerName);
        }
 
        Integer jerseyNum = entity.getJerseyNum();
        // The Integer is widened to long; SQLite stores both as INTEGER.
        if (jerseyNum != null) {
            stmt.bindLong(6, jerseyNum);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
        
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(8, headPath);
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
    public AddPlayer readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the same code works when they
        // follow other columns in a joined query. Each isNull check keeps SQL NULL as a Java null
        // rather than a default number or string.
        AddPlayer entity = new AddPlayer(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // addPlayerId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // seasonId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playerName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // jerseyNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // headPath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AddPlayer entity, int offset) {
        // Overwrites each field of an existing object in place, from the same columns the other
        // readEntity reads, so an entity already held can be refreshed.
        entity.setAddPlayerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeasonId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPlayerName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJerseyNum(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(AddPlayer entity, long rowId) {
        // ADD_PLAYER_ID is an INTEGER PRIMARY KEY, so SQLite uses it as the row id, and the rowId
        // returned by the insert is the new key. For example, an insert that returns 42 leaves
        // getAddPlayerId() at 42.
        entity.setAddPlayerId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AddPlayer entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAddPlayerId();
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
