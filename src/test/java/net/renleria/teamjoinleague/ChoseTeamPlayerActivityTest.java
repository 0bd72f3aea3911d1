package net.renleria.teamjoinleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import net.renleria.EnrollSuccessActivity;
import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Joining a league with a team, at the step where the team's players are chosen (opened from
 * TeamJoinLeagueActivity or ChoseSeasonTeamActivity with the team, the league and the player
 * limit): the limit on ticked players, the application that is sent, and the server's player-count
 * refusal (states 40113 and 40115).
 */
@RunWith(RobolectricTestRunner.class)
public class ChoseTeamPlayerActivityTest {

    private static final String PLAYERS = "{\"status\":1,\"message\":{\"teamPlayers\":["
            + "{\"userId\":\"101\",\"playerName\":\"张三\",\"jerseyNumber\":\"7\"},"
            + "{\"userId\":\"102\",\"playerName\":\"李四\"},"
            + "{\"userId\":\"103\",\"playerName\":\"王五\",\"jerseyNumber\":\"9\"}]}}";
    private static final String APPLY = "/webapi/app/playermessage/teamapplytojoinleague/apply.do.json";

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        LeagueTestServer.signIn("token-7");
        api.answer("/official/m/team/players", PLAYERS);
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private static ChoseTeamPlayerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseTeamPlayerActivity.class)
                .putExtra("teamId", "31")
                .putExtra("maxCount", 2)
                .putExtra("leagueId", "5");
        ChoseTeamPlayerActivity activity = Robolectric.buildActivity(ChoseTeamPlayerActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.playerAdapter != null);
        ListView list = activity.playerList;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return activity;
    }

    private static CheckBox box(ChoseTeamPlayerActivity activity, int row) {
        return activity.playerList.getChildAt(row).findViewById(R.id.at_check);
    }

    @Test
    public void tickedPlayersAreSentAsTheTeamsApplication() throws Exception {
        api.answer(APPLY, "{\"state\":1}");
        ChoseTeamPlayerActivity activity = open();
        assertEquals(3, activity.players.size());

        box(activity, 0).setChecked(true);
        box(activity, 1).setChecked(true);
        activity.saveSmallBtn.performClick();

        RecordedRequest apply = api.request(APPLY);
        assertTrue(apply.getPath(), apply.getPath().contains("leagueId=5") && apply.getPath().contains("teamId=31")
                && apply.getPath().contains("token=token-7"));
        String body = apply.getBody().readUtf8().replace(" ", "");
        assertTrue(body, body.contains("[101,102]") && body.contains("[7,0]"));
        LeagueTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(EnrollSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noMoreThanTheLimitCanBeTicked() {
        ChoseTeamPlayerActivity activity = open();

        box(activity, 0).setChecked(true);
        box(activity, 1).setChecked(true);
        box(activity, 2).setChecked(true);

        assertFalse(box(activity, 2).isChecked());
        assertFalse(activity.players.get(2).getChecked());
        assertEquals(activity.getString(R.string.exceed_max_player_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlayerCountRefusalIsShownAndTheScreenStays() {
        api.answer(APPLY, "{\"state\":40113,\"message\":\"参赛人数超出上限\",\"object\":12}");
        ChoseTeamPlayerActivity activity = open();

        box(activity, 0).setChecked(true);
        activity.saveSmallBtn.performClick();

        LeagueTestServer.await(() -> "参赛人数超出上限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void submitStaysOffUntilAPlayerIsTickedAndThenCountsThem() {
        ChoseTeamPlayerActivity activity = open();
        assertEquals(View.GONE, activity.emptyLay.getVisibility());
        assertFalse(activity.saveSmallBtn.isEnabled());

        box(activity, 0).setChecked(true);
        box(activity, 2).setChecked(true);

        assertTrue(activity.saveSmallBtn.isEnabled());
        assertEquals(activity.getString(R.string.commit_num_fmt, 2), activity.saveSmallBtn.getText().toString());
    }

    @Test
    public void aNumberTypedForOnePlayerIsNotShownForAnotherWhoseRowReusesTheView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseTeamPlayerActivity.class)
                .putExtra("teamId", "31")
                .putExtra("maxCount", 2)
                .putExtra("leagueId", "5");
        ChoseTeamPlayerActivity activity = Robolectric.buildActivity(ChoseTeamPlayerActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.playerAdapter != null);
        ListView list = activity.playerList;

        // a list one row high, scrolled down row by row: the first player's row view comes back for the third
        View first = null;
        for (int position = 0; position <= 2; position++) {
            list.setSelection(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1);
            if (first == null) {
                first = list.getChildAt(0);
                ((EditText) first.findViewById(R.id.player_number)).setText("23");
            }
        }
        assertSame(first, list.getChildAt(0));
        EditText number = first.findViewById(R.id.player_number);
        assertEquals("", number.getText().toString());
        assertEquals("9", number.getHint().toString());
        assertEquals("23", activity.players.get(0).getJerseyNumber());
        assertEquals("9", activity.players.get(2).getJerseyNumber());
    }
}
