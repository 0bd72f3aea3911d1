/*
 * Assigns the four @BindView fields of AtAfterScheduleActivity by finding each id in a source
 * view, which is the activity's decor view when none is given, and sets them back to null on
 * unbind. findRequiredViewAsType fails when a view is missing or has another type, and its message
 * names the field. leagueList and refreshLayout are not handled here.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.view.WoaoEmptyView;

public class AtAfterScheduleActivity_ViewBinding implements Unbinder {
  public AtAfterScheduleActivity target;

  @UiThread
  public AtAfterScheduleActivity_ViewBinding(AtAfterScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtAfterScheduleActivity_ViewBinding(AtAfterScheduleActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtAfterScheduleActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.mEmptyView = null;
  }
}
