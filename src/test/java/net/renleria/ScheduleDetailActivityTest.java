package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.fragment.SchedulePopularityFragment;
import net.renleria.fragment.WebFragment;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.scrollayout.SchedulePlaybackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The schedule detail page, opened by id as the lists open it: the header and tabs of a coming
 * match, booking it, and the support pop with the coins the account holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** Opens a coming match (status 1) the way its callers do, by id. */
    private ScheduleDetailActivity open() {
        api.answer("/appapi/schedule/getPageInitData", "{\"code\":200,\"data\":{\"scheduleId\":11,\"matchFrontEndStatus\":1}}")
                .answer("/official/m/schedule/get/11", "{\"status\":1,\"message\":{\"schedule\":{\"scheduleId\":11,\"matchStatus\":\"before\","
                        + "\"homeTeamId\":21,\"homeTeamName\":\"红 队\",\"awayTeamId\":22,\"awayTeamName\":\"蓝队\",\"stageName\":\"决赛\"}}}");
        ScheduleDetailActivity activity = Robolectric.buildActivity(ScheduleDetailActivity.class,
                ScheduleDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "11")).setup().get();
        LeagueTestServer.await(() -> activity.mViewPager.getAdapter() != null);
        return activity;
    }

    @Test
    public void aComingMatchShowsItsTeamsAndPreviewTab() {
        api.answer("/appapi/scheduleSupport/getScheduleSupportInfo", "{\"code\":200,\"data\":{\"homeSupport\":3,\"awaySupport\":1}}");
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        ScheduleDetailActivity activity = open();

        assertTrue(api.request("/appapi/schedule/getPageInitData").getPath().contains("scheduleId=11"));
        assertEquals("红队", activity.mTvHomeTeamName.getText().toString());
        assertEquals("蓝队", activity.mTvAwayTeamName.getText().toString());
        assertEquals("决赛", activity.mTvStage.getText().toString());
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) activity.mViewPager.getAdapter();
        assertEquals(4, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof WebFragment);
        SchedulePopularityFragment popularity = (SchedulePopularityFragment) tabs.getItem(1);
        LeagueTestServer.await(() -> crash[0] != null || "3".equals(popularity.fragmentPopularTvHomeCount.getText().toString()));
        assertNull(crash[0]);
    }

    @Test
    public void aComingMatchIsBooked() {
        api.answer("/appapi/schedule/getPageLazyData", "{\"code\":200,\"data\":{\"matchFrontEndStatus\":1,\"appointmentCount\":10,"
                        + "\"isAppointment\":0,\"matchTime\":\"2026-12-20 19:30:00\"}}")
                .answer("/schedule-service/scheduleAppointment/addAppointment", "{\"code\":200}");
        ScheduleDetailActivity activity = open();
        LeagueTestServer.await(() -> activity.mTvBookedCount.getText().toString().startsWith("10"));

        activity.mLlBook.performClick();

        LeagueTestServer.await(() -> activity.mTvBookedCount.getText().toString().startsWith("11"));
        String body = api.bodies("/schedule-service/scheduleAppointment/addAppointment").get(0);
        assertTrue(body, body.contains("\"scheduleId\":\"11\""));
    }

    @Test
    public void theSupportPopShowsTheCoinsTheAccountHolds() throws Exception {
        api.answer("/appapi/renleriaCoin/getCoinAccount", "{\"code\":200,\"data\":45}");
        ScheduleDetailActivity activity = open();
        LeagueTestServer.await(() -> api.count("/appapi/renleriaCoin/getCoinAccount") > 0);
        Thread.sleep(600); // the balance's answer runs on the main looper; the screen drops taps within 500 ms of another
        LeagueTestServer.await(() -> true);

        activity.mIvSupHomeIcon.performClick();

        TextView balance = activity.getWindow().getDecorView().findViewById(R.id.pop_gift_tv_balance);
        assertEquals("45", balance.getText().toString());
    }

    @Test
    public void theAwayTeamChosenWhileTheHomePlayersLoadListsNoHomePlayer() throws Exception {
        api.answer("/appapi/scheduleSupport/getPlayerSupportInfo", "{\"code\":200,\"data\":[{\"playerName\":\"红一\",\"teamId\":21}]}");
        ScheduleDetailActivity activity = open();
        Thread.sleep(600); // the screen drops taps within 500 ms of another
        activity.mIvSupHomeIcon.performClick();
        Thread.sleep(500); // the home players' answer comes and waits on the main looper

        View pop = activity.getWindow().getDecorView().findViewById(R.id.pop_gift_ll_root);
        api.answer("/appapi/scheduleSupport/getPlayerSupportInfo", "{\"code\":200,\"data\":[]}");
        pop.findViewById(R.id.pop_gift_rb_awayLabel).performClick();
        LeagueTestServer.await(() -> api.count("/appapi/scheduleSupport/getPlayerSupportInfo") == 2);

        assertEquals(0, ((RecyclerView) pop.findViewById(R.id.playerRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aFinishedMatchOpenedByIdPlaysItsReplay() {
        api.answer("/appapi/schedule/getPageInitData", "{\"code\":200,\"data\":{\"scheduleId\":201,\"matchFrontEndStatus\":4}}");
        ScheduleDetailActivity activity = Robolectric.buildActivity(ScheduleDetailActivity.class,
                ScheduleDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "201")).setup().get();

        LeagueTestServer.await(activity::isFinishing);
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchedulePlaybackActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("201", room.getStringExtra("scheduleId"));
    }
}
