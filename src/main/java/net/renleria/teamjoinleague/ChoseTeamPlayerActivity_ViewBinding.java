/*
 * Connects the view fields of ChoseTeamPlayerActivity to views in its layout and routes clicks on
 * btn_login to invitePlayer. The constructor looks up each view by id under the given root and
 * fails if a required view is missing or has another type. unbind reverses this by clearing the
 * fields and the click listener.
 */
package net.renleria.teamjoinleague;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.loadview.RefreshLayout;

public class ChoseTeamPlayerActivity_ViewBinding implements Unbinder {
    public ChoseTeamPlayerActivity target;

    public View inviteView;

    @UiThread
    public ChoseTeamPlayerActivity_ViewBinding(ChoseTeamPlayerActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoseTeamPlayerActivity_ViewBinding(final ChoseTeamPlayerActivity target, View source) {
        this.target = target;

        View view;
        target.playerRefresh = Utils.findRequiredViewAsType(source, R.id.player_choose_refresh, "field 'playerRefresh'", RefreshLayout.class);
        target.playerList = Utils.findRequiredViewAsType(source, R.id.player_choose_list, "field 'playerList'", ListView.class);
        target.emptyLay = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLay'", LinearLayout.class);
        target.emtyText = Utils.findRequiredViewAsType(source, R.id.emty_text, "field 'emtyText'", TextView.class);
        // btn_login both fills toCreate and carries the click handler, so the view is kept in
        // inviteView for unbind to clear.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'toCreate' and method 'invitePlayer'");
        target.toCreate = Utils.castView(view, R.id.btn_login, "field 'toCreate'", Button.class);
        inviteView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so
        // rapid taps call invitePlayer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.invitePlayer();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.saveSmallBtn = Utils.findRequiredViewAsType(source, R.id.save_small_btn, "field 'saveSmallBtn'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChoseTeamPlayerActivity target = this.target;
        // A binding can be released only once; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerRefresh = null;
        target.playerList = null;
        target.emptyLay = null;
        target.emtyText = null;
        target.toCreate = null;
        target.toolbarTitle = null;
        target.saveSmallBtn = null;
        target.toolbar = null;

        // Removing the listener stops the released button from calling back into the activity.
        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}
