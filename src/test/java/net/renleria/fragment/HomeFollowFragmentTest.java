package net.renleria.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The following page: a like on a post below the competitions strip shows on that post. */
@RunWith(RobolectricTestRunner.class)
public class HomeFollowFragmentTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aLikedPostBelowTheCompetitionsShowsItsNewCount() throws Exception {
        LeagueTestServer.signIn("tok-f");
        api.start().answer("/appapi/competition/historyList", "{\"code\":200,\"data\":{\"records\":[{\"competitionId\":5,\"competitionName\":\"城市篮球联赛\"}]}}")
                .answer("/appapi/dynamic/followList", "{\"code\":200,\"data\":{\"records\":[{\"attentionFeedId\":81,"
                        + "\"attentionFeedType\":0,\"feedTopic\":\"三分绝杀\",\"likeCount\":\"4\"}]}}")
                .answer("/appapi/dynamic/like", "{\"code\":200,\"data\":true}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme_NoActionBar);
        HomeFollowFragment follow = new HomeFollowFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, follow).commitNow();
        RecyclerView posts = follow.mFollowDynamicRecyclerView;
        LeagueTestServer.await(() -> {
            StartProgram.layout(host, host.getWindow().getDecorView());
            return posts.findViewHolderForAdapterPosition(1) != null;
        });

        posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mItemDynamicLlLike).performClick();
        LeagueTestServer.await(() -> {
            StartProgram.layout(host, host.getWindow().getDecorView());
            TextView count = posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mItemDynamicTvLikeCount);
            return "5".equals(count.getText().toString());
        });
        String sent = api.request("/appapi/dynamic/like").getBody().readUtf8();
        assertTrue(sent, sent.contains("81"));
    }

    @Test
    public void theLoadingDialogOfALikeClosesWithThePage() throws Exception {
        LeagueTestServer.signIn("tok-f");
        api.start().answer("/appapi/competition/historyList", "{\"code\":200,\"data\":{\"records\":[]}}")
                .answer("/appapi/dynamic/followList", "{\"code\":200,\"data\":{\"records\":[{\"attentionFeedId\":81,"
                        + "\"attentionFeedType\":0,\"feedTopic\":\"三分绝杀\",\"likeCount\":\"4\"}]}}")
                .answer("/appapi/dynamic/like", "{\"code\":200,\"data\":true}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme_NoActionBar);
        HomeFollowFragment follow = new HomeFollowFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, follow).commitNow();
        RecyclerView posts = follow.mFollowDynamicRecyclerView;
        LeagueTestServer.await(() -> {
            StartProgram.layout(host, host.getWindow().getDecorView());
            return posts.findViewHolderForAdapterPosition(0) != null;
        });

        // the like shows the page's loading dialog; the page goes away before the answer comes
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mItemDynamicLlLike).performClick();
        assertTrue(follow.messageDialog.isShowing());
        host.getSupportFragmentManager().beginTransaction().remove(follow).commitNow();
        assertFalse(follow.messageDialog.isShowing());
    }
}
