package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds all eight team-row fields by id. Every lookup is required, so rank_content, the layout
 * inflated for team rows, must contain each id.
 */
public class RankAdapter$TeamRankHolder$$ViewBinder<T extends RankAdapter.TeamRankHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rank_text, "field 'rankText'");
    target.rankText = finder.castView(view, R.id.rank_text, "field 'rankText'");
    // teamIcon is declared as CircleImageView, so the team_icon view in the layout must be of that
    // type for castView to succeed.
    view = finder.findRequiredView(source, R.id.team_icon, "field 'teamIcon'");
    target.teamIcon = finder.castView(view, R.id.team_icon, "field 'teamIcon'");
    view = finder.findRequiredView(source, R.id.team_name, "field 'teamName'");
    target.teamName = finder.castView(view, R.id.team_name, "field 'teamName'");
    view = finder.findRequiredView(source, R.id.win_text, "field 'winText'");
    target.winText = finder.castView(view, R.id.win_text, "field 'winText'");
    view = finder.findRequiredView(source, R.id.lost_text, "field 'lostText'");
    target.lostText = finder.castView(view, R.id.lost_text, "field 'lostText'");
    view = finder.findRequiredView(source, R.id.percent_text, "field 'percentText'");
    target.percentText = finder.castView(view, R.id.percent_text, "field 'percentText'");
    view = finder.findRequiredView(source, R.id.point_text, "field 'pointText'");
    target.pointText = finder.castView(view, R.id.point_text, "field 'pointText'");
    view = finder.findRequiredView(source, R.id.ran_content, "field 'ranContent'");
    target.ranContent = finder.castView(view, R.id.ran_content, "field 'ranContent'");
  }

  /**
   * Clears exactly the fields set in bind; keep both lists in step when fields change.
   */
  @Override public void unbind(T target) {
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
