package net.renleria.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.net.URLEncoder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.network.service.QiniuPicUploadServiceTest;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A league season's teams in the admin settings (球队管理): a team is added by name, and a listed team opens with its players. */
@RunWith(RobolectricTestRunner.class)
public class TeamsActivityTest {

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
    public void aTeamIsAddedAndAListedTeamOpensWithItsPlayers() throws Exception {
        String team = "{\\\"seasonTeamId\\\":501,\\\"seasonId\\\":1001,\\\"teamId\\\":11,\\\"seasonTeamName\\\":\\\"城南猛虎\\\",\\\"showName\\\":\\\"城南猛虎\\\"}";
        api.answer("/official/m/league/season/teams", "{\"status\":1,\"message\":\"[" + team + "]\"}")
                .answer("/webapi/team/season/add.json", "{\"state\":1}")
                .answer("/official/m/league/season/team/players", "{\"status\":1,\"message\":\"[" + team
                        + ",[{\\\"seasonTeamPlayerId\\\":7001,\\\"playerName\\\":\\\"刘洋\\\",\\\"jerseyNumber\\\":9,\\\"state\\\":\\\"active\\\"}],null,null,\\\"13800000028\\\",{\\\"userName\\\":\\\"张伟\\\"}]\"}");
        TeamsActivity teams = Robolectric.buildActivity(TeamsActivity.class,
                TeamsActivity.newIntent(RuntimeEnvironment.getApplication(), 1L, 1001L)).setup().get();
        LeagueTestServer.await(() -> teams.teamListView.getAdapter() != null && teams.teamListView.getAdapter().getCount() == 1);

        teams.addLay.performClick();
        Thread.sleep(1001);
        teams.categoryPopupWindow.mAddTeamLay.performClick();
        AddTeamActivity add = Robolectric.buildActivity(AddTeamActivity.class, shadowOf(teams).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_input_add_team_name)).setText("南湖火箭");
        Thread.sleep(1001);
        add.findViewById(R.id.save_btn).performClick();
        LeagueTestServer.await(add::isFinishing);
        String sent = api.bodies("/webapi/team/season/add.json").get(0);
        assertTrue(sent, sent.contains("teamName=" + URLEncoder.encode("南湖火箭", "UTF-8")) && sent.contains("leagueId=1") && sent.contains("seasonId=1001"));
        assertEquals(add.getString(R.string.add_team_succeed_hint), ShadowToast.getTextOfLatestToast());

        teams.teamListView.performItemClick(null, 0, 0);
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, shadowOf(teams).getNextStartedActivity()).setup().get();
        ListView players = detail.seasonTeamPlayersLv;
        LeagueTestServer.await(() -> players.getAdapter() != null && players.getAdapter().getCount() == 1);
        assertFalse(detail.isFinishing());
        assertEquals("城南猛虎", detail.teamName.getText().toString());
        assertEquals("张伟", detail.txTeamAdminsValue.getText().toString());
        String asked = api.bodies("/official/m/league/season/team/players").get(0);
        assertTrue(asked, asked.contains("leagueId=1") && asked.contains("sid=1001") && asked.contains("tid=11"));
    }

    @Test
    public void teamsRemovedElsewhereLeaveTheEmptyViewOnResume() {
        String team = "{\\\"seasonTeamId\\\":501,\\\"seasonId\\\":1001,\\\"teamId\\\":11,\\\"seasonTeamName\\\":\\\"城南猛虎\\\"}";
        api.answer("/official/m/league/season/teams", "{\"status\":1,\"message\":\"[" + team + "]\"}");
        ActivityController<TeamsActivity> controller = Robolectric.buildActivity(TeamsActivity.class,
                TeamsActivity.newIntent(RuntimeEnvironment.getApplication(), 1L, 1001L)).setup();
        TeamsActivity teams = controller.get();
        LeagueTestServer.await(() -> teams.teamListView.getAdapter() != null && teams.teamListView.getAdapter().getCount() == 1);

        api.answer("/official/m/league/season/teams", "{\"status\":1,\"message\":\"[]\"}");
        controller.pause().resume();
        LeagueTestServer.await(() -> api.count("/official/m/league/season/teams") == 2 && !teams.progressDialog.isShowing());
        assertEquals(View.GONE, teams.teamListView.getVisibility());
        assertEquals(View.VISIBLE, teams.emptyLayout.getVisibility());
    }

    @Test
    public void aTapOnTheLogoWhileTheTeamLoadsOpensNothing() throws Exception {
        String team = "{\\\"seasonTeamId\\\":501,\\\"seasonId\\\":1001,\\\"teamId\\\":11,\\\"seasonTeamName\\\":\\\"城南猛虎\\\",\\\"showName\\\":\\\"城南猛虎\\\"}";
        api.answer("/official/m/league/season/teams", "{\"status\":1,\"message\":\"[" + team + "]\"}")
                .answer("/official/m/league/season/team/players", "{\"status\":1,\"message\":\"[" + team + ",[],null,null,null,null]\"}");
        // the team's detail is answered only after the tap
        CountDownLatch tapped = new CountDownLatch(1);
        Dispatcher answers = api.server.getDispatcher();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().startsWith("/official/m/league/season/team/players")) {
                    tapped.await(15, TimeUnit.SECONDS);
                }
                return answers.dispatch(request);
            }
        });
        TeamsActivity teams = Robolectric.buildActivity(TeamsActivity.class,
                TeamsActivity.newIntent(RuntimeEnvironment.getApplication(), 1L, 1001L)).setup().get();
        LeagueTestServer.await(() -> teams.teamListView.getAdapter() != null && teams.teamListView.getAdapter().getCount() == 1);

        teams.teamListView.performItemClick(null, 0, 0);
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, shadowOf(teams).getNextStartedActivity()).setup().get();
        detail.progressDialog.cancel();
        detail.ivTeamLogo.performClick();
        tapped.countDown();

        assertNull(shadowOf(detail).getNextStartedActivity());
        LeagueTestServer.await(() -> "城南猛虎".equals(detail.teamName.getText().toString()));
    }

    @Test
    public void aRetryOnceTheNetworkIsBackShowsTheTeamsAgain() {
        String team = "{\\\"seasonTeamId\\\":501,\\\"seasonId\\\":1001,\\\"teamId\\\":11,\\\"seasonTeamName\\\":\\\"城南猛虎\\\"}";
        api.answer("/official/m/league/season/teams", "{\"status\":1,\"message\":\"[" + team + "]\"}");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        TeamsActivity teams = Robolectric.buildActivity(TeamsActivity.class,
                TeamsActivity.newIntent(RuntimeEnvironment.getApplication(), 1L, 1001L)).setup().get();
        LeagueTestServer.await(() -> api.count("/official/m/league/season/teams") == 1 && !teams.progressDialog.isShowing());
        assertEquals(View.GONE, teams.teamsLayout.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        teams.failTextView.performClick();
        LeagueTestServer.await(() -> api.count("/official/m/league/season/teams") == 2 && !teams.progressDialog.isShowing());
        assertEquals(View.VISIBLE, teams.teamsLayout.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRefusedLogoUploadSendsNoLogoAndKeepsTheCroppedFile() throws Exception {
        String team = "{\\\"seasonTeamId\\\":501,\\\"seasonId\\\":1001,\\\"teamId\\\":11,\\\"seasonTeamName\\\":\\\"城南猛虎\\\",\\\"showName\\\":\\\"城南猛虎\\\"}";
        api.answer("/official/m/league/season/teams", "{\"status\":1,\"message\":\"[" + team + "]\"}")
                .answer("/official/m/league/season/team/players", "{\"status\":1,\"message\":\"[" + team + ",[],null,null,null,null]\"}");
        QiniuPicUploadServiceTest.refuseUploads(api);
        TeamsActivity teams = Robolectric.buildActivity(TeamsActivity.class,
                TeamsActivity.newIntent(RuntimeEnvironment.getApplication(), 1L, 1001L)).setup().get();
        LeagueTestServer.await(() -> teams.teamListView.getAdapter() != null && teams.teamListView.getAdapter().getCount() == 1);
        teams.teamListView.performItemClick(null, 0, 0);
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, shadowOf(teams).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> "城南猛虎".equals(detail.teamName.getText().toString()));
        File logo = QiniuPicUploadServiceTest.photo();

        detail.cropHandler.handleCropResult(Activity.RESULT_OK, logo.getPath(), null, 0);

        LeagueTestServer.await(() -> detail.getString(R.string.upload_pic_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, api.count("/webapi/team/update.json"));
        assertTrue(logo.exists());
    }
}
