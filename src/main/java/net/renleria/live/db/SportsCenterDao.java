/*
 * Maps SportsCenter objects to the SPORTS_CENTER SQLite table through greenDAO's AbstractDao,
 * keyed by the Long venue id. The static create and drop methods set up the table, bindValues
 * turns an entity into statement parameters, and readKey and the readEntity methods turn a cursor
 * row back into objects. Column positions must stay in step across Properties, the CREATE
 * statement, bindValues and the readers. After an insert, the new row id is written back into the
 * entity.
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
 * DAO for table "SPORTS_CENTER".
*/
public class SportsCenterDao extends AbstractDao<SportsCenter, Long> {

    public static final String TABLENAME = "SPORTS_CENTER";

    /**
     * Properties of entity SportsCenter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal: the readers use offset plus it and bindValues
         * uses it plus one, so LeagueId at 2 is read at offset+2 and bound at index 3. The true
         * flag marks the primary key.
         */
        public final static Property SportCenterId = new Property(0, Long.class, "sportCenterId", true, "SPORT_CENTER_ID");
        public final static Property SportsCenterName = new Property(1, String.class, "sportsCenterName", false, "SPORTS_CENTER_NAME");
        public final static Property LeagueId = new Property(2, Long.class, "leagueId", false, "LEAGUE_ID");
    };


    public SportsCenterDao(DaoConfig config) {
        super(config);
    }
    
    public SportsCenterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_CENTER\" (" +
                "\"SPORT_CENTER_ID\" INTEGER PRIMARY KEY ," + // 0: sportCenterId
                "\"SPORTS_CENTER_NAME\" TEXT," + // 1: sportsCenterName
                "\"LEAGUE_ID\" INTEGER);"); // 2: leagueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_CENTER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, SportsCenter entity) {
        // Bindings are cleared first so that any field left unbound below becomes NULL rather than
        // keeping a value from an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        Long sportCenterId = entity.getSportCenterId();
        if (sportCenterId != null) {
            stmt.bindLong(1, sportCenterId);
        }
 
        String sportsCenterName = entity.getSportsCenterName();
        if (sportsCenterName != null) {
            stmt.bindString(2, sportsCenterName);
        }
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(3, leagueId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset in the cursor
        // row; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportsCenter readEntity(Cursor cursor, int offset) {
        SportsCenter entity = new SportsCenter(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sportCenterId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sportsCenterName
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // leagueId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SportsCenter entity, int offset) {
        entity.setSportCenterId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSportsCenterName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLeagueId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(SportsCenter entity, long rowId) {
        // Because the key column is INTEGER PRIMARY KEY, SQLite uses it as the row id, so an
        // entity inserted with a null id gets the assigned rowId stored back here.
        entity.setSportCenterId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SportsCenter entity) {
        if(entity != null) {
            return entity.getSportCenterId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
