package net.renleria.usermainpage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Fills the team title holder's single text field.
 */
public class UserMainAdapter$TeamTitleViewHolder_ViewBinding implements Unbinder {
  private UserMainAdapter.TeamTitleViewHolder target;

  @UiThread
  public UserMainAdapter$TeamTitleViewHolder_ViewBinding(final UserMainAdapter.TeamTitleViewHolder target, View source) {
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
    UserMainAdapter.TeamTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttileContent = null;
  }
}
