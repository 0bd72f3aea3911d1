/*
 * Connects a LeagueActivity to the views in its layout and later releases them, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id, casts it to the type
 * of the matching activity field and stores it there. Sixteen of those views also get a debounced
 * click listener that forwards to the activity's single onViewClicked method. Those sixteen are
 * also kept in this object's own fields, so that unbind can detach their listeners. Binding has to
 * happen after the layout exists, and unbind may run only once afterwards, because a second call
 * throws.
 */
package net.renleria;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.view.CoordinatorLayoutInLeague;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WALanguageTextView;
import net.renleria.view.round.RoundedImageView;

/**
 * Holds the activity and the listener-carrying views from binding until unbind. After unbind
 * nothing here is usable again, so binding again needs a new instance.
 */
public class LeagueActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value is how unbind detects that it
   * already ran.
   */
  private LeagueActivity target;
  /**
   * Each of these sixteen fields keeps a view that received a click listener, so unbind can later
   * call setOnClickListener(null) on it. Views bound without a listener need no such field.
   */
  private View viewBackgroundImage;
  private View viewAddFollow;
  private View viewFollowed;
  private View viewFans;
  private View viewLeagueName;
  private View viewLeagueLogo;
  private View viewApplyBtn;
  private View viewBack;
  private View viewShare;
  private View viewFeedback;
  private View viewConcat;
  private View viewToolbarAddFollow;
  private View viewToolbarFollowed;
  private View viewAdSmallBg;
  private View viewAdSmallClose;
  private View viewShareImg;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * hierarchy. This needs the content view to be set already, or the required lookups below will
   * not find their views.
   */
  @UiThread
  public LeagueActivity_ViewBinding(LeagueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is absent from source, or the view found is not of the
   * expected class, ButterKnife's Utils throws an IllegalStateException that names the field from
   * the description string. A layout change that removes or retypes one of these views therefore
   * fails at bind time, instead of leaving a null field.
   */
  @UiThread
  public LeagueActivity_ViewBinding(final LeagueActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener, so each such view is
    // found once and then cast and registered separately.
    View view;
    // findRequiredView returns a plain View because the same object goes both into the typed
    // activity field and into the untyped listener field below.
    view = Utils.findRequiredView(source, R.id.league_iv_backgroundImage, "field 'leagueIvBackgroundImage' and method 'onViewClicked'");
    target.leagueIvBackgroundImage = Utils.castView(view, R.id.league_iv_backgroundImage, "field 'leagueIvBackgroundImage'", ImageView.class);
    viewBackgroundImage = view;
    // DebouncingOnClickListener runs doClick only while clicks are enabled. After one click it
    // disables them until a task posted to the main thread runs, so a fast double tap on this or
    // any other bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is the only input that lets the one shared handler
        // tell which of the sixteen sources fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_tv_addFollow, "field 'leagueTvAddFollow' and method 'onViewClicked'");
    target.leagueTvAddFollow = Utils.castView(view, R.id.league_tv_addFollow, "field 'leagueTvAddFollow'", WALanguageTextView.class);
    viewAddFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_tv_followed, "field 'leagueTvFollowed' and method 'onViewClicked'");
    target.leagueTvFollowed = Utils.castView(view, R.id.league_tv_followed, "field 'leagueTvFollowed'", WALanguageTextView.class);
    viewFollowed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener, so nothing for them is kept in this object.
    target.leagueRelFollow = Utils.findRequiredViewAsType(source, R.id.league_rel_follow, "field 'leagueRelFollow'", RelativeLayout.class);
    target.leagueTvFansCount = Utils.findRequiredViewAsType(source, R.id.league_tv_fansCount, "field 'leagueTvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.league_ll_fans, "field 'leagueLlFans' and method 'onViewClicked'");
    target.leagueLlFans = Utils.castView(view, R.id.league_ll_fans, "field 'leagueLlFans'", LinearLayout.class);
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Counters and containers like these are only stored. Their contents and visibility are not
    // touched here.
    target.leagueTvHotCount = Utils.findRequiredViewAsType(source, R.id.league_tv_hotCount, "field 'leagueTvHotCount'", TextView.class);
    target.leagueLlHot = Utils.findRequiredViewAsType(source, R.id.league_ll_hot, "field 'leagueLlHot'", LinearLayout.class);
    target.leagueRelInfo = Utils.findRequiredViewAsType(source, R.id.league_rel_info, "field 'leagueRelInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.league_tv_leagueName, "field 'leagueTvLeagueName' and method 'onViewClicked'");
    target.leagueTvLeagueName = Utils.castView(view, R.id.league_tv_leagueName, "field 'leagueTvLeagueName'", TextView.class);
    viewLeagueName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_iv_leagueLogo, "field 'leagueIvLeagueLogo' and method 'onViewClicked'");
    target.leagueIvLeagueLogo = Utils.castView(view, R.id.league_iv_leagueLogo, "field 'leagueIvLeagueLogo'", RoundedImageView.class);
    viewLeagueLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leagueRelApply = Utils.findRequiredViewAsType(source, R.id.league_rel_apply, "field 'leagueRelApply'", RelativeLayout.class);
    target.leagueTvStatusApply = Utils.findRequiredViewAsType(source, R.id.league_tv_status_apply, "field 'leagueTvStatusApply'", TextView.class);
    target.leagueTvStatusApplyTime = Utils.findRequiredViewAsType(source, R.id.league_tv_status_apply_time, "field 'leagueTvStatusApplyTime'", TextView.class);
    // The apply button is a WALanguageTextView, so the layout must declare that class or a
    // subclass at this id, or the cast throws.
    view = Utils.findRequiredView(source, R.id.league_tv_apply_btn, "field 'leagueTvApplyBtn' and method 'onViewClicked'");
    target.leagueTvApplyBtn = Utils.castView(view, R.id.league_tv_apply_btn, "field 'leagueTvApplyBtn'", WALanguageTextView.class);
    viewApplyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leagueLlStatus = Utils.findRequiredViewAsType(source, R.id.league_ll_status, "field 'leagueLlStatus'", LinearLayout.class);
    target.leagueTvStatus = Utils.findRequiredViewAsType(source, R.id.league_tv_status, "field 'leagueTvStatus'", WALanguageTextView.class);
    target.leagueTvTime = Utils.findRequiredViewAsType(source, R.id.league_tv_time, "field 'leagueTvTime'", TextView.class);
    target.leagueRelTopBg = Utils.findRequiredViewAsType(source, R.id.league_rel_top_bg, "field 'leagueRelTopBg'", RelativeLayout.class);
    // The back control is wired like every other clickable view here. Any navigation it causes
    // comes from onViewClicked, not from this binding.
    view = Utils.findRequiredView(source, R.id.league_rel_back, "field 'leagueRelBack' and method 'onViewClicked'");
    target.leagueRelBack = Utils.castView(view, R.id.league_rel_back, "field 'leagueRelBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_iv_share, "field 'leagueIvShare' and method 'onViewClicked'");
    target.leagueIvShare = Utils.castView(view, R.id.league_iv_share, "field 'leagueIvShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_iv_feedback, "field 'leagueIvFeedback' and method 'onViewClicked'");
    target.leagueIvFeedback = Utils.castView(view, R.id.league_iv_feedback, "field 'leagueIvFeedback'", ImageView.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_iv_concat, "field 'leagueIvConcat' and method 'onViewClicked'");
    target.leagueIvConcat = Utils.castView(view, R.id.league_iv_concat, "field 'leagueIvConcat'", ImageView.class);
    viewConcat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_tv_toolbar_addFollow, "field 'leagueTvToolbarAddFollow' and method 'onViewClicked'");
    target.leagueTvToolbarAddFollow = Utils.castView(view, R.id.league_tv_toolbar_addFollow, "field 'leagueTvToolbarAddFollow'", WALanguageTextView.class);
    viewToolbarAddFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_tv_toolbar_followed, "field 'leagueTvToolbarFollowed' and method 'onViewClicked'");
    target.leagueTvToolbarFollowed = Utils.castView(view, R.id.league_tv_toolbar_followed, "field 'leagueTvToolbarFollowed'", WALanguageTextView.class);
    viewToolbarFollowed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leagueRelToolbarFollow = Utils.findRequiredViewAsType(source, R.id.league_rel_toolbar_follow, "field 'leagueRelToolbarFollow'", RelativeLayout.class);
    // The toolbar, app bar, indicator, pager, refresh and coordinator widgets are only assigned.
    // No scrolling, paging or refresh behaviour between them is set up here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.mCollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    // Declared as StopMobileViewPager, so a plain ViewPager at this id would fail the cast at bind
    // time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", StopMobileViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayoutInLeague.class);
    target.mLeagueClAdSmallBg = Utils.findRequiredViewAsType(source, R.id.league_cl_ad_small_bg, "field 'mLeagueClAdSmallBg'", ConstraintLayout.class);
    // The small ad image and its close button both forward to the same handler as the rest.
    // Telling opening from closing is left entirely to onViewClicked.
    view = Utils.findRequiredView(source, R.id.league_iv_ad_small_bg, "field 'mLeagueIvAdSmallBg' and method 'onViewClicked'");
    target.mLeagueIvAdSmallBg = Utils.castView(view, R.id.league_iv_ad_small_bg, "field 'mLeagueIvAdSmallBg'", ImageView.class);
    viewAdSmallBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.league_iv_ad_small_close, "field 'mLeagueIvAdSmallClose' and method 'onViewClicked'");
    target.mLeagueIvAdSmallClose = Utils.castView(view, R.id.league_iv_ad_small_close, "field 'mLeagueIvAdSmallClose'", ImageView.class);
    viewAdSmallClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view bound, which brings the count of listener fields filled by
    // this constructor to sixteen.
    view = Utils.findRequiredView(source, R.id.ivShareImg, "field 'ivShareImg' and method 'onViewClicked'");
    target.ivShareImg = Utils.castView(view, R.id.ivShareImg, "field 'ivShareImg'", ImageView.class);
    viewShareImg = view;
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
    LeagueActivity target = this.target;
    // Guards against a second call. The first call left target null, and without this check the
    // view fields, already null, would throw a NullPointerException on setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call is rejected even if a later step in this
    // method throws.
    this.target = null;

    // Nulling every activity field drops the activity's references into the view tree. Code that
    // reads them after unbind sees null instead of stale views.
    target.leagueIvBackgroundImage = null;
    target.leagueTvAddFollow = null;
    target.leagueTvFollowed = null;
    target.leagueRelFollow = null;
    target.leagueTvFansCount = null;
    target.leagueLlFans = null;
    target.leagueTvHotCount = null;
    target.leagueLlHot = null;
    target.leagueRelInfo = null;
    target.leagueTvLeagueName = null;
    target.leagueIvLeagueLogo = null;
    target.leagueRelApply = null;
    target.leagueTvStatusApply = null;
    target.leagueTvStatusApplyTime = null;
    target.leagueTvApplyBtn = null;
    target.leagueLlStatus = null;
    target.leagueTvStatus = null;
    target.leagueTvTime = null;
    target.leagueRelTopBg = null;
    target.leagueRelBack = null;
    target.leagueIvShare = null;
    target.leagueIvFeedback = null;
    target.leagueIvConcat = null;
    target.leagueTvToolbarAddFollow = null;
    target.leagueTvToolbarFollowed = null;
    target.leagueRelToolbarFollow = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.mCoordinatorLayout = null;
    target.mLeagueClAdSmallBg = null;
    target.mLeagueIvAdSmallBg = null;
    target.mLeagueIvAdSmallClose = null;
    target.ivShareImg = null;

    // Each anonymous listener captured the activity through the final target parameter. Removing
    // it keeps a view that outlives this binding from still reaching the activity and calling
    // onViewClicked.
    viewBackgroundImage.setOnClickListener(null);
    // Each field is nulled right after its listener is removed, so this object holds no views once
    // unbind returns.
    viewBackgroundImage = null;
    viewAddFollow.setOnClickListener(null);
    viewAddFollow = null;
    viewFollowed.setOnClickListener(null);
    viewFollowed = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewLeagueName.setOnClickListener(null);
    viewLeagueName = null;
    viewLeagueLogo.setOnClickListener(null);
    viewLeagueLogo = null;
    viewApplyBtn.setOnClickListener(null);
    viewApplyBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewConcat.setOnClickListener(null);
    viewConcat = null;
    viewToolbarAddFollow.setOnClickListener(null);
    viewToolbarAddFollow = null;
    viewToolbarFollowed.setOnClickListener(null);
    viewToolbarFollowed = null;
    viewAdSmallBg.setOnClickListener(null);
    viewAdSmallBg = null;
    viewAdSmallClose.setOnClickListener(null);
    viewAdSmallClose = null;
    // The final pair matches the last listener the constructor registered. Adding a clickable view
    // to the constructor needs a matching pair here.
    viewShareImg.setOnClickListener(null);
    viewShareImg = null;
  }
}
