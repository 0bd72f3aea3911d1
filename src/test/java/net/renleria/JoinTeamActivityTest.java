package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.network.service.QiniuPicUploadServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Joining a team with no unclaimed players, opened as the team page opens it: the player's info is filled in, saved, then the application is sent. */
@RunWith(RobolectricTestRunner.class)
public class JoinTeamActivityTest {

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

    @Test
    public void thePlayersInfoIsSavedAndTheApplicationSent() {
        api.answer("/webapi/app/user/get.json", "{\"state\":1,\"object\":{\"sex\":\"1\",\"height\":180}}")
                // also answers /official/m/player/applyInTeam: status 1
                .answer("/official/m/player", "{\"status\":1,\"message\":\"{\\\"playerName\\\":\\\"阿杰\\\",\\\"luckyNumber\\\":23}\"}")
                .answer("/webapi/app/user/player/update.json", "{\"state\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinTeamActivity.class).putExtra("teamId", "5");
        JoinTeamActivity activity = Robolectric.buildActivity(JoinTeamActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.txLeagueNameValue.getText().toString().equals("阿杰"));
        assertEquals("23", activity.txLeagueUnitValue.getText().toString());
        assertEquals("180cm", activity.mHeight.getText().toString());

        activity.txLeagueUnitValue.setText("8");
        activity.saveBtn.performClick();

        LeagueTestServer.await(() -> api.count("/official/m/player/applyInTeam") == 1);
        String player = api.bodies("/webapi/app/user/player/update.json").get(0);
        assertTrue(player, player.contains("\"luckyNumber\":8") && player.contains("\"height\":180") && player.contains("\"playerName\":\"阿杰\""));
        String apply = api.bodies("/official/m/player/applyInTeam").get(0);
        assertTrue(apply, apply.contains("teamId=5") && apply.contains("code=token-7"));
        LeagueTestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(EnrollSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedProfileSaveClosesTheDialogAndSaysSo() {
        api.answer("/webapi/app/user/get.json", "{\"state\":1,\"object\":{\"sex\":\"1\",\"height\":180}}")
                .answer("/official/m/player", "{\"status\":1,\"message\":\"{\\\"playerName\\\":\\\"阿杰\\\",\\\"luckyNumber\\\":23}\"}")
                .answer("/webapi/app/user/player/update.json", "{\"state\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinTeamActivity.class).putExtra("teamId", "5");
        JoinTeamActivity activity = Robolectric.buildActivity(JoinTeamActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.txLeagueNameValue.getText().toString().equals("阿杰"));

        activity.saveBtn.performClick();

        LeagueTestServer.await(() -> api.count("/webapi/app/user/player/update.json") == 1 && !activity.progressDialog.isShowing());
        assertEquals("提交失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("/official/m/player/applyInTeam"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRefusedPhotoUploadSyncsNothingAndKeepsTheCroppedFile() throws Exception {
        api.answer("/webapi/app/user/get.json", "{\"state\":1,\"object\":{\"sex\":\"1\",\"height\":180}}")
                .answer("/official/m/player", "{\"status\":1,\"message\":\"{\\\"playerName\\\":\\\"阿杰\\\",\\\"luckyNumber\\\":23}\"}");
        QiniuPicUploadServiceTest.refuseUploads(api);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinTeamActivity.class).putExtra("teamId", "5");
        JoinTeamActivity activity = Robolectric.buildActivity(JoinTeamActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.txLeagueNameValue.getText().toString().equals("阿杰"));
        File photo = QiniuPicUploadServiceTest.photo();

        activity.cropHandler.handleCropResult(0, photo.getPath(), null, Activity.RESULT_OK);

        LeagueTestServer.await(() -> activity.getString(R.string.upload_pic_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, api.count("/webapi/app/user/player/update.json"));
        assertTrue(photo.exists());
    }
}
