package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My camera clips, opened from the career tab: the own tab lists the signed-in user's clips by match. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCameraActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theUsersClipsAreListedByMatch() throws Exception {
        LeagueTestServer.signIn("tok-c");
        api.start().answer("/appapi/scheduleHighlightVideo/getUserHighlightBalance", "{\"code\":200,\"data\":3}")
                .answer("/appapi/scheduleHighlightVideo/getMyAllPaidVideoContainsHighlights", "{\"code\":200,\"data\":{\"count\":0,\"scheduleHighlights\":[]}}")
                .answer("/appapi/scheduleHighlightVideo/getMyHighlights", "{\"code\":200,\"data\":{\"count\":1,\"scheduleHighlights\":[{\"scheduleId\":201,"
                        + "\"homeTeamName\":\"理工队\",\"homeTeamScore\":56,\"awayTeamName\":\"师范队\",\"awayTeamScore\":49,"
                        + "\"videos\":[{\"id\":5,\"name\":\"三分命中\",\"isPaid\":false,\"priceCoin\":\"5\"}]}]}}");
        Activity career = Robolectric.buildActivity(Activity.class).setup().get();
        PremiumCameraActivity.startPremiumCameraActivity(career, 7L);
        Intent intent = shadowOf(career).getNextStartedActivity();
        PremiumCameraActivity activity = Robolectric.buildActivity(PremiumCameraActivity.class, intent).setup().get();
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(activity, activity.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(activity.getWindow().getDecorView());
            return texts[0].toString().contains("理工队 56  :  49 师范队");
        });

        assertEquals("tok-c", api.request("/appapi/scheduleHighlightVideo/getMyHighlights").getRequestUrl().queryParameter("token"));
        assertEquals(1, activity.selfCameraFragment.records.size());
    }
}
