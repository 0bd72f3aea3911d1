/*
 * Connects a WithdrawActivity to its layout. The constructor finds each required view by id and
 * stores it on the activity. It forwards the amount field's afterTextChanged events and the action
 * button's debounced clicks to the activity. It also copies two colors and three strings from
 * resources into the activity's fields. The amount field, its watcher and the action view are kept
 * here so unbind can detach them; unbind works once, and a second call throws.
 */
package net.renleria.woaobi;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ClearEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {
 @UiThread
 public WithdrawActivity_ViewBinding(WithdrawActivity target) {
 // Searching from the decor view covers the whole activity window.
 this(target, target.getWindow().getDecorView());
 }

 @UiThread
 public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
 this.target = target;

 View view;
 target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
 target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
 target.withTvNickName = Utils.findRequiredViewAsType(source, R.id.with_tv_nickName, "field 'withTvNickName'", TextView.class);
 view = Utils.findRequiredView(source, R.id.with_et_money, "field 'withEtMoney' and method 'afterTextChanged'");
 target.withEtMoney = Utils.castView(view, R.id.with_et_money, "field 'withEtMoney'", ClearEditText.class);
 moneyEditView = view;
 // Only afterTextChanged is forwarded, and the other two callbacks do nothing. The watcher is
 // stored because removing it later requires this same instance.
 moneyTextWatcher = new TextWatcher() {
 @Override
 public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
 }

 @Override
 public void beforeTextChanged(CharSequence p0, int p1, int p2,
 int p3) {
 }

 @Override
 public void afterTextChanged(Editable p0) {
 target.afterTextChanged(p0);
 }
 };
 ((TextView) view).addTextChangedListener(moneyTextWatcher);
 target.withTvTip = Utils.findRequiredViewAsType(source, R.id.with_tv_tip, "field 'withTvTip'", TextView.class);
 target.withCheckBox = Utils.findRequiredViewAsType(source, R.id.with_checkBox, "field 'withCheckBox'", CheckBox.class);
 target.withTvAgreement = Utils.findRequiredViewAsType(source, R.id.with_tv_agreement, "field 'withTvAgreement'", TextView.class);
 view = Utils.findRequiredView(source, R.id.with_tv_action, "field 'withTvAction' and method 'onViewClicked'");
 target.withTvAction = Utils.castView(view, R.id.with_tv_action, "field 'withTvAction'", TextView.class);
 actionView = view;
 view.setOnClickListener(new DebouncingOnClickListener() {
 @Override
 public void doClick(View p0) {
 // The activity's handler takes no view, so every click on this button means the same action.
 target.onViewClicked();
 }
 });
 // Colors and strings are resolved with the source view's context, so their theme and locale
 // follow that context.
 Context context = source.getContext();
 Resources res = context.getResources();
 // ContextCompat.getColor resolves the color the same way on old and new API levels.
 target.mCommonOrangeColor = ContextCompat.getColor(context, R.color.renleria_common_color_orange);
 target.mCommonGrayColor = ContextCompat.getColor(context, R.color.color_999999);
 target.mWithDrawAvailableHintMessage = res.getString(R.string.renleria_withdraw_available_all_hint_message);
 target.mWithDrawLackMoneyHintMessage = res.getString(R.string.renleria_withdraw_available_lack_money_message);
 target.mWithDrawMoneyTooSmallHintMessage = res.getString(R.string.renleria_withdraw_available_too_small_hint_message);
 }

 @Override
 @CallSuper
 public void unbind() {
 WithdrawActivity target = this.target;
 // Nulling target first makes a second unbind fail here instead of running the clearing again.
 if (target == null) throw new IllegalStateException("Bindings already cleared.");
 this.target = null;

 target.baseToolbarTitle = null;
 target.baseToolbar = null;
 target.withTvNickName = null;
 target.withEtMoney = null;
 target.withTvTip = null;
 target.withCheckBox = null;
 target.withTvAgreement = null;
 target.withTvAction = null;

 ((TextView) moneyEditView).removeTextChangedListener(moneyTextWatcher);
 // The watcher was detached from the field just before this, so later edits no longer call into
 // the activity.
 moneyTextWatcher = null;
 moneyEditView = null;
 actionView.setOnClickListener(null);
 actionView = null;
 }

 /**
  * Null once unbind has run.
  */
 public WithdrawActivity target;

 public View moneyEditView;
 /**
  * Kept only so unbind can remove exactly this watcher instance.
  */
 public TextWatcher moneyTextWatcher;
 public View actionView;
}
