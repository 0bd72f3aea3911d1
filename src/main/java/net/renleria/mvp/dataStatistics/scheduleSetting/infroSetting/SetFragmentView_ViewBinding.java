/*
 * Wires a SetFragmentView to its layout. The constructor looks up required child views under
 * source and stores the text, list and refresh widgets into the target's fields. It also attaches
 * a debouncing click listener to eight rows, and each listener forwards the click to
 * target.onClick. Those eight rows are also kept in this object's fields so unbind can detach
 * their listeners later. unbind may run only once: it nulls the target's view fields and the
 * listener references so the views no longer point back at the target.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.infroSetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class SetFragmentView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  public SetFragmentView target;

  /**
   * Each of the eight View fields holds one row that has a click listener attached, and is kept
   * only so unbind can remove that listener.
   */
  public View stageLayoutView;

  public View timeLayoutView;

  public View placeLayoutView;

  public View styleLayoutView;

  public View liveLayoutView;

  public View dataDetailView;

  public View addWorkerView;

  public View localNetworkView;

  /**
   * Uses the target itself as the root to search, for when the target is the view that contains
   * these children.
   */
  @UiThread
  public SetFragmentView_ViewBinding(SetFragmentView target) {
    this(target, target);
  }

  @UiThread
  public SetFragmentView_ViewBinding(final SetFragmentView target, View source) {
    this.target = target;

    // One local is reused for every clickable row before it is copied into that row's field.
    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.gamesetting_date, "field 'time'", TextView.class);
    // stage_layout is bound twice, as the target's stageLay field and as a click source, so the
    // description names both; a missing view makes the lookup fail with that text.
    view = Utils.findRequiredView(source, R.id.stage_layout, "field 'stageLay' and method 'onClick'");
    target.stageLay = view;
    stageLayoutView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // reaches onClick once; all eight rows share target.onClick, which must tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stage = Utils.findRequiredViewAsType(source, R.id.gamesetting_stagename, "field 'stage'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.gamesetting_place, "field 'place'", TextView.class);
    target.stateMode = Utils.findRequiredViewAsType(source, R.id.style_name, "field 'stateMode'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    // The remaining rows are click-only, so the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.time_layout, "method 'onClick'");
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_layout, "method 'onClick'");
    placeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.style_layout, "method 'onClick'");
    styleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_layout, "method 'onClick'");
    liveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_detail, "method 'onClick'");
    dataDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_worker, "method 'onClick'");
    addWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_local_network, "method 'onClick'");
    localNetworkView = view;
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
    SetFragmentView target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call hits the check above.
    this.target = null;

    target.time = null;
    target.stageLay = null;
    target.stage = null;
    target.place = null;
    target.stateMode = null;
    target.mRecyclerView = null;
    target.mSwipe = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views stop
    // keeping it reachable.
    stageLayoutView.setOnClickListener(null);
    stageLayoutView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    placeLayoutView.setOnClickListener(null);
    placeLayoutView = null;
    styleLayoutView.setOnClickListener(null);
    styleLayoutView = null;
    liveLayoutView.setOnClickListener(null);
    liveLayoutView = null;
    dataDetailView.setOnClickListener(null);
    dataDetailView = null;
    addWorkerView.setOnClickListener(null);
    addWorkerView = null;
    localNetworkView.setOnClickListener(null);
    localNetworkView = null;
  }
}
