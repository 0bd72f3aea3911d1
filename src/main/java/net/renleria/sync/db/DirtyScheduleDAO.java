package net.renleria.sync.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

/** 
 * DAO for table "DIRTY_SCHEDULE".
*/
public class DirtyScheduleDAO extends AbstractDao<DirtySchedule, Long> {

    public static final String TABLENAME = "DIRTY_SCHEDULE";

    /**
     * Properties of entity DirtySchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property LocalScheduleId = new Property(1, Long.class, "localScheduleId", false, "LOCAL_SCHEDULE_ID");
        public final static Property ServerScheduleId = new Property(2, Long.class, "serverScheduleId", false, "SERVER_SCHEDULE_ID");
        public final static Property Dirty = new Property(3, Integer.class, "dirty", false, "DIRTY");
    };


    public DirtyScheduleDAO(DaoConfig config) {
        super(config);
    }
    
    public DirtyScheduleDAO(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DIRTY_SCHEDULE' (" + //
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'LOCAL_SCHEDULE_ID' INTEGER," + // 1: localScheduleId
                "'SERVER_SCHEDULE_ID' INTEGER," + // 2: serverScheduleId
                "'DIRTY' INTEGER);"); // 3: dirty
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DIRTY_SCHEDULE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DirtySchedule entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long localScheduleId = entity.getLocalScheduleId();
        if (localScheduleId != null) {
            stmt.bindLong(2, localScheduleId);
        }
 
        Long serverScheduleId = entity.getServerScheduleId();
        if (serverScheduleId != null) {
            stmt.bindLong(3, serverScheduleId);
        }
 
        Integer dirty = entity.getDirty();
        if (dirty != null) {
            stmt.bindLong(4, dirty);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DirtySchedule readEntity(Cursor cursor, int offset) {
        DirtySchedule entity = new DirtySchedule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // localScheduleId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // serverScheduleId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // dirty
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DirtySchedule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocalScheduleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setServerScheduleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDirty(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DirtySchedule entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DirtySchedule entity) {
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
