package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GAME_STATISTICS_ITEM": the statistic actions that can be recorded, keyed by the action code.
 */
public class GameStatisticsItemDao extends AbstractDao<GameStatisticsItem, String> {

    public static final String TABLENAME = "GAME_STATISTICS_ITEM";

    /** Properties of entity GameStatisticsItem; the ordinal is the column's position. */
    public static class Properties {
        public final static Property Action = new Property(0, String.class, "action", true, "ACTION");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
    }

    public GameStatisticsItemDao(DaoConfig config) {
        super(config);
    }

    public GameStatisticsItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'GAME_STATISTICS_ITEM' (" +
                "'ACTION' TEXT PRIMARY KEY," + // 0: action
                "'LABEL' TEXT);"); // 1: label
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GAME_STATISTICS_ITEM'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GameStatisticsItem entity) {
        stmt.clearBindings();
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(1, action);
        }
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public GameStatisticsItem readEntity(Cursor cursor, int offset) {
        GameStatisticsItem entity = new GameStatisticsItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GameStatisticsItem entity, int offset) {
        entity.setAction(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected String updateKeyAfterInsert(GameStatisticsItem entity, long rowId) {
        return entity.getAction();
    }

    @Override
    public String getKey(GameStatisticsItem entity) {
        return entity != null ? entity.getAction() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
