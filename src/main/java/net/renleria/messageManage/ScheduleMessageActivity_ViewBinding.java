package net.renleria.messageManage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the annotated toolbar fields of ScheduleMessageActivity to the views in the layout.
 */
public class ScheduleMessageActivity_ViewBinding implements Unbinder {
  private ScheduleMessageActivity target;

  /**
   * findRequiredView fails if either id is missing from the inflated layout.
   */
  @UiThread
  public ScheduleMessageActivity_ViewBinding(ScheduleMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleMessageActivity_ViewBinding(final ScheduleMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Nulls both fields so the views aren't held after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScheduleMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
