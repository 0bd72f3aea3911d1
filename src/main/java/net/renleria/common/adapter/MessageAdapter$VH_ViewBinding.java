/*
 * Connects the views of MessageAdapter.VH to its fields by id when constructed, and clears them on
 * unbind. unbind may run only once, and afterwards the holder's fields are null.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class MessageAdapter$VH_ViewBinding implements Unbinder {
  public MessageAdapter.VH target;

  @UiThread
  public MessageAdapter$VH_ViewBinding(MessageAdapter.VH target, View source) {
    this.target = target;

    // Each lookup is required and checked by class, so a layout that lacks one of these ids fails
    // at bind time, with the field named in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.conversation_logo, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.conversation_name, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.conversation_tips, "field 'desc'", TextView.class);
    target.badgeSkeleton = Utils.findRequiredViewAsType(source, R.id.bage_layout, "field 'badgeSkeleton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.desc = null;
    target.badgeSkeleton = null;
  }
}
