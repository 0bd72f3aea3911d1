package net.renleria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renleria.StartProgram;
import net.renleria.near.NearAcitivity;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The recommended page of the competition home (RecommendFragment as CompetitionFragment makes
 * it): the button grid from the page-draw reply (component 23809 only), whose buttons open the
 * screens their rows name, and the live leagues below.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
    private volatile String pageDraw;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                bodies.add(path + " " + request.getBody().readUtf8());
                if (path.startsWith("/appapi/appModule/getPageInfo")) {
                    return new MockResponse().setBody(pageDraw);
                }
                if (path.startsWith("/appapi/league/listByLive")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"records\":[{\"leagueId\":\"7\","
                            + "\"leagueName\":\"City Cup\",\"schedules\":[{\"scheduleId\":70,\"videoLiveStatus\":1}]}]}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":[]}");
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private RecommendFragment show(String pageDrawReply) throws InterruptedException {
        pageDraw = pageDrawReply;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecommendFragment fragment = RecommendFragment.newInstance(19);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 100 && fragment.bodyAdapter.records.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void pageDrawFillsTheGridAndLiveLeaguesFillTheList() throws Exception {
        RecommendFragment fragment = show("{\"code\":200,\"data\":{\"component\":["
                + "{\"widgetCode\":23803,\"appPageWidgetItems\":[{\"title\":\"banner\"}]},"
                + "{\"widgetCode\":23809,\"appPageWidgetItems\":[{\"title\":\"Leagues\"},{\"title\":\"Teams\"}]}]}}");

        assertEquals(2, fragment.moduleAdapter.getData().size());
        assertEquals("Teams", fragment.moduleAdapter.getData().get(1).getTitle());
        assertEquals("City Cup", fragment.bodyAdapter.records.get(0).getLeagueName());
        boolean askedForPage19 = false;
        for (String body : bodies) {
            askedForPage19 |= body.startsWith("/appapi/appModule/getPageInfo") && body.contains("19");
        }
        assertTrue(bodies.toString(), askedForPage19);
    }

    @Test
    public void aFailedPageDrawLeavesTheGridEmpty() throws Exception {
        RecommendFragment fragment = show("{\"code\":500,\"msg\":\"busy\"}");

        assertTrue(fragment.moduleAdapter.getData().isEmpty());
    }

    @Test
    public void aButtonOpensTheScreenItsPageDrawRowNames() throws Exception {
        RecommendFragment fragment = show("{\"code\":200,\"data\":{\"component\":[{\"widgetCode\":23809,\"appPageWidgetItems\":[{\"id\":22,"
                + "\"title\":\"附近球队\",\"href\":\"app://native?linkCode=24010&androidActivity=net.renleria.near.NearAcitivity&pageParams=%7B%7D\"}]}]}}");
        StartProgram.layout(fragment.requireActivity(), fragment.requireActivity().getWindow().getDecorView());

        fragment.moduleRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        ResolveInfo screen = fragment.requireActivity().getPackageManager().resolveActivity(next, 0);
        assertEquals(NearAcitivity.class.getName(), screen.activityInfo.name);
    }
}
