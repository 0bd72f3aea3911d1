package net.renleria.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Creating a league starts at CreatePrepareActivity (from the "me" tab): it lists the leagues the
 * user manages, or offers the create tip when there are none, and both lead to LeagueCreateActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePrepareActivityTest {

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

    private static CreatePrepareActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePrepareActivity.class);
        return Robolectric.buildActivity(CreatePrepareActivity.class, intent).setup().get();
    }

    @Test
    public void managedLeaguesAreListedWithTheirStatus() {
        api.answer("/appapi/league/getUserManageLeagues", "{\"code\":200,\"data\":{\"records\":["
                + "{\"leagueId\":5,\"leagueShortName\":\"春季联赛\",\"status\":\"on\"},"
                + "{\"leagueId\":6,\"leagueShortName\":\"秋季联赛\",\"status\":\"applying\"}]}}");
        CreatePrepareActivity activity = open();

        LeagueTestServer.await(() -> activity.adapter.getData().size() == 2);
        RecordedRequest request = api.request("/appapi/league/getUserManageLeagues");
        assertTrue(request.getPath(), request.getPath().contains("token=token-7"));
        assertEquals(View.GONE, activity.llCreateTip.getVisibility());
        assertEquals(2, activity.adapter.getData().size());
        activity.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        activity.mRecyclerView.layout(0, 0, 720, 1280);
        View first = activity.mRecyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("春季联赛", ((TextView) first.findViewById(R.id.item_user_manager_tv_leagueName)).getText().toString());
        assertEquals(activity.getString(R.string.season_ongoning),
                ((TextView) first.findViewById(R.id.item_user_manager_tv_status)).getText().toString());
    }

    @Test
    public void withoutManagedLeaguesTheCreateTipLeadsToTheCreateScreen() {
        api.answer("/appapi/league/getUserManageLeagues", "{\"code\":200,\"data\":{\"records\":[]}}");
        CreatePrepareActivity activity = open();
        LeagueTestServer.await(() -> activity.llManageLeague.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.llCreateTip.getVisibility());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.tvLeagueCreate.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeagueCreateActivity.class.getName(), next.getComponent().getClassName());
    }
}
