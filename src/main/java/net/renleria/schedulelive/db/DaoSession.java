/*
 * Holds one greenDAO session over the shared database. For each of the fifteen entity types it
 * copies the master's DaoConfig, gives the copy an identity scope of the requested type, builds
 * the DAO on that copy and registers it under the entity class. Because every DAO takes this
 * session, they share one set of caches, and clear empties them all at once. The getters return
 * the DAOs built in the constructor, and the public fields expose the same objects.
 */
package net.renleria.schedulelive.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

import net.renleria.live.db.SportsCenter;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.db.ScheduleDao;
import net.renleria.network.pojo.LeagueInfo;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each one owns the identity scope that the
     * matching DAO uses as its entity cache.
     */
    public final DaoConfig schedulePlayerConfig;
    public final DaoConfig scheduleWorkerConfig;
    public final DaoConfig liveRecordConfig;
    public final DaoConfig liveActionConfig;
    public final DaoConfig scheduleConfig;
    public final DaoConfig leagueInfoConfig;
    public final DaoConfig livePortraitConfig;
    public final DaoConfig sportsCenterConfig;
    public final DaoConfig playerStatisticsConfig;
    public final DaoConfig liveMessageConfig;
    public final DaoConfig teamInfoConfig;
    /**
     * Config for the LIVE_ERRORLOG table, used by actionErrorLogDao below.
     */
    public final DaoConfig actionErrorLogConfig;
    public final DaoConfig trainConfig;
    public final DaoConfig squadStatisticsConfig;
    public final DaoConfig squadPlayerStatisticsConfig;

    /**
     * Created once in the constructor and never replaced, so every caller of a getter shares the
     * same DAO instance for this session.
     */
    public final SchedulePlayerDao schedulePlayerDao;
    public final ScheduleWorkerDao scheduleWorkerDao;
    public final LiveRecordDao liveRecordDao;
    public final LiveActionDao liveActionDao;
    public final ScheduleDao scheduleDao;
    public final LeagueInfoDao leagueInfoDao;
    public final LivePortraitDao livePortraitDao;
    public final SportsCenterDao sportsCenterDao;
    public final PlayerStatisticsDao playerStatisticsDao;
    public final LiveMessageDao liveMessageDao;
    public final TeamInfoDao teamInfoDao;
    public final ActionErrorLogDao actionErrorLogDao;
    public final TrainDao trainDao;
    public final SquadStatisticsDao squadStatisticsDao;
    public final SquadPlayerStatisticsDao squadPlayerStatisticsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db and the class-to-DAO registry that generic calls such as
        // insert or load on an entity use to find the right DAO.
        super(db);

        // Cloning leaves the master's config untouched, so two sessions never share a statement
        // cache or identity scope; a DAO class missing from the map would throw a
        // NullPointerException here.
        schedulePlayerConfig = daoConfigMap.get(SchedulePlayerDao.class).clone();
        // With IdentityScopeType.Session this creates a cache keyed by primary key for this table
        // alone.
        schedulePlayerConfig.initIdentityScope(type);

        scheduleWorkerConfig = daoConfigMap.get(ScheduleWorkerDao.class).clone();
        scheduleWorkerConfig.initIdentityScope(type);

        liveRecordConfig = daoConfigMap.get(LiveRecordDao.class).clone();
        liveRecordConfig.initIdentityScope(type);

        liveActionConfig = daoConfigMap.get(LiveActionDao.class).clone();
        liveActionConfig.initIdentityScope(type);

        scheduleConfig = daoConfigMap.get(ScheduleDao.class).clone();
        scheduleConfig.initIdentityScope(type);

        leagueInfoConfig = daoConfigMap.get(LeagueInfoDao.class).clone();
        leagueInfoConfig.initIdentityScope(type);

        livePortraitConfig = daoConfigMap.get(LivePortraitDao.class).clone();
        livePortraitConfig.initIdentityScope(type);

        sportsCenterConfig = daoConfigMap.get(SportsCenterDao.class).clone();
        sportsCenterConfig.initIdentityScope(type);

        playerStatisticsConfig = daoConfigMap.get(PlayerStatisticsDao.class).clone();
        playerStatisticsConfig.initIdentityScope(type);

        liveMessageConfig = daoConfigMap.get(LiveMessageDao.class).clone();
        liveMessageConfig.initIdentityScope(type);

        teamInfoConfig = daoConfigMap.get(TeamInfoDao.class).clone();
        teamInfoConfig.initIdentityScope(type);

        actionErrorLogConfig = daoConfigMap.get(ActionErrorLogDao.class).clone();
        actionErrorLogConfig.initIdentityScope(type);

        trainConfig = daoConfigMap.get(TrainDao.class).clone();
        trainConfig.initIdentityScope(type);

        squadStatisticsConfig = daoConfigMap.get(SquadStatisticsDao.class).clone();
        squadStatisticsConfig.initIdentityScope(type);

        squadPlayerStatisticsConfig = daoConfigMap.get(SquadPlayerStatisticsDao.class).clone();
        squadPlayerStatisticsConfig.initIdentityScope(type);

        // Each DAO receives its own cloned config, so it works against this session's cache rather
        // than the master's.
        schedulePlayerDao = new SchedulePlayerDao(schedulePlayerConfig, this);
        scheduleWorkerDao = new ScheduleWorkerDao(scheduleWorkerConfig, this);
        liveRecordDao = new LiveRecordDao(liveRecordConfig, this);
        liveActionDao = new LiveActionDao(liveActionConfig, this);
        scheduleDao = new ScheduleDao(scheduleConfig, this);
        leagueInfoDao = new LeagueInfoDao(leagueInfoConfig, this);
        livePortraitDao = new LivePortraitDao(livePortraitConfig, this);
        sportsCenterDao = new SportsCenterDao(sportsCenterConfig, this);
        playerStatisticsDao = new PlayerStatisticsDao(playerStatisticsConfig, this);
        liveMessageDao = new LiveMessageDao(liveMessageConfig, this);
        teamInfoDao = new TeamInfoDao(teamInfoConfig, this);
        actionErrorLogDao = new ActionErrorLogDao(actionErrorLogConfig, this);
        trainDao = new TrainDao(trainConfig, this);
        squadStatisticsDao = new SquadStatisticsDao(squadStatisticsConfig, this);
        squadPlayerStatisticsDao = new SquadPlayerStatisticsDao(squadPlayerStatisticsConfig, this);

        // Registration is keyed by entity class, so a generic session method given an object of an
        // unregistered class finds no DAO. Schedule, LeagueInfo, SportsCenter, LiveRecord and
        // PlayerStatistics come from other packages but are registered the same way.
        registerDao(SchedulePlayer.class, schedulePlayerDao);
        registerDao(ScheduleWorker.class, scheduleWorkerDao);
        registerDao(LiveRecord.class, liveRecordDao);
        registerDao(LiveAction.class, liveActionDao);
        registerDao(Schedule.class, scheduleDao);
        registerDao(LeagueInfo.class, leagueInfoDao);
        registerDao(LivePortrait.class, livePortraitDao);
        registerDao(SportsCenter.class, sportsCenterDao);
        registerDao(PlayerStatistics.class, playerStatisticsDao);
        registerDao(LiveMessage.class, liveMessageDao);
        registerDao(TeamInfo.class, teamInfoDao);
        registerDao(ActionErrorLog.class, actionErrorLogDao);
        registerDao(Train.class, trainDao);
        registerDao(SquadStatistics.class, squadStatisticsDao);
        registerDao(SquadPlayerStatistics.class, squadPlayerStatisticsDao);
    }

    /**
     * Empties every entity cache, so the next load reads from the database; objects already handed
     * out keep their fields but are no longer the ones a later load returns.
     */
    public void clear() {
        schedulePlayerConfig.getIdentityScope().clear();
        scheduleWorkerConfig.getIdentityScope().clear();
        liveRecordConfig.getIdentityScope().clear();
        liveActionConfig.getIdentityScope().clear();
        scheduleConfig.getIdentityScope().clear();
        leagueInfoConfig.getIdentityScope().clear();
        livePortraitConfig.getIdentityScope().clear();
        sportsCenterConfig.getIdentityScope().clear();
        playerStatisticsConfig.getIdentityScope().clear();
        liveMessageConfig.getIdentityScope().clear();
        teamInfoConfig.getIdentityScope().clear();
        actionErrorLogConfig.getIdentityScope().clear();
        trainConfig.getIdentityScope().clear();
        squadStatisticsConfig.getIdentityScope().clear();
        squadPlayerStatisticsConfig.getIdentityScope().clear();
    }

    /**
     * The getters below hand out the DAOs built in the constructor; Daos.init copies them into
     * static fields.
     */
    public SchedulePlayerDao getSchedulePlayerDao() {
        return schedulePlayerDao;
    }

    public ScheduleWorkerDao getScheduleWorkerDao() {
        return scheduleWorkerDao;
    }

    public LiveRecordDao getLiveRecordDao() {
        return liveRecordDao;
    }

    public LiveActionDao getLiveActionDao() {
        return liveActionDao;
    }

    public ScheduleDao getScheduleDao() {
        return scheduleDao;
    }

    public LeagueInfoDao getLeagueInfoDao() {
        return leagueInfoDao;
    }

    public LivePortraitDao getLivePortraitDao() {
        return livePortraitDao;
    }

    /**
     * Note the uppercase DAO in this getter's name, which Daos.init calls as written.
     */
    public SportsCenterDao getSportsCenterDAO() {
        return sportsCenterDao;
    }

    public PlayerStatisticsDao getPlayerStatisticsDao() {
        return playerStatisticsDao;
    }

    public LiveMessageDao getLiveMessageDao() {
        return liveMessageDao;
    }

    public TeamInfoDao getTeamInfoDao() {
        return teamInfoDao;
    }

    /**
     * Returns the DAO that stores ActionErrorLog rows in LIVE_ERRORLOG.
     */
    public ActionErrorLogDao getActionErrorLogDao() {
        return actionErrorLogDao;
    }

    public TrainDao getTrainDao() {
        return trainDao;
    }

    public SquadStatisticsDao getSquadStatisticsDao() {
        return squadStatisticsDao;
    }

    /**
     * Last of the getters; a new entity needs a field, a config, constructor steps, a clear line
     * and a getter like these.
     */
    public SquadPlayerStatisticsDao getSquadPlayerStatisticsDao() {
        return squadPlayerStatisticsDao;
    }
}
