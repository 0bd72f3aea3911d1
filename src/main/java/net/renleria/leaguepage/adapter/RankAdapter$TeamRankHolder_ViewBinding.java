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
 * Binds all eight team-row fields by id. Every lookup is required, so rank_content, the layout
 * inflated for team rows, must contain each id.
 */
public class RankAdapter$TeamRankHolder_ViewBinding implements Unbinder {
  private RankAdapter.TeamRankHolder target;

  @UiThread
  public RankAdapter$TeamRankHolder_ViewBinding(final RankAdapter.TeamRankHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rank_text, "field 'rankText'");
    target.rankText = Utils.castView(view, R.id.rank_text, "field 'rankText'", TextView.class);
    // teamIcon is declared as CircleImageView, so the team_icon view in the layout must be of that
    // type for castView to succeed.
    view = Utils.findRequiredView(source, R.id.team_icon, "field 'teamIcon'");
    target.teamIcon = Utils.castView(view, R.id.team_icon, "field 'teamIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.team_name, "field 'teamName'");
    target.teamName = Utils.castView(view, R.id.team_name, "field 'teamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.win_text, "field 'winText'");
    target.winText = Utils.castView(view, R.id.win_text, "field 'winText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lost_text, "field 'lostText'");
    target.lostText = Utils.castView(view, R.id.lost_text, "field 'lostText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.percent_text, "field 'percentText'");
    target.percentText = Utils.castView(view, R.id.percent_text, "field 'percentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.point_text, "field 'pointText'");
    target.pointText = Utils.castView(view, R.id.point_text, "field 'pointText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ran_content, "field 'ranContent'");
    target.ranContent = Utils.castView(view, R.id.ran_content, "field 'ranContent'", LinearLayout.class);
  }

  /**
   * Clears exactly the fields set in bind; keep both lists in step when fields change.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.TeamRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankText = null;
    target.teamIcon = null;
    target.teamName = null;
    target.winText = null;
    target.lostText = null;
    target.percentText = null;
    target.pointText = null;
    target.ranContent = null;
  }
}
