package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the five view fields of DownOneViewHolder. Every id must exist in the layout or binding
 * throws, and each field set here is nulled again in unbind.
 */
public class ShowAaginistListAdapter$DownOneViewHolder$$ViewBinder<T extends ShowAaginistListAdapter.DownOneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = finder.castView(view, R.id.first_round_linear, "field 'first_round_linear'");
    view = finder.findRequiredView(source, R.id.champion_team_text, "field 'champion_team_text'");
    target.champion_team_text = finder.castView(view, R.id.champion_team_text, "field 'champion_team_text'");
    // The id champion_team_icon feeds the field champion_image_icon; the error text names the
    // field.
    view = finder.findRequiredView(source, R.id.champion_team_icon, "field 'champion_image_icon'");
    target.champion_image_icon = finder.castView(view, R.id.champion_team_icon, "field 'champion_image_icon'");
    // line is kept as a plain View with no cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.down_one, "field 'down_one'");
    target.down_one = finder.castView(view, R.id.down_one, "field 'down_one'");
  }

  @Override public void unbind(T target) {
    target.first_round_linear = null;
    target.champion_team_text = null;
    target.champion_image_icon = null;
    target.line = null;
    target.down_one = null;
  }
}
