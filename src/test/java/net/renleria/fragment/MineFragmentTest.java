package net.renleria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.NewHomeActivity;
import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.account.aty.AuthenticationAffectionActivity;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home's "Mine" tab of a signed-in member: the account's profile, membership expiry and counts from the server; its
 * 意见反馈 button, as the page layout names it, opens the feedback page for the member.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/appapi/user/app/get", "{\"code\":200,\"data\":{\"userNickName\":\"飞人小王\","
                + "\"woaoVip\":true,\"woaoVipExpireTime\":\"2027-01-01\",\"friendsCount\":3,\"followersCount\":12}}")
                .answer("/appapi/appModule/getPageInfo", "{\"code\":200,\"data\":{\"id\":22,\"component\":[{\"id\":28990,\"widgetCode\":23809,"
                        + "\"appPageWidgetItems\":[{\"title\":\"创建球队\"},{\"title\":\"约战\"},{\"title\":\"认证球员\"},{\"title\":\"认领数据\"},"
                        + "{\"title\":\"家长关联\",\"androidActivity\":\"net.renleria.account.aty.AuthenticationAffectionActivity\"}]}]}}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theMineTabShowsTheSignedInMembersProfile() throws Exception {
        MineFragment shown = mineTab();
        LeagueTestServer.await(() -> "飞人小王".equals(shown.mineTvUserName.getText().toString()));

        assertEquals("7", api.request("/appapi/user/app/get").getRequestUrl().queryParameter("userId"));
        assertEquals(View.VISIBLE, shown.mineIvVip.getVisibility());
        assertTrue(shown.mineTvExpireTime.getText().toString().endsWith("2027-01-01"));
        assertEquals("12", shown.mineTvFansCount.getText().toString());
        // the settings and the wallet are images the member can see and tap
        StartProgram.layout(shown.requireActivity(), shown.requireActivity().getWindow().getDecorView());
        for (ImageView control : new ImageView[] {shown.mineIvSetting, shown.mineIvWallet}) {
            assertTrue(control.isShown() && control.getHeight() > 0 && control.getDrawable() != null);
        }
        // the buttons' second row shows whole, and its 家长关联 opens the family accounts
        LeagueTestServer.await(() -> shown.buttonGroupAdapter.getData().size() == 5);
        StartProgram.layout(shown.requireActivity(), shown.requireActivity().getWindow().getDecorView());
        View family = shown.buttonGroupRecyclerView.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(family.getTop() > 0 && family.getBottom() <= shown.buttonGroupRecyclerView.getHeight());
        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)
        family.performClick();
        assertEquals(AuthenticationAffectionActivity.class.getName(), shadowOf(shown.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFeedbackButtonOpensTheMembersFeedbackPage() {
        api.answer("/appapi/user/app/get", "{\"code\":200,\"data\":{\"userId\":7,\"userNickName\":\"飞人小王\",\"headPath\":\"user/7.png\"}}")
                .answer("/appapi/appModule/getPageInfo", "{\"code\":200,\"data\":{\"id\":22,\"component\":[{\"widgetCode\":23809,"
                + "\"appPageWidgetItems\":[{\"id\":1,\"title\":\"意见反馈\",\"androidActivity\":\"net.renleria.web.feedback\"}]}]}}");
        MineFragment shown = mineTab();
        LeagueTestServer.await(() -> {
            StartProgram.layout(shown.requireActivity(), shown.requireActivity().getWindow().getDecorView());
            return "飞人小王".equals(shown.mineTvUserName.getText().toString()) && shown.buttonGroupRecyclerView.getChildCount() > 0;
        });

        shown.buttonGroupRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(shown.requireActivity()).getNextStartedActivity();
        assertEquals(WebBrowserStaticActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("意见反馈", opened.getStringExtra(WebBrowserStaticActivity.TITLE_KEY));
        assertTrue(opened.getBooleanExtra(WebBrowserStaticActivity.FROM_FEED_BACK_KEY, false));
        assertEquals("woao_7", opened.getStringExtra(WebBrowserStaticActivity.OPEN_ID_KEY));
    }

    @Test
    public void aComponentRowWithoutItemsCanBeTapped() throws Exception {
        api.answer("/appapi/appModule/getPageInfo", "{\"code\":200,\"data\":{\"id\":22,\"component\":[{\"id\":5,\"widgetCode\":23804,"
                + "\"appPageWidgetItems\":[]}]}}");
        MineFragment shown = mineTab();
        LeagueTestServer.await(() -> shown.componentAdapter.getData().size() == 1);
        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)

        shown.componentAdapter.getOnItemClickListener().onItemClick(shown.componentAdapter, shown.componentRecyclerView, 0);

        assertNull(shadowOf(shown.requireActivity()).getNextStartedActivity());
    }

    private MineFragment mineTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, intent).setup().get();
        StartProgram.layout(home, home.getWindow().getDecorView());
        RecyclerView tabs = home.findViewById(R.id.mHomeBottomRecyclerView);
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        return mine;
    }
}
