/*
 * Binds the views of a TeamHomeFragmentFragment's layout into that fragment's fields, sends clicks
 * on twelve of those views to the fragment's single onClick method, and later undoes both. The
 * constructor looks up each view by resource id inside the given source view and casts it to the
 * field's type. For each clickable view it also keeps the untyped View in a field of this class
 * and attaches a debouncing click listener to it. unbind may run only once after construction: it
 * clears every fragment field, detaches each listener through the stored Views, and drops them.
 */
package net.renleria.teampage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.DefaultRefreshLayout;

/**
 * One binder instance serves one fragment and one inflated layout; a new layout needs a new
 * instance.
 */
public class TeamHomeFragmentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public TeamHomeFragmentFragment target;

  /**
   * This field and the eleven like it below hold the clickable views as plain Views. unbind needs
   * them to remove the listeners because it has already cleared the fragment's own fields by then.
   */
  public View leagueNameLayView;

  public View editMydataButtonView;

  public View leagueInfoLayView;

  public View leagueSchduleCountView;

  public View leagueFanLayView;

  public View shareLayView;

  public View imSettingView;

  public View idTab1LayView;

  public View idTab2LayView;

  public View idTab3LayView;

  public View idTab4LayView;

  public View teamIconClickView;

  @UiThread
  public TeamHomeFragmentFragment_ViewBinding(final TeamHomeFragmentFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. Each one is first found untyped so the same object can be
    // cast into the fragment field, stored here and given a listener.
    View view;
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageView_header, "field 'imageViewHeader'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.league_name_lay, "field 'leagueNameLay' and method 'onClick'");
    target.leagueNameLay = Utils.castView(view, R.id.league_name_lay, "field 'leagueNameLay'", LinearLayout.class);
    leagueNameLayView = view;
    // The debouncing listener swallows rapid repeat taps before doClick runs, so one quick double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same target.onClick, so that method has to tell them
        // apart by the clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mydata_button, "field 'editMydataButton' and method 'onClick'");
    target.editMydataButton = Utils.castView(view, R.id.edit_mydata_button, "field 'editMydataButton'", TextView.class);
    editMydataButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.leagueInfo = Utils.findRequiredViewAsType(source, R.id.league_info, "field 'leagueInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.league_info_lay, "field 'leagueInfoLay' and method 'onClick'");
    target.leagueInfoLay = Utils.castView(view, R.id.league_info_lay, "field 'leagueInfoLay'", LinearLayout.class);
    leagueInfoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.leagueSchedule = Utils.findRequiredViewAsType(source, R.id.league_schedule, "field 'leagueSchedule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.league_schdule_count, "field 'leagueSchduleCount' and method 'onClick'");
    target.leagueSchduleCount = Utils.castView(view, R.id.league_schdule_count, "field 'leagueSchduleCount'", LinearLayout.class);
    leagueSchduleCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.leagueFans = Utils.findRequiredViewAsType(source, R.id.league_fans, "field 'leagueFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.league_fan_lay, "field 'leagueFanLay' and method 'onClick'");
    target.leagueFanLay = Utils.castView(view, R.id.league_fan_lay, "field 'leagueFanLay'", LinearLayout.class);
    leagueFanLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain bindings with no listener follow; the cast type must match the view class declared in
    // the layout, or castView throws.
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'contentLay'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.usericonLay = Utils.findRequiredViewAsType(source, R.id.usericon_lay, "field 'usericonLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_lay, "field 'shareLay' and method 'onClick'");
    target.shareLay = Utils.castView(view, R.id.share_lay, "field 'shareLay'", LinearLayout.class);
    shareLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.setImageview = Utils.findRequiredViewAsType(source, R.id.set_imageview, "field 'setImageview'", ImageView.class);
    target.badgeText = Utils.findRequiredViewAsType(source, R.id.badge_text, "field 'badgeText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_setting, "field 'imSetting' and method 'onClick'");
    target.imSetting = Utils.castView(view, R.id.im_setting, "field 'imSetting'", LinearLayout.class);
    imSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.idTab1 = Utils.findRequiredViewAsType(source, R.id.id_tab1, "field 'idTab1'", RadioButton.class);
    // The divider lines are bound as plain View with no cast, so any view class in the layout is
    // accepted here.
    target.idTab1Line = Utils.findRequiredView(source, R.id.id_tab1_line, "field 'idTab1Line'");
    view = Utils.findRequiredView(source, R.id.id_tab1_lay, "field 'idTab1Lay' and method 'onClick'");
    target.idTab1Lay = Utils.castView(view, R.id.id_tab1_lay, "field 'idTab1Lay'", LinearLayout.class);
    idTab1LayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.idTab2 = Utils.findRequiredViewAsType(source, R.id.id_tab2, "field 'idTab2'", RadioButton.class);
    target.idTab2Line = Utils.findRequiredView(source, R.id.id_tab2_line, "field 'idTab2Line'");
    view = Utils.findRequiredView(source, R.id.id_tab2_lay, "field 'idTab2Lay' and method 'onClick'");
    target.idTab2Lay = Utils.castView(view, R.id.id_tab2_lay, "field 'idTab2Lay'", LinearLayout.class);
    idTab2LayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.idTab3 = Utils.findRequiredViewAsType(source, R.id.id_tab3, "field 'idTab3'", RadioButton.class);
    target.idTab3Line = Utils.findRequiredView(source, R.id.id_tab3_line, "field 'idTab3Line'");
    view = Utils.findRequiredView(source, R.id.id_tab3_lay, "field 'idTab3Lay' and method 'onClick'");
    target.idTab3Lay = Utils.castView(view, R.id.id_tab3_lay, "field 'idTab3Lay'", LinearLayout.class);
    idTab3LayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.idTab4 = Utils.findRequiredViewAsType(source, R.id.id_tab4, "field 'idTab4'", RadioButton.class);
    target.idTab4Line = Utils.findRequiredView(source, R.id.id_tab4_line, "field 'idTab4Line'");
    view = Utils.findRequiredView(source, R.id.id_tab4_lay, "field 'idTab4Lay' and method 'onClick'");
    target.idTab4Lay = Utils.castView(view, R.id.id_tab4_lay, "field 'idTab4Lay'", LinearLayout.class);
    idTab4LayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.radioLay = Utils.findRequiredViewAsType(source, R.id.radio_lay, "field 'radioLay'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The field name and the resource id differ here (id_swipe_ly into myTeamSwip), so renaming
    // either side needs this line updated too.
    target.myTeamSwip = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'myTeamSwip'", DefaultRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.team_icon_click, "field 'teamIconClick' and method 'onClick'");
    target.teamIconClick = Utils.castView(view, R.id.team_icon_click, "field 'teamIconClick'", ImageView.class);
    teamIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mFansHint is read from the id textView11; the description string still names the field for
    // error messages.
    target.mFansHint = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'mFansHint'", TextView.class);
    target.mScheduleHint = Utils.findRequiredViewAsType(source, R.id.schedule_hint, "field 'mScheduleHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHomeFragmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call fails at the check above, even if the steps below
    // throw.
    this.target = null;

    // Each view field of the fragment is nulled so the fragment keeps no references to the views
    // of the layout being released.
    target.imageViewHeader = null;
    target.userIcon = null;
    target.leagueName = null;
    target.leagueNameLay = null;
    target.editMydataButton = null;
    target.leagueInfo = null;
    target.leagueInfoLay = null;
    target.leagueSchedule = null;
    target.leagueSchduleCount = null;
    target.leagueFans = null;
    target.leagueFanLay = null;
    target.contentLay = null;
    target.toolbarTitle = null;
    target.usericonLay = null;
    target.shareLay = null;
    target.setImageview = null;
    target.badgeText = null;
    target.imSetting = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.idTab1 = null;
    target.idTab1Line = null;
    target.idTab1Lay = null;
    target.idTab2 = null;
    target.idTab2Line = null;
    target.idTab2Lay = null;
    target.idTab3 = null;
    target.idTab3Line = null;
    target.idTab3Lay = null;
    target.idTab4 = null;
    target.idTab4Line = null;
    target.idTab4Lay = null;
    target.radioLay = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinator = null;
    target.myTeamSwip = null;
    target.teamIconClick = null;
    target.mFansHint = null;
    target.mScheduleHint = null;

    // Listeners are removed through the Views kept by this class, since the fragment fields were
    // nulled above. Each stored View is then dropped so this binder no longer holds the layout
    // either.
    leagueNameLayView.setOnClickListener(null);
    leagueNameLayView = null;
    editMydataButtonView.setOnClickListener(null);
    editMydataButtonView = null;
    leagueInfoLayView.setOnClickListener(null);
    leagueInfoLayView = null;
    leagueSchduleCountView.setOnClickListener(null);
    leagueSchduleCountView = null;
    leagueFanLayView.setOnClickListener(null);
    leagueFanLayView = null;
    shareLayView.setOnClickListener(null);
    shareLayView = null;
    imSettingView.setOnClickListener(null);
    imSettingView = null;
    idTab1LayView.setOnClickListener(null);
    idTab1LayView = null;
    idTab2LayView.setOnClickListener(null);
    idTab2LayView = null;
    idTab3LayView.setOnClickListener(null);
    idTab3LayView = null;
    idTab4LayView.setOnClickListener(null);
    idTab4LayView = null;
    teamIconClickView.setOnClickListener(null);
    teamIconClickView = null;
  }
}
