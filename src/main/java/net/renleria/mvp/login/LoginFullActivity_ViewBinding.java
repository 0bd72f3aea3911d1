package net.renleria.mvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the views of LoginFullActivity (its @BindView fields) and its @OnClick handler, in the
 * ButterKnife 10 form.
 */
public class LoginFullActivity_ViewBinding implements Unbinder {
  public LoginFullActivity target;
  public View mRelQQView;
  public View btnLoginView;
  public View choseCountryView;
  public View mRelWXView;
  public View tvForgetPsdView;
  public View mRelBackView;
  public View tvGetCurrentPhoneView;
  public View privacyContentView;
  public View serviceContentView;
  public View relPhoneVisibleView;
  public View relPsdVisibleView;
  public View mRelCheckView;

  @UiThread
  public LoginFullActivity_ViewBinding(LoginFullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFullActivity_ViewBinding(final LoginFullActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRelQQ, "method 'onClick'");
    mRelQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = Utils.castView(view, R.id.btn_login, "field 'mLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_country, "method 'onClick'");
    choseCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelWX, "method 'onClick'");
    mRelWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "method 'onClick'");
    tvForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelBack, "method 'onClick'");
    mRelBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCurrentPhone, "field 'mTvGetCurrentPhone' and method 'onClick'");
    target.mTvGetCurrentPhone = Utils.castView(view, R.id.tv_getCurrentPhone, "field 'mTvGetCurrentPhone'", TextView.class);
    tvGetCurrentPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_content, "method 'onClick'");
    privacyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_content, "method 'onClick'");
    serviceContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_phone_visible, "field 'relPhoneVisible' and method 'onClick'");
    target.relPhoneVisible = Utils.castView(view, R.id.rel_phone_visible, "field 'relPhoneVisible'", RelativeLayout.class);
    relPhoneVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_psd_visible, "field 'relPsdVisible' and method 'onClick'");
    target.relPsdVisible = Utils.castView(view, R.id.rel_psd_visible, "field 'relPsdVisible'", RelativeLayout.class);
    relPsdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelCheck, "method 'onClick'");
    mRelCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAreaCode = Utils.findRequiredViewAsType(source, R.id.mTvAreaCode, "field 'mTvAreaCode'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.et_login_Phone, "field 'mEditPhone'", EditText.class);
    target.mEditPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'mEditPsd'", EditText.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    target.mViewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'mViewBg'", View.class);
    target.ivPsdVisible = Utils.findRequiredViewAsType(source, R.id.iv_psd_visible, "field 'ivPsdVisible'", ImageView.class);
    target.policyCheckBox = Utils.findRequiredViewAsType(source, R.id.policy_checkBox, "field 'policyCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAreaCode = null;
    target.mEditPhone = null;
    target.mEditPsd = null;
    target.mLogin = null;
    target.mCountry = null;
    target.mTvGetCurrentPhone = null;
    target.mViewBg = null;
    target.relPsdVisible = null;
    target.ivPsdVisible = null;
    target.relPhoneVisible = null;
    target.policyCheckBox = null;

    mRelQQView.setOnClickListener(null);
    mRelQQView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    choseCountryView.setOnClickListener(null);
    choseCountryView = null;
    mRelWXView.setOnClickListener(null);
    mRelWXView = null;
    tvForgetPsdView.setOnClickListener(null);
    tvForgetPsdView = null;
    mRelBackView.setOnClickListener(null);
    mRelBackView = null;
    tvGetCurrentPhoneView.setOnClickListener(null);
    tvGetCurrentPhoneView = null;
    privacyContentView.setOnClickListener(null);
    privacyContentView = null;
    serviceContentView.setOnClickListener(null);
    serviceContentView = null;
    relPhoneVisibleView.setOnClickListener(null);
    relPhoneVisibleView = null;
    relPsdVisibleView.setOnClickListener(null);
    relPsdVisibleView = null;
    mRelCheckView.setOnClickListener(null);
    mRelCheckView = null;
  }
}
