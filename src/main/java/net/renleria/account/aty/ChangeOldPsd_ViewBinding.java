/*
 * Binds ChangeOldPsd to its layout. The toolbar, title, three password fields, next button and
 * forget link are assigned to the activity's fields, and the two clickable views forward to
 * onClick and forgetClick. The success and failure toast strings are read from resources. unbind
 * nulls the view fields, detaches both click listeners and throws if it is called twice.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ClearEditText;

public class ChangeOldPsd_ViewBinding implements Unbinder {
  public ChangeOldPsd target;

  /**
   * Kept so unbind can detach the listener after the activity's btnNext field has been nulled.
   */
  public View btnNextView;

  public View forgetPsdView;

  @UiThread
  public ChangeOldPsd_ViewBinding(ChangeOldPsd target) {
    // The root is the decor view, so the activity's layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOldPsd_ViewBinding(final ChangeOldPsd target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener is the first guard; onClick and forgetClick also check
    // AppUtils.isFastDoubleClick themselves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psd, "field 'forgetPsd' and method 'forgetClick'");
    target.forgetPsd = Utils.castView(view, R.id.forget_psd, "field 'forgetPsd'", TextView.class);
    forgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetClick();
      }
    });
    target.mOldPssEdit = Utils.findRequiredViewAsType(source, R.id.old_pss_edit, "field 'mOldPssEdit'", ClearEditText.class);
    target.mNewPssEdit = Utils.findRequiredViewAsType(source, R.id.new_pss_edit, "field 'mNewPssEdit'", ClearEditText.class);
    target.mConfirmNewPs = Utils.findRequiredViewAsType(source, R.id.confirm_new_ps, "field 'mConfirmNewPs'", ClearEditText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both strings are resolved once from the source view's context, and unbind does not clear
    // them.
    target.hint_setPsdSuccess = res.getString(R.string.hint_setpsd_success);
    target.hint_setPsdFail = res.getString(R.string.hint_setpsd_fail);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOldPsd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnNext = null;
    target.forgetPsd = null;
    target.mOldPssEdit = null;
    target.mNewPssEdit = null;
    target.mConfirmNewPs = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    forgetPsdView.setOnClickListener(null);
    forgetPsdView = null;
  }
}
