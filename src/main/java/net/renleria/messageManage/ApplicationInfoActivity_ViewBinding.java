/*
 * Wires an ApplicationInfoActivity to its layout: the constructor looks up every required view,
 * stores each in its field on the activity, and attaches click listeners that call the activity's
 * handler methods. The binding keeps the six clickable views in its own fields so that unbind can
 * later detach their listeners. unbind then clears the activity's view fields. Construct once
 * after the layout is in place, and call unbind exactly once when the views are no longer needed.
 */
package net.renleria.messageManage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.ListViewForScrollView;
import net.renleria.view.WoaoEmptyView;

public class ApplicationInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    public ApplicationInfoActivity target;

    /**
     * Each clickable view is held here only so unbind can remove its listener; edit, cancel,
     * confirm, refuse and item views have no matching field on the activity.
     */
    public View viewAdminInfo;
    public View viewEditButton;
    public View viewTeamCancelButton;
    public View viewConfirm;
    public View viewRefuse;
    public View viewItemLay;

    @UiThread
    public ApplicationInfoActivity_ViewBinding(ApplicationInfoActivity target) {
        // Uses the window's decor view as the search root, so the whole content hierarchy is
        // searched; the activity's content view must already be set or every required lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplicationInfoActivity_ViewBinding(final ApplicationInfoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view is not of the given class; the
        // quoted text names the field in that error message.
        target.mTeamLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'mTeamLogo'", net.renleria.view.CircleImageView.class);
        target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
        target.mTeamInfo = Utils.findRequiredViewAsType(source, R.id.team_info, "field 'mTeamInfo'", TextView.class);
        target.mAdminName = Utils.findRequiredViewAsType(source, R.id.admin_name, "field 'mAdminName'", TextView.class);
        target.mAdminPhone = Utils.findRequiredViewAsType(source, R.id.admin_phone, "field 'mAdminPhone'", TextView.class);
        target.applyTime = Utils.findRequiredViewAsType(source, R.id.team_admin_apply_time, "field 'applyTime'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.join_player, "field 'mListView'", ListViewForScrollView.class);
        target.dealLay = Utils.findRequiredViewAsType(source, R.id.ll_data_claim_item_each, "field 'dealLay'", LinearLayout.class);
        target.teamLay = Utils.findRequiredViewAsType(source, R.id.team_admin_cacle_ll, "field 'teamLay'", LinearLayout.class);
        target.alreadyCofirm = Utils.findRequiredViewAsType(source, R.id.btn_data_claim_unbundling, "field 'alreadyCofirm'", Button.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.apply_scroll, "field 'mScroll'", ScrollView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.applyTimeLay = Utils.findRequiredViewAsType(source, R.id.apply_time_start, "field 'applyTimeLay'", LinearLayout.class);
        // The admin layout is both stored on the activity as a plain View and made clickable, so
        // one lookup serves both, and the description names both uses.
        view = Utils.findRequiredView(source, R.id.admin_ll, "field 'mAdminInfoView' and method 'toAdminPagermain'");
        target.mAdminInfoView = view;
        viewAdminInfo = view;
        // The debouncing listener ignores a click that arrives before its posted reset runs, so a
        // quick double tap calls toAdminPagermain only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAdminPagermain();
            }
        });
        target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.choose_empty, "field 'mWoaoEmptyView'", net.renleria.view.WoaoEmptyView.class);

        // Bound only for its click handler; the activity gets no reference to this view.
        view = Utils.findRequiredView(source, R.id.edit_button, "method 'editApplicationClicked'");
        viewEditButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editApplicationClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.team_cancel_button, "method 'teamAdmincancel'");
        viewTeamCancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.teamAdmincancel();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_data_claim_confirm, "method 'agree'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agree();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_data_claim_refuse, "method 'refuse'");
        viewRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refuse();
            }
        });

        // The item layout opens the team through goTeam; like the other click targets it is
        // remembered so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.item_lay, "method 'goTeam'");
        viewItemLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goTeam();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplicationInfoActivity target = this.target;
        // Unbinding twice is treated as a caller error rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step throws, a repeated call still fails fast.
        this.target = null;

        target.mTeamLogo = null;
        target.mTeamName = null;
        target.mTeamInfo = null;
        target.mAdminName = null;
        target.mAdminPhone = null;
        target.applyTime = null;
        target.mListView = null;
        target.dealLay = null;
        target.teamLay = null;
        target.alreadyCofirm = null;
        target.mScroll = null;
        target.mToolbar = null;
        target.applyTimeLay = null;
        target.mAdminInfoView = null;
        target.mWoaoEmptyView = null;

        // Each anonymous listener captures the activity, so removing it stops the views from
        // keeping the activity reachable after unbind.
        viewAdminInfo.setOnClickListener(null);
        viewAdminInfo = null;
        viewEditButton.setOnClickListener(null);
        viewEditButton = null;
        viewTeamCancelButton.setOnClickListener(null);
        viewTeamCancelButton = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewRefuse.setOnClickListener(null);
        viewRefuse = null;
        viewItemLay.setOnClickListener(null);
        viewItemLay = null;
    }
}
