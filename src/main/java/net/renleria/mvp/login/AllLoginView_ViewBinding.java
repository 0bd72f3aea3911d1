/*
 * Connects AllLoginView to its layout. The constructor looks up each required view, stores eight
 * of them in the target's fields, and attaches a debouncing click listener to ten views that all
 * call choiceClick. unbind() reverses this by nulling the target fields, removing the listeners
 * and dropping the held references. Binding must finish before AllLoginView touches any field, and
 * unbind may run only once.
 */
package net.renleria.mvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ClearEditText;

public class AllLoginView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are already cleared.
   */
  public AllLoginView target;

  /**
   * Each clickable view is held so unbind() can remove its listener, even when the target also has
   * a field for it.
   */
  public View btnLoginView;

  public View forgetPsdView;

  public View fastLoginView;

  public View choseCountryView;

  public View qqLogView;

  public View wxLogView;

  public View wbLogView;

  public View privacyContentView;

  public View serviceContentView;

  public View exitBackView;

  @UiThread
  public AllLoginView_ViewBinding(AllLoginView target, View source) {
    this.target = target;

    View view;
    // ButterKnife's lookup helpers throw with the given description if the id is absent from
    // source or has the wrong type, so a layout mismatch fails at binding time.
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.et_login_emailOrPhone, "field 'mEditEmail'", ClearEditText.class);
    // btn_login is both a field and a click target, so it is found once, cast into mLogin, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLogin' and method 'choiceClick'");
    target.mLogin = Utils.castView(view, R.id.btn_login, "field 'mLogin'", Button.class);
    btnLoginView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs on the
    // main thread, on top of the double-click check inside choiceClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
    target.mEditPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'mEditPsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fast_login, "field 'mTvFastLogin' and method 'choiceClick'");
    target.mTvFastLogin = Utils.castView(view, R.id.tv_fast_login, "field 'mTvFastLogin'", TextView.class);
    fastLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
    target.policyLlConfirm = Utils.findRequiredViewAsType(source, R.id.policy_ll_confirm, "field 'policyLlConfirm'", LinearLayout.class);
    target.policyCheckBox = Utils.findRequiredViewAsType(source, R.id.policy_checkBox, "field 'policyCheckBox'", CheckBox.class);
    // The remaining click targets have no field in AllLoginView and only route taps to
    // choiceClick.
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "method 'choiceClick'");
    forgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_country, "method 'choiceClick'");
    choseCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_content, "method 'choiceClick'");
    privacyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_content, "method 'choiceClick'");
    serviceContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_log, "method 'choiceClick'");
    wxLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wb_log, "method 'choiceClick'");
    wbLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_log, "method 'choiceClick'");
    qqLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_back, "method 'choiceClick'");
    exitBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a second call throw at the check above.
    this.target = null;

    // After this the target's view fields are null.
    target.mCountry = null;
    target.mEditEmail = null;
    target.mLogin = null;
    target.mEditPsd = null;
    target.mTvFastLogin = null;
    target.mViewBg = null;
    target.policyLlConfirm = null;
    target.policyCheckBox = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the target through it.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    fastLoginView.setOnClickListener(null);
    fastLoginView = null;
    forgetPsdView.setOnClickListener(null);
    forgetPsdView = null;
    choseCountryView.setOnClickListener(null);
    choseCountryView = null;
    privacyContentView.setOnClickListener(null);
    privacyContentView = null;
    serviceContentView.setOnClickListener(null);
    serviceContentView = null;
    wxLogView.setOnClickListener(null);
    wxLogView = null;
    wbLogView.setOnClickListener(null);
    wbLogView = null;
    qqLogView.setOnClickListener(null);
    qqLogView = null;
    exitBackView.setOnClickListener(null);
    exitBackView = null;
  }
}
