/*
 * Maps SeasonGroup objects to the SQLite table SEASON_GROUP through greenDAO's AbstractDao, keyed
 * by SEASON_GROUP_ID. Ten columns share one order across the Property ordinals 0 to 9, the CREATE
 * TABLE statement, the cursor offsets in both readEntity methods and, shifted by one, the bind
 * indexes in bindValues, so all four must change together. The SeasonGroup fields outside these
 * ten, isChoice, seasonGroupName and teamList, never reach the table and keep their defaults on
 * load.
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
 * DAO for table "SEASON_GROUP".
*/
public class SeasonGroupDao extends AbstractDao<SeasonGroup, Long> {

    public static final String TABLENAME = "SEASON_GROUP";

    /**
     * Properties of entity SeasonGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position: it is the cursor offset in readEntity and, plus
         * one, the bind index in bindValues; only SeasonGroupId carries the primary-key flag.
         */
        public final static Property SeasonGroupId = new Property(0, Long.class, "seasonGroupId", true, "SEASON_GROUP_ID");
        public final static Property SuperSeasonGroupId = new Property(1, Long.class, "superSeasonGroupId", false, "SUPER_SEASON_GROUP_ID");
        public final static Property LeagueGroupId = new Property(2, Long.class, "leagueGroupId", false, "LEAGUE_GROUP_ID");
        public final static Property SeasonId = new Property(3, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property ShowName = new Property(4, String.class, "showName", false, "SHOW_NAME");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property HistoryName = new Property(6, String.class, "historyName", false, "HISTORY_NAME");
        public final static Property GroupPhotoUrl = new Property(7, String.class, "groupPhotoUrl", false, "GROUP_PHOTO_URL");
        public final static Property Sort = new Property(8, Long.class, "sort", false, "SORT");
        public final static Property TeamCount = new Property(9, Long.class, "teamCount", false, "TEAM_COUNT");
    }


    public SeasonGroupDao(DaoConfig config) {
        super(config);
    }
    
    public SeasonGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'SEASON_GROUP'
        // (...) and does nothing when the table exists; with false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEASON_GROUP_ID as INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with it
        // NULL gets its id from SQLite; SUPER_SEASON_GROUP_ID, LEAGUE_GROUP_ID and SEASON_ID carry
        // no foreign-key constraint, so the schema checks none of them.
        db.execSQL("CREATE TABLE " + constraint + "'SEASON_GROUP' (" + //
                "'SEASON_GROUP_ID' INTEGER PRIMARY KEY ," + // 0: seasonGroupId
                "'SUPER_SEASON_GROUP_ID' INTEGER," + // 1: superSeasonGroupId
                "'LEAGUE_GROUP_ID' INTEGER," + // 2: leagueGroupId
                "'SEASON_ID' INTEGER," + // 3: seasonId
                "'SHOW_NAME' TEXT," + // 4: showName
                "'REMARK' TEXT," + // 5: remark
                "'HISTORY_NAME' TEXT," + // 6: historyName
                "'GROUP_PHOTO_URL' TEXT," + // 7: groupPhotoUrl
                "'SORT' INTEGER," + // 8: sort
                "'TEAM_COUNT' INTEGER);"); // 9: teamCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEASON_GROUP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at offset, so the cursor may carry
        // other columns before them; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SeasonGroup readEntity(Cursor cursor, int offset) {
        // Arguments follow the ten-argument constructor, which matches the column order; each
        // isNull check turns SQL NULL into a null field, and with offset 2, teamCount is read from
        // cursor column 11.
        SeasonGroup entity = new SeasonGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // seasonGroupId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // superSeasonGroupId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // leagueGroupId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // seasonId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // showName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // historyName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupPhotoUrl
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // sort
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // teamCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SeasonGroup entity, int offset) {
        // Overwrites the ten stored fields of an existing object; isChoice, seasonGroupName and
        // teamList are untouched, so values set on them in memory survive this reload.
        entity.setSeasonGroupId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSuperSeasonGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLeagueGroupId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSeasonId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShowName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHistoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupPhotoUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSort(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setTeamCount(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(SeasonGroup entity, long rowId) {
        // Stores the rowid SQLite reports as the new key: if the insert returns 15,
        // getSeasonGroupId() then gives 15, which also changes what equals and hashCode see for
        // this object.
        entity.setSeasonGroupId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SeasonGroup entity) {
        if(entity != null) {
            return entity.getSeasonGroupId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // True declares that SeasonGroup objects may be changed in place, as the in-place
        // readEntity and updateKeyAfterInsert do.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, SeasonGroup entity) {
        // Clears every index first so that, when the statement is reused, no value bound for an
        // earlier entity stays on an index this entity leaves unbound.
        stmt.clearBindings();
 
        // Each bind index is the Property ordinal plus one; a null field is skipped and so written
        // as NULL, and a null seasonGroupId lets SQLite assign the key on insert.
        Long seasonGroupId = entity.getSeasonGroupId();
        if (seasonGroupId != null) {
            stmt.bindLong(1, seasonGroupId);
        }
 
        Long superSeasonGroupId = entity.getSuperSeasonGroupId();
        if (superSeasonGroupId != null) {
            stmt.bindLong(2, superSeasonGroupId);
        }
 
        Long leagueGroupId = entity.getLeagueGroupId();
        if (leagueGroupId != null) {
            stmt.bindLong(3, leagueGroupId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(4, seasonId);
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
 
        // sort and teamCount are Long in the entity and INTEGER in the table, bound with bindLong
        // at indexes 9 and 10, the last two columns.
        Long sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(9, sort);
        }
 
        Long teamCount = entity.getTeamCount();
        if (teamCount != null) {
            stmt.bindLong(10, teamCount);
        }
    }

}
