/*
 * Wires GetLeagueWebActivity's annotated fields to views found under a root view and forwards taps
 * on the year_pay row to its onClick. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it to the target. unbind reverses this by clearing every field
 * and detaching the click listener.
 */
package net.renleria;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GetLeagueWebActivity_ViewBinding implements Unbinder {
  public GetLeagueWebActivity target;

  public View yearPayView;

  @UiThread
  public GetLeagueWebActivity_ViewBinding(GetLeagueWebActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetLeagueWebActivity_ViewBinding(final GetLeagueWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebState = Utils.findRequiredViewAsType(source, R.id.web_state, "field 'mWebState'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.leaguePersonurl = Utils.findRequiredViewAsType(source, R.id.league_personurl, "field 'leaguePersonurl'", TextView.class);
    target.leaguePersonurlLay = Utils.findRequiredViewAsType(source, R.id.league_personurl_lay, "field 'leaguePersonurlLay'", RelativeLayout.class);
    // The year_pay view is kept in yearPayView so unbind can remove its listener later. The
    // debouncing listener forwards each tap to target.onClick.
    view = Utils.findRequiredView(source, R.id.year_pay, "field 'mYearPay' and method 'onClick'");
    target.mYearPay = Utils.castView(view, R.id.year_pay, "field 'mYearPay'", LinearLayout.class);
    yearPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mUrlDiver = Utils.findRequiredView(source, R.id.url_diver, "field 'mUrlDiver'");
    target.mPayText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'mPayText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetLeagueWebActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebState = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.leaguePersonurl = null;
    target.leaguePersonurlLay = null;
    target.mYearPay = null;
    target.mUrlDiver = null;
    target.mPayText = null;

    yearPayView.setOnClickListener(null);
    yearPayView = null;
  }
}
