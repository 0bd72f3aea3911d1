package net.renleria;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Connects the fields and listeners of TeamLiveRecordActivity. findRequiredView throws when an id
 * is not in the bound layout, so all five ids must exist there.
 */
public class TeamLiveRecordActivity$$ViewBinder<T extends TeamLiveRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
    target.recordContainer = finder.castView(view, R.id.recordContainer, "field 'recordContainer'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Debounced, so clicks that arrive back to back are dropped until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // Fires on both check and uncheck. The handlers act only when p1 is true.
    view = finder.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
    ((CompoundButton)view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.tabAllchecked( p1);
          }
        });
    view = finder.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton)view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.tabScoreChecked( p1);
          }
        });
    view = finder.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
    ((CompoundButton)view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.tabFaulChecked( p1);
          }
        });
    // This list order fixes the tab indexes used by the MODE values and by
    // App.LIVE_RECORE_LIST_MODE.
    target.tabs = ButterKnife.Finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.tabAll, "field 'tabs'"), 
        finder.<RadioButton>findRequiredView(source, R.id.tabScore, "field 'tabs'"), 
        finder.<RadioButton>findRequiredView(source, R.id.tabFaul, "field 'tabs'"));
  }

  /**
   * Clears only the fields. The listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.recordContainer = null;
    target.ivBack = null;
    target.tabs = null;
  }
}
