package net.renleria.usermainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView_header, "field 'imageViewHeader'");
    target.imageViewHeader = Utils.castView(view, R.id.imageView_header, "field 'imageViewHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = Utils.castView(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = Utils.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = Utils.castView(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = Utils.castView(view, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.user_sex_img, "field 'userSexImg'");
    target.userSexImg = Utils.castView(view, R.id.user_sex_img, "field 'userSexImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_schedule, "field 'userSchedule' and method 'onClick'");
    target.userSchedule = Utils.castView(view, R.id.user_schedule, "field 'userSchedule'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_text, "field 'attentionText' and method 'onClick'");
    target.attentionText = Utils.castView(view, R.id.attention_text, "field 'attentionText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_text, "field 'fansText' and method 'onClick'");
    target.fansText = Utils.castView(view, R.id.fans_text, "field 'fansText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_user_sign, "field 'meUserSign'");
    target.meUserSign = Utils.castView(view, R.id.me_user_sign, "field 'meUserSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usericon_lay, "field 'usericonLay' and method 'onClick'");
    target.usericonLay = Utils.castView(view, R.id.usericon_lay, "field 'usericonLay'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bas_lay, "field 'userBasLay' and method 'onClick'");
    target.userBasLay = Utils.castView(view, R.id.user_bas_lay, "field 'userBasLay'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = Utils.castView(view, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.im_setting, "field 'imSetting' and method 'onClick'");
    target.imSetting = Utils.castView(view, R.id.im_setting, "field 'imSetting'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_imageview, "field 'setImageview'");
    target.setImageview = Utils.castView(view, R.id.set_imageview, "field 'setImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.magic_indicator2, "field 'magicIndicator2'");
    target.magicIndicator2 = Utils.castView(view, R.id.magic_indicator2, "field 'magicIndicator2'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.bottombar, "field 'bottombar'");
    target.bottombar = Utils.castView(view, R.id.bottombar, "field 'bottombar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_image, "field 'closeImage'");
    target.closeImage = Utils.castView(view, R.id.close_image, "field 'closeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.content_lay, "field 'contentLay'");
    target.contentLay = Utils.castView(view, R.id.content_lay, "field 'contentLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHeader = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.viewPager = null;
    target.swipeLayout = null;
    target.userSexImg = null;
    target.userName = null;
    target.userSchedule = null;
    target.attentionText = null;
    target.fansText = null;
    target.meUserSign = null;
    target.usericonLay = null;
    target.userBasLay = null;
    target.coordinator = null;
    target.imSetting = null;
    target.setImageview = null;
    target.magicIndicator2 = null;
    target.bottombar = null;
    target.closeImage = null;
    target.contentLay = null;
  }
}
