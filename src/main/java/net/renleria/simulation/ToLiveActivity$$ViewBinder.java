package net.renleria.simulation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.renleria.R;

/**
 * Binds each ToLiveActivity field and click handler to its layout view. Every view is required, so
 * a layout without one of these ids fails on bind.
 */
public class ToLiveActivity$$ViewBinder<T extends ToLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.match_time, "field 'matchText'");
    target.matchText = (TextView) finder.castView(view, R.id.match_time, "field 'matchText'");
    view = (View) finder.findRequiredView(source, R.id.home_team_name, "field 'homeText'");
    target.homeText = (TextView) finder.castView(view, R.id.home_team_name, "field 'homeText'");
    view = (View) finder.findRequiredView(source, R.id.away_team_name, "field 'awayText'");
    target.awayText = (TextView) finder.castView(view, R.id.away_team_name, "field 'awayText'");
    view = (View) finder.findRequiredView(source, R.id.start_live, "field 'startLive'");
    target.startLive = (Button) finder.castView(view, R.id.start_live, "field 'startLive'");
    // The description names both the field and the method, so a binding error shows both uses of
    // the view.
    view = (View) finder.findRequiredView(source, R.id.save_to_live, "field 'save_to_live' and method 'qieLive'");
    target.save_to_live = (Button) finder.castView(view, R.id.save_to_live, "field 'save_to_live'");
    // The debouncing listener drops a repeat click that lands before the previous click is
    // handled, so a double tap saves or launches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qieLive();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.open_qie, "field 'open_qie' and method 'openQie'");
    target.open_qie = (Button) finder.castView(view, R.id.open_qie, "field 'open_qie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openQie();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.qq_live_edit, "field 'qq_live_edit'");
    target.qq_live_edit = (EditText) finder.castView(view, R.id.qq_live_edit, "field 'qq_live_edit'");
    view = (View) finder.findRequiredView(source, R.id.to_qq_qun, "field 'to_qq_qun' and method 'toQQ'");
    target.to_qq_qun = (Button) finder.castView(view, R.id.to_qq_qun, "field 'to_qq_qun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toQQ();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.matchText = null;
    target.homeText = null;
    target.awayText = null;
    target.startLive = null;
    target.save_to_live = null;
    target.open_qie = null;
    target.qq_live_edit = null;
    target.to_qq_qun = null;
  }
}
