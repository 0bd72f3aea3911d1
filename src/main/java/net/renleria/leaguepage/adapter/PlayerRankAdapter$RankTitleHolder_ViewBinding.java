package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds groupName for league title rows, and throws if the id is missing.
 */
public class PlayerRankAdapter$RankTitleHolder_ViewBinding implements Unbinder {
  private PlayerRankAdapter.RankTitleHolder target;

  @UiThread
  public PlayerRankAdapter$RankTitleHolder_ViewBinding(final PlayerRankAdapter.RankTitleHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = Utils.castView(view, R.id.group_name, "field 'groupName'", TextView.class);
  }

  /**
   * Drops the view reference on unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerRankAdapter.RankTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
  }
}
