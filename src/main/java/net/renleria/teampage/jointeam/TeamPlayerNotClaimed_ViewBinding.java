/*
 * Wires the activity's title, toolbar, list and join-button fields to views looked up by id.
 * Clicks on the join button are routed to newJoin through a debouncing listener. unbind clears the
 * fields and removes that listener.
 */
package net.renleria.teampage.jointeam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamPlayerNotClaimed_ViewBinding implements Unbinder {
    public TeamPlayerNotClaimed target;

    public View newJoinView;

    @UiThread
    public TeamPlayerNotClaimed_ViewBinding(TeamPlayerNotClaimed target) {
        // Uses the window's decor view as the lookup root, so it must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamPlayerNotClaimed_ViewBinding(final TeamPlayerNotClaimed target, View source) {
        this.target = target;

        View view;
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The plain view is kept in newJoinView so unbind can remove its click listener after the
        // cast.
        view = Utils.findRequiredView(source, R.id.new_join, "field 'mNewJoin' and method 'newJoin'");
        target.mNewJoin = Utils.castView(view, R.id.new_join, "field 'mNewJoin'", Button.class);
        newJoinView = view;
        // The debouncing listener ignores taps that come in quick succession, so a burst of taps
        // calls newJoin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.newJoin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPlayerNotClaimed target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mNewJoin = null;

        // Removing the listener stops the button from keeping a reference to the activity through
        // target.
        newJoinView.setOnClickListener(null);
        newJoinView = null;
    }
}
