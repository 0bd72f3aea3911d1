package net.renleria.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nearby teams: the first page is asked for once the place is known and listed (the page's view may come after the place). */
@RunWith(RobolectricTestRunner.class)
public class NearAcitivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theNearbyTeamsAreListed() throws Exception {
        api.start().answer("/m/team/getNeighbor", "{\"status\":1,\"message\":\"[{\\\"teamId\\\":3,\\\"teamName\\\":\\\"城南猛虎\\\",\\\"distance\\\":\\\"1500\\\"}]\"}");
        NearAcitivity activity = Robolectric.buildActivity(NearAcitivity.class).setup().get();
        LeagueTestServer.await(() -> activity.findViewById(R.id.rank_list) != null
                && ((ListView) activity.findViewById(R.id.rank_list)).getChildCount() > 0);

        String page = api.bodies("/m/team/getNeighbor").get(0);
        assertTrue(page, page.contains("page=1") && page.contains("length=15") && page.contains("longitude="));
        ListView list = activity.findViewById(R.id.rank_list);
        assertEquals("城南猛虎", ((TextView) list.getChildAt(0).findViewById(R.id.team_name)).getText().toString());
        assertEquals("1.50km", ((TextView) list.getChildAt(0).findViewById(R.id.team_distance)).getText().toString());
    }
}
