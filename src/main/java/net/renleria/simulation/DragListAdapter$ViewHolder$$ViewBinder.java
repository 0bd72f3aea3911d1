package net.renleria.simulation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * ButterKnife.bind finds this binder by the class name, so it must stay the outer class name plus
 * "$ViewHolder$$ViewBinder".
 */
public class DragListAdapter$ViewHolder$$ViewBinder<T extends DragListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing. live_record_item must therefore contain all
    // seven ids, and the quoted field name appears in that failure.
    view = finder.findRequiredView(source, R.id.tvPart, "field 'tvPart'");
    target.tvPart = finder.castView(view, R.id.tvPart, "field 'tvPart'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tvTeam, "field 'tvTeam'");
    view = finder.findRequiredView(source, R.id.tvJerseyNum, "field 'tvJersyNum'");
    target.tvJersyNum = finder.castView(view, R.id.tvJerseyNum, "field 'tvJersyNum'");
    view = finder.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = finder.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'");
    view = finder.findRequiredView(source, R.id.tvAction, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tvAction, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.ll_records_button, "field 'button'");
    target.button = finder.castView(view, R.id.ll_records_button, "field 'button'");
  }

  /**
   * This clears every bound view, so a holder must not be used after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvPart = null;
    target.tvTime = null;
    target.tvTeam = null;
    target.tvJersyNum = null;
    target.tvPlayerName = null;
    target.tvAction = null;
    target.button = null;
  }
}
