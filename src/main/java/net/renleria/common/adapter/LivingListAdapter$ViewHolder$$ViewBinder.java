package net.renleria.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

public class LivingListAdapter$ViewHolder$$ViewBinder<T extends LivingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so living_list_item must contain all four ids.
    // The quoted field name appears only in that error message.
    view = finder.findRequiredView(source, R.id.living_time, "field 'livingTime'");
    target.livingTime = finder.castView(view, R.id.living_time, "field 'livingTime'");
    view = finder.findRequiredView(source, R.id.home_away_dot, "field 'homeAwayDot'");
    target.homeAwayDot = finder.castView(view, R.id.home_away_dot, "field 'homeAwayDot'");
    view = finder.findRequiredView(source, R.id.action_team, "field 'actionTeam'");
    target.actionTeam = finder.castView(view, R.id.action_team, "field 'actionTeam'");
    view = finder.findRequiredView(source, R.id.action_message, "field 'actionMessage'");
    target.actionMessage = finder.castView(view, R.id.action_message, "field 'actionMessage'");
  }

  /**
   * Nulling the fields stops the holder from keeping the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.livingTime = null;
    target.homeAwayDot = null;
    target.actionTeam = null;
    target.actionMessage = null;
  }
}
