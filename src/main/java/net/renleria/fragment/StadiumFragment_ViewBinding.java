/*
 * Wires StadiumFragment to its inflated layout for ButterKnife. The constructor finds six required
 * views, assigns them to the fragment's public fields and gives three of them debounced click
 * listeners that all call onViewClicked. unbind clears the fields and removes those listeners,
 * using the views kept in this class.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class StadiumFragment_ViewBinding implements Unbinder {
  private StadiumFragment target;

  private View scheduleSearchView;

  private View cityView;

  private View managerView;

  @UiThread
  public StadiumFragment_ViewBinding(final StadiumFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes ButterKnife throw, and the description string names
    // the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.schedule_search, "field 'mRelSearchTransition' and method 'onViewClicked'");
    target.mRelSearchTransition = Utils.castView(view, R.id.schedule_search, "field 'mRelSearchTransition'", RelativeLayout.class);
    scheduleSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelSearch = Utils.findRequiredViewAsType(source, R.id.mRelSearch, "field 'mRelSearch'", RelativeLayout.class);
    target.mFrameLayoutStadium = Utils.findRequiredViewAsType(source, R.id.mFrameLayoutStadium, "field 'mFrameLayoutStadium'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mLlCity, "field 'mLlCity' and method 'onViewClicked'");
    target.mLlCity = Utils.castView(view, R.id.mLlCity, "field 'mLlCity'", LinearLayout.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.mTvCity, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlManager, "field 'mLlManager' and method 'onViewClicked'");
    target.mLlManager = Utils.castView(view, R.id.mLlManager, "field 'mLlManager'", LinearLayout.class);
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelSearchTransition = null;
    target.mRelSearch = null;
    target.mFrameLayoutStadium = null;
    target.mLlCity = null;
    target.mTvCity = null;
    target.mLlManager = null;

    // Listeners are detached explicitly so the views no longer point back into the fragment after
    // unbinding.
    scheduleSearchView.setOnClickListener(null);
    scheduleSearchView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    managerView.setOnClickListener(null);
    managerView = null;
  }
}
