/*
 * Keeps the local league tables in step with the lists it is given, through static DAO handles
 * taken from DaoManager's session. init must run before any other method, because every method
 * reads these static fields and they stay null until then. The init* methods replace whole tables,
 * or only their rows with positive ids, with the given lists, and the two league-wide ones then
 * mark the league as initialized. The remaining methods query seasons and leagues, or adjust
 * per-league schedule counts and per-team free detail-schedule counts. No method wraps its steps
 * in one outer transaction, so a failure midway leaves the earlier deletes and inserts in place.
 */
package net.renleria.live.biz;

import android.content.Context;

import androidx.core.util.Pair;

import java.util.List;

import net.renleria.db.MyTeamDao;
import net.renleria.db.TeamModel;
import net.renleria.db.TeamModelDao;
import net.renleria.live.db.League;
import net.renleria.live.db.LeagueDao;
import net.renleria.live.db.MyLeague;
import net.renleria.live.db.MyLeagueDao;
import net.renleria.live.db.Player;
import net.renleria.live.db.PlayerDao;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;
import net.renleria.live.db.StageDao;
import net.renleria.live.db.Team;
import net.renleria.live.db.TeamDao;
import net.renleria.live.model.AppLeagueInit;
import net.renleria.manager.DaoManager;
import net.renleria.util.CollectionUtil;

import org.javatuples.Triplet;

public class LeagueBiz {

    /**
     * Shared mutable static handles: all are null until init runs, and they are reassigned if init
     * is called again.
     */
    public static TeamDao teamDao;
    public static LeagueDao leagueDao;
    public static SeasonDao seasonDao;
    public static StageDao stageDao;
    public static PlayerDao playerDao;
    public static SeasonTeamDao seasonTeamDao;
    public static SeasonTeamPlayerDao seasonTeamPlayerDao;
    public static MyLeagueDao myLeagueDao;
    public static TeamModelDao teamModelDao;
    public static MyTeamDao myTeamDao;

    public static void init(Context context) {
        leagueDao = DaoManager.getInstance().getDaoSession(context).getLeagueDao();
        playerDao = DaoManager.getInstance().getDaoSession(context).getPlayerDao();
        seasonDao = DaoManager.getInstance().getDaoSession(context).getSeasonDao();
        seasonTeamDao = DaoManager.getInstance().getDaoSession(context).getSeasonTeamDao();
        seasonTeamPlayerDao = DaoManager.getInstance().getDaoSession(context).getSeasonTeamPlayerDao();
        stageDao = DaoManager.getInstance().getDaoSession(context).getStageDao();
        teamDao = DaoManager.getInstance().getDaoSession(context).getTeamDao();
        myLeagueDao = DaoManager.getInstance().getDaoSession(context).getMyLeagueDao();
        teamModelDao = DaoManager.getInstance().getDaoSession(context).getTeamModelDao();
        myTeamDao = DaoManager.getInstance().getDaoSession(context).getMyTeamDao();
    }

    /***
     * 重新设置所有联赛为非"管理联赛"
     */
    public static void updateAllLeaguesToNotManage() {
        // Rows are updated one at a time outside a transaction, so each update is a separate
        // write.
        for (League league : leagueDao.loadAll()) {
            league.setIsManage(false);
            leagueDao.update(league);
        }
    }

    public static void initLeague(AppLeagueInit appLeagueInit) {
        Long leagueId = appLeagueInit.getLeagueId().longValue();
        List<Season> seasons = appLeagueInit.getSeasons();
        List<Stage> stages = appLeagueInit.getStages();
        List<SeasonTeam> seasonTeams = appLeagueInit.getSeasonTeams();
        List<Team> teams = appLeagueInit.getTeams();
        List<SeasonTeamPlayer> seasonTeamPlayers = appLeagueInit.getSeasonTeamPlayers();
        List<Player> players = appLeagueInit.getPlayers();

        // Season-team-player rows are deleted only where their id is above 0, and season teams are
        // cleared in full. Seasons, stages, teams and players are only inserted or replaced, so
        // stale rows of those kinds that are not in the new lists stay.
        List<SeasonTeamPlayer> list = seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonTeamPlayerId.gt(0)).list();
        seasonTeamPlayerDao.deleteInTx(list);
        seasonTeamDao.deleteAll();
        seasonDao.insertOrReplaceInTx(seasons);
        stageDao.insertOrReplaceInTx(stages);
        seasonTeamDao.insertOrReplaceInTx(seasonTeams);
        teamDao.insertOrReplaceInTx(teams);
        seasonTeamPlayerDao.insertOrReplaceInTx(seasonTeamPlayers);
        playerDao.insertOrReplaceInTx(players);
        // The league must already be stored locally, because the loaded row is dereferenced to set
        // the init flag.
        League league = leagueDao.load(leagueId);
        league.setIsInit(true);
        leagueDao.update(league);
    }

    /***
     * 插入前,清除所有赛季/阶段/赛季球队/球队,不清球员
     */
    public static void initLeagueBeforeAddSchedule(AppLeagueInit appLeagueInit) {
        Long leagueId = appLeagueInit.getLeagueId().longValue();
        List<Season> seasons = appLeagueInit.getSeasons();
        List<Stage> stages = appLeagueInit.getStages();
        List<SeasonTeam> seasonTeams = appLeagueInit.getSeasonTeams();
        List<Team> teams = appLeagueInit.getTeams();
        List<SportsCenter> sportsCenters = appLeagueInit.getSportsCenters();
        // Each table is cleared and then filled, so afterwards only the given seasons, stages,
        // season teams and teams remain.
        seasonDao.deleteAll();
        seasonDao.insertOrReplaceInTx(seasons);
        stageDao.deleteAll();
        stageDao.insertOrReplaceInTx(stages);
        seasonTeamDao.deleteAll();
        seasonTeamDao.insertOrReplaceInTx(seasonTeams);
        teamDao.deleteAll();
        teamDao.insertOrReplaceInTx(teams);
        // Sports centers are added or replaced only when a list is given and are never cleared, so
        // previously stored centers stay.
        if (sportsCenters != null) MatchBiz.sportsCenterDao.insertOrReplaceInTx(sportsCenters);
        // As in initLeague, the league row must already exist locally before its init flag can be
        // set.
        League league = leagueDao.load(leagueId);
        league.setIsInit(true);
        leagueDao.update(league);
    }


    public static List<Season> querySeasonsByLeagueId(Long leagueId) {
        return seasonDao.queryBuilder().where(SeasonDao.Properties.LeagueId.eq(leagueId)).list();
    }

    /**
     * Always returns true, so the return value carries no outcome of the write.
     */
    public static boolean insertOrReplace(League league) {
        leagueDao.insertOrReplace(league);
        return true;
    }

    public static boolean initStage(List<Stage> stages) {
        // Clearing before inserting makes the given list the whole stage table; an empty list
        // leaves the table empty.
        stageDao.deleteAll();
        stageDao.insertOrReplaceInTx(stages);
        return true;
    }

    public static boolean initSeasonTeam_SeasonTeamPlayer(Pair<List<SeasonTeam>, List<SeasonTeamPlayer>> listPair) {
        List<SeasonTeam> seasonTeams = listPair.first;
        List<SeasonTeamPlayer> seasonTeamPlayers = listPair.second;
        // Season teams are cleared in full, but season-team-player rows are removed only where
        // their id is above 0, so rows with an id of 0 or below survive next to the new ones.
        seasonTeamDao.deleteAll();
        seasonTeamDao.insertOrReplaceInTx(seasonTeams);
        List<SeasonTeamPlayer> list = seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonTeamPlayerId.gt(0)).list();
        seasonTeamPlayerDao.deleteInTx(list);
        seasonTeamPlayerDao.insertOrReplaceInTx(seasonTeamPlayers);
        return true;
    }

    public static boolean initPlayer_SeasonTeamPlayer(Pair<List<Player>, List<SeasonTeamPlayer>> listPair) {
        List<Player> players = listPair.first;
        List<SeasonTeamPlayer> seasonTeamPlayers = listPair.second;
        // Players are removed only where userId is above 0, and both deletes finish before either
        // insert starts.
        List<Player> list = playerDao.queryBuilder().where(PlayerDao.Properties.userId.gt(0)).list();
        playerDao.deleteInTx(list);
        List<SeasonTeamPlayer> list2 = seasonTeamPlayerDao.queryBuilder().where(SeasonTeamPlayerDao.Properties.SeasonTeamPlayerId.gt(0)).list();
        seasonTeamPlayerDao.deleteInTx(list2);
        playerDao.insertOrReplaceInTx(players);
        seasonTeamPlayerDao.insertOrReplaceInTx(seasonTeamPlayers);
        return true;
    }


    public static boolean initSeasonTeam_Stage_SportCenter(Triplet<List<SeasonTeam>, List<Stage>, List<SportsCenter>> triplet) {
        List<SeasonTeam> seasonTeams = triplet.getValue0();
        List<Stage> stages = triplet.getValue1();
        List<SportsCenter> sportsCenters = triplet.getValue2();
        // Stages and season teams are fully replaced. Sports centers are added only when
        // CollectionUtil.isEmpty reports the list as non-empty, and they are never cleared.
        stageDao.deleteAll();
        stageDao.insertOrReplaceInTx(stages);
        seasonTeamDao.deleteAll();
        seasonTeamDao.insertOrReplaceInTx(seasonTeams);
        if (!CollectionUtil.isEmpty(sportsCenters))
            MatchBiz.sportsCenterDao.insertOrReplaceInTx(sportsCenters);
        return true;
    }

    public static League queryLeagueById(Long leagueId) {
        // Returns null when no league with that id is stored.
        return leagueDao.load(leagueId);
    }

    public static void deleteAll() {
        // Clears only the league table; seasons, stages and other rows tied to those leagues
        // remain.
        leagueDao.deleteAll();
    }

    public static Season getActiveSeason(Long leagueId) {
        // If several seasons are "on", the first returned is used, with no order imposed. If none
        // is "on", the latest season (highest id) is used instead, or null when the league has none.
        List<Season> seasons = seasonDao.queryBuilder().where(SeasonDao.Properties.LeagueId.eq(leagueId)
                , SeasonDao.Properties.Status.eq("on")).list();
        if (seasons.isEmpty()) {
            return getLastSeason(leagueId);
        } else {
            return seasons.get(0);
        }
    }

    public static Season getLastSeason(Long leagueId) {
        List<Season> seasons = seasonDao.queryBuilder().where(SeasonDao.Properties.LeagueId.eq(leagueId))
                .orderDesc(SeasonDao.Properties.SeasonId).list();
        if (seasons.isEmpty()) {
            return null;
        } else {
            return seasons.get(0);
        }
    }

    public static boolean addSchedule(Long leagueId) {
        // Only the first matching MyLeague row is read and changed, and the query imposes no
        // order. A null count is taken as 0, so the first call stores 1. Returns false when the
        // league has no MyLeague row.
        List<MyLeague> myLeagues = myLeagueDao.queryBuilder().where(MyLeagueDao.Properties.leagueId.eq(leagueId)).offset(0).limit(1).list();
        if (!myLeagues.isEmpty() && myLeagues != null && myLeagues.size() > 0) {
            MyLeague league = myLeagues.get(0);
            long count = league.getScheduleCount() == null ? 0 : league.getScheduleCount();
            league.setScheduleCount(count + 1);
            myLeagueDao.update(league);
            return true;
        }
        return false;
    }

    public static boolean querryLeagueScheduleAdmin(Long leagueId) {
        boolean isAdmin = false;
        List<MyLeague> myLeagues = myLeagueDao.queryBuilder().where(MyLeagueDao.Properties.leagueId.eq(leagueId)).list();
        MyLeague myLeague = myLeagues.isEmpty() ? null : myLeagues.get(0);
        // Returns false when the league has no MyLeague row or the first row's schedule-admin flag
        // is null; otherwise it returns that flag.
        isAdmin = myLeague == null || myLeague.getIsScheduleAdmin() == null ? false : myLeague.getIsScheduleAdmin();
        return isAdmin;
    }

    public static void reduceSchedule(Long leagueId) {
        // Works like addSchedule but decrements with no lower bound, so a count of 0 or null
        // becomes -1. Nothing reports whether a row was found.
        List<MyLeague> myLeagues = myLeagueDao.queryBuilder().where(MyLeagueDao.Properties.leagueId.eq(leagueId)).offset(0).limit(1).list();
        if (!myLeagues.isEmpty() && myLeagues != null && myLeagues.size() > 0) {
            MyLeague league = myLeagues.get(0);
            long count = league.getScheduleCount() == null ? 0 : league.getScheduleCount();
            league.setScheduleCount(count - 1);
            myLeagueDao.update(league);
        }
    }

    public static void reduceDetailTeamFreeCounts(TeamModel modelT1) {
        // The count must be non-null, because it is unboxed for the comparison. The decrement runs
        // only while the count is at least 0: 1 becomes 0, 0 becomes -1, and -1 then stays -1 on
        // later calls.
        Integer teamFree1 = modelT1.getFreeDetailScheduleCount();
        if (teamFree1 >= 0) {
            modelT1.setFreeDetailScheduleCount(teamFree1 - 1);
            teamModelDao.update(modelT1);
        }
    }

    public static void addDetailTeamFreeCounts(TeamModel model1, int s) {
        // Adds s only when the current count is at least 0, so 3 with s = 2 becomes 5, while a
        // team at -1 is left unchanged; s itself is not checked and may be negative.
        Integer teamFree1 = model1.getFreeDetailScheduleCount();
        if (teamFree1 >= 0) {
            model1.setFreeDetailScheduleCount(teamFree1 + s);
            teamModelDao.update(model1);
        }
    }

    public static int querryTeamFreeCount(Long teamId1, Long teamId2) {
        // Returns the first team's count when it has a stored model with a count, otherwise the
        // second team's count, otherwise 0, and never combines the two. For example, if team 1 is
        // missing and team 2 has 4, the result is 4, but if team 1 has 0, the result is 0 even
        // when team 2 has more.
        TeamModel modelT1 = teamModelDao.load(teamId1);
        TeamModel modelT2 = teamModelDao.load(teamId2);
        if (modelT1 != null && modelT1.getFreeDetailScheduleCount() != null) {
            return modelT1.getFreeDetailScheduleCount();
        }
        if (modelT2 != null && modelT2.getFreeDetailScheduleCount() != null) {
            return modelT2.getFreeDetailScheduleCount();
        }
        return 0;
    }

    public static int querryTeamFreeCount(Long teamId) {
        TeamModel modelLoad = teamModelDao.load(teamId);
        // Returns 0 both when the team has no stored model and when its count is null, so callers
        // cannot tell either case apart from a real zero.
        if (modelLoad == null) {
            return 0;
        }
        Integer teamFree = modelLoad.getFreeDetailScheduleCount();
        return teamFree == null ? 0 : teamFree;
    }

    /***
     * 查询管理联赛排序
     */
    public static List<League> queryAllManageLeagues() {
        // Sorted by sort, with the league id breaking ties so the order is stable.
        return leagueDao.queryBuilder().where(LeagueDao.Properties.IsManage.eq(true))
                .orderAsc(LeagueDao.Properties.Sort, LeagueDao.Properties.LeagueId).list();
    }
}
