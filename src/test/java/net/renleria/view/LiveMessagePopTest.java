package net.renleria.view;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A match's text-live messages in the drawer beside its video: asked for by the match, shown by quarter. */
@RunWith(RobolectricTestRunner.class)
public class LiveMessagePopTest {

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
    public void theMatchsMessagesShow() {
        api.answer("/appapi/scheduleHighlightVideo/getSchedulePlaybackAndHighlights", "{\"code\":200,\"data\":{}}")
                .answer("/appapi/schedule/listLiveMessage", "{\"code\":200,\"data\":[{\"scheduleId\":\"28002\",\"part\":1,\"message\":\"张伟 上篮得分\","
                        + "\"time\":\"2026-12-10 19:38:00\",\"teamName\":\"城南猛虎\",\"teamId\":11,\"homeTeamScore\":\"2\",\"awayTeamScore\":\"0\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new XPopup.Builder(host).isViewMode(true).hasStatusBar(false).popupPosition(PopupPosition.Right)
                .asCustom(new LiveMessagePop(host, "", "28002", "5VS5", 11L) {
                    @Override
                    public void click(String message) {
                    }

                    @Override
                    public void seekTo(long position) {
                    }
                }).show();
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(host, host.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(host.getWindow().getDecorView());
            return texts[0].contains("张伟 上篮得分");
        });

        assertTrue(texts[0].toString(), texts[0].contains("Q1"));
        assertTrue(api.request("/appapi/schedule/listLiveMessage").getPath().contains("currentPage=1"));
        assertTrue(api.bodies("/appapi/schedule/listLiveMessage").get(0).contains("\"scheduleId\":\"28002\""));
    }
}
