/*
 * Binds a ParentViewHolder's five view fields to views found by id in the source view, and unbind
 * clears them again.
 */
package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ParentViewHolder_ViewBinding implements Unbinder {
  public ParentViewHolder target;

  @UiThread
  public ParentViewHolder_ViewBinding(ParentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for the typed lookups, the view has the wrong
    // type; the quoted field name goes into that message.
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'text'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'relativeLayout'", RelativeLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.titleDiver = Utils.findRequiredView(source, R.id.title_diver, "field 'titleDiver'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expand = null;
    target.text = null;
    target.relativeLayout = null;
    target.count = null;
    target.titleDiver = null;
  }
}
