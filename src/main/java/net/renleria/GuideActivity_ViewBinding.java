package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The description also names onClick, so the missing-view error says which method needs this
    // id.
    view = Utils.findRequiredView(source, R.id.wx_login_lay, "field 'wxLoginLay' and method 'onClick'");
    target.wxLoginLay = Utils.castView(view, R.id.wx_login_lay, "field 'wxLoginLay'", LinearLayout.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap cannot
    // start the WEIXIN login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renleria_service, "field 'renleriaService' and method 'onClick'");
    target.renleriaService = Utils.castView(view, R.id.renleria_service, "field 'renleriaService'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renleria_privacy, "field 'renleriaPrivacy' and method 'onClick'");
    target.renleriaPrivacy = Utils.castView(view, R.id.renleria_privacy, "field 'renleriaPrivacy'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_copy, "field 'setCopy'");
    target.setCopy = Utils.castView(view, R.id.set_copy, "field 'setCopy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view = Utils.findRequiredView(source, R.id.login_with_phone, "field 'loginWithPhone'");
    target.loginWithPhone = Utils.castView(view, R.id.login_with_phone, "field 'loginWithPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_login_lay, "field 'phoneLoginLay' and method 'onClick'");
    target.phoneLoginLay = Utils.castView(view, R.id.phone_login_lay, "field 'phoneLoginLay'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared. The click listeners stay on the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxLoginLay = null;
    target.renleriaService = null;
    target.renleriaPrivacy = null;
    target.setCopy = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.loginWithPhone = null;
    target.phoneLoginLay = null;
  }
}
