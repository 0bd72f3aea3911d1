package net.renleria.leaguepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.renleria.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A league's main tab: its live schedules and playback records, 20 records a page, and a
 * load-more row under a full page that asks for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueMainFragmentTest {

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

    private static String records(int from, int count) {
        StringBuilder records = new StringBuilder("{\"code\":200,\"data\":{\"records\":[");
        for (int i = from; i < from + count; i++) {
            records.append(i == from ? "" : ",").append("{\"liveId\":").append(i).append(",\"liveType\":2,\"liveTitle\":\"回放").append(i).append("\"}");
        }
        return records.append("]}}").toString();
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() throws Exception {
        api.answer("/appapi/league/homeLiveData", "{\"code\":200,\"data\":{\"liveSchedules\":[]}}")
                .answer("/appapi/league/homePlaybackData?page=1&", records(1, 20));
        LeagueMainFragment fragment = LeagueMainFragment.newInstance("league", "5", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) fragment.mScdLiveRecyclerView.getAdapter();
        LeagueTestServer.await(() -> list.getData().size() == 20 && list.hasFooterLayout());

        // page 2 fails (the server answers 500), then comes on the next tap
        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)
        list.getFooterLayout().findViewById(R.id.tvLoadMore).performClick();
        LeagueTestServer.await(() -> api.count("/appapi/league/homePlaybackData?page=2&") == 1);
        api.answer("/appapi/league/homePlaybackData?page=2&", records(21, 7));
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle(); // the failure has been handled
        list.getFooterLayout().findViewById(R.id.tvLoadMore).performClick();

        LeagueTestServer.await(() -> api.count("/appapi/league/homePlaybackData?page=") == 3);
        assertEquals(2, api.count("/appapi/league/homePlaybackData?page=2&"));
        LeagueTestServer.await(() -> list.getData().size() == 27);
        assertFalse(list.hasFooterLayout());
    }
}
