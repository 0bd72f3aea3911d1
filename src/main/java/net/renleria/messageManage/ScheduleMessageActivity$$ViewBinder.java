package net.renleria.messageManage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the annotated toolbar fields of ScheduleMessageActivity to the views in the layout.
 */
public class ScheduleMessageActivity$$ViewBinder<T extends net.renleria.messageManage.ScheduleMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if either id is missing from the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls both fields so the views aren't held after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
