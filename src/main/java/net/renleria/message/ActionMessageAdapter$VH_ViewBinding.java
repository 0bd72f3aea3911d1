/*
 * Binds the view fields of an ActionMessageAdapter.VH row holder by looking up each id in the row
 * view, and sets them back to null on unbind. A missing view makes a lookup fail with an exception
 * that names the field. Unbind may run only once per binding.
 */
package net.renleria.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gxz.R;

import net.renleria.view.CircleImageView;

public class ActionMessageAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. It is null after unbind, which marks these bindings as
   * cleared.
   */
  public ActionMessageAdapter.VH target;

  @UiThread
  public ActionMessageAdapter$VH_ViewBinding(ActionMessageAdapter.VH target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, net.renleria.R.id.content, "field 'content'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, net.renleria.R.id.icon, "field 'icon'", CircleImageView.class);
    target.time = Utils.findRequiredViewAsType(source, net.renleria.R.id.time, "field 'time'", TextView.class);
    // agree, reject and edit are looked up without a type check because the holder declares them
    // as plain View.
    target.agree = Utils.findRequiredView(source, net.renleria.R.id.agree, "field 'agree'");
    target.reject = Utils.findRequiredView(source, net.renleria.R.id.reject, "field 'reject'");
    target.edit = Utils.findRequiredView(source, net.renleria.R.id.edit, "field 'edit'");
    target.status = Utils.findRequiredViewAsType(source, net.renleria.R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionMessageAdapter.VH target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.icon = null;
    target.time = null;
    target.agree = null;
    target.reject = null;
    target.edit = null;
    target.status = null;
  }
}
