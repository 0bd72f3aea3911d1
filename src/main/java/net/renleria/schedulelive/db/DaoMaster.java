/*
 * Builds the greenDAO schema for version 8. Static helpers create or drop all fifteen tables, the
 * constructor registers each DAO class on an open database, and newSession hands the resulting
 * configs to a DaoSession. OpenHelper creates the tables when the database file is new, and
 * DevOpenHelper handles an upgrade by dropping every table and recreating it.
 */
package net.renleria.schedulelive.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import net.renleria.mvp.db.ScheduleDao;

/**
 * Master of DAO (schema version 8): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version; raising it makes DevOpenHelper wipe and
     * rebuild all tables on the next open.
     */
    public static final int SCHEMA_VERSION = 8;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // A new entity needs a matching line here, in dropAllTables, in the constructor and in
        // DaoSession, or its table, config or DAO will be missing.
        SchedulePlayerDao.createTable(db, ifNotExists);
        ScheduleWorkerDao.createTable(db, ifNotExists);
        LiveRecordDao.createTable(db, ifNotExists);
        LiveActionDao.createTable(db, ifNotExists);
        ScheduleDao.createTable(db, ifNotExists);
        LeagueInfoDao.createTable(db, ifNotExists);
        LivePortraitDao.createTable(db, ifNotExists);
        SportsCenterDao.createTable(db, ifNotExists);
        PlayerStatisticsDao.createTable(db, ifNotExists);
        LiveMessageDao.createTable(db, ifNotExists);
        TeamInfoDao.createTable(db, ifNotExists);
        ActionErrorLogDao.createTable(db, ifNotExists);
        TrainDao.createTable(db, ifNotExists);
        SquadStatisticsDao.createTable(db, ifNotExists);
        SquadPlayerStatisticsDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        SchedulePlayerDao.dropTable(db, ifExists);
        ScheduleWorkerDao.dropTable(db, ifExists);
        LiveRecordDao.dropTable(db, ifExists);
        LiveActionDao.dropTable(db, ifExists);
        ScheduleDao.dropTable(db, ifExists);
        LeagueInfoDao.dropTable(db, ifExists);
        LivePortraitDao.dropTable(db, ifExists);
        SportsCenterDao.dropTable(db, ifExists);
        PlayerStatisticsDao.dropTable(db, ifExists);
        LiveMessageDao.dropTable(db, ifExists);
        TeamInfoDao.dropTable(db, ifExists);
        ActionErrorLogDao.dropTable(db, ifExists);
        TrainDao.dropTable(db, ifExists);
        SquadStatisticsDao.dropTable(db, ifExists);
        SquadPlayerStatisticsDao.dropTable(db, ifExists);
    }

    /**
     * Each registration builds a DaoConfig for that DAO class and stores it in daoConfigMap, which
     * every new session copies.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SchedulePlayerDao.class);
        registerDaoClass(ScheduleWorkerDao.class);
        registerDaoClass(LiveRecordDao.class);
        registerDaoClass(LiveActionDao.class);
        registerDaoClass(ScheduleDao.class);
        registerDaoClass(LeagueInfoDao.class);
        registerDaoClass(LivePortraitDao.class);
        registerDaoClass(SportsCenterDao.class);
        registerDaoClass(PlayerStatisticsDao.class);
        registerDaoClass(LiveMessageDao.class);
        registerDaoClass(TeamInfoDao.class);
        registerDaoClass(ActionErrorLogDao.class);
        registerDaoClass(TrainDao.class);
        registerDaoClass(SquadStatisticsDao.class);
        registerDaoClass(SquadPlayerStatisticsDao.class);
    }


    @Override
    public DaoSession newSession() {
        // Session scope makes the session cache entities by key, so loading the same row twice
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }


    /**
     * Calls {@link #createAllTables} ifNotExists set to false.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false because onCreate runs only for a new, empty database file.
            createAllTables(db, false);

        }
    }


    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every stored row is lost on upgrade, since nothing is migrated before the tables are
            // dropped and recreated through onCreate.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
