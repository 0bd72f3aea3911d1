/*
 * Maps Season objects to rows of the SQLite table SEASON through greenDAO's AbstractDao, with
 * SEASON_ID as the Long key. createTable and dropTable manage the schema. The read methods turn
 * cursor columns into a Season, and bindValues turns a Season into parameters of an insert or
 * update statement. All of them rely on one column order, SEASON_ID, LEAGUE_ID, SEASON_NAME,
 * ABBREVIATION, STATUS, ZHUBANFANG, which matches Property ordinals 0 to 5, so adding or moving a
 * column means changing every method together.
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
 * DAO for table "SEASON".
*/
public class SeasonDao extends AbstractDao<Season, Long> {

    public static final String TABLENAME = "SEASON";

    /**
     * Properties of entity Season.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position: it is the cursor offset in readEntity and, plus
         * one, the bind index in bindValues; only SeasonId carries the primary-key flag.
         */
        public final static Property SeasonId = new Property(0, Long.class, "seasonId", true, "SEASON_ID");
        public final static Property LeagueId = new Property(1, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property SeasonName = new Property(2, String.class, "seasonName", false, "SEASON_NAME");
        public final static Property Abbreviation = new Property(3, String.class, "abbreviation", false, "ABBREVIATION");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Zhubanfang = new Property(5, String.class, "zhubanfang", false, "ZHUBANFANG");
    }


    public SeasonDao(DaoConfig config) {
        super(config);
    }
    
    public SeasonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEASON_ID as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a row inserted with
        // that column NULL gets its id chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'SEASON' (" + //
                "'SEASON_ID' INTEGER PRIMARY KEY ," + // 0: seasonId
                "'LEAGUE_ID' INTEGER," + // 1: leagueId
                "'SEASON_NAME' TEXT," + // 2: seasonName
                "'ABBREVIATION' TEXT," + // 3: abbreviation
                "'STATUS' TEXT," + // 4: status
                "'ZHUBANFANG' TEXT);"); // 5: zhubanfang
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEASON'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the first of
        // them; isNull is checked first so a NULL column becomes null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Season readEntity(Cursor cursor, int offset) {
        // Arguments follow the Season constructor's parameter order, which matches the column
        // order; with offset 3, seasonName is read from cursor column 5.
        Season entity = new Season( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // seasonId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // leagueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // seasonName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // abbreviation
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // zhubanfang
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Season entity, int offset) {
        // Overwrites all six fields of an existing object using the same offsets as the other
        // readEntity; a NULL column resets its field to null.
        entity.setSeasonId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSeasonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAbbreviation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZhubanfang(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Season entity, long rowId) {
        // Writes the rowid SQLite chose back into the object: if the insert reports rowId 42,
        // getSeasonId() afterwards gives 42 and 42 is returned as the key.
        entity.setSeasonId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Season entity) {
        if(entity != null) {
            return entity.getSeasonId();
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
    public void bindValues(SQLiteStatement stmt, Season entity) {
        // Clears every index first so that, when the statement is reused, no value bound for an
        // earlier entity stays on an index this entity leaves unbound.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal; a null field is skipped and so
        // stays NULL, which for seasonId lets SQLite assign the key on insert.
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(1, seasonId);
        }
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(2, leagueId);
        }
 
        String seasonName = entity.getSeasonName();
        if (seasonName != null) {
            stmt.bindString(3, seasonName);
        }
 
        String abbreviation = entity.getAbbreviation();
        if (abbreviation != null) {
            stmt.bindString(4, abbreviation);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String zhubanfang = entity.getZhubanfang();
        if (zhubanfang != null) {
            stmt.bindString(6, zhubanfang);
        }
    }

}
