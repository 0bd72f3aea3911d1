/*
 * Shows a bottom popup that compares the amount a purchase needs with the user's balance, then
 * offers either the purchase buttons or a way to top up. Setup happens in onCreate, which also
 * registers the popup on the default EventBus; onDestroy unregisters it, so the two must stay
 * paired. A successful WXPayMessageEvent triggers loadBalance, which fetches the balance again and
 * repeats the same comparison, so a top-up made while the popup is open can reveal the buy
 * buttons. Button choices leave through BuyPopCallBack.
 */
package net.renleria.woaobi;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;
import net.renleria.woaobi.entry.AoBiProductEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyPop extends BottomPopupView {

    public Context context;
    public String money;
    public String balance;
    public AoBiProductEntry product;
    /**
     * Kept as fields because loadBalance updates them after onCreate has finished.
     */
    public TextView balanceText, tipText;
    public LinearLayout bottomLayout;

    public BuyPopCallBack callback;

    /**
     * money and balance arrive as strings; once the popup is created, balance must parse as an int
     * and money as a double.
     */
    public BuyPop(@NonNull Context context, String money, String balance, AoBiProductEntry product, BuyPopCallBack callback) {
        super(context);
        this.context = context;
        this.money = money;
        this.balance = balance;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_buy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus throws when the same subscriber is registered twice, so this check guards
        // against onCreate running again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TextView moneyText = findViewById(R.id.pop_tv_needMoney);
        tipText = findViewById(R.id.pop_tv_tip);
        balanceText = findViewById(R.id.pop_tv_balance);
        TextView rechargeText = findViewById(R.id.pop_tv_recharge);
        bottomLayout = findViewById(R.id.pop_ll_bottom);
        TextView cancelText = findViewById(R.id.pop_tv_cancel);
        TextView nowText = findViewById(R.id.pop_tv_now);

        // An empty balance or money shows a toast and stops setup, leaving the amount texts unset.
        if (TextUtils.isEmpty(balance)) {
            ToastUtil.shortText("账户余额获取失败，请稍后重试");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtil.shortText("金额获取失败，请稍后重试");
            return;
        }
        moneyText.setText(money);
        balanceText.setText(balance);
        int balanceInt = Integer.parseInt(balance);
        double moneyDouble = Double.parseDouble(money);
        KLog.e("zzz", "balance=" + balanceInt);
        // An int balance is compared with a double price: balance "50" and money "49.5" give 50 >=
        // 49.5, so the tip hides and the buy buttons show.
        if (balanceInt >= moneyDouble) {
            tipText.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
        } else {
            tipText.setVisibility(VISIBLE);
            bottomLayout.setVisibility(GONE);

            // When the balance is too low and a product is known, a recharge popup opens on top of
            // this one right away.
            if (product != null) {
                AoBiRechargePop pop = new AoBiRechargePop(context, product, true, "");
                new XPopup.Builder(context)
                        .asCustom(pop)
                        .show();
            }
        }
        rechargeText.setOnClickListener(view -> {
            if (AppUtils.isFastDoubleClick())
                return;
            if (callback != null) {
                JAnalyticsManager.getInstance().onCountEvent(context,"10207");
                callback.recharge();
            }
        });
        nowText.setOnClickListener(view -> {
            if (AppUtils.isFastDoubleClick())
                return;
            if (TextUtils.isEmpty(balance)) {
                ToastUtil.shortText("账户余额获取失败，请稍后重试");
                return;
            }

            // Dismisses before calling now(), so the popup is already closing when the purchase
            // starts.
            dismiss();
            if (callback != null) {
                JAnalyticsManager.getInstance().onCountEvent(context,"10209");
                callback.now();
            }
        });
        cancelText.setOnClickListener(view -> {
            JAnalyticsManager.getInstance().onCountEvent(context,"10208");
            dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(final WXPayMessageEvent event) {
        KLog.e("zzz", "购买弹框通知");
        // Only successful payments refresh the balance; failed ones are ignored.
        if (event.success) {
            loadBalance();
        }
    }

    private void loadBalance() {
        // Updates only on code 200; other codes and errors just show a toast and keep the old
        // balance and button state.
        AccountService.getInstance().getUserAoBi().subscribe(restResponse -> {
            if (restResponse.getCode() == 200) {
                balanceText.setText(AppUtils.numFormat(restResponse.getData()));
                if (!TextUtils.isEmpty(balanceText.getText().toString())
                        && !TextUtils.isEmpty(money)) {
                    // Parses the balance back from the text just set, so the comparison uses what
                    // the user sees; that text must be a plain integer for Integer.parseInt.
                    int balanceInt = Integer.parseInt(balanceText.getText().toString());
                    double moneyDouble = Double.parseDouble(money);
                    if (balanceInt >= moneyDouble) {
                        tipText.setVisibility(GONE);
                        bottomLayout.setVisibility(VISIBLE);
                    } else {
                        tipText.setVisibility(VISIBLE);
                        bottomLayout.setVisibility(GONE);
                    }
                }
            } else {
                ToastUtil.shortText("账户余额获取失败");
            }
        }, throwable -> ToastUtil.shortText("账户余额获取失败"));
    }
}
