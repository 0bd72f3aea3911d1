package net.renleria.live.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Copies each view from the row layout into the ViewHolder field of the same name.
 * findRequiredView throws, naming the field, when an id is missing from the layout.
 */
public class DragListAdapter$ViewHolder$$ViewBinder<T extends net.renleria.live.common.DragListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPart, "field 'tvPart'");
    target.tvPart = finder.castView(view, R.id.tvPart, "field 'tvPart'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tvTeam, "field 'tvTeam'");
    // The id is spelled tvJerseyNum and the field tvJersyNum. Both spellings must match their
    // declarations.
    view = finder.findRequiredView(source, R.id.tvJerseyNum, "field 'tvJersyNum'");
    target.tvJersyNum = finder.castView(view, R.id.tvJerseyNum, "field 'tvJersyNum'");
    view = finder.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = finder.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'");
    view = finder.findRequiredView(source, R.id.tvAction, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tvAction, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.ll_records_button, "field 'button'");
    target.button = finder.castView(view, R.id.ll_records_button, "field 'button'");
  }

  @Override
  public void unbind(T target) {
    target.tvPart = null;
    target.tvTime = null;
    target.tvTeam = null;
    target.tvJersyNum = null;
    target.tvPlayerName = null;
    target.tvAction = null;
    target.button = null;
  }
}
