/*
 * Maps RecordData objects to the RECORD_DATA table for greenDAO, keyed by battleMatchId in the
 * BATTLE_MATCH_ID column, with one text column for the record string. It follows the same scheme
 * as BattleMatchDataDao: property ordinals give the cursor offsets, statement parameters are the
 * ordinal plus one, and the key is written back after insert.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table RECORD_DATA.
*/
public class RecordDataDao extends AbstractDao<RecordData, Long> {

    public static final String TABLENAME = "RECORD_DATA";

    /**
     * Properties of entity RecordData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * battleMatchId is the primary key, so at most one record string is stored per battle
         * match id.
         */
        public final static Property BattleMatchId = new Property(0, Long.class, "battleMatchId", true, "BATTLE_MATCH_ID");
        public final static Property RecordString = new Property(1, String.class, "recordString", false, "RECORD_STRING");
    };


    public RecordDataDao(DaoConfig config) {
        super(config);
    }
    
    public RecordDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BATTLE_MATCH_ID is INTEGER PRIMARY KEY, so it aliases the SQLite row id, and inserting
        // with a null id makes SQLite choose one rather than fail.
        db.execSQL("CREATE TABLE " + constraint + "'RECORD_DATA' (" + //
                "'BATTLE_MATCH_ID' INTEGER PRIMARY KEY ," + // 0: battleMatchId
                "'RECORD_STRING' TEXT);"); // 1: recordString
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RECORD_DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RecordData entity) {
        // Resets both parameters to NULL, so a null recordString is stored as NULL and not as a
        // value from the previously bound entity.
        stmt.clearBindings();
 
        Long battleMatchId = entity.getBattleMatchId();
        if (battleMatchId != null) {
            stmt.bindLong(1, battleMatchId);
        }
 
        String recordString = entity.getRecordString();
        if (recordString != null) {
            stmt.bindString(2, recordString);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecordData readEntity(Cursor cursor, int offset) {
        // Arguments follow the two-argument constructor in column order: the key first, then the
        // text.
        RecordData entity = new RecordData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // battleMatchId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // recordString
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecordData entity, int offset) {
        entity.setBattleMatchId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RecordData entity, long rowId) {
        // rowId becomes the battle match id: an entity inserted with id 42 keeps 42, while one
        // inserted with a null id gets the id SQLite assigned.
        entity.setBattleMatchId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecordData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getBattleMatchId();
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
