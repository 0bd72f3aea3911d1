package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds all six RANK row fields. Every id must exist in the inflated layout, or findRequiredView
 * throws.
 */
public class PlayerRankAdapter$TeamRankHolder$$ViewBinder<T extends PlayerRankAdapter.TeamRankHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rank_text, "field 'rank_text'");
    target.rank_text = finder.castView(view, R.id.rank_text, "field 'rank_text'");
    view = finder.findRequiredView(source, R.id.team_icon, "field 'team_icon'");
    target.team_icon = finder.castView(view, R.id.team_icon, "field 'team_icon'");
    view = finder.findRequiredView(source, R.id.team_name, "field 'team_name'");
    target.team_name = finder.castView(view, R.id.team_name, "field 'team_name'");
    view = finder.findRequiredView(source, R.id.average_text, "field 'average_text'");
    target.average_text = finder.castView(view, R.id.average_text, "field 'average_text'");
    view = finder.findRequiredView(source, R.id.point_text, "field 'point_text'");
    target.point_text = finder.castView(view, R.id.point_text, "field 'point_text'");
    view = finder.findRequiredView(source, R.id.ran_content, "field 'ran_content'");
    target.ran_content = finder.castView(view, R.id.ran_content, "field 'ran_content'");
  }

  /**
   * Nulls every bound field so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.rank_text = null;
    target.team_icon = null;
    target.team_name = null;
    target.average_text = null;
    target.point_text = null;
    target.ran_content = null;
  }
}
