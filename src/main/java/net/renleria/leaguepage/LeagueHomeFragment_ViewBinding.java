/*
 * Connects a LeagueHomeFragment to the views of its inflated layout. The constructor looks up each
 * id under source, casts the view and stores it in a fragment field. For eleven of those views it
 * also installs a click listener that forwards to the fragment's onClick, and it keeps those views
 * in this object's own fields. unbind must come after construction and only once: it nulls the
 * fragment's view fields, removes every listener installed here and drops the target, and a second
 * call throws.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.CoordinatorLayoutInLeague;
import net.renleria.view.LeagueBannerView;

public class LeagueHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released, which is what the second-call check in unbind relies on.
   */
  public LeagueHomeFragment target;

  /**
   * Each of these holds a view that received a click listener. They are kept here because unbind
   * nulls the matching fragment fields before it removes the listeners, so it cannot reach the
   * views through the target any more.
   */
  public View shareLayView;
  public View leagueSchduleCountView;
  public View leagueTeamCountLayView;
  public View leagueFanLayView;
  public View leagueIconClickView;
  public View leagueNameClickView;
  public View leagueTvFollowView;
  public View leagueLlSubjectView;
  public View leagueLlMemberView;
  public View leagueIvAdSmallBgView;
  public View leagueIvAdSmallCloseView;

  /**
   * Must run on the main thread after the layout under source has been inflated. Every lookup is
   * required: if an id is absent, or its view is not the requested class, the lookup throws.
   * Fields assigned before that point stay set, so the fragment is left partly bound.
   */
  @UiThread
  public LeagueHomeFragment_ViewBinding(final LeagueHomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is found once, cast into the fragment
    // field and stored in this object's field before its listener is attached.
    View view;
    // The quoted string only names the field in the error message thrown when the view is missing
    // or has the wrong type.
    target.userPaBtn = Utils.findRequiredViewAsType(source, R.id.user_apply_finish, "field 'userPaBtn'", Button.class);
    target.paBtn = Utils.findRequiredViewAsType(source, R.id.publish_apply_btn, "field 'paBtn'", TextView.class);
    target.checking = Utils.findRequiredViewAsType(source, R.id.checking, "field 'checking'", LinearLayout.class);
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageView_header, "field 'imageViewHeader'", ImageView.class);
    target.leagueIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'leagueIcon'", CircleImageView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.scheduleAmount = Utils.findRequiredViewAsType(source, R.id.league_schedule, "field 'scheduleAmount'", TextView.class);
    target.teamsAmount = Utils.findRequiredViewAsType(source, R.id.league_team_count, "field 'teamsAmount'", TextView.class);
    target.fansAmount = Utils.findRequiredViewAsType(source, R.id.league_fans, "field 'fansAmount'", TextView.class);
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'contentLay'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayoutInLeague.class);
    // The description names both the field and the click method because this one view serves both
    // bindings. The untyped lookup comes first, so the same instance can be cast for the field and
    // also kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.share_lay, "field 'shareLay' and method 'onClick'");
    target.shareLay = Utils.castView(view, R.id.share_lay, "field 'shareLay'", LinearLayout.class);
    shareLayView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the fragment
    // reachable until unbind removes the listener. The debouncing base class filters out rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one method, so onClick must tell them apart by the view v
        // it receives, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_schdule_count, "field 'leagueSchduleCount' and method 'onClick'");
    target.leagueSchduleCount = Utils.castView(view, R.id.league_schdule_count, "field 'leagueSchduleCount'", LinearLayout.class);
    leagueSchduleCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_team_count_lay, "field 'leagueTeamCountLay' and method 'onClick'");
    target.leagueTeamCountLay = Utils.castView(view, R.id.league_team_count_lay, "field 'leagueTeamCountLay'", LinearLayout.class);
    leagueTeamCountLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_fan_lay, "field 'leagueFanLay' and method 'onClick'");
    target.leagueFanLay = Utils.castView(view, R.id.league_fan_lay, "field 'leagueFanLay'", LinearLayout.class);
    leagueFanLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_icon_click, "field 'leagueIconClick' and method 'onClick'");
    target.leagueIconClick = Utils.castView(view, R.id.league_icon_click, "field 'leagueIconClick'", ImageView.class);
    leagueIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other clickable views, this one is stored without a cast, so the layout may use
    // any View subclass at this id.
    view = Utils.findRequiredView(source, R.id.league_name_click, "field 'leagueNameClick' and method 'onClick'");
    target.leagueNameClick = view;
    leagueNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These lookups bind fields only. No listener is attached, so clicks on these views never
    // reach onClick through this class.
    target.mLeagueTab = Utils.findRequiredViewAsType(source, R.id.league_tab, "field 'mLeagueTab'", MagicIndicator.class);
    target.mTeamHint = Utils.findRequiredViewAsType(source, R.id.team_hint, "field 'mTeamHint'", TextView.class);
    target.mSchedule_hint = Utils.findRequiredViewAsType(source, R.id.schedule_hint, "field 'mSchedule_hint'", TextView.class);
    target.mFansHint = Utils.findRequiredViewAsType(source, R.id.fans_hint, "field 'mFansHint'", TextView.class);
    target.leagueBannerView = Utils.findRequiredViewAsType(source, R.id.league_banner_view, "field 'leagueBannerView'", LeagueBannerView.class);
    view = Utils.findRequiredView(source, R.id.league_tv_follow, "field 'mLeagueTvFollow' and method 'onClick'");
    target.mLeagueTvFollow = Utils.castView(view, R.id.league_tv_follow, "field 'mLeagueTvFollow'", TextView.class);
    leagueTvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLeagueTvLocation = Utils.findRequiredViewAsType(source, R.id.league_tv_location, "field 'mLeagueTvLocation'", TextView.class);
    target.mLeagueTvTime = Utils.findRequiredViewAsType(source, R.id.league_tv_time, "field 'mLeagueTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.league_ll_subject, "field 'mLeagueLlSubject' and method 'onClick'");
    target.mLeagueLlSubject = Utils.castView(view, R.id.league_ll_subject, "field 'mLeagueLlSubject'", LinearLayout.class);
    leagueLlSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLeagueTvSubject = Utils.findRequiredViewAsType(source, R.id.league_tv_subject, "field 'mLeagueTvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.league_ll_member, "field 'mLeagueLlMember' and method 'onClick'");
    target.mLeagueLlMember = Utils.castView(view, R.id.league_ll_member, "field 'mLeagueLlMember'", LinearLayout.class);
    leagueLlMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLeagueTvMember = Utils.findRequiredViewAsType(source, R.id.league_tv_member, "field 'mLeagueTvMember'", TextView.class);
    target.mLeagueTvMemberEndTime = Utils.findRequiredViewAsType(source, R.id.league_tv_memberEndTime, "field 'mLeagueTvMemberEndTime'", TextView.class);
    // The ad container itself gets no listener; only the image and close button bound next forward
    // their clicks.
    target.mLeagueClAdSmallBg = Utils.findRequiredViewAsType(source, R.id.league_cl_ad_small_bg, "field 'mLeagueClAdSmallBg'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.league_iv_ad_small_bg, "field 'mLeagueIvAdSmallBg' and method 'onClick'");
    target.mLeagueIvAdSmallBg = Utils.castView(view, R.id.league_iv_ad_small_bg, "field 'mLeagueIvAdSmallBg'", ImageView.class);
    leagueIvAdSmallBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_iv_ad_small_close, "field 'mLeagueIvAdSmallClose' and method 'onClick'");
    target.mLeagueIvAdSmallClose = Utils.castView(view, R.id.league_iv_ad_small_close, "field 'mLeagueIvAdSmallClose'", ImageView.class);
    leagueIvAdSmallCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before any clearing. A second call then
    // sees null and throws instead of clearing twice.
    LeagueHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views, so after unbind any access to these fields
    // reads null.
    target.userPaBtn = null;
    target.paBtn = null;
    target.checking = null;
    target.imageViewHeader = null;
    target.leagueIcon = null;
    target.mLeagueName = null;
    target.scheduleAmount = null;
    target.teamsAmount = null;
    target.fansAmount = null;
    target.contentLay = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinator = null;
    target.shareLay = null;
    target.leagueSchduleCount = null;
    target.leagueTeamCountLay = null;
    target.leagueFanLay = null;
    target.leagueIconClick = null;
    target.leagueNameClick = null;
    target.mLeagueTab = null;
    target.mTeamHint = null;
    target.mSchedule_hint = null;
    target.mFansHint = null;
    target.leagueBannerView = null;
    target.mLeagueTvFollow = null;
    target.mLeagueTvLocation = null;
    target.mLeagueTvTime = null;
    target.mLeagueLlSubject = null;
    target.mLeagueTvSubject = null;
    target.mLeagueLlMember = null;
    target.mLeagueTvMember = null;
    target.mLeagueTvMemberEndTime = null;
    target.mLeagueClAdSmallBg = null;
    target.mLeagueIvAdSmallBg = null;
    target.mLeagueIvAdSmallClose = null;

    // Removing each listener cuts the link from the view back to the fragment that the anonymous
    // listener captured. Each View field is then nulled, so this object holds no views either.
    shareLayView.setOnClickListener(null);
    shareLayView = null;
    leagueSchduleCountView.setOnClickListener(null);
    leagueSchduleCountView = null;
    leagueTeamCountLayView.setOnClickListener(null);
    leagueTeamCountLayView = null;
    leagueFanLayView.setOnClickListener(null);
    leagueFanLayView = null;
    leagueIconClickView.setOnClickListener(null);
    leagueIconClickView = null;
    leagueNameClickView.setOnClickListener(null);
    leagueNameClickView = null;
    leagueTvFollowView.setOnClickListener(null);
    leagueTvFollowView = null;
    leagueLlSubjectView.setOnClickListener(null);
    leagueLlSubjectView = null;
    leagueLlMemberView.setOnClickListener(null);
    leagueLlMemberView = null;
    leagueIvAdSmallBgView.setOnClickListener(null);
    leagueIvAdSmallBgView = null;
    leagueIvAdSmallCloseView.setOnClickListener(null);
    leagueIvAdSmallCloseView = null;
  }
}
