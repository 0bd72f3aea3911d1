/*
 * Persists Train objects in the LIVE_TRAIN SQLite table through greenDAO's AbstractDao. Rows are
 * keyed by localId, a Long that is separate from the Integer trainId column. createTable and
 * dropTable create or remove the schema. The base class then uses bindValues on insert or update,
 * and readKey or readEntity on query. All of these share the column order listed in Properties,
 * with bind index ordinal + 1 and cursor index offset + ordinal, so a change to one list must be
 * repeated in the others.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class TrainDao extends AbstractDao<Train, Long> {

    public static final String TABLENAME = "LIVE_TRAIN";

    /**
     * Properties of entity Train.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only localId has the primary-key flag; trainId is an ordinary nullable column with no
         * unique constraint, so several rows may share one trainId.
         */
        public final static Property localId = new Property(0, Long.class, "localId", true, "LOCAL_ID");
        public final static Property trainId = new Property(1, Integer.class, "trainId", false, "TRAIN_ID");
        public final static Property action = new Property(2, String.class, "action", false, "ACTION");
        public final static Property recordTime = new Property(3, Integer.class, "recordTime", false, "RECORD_TIME");
        public final static Property pointX = new Property(4, Float.class, "pointX", false, "POINT_X");
        public final static Property pointY = new Property(5, Float.class, "pointY", false, "POINT_Y");
        public final static Property userId = new Property(6, Long.class, "userId", false, "USER_ID");
    }


    public TrainDao(DaoConfig config) {
        super(config);
    }
    
    public TrainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the result is a plain CREATE TABLE, which fails if LIVE_TRAIN
        // already exists; true adds IF NOT EXISTS.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LOCAL_ID INTEGER PRIMARY KEY aliases the SQLite rowid, which is what lets
        // updateKeyAfterInsert use the insert's rowId as localId.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_TRAIN' (" +
                "'LOCAL_ID' INTEGER PRIMARY KEY ," + // 0: localId
                "'TRAIN_ID' INTEGER," + // 1: trainId
                "'ACTION' TEXT," + // 2: action
                "'RECORD_TIME' INTEGER," + // 3: recordTime
                "'POINT_X' REAL," + // 4: pointX
                "'POINT_Y' REAL," + // 5: pointY
                "'USER_ID' INTEGER);"); // 6: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_TRAIN'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Train entity) {
        // Every slot is cleared first, so a null field, which the checks below leave unbound, is
        // stored as NULL rather than as a value left over from the previous bind.
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        Integer trainId = entity.getTrainId();
        if (trainId != null) {
            stmt.bindLong(2, trainId);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(3, action);
        }
 
        Integer recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(4, recordTime);
        }
 
        Float pointX = entity.getPointX();
        if (pointX != null) {
            // The float is widened to double for the REAL column. Widening is exact, so reading it
            // back with getFloat returns the same float; for example, 1.5f is stored and read back
            // as 1.5f.
            stmt.bindDouble(5, pointX);
        }
 
        Float pointY = entity.getPointY();
        if (pointY != null) {
            stmt.bindDouble(6, pointY);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(7, userId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public Train readEntity(Cursor cursor, int offset) {
        // Builds a new Train from seven columns starting at offset; each isNull check keeps SQL
        // NULL as a Java null rather than 0 or 0.0.
        Train entity = new Train(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // trainId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // action
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // recordTime
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // pointX
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // pointY
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // userId
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Train entity, int offset) {
        // Fills an existing Train in the same column order as the constructor path, overwriting
        // every field, with null where a column is NULL.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTrainId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAction(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecordTime(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPointX(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setPointY(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(Train entity, long rowId) {
        // After an insert, localId becomes the assigned rowid: an entity saved with localId null
        // and given rowid 12 ends with localId 12.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Train entity) {
        // Returns null for a null entity, and otherwise the current localId, which may still be
        // null if none was set and the entity was never inserted.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true allows the base class to write into existing Train objects, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
