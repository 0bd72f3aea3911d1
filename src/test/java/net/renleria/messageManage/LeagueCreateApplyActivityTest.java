package net.renleria.messageManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * League-creation applications (from the message centre): listed with their total, a tap opens the
 * application, which an admin agrees to after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueCreateApplyActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void applicationsAreListedAndATapOpensOne() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-l");
        api.start().answer("/official/m/admin/messages", "{\"status\":1,\"message\":\"["
                + "{\\\"messageId\\\":61,\\\"content\\\":\\\"王五申请创建城市联赛\\\",\\\"isReaded\\\":false},{\\\"bindUserId\\\":1}]\"}");
        LeagueCreateApplyActivity activity = Robolectric.buildActivity(LeagueCreateApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueCreateApplyActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.lv_league_create_apply);
        TextView count = activity.findViewById(R.id.tv_league_create_apply_count);
        LeagueTestServer.await(() -> count.length() > 0);
        View row = list.getAdapter().getView(0, null, list);

        String page = api.bodies("/official/m/admin/messages").get(0);
        assertTrue(page, page.contains("type=LeagueCreate") && page.contains("page=1") && page.contains("code=tok-l"));
        assertEquals(activity.getString(R.string.tx_count_totle) + 1 + activity.getString(R.string.tx_count), count.getText().toString());
        assertEquals("王五申请创建城市联赛",
                ((TextView) row.findViewById(R.id.tx_league_create_apply_content)).getText().toString());

        row.findViewById(R.id.ll_league_create_apply_item_each).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeagueCreateApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(61, detail.getIntExtra("messageId", 0));
    }

    @Test
    public void anAdminAgreesToAnApplication() throws Exception {
        LeagueTestServer.signIn("tok-l");
        api.start().answer("/official/m/admin/message", "{\"status\":1,\"message\":\"[{\\\"messageId\\\":61,\\\"isReaded\\\":false},"
                + "{\\\"leagueId\\\":5,\\\"leagueName\\\":\\\"城市联赛\\\"},\\\"13800000001\\\"]\"}")
                .answer("/official/m/admin/agreeMessage", "{\"status\":1}");
        LeagueCreateApplyDetailActivity activity = Robolectric.buildActivity(LeagueCreateApplyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueCreateApplyDetailActivity.class).putExtra("messageId", 61)).setup().get();
        LeagueTestServer.await(() -> activity.confirmBtn.getVisibility() == View.VISIBLE);

        activity.confirmBtn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LeagueTestServer.await(activity::isFinishing);
        String body = api.bodies("/official/m/admin/agreeMessage").get(0);
        assertTrue(body, body.contains("messageId=61") && body.contains("code=tok-l"));
    }

    @Test
    public void aFailedReloadKeepsEveryApplication() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-l");
        api.start().answer("/official/m/admin/messages", "{\"status\":1,\"message\":\"["
                + "{\\\"messageId\\\":61,\\\"content\\\":\\\"王五申请创建城市联赛\\\",\\\"isReaded\\\":false},"
                + "{\\\"messageId\\\":62,\\\"content\\\":\\\"赵六申请创建城市联赛\\\",\\\"isReaded\\\":false},{\\\"bindUserId\\\":2}]\"}");
        ActivityController<LeagueCreateApplyActivity> screen = Robolectric.buildActivity(LeagueCreateApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueCreateApplyActivity.class)).setup();
        ListView list = screen.get().findViewById(R.id.lv_league_create_apply);
        TextView count = screen.get().findViewById(R.id.tv_league_create_apply_count);
        LeagueTestServer.await(() -> count.length() > 0);

        // the reload on return fails
        api.answer("/official/m/admin/messages", "x");
        screen.pause().resume();
        LeagueTestServer.await(() -> screen.get().getString(R.string.hint_invalid_network).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(2, list.getAdapter().getCount());
        assertEquals(screen.get().getString(R.string.tx_count_totle) + 2 + screen.get().getString(R.string.tx_count), count.getText().toString());
    }
}
