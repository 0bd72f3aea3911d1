/*
 * Maps MediaSchedule objects to and from the MEDIA_SCHEDULE SQLite table for the greenDAO
 * AbstractDao base class, which drives the calls. Properties fixes one ordinal per column, and
 * that same order governs four places: the CREATE TABLE columns, the 1-based statement bindings in
 * bindValues (ordinal plus one), and the cursor positions in both readEntity methods (offset plus
 * ordinal). All four must change together. On insert the base class binds values and runs the
 * statement, then hands the new row id to updateKeyAfterInsert, which writes it into the entity's
 * key. Null fields become SQL NULL, and NULL columns come back as null.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MEDIA_SCHEDULE".
*/
public class MediaScheduleDao extends AbstractDao<MediaSchedule, Long> {

    /**
     * Unquoted table name; the SQL in createTable and dropTable spells the same name inline, so a
     * rename has to touch both places.
     */
    public static final String TABLENAME = "MEDIA_SCHEDULE";

    /**
     * Properties of entity MediaSchedule.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, through the boolean argument
         * true, and it maps to SCHEDULE_MEDIA_ID.
         */
        public final static Property scheduleMediaId = new Property(0, Long.class, "scheduleMediaId", true, "SCHEDULE_MEDIA_ID");
        public final static Property mediaScheduleId = new Property(1, String.class, "mediaScheduleId", false, "MEDIA_SCHEDULE_ID");
        public final static Property mediaType = new Property(2, String.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property mediaId = new Property(3, String.class, "mediaId", false, "MEDIA_ID");
        public final static Property mediaTitle = new Property(4, String.class, "mediaTitle", false, "MEDIA_TITLE");
        public final static Property mediaSubTitle = new Property(5, String.class, "mediaSubTitle", false, "MEDIA_SUB_TITLE");
        public final static Property mediaUserId = new Property(6, String.class, "mediaUserId", false, "MEDIA_USER_ID");
        public final static Property mediaUserName = new Property(7, String.class, "mediaUserName", false, "MEDIA_USER_NAME");
        /**
         * Boolean properties such as this one and mediaIsDraft live in INTEGER columns as 1 or 0
         * rather than as text.
         */
        public final static Property mediaIsTop = new Property(8, Boolean.class, "mediaIsTop", false, "MEDIA_IS_TOP");
        public final static Property mediaIsDraft = new Property(9, Boolean.class, "mediaIsDraft", false, "MEDIA_IS_DRAFT");
        public final static Property mediaUpdateTime = new Property(10, String.class, "mediaUpdateTime", false, "MEDIA_UPDATE_TIME");
        public final static Property leagueId = new Property(11, String.class, "leagueId", false, "LEAGUE_ID");
        public final static Property seasonId = new Property(12, String.class, "seasonId", false, "SEASON_ID");
        public final static Property scheduleId = new Property(13, String.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property scheduleName = new Property(14, String.class, "scheduleName", false, "SCHEDULE_NAME");
        public final static Property mediaPicUrl = new Property(15, String.class, "mediaPicUrl", false, "MEDIA_PIC_URL");
    }


    /**
     * Passes the configuration to AbstractDao with no session attached.
     */
    public MediaScheduleDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but it also hands the session to the base class.
     */
    public MediaScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With IF NOT EXISTS the call does nothing on an existing table; without it, creating over
        // an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. SCHEDULE_MEDIA_ID as INTEGER PRIMARY KEY becomes an
        // alias for SQLite's rowid, so an insert with a null key gets a fresh id assigned. No
        // column carries NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA_SCHEDULE\" (" +
                "\"SCHEDULE_MEDIA_ID\" INTEGER PRIMARY KEY ," + // 0: scheduleMediaId
                "\"MEDIA_SCHEDULE_ID\" TEXT," + // 1: mediaScheduleId
                "\"MEDIA_TYPE\" TEXT," + // 2: mediaType
                "\"MEDIA_ID\" TEXT," + // 3: mediaId
                "\"MEDIA_TITLE\" TEXT," + // 4: mediaTitle
                "\"MEDIA_SUB_TITLE\" TEXT," + // 5: mediaSubTitle
                "\"MEDIA_USER_ID\" TEXT," + // 6: mediaUserId
                "\"MEDIA_USER_NAME\" TEXT," + // 7: mediaUserName
                "\"MEDIA_IS_TOP\" INTEGER," + // 8: mediaIsTop
                "\"MEDIA_IS_DRAFT\" INTEGER," + // 9: mediaIsDraft
                "\"MEDIA_UPDATE_TIME\" TEXT," + // 10: mediaUpdateTime
                "\"LEAGUE_ID\" TEXT," + // 11: leagueId
                "\"SEASON_ID\" TEXT," + // 12: seasonId
                "\"SCHEDULE_ID\" TEXT," + // 13: scheduleId
                "\"SCHEDULE_NAME\" TEXT," + // 14: scheduleName
                "\"MEDIA_PIC_URL\" TEXT);"); // 15: mediaPicUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_SCHEDULE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, MediaSchedule entity) {
        // Bindings persist on a reused compiled statement, so clearing first makes a null field
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long scheduleMediaId = entity.getScheduleMediaId();
        if (scheduleMediaId != null) {
            // Bind positions are 1-based, so each property's ordinal plus one gives its slot; for
            // example, scheduleMediaId at ordinal 0 binds to slot 1. A null key is left unbound,
            // i.e. NULL, which lets SQLite choose the id.
            stmt.bindLong(1, scheduleMediaId);
        }
 
        String mediaScheduleId = entity.getMediaScheduleId();
        if (mediaScheduleId != null) {
            stmt.bindString(2, mediaScheduleId);
        }
 
        String mediaType = entity.getMediaType();
        if (mediaType != null) {
            stmt.bindString(3, mediaType);
        }
 
        String mediaId = entity.getMediaId();
        if (mediaId != null) {
            stmt.bindString(4, mediaId);
        }
 
        String mediaTitle = entity.getMediaTitle();
        if (mediaTitle != null) {
            stmt.bindString(5, mediaTitle);
        }
 
        String mediaSubTitle = entity.getMediaSubTitle();
        if (mediaSubTitle != null) {
            stmt.bindString(6, mediaSubTitle);
        }
 
        String mediaUserId = entity.getMediaUserId();
        if (mediaUserId != null) {
            stmt.bindString(7, mediaUserId);
        }
 
        String mediaUserName = entity.getMediaUserName();
        if (mediaUserName != null) {
            stmt.bindString(8, mediaUserName);
        }
 
        Boolean mediaIsTop = entity.getMediaIsTop();
        if (mediaIsTop != null) {
            // Booleans are written as 1 or 0; for example, true for mediaIsTop (ordinal 8) binds
            // 1L to slot 9.
            stmt.bindLong(9, mediaIsTop ? 1L: 0L);
        }
 
        Boolean mediaIsDraft = entity.getMediaIsDraft();
        if (mediaIsDraft != null) {
            stmt.bindLong(10, mediaIsDraft ? 1L: 0L);
        }
 
        String mediaUpdateTime = entity.getMediaUpdateTime();
        if (mediaUpdateTime != null) {
            stmt.bindString(11, mediaUpdateTime);
        }
 
        String leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindString(12, leagueId);
        }
 
        String seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindString(13, seasonId);
        }
 
        String scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindString(14, scheduleId);
        }
 
        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(15, scheduleName);
        }
 
        String mediaPicUrl = entity.getMediaPicUrl();
        if (mediaPicUrl != null) {
            stmt.bindString(16, mediaPicUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the cursor column where this entity's columns start, so the same reader works
        // when the table's columns follow others in a wider row; the key sits at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MediaSchedule readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL becomes a Java null instead of
        // whatever the numeric getters return for NULL. The two flags read through getShort(...)
        // != 0, so any nonzero stored value is true: 1 gives true, 0 gives false and NULL gives
        // null.
        MediaSchedule entity = new MediaSchedule(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // scheduleMediaId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mediaScheduleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mediaType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mediaId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mediaTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mediaSubTitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mediaUserId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mediaUserName
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // mediaIsTop
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // mediaIsDraft
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mediaUpdateTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // leagueId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // seasonId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // scheduleId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // scheduleName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // mediaPicUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MediaSchedule entity, int offset) {
        // Overwrites every field of the given object, the key included, from the row at offset.
        // Fields whose column is NULL are set to null rather than left as they were.
        entity.setScheduleMediaId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMediaScheduleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMediaType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMediaId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMediaTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMediaSubTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMediaUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMediaUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Same nonzero test as the other readEntity, so a stored 2 would also read as true.
        entity.setMediaIsTop(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setMediaIsDraft(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setMediaUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLeagueId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSeasonId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setScheduleId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setScheduleName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMediaPicUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(MediaSchedule entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Because the key column aliases rowid, it
        // equals the stored SCHEDULE_MEDIA_ID, so the entity now matches its row.
        entity.setScheduleMediaId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MediaSchedule entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getScheduleMediaId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true tells the base class that existing rows of this entity type may be
        // updated in place.
        return true;
    }
    
}
