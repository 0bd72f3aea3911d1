package net.renleria.live.common;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Fills a holder's fields from an inflated row. Every id listed here must exist in the row layout.
 */
public class TeamSimpleDragListAdapter$ViewHolder$$ViewBinder<T extends TeamSimpleDragListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws at bind time, naming the field, if the id is missing. castView
    // throws if the view has another type.
    view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tvTeam, "field 'tvTeam'");
    view = (View) finder.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = finder.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'");
    view = (View) finder.findRequiredView(source, R.id.tvAction, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tvAction, "field 'tvAction'");
    view = (View) finder.findRequiredView(source, R.id.ll_records_button, "field 'button'");
    target.button = finder.castView(view, R.id.ll_records_button, "field 'button'");
  }

  /**
   * Clears every field so the holder no longer keeps the row's views.
   */
  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvTeam = null;
    target.tvPlayerName = null;
    target.tvAction = null;
    target.button = null;
  }
}
