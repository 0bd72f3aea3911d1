package norvetra.ui.liveSchedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.live.LiveSetupForTeamOrLeagueAt;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Going live from the home page starts with choosing one of the user's leagues or teams; the choice
 * opens its schedule list. Going live with no schedule needs a cover and a title first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoseLeagueOrTeamActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws IOException {
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws IOException {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    @Test
    public void choosingATeamOpensItsSchedules() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":{\"leagues\":[{\"leagueId\":9,\"leagueName\":\"城市联赛\"}],"
                + "\"teams\":[{\"teamId\":5,\"teamName\":\"红队\"}]}}"));
        ChoseLeagueOrTeamActivity screen = Robolectric.buildActivity(ChoseLeagueOrTeamActivity.class).setup().get();
        for (int i = 0; i < 50 && screen.items.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        RecordedRequest request = server.takeRequest(3, TimeUnit.SECONDS);
        assertEquals("/official/m/user/manage", request.getPath());
        StartProgram.layout(screen, screen.getWindow().getDecorView());
        assertTrue(StartProgram.visibleTexts(screen.choseListView).containsAll(java.util.Arrays.asList("城市联赛", "红队")));

        TextView team = (TextView) screen.choseListView.findViewHolderForAdapterPosition(1).itemView;
        team.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScheduleListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("leagueId"));
        assertEquals("红队", next.getStringExtra("teamName"));
        assertTrue(next.getBooleanExtra("teamOrleague", false));
    }

    @Test
    public void goingLiveWithoutAScheduleAsksForACoverThenATitle() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveSetupForTeamOrLeagueAt.class)
                .putExtra(ScheduleListActivity.CHOICE_ITEM_TYPE, 2)
                .putExtra(ScheduleListActivity.CHOICE_ITEM_ID, "5")
                .putExtra(ScheduleListActivity.CHOICE_ITEM_NAME, "红队");
        LiveSetupForTeamOrLeagueAt screen = Robolectric.buildActivity(LiveSetupForTeamOrLeagueAt.class, intent).setup().get();

        screen.mConfirm.performClick();
        assertEquals(screen.getString(R.string.upload_live_cover), ShadowToast.getTextOfLatestToast());

        screen.coverBitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // ButterKnife takes the next click only once the main looper has run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.mConfirm.performClick();
        assertEquals(screen.getString(R.string.input_live_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aRefreshAfterAFailedLoadMoreShowsTheNewList() throws InterruptedException {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"scheduleId\":").append(i)
                    .append(",\"matchStatus\":\"before\",\"matchTime\":\"2026-05-01 10:00:00\"}");
        }
        String page = "{\"status\":1,\"message\":{\"schedules\":[" + rows + "]}}";
        server.enqueue(new MockResponse().setBody(page));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(page));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleListActivity.class).putExtra("leagueId", "9");
        ScheduleListActivity screen = Robolectric.buildActivity(ScheduleListActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> screen.adapter != null);
        Object first = screen.adapter;

        screen.onLoad();
        LeagueTestServer.await(() -> server.getRequestCount() == 2 && !screen.isLoadingMore);
        screen.onRefresh();
        LeagueTestServer.await(() -> screen.adapter != first || screen.mWoaoEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(10, screen.agterListView.getAdapter().getCount());
        assertEquals(View.GONE, screen.mWoaoEmptyView.getVisibility());
    }

    @Test
    public void aRefusedNextPageOfATeamsSchedulesOnlyStopsLoading() {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"scheduleId\":").append(i)
                    .append(",\"matchStatus\":\"before\",\"matchTime\":\"2026-05-01 10:00:00\"}");
        }
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":{\"schedules\":[" + rows + "]}}"));
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleListActivity.class)
                .putExtra("leagueId", "5").putExtra("teamName", "红队").putExtra("teamOrleague", true);
        ScheduleListActivity screen = Robolectric.buildActivity(ScheduleListActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> screen.adapter != null);

        screen.onLoad();
        LeagueTestServer.await(() -> server.getRequestCount() == 2 && !screen.isLoadingMore);
        assertEquals(10, screen.agterListView.getAdapter().getCount());
        // The server answered, so no bad-network toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMatchOfADayShowsItsOwnTime() {
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":{\"schedules\":["
                + "{\"scheduleId\":1,\"matchStatus\":\"before\",\"matchTime\":\"2026-05-01 10:00:00\"},"
                + "{\"scheduleId\":2,\"matchStatus\":\"before\",\"matchTime\":\"2026-05-01 14:30:00\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleListActivity.class).putExtra("leagueId", "9");
        ScheduleListActivity screen = Robolectric.buildActivity(ScheduleListActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> screen.adapter != null);

        View row = screen.agterListView.getAdapter().getView(1, null, screen.agterListView);
        TextView second = row.findViewById(R.id.scheduletime);
        assertEquals("14:30", second.getText().toString());
    }
}
