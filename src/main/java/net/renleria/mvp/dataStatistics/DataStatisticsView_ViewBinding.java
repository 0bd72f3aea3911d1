/*
 * Wires DataStatisticsView to its layout for ButterKnife: the constructor looks up each annotated
 * view by id, casts it into the view's public fields, and gives the five clickable ones a
 * debouncing listener that forwards to the view's onClick. Unbind reverses this by clearing every
 * field and listener, and may run only once.
 */
package net.renleria.mvp.dataStatistics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.mvp.dataStatistics.bottom.StatisticsBottomView;
import net.renleria.mvp.dataStatistics.head.StatisticsHeadView;

public class DataStatisticsView_ViewBinding implements Unbinder {
  public DataStatisticsView target;

  public View tvTimeView;

  public View uploadLayView;

  public View helpLayView;

  public View toolbarView;

  public View backgroundView;

  @UiThread
  public DataStatisticsView_ViewBinding(DataStatisticsView target) {
    // The view is its own lookup root, since its children are found inside it.
    this(target, target);
  }

  @UiThread
  public DataStatisticsView_ViewBinding(final DataStatisticsView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // the layout, so a missing view surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", Button.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    tvTimeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, then forwards the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are only found and cast.
    target.timeDot = Utils.findRequiredViewAsType(source, R.id.time_ison, "field 'timeDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_lay, "field 'uploadLay' and method 'onClick'");
    target.uploadLay = Utils.castView(view, R.id.upload_lay, "field 'uploadLay'", LinearLayout.class);
    uploadLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.time_linearlayout, "field 'mTimeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.help_lay, "field 'helpLay' and method 'onClick'");
    target.helpLay = Utils.castView(view, R.id.help_lay, "field 'helpLay'", LinearLayout.class);
    helpLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.data_statistics_bottom_view, "field 'mBottomView'", StatisticsBottomView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.data_statistics_head_view, "field 'mHeadView'", StatisticsHeadView.class);
    target.mHomePlayers = Utils.findRequiredViewAsType(source, R.id.recycler_home_pss, "field 'mHomePlayers'", RecyclerView.class);
    target.mAwayPlayers = Utils.findRequiredViewAsType(source, R.id.recycler_away_pss, "field 'mAwayPlayers'", RecyclerView.class);
    target.mPanelRecycler = Utils.findRequiredViewAsType(source, R.id.panel_action_recycler, "field 'mPanelRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.background_view, "field 'mBackground' and method 'onClick'");
    target.mBackground = Utils.castView(view, R.id.background_view, "field 'mBackground'", RelativeLayout.class);
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataStatisticsView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.timeDot = null;
    target.uploadLay = null;
    target.mTimeLayout = null;
    target.helpLay = null;
    target.toolbar = null;
    target.mBottomView = null;
    target.mHeadView = null;
    target.mHomePlayers = null;
    target.mAwayPlayers = null;
    target.mPanelRecycler = null;
    target.mBackground = null;

    // Listeners are detached through the saved references because the target's fields were nulled
    // just above.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    uploadLayView.setOnClickListener(null);
    uploadLayView = null;
    helpLayView.setOnClickListener(null);
    helpLayView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
