/*
 * Binds and releases PopularityActivity's four @BindView fields. The constructor looks up each
 * view by id under a root view and fails fast through Utils.findRequiredViewAsType if a view is
 * absent or has the wrong type. unbind nulls those fields again and drops the target.
 */
package cn.alsafen.liveplus.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

public class PopularityActivity_ViewBinding implements Unbinder {
  public PopularityActivity target;

  @UiThread
  public PopularityActivity_ViewBinding(PopularityActivity target) {
    // By default the whole window's decor view is searched, so any view in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularityActivity_ViewBinding(PopularityActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityActivity target = this.target;
    // A second unbind call throws, so callers must release the bindings exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail.
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
