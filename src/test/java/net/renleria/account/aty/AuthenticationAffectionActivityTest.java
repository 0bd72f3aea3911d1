package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The family accounts, opened from the Mine tab: the children bound to the account are listed from
 * the server; a parent is found by phone and asked for, and the list opens again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AuthenticationAffectionActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/webapi/family/members", "{\"state\":1,\"object\":{\"childs\":["
                + "{\"name\":\"王小明\",\"userId\":8,\"status\":1,\"cardNum\":\"3101**********5678\"}],\"parents\":[]}}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theBoundChildrenAreListed() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationAffectionActivity.startAuthenticationAffectionActivity(mine);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        AuthenticationAffectionActivity screen = Robolectric.buildActivity(AuthenticationAffectionActivity.class, intent).setup().get();
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(screen.getWindow().getDecorView());
            return texts[0].contains("王小明");
        });

        assertTrue(texts[0].toString(), texts[0].contains("3101**********5678"));
        assertEquals(1, screen.childList.size());
        assertEquals("token-7", api.request("/webapi/family/members").getRequestUrl().queryParameter("token"));
    }

    @Test
    public void withoutChildrenTheBindButtonOpensTheBinding() {
        api.answer("/webapi/family/members", "{\"state\":1,\"object\":{\"childs\":[],\"parents\":[]}}");
        AuthenticationAffectionActivity screen = Robolectric.buildActivity(AuthenticationAffectionActivity.class).setup().get();
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            return screen.findViewById(R.id.affection_no_child_bind_btn) != null;
        });
        TextView bind = screen.findViewById(R.id.affection_no_child_bind_btn);

        // the user sees 绑定 at a size a finger can tap, and the tap opens the binding
        assertTrue(bind.isShown() && bind.getHeight() > 0 && "绑定".contentEquals(bind.getText()));
        bind.performClick();
        assertEquals(AuthenticationIdentifyOperationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aParentFoundByPhoneIsAskedFor() {
        api.answer("/webapi/app/user/findbyphone", "{\"state\":1,\"object\":{\"userId\":27001,\"userNickName\":\"飞人小王\"}}")
                .answer("/webapi/family/apply/child", "{\"state\":1,\"object\":{\"status\":3}}");
        AuthenticationParentAffectionActivity screen = Robolectric.buildActivity(AuthenticationParentAffectionActivity.class).setup().get();
        screen.mPhoneEditTextView.setText("13800027001");
        screen.findViewById(R.id.affection_search_to_apply_be_child).performClick();
        LeagueTestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertEquals("13800027001", api.request("/webapi/app/user/findbyphone").getRequestUrl().queryParameter("phone"));
        List<String> asked = StartProgram.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(asked.toString(), asked.toString().contains("飞人小王"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_id_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("27001", api.request("/webapi/family/apply/child").getRequestUrl().queryParameter("userId"));
        assertEquals("token-7", api.request("/webapi/family/apply/child").getRequestUrl().queryParameter("token"));
        assertEquals(AuthenticationAffectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
