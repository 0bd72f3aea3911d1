package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GAME_VIDEO_RECORD": the video segments recorded for a match; actions point at them by videoRecordId.
 */
public class GameVideoRecordDao extends AbstractDao<GameVideoRecord, Long> {

    public static final String TABLENAME = "GAME_VIDEO_RECORD";

    /** Properties of entity GameVideoRecord; the ordinal is the column's position. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Match = new Property(1, Long.class, "match", false, "MATCH_ID");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property StartTime = new Property(3, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, Long.class, "endTime", false, "END_TIME");
        public final static Property Finished = new Property(5, Boolean.class, "finished", false, "FINISHED");
    }

    public GameVideoRecordDao(DaoConfig config) {
        super(config);
    }

    public GameVideoRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'GAME_VIDEO_RECORD' (" +
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "'MATCH_ID' INTEGER," + // 1: match
                "'PATH' TEXT," + // 2: path
                "'START_TIME' INTEGER," + // 3: startTime
                "'END_TIME' INTEGER," + // 4: endTime
                "'FINISHED' INTEGER);"); // 5: finished
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GAME_VIDEO_RECORD'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GameVideoRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long match = entity.getMatch();
        if (match != null) {
            stmt.bindLong(2, match);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(5, endTime);
        }
        Boolean finished = entity.getFinished();
        if (finished != null) {
            stmt.bindLong(6, finished ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GameVideoRecord readEntity(Cursor cursor, int offset) {
        GameVideoRecord entity = new GameVideoRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GameVideoRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatch(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFinished(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(GameVideoRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GameVideoRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
