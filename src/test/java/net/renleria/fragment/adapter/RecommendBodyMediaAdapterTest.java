package net.renleria.fragment.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renleria.R;
import net.renleria.network.pojo.RecommendListByLive.RecordsBean.SchedulesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game cells under a recommended league: the winner mark and the darker score go to the
 * side ahead (a tie marks the away side), live games show their period and crowd, and the grid
 * holds four cells at most.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendBodyMediaAdapterTest {

    private static SchedulesBean game(int home, int away, int liveStatus, String part, String online) {
        SchedulesBean bean = new SchedulesBean();
        bean.setHomeTeamScore(home);
        bean.setAwayTeamScore(away);
        bean.setVideoLiveStatus(liveStatus);
        bean.setPart(part);
        bean.setOnlineCount(online);
        return bean;
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecommendBodyMediaAdapter.ViewHolder bind(RecommendBodyMediaAdapter adapter, int position) {
        RecommendBodyMediaAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void winnerMarkScoreColoursAndLiveLabels() {
        RecommendBodyMediaAdapter adapter = new RecommendBodyMediaAdapter(activity);
        adapter.setData(Arrays.asList(game(60, 55, 1, "3", "12345"), game(40, 40, 0, null, "")));
        int dark = ContextCompat.getColor(activity, R.color.color_222222);
        int grey = ContextCompat.getColor(activity, R.color.color_999999);

        RecommendBodyMediaAdapter.ViewHolder homeWins = bind(adapter, 0);
        assertEquals(View.VISIBLE, homeWins.itemBodyIvHome.getVisibility());
        assertEquals(View.INVISIBLE, homeWins.itemBodyIvAway.getVisibility());
        assertEquals(dark, homeWins.itemBodyTvHomeTeamScore.getCurrentTextColor());
        assertEquals(grey, homeWins.itemBodyTvAwayTeamScore.getCurrentTextColor());
        assertEquals("第3节", homeWins.itemBodyTvPart.getText().toString());
        assertEquals("1.2人气", homeWins.itemBodyTvHotCount.getText().toString());

        RecommendBodyMediaAdapter.ViewHolder tie = bind(adapter, 1);
        assertEquals(View.INVISIBLE, tie.itemBodyIvHome.getVisibility());
        assertEquals(View.VISIBLE, tie.itemBodyIvAway.getVisibility());
        assertEquals(dark, tie.itemBodyTvAwayTeamScore.getCurrentTextColor());
        assertEquals(View.GONE, tie.itemBodyTvPart.getVisibility());
    }

    @Test
    public void theGridShowsFourGamesAtMostAndNoneWithoutData() {
        RecommendBodyMediaAdapter adapter = new RecommendBodyMediaAdapter(activity);
        assertEquals(0, adapter.getItemCount());
        List<SchedulesBean> six = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            six.add(game(1, 0, 0, null, null));
        }
        adapter.setData(six);
        assertEquals(4, adapter.getItemCount());
    }
}
