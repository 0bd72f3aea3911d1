package net.renleria.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The older honours tab of a league: it asks for the league's honours, and a league's admin gets
 * the button that adds one.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorFragmentTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/m/league/honor", "{\"status\":1,\"message\":\"{\\\"seasons\\\":[],\\\"seasonPrizeMap\\\":{}}\"}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aTabRebuiltAfterARotationKeepsItsLeagueAndItsAdmin() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HonorFragment("5", true), "honor").commitNow();

        host.recreate();

        HonorFragment rebuilt = (HonorFragment) host.get().getSupportFragmentManager().findFragmentByTag("honor");
        LeagueTestServer.await(() -> api.count("/m/league/honor") == 2);
        assertEquals(List.of("leagueId=5", "leagueId=5"), api.bodies("/m/league/honor"));
        Button add = rebuilt.getView().findViewById(R.id.publish_apply_btn);
        assertEquals(rebuilt.getString(R.string.title_activity_honor_add), add.getText().toString());
    }
}
