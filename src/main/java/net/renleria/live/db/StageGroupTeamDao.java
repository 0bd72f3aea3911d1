/*
 * Maps StageGroupTeam objects to the SQLite table STAGE_GROUP_TEAM through greenDAO's AbstractDao,
 * with stageGroupTeamId as the Long key. createTable and dropTable manage the schema. bindValues
 * copies entity fields into a prepared statement, readEntity turns a cursor row back into an
 * entity, and readKey, getKey and updateKeyAfterInsert handle the primary key. Four places must
 * stay in step: the Property ordinals, the column order in CREATE TABLE, the bind positions
 * (ordinal plus one) and the cursor offsets. Adding or moving a column means changing all four.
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
 * DAO for table "STAGE_GROUP_TEAM".
 */
public class StageGroupTeamDao extends AbstractDao<StageGroupTeam, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "STAGE_GROUP_TEAM";

    /**
     * Properties of entity StageGroupTeam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and must match the CREATE TABLE order. The
         * boolean marks the primary key and is true only for stageGroupTeamId.
         */
        public final static Property stageGroupTeamId = new Property(0, Long.class, "stageGroupTeamId", true, "STAGE_GROUP_TEAM_ID");
        public final static Property stageId = new Property(1, Long.class, "stageId", false, "STAGE_ID");
        public final static Property leagueGroupId = new Property(2, Long.class, "leagueGroupId", false, "LEAGUE_GROUP_ID");
        public final static Property seasonId = new Property(3, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property teamId = new Property(4, Long.class, "teamId", false, "TEAM_ID");
        public final static Property seasonTeamName = new Property(5, String.class, "seasonTeamName", false, "SEASON_TEAM_NAME");
        public final static Property sort = new Property(6, Long.class, "sort", false, "SORT");
        public final static Property winCount = new Property(7, Long.class, "winCount", false, "WIN_COUNT");
        public final static Property loseCount = new Property(8, Long.class, "loseCount", false, "LOSE_COUNT");
        public final static Property giveUpCount = new Property(9, Long.class, "giveUpCount", false, "GIVE_UP_COUNT");
        public final static Property point = new Property(10, Long.class, "point", false, "POINT");
        public final static Property pointChange = new Property(11, Long.class, "pointChange", false, "POINT_CHANGE");
        public final static Property ranking = new Property(12, Long.class, "ranking", false, "RANKING");
        public final static Property pointRemark = new Property(13, String.class, "pointRemark", false, "POINT_REMARK");
    }


    public StageGroupTeamDao(DaoConfig config) {
        super(config);
    }

    public StageGroupTeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When this is false, CREATE TABLE fails with an SQL error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes STAGE_GROUP_TEAM_ID an alias of SQLite's rowid. An insert with
        // a null id therefore gets an id assigned by SQLite, and updateKeyAfterInsert copies that
        // id back into the entity. All other columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STAGE_GROUP_TEAM\" (" +
                "\"STAGE_GROUP_TEAM_ID\" INTEGER PRIMARY KEY ," + // 0: stageGroupTeamId
                "\"STAGE_ID\" INTEGER," + // 1: stageId
                "\"LEAGUE_GROUP_ID\" INTEGER," + // 2: leagueGroupId
                "\"SEASON_ID\" INTEGER," + // 3: seasonId
                "\"TEAM_ID\" INTEGER," + // 4: teamId
                "\"SEASON_TEAM_NAME\" TEXT," + // 5: seasonTeamName
                "\"SORT\" INTEGER," + // 6: sort
                "\"WIN_COUNT\" INTEGER," + // 7: winCount
                "\"LOSE_COUNT\" INTEGER," + // 8: loseCount
                "\"GIVE_UP_COUNT\" INTEGER," + // 9: giveUpCount
                "\"POINT\" INTEGER," + // 10: point
                "\"POINT_CHANGE\" INTEGER," + // 11: pointChange
                "\"RANKING\" INTEGER," + // 12: ranking
                "\"POINT_REMARK\" TEXT);"); // 13: pointRemark
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAGE_GROUP_TEAM\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, StageGroupTeam entity) {
        // The statement may be reused across entities. A null field is simply not bound, so
        // without this clear it would keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();

        Long stageGroupTeamId = entity.getStageGroupTeamId();
        if (stageGroupTeamId != null) {
            // SQLite bind positions start at 1, so the column at ordinal 0 binds at position 1,
            // and so on up to pointRemark at 14.
            stmt.bindLong(1, stageGroupTeamId);
        }

        Long stageId = entity.getStageId();
        if (stageId != null) {
            stmt.bindLong(2, stageId);
        }

        Long leagueGroupId = entity.getLeagueGroupId();
        if (leagueGroupId != null) {
            stmt.bindLong(3, leagueGroupId);
        }

        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(4, seasonId);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(5, teamId);
        }

        String seasonTeamName = entity.getSeasonTeamName();
        if (seasonTeamName != null) {
            // The two text columns, positions 6 and 14, use bindString. Every other position uses
            // bindLong.
            stmt.bindString(6, seasonTeamName);
        }

        Long sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(7, sort);
        }

        Long winCount = entity.getWinCount();
        if (winCount != null) {
            stmt.bindLong(8, winCount);
        }

        Long loseCount = entity.getLoseCount();
        if (loseCount != null) {
            stmt.bindLong(9, loseCount);
        }

        Long giveUpCount = entity.getGiveUpCount();
        if (giveUpCount != null) {
            stmt.bindLong(10, giveUpCount);
        }

        Long point = entity.getPoint();
        if (point != null) {
            stmt.bindLong(11, point);
        }

        Long pointChange = entity.getPointChange();
        if (pointChange != null) {
            stmt.bindLong(12, pointChange);
        }

        Long ranking = entity.getRanking();
        if (ranking != null) {
            stmt.bindLong(13, ranking);
        }

        String pointRemark = entity.getPointRemark();
        if (pointRemark != null) {
            stmt.bindString(14, pointRemark);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. For example, with offset 3 the
        // key is read from column 3 and pointRemark from column 16. A NULL key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(StageGroupTeam entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getStageGroupTeamId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public StageGroupTeam readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a NULL column as a null field instead of reading it as a number.
        // Columns 5 and 13 are read with getString and the rest with getLong.
        StageGroupTeam entity = new StageGroupTeam(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // stageGroupTeamId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stageId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // leagueGroupId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // seasonId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // teamId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // seasonTeamName
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // sort
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // winCount
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // loseCount
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // giveUpCount
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // point
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // pointChange
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // ranking
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // pointRemark
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StageGroupTeam entity, int offset) {
        // Overwrites every field of the given instance, including setting fields to null for NULL
        // columns, so no value from earlier use survives.
        entity.setStageGroupTeamId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStageId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLeagueGroupId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSeasonId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSeasonTeamName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSort(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setWinCount(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLoseCount(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setGiveUpCount(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setPoint(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setPointChange(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setRanking(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setPointRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(StageGroupTeam entity, long rowId) {
        // The rowId that SQLite returns becomes the entity key. For example, an insert that yields
        // rowId 42 sets stageGroupTeamId to 42 and returns 42.
        entity.setStageGroupTeamId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true lets entities of this table be updated as well as inserted.
        return true;
    }

}
