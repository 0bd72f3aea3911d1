package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds all six RANK row fields. Every id must exist in the inflated layout, or findRequiredView
 * throws.
 */
public class PlayerRankAdapter$TeamRankHolder_ViewBinding implements Unbinder {
  private PlayerRankAdapter.TeamRankHolder target;

  @UiThread
  public PlayerRankAdapter$TeamRankHolder_ViewBinding(final PlayerRankAdapter.TeamRankHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rank_text, "field 'rank_text'");
    target.rank_text = Utils.castView(view, R.id.rank_text, "field 'rank_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_icon, "field 'team_icon'");
    target.team_icon = Utils.castView(view, R.id.team_icon, "field 'team_icon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.team_name, "field 'team_name'");
    target.team_name = Utils.castView(view, R.id.team_name, "field 'team_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.average_text, "field 'average_text'");
    target.average_text = Utils.castView(view, R.id.average_text, "field 'average_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.point_text, "field 'point_text'");
    target.point_text = Utils.castView(view, R.id.point_text, "field 'point_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ran_content, "field 'ran_content'");
    target.ran_content = Utils.castView(view, R.id.ran_content, "field 'ran_content'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the holder no longer keeps the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerRankAdapter.TeamRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank_text = null;
    target.team_icon = null;
    target.team_name = null;
    target.average_text = null;
    target.point_text = null;
    target.ran_content = null;
  }
}
