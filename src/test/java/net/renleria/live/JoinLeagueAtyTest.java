package net.renleria.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A league's sign-up sharing (league settings' 分享): the screen opens with the league's entry; its switch closes the sign-up and leaving saves it. */
@RunWith(RobolectricTestRunner.class)
public class JoinLeagueAtyTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private void answerEntry(String state) throws Exception {
        api.start().answer("/webapi/app/league/get.json", "{\"state\":1,\"object\":{\"leagueId\":1,\"leagueName\":\"城南联赛\"}}")
                .answer("/official/m/league/leagueEntry", "{\"status\":1,\"message\":{\"leagueEntry\":{\"leagueEntryId\":\"28602\","
                        + "\"leagueId\":\"1\",\"startTime\":\"2026-11-01 00:00:00\",\"endTime\":\"2026-11-30 23:59:59\",\"maxTeamCount\":\"8\","
                        + "\"minTeamPlayerCount\":\"5\",\"maxTeamPlayerCount\":\"12\",\"state\":\"" + state + "\",\"remark\":\"城南联赛报名\"}}}");
    }

    @Test
    public void theShareScreenOpensWithTheLeaguesEntry() throws Exception {
        LeagueTestServer.signIn("token-7");
        answerEntry("off");

        JoinLeagueAty share = Robolectric.buildActivity(JoinLeagueAty.class,
                JoinLeagueAty.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();

        assertEquals("加入联赛", share.toolbarTitle.getText().toString());
        LeagueTestServer.await(() -> share.teamCount.getText().length() > 0);
        assertEquals("8支", share.teamCount.getText().toString());
        assertEquals("5 - 12人", share.playerCount.getText().toString());
    }

    @Test
    public void sharingAfterTheLeagueFailedToLoadSaysSo() throws Exception {
        LeagueTestServer.signIn("token-7");
        api.start();
        JoinLeagueAty share = Robolectric.buildActivity(JoinLeagueAty.class,
                JoinLeagueAty.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();
        LeagueTestServer.await(() -> share.startTime.getText().length() > 0);

        share.shareSQ();

        assertEquals(share.getString(net.renleria.R.string.time_out), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSignUpSwitchClosesTheEntryAndLeavingSavesIt() throws Exception {
        LeagueTestServer.signIn("token-7");
        answerEntry("on");
        api.answer("/official/m/league/leagueEntry/close", "{\"status\":1}")
                .answer("/official/m/league/leagueEntry/createOrUpdate", "{\"status\":1}");
        JoinLeagueAty share = Robolectric.buildActivity(JoinLeagueAty.class,
                JoinLeagueAty.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();
        LeagueTestServer.await(() -> share.applyStatus.isChecked());
        LeagueTestServer.await(() -> "设置成功,报名开始".equals(ShadowToast.getTextOfLatestToast()));

        share.applyStatus.toggle(false);
        LeagueTestServer.await(() -> "报名已关闭".equals(ShadowToast.getTextOfLatestToast()));
        String close = api.bodies("/official/m/league/leagueEntry/close").get(0);
        assertTrue(close, close.contains("leagueId=1") && close.contains("leagueEntryId=28602") && close.contains("code=token-7"));

        int saved = api.count("/official/m/league/leagueEntry/createOrUpdate");
        share.onBackPressed();
        LeagueTestServer.await(() -> api.count("/official/m/league/leagueEntry/createOrUpdate") > saved);
        String save = api.bodies("/official/m/league/leagueEntry/createOrUpdate").get(saved);
        assertTrue(save, save.contains("state=off") && save.contains("maxTeamCount=8") && save.contains("minTeamPlayerCount=5"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void confirmingTheStartTimeUnchangedKeepsItsTwoDigitHour() throws Exception {
        LeagueTestServer.signIn("token-7");
        answerEntry("off");
        api.answer("/official/m/league/leagueEntry/createOrUpdate", "{\"status\":1}");
        JoinLeagueAty share = Robolectric.buildActivity(JoinLeagueAty.class,
                JoinLeagueAty.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();
        LeagueTestServer.await(() -> share.teamCount.getText().length() > 0);

        share.enitStartTime();
        ShadowDialog.getLatestDialog().getWindow().findViewById(net.renleria.R.id.cancel_id_ok).performClick();
        share.onBackPressed();
        LeagueTestServer.await(() -> api.count("/official/m/league/leagueEntry/createOrUpdate") > 0);
        String save = java.net.URLDecoder.decode(api.bodies("/official/m/league/leagueEntry/createOrUpdate").get(0), "UTF-8");
        assertTrue(save, save.contains("startTime=2026-11-01 00:00:00"));
    }
}
