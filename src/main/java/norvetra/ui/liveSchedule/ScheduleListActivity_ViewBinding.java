/*
 * Binds the toolbar, empty view, list, refresh layout and not-bind-schedule text into
 * ScheduleListActivity, and sends clicks on that text to the activity's onClick through a
 * debouncing listener. unbind nulls every field and detaches that listener.
 */
package norvetra.ui.liveSchedule;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.loadview.RefreshLayout;

public class ScheduleListActivity_ViewBinding implements Unbinder {
  public ScheduleListActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's fields are nulled.
   */
  public View viewNotBindSchedule;

  @UiThread
  public ScheduleListActivity_ViewBinding(ScheduleListActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleListActivity_ViewBinding(final ScheduleListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The toolbar line is looked up as a plain View, with no type check.
    target.mToolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'mToolbarLine'");
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.agterListView = Utils.findRequiredViewAsType(source, R.id.league_after_schedule, "field 'agterListView'", ListView.class);
    target.afterSwip = Utils.findRequiredViewAsType(source, R.id.after_refresh, "field 'afterSwip'", RefreshLayout.class);
    // One lookup serves both the field and the click handler, and the error text names both.
    view = Utils.findRequiredView(source, R.id.not_bind_schedule, "field 'mNotBindSchedule' and method 'onClick'");
    target.mNotBindSchedule = Utils.castView(view, R.id.not_bind_schedule, "field 'mNotBindSchedule'", TextView.class);
    viewNotBindSchedule = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap opens the setup screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mToolbarLine = null;
    target.mWoaoEmptyView = null;
    target.agterListView = null;
    target.afterSwip = null;
    target.mNotBindSchedule = null;

    // Detaching the listener stops a later click from reaching the unbound activity.
    viewNotBindSchedule.setOnClickListener(null);
    viewNotBindSchedule = null;
  }
}
