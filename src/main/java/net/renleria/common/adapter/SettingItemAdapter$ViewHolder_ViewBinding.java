/*
 * Fills the title and message TextViews of a SettingItemAdapter ViewHolder from a settings row and
 * nulls them on unbind. A second unbind throws IllegalStateException, because the target has
 * already been cleared.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SettingItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SettingItemAdapter.ViewHolder target;

  @UiThread
  public SettingItemAdapter$ViewHolder_ViewBinding(SettingItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the row layout lacks that id or the view there is
    // not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
  }
}
