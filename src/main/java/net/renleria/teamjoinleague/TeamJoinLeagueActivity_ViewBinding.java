/*
 * Assigns each view field of TeamJoinLeagueActivity from the view with the matching id under a
 * root view, and clears those fields again on unbind. Each lookup is required and typed, so a
 * missing id or a view of the wrong class fails while the binding is built. The one-argument
 * constructor uses the window's decor view as the root. unbind may run only once.
 */
package net.renleria.teamjoinleague;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.loadview.RefreshLayout;

public class TeamJoinLeagueActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public TeamJoinLeagueActivity target;

  @UiThread
  public TeamJoinLeagueActivity_ViewBinding(TeamJoinLeagueActivity target) {
    // The decor view is the root, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamJoinLeagueActivity_ViewBinding(TeamJoinLeagueActivity target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the view is missing or
    // has the wrong type.
    target.chosseRefresh = Utils.findRequiredViewAsType(source, R.id.teams_choose_refresh, "field 'chosseRefresh'", RefreshLayout.class);
    target.teamsList = Utils.findRequiredViewAsType(source, R.id.teams_choose_list, "field 'teamsList'", ListView.class);
    target.emptyLay = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLay'", LinearLayout.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.chose_text_hint, "field 'hintText'", TextView.class);
    target.emtyText = Utils.findRequiredViewAsType(source, R.id.emty_text, "field 'emtyText'", TextView.class);
    target.toCreate = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'toCreate'", Button.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn_wrap, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addTeamEdit = Utils.findRequiredViewAsType(source, R.id.add_team_edit, "field 'addTeamEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamJoinLeagueActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no view references after unbind.
    target.chosseRefresh = null;
    target.teamsList = null;
    target.emptyLay = null;
    target.hintText = null;
    target.emtyText = null;
    target.toCreate = null;
    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.addTeamEdit = null;
  }
}
