package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import net.renleria.db.TeamModel;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.teampage.TeamInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The team settings, opened from the team home's gear: captain, admins and members from the server,
 * members opens the member list, buying schedules opens the package screen with the team's prices;
 * and the team info editor, opened with the extras they give.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamSettingActivityTest {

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
    public void theTeamsPeopleAreShownAndMembersOpensTheirList() {
        api.answer("/official/m/team/setting", "{\"status\":1,\"message\":{\"team\":{\"teamId\":5,\"teamName\":\"红队\","
                + "\"leaderId\":\"9\",\"leaderName\":\"老王\"},\"teamAdmins\":[{\"userName\":\"小李\"},{\"userName\":\"小张\"}],"
                + "\"teamPlayers\":[{},{},{}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamSettingActivity.class)
                .putExtra("teamId", "5").putExtra("isteamCEO", 1);
        TeamSettingActivity activity = Robolectric.buildActivity(TeamSettingActivity.class, intent).setup().get();

        LeagueTestServer.await(() -> activity.tvTeamMemberValue.getText().toString().equals("3人"));
        String body = api.request("/official/m/team/setting").getBody().readUtf8();
        assertTrue(body, body.contains("teamId=5") && body.contains("code=token-7"));
        assertEquals("老王", activity.tvTeamCaptionValue.getText().toString());
        assertEquals("小李、小张", activity.tvTeamAdminValue.getText().toString());

        activity.llTeamMember.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamMemberActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("teamId"));
        assertEquals("member", opened.getStringExtra("doType"));
    }

    @Test
    public void buyingSchedulesOpensThePackageScreenWithTheTeamsPrices() throws InterruptedException {
        api.answer("/official/m/team/setting", "{\"status\":1,\"message\":{\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}");
        api.answer("/official/m/team/info", "{\"status\":1,\"message\":{\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}");
        api.answer("/official/m/team/schedulePrices", "{\"status\":1,\"message\":{\"leagueSchedulePrices\":"
                + "\"[{\\\"scheduleCount\\\":0,\\\"price\\\":3000},{\\\"scheduleCount\\\":10,\\\"price\\\":2500}]\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamSettingActivity.class)
                .putExtra("teamId", "5").putExtra("isteamCEO", 1);
        TeamSettingActivity settings = Robolectric.buildActivity(TeamSettingActivity.class, intent).setup().get();
        Thread.sleep(1100); // the settings drop a tap within 700 ms of the last one (an earlier test's too)
        settings.relPay.performClick();

        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        TextView total = pay.findViewById(R.id.total_price);
        LeagueTestServer.await(() -> total.getText().toString().equals("¥30.00"));
        String body = api.request("/official/m/team/schedulePrices").getBody().readUtf8();
        assertTrue(body, body.contains("teamId=5") && body.contains("statisticsType=detail"));
        assertEquals("红队", ((TextView) pay.findViewById(R.id.pay_league_name)).getText().toString());
        assertEquals("¥30.00", ((TextView) pay.findViewById(R.id.pay_product_price)).getText().toString());

        pay.findViewById(R.id.amount_add).performClick();
        assertEquals("¥60.00", total.getText().toString());
    }

    @Test
    public void thePackageScreenCannotBuyWhenTheTeamsPricesFailToLoad() {
        api.answer("/official/m/team/info", "{\"status\":1,\"message\":{\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}");
        api.answer("/official/m/team/schedulePrices", "{\"status\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("teamId", "5")
                .putExtra("product", RuntimeEnvironment.getApplication().getString(R.string.recharge_text)).putExtra("isTeam", true);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();

        api.request("/official/m/team/schedulePrices");
        LeagueTestServer.await(() -> !pay.findViewById(R.id.to_buy).isEnabled());
        assertEquals("红队", ((TextView) pay.findViewById(R.id.pay_league_name)).getText().toString());
    }

    @Test
    public void aNewNameIsSavedAndTheScreenCloses() {
        api.answer("/competition-service/team/updateForApp", "{\"code\":200}");
        TeamModel team = new TeamModel();
        team.city = "杭州";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInfoActivity.class)
                .putExtra("logoUrl", "logo.png").putExtra("teamName", "红队").putExtra("teamIntro", "周末打球")
                .putExtra("teamCity", "杭州").putExtra("teamId", "5").putExtra("teamInfo", team);
        TeamInfoActivity activity = Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().get();
        assertTrue(activity.txTeamLocationValue.getText().toString().contains("杭州"));

        activity.txTeamNameValue.setText("蓝队");
        activity.saveBtn.performClick();

        LeagueTestServer.await(activity::isFinishing);
        String body = api.request("/competition-service/team/updateForApp").getBody().readUtf8();
        assertTrue(body, body.contains("\"teamId\":\"5\"") && body.contains("\"teamName\":\"蓝队\"") && body.contains("\"introduction\":\"周末打球\""));
    }
}
