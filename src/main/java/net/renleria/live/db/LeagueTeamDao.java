/*
 * Maps LeagueTeam objects to the six-column LEAGUE_TEAM table for greenDAO's AbstractDao. The base
 * class calls bindValues to fill insert and update statements, readEntity and readKey to build
 * objects from cursor rows, and updateKeyAfterInsert and getKey to handle the LEAGUE_TEAM_ID key.
 * Columns keep one order, 0 to 5, across the CREATE TABLE, the bind indices (ordinal plus one),
 * the cursor offsets and the Properties ordinals. The entity's logoUrl has no column here, so it
 * is neither written nor read back.
 */
package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

public class LeagueTeamDao extends AbstractDao<LeagueTeam, Long> {

    public static final String TABLENAME = "LEAGUE_TEAM";

    public LeagueTeamDao(DaoConfig config) {
        super(config);
    }
    
    public LeagueTeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true turns an already existing table into a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LEAGUE_TEAM_ID is declared INTEGER PRIMARY KEY, so it is the SQLite rowid and gets
        // assigned when a row is inserted with it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LEAGUE_TEAM\" (" +
                "\"LEAGUE_TEAM_ID\" INTEGER PRIMARY KEY ," + // 0: leagueTeamId
                "\"LEAGUE_ID\" INTEGER," + // 1: leagueId
                "\"TEAM_ID\" INTEGER," + // 2: teamId
                "\"LEAGUE_TEAM_NAME\" TEXT," + // 3: leagueTeamName
                "\"SHOW_NAME\" TEXT," + // 4: showName
                "\"PLAYER_COUNT\" INTEGER);"); // 5: playerCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEAGUE_TEAM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, LeagueTeam entity) {
        // Clearing matters because null fields are skipped; any parameter not bound below is then
        // NULL, not a value from the last entity bound to this reused statement.
        stmt.clearBindings();
 
        Long leagueTeamId = entity.getLeagueTeamId();
        if (leagueTeamId != null) {
            stmt.bindLong(1, leagueTeamId);
        }
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(2, leagueId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(3, teamId);
        }
 
        String leagueTeamName = entity.getLeagueTeamName();
        if (leagueTeamName != null) {
            stmt.bindString(4, leagueTeamName);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(5, showName);
        }
 
        Integer playerCount = entity.getPlayerCount();
        if (playerCount != null) {
            // The statement binds only long integers, so the Integer player count widens to long
            // here; readEntity reads it back with getInt.
            stmt.bindLong(6, playerCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice of the cursor row, starting
        // at offset, giving null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LeagueTeam readEntity(Cursor cursor, int offset) {
        // Uses the six-argument constructor with values in column order; logoUrl stays null in the
        // new object.
        LeagueTeam entity = new LeagueTeam(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // leagueTeamId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // leagueId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // leagueTeamName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // showName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // playerCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LeagueTeam entity, int offset) {
        // Writes all six mapped fields onto the given object, nulls included, and leaves logoUrl
        // as it was.
        entity.setLeagueTeamId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLeagueTeamName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShowName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlayerCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(LeagueTeam entity, long rowId) {
        // Copies the insert's rowId into the entity, since LEAGUE_TEAM_ID is the rowid; an entity
        // inserted with a null id takes the new value.
        entity.setLeagueTeamId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LeagueTeam entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getLeagueTeamId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity LeagueTeam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * These constants use lower-case names, unlike LeagueGroupDao.Properties, and must be
         * referenced as spelled; their ordinals match the cursor offsets in readEntity.
         */
        public final static Property leagueTeamId = new Property(0, Long.class, "leagueTeamId", true, "LEAGUE_TEAM_ID");
        public final static Property leagueId = new Property(1, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property teamId = new Property(2, Long.class, "teamId", false, "TEAM_ID");
        public final static Property leagueTeamName = new Property(3, String.class, "leagueTeamName", false, "LEAGUE_TEAM_NAME");
        public final static Property showName = new Property(4, String.class, "showName", false, "SHOW_NAME");
        public final static Property playerCount = new Property(5, Integer.class, "playerCount", false, "PLAYER_COUNT");
    }

}
