/*
 * Puts the seven views of the team member screen into TeamMemberActivity's fields by id, failing
 * with the quoted field name if an id is missing. No listeners are attached here; the activity
 * sets its own. unbind can run once and nulls the same fields.
 */
package net.renleria;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.view.WoaoEmptyView;
import net.renleria.view.loadview.RefreshLayout;

public class TeamMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  public TeamMemberActivity activity;

  @UiThread
  public TeamMemberActivity_ViewBinding(TeamMemberActivity activity) {
    // Binds against the decor view, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeamMemberActivity_ViewBinding(TeamMemberActivity activity, View source) {
    this.activity = activity;

    activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.choose_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    activity.mFirstPosition = Utils.findRequiredView(source, R.id.first_position, "field 'mFirstPosition'");
    activity.addLay = Utils.findRequiredViewAsType(source, R.id.add_lay, "field 'addLay'", LinearLayout.class);
    activity.teamMemberRefresh = Utils.findRequiredViewAsType(source, R.id.team_refresh, "field 'teamMemberRefresh'", RefreshLayout.class);
    activity.teamMemberList = Utils.findRequiredViewAsType(source, R.id.team_member_list, "field 'teamMemberList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbarTitle = null;
    activity.toolbar = null;
    activity.mWoaoEmptyView = null;
    activity.mFirstPosition = null;
    activity.addLay = null;
    activity.teamMemberRefresh = null;
    activity.teamMemberList = null;
  }
}
