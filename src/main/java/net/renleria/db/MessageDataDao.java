/*
 * Maps MessageData objects to rows of the MESSAGE_DATA SQLite table through greenDAO's
 * AbstractDao. Properties fixes each field's ordinal and column name. createTable declares the
 * columns in that same order, bindValues writes fields to statement slots 1 to 6, and readEntity
 * reads cursor columns offset+0 to offset+5, so all four must stay aligned. The id column is an
 * INTEGER PRIMARY KEY, so SQLite assigns it when it is left null on insert, and
 * updateKeyAfterInsert copies it back onto the entity.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import java.util.Date;

import net.renleria.db.DaoSession;

/** 
 * DAO for table "MESSAGE_DATA".
*/
public class MessageDataDao extends AbstractDao<MessageData, Long> {

    public static final String TABLENAME = "MESSAGE_DATA";

    /**
     * Properties of entity MessageData.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the flag true make this the primary key, stored in column "_id".
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property circleId = new Property(1, Integer.class, "circleId", false, "CIRCLE_ID");
        public final static Property sUserId = new Property(2, Integer.class, "sUserId", false, "S_USER_ID");
        public final static Property msgType = new Property(3, Integer.class, "msgType", false, "MSG_TYPE");
        public final static Property context = new Property(4, String.class, "context", false, "CONTEXT");
        /**
         * The Date field is declared as INTEGER in createTable and holds epoch milliseconds.
         */
        public final static Property sentTime = new Property(5, java.util.Date.class, "sentTime", false, "SENT_TIME");
    };


    public MessageDataDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public MessageDataDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a repeated create is skipped instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE_DATA' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CIRCLE_ID' INTEGER," + // 1: circleId
                "'S_USER_ID' INTEGER," + // 2: sUserId
                "'MSG_TYPE' INTEGER," + // 3: msgType
                "'CONTEXT' TEXT," + // 4: context
                "'SENT_TIME' INTEGER);"); // 5: sentTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE_DATA'";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, MessageData entity) {
        // The statement can be reused, so old parameters are cleared first; otherwise a null field
        // would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind slots are 1-based, so ordinal n goes to slot n+1; for example msgType, ordinal
            // 3, binds to slot 4.
            stmt.bindLong(1, id);
        }
 
        Integer circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(2, circleId);
        }
 
        Integer sUserId = entity.getSUserId();
        if (sUserId != null) {
            stmt.bindLong(3, sUserId);
        }
 
        Integer msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindLong(4, msgType);
        }
 
        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(5, context);
        }
 
        java.util.Date sentTime = entity.getSentTime();
        if (sentTime != null) {
            // The Date is written as its getTime() milliseconds to fit the INTEGER column.
            stmt.bindLong(6, sentTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, and the key is the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageData readEntity(Cursor cursor, int offset) {
        // Each isNull check turns a NULL column into a null field rather than reading it as a
        // number or string.
        MessageData entity = new MessageData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // circleId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sUserId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // msgType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // context
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)) // sentTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageData entity, int offset) {
        // Refills an existing instance in place, using the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCircleId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSUserId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMsgType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setContext(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Milliseconds read as a long are turned back into a Date, which reverses bindValues.
        entity.setSentTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
     }
    
    @Override
    public Long updateKeyAfterInsert(MessageData entity, long rowId) {
        // The row id from the insert becomes the entity's id, so later updates or deletes through
        // this DAO find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
