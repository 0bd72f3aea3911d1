/*
 * Binds a WeiXinLoginView to its inflated layout. The constructor looks up two fields and five
 * clickable views under the given root, and routes every click on those five to target.onClick.
 * The five clickable views are kept in fields so that unbind can detach their listeners later.
 * unbind drops the target, clears both fields and all five listeners, and can run only once per
 * binding.
 */
package net.renleria.mvp.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class WeiXinLoginView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  public WeiXinLoginView target;

  public View btnWxLoginView;

  public View exitBackView;

  public View loginOtherWayView;

  public View privacyContentView;

  public View serviceContentView;

  @UiThread
  public WeiXinLoginView_ViewBinding(WeiXinLoginView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted string names the member in that error.
    target.policyLlConfirm = Utils.findRequiredViewAsType(source, R.id.policy_ll_confirm, "field 'policyLlConfirm'", LinearLayout.class);
    target.policyCheckBox = Utils.findRequiredViewAsType(source, R.id.policy_checkBox, "field 'policyCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'onClick'");
    btnWxLoginView = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_back, "method 'onClick'");
    exitBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_way, "method 'onClick'");
    loginOtherWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_content, "method 'onClick'");
    privacyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_content, "method 'onClick'");
    serviceContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiXinLoginView target = this.target;
    // A second call fails here, because this check reads the field that the next line sets to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyLlConfirm = null;
    target.policyCheckBox = null;

    // Listeners are detached before the fields are nulled, so the views stop holding the anonymous
    // listeners that reference the target.
    btnWxLoginView.setOnClickListener(null);
    btnWxLoginView = null;
    exitBackView.setOnClickListener(null);
    exitBackView = null;
    loginOtherWayView.setOnClickListener(null);
    loginOtherWayView = null;
    privacyContentView.setOnClickListener(null);
    privacyContentView = null;
    serviceContentView.setOnClickListener(null);
    serviceContentView = null;
  }
}
