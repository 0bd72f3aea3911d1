package net.renleria;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the fields and listeners of TeamLiveRecordActivity. findRequiredView throws when an id
 * is not in the bound layout, so all five ids must exist there.
 */
public class TeamLiveRecordActivity_ViewBinding implements Unbinder {
  private TeamLiveRecordActivity target;

  @UiThread
  public TeamLiveRecordActivity_ViewBinding(TeamLiveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamLiveRecordActivity_ViewBinding(final TeamLiveRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
    target.recordContainer = Utils.castView(view, R.id.recordContainer, "field 'recordContainer'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageButton.class);
    // Debounced, so clicks that arrive back to back are dropped until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // Fires on both check and uncheck. The handlers act only when p1 is true.
    view = Utils.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
    ((CompoundButton)view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.tabAllchecked( p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton)view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.tabScoreChecked( p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
    ((CompoundButton)view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.tabFaulChecked( p1);
          }
        });
    // This list order fixes the tab indexes used by the MODE values and by
    // App.LIVE_RECORE_LIST_MODE.
    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.tabScore, "field 'tabs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.tabFaul, "field 'tabs'", RadioButton.class));
  }

  /**
   * Clears only the fields. The listeners stay set on the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamLiveRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordContainer = null;
    target.ivBack = null;
    target.tabs = null;
  }
}
