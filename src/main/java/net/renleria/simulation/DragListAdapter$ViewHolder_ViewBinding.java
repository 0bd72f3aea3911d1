package net.renleria.simulation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * ButterKnife.bind finds this binder by the class name, so it must stay the outer class name plus
 * "$ViewHolder_ViewBinding".
 */
public class DragListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DragListAdapter.ViewHolder target;

  @UiThread
  public DragListAdapter$ViewHolder_ViewBinding(final DragListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing. live_record_item must therefore contain all
    // seven ids, and the quoted field name appears in that failure.
    view = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart'");
    target.tvPart = Utils.castView(view, R.id.tvPart, "field 'tvPart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
    target.tvTeam = Utils.castView(view, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJerseyNum, "field 'tvJersyNum'");
    target.tvJersyNum = Utils.castView(view, R.id.tvJerseyNum, "field 'tvJersyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = Utils.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_records_button, "field 'button'");
    target.button = Utils.castView(view, R.id.ll_records_button, "field 'button'", LinearLayout.class);
  }

  /**
   * This clears every bound view, so a holder must not be used after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    DragListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPart = null;
    target.tvTime = null;
    target.tvTeam = null;
    target.tvJersyNum = null;
    target.tvPlayerName = null;
    target.tvAction = null;
    target.button = null;
  }
}
