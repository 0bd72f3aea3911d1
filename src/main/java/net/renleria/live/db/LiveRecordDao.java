/*
 * Maps LiveRecord objects to and from the LIVE_RECORD SQLite table for greenDAO's AbstractDao,
 * which calls the overrides below when inserting, loading, refreshing and updating. The ten
 * columns keep one order everywhere: Property ordinals, the createTable column list, bind
 * positions 1 to 10 and cursor offsets 0 to 9. Null fields are written as SQL NULL, and NULL
 * columns are read back as null. updateKeyAfterInsert copies the AUTOINCREMENT key into the
 * entity, and getKey returns it from there.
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
 * DAO for table LIVE_RECORD.
 */
public class LiveRecordDao extends AbstractDao<LiveRecord, Long> {

    public static final String TABLENAME = "LIVE_RECORD";

    /**
     * Properties of entity LiveRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset in readEntity and is one less than the bind index
         * in bindValues. For example, TeamName has ordinal 8, offset 8 and bind index 9.
         */
        public final static Property LiveRecordId = new Property(0, Long.class, "liveRecordId", true, "LIVE_RECORD_ID");
        public final static Property ScheduleId = new Property(1, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property Part = new Property(2, Integer.class, "part", false, "PART");
        public final static Property Time = new Property(3, Integer.class, "time", false, "TIME");
        public final static Property UserId = new Property(4, Long.class, "userId", false, "USER_ID");
        /**
         * Named userName, while LiveRecord reaches the same field through getPlayerName and
         * setPlayerName.
         */
        public final static Property UserName = new Property(5, String.class, "userName", false, "USER_NAME");
        public final static Property JerseyNum = new Property(6, Integer.class, "jerseyNum", false, "JERSEY_NUM");
        public final static Property TeamId = new Property(7, Long.class, "teamId", false, "TEAM_ID");
        public final static Property TeamName = new Property(8, String.class, "teamName", false, "TEAM_NAME");
        public final static Property Action = new Property(9, String.class, "action", false, "ACTION");
    }

    ;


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
        // Yields CREATE TABLE IF NOT EXISTS 'LIVE_RECORD' (...) when ifNotExists is true.
        // Otherwise it yields plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite give each new row an id larger than any used before, so ids
        // of deleted rows are not reused. An insert with a null liveRecordId receives such an id.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_RECORD' (" + //
                "'LIVE_RECORD_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: liveRecordId
                "'SCHEDULE_ID' INTEGER," + // 1: scheduleId
                "'PART' INTEGER," + // 2: part
                "'TIME' INTEGER," + // 3: time
                "'USER_ID' INTEGER," + // 4: userId
                "'USER_NAME' TEXT," + // 5: userName
                "'JERSEY_NUM' INTEGER," + // 6: jerseyNum
                "'TEAM_ID' INTEGER," + // 7: teamId
                "'TEAM_NAME' TEXT," + // 8: teamName
                "'ACTION' TEXT);"); // 9: action
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_RECORD'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, LiveRecord entity) {
        // Clearing first means a null field skipped below stays NULL instead of keeping a value
        // bound for an earlier entity on the same statement.
        stmt.clearBindings();

        Long liveRecordId = entity.getLiveRecordId();
        if (liveRecordId != null) {
            stmt.bindLong(1, liveRecordId);
        }

        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(2, scheduleId);
        }

        Integer part = entity.getPart();
        if (part != null) {
            // Integer fields are widened to long for bindLong, while readEntity reads them back
            // with getInt, so stored values are expected to fit in an int.
            stmt.bindLong(3, part);
        }

        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }

        String userName = entity.getPlayerName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }

        Integer jerseyNum = entity.getJerseyNum();
        if (jerseyNum != null) {
            stmt.bindLong(7, jerseyNum);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(8, teamId);
        }

        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(9, teamName);
        }

        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(10, action);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when the key column is NULL, so a keyless row is not confused
        // with id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    public LiveRecord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code works when
        // other columns come before them. With offset 2, action is read from column 11.
        LiveRecord entity = new LiveRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // liveRecordId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // scheduleId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // part
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // time
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // userId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userName
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // jerseyNum
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // teamId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // teamName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // action
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    public void readEntity(Cursor cursor, LiveRecord entity, int offset) {
        // Refreshes an existing instance in place, overwriting all ten fields, the key included,
        // and writing null for NULL columns.
        entity.setLiveRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScheduleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPart(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPlayerName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJerseyNum(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTeamId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTeamName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAction(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(LiveRecord entity, long rowId) {
        // Writes the generated id back. For example, rowId 42 sets liveRecordId to 42 and becomes
        // the key the base class uses for this entity.
        entity.setLiveRecordId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(LiveRecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getLiveRecordId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true marks LiveRecord as having setters, which the base class checks before it
        // changes existing instances in place.
        return true;
    }

}
