/*
 * Maps Player objects to rows of the PLAYER SQLite table for greenDAO's AbstractDao, keyed by the
 * Long userId. createTable and dropTable run the DDL. bindValues copies the fifteen fields into a
 * prepared statement, and the readEntity pair build or refill a Player from a cursor. The CREATE
 * column order, the Properties ordinals, the 1-based bind indices and the cursor offsets therefore
 * have to move together. Integer fields travel as long through INTEGER columns and Float fields as
 * double through REAL columns, with null on either side mapping to SQL NULL.
 */
package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

/**
 * DAO for table "PLAYER".
 */
public class PlayerDao extends AbstractDao<Player, Long> {

    /**
     * The SQL below names the table itself rather than reading this constant.
     */
    public static final String TABLENAME = "PLAYER";

    /**
     * Properties of entity Player.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties extends PropertyAliases {
        /**
         * These two are the very Property objects built in PropertyAliases. Properties.userId and
         * PropertyAliases.UserId therefore name the same column, as do playerName and PlayerName.
         */
        public final static Property userId = PropertyAliases.UserId;
        public final static Property playerName = PropertyAliases.PlayerName;
        /**
         * Ordinals continue from 2 because 0 and 1 belong to the aliased userId and playerName.
         * Each ordinal equals a readEntity offset and is one below its bind index.
         */
        public final static Property location = new Property(2, String.class, "location", false, "LOCATION");
        public final static Property headPath = new Property(3, String.class, "headPath", false, "HEAD_PATH");
        /**
         * serverUserId is an ordinary INTEGER column, not the key; getKey and updateKeyAfterInsert
         * work only with userId.
         */
        public final static Property serverUserId = new Property(4, Long.class, "serverUserId", false, "SERVER_USER_ID");
        public final static Property luckyNumber = new Property(5, Integer.class, "luckyNumber", false, "LUCKY_NUMBER");
        public final static Property birthday = new Property(6, String.class, "birthday", false, "BIRTHDAY");
        /**
         * Float properties sit in REAL columns: bindValues widens them to double, and readEntity
         * narrows them back with getFloat.
         */
        public final static Property height = new Property(7, Float.class, "height", false, "HEIGHT");
        public final static Property weight = new Property(8, Float.class, "weight", false, "WEIGHT");
        public final static Property wingspan = new Property(9, Float.class, "wingspan", false, "WINGSPAN");
        public final static Property benchPress = new Property(10, Integer.class, "benchPress", false, "BENCH_PRESS");
        public final static Property bounce = new Property(11, Integer.class, "bounce", false, "BOUNCE");
        public final static Property shuttleRun = new Property(12, Integer.class, "shuttleRun", false, "SHUTTLE_RUN");
        public final static Property standReach = new Property(13, Float.class, "standReach", false, "STAND_REACH");
        public final static Property jumpReach = new Property(14, Float.class, "jumpReach", false, "JUMP_REACH");
    }

    /**
     * Other names of some columns, as callers write them. They stand outside Properties because
     * greenDAO reads every field declared there as a column. Built here, as this superclass is set up
     * before Properties' fields are.
     */
    public static class PropertyAliases {
        /**
         * The true flag marks USER_ID as the primary key, matching INTEGER PRIMARY KEY in
         * createTable.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "USER_ID");
        public final static Property PlayerName = new Property(1, String.class, "playerName", false, "PLAYER_NAME");
    }


    public PlayerDao(DaoConfig config) {
        super(config);
    }
    
    public PlayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeat call on an existing table into a no-op rather than an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID as INTEGER PRIMARY KEY is SQLite's rowid alias, so a Player inserted with a null
        // userId gets a key assigned by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYER\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"PLAYER_NAME\" TEXT," + // 1: playerName
                "\"LOCATION\" TEXT," + // 2: location
                "\"HEAD_PATH\" TEXT," + // 3: headPath
                "\"SERVER_USER_ID\" INTEGER," + // 4: serverUserId
                "\"LUCKY_NUMBER\" INTEGER," + // 5: luckyNumber
                "\"BIRTHDAY\" TEXT," + // 6: birthday
                "\"HEIGHT\" REAL," + // 7: height
                "\"WEIGHT\" REAL," + // 8: weight
                "\"WINGSPAN\" REAL," + // 9: wingspan
                "\"BENCH_PRESS\" INTEGER," + // 10: benchPress
                "\"BOUNCE\" INTEGER," + // 11: bounce
                "\"SHUTTLE_RUN\" INTEGER," + // 12: shuttleRun
                "\"STAND_REACH\" REAL," + // 13: standReach
                "\"JUMP_REACH\" REAL);"); // 14: jumpReach
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Player entity) {
        // Null fields below are skipped, so clearing first keeps a reused statement from carrying
        // the previous Player's value at that index; an unbound index inserts NULL.
        stmt.clearBindings();
        
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            // Each bind index is the property ordinal plus one: playerName, ordinal 1, binds at 2;
            // jumpReach, ordinal 14, binds at 15.
            stmt.bindString(2, playerName);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }
 
        String headPath = entity.getHeadPath();
        if (headPath != null) {
            stmt.bindString(4, headPath);
        }
 
        Long serverUserId = entity.getServerUserId();
        if (serverUserId != null) {
            stmt.bindLong(5, serverUserId);
        }
 
        Integer luckyNumber = entity.getLuckyNumber();
        if (luckyNumber != null) {
            // The Integer is widened to long for the INTEGER column, and readEntity reads it back
            // with getInt.
            stmt.bindLong(6, luckyNumber);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }
 
        Float height = entity.getHeight();
        if (height != null) {
            // A float widened to double keeps its exact binary value, so 1.8f is stored as
            // 1.7999999523162842; getFloat in readEntity narrows it back to 1.8f.
            stmt.bindDouble(8, height);
        }
 
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(9, weight);
        }
 
        Float wingspan = entity.getWingspan();
        if (wingspan != null) {
            stmt.bindDouble(10, wingspan);
        }
 
        Integer benchPress = entity.getBenchPress();
        if (benchPress != null) {
            stmt.bindLong(11, benchPress);
        }
 
        Integer bounce = entity.getBounce();
        if (bounce != null) {
            stmt.bindLong(12, bounce);
        }
 
        Integer shuttleRun = entity.getShuttleRun();
        if (shuttleRun != null) {
            stmt.bindLong(13, shuttleRun);
        }
 
        Float standReach = entity.getStandReach();
        if (standReach != null) {
            stmt.bindDouble(14, standReach);
        }
 
        Float jumpReach = entity.getJumpReach();
        if (jumpReach != null) {
            stmt.bindDouble(15, jumpReach);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is at offset + 0 of this table's columns; NULL yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Player entity) {
        if(entity != null) {
            // Only userId identifies a Player to the DAO; serverUserId and playerId play no part
            // in lookups by key.
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // True marks Player objects as mutable, which the three-argument readEntity and
        // updateKeyAfterInsert need, since both write into an existing instance.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Player readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 14 and hands them to Player's fifteen-argument
        // constructor, whose parameter order matches the columns; playerId is left null.
        Player entity = new Player( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playerName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // location
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headPath
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // serverUserId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // luckyNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // birthday
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // height
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // weight
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // wingspan
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // benchPress
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // bounce
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // shuttleRun
            cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // standReach
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14) // jumpReach
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Player entity, int offset) {
        // Refills an existing Player, setting a field to null wherever its column is NULL.
        // playerId has no column, so it keeps whatever value it had.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServerUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setLuckyNumber(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeight(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setWeight(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setWingspan(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setBenchPress(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setBounce(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setShuttleRun(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setStandReach(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setJumpReach(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Player entity, long rowId) {
        // USER_ID is the rowid alias, so the insert's row id is the key: a Player inserted with a
        // null userId that SQLite numbers 7 comes back with userId 7.
        entity.setUserId(rowId);
        return rowId;
    }
}
