/*
 * Connects RegisterActivity's view fields and handlers to its layout, and undoes that in unbind.
 * The constructor finds each required view by id and casts it to the field's type. It adds a
 * TextWatcher on the password field that forwards to onTextChanged, and debouncing click listeners
 * on four views that forward to onViewClicked. Those views and the watcher are kept here so that
 * unbind can detach them; unbind works once, and a second call throws.
 */
package net.renleria.mvp.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * These references are kept only so unbind can remove the listeners; the activity's own fields
   * are cleared separately.
   */
  public View etPwdView;
  public TextWatcher pwdTextWatcher;
  public View bindWeChatView;
  public View registerView;
  public View privacyContentView;
  public View serviceContentView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.registerTvPhone = Utils.findRequiredViewAsType(source, R.id.register_tv_phone, "field 'registerTvPhone'", TextView.class);
    // A missing view makes the lookup throw, and the description string names the field and method
    // in that error.
    View view = Utils.findRequiredView(source, R.id.register_et_pwd, "field 'registerEtPwd' and method 'onTextChanged'");
    target.registerEtPwd = Utils.castView(view, R.id.register_et_pwd, "field 'registerEtPwd'", ClearEditText.class);
    etPwdView = view;
    pwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.onTextChanged(charSequence);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    };
    ((TextView) view).addTextChangedListener(pwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.register_tv_bindWeChat, "field 'registerTvBindWeChat' and method 'onViewClicked'");
    target.registerTvBindWeChat = Utils.castView(view, R.id.register_tv_bindWeChat, "field 'registerTvBindWeChat'", TextView.class);
    bindWeChatView = view;
    // The debouncing listener drops clicks that arrive in quick succession; onViewClicked adds its
    // own isFastDoubleClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_register, "field 'registerTvRegister' and method 'onViewClicked'");
    target.registerTvRegister = Utils.castView(view, R.id.register_tv_register, "field 'registerTvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_content, "field 'privacyContent' and method 'onViewClicked'");
    target.privacyContent = Utils.castView(view, R.id.privacy_content, "field 'privacyContent'", TextView.class);
    privacyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_content, "field 'serviceContent' and method 'onViewClicked'");
    target.serviceContent = Utils.castView(view, R.id.service_content, "field 'serviceContent'", TextView.class);
    serviceContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.policyLlConfirm = Utils.findRequiredViewAsType(source, R.id.policy_ll_confirm, "field 'policyLlConfirm'", LinearLayout.class);
    target.policyCheckBox = Utils.findRequiredViewAsType(source, R.id.policy_checkBox, "field 'policyCheckBox'", CheckBox.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any second unbind call throw "Bindings already cleared.".
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.registerTvPhone = null;
    target.registerEtPwd = null;
    target.registerTvBindWeChat = null;
    target.registerTvRegister = null;
    target.privacyContent = null;
    target.serviceContent = null;
    target.policyLlConfirm = null;
    target.policyCheckBox = null;
    target.tvVersionName = null;

    ((TextView) etPwdView).removeTextChangedListener(pwdTextWatcher);
    pwdTextWatcher = null;
    etPwdView = null;
    bindWeChatView.setOnClickListener(null);
    bindWeChatView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    privacyContentView.setOnClickListener(null);
    privacyContentView = null;
    serviceContentView.setOnClickListener(null);
    serviceContentView = null;
  }
}
