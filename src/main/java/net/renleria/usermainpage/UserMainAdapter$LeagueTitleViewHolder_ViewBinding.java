package net.renleria.usermainpage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Fills the league title holder's single text field.
 */
public class UserMainAdapter$LeagueTitleViewHolder_ViewBinding implements Unbinder {
  private UserMainAdapter.LeagueTitleViewHolder target;

  @UiThread
  public UserMainAdapter$LeagueTitleViewHolder_ViewBinding(final UserMainAdapter.LeagueTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // The row fails to bind if the layout lacks title_content.
    view = Utils.findRequiredView(source, R.id.title_content, "field 'ttileContent'");
    target.ttileContent = Utils.castView(view, R.id.title_content, "field 'ttileContent'", TextView.class);
  }

  /**
   * Drops the reference so the holder no longer points at the view.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserMainAdapter.LeagueTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttileContent = null;
  }
}
