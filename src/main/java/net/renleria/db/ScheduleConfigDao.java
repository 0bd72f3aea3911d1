/*
 * Maps ScheduleConfig objects to rows of the SQLite table SCHEDULE_CONFIG for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity into a
 * prepared insert or update statement, and the readEntity methods turn cursor rows back into
 * objects. After an insert, updateKeyAfterInsert copies the row id SQLite generated back into the
 * entity. A column's position must match in four places: its Properties ordinal, its place in
 * CREATE TABLE, its bind index (ordinal plus one) and its cursor offset.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import net.renleria.db.DaoSession;
import data.local.dao.ScheduleConfig;

public class ScheduleConfigDao extends AbstractDao<ScheduleConfig, Long> {

    public static final String TABLENAME = "SCHEDULE_CONFIG";

    /**
     * Properties of entity ScheduleConfig.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 follow the column order in createTable; the true flag marks id as the
         * primary key used by getKey and readKey.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "ID");
        public final static Property scheduleId = new Property(1, Long.class, "scheduleId", false, "SCHEDULE_ID");
        //比赛ID
        public final static Property leagueId = new Property(2, Long.class, "leagueId", false, "LEAGUE_ID");
        public final static Property homeTeamId = new Property(3, Long.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property awayTeamId = new Property(4, Long.class, "awayTeamId", false, "AWAY_TEAM_ID");
        public final static Property userId = new Property(5, Long.class, "userId", false, "USER_ID");
        public final static Property homeTeamName = new Property(6, String.class, "homeTeamName", false, "HOME_TEAM_NAME");
        public final static Property awayTeamName = new Property(7, String.class, "awayTeamName", false, "AWAY_TEAM_NAME");
        public final static Property shown = new Property(8, Boolean.class, "shown", false, "SHOWN");
    }


    public ScheduleConfigDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * The session form passes the owning DaoSession to AbstractDao; the single-argument form
     * leaves it unset.
     */
    public ScheduleConfigDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'SCHEDULE_CONFIG'
        // (...), so calling it again on an existing table does nothing instead of failing;
        // AUTOINCREMENT lets SQLite assign ID when the entity has none.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'SCHEDULE_CONFIG' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SCHEDULE_ID' INTEGER," + // 1: scheduleId
                "'LEAGUE_ID' INTEGER," + // 2: leagueId
                "'HOME_TEAM_ID' INTEGER," + // 3: homeTeamId
                "'AWAY_TEAM_ID' INTEGER," + // 4: awayTeamId
                "'USER_ID' INTEGER," + // 5: userId
                "'HOME_TEAM_NAME' TEXT," + // 6: homeTeamName
                "'AWAY_TEAM_NAME' TEXT," + // 7: awayTeamName
                "'SHOWN' INTEGER);"); // 8: shown
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SCHEDULE_CONFIG'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, ScheduleConfig entity) {
        // Clearing first matters because the statement is reused: a field that is null now is
        // skipped below, and without the clear it would keep the previous entity's value instead
        // of becoming SQL NULL.
        stmt.clearBindings();

        // An unbound ID goes in as NULL, so SQLite picks a new row id, which updateKeyAfterInsert
        // then stores back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(2, scheduleId);
        }

        Long leagueId = entity.getLeagueId();
        if (leagueId != null) {
            stmt.bindLong(3, leagueId);
        }

        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(4, homeTeamId);
        }

        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(5, awayTeamId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }

        String homeTeamName = entity.getHomeTeamName();
        if (homeTeamName != null) {
            stmt.bindString(7, homeTeamName);
        }

        String awayTeamName = entity.getAwayTeamName();
        if (awayTeamName != null) {
            stmt.bindString(8, awayTeamName);
        }

        Boolean shown = entity.getShown();
        if (shown != null) {
            // The Boolean is stored as 1 or 0, with null kept as NULL, so SHOWN holds three
            // states; for example true becomes 1.
            stmt.bindLong(9, shown ? 1l : 0l);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ScheduleConfig entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh an existing object in place through the
        // three-argument readEntity.
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public ScheduleConfig readEntity(Cursor cursor, int offset) {
        // Every column is read at offset plus its ordinal, so the same code works when this
        // entity's columns start partway into a wider joined row; each NULL becomes null.
        ScheduleConfig entity = new ScheduleConfig( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // scheduleId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // leagueId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // homeTeamId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // awayTeamId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // userId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // homeTeamName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // awayTeamName
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // shown
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ScheduleConfig entity, int offset) {
        // Overwrites every field of the given object, including setting absent columns to null,
        // rather than only the ones present.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScheduleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLeagueId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setHomeTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAwayTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setHomeTeamName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAwayTeamName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShown(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(ScheduleConfig entity, long rowId) {
        // rowId is the id SQLite assigned to the insert; setting it here lets later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset plus 0, and gives null for a NULL id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
