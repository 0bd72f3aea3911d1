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
 * Fills a holder's fields from an inflated row. Every id listed here must exist in the row layout.
 */
public class SimpleDragListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleDragListAdapter.ViewHolder target;

  @UiThread
  public SimpleDragListAdapter$ViewHolder_ViewBinding(final SimpleDragListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time, naming the field, if the id is missing. castView
    // throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
    target.tvTeam = Utils.castView(view, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'");
    target.tvPlayerName = Utils.castView(view, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_records_button, "field 'button'");
    target.button = Utils.castView(view, R.id.ll_records_button, "field 'button'", LinearLayout.class);
  }

  /**
   * Clears every field so the holder no longer keeps the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SimpleDragListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTeam = null;
    target.tvPlayerName = null;
    target.tvAction = null;
    target.button = null;
  }
}
