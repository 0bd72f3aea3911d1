package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.mine.editInfo.JerseyNumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Editing one's profile, opened as the Mine tab opens it: the stored profile is shown, and save sends the new nickname;
 * a jersey number typed into the player's team row is saved for that team; the older editor's edit button sends a new weight.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/webapi/app/user/get/edit.json", "{\"state\":1,\"object\":{\"userId\":7,"
                + "\"userNickName\":\"飞人小王\",\"userName\":\"王小飞\",\"sex\":\"men\",\"height\":180,\"activeCode2\":\"爱打球\"}}")
                .answer("/user-service/user/updateForPersonal", "{\"code\":200}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theProfileIsShownAndANewNicknameIsSaved() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InformationActivity.startEditSelfInfoActivity(caller, 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        InformationActivity screen = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> "飞人小王".equals(screen.userNick.getText().toString()));
        assertEquals("7", api.request("/webapi/app/user/get/edit.json").getRequestUrl().queryParameter("userId"));
        assertEquals("男", screen.userSex.getText().toString());
        assertEquals("180cm", screen.userHeight.getText().toString());

        screen.userNick.setText("篮球小王");
        Thread.sleep(600);
        screen.saveBtn.performClick();
        LeagueTestServer.await(screen::isFinishing);

        String body = api.bodies("/user-service/user/updateForPersonal").get(0);
        assertTrue(body, body.contains("\"userNickName\":\"篮球小王\"") && body.contains("\"userName\":\"王小飞\""));
        assertTrue(body, body.contains("\"activeCode2\":\"爱打球\"") && !body.contains("\"sex\""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aCroppedAvatarThatIsMissingIsNotSaved() {
        api.answerUploads("http://cdn.example/upload/k1.png");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InformationActivity.startEditSelfInfoActivity(caller, 0);
        InformationActivity screen = Robolectric.buildActivity(InformationActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        screen.cropHandler.handleCropResult(0, "/no/such/crop.png", null, 0);

        api.request("/webapi/qiniu/fetchUpToken");
        long end = System.currentTimeMillis() + 2000;
        LeagueTestServer.await(() -> api.count("/user-service/user/updateForPersonal") > 0 || System.currentTimeMillis() > end);
        assertEquals(0, api.count("/user-service/user/updateForPersonal"));
    }

    @Test
    public void aJerseyNumberTypedForATeamIsSaved() {
        api.answer("/webapi/teamplayer/user/list.json", "{\"state\":1,\"object\":[{\"id\":3,\"teamId\":11,\"userId\":7,"
                + "\"teamName\":\"城南猛虎\",\"luckyNumber\":7}]}")
                .answer("/webapi/teamplayer/update.json", "{\"state\":1}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InformationActivity.startEditSelfInfoActivity(caller, 0);
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.jerseynum_lay).performClick();
        JerseyNumActivity screen = Robolectric.buildActivity(JerseyNumActivity.class,
                shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            return StartProgram.visibleTexts(screen.getWindow().getDecorView()).contains("城南猛虎");
        });

        EditText number = screen.findViewById(R.id.team_player_num);
        long now = SystemClock.uptimeMillis();
        number.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        number.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 2, 2, 0));
        number.requestFocus();
        number.setText("17");

        String body = api.request("/webapi/teamplayer/update.json").getBody().readUtf8();
        assertTrue(body, body.contains("\"teamId\":11") && body.contains("\"userId\":7") && body.contains("\"luckyNumber\":17"));
    }

    @Test
    public void aWeightEditedInTheOlderEditorIsSentByItsEditButton() {
        api.answer("/m/user/batchUpdate", "{\"status\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("mode", EditActivity.MODE_WEIGHT).putExtra("text", "70").putExtra("item", "weight");
        EditActivity screen = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edit_field)).setText("75");
        screen.findViewById(R.id.edit_button).performClick();

        String body = api.request("/m/user/batchUpdate").getBody().readUtf8();
        assertTrue(body, body.contains("items=weight") && body.contains("values=75"));
    }
}
