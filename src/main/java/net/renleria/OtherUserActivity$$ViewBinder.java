package net.renleria;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class OtherUserActivity$$ViewBinder<T extends net.renleria.OtherUserActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout. The string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.imageView_header, "field 'imageViewHeader'");
    // castView converts to the field's declared type. If the view is of another type, it reports
    // the same field name.
    target.imageViewHeader = finder.castView(view, R.id.imageView_header, "field 'imageViewHeader'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_sex_img, "field 'userSexImg'");
    target.userSexImg = finder.castView(view, R.id.user_sex_img, "field 'userSexImg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.me_user_sign, "field 'meUserSign'");
    target.meUserSign = finder.castView(view, R.id.me_user_sign, "field 'meUserSign'");
    // Every view listed with a method also gets a click listener routed to onClick(View). The
    // activity's switch then picks the action by view id.
    view = finder.findRequiredView(source, R.id.user_schedule, "field 'userSchedule' and method 'onClick'");
    target.userSchedule = finder.castView(view, R.id.user_schedule, "field 'userSchedule'");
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
    view = finder.findRequiredView(source, R.id.attention_text, "field 'attentionText' and method 'onClick'");
    target.attentionText = finder.castView(view, R.id.attention_text, "field 'attentionText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fans_text, "field 'fansText' and method 'onClick'");
    target.fansText = finder.castView(view, R.id.fans_text, "field 'fansText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.usericon_lay, "field 'usericonLay' and method 'onClick'");
    target.usericonLay = finder.castView(view, R.id.usericon_lay, "field 'usericonLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.id_tab1, "field 'idTab1'");
    target.idTab1 = finder.castView(view, R.id.id_tab1, "field 'idTab1'");
    view = finder.findRequiredView(source, R.id.id_tab1_line, "field 'idTab1Line'");
    // The underline views are declared as View, so no cast is needed.
    target.idTab1Line = view;
    view = finder.findRequiredView(source, R.id.id_tab2, "field 'idTab2'");
    target.idTab2 = finder.castView(view, R.id.id_tab2, "field 'idTab2'");
    view = finder.findRequiredView(source, R.id.id_tab2_line, "field 'idTab2Line'");
    target.idTab2Line = view;
    view = finder.findRequiredView(source, R.id.id_tab3, "field 'idTab3'");
    target.idTab3 = finder.castView(view, R.id.id_tab3, "field 'idTab3'");
    view = finder.findRequiredView(source, R.id.id_tab3_line, "field 'idTab3Line'");
    target.idTab3Line = view;
    view = finder.findRequiredView(source, R.id.radio_lay, "field 'radioLay'");
    target.radioLay = finder.castView(view, R.id.radio_lay, "field 'radioLay'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.edit_mydata_button, "field 'editMydataButton' and method 'onClick'");
    target.editMydataButton = finder.castView(view, R.id.edit_mydata_button, "field 'editMydataButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.content_lay, "field 'contentLay'");
    target.contentLay = finder.castView(view, R.id.content_lay, "field 'contentLay'");
    view = finder.findRequiredView(source, R.id.id_tab1_lay, "field 'idTab1Lay' and method 'onClick'");
    target.idTab1Lay = finder.castView(view, R.id.id_tab1_lay, "field 'idTab1Lay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tab2_lay, "field 'idTab2Lay' and method 'onClick'");
    target.idTab2Lay = finder.castView(view, R.id.id_tab2_lay, "field 'idTab2Lay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tab3_lay, "field 'idTab3Lay' and method 'onClick'");
    target.idTab3Lay = finder.castView(view, R.id.id_tab3_lay, "field 'idTab3Lay'");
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
    view = finder.findRequiredView(source, R.id.fan_layout, "field 'fanLayout' and method 'onClick'");
    target.fanLayout = finder.castView(view, R.id.fan_layout, "field 'fanLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.team_icon_click, "field 'teamIconClick' and method 'onClick'");
    target.teamIconClick = finder.castView(view, R.id.team_icon_click, "field 'teamIconClick'");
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
  public void unbind(T target) {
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
