/*
 * Binds the user row's icon, name and layout views by id into the fields of a BaseUserViewHolder
 * and clears them on unbind. Each lookup throws if its id is absent or its view has the wrong
 * type.
 */
package net.renleria.search.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class BaseUserViewHolder_ViewBinding implements Unbinder {
  public BaseUserViewHolder target;

  @UiThread
  public BaseUserViewHolder_ViewBinding(BaseUserViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUserViewHolder target = this.target;
    // Unbind works only once: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mLayout = null;
  }
}
