package net.renleria.mvp.dataStatistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.renleria.live.biz.MatchBiz;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.bottom.PlayerActionModel;
import net.renleria.mvp.dataStatistics.DataInterface.SimulationData;
import net.renleria.mvp.dataStatistics.gameResult.GameResultActivity;
import net.renleria.mvp.dataStatistics.gameResult.GameResultView;
import net.renleria.mvp.dataStatistics.head.StatisticsHeadView;
import net.renleria.mvp.dataStatistics.liveRecord.LiveRecordAdapter;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.model.MatchRules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The data-statistics screen of a practice match (as the practice set-up opens it), whose head
 * shows the teams with the score and fouls recorded so far, a match not yet started opening on the
 * jump ball, and the game result screen after it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataStatisticsActivityTest {

    private static final long ID = Long.MAX_VALUE;

    /** A practice match, a player a side, with a home three-pointer and a home foul in part 1. */
    private static void recordPracticeMatch() {
        recordPracticeMatch("playing");
    }

    private static void recordPracticeMatch(String matchStatus) {
        DaoManager.instance = null; // a fresh database for each case
        MatchBiz.init(RuntimeEnvironment.getApplication());
        Schedule schedule = new Schedule(ID, ID, "2026-12-17 10:00", "练习赛", "detail", ID, "主队",
                ID - 1, "客队", "体育馆", "living", matchStatus, "5VS5");
        schedule.setNowPart(1);
        MatchBiz.scheduleDao.insertOrReplace(schedule);
        SimulationManager.getInstance().initScore(ID, ID, ID - 1, schedule);
        long playerId = MatchBiz.playerStatisticsDao.insert(new PlayerStatistics(null, ID, ID, null, ID, ID, "主队",
                null, null, 11L, "张三", 23, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 0,
                null, 0, true, true, "", 0L, "", PlayerStatistics.JoinState.LOCAL.toString().toLowerCase(),
                0L, true, -1));
        SimulationData recorded = new SimulationData(ID);
        recorded.addNewPlayer("李四", 7, 1); // the set-up wants players on both sides
        recorded.switchAction("y3", playerId, 1, 600, true);
        recorded.switchAction("p1", playerId, 1, 590, true);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    @Test
    public void thePracticeMatchShowsItsTeamsScoreAndFouls() throws InterruptedException {
        recordPracticeMatch();
        DataStatisticsActivity.dataInterfaceType = 2;
        DataStatisticsActivity screen = Robolectric.buildActivity(DataStatisticsActivity.class,
                DataStatisticsActivity.newIntent(RuntimeEnvironment.getApplication(), ID, "detail_path")).setup().get();
        StatisticsHeadView head = ((DataStatisticsView) screen.findViewById(net.renleria.R.id.data_statistics_view)).mHeadView;
        for (int i = 0; i < 30 && !"3".contentEquals(head.mTvHomTotalScore.getText()); i++) {
            idle();
        }

        assertEquals("主队", head.mHomeTeamName.getText().toString());
        assertEquals("客队", head.mAwayTeamName.getText().toString());
        assertEquals("3", head.mTvHomTotalScore.getText().toString());
        assertEquals("0", head.mTvAwayTotalScore.getText().toString());
        assertEquals("1", head.mTvHomeFoulNum.getText().toString());
    }

    @Test
    public void enteringTheNextPartFinishesThePartLeft() throws InterruptedException {
        recordPracticeMatch();
        DataStatisticsActivity.dataInterfaceType = 2;
        DataStatisticsActivity screen = Robolectric.buildActivity(DataStatisticsActivity.class,
                DataStatisticsActivity.newIntent(RuntimeEnvironment.getApplication(), ID, "detail_path")).setup().get();
        StatisticsHeadView head = ((DataStatisticsView) screen.findViewById(net.renleria.R.id.data_statistics_view)).mHeadView;
        for (int i = 0; i < 30 && !"3".contentEquals(head.mTvHomTotalScore.getText()); i++) {
            idle();
        }

        head.findViewById(net.renleria.R.id.statistics_part_right_icon).performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(net.renleria.R.id.cancel_id_ok).performClick();

        List<LiveRecord> ends = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.Action.eq("end")).list();
        assertEquals(1, ends.size());
        assertEquals(1, (int) ends.get(0).getPart());
        assertEquals(2, (int) MatchBiz.scheduleDao.load(ID).getNowPart());
    }

    @Test
    public void theScreenStartsWhenWeaklyHeldModelsAreCollectedBetweenLookUps() {
        recordPracticeMatch();
        DataStatisticsActivity.dataInterfaceType = 2;
        java.util.Map<String, WeakReference<BaseModel>> cache = ModelFactory.getInstance().modelCache;
        ModelFactory.getInstance().modelCache = new HashMap<String, WeakReference<BaseModel>>() {
            @Override
            public WeakReference<BaseModel> get(Object key) {
                if (PlayerActionModel.MODEL_KEY.equals(key)) System.gc(); // as a collection may come at any time
                return super.get(key);
            }
        };
        try {
            Robolectric.buildActivity(DataStatisticsActivity.class,
                    DataStatisticsActivity.newIntent(RuntimeEnvironment.getApplication(), ID, "detail_path")).setup();
        } finally {
            ModelFactory.getInstance().modelCache = cache;
        }
    }

    @Test
    public void aMatchNotYetStartedOpensOnTheJumpBallAndTheHomeTeamStartsIt() throws InterruptedException {
        recordPracticeMatch("before");
        DataStatisticsActivity.dataInterfaceType = 2;
        Robolectric.buildActivity(DataStatisticsActivity.class,
                DataStatisticsActivity.newIntent(RuntimeEnvironment.getApplication(), ID, "detail_path")).setup();
        idle();

        Window jumpBall = ShadowDialog.getLatestDialog().getWindow();
        TextView home = jumpBall.findViewById(net.renleria.R.id.hometeam_jumped);
        assertEquals("主队", home.getText().toString());
        assertEquals("客队", ((TextView) jumpBall.findViewById(net.renleria.R.id.awayteam_jumped)).getText().toString());
        home.performClick();
        assertEquals("on", MatchBiz.scheduleDao.load(ID).getMatchStatus());
    }

    @Test
    public void theGameResultShowsTheFinalScore() throws InterruptedException {
        recordPracticeMatch();
        DataStatisticsActivity.dataInterfaceType = 2;

        GameResultActivity screen = Robolectric.buildActivity(GameResultActivity.class,
                GameResultActivity.newIntent(RuntimeEnvironment.getApplication(), ID)).setup().get();
        GameResultView result = screen.findViewById(net.renleria.R.id.game_result_view);
        TextView homePart1 = (TextView) result.partAndSumHome.getChildAt(0);
        for (int i = 0; i < 30 && homePart1.getVisibility() != View.VISIBLE; i++) {
            idle();
        }

        assertEquals("主队", result.tvHomeTeamName.getText().toString());
        assertEquals("客队", result.tvAwayTeamName.getText().toString());
        assertEquals("3", result.homeScore.getText().toString());
        assertEquals("0", result.awayScore.getText().toString());
        assertEquals("3(1犯规0暂停)", homePart1.getText().toString());
    }

    @Test
    public void aRecordWithNoActionIsDeletedFromTheRecordList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Schedule schedule = new Schedule(ID, ID, "2026-12-17 10:00", "练习赛", "detail", ID, "主队",
                ID - 1, "客队", "体育馆", "living", "playing", "5VS5");
        List<LiveRecord> records = new ArrayList<>();
        records.add(new LiveRecord(1L, 0L, ID, 1, 600, 11L, "张三", 23, ID, "主队", null, 1, 0, 0, false, "ANDROID", false, "k1"));
        LiveRecordAdapter adapter = new LiveRecordAdapter(host, schedule, new MatchRules("5VS5"), true);
        adapter.setData(records);
        LiveRecordAdapter.LiveRecordViewHolder row = (LiveRecordAdapter.LiveRecordViewHolder) adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);

        row.mLlRecordsButton.performClick();

        assertEquals(0, records.size());
    }
}
