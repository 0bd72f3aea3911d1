/*
 * Connects the layout views of LeagueSettingActivity to its fields and the phone and QQ rows to
 * onChoiceClick, in the form ButterKnife generates. The one-argument constructor binds against the
 * window's decor view, and unbind reverses every field assignment and listener and may run only
 * once.
 */
package net.renleria;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeagueSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  public LeagueSettingActivity target;
  public View toPhoneView;
  public View toQqView;

  @UiThread
  public LeagueSettingActivity_ViewBinding(LeagueSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueSettingActivity_ViewBinding(LeagueSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another type, naming the
    // field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txAuthEngine = Utils.findRequiredViewAsType(source, R.id.tx_auth_engine, "field 'txAuthEngine'", LinearLayout.class);
    target.mToOpenBtn = Utils.findRequiredViewAsType(source, R.id.to_open_btn, "field 'mToOpenBtn'", TextView.class);
    target.mOfficalTime = Utils.findRequiredViewAsType(source, R.id.offical_time, "field 'mOfficalTime'", TextView.class);
    target.mCurerntSeasonTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'mCurerntSeasonTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.to_phone, "method 'onChoiceClick'");
    toPhoneView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap places a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_qq, "method 'onChoiceClick'");
    toQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoiceClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.txAuthEngine = null;
    target.mToOpenBtn = null;
    target.mOfficalTime = null;
    target.mCurerntSeasonTime = null;

    // The listeners hold the activity, so they are cleared before the view references are dropped.
    toPhoneView.setOnClickListener(null);
    toPhoneView = null;
    toQqView.setOnClickListener(null);
    toQqView = null;
  }
}
