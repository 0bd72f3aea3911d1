package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.mvp.db.LiveRecord;

/**
 * DAO for table "LIVE_RECORD".
 */
public class LiveRecordDao extends AbstractDao<LiveRecord, Long> {

    /**
     * Table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "LIVE_RECORD";

    /**
     * Properties of entity LiveRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties extends PropertyAliases {
        /**
         * Each ordinal is the column's position in createTable and its cursor offset in
         * readEntity. The statement bind index is ordinal + 1, so Idemfactor (17) binds at 18.
         * Changing one place means changing all three.
         */
        public final static Property id = PropertyAliases.Id;
        public final static Property liveRecordId = new Property(1, Long.class, "liveRecordId", false, "LIVE_RECORD_ID");
        public final static Property scheduleId = PropertyAliases.ScheduleId;
        public final static Property part = PropertyAliases.Part;
        public final static Property time = new Property(4, Integer.class, "time", false, "TIME");
        public final static Property userId = new Property(5, Long.class, "userId", false, "USER_ID");
        public final static Property playerName = new Property(6, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property jerseyNum = new Property(7, Integer.class, "jerseyNum", false, "JERSEY_NUM");
        public final static Property teamId = PropertyAliases.TeamId;
        public final static Property teamName = new Property(9, String.class, "teamName", false, "TEAM_NAME");
        public final static Property action = PropertyAliases.Action;
        public final static Property teamType = new Property(11, Integer.class, "teamType", false, "TEAM_TYPE");
        public final static Property homeScore = new Property(12, Integer.class, "homeScore", false, "HOME_SCORE");
        public final static Property awayScore = new Property(13, Integer.class, "awayScore", false, "AWAY_SCORE");
        /**
         * Boolean columns are stored as INTEGER 0 or 1.
         */
        public final static Property isScoreChange = new Property(14, Boolean.class, "isScoreChange", false, "IS_SCORE_CHANGE");
        public final static Property terminalType = new Property(15, String.class, "terminalType", false, "TERMINAL_TYPE");
        public final static Property isDelete = PropertyAliases.IsDeleted;
        public final static Property idemfactor = new Property(17, String.class, "idemfactor", false, "IDEMFACTOR");
    }

    /**
     * Other names of some columns, as callers write them. They stand outside Properties because
     * greenDAO reads every field declared there as a column. Built here, as this superclass is set up
     * before Properties' fields are.
     */
    public static class PropertyAliases {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ScheduleId = new Property(2, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property TeamId = new Property(8, Long.class, "teamId", false, "TEAM_ID");
        public final static Property Action = new Property(10, String.class, "action", false, "ACTION");
        public final static Property Part = new Property(3, Integer.class, "part", false, "PART");
        public final static Property IsDeleted = new Property(16, Boolean.class, "isDelete", false, "IS_DELETE");
    }


    public LiveRecordDao(DaoConfig config) {
        super(config);
    }

    public LiveRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. AUTOINCREMENT stops SQLite from
        // reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_RECORD' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'LIVE_RECORD_ID' INTEGER," + // 1: liveRecordId
                "'SCHEDULE_ID' INTEGER," + // 2: scheduleId
                "'PART' INTEGER," + // 3: part
                "'TIME' INTEGER," + // 4: time
                "'USER_ID' INTEGER," + // 5: userId
                "'PLAYER_NAME' TEXT," + // 6: playerName
                "'JERSEY_NUM' INTEGER," + // 7: jerseyNum
                "'TEAM_ID' INTEGER," + // 8: teamId
                "'TEAM_NAME' TEXT," + // 9: teamName
                "'ACTION' TEXT," + // 10: action
                "'TEAM_TYPE' INTEGER," + // 11: teamType
                "'HOME_SCORE' INTEGER," + // 12: homeScore
                "'AWAY_SCORE' INTEGER," + // 13: awayScore
                "'IS_SCORE_CHANGE' INTEGER," + // 14: isScoreChange
                "'TERMINAL_TYPE' TEXT," + // 15: terminalType
                "'IS_DELETE' INTEGER," + // 16: isDelete
                "'IDEMFACTOR' TEXT);"); // 17: idemfactor
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, this throws if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_RECORD'";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, LiveRecord entity) {
        // The statement may be reused between entities. Clearing it means any field skipped below
        // is bound as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // getLiveRecordId maps null to 0, so this check always passes. LIVE_RECORD_ID is never
        // written as NULL: an unset value is stored as 0.
        Long liveRecordId = entity.getLiveRecordId();
        if (liveRecordId != null) {
            stmt.bindLong(2, liveRecordId);
        }

        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(3, scheduleId);
        }

        Integer part = entity.getPart();
        if (part != null) {
            stmt.bindLong(4, part);
        }

        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }

        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(7, playerName);
        }

        Integer jerseyNum = entity.getJerseyNum();
        if (jerseyNum != null) {
            stmt.bindLong(8, jerseyNum);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(9, teamId);
        }

        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(10, teamName);
        }

        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(11, action);
        }

        Integer teamType = entity.getTeamType();
        if (teamType != null) {
            stmt.bindLong(12, teamType);
        }

        Integer homeScore = entity.getHomeScore();
        if (homeScore != null) {
            stmt.bindLong(13, homeScore);
        }

        Integer awayScore = entity.getAwayScore();
        if (awayScore != null) {
            stmt.bindLong(14, awayScore);
        }

        Boolean isScoreChange = entity.getIsScoreChange();
        if (isScoreChange != null) {
            // true is written as 1 and false as 0. A null Boolean is left unbound and stored as
            // NULL.
            stmt.bindLong(15, isScoreChange ? 1L : 0L);
        }

        String terminalType = entity.getTerminalType();
        if (terminalType != null) {
            stmt.bindString(16, terminalType);
        }

        Boolean isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(17, isDelete ? 1L : 0L);
        }

        String idemfactor = entity.getIdemfactor();
        if (idemfactor != null) {
            stmt.bindString(18, idemfactor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. The key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public LiveRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the 18-argument constructor. Each value is read from offset
        // + ordinal; with offset 0, IS_SCORE_CHANGE comes from column 14. A NULL column becomes
        // null, not 0 or false.
        LiveRecord entity = new LiveRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // liveRecordId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // scheduleId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // part
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // time
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // userId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playerName
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // jerseyNum
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // teamId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // teamName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // action
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // teamType
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // homeScore
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // awayScore
                cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isScoreChange
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // terminalType
                cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isDelete
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // idemfactor
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, LiveRecord entity, int offset) {
        // Fills an existing instance in place. Every field is overwritten, and NULL columns set
        // the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL column sets the field to null, but getLiveRecordId will still report 0.
        entity.setLiveRecordId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setScheduleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPart(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPlayerName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJerseyNum(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTeamId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setTeamName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAction(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTeamType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHomeScore(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setAwayScore(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsScoreChange(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setTerminalType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsDelete(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIdemfactor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(LiveRecord entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates and deletes find
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(LiveRecord entity) {
        // A null entity has no key, so this returns null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean isEntityUpdateable() {
        // Allows existing rows to be rewritten through update calls, not only inserted.
        return true;
    }

}
