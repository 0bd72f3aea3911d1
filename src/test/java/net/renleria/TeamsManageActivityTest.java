package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The teams I manage: the signed-in user's teams are listed and a tap opens that team's home; a search lists those named so. */
@RunWith(RobolectricTestRunner.class)
public class TeamsManageActivityTest {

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

    @Test
    public void myTeamsAreListedAndATapOpensTheTeam() {
        api.answer("/official/m/team/manage", "{\"status\":1,\"message\":{\"teams\":[{\"teamId\":5,\"teamName\":\"红队\"},{\"teamId\":6,\"teamName\":\"蓝队\"}]}}");
        TeamsManageActivity activity = Robolectric.buildActivity(TeamsManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamsManageActivity.class)).setup().get();

        LeagueTestServer.await(() -> activity.teamListView.getAdapter() != null && activity.teamListView.getAdapter().getItemCount() >= 2);
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        List<String> texts = StartProgram.visibleTexts(activity.teamListView);
        assertTrue(texts.toString(), texts.contains("红队") && texts.contains("蓝队"));
        String body = api.request("/official/m/team/manage").getBody().readUtf8();
        assertTrue(body, body.contains("page=1") && body.contains("code=token-7"));

        activity.teamListView.getChildAt(1).findViewById(R.id.item_lay).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("6", opened.getStringExtra("teamId"));
    }

    @Test
    public void aSearchListsTheTeamsNamedSo() throws Exception {
        api.answer("/official/m/team/manage", "{\"status\":1,\"message\":{\"teams\":[{\"teamId\":5,\"teamName\":\"红队\"},{\"teamId\":6,\"teamName\":\"蓝队\"}]}}")
                .answer("/official/m/team/manage/search", "{\"status\":1,\"message\":{\"teams\":[{\"teamId\":6,\"teamName\":\"蓝队\"}]}}");
        TeamsManageActivity activity = Robolectric.buildActivity(TeamsManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamsManageActivity.class)).setup().get();
        LeagueTestServer.await(() -> activity.teamListView.getAdapter() != null && activity.teamListView.getAdapter().getItemCount() >= 2);

        activity.searchEdit.setText("蓝");

        String body = java.net.URLDecoder.decode(api.request("/official/m/team/manage/search").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("searchKey=蓝") && body.contains("code=token-7"));
        LeagueTestServer.await(() -> {
            StartProgram.layout(activity, activity.getWindow().getDecorView());
            List<String> shown = StartProgram.visibleTexts(activity.teamListView);
            return shown.contains("蓝队") && !shown.contains("红队");
        });
    }

    @Test
    public void aRetriedPageAsksForThatPageAgain() {
        StringBuilder teams = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            teams.append(i > 1 ? "," : "").append("{\"teamId\":").append(i).append(",\"teamName\":\"队").append(i).append("\"}");
        }
        api.answer("/official/m/team/manage", "{\"status\":1,\"message\":{\"teams\":[" + teams + "]}}");
        TeamsManageActivity activity = Robolectric.buildActivity(TeamsManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamsManageActivity.class)).setup().get();
        LeagueTestServer.await(() -> activity.teamListView.getAdapter() != null && activity.teamListView.getAdapter().getItemCount() >= 15);

        // the second page fails, and the footer's retry asks again
        api.answer("/official/m/team/manage", "{");
        activity.scrollListener.onBottom();
        LeagueTestServer.await(() -> api.count("/official/m/team/manage") == 2 && !activity.loadingMore);
        api.answer("/official/m/team/manage", "{\"status\":1,\"message\":{\"teams\":[{\"teamId\":16,\"teamName\":\"队16\"}]}}");
        activity.footerRetryListener.onClick(activity.teamListView);

        LeagueTestServer.await(() -> api.count("/official/m/team/manage") == 3);
        String retry = api.bodies("/official/m/team/manage").get(2);
        assertTrue(retry, retry.contains("page=2&") || retry.endsWith("page=2"));
    }
}
