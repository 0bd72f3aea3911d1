package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import net.renleria.view.CircleImageView;

public class OtherUserActivity_ViewBinding implements Unbinder {
  private OtherUserActivity target;

  @UiThread
  public OtherUserActivity_ViewBinding(OtherUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserActivity_ViewBinding(final OtherUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the inflated layout. The string names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.imageView_header, "field 'imageViewHeader'");
    // castView converts to the field's declared type. If the view is of another type, it reports
    // the same field name.
    target.imageViewHeader = Utils.castView(view, R.id.imageView_header, "field 'imageViewHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.user_sex_img, "field 'userSexImg'");
    target.userSexImg = Utils.castView(view, R.id.user_sex_img, "field 'userSexImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_user_sign, "field 'meUserSign'");
    target.meUserSign = Utils.castView(view, R.id.me_user_sign, "field 'meUserSign'", TextView.class);
    // Every view listed with a method also gets a click listener routed to onClick(View). The
    // activity's switch then picks the action by view id.
    view = Utils.findRequiredView(source, R.id.user_schedule, "field 'userSchedule' and method 'onClick'");
    target.userSchedule = Utils.castView(view, R.id.user_schedule, "field 'userSchedule'", TextView.class);
    // DebouncingOnClickListener drops any click on any bound view until a runnable posted after
    // the current click has run. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.attention_text, "field 'attentionText' and method 'onClick'");
    target.attentionText = Utils.castView(view, R.id.attention_text, "field 'attentionText'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.fans_text, "field 'fansText' and method 'onClick'");
    target.fansText = Utils.castView(view, R.id.fans_text, "field 'fansText'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usericon_lay, "field 'usericonLay' and method 'onClick'");
    target.usericonLay = Utils.castView(view, R.id.usericon_lay, "field 'usericonLay'", LinearLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = Utils.castView(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tab1, "field 'idTab1'");
    target.idTab1 = Utils.castView(view, R.id.id_tab1, "field 'idTab1'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.id_tab1_line, "field 'idTab1Line'");
    // The underline views are declared as View, so no cast is needed.
    target.idTab1Line = view;
    view = Utils.findRequiredView(source, R.id.id_tab2, "field 'idTab2'");
    target.idTab2 = Utils.castView(view, R.id.id_tab2, "field 'idTab2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.id_tab2_line, "field 'idTab2Line'");
    target.idTab2Line = view;
    view = Utils.findRequiredView(source, R.id.id_tab3, "field 'idTab3'");
    target.idTab3 = Utils.castView(view, R.id.id_tab3, "field 'idTab3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.id_tab3_line, "field 'idTab3Line'");
    target.idTab3Line = view;
    view = Utils.findRequiredView(source, R.id.radio_lay, "field 'radioLay'");
    target.radioLay = Utils.castView(view, R.id.radio_lay, "field 'radioLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = Utils.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = Utils.castView(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = Utils.castView(view, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_mydata_button, "field 'editMydataButton' and method 'onClick'");
    target.editMydataButton = Utils.castView(view, R.id.edit_mydata_button, "field 'editMydataButton'", Button.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.content_lay, "field 'contentLay'");
    target.contentLay = Utils.castView(view, R.id.content_lay, "field 'contentLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tab1_lay, "field 'idTab1Lay' and method 'onClick'");
    target.idTab1Lay = Utils.castView(view, R.id.id_tab1_lay, "field 'idTab1Lay'", LinearLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.id_tab2_lay, "field 'idTab2Lay' and method 'onClick'");
    target.idTab2Lay = Utils.castView(view, R.id.id_tab2_lay, "field 'idTab2Lay'", LinearLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.id_tab3_lay, "field 'idTab3Lay' and method 'onClick'");
    target.idTab3Lay = Utils.castView(view, R.id.id_tab3_lay, "field 'idTab3Lay'", LinearLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // fan_layout is the only view routed to the no-argument onClick(), not the switch in
    // onClick(View).
    view = Utils.findRequiredView(source, R.id.fan_layout, "field 'fanLayout' and method 'onClick'");
    target.fanLayout = Utils.castView(view, R.id.fan_layout, "field 'fanLayout'", LinearLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = Utils.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = Utils.castView(view, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.team_icon_click, "field 'teamIconClick' and method 'onClick'");
    target.teamIconClick = Utils.castView(view, R.id.team_icon_click, "field 'teamIconClick'", ImageView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only sets the fields to null. The listeners attached in bind stay on the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OtherUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHeader = null;
    target.userIcon = null;
    target.userSexImg = null;
    target.userName = null;
    target.meUserSign = null;
    target.userSchedule = null;
    target.attentionText = null;
    target.fansText = null;
    target.toolbarTitle = null;
    target.usericonLay = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.idTab1 = null;
    target.idTab1Line = null;
    target.idTab2 = null;
    target.idTab2Line = null;
    target.idTab3 = null;
    target.idTab3Line = null;
    target.radioLay = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.viewPager = null;
    target.swipeLayout = null;
    target.editMydataButton = null;
    target.contentLay = null;
    target.idTab1Lay = null;
    target.idTab2Lay = null;
    target.idTab3Lay = null;
    target.fanLayout = null;
    target.coordinator = null;
    target.teamIconClick = null;
  }
}
