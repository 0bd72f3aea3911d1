package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ShowAgainsitListTreeAdapter$UpOneViewHolder_ViewBinding implements Unbinder {
  private ShowAgainsitListTreeAdapter.UpOneViewHolder target;

  @UiThread
  public ShowAgainsitListTreeAdapter$UpOneViewHolder_ViewBinding(final ShowAgainsitListTreeAdapter.UpOneViewHolder target, View source) {
    this.target = target;

    View view;
    // No castView is used, so the line field only has to accept a plain View.
    view = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
  }

  /**
   * Must null all three fields bound above, including the uncast line.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowAgainsitListTreeAdapter.UpOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.imageView6 = null;
    target.text2 = null;
  }
}
