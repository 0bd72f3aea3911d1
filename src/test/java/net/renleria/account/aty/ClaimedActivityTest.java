package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;

import net.renleria.BindDataOperationActivity;
import net.renleria.DoClaimActivity;
import net.renleria.DoclaimListActivity;
import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The player data the user has claimed, opened from the Mine tab: the claimed players are listed,
 * and "claim more" goes on to the list of data still to claim, where a player's data is claimed with
 * an uploaded proof picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ClaimedActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/webapi/app/userconnect/claimed", "{\"state\":1,\"object\":["
                + "{\"userId\":55,\"userName\":\"王小飞\",\"teamName\":\"红队\",\"teamCount\":1,\"leagueName\":\"城市联赛\",\"leagueCount\":1,\"status\":1}]}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theClaimedPlayersAreListedAndMoreCanBeClaimed() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ClaimedActivity.startClaimedActivity(mine, 7L);
        ClaimedActivity screen = Robolectric.buildActivity(ClaimedActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(screen.getWindow().getDecorView());
            return texts[0].contains("王小飞");
        });
        assertTrue(texts[0].toString(), texts[0].toString().contains("红队"));
        // a row stands at the list's width, its texts whole, and the empty picture stays away
        android.view.View row = screen.mUserFeedList.getChildAt(0);
        assertEquals(screen.mUserFeedList.getWidth(), row.getWidth());
        assertEquals(1, ((android.widget.TextView) row.findViewById(R.id.user_name)).getLineCount());
        assertEquals(android.view.View.GONE, screen.mHomeFeedEmpty.getVisibility());
        assertEquals("7", api.request("/webapi/app/userconnect/claimed").getRequestUrl().queryParameter("userId"));

        screen.findViewById(net.renleria.R.id.to_claim_next).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DoclaimListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra(DoclaimListActivity.EXTRA_USER_ID, 0));
    }

    @Test
    public void theLastClaimedPlayerUnboundLeavesTheList() {
        api.answer("/webapi/app/userconnect/v2/unbind", "{\"state\":1}");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ClaimedActivity.startClaimedActivity(mine, 7L);
        ClaimedActivity screen = Robolectric.buildActivity(ClaimedActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> texts(screen).contains("王小飞"));

        screen.mUserFeedList.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_id_ok).performClick();

        assertEquals("55", api.request("/webapi/app/userconnect/v2/unbind").getRequestUrl().queryParameter("userId"));
        LeagueTestServer.await(() -> !texts(screen).contains("王小飞"));
        assertEquals(0, screen.mUserFeedList.getChildCount());
    }

    private static List<String> texts(Activity screen) {
        StartProgram.layout(screen, screen.getWindow().getDecorView());
        return StartProgram.visibleTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void dataToClaimIsClaimedWithAnUploadedProof() throws Exception {
        api.answer("/webapi/app/userconnect/chose/claim/user", "{\"state\":1,\"object\":{\"claims\":[{\"userId\":55,"
                + "\"userName\":\"王小飞\",\"teamName\":\"红队\",\"teamCount\":1,\"leagueName\":\"城市联赛\",\"leagueCount\":1,\"status\":1}]}}")
                .answerUploads("http://cdn.example/upload/k1.png")
                .answer("/appapi/athlete/applyOrClaimData", "{\"code\":200}");
        Activity claimed = Robolectric.buildActivity(Activity.class).setup().get();
        DoclaimListActivity.startDoClaimListActivity(claimed, 7L);
        DoclaimListActivity list = Robolectric.buildActivity(DoclaimListActivity.class, shadowOf(claimed).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> {
            StartProgram.layout(list, list.getWindow().getDecorView());
            return StartProgram.visibleTexts(list.getWindow().getDecorView()).contains("王小飞");
        });
        list.findViewById(R.id.user_claim_status).performClick();
        BindDataOperationActivity form = Robolectric.buildActivity(BindDataOperationActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        File proof = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            out.write(new byte[] {1, 2, 3});
        }
        form.onActivityResult(223, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        form.findViewById(R.id.upload_image_submit_button).performClick();

        String body = api.request("/appapi/athlete/applyOrClaimData").getBody().readUtf8();
        assertTrue(body, body.contains("\"profileId\":7") && body.contains("\"sourceId\":55") && body.contains("\"type\":\"BindUser\""));
        assertTrue(body, body.contains("http://cdn.example/upload/k1.png"));
        LeagueTestServer.await(form::isFinishing);
    }

    @Test
    public void theClaimNameSavedOpensTheUsersDataToClaim() {
        api.answer("/m/getIsBindWeixin", "{\"status\":1}")
                .answer("/m/user/update", "{\"status\":1,\"message\":\"{\\\"userId\\\":7,\\\"userName\\\":\\\"tester\\\"}\"}");
        DoClaimActivity claim = Robolectric.buildActivity(DoClaimActivity.class).setup().get();

        claim.findViewById(R.id.btnNext).performClick();

        LeagueTestServer.await(() -> shadowOf(claim).peekNextStartedActivity() != null);
        Intent next = shadowOf(claim).getNextStartedActivity();
        assertEquals(DoclaimListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra(DoclaimListActivity.EXTRA_USER_ID, 0));
    }
}
