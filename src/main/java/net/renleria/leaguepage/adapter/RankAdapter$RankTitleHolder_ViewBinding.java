package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Sets groupName from the group_name view of a title row. The lookup is required, and unbind
 * clears the field again.
 */
public class RankAdapter$RankTitleHolder_ViewBinding implements Unbinder {
  private RankAdapter.RankTitleHolder target;

  @UiThread
  public RankAdapter$RankTitleHolder_ViewBinding(final RankAdapter.RankTitleHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = Utils.castView(view, R.id.group_name, "field 'groupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.RankTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
  }
}
