/*
 * Maps SportsCenter objects, whose class comes from the net.renleria.live.db package, to the
 * three-column SPORTS_CENTER SQLite table through greenDAO's AbstractDao, keyed by
 * SPORT_CENTER_ID. bindValues, readKey and both readEntity methods share one column order,
 * ordinals 0 to 2, which must match the CREATE TABLE list. After an insert, updateKeyAfterInsert
 * copies the SQLite row id onto the entity.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.live.db.SportsCenter;

/**
 * DAO for table "SPORTS_CENTER".
*/
public class SportsCenterDao extends AbstractDao<SportsCenter, Long> {

    /**
     * Must match the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "SPORTS_CENTER";

    /**
     * Properties of entity SportsCenter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property is sportCenterId, backed by SPORT_CENTER_ID rather than an _id column.
         */
        public final static Property sportCenterId = new Property(0, Long.class, "sportCenterId", true, "SPORT_CENTER_ID");
        public final static Property sportsCenterName = new Property(1, String.class, "sportsCenterName", false, "SPORTS_CENTER_NAME");
        public final static Property leagueId = new Property(2, Long.class, "leagueId", false, "LEAGUE_ID");
    }


    public SportsCenterDao(DaoConfig config) {
        super(config);
    }
    
    public SportsCenterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SPORT_CENTER_ID is INTEGER PRIMARY KEY without AUTOINCREMENT: a given id is stored as
        // is, while a null one lets SQLite choose, possibly reusing the id of a deleted row.
        // Identifiers here are in double quotes.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_CENTER\" (" +
                "\"SPORT_CENTER_ID\" INTEGER PRIMARY KEY ," + // 0: sportCenterId
                "\"SPORTS_CENTER_NAME\" TEXT," + // 1: sportsCenterName
                "\"LEAGUE_ID\" INTEGER);"); // 2: leagueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_CENTER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, SportsCenter entity) {
        // Clearing first means a null name or league id is written as NULL, not the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null key is left unbound so SQLite assigns one on insert; a non-null key is written
        // into slot 1 unchanged.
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportsCenter readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor; with offset 2, the name comes
        // from column 3 and leagueId from column 4.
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
        // Refills an existing object from the same three columns, key included.
        entity.setSportCenterId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSportsCenterName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLeagueId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(SportsCenter entity, long rowId) {
        // The row id SQLite returned becomes sportCenterId; for an INTEGER PRIMARY KEY the two are
        // the same value.
        entity.setSportCenterId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SportsCenter entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getSportCenterId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Always true, so AbstractDao treats every SportsCenter as updatable.
        return true;
    }
}
