/*
 * Connects a WalletActivity to its layout. The constructor looks up each required view by id,
 * checks its type and stores it on the activity. It gives four views debounced click listeners
 * that pass the clicked view to target.onViewClicked. Those four views are also kept in this
 * object so unbind can detach their listeners after clearing the activity's fields. unbind works
 * once: target is nulled first, so a second call throws.
 */
package net.renleria.woaobi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import com.robinhood.ticker.TickerView;

public class WalletActivity_ViewBinding implements Unbinder {
 @UiThread
 public WalletActivity_ViewBinding(WalletActivity target) {
 // Searching from the window's decor view lets any view in the activity's hierarchy be found; the
 // content view must already be set, or the required lookups fail.
 this(target, target.getWindow().getDecorView());
 }

 @UiThread
 public WalletActivity_ViewBinding(final WalletActivity target, View source) {
 this.target = target;

 View view;
 target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
 // The view is fetched untyped first because it serves as both a field and a click target;
 // castView then checks that it really is a TextView.
 view = Utils.findRequiredView(source, R.id.base_toolbar_right_title, "field 'baseToolbarRightTitle' and method 'onViewClicked'");
 target.baseToolbarRightTitle = Utils.castView(view, R.id.base_toolbar_right_title, "field 'baseToolbarRightTitle'", TextView.class);
 // Kept here so unbind can still reach the view to remove its listener after the activity's field
 // has been nulled.
 rightTitleView = view;
 // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap reaches
 // onViewClicked only once.
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 // All four clickable views share one handler, and the activity tells them apart by the view
 // passed in.
 target.onViewClicked(p0);
 }
 });
 target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
 target.walletTvCoinBalance = Utils.findRequiredViewAsType(source, R.id.wallet_tv_coin_balance, "field 'walletTvCoinBalance'", TickerView.class);
 view = Utils.findRequiredView(source, R.id.wallet_tv_recharge, "field 'walletTvRecharge' and method 'onViewClicked'");
 target.walletTvRecharge = Utils.castView(view, R.id.wallet_tv_recharge, "field 'walletTvRecharge'", TextView.class);
 rechargeView = view;
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 target.onViewClicked(p0);
 }
 });
 target.walletTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.wallet_tv_totalIncome, "field 'walletTvTotalIncome'", TextView.class);
 target.walletTvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.wallet_tv_withdrawAmount, "field 'walletTvWithdrawAmount'", TextView.class);
 target.walletTvIncomeBalance = Utils.findRequiredViewAsType(source, R.id.wallet_tv_income_balance, "field 'walletTvIncomeBalance'", TextView.class);
 view = Utils.findRequiredView(source, R.id.wallet_tv_tip, "field 'walletTvTip' and method 'onViewClicked'");
 target.walletTvTip = Utils.castView(view, R.id.wallet_tv_tip, "field 'walletTvTip'", TextView.class);
 tipView = view;
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 target.onViewClicked(p0);
 }
 });
 view = Utils.findRequiredView(source, R.id.wallet_tv_withdraw, "field 'walletTvWithdraw' and method 'onViewClicked'");
 target.walletTvWithdraw = Utils.castView(view, R.id.wallet_tv_withdraw, "field 'walletTvWithdraw'", TextView.class);
 withdrawView = view;
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 target.onViewClicked(p0);
 }
 });
 }

 @Override
 @CallSuper
 public void unbind() {
 WalletActivity target = this.target;
 // Nulling target before clearing makes a second unbind fail here instead of running the clearing
 // again.
 if (target == null) throw new IllegalStateException("Bindings already cleared.");
 this.target = null;

 target.baseToolbarTitle = null;
 target.baseToolbarRightTitle = null;
 target.baseToolbar = null;
 target.walletTvCoinBalance = null;
 target.walletTvRecharge = null;
 target.walletTvTotalIncome = null;
 target.walletTvWithdrawAmount = null;
 target.walletTvIncomeBalance = null;
 target.walletTvTip = null;
 target.walletTvWithdraw = null;

 // Removing the listeners drops the anonymous listeners, which capture the activity, from views
 // that may outlive the binding.
 rightTitleView.setOnClickListener(null);
 rightTitleView = null;
 rechargeView.setOnClickListener(null);
 rechargeView = null;
 tipView.setOnClickListener(null);
 tipView = null;
 withdrawView.setOnClickListener(null);
 withdrawView = null;
 }

 /**
  * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
  */
 public WalletActivity target;

 public View rightTitleView;

 public View rechargeView;

 public View tipView;

 public View withdrawView;
}
