/*
 * Maps RecentEngine objects to the RECENT_ENGINE SQLite table through greenDAO's AbstractDao,
 * keyed by the String engineId rather than a numeric row id. All five columns are TEXT. bindValues
 * writes them as positional parameters in Property order, and the readEntity overloads read them
 * back from a cursor starting at a column offset. Because the key is text, updateKeyAfterInsert
 * ignores the SQLite row id and returns the entity's own engineId.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class RecentEngineDao extends AbstractDao<RecentEngine, String> {

    public static final String TABLENAME = "RECENT_ENGINE";

    /**
     * Properties of entity RecentEngine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; each ordinal equals its cursor offset and is one below its
         * bindValues parameter index.
         */
        public final static Property EngineId = new Property(0, String.class, "engineId", true, "ENGINE_ID");
        public final static Property LeagueId = new Property(1, String.class, "leagueId", false, "LEAGUE_ID");
        public final static Property SeasonId = new Property(2, String.class, "seasonId", false, "SEASON_ID");
        public final static Property EngineTypeId = new Property(3, String.class, "engineTypeId", false, "ENGINE_TYPE_ID");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
    }


    public RecentEngineDao(DaoConfig config) {
        super(config);
    }
    
    public RecentEngineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ENGINE_ID is TEXT PRIMARY KEY NOT NULL. Unlike an INTEGER key it does not alias the row
        // id. Inserting with a null engineId leaves parameter 1 NULL, which the NOT NULL
        // constraint rejects.
        db.execSQL("CREATE TABLE " + constraint + "'RECENT_ENGINE' (" + //
                "'ENGINE_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: engineId
                "'LEAGUE_ID' TEXT," + // 1: leagueId
                "'SEASON_ID' TEXT," + // 2: seasonId
                "'ENGINE_TYPE_ID' TEXT," + // 3: engineTypeId
                "'USER_ID' TEXT);"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RECENT_ENGINE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, RecentEngine entity) {
        // Clears the reused statement first so that skipped null fields bind as NULL.
        stmt.clearBindings();
 
        String engineId = entity.getEngineId();
        if (engineId != null) {
            stmt.bindString(1, engineId);
        }
 
        String leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindString(2, leagueId);
        }
 
        String seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindString(3, seasonId);
        }
 
        String engineTypeId = entity.getEngineTypeId();
        if (engineTypeId != null) {
            stmt.bindString(4, engineTypeId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public String getKey(RecentEngine entity) {
        if(entity != null) {
            return entity.getEngineId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public RecentEngine readEntity(Cursor cursor, int offset) {
        // Builds a new entity from five consecutive TEXT columns beginning at offset, passed in
        // constructor order with NULL read as null.
        RecentEngine entity = new RecentEngine( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // engineId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // leagueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // seasonId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // engineTypeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecentEngine entity, int offset) {
        // Overwrites an existing entity from the same five columns, so it must stay in step with
        // the constructor-based overload.
        entity.setEngineId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLeagueId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeasonId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEngineTypeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(RecentEngine entity, long rowId) {
        // rowId is ignored because the stored key is the text engineId, which the entity already
        // holds.
        return entity.getEngineId();
    }
}
