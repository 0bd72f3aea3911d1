/*
 * Looks up a row's LinearLayout and TextView by resource id and stores them in the holder's fields
 * at construction; unbind then nulls those fields and drops the held holder reference.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueCreateApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeagueCreateApplyAdapter.ViewHolder target;

  @UiThread
  public LeagueCreateApplyAdapter$ViewHolder_ViewBinding(LeagueCreateApplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time when the id is absent from source or the view is not of the requested
    // class.
    target.item = Utils.findRequiredViewAsType(source, R.id.ll_league_create_apply_item_each, "field 'item'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tx_league_create_apply_content, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueCreateApplyAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.text = null;
  }
}
