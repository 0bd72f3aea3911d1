package net.renleria.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import java.time.LocalDate;
import java.util.List;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.db.Schedule;
import net.renleria.view.loadview.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recent schedules: the matches from the time it opens, asked for by that time, listed under their day. */
@RunWith(RobolectricTestRunner.class)
public class ResentScheduleAcitivityTest {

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
    public void theMatchesFromNowOnAreListed() {
        // ten days ahead of today, so the day shows as a date (M月D日, with the year when it is another)
        LocalDate day = LocalDate.now().plusDays(10);
        String shown = (day.getYear() == LocalDate.now().getYear() ? "" : day.getYear() + "年") + day.getMonthValue() + "月" + day.getDayOfMonth() + "日";
        api.answer("/m/schedule/queryByTime", "{\"status\":1,\"message\":\"[{\\\"scheduleId\\\":28004,\\\"homeTeamId\\\":11,\\\"homeTeamName\\\":\\\"城南猛虎\\\","
                + "\\\"awayTeamName\\\":\\\"理工队\\\",\\\"homeTeamScore\\\":0,\\\"awayTeamScore\\\":0,\\\"matchStatus\\\":\\\"before\\\","
                + "\\\"matchTime\\\":\\\"" + day + " 15:00:00\\\",\\\"league\\\":{}}]\"}");
        ResentScheduleAcitivity screen = Robolectric.buildActivity(ResentScheduleAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResentScheduleAcitivity.class)).setup().get();
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(screen.getWindow().getDecorView());
            return texts[0].contains("理工队");
        });

        assertTrue(texts[0].toString(), texts[0].contains("城南猛虎") && texts[0].contains(shown));
        String sent = api.bodies("/m/schedule/queryByTime").get(0);
        assertTrue(sent, sent.contains("page=1") && sent.contains("time="));
    }

    @Test
    public void eachDayHeadsItsOwnMatches() {
        LocalDate day = LocalDate.now().plusDays(10);
        api.answer("/m/schedule/queryByTime", "{\"status\":1,\"message\":\"[" + match(1, day) + "," + match(2, day.plusDays(1)) + "," + match(3, day.plusDays(2)) + "]\"}");
        ResentScheduleAcitivity screen = Robolectric.buildActivity(ResentScheduleAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResentScheduleAcitivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.rank_list);
        LeagueTestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 6);

        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            Schedule row = (Schedule) list.getAdapter().getItem(i);
            rows.append(row.getHomeTeamId() == Long.MAX_VALUE ? "day " : row.getScheduleId() + " ");
        }
        assertEquals("day 1 day 2 day 3 ", rows.toString());
    }

    @Test
    public void aRefreshWithoutNetworkStopsSpinning() throws Exception {
        api.answer("/m/schedule/queryByTime", "{\"status\":1,\"message\":\"[" + match(1, LocalDate.now().plusDays(10)) + "]\"}");
        ResentScheduleAcitivity screen = Robolectric.buildActivity(ResentScheduleAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResentScheduleAcitivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.rank_list);
        LeagueTestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        RefreshLayout refresh = screen.findViewById(R.id.rank_refresh);
        api.server.shutdown();

        refresh.setRefreshing(true);
        screen.onRefresh();

        LeagueTestServer.await(() -> !refresh.isRefreshing());
    }

    private static String match(long id, LocalDate day) {
        return "{\\\"scheduleId\\\":" + id + ",\\\"homeTeamId\\\":11,\\\"homeTeamName\\\":\\\"城南猛虎\\\",\\\"awayTeamName\\\":\\\"理工队\\\","
                + "\\\"homeTeamScore\\\":0,\\\"awayTeamScore\\\":0,\\\"matchStatus\\\":\\\"before\\\",\\\"matchTime\\\":\\\"" + day + " 15:00:00\\\",\\\"league\\\":{}}";
    }
}
