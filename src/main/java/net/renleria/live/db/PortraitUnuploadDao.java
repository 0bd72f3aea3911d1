/*
 * Maps PortraitUnupload objects to rows of the PORTRAIT_UNUPLOADED SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, loads, refreshes or updates entities.
 * Writing goes through bindValues, which fills a prepared statement using 1-based parameter
 * indexes. Reading goes through readKey and the two readEntity methods, which take cursor columns
 * starting at an offset the caller gives. Four orders must line up: the Properties ordinals, the
 * CREATE TABLE column list, the bind indexes and the cursor columns. Ordinal n is bind index n+1
 * and cursor column offset+n. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity so later updates can find the row.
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
 * DAO for table "PORTRAIT_UNUPLOADED".
*/
public class PortraitUnuploadDao extends AbstractDao<PortraitUnupload, Long> {

    /**
     * createTable and dropTable write the table name as a literal instead of using this constant,
     * so renaming the table means changing all three.
     */
    public static final String TABLENAME = "PORTRAIT_UNUPLOADED";

    /**
     * Properties of entity PortraitUnupload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Ordinal 0 is the only key here, and each ordinal is the column position
         * that readEntity adds to the cursor offset.
         */
        public final static Property PlayerStatisticsId = new Property(0, Long.class, "playerStatisticsId", true, "PLAYER_STATISTICS_ID");
        public final static Property LeagueId = new Property(1, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property SeasonId = new Property(2, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property StageId = new Property(3, Long.class, "stageId", false, "STAGE_ID");
        public final static Property ScheduleId = new Property(4, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property TeamId = new Property(5, Long.class, "teamId", false, "TEAM_ID");
        public final static Property TeamName = new Property(6, String.class, "teamName", false, "TEAM_NAME");
        public final static Property UserId = new Property(7, Long.class, "userId", false, "USER_ID");
        public final static Property PlayerName = new Property(8, String.class, "playerName", false, "PLAYER_NAME");
        /**
         * This is stored in an INTEGER column and written with bindLong, so the Integer is widened
         * to long on write and read back with getInt.
         */
        public final static Property JerseyNumber = new Property(9, Integer.class, "jerseyNumber", false, "JERSEY_NUMBER");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0. A null value stays SQL NULL,
         * so these fields have three states.
         */
        public final static Property IsFirst = new Property(10, Boolean.class, "isFirst", false, "IS_FIRST");
        public final static Property IsPlay = new Property(11, Boolean.class, "isPlay", false, "IS_PLAY");
        public final static Property HeadPath = new Property(12, String.class, "headPath", false, "HEAD_PATH");
    }


    /**
     * This form builds the DAO without a DaoSession; the form below also passes the session to
     * AbstractDao.
     */
    public PortraitUnuploadDao(DaoConfig config) {
        super(config);
    }
    
    public PortraitUnuploadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws if the table already exists; with true, the
        // statement does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes PLAYER_STATISTICS_ID an alias of SQLite's rowid, and
        // AUTOINCREMENT keeps the ids of deleted rows from being handed out again. A row inserted
        // with a null key gets the next id.
        db.execSQL("CREATE TABLE " + constraint + "'PORTRAIT_UNUPLOADED' (" + //
                "'PLAYER_STATISTICS_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: playerStatisticsId
                "'LEAGUE_ID' INTEGER," + // 1: leagueId
                "'SEASON_ID' INTEGER," + // 2: seasonId
                "'STAGE_ID' INTEGER," + // 3: stageId
                "'SCHEDULE_ID' INTEGER," + // 4: scheduleId
                "'TEAM_ID' INTEGER," + // 5: teamId
                "'TEAM_NAME' TEXT," + // 6: teamName
                "'USER_ID' INTEGER," + // 7: userId
                "'PLAYER_NAME' TEXT," + // 8: playerName
                "'JERSEY_NUMBER' INTEGER," + // 9: jerseyNumber
                "'IS_FIRST' INTEGER," + // 10: isFirst
                "'IS_PLAY' INTEGER," + // 11: isPlay
                "'HEAD_PATH' TEXT);"); // 12: headPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, execSQL throws when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PORTRAIT_UNUPLOADED'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, PortraitUnupload entity) {
        // Null fields below are skipped rather than bound, so this clear is what makes them NULL.
        // Without it, a reused statement would keep the previous entity's value at that index.
        stmt.clearBindings();
 
        // A null key is left unbound, so SQLite assigns the rowid on insert, and
        // updateKeyAfterInsert then stores it back in the entity.
        Long playerStatisticsId = entity.getPlayerStatisticsId();
        if (playerStatisticsId != null) {
            stmt.bindLong(1, playerStatisticsId);
        }
 
        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(2, leagueId);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(3, seasonId);
        }
 
        Long stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(4, stageId);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(5, scheduleId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(6, teamId);
        }
 
        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(7, teamName);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(8, userId);
        }
 
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(9, playerName);
        }
 
        Integer jerseyNumber = entity.getJerseyNumber();
        if (jerseyNumber != null) {
            stmt.bindLong(10, jerseyNumber);
        }
 
        Boolean isFirst = entity.getIsFirst();
        if (isFirst != null) {
            // Booleans are bound as 1L or 0L. For example, isFirst true binds 1 at index 11, which
            // is the column for ordinal 10.
            stmt.bindLong(11, isFirst ? 1L: 0L);
        }
 
        Boolean isPlay = entity.getIsPlay();
        if (isPlay != null) {
            stmt.bindLong(12, isPlay ? 1L: 0L);
        }
 
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(13, headPath);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's block of columns, so it sits at the offset itself. A
        // NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PortraitUnupload readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, so adding or reordering a column
        // means changing this list, the Properties ordinals and bindValues together.
        PortraitUnupload entity = new PortraitUnupload( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // playerStatisticsId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // leagueId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // seasonId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // stageId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // scheduleId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // teamId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // teamName
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // userId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // playerName
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // jerseyNumber
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isFirst
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isPlay
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // headPath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PortraitUnupload entity, int offset) {
        // Every field is overwritten, and a NULL column sets the field to null, so a refresh
        // leaves no stale values. For the booleans, any non-zero stored value reads as true.
        entity.setPlayerStatisticsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeagueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSeasonId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStageId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setScheduleId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTeamId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTeamName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPlayerName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJerseyNumber(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsFirst(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIsPlay(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setHeadPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(PortraitUnupload entity, long rowId) {
        // rowId is the id SQLite gave the new row. Because the key column is the rowid, this is
        // also the primary key value.
        entity.setPlayerStatisticsId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PortraitUnupload entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getPlayerStatisticsId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh these entities in place.
        return true;
    }
    
}
