package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

/** 
 * DAO for table "SEASON_TEAM".
*/
public class SeasonTeamDao extends AbstractDao<SeasonTeam, Long> {

    public static final String TABLENAME = "SEASON_TEAM";

    /**
     * Properties of entity SeasonTeam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property SeasonTeamId = new Property(0, Long.class, "seasonTeamId", true, "SEASON_TEAM_ID");
        public final static Property SeasonId = new Property(1, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property TeamId = new Property(2, Long.class, "teamId", false, "TEAM_ID");
        public final static Property SeasonTeamName = new Property(3, String.class, "seasonTeamName", false, "SEASON_TEAM_NAME");
        public final static Property ShowName = new Property(4, String.class, "showName", false, "SHOW_NAME");
        public final static Property LogoUrl = new Property(5, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property PlayerCount = new Property(6, Integer.class, "playerCount", false, "PLAYER_COUNT");
    };


    public SeasonTeamDao(DaoConfig config) {
        super(config);
    }
    
    public SeasonTeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SEASON_TEAM' (" + //
                "'SEASON_TEAM_ID' INTEGER PRIMARY KEY," + // 0: seasonTeamId
                "'SEASON_ID' INTEGER," + // 1: seasonId
                "'TEAM_ID' INTEGER," + // 2: teamId
                "'SEASON_TEAM_NAME' TEXT," + // 3: seasonTeamName
                "'SHOW_NAME' TEXT," + // 4: showName
                "'LOGO_URL' TEXT," + // 5: logoUrl
                "'PLAYER_COUNT' INTEGER);"); // 6: playerCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEASON_TEAM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SeasonTeam entity) {
        stmt.clearBindings();
 
        Long seasonTeamId = entity.getSeasonTeamId();
        if (seasonTeamId != null) {
            stmt.bindLong(1, seasonTeamId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(2, seasonId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(3, teamId);
        }
 
        String seasonTeamName = entity.getSeasonTeamName();
        if (seasonTeamName != null) {
            stmt.bindString(4, seasonTeamName);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(5, showName);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(6, logoUrl);
        }
 
        Integer playerCount = entity.getPlayerCount();
        if (playerCount != null) {
            stmt.bindLong(7, playerCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SeasonTeam readEntity(Cursor cursor, int offset) {
        SeasonTeam entity = new SeasonTeam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // seasonTeamId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // seasonId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // seasonTeamName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // showName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logoUrl
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // playerCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SeasonTeam entity, int offset) {
        entity.setSeasonTeamId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeasonId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSeasonTeamName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShowName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogoUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlayerCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SeasonTeam entity, long rowId) {
        entity.setSeasonTeamId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SeasonTeam entity) {
        if(entity != null) {
            return entity.getSeasonTeamId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
