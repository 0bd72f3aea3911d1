/*
 * Maps Engine entities to rows of a SQLite table through greenDAO's AbstractDao. The nested
 * Properties class describes the twelve columns by index, and createTable and dropTable manage the
 * schema. bindValues writes an entity into a prepared statement, while the two readEntity variants
 * and readKey read a cursor row back. All of these share one column order: index n in Properties,
 * position n in the CREATE statement, bind slot n+1 and cursor column offset+n must stay aligned,
 * so adding or reordering a column means changing each of them together. The key is the nullable
 * Long engineId, which updateKeyAfterInsert fills from the row id.
 */
package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import net.renleria.db.DaoSession;

/** 
 * DAO for table "ENGINE".
*/
public class EngineDao extends AbstractDao<Engine, Long> {

    public static final String TABLENAME = "ENGINE";

    /**
     * Properties of entity Engine.
     */
    public static class Properties {
        /**
         * EngineId is the only property flagged as primary key (the true argument), matching the
         * INTEGER PRIMARY KEY column in createTable.
         */
        public final static Property EngineId = new Property(0, Long.class, "engineId", true, "ENGINE_ID");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property HeadPath = new Property(3, String.class, "headPath", false, "HEAD_PATH");
        public final static Property EngineTypeId = new Property(4, Long.class, "engineTypeId", false, "ENGINE_TYPE_ID");
        public final static Property EngineType = new Property(5, String.class, "engineType", false, "ENGINE_TYPE");
        public final static Property EngineGroup = new Property(6, String.class, "engineGroup", false, "ENGINE_GROUP");
        public final static Property JoinTime = new Property(7, String.class, "joinTime", false, "JOIN_TIME");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property Sort = new Property(9, Long.class, "sort", false, "SORT");
        public final static Property LeagueId = new Property(10, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property SeasonId = new Property(11, Long.class, "seasonId", false, "SEASON_ID");
    }


    public EngineDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public EngineDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing; with false,
        // SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring ENGINE_ID as INTEGER PRIMARY KEY makes it an alias of the SQLite rowid, so an
        // insert that leaves it unbound gets an id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ENGINE\" (" +
                "\"ENGINE_ID\" INTEGER PRIMARY KEY ," + // 0: engineId
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"HEAD_PATH\" TEXT," + // 3: headPath
                "\"ENGINE_TYPE_ID\" INTEGER," + // 4: engineTypeId
                "\"ENGINE_TYPE\" TEXT," + // 5: engineType
                "\"ENGINE_GROUP\" TEXT," + // 6: engineGroup
                "\"JOIN_TIME\" TEXT," + // 7: joinTime
                "\"REMARK\" TEXT," + // 8: remark
                "\"SORT\" INTEGER," + // 9: sort
                "\"LEAGUE_ID\" INTEGER," + // 10: leagueId
                "\"SEASON_ID\" INTEGER);"); // 11: seasonId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENGINE\"";
        db.execSQL(sql);
    }

    /** Binds the entity's non-null values to the statement. */
    @Override
    public void bindValues(SQLiteStatement stmt, Engine entity) {
        // Clearing first resets every slot to NULL; because null fields are skipped rather than
        // bound, a reused statement would otherwise keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long engineId = entity.getEngineId();
        if (engineId != null) {
            // Bind slots are 1-based while property ordinals are 0-based, so engineId (ordinal 0)
            // goes to slot 1 and seasonId (ordinal 11) to slot 12.
            stmt.bindLong(1, engineId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(4, headPath);
        }
 
        Long engineTypeId = entity.getEngineTypeId();
        if (engineTypeId != null) {
            stmt.bindLong(5, engineTypeId);
        }
 
        String engineType = entity.getEngineType();
        if (engineType != null) {
            stmt.bindString(6, engineType);
        }
 
        String engineGroup = entity.getEngineGroup();
        if (engineGroup != null) {
            stmt.bindString(7, engineGroup);
        }
 
        String joinTime = entity.getJoinTime();
        if (joinTime != null) {
            stmt.bindString(8, joinTime);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        Long sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(10, sort);
        }
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(11, leagueId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(12, seasonId);
        }
    }

    @Override
    public Long getKey(Engine entity) {
        // Returns null both for a null entity and for one not yet given an id, so the key alone
        // does not tell these cases apart.
        if(entity != null) {
            return entity.getEngineId();
        } else {
            return null;
        }
    }

    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the first Engine column, which lets the row follow other
        // columns in a wider query; the isNull check keeps SQL NULL as null instead of the 0 that
        // getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Engine readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's column order; for example, with offset 3, remark is
        // read from cursor column 11.
        Engine entity = new Engine(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // engineId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headPath
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // engineTypeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // engineType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // engineGroup
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // joinTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // sort
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // leagueId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // seasonId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Engine entity, int offset) {
        // Overwrites every field of an existing instance, setting it to null where the column is
        // NULL, so no value from before the refresh survives.
        entity.setEngineId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEngineTypeId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEngineType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEngineGroup(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJoinTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSort(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLeagueId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSeasonId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** Stores the row id as the entity's key after an insert. */
    @Override
    public Long updateKeyAfterInsert(Engine entity, long rowId) {
        // Because ENGINE_ID aliases the rowid, the insert's row id is the stored key; writing it
        // back lets later getKey calls return it.
        entity.setEngineId(rowId);
        return rowId;
    }
    
    /** Entities of this table can be updated. */
    @Override
    public boolean isEntityUpdateable(){
        // Returning true allows the base class to run updates for entities of this type.
        return true;
    }
    
}
