/*
 * Maps TeamInfo objects to rows of the LIVE_TEAMINFO SQLite table for greenDAO's AbstractDao base
 * class, with teamId as the Long primary key. The static createTable and dropTable manage the
 * schema. The base class calls bindValues to write an entity into a prepared statement, and
 * readKey and readEntity to turn cursor rows back into objects. Every method relies on one fixed
 * column order: property ordinal n is bind index n + 1 and cursor column offset + n, so a column
 * that is added or moved must be changed in all of them together.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class TeamInfoDao extends AbstractDao<TeamInfo, Long> {

    public static final String TABLENAME = "LIVE_TEAMINFO";

    /**
     * Properties of entity TeamInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name; only teamId has the key flag set.
         */
        public final static Property teamId = new Property(0, Long.class, "teamId", true, "TEAM_ID");
        public final static Property teamName = new Property(1, String.class, "teamName", false, "TEAM_NAME");
        public final static Property teamShortName = new Property(2, String.class, "teamShortName", false, "TEAM_SHORT_NAME");
        public final static Property logoUrl = new Property(3, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property freeDetailScheduleCount = new Property(4, Integer.class, "freeDetailScheduleCount", false, "FREE_DETAIL_SCHEDULE_COUNT");
        public final static Property freeSimpleScheduleCount = new Property(5, Integer.class, "freeSimpleScheduleCount", false, "FREE_SIMPLE_SCHEDULE_COUNT");
    }


    public TeamInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TeamInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'LIVE_TEAMINFO'
        // (...), so calling it when the table already exists does nothing instead of failing; the
        // quoted literal must stay equal to TABLENAME.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats TEAM_ID INTEGER PRIMARY KEY as the rowid, so a row inserted without an id
        // is given one automatically.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_TEAMINFO' (" +
                "'TEAM_ID' INTEGER PRIMARY KEY ," + // 0: teamId
                "'TEAM_NAME' TEXT," + // 1: teamName
                "'TEAM_SHORT_NAME' TEXT," + // 2: teamShortName
                "'LOGO_URL' TEXT," + // 3: logoUrl
                "'FREE_DETAIL_SCHEDULE_COUNT' INTEGER," + // 4: freeDetailScheduleCount
                "'FREE_SIMPLE_SCHEDULE_COUNT' INTEGER);"); // 5: freeSimpleScheduleCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_TEAMINFO'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, TeamInfo entity) {
        // Clearing first matters because a null field below is skipped rather than bound; without
        // the clear, that slot would keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(1, teamId);
        }
 
        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(2, teamName);
        }
 
        String teamShortName = entity.getTeamShortName();
        if (teamShortName != null) {
            stmt.bindString(3, teamShortName);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }
 
        Integer freeDetailScheduleCount = entity.getFreeDetailScheduleCount();
        if (freeDetailScheduleCount != null) {
            // The Integer counts are widened to long for binding and read back with getInt.
            stmt.bindLong(5, freeDetailScheduleCount);
        }
 
        Integer freeSimpleScheduleCount = entity.getFreeSimpleScheduleCount();
        if (freeSimpleScheduleCount != null) {
            stmt.bindLong(6, freeSimpleScheduleCount);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, and a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public TeamInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same code can read rows
        // whose TeamInfo columns do not start at index 0.
        TeamInfo entity = new TeamInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // teamId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // teamName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamShortName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logoUrl
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // freeDetailScheduleCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // freeSimpleScheduleCount
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TeamInfo entity, int offset) {
        entity.setTeamId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreeDetailScheduleCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFreeSimpleScheduleCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(TeamInfo entity, long rowId) {
        // Copies the rowid back into the entity: an entity inserted with teamId null that receives
        // rowid 7 ends with teamId 7, and 7 is returned as the key.
        entity.setTeamId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TeamInfo entity) {
        // A null entity has no key, so null is returned instead of throwing.
        if(entity != null) {
            return entity.getTeamId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true marks TeamInfo as mutable, so the base class may set fields on existing
        // objects, as updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
