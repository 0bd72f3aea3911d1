/*
 * Wires AoBiActivity's annotated fields to views found under a source view, and routes clicks on
 * the recharge button to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling every field and the listener, and works only once.
 */
package net.renleria.woaobi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import com.robinhood.ticker.TickerView;

public class AoBiActivity_ViewBinding implements Unbinder {
  public AoBiActivity target;

  public View rechargeTvNowView;

  @UiThread
  public AoBiActivity_ViewBinding(AoBiActivity target) {
    // Using the window's decor view as the source lets lookups reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AoBiActivity_ViewBinding(final AoBiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.baseToolbarLine = Utils.findRequiredView(source, R.id.base_toolbar_line, "field 'baseToolbarLine'");
    target.rechargeTvMoney = Utils.findRequiredViewAsType(source, R.id.recharge_tv_money, "field 'rechargeTvMoney'", TickerView.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv_now, "field 'rechargeTvNow' and method 'onViewClicked'");
    target.rechargeTvNow = Utils.castView(view, R.id.recharge_tv_now, "field 'rechargeTvNow'", TextView.class);
    // The view is kept so unbind can detach its click listener later.
    rechargeTvNowView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AoBiActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.baseToolbarLine = null;
    target.rechargeTvMoney = null;
    target.rechargeTvNow = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // Removing the listener drops its reference to the activity captured in the constructor.
    rechargeTvNowView.setOnClickListener(null);
    rechargeTvNowView = null;
  }
}
