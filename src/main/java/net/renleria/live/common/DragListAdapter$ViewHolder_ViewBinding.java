package net.renleria.live.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Copies each view from the row layout into the ViewHolder field of the same name.
 * findRequiredView throws, naming the field, when an id is missing from the layout.
 */
public class DragListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DragListAdapter.ViewHolder target;

  @UiThread
  public DragListAdapter$ViewHolder_ViewBinding(final DragListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPart, "field 'tvPart'");
    target.tvPart = Utils.castView(view, R.id.tvPart, "field 'tvPart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
    target.tvTeam = Utils.castView(view, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    // The id is spelled tvJerseyNum and the field tvJersyNum. Both spellings must match their
    // declarations.
    view = Utils.findRequiredView(source, R.id.tvJerseyNum, "field 'tvJersyNum'");
    target.tvJersyNum = Utils.castView(view, R.id.tvJerseyNum, "field 'tvJersyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = Utils.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_records_button, "field 'button'");
    target.button = Utils.castView(view, R.id.ll_records_button, "field 'button'", LinearLayout.class);
  }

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
