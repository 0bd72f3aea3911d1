/*
 * Ties each view field of LeagueCreateApplyDetailActivity to the layout view with its id and
 * clears those fields again on unbind, as a ButterKnife Unbinder. The one-argument constructor
 * uses the window's decor view as the root for lookup. The two-argument constructor looks up every
 * id under the given root. findRequiredViewAsType throws when a view is missing or has the wrong
 * type, and the quoted field name is used only in that error message. unbind may be called once; a
 * second call throws because target has already been cleared.
 */
package net.renleria.messageManage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * ButterKnife.bind in the activity's onCreate reaches this class through its name, so renaming
 * either class breaks the link between them.
 */
public class LeagueCreateApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings are already
   * cleared.
   */
  public LeagueCreateApplyDetailActivity target;

  @UiThread
  public LeagueCreateApplyDetailActivity_ViewBinding(LeagueCreateApplyDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueCreateApplyDetailActivity_ViewBinding(LeagueCreateApplyDetailActivity target,
      View source) {
    // The target is kept so that unbind can reach the same activity's fields later.
    this.target = target;

    // Each lookup must match both the id and the declared field type; a layout that lacks an id or
    // uses another view class fails here instead of later in the activity.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txLeagueApplyUserName = Utils.findRequiredViewAsType(source, R.id.tx_league_applyUser_name, "field 'txLeagueApplyUserName'", TextView.class);
    target.txLeagueApplyUserNamevalue = Utils.findRequiredViewAsType(source, R.id.tx_league_applyUser_namevalue, "field 'txLeagueApplyUserNamevalue'", TextView.class);
    target.llLeagueApplyUserName = Utils.findRequiredViewAsType(source, R.id.ll_league_applyUser_name, "field 'llLeagueApplyUserName'", LinearLayout.class);
    target.txLeagueScheduletimeValue = Utils.findRequiredViewAsType(source, R.id.tx_league_scheduletime_value, "field 'txLeagueScheduletimeValue'", TextView.class);
    target.homeNameTitle = Utils.findRequiredViewAsType(source, R.id.home_name_title, "field 'homeNameTitle'", TextView.class);
    target.scoreTitle = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'scoreTitle'", TextView.class);
    target.awayTeamTitle = Utils.findRequiredViewAsType(source, R.id.away_team_title, "field 'awayTeamTitle'", TextView.class);
    target.schoolDiver = Utils.findRequiredViewAsType(source, R.id.school_diver, "field 'schoolDiver'", TextView.class);
    target.txLeagueSchool = Utils.findRequiredViewAsType(source, R.id.tx_league_school, "field 'txLeagueSchool'", TextView.class);
    target.txLeagueSchoolValue = Utils.findRequiredViewAsType(source, R.id.tx_league_school_value, "field 'txLeagueSchoolValue'", TextView.class);
    target.llLeagueSchool = Utils.findRequiredViewAsType(source, R.id.ll_league_school, "field 'llLeagueSchool'", LinearLayout.class);
    target.txLeagueFormat = Utils.findRequiredViewAsType(source, R.id.tx_league_format, "field 'txLeagueFormat'", TextView.class);
    target.txLeagueFormatValue = Utils.findRequiredViewAsType(source, R.id.tx_league_format_value, "field 'txLeagueFormatValue'", TextView.class);
    target.llLeagueFormat = Utils.findRequiredViewAsType(source, R.id.ll_league_format, "field 'llLeagueFormat'", LinearLayout.class);
    // The two action buttons are looked up as Button, so the layout views with these ids must be
    // Buttons or a subclass.
    target.refuseBtn = Utils.findRequiredViewAsType(source, R.id.iv_league_create_apply_refuse, "field 'refuseBtn'", Button.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.iv_league_create_apply_confirm, "field 'confirmBtn'", Button.class);
    target.leagueType = Utils.findRequiredViewAsType(source, R.id.tx_league_type_value, "field 'leagueType'", TextView.class);
    target.leagueUnit = Utils.findRequiredViewAsType(source, R.id.tx_league_unit_value, "field 'leagueUnit'", TextView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.tx_league_name_value, "field 'leagueName'", TextView.class);
    target.leaguePu = Utils.findRequiredViewAsType(source, R.id.tx_league_pu_value, "field 'leaguePu'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.tx_league_applyUser_phonevalue, "field 'userPhone'", TextView.class);
    target.leagueStatus = Utils.findRequiredViewAsType(source, R.id.tx_league_create_apply_status, "field 'leagueStatus'", TextView.class);
    target.leagueStatusUserName = Utils.findRequiredViewAsType(source, R.id.tx_league_create_apply_user_name, "field 'leagueStatusUserName'", TextView.class);
    // The status container and button row are LinearLayouts whose visibility bindLeagueData
    // switches between handled and pending states.
    target.applyLay = Utils.findRequiredViewAsType(source, R.id.apply_lay, "field 'applyLay'", LinearLayout.class);
    target.leagueBtn = Utils.findRequiredViewAsType(source, R.id.ll_league_create_apply_item_each, "field 'leagueBtn'", LinearLayout.class);
    target.phoneBtn = Utils.findRequiredViewAsType(source, R.id.ll_league_applyUser_phone, "field 'phoneBtn'", LinearLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views, so any later call
    // fails the null check instead of clearing twice.
    LeagueCreateApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no view references, so any activity code that still runs
    // and touches these fields, such as a late network callback, sees null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.txLeagueApplyUserName = null;
    target.txLeagueApplyUserNamevalue = null;
    target.llLeagueApplyUserName = null;
    target.txLeagueScheduletimeValue = null;
    target.homeNameTitle = null;
    target.scoreTitle = null;
    target.awayTeamTitle = null;
    target.schoolDiver = null;
    target.txLeagueSchool = null;
    target.txLeagueSchoolValue = null;
    target.llLeagueSchool = null;
    target.txLeagueFormat = null;
    target.txLeagueFormatValue = null;
    target.llLeagueFormat = null;
    target.refuseBtn = null;
    target.confirmBtn = null;
    target.leagueType = null;
    target.leagueUnit = null;
    target.leagueName = null;
    target.leaguePu = null;
    target.userPhone = null;
    target.leagueStatus = null;
    target.leagueStatusUserName = null;
    target.applyLay = null;
    target.leagueBtn = null;
    target.phoneBtn = null;
    target.createTime = null;
  }
}
