/*
 * Maps EngineType objects to and from the ENGINE_TYPE SQLite table for greenDAO's AbstractDao,
 * which calls the overrides here when inserting, loading and refreshing. One column order links
 * them all: Property ordinals, the createTable column list, the 1-based bind positions and the
 * cursor offsets in readEntity follow engineTypeId, engineType, engineGroup, leagueId, seasonId.
 * After an insert the row id goes through updateKeyAfterInsert into the entity, and getKey then
 * returns it.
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
 * DAO for table ENGINE_TYPE.
*/
public class EngineTypeDao extends AbstractDao<EngineType, Long> {

    public static final String TABLENAME = "ENGINE_TYPE";

    /**
     * Properties of entity EngineType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column position, which equals the cursor offset used
         * in readEntity and is one less than the bind index in bindValues. Only this property is
         * flagged as the primary key.
         */
        public final static Property EngineTypeId = new Property(0, Long.class, "engineTypeId", true, "ENGINE_TYPE_ID");
        public final static Property EngineType = new Property(1, String.class, "engineType", false, "ENGINE_TYPE");
        public final static Property EngineGroup = new Property(2, String.class, "engineGroup", false, "ENGINE_GROUP");
        public final static Property LeagueId = new Property(3, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property SeasonId = new Property(4, Long.class, "seasonId", false, "SEASON_ID");
    };


    public EngineTypeDao(DaoConfig config) {
        super(config);
    }
    
    public EngineTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name, giving CREATE TABLE IF
        // NOT EXISTS 'ENGINE_TYPE' (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ENGINE_TYPE_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite uses it as the
        // row id and fills it in when an insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "'ENGINE_TYPE' (" + //
                "'ENGINE_TYPE_ID' INTEGER PRIMARY KEY ," + // 0: engineTypeId
                "'ENGINE_TYPE' TEXT," + // 1: engineType
                "'ENGINE_GROUP' TEXT," + // 2: engineGroup
                "'LEAGUE_ID' INTEGER," + // 3: leagueId
                "'SEASON_ID' INTEGER);"); // 4: seasonId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ENGINE_TYPE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EngineType entity) {
        // A statement may be reused for several entities, so its bindings are cleared first. A
        // field skipped below because it is null then goes in as SQL NULL, not as the previous
        // entity's value.
        stmt.clearBindings();
 
        Long engineTypeId = entity.getEngineTypeId();
        if (engineTypeId != null) {
            stmt.bindLong(1, engineTypeId);
        }

        String engineType = entity.getEngineType();
        if (engineType != null) {
            stmt.bindString(2, engineType);
        }

        String engineGroup = entity.getEngineGroup();
        if (engineGroup != null) {
            stmt.bindString(3, engineGroup);
        }

        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(4, leagueId);
        }

        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(5, seasonId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns and returns null rather than 0
        // when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    public EngineType readEntity(Cursor cursor, int offset) {
        EngineType entity = new EngineType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // engineTypeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // engineType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // engineGroup
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // leagueId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // seasonId
        );
        return entity;
    }
     
    /** @inheritdoc */
    public void readEntity(Cursor cursor, EngineType entity, int offset) {
        // Overwrites every field of an existing instance, the key included, using the same column
        // order as the constructor-based readEntity.
        entity.setEngineTypeId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEngineType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEngineGroup(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLeagueId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSeasonId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EngineType entity, long rowId) {
        // Copies the row id that SQLite assigned. For example, an insert that yields row 12 sets
        // engineTypeId to 12 and returns 12 as the key.
        entity.setEngineTypeId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EngineType entity) {
        if(entity != null) {
            return entity.getEngineTypeId();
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
