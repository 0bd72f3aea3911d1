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
 * Connects the layout views to the fields and checked handlers of TeamSimpleLiveRecordActivity.
 */
public class TeamSimpleLiveRecordActivity_ViewBinding implements Unbinder {
  private TeamSimpleLiveRecordActivity target;

  @UiThread
  public TeamSimpleLiveRecordActivity_ViewBinding(TeamSimpleLiveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSimpleLiveRecordActivity_ViewBinding(final TeamSimpleLiveRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id, so every id here must exist in
    // activity_simple_live_record.
    view = Utils.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
    target.recordContainer = Utils.castView(view, R.id.recordContainer, "field 'recordContainer'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Passes the new checked state; the handler ignores false.
          target.tabAllchecked(p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.tabScoreChecked(p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.tabFaulChecked(p1);
        }
      });
    // Tab order here sets the indices used by onResume and the MODE_ constants.
    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.tabScore, "field 'tabs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.tabFaul, "field 'tabs'", RadioButton.class));
  }

  /**
   * Clears only the view fields; the checked listeners stay attached to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamSimpleLiveRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordContainer = null;
    target.tabs = null;
  }
}
