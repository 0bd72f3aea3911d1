package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GAME_PLAYER": the players of a recorded ball game, keyed by the server's player id.
 */
public class GamePlayerDao extends AbstractDao<GamePlayer, Long> {

    public static final String TABLENAME = "GAME_PLAYER";

    /** Properties of entity GamePlayer; the ordinal is the column's position. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property BallGameMatch = new Property(1, Long.class, "ballGameMatch", false, "BALL_GAME_MATCH");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Enter = new Property(3, Boolean.class, "enter", false, "ENTER");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
    }

    public GamePlayerDao(DaoConfig config) {
        super(config);
    }

    public GamePlayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'GAME_PLAYER' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'BALL_GAME_MATCH' INTEGER," + // 1: ballGameMatch
                "'NAME' TEXT," + // 2: name
                "'ENTER' INTEGER," + // 3: enter
                "'REMARK' TEXT);"); // 4: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GAME_PLAYER'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GamePlayer entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long ballGameMatch = entity.getBallGameMatch();
        if (ballGameMatch != null) {
            stmt.bindLong(2, ballGameMatch);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        Boolean enter = entity.getEnter();
        if (enter != null) {
            stmt.bindLong(4, enter ? 1L : 0L);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GamePlayer readEntity(Cursor cursor, int offset) {
        GamePlayer entity = new GamePlayer();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GamePlayer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBallGameMatch(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnter(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(GamePlayer entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GamePlayer entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
