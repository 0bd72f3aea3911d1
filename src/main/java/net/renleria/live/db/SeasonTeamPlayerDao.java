package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

/** 
 * DAO for table "SEASON_TEAM_PLAYER".
*/
public class SeasonTeamPlayerDao extends AbstractDao<SeasonTeamPlayer, Long> {

    public static final String TABLENAME = "SEASON_TEAM_PLAYER";

    /**
     * Properties of entity SeasonTeamPlayer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property SeasonTeamPlayerId = new Property(0, Long.class, "seasonTeamPlayerId", true, "SEASON_TEAM_PLAYER_ID");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property TeamId = new Property(2, Long.class, "teamId", false, "TEAM_ID");
        public final static Property SeasonId = new Property(3, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property PlayerName = new Property(4, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property State = new Property(5, String.class, "state", false, "STATE");
        public final static Property JerseyNumber = new Property(6, Integer.class, "jerseyNumber", false, "JERSEY_NUMBER");
        public final static Property Location = new Property(7, String.class, "location", false, "LOCATION");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property IsUpdate = new Property(9, Boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property HeadPath = new Property(10, String.class, "headPath", false, "HEAD_PATH");
        public final static Property AbsenceTimes = new Property(11, Integer.class, "absenceTimes", false, "ABSENCE_TIMES");
        public final static Property Height = new Property(12, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(13, String.class, "weight", false, "WEIGHT");
    };


    public SeasonTeamPlayerDao(DaoConfig config) {
        super(config);
    }
    
    public SeasonTeamPlayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SEASON_TEAM_PLAYER' (" + //
                "'SEASON_TEAM_PLAYER_ID' INTEGER PRIMARY KEY," + // 0: seasonTeamPlayerId
                "'USER_ID' INTEGER," + // 1: userId
                "'TEAM_ID' INTEGER," + // 2: teamId
                "'SEASON_ID' INTEGER," + // 3: seasonId
                "'PLAYER_NAME' TEXT," + // 4: playerName
                "'STATE' TEXT," + // 5: state
                "'JERSEY_NUMBER' INTEGER," + // 6: jerseyNumber
                "'LOCATION' TEXT," + // 7: location
                "'REMARK' TEXT," + // 8: remark
                "'IS_UPDATE' INTEGER," + // 9: isUpdate
                "'HEAD_PATH' TEXT," + // 10: headPath
                "'ABSENCE_TIMES' INTEGER," + // 11: absenceTimes
                "'HEIGHT' TEXT," + // 12: height
                "'WEIGHT' TEXT);"); // 13: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEASON_TEAM_PLAYER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SeasonTeamPlayer entity) {
        stmt.clearBindings();
 
        Long seasonTeamPlayerId = entity.getSeasonTeamPlayerId();
        if (seasonTeamPlayerId != null) {
            stmt.bindLong(1, seasonTeamPlayerId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(3, teamId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(4, seasonId);
        }
 
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(5, playerName);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(6, state);
        }
 
        Integer jerseyNumber = entity.getJerseyNumber();
        if (jerseyNumber != null) {
            stmt.bindLong(7, jerseyNumber);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        Boolean isUpdate = entity.getIsUpdate();
        if (isUpdate != null) {
            stmt.bindLong(10, isUpdate ? 1L: 0L);
        }
 
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(11, headPath);
        }
 
        Integer absenceTimes = entity.getAbsenceTimes();
        if (absenceTimes != null) {
            stmt.bindLong(12, absenceTimes);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(13, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(14, weight);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SeasonTeamPlayer readEntity(Cursor cursor, int offset) {
        SeasonTeamPlayer entity = new SeasonTeamPlayer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // seasonTeamPlayerId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // seasonId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playerName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // state
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // jerseyNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // location
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isUpdate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // headPath
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // absenceTimes
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // height
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // weight
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SeasonTeamPlayer entity, int offset) {
        entity.setSeasonTeamPlayerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSeasonId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPlayerName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJerseyNumber(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLocation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsUpdate(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setHeadPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAbsenceTimes(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHeight(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWeight(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SeasonTeamPlayer entity, long rowId) {
        entity.setSeasonTeamPlayerId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SeasonTeamPlayer entity) {
        if(entity != null) {
            return entity.getSeasonTeamPlayerId();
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
