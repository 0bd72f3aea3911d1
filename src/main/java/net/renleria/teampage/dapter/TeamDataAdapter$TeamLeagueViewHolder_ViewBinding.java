/*
 * Fills the five view fields of a TeamLeagueViewHolder, namely the logo, three text views and the
 * clickable row layout, from the item layout, and clears them on unbind(). Only the constructor
 * sets holder and only unbind() clears it, so unbind() succeeds once per instance.
 */
package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class TeamDataAdapter$TeamLeagueViewHolder_ViewBinding implements Unbinder {

    public TeamDataAdapter.TeamLeagueViewHolder holder;

    @UiThread
    public TeamDataAdapter$TeamLeagueViewHolder_ViewBinding(TeamDataAdapter.TeamLeagueViewHolder holder, View source) {
        this.holder = holder;
        // The layout needs a CircleImageView under league_logo; any missing or mistyped view
        // throws at construction, before the holder is used.
        holder.leagueLogo = Utils.findRequiredViewAsType(source, R.id.league_logo, "field 'leagueLogo'", CircleImageView.class);
        holder.leagueShortName = Utils.findRequiredViewAsType(source, R.id.league_short_name, "field 'leagueShortName'", TextView.class);
        holder.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
        holder.leagueApplying = Utils.findRequiredViewAsType(source, R.id.league_applying, "field 'leagueApplying'", TextView.class);
        holder.itemLay = Utils.findRequiredViewAsType(source, R.id.item_lay, "field 'itemLay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDataAdapter.TeamLeagueViewHolder teamLeagueViewHolder = this.holder;
        // Reaching here with a null holder means this binding was already released.
        if (teamLeagueViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        teamLeagueViewHolder.leagueLogo = null;
        teamLeagueViewHolder.leagueShortName = null;
        teamLeagueViewHolder.leagueName = null;
        teamLeagueViewHolder.leagueApplying = null;
        teamLeagueViewHolder.itemLay = null;
    }
}
