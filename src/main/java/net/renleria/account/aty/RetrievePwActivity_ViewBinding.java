/*
 * Binds RetrievePwActivity's views and listeners by id and can undo that binding. The constructor
 * looks up each required view and assigns it to the activity's field. It attaches debouncing click
 * listeners that forward to onClick, and text watchers that forward to checkSMSInputBox and
 * checkPw. Every view that carries a listener is also kept here, so unbind can detach exactly
 * those listeners after nulling the activity's fields.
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

public class RetrievePwActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind then throws.
   */
  public RetrievePwActivity target;

  /**
   * Views with listeners are kept here because unbind clears the activity's own references before
   * removing listeners.
   */
  public View chooseCountryView;

  public TextWatcher smsCodeWatcher;
  public View smsCodeView;

  public View getSmsView;

  public TextWatcher newPwWatcher;
  public View newPwView;

  public View btnNextView;

  @UiThread
  public RetrievePwActivity_ViewBinding(RetrievePwActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwActivity_ViewBinding(final RetrievePwActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, and the message names the field that could not
    // be bound.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chose_country, "field 'mChoseCountry' and method 'onClick'");
    target.mChoseCountry = Utils.castView(view, R.id.chose_country, "field 'mChoseCountry'", LinearLayout.class);
    chooseCountryView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, on top of the activity's own
    // isFastDoubleClick check.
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
    // Only onTextChanged forwards, so checkSMSInputBox sees the new text on every edit; the other
    // two callbacks do nothing.
    smsCodeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(smsCodeWatcher);
    view = Utils.findRequiredView(source, R.id.get_sms, "field 'mGetSms' and method 'onClick'");
    target.mGetSms = Utils.castView(view, R.id.get_sms, "field 'mGetSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pw, "field 'mNewPw' and method 'checkPw'");
    target.mNewPw = Utils.castView(view, R.id.new_pw, "field 'mNewPw'", ClearEditText.class);
    newPwView = view;
    // Same pattern as the SMS watcher: every password edit calls checkPw with the current text.
    newPwWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.checkPw(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPwWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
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
    RetrievePwActivity target = this.target;
    // Makes unbind single-use; calling it again throws instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mCountry = null;
    target.mChoseCountry = null;
    target.mEtPhonenum = null;
    target.mEtSmscode = null;
    target.mGetSms = null;
    target.mNewPw = null;
    target.mBtnNext = null;


    // Listeners come off the saved views, since the activity's fields were already set to null
    // above.
    chooseCountryView.setOnClickListener(null);
    chooseCountryView = null;

    ((TextView) smsCodeView).removeTextChangedListener(smsCodeWatcher);
    smsCodeWatcher = null;
    smsCodeView = null;

    getSmsView.setOnClickListener(null);
    getSmsView = null;

    ((TextView) newPwView).removeTextChangedListener(newPwWatcher);
    newPwWatcher = null;
    newPwView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
