/*
 * Connects TeamCaptainActivity's @BindView fields and its @OnClick handler to the views of its
 * layout. The constructor finds each view by id under the given root (by default the window's
 * decor view) and fails with a message naming the field if a view is missing or has the wrong
 * type. Clicks on the name and on the add button both go to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once.
 */
package net.renleria;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamCaptainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TeamCaptainActivity target;

  private View viewNewCaptainName;

  private View viewAddCaptainBtn;

  @UiThread
  public TeamCaptainActivity_ViewBinding(TeamCaptainActivity target) {
    // Searches the whole window for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCaptainActivity_ViewBinding(final TeamCaptainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.new_captain_name, "field 'adminName' and method 'onViewClicked'");
    target.adminName = Utils.castView(view, R.id.new_captain_name, "field 'adminName'", TextView.class);
    // Kept so unbind can detach the click listener.
    viewNewCaptainName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_captain_btn, "field 'addAdmin' and method 'onViewClicked'");
    target.addAdmin = Utils.castView(view, R.id.add_captain_btn, "field 'addAdmin'", TextView.class);
    viewAddCaptainBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.team_admin_title = Utils.findRequiredViewAsType(source, R.id.team_captain_title, "field 'team_admin_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamCaptainActivity target = this.target;
    // A second call fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.adminName = null;
    target.addAdmin = null;
    target.team_admin_title = null;

    viewNewCaptainName.setOnClickListener(null);
    viewNewCaptainName = null;
    viewAddCaptainBtn.setOnClickListener(null);
    viewAddCaptainBtn = null;
  }
}
