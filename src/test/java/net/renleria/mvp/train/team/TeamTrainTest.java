package net.renleria.mvp.train.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.renleria.StartProgram;
import net.renleria.mvp.train.team.choicePlayer.TeamTrainChoicePlayerActivity;
import net.renleria.mvp.train.team.choiceTeam.TeamTrainActivity;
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
 * Team training: the teams the user manages come from the server; picking one with no training
 * under way goes on to choosing its players, whose scoring screen closes once its upload is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTrainTest {

    private final MockWebServer server = new MockWebServer();
    private volatile boolean created;

    @Before
    public void setUp() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/webapi/team/user/manage.json")) {
                    return new MockResponse().setBody("{\"state\":1,\"object\":[{\"id\":5,\"name\":\"红队\",\"playerCount\":8}]}");
                }
                if (request.getPath().startsWith("/webapi/teamGame/findByTeam.json")) {
                    return new MockResponse().setBody(created ? "{\"state\":1,\"object\":9}" : "{\"state\":0}");
                }
                if (request.getPath().startsWith("/webapi/teamplayer/listAll.json")) {
                    return new MockResponse().setBody("{\"state\":1,\"object\":[{\"userId\":\"7\",\"teamId\":\"5\",\"playerName\":\"刘洋\",\"jerseyNumber\":\"23\"},"
                            + "{\"userId\":\"8\",\"teamId\":\"5\",\"playerName\":\"王磊\",\"jerseyNumber\":\"10\"}]}");
                }
                if (request.getPath().startsWith("/webapi/live/finish/teamGameBatchAdd.json")) {
                    return new MockResponse().setBody("{\"state\":1}");
                }
                if (request.getPath().startsWith("/webapi/teamGame/create.json")) {
                    created = true;
                    return new MockResponse().setBody("{\"state\":1,\"object\":9}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws IOException {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    /** Taps the row that shows the text, as a person would. */
    private static boolean tapText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pickingAManagedTeamGoesOnToItsPlayers() throws InterruptedException {
        TeamTrainActivity screen = Robolectric.buildActivity(TeamTrainActivity.class,
                TeamTrainActivity.newInstance(RuntimeEnvironment.getApplication(), "42")).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 50 && (texts == null || !texts.contains("红队")); i++) {
            idle();
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            texts = StartProgram.visibleTexts(screen.getWindow().getDecorView());
        }
        assertTrue(String.valueOf(texts), texts.contains("红队"));
        RecordedRequest list = server.takeRequest(3, TimeUnit.SECONDS);
        assertEquals("/webapi/team/user/manage.json", list.getRequestUrl().encodedPath());
        assertEquals("42", list.getRequestUrl().queryParameter("userId"));

        assertTrue(tapText(screen.getWindow().getDecorView(), "红队"));
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle();
            next = shadowOf(screen).getNextStartedActivity();
        }

        assertEquals("5", server.takeRequest(3, TimeUnit.SECONDS).getRequestUrl().queryParameter("teamId"));
        assertEquals(TeamTrainChoicePlayerActivity.class.getName(), next.getComponent().getClassName());

        // the player choice lists the team's players
        TeamTrainChoicePlayerActivity players = Robolectric.buildActivity(TeamTrainChoicePlayerActivity.class, next).setup().get();
        for (int i = 0; i < 50 && !texts.contains("刘洋"); i++) {
            idle();
            StartProgram.layout(players, players.getWindow().getDecorView());
            texts = StartProgram.visibleTexts(players.getWindow().getDecorView());
        }
        assertTrue(String.valueOf(texts), texts.contains("刘洋"));
        RecordedRequest asked;
        do {
            asked = server.takeRequest(3, TimeUnit.SECONDS);
        } while (!asked.getPath().startsWith("/webapi/teamplayer/listAll.json"));
        assertEquals("5", asked.getRequestUrl().queryParameter("teamId"));
    }

    @Test
    public void aPlayerOnEachSideStartsTheTrainingsScoringScreenWhichItsUploadCloses() throws InterruptedException {
        // the choice screen opens over 选择球队, whose presenter watches the same model
        TeamTrainActivity teams = Robolectric.buildActivity(TeamTrainActivity.class,
                TeamTrainActivity.newInstance(RuntimeEnvironment.getApplication(), "42")).setup().get();
        idle();
        org.robolectric.android.controller.ActivityController<TeamTrainChoicePlayerActivity> choice = Robolectric.buildActivity(
                TeamTrainChoicePlayerActivity.class, TeamTrainChoicePlayerActivity.newInstance(RuntimeEnvironment.getApplication(), "5", "红队")).setup();
        TeamTrainChoicePlayerActivity players = choice.get();
        View root = players.getWindow().getDecorView();
        for (String[] side : new String[][] {{"选择A队球员", "王磊"}, {"选择B队球员", "刘洋"}}) {
            for (int i = 0; i < 50 && !StartProgram.visibleTexts(root).contains(side[1]); i++) {
                idle();
                StartProgram.layout(players, root);
            }
            assertTrue(tapText(root, side[0]));
            idle();
            assertTrue(tapText(root, side[1]));
            idle();
            root.findViewById(net.renleria.R.id.btn_team_train_finish).performClick();
            idle();
        }
        root.findViewById(net.renleria.R.id.start_live).performClick();
        idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tapText(confirm.getWindow().getDecorView(), "开启比赛"));
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle();
            next = shadowOf(players).getNextStartedActivity();
        }
        for (int i = 0; i < 10; i++) {
            idle();
        }
        // one scoring screen starts, from the choice screen, not a second one from 选择球队
        assertEquals(null, shadowOf(teams).getNextStartedActivity());

        // the scoring screen reads the training's squads and players from the device
        net.renleria.mvp.dataStatistics.DataStatisticsActivity scoring = Robolectric.buildActivity(
                net.renleria.mvp.dataStatistics.DataStatisticsActivity.class, next).setup().get();
        idle();
        StartProgram.layout(scoring, scoring.getWindow().getDecorView());
        assertTrue(StartProgram.visibleTexts(scoring.getWindow().getDecorView()).contains("王磊"));

        // the choice screen has closed; tapping the team again reopens its open training once
        assertTrue(players.isFinishing());
        choice.pause().stop().destroy();
        StartProgram.layout(teams, teams.getWindow().getDecorView());
        assertTrue(tapText(teams.getWindow().getDecorView(), "红队"));
        Intent again = null;
        for (int i = 0; i < 50 && again == null; i++) {
            idle();
            again = shadowOf(teams).getNextStartedActivity();
        }
        assertEquals(9L, again.getLongExtra("scdId", 0));
        for (int i = 0; i < 10; i++) {
            idle();
        }
        assertEquals(null, shadowOf(teams).getNextStartedActivity());

        // A starts, 王磊 scores 2, then 上传 → 结束: once the upload is answered the scoring screen closes
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(net.renleria.R.id.hometeam_jumped).performClick();
        View board = scoring.getWindow().getDecorView();
        for (String tap : new String[] {"王磊", "2分命中"}) {
            idle();
            StartProgram.layout(scoring, board);
            assertTrue(tapText(board, tap));
        }
        board.findViewById(net.renleria.R.id.upload_lay).performClick();
        assertTrue(tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "结束"));
        for (int i = 0; i < 50 && !scoring.isFinishing(); i++) {
            idle();
        }
        assertTrue(scoring.isFinishing());
    }
}
