package net.renleria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.screeningLeague.ScreeningLeagueActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The league list of the competition home (FindFragmentNew as CompetitionFragment makes it): a
 * province picked in the place filter is asked for, its leagues listed first, then the other areas'.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentNewTest {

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
    public void aPickedProvinceListsItsLeaguesThenTheOtherAreas() throws Exception {
        api.answer("/appapi/league/getTopLeagues", "{\"code\":200,\"data\":[]}")
                .answer("/appapi/league/getRecommendedLeagues", "{\"code\":200,\"data\":{\"records\":[{\"leagueId\":2,\"leagueShortName\":\"友谊杯\"}]}}")
                .answer("/appapi/league/getOtherAreasLeagues", "{\"code\":200,\"data\":{\"records\":[{\"leagueId\":1,\"leagueShortName\":\"城南联赛\"}]}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragmentNew leagues = new FindFragmentNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, leagues).commitNow();
        LeagueTestServer.await(() -> api.count("/appapi/league/getOtherAreasLeagues?provinceCode=0") == 1);

        StartProgram.layout(host, host.getWindow().getDecorView());
        host.findViewById(R.id.league_list_filter_location).performClick();
        Intent filter = shadowOf(host).getNextStartedActivity();
        ScreeningLeagueActivity places = Robolectric.buildActivity(ScreeningLeagueActivity.class, filter).setup().get();
        places.mLocationRecyclerView.scrollToPosition(11);
        StartProgram.layout(places, places.getWindow().getDecorView());
        assertEquals("江苏省", places.choiceItems.get(11).getValue());
        places.mLocationRecyclerView.findViewHolderForAdapterPosition(11).itemView.performClick();

        LeagueTestServer.await(() -> api.count("/appapi/league/getOtherAreasLeagues?provinceCode=320000") == 1);
        assertTrue(api.count("/appapi/league/getRecommendedLeagues?provinceCode=320000") == 1);
        LeagueTestServer.await(() -> texts(leagues).contains("城南联赛") && "江苏省".equals(texts(leagues).get(0)));
        List<String> shown = texts(leagues);
        assertEquals("江苏省", shown.get(0));
        assertTrue(shown.toString(), shown.indexOf("友谊杯") > 0 && shown.indexOf("友谊杯") < shown.indexOf("城南联赛"));
    }

    private static List<String> texts(FindFragmentNew leagues) {
        StartProgram.layout(leagues.requireActivity(), leagues.requireActivity().getWindow().getDecorView());
        return StartProgram.visibleTexts(leagues.mRvPopLeague);
    }
}
