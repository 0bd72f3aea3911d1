package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import net.renleria.common.adapter.TeamMemberAdapter;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A team's members to pick from, as the captain and admin screens open them: the picked member is
 * made captain (and handed back by name) or admin of the team.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamMemberActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/official/m/team/players", "{\"status\":1,\"message\":{\"teamPlayers\":["
                + "{\"userId\":\"21\",\"playerName\":\"刘洋\",\"teamId\":\"5\",\"jerseyNumber\":\"23\"}]}}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private TeamMemberActivity members(Activity from) {
        TeamMemberActivity screen = Robolectric.buildActivity(TeamMemberActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> screen.teamMemberList.getAdapter() != null && screen.teamMemberList.getAdapter().getCount() > 0);
        StartProgram.layout(screen, screen.getWindow().getDecorView());
        return screen;
    }

    private static void pick(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void thePickedMemberBecomesCaptain() {
        api.answer("/official/m/team/leader/create", "{\"status\":1,\"message\":\"5\"}");
        TeamCaptainActivity captain = Robolectric.buildActivity(TeamCaptainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamCaptainActivity.class).putExtra("teamId", "5")).setup().get();
        captain.findViewById(R.id.add_captain_btn).performClick();
        TeamMemberActivity screen = members(captain);

        pick(screen.teamMemberList, 0);

        LeagueTestServer.await(screen::isFinishing);
        String body = api.request("/official/m/team/leader/create").getBody().readUtf8();
        assertTrue(body, body.contains("leaderId=21") && body.contains("teamId=5") && body.contains("code=token-7"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // the captain screen shows the captain it is handed back
        shadowOf(captain).receiveResult(captain.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("刘洋", ((android.widget.TextView) captain.findViewById(R.id.new_captain_name)).getText().toString());
    }

    @Test
    public void thePickedMemberBecomesAdmin() {
        api.answer("/official/m/team/admins", "{\"status\":1,\"message\":{\"teamAdmins\":[]}}")
                .answer("/official/m/team/admin/create", "{\"status\":1,\"message\":\"\"}");
        TeamAdminActivity admins = Robolectric.buildActivity(TeamAdminActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamAdminActivity.class).putExtra("teamId", "5")).setup().get();
        admins.findViewById(R.id.add_admin_btn).performClick();
        TeamMemberActivity screen = members(admins);

        pick(screen.teamMemberList, 0);

        LeagueTestServer.await(screen::isFinishing);
        String body = api.request("/official/m/team/admin/create").getBody().readUtf8();
        assertTrue(body, body.contains("userIds=21") && body.contains("teamId=5") && body.contains("code=token-7"));
    }

    @Test
    public void aFailedAdminListShowsTheNetworkError() {
        // no answer for the admin list: the server fails it
        TeamAdminActivity admins = Robolectric.buildActivity(TeamAdminActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamAdminActivity.class).putExtra("teamId", "5")).setup().get();

        LeagueTestServer.await(() -> admins.getString(R.string.network_error_try).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedNextPageStopsLoadingAndAReturnListsEachMemberOnce() {
        ActivityController<TeamMemberActivity> controller = Robolectric.buildActivity(TeamMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamMemberActivity.class).putExtra("teamId", "5").putExtra("doType", "member")).setup();
        TeamMemberActivity screen = controller.get();
        LeagueTestServer.await(() -> screen.teamMemberList.getAdapter() != null && screen.teamMemberList.getAdapter().getCount() > 0);
        StartProgram.layout(screen, screen.getWindow().getDecorView());

        // scrolled to the bottom, the next page fails
        api.answer("/official/m/team/players", "{");
        screen.teamMemberRefresh.onScrollStateChanged(screen.teamMemberList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        LeagueTestServer.await(() -> api.count("/official/m/team/players") == 2 && screen.teamMemberList.getFooterViewsCount() == 0);

        api.answer("/official/m/team/players", "{\"status\":1,\"message\":{\"teamPlayers\":["
                + "{\"userId\":\"21\",\"playerName\":\"刘洋\",\"teamId\":\"5\",\"jerseyNumber\":\"23\"}]}}");
        TeamMemberAdapter shown = screen.memberAdapter;
        controller.pause().resume();
        LeagueTestServer.await(() -> screen.memberAdapter != shown);
        assertEquals(1, screen.players.size());
    }
}
