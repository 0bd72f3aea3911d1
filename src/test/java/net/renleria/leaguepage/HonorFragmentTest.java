package net.renleria.leaguepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A league's honours tab: each season's prizes under the season's name, a person's prize naming
 * the player and a team's prize naming the team; prizes without a type are left out, and a league
 * without honours shows the "no honours" line.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorFragmentTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private static HonorFragment show(long leagueId) {
        Bundle arguments = new Bundle();
        arguments.putLong("leagueId", leagueId);
        arguments.putString("leagueSeasonId", "9");
        HonorFragment fragment = new HonorFragment();
        fragment.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
    }

    private static List<String> texts(RecyclerView list) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView group = row.findViewById(R.id.group_name);
            if (group != null) {
                texts.add("# " + group.getText());
            } else {
                texts.add(((TextView) row.findViewById(R.id.honor_name)).getText() + ": "
                        + ((TextView) row.findViewById(R.id.actor_name)).getText());
            }
        }
        return texts;
    }

    @Test
    public void prizesAreListedUnderTheirSeasons() {
        api.answer("/webapi/app/prize/list.json", "{\"state\":1,\"result\":["
                + "{\"seasonName\":\"2025赛季\",\"prizeList\":["
                + "{\"type\":\"person\",\"prizeName\":\"最有价值球员\",\"userName\":\"张三\",\"teamName\":\"猛龙\"},"
                + "{\"type\":\"team\",\"prizeName\":\"冠军\",\"teamName\":\"猛龙\"},"
                + "{\"prizeName\":\"未定奖项\"}]},"
                + "{\"seasonName\":\"2024赛季\",\"prizeList\":[{\"type\":\"team\",\"prizeName\":\"亚军\",\"teamName\":\"火箭\"}]}]}");
        HonorFragment fragment = show(5L);

        LeagueTestServer.await(() -> fragment.mRecyclerView.getAdapter().getItemCount() == 5);
        String body = api.request("/webapi/app/prize/list.json").getBody().readUtf8();
        assertTrue(body, body.contains("leagueId=5"));
        assertEquals(List.of("# 2025赛季", "最有价值球员: 张三", "冠军: 猛龙", "# 2024赛季", "亚军: 火箭"),
                texts(fragment.mRecyclerView));
    }

    @Test
    public void aLeagueWithoutHonoursSaysSo() {
        api.answer("/webapi/app/prize/list.json", "{\"state\":1,\"result\":[]}");
        HonorFragment fragment = show(5L);

        LeagueTestServer.await(() -> api.count("/webapi/app/prize/list.json") == 1);
        LeagueTestServer.await(() -> fragment.mRecyclerView.getAdapter().getItemCount() == 1);
        layout(fragment.mRecyclerView);
        View empty = fragment.mRecyclerView.getChildAt(0);
        while (!(empty instanceof TextView)) {
            empty = ((android.view.ViewGroup) empty).getChildAt(0);
        }
        assertEquals(fragment.getString(R.string.no_honor_hint), ((TextView) empty).getText().toString());
    }
}
