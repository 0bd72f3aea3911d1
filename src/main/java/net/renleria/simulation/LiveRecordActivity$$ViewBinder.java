package net.renleria.simulation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.renleria.R;

/**
 * ButterKnife binder for LiveRecordActivity. Each required view must exist in the layout, or
 * binding fails.
 */
public class LiveRecordActivity$$ViewBinder<T extends LiveRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
    target.recordContainer = finder.castView(view, R.id.recordContainer, "field 'recordContainer'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Debouncing drops a repeated click that arrives before the previous one has been handled, so
    // back() does not run twice for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabAllchecked(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabScoreChecked(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabFaulChecked(p1);
      }
    });
    // The list order tabAll, tabScore, tabFaul is what makes MODE_ALL, MODE_SCORE and MODE_FAUL
    // valid indices in onResume.
    target.tabs = ButterKnife.Finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.tabAll, "field 'tabs'"), 
        finder.<RadioButton>findRequiredView(source, R.id.tabScore, "field 'tabs'"), 
        finder.<RadioButton>findRequiredView(source, R.id.tabFaul, "field 'tabs'"));
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.recordContainer = null;
    target.ivBack = null;
    target.tabs = null;
  }
}
