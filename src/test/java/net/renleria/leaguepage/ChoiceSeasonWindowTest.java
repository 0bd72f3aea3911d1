package net.renleria.leaguepage;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The season popup of a league's attendance page: seasons come a page of 15 at a time, with an
 * "all seasons" entry in front of the first page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceSeasonWindowTest {

    private static final String SEASONS = "/webapi/season/league.json";

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theNextPageStartsAfterTheSeasonsAlreadyShown() {
        StringBuilder page = new StringBuilder("{\"state\":1,\"object\":[");
        for (int i = 1; i <= 15; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"第").append(i).append("季\"}");
        }
        api.answer(SEASONS, page.append("]}").toString());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChoiceSeasonWindow window = new ChoiceSeasonWindow(host);
        window.initLoadSeasons("5");
        // the 15 seasons and the "all seasons" entry
        LeagueTestServer.await(() -> window.getAdapter().getItemCount() >= 16);

        window.loadMore2();
        LeagueTestServer.await(() -> api.count(SEASONS) == 2);
        assertEquals(1, api.count(SEASONS + "?leagueId=5&offset=15&"));
    }
}
