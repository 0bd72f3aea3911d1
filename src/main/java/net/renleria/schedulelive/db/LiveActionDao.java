package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LIVE_ACTION".
*/
public class LiveActionDao extends AbstractDao<LiveAction, Long> {

    public static final String TABLENAME = "LIVE_ACTION";

    /**
     * Properties of entity LiveAction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "ID");
        public final static Property scheduleId = new Property(1, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property sync = new Property(2, Boolean.class, "sync", false, "SYNC");
        public final static Property processStatus = new Property(3, Integer.class, "processStatus", false, "PROCESS_STATUS");
        public final static Property version = new Property(4, Integer.class, "version", false, "VERSION");
        public final static Property flag = new Property(5, Integer.class, "flag", false, "FLAG");
        public final static Property target = new Property(6, String.class, "target", false, "TARGET");
        public final static Property targerId = new Property(7, Long.class, "targerId", false, "TARGER_ID");
        public final static Property operation = new Property(8, String.class, "operation", false, "OPERATION");
        public final static Property payloadLength = new Property(9, Integer.class, "payloadLength", false, "PAYLOAD_LENGTH");
        public final static Property payload = new Property(10, byte[].class, "payload", false, "PAYLOAD");
        public final static Property threshold = new Property(11, Integer.class, "threshold", false, "THRESHOLD");
        public final static Property producerCount = new Property(12, Integer.class, "producerCount", false, "PRODUCER_COUNT");
        public final static Property actionLevel = new Property(13, Integer.class, "actionLevel", false, "ACTION_LEVEL");
    };


    public LiveActionDao(DaoConfig config) {
        super(config);
    }
    
    public LiveActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_ACTION' (" + //
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'SCHEDULE_ID' INTEGER," + // 1: scheduleId
                "'SYNC' INTEGER," + // 2: sync
                "'PROCESS_STATUS' INTEGER," + // 3: processStatus
                "'VERSION' INTEGER," + // 4: version
                "'FLAG' INTEGER," + // 5: flag
                "'TARGET' TEXT," + // 6: target
                "'TARGER_ID' INTEGER," + // 7: targerId
                "'OPERATION' TEXT," + // 8: operation
                "'PAYLOAD_LENGTH' INTEGER," + // 9: payloadLength
                "'PAYLOAD' BLOB," + // 10: payload
                "'THRESHOLD' INTEGER," + // 11: threshold
                "'PRODUCER_COUNT' INTEGER," + // 12: producerCount
                "'ACTION_LEVEL' INTEGER);"); // 13: actionLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_ACTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LiveAction entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(2, scheduleId);
        }
 
        Boolean sync = entity.getSync();
        if (sync != null) {
            stmt.bindLong(3, sync ? 1L: 0L);
        }
 
        Integer processStatus = entity.getProcessStatus();
        if (processStatus != null) {
            stmt.bindLong(4, processStatus);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(5, version);
        }
 
        Integer flag = entity.getFlag();
        if (flag != null) {
            stmt.bindLong(6, flag);
        }
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(7, target);
        }
 
        Long targerId = entity.getTargerId();
        if (targerId != null) {
            stmt.bindLong(8, targerId);
        }
 
        String operation = entity.getOperation();
        if (operation != null) {
            stmt.bindString(9, operation);
        }
 
        Integer payloadLength = entity.getPayloadLength();
        if (payloadLength != null) {
            stmt.bindLong(10, payloadLength);
        }
 
        byte[] payload = entity.getPayload();
        if (payload != null) {
            stmt.bindBlob(11, payload);
        }
 
        Integer threshold = entity.getThreshold();
        if (threshold != null) {
            stmt.bindLong(12, threshold);
        }
 
        Integer producerCount = entity.getProducerCount();
        if (producerCount != null) {
            stmt.bindLong(13, producerCount);
        }
 
        Integer actionLevel = entity.getActionLevel();
        if (actionLevel != null) {
            stmt.bindLong(14, actionLevel);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LiveAction readEntity(Cursor cursor, int offset) {
        LiveAction entity = new LiveAction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // scheduleId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // sync
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // processStatus
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // flag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // target
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // targerId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // operation
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // payloadLength
            cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10), // payload
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // threshold
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // producerCount
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // actionLevel
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LiveAction entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScheduleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSync(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setProcessStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFlag(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTarget(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTargerId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setOperation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPayloadLength(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPayload(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
        entity.setThreshold(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setProducerCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setActionLevel(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LiveAction entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LiveAction entity) {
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
