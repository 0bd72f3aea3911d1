/*
 * Binds CreatePrepareActivity's toolbar, tip and manage-league layouts, the three buttons and the
 * RecyclerView from a root view. Clicks on the league-create, create-league and open-assistant
 * buttons go to the activity's onViewClicked through debouncing listeners. The three buttons are
 * also kept here so unbind can detach their listeners. unbind nulls the activity's fields, then
 * clears the listeners, and may run only once.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class CreatePrepareActivity_ViewBinding implements Unbinder {
    public CreatePrepareActivity target;

    /**
     * The three clickable buttons are held here so unbind can remove their listeners.
     */
    public View viewLeagueCreate;
    public View viewCreateLeague;
    public View viewOpenAssistant;

    @UiThread
    public CreatePrepareActivity_ViewBinding(CreatePrepareActivity target) {
        // With no root given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatePrepareActivity_ViewBinding(final CreatePrepareActivity target, View source) {
        this.target = target;

        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        target.llCreateTip = Utils.findRequiredViewAsType(source, R.id.ll_create_tip, "field 'llCreateTip'", LinearLayout.class);
        View view;
        // The button is looked up once, then cast into its field and given a listener, so a
        // missing id fails with a message naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_league_create, "field 'tvLeagueCreate' and method 'onViewClicked'");
        target.tvLeagueCreate = Utils.castView(view, R.id.tv_league_create, "field 'tvLeagueCreate'", TextView.class);
        viewLeagueCreate = view;
        // Each listener forwards the clicked view, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llManageLeague and mRecyclerView are field-only bindings with no click listeners.
        target.llManageLeague = Utils.findRequiredViewAsType(source, R.id.ll_manage_league, "field 'llManageLeague'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_create_league, "field 'tvCreateLeague' and method 'onViewClicked'");
        target.tvCreateLeague = Utils.castView(view, R.id.tv_create_league, "field 'tvCreateLeague'", TextView.class);
        viewCreateLeague = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_assistant, "field 'tvOpenAssistant' and method 'onViewClicked'");
        target.tvOpenAssistant = Utils.castView(view, R.id.tv_open_assistant, "field 'tvOpenAssistant'", TextView.class);
        viewOpenAssistant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatePrepareActivity target = this.target;
        // A repeated unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.llCreateTip = null;
        target.tvLeagueCreate = null;
        target.llManageLeague = null;
        target.tvCreateLeague = null;
        target.tvOpenAssistant = null;
        target.mRecyclerView = null;

        // The listeners are detached last, so the buttons can no longer call onViewClicked on the
        // unbound activity.
        viewLeagueCreate.setOnClickListener(null);
        viewLeagueCreate = null;
        viewCreateLeague.setOnClickListener(null);
        viewCreateLeague = null;
        viewOpenAssistant.setOnClickListener(null);
        viewOpenAssistant = null;
    }
}
