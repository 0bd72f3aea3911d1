/*
 * Binds the team-management activity's views. A constructor looks up each required view by id
 * under a root view and stores it in a field of the activity. unbind later sets those fields to
 * null. Construct one binding per activity instance and call unbind once; a second unbind throws.
 */
package net.renleria;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.view.WoaoEmptyView;

public class TeamsManageActivity_ViewBinding implements Unbinder {
  public TeamsManageActivity target;

  @UiThread
  public TeamsManageActivity_ViewBinding(TeamsManageActivity target) {
    // Using the window's decor view as the root lets the lookups reach every view in the
    // activity's layout, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamsManageActivity_ViewBinding(TeamsManageActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the id is absent or the
    // view has the wrong type, so a layout missing any of these eight views stops binding here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.choose_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", RelativeLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_keyword_et, "field 'searchEdit'", EditText.class);
    target.teamListView = Utils.findRequiredViewAsType(source, R.id.teams_list, "field 'teamListView'", RecyclerView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamsManageActivity target = this.target;
    // The target is cleared before the fields are, so a repeated call hits this check instead of
    // working on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarLine = null;
    target.mWoaoEmptyView = null;
    target.searchLay = null;
    target.searchEdit = null;
    target.teamListView = null;
    target.mDelete = null;
  }
}
