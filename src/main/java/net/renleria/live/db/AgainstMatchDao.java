/*
 * Maps AgainstMatch objects to and from the AGAINST_MATCH SQLite table for greenDAO's AbstractDao,
 * keyed by the Long againstMatchId. Properties, createTable, bindValues and both readEntity
 * methods share one column order, so a column with Property ordinal n is read at cursor offset n
 * and bound at statement index n+1. Writing goes through bindValues, after which
 * updateKeyAfterInsert stores the new row id in the entity. Reading goes through readKey and
 * readEntity on a cursor whose first column for this entity sits at the given offset.
 */
package net.renleria.live.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.renleria.db.DaoSession;

public class AgainstMatchDao extends AbstractDao<AgainstMatch, Long> {

    public static final String TABLENAME = "AGAINST_MATCH";

    /**
     * Properties of entity AgainstMatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the CREATE TABLE column order and the offsets used below. Only
         * againstMatchId is flagged as the primary key, by the fourth argument being true.
         */
        public final static Property againstMatchId = new Property(0, Long.class, "againstMatchId", true, "AGAINST_MATCH_ID");
        public final static Property againstGroupId = new Property(1, Long.class, "againstGroupId", false, "AGAINST_GROUP_ID");
        public final static Property scheduleId = new Property(2, Long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property winTeamId = new Property(3, Long.class, "winTeamId", false, "WIN_TEAM_ID");
        public final static Property loseTeamId = new Property(4, Long.class, "loseTeamId", false, "LOSE_TEAM_ID");
        public final static Property winScore = new Property(5, Long.class, "winScore", false, "WIN_SCORE");
        public final static Property loseScore = new Property(6, Long.class, "loseScore", false, "LOSE_SCORE");
        public final static Property isExist = new Property(7, Boolean.class, "isExist", false, "IS_EXIST");
        public final static Property isEnd = new Property(8, Boolean.class, "isEnd", false, "IS_END");
    }


    public AgainstMatchDao(DaoConfig config) {
        super(config);
    }

    public AgainstMatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true lets the call run on a database that already has the table without raising
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AGAINST_MATCH_ID is an INTEGER PRIMARY KEY, so in SQLite it aliases the rowid, and an
        // insert with a NULL id gets a fresh row id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"AGAINST_MATCH\" (" + //
                "\"AGAINST_MATCH_ID\" INTEGER PRIMARY KEY ," + // 0: againstMatchId
                "\"AGAINST_GROUP_ID\" INTEGER," + // 1: againstGroupId
                "\"SCHEDULE_ID\" INTEGER," + // 2: scheduleId
                "\"WIN_TEAM_ID\" INTEGER," + // 3: winTeamId
                "\"LOSE_TEAM_ID\" INTEGER," + // 4: loseTeamId
                "\"WIN_SCORE\" INTEGER," + // 5: winScore
                "\"LOSE_SCORE\" INTEGER," + // 6: loseScore
                "\"IS_EXIST\" INTEGER," + // 7: isExist
                "\"IS_END\" INTEGER);"); // 8: isEnd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGAINST_MATCH\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, AgainstMatch entity) {
        // The statement can be reused across entities, so clearing comes first. Any parameter
        // skipped below for a null field is then left unbound, which SQLite writes as NULL,
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long againstMatchId = entity.getAgainstMatchId();
        if (againstMatchId != null) {
            stmt.bindLong(1, againstMatchId);
        }

        Long againstGroupId = entity.getAgainstGroupId();
        if (againstGroupId != null) {
            stmt.bindLong(2, againstGroupId);
        }

        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(3, scheduleId);
        }

        Long winTeamId = entity.getWinTeamId();
        if (winTeamId != null) {
            stmt.bindLong(4, winTeamId);
        }

        Long loseTeamId = entity.getLoseTeamId();
        if (loseTeamId != null) {
            stmt.bindLong(5, loseTeamId);
        }

        Long winScore = entity.getWinScore();
        if (winScore != null) {
            stmt.bindLong(6, winScore);
        }

        Long loseScore = entity.getLoseScore();
        if (loseScore != null) {
            stmt.bindLong(7, loseScore);
        }

        Boolean isExist = entity.getIsExist();
        if (isExist != null) {
            // Booleans become 1 or 0; for example, isExist true binds 1 at index 8, which is
            // ordinal 7 plus one.
            stmt.bindLong(8, isExist ? 1L: 0L);
        }

        Boolean isEnd = entity.getIsEnd();
        if (isEnd != null) {
            stmt.bindLong(9, isEnd ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first, so a NULL key column yields null instead of a value from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AgainstMatch readEntity(Cursor cursor, int offset) {
        // Arguments are passed in constructor order, which equals column order. Offset shifts
        // every read when this entity's columns do not start at column 0; for example, offset 3
        // reads winTeamId from column 6.
        AgainstMatch entity = new AgainstMatch( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // againstMatchId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // againstGroupId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // scheduleId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // winTeamId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // loseTeamId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // winScore
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // loseScore
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isExist
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isEnd
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AgainstMatch entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same offsets and
        // null handling as the constructing readEntity, so a NULL column sets its field to null.
        entity.setAgainstMatchId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgainstGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setScheduleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setWinTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setLoseTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setWinScore(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setLoseScore(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // Any non-zero stored value reads back as true, so both 1 and 2 give true.
        entity.setIsExist(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsEnd(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
    }

    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(AgainstMatch entity, long rowId) {
        // Writes the row id SQLite assigned into the key, so the entity now carries its database
        // id; the same value is returned as the key.
        entity.setAgainstMatchId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AgainstMatch entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAgainstMatchId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true lets AbstractDao change entities of this type, such as setting the key
        // after an insert.
        return true;
    }

}
