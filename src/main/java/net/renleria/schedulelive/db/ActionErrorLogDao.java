/*
 * Maps ActionErrorLog entities to the LIVE_ERRORLOG SQLite table for greenDAO. Static methods
 * create and drop the table, bindValues writes an entity into an insert or update statement, and
 * the readEntity methods rebuild entities from cursor columns. Column order is fixed as _id,
 * SCHEDULE_ID, LIVE_ACTION_ID, and every read and bind relies on it.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ActionErrorLogDao extends AbstractDao<ActionErrorLog, Long> {

    public static final String TABLENAME = "LIVE_ERRORLOG";

    public static class Properties {
        /**
         * Each property's ordinal is its column index, so it must match the CREATE TABLE order and
         * the positions used in bindValues and readEntity.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property scheduleId = new Property(1, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property liveActionId = new Property(2, Long.class, "liveActionId", false, "LIVE_ACTION_ID");
    }


    public ActionErrorLogDao(DaoConfig config) {
        super(config);
    }

    public ActionErrorLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'SCHEDULE_ID' INTEGER," +
                "'LIVE_ACTION_ID' INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ActionErrorLog entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind and
        // would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so the AUTOINCREMENT primary key gets a new value on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(2, scheduleId);
        }


        Long liveActionId = entity.getLiveActionId();
        if (liveActionId != null) {
            stmt.bindLong(3, liveActionId);
        }


    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in a wider cursor; the key is the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ActionErrorLog readEntity(Cursor cursor, int offset) {
        ActionErrorLog entity = new ActionErrorLog( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // scheduleId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // liveActionId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActionErrorLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScheduleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLiveActionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    public Long updateKeyAfterInsert(ActionErrorLog entity, long rowId) {
        // Stores the new row id on the entity so that later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ActionErrorLog entity) {
        if (entity != null) {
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
