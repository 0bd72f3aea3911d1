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
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.db.SearchHistory;
import net.renleria.live.biz.UserBiz;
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
 * Global search as the home screen opens it: the keyword goes to the search API, is kept in the
 * search history, and the result shows one tab for each kind of result that came back.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static final String SEARCH = "/data-service/search/bykey";

    private final MockWebServer server = new MockWebServer();
    private volatile MockResponse searchReply;

    @Before
    public void setUp() throws Exception {
        // Only the search is answered; any other call the screen makes gets an error.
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
        UserBiz.searchHistoryDao.deleteAll();
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private SearchActivity search(String keyword) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        EditText input = activity.findViewById(R.id.search_keyword_et);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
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
    public void keywordIsSentKeptInHistoryAndResultsGetOneTabPerKind() throws Exception {
        searchReply = new MockResponse().setBody("{\"code\":200,\"data\":{"
                + "\"teams\":[{\"name\":\"Tigers\"}],\"users\":[{\"name\":\"Li Lei\"}],\"leagues\":[]}}");

        SearchActivity activity = search("Tig");

        assertEquals(SEARCH + "?keyWord=Tig", searchRequest().getPath());
        boolean kept = false;
        for (SearchHistory history : UserBiz.searchHistoryDao.loadAll()) {
            kept |= "Tig".equals(history.getSearchKey());
        }
        assertTrue(kept);
        ViewPager pager = activity.findViewById(R.id.pager);
        idleUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // the field stays in sight above the results, for the next search
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        int[] field = new int[2], results = new int[2];
        activity.findViewById(R.id.search_keyword_et).getLocationInWindow(field);
        pager.getLocationInWindow(results);
        assertTrue(activity.findViewById(R.id.search_keyword_et).isShown() && field[1] < results[1]);
    }

    @Test
    public void aFailedSearchShowsTheEmptyViewAndNoTabs() throws Exception {
        searchReply = new MockResponse().setResponseCode(500);

        SearchActivity activity = search("none");

        assertNotNull(searchRequest());
        View empty = activity.findViewById(R.id.empty_view);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(null, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter());
    }

    @Test
    public void historyListsNewestFirstAndItsFooterClearsIt() {
        UserBiz.insertSearch("first");
        UserBiz.insertSearch("second");
        UserBiz.insertSearch("first");

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        ListView history = activity.findViewById(R.id.local_list);
        assertEquals(3, history.getCount());
        assertEquals("second", ((SearchHistory) history.getItemAtPosition(0)).getSearchKey());
        assertEquals("first", ((SearchHistory) history.getItemAtPosition(1)).getSearchKey());

        StartProgram.layout(activity, activity.getWindow().getDecorView());
        history.performItemClick(null, history.getLastVisiblePosition(), 0);
        assertTrue(UserBiz.searchHistoryDao.loadAll().isEmpty());
    }

    @Test
    public void aTapOnTheLowestHistoryRowInSightSearchesItsKeyword() throws Exception {
        searchReply = new MockResponse().setBody("{\"code\":200,\"data\":{}}");
        for (int i = 1; i <= 10; i++) {
            UserBiz.insertSearch("key" + i);
        }
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        ListView history = activity.findViewById(R.id.local_list);
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        int lowest = history.getLastVisiblePosition();
        assertTrue("footer in sight: " + lowest, lowest < 10);
        String key = ((SearchHistory) history.getItemAtPosition(lowest)).getSearchKey();

        history.performItemClick(history.getChildAt(lowest - history.getFirstVisiblePosition()), lowest, 0);
        assertEquals(SEARCH + "?keyWord=" + key, searchRequest().getPath());
        assertEquals(10, UserBiz.searchHistoryDao.loadAll().size());
    }
}
