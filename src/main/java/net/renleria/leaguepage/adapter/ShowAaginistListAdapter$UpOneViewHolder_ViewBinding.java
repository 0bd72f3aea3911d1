package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds the three views of UpOneViewHolder. All three ids are required in the item layout.
 */
public class ShowAaginistListAdapter$UpOneViewHolder_ViewBinding implements Unbinder {
  private ShowAaginistListAdapter.UpOneViewHolder target;

  @UiThread
  public ShowAaginistListAdapter$UpOneViewHolder_ViewBinding(final ShowAaginistListAdapter.UpOneViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // There is no castView here, so the line field is a plain View and any view type at this id is
    // accepted.
    target.line = view;
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAaginistListAdapter.UpOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.imageView6 = null;
    target.text2 = null;
  }
}
