package net.renleria.simulation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Connects the list view and the three tabs, and forwards each tab's new checked state to its
 * handler.
 */
public class SimpleLiveRecordActivity_ViewBinding implements Unbinder {
  private SimpleLiveRecordActivity target;

  @UiThread
  public SimpleLiveRecordActivity_ViewBinding(SimpleLiveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleLiveRecordActivity_ViewBinding(final SimpleLiveRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
    target.recordContainer = Utils.castView(view, R.id.recordContainer, "field 'recordContainer'", ListView.class);
    // The handler receives p1, the new checked state, including false for a tab being unchecked.
    view = Utils.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabAllchecked(p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabScoreChecked(p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabFaulChecked(p1);
        }
      });
    // The order here (all, score, foul) is what makes tabs.get(App.LIVE_RECORE_LIST_MODE) pick the
    // right tab.
    target.tabs = Utils.listFilteringNull(
        (RadioButton) Utils.findRequiredView(source, R.id.tabAll, "field 'tabs'"), 
        (RadioButton) Utils.findRequiredView(source, R.id.tabScore, "field 'tabs'"), 
        (RadioButton) Utils.findRequiredView(source, R.id.tabFaul, "field 'tabs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleLiveRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fields are null, so tabs and the list may only be used while bound.
    target.recordContainer = null;
    target.tabs = null;
  }
}
