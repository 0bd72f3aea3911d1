/*
 * Maps ScheduleWorker objects to the LIVE_SCHEDULE_WORKER SQLite table through greenDAO's
 * AbstractDao, keyed by the Long _id column. AbstractDao writes entities through bindValues and
 * reads rows back with readEntity and readKey. After an insert it calls updateKeyAfterInsert to
 * put the generated id on the entity. The Property ordinals 0 to 7, the CREATE TABLE column order,
 * the 1-based bind slots and the cursor offsets describe one layout and must change together.
 */
package net.renleria.schedulelive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LIVE_SCHEDULE_WORKER".
*/
public class ScheduleWorkerDao extends AbstractDao<ScheduleWorker, Long> {

    /**
     * Must equal the table name spelled out in createTable and dropTable.
     */
    public static final String TABLENAME = "LIVE_SCHEDULE_WORKER";

    /**
     * Properties of entity ScheduleWorker.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties extends PropertyAliases {
        /**
         * The only property with the primary-key flag; ordinal 0 is the _id column read by
         * readKey.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property userId = new Property(1, Long.class, "userId", false, "USER_ID");
        /**
         * Refers to the same Property object as PropertyAliases.c (ordinal 2, column SCHEDULE_ID).
         * Because Properties extends PropertyAliases, Java initializes PropertyAliases first, so c
         * is already built when this field is assigned.
         */
        public final static Property scheduleId = PropertyAliases.c;
        public final static Property roleId = new Property(3, Integer.class, "roleId", false, "ROLE_ID");
        public final static Property roleName = new Property(4, String.class, "roleName", false, "ROLE_NAME");
        public final static Property userName = new Property(5, String.class, "userName", false, "USER_NAME");
        public final static Property headPath = new Property(6, String.class, "headPath", false, "HEAD_PATH");
        /**
         * Same object as PropertyAliases.h: ordinal 7, Boolean, column IS_DELETE.
         */
        public final static Property isDelete = PropertyAliases.h;
    }

    /**
     * Other names of some columns, as callers write them. They stand outside Properties because
     * greenDAO reads every field declared there as a column. Built here, as this superclass is set up
     * before Properties' fields are.
     */
    public static class PropertyAliases {
        /**
         * The field name c differs from the property name scheduleId that it carries; code can
         * reach the column through either Properties.scheduleId or PropertyAliases.c.
         */
        public final static Property c = new Property(2, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property h = new Property(7, Boolean.class, "isDelete", false, "IS_DELETE");
    }


    /**
     * Builds the DAO from its configuration alone, with no DaoSession.
     */
    public ScheduleWorkerDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public ScheduleWorkerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // A true ifNotExists adds IF NOT EXISTS, so the call does nothing when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Eight columns in ordinal order; AUTOINCREMENT keeps SQLite from giving a deleted row's
        // _id to a new row.
        db.execSQL("CREATE TABLE " + constraint + "'LIVE_SCHEDULE_WORKER' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' INTEGER," + // 1: userId
                "'SCHEDULE_ID' INTEGER," + // 2: scheduleId
                "'ROLE_ID' INTEGER," + // 3: roleId
                "'ROLE_NAME' TEXT," + // 4: roleName
                "'USER_NAME' TEXT," + // 5: userName
                "'HEAD_PATH' TEXT," + // 6: headPath
                "'IS_DELETE' INTEGER);"); // 7: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LIVE_SCHEDULE_WORKER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, ScheduleWorker entity) {
        // Reset first so fields this call leaves null are written as NULL rather than keeping
        // values bound for the previous entity.
        stmt.clearBindings();
 
        // Slot equals ordinal + 1 because SQLite bind indexes start at 1; roleId, ordinal 3, goes
        // to slot 4. A null id is left unbound so SQLite generates the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(3, scheduleId);
        }
 
        // roleId is an Integer but is bound with bindLong, which widens it; readEntity reads it
        // back with getInt.
        Integer roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindLong(4, roleId);
        }
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(5, roleName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(7, headPath);
        }
 
        Boolean isDelete = entity.getIsDelete();
        if (isDelete != null) {
            // Stored as 1 or 0; readEntity reads any nonzero value as true.
            stmt.bindLong(8, isDelete ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ScheduleWorker readEntity(Cursor cursor, int offset) {
        // offset shifts every column index, letting this entity be read from a cursor where its
        // columns start later; the arguments run in ordinal order 0 to 7, matching
        // ScheduleWorker's constructor.
        ScheduleWorker entity = new ScheduleWorker(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // scheduleId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // roleId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roleName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headPath
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // isDelete
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ScheduleWorker entity, int offset) {
        // Overwrites every field of an existing object, id included, from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setScheduleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRoleId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRoleName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsDelete(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(ScheduleWorker entity, long rowId) {
        // Puts the new row's SQLite row id on the entity; _id is an INTEGER PRIMARY KEY, so the
        // two are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ScheduleWorker entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Always true, so AbstractDao treats every ScheduleWorker as updatable.
        return true;
    }
}
