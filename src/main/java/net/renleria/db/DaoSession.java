/*
 * Builds and holds one greenDAO session over a single SQLiteDatabase, giving one data access
 * object per entity table used by the app. The constructor takes a shared map of per-DAO configs,
 * copies each one, gives the copy an identity scope of the caller's chosen type, builds the DAO on
 * that copy, and registers the DAO under its entity class so the base session can route calls by
 * entity type. Callers then reach a DAO through its public field or getter. clear() empties every
 * cached identity scope without touching the database rows.
 */
package net.renleria.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

import app.data.entity.GameData;
import net.renleria.live.db.AddPlayer;
import net.renleria.live.db.AddPlayerDao;
import net.renleria.live.db.Against;
import net.renleria.live.db.AgainstDao;
import net.renleria.live.db.AgainstGroup;
import net.renleria.live.db.AgainstGroupDao;
import net.renleria.live.db.AgainstMatch;
import net.renleria.live.db.AgainstMatchDao;
import net.renleria.live.db.AgainstRound;
import net.renleria.live.db.AgainstRoundDao;
import net.renleria.live.db.Engine;
import net.renleria.live.db.EngineDao;
import net.renleria.live.db.League;
import net.renleria.live.db.LeagueDao;
import net.renleria.live.db.LeagueGroup;
import net.renleria.live.db.LeagueGroupDao;
import net.renleria.live.db.LivingMessage;
import net.renleria.live.db.LivingMessageDao;
import net.renleria.live.db.MyLeague;
import net.renleria.live.db.MyLeagueDao;
import net.renleria.live.db.Player;
import net.renleria.live.db.PlayerDao;
import net.renleria.live.db.PortraitUnupload;
import net.renleria.live.db.PortraitUnuploadDao;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.ScheduleEngine;
import net.renleria.live.db.ScheduleEngineDao;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.db.SeasonGroupDao;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.SportsCenterDao;
import net.renleria.live.db.Stage;
import net.renleria.live.db.StageDao;
import net.renleria.live.db.StageGroup;
import net.renleria.live.db.StageGroupDao;
import net.renleria.live.db.StageGroupTeam;
import net.renleria.live.db.StageGroupTeamDao;
import net.renleria.live.db.Team;
import net.renleria.live.db.TeamDao;
import net.renleria.live.db.TeamPlayer;
import net.renleria.live.db.TeamPlayerDao;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.sync.db.DirtySchedule;
import net.renleria.sync.db.DirtyScheduleDAO;
import net.renleria.sync.db.DirtySeasonTeam;
import net.renleria.sync.db.DirtySeasonTeamDao;
import net.renleria.sync.db.DirtySportCenter;
import net.renleria.sync.db.DirtySportCenterDao;
import net.renleria.sync.db.DirtyTeam;
import net.renleria.sync.db.DirtyTeamDao;

/**
 * Holds every config copy and DAO for one session; both the config and the DAO fields are final
 * and set once in the constructor, so a session never swaps a DAO after it is built.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies. Each is a clone of the template in the constructor's map, so the
     * identity scope created on it belongs to this session alone, and clear() reaches the cache
     * through these fields.
     */
    public final DaoConfig accountConfig;
    public final DaoConfig leagueConfig;
    public final DaoConfig seasonConfig;
    public final DaoConfig stageConfig;
    public final DaoConfig scheduleConfig;
    public final DaoConfig playerStatisticsConfig;
    public final DaoConfig teamStatisticsConfig;
    public final DaoConfig liveRecordConfig;
    public final DaoConfig teamConfig;
    public final DaoConfig seasonTeamConfig;
    public final DaoConfig playerConfig;
    public final DaoConfig seasonTeamPlayerConfig;
    public final DaoConfig addPlayerConfig;
    public final DaoConfig portraitUnuploadConfig;
    public final DaoConfig engineConfig;
    public final DaoConfig scheduleEngineConfig;
    public final DaoConfig dirtyScheduleConfig;
    public final DaoConfig dirtySportCenterConfig;
    public final DaoConfig sportsCenterConfig;
    public final DaoConfig dirtyTeamConfig;
    public final DaoConfig dirtySeasonTeamConfig;

    /**
     * DAOs built on the config copies above. Each one receives this session, which is how it
     * reaches the shared database and any other DAOs of the session.
     */
    public final AccountDao accountDao;
    public final LeagueDao leagueDao;
    public final SeasonDao seasonDao;
    public final StageDao stageDao;
    public final ScheduleDao scheduleDao;
    public final PlayerStatisticsDao playerStatisticsDao;
    public final TeamStatisticsDao teamStatisticsDao;
    public final LiveRecordDao liveRecordDao;
    public final TeamDao teamDao;
    public final SeasonTeamDao seasonTeamDao;
    public final PlayerDao playerDao;
    public final SeasonTeamPlayerDao seasonTeamPlayerDao;
    public final AddPlayerDao addPlayerDao;
    public final PortraitUnuploadDao portraitUnuploadDao;
    public final EngineDao engineDao;
    public final ScheduleEngineDao scheduleEngineDao;
    public final DirtyScheduleDAO dirtyScheduleDAO;
    public final DirtySportCenterDao dirtySportCenterDao;
    public final SportsCenterDao sportsCenterDAO;
    public final DirtyTeamDao dirtyTeamDao;
    public final DirtySeasonTeamDao dirtySeasonTeamDao;

    /**
     * Configs for the Against and group-related tables. They follow the same clone-then-scope rule
     * as the first group, and their DAOs are declared just below.
     */
    public final DaoConfig againstConfig;
    public final DaoConfig againstGroupConfig;
    public final DaoConfig againstMatchConfig;
    public final DaoConfig againstRoundConfig;

    public final DaoConfig leagueGroupConfig;
    public final DaoConfig seasonGroupConfig;
    public final DaoConfig stageGroupConfig;
    public final DaoConfig stageGroupTeamConfig;

    public final AgainstDao againstDao;
    public final AgainstGroupDao againstGroupDao;
    public final AgainstMatchDao againstMatchDao;
    public final AgainstRoundDao againstRoundDao;

    public final LeagueGroupDao leagueGroupDao;
    public final SeasonGroupDao seasonGroupDao;
    public final StageGroupDao stageGroupDao;
    public final StageGroupTeamDao stageGroupTeamDao;
    /**
     * Configs for the message, circle, user, battle match and record tables. Their DAOs are built
     * in the same constructor block as the first group, before any registration starts.
     */
    public final DaoConfig messageDataConfig;
    public final DaoConfig circleDataConfig;
    public final DaoConfig userDataConfig;
    public final DaoConfig battleMatchDataConfig;
    public final DaoConfig recordDataConfig;

    public final MessageDataDao messageDataDao;
    public final CircleDataDao circleDataDao;
    public final UserDataDao userDataDao;
    public final BattleMatchDataDao battleMatchDataDao;
    public final RecordDataDao recordDataDao;

    /**
     * dotNum and userInfo are the last configs set up before the block of DAO constructions and
     * registrations in the constructor.
     */
    public final DaoConfig dotNumConfig;
    public final DotNumDao dotNumDao;
    public final DaoConfig userInfoConfig;

    public final UserInfoDao userInfoDao;

    /**
     * Each remaining config/DAO pair is set up later in the constructor in its own three-step
     * block: clone the config, init its scope, then build and register the DAO.
     */
    public final DaoConfig livingMessageConfig;
    public final LivingMessageDao livingMessageDao;

    public final DaoConfig dataAllConfig;
    public final DataAllDao dataAllDao;

    public final DaoConfig mediaScheduleConfig;
    public final MediaScheduleDao mediaScheduleDao;

    public final DaoConfig myLeagueConfig;
    public final MyLeagueDao myLeagueDao;

    public final DaoConfig teamModelConfig;
    public final TeamModelDao teamModelDao;

    public final DaoConfig myTeamConfig;
    public final MyTeamDao myTeamDao;

    public final DaoConfig teamPlayerConfig;
    public final TeamPlayerDao teamPlayerDao;

    public final DaoConfig userMessageConfig;
    public final UserMessageDao userMessageDao;

    public final DaoConfig recentEngineConfig;
    public final RecentEngineDao recentEngineDao;

    public final DaoConfig searchHistoryConfig;
    public final SearchHistoryDao searchHistoryDao;

    public final DaoConfig myDownloadConfig;
    public final MyDownloadDao myDownloadDao;

    public final DaoConfig gamePlayerConfig;
    public final GamePlayerDao gamePlayerDao;

    public final DaoConfig gameNoSignUpPlayerConfig;
    public final GameNoSignUpPlayerDao gameNoSignUpPlayerDao;

    public final DaoConfig gameStatisticsItemConfig;
    public final GameStatisticsItemDao gameStatisticsItemDao;

    public final DaoConfig gameVideoRecordConfig;
    public final GameVideoRecordDao gameVideoRecordDao;

    public final DaoConfig gameLiveRecordConfig;
    public final GameLiveRecordDao gameLiveRecordDao;

    /**
     * Its entity class GameData comes from app.data.entity rather than the net.renleria packages.
     * It is registered the same way as the other entities.
     */
    public final DaoConfig gameDataConfig;
    public final GameDataDao gameDataDao;

    /**
     * daoConfigMap must have an entry for every DAO class looked up below. A missing entry makes
     * get return null, and the clone call then throws, so adding a new DAO means adding its config
     * to the map first. The same type is applied to every config, so all DAOs of one session cache
     * the same way.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps this database, and every DAO built with this session runs its
        // statements against it.
        super(db);

        // The clone keeps the template in the map untouched, so several sessions can be built from
        // one map. For example, two sessions built from the same map each get their own AccountDao
        // config and their own account cache.
        accountConfig = daoConfigMap.get(AccountDao.class).clone();
        // This must run before the AccountDao is constructed, because greenDAO's AbstractDao reads
        // the identity scope from its config when it is built. With a session scope, loading
        // account key 5 twice returns the same object until clear() runs.
        accountConfig.initIdentityScope(type);

        leagueConfig = daoConfigMap.get(LeagueDao.class).clone();
        leagueConfig.initIdentityScope(type);

        seasonConfig = daoConfigMap.get(SeasonDao.class).clone();
        seasonConfig.initIdentityScope(type);

        stageConfig = daoConfigMap.get(StageDao.class).clone();
        stageConfig.initIdentityScope(type);

        scheduleConfig = daoConfigMap.get(ScheduleDao.class).clone();
        scheduleConfig.initIdentityScope(type);

        playerStatisticsConfig = daoConfigMap.get(PlayerStatisticsDao.class).clone();
        playerStatisticsConfig.initIdentityScope(type);

        teamStatisticsConfig = daoConfigMap.get(TeamStatisticsDao.class).clone();
        teamStatisticsConfig.initIdentityScope(type);

        liveRecordConfig = daoConfigMap.get(LiveRecordDao.class).clone();
        liveRecordConfig.initIdentityScope(type);

        teamConfig = daoConfigMap.get(TeamDao.class).clone();
        teamConfig.initIdentityScope(type);

        seasonTeamConfig = daoConfigMap.get(SeasonTeamDao.class).clone();
        seasonTeamConfig.initIdentityScope(type);

        playerConfig = daoConfigMap.get(PlayerDao.class).clone();
        playerConfig.initIdentityScope(type);

        seasonTeamPlayerConfig = daoConfigMap.get(SeasonTeamPlayerDao.class).clone();
        seasonTeamPlayerConfig.initIdentityScope(type);

        addPlayerConfig = daoConfigMap.get(AddPlayerDao.class).clone();
        addPlayerConfig.initIdentityScope(type);

        portraitUnuploadConfig = daoConfigMap.get(PortraitUnuploadDao.class).clone();
        portraitUnuploadConfig.initIdentityScope(type);

        engineConfig = daoConfigMap.get(EngineDao.class).clone();
        engineConfig.initIdentityScope(type);

        scheduleEngineConfig = daoConfigMap.get(ScheduleEngineDao.class).clone();
        scheduleEngineConfig.initIdentityScope(type);

        // The lookup key is DirtyScheduleDAO.class with its upper-case suffix. The map key has to
        // be that exact class, or get returns null.
        dirtyScheduleConfig = daoConfigMap.get(DirtyScheduleDAO.class).clone();
        dirtyScheduleConfig.initIdentityScope(type);

        dirtySportCenterConfig = daoConfigMap.get(DirtySportCenterDao.class).clone();
        dirtySportCenterConfig.initIdentityScope(type);

        // The config field is named sportsCenterConfig, but the matching DAO field and getter
        // below use sportsCenterDAO.
        sportsCenterConfig = daoConfigMap.get(SportsCenterDao.class).clone();
        sportsCenterConfig.initIdentityScope(type);

        dirtyTeamConfig = daoConfigMap.get(DirtyTeamDao.class).clone();
        dirtyTeamConfig.initIdentityScope(type);

        dirtySeasonTeamConfig = daoConfigMap.get(DirtySeasonTeamDao.class).clone();
        dirtySeasonTeamConfig.initIdentityScope(type);

        againstConfig = daoConfigMap.get(AgainstDao.class).clone();
        againstConfig.initIdentityScope(type);

        againstGroupConfig = daoConfigMap.get(AgainstGroupDao.class).clone();
        againstGroupConfig.initIdentityScope(type);

        againstMatchConfig = daoConfigMap.get(AgainstMatchDao.class).clone();
        againstMatchConfig.initIdentityScope(type);

        againstRoundConfig = daoConfigMap.get(AgainstRoundDao.class).clone();
        againstRoundConfig.initIdentityScope(type);

        leagueGroupConfig = daoConfigMap.get(LeagueGroupDao.class).clone();
        leagueGroupConfig.initIdentityScope(type);

        seasonGroupConfig = daoConfigMap.get(SeasonGroupDao.class).clone();
        seasonGroupConfig.initIdentityScope(type);

        stageGroupConfig = daoConfigMap.get(StageGroupDao.class).clone();
        stageGroupConfig.initIdentityScope(type);

        stageGroupTeamConfig = daoConfigMap.get(StageGroupTeamDao.class).clone();
        stageGroupTeamConfig.initIdentityScope(type);

        // The chain of configs from here to userInfoConfig follows the same clone-and-scope
        // pattern as the ones above.
        messageDataConfig = daoConfigMap.get(MessageDataDao.class).clone();
        messageDataConfig.initIdentityScope(type);

        circleDataConfig = daoConfigMap.get(CircleDataDao.class).clone();
        circleDataConfig.initIdentityScope(type);

        userDataConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataConfig.initIdentityScope(type);
        battleMatchDataConfig = daoConfigMap.get(BattleMatchDataDao.class).clone();
        battleMatchDataConfig.initIdentityScope(type);
        recordDataConfig = daoConfigMap.get(RecordDataDao.class).clone();
        recordDataConfig.initIdentityScope(type);

        dotNumConfig = daoConfigMap.get(DotNumDao.class).clone();
        dotNumConfig.initIdentityScope(type);

        userInfoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs above have been given their scopes, because
        // each DAO takes the scope from its config at construction. Passing this lets each DAO
        // resolve related entities through the same session.
        accountDao = new AccountDao(accountConfig, this);
        leagueDao = new LeagueDao(leagueConfig, this);
        seasonDao = new SeasonDao(seasonConfig, this);
        stageDao = new StageDao(stageConfig, this);
        scheduleDao = new ScheduleDao(scheduleConfig, this);
        playerStatisticsDao = new PlayerStatisticsDao(playerStatisticsConfig, this);
        teamStatisticsDao = new TeamStatisticsDao(teamStatisticsConfig, this);
        liveRecordDao = new LiveRecordDao(liveRecordConfig, this);
        teamDao = new TeamDao(teamConfig, this);
        seasonTeamDao = new SeasonTeamDao(seasonTeamConfig, this);
        playerDao = new PlayerDao(playerConfig, this);
        seasonTeamPlayerDao = new SeasonTeamPlayerDao(seasonTeamPlayerConfig, this);
        addPlayerDao = new AddPlayerDao(addPlayerConfig, this);
        portraitUnuploadDao = new PortraitUnuploadDao(portraitUnuploadConfig, this);
        engineDao = new EngineDao(engineConfig, this);
        scheduleEngineDao = new ScheduleEngineDao(scheduleEngineConfig, this);
        // Assigned to the dirtyScheduleDAO field, whose casing matches the class name, not the
        // other Dao fields.
        dirtyScheduleDAO = new DirtyScheduleDAO(dirtyScheduleConfig, this);
        dirtySportCenterDao = new DirtySportCenterDao(dirtySportCenterConfig, this);
        sportsCenterDAO = new SportsCenterDao(sportsCenterConfig, this);
        dirtyTeamDao = new DirtyTeamDao(dirtyTeamConfig, this);
        dirtySeasonTeamDao = new DirtySeasonTeamDao(dirtySeasonTeamConfig, this);
        againstDao = new AgainstDao(againstConfig, this);
        againstGroupDao = new AgainstGroupDao(againstGroupConfig, this);
        againstMatchDao = new AgainstMatchDao(againstMatchConfig, this);
        againstRoundDao = new AgainstRoundDao(againstRoundConfig, this);
        leagueGroupDao = new LeagueGroupDao(leagueGroupConfig, this);
        seasonGroupDao = new SeasonGroupDao(seasonGroupConfig, this);
        stageGroupDao = new StageGroupDao(stageGroupConfig, this);
        stageGroupTeamDao = new StageGroupTeamDao(stageGroupTeamConfig, this);
        messageDataDao = new MessageDataDao(messageDataConfig, this);
        circleDataDao = new CircleDataDao(circleDataConfig, this);
        userDataDao = new UserDataDao(userDataConfig, this);
        battleMatchDataDao = new BattleMatchDataDao(battleMatchDataConfig, this);
        recordDataDao = new RecordDataDao(recordDataConfig, this);
        dotNumDao = new DotNumDao(dotNumConfig, this);
        userInfoDao = new UserInfoDao(userInfoConfig, this);
        // registerDao maps an entity class to its DAO in the base session. Generic session calls
        // such as insert or load on an entity object use that class to find the DAO. An entity
        // class left unregistered cannot be handled by those calls.
        registerDao(Account.class, accountDao);
        registerDao(League.class, leagueDao);
        registerDao(Season.class, seasonDao);
        registerDao(Stage.class, stageDao);
        registerDao(Schedule.class, scheduleDao);
        registerDao(PlayerStatistics.class, playerStatisticsDao);
        registerDao(TeamStatistics.class, teamStatisticsDao);
        registerDao(LiveRecord.class, liveRecordDao);
        registerDao(Team.class, teamDao);
        registerDao(SeasonTeam.class, seasonTeamDao);
        registerDao(Player.class, playerDao);
        registerDao(SeasonTeamPlayer.class, seasonTeamPlayerDao);
        registerDao(AddPlayer.class, addPlayerDao);
        registerDao(PortraitUnupload.class, portraitUnuploadDao);
        registerDao(Engine.class, engineDao);
        registerDao(ScheduleEngine.class, scheduleEngineDao);
        // The sync-related Dirty entities are registered with the others. Each is keyed by its own
        // class from the sync package.
        registerDao(DirtySchedule.class, dirtyScheduleDAO);
        registerDao(DirtySportCenter.class, dirtySportCenterDao);
        registerDao(SportsCenter.class, sportsCenterDAO);
        registerDao(DirtyTeam.class, dirtyTeamDao);
        registerDao(DirtySeasonTeam.class, dirtySeasonTeamDao);
        registerDao(Against.class, againstDao);
        registerDao(AgainstGroup.class, againstGroupDao);
        registerDao(AgainstMatch.class, againstMatchDao);
        registerDao(AgainstRound.class, againstRoundDao);
        registerDao(LeagueGroup.class, leagueGroupDao);
        registerDao(SeasonGroup.class, seasonGroupDao);
        registerDao(StageGroup.class, stageGroupDao);
        registerDao(StageGroupTeam.class, stageGroupTeamDao);
        // These entity classes are not imported, so they resolve from this same package.
        registerDao(MessageData.class, messageDataDao);
        registerDao(CircleData.class, circleDataDao);
        registerDao(UserData.class, userDataDao);
        registerDao(BattleMatchData.class, battleMatchDataDao);
        registerDao(RecordData.class, recordDataDao);
        registerDao(DotNum.class, dotNumDao);
        registerDao(UserInfo.class, userInfoDao);
        // From here on, each remaining table is handled in one block: clone, init the scope,
        // construct, then register. A new table added here needs all four steps plus a line in
        // clear().
        livingMessageConfig = daoConfigMap.get(LivingMessageDao.class).clone();
        livingMessageConfig.initIdentityScope(type);

        livingMessageDao = new LivingMessageDao(livingMessageConfig, this);
        registerDao(LivingMessage.class, livingMessageDao);

        dataAllConfig = daoConfigMap.get(DataAllDao.class).clone();
        dataAllConfig.initIdentityScope(type);

        dataAllDao = new DataAllDao(dataAllConfig, this);
        registerDao(DataAll.class, dataAllDao);

        // The config is looked up by MediaScheduleDao.class. The scope must be set on the config
        // before the DAO is built just below, as in the blocks above.
        mediaScheduleConfig = daoConfigMap.get(MediaScheduleDao.class).clone();
        mediaScheduleConfig.initIdentityScope(type);

        mediaScheduleDao = new MediaScheduleDao(mediaScheduleConfig, this);
        registerDao(MediaSchedule.class, mediaScheduleDao);

        myLeagueConfig = daoConfigMap.get(MyLeagueDao.class).clone();
        myLeagueConfig.initIdentityScope(type);

        myLeagueDao = new MyLeagueDao(myLeagueConfig, this);
        registerDao(MyLeague.class, myLeagueDao);

        teamModelConfig = daoConfigMap.get(TeamModelDao.class).clone();
        teamModelConfig.initIdentityScope(type);

        teamModelDao = new TeamModelDao(teamModelConfig, this);
        registerDao(TeamModel.class, teamModelDao);

        myTeamConfig = daoConfigMap.get(MyTeamDao.class).clone();
        myTeamConfig.initIdentityScope(type);

        myTeamDao = new MyTeamDao(myTeamConfig, this);
        registerDao(MyTeam.class, myTeamDao);

        // TeamPlayer comes from the live.db package, like the other live entities.
        teamPlayerConfig = daoConfigMap.get(TeamPlayerDao.class).clone();
        teamPlayerConfig.initIdentityScope(type);

        teamPlayerDao = new TeamPlayerDao(teamPlayerConfig, this);
        registerDao(TeamPlayer.class, teamPlayerDao);

        userMessageConfig = daoConfigMap.get(UserMessageDao.class).clone();
        userMessageConfig.initIdentityScope(type);

        userMessageDao = new UserMessageDao(userMessageConfig, this);
        registerDao(UserMessage.class, userMessageDao);

        recentEngineConfig = daoConfigMap.get(RecentEngineDao.class).clone();
        recentEngineConfig.initIdentityScope(type);

        recentEngineDao = new RecentEngineDao(recentEngineConfig, this);
        registerDao(RecentEngine.class, recentEngineDao);

        searchHistoryConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryConfig.initIdentityScope(type);

        searchHistoryDao = new SearchHistoryDao(searchHistoryConfig, this);
        registerDao(SearchHistory.class, searchHistoryDao);

        myDownloadConfig = daoConfigMap.get(MyDownloadDao.class).clone();
        myDownloadConfig.initIdentityScope(type);

        myDownloadDao = new MyDownloadDao(myDownloadConfig, this);
        registerDao(MyDownload.class, myDownloadDao);

        gamePlayerConfig = daoConfigMap.get(GamePlayerDao.class).clone();
        gamePlayerConfig.initIdentityScope(type);

        gamePlayerDao = new GamePlayerDao(gamePlayerConfig, this);
        registerDao(GamePlayer.class, gamePlayerDao);

        gameNoSignUpPlayerConfig = daoConfigMap.get(GameNoSignUpPlayerDao.class).clone();
        gameNoSignUpPlayerConfig.initIdentityScope(type);

        gameNoSignUpPlayerDao = new GameNoSignUpPlayerDao(gameNoSignUpPlayerConfig, this);
        registerDao(GameNoSignUpPlayer.class, gameNoSignUpPlayerDao);

        gameStatisticsItemConfig = daoConfigMap.get(GameStatisticsItemDao.class).clone();
        gameStatisticsItemConfig.initIdentityScope(type);

        gameStatisticsItemDao = new GameStatisticsItemDao(gameStatisticsItemConfig, this);
        registerDao(GameStatisticsItem.class, gameStatisticsItemDao);

        gameVideoRecordConfig = daoConfigMap.get(GameVideoRecordDao.class).clone();
        gameVideoRecordConfig.initIdentityScope(type);

        gameVideoRecordDao = new GameVideoRecordDao(gameVideoRecordConfig, this);
        registerDao(GameVideoRecord.class, gameVideoRecordDao);

        gameLiveRecordConfig = daoConfigMap.get(GameLiveRecordDao.class).clone();
        gameLiveRecordConfig.initIdentityScope(type);

        gameLiveRecordDao = new GameLiveRecordDao(gameLiveRecordConfig, this);
        registerDao(GameLiveRecord.class, gameLiveRecordDao);

        // This is the last block. Keeping each new table's setup after this point keeps the order
        // in which configs are cloned, which does not affect behavior.
        gameDataConfig = daoConfigMap.get(GameDataDao.class).clone();
        gameDataConfig.initIdentityScope(type);

        gameDataDao = new GameDataDao(gameDataConfig, this);
        // The GameData key is the imported app.data.entity class. Generic session calls with a
        // GameData object are routed here.
        registerDao(GameData.class, gameDataDao);
    }
    
    /**
     * Drops the cached entity objects in each config's identity scope. After this, a load builds
     * fresh objects from the database rows, and rows themselves stay unchanged. Objects handed out
     * earlier stay valid but are no longer the instances a later load returns.
     */
    public void clear() {
        accountConfig.getIdentityScope().clear();
        leagueConfig.getIdentityScope().clear();
        seasonConfig.getIdentityScope().clear();
        stageConfig.getIdentityScope().clear();
        scheduleConfig.getIdentityScope().clear();
        playerStatisticsConfig.getIdentityScope().clear();
        teamStatisticsConfig.getIdentityScope().clear();
        liveRecordConfig.getIdentityScope().clear();
        teamConfig.getIdentityScope().clear();
        seasonTeamConfig.getIdentityScope().clear();
        playerConfig.getIdentityScope().clear();
        seasonTeamPlayerConfig.getIdentityScope().clear();
        addPlayerConfig.getIdentityScope().clear();
        portraitUnuploadConfig.getIdentityScope().clear();
        engineConfig.getIdentityScope().clear();
        scheduleEngineConfig.getIdentityScope().clear();
        dirtyScheduleConfig.getIdentityScope().clear();
        dirtySportCenterConfig.getIdentityScope().clear();
        sportsCenterConfig.getIdentityScope().clear();
        dirtyTeamConfig.getIdentityScope().clear();
        dirtySeasonTeamConfig.getIdentityScope().clear();
        againstConfig.getIdentityScope().clear();
        againstGroupConfig.getIdentityScope().clear();
        againstMatchConfig.getIdentityScope().clear();
        againstRoundConfig.getIdentityScope().clear();
        leagueGroupConfig.getIdentityScope().clear();
        seasonGroupConfig.getIdentityScope().clear();
        stageGroupConfig.getIdentityScope().clear();
        stageGroupTeamConfig.getIdentityScope().clear();
        // The configs from messageData down to userInfo are cleared in the same order in which the
        // constructor set them up.
        messageDataConfig.getIdentityScope().clear();
        circleDataConfig.getIdentityScope().clear();
        userDataConfig.getIdentityScope().clear();
        battleMatchDataConfig.getIdentityScope().clear();
        recordDataConfig.getIdentityScope().clear();
        dotNumConfig.getIdentityScope().clear();
        userInfoConfig.getIdentityScope().clear();
        // The configs set up in the later per-table blocks of the constructor are cleared too, so
        // each config field has a matching line here.
        livingMessageConfig.getIdentityScope().clear();
        dataAllConfig.getIdentityScope().clear();
        mediaScheduleConfig.getIdentityScope().clear();
        myLeagueConfig.getIdentityScope().clear();
        teamModelConfig.getIdentityScope().clear();
        myTeamConfig.getIdentityScope().clear();
        teamPlayerConfig.getIdentityScope().clear();
        userMessageConfig.getIdentityScope().clear();
        recentEngineConfig.getIdentityScope().clear();
        searchHistoryConfig.getIdentityScope().clear();
        myDownloadConfig.getIdentityScope().clear();
        gamePlayerConfig.getIdentityScope().clear();
        gameNoSignUpPlayerConfig.getIdentityScope().clear();
        gameStatisticsItemConfig.getIdentityScope().clear();
        gameVideoRecordConfig.getIdentityScope().clear();
        gameLiveRecordConfig.getIdentityScope().clear();
        // Last config. A table added to the constructor needs its own line here, or its cache
        // would survive clear().
        gameDataConfig.getIdentityScope().clear();
    }

    /**
     * The getters return the same instances as the public fields, built once in the constructor,
     * so repeated calls share one DAO and one cache.
     */
    public AccountDao getAccountDao() {
        return accountDao;
    }

    public LeagueDao getLeagueDao() {
        return leagueDao;
    }

    public SeasonDao getSeasonDao() {
        return seasonDao;
    }

    public StageDao getStageDao() {
        return stageDao;
    }

    public ScheduleDao getScheduleDao() {
        return scheduleDao;
    }

    public PlayerStatisticsDao getPlayerStatisticsDao() {
        return playerStatisticsDao;
    }

    public TeamStatisticsDao getTeamStatisticsDao() {
        return teamStatisticsDao;
    }

    public LiveRecordDao getLiveRecordDao() {
        return liveRecordDao;
    }

    public TeamDao getTeamDao() {
        return teamDao;
    }

    public SeasonTeamDao getSeasonTeamDao() {
        return seasonTeamDao;
    }

    public PlayerDao getPlayerDao() {
        return playerDao;
    }

    public SeasonTeamPlayerDao getSeasonTeamPlayerDao() {
        return seasonTeamPlayerDao;
    }

    /**
     * As with the other getters, this returns the instance built in the constructor rather than
     * creating a new DAO.
     */
    public AddPlayerDao getAddPlayerDao() {
        return addPlayerDao;
    }   

    public PortraitUnuploadDao getPortraitUnuploadDao() {
        return portraitUnuploadDao;
    }
    public EngineDao getEngineDao() {
        return engineDao;
    }

    public ScheduleEngineDao getScheduleEngineDao() {
        return scheduleEngineDao;
    }

    /**
     * The getter keeps the upper-case DAO spelling of its field and class.
     */
    public DirtyScheduleDAO getDirtyScheduleDAO() {
        return dirtyScheduleDAO;
    }

    public DirtySportCenterDao getDirtySportCenterDao() {
        return dirtySportCenterDao;
    }

    /**
     * Returns the SportsCenterDao stored in the field spelled sportsCenterDAO.
     */
    public SportsCenterDao getSportsCenterDAO() {
        return sportsCenterDAO;
    }

    public DirtyTeamDao getDirtyTeamDao() {
        return dirtyTeamDao;
    }

    public DirtySeasonTeamDao getDirtySeasonTeamDao() {
        return dirtySeasonTeamDao;
    }

    public AgainstDao getAgainstDao() {
        return againstDao;
    }

    public AgainstGroupDao getAgainstGroupDao() {
        return againstGroupDao;
    }

    public AgainstMatchDao getAgainstMatchDao() {
        return againstMatchDao;
    }

    public AgainstRoundDao getAgainstRoundDao() {
        return againstRoundDao;
    }

    public LeagueGroupDao getLeagueGroupDao() {
        return leagueGroupDao;
    }

    public SeasonGroupDao getSeasonGroupDao() {
        return seasonGroupDao;
    }

    public StageGroupDao getStageGroupDao() {
        return stageGroupDao;
    }

    /**
     * Returns the DAO for stage group teams, built on stageGroupTeamConfig.
     */
    public StageGroupTeamDao getStageGroupTeamDao(){
        return stageGroupTeamDao;
    }

    public MessageDataDao getMessageDataDao() {
        return messageDataDao;
    }

    public CircleDataDao getCircleDataDao() {
        return circleDataDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

    public BattleMatchDataDao getBattleMatchDataDao() {
        return battleMatchDataDao;
    }

    public RecordDataDao getRecordDataDao() {
        return recordDataDao;
    }

    public DotNumDao getDotNumDao() {
        return dotNumDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    /**
     * The getters from here on return the DAOs built in the later per-table blocks of the
     * constructor.
     */
    public LivingMessageDao getLivingMessageDao() {
        return livingMessageDao;
    }

    public DataAllDao getDataAllDao() {
        return dataAllDao;
    }

    public MediaScheduleDao getMediaScheduleDao() {
        return mediaScheduleDao;
    }

    public MyLeagueDao getMyLeagueDao() {
        return myLeagueDao;
    }

    public TeamModelDao getTeamModelDao() {
        return teamModelDao;
    }

    public MyTeamDao getMyTeamDao() {
        return myTeamDao;
    }

    public TeamPlayerDao getTeamPlayerDao() {
        return teamPlayerDao;
    }

    public UserMessageDao getUserMessageDao() {
        return userMessageDao;
    }

    public RecentEngineDao getRecentEngineDao() {
        return recentEngineDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public MyDownloadDao getMyDownloadDao() {
        return myDownloadDao;
    }

    public GamePlayerDao getGamePlayerDao() {
        return gamePlayerDao;
    }

    public GameNoSignUpPlayerDao getGameNoSignUpPlayerDao() {
        return gameNoSignUpPlayerDao;
    }

    public GameStatisticsItemDao getGameStatisticsItemDao() {
        return gameStatisticsItemDao;
    }

    public GameVideoRecordDao getGameVideoRecordDao() {
        return gameVideoRecordDao;
    }

    public GameLiveRecordDao getGameLiveRecordDao() {
        return gameLiveRecordDao;
    }

    /**
     * Returns the DAO registered for the app.data.entity GameData class.
     */
    public GameDataDao getGameDataDao() {
        return gameDataDao;
    }

}
