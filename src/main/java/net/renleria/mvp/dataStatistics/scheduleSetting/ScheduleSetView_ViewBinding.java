/*
 * Wires ScheduleSetView to its layout the ButterKnife way: it looks up the required child views,
 * stores them in the view's fields, and routes clicks on add-player, back and start-live to the
 * view's onClick. unbind reverses this exactly once.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.StopMobileViewPager;

public class ScheduleSetView_ViewBinding implements Unbinder {
  public ScheduleSetView target;

  public View addPlayerView;
  public View backView;
  public View startLiveView;

  @UiThread
  public ScheduleSetView_ViewBinding(ScheduleSetView target) {
    // Uses the view itself as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public ScheduleSetView_ViewBinding(final ScheduleSetView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the description string appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.add_player, "field 'mAddPlayer' and method 'onClick'");
    target.mAddPlayer = view;
    addPlayerView = view;
    // Clicks go through ButterKnife's debouncing listener, so a burst of quick taps is handled
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", StopMobileViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_live, "method 'onClick'");
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleSetView target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPlayer = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Removing the listeners stops the child views from holding a reference to the target through
    // their anonymous click handlers.
    addPlayerView.setOnClickListener(null);
    addPlayerView = null;
    backView.setOnClickListener(null);
    backView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
  }
}
