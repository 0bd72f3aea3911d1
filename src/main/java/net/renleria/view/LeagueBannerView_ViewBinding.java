/*
 * Fills LeagueBannerView's three view fields by id from a source view, using
 * Utils.findRequiredViewAsType, which fails with an exception when a view is missing or of the
 * wrong type. unbind nulls those fields and the stored target.
 */
package net.renleria.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueBannerView_ViewBinding implements Unbinder {
  public LeagueBannerView target;

  @UiThread
  public LeagueBannerView_ViewBinding(LeagueBannerView target) {
    // Uses the banner itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public LeagueBannerView_ViewBinding(LeagueBannerView target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_banner, "field 'mViewPager'", ViewPager.class);
    target.adIndicatorView = Utils.findRequiredViewAsType(source, R.id.ad_indicator, "field 'adIndicatorView'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueBannerView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.adIndicatorView = null;
    target.ivClose = null;
  }
}
