/*
 * Maps AgainstRound objects to and from the AGAINST_ROUND table for greenDAO's AbstractDao, keyed
 * by againstRoundId, in the same way AgainstMatchDao does for matches. Property ordinal n is
 * cursor offset n and statement bind index n+1, running from againstRoundId at 0 to isEnd at 3,
 * and createTable lists the columns in that order. Null fields are stored as NULL and booleans as
 * 1 or 0.
 */
package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

public class AgainstRoundDao extends AbstractDao<AgainstRound, Long> {
    /**
     * Properties of entity AgainstRound.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only againstRoundId is marked as the primary key. Changing an ordinal means changing the
         * matching bind index and cursor offset too.
         */
        public final static Property againstRoundId = new Property(0, Long.class, "againstRoundId", true, "AGAINST_ROUND_ID");
        public final static Property againstId = new Property(1, Long.class, "againstId", false, "AGAINST_ID");
        public final static Property matchCount = new Property(2, Long.class, "matchCount", false, "MATCH_COUNT");
        public final static Property isEnd = new Property(3, Boolean.class, "isEnd", false, "IS_END");
    }

    public static final String TABLENAME = "AGAINST_ROUND";

    public AgainstRoundDao(DaoConfig config) {
        super(config);
    }

    public AgainstRoundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring AGAINST_ROUND_ID as INTEGER PRIMARY KEY lets SQLite assign an id when the key
        // is bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AGAINST_ROUND\" (" + //
                "\"AGAINST_ROUND_ID\" INTEGER PRIMARY KEY ," + // 0: againstRoundId
                "\"AGAINST_ID\" INTEGER," + // 1: againstId
                "\"MATCH_COUNT\" INTEGER," + // 2: matchCount
                "\"IS_END\" INTEGER);"); // 3: isEnd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGAINST_ROUND\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, AgainstRound entity) {
        // Resets parameters left from the previous entity, so a null field stays unbound and is
        // written as NULL.
        stmt.clearBindings();

        Long againstRoundId = entity.getAgainstRoundId();
        if (againstRoundId != null) {
            stmt.bindLong(1, againstRoundId);
        }

        Long againstId = entity.getAgainstId();
        if (againstId != null) {
            stmt.bindLong(2, againstId);
        }

        Long matchCount = entity.getMatchCount();
        if (matchCount != null) {
            stmt.bindLong(3, matchCount);
        }

        Boolean isEnd = entity.getIsEnd();
        if (isEnd != null) {
            // isEnd true binds 1 at index 4, which is ordinal 3 plus one; false binds 0.
            stmt.bindLong(4, isEnd ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AgainstRound readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset to offset+3. With offset 0, matchCount comes from
        // column 2, and any non-zero isEnd value reads as true.
        AgainstRound entity = new AgainstRound( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // againstRoundId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // againstId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // matchCount
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // isEnd
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AgainstRound entity, int offset) {
        // Refreshes an existing entity in place; NULL columns set the matching field to null.
        entity.setAgainstRoundId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgainstId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMatchCount(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIsEnd(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }

    @Override
    public Long updateKeyAfterInsert(AgainstRound entity, long rowId) {
        // Stores the row id from the insert as the key, so a later getKey returns it.
        entity.setAgainstRoundId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AgainstRound entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getAgainstRoundId();
        } else {
            return null;
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
}
