package net.renleria.simulation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Connects the list view and the three tabs, and forwards each tab's new checked state to its
 * handler.
 */
public class SimpleLiveRecordActivity$$ViewBinder<T extends net.renleria.simulation.SimpleLiveRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
    target.recordContainer = finder.castView(view, R.id.recordContainer, "field 'recordContainer'");
    // The handler receives p1, the new checked state, including false for a tab being unchecked.
    view = finder.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabAllchecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabScoreChecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabFaulChecked(p1);
        }
      });
    // The order here (all, score, foul) is what makes tabs.get(App.LIVE_RECORE_LIST_MODE) pick the
    // right tab.
    target.tabs = ButterKnife.Finder.listOf(
        (RadioButton) finder.findRequiredView(source, R.id.tabAll, "field 'tabs'"), 
        (RadioButton) finder.findRequiredView(source, R.id.tabScore, "field 'tabs'"), 
        (RadioButton) finder.findRequiredView(source, R.id.tabFaul, "field 'tabs'"));
  }

  @Override
  public void unbind(T target) {
    // After unbind, the fields are null, so tabs and the list may only be used while bound.
    target.recordContainer = null;
    target.tabs = null;
  }
}
