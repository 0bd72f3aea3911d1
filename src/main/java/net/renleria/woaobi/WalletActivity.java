/*
 * Shows the user's wallet: coin balance in an animated ticker, income balance, total income and
 * the withdrawable amount. initData shows a loading state and starts two requests, one for
 * recharge products and one for wallet info, whose reply fills the texts and calls dismissLoading.
 * The click handler opens the recharge popup only once products have arrived and the withdraw
 * confirmation only when wallet info allows it. A finished withdrawal or a successful pay event
 * reloads wallet info, and the pay event also posts RefreshRechargeListEvent(1) so
 * RechargeFragment reloads its list. EventBus registration lasts from initAfterBind to
 * releaseResources.
 */
package net.renleria.woaobi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import net.renleria.R;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.common.BaseActivity;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.SpanUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CommonCenterPop;
import net.renleria.view.WithdrawConfirmPop;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.RefreshRechargeListEvent;
import net.renleria.woaobi.entry.WalletInfoEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收益
 */

public class WalletActivity extends BaseActivity {


    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar_right_title)
    public TextView baseToolbarRightTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.wallet_tv_coin_balance)
    public TickerView walletTvCoinBalance;
    @BindView(R.id.wallet_tv_income_balance)
    public TextView walletTvIncomeBalance;
    @BindView(R.id.wallet_tv_totalIncome)
    public TextView walletTvTotalIncome;
    @BindView(R.id.wallet_tv_recharge)
    public TextView walletTvRecharge;
    @BindView(R.id.wallet_tv_withdraw)
    public TextView walletTvWithdraw;
    @BindView(R.id.wallet_tv_withdrawAmount)
    public TextView walletTvWithdrawAmount;
    @BindView(R.id.wallet_tv_tip)
    public TextView walletTvTip;

    public static final int WITHDRAW_REQUEST_CODE = 1009;
    /**
     * Wallet info from the last reply with code 200 and data; null until then, and the withdraw
     * button and its tip text depend on it.
     */
    public WalletInfoEntry walletInfo;
    /**
     * Recharge product data; stays null if the request fails or returns no data, and the recharge
     * button then shows a retry toast.
     */
    public AoBiProductEntry productEntry;

    /**
     * Starts the screen with no extras; everything shown is fetched in initData.
     */
    public static void startWalletActivity(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the confirmation text as a plain String through toString. It reads walletInfo and is
     * reached only after onViewClicked has checked that walletInfo is not null.
     */
    private String buildWithdrawTip() {
        return new SpanUtils()
                .append("收入产生一个月后，才可被提现。当前可提现金额为¥")
                .append(walletInfo.getCanWithdrawAmount())
                .append("，确认提现后将在14天内到账你的微信，请留意")
                .create().toString();
    }

    /**
     * Called at start, after a successful withdrawal and after a successful payment. Both
     * callbacks call dismissLoading; a non-200 code or missing data keeps the old texts and shows
     * the reply's message.
     */
    private void loadWalletInfo() {
        AccountService.getInstance().getWalletInfo()
                .subscribe((RestCodeResponse<WalletInfoEntry> walletInfoEntryRestCodeResponse) -> {
                    if (walletInfoEntryRestCodeResponse.getCode() == 200 && walletInfoEntryRestCodeResponse.getData() != null) {
                        walletInfo = walletInfoEntryRestCodeResponse.getData();
                        walletTvCoinBalance.setText(walletInfoEntryRestCodeResponse.getData().getWoaoCoinBalance());
                        walletTvIncomeBalance.setText(walletInfoEntryRestCodeResponse.getData().getIncomeBalance());
                        walletTvTotalIncome.setText(walletInfoEntryRestCodeResponse.getData().getTotalIncome());
                        walletTvWithdrawAmount.setText(walletInfoEntryRestCodeResponse.getData().getCanWithdrawAmount());
                    } else {
                        ToastUtil.shortText(String.valueOf(walletInfoEntryRestCodeResponse.getMessage()));
                    }
                    dismissLoading();
                }, (Throwable throwable) -> {
                    ToastUtil.dataErrorAgain();
                    dismissLoading();
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        // The ticker animates between values over 700 ms using digit character lists; the 33 dp
        // text size is converted to pixels first.
        walletTvCoinBalance.setCharacterLists(TickerUtils.provideNumberList());
        walletTvCoinBalance.setAnimationDuration(700);
        walletTvCoinBalance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        walletTvCoinBalance.setTextColor(AppUtils.getColor(R.color.colorWhite));
        walletTvCoinBalance.setTextSize(DisplayUtil.dip2px(this, 33));
        showLoading();
        // Only the wallet info reply calls dismissLoading; the product list reply never touches
        // the loading state.
        loadProductList();
        loadWalletInfo();
    }

    private void initToolbar() {
        baseToolbarTitle.setText("钱包");
        baseToolbarRightTitle.setText("账单");
        baseToolbarRightTitle.setVisibility(View.VISIBLE);
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Failures only print a stack trace, leaving productEntry as it was.
     */
    private void loadProductList() {
        AccountService.getInstance().getAoBiProductList()
                .subscribe(productEntryRestCodeResponse -> {
                    if (productEntryRestCodeResponse.getCode() == 200 && productEntryRestCodeResponse.getData() != null) {
                        productEntry = productEntryRestCodeResponse.getData();
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @OnClick({R.id.wallet_tv_recharge, R.id.wallet_tv_withdraw, R.id.wallet_tv_tip, R.id.base_toolbar_right_title})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.wallet_tv_recharge:
                if (productEntry != null) {
                    new XPopup.Builder(this)
                            .asCustom(new AoBiRechargePop(this, this, productEntry, false, ""))
                            .show();
                } else {
                    ToastUtil.dataErrorAgain();
                }
                break;
            case R.id.wallet_tv_withdraw:
                if (walletInfo != null) {
                    // Withdrawal is offered only when the wallet info allows it; otherwise its
                    // withdraw note is shown as a toast.
                    if (walletInfo.isCanWithdraw()) {
                        showWithdrawConfirm();
                    } else {
                        ToastUtil.shortText(walletInfo.getWithdrawNote());
                    }
                } else {
                    ToastUtil.dataErrorAgain();
                }
                break;
            case R.id.wallet_tv_tip:
                new XPopup.Builder(this)
                        .asCustom(new CommonCenterPop(this, StringUtil.getStringId(R.string.get_income_tip), null))
                        .show();
                break;
            case R.id.base_toolbar_right_title:
                BillActivity.startBillActivity(this);
                break;
        }
    }

    /**
     * The confirm action opens WithdrawActivity with the withdrawable amount under
     * WITHDRAW_REQUEST_CODE, whose OK result is handled in onActivityResult.
     */
    private void showWithdrawConfirm() {
        new XPopup.Builder(this)
                .asCustom(new WithdrawConfirmPop(this, buildWithdrawTip()) {
                    @Override
                    public void onClick() {
                        WithdrawActivity.startWithdrawActivityForResult(WalletActivity.this, walletInfo.getCanWithdrawAmount(), WITHDRAW_REQUEST_CODE);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the withdraw screen refreshes the balances; cancelled or
        // unrelated results leave them alone.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == WITHDRAW_REQUEST_CODE) {
            loadWalletInfo();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        if (event.success) {
            ToastUtil.shortText("充值成功");
            loadWalletInfo();
            // Code 1 is the value RechargeFragment reloads on; a failed payment only shows the
            // event's message.
            EventBus.getDefault().post(new RefreshRechargeListEvent(1));
        } else {
            ToastUtil.shortText(event.message);
        }
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initAfterBind() {
        super.initAfterBind();
        // The guard stops a repeated call from registering twice; releaseResources undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
