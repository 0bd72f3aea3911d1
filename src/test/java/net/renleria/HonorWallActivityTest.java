package net.renleria;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's honour wall, opened as the career page opens it: the user's prizes are asked for and shown in the grid. */
@RunWith(RobolectricTestRunner.class)
public class HonorWallActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theUsersPrizesAreShown() {
        api.answer("/appapi/prize/listByConditions", "{\"code\":200,\"data\":{\"records\":["
                + "{\"prizeName\":\"最有价值球员\",\"seasonName\":\"2026春季\",\"leagueName\":\"城市联赛\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HonorWallActivity.class).putExtra("currentUserId", "42");
        HonorWallActivity activity = Robolectric.buildActivity(HonorWallActivity.class, intent).setup().get();

        LeagueTestServer.await(() -> !activity.adapter.getData().isEmpty());
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        List<String> texts = StartProgram.visibleTexts(activity.mRecyclerView);
        assertTrue(texts.toString(), texts.contains("最有价值球员") && texts.contains("城市联赛"));
        String path = api.request("/appapi/prize/listByConditions").getPath();
        assertTrue(path, path.contains("currentPage=1") && path.contains("pageSize=100"));
        String body = api.bodies("/appapi/prize/listByConditions").get(0);
        assertTrue(body, body.contains("\"userId\":\"42\""));
    }
}
