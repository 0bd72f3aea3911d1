/*
 * Maps MyDownload objects to and from the MY_DOWNLOAD SQLite table through greenDAO's AbstractDao,
 * keyed by the nullable Long downloadId. createTable and dropTable manage the schema, and its
 * column order must match the Property ordinals in Properties. On writes the base class hands a
 * reused statement to bindValues, which fills positional parameters. On reads it passes a cursor
 * and a starting column to one of the readEntity methods. After an insert, updateKeyAfterInsert
 * copies the SQLite row id back into the entity so the object and its row share the same key.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class MyDownloadDao extends AbstractDao<MyDownload, Long> {

    /**
     * Same name as the literal in the createTable and dropTable SQL; changing one without the
     * others splits the DAO from its table.
     */
    public static final String TABLENAME = "MY_DOWNLOAD";

    /**
     * Properties of entity MyDownload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, as the fourth argument true marks. Each ordinal equals the
         * cursor column offset used in readEntity and is one less than the parameter index in
         * bindValues.
         */
        public final static Property DownloadId = new Property(0, Long.class, "downloadId", true, "DOWNLOAD_ID");
        public final static Property DownloadName = new Property(1, String.class, "downloadName", false, "DOWNLOAD_NAME");
        public final static Property DownloadUrl = new Property(2, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property DownloadSize = new Property(3, String.class, "downloadSize", false, "DOWNLOAD_SIZE");
        public final static Property DownloadStatus = new Property(4, String.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property DownloadCover = new Property(5, String.class, "downloadCover", false, "DOWNLOAD_COVER");
        public final static Property DownloadPath = new Property(6, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property ScheduleId = new Property(7, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property VideoId = new Property(8, Long.class, "videoId", false, "VIDEO_ID");
        public final static Property ProductType = new Property(9, Integer.class, "productType", false, "PRODUCT_TYPE");
        /**
         * The three Boolean properties are stored as INTEGER 0 or 1, or as NULL when the field is
         * null.
         */
        public final static Property DownloadOwnVideo = new Property(10, Boolean.class, "downloadOwnVideo", false, "DOWNLOAD_OWN_VIDEO");
        public final static Property CostDownloadOwnCount = new Property(11, Boolean.class, "costDownloadOwnCount", false, "COST_DOWNLOAD_OWN_COUNT");
        public final static Property IsPlayback = new Property(12, Boolean.class, "isPlayback", false, "IS_PLAYBACK");
    }


    public MyDownloadDao(DaoConfig config) {
        super(config);
    }
    
    public MyDownloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DOWNLOAD_ID is INTEGER PRIMARY KEY, which SQLite treats as the row id, so inserting with
        // a null downloadId lets SQLite pick the key that updateKeyAfterInsert later stores in the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "'MY_DOWNLOAD' (" + //
                "'DOWNLOAD_ID' INTEGER PRIMARY KEY ," + // 0: downloadId
                "'DOWNLOAD_NAME' TEXT," + // 1: downloadName
                "'DOWNLOAD_URL' TEXT," + // 2: downloadUrl
                "'DOWNLOAD_SIZE' TEXT," + // 3: downloadSize
                "'DOWNLOAD_STATUS' TEXT," + // 4: downloadStatus
                "'DOWNLOAD_COVER' TEXT," + // 5: downloadCover
                "'DOWNLOAD_PATH' TEXT," + // 6: downloadPath
                "'SCHEDULE_ID' INTEGER," + // 7: scheduleId
                "'VIDEO_ID' INTEGER," + // 8: videoId
                "'PRODUCT_TYPE' INTEGER," + // 9: productType
                "'DOWNLOAD_OWN_VIDEO' INTEGER," + // 10: downloadOwnVideo
                "'COST_DOWNLOAD_OWN_COUNT' INTEGER," + // 11: costDownloadOwnCount
                "'IS_PLAYBACK' INTEGER);"); // 12: isPlayback
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MY_DOWNLOAD'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, MyDownload entity) {
        // The statement is reused across rows, so old values are cleared first; any field skipped
        // below because it is null then binds as SQL NULL.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, each being the property's ordinal plus one; downloadId
        // goes to index 1.
        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(1, downloadId);
        }
 
        String downloadName = entity.getDownloadName();
        if (downloadName != null) {
            stmt.bindString(2, downloadName);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(3, downloadUrl);
        }
 
        String downloadSize = entity.getDownloadSize();
        if (downloadSize != null) {
            stmt.bindString(4, downloadSize);
        }
 
        String downloadStatus = entity.getDownloadStatus();
        if (downloadStatus != null) {
            stmt.bindString(5, downloadStatus);
        }
 
        String downloadCover = entity.getDownloadCover();
        if (downloadCover != null) {
            stmt.bindString(6, downloadCover);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(7, downloadPath);
        }
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(8, scheduleId);
        }
 
        Long videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindLong(9, videoId);
        }
 
        Integer productType = entity.getProductType();
        if (productType != null) {
            // The Integer widens to long for binding into the INTEGER column.
            stmt.bindLong(10, productType);
        }
 
        Boolean downloadOwnVideo = entity.getDownloadOwnVideo();
        if (downloadOwnVideo != null) {
            // Booleans become 1 or 0, e.g. true binds 1L; a null Boolean leaves the parameter
            // NULL, so the three-state value survives a round trip.
            stmt.bindLong(11, downloadOwnVideo ? 1L: 0L);
        }
 
        Boolean costDownloadOwnCount = entity.getCostDownloadOwnCount();
        if (costDownloadOwnCount != null) {
            stmt.bindLong(12, costDownloadOwnCount ? 1L: 0L);
        }
 
        Boolean isPlayback = entity.getIsPlayback();
        if (isPlayback != null) {
            stmt.bindLong(13, isPlayback ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, at offset; a NULL key reads as null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MyDownload entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getDownloadId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // True because every persisted field has a setter, which the in-place readEntity overload
        // and updateKeyAfterInsert use.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public MyDownload readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 13 consecutive columns starting at offset, passed in
        // constructor order. Each NULL column becomes null, and a stored boolean reads as getShort
        // != 0, so 1 gives true and 0 gives false.
        MyDownload entity = new MyDownload( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // downloadId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // downloadName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // downloadUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downloadSize
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // downloadStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // downloadCover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downloadPath
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // scheduleId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // videoId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // productType
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // downloadOwnVideo
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // costDownloadOwnCount
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // isPlayback
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyDownload entity, int offset) {
        // Overwrites every field of an existing entity from the same 13 columns, with the same
        // null and boolean rules as the constructor-based overload, so both must change together
        // when a column is added.
        entity.setDownloadId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownloadName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownloadSize(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDownloadCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownloadPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScheduleId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setVideoId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setProductType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDownloadOwnVideo(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setCostDownloadOwnCount(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setIsPlayback(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(MyDownload entity, long rowId) {
        // rowId is the value SQLite assigned on insert; since DOWNLOAD_ID aliases the row id, it
        // equals the stored key and is returned for the base class to use as the entity's key.
        entity.setDownloadId(rowId);
        return rowId;
    }
}
