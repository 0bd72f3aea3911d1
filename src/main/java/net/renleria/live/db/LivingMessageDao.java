package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

/** 
 * DAO for table "LIVING_MESSAGE".
*/
public class LivingMessageDao extends AbstractDao<LivingMessage, Long> {

    public static final String TABLENAME = "LIVING_MESSAGE";

    /**
     * Properties of entity LivingMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Message = new Property(1, String.class, "message", false, "MESSAGE");
        public final static Property ScheduleId = new Property(2, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property LiveTime = new Property(3, String.class, "liveTime", false, "LIVE_TIME");
        public final static Property HomeTeamScore = new Property(4, Integer.class, "homeTeamScore", false, "HOME_TEAM_SCORE");
        public final static Property AwayTeamScore = new Property(5, Integer.class, "awayTeamScore", false, "AWAY_TEAM_SCORE");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property TeamName = new Property(7, String.class, "teamName", false, "TEAM_NAME");
        public final static Property LivingRecordId = new Property(8, String.class, "livingRecordId", false, "LIVING_RECORD_ID");
        public final static Property MessageId = new Property(9, Long.class, "messageId", false, "MESSAGE_ID");
        public final static Property Sync = new Property(10, Boolean.class, "sync", false, "SYNC");
    };


    public LivingMessageDao(DaoConfig config) {
        super(config);
    }
    
    public LivingMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LIVING_MESSAGE' (" + //
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'MESSAGE' TEXT," + // 1: message
                "'SCHEDULE_ID' INTEGER," + // 2: scheduleId
                "'LIVE_TIME' TEXT," + // 3: liveTime
                "'HOME_TEAM_SCORE' INTEGER," + // 4: homeTeamScore
                "'AWAY_TEAM_SCORE' INTEGER," + // 5: awayTeamScore
                "'STATUS' TEXT," + // 6: status
                "'TEAM_NAME' TEXT," + // 7: teamName
                "'LIVING_RECORD_ID' TEXT," + // 8: livingRecordId
                "'MESSAGE_ID' INTEGER," + // 9: messageId
                "'SYNC' INTEGER);"); // 10: sync
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVING_MESSAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LivingMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(3, scheduleId);
        }
 
        String liveTime = entity.getLiveTime();
        if (liveTime != null) {
            stmt.bindString(4, liveTime);
        }
 
        Integer homeTeamScore = entity.getHomeTeamScore();
        if (homeTeamScore != null) {
            stmt.bindLong(5, homeTeamScore);
        }
 
        Integer awayTeamScore = entity.getAwayTeamScore();
        if (awayTeamScore != null) {
            stmt.bindLong(6, awayTeamScore);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(8, teamName);
        }
 
        String livingRecordId = entity.getLivingRecordId();
        if (livingRecordId != null) {
            stmt.bindString(9, livingRecordId);
        }
 
        Long messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindLong(10, messageId);
        }
 
        Boolean sync = entity.getSync();
        if (sync != null) {
            stmt.bindLong(11, sync ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LivingMessage readEntity(Cursor cursor, int offset) {
        LivingMessage entity = new LivingMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // scheduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // liveTime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // homeTeamScore
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // awayTeamScore
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // teamName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // livingRecordId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // messageId
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // sync
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LivingMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScheduleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLiveTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHomeTeamScore(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAwayTeamScore(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTeamName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLivingRecordId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMessageId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSync(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LivingMessage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LivingMessage entity) {
        if(entity != null) {
            return entity.getId();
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
