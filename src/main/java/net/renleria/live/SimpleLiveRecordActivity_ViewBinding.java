package net.renleria.live;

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
 * Wires the list view and the three tab check listeners onto the activity, and collects the tabs
 * into one list.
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
    view = Utils.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabAllchecked(p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabScoreChecked(p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.tabFaulChecked(p1);
        }
      });
    // The order tabAll, tabScore, tabFaul must match MODE_ALL, MODE_SCORE and MODE_FAUL, because
    // tabs.get(mode) relies on it.
    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabs'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.tabScore, "field 'tabs'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.tabFaul, "field 'tabs'", RadioButton.class));
  }

  /**
   * Only the view fields are cleared. The check listeners stay attached to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SimpleLiveRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordContainer = null;
    target.tabs = null;
  }
}
