/*
 * Maps DotNum objects to the DOT_NUM SQLite table through greenDAO's AbstractDao, keyed by the
 * Long numId. The DAO writes an entity by binding its fields to statement slots, and it reads one
 * back from cursor columns at a caller-given offset. After an insert, it writes the new row id
 * back into the entity.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DOT_NUM".
*/
public class DotNumDao extends AbstractDao<DotNum, Long> {

    public static final String TABLENAME = "DOT_NUM";

    /**
     * Properties of entity DotNum.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It must match both the column order in
         * createTable and the offsets used in the read methods.
         */
        public final static Property NumId = new Property(0, Long.class, "numId", true, "NUM_ID");
        public final static Property Count = new Property(1, Integer.class, "count", false, "COUNT");
    }


    public DotNumDao(DaoConfig config) {
        super(config);
    }
    
    public DotNumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // If ifNotExists is true, creating the table a second time is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DOT_NUM' (" +
                "'NUM_ID' INTEGER PRIMARY KEY ," + // 0: numId
                "'COUNT' INTEGER);"); // 1: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOT_NUM'";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, DotNum entity) {
        // Clearing first stops values from a reused statement from leaking in. A null field skips
        // its bind and is therefore written as SQL NULL.
        stmt.clearBindings();
 
        Long numId = entity.getNumId();
        // A null numId goes in as NULL, and because NUM_ID is an INTEGER PRIMARY KEY, SQLite then
        // assigns the next row id itself.
        if (numId != null) {
            stmt.bindLong(1, numId);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(2, count);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this read from a cursor whose DotNum columns do not start at 0, for example
        // in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DotNum readEntity(Cursor cursor, int offset) {
        DotNum entity = new DotNum( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // numId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DotNum entity, int offset) {
        entity.setNumId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    @Override
    public Long updateKeyAfterInsert(DotNum entity, long rowId) {
        // NUM_ID is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid. The row id returned by
        // the insert is therefore the key. For example, inserting with a null numId into an empty
        // table sets numId to 1.
        entity.setNumId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DotNum entity) {
        if(entity != null) {
            return entity.getNumId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean isEntityUpdateable() {
        // Returning true allows refresh and update calls to fill in an existing DotNum through the
        // three-argument readEntity.
        return true;
    }
    
}
