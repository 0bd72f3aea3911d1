package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the six header-row fields. rank_content_title must hold every id, ran_content included,
 * since all lookups are required even though onBindViewHolder uses none of these fields.
 */
public class RankAdapter$TeamRankTitleHolder_ViewBinding implements Unbinder {
  private RankAdapter.TeamRankTitleHolder target;

  @UiThread
  public RankAdapter$TeamRankTitleHolder_ViewBinding(final RankAdapter.TeamRankTitleHolder target, View source) {
    this.target = target;

    View view;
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
    RankAdapter.TeamRankTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
    target.winText = null;
    target.lostText = null;
    target.percentText = null;
    target.pointText = null;
    target.ranContent = null;
  }
}
