/*
 * Looks up every view the schedule popularity fragment uses in the inflated layout and stores each
 * in the matching field of target. It then attaches debounced click listeners to seven of those
 * views, and all seven forward to target.onViewClicked. The constructor runs on the UI thread with
 * the fragment's root view as source. A missing view or a wrong type throws during construction,
 * so a constructed binding always holds all seven listener views. unbind() reverses this once: it
 * clears the target reference, nulls every bound field and detaches the listeners, and a second
 * call throws.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alsafen.liveplus.gift.RewardLayout;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Keeps its own references to the clickable views because unbind() nulls the fragment's fields
 * before it detaches the listeners, and would otherwise have no way to reach those views.
 */
public class SchedulePopularityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which uses null here to detect a repeated
   * call.
   */
  public SchedulePopularityFragment target;

  /**
   * Same view object as target.fragmentPopularHot02TvSup, kept here so unbind() can still remove
   * its listener after the fragment's field is cleared; the six view fields below follow the same
   * pattern.
   */
  public View viewHot02TvSup;

  public View viewHot01TvSup;

  public View viewHot03TvSup;

  public View viewTvHomeSup;

  public View viewTvAwaySup;

  public View viewHotTvToContribution;

  public View viewWatcherIvBack;

  /**
   * Resolves each id against source in the order written. A failed lookup stops construction at
   * that line, leaving earlier fields of target set and later ones untouched, and no listener is
   * removed because the binding object never comes to exist.
   */
  @UiThread
  public SchedulePopularityFragment_ViewBinding(final SchedulePopularityFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the plain View found by id so the same object can
    // be cast into the fragment field, stored in this binding and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source, and
    // fails the cast when the view has another class; the quoted string names the field in that
    // error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.fragmentPopularHot02Sort = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_02_sort, "field 'fragmentPopularHot02Sort'", TextView.class);
    target.fragmentPopularHot02IvHead = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_02_iv_head, "field 'fragmentPopularHot02IvHead'", CircleImageView.class);
    target.fragmentPopularHot02TvName = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_02_tv_name, "field 'fragmentPopularHot02TvName'", TextView.class);
    target.fragmentPopularHot02TvCount = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_02_tv_count, "field 'fragmentPopularHot02TvCount'", TextView.class);
    target.fragmentPopularHot01Sort = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_01_sort, "field 'fragmentPopularHot01Sort'", TextView.class);
    target.fragmentPopularHot01IvHead = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_01_iv_head, "field 'fragmentPopularHot01IvHead'", CircleImageView.class);
    target.fragmentPopularHot01TvName = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_01_tv_name, "field 'fragmentPopularHot01TvName'", TextView.class);
    target.fragmentPopularHot01TvCount = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_01_tv_count, "field 'fragmentPopularHot01TvCount'", TextView.class);
    target.fragmentPopularHot03Sort = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_03_sort, "field 'fragmentPopularHot03Sort'", TextView.class);
    target.fragmentPopularHot03IvHead = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_03_iv_head, "field 'fragmentPopularHot03IvHead'", CircleImageView.class);
    target.fragmentPopularHot03TvName = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_03_tv_name, "field 'fragmentPopularHot03TvName'", TextView.class);
    target.fragmentPopularHot03TvCount = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_03_tv_count, "field 'fragmentPopularHot03TvCount'", TextView.class);
    target.fragmentPopularHotLlTop = Utils.findRequiredViewAsType(source, R.id.fragment_popular_hot_ll_top, "field 'fragmentPopularHotLlTop'", LinearLayout.class);
    // Only the RecyclerView itself is bound here; no adapter or layout manager is set in this
    // class.
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHot, "field 'mRecyclerViewHot'", RecyclerView.class);
    target.fragmentPopularLlHot = Utils.findRequiredViewAsType(source, R.id.fragment_popular_ll_hot, "field 'fragmentPopularLlHot'", LinearLayout.class);
    target.fragmentPopularWatcher02Sort = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_02_sort, "field 'fragmentPopularWatcher02Sort'", TextView.class);
    target.fragmentPopularWatcher02IvHead = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_02_iv_head, "field 'fragmentPopularWatcher02IvHead'", CircleImageView.class);
    target.fragmentPopularWatcher02TvName = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_02_tv_name, "field 'fragmentPopularWatcher02TvName'", TextView.class);
    target.fragmentPopularWatcher02TvCount = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_02_tv_count, "field 'fragmentPopularWatcher02TvCount'", TextView.class);
    target.fragmentPopularWatcher01Sort = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_01_sort, "field 'fragmentPopularWatcher01Sort'", TextView.class);
    target.fragmentPopularWatcher01IvHead = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_01_iv_head, "field 'fragmentPopularWatcher01IvHead'", CircleImageView.class);
    target.fragmentPopularWatcher01TvName = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_01_tv_name, "field 'fragmentPopularWatcher01TvName'", TextView.class);
    target.fragmentPopularWatcher01TvCount = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_01_tv_count, "field 'fragmentPopularWatcher01TvCount'", TextView.class);
    target.fragmentPopularWatcher03Sort = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_03_sort, "field 'fragmentPopularWatcher03Sort'", TextView.class);
    target.fragmentPopularWatcher03IvHead = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_03_iv_head, "field 'fragmentPopularWatcher03IvHead'", CircleImageView.class);
    target.fragmentPopularWatcher03TvName = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_03_tv_name, "field 'fragmentPopularWatcher03TvName'", TextView.class);
    target.fragmentPopularWatcher03TvCount = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_03_tv_count, "field 'fragmentPopularWatcher03TvCount'", TextView.class);
    target.fragmentPopularWatcherLlTop = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_ll_top, "field 'fragmentPopularWatcherLlTop'", LinearLayout.class);
    target.fragmentPopularWatcherTvBottomSort = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_tv_bottom_sort, "field 'fragmentPopularWatcherTvBottomSort'", TextView.class);
    target.fragmentPopularWatcherIvBottomHead = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_iv_bottom_head, "field 'fragmentPopularWatcherIvBottomHead'", CircleImageView.class);
    target.fragmentPopularWatcherRelBottom = Utils.findRequiredViewAsType(source, R.id.fragment_popular_watcher_rel_bottom, "field 'fragmentPopularWatcherRelBottom'", RelativeLayout.class);
    target.mRecyclerViewWatcher = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewWatcher, "field 'mRecyclerViewWatcher'", RecyclerView.class);
    target.fragmentPopularLlWatcher = Utils.findRequiredViewAsType(source, R.id.fragment_popular_ll_watcher, "field 'fragmentPopularLlWatcher'", LinearLayout.class);
    // The description names both the field and the handler because this view serves both.
    // findRequiredView returns an untyped View so it can be cast for the field and still be used
    // as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_popular_hot_02_tv_sup, "field 'fragmentPopularHot02TvSup' and method 'onViewClicked'");
    target.fragmentPopularHot02TvSup = Utils.castView(view, R.id.fragment_popular_hot_02_tv_sup, "field 'fragmentPopularHot02TvSup'", TextView.class);
    viewHot02TvSup = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a double tap calls onViewClicked once. The enabled flag is shared by all
    // such listeners, so a quick tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method with the clicked view, so the
        // fragment has to tell the seven sources apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_popular_hot_01_tv_sup, "field 'fragmentPopularHot01TvSup' and method 'onViewClicked'");
    target.fragmentPopularHot01TvSup = Utils.castView(view, R.id.fragment_popular_hot_01_tv_sup, "field 'fragmentPopularHot01TvSup'", TextView.class);
    viewHot01TvSup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_popular_hot_03_tv_sup, "field 'fragmentPopularHot03TvSup' and method 'onViewClicked'");
    target.fragmentPopularHot03TvSup = Utils.castView(view, R.id.fragment_popular_hot_03_tv_sup, "field 'fragmentPopularHot03TvSup'", TextView.class);
    viewHot03TvSup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Team logos, names, panels and counts are bound plainly, with no listener.
    target.fragmentPopularIvHomeTeamLogo = Utils.findRequiredViewAsType(source, R.id.fragment_popular_iv_homeTeamLogo, "field 'fragmentPopularIvHomeTeamLogo'", CircleImageView.class);
    target.fragmentPopularTvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.fragment_popular_tv_homeTeamName, "field 'fragmentPopularTvHomeTeamName'", TextView.class);
    target.fragmentPopularIvAwayTeamLogo = Utils.findRequiredViewAsType(source, R.id.fragment_popular_iv_awayTeamLogo, "field 'fragmentPopularIvAwayTeamLogo'", CircleImageView.class);
    target.fragmentPopularTvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.fragment_popular_tv_awayTeamName, "field 'fragmentPopularTvAwayTeamName'", TextView.class);
    target.fragmentPopularRelHomePanel = Utils.findRequiredViewAsType(source, R.id.fragment_popular_rel_home_panel, "field 'fragmentPopularRelHomePanel'", RelativeLayout.class);
    target.fragmentPopularTvHomeCount = Utils.findRequiredViewAsType(source, R.id.fragment_popular_tv_homeCount, "field 'fragmentPopularTvHomeCount'", TextView.class);
    target.fragmentPopularRelAwayPanel = Utils.findRequiredViewAsType(source, R.id.fragment_popular_rel_away_panel, "field 'fragmentPopularRelAwayPanel'", RelativeLayout.class);
    target.fragmentPopularTvAwayCount = Utils.findRequiredViewAsType(source, R.id.fragment_popular_tv_awayCount, "field 'fragmentPopularTvAwayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_popular_tv_homeSup, "field 'fragmentPopularTvHomeSup' and method 'onViewClicked'");
    target.fragmentPopularTvHomeSup = Utils.castView(view, R.id.fragment_popular_tv_homeSup, "field 'fragmentPopularTvHomeSup'", TextView.class);
    viewTvHomeSup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The home and away support buttons share the handler used by the top-three support buttons
    // above.
    view = Utils.findRequiredView(source, R.id.fragment_popular_tv_awaySup, "field 'fragmentPopularTvAwaySup' and method 'onViewClicked'");
    target.fragmentPopularTvAwaySup = Utils.castView(view, R.id.fragment_popular_tv_awaySup, "field 'fragmentPopularTvAwaySup'", TextView.class);
    viewTvAwaySup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_popular_hot_tv_toContribution, "field 'fragmentPopularHotTvToContribution' and method 'onViewClicked'");
    target.fragmentPopularHotTvToContribution = Utils.castView(view, R.id.fragment_popular_hot_tv_toContribution, "field 'fragmentPopularHotTvToContribution'", TextView.class);
    viewHotTvToContribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the only listener view cast to ImageView rather than TextView; changing its type in
    // the layout makes castView fail at bind time.
    view = Utils.findRequiredView(source, R.id.fragment_popular_watcher_iv_back, "field 'fragmentPopularWatcherIvBack' and method 'onViewClicked'");
    target.fragmentPopularWatcherIvBack = Utils.castView(view, R.id.fragment_popular_watcher_iv_back, "field 'fragmentPopularWatcherIvBack'", ImageView.class);
    viewWatcherIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two lookups have no listener, so unbind() only nulls their fields.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.giftRewardLayout = Utils.findRequiredViewAsType(source, R.id.giftRewardLayout, "field 'giftRewardLayout'", RewardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulePopularityFragment target = this.target;
    // Throws on a second call instead of returning quietly; the reference is nulled before any
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch them once
    // unbind() has run.
    target.mSwipeRefreshLayout = null;
    target.fragmentPopularHot02Sort = null;
    target.fragmentPopularHot02IvHead = null;
    target.fragmentPopularHot02TvName = null;
    target.fragmentPopularHot02TvCount = null;
    target.fragmentPopularHot01Sort = null;
    target.fragmentPopularHot01IvHead = null;
    target.fragmentPopularHot01TvName = null;
    target.fragmentPopularHot01TvCount = null;
    target.fragmentPopularHot03Sort = null;
    target.fragmentPopularHot03IvHead = null;
    target.fragmentPopularHot03TvName = null;
    target.fragmentPopularHot03TvCount = null;
    target.fragmentPopularHotLlTop = null;
    target.mRecyclerViewHot = null;
    target.fragmentPopularLlHot = null;
    target.fragmentPopularWatcher02Sort = null;
    target.fragmentPopularWatcher02IvHead = null;
    target.fragmentPopularWatcher02TvName = null;
    target.fragmentPopularWatcher02TvCount = null;
    target.fragmentPopularWatcher01Sort = null;
    target.fragmentPopularWatcher01IvHead = null;
    target.fragmentPopularWatcher01TvName = null;
    target.fragmentPopularWatcher01TvCount = null;
    target.fragmentPopularWatcher03Sort = null;
    target.fragmentPopularWatcher03IvHead = null;
    target.fragmentPopularWatcher03TvName = null;
    target.fragmentPopularWatcher03TvCount = null;
    target.fragmentPopularWatcherLlTop = null;
    target.fragmentPopularWatcherTvBottomSort = null;
    target.fragmentPopularWatcherIvBottomHead = null;
    target.fragmentPopularWatcherRelBottom = null;
    target.mRecyclerViewWatcher = null;
    target.fragmentPopularLlWatcher = null;
    target.fragmentPopularHot02TvSup = null;
    target.fragmentPopularHot01TvSup = null;
    target.fragmentPopularHot03TvSup = null;
    target.fragmentPopularIvHomeTeamLogo = null;
    target.fragmentPopularTvHomeTeamName = null;
    target.fragmentPopularIvAwayTeamLogo = null;
    target.fragmentPopularTvAwayTeamName = null;
    target.fragmentPopularRelHomePanel = null;
    target.fragmentPopularTvHomeCount = null;
    target.fragmentPopularRelAwayPanel = null;
    target.fragmentPopularTvAwayCount = null;
    target.fragmentPopularTvHomeSup = null;
    target.fragmentPopularTvAwaySup = null;
    target.fragmentPopularHotTvToContribution = null;
    target.fragmentPopularWatcherIvBack = null;
    target.mNestedScrollView = null;
    target.giftRewardLayout = null;

    // The anonymous listeners reference target, so each is removed from its view before the stored
    // reference is dropped. These fields are non-null here because construction only completes
    // after all seven views were found.
    viewHot02TvSup.setOnClickListener(null);
    viewHot02TvSup = null;
    viewHot01TvSup.setOnClickListener(null);
    viewHot01TvSup = null;
    viewHot03TvSup.setOnClickListener(null);
    viewHot03TvSup = null;
    viewTvHomeSup.setOnClickListener(null);
    viewTvHomeSup = null;
    viewTvAwaySup.setOnClickListener(null);
    viewTvAwaySup = null;
    viewHotTvToContribution.setOnClickListener(null);
    viewHotTvToContribution = null;
    viewWatcherIvBack.setOnClickListener(null);
    // From here the binding holds no reference to any view or to the fragment.
    viewWatcherIvBack = null;
  }
}
