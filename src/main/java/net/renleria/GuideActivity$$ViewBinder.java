package net.renleria;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GuideActivity$$ViewBinder<T extends net.renleria.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description also names onClick, so the missing-view error says which method needs this
    // id.
    view = finder.findRequiredView(source, R.id.wx_login_lay, "field 'wxLoginLay' and method 'onClick'");
    target.wxLoginLay = finder.castView(view, R.id.wx_login_lay, "field 'wxLoginLay'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap cannot
    // start the WEIXIN login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.renleria_service, "field 'renleriaService' and method 'onClick'");
    target.renleriaService = finder.castView(view, R.id.renleria_service, "field 'renleriaService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.renleria_privacy, "field 'renleriaPrivacy' and method 'onClick'");
    target.renleriaPrivacy = finder.castView(view, R.id.renleria_privacy, "field 'renleriaPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_copy, "field 'setCopy'");
    target.setCopy = finder.castView(view, R.id.set_copy, "field 'setCopy'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view = finder.findRequiredView(source, R.id.login_with_phone, "field 'loginWithPhone'");
    target.loginWithPhone = finder.castView(view, R.id.login_with_phone, "field 'loginWithPhone'");
    view = finder.findRequiredView(source, R.id.phone_login_lay, "field 'phoneLoginLay' and method 'onClick'");
    target.phoneLoginLay = finder.castView(view, R.id.phone_login_lay, "field 'phoneLoginLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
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
