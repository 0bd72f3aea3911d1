package net.renleria.usermainpage;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

public  class UserInfoFragment$$ViewBinder<T extends net.renleria.usermainpage.UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView_header, "field 'imageViewHeader'");
    target.imageViewHeader = finder.castView(view, R.id.imageView_header, "field 'imageViewHeader'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.user_sex_img, "field 'userSexImg'");
    target.userSexImg = finder.castView(view, R.id.user_sex_img, "field 'userSexImg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_schedule, "field 'userSchedule' and method 'onClick'");
    target.userSchedule = finder.castView(view, R.id.user_schedule, "field 'userSchedule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.attention_text, "field 'attentionText' and method 'onClick'");
    target.attentionText = finder.castView(view, R.id.attention_text, "field 'attentionText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fans_text, "field 'fansText' and method 'onClick'");
    target.fansText = finder.castView(view, R.id.fans_text, "field 'fansText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_user_sign, "field 'meUserSign'");
    target.meUserSign = finder.castView(view, R.id.me_user_sign, "field 'meUserSign'");
    view = finder.findRequiredView(source, R.id.usericon_lay, "field 'usericonLay' and method 'onClick'");
    target.usericonLay = finder.castView(view, R.id.usericon_lay, "field 'usericonLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_bas_lay, "field 'userBasLay' and method 'onClick'");
    target.userBasLay = finder.castView(view, R.id.user_bas_lay, "field 'userBasLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.im_setting, "field 'imSetting' and method 'onClick'");
    target.imSetting = finder.castView(view, R.id.im_setting, "field 'imSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_imageview, "field 'setImageview'");
    target.setImageview = finder.castView(view, R.id.set_imageview, "field 'setImageview'");
    view = finder.findRequiredView(source, R.id.magic_indicator2, "field 'magicIndicator2'");
    target.magicIndicator2 = finder.castView(view, R.id.magic_indicator2, "field 'magicIndicator2'");
    view = finder.findRequiredView(source, R.id.bottombar, "field 'bottombar'");
    target.bottombar = finder.castView(view, R.id.bottombar, "field 'bottombar'");
    view = finder.findRequiredView(source, R.id.close_image, "field 'closeImage'");
    target.closeImage = finder.castView(view, R.id.close_image, "field 'closeImage'");
    view = finder.findRequiredView(source, R.id.content_lay, "field 'contentLay'");
    target.contentLay = finder.castView(view, R.id.content_lay, "field 'contentLay'");
  }

  @Override public void unbind(T target) {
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
