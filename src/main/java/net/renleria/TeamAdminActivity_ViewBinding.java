/*
 * Binds TeamAdminActivity's views by id onto its public fields and sends clicks on the failure
 * text and the add button to onViewClicked. The one-argument constructor binds against the
 * activity's window decor view. unbind clears the fields and both click listeners, and a second
 * call throws.
 */
package net.renleria;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.view.NetTextView;

public class TeamAdminActivity_ViewBinding implements Unbinder {
  private TeamAdminActivity target;

  /**
   * The view is kept so unbind can detach its click listener.
   */
  private View teamFailView;

  private View addAdminView;

  @UiThread
  public TeamAdminActivity_ViewBinding(TeamAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamAdminActivity_ViewBinding(final TeamAdminActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.team_admin_fail, "field 'teamFail' and method 'onViewClicked'");
    target.teamFail = Utils.castView(view, R.id.team_admin_fail, "field 'teamFail'", NetTextView.class);
    teamFailView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adminName = Utils.findRequiredViewAsType(source, R.id.new_admin_name, "field 'adminName'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_admin_btn, "field 'addAdmin' and method 'onViewClicked'");
    target.addAdmin = Utils.castView(view, R.id.add_admin_btn, "field 'addAdmin'", TextView.class);
    addAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.team_admin_title = Utils.findRequiredViewAsType(source, R.id.team_admin_title, "field 'team_admin_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdminActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the instance is marked unbound before the fields are nulled.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.teamFail = null;
    target.adminName = null;
    target.addAdmin = null;
    target.team_admin_title = null;

    teamFailView.setOnClickListener(null);
    teamFailView = null;
    addAdminView.setOnClickListener(null);
    addAdminView = null;
  }
}
