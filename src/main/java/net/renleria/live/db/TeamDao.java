package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

/** 
 * DAO for table "TEAM".
*/
public class TeamDao extends AbstractDao<Team, Long> {

    public static final String TABLENAME = "TEAM";

    /**
     * Properties of entity Team.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property TeamId = new Property(0, Long.class, "teamId", true, "TEAM_ID");
        public final static Property ServerTeamId = new Property(1, Long.class, "serverTeamId", false, "SERVER_TEAM_ID");
        public final static Property TeamName = new Property(2, String.class, "teamName", false, "TEAM_NAME");
        public final static Property TeamShortName = new Property(3, String.class, "teamShortName", false, "TEAM_SHORT_NAME");
        public final static Property LogoUrl = new Property(4, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property Distance = new Property(5, String.class, "distance", false, "DISTANCE");
    };


    public TeamDao(DaoConfig config) {
        super(config);
    }
    
    public TeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TEAM' (" + //
                "'TEAM_ID' INTEGER PRIMARY KEY," + // 0: teamId
                "'SERVER_TEAM_ID' INTEGER," + // 1: serverTeamId
                "'TEAM_NAME' TEXT," + // 2: teamName
                "'TEAM_SHORT_NAME' TEXT," + // 3: teamShortName
                "'LOGO_URL' TEXT," + // 4: logoUrl
                "'DISTANCE' TEXT);"); // 5: distance
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TEAM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Team entity) {
        stmt.clearBindings();
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(1, teamId);
        }
 
        Long serverTeamId = entity.getServerTeamId();
        if (serverTeamId != null) {
            stmt.bindLong(2, serverTeamId);
        }
 
        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(3, teamName);
        }
 
        String teamShortName = entity.getTeamShortName();
        if (teamShortName != null) {
            stmt.bindString(4, teamShortName);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(5, logoUrl);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(6, distance);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Team readEntity(Cursor cursor, int offset) {
        Team entity = new Team( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // teamId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // serverTeamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // teamShortName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logoUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // distance
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Team entity, int offset) {
        entity.setTeamId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeamShortName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDistance(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Team entity, long rowId) {
        entity.setTeamId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Team entity) {
        if(entity != null) {
            return entity.getTeamId();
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
