package net.renleria.simulation;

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

import net.renleria.R;

/**
 * ButterKnife binder for LiveRecordActivity. Each required view must exist in the layout, or
 * binding fails.
 */
public class LiveRecordActivity_ViewBinding implements Unbinder {
  private LiveRecordActivity target;

  @UiThread
  public LiveRecordActivity_ViewBinding(LiveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRecordActivity_ViewBinding(final LiveRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recordContainer, "field 'recordContainer'");
    target.recordContainer = Utils.castView(view, R.id.recordContainer, "field 'recordContainer'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageButton.class);
    // Debouncing drops a repeated click that arrives before the previous one has been handled, so
    // back() does not run twice for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tabAll, "method 'tabAllchecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabAllchecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabScore, "method 'tabScoreChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabScoreChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabFaul, "method 'tabFaulChecked'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabFaulChecked(p1);
      }
    });
    // The list order tabAll, tabScore, tabFaul is what makes MODE_ALL, MODE_SCORE and MODE_FAUL
    // valid indices in onResume.
    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.tabScore, "field 'tabs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.tabFaul, "field 'tabs'", RadioButton.class));
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordContainer = null;
    target.ivBack = null;
    target.tabs = null;
  }
}
