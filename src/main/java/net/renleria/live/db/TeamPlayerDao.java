/*
 * Maps TeamPlayer objects to the SQLite table TEAM_PLAYER through greenDAO's AbstractDao with a
 * Void key, so the table has no primary key. Eight columns are TEXT, including the id-like fields
 * playerId, teamId, teamPlayerId and userId, and IS_LEADER is an INTEGER. bindValues writes fields
 * at positions 1 to 9, and the two readEntity methods read columns offset to offset+8 back.
 * readKey, getKey and updateKeyAfterInsert all return null, so this DAO has no key by which to
 * find or track a stored player.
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
 * DAO for table "TEAM_PLAYER".
 */
public class TeamPlayerDao extends AbstractDao<TeamPlayer, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "TEAM_PLAYER";

    /**
     * Properties of entity TeamPlayer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position 0 to 8 and must follow the CREATE TABLE order.
         * No property is marked as the primary key.
         */
        public final static Property headPath = new Property(0, String.class, "headPath", false, "HEAD_PATH");
        public final static Property jerseyNumber = new Property(1, String.class, "jerseyNumber", false, "JERSEY_NUMBER");
        public final static Property playerId = new Property(2, String.class, "playerId", false, "PLAYER_ID");
        public final static Property playerName = new Property(3, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property teamId = new Property(4, String.class, "teamId", false, "TEAM_ID");
        public final static Property teamPlayerId = new Property(5, String.class, "teamPlayerId", false, "TEAM_PLAYER_ID");
        public final static Property userId = new Property(6, String.class, "userId", false, "USER_ID");
        /**
         * The only non-text column. It is held as Integer so that a NULL value stays null.
         */
        public final static Property isLeader = new Property(7, Integer.class, "isLeader", false, "IS_LEADER");
        public final static Property state = new Property(8, String.class, "state", false, "STATE");
    }


    public TeamPlayerDao(DaoConfig config) {
        super(config);
    }

    public TeamPlayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no PRIMARY KEY column, so the table accepts duplicate rows, including rows
        // whose values are all identical.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_PLAYER\" (" +
                "\"HEAD_PATH\" TEXT," + // 0: headPath
                "\"JERSEY_NUMBER\" TEXT," + // 1: jerseyNumber
                "\"PLAYER_ID\" TEXT," + // 2: playerId
                "\"PLAYER_NAME\" TEXT," + // 3: playerName
                "\"TEAM_ID\" TEXT," + // 4: teamId
                "\"TEAM_PLAYER_ID\" TEXT," + // 5: teamPlayerId
                "\"USER_ID\" TEXT," + // 6: userId
                "\"IS_LEADER\" INTEGER," + // 7: isLeader
                "\"STATE\" TEXT);"); // 8: state
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_PLAYER\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, TeamPlayer entity) {
        // Clears values left over from a previous entity, so that a null field is written as NULL
        // rather than as the old value.
        stmt.clearBindings();

        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(1, headPath);
        }

        String jerseyNumber = entity.getJerseyNumber();
        if (jerseyNumber != null) {
            stmt.bindString(2, jerseyNumber);
        }

        String playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindString(3, playerId);
        }

        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(4, playerName);
        }

        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(5, teamId);
        }

        String teamPlayerId = entity.getTeamPlayerId();
        if (teamPlayerId != null) {
            stmt.bindString(6, teamPlayerId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }

        Integer isLeader = entity.getIsLeader();
        if (isLeader != null) {
            // The Integer is widened to long for binding. Every other column binds as a string.
            stmt.bindLong(8, isLeader);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, whatever the cursor holds, because the table has no key column.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(TeamPlayer entity) {
        // Always null for any entity, including null.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public TeamPlayer readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a NULL column as null. Column 7 is read with getInt to fit the
        // Integer isLeader, and every other column with getString.
        TeamPlayer entity = new TeamPlayer(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // headPath
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jerseyNumber
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // playerId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // playerName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // teamId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teamPlayerId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userId
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // isLeader
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // state
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TeamPlayer entity, int offset) {
        // Overwrites all nine fields of the given instance, setting a field to null wherever its
        // column is NULL.
        entity.setHeadPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJerseyNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlayerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlayerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeamId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTeamPlayerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsLeader(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void updateKeyAfterInsert(TeamPlayer entity, long rowId) {
        // The rowId from the insert is ignored, and the entity is left unchanged.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true lets entities of this table be updated as well as inserted.
        return true;
    }

}
