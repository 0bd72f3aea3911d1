/*
 * Binds the bill screen's toolbar title, toolbar, tab indicator and view pager into fields of a
 * BillActivity, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which
 * fails when the id is missing or the view has another type, so the layout must hold all four
 * views.
 */
package net.renleria.woaobi;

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

/**
 * 账单
 */
public class BillActivity_ViewBinding implements Unbinder {
  public BillActivity target;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Uses the window's decor view as the root, so all four ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw here rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
