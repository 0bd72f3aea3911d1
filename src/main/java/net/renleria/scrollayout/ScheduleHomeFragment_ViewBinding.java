/*
 * Binds a ScheduleHomeFragment's view fields to views found by resource id inside a source view,
 * in the Butter Knife binding style. Clicks on the share layout, both team icons and the nav icon
 * are routed to target.onClickSupport. The constructor fills the fields and keeps each clickable
 * view in a field of its own. unbind reverses this by nulling every target field, then clearing
 * the four click listeners and dropping the stored views. It may run once; a second call finds
 * target null and throws.
 */
package net.renleria.scrollayout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alsafen.liveplus.gift.RewardLayout;

import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.publicalbum.ViewPagerFixed;
import net.renleria.view.CircleImageView;

public class ScheduleHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  public ScheduleHomeFragment target;

  /**
   * Held apart from the target's field so that unbind can still reach the view to detach its
   * listener after the target's references are cleared.
   */
  public View shareLayView;

  public View homeTeamIconClickView;

  public View awayTeamIconClickView;

  public View navIconView;

  @UiThread
  public ScheduleHomeFragment_ViewBinding(final ScheduleHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.homeNameTitle = Utils.findRequiredViewAsType(source, R.id.home_name_title, "field 'homeNameTitle'", TextView.class);
    target.scoreTitle = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'scoreTitle'", TextView.class);
    target.awayTeamTitle = Utils.findRequiredViewAsType(source, R.id.away_team_title, "field 'awayTeamTitle'", TextView.class);
    target.scheduleTitleLay = Utils.findRequiredViewAsType(source, R.id.schedule_title_lay, "field 'scheduleTitleLay'", LinearLayout.class);
    // Clickable views are first looked up untyped because the same view also gets a listener;
    // castView then checks the type for the field.
    View view;
    view = Utils.findRequiredView(source, R.id.share_lay, "field 'shareLay' and method 'onClickSupport'");
    target.shareLay = Utils.castView(view, R.id.share_lay, "field 'shareLay'", LinearLayout.class);
    shareLayView = view;
    // Debounced, so quick repeated taps call onClickSupport only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views share onClickSupport, which receives the clicked view so it can
        // tell them apart.
        target.onClickSupport(clickedView);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPagerFixed.class);
    target.homeTeamNameView = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_team_icon, "field 'homeTeamIconView' and method 'onClickSupport'");
    target.homeTeamIconView = Utils.castView(view, R.id.home_team_icon, "field 'homeTeamIconView'", CircleImageView.class);
    homeTeamIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSupport(clickedView);
      }
    });
    target.awayTeamNameView = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_team_icon, "field 'awayTeamIconView' and method 'onClickSupport'");
    target.awayTeamIconView = Utils.castView(view, R.id.away_team_icon, "field 'awayTeamIconView'", CircleImageView.class);
    awayTeamIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSupport(clickedView);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvScheduleScore = Utils.findRequiredViewAsType(source, R.id.schedule_scroe, "field 'mTvScheduleScore'", TextView.class);
    target.mTvMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mTvMatchTime'", TextView.class);
    target.mTvScheduleStatus = Utils.findRequiredViewAsType(source, R.id.schedule_status, "field 'mTvScheduleStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_icon, "field 'mNavIcon' and method 'onClickSupport'");
    // The nav icon field is a plain View, so it needs no cast.
    target.mNavIcon = view;
    navIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSupport(clickedView);
      }
    });
    // Untyped lookup: the field takes the view as a plain View.
    target.mLiveStatusBg = Utils.findRequiredView(source, R.id.livestatus_bg, "field 'mLiveStatusBg'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'appBarLayout'", LinearLayout.class);
    target.mCommonScheduleHeaderView = Utils.findRequiredView(source, R.id.common_schedule_header_view, "field 'mCommonScheduleHeaderView'");
    target.svgImageView = Utils.findRequiredViewAsType(source, R.id.svgImageView, "field 'svgImageView'", SVGAImageView.class);
    target.giftRewardLayout = Utils.findRequiredViewAsType(source, R.id.giftRewardLayout, "field 'giftRewardLayout'", RewardLayout.class);
    target.scheduleHomeTvPart = Utils.findRequiredViewAsType(source, R.id.schedule_home_tv_part, "field 'scheduleHomeTvPart'", TextView.class);
    target.scheduleHomeTvAppointment = Utils.findRequiredViewAsType(source, R.id.schedule_home_tv_appointment, "field 'scheduleHomeTvAppointment'", TextView.class);
    target.scheduleHomeTvAppointmentCount = Utils.findRequiredViewAsType(source, R.id.schedule_home_tv_appointmentCount, "field 'scheduleHomeTvAppointmentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleHomeFragment target = this.target;
    // A second unbind fails fast here instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before any field is released.
    this.target = null;

    target.mMagicIndicator = null;
    target.toolbar = null;
    target.homeNameTitle = null;
    target.scoreTitle = null;
    target.awayTeamTitle = null;
    target.scheduleTitleLay = null;
    target.shareLay = null;
    target.viewPager = null;
    target.homeTeamNameView = null;
    target.homeTeamIconView = null;
    target.awayTeamNameView = null;
    target.awayTeamIconView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvScheduleScore = null;
    target.mTvMatchTime = null;
    target.mTvScheduleStatus = null;
    target.mNavIcon = null;
    target.mLiveStatusBg = null;
    target.appBarLayout = null;
    target.mCommonScheduleHeaderView = null;
    target.svgImageView = null;
    target.giftRewardLayout = null;
    target.scheduleHomeTvPart = null;
    target.scheduleHomeTvAppointment = null;
    target.scheduleHomeTvAppointmentCount = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // by now. The views may still live in the hierarchy, and their listeners capture the target,
    // so leaving them set would keep the fragment reachable.
    shareLayView.setOnClickListener(null);
    shareLayView = null;
    homeTeamIconClickView.setOnClickListener(null);
    homeTeamIconClickView = null;
    awayTeamIconClickView.setOnClickListener(null);
    awayTeamIconClickView = null;
    navIconView.setOnClickListener(null);
    navIconView = null;
  }
}
