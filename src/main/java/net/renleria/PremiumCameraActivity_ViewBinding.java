/*
 * Fills PremiumCameraActivity's four view fields from a view tree, and its two colors and three
 * strings from resources. The one-argument constructor uses the window's decor view as that tree.
 * A missing id or a view of the wrong type makes findRequiredViewAsType throw, naming the quoted
 * field. unbind nulls only the view fields; colors and strings hold no reference to views and stay
 * set.
 */
package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PremiumCameraActivity_ViewBinding implements Unbinder {
  public PremiumCameraActivity target;

  @UiThread
  public PremiumCameraActivity_ViewBinding(PremiumCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumCameraActivity_ViewBinding(PremiumCameraActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPremiumIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_premium_camera_indicator, "field 'mPremiumIndicator'", MagicIndicator.class);
    target.mPremiumViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_premium_camera_view_pager, "field 'mPremiumViewPager'", ViewPager.class);

    // Colors and strings are resolved through the context of the source view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mCommonBlackColor = ContextCompat.getColor(context, R.color.renleria_common_color_black);
    target.mCommonOrangeColor = ContextCompat.getColor(context, R.color.renleria_common_color_orange);
    target.mPremiumCameraTitle = res.getString(R.string.label_premium_camera);
    target.mSelfCountFormatString = res.getString(R.string.renleria_premium_self_camera_count_format_text);
    target.mBuyCountFormatString = res.getString(R.string.renleria_premium_has_buy_camera_count_format_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumCameraActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mPremiumIndicator = null;
    target.mPremiumViewPager = null;
  }
}
