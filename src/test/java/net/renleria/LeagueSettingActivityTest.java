package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import net.renleria.admin.SeasonIntroActivity;
import net.renleria.admin.StagesActivity;
import net.renleria.common.adapter.SetHonroRecycleAdapter;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A league's settings, opened for a league whose page the admin has seen (so it is stored): the
 * league's free rounds from the server and its season in progress.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueSettingActivityTest {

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
    public void theLeaguesRoundsAndCurrentSeasonShow() {
        League seen = new League();
        seen.setLeagueId(1L);
        LeagueBiz.insertOrReplace(seen);
        api.answer("/webapi/app/league/get.json", "{\"state\":1,\"object\":{\"leagueId\":1,\"leagueName\":\"城南联赛\",\"openOfficialWebSite\":false,"
                        + "\"freeDetailScheduleCount\":3,\"freeSimpleScheduleCount\":-1}}")
                .answer("/webapi/app/league/on_season/get.json", "{\"state\":1,\"object\":{\"seasonId\":1001,\"seasonName\":\"2026赛季\",\"status\":\"on\"}}");

        LeagueSettingActivity settings = Robolectric.buildActivity(LeagueSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueSettingActivity.class).putExtra("leagueId", 1L)).setup().get();

        LeagueTestServer.await(() -> "2026赛季".equals(settings.mCurerntSeasonTime.getText().toString())
                && settings.roundsNumsText.getText().length() > 0);
        assertEquals("(剩余3场)", settings.roundsNumsText.getText().toString());
        assertEquals("(VIP)", settings.standardRoundsNumsText.getText().toString());
        assertEquals(Integer.valueOf(3), MatchBiz.leagueDao.load(1L).getFreeDetailScheduleCount());
        assertTrue(api.request("/webapi/app/league/on_season/get.json").getPath().contains("leagueId=1"));
    }

    @Test
    public void aLeagueNotStoredYetOpensAndItsStagesAndHonorsShowTheirTitles() {
        api.answer("/webapi/app/league/get.json", "{\"state\":1,\"object\":{\"leagueId\":1,\"leagueName\":\"城南联赛\",\"openOfficialWebSite\":false,"
                        + "\"freeDetailScheduleCount\":3,\"freeSimpleScheduleCount\":-1}}")
                .answer("/webapi/app/league/on_season/get.json", "{\"state\":1,\"object\":{\"seasonId\":1001,\"seasonName\":\"2026赛季\",\"status\":\"on\"}}")
                .answer("/webapi/app/league/currentSeason.json", "{\"state\":1,\"object\":{\"seasonId\":1001,\"status\":\"on\"}}");

        LeagueSettingActivity settings = Robolectric.buildActivity(LeagueSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueSettingActivity.class).putExtra("leagueId", 1L)).setup().get();
        LeagueTestServer.await(() -> settings.roundsNumsText.getText().length() > 0);
        assertEquals("(剩余3场)", settings.roundsNumsText.getText().toString());

        settings.findViewById(R.id.text_game_stage).performClick();
        LeagueTestServer.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        StagesActivity stages = Robolectric.buildActivity(StagesActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("比赛阶段", ((TextView) stages.findViewById(R.id.toolbar_title)).getText().toString());

        settings.findViewById(R.id.set_honor).performClick();
        LeagueTestServer.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        SetHonorActivity honors = Robolectric.buildActivity(SetHonorActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(honors.getString(R.string.honor_awards), ((TextView) honors.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aFailedReloadAfterAnAddKeepsTheShownHonorsTappable() {
        api.answer("/webapi/app/prize/list.json", "{\"state\":1,\"result\":[{\"seasonId\":\"1001\",\"seasonName\":\"2026赛季\",\"current\":true,"
                + "\"prizeList\":[{\"prizeWinnerId\":5,\"prizeName\":\"最佳球员\",\"seasonId\":\"1001\"}]}]}");
        SetHonorActivity honors = Robolectric.buildActivity(SetHonorActivity.class,
                SetHonorActivity.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();
        LeagueTestServer.await(() -> honors.adapter != null && honors.adapter.getItemCount() == 2);

        honors.addLay.performClick();
        api.answer("/webapi/app/prize/list.json", "{\"state\":0}");
        shadowOf(honors).receiveResult(shadowOf(honors).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        LeagueTestServer.await(() -> api.count("/webapi/app/prize/list.json") == 2 && !honors.progressDialog.isShowing());

        StartProgram.layout(honors, honors.getWindow().getDecorView());
        ((SetHonroRecycleAdapter.ShowHonorViewHolder) honors.awardsList.findViewHolderForAdapterPosition(1)).llStageItem.performClick();
        assertEquals("最佳球员", shadowOf(honors).getNextStartedActivityForResult().intent.getStringExtra("prizeName"));
    }

    @Test
    public void honorsThatFailedToLoadLeaveSortingOff() {
        SetHonorActivity honors = Robolectric.buildActivity(SetHonorActivity.class,
                SetHonorActivity.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();
        LeagueTestServer.await(() -> api.count("/webapi/app/prize/list.json") == 1 && !honors.progressDialog.isShowing());

        honors.sortLay.performClick();

        assertEquals(android.view.View.VISIBLE, honors.addLay.getVisibility());
    }

    @Test
    public void savingTheLeaguesPlaceKeepsItsStoredName() {
        api.answer("/webapi/app/league/get.json", "{\"state\":1,\"object\":{\"leagueId\":1,\"leagueName\":\"城南联赛\",\"openOfficialWebSite\":false,"
                        + "\"freeDetailScheduleCount\":3,\"freeSimpleScheduleCount\":-1}}")
                .answer("/webapi/app/league/on_season/get.json", "{\"state\":1,\"object\":{\"seasonId\":1001,\"seasonName\":\"2026赛季\",\"status\":\"on\"}}")
                .answer("/webapi/app/league/currentSeason.json", "{\"state\":1,\"object\":{\"seasonId\":1001,\"status\":\"on\"}}")
                .answer("/official/m/league", "{\"status\":1,\"message\":\"[{\\\"leagueId\\\":1,\\\"leagueName\\\":\\\"城南业余篮球联赛\\\","
                        + "\\\"leagueShortName\\\":\\\"城南联赛\\\",\\\"leagueType\\\":\\\"folk\\\"},{\\\"seasonId\\\":1001,\\\"leagueId\\\":1,"
                        + "\\\"zhubanfang\\\":\\\"城南体育\\\"},true]\"}")
                .answer("/webapi/app/league/update.json", "{\"state\":1}");
        LeagueSettingActivity settings = Robolectric.buildActivity(LeagueSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueSettingActivity.class).putExtra("leagueId", 1L)).setup().get();
        LeagueTestServer.await(() -> settings.roundsNumsText.getText().length() > 0);

        settings.findViewById(R.id.text_saihuiziliao).performClick();
        SeasonIntroActivity intro = Robolectric.buildActivity(SeasonIntroActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> "城南联赛".equals(intro.txLeagueNameValue.getText().toString()));
        intro.llLeagueDistrict.performClick();
        shadowOf(intro).receiveResult(shadowOf(intro).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("RESULT_LOCATION", "浙江省杭州市").putExtra("choseProvinceId", "330000").putExtra("choseCityId", "330100"));
        intro.saveBtn.performClick();

        LeagueTestServer.await(intro::isFinishing);
        assertTrue(api.request("/webapi/app/league/update.json").getBody().readUtf8().contains("\"cityId\":330100"));
        assertEquals("城南业余篮球联赛", MatchBiz.leagueDao.load(1L).getLeagueName());
        assertEquals("城南联赛", MatchBiz.leagueDao.load(1L).getLeagueShortName());
    }
}
