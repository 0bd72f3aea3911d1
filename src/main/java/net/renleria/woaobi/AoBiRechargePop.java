/*
 * A bottom sheet for buying coins. It shows the current balance in an animated ticker, a
 * three-column grid of fixed products and a field for a custom count, then creates an order and
 * passes it to PayManager.payWithWeiXin. The grid and the field rule each other out: tapping a
 * product clears the field, and typing a count clears the grid choice. So an order uses either the
 * chosen product with count 1 or the custom product with the typed count. When a successful pay
 * event arrives over EventBus, the balance is fetched again. If the tip is on and the balance now
 * covers requiredAmount, the sheet closes.
 */
package net.renleria.woaobi;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.math.BigDecimal;

import net.renleria.R;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.account.helper.PayManager;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.Constants;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.OpenKeyBoard;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.GridSpacingItemDecoration;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.CreateOrderParam;
import net.renleria.woaobi.entry.ProductListEntry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AoBiRechargePop extends BottomPopupView {

    public Context context;
    public Activity activity;
    /**
     * When true, the recharge tip layout is shown and the balance is checked against
     * requiredAmount.
     */
    public boolean showTip;
    public AoBiProductEntry productEntry;
    /**
     * Copied from the grid adapter each time a row binds, not when setSelectBgDrawable is called;
     * -1 means the custom count is used.
     */
    public int selectedPosition;
    /**
     * A coin amount as text, parsed as a double; an empty value turns off the shortfall check.
     */
    public String requiredAmount;
    /**
     * Created on the first recharge tap and reused after that.
     */
    public CustomProgressDialog progressDialog;

    public TextView differTipView;
    public TextView titleTipView;
    public TickerView balanceTicker;

    /**
     * @param isSingUp true：显示余额提示
     * @param requiredAmount 需要多少奥币才能支付
     */
    public AoBiRechargePop(@NonNull Context context, Activity activity, AoBiProductEntry productEntry, boolean isSingUp, String requiredAmount) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.productEntry = productEntry;
        this.showTip = isSingUp;
        this.requiredAmount = requiredAmount;
    }

    /**
     * Same as the other constructor, but the activity field is left unset.
     */
    public AoBiRechargePop(@NonNull Context context, AoBiProductEntry productEntry, boolean isSingUp, String requiredAmount) {
        super(context);
        this.context = context;
        this.productEntry = productEntry;
        this.showTip = isSingUp;
        this.requiredAmount = requiredAmount;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_ab_recharge;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The check stops a second registration; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RecyclerView mRecyclerView = this.findViewById(R.id.pop_mRecyclerView);
        LinearLayout tipLayout = this.findViewById(R.id.pop_ll_rechargeTip);
        balanceTicker = this.findViewById(R.id.pop_tv_balanceTip);
        differTipView = this.findViewById(R.id.pop_tv_differTip);
        titleTipView = this.findViewById(R.id.pop_tv_titleTip);
        EditText abNum = this.findViewById(R.id.pop_et_abNum);
        TextView moneyTip = this.findViewById(R.id.pop_tv_money);
        LinearLayout rechargeNow = this.findViewById(R.id.pop_ll_now);
        TextView agreement = this.findViewById(R.id.pop_tv_agreement);

        balanceTicker.setCharacterLists(TickerUtils.provideNumberList());
        balanceTicker.setAnimationDuration(700L);
        balanceTicker.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        balanceTicker.setTextColor(AppUtils.getColor(R.color.text_black));
        // First balance load; false keeps the sheet open even if the balance already covers the
        // requirement.
        refreshBalance(false);

        if (showTip) {
            tipLayout.setVisibility(VISIBLE);
        } else {
            tipLayout.setVisibility(GONE);
        }

        abNum.setCursorVisible(false);

        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(9), false));

        // The product list must not be empty, because position 0 is chosen and its price is read
        // right away.
        AoBiPopAdapter adapter = new AoBiPopAdapter(productEntry.getProductList());
        mRecyclerView.setAdapter(adapter);
        // Chooses the first product in advance; selectedPosition becomes 0 once rows bind and
        // report through the callback.
        adapter.setSelectBgDrawable(0);

        moneyTip.setText(AppUtils.deleteStrZero(adapter.getData().get(0).getSalePrice() ) + "元");
        moneyTip.setVisibility(VISIBLE);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            abNum.setCursorVisible(false);
            // Clearing the field first runs the watcher with empty text, which hides the price.
            // The lines after it then choose the tapped product and show its price again.
            if (!TextUtils.isEmpty(abNum.getText().toString())) {
                abNum.setText("");
            }
            OpenKeyBoard.hideKeyboard(context, abNum);
            adapter.setSelectBgDrawable(position);
            moneyTip.setText(AppUtils.deleteStrZero(adapter.getData().get(position).getSalePrice()) + "元");
            moneyTip.setVisibility(VISIBLE);
        });

        adapter.setOnGetPositionListener(pos -> selectedPosition = pos);

        rechargeNow.setOnClickListener(v -> {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }

            JAnalyticsManager.getInstance().onCountEvent(context, "10204");

            CreateOrderParam param = new CreateOrderParam();
            param.setSourcePlatform(2);

            // With no grid choice the custom count is used. Empty input, or fewer than 10 coins,
            // stops with a toast. Otherwise the custom product is ordered with the typed count, so
            // "25" orders 25 units. A grid product is always ordered with count 1.
            if (selectedPosition == -1) {
                if (TextUtils.isEmpty(abNum.getText().toString())) {
                    ToastUtil.shortText("请选择充值数量或自定义数量");
                    return;
                } else if (Integer.parseInt(abNum.getText().toString()) < 10){
                    ToastUtil.shortText("最少充值10个我奥币");
                    return;
                }
                param.setCoinProduct(productEntry.getCustom().getId());
                param.setProductCount(Integer.parseInt(abNum.getText().toString()));
            } else {
                param.setCoinProduct(adapter.getData().get(selectedPosition).getId());
                param.setProductCount(1);
            }

            if (progressDialog == null) {
                progressDialog = CustomProgressDialog.createDialog(context, false);
            }
            progressDialog.setMessage("正在支付中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            Log.e("zzz", "json=" + GsonUtil.toJson(param));

            // Code 200 means the order was created, and its data goes to PayManager.payWithWeiXin.
            // Any other code, or an error, shows the order error toast. The dialog is dismissed on
            // every path.
            AccountService.getInstance().createAoBiOrder(GsonUtil.toJson(param)).subscribe(data -> {
                if (data.getCode() == 200) {
                    JAnalyticsManager.getInstance().onCountEvent(context, "10206");
                    PayManager.payWithWeiXin(context, data.getData());
                    progressDialog.dismiss();
                } else {
                    ToastUtil.errorOrder();
                    progressDialog.dismiss();
                }

            }, e -> {
                ToastUtil.errorOrder();
                progressDialog.dismiss();
            });

        });

        agreement.setOnClickListener(v -> {
            String url = Constants.H5_BASE_URL + "user/woaobiExplain";
            WebBrowserStaticActivity.startWeb(context, "我奥币充值协议", url);

        });

        abNum.setFilters(AppUtils.inputFilters);

        // The cursor appears only after the field is tapped, and is hidden again when a grid item
        // is picked.
        abNum.setOnClickListener(v1 -> abNum.setCursorVisible(true));

        abNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // A leading zero clears the field, which runs this watcher again with empty
                    // text and hides the price.
                    if (editable.toString().startsWith("0")) {
                        abNum.setText("");
                    } else {
                        // Clears the grid choice so the custom count wins. Here originalPrice
                        // holds the typed count and salePrice holds the custom product's original
                        // price; the price is the two multiplied. Going through Double.toString
                        // keeps the decimal digits exact, so 15 × 0.1 gives 1.5元 with no binary
                        // rounding tail.
                        adapter.setSelectBgDrawable(-1);
                        BigDecimal originalPrice = new BigDecimal(editable.toString());
                        BigDecimal salePrice = new BigDecimal(Double.toString(productEntry.getCustom().getOriginalPrice()));
                        BigDecimal singlePrice = originalPrice.multiply(salePrice);
                        moneyTip.setText(singlePrice + "元");
                        moneyTip.setVisibility(VISIBLE);
                    }

                } else {
                    moneyTip.setVisibility(GONE);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters so the closed sheet stops getting pay events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 充值成功回调  要先成功获取余额 才能dismiss
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        KLog.e("zzz", "充值弹框通知");

        // Only a successful payment starts the refresh, and it allows the sheet to close.
        if (event.success) {
            refreshBalance(true);
        }

    }
    /**
     * Fetches the balance and shows it in the ticker. When showTip is set and requiredAmount is
     * given, it also updates the title and shortfall text, and isDismiss closes the sheet only
     * when the balance is enough. A failure code or an error shows a toast and leaves the views as
     * they are.
     */
    private void refreshBalance(boolean isDismiss) {
        AccountService.getInstance().getUserAoBi().subscribe(balanceData -> {
            if (balanceData.getCode() == 200) {
                balanceTicker.setText(AppUtils.numFormat(balanceData.getData()));

                if (showTip && !TextUtils.isEmpty(balanceTicker.getText()) && !TextUtils.isEmpty(requiredAmount)) {
                    // The ticker text is parsed back as an int, so AppUtils.numFormat must produce
                    // plain digits here.
                    int myAobi = Integer.parseInt(balanceTicker.getText());
                    double aobi = Double.parseDouble(requiredAmount);
                    if (myAobi >= aobi) {
                        titleTipView.setText("充值");
                        differTipView.setVisibility(GONE);
                        if (isDismiss) {
                            this.dismiss();
                        }
                    } else {
                        // With requiredAmount "30" and a balance of 12, differ is 18.0, which goes
                        // through AppUtils.deleteStrZero before it is shown.
                        double differ = aobi - myAobi;
                        differTipView.setText("（还差" + AppUtils.deleteStrZero(String.valueOf(differ)) +  "个）");
                        differTipView.setVisibility(VISIBLE);
                        titleTipView.setText("当前我奥币不足");
                    }

                }

            } else {
                ToastUtil.shortText("账户余额获取失败");
            }
        }, e -> {
            ToastUtil.shortText("账户余额获取失败");
        });
    }




}
