/*
 * Maps LeagueGroup objects to rows of the LEAGUE_GROUP SQLite table for the greenDAO AbstractDao
 * base class, which drives the work. The base class calls bindValues to fill a prepared insert or
 * update statement, readEntity and readKey to turn cursor rows back into objects,
 * updateKeyAfterInsert to copy the new row id into the entity, and getKey to identify an entity.
 * createTable and dropTable are static and need only a database. Every method shares one fixed
 * column order, 0 to 8, used by the CREATE TABLE, the bind indices, the cursor offsets and the
 * Properties ordinals, so a column added or moved must change in all four places.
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
 * Long is the key type and holds the LEAGUE_GROUP_ID value; a null key lets SQLite choose one on
 * insert.
 */
public class LeagueGroupDao extends AbstractDao<LeagueGroup, Long> {

    public static final String TABLENAME = "LEAGUE_GROUP";

    public LeagueGroupDao(DaoConfig config) {
        super(config);
    }
    
    public LeagueGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table already exists; with true an
        // existing table is left unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring LEAGUE_GROUP_ID as INTEGER PRIMARY KEY makes it the SQLite rowid, so a row
        // inserted with that column NULL gets a fresh id, which updateKeyAfterInsert then copies
        // back.
        db.execSQL("CREATE TABLE " + constraint + "\"LEAGUE_GROUP\" (" +
                "\"LEAGUE_GROUP_ID\" INTEGER PRIMARY KEY ," + // 0: leagueGroupId
                "\"SUPER_LEAGUE_GROUP_ID\" INTEGER," + // 1: superLeagueGroupId
                "\"LEAGUE_ID\" INTEGER," + // 2: leagueId
                "\"LEAGUE_GROUP_NAME\" TEXT," + // 3: leagueGroupName
                "\"SHOW_NAME\" TEXT," + // 4: showName
                "\"REMARK\" TEXT," + // 5: remark
                "\"HISTORY_NAME\" TEXT," + // 6: historyName
                "\"GROUP_PHOTO_URL\" TEXT," + // 7: groupPhotoUrl
                "\"SORT\" INTEGER);"); // 8: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEAGUE_GROUP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, LeagueGroup entity) {
        // The statement is reused, and null fields below are skipped rather than bound, so
        // clearing first makes each skipped parameter NULL instead of a value left from the
        // previous entity.
        stmt.clearBindings();
 
        Long leagueGroupId = entity.getLeagueGroupId();
        if (leagueGroupId != null) {
            // SQLite parameters start at 1, so each bind index is the column ordinal plus one;
            // sort, column 8, binds at 9.
            stmt.bindLong(1, leagueGroupId);
        }
 
        Long superLeagueGroupId = entity.getSuperLeagueGroupId();
        if (superLeagueGroupId != null) {
            stmt.bindLong(2, superLeagueGroupId);
        }
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(3, leagueId);
        }
 
        String leagueGroupName = entity.getLeagueGroupName();
        if (leagueGroupName != null) {
            stmt.bindString(4, leagueGroupName);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(5, showName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String historyName = entity.getHistoryName();
        if (historyName != null) {
            stmt.bindString(7, historyName);
        }
 
        String groupPhotoUrl = entity.getGroupPhotoUrl();
        if (groupPhotoUrl != null) {
            stmt.bindString(8, groupPhotoUrl);
        }
 
        Long sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(9, sort);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which is 0 for a plain
        // select but larger when other columns come first; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LeagueGroup readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, and each isNull check keeps a NULL column as null
        // rather than taking whatever getLong or getString return for it.
        LeagueGroup entity = new LeagueGroup(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // leagueGroupId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // superLeagueGroupId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // leagueId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // leagueGroupName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // showName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // historyName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupPhotoUrl
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // sort
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LeagueGroup entity, int offset) {
        // Refreshes an existing object in place, overwriting every field, so a NULL column clears
        // the matching field to null.
        entity.setLeagueGroupId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSuperLeagueGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLeagueId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLeagueGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShowName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHistoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupPhotoUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSort(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(LeagueGroup entity, long rowId) {
        // rowId is the value SQLite assigned on insert, equal to LEAGUE_GROUP_ID because that
        // column is the rowid; inserting with a null id and getting rowId 7 leaves the entity's id
        // at 7.
        entity.setLeagueGroupId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LeagueGroup entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLeagueGroupId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean isEntityUpdateable() {
        // Returning true tells the base class that readEntity can refresh existing objects in
        // place.
        return true;
    }
    
    /** Properties of entity LeagueGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinals match the cursor offsets used in readEntity.
         */
        public final static Property LeagueGroupId = new Property(0, Long.class, "leagueGroupId", true, "LEAGUE_GROUP_ID");
        public final static Property SuperLeagueGroupId = new Property(1, Long.class, "superLeagueGroupId", false, "SUPER_LEAGUE_GROUP_ID");
        public final static Property LeagueId = new Property(2, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property LeagueGroupName = new Property(3, String.class, "leagueGroupName", false, "LEAGUE_GROUP_NAME");
        public final static Property ShowName = new Property(4, String.class, "showName", false, "SHOW_NAME");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property HistoryName = new Property(6, String.class, "historyName", false, "HISTORY_NAME");
        public final static Property GroupPhotoUrl = new Property(7, String.class, "groupPhotoUrl", false, "GROUP_PHOTO_URL");
        public final static Property Sort = new Property(8, Long.class, "sort", false, "SORT");
    }

}
