package net.renleria.messageManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Schedule messages (opened as the schedule-result push opens them): the first page is asked for and each match result listed. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMessageActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theFirstPageOfScheduleResultsIsListed() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-s");
        api.start().answer("/m/message/scheduleMessages", "{\"status\":1,\"message\":\"{\\\"scheduleMessages\\\":[{"
                + "\\\"hostUser\\\":{\\\"userId\\\":3,\\\"userName\\\":\\\"城市队\\\",\\\"userType\\\":\\\"BASKETBALL_TEAM\\\"},"
                + "\\\"schedule\\\":{\\\"homeTeamName\\\":\\\"A\\\",\\\"homeTeamScore\\\":78,\\\"awayTeamName\\\":\\\"B\\\",\\\"awayTeamScore\\\":65,"
                + "\\\"matchTime\\\":\\\"2024-05-01 10:00\\\",\\\"sportsCenterName\\\":\\\"East Gym\\\"}}]}\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleMessageActivity.class);
        ScheduleMessageActivity activity = Robolectric.buildActivity(ScheduleMessageActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.schedulemsg_list);
        LeagueTestServer.await(() -> list.getChildCount() > 0);

        String page = api.request("/m/message/scheduleMessages").getBody().readUtf8();
        assertTrue(page, page.contains("page=1") && page.contains("length=15") && page.contains("code=tok-s"));
        assertEquals("城市队", ((TextView) list.getChildAt(0).findViewById(R.id.user_nick)).getText().toString());
        assertEquals("A 78:65 B", ((TextView) list.getChildAt(0).findViewById(R.id.schedule_info)).getText().toString());
        assertEquals("East Gym", ((TextView) list.getChildAt(0).findViewById(R.id.schedule_location)).getText().toString());
    }
}
