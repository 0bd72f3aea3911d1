/*
 * Assigns the fragment's four view fields from a given root view and clears them again in unbind,
 * with no listeners attached. The root passed in must contain all four ids with the expected
 * types, or the lookups throw.
 */
package net.renleria.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SearchCompetitionFragment_ViewBinding implements Unbinder {
    private SearchCompetitionFragment target;

    @UiThread
    public SearchCompetitionFragment_ViewBinding(SearchCompetitionFragment target, View source) {
        this.target = target;

        target.mCompetitionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCompetitionRecyclerView, "field 'mCompetitionRecyclerView'", RecyclerView.class);
        target.mLeagueRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLeagueRecyclerView, "field 'mLeagueRecyclerView'", RecyclerView.class);
        target.searchLlComp = Utils.findRequiredViewAsType(source, R.id.search_ll_comp, "field 'searchLlComp'", LinearLayout.class);
        target.searchLlLeague = Utils.findRequiredViewAsType(source, R.id.search_ll_league, "field 'searchLlLeague'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCompetitionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind throws instead of clearing the fields twice.
        this.target = null;

        target.mCompetitionRecyclerView = null;
        target.mLeagueRecyclerView = null;
        target.searchLlComp = null;
        target.searchLlLeague = null;
    }
}
