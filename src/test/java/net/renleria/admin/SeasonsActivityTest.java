package net.renleria.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import net.renleria.R;
import net.renleria.admin.model.CreateSeasonActivity;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A league's seasons in the admin settings: the list with each season's state, a new season that
 * copies the teams and stages, renaming the running season, and which season may be ended or made
 * active again.
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonsActivityTest {

    private static final String SEASONS = "/official/m/league/seasons";

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        LeagueTestServer.signIn("token-7");
        League seen = new League();
        seen.setLeagueId(5L);
        LeagueBiz.insertOrReplace(seen);
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private static String seasons(String... rows) {
        return "{\"status\":1,\"message\":\"[" + String.join(",", rows).replace("\"", "\\\"") + "]\"}";
    }

    private static String season(long id, String name, String status) {
        return "{\"seasonId\":" + id + ",\"leagueId\":5,\"abbreviation\":\"" + name + "\",\"status\":\"" + status + "\"}";
    }

    private static SeasonsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeasonsActivity.class).putExtra("leagueId", 5L);
        SeasonsActivity activity = Robolectric.buildActivity(SeasonsActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.listView != null);
        activity.listView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        activity.listView.layout(0, 0, 720, 1280);
        return activity;
    }

    private static ContextMenu menuOf(SeasonsActivity activity, int row) {
        ContextMenu menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, activity.listView,
                new AdapterView.AdapterContextMenuInfo(activity.listView.getChildAt(row), row, row));
        return menu;
    }

    @Test
    public void seasonsAreListedAndANewOneIsAddedWithTheTeamsAndStagesCopied() throws Exception {
        api.answer(SEASONS, seasons(season(11, "2025赛季", "on"), season(10, "2024赛季", "after")));
        SeasonsActivity activity = open();

        assertTrue(api.request(SEASONS).getBody().readUtf8().contains("leagueId=5"));
        View first = activity.listView.getChildAt(0);
        assertEquals("2025赛季", ((TextView) first.findViewById(R.id.tx_season_name)).getText().toString());
        assertEquals(activity.getString(R.string.season_ongoning),
                ((TextView) first.findViewById(R.id.tx_season_status)).getText().toString());
        assertEquals(activity.getString(R.string.ic_uploaded),
                ((TextView) activity.listView.getChildAt(1).findViewById(R.id.tx_season_status)).getText().toString());

        activity.addLay.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateSeasonActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(5L, add.getLongExtra("leagueId", 0));
        assertEquals("seasonAdd", add.getStringExtra("item"));

        api.answer("/webapi/team/season/schedule_prize/gets.json", "{\"state\":1,\"object\":[{\"teamId\":11,\"teamName\":\"城南猛虎\"},{\"teamId\":12,\"teamName\":\"南湖火箭\"}]}")
                .answer("/webapi/app/league/current_stage/exist.json", "{\"state\":1,\"object\":true}")
                .answer("/webapi/season/copy_add.json", "{\"state\":1}");
        CreateSeasonActivity create = Robolectric.buildActivity(CreateSeasonActivity.class, add).setup().get();
        LeagueTestServer.await(() -> create.findViewById(R.id.rl_copy_season_layout).getVisibility() == View.VISIBLE
                && create.findViewById(R.id.copy_all_season_team_layout).getVisibility() == View.VISIBLE);
        assertEquals("5", api.request("/webapi/team/season/schedule_prize/gets.json").getRequestUrl().queryParameter("leagueId"));
        create.findViewById(R.id.copy_all_season_team_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.rl_copy_season_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) create.findViewById(R.id.et_input_season_name)).setText("2027赛季");
        create.findViewById(R.id.save_btn).performClick();
        Thread.sleep(1001);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_id_ok).performClick();
        LeagueTestServer.await(create::isFinishing);
        RecordedRequest copy = api.request("/webapi/season/copy_add.json");
        assertEquals("2027赛季", copy.getRequestUrl().queryParameter("seasonName"));
        assertEquals("1", copy.getRequestUrl().queryParameter("copystage"));
        assertEquals("1", copy.getRequestUrl().queryParameter("copyteam"));
        assertEquals("[11,12]", copy.getBody().readUtf8());
    }

    @Test
    public void theRunningSeasonIsRenamed() throws Exception {
        api.answer(SEASONS, seasons(season(11, "2025赛季", "on"))).answer("/webapi/season/update.json", "{\"state\":1}");
        SeasonsActivity activity = open();
        activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0);
        LeagueSettingCommonActivity rename = Robolectric.buildActivity(LeagueSettingCommonActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((TextView) rename.findViewById(R.id.tx_league_value)).setText("2025春季赛");
        rename.findViewById(R.id.save_btn).performClick();

        LeagueTestServer.await(rename::isFinishing);
        RecordedRequest update = api.request("/webapi/season/update.json");
        assertEquals("token-7", update.getRequestUrl().queryParameter("token"));
        String season = update.getBody().readUtf8();
        assertTrue(season, season.contains("2025春季赛") && season.contains("\"seasonId\":11") && season.contains("\"leagueId\":5"));
    }

    @Test
    public void onlyTheRunningSeasonEndsAndOnlyTheLatestFinishedOneWithNoneRunningIsReopened() throws Exception {
        api.answer(SEASONS, seasons(season(11, "2025赛季", "on"), season(10, "2024赛季", "after")));
        SeasonsActivity activity = open();

        assertEquals(0, menuOf(activity, 1).size());
        ContextMenu menu = menuOf(activity, 0);
        assertEquals(1, menu.size());
        assertEquals(activity.getString(R.string.text_end), menu.getItem(0).getTitle().toString());

        api.answer("/official/m/league/season/end", "{\"status\":1}");
        activity.onContextItemSelected(menu.getItem(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // the dialog drops a tap less than a second (wall clock) after the app's last one
        Thread.sleep(1001);
        confirm.findViewById(R.id.cancel_id_ok).performClick();
        RecordedRequest end = api.request("/official/m/league/season/end");
        String body = end.getBody().readUtf8();
        assertTrue(body, body.contains("leagueId=5") && body.contains("sid=11") && body.contains("code=token-7"));
        LeagueTestServer.await(() -> api.count(SEASONS) == 2);

        api.answer(SEASONS, seasons(season(11, "2025赛季", "after"), season(10, "2024赛季", "after")));
        SeasonsActivity reopened = open();
        ContextMenu latest = menuOf(reopened, 0);
        assertEquals(1, latest.size());
        assertEquals(reopened.getString(R.string.active), latest.getItem(0).getTitle().toString());
        assertEquals(0, menuOf(reopened, 1).size());
    }
}
