package net.renleria.simulation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds each ToLiveActivity field and click handler to its layout view. Every view is required, so
 * a layout without one of these ids fails on bind.
 */
public class ToLiveActivity_ViewBinding implements Unbinder {
  private ToLiveActivity target;

  @UiThread
  public ToLiveActivity_ViewBinding(ToLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToLiveActivity_ViewBinding(final ToLiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.match_time, "field 'matchText'");
    target.matchText = Utils.castView(view, R.id.match_time, "field 'matchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_team_name, "field 'homeText'");
    target.homeText = Utils.castView(view, R.id.home_team_name, "field 'homeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_team_name, "field 'awayText'");
    target.awayText = Utils.castView(view, R.id.away_team_name, "field 'awayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_live, "field 'startLive'");
    target.startLive = Utils.castView(view, R.id.start_live, "field 'startLive'", Button.class);
    // The description names both the field and the method, so a binding error shows both uses of
    // the view.
    view = Utils.findRequiredView(source, R.id.save_to_live, "field 'save_to_live' and method 'qieLive'");
    target.save_to_live = Utils.castView(view, R.id.save_to_live, "field 'save_to_live'", Button.class);
    // The debouncing listener drops a repeat click that lands before the previous click is
    // handled, so a double tap saves or launches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qieLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_qie, "field 'open_qie' and method 'openQie'");
    target.open_qie = Utils.castView(view, R.id.open_qie, "field 'open_qie'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openQie();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_live_edit, "field 'qq_live_edit'");
    target.qq_live_edit = Utils.castView(view, R.id.qq_live_edit, "field 'qq_live_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.to_qq_qun, "field 'to_qq_qun' and method 'toQQ'");
    target.to_qq_qun = Utils.castView(view, R.id.to_qq_qun, "field 'to_qq_qun'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toQQ();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
