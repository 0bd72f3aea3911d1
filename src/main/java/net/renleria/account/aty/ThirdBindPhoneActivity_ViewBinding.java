/*
 * Connects ThirdBindPhoneActivity's annotated fields and handlers to its layout, and
 * ButterKnife.bind locates this class by its name suffix. The constructor finds each required
 * view, stores it in the activity, attaches debounced click listeners and text watchers that
 * forward to the activity's methods, and loads the bound strings. It keeps each listened view and
 * watcher so that unbind can detach them, and unbind can run only once.
 */
package net.renleria.account.aty;

import android.content.res.Resources;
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

public class ThirdBindPhoneActivity_ViewBinding implements Unbinder {
  private ThirdBindPhoneActivity target;

  /**
   * Views and watchers are kept only so that unbind can remove exactly the listeners added here.
   */
  private View chooseCountryView;

  private TextWatcher smsCodeWatcher;

  private View smsCodeView;

  private View getSmsView;

  private TextWatcher newPwWatcher;

  private View newPwView;

  private View nextBtnView;

  @UiThread
  public ThirdBindPhoneActivity_ViewBinding(ThirdBindPhoneActivity target) {
    // Binds against the window's decor view, so the layout must already be set, as onCreate does
    // before calling bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdBindPhoneActivity_ViewBinding(final ThirdBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    // A required view that is missing throws, and the description text names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.chose_country, "field 'mChoseCountry' and method 'onClick'");
    target.mChoseCountry = Utils.castView(view, R.id.chose_country, "field 'mChoseCountry'", LinearLayout.class);
    chooseCountryView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'mEtPhonenum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.et_smscode, "field 'mEtSmscode' and method 'checkSMSInputBox'");
    target.mEtSmscode = Utils.castView(view, R.id.et_smscode, "field 'mEtSmscode'", ClearEditText.class);
    smsCodeView = view;
    // Forwards only onTextChanged; checkSMSInputBox gets the full current text of the code field
    // each time.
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
    view = Utils.findRequiredView(source, R.id.get_sms, "field 'mGetSms' and method 'getSms'");
    target.mGetSms = Utils.castView(view, R.id.get_sms, "field 'mGetSms'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pw, "field 'mNewPw' and method 'checkPwInputBox'");
    target.mNewPw = Utils.castView(view, R.id.new_pw, "field 'mNewPw'", ClearEditText.class);
    newPwView = view;
    newPwWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.checkPwInputBox(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPwWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNextBtnClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextBtnClick();
      }
    });
    target.mPasswordLay = Utils.findRequiredViewAsType(source, R.id.password_lay, "field 'mPasswordLay'", LinearLayout.class);
    target.mPassDownLine = Utils.findRequiredView(source, R.id.bind_phone_pwd_divider_line, "field 'mPassDownLine'");

    // Strings come from the view's context, filling the same fields that the activity's string
    // bindings declare.
    Resources res = source.getContext().getResources();
    target.checkPhone = res.getString(R.string.tx_input_stylephone);
    target.hint_tooMuchTimes = res.getString(R.string.hint_too_much_sms_code_4_today);
    target.smsCodeErr = res.getString(R.string.hint_smscode_err);
    target.resetPsdSucc = res.getString(R.string.hint_reset_psd_succ);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdBindPhoneActivity target = this.target;
    // A second call throws, since the target is cleared right after this check.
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
    target.mPasswordLay = null;
    target.mPassDownLine = null;

    // Detaching the listeners keeps the views from holding the activity after unbinding.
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
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
