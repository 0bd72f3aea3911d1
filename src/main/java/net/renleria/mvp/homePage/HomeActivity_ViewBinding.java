package net.renleria.mvp.homePage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.HomeDrawerView;

/**
 * Binds the views of HomeActivity (its @BindView fields) and its @OnClick handler, in the
 * ButterKnife 10 form.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  public View ivAdSmallBgView;
  public View ivAdSmallCloseView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mBottomTabLi = Utils.findRequiredViewAsType(source, R.id.home_page_bottom_tab, "field 'mBottomTabLi'", HPBottomTabLi.class);
    target.mContentRl = Utils.findRequiredViewAsType(source, R.id.home_page_content, "field 'mContentRl'", HPContentRl.class);
    target.mHomeDrawerLayout = Utils.findRequiredViewAsType(source, R.id.home_drawer_layout, "field 'mHomeDrawerLayout'", DrawerLayout.class);
    target.mHomeDrawerView = Utils.findRequiredViewAsType(source, R.id.home_drawer_view, "field 'mHomeDrawerView'", HomeDrawerView.class);
    target.mGuideSlideLayout = Utils.findRequiredView(source, R.id.home_guide_slide_layout, "field 'mGuideSlideLayout'");
    target.mClAdSmallBg = Utils.findRequiredViewAsType(source, R.id.cl_ad_small_bg, "field 'mClAdSmallBg'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_small_bg, "field 'mIvAdSmallBg' and method 'onViewClicked'");
    target.mIvAdSmallBg = Utils.castView(view, R.id.iv_ad_small_bg, "field 'mIvAdSmallBg'", ImageView.class);
    ivAdSmallBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_small_close, "field 'mIvAdSmallClose' and method 'onViewClicked'");
    target.mIvAdSmallClose = Utils.castView(view, R.id.iv_ad_small_close, "field 'mIvAdSmallClose'", ImageView.class);
    ivAdSmallCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomTabLi = null;
    target.mContentRl = null;
    target.mHomeDrawerLayout = null;
    target.mHomeDrawerView = null;
    target.mGuideSlideLayout = null;
    target.mClAdSmallBg = null;
    target.mIvAdSmallBg = null;
    target.mIvAdSmallClose = null;

    ivAdSmallBgView.setOnClickListener(null);
    ivAdSmallBgView = null;
    ivAdSmallCloseView.setOnClickListener(null);
    ivAdSmallCloseView = null;
  }
}
