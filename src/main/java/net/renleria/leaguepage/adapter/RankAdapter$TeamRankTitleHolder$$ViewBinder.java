package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the six header-row fields. rank_content_title must hold every id, ran_content included,
 * since all lookups are required even though onBindViewHolder uses none of these fields.
 */
public class RankAdapter$TeamRankTitleHolder$$ViewBinder<T extends RankAdapter.TeamRankTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    target.teamName = null;
    target.winText = null;
    target.lostText = null;
    target.percentText = null;
    target.pointText = null;
    target.ranContent = null;
  }
}
