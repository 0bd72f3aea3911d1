package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

public class ShowAgainsitListTreeAdapter$DownOneViewHolder$$ViewBinder<T extends ShowAgainsitListTreeAdapter.DownOneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = finder.castView(view, R.id.first_round_linear, "field 'first_round_linear'");
    view = finder.findRequiredView(source, R.id.champion_team_text, "field 'champion_team_text'");
    target.champion_team_text = finder.castView(view, R.id.champion_team_text, "field 'champion_team_text'");
    // The field is champion_image_icon, while the id is champion_team_icon. The description quotes
    // the field, so a missing id is reported as champion_image_icon.
    view = finder.findRequiredView(source, R.id.champion_team_icon, "field 'champion_image_icon'");
    target.champion_image_icon = finder.castView(view, R.id.champion_team_icon, "field 'champion_image_icon'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View, so it needs no cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.down_one, "field 'down_one'");
    target.down_one = finder.castView(view, R.id.down_one, "field 'down_one'");
  }

  @Override
  public void unbind(T target) {
    target.first_round_linear = null;
    target.champion_team_text = null;
    target.champion_image_icon = null;
    target.line = null;
    target.down_one = null;
  }
}
