package net.renleria.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.StartProgram;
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
import org.robolectric.RuntimeEnvironment;

/**
 * The competition search: a keyword searched lists the competitions the search finds, and says so
 * when it finds none.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCompActivityTest {

    private static final String SEARCH = "/data-service/search/bykey";

    private final MockWebServer server = new MockWebServer();
    private volatile MockResponse searchReply;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith(SEARCH) ? searchReply : new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        // the searched words go into the search history that the global search lists
        net.renleria.live.biz.UserBiz.searchHistoryDao.deleteAll();
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private RecordedRequest searchRequest() throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(5, TimeUnit.SECONDS)) != null) {
            if (request.getPath().startsWith(SEARCH)) {
                return request;
            }
        }
        return null;
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void competitionSearchListsTheCompetitionsAndSaysWhenThereAreNone() throws Exception {
        searchReply = new MockResponse().setBody("{\"code\":200,\"data\":{\"competitions\":[{\"id\":28960,\"name\":\"城市篮球联赛\","
                + "\"location\":\"杭州市\",\"status\":\"on\",\"scheduleEndTime\":\"2027-01-31 23:59:59\"}]}}");
        SearchCompActivity activity = Robolectric.buildActivity(SearchCompActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCompActivity.class).putExtra("keyword", "篮球")).setup().get();
        EditText input = activity.findViewById(R.id.search_keyword_et);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals(SEARCH + "?keyWord=" + java.net.URLEncoder.encode("篮球", "UTF-8"), searchRequest().getPath());
        java.util.List<String>[] texts = new java.util.List[1];
        idleUntil(() -> {
            StartProgram.layout(activity, activity.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(activity.getWindow().getDecorView());
            return texts[0].contains("城市篮球联赛");
        });
        assertTrue(texts[0].toString(), texts[0].contains("城市篮球联赛") && texts[0].contains("进行中"));

        searchReply = new MockResponse().setBody("{\"code\":200,\"data\":{\"competitions\":[]}}");
        input.setText("城南");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(searchRequest());
        View empty = activity.findViewById(R.id.rel_empty);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        assertTrue(StartProgram.visibleTexts(activity.getWindow().getDecorView()).contains("没有搜索结果"));
    }

    @Test
    public void aCompetitionWithoutAStatusIsListed() throws Exception {
        searchReply = new MockResponse().setBody("{\"code\":200,\"data\":{\"competitions\":[{\"id\":28961,\"name\":\"城东篮球赛\"}]}}");
        SearchCompActivity activity = Robolectric.buildActivity(SearchCompActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCompActivity.class).putExtra("keyword", "城东")).setup().get();
        ((EditText) activity.findViewById(R.id.search_keyword_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertNotNull(searchRequest());
        java.util.List<String>[] texts = new java.util.List[1];
        idleUntil(() -> {
            StartProgram.layout(activity, activity.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(activity.getWindow().getDecorView());
            return texts[0].contains("城东篮球赛");
        });
        assertTrue(texts[0].toString(), texts[0].contains("城东篮球赛"));
    }
}
