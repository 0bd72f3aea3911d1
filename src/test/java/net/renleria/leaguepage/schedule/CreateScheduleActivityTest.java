package net.renleria.leaguepage.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A league schedule is created, opened as the league's schedule tab opens it: the season's first two teams, latest stage and venue are proposed and sent. */
@RunWith(RobolectricTestRunner.class)
public class CreateScheduleActivityTest {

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
    public void theProposedScheduleIsSentAndTheScreenCloses() {
        api.answer("/webapi/app/league/get/seasonteam.json", "{\"state\":1,\"object\":[{\"teamId\":5,\"seasonTeamName\":\"红队\"},{\"teamId\":6,\"seasonTeamName\":\"蓝队\"}]}")
                .answer("/webapi/app/league/get/stage.json", "{\"state\":1,\"object\":[{\"stageId\":3,\"stageName\":\"小组赛\"},{\"stageId\":7,\"stageName\":\"决赛\"}]}")
                .answer("/webapi/app/league/get/sportcenter.json", "{\"state\":1,\"object\":[{\"sportCenterId\":4,\"sportsCenterName\":\"体育馆\"}]}")
                .answer("/webapi/schedule/add.do.json", "{\"state\":1,\"object\":{}}");
        CreateScheduleActivity activity = Robolectric.buildActivity(CreateScheduleActivity.class,
                CreateScheduleActivity.newIntent(RuntimeEnvironment.getApplication(), 9L, 2L)).setup().get();
        CreateScheduleFragment fragment = activity.fragment;
        LeagueTestServer.await(() -> fragment.dataPack != null);
        assertEquals("红队", fragment.mTvHomeTeamName.getText().toString());
        assertEquals("蓝队", fragment.mTvAwayTeamName.getText().toString());
        assertEquals("决赛", fragment.mTvStage.getText().toString());
        assertEquals("体育馆", fragment.mTvPlace.getText().toString());
        assertTrue(api.request("/webapi/app/league/get/stage.json").getPath().contains("seasonId=2"));

        fragment.mBtnSave.performClick();

        LeagueTestServer.await(activity::isFinishing);
        String body = api.request("/webapi/schedule/add.do.json").getBody().readUtf8();
        assertTrue(body, body.contains("leagueId=9") && body.contains("seasonId=2") && body.contains("stageId=7")
                && body.contains("homeTeamId=5") && body.contains("awayTeamId=6") && body.contains("sportsCenterId=4"));
    }
}
