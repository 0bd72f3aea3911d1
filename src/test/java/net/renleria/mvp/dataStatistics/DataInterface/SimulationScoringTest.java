package net.renleria.mvp.dataStatistics.DataInterface;

import static org.junit.Assert.assertEquals;

import java.util.List;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.dataStatistics.SimulationManager;
import net.renleria.mvp.dataStatistics.gameResult.GameResult;
import net.renleria.mvp.dataStatistics.gameResult.GameResultModel;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Score and foul counting of the practice match (SimulationData over the local database), and the
 * game result's per-part totals that GameResultModel adds up from the stored records.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulationScoringTest {

    private static final long ID = Long.MAX_VALUE;
    private static final long HOME = Long.MAX_VALUE;
    private static final long AWAY = Long.MAX_VALUE - 1;

    private SimulationData data;
    private long playerId;

    @Before
    public void setUp() {
        // A fresh database for each case: the DAOs are static and would keep the last case's rows.
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
        Schedule schedule = new Schedule(ID, ID, "2026-12-17 10:00", "练习赛", "detail", HOME, "主队",
                AWAY, "客队", "体育馆", "living", "playing", "5VS5");
        schedule.setNowPart(2);
        MatchBiz.scheduleDao.insertOrReplace(schedule);
        SimulationManager.getInstance().initScore(ID, HOME, AWAY, schedule);
        data = new SimulationData(ID);
        playerId = MatchBiz.playerStatisticsDao.insert(new PlayerStatistics(null, ID, ID, null, ID, HOME, "主队",
                null, null, 11L, "张三", 23, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 0,
                null, 0, true, true, "", 0L, "", PlayerStatistics.JoinState.LOCAL.toString().toLowerCase(),
                0L, true, -1));
    }

    @Test
    public void madeShotsScoreByTheirValueAndFoulsCountForPlayerAndTeam() {
        data.switchAction("y3", playerId, 1, 600, true);
        data.switchAction("y1", playerId, 1, 590, true);
        data.switchAction("p1", playerId, 1, 580, true);
        data.switchAction("y", null, 1, 570, false);

        PlayerStatistics player = MatchBiz.playerStatisticsDao.load(playerId);
        assertEquals(4, (int) player.getScore());
        assertEquals(1, (int) player.getP());
        TeamStatistics home = MatchBiz.queryTeamStatistics(ID, HOME);
        assertEquals(4, (int) home.getScore());
        assertEquals(1, (int) home.getP());
        assertEquals(4, (int) home.getPart1());
        assertEquals(2, (int) MatchBiz.queryTeamStatistics(ID, AWAY).getScore());
        assertEquals(4, data.getSchedule().getHomeTeamScore().intValue());
        assertEquals(2, data.getSchedule().getAwayTeamScore().intValue());
        List<LiveRecord> records = data.getPartLiveRecord(1);
        assertEquals(4, records.size());
        assertEquals(4, (int) records.get(3).getHomeScore());
        assertEquals(2, (int) records.get(3).getAwayScore());

        // Undoing the three-pointer takes its points back from player, team and schedule.
        data.deleteLiveRecord(records.get(0));
        assertEquals(1, (int) MatchBiz.playerStatisticsDao.load(playerId).getScore());
        assertEquals(1, (int) MatchBiz.queryTeamStatistics(ID, HOME).getScore());
        assertEquals(1, data.getSchedule().getHomeTeamScore().intValue());
        assertEquals(3, data.getPartLiveRecord(1).size());
    }

    @Test
    public void gameResultAddsUpEachPartOnItsOwn() {
        data.switchAction("y3", playerId, 1, 600, true);
        data.switchAction("p1", playerId, 1, 590, true);
        data.switchAction("pause", null, 1, 500, false);
        data.switchAction("y", null, 2, 400, false);
        data.switchAction("y1", playerId, 2, 300, true);

        GameResultModel model = new GameResultModel();
        model.setDataInterface(data);
        model.getTeamData(data.getSchedule(), data.getMatchRules());

        assertEquals(2, model.gameResults.size());
        GameResult first = model.gameResults.get(0);
        assertEquals(3, first.getHomeScore());
        assertEquals(0, first.getAwayScore());
        assertEquals(1, first.homeFaul);
        assertEquals(1, first.awayPause);
        GameResult second = model.gameResults.get(1);
        assertEquals(1, second.getHomeScore());
        assertEquals(2, second.getAwayScore());
        assertEquals(0, second.homeFaul);
    }

    @Test
    public void aScheduleWithoutTeamStatisticsGetsOneRecordPerTeamUnderItsOwnIds() {
        Schedule schedule = new Schedule(7L, 3L, "2026-12-17 10:00", "练习赛", "detail", 1L, "东队",
                2L, "西队", "体育馆", "living", "playing", "5VS5");
        MatchBiz.scheduleDao.insertOrReplace(schedule);

        SimulationManager.getInstance().initScore(7L, 1L, 2L, schedule);
        SimulationManager.getInstance().initScore(7L, 1L, 2L, schedule);

        assertEquals(2L, MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(7L)).count());
        assertEquals(Long.valueOf(2L), MatchBiz.queryTeamStatistics(7L, 1L).getOpponentTeamId());
        assertEquals(Long.valueOf(1L), MatchBiz.queryTeamStatistics(7L, 2L).getOpponentTeamId());
    }

    @Test
    public void playersAddedToAnEmptyTableGetLocalIds() {
        MatchBiz.playerStatisticsDao.deleteAll();

        data.addNewPlayer("李四", 7, 0);
        data.addNewPlayer("王五", 8, 1);

        List<PlayerStatistics> players = MatchBiz.playerStatisticsDao.queryBuilder().orderAsc(PlayerStatisticsDao.Properties.UserId).list();
        assertEquals(2, players.size());
        assertEquals("王五", players.get(0).getPlayerName());
        assertEquals(-2L, (long) players.get(0).getUserId());
        assertEquals(-1L, (long) players.get(1).getUserId());
    }
}
