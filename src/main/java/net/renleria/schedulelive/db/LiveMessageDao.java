package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LIVE_MESSAGE".
*/
public class LiveMessageDao extends AbstractDao<LiveMessage, Long> {

    public static final String TABLENAME = "LIVE_MESSAGE";

    /**
     * Properties of entity LiveMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "ID");
        public final static Property message = new Property(1, String.class, "message", false, "MESSAGE");
        public final static Property scheduleId = new Property(2, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property liveTime = new Property(3, String.class, "liveTime", false, "LIVE_TIME");
        public final static Property homeTeamScore = new Property(4, Integer.class, "homeTeamScore", false, "HOME_TEAM_SCORE");
        public final static Property awayTeamScore = new Property(5, Integer.class, "awayTeamScore", false, "AWAY_TEAM_SCORE");
        public final static Property status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property teamName = new Property(7, String.class, "teamName", false, "TEAM_NAME");
        public final static Property livingRecordId = new Property(8, String.class, "livingRecordId", false, "LIVING_RECORD_ID");
        public final static Property messageId = new Property(9, Long.class, "messageId", false, "MESSAGE_ID");
        public final static Property idemfactor = new Property(10, String.class, "idemfactor", false, "IDEMFACTOR");
        public final static Property part = new Property(11, Integer.class, "part", false, "PART");
    };


    public LiveMessageDao(DaoConfig config) {
        super(config);
    }
    
    public LiveMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_MESSAGE' (" + //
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
                "'IDEMFACTOR' TEXT," + // 10: idemfactor
                "'PART' INTEGER);"); // 11: part
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_MESSAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LiveMessage entity) {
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
 
        String idemfactor = entity.getIdemfactor();
        if (idemfactor != null) {
            stmt.bindString(11, idemfactor);
        }
 
        Integer part = entity.getPart();
        if (part != null) {
            stmt.bindLong(12, part);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LiveMessage readEntity(Cursor cursor, int offset) {
        LiveMessage entity = new LiveMessage( //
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
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // idemfactor
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // part
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LiveMessage entity, int offset) {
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
        entity.setIdemfactor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPart(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LiveMessage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LiveMessage entity) {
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
