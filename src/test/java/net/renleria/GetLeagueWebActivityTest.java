package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The league website (from league settings): its expiry and address are shown; a renewal the server does not order leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GetLeagueWebActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void websiteStateIsShownAndAnUnorderedRenewalStaysUnpaid() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-w");
        MatchBiz.leagueDao.insertOrReplace(new League(3L));
        api.start().answer("/webapi/app/league/get.json", "{\"state\":1,\"object\":{\"leagueId\":3,"
                + "\"openOfficialWebSite\":true,\"officialWebSiteDeadlines\":\"2025-05-01 00:00:00\",\"personalUrl\":\"citycup\"}}")
                .answer("/official/m/pay/alipay/getOrderInfo", "{\"status\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetLeagueWebActivity.class).putExtra("LeagueId", 3L);
        GetLeagueWebActivity activity = Robolectric.buildActivity(GetLeagueWebActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.mWebState.getText().toString().endsWith("到期"));

        assertEquals("2025-05-01到期", activity.mWebState.getText().toString());
        assertEquals(activity.getString(R.string.league_personalUrl_first) + "citycup", activity.leaguePersonurl.getText().toString());

        activity.mYearPay.performClick();
        String order = api.request("/official/m/pay/alipay/getOrderInfo").getBody().readUtf8();
        assertTrue(order, order.contains("itemType=LEAGUE_PCSHOW") && order.contains("itemId=3") && order.contains("itemCount=1"));
        Thread.sleep(300); // the refusal's answer runs on the main looper
        LeagueTestServer.await(() -> true);
        assertFalse(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
    }
}
