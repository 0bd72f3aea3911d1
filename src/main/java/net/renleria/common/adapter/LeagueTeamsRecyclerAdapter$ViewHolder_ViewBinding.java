/*
 * Connects the row views of LeagueTeamsRecyclerAdapter.ViewHolder to its fields by looking each
 * one up by id in the row layout, and disconnects them again on unbind. The constructor runs
 * first, and unbind may run only once.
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
import net.renleria.view.CircleImageView;

public class LeagueTeamsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LeagueTeamsRecyclerAdapter.ViewHolder target;

  @UiThread
  public LeagueTeamsRecyclerAdapter$ViewHolder_ViewBinding(LeagueTeamsRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here with the
    // field named in the error.
    target.leagueLogo = Utils.findRequiredViewAsType(source, R.id.league_logo, "field 'leagueLogo'", CircleImageView.class);
    target.leagueShortName = Utils.findRequiredViewAsType(source, R.id.league_short_name, "field 'leagueShortName'", TextView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
    target.leagueApplying = Utils.findRequiredViewAsType(source, R.id.league_applying, "field 'leagueApplying'", TextView.class);
    target.itemLay = Utils.findRequiredViewAsType(source, R.id.item_lay, "field 'itemLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueTeamsRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target is set to null before the holder's fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueLogo = null;
    target.leagueShortName = null;
    target.leagueName = null;
    target.leagueApplying = null;
    target.itemLay = null;
  }
}
