package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A camera clip opened from the camera list by a user with no coins, no clip credits, no
 * membership and no free view: the clip stays behind the pay cover, which names its coin price.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumCameraDetailActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void anUnpaidClipStaysBehindThePayCover() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-c");
        api.start().answer("/appapi/renleriaCoin/getCoinAccount", "{\"code\":200,\"data\":0}")
                .answer("/appapi/scheduleHighlightVideo/getUserHighlightBalance", "{\"code\":200,\"data\":0}")
                .answer("/appapi/schedule/getPageLazyData", "{\"code\":200,\"data\":{\"leagueInfo\":{\"leagueId\":3},"
                        + "\"personalMessage\":{\"isWoaoVip\":false,\"openVipNote\":\"开通会员免费看\"}}}")
                .answer("/appapi/scheduleHighlightVideo/getScheduleAndUserHighlights", "{\"code\":200,\"data\":{\"highlights\":["
                        + "{\"highlightId\":5,\"productType\":2013,\"status\":0,\"isPaid\":false,\"priceCoin\":\"3\","
                        + "\"url\":\"http://video.example/5.mp4\",\"name\":\"三分球\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumCameraDetailActivity.class)
                .putExtra(PremiumCameraDetailActivity.EXTRA_SCHEDULE_ID, "77")
                .putExtra(PremiumCameraDetailActivity.EXTRA_PLAY_CAMERA_ID, "5")
                .putExtra(PremiumCameraDetailActivity.EXTRA_PLAY_CAMERA_PRODUCT_TYPE, 2013L);
        PremiumCameraDetailActivity activity = Robolectric.buildActivity(PremiumCameraDetailActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> "3个 ".contentEquals(activity.mCovertBuyMoneyInfoView.getText()));

        assertTrue(api.request("/appapi/scheduleHighlightVideo/getScheduleAndUserHighlights").getPath().contains("scheduleId=77"));
        assertEquals(View.VISIBLE, activity.mCoverViewContainer.getVisibility());
        assertEquals(View.GONE, activity.mPlayer.getVisibility());
        assertEquals(View.VISIBLE, activity.mLlMember.getVisibility());
    }

    @Test
    public void aRechargeWhileTheScreenIsOpenIsAnsweredAndTheClosedScreenHearsNoMore() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-c");
        api.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumCameraDetailActivity.class)
                .putExtra(PremiumCameraDetailActivity.EXTRA_SCHEDULE_ID, "77")
                .putExtra(PremiumCameraDetailActivity.EXTRA_PLAY_CAMERA_ID, "5")
                .putExtra(PremiumCameraDetailActivity.EXTRA_PLAY_CAMERA_PRODUCT_TYPE, 2013L);
        ActivityController<PremiumCameraDetailActivity> controller =
                Robolectric.buildActivity(PremiumCameraDetailActivity.class, intent).setup();

        EventBus.getDefault().post(WXPayMessageEvent.getInstance(true, ""));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }
}
