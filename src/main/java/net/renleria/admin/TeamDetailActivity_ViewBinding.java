/*
 * Connects TeamDetailActivity's annotated fields to views in its layout and routes the two logo
 * views' clicks to its annotated methods; ButterKnife.bind(this) in the activity finds this class
 * by its name. Each lookup throws at once if the view is missing or of the wrong type, and the
 * exception message names the field. The two clickable views are kept so that unbind can remove
 * their listeners and null every bound field, and unbind works only once.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class TeamDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the guard against a second unbind.
     */
    public TeamDetailActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    public View logoClickView;

    public View logoLayoutClickView;

    @UiThread
    public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
        // An activity binds against its window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
        this.target = target;


        // Each required lookup throws if the id is absent, and the quoted text names the field in
        // that message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source,
                R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source,
                R.id.save_btn, "field 'saveBtn'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.addLay = Utils.findRequiredViewAsType(source,
                R.id.add_lay, "field 'addLay'", LinearLayout.class);
        target.txTeamAdminsValue = Utils.findRequiredViewAsType(source,
                R.id.tx_team_admins_value, "field 'txTeamAdminsValue'", TextView.class);
        target.llTeamAdmins = Utils.findRequiredViewAsType(source,
                R.id.ll_team_admins, "field 'llTeamAdmins'", LinearLayout.class);
        target.mTxAdminPhone = Utils.findRequiredViewAsType(source,
                R.id.tx_admin_phone, "field 'mTxAdminPhone'", TextView.class);
        target.mTxAdminPhoneValue = Utils.findRequiredViewAsType(source,
                R.id.tx_admin_phone_value, "field 'mTxAdminPhoneValue'", TextView.class);
        target.mAdminPhone = Utils.findRequiredViewAsType(source,
                R.id.admin_phone, "field 'mAdminPhone'", LinearLayout.class);
        // Bound as a plain View, so no cast is checked.
        target.mTeamNameLine = Utils.findRequiredView(source, R.id.team_name_line,
                "field 'mTeamNameLine'");
        target.mAdminLine = Utils.findRequiredView(source, R.id.admin_line,
                "field 'mAdminLine'");
        target.seasonTeamPlayersLv = Utils.findRequiredViewAsType(source,
                R.id.lv_team_player, "field 'seasonTeamPlayersLv'", ListView.class);
        target.teamName = Utils.findRequiredViewAsType(source,
                R.id.tx_team_name_value, "field 'teamName'", EditText.class);
        target.playerExistHint = Utils.findRequiredViewAsType(source,
                R.id.tx_team_player_exist_hint, "field 'playerExistHint'", TextView.class);


        View view;
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.iv_team_logo_value,
                "field 'ivTeamLogo' and method 'seeSeasonTeamLogo'");
        target.ivTeamLogo = Utils.castView(view,
                R.id.iv_team_logo_value, "field 'ivTeamLogo'", ImageView.class);
        logoClickView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // opens one preview.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seeSeasonTeamLogo();
            }
        });

        // The logo row is handled the same way, routing its clicks to setSeasonTeamLogo.
        view = Utils.findRequiredView(source, R.id.ll_team_logo,
                "field 'ivTeamLineat' and method 'setSeasonTeamLogo'");
        target.ivTeamLineat = Utils.castView(view,
                R.id.ll_team_logo, "field 'ivTeamLineat'", LinearLayout.class);
        logoLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSeasonTeamLogo();
            }
        });
        target.listLayout = Utils.findRequiredViewAsType(source,
                R.id.list_layout, "field 'listLayout'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        TeamDetailActivity target = this.target;
        // A second unbind fails here, because target is cleared below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the guard holds even if a later line throws.
        this.target = null;

        target.toolbarTitle = null;
        target.saveBtn = null;
        target.toolbar = null;
        target.addLay = null;
        target.txTeamAdminsValue = null;
        target.llTeamAdmins = null;
        target.mTxAdminPhone = null;
        target.mTxAdminPhoneValue = null;
        target.mAdminPhone = null;
        target.mTeamNameLine = null;
        target.mAdminLine = null;
        target.seasonTeamPlayersLv = null;
        target.teamName = null;
        target.playerExistHint = null;
        target.ivTeamLogo = null;
        target.ivTeamLineat = null;
        target.listLayout = null;

        // The listeners are removed so that the views no longer call into the unbound activity.
        logoClickView.setOnClickListener(null);
        logoClickView = null;
        logoLayoutClickView.setOnClickListener(null);
        logoLayoutClickView = null;
    }
}
