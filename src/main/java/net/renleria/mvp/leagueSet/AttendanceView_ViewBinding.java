/*
 * Connects AttendanceView's four child views to their layout ids and routes clicks on the season
 * selector to the view's onClick. unbind reverses this by clearing the fields and the click
 * listener, and it may be called only once.
 */
package net.renleria.mvp.leagueSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class AttendanceView_ViewBinding implements Unbinder {
  public AttendanceView target;

  public View seasonLayoutView;

  @UiThread
  public AttendanceView_ViewBinding(AttendanceView target) {
    // With a single argument, the view is both the target and the source searched for ids.
    this(target, target);
  }

  @UiThread
  public AttendanceView_ViewBinding(final AttendanceView target, View source) {
    this.target = target;

    View view;
    // The selector view is kept so that unbind can detach its listener. Any missing required view
    // makes construction throw.
    view = Utils.findRequiredView(source, R.id.choice_season_layout, "field 'mSeasonLayout' and method 'onClick'");
    target.mSeasonLayout = Utils.castView(view, R.id.choice_season_layout, "field 'mSeasonLayout'", LinearLayout.class);
    seasonLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not toggle
    // the season popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSeasonName = Utils.findRequiredViewAsType(source, R.id.choice_all_season, "field 'mSeasonName'", TextView.class);
    target.mSeasonIcon = Utils.findRequiredViewAsType(source, R.id.season_icon, "field 'mSeasonIcon'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.worker_league, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeasonLayout = null;
    target.mSeasonName = null;
    target.mSeasonIcon = null;
    target.mRecyclerView = null;

    // Without this, the selector would keep calling onClick on the unbound view.
    seasonLayoutView.setOnClickListener(null);
    seasonLayoutView = null;
  }
}
