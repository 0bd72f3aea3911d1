package net.renleria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.HonorWallActivity;
import net.renleria.NewHomeActivity;
import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.userInfo.league.UserLeagueActivity;
import net.renleria.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home's career tab of a signed-in player: the account's career counts from the server; the
 * totals of the player's games, and an honour that opens the honour wall.
 */
@RunWith(RobolectricTestRunner.class)
public class CareerFragmentTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/appapi/user/getUserCareerData", "{\"code\":200,\"data\":{\"name\":\"飞人小王\","
                + "\"leagueCount\":\"2\",\"teamCount\":\"3\",\"scheduleCount\":\"41\",\"score\":512}}");
        LeagueTestServer.signIn("token-7");
        // MMKV's stand-in keeps its store across tests: no career cached by another test
        MMKVUtil.removeString("userCareer");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theCareerTabShowsThePlayersCounts() {
        CareerFragment shown = careerTab();
        LeagueTestServer.await(() -> "41".equals(shown.careerTvScheduleCount.getText().toString()));

        assertEquals("7", api.request("/appapi/user/getUserCareerData").getRequestUrl().queryParameter("userId"));
        assertEquals("飞人小王", shown.careerTvName.getText().toString());
        assertEquals("2", shown.careerTvLeagueCount.getText().toString());
        assertEquals("3", shown.careerTvTeamCount.getText().toString());
    }

    @Test
    public void theGamesTotalsShowAndAnHonourOpensTheWall() {
        api.answer("/appapi/user/getUserCareerData", "{\"code\":200,\"data\":{\"name\":\"飞人小王\",\"score\":18,\"rebound\":6,"
                + "\"assists\":4,\"steal\":2,\"block\":1,\"honorTotalCount\":1}}");
        CareerFragment shown = careerTab();
        LeagueTestServer.await(() -> "18".equals(shown.careerTvScore.getText()));

        assertEquals("6", shown.careerTvBackboard.getText());
        assertEquals("4", shown.careerTvAssists.getText());
        assertEquals("2", shown.careerTvSnatch.getText());
        assertEquals("1", shown.careerTvBlockShot.getText());
        StartProgram.layout(shown.requireActivity(), shown.requireActivity().getWindow().getDecorView());
        RecyclerView.ViewHolder honour = shown.mHonorRecyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(honour.itemView.getHeight() > 0);
        honour.itemView.performClick();
        assertEquals(HonorWallActivity.class.getName(), shadowOf(shown.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheSignInsCareerStoredTheNameOpensTheChildPicker() throws Exception {
        api.answer("/appapi/user/claim/list", "{\"code\":200,\"data\":{\"oneself\":{\"name\":\"王建国\"},\"childs\":[{\"name\":\"王飞\"}]}}");
        // the career the sign-in stored: the tab shows it and still asks for the children
        MMKVUtil.put("userCareer", "{\"name\":\"王建国\"}");
        CareerFragment shown = careerTab();
        LeagueTestServer.await(() -> shown.careerTvName.getCompoundDrawables()[2] != null);
        assertEquals("7", api.request("/appapi/user/claim/list").getRequestUrl().queryParameter("userId"));

        Thread.sleep(1100); // the career's fast-tap guard
        shown.careerTvName.performClick();

        View window = shown.requireActivity().getWindow().getDecorView();
        LeagueTestServer.await(() -> window.findViewById(R.id.pop_child_tv_myself) != null);
        assertEquals("王建国", ((TextView) window.findViewById(R.id.pop_child_tv_myself)).getText().toString());
    }

    @Test
    public void aPickedChildsLeaguesOpenForTheChild() throws Exception {
        api.answer("/appapi/user/claim/list", "{\"code\":200,\"data\":{\"oneself\":{\"userId\":7,\"name\":\"王建国\"},"
                + "\"childs\":[{\"userId\":31,\"name\":\"王飞\"}]}}");
        try {
            CareerFragment shown = careerTab();
            LeagueTestServer.await(() -> shown.careerTvName.getCompoundDrawables()[2] != null);
            Thread.sleep(1100); // the career's fast-tap guard
            shown.careerTvName.performClick();
            View window = shown.requireActivity().getWindow().getDecorView();
            LeagueTestServer.await(() -> window.findViewById(R.id.mChildRecyclerView) != null);
            RecyclerView children = window.findViewById(R.id.mChildRecyclerView);
            LeagueTestServer.await(() -> {
                StartProgram.layout(shown.requireActivity(), window);
                return children.findViewHolderForAdapterPosition(0) != null;
            });
            children.findViewHolderForAdapterPosition(0).itemView.performClick();
            LeagueTestServer.await(() -> "31".equals(MMKVUtil.getString("currentUid", "")));

            Thread.sleep(1100);
            shown.getView().findViewById(R.id.career_ll_league).performClick();
            Intent leagues = shadowOf(shown.requireActivity()).getNextStartedActivity();
            assertEquals("31", leagues.getStringExtra(UserLeagueActivity.userIdKey));
        } finally {
            // MMKV's stand-in keeps its store across tests: no child left picked for the others
            MMKVUtil.removeString("currentUid");
        }
    }

    private CareerFragment careerTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, intent).setup().get();
        StartProgram.layout(home, home.getWindow().getDecorView());
        RecyclerView tabs = home.findViewById(R.id.mHomeBottomRecyclerView);
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CareerFragment career = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CareerFragment) {
                career = (CareerFragment) fragment;
            }
        }
        return career;
    }
}
