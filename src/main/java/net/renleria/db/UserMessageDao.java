/*
 * Maps a UserMessage entity to a keyless SQLite table through greenDAO's AbstractDao. The table
 * has fifteen nullable columns in five groups (bind user, schedule, league create, league, team),
 * each with an all-count, a first text and a not-read count. createTable and dropTable manage the
 * schema, bindValues writes an entity into a prepared statement, and the two readEntity methods
 * read one back from a cursor. All of them follow one column order: Property ordinal n is cursor
 * column offset+n and statement parameter n+1. Adding or moving a column therefore means changing
 * the CREATE statement, Properties, bindValues and both readEntity methods together.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER_MESSAGE".
*/
public class UserMessageDao extends AbstractDao<UserMessage, Void> {

    /**
     * Table name handed to the greenDAO base; createTable and dropTable spell the same name
     * literally in their SQL, so a rename has to touch all three.
     */
    public static final String TABLENAME = "USER_MESSAGE";

    /**
     * Properties of entity UserMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, property name, a false primary-key flag and
         * the column name. The column name is the property name in upper case with an underscore
         * added at each case change, so BindUser_AllCount becomes BIND_USER__ALL_COUNT, its own
         * underscore doubling. Ordinals 0 to 14 must equal the column positions in createTable.
         */
        public final static Property BindUser_AllCount = new Property(0, Integer.class, "BindUser_AllCount", false, "BIND_USER__ALL_COUNT");
        /**
         * String properties (ordinals 1, 4, 7, 10, 13) are TEXT columns read with getString; every
         * other one is Integer, an INTEGER column read with getInt.
         */
        public final static Property BindUser_First = new Property(1, String.class, "BindUser_First", false, "BIND_USER__FIRST");
        public final static Property BindUser_NotReadedCount = new Property(2, Integer.class, "BindUser_NotReadedCount", false, "BIND_USER__NOT_READED_COUNT");
        public final static Property Schedule_AllCount = new Property(3, Integer.class, "Schedule_AllCount", false, "SCHEDULE__ALL_COUNT");
        public final static Property Schedule_First = new Property(4, String.class, "Schedule_First", false, "SCHEDULE__FIRST");
        public final static Property Schedule_NotReadedCount = new Property(5, Integer.class, "Schedule_NotReadedCount", false, "SCHEDULE__NOT_READED_COUNT");
        public final static Property LeagueCreate_AllCount = new Property(6, Integer.class, "LeagueCreate_AllCount", false, "LEAGUE_CREATE__ALL_COUNT");
        public final static Property LeagueCreate_First = new Property(7, String.class, "LeagueCreate_First", false, "LEAGUE_CREATE__FIRST");
        public final static Property LeagueCreate_NotReadedCount = new Property(8, Integer.class, "LeagueCreate_NotReadedCount", false, "LEAGUE_CREATE__NOT_READED_COUNT");
        public final static Property League_AllCount = new Property(9, Integer.class, "League_AllCount", false, "LEAGUE__ALL_COUNT");
        public final static Property League_First = new Property(10, String.class, "League_First", false, "LEAGUE__FIRST");
        public final static Property League_NotReadedCount = new Property(11, Integer.class, "League_NotReadedCount", false, "LEAGUE__NOT_READED_COUNT");
        public final static Property Team_AllCount = new Property(12, Integer.class, "Team_AllCount", false, "TEAM__ALL_COUNT");
        public final static Property Team_First = new Property(13, String.class, "Team_First", false, "TEAM__FIRST");
        public final static Property Team_NotReadedCount = new Property(14, Integer.class, "Team_NotReadedCount", false, "TEAM__NOT_READED_COUNT");
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public UserMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to AbstractDao along with the config.
     */
    public UserMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'USER_MESSAGE'
        // (...), which leaves an existing table untouched; with false, execSQL throws when the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared NOT NULL or PRIMARY KEY, so every column accepts NULL and SQLite's
        // implicit rowid is the only row identity.
        db.execSQL("CREATE TABLE " + constraint + "'USER_MESSAGE' (" +
                "'BIND_USER__ALL_COUNT' INTEGER," + // 0: bindUser_AllCount
                "'BIND_USER__FIRST' TEXT," + // 1: bindUser_First
                "'BIND_USER__NOT_READED_COUNT' INTEGER," + // 2: bindUser_NotReadedCount
                "'SCHEDULE__ALL_COUNT' INTEGER," + // 3: schedule_AllCount
                "'SCHEDULE__FIRST' TEXT," + // 4: schedule_First
                "'SCHEDULE__NOT_READED_COUNT' INTEGER," + // 5: schedule_NotReadedCount
                "'LEAGUE_CREATE__ALL_COUNT' INTEGER," + // 6: leagueCreate_AllCount
                "'LEAGUE_CREATE__FIRST' TEXT," + // 7: leagueCreate_First
                "'LEAGUE_CREATE__NOT_READED_COUNT' INTEGER," + // 8: leagueCreate_NotReadedCount
                "'LEAGUE__ALL_COUNT' INTEGER," + // 9: league_AllCount
                "'LEAGUE__FIRST' TEXT," + // 10: league_First
                "'LEAGUE__NOT_READED_COUNT' INTEGER," + // 11: league_NotReadedCount
                "'TEAM__ALL_COUNT' INTEGER," + // 12: team_AllCount
                "'TEAM__FIRST' TEXT," + // 13: team_First
                "'TEAM__NOT_READED_COUNT' INTEGER);"); // 14: team_NotReadedCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_MESSAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, UserMessage entity) {
        // Clears earlier bindings first, so that a field skipped below as null goes in as NULL
        // rather than as a value bound before on the same statement.
        stmt.clearBindings();
 
        Integer bindUser_AllCount = entity.getBindUser_AllCount();
        if (bindUser_AllCount != null) {
            // Statement parameters are 1-based, one above the property ordinal: ordinal 0
            // (BIND_USER__ALL_COUNT) binds at 1, and ordinal 14 binds at 15. The Integer is
            // unboxed and widened to long for bindLong.
            stmt.bindLong(1, bindUser_AllCount);
        }
 
        String bindUser_First = entity.getBindUser_First();
        if (bindUser_First != null) {
            // Text fields use bindString; each keeps the same null check as the counts, since
            // every getter may return null.
            stmt.bindString(2, bindUser_First);
        }
 
        Integer bindUser_NotReadedCount = entity.getBindUser_NotReadedCount();
        if (bindUser_NotReadedCount != null) {
            stmt.bindLong(3, bindUser_NotReadedCount);
        }
 
        Integer schedule_AllCount = entity.getSchedule_AllCount();
        if (schedule_AllCount != null) {
            stmt.bindLong(4, schedule_AllCount);
        }
 
        String schedule_First = entity.getSchedule_First();
        if (schedule_First != null) {
            stmt.bindString(5, schedule_First);
        }
 
        Integer schedule_NotReadedCount = entity.getSchedule_NotReadedCount();
        if (schedule_NotReadedCount != null) {
            stmt.bindLong(6, schedule_NotReadedCount);
        }
 
        Integer leagueCreate_AllCount = entity.getLeagueCreate_AllCount();
        if (leagueCreate_AllCount != null) {
            stmt.bindLong(7, leagueCreate_AllCount);
        }
 
        String leagueCreate_First = entity.getLeagueCreate_First();
        if (leagueCreate_First != null) {
            stmt.bindString(8, leagueCreate_First);
        }
 
        Integer leagueCreate_NotReadedCount = entity.getLeagueCreate_NotReadedCount();
        if (leagueCreate_NotReadedCount != null) {
            stmt.bindLong(9, leagueCreate_NotReadedCount);
        }
 
        Integer league_AllCount = entity.getLeague_AllCount();
        if (league_AllCount != null) {
            stmt.bindLong(10, league_AllCount);
        }
 
        String league_First = entity.getLeague_First();
        if (league_First != null) {
            stmt.bindString(11, league_First);
        }
 
        Integer league_NotReadedCount = entity.getLeague_NotReadedCount();
        if (league_NotReadedCount != null) {
            stmt.bindLong(12, league_NotReadedCount);
        }
 
        Integer team_AllCount = entity.getTeam_AllCount();
        if (team_AllCount != null) {
            stmt.bindLong(13, team_AllCount);
        }
 
        String team_First = entity.getTeam_First();
        if (team_First != null) {
            stmt.bindString(14, team_First);
        }
 
        Integer team_NotReadedCount = entity.getTeam_NotReadedCount();
        if (team_NotReadedCount != null) {
            // Parameter 15 is the last one, matching ordinal 14 and the final column in
            // createTable.
            stmt.bindLong(15, team_NotReadedCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read at offset and the key is always
        // null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserMessage readEntity(Cursor cursor, int offset) {
        // Reads fifteen consecutive columns starting at offset, so offset 0 suits a plain SELECT
        // of this table and a larger offset suits a row whose columns begin later. Each isNull
        // check turns a NULL column into a null field rather than whatever getInt or getString
        // would give for it. Arguments go in column order.
        UserMessage entity = new UserMessage(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // bindUser_AllCount
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bindUser_First
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // bindUser_NotReadedCount
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // schedule_AllCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // schedule_First
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // schedule_NotReadedCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // leagueCreate_AllCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // leagueCreate_First
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // leagueCreate_NotReadedCount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // league_AllCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // league_First
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // league_NotReadedCount
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // team_AllCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // team_First
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // team_NotReadedCount
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserMessage entity, int offset) {
        // Overwrites every field of an existing entity from the same fifteen columns, so a field
        // whose column is NULL becomes null instead of keeping its earlier value.
        entity.setBindUser_AllCount(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setBindUser_First(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBindUser_NotReadedCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSchedule_AllCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSchedule_First(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSchedule_NotReadedCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLeagueCreate_AllCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLeagueCreate_First(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLeagueCreate_NotReadedCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLeague_AllCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLeague_First(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLeague_NotReadedCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTeam_AllCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTeam_First(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTeam_NotReadedCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public Void updateKeyAfterInsert(UserMessage entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UserMessage entity) {
        // Returns null for every entity because no key column exists; likewise the rowId passed to
        // updateKeyAfterInsert is not stored on the entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // Reports to AbstractDao that UserMessage entities may be updated through this DAO.
        return true;
    }
    
}
