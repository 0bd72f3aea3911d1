/*
 * Maps GameLiveRecord entities to rows of the SQLite table GAME_LIVE_RECORD for the greenDAO
 * AbstractDao base class, keyed by the Long liveRecordId. createTable and dropTable manage the
 * schema. bindValues writes an entity into a prepared statement, and readKey and the two
 * readEntity methods read a cursor row back. All of them rely on one fixed column order: a
 * property's ordinal is its position in CREATE TABLE and its cursor offset, and one less than its
 * bind index. After an insert the base class passes the new row id to updateKeyAfterInsert, so the
 * entity carries its generated key.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import net.renleria.db.DaoSession;

/**
 * DAO for table "GAME_LIVE_RECORD".
*/
public class GameLiveRecordDao extends AbstractDao<GameLiveRecord, Long> {

    /**
     * createTable and dropTable spell this name out literally instead of using the constant, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "GAME_LIVE_RECORD";

    /**
     * Properties of entity GameLiveRecord.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * only LiveRecordId has the flag set to true. Ordinals 0 to 19 must stay in step with
         * createTable, bindValues (index = ordinal + 1) and readEntity (offset + ordinal).
         */
        public final static Property LiveRecordId = new Property(0, Long.class, "liveRecordId", true, "LIVE_RECORD_ID");
        /**
         * Id is an ordinary column, separate from the key, and the schema puts no unique
         * constraint on it, so two rows may share the same Id.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property IdemFactor = new Property(2, String.class, "idemFactor", false, "IDEM_FACTOR");
        public final static Property Action = new Property(3, String.class, "action", false, "ACTION");
        public final static Property BallGameMatch = new Property(4, Long.class, "ballGameMatch", false, "BALL_GAME_MATCH");
        public final static Property MatchPlayer = new Property(5, Long.class, "matchPlayer", false, "MATCH_PLAYER");
        public final static Property PlayerName = new Property(6, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property CardNum = new Property(7, String.class, "cardNum", false, "CARD_NUM");
        public final static Property CardType = new Property(8, Integer.class, "cardType", false, "CARD_TYPE");
        public final static Property CreateTime = new Property(9, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ActionTime = new Property(10, Long.class, "actionTime", false, "ACTION_TIME");
        /**
         * Deleted, Sync, Generated and Uploaded are Boolean in Java but stored in INTEGER columns
         * as 1 or 0.
         */
        public final static Property Deleted = new Property(11, Boolean.class, "deleted", false, "DELETED");
        public final static Property Sync = new Property(12, Boolean.class, "sync", false, "SYNC");
        public final static Property VideoRecordId = new Property(13, Long.class, "videoRecordId", false, "VIDEO_RECORD_ID");
        public final static Property Generated = new Property(14, Boolean.class, "generated", false, "GENERATED");
        public final static Property Uploaded = new Property(15, Boolean.class, "uploaded", false, "UPLOADED");
        public final static Property Path = new Property(16, String.class, "path", false, "PATH");
        public final static Property Platform = new Property(17, String.class, "platform", false, "PLATFORM");
        public final static Property PhoneModel = new Property(18, String.class, "phoneModel", false, "PHONE_MODEL");
        public final static Property FilePathId = new Property(19, String.class, "filePathId", false, "FILE_PATH_ID");
    }


    /**
     * Both constructors pass the DaoConfig to the base class; the second also hands over the
     * owning DaoSession.
     */
    public GameLiveRecordDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public GameLiveRecordDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // 'GAME_LIVE_RECORD' (...), so running it against a database that already has the table
        // does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As an INTEGER PRIMARY KEY AUTOINCREMENT, LIVE_RECORD_ID is assigned by SQLite when NULL
        // is inserted, and ids of deleted rows are not reused. No other column has NOT NULL or a
        // default, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'GAME_LIVE_RECORD' (" +
                "'LIVE_RECORD_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: liveRecordId
                "'ID' INTEGER," + // 1: id
                "'IDEM_FACTOR' TEXT," + // 2: idemFactor
                "'ACTION' TEXT," + // 3: action
                "'BALL_GAME_MATCH' INTEGER," + // 4: ballGameMatch
                "'MATCH_PLAYER' INTEGER," + // 5: matchPlayer
                "'PLAYER_NAME' TEXT," + // 6: playerName
                "'CARD_NUM' TEXT," + // 7: cardNum
                "'CARD_TYPE' INTEGER," + // 8: cardType
                "'CREATE_TIME' TEXT," + // 9: createTime
                "'ACTION_TIME' INTEGER," + // 10: actionTime
                "'DELETED' INTEGER," + // 11: deleted
                "'SYNC' INTEGER," + // 12: sync
                "'VIDEO_RECORD_ID' INTEGER," + // 13: videoRecordId
                "'GENERATED' INTEGER," + // 14: generated
                "'UPLOADED' INTEGER," + // 15: uploaded
                "'PATH' TEXT," + // 16: path
                "'PLATFORM' TEXT," + // 17: platform
                "'PHONE_MODEL' TEXT," + // 18: phoneModel
                "'FILE_PATH_ID' TEXT);"); // 19: filePathId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table does not raise an error; every
        // stored record is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GAME_LIVE_RECORD'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, GameLiveRecord entity) {
        // The statement is reused across entities, and any parameter left unbound below stays
        // NULL; that is how null fields are written. Without the clear, a null field would keep
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null liveRecordId leaves parameter 1 NULL, so an insert lets SQLite generate the key;
        // a non-null value is written as given.
        Long liveRecordId = entity.getLiveRecordId();
        if (liveRecordId != null) {
            stmt.bindLong(1, liveRecordId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String idemFactor = entity.getIdemFactor();
        if (idemFactor != null) {
            stmt.bindString(3, idemFactor);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(4, action);
        }
 
        Long ballGameMatch = entity.getBallGameMatch();
        if (ballGameMatch != null) {
            stmt.bindLong(5, ballGameMatch);
        }
 
        Long matchPlayer = entity.getMatchPlayer();
        if (matchPlayer != null) {
            stmt.bindLong(6, matchPlayer);
        }
 
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(7, playerName);
        }
 
        String cardNum = entity.getCardNum();
        if (cardNum != null) {
            stmt.bindString(8, cardNum);
        }
 
        Integer cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindLong(9, cardType);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(10, createTime);
        }
 
        Long actionTime = entity.getActionTime();
        if (actionTime != null) {
            stmt.bindLong(11, actionTime);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // Example: deleted = true binds 1, false binds 0, and null leaves parameter 12 NULL;
            // readEntity turns these back into true, false and null.
            stmt.bindLong(12, deleted ? 1L: 0L);
        }
 
        Boolean sync = entity.getSync();
        if (sync != null) {
            stmt.bindLong(13, sync ? 1L: 0L);
        }
 
        Long videoRecordId = entity.getVideoRecordId();
        if (videoRecordId != null) {
            stmt.bindLong(14, videoRecordId);
        }
 
        Boolean generated = entity.getGenerated();
        if (generated != null) {
            stmt.bindLong(15, generated ? 1L: 0L);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(16, uploaded ? 1L: 0L);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(17, path);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(18, platform);
        }
 
        String phoneModel = entity.getPhoneModel();
        if (phoneModel != null) {
            stmt.bindString(19, phoneModel);
        }
 
        String filePathId = entity.getFilePathId();
        if (filePathId != null) {
            // filePathId at index 20 is the last column. A new property needs index 21 here,
            // ordinal 20 in Properties, a column appended in createTable, and offset + 20 in both
            // readEntity methods.
            stmt.bindString(20, filePathId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset must point at LIVE_RECORD_ID, the first column of this entity's slice of the
        // cursor. Checking isNull first keeps a NULL key as null instead of whatever getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GameLiveRecord readEntity(Cursor cursor, int offset) {
        // Reads twenty consecutive columns starting at offset, so the method also works when this
        // entity's columns come after others in a cursor. Values are passed positionally in
        // ordinal order, so the GameLiveRecord constructor's parameters must follow that order.
        // Booleans are rebuilt as getShort(...) != 0, so any nonzero stored value reads as true.
        GameLiveRecord entity = new GameLiveRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // liveRecordId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idemFactor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // action
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // ballGameMatch
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // matchPlayer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playerName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cardNum
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // cardType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // actionTime
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // deleted
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // sync
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // videoRecordId
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // generated
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // uploaded
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // path
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // platform
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // phoneModel
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // filePathId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GameLiveRecord entity, int offset) {
        // Overwrites every field of an existing entity from the same column layout, including the
        // key, and sets null for NULL columns, so no stale value survives a reload.
        entity.setLiveRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdemFactor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAction(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBallGameMatch(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMatchPlayer(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPlayerName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCardType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setActionTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDeleted(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setSync(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setVideoRecordId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setGenerated(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setUploaded(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPlatform(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPhoneModel(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFilePathId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(GameLiveRecord entity, long rowId) {
        // Because LIVE_RECORD_ID is an INTEGER PRIMARY KEY, the row id from the insert is the key
        // itself. Example: inserting an entity with a null liveRecordId when the highest id ever
        // used is 41 gives rowId 42; it is set on the entity and returned.
        entity.setLiveRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GameLiveRecord entity) {
        // A null entity gives a null key instead of throwing, and so does an entity whose
        // liveRecordId is unset.
        if(entity != null) {
            return entity.getLiveRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be modified in place; the
        // setter-based readEntity above supports this.
        return true;
    }
    
}
