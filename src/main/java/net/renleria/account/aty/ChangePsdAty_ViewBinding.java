package net.renleria.account.aty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ClearEditText;

/**
 * Binds ChangePsdAty's annotated fields and its click handler to the inflated layout. Field names
 * here must match the activity's, since it assigns them directly.
 */
public class ChangePsdAty_ViewBinding implements Unbinder {
  private ChangePsdAty target;

  @UiThread
  public ChangePsdAty_ViewBinding(ChangePsdAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePsdAty_ViewBinding(final ChangePsdAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so every bound id must exist in
    // change_psd_aty.
    view = Utils.findRequiredView(source, R.id.et_newpsd, "field 'et_newPsd'");
    target.et_newPsd = Utils.castView(view, R.id.et_newpsd, "field 'et_newPsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.et_retry_newpsd, "field 'et_retry_newpsd'");
    target.et_retry_newpsd = Utils.castView(view, R.id.et_retry_newpsd, "field 'et_retry_newpsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_setpsd, "field 'btn_setPsd' and method 'setPsd'");
    target.btn_setPsd = Utils.castView(view, R.id.btn_setpsd, "field 'btn_setPsd'", Button.class);
    // DebouncingOnClickListener drops repeat clicks in quick succession, so one tap starts one
    // setPsd call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPsd();
      }
    });
    view = Utils.findRequiredView(source, R.id.progressBar1, "field 'pBar'");
    target.pBar = Utils.castView(view, R.id.progressBar1, "field 'pBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.nick_newpsd_line, "field 'line'");
    target.line = Utils.castView(view, R.id.nick_newpsd_line, "field 'line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_ret_line, "field 'line2'");
    target.line2 = Utils.castView(view, R.id.new_ret_line, "field 'line2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_retry_line, "field 'new_retry_line'");
    target.new_retry_line = Utils.castView(view, R.id.new_retry_line, "field 'new_retry_line'", TextView.class);
    // Strings and the drawable are loaded once, when binding happens.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.logo = res.getDrawable(R.drawable.ic_logo);
    target.title_register = res.getString(R.string.title_register);
    target.title = res.getString(R.string.tx_login_psd);
    target.finishRegister = res.getString(R.string.tx_finishRegister);
    target.title_completeInfo = res.getString(R.string.tx_completeInfo);
    target.hint_not_consist = res.getString(R.string.hint_wrong_password_format);
    target.hint_setPsdSuccess = res.getString(R.string.hint_setpsd_success);
    target.hint_setPsdFail = res.getString(R.string.hint_setpsd_fail);
    target.setPsd = res.getString(R.string.tx_set_psd);
    target.resetPsdSucc = res.getString(R.string.hint_reset_psd_succ);
    target.unitPhone = res.getString(R.string.unity_login);
    target.sureText = res.getString(R.string.tx_league_certain);
    target.tx_retain_psd = res.getString(R.string.tx_retain_psd);
    target.finishTitle = res.getString(R.string.finish);
  }

  /**
   * Clears only the view fields. The resource strings and drawable stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangePsdAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_newPsd = null;
    target.et_retry_newpsd = null;
    target.btn_setPsd = null;
    target.pBar = null;
    target.line = null;
    target.line2 = null;
    target.new_retry_line = null;
  }
}
