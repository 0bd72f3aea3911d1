/*
 * Generated binding for GridDataView: it finds the league label, both tab TextViews and the
 * RecyclerView, failing when a required id is missing or holds another view type, and routes
 * clicks on both tabs to choice through debouncing listeners. The tab views are kept so that
 * unbind can remove their listeners as well as clear the fields.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class GridDataView_ViewBinding implements Unbinder {
  public GridDataView target;

  public View totalView;

  public View averageView;

  @UiThread
  public GridDataView_ViewBinding(GridDataView target) {
    // The view binds to its own subtree, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public GridDataView_ViewBinding(final GridDataView target, View source) {
    this.target = target;

    View view;
    target.mLeagueType = Utils.findRequiredViewAsType(source, R.id.grid_data_league_type, "field 'mLeagueType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grid_data_type_total, "field 'mTotalData' and method 'choice'");
    target.mTotalData = Utils.castView(view, R.id.grid_data_type_total, "field 'mTotalData'", TextView.class);
    totalView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // first, so a quick double tap reaches choice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_data_type_average, "field 'mAverageData' and method 'choice'");
    target.mAverageData = Utils.castView(view, R.id.grid_data_type_average, "field 'mAverageData'", TextView.class);
    averageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choice(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_data_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw the exception above instead of touching
    // released views.
    this.target = null;

    target.mLeagueType = null;
    target.mTotalData = null;
    target.mAverageData = null;
    target.mRecyclerView = null;

    totalView.setOnClickListener(null);
    totalView = null;
    averageView.setOnClickListener(null);
    averageView = null;
  }
}
