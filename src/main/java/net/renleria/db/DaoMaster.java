/*
 * Defines the greenDAO schema for the app's local SQLite database: one master class that knows
 * every DAO table across the db, live.db, mvp.db and sync.db packages. DAO classes used here
 * without an import, such as AccountDao or GameDataDao, resolve to this same package by Java's
 * rules. createAllTables and dropAllTables issue the DDL for each DAO. The helpers call them when
 * SQLiteOpenHelper creates or upgrades the file. The constructor registers each DAO class so that
 * newSession can build a DaoSession over the shared database and config map. The create, drop and
 * register lists name the same DAOs in the same order, so adding a table means editing all three.
 */
package net.renleria.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import net.renleria.live.db.AddPlayerDao;
import net.renleria.live.db.AgainstDao;
import net.renleria.live.db.AgainstGroupDao;
import net.renleria.live.db.AgainstMatchDao;
import net.renleria.live.db.AgainstRoundDao;
import net.renleria.live.db.EngineDao;
import net.renleria.live.db.LeagueDao;
import net.renleria.live.db.LeagueGroupDao;
import net.renleria.live.db.LeagueTeamDao;
import net.renleria.live.db.LivingMessageDao;
import net.renleria.live.db.MyLeagueDao;
import net.renleria.live.db.PlayerDao;
import net.renleria.live.db.PortraitUnuploadDao;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.ScheduleEngineDao;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonGroupDao;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.SportsCenterDao;
import net.renleria.live.db.StageDao;
import net.renleria.live.db.StageGroupDao;
import net.renleria.live.db.StageGroupTeamDao;
import net.renleria.live.db.TeamDao;
import net.renleria.live.db.TeamPlayerDao;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.sync.db.DirtyScheduleDAO;
import net.renleria.sync.db.DirtySeasonTeamDao;
import net.renleria.sync.db.DirtySportCenterDao;
import net.renleria.sync.db.DirtyTeamDao;

/**
 * Master of DAO (schema version 61): init DAOs, create and drop tables. 
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value does two jobs: SQLiteOpenHelper uses it to decide whether to run onCreate or
     * onUpgrade, and AbstractDaoMaster uses it as the schema version. Raising it, say from 61 to
     * 62, makes every existing database go through onUpgrade the next time it is opened. With
     * DevOpenHelper that upgrade drops and recreates every table, so all stored rows are lost.
     */
    public static final int SCHEMA_VERSION = 61;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each createTable call issues one CREATE TABLE statement for that DAO's entity. Passing
        // ifNotExists as true adds IF NOT EXISTS, so running the method over a database that
        // already holds some of these tables skips them instead of failing. When this runs from
        // onCreate or onUpgrade, SQLiteOpenHelper wraps the call in a transaction, so an exception
        // partway through rolls back the tables created earlier in the list.
        AccountDao.createTable(db, ifNotExists);
        LeagueDao.createTable(db, ifNotExists);
        SeasonDao.createTable(db, ifNotExists);
        StageDao.createTable(db, ifNotExists);
        ScheduleDao.createTable(db, ifNotExists);
        PlayerStatisticsDao.createTable(db, ifNotExists);
        TeamStatisticsDao.createTable(db, ifNotExists);
        LiveRecordDao.createTable(db, ifNotExists);
        TeamDao.createTable(db, ifNotExists);
        SeasonTeamDao.createTable(db, ifNotExists);
        PlayerDao.createTable(db, ifNotExists);
        SeasonTeamPlayerDao.createTable(db, ifNotExists);
        AddPlayerDao.createTable(db, ifNotExists);
        PortraitUnuploadDao.createTable(db, ifNotExists);
        EngineDao.createTable(db, ifNotExists);
        ScheduleEngineDao.createTable(db, ifNotExists);
        DirtyScheduleDAO.createTable(db, ifNotExists);
        DirtySportCenterDao.createTable(db, ifNotExists);
        SportsCenterDao.createTable(db, ifNotExists);
        DirtyTeamDao.createTable(db, ifNotExists);
        DirtySeasonTeamDao.createTable(db, ifNotExists);
        LeagueTeamDao.createTable(db, ifNotExists);
        AgainstDao.createTable(db, ifNotExists);
        AgainstGroupDao.createTable(db, ifNotExists);
        AgainstMatchDao.createTable(db, ifNotExists);
        AgainstRoundDao.createTable(db, ifNotExists);
        LeagueGroupDao.createTable(db, ifNotExists);
        SeasonGroupDao.createTable(db, ifNotExists);
        StageGroupDao.createTable(db, ifNotExists);
        StageGroupTeamDao.createTable(db, ifNotExists);
        MessageDataDao.createTable(db, ifNotExists);
        CircleDataDao.createTable(db, ifNotExists);
        UserDataDao.createTable(db, ifNotExists);
        BattleMatchDataDao.createTable(db, ifNotExists);
        RecordDataDao.createTable(db, ifNotExists);
        DotNumDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        LivingMessageDao.createTable(db, ifNotExists);
        DataAllDao.createTable(db, ifNotExists);
        MediaScheduleDao.createTable(db, ifNotExists);
        MyLeagueDao.createTable(db, ifNotExists);
        TeamModelDao.createTable(db, ifNotExists);
        MyTeamDao.createTable(db, ifNotExists);
        TeamPlayerDao.createTable(db, ifNotExists);
        UserMessageDao.createTable(db, ifNotExists);
        RecentEngineDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        MyDownloadDao.createTable(db, ifNotExists);
        GamePlayerDao.createTable(db, ifNotExists);
        GameNoSignUpPlayerDao.createTable(db, ifNotExists);
        GameStatisticsItemDao.createTable(db, ifNotExists);
        GameVideoRecordDao.createTable(db, ifNotExists);
        GameLiveRecordDao.createTable(db, ifNotExists);
        GameDataDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // The drop list mirrors the create list. With ifExists true, it also works on a database
        // from an older schema version that never had some of these tables. For example, a file at
        // version 60 may lack a table that was added for 61, and its DROP TABLE IF EXISTS simply
        // does nothing.
        AccountDao.dropTable(db, ifExists);
        LeagueDao.dropTable(db, ifExists);
        SeasonDao.dropTable(db, ifExists);
        StageDao.dropTable(db, ifExists);
        ScheduleDao.dropTable(db, ifExists);
        PlayerStatisticsDao.dropTable(db, ifExists);
        TeamStatisticsDao.dropTable(db, ifExists);
        LiveRecordDao.dropTable(db, ifExists);
        TeamDao.dropTable(db, ifExists);
        SeasonTeamDao.dropTable(db, ifExists);
        PlayerDao.dropTable(db, ifExists);
        SeasonTeamPlayerDao.dropTable(db, ifExists);
        AddPlayerDao.dropTable(db, ifExists);
        PortraitUnuploadDao.dropTable(db, ifExists);
        EngineDao.dropTable(db, ifExists);
        ScheduleEngineDao.dropTable(db, ifExists);
        DirtyScheduleDAO.dropTable(db, ifExists);
        DirtySportCenterDao.dropTable(db, ifExists);
        SportsCenterDao.dropTable(db, ifExists);
        DirtyTeamDao.dropTable(db, ifExists);
        DirtySeasonTeamDao.dropTable(db, ifExists);
        LeagueTeamDao.dropTable(db, ifExists);
        AgainstDao.dropTable(db, ifExists);
        AgainstGroupDao.dropTable(db, ifExists);
        AgainstMatchDao.dropTable(db, ifExists);
        AgainstRoundDao.dropTable(db, ifExists);
        LeagueGroupDao.dropTable(db, ifExists);
        SeasonGroupDao.dropTable(db, ifExists);
        StageGroupDao.dropTable(db, ifExists);
        StageGroupTeamDao.dropTable(db, ifExists);
        MessageDataDao.dropTable(db, ifExists);
        CircleDataDao.dropTable(db, ifExists);
        UserDataDao.dropTable(db, ifExists);
        BattleMatchDataDao.dropTable(db, ifExists);
        RecordDataDao.dropTable(db, ifExists);
        DotNumDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        LivingMessageDao.dropTable(db, ifExists);
        DataAllDao.dropTable(db, ifExists);
        MediaScheduleDao.dropTable(db, ifExists);
        MyLeagueDao.dropTable(db, ifExists);
        TeamModelDao.dropTable(db, ifExists);
        MyTeamDao.dropTable(db, ifExists);
        TeamPlayerDao.dropTable(db, ifExists);
        UserMessageDao.dropTable(db, ifExists);
        RecentEngineDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        MyDownloadDao.dropTable(db, ifExists);
        GamePlayerDao.dropTable(db, ifExists);
        GameNoSignUpPlayerDao.dropTable(db, ifExists);
        GameStatisticsItemDao.dropTable(db, ifExists);
        GameVideoRecordDao.dropTable(db, ifExists);
        GameLiveRecordDao.dropTable(db, ifExists);
        GameDataDao.dropTable(db, ifExists);
    }
    
    /**
     * Leaves onUpgrade abstract, so every concrete helper must choose how an existing database at
     * a lower version is brought up to SCHEMA_VERSION.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The version is always SCHEMA_VERSION, so callers can pick only the file name and
            // cursor factory. A null name gives an in-memory database under SQLiteOpenHelper's
            // rules.
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * SQLiteOpenHelper calls this only when the database file has no version recorded yet,
         * which means a new file, and then stores SCHEMA_VERSION after it returns.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes true so that onCreate can also be reused after dropAllTables, as
            // DevOpenHelper does, without failing on any table that is still present.
            createAllTables(db, true);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs when the stored version is lower than SCHEMA_VERSION, for example 60 to 61. Nothing
         * is migrated: every table is dropped and recreated empty.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop has to come before onCreate. Otherwise the IF NOT EXISTS checks in
            // createAllTables would keep the old tables with their old column layouts.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // The superclass keeps db and the version. Every DAO built later from this master uses
        // that same database handle.
        super(db, SCHEMA_VERSION);
        // Each registerDaoClass call builds a DaoConfig for one DAO class from its static
        // properties and stores it in daoConfigMap, keyed by the class. DaoSession builds its DAO
        // instances from that map, so a DAO missing here would have no configuration in any
        // session this master creates.
        registerDaoClass(AccountDao.class);
        registerDaoClass(LeagueDao.class);
        registerDaoClass(SeasonDao.class);
        registerDaoClass(StageDao.class);
        registerDaoClass(ScheduleDao.class);
        registerDaoClass(PlayerStatisticsDao.class);
        registerDaoClass(TeamStatisticsDao.class);
        registerDaoClass(LiveRecordDao.class);
        registerDaoClass(TeamDao.class);
        registerDaoClass(SeasonTeamDao.class);
        registerDaoClass(PlayerDao.class);
        registerDaoClass(SeasonTeamPlayerDao.class);
        registerDaoClass(AddPlayerDao.class);
        registerDaoClass(PortraitUnuploadDao.class);
        registerDaoClass(EngineDao.class);
        registerDaoClass(ScheduleEngineDao.class);
        registerDaoClass(DirtyScheduleDAO.class);
        registerDaoClass(DirtySportCenterDao.class);
        registerDaoClass(SportsCenterDao.class);
        registerDaoClass(DirtyTeamDao.class);
        registerDaoClass(DirtySeasonTeamDao.class);
        registerDaoClass(LeagueTeamDao.class);
        registerDaoClass(AgainstDao.class);
        registerDaoClass(AgainstGroupDao.class);
        registerDaoClass(AgainstMatchDao.class);
        registerDaoClass(AgainstRoundDao.class);
        registerDaoClass(LeagueGroupDao.class);
        registerDaoClass(SeasonGroupDao.class);
        registerDaoClass(StageGroupDao.class);
        registerDaoClass(StageGroupTeamDao.class);
        registerDaoClass(MessageDataDao.class);
        registerDaoClass(CircleDataDao.class);
        registerDaoClass(UserDataDao.class);
        registerDaoClass(BattleMatchDataDao.class);
        registerDaoClass(RecordDataDao.class);
        registerDaoClass(DotNumDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(LivingMessageDao.class);
        registerDaoClass(DataAllDao.class);
        registerDaoClass(MediaScheduleDao.class);
        registerDaoClass(MyLeagueDao.class);
        registerDaoClass(TeamModelDao.class);
        registerDaoClass(MyTeamDao.class);
        registerDaoClass(TeamPlayerDao.class);
        registerDaoClass(UserMessageDao.class);
        registerDaoClass(RecentEngineDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(MyDownloadDao.class);
        registerDaoClass(GamePlayerDao.class);
        registerDaoClass(GameNoSignUpPlayerDao.class);
        registerDaoClass(GameStatisticsItemDao.class);
        registerDaoClass(GameVideoRecordDao.class);
        registerDaoClass(GameLiveRecordDao.class);
        registerDaoClass(GameDataDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session identity scope means that, within one DaoSession, loading the same primary key
        // twice returns the same cached entity object. Each call creates a new session with its
        // own empty cache, while sharing db and daoConfigMap with every other session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the caching behaviour. IdentityScopeType.None, for example, makes
        // every load build a fresh entity, which avoids stale cached objects but loses identity
        // between loads.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
