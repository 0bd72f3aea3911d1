package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the header row's five fields, each required in the inflated layout.
 */
public class PlayerRankAdapter$TeamRankTitleHolder$$ViewBinder<T extends PlayerRankAdapter.TeamRankTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.full_lay, "field 'fullLay'");
    // fullLay is declared as a plain View, so no cast is needed.
    target.fullLay = view;
    view = finder.findRequiredView(source, R.id.team_name, "field 'teamName'");
    target.teamName = finder.castView(view, R.id.team_name, "field 'teamName'");
    view = finder.findRequiredView(source, R.id.percent_text, "field 'percentText'");
    target.percentText = finder.castView(view, R.id.percent_text, "field 'percentText'");
    view = finder.findRequiredView(source, R.id.point_text, "field 'pointText'");
    target.pointText = finder.castView(view, R.id.point_text, "field 'pointText'");
    view = finder.findRequiredView(source, R.id.ran_content, "field 'ranContent'");
    target.ranContent = finder.castView(view, R.id.ran_content, "field 'ranContent'");
  }

  /**
   * Clears all five references on unbind.
   */
  @Override public void unbind(T target) {
    target.fullLay = null;
    target.teamName = null;
    target.percentText = null;
    target.pointText = null;
    target.ranContent = null;
  }
}
