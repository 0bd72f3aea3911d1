package net.renleria.live;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Connects the layout views to the fields and checked handlers of TeamSimpleLiveRecordActivity.
 */
public class TeamSimpleLiveRecordActivity$$ViewBinder<T extends net.renleria.live.TeamSimpleLiveRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout lacks the id, so every id here must exist in
    // activity_simple_live_record.
    view = finder.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
    target.recordContainer = finder.castView(view, R.id.recordContainer, "field 'recordContainer'");
    view = finder.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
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
    view = finder.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.tabScoreChecked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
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
    target.tabs = ButterKnife.Finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.tabAll, "field 'tabs'"), 
        finder.<RadioButton>findRequiredView(source, R.id.tabScore, "field 'tabs'"), 
        finder.<RadioButton>findRequiredView(source, R.id.tabFaul, "field 'tabs'"));
  }

  /**
   * Clears only the view fields; the checked listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.recordContainer = null;
    target.tabs = null;
  }
}
