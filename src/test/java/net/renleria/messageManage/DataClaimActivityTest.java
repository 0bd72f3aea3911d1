package net.renleria.messageManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/**
 * Data-claim messages (opened as the data-claim push opens them): the claims are listed with their total, and one is agreed to;
 * a tap on a claim's words opens its detail with its words and time.
 */
@RunWith(RobolectricTestRunner.class)
public class DataClaimActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void claimsAreListedWithTheirTotalAndOneIsAgreedTo() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-d");
        api.start().answer("/official/m/admin/messages", "{\"status\":1,\"message\":\"["
                + "{\\\"messageId\\\":51,\\\"userName\\\":\\\"张三\\\",\\\"bindUserName\\\":\\\"李四\\\",\\\"isReaded\\\":false},"
                + "{\\\"bindUserId\\\":1}]\"}")
                .answer("/official/m/admin/agreeMessage", "{\"status\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataClaimActivity.class).putExtra("circleId", -3L);
        DataClaimActivity activity = Robolectric.buildActivity(DataClaimActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_data_claim);
        LeagueTestServer.await(() -> list.getChildCount() == 1);

        String page = api.bodies("/official/m/admin/messages").get(0);
        assertTrue(page, page.contains("type=BindUser") && page.contains("page=1") && page.contains("code=tok-d"));
        assertEquals(activity.getString(R.string.tx_count_totle) + 1 + activity.getString(R.string.tx_count),
                activity.countView.getText().toString());
        assertEquals("张三 申请认领 李四 的数据",
                ((TextView) list.getChildAt(0).findViewById(R.id.tx_data_claim_content)).getText().toString());

        list.getChildAt(0).findViewById(R.id.iv_data_claim_confirm).performClick();
        String agree = api.request("/official/m/admin/agreeMessage").getBody().readUtf8();
        assertTrue(agree, agree.contains("code=tok-d") && agree.contains("messageId=51"));
    }

    @Test
    public void aClaimOpensOnItsDetail() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-d");
        api.start().answer("/official/m/admin/messages", "{\"status\":1,\"message\":\"["
                + "{\\\"messageId\\\":51,\\\"userName\\\":\\\"张三\\\",\\\"bindUserName\\\":\\\"李四\\\",\\\"isReaded\\\":false},"
                + "{\\\"bindUserId\\\":1}]\"}")
                .answer("/official/m/admin/message", "{\"status\":1,\"message\":\"{\\\"messageId\\\":51,\\\"content\\\":\\\"张三申请认领李四的比赛数据\\\","
                + "\\\"time\\\":\\\"2026-12-16 11:00:00\\\",\\\"isReaded\\\":false}\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataClaimActivity.class).putExtra("circleId", -3L);
        DataClaimActivity activity = Robolectric.buildActivity(DataClaimActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_data_claim);
        LeagueTestServer.await(() -> list.getChildCount() == 1);

        // a tap on the claim's words opens it
        android.view.View tapped = list.getChildAt(0).findViewById(R.id.tx_data_claim_content);
        while (!tapped.hasOnClickListeners()) {
            tapped = (android.view.View) tapped.getParent();
        }
        tapped.performClick();
        DataClaimDetailActivity detail = Robolectric.buildActivity(DataClaimDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView content = detail.findViewById(R.id.tx_data_claim_detail_content);
        LeagueTestServer.await(() -> "张三申请认领李四的比赛数据".equals(content.getText().toString()));

        assertEquals("2026-12-16 11:00", ((TextView) detail.findViewById(R.id.tvDate)).getText().toString());
        assertTrue(api.bodies("/official/m/admin/message").toString(),
                api.bodies("/official/m/admin/message").stream().anyMatch(b -> b.contains("messageId=51") && b.contains("code=tok-d")));
    }

    @Test
    public void aKeywordPassesOverClaimsWithoutANickname() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-d");
        api.start().answer("/official/m/admin/messages", "{\"status\":1,\"message\":\"["
                + "{\\\"messageId\\\":51,\\\"userName\\\":\\\"张三\\\",\\\"bindUserName\\\":\\\"李四\\\",\\\"isReaded\\\":false},"
                + "{\\\"bindUserId\\\":1}]\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataClaimActivity.class).putExtra("circleId", -3L);
        DataClaimActivity activity = Robolectric.buildActivity(DataClaimActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_data_claim);
        LeagueTestServer.await(() -> list.getChildCount() == 1);

        activity.filter.setText("王");

        assertEquals(0, list.getAdapter().getCount());
    }
}
