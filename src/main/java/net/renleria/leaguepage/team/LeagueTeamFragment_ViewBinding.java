/*
 * Binds LeagueTeamFragment's five view fields to views found by id in the fragment_league_team
 * layout, and clears them again on unbind. The constructor needs the fragment and the inflated
 * root view, and unbind may be called only once.
 */
package net.renleria.leaguepage.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;

public class LeagueTeamFragment_ViewBinding implements Unbinder {
    private LeagueTeamFragment target;

    @UiThread
    public LeagueTeamFragment_ViewBinding(LeagueTeamFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", DefaultRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFilter = Utils.findRequiredViewAsType(source, R.id.search_keyword_et, "field 'mFilter'", EditText.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LeagueTeamFragment target = this.target;
        // A second unbind throws, because the first one dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the fragment no longer references its views, so any fragment code that runs
        // later must check these fields for null.
        target.mSwipe = null;
        target.mRecyclerView = null;
        target.mToolbar = null;
        target.mFilter = null;
        target.mDelete = null;
    }
}
