package net.renleria.live;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Wires the list view and the three tab check listeners onto the activity, and collects the tabs
 * into one list.
 */
public class SimpleLiveRecordActivity$$ViewBinder<T extends net.renleria.live.SimpleLiveRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
    target.recordContainer = finder.castView(view, R.id.recordContainer, "field 'recordContainer'");
    view = finder.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabAllchecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabScoreChecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabFaulChecked(p1);
        }
      });
    // The order tabAll, tabScore, tabFaul must match MODE_ALL, MODE_SCORE and MODE_FAUL, because
    // tabs.get(mode) relies on it.
    target.tabs = finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.tabAll, "field 'tabs'"),
        finder.<RadioButton>findRequiredView(source, R.id.tabScore, "field 'tabs'"),
        finder.<RadioButton>findRequiredView(source, R.id.tabFaul, "field 'tabs'"));
  }

  /**
   * Only the view fields are cleared. The check listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.recordContainer = null;
    target.tabs = null;
  }
}
