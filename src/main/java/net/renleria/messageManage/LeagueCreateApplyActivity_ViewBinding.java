/*
 * Looks up the toolbar, title, count text and list view of LeagueCreateApplyActivity by id and
 * assigns them to its fields, then nulls them in unbind. The one-argument constructor searches the
 * window's decor view.
 */
package net.renleria.messageManage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueCreateApplyActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private LeagueCreateApplyActivity target;

  @UiThread
  public LeagueCreateApplyActivity_ViewBinding(LeagueCreateApplyActivity target) {
    // Searching from the decor view covers the whole content layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueCreateApplyActivity_ViewBinding(LeagueCreateApplyActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail, naming the field in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.leagueCreateApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_league_create_apply_count, "field 'leagueCreateApplyCount'", TextView.class);
    target.leagueCreateApplyList = Utils.findRequiredViewAsType(source, R.id.lv_league_create_apply, "field 'leagueCreateApplyList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueCreateApplyActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.leagueCreateApplyCount = null;
    target.leagueCreateApplyList = null;
  }
}
