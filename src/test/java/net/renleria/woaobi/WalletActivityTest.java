package net.renleria.woaobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.function.BooleanSupplier;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.network.pojo.UserPayResponse;
import net.renleria.network.service.HttpHelper;
import net.renleria.util.AppUtils;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet (earnings and coins) and the withdraw screen: the balances the server reports, a
 * withdraw the server does not allow, the amount rules of the withdraw form, and the bill of the
 * coins spent.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private MockWebServer server;
    private Context context;
    private boolean canWithdraw;
    private String rechargeRows = "";

    /**
     * ButterKnife drops a second tap until a main-looper post turns taps back on; a test that ends
     * right after a tap leaves that post unrun, so taps are turned back on here.
     */
    static void enableButterKnifeTaps() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void setUp() throws Exception {
        enableButterKnifeTaps();
        context = RuntimeEnvironment.getApplication();
        AccountBiz.init(context);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("getWalletInfo")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"canWithdraw\":" + canWithdraw
                            + ",\"canWithdrawAmount\":\"12.50\",\"incomeBalance\":\"30.00\",\"totalIncome\":\"80.00\","
                            + "\"withdrawNote\":\"收入产生一个月后才可提现\",\"woaoCoinBalance\":\"66\"}}");
                }
                if (path.contains("virtualOrder/month/getRechargeRecords")) {
                    String month = AppUtils.getDateStr(new Date());
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"records\":[{\"month\":\"" + month + "\",\"payTime\":\""
                            + month + "-01 19:40:00\",\"payment\":8004,\"status\":7005,\"type\":\"奥币支付\",\"totalAmount\":\"0\",\"woaoCoin\":1}]}}");
                }
                if (path.contains("virtualOrder/coin/rechare/rgecord")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"records\":[" + rechargeRows + "]}}");
                }
                if (path.contains("platform/user/gets.json")) {
                    return new MockResponse().setBody("{\"state\":1,\"object\":{\"weiXinUserInfo\":{\"nickName\":\"微信昵称\",\"userId\":7}}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{}}");
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void walletShowsTheBalancesAndARefusedWithdrawShowsTheServersNote() throws Exception {
        canWithdraw = false;
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class,
                new Intent(context, WalletActivity.class)).setup().get();
        waitUntil(() -> activity.walletInfo != null);

        assertEquals("30.00", activity.walletTvIncomeBalance.getText().toString());
        assertEquals("80.00", activity.walletTvTotalIncome.getText().toString());
        assertEquals("12.50", activity.walletTvWithdrawAmount.getText().toString());

        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)
        activity.walletTvWithdraw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收入产生一个月后才可提现", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getRequestCount() >= 2);
    }

    @Test
    public void withdrawNeedsAtLeastOneYuanWithinTheBalanceAndTheAgreement() throws Exception {
        Intent intent = new Intent(context, WithdrawActivity.class).putExtra("money", "50.00");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        waitUntil(() -> activity.weiXinUserInfo != null);
        assertEquals("微信昵称", activity.withTvNickName.getText().toString());
        activity.withCheckBox.setChecked(true);

        activity.withEtMoney.setText("0.5");
        assertEquals(activity.mWithDrawMoneyTooSmallHintMessage, activity.withTvTip.getText().toString());
        assertFalse(activity.withTvAction.isEnabled());

        activity.withEtMoney.setText("60");
        assertEquals(activity.mWithDrawLackMoneyHintMessage, activity.withTvTip.getText().toString());
        assertFalse(activity.withTvAction.isEnabled());

        activity.withEtMoney.setText("30");
        assertTrue(activity.withTvAction.isEnabled());
        activity.withCheckBox.setChecked(false);
        assertFalse(activity.withTvAction.isEnabled());
        assertFalse(TextUtils.isEmpty(activity.withTvTip.getText()));
    }

    @Test
    public void fillingInTheWholeBalanceWritesADecimalPointOnAGermanDevice() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            Intent intent = new Intent(context, WithdrawActivity.class).putExtra("money", "50");
            WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
            activity.allMoneyCallback.onClickWithDrawAllMoney();
            assertEquals("50.00", activity.withEtMoney.getText().toString());
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void theBillListsTheCoinsSpentThisMonth() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(context, WalletActivity.class)).setup().get();
        waitUntil(() -> wallet.walletInfo != null);
        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)
        wallet.findViewById(R.id.base_toolbar_right_title).performClick();
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        waitUntil(() -> !bill.consumeFragment.records.isEmpty());

        RecordedRequest request;
        do {
            request = server.takeRequest();
        } while (!request.getPath().contains("getRechargeRecords"));
        assertTrue(request.getPath(), request.getPath().contains("month=" + AppUtils.getDateStr(new Date())));
        UserPayResponse spent = bill.consumeFragment.records.get(0);
        assertEquals(1, spent.getWoaoCoin());
        assertEquals("奥币支付", spent.getType());
    }

    @Test
    public void theBillsRechargeTabSaysThereIsNoRechargeWhenNoneWasPaid() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(context, WalletActivity.class)).setup().get();
        waitUntil(() -> wallet.walletInfo != null);
        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)
        wallet.findViewById(R.id.base_toolbar_right_title).performClick();
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        bill.mViewPager.setCurrentItem(1);
        waitUntil(() -> bill.rechargeFragment.emptyView != null && bill.rechargeFragment.emptyView.getVisibility() == View.VISIBLE);

        RecordedRequest request;
        do {
            request = server.takeRequest();
        } while (!request.getPath().contains("coin/rechare/rgecord"));
        assertTrue(request.getPath(), request.getPath().contains("month=" + AppUtils.getDateStr(new Date())));
        assertTrue(bill.rechargeFragment.records.isEmpty());
        assertEquals("暂无充值记录", bill.rechargeFragment.emptyView.emptyTextView.getText().toString());
    }

    @Test
    public void pickingAnotherMonthWhileTenRechargesAreListedKeepsTheListScrollable() throws Exception {
        String row = "{\"month\":\"" + AppUtils.getDateStr(new Date()) + "\",\"payTime\":\"2026-12-01 19:40:00\",\"status\":7005,\"woaoCoin\":10}";
        rechargeRows = TextUtils.join(",", java.util.Collections.nCopies(10, row));
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        bill.mViewPager.setCurrentItem(1);
        waitUntil(() -> bill.rechargeFragment.records.size() == 10);
        bill.rechargeFragment.loadData(); // what picking a month in the picker does
        bill.rechargeFragment.mRecyclerView.scrollBy(0, 2000);
        assertTrue(bill.rechargeFragment.records.isEmpty());
    }
}
