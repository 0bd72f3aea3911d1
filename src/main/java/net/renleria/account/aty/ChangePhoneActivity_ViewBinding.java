/*
 * Connects ChangePhoneActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's field, and routes clicks on the country row, the get-code view and
 * Next to onClick. It also routes text changes in the code box to checkSMSInputBox. unbind
 * reverses all of this, clearing the fields and detaching every listener it added.
 */
package net.renleria.account.aty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ClearEditText;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ChangePhoneActivity target;

  /**
   * This view and the other stored views and watcher are kept only so unbind can detach their
   * listeners.
   */
  private View choseCountryView;

  private View getSmsView;

  private View smsCodeView;

  private TextWatcher smsCodeTextWatcher;

  private View nextButtonView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once, with the quoted field description in its message, if
    // the id is missing or has another type.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chose_country, "field 'mChoseCountry' and method 'onClick'");
    target.mChoseCountry = Utils.castView(view, R.id.chose_country, "field 'mChoseCountry'", LinearLayout.class);
    choseCountryView = view;
    // The debouncing listener drops a click that arrives before the previous one has reset, so one
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'mEtPhonenum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.et_smscode, "field 'mEtSmscode' and method 'checkSMSInputBox'");
    target.mEtSmscode = Utils.castView(view, R.id.et_smscode, "field 'mEtSmscode'", ClearEditText.class);
    smsCodeView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are empty.
    smsCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.checkSMSInputBox(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(smsCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.get_sms, "field 'mGetSms' and method 'onClick'");
    target.mGetSms = Utils.castView(view, R.id.get_sms, "field 'mGetSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.mCountry = null;
    target.mChoseCountry = null;
    target.mEtPhonenum = null;
    target.mEtSmscode = null;
    target.mGetSms = null;
    target.mBtnNext = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the cleared activity.
    choseCountryView.setOnClickListener(null);
    choseCountryView = null;
    ((TextView) smsCodeView).removeTextChangedListener(smsCodeTextWatcher);
    smsCodeTextWatcher = null;
    smsCodeView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
