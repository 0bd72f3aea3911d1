/*
 * Connects a ScheduleHomeActivity to the views of its layout. The constructor looks up each view
 * by resource id, stores it in the matching activity field, and sends taps on ten of those views
 * to the activity's single onViewClicked(View) handler. The clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners later. Every lookup is required, so
 * binding must run on the UI thread after the layout is inflated. Unbind reverses all of this once
 * and clears the target, so a second call fails.
 */
package net.renleria;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alsafen.liveplus.gift.RewardLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.publicalbum.ViewPagerFixed;
import net.renleria.view.CircleImageView;
import net.renleria.view.WALanguageTextView;

public class ScheduleHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it to null, and unbind
   * treats null as the sign that the bindings were already cleared.
   */
  private ScheduleHomeActivity target;

  /**
   * Kept apart from the activity's mRelBack field so unbind can still remove the click listener
   * after that field is set to null. The nine View fields below do the same job for the other
   * clickable views.
   */
  private View relBackView;

  private View relShareView;

  private View homeTeamLogoView;

  private View bookView;

  private View statusView;

  private View awayTeamLogoView;

  private View supHomeIconView;

  private View supAwayIconView;

  private View adSmallBgView;

  private View adSmallCloseView;

  @UiThread
  public ScheduleHomeActivity_ViewBinding(ScheduleHomeActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window
    // hierarchy. The activity's content view must already be set, or the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleHomeActivity_ViewBinding(final ScheduleHomeActivity target, View source) {
    // The target is stored before any lookup. If a lookup throws partway through, the fields
    // assigned before it stay set on the activity.
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // source, and fails with a message naming the field when the view has a different class. A
    // layout lacking any of these ids therefore fails here rather than later with a
    // NullPointerException.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRelActionBar = Utils.findRequiredViewAsType(source, R.id.mRelActionBar, "field 'mRelActionBar'", RelativeLayout.class);
    // Reused as a temporary for each clickable view. Each one is found once, cast into the
    // activity field, saved into the matching binding field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mRelBack, "field 'mRelBack' and method 'onViewClicked'");
    target.mRelBack = Utils.castView(view, R.id.mRelBack, "field 'mRelBack'", RelativeLayout.class);
    relBackView = view;
    // DebouncingOnClickListener drops rapid repeated taps before calling doClick. All ten
    // clickable views forward to the same onViewClicked, so that handler has to tell them apart
    // from the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, here the same object as mRelBack.
        target.onViewClicked(p0);
      }
    });
    target.mLlStage = Utils.findRequiredViewAsType(source, R.id.mLlStage, "field 'mLlStage'", LinearLayout.class);
    target.mTvStage = Utils.findRequiredViewAsType(source, R.id.mTvStage, "field 'mTvStage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRelShare, "field 'mRelShare' and method 'onViewClicked'");
    target.mRelShare = Utils.castView(view, R.id.mRelShare, "field 'mRelShare'", RelativeLayout.class);
    relShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The team logos, booking row, status text, support icons and ad images all share the back and
    // share buttons' handler. Adding a new clickable view means extending onViewClicked as well as
    // this wiring.
    view = Utils.findRequiredView(source, R.id.mIvHomeTeamLogo, "field 'mIvHomeTeamLogo' and method 'onViewClicked'");
    target.mIvHomeTeamLogo = Utils.castView(view, R.id.mIvHomeTeamLogo, "field 'mIvHomeTeamLogo'", CircleImageView.class);
    homeTeamLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.mTvHomeTeamName, "field 'mTvHomeTeamName'", TextView.class);
    target.mLlBeforeInfo = Utils.findRequiredViewAsType(source, R.id.mLlBeforeInfo, "field 'mLlBeforeInfo'", LinearLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.mTvDate, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlBook, "field 'mLlBook' and method 'onViewClicked'");
    target.mLlBook = Utils.castView(view, R.id.mLlBook, "field 'mLlBook'", LinearLayout.class);
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBook = Utils.findRequiredViewAsType(source, R.id.mIvBook, "field 'mIvBook'", ImageView.class);
    // mTvBook and mTvStatus are cast to WALanguageTextView, so the layout must declare that class
    // at these ids or the cast check fails.
    target.mTvBook = Utils.findRequiredViewAsType(source, R.id.mTvBook, "field 'mTvBook'", WALanguageTextView.class);
    target.mTvBookedCount = Utils.findRequiredViewAsType(source, R.id.mTvBookedCount, "field 'mTvBookedCount'", TextView.class);
    target.mLlOnOrAfterInfo = Utils.findRequiredViewAsType(source, R.id.mLlOnOrAfterInfo, "field 'mLlOnOrAfterInfo'", LinearLayout.class);
    target.mTvPart = Utils.findRequiredViewAsType(source, R.id.mTvPart, "field 'mTvPart'", TextView.class);
    target.mTvHomeScore = Utils.findRequiredViewAsType(source, R.id.mTvHomeScore, "field 'mTvHomeScore'", TextView.class);
    target.mTvAwayScore = Utils.findRequiredViewAsType(source, R.id.mTvAwayScore, "field 'mTvAwayScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvStatus, "field 'mTvStatus' and method 'onViewClicked'");
    target.mTvStatus = Utils.castView(view, R.id.mTvStatus, "field 'mTvStatus'", WALanguageTextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvAwayTeamLogo, "field 'mIvAwayTeamLogo' and method 'onViewClicked'");
    target.mIvAwayTeamLogo = Utils.castView(view, R.id.mIvAwayTeamLogo, "field 'mIvAwayTeamLogo'", CircleImageView.class);
    awayTeamLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.mTvAwayTeamName, "field 'mTvAwayTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvSupHomeIcon, "field 'mIvSupHomeIcon' and method 'onViewClicked'");
    // The two support icons must be LottieAnimationView in the layout, because a plain ImageView
    // at this id would fail the cast.
    target.mIvSupHomeIcon = Utils.castView(view, R.id.mIvSupHomeIcon, "field 'mIvSupHomeIcon'", LottieAnimationView.class);
    supHomeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSupHomeCount = Utils.findRequiredViewAsType(source, R.id.mTvSupHomeCount, "field 'mTvSupHomeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvSupAwayIcon, "field 'mIvSupAwayIcon' and method 'onViewClicked'");
    target.mIvSupAwayIcon = Utils.castView(view, R.id.mIvSupAwayIcon, "field 'mIvSupAwayIcon'", LottieAnimationView.class);
    supAwayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSupAwayCount = Utils.findRequiredViewAsType(source, R.id.mTvSupAwayCount, "field 'mTvSupAwayCount'", TextView.class);
    // These two are bound as plain View. They are checked only for being present, not for any
    // particular class.
    target.mViewSupportHome = Utils.findRequiredView(source, R.id.mViewSupportHome, "field 'mViewSupportHome'");
    target.mViewSupportAway = Utils.findRequiredView(source, R.id.mViewSupportAway, "field 'mViewSupportAway'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager is bound as ViewPagerFixed, so the layout has to use that subclass rather than the
    // base pager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerFixed.class);
    target.mAdConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mAdConstraintLayout, "field 'mAdConstraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvAdSmallBg, "field 'mIvAdSmallBg' and method 'onViewClicked'");
    target.mIvAdSmallBg = Utils.castView(view, R.id.mIvAdSmallBg, "field 'mIvAdSmallBg'", ImageView.class);
    adSmallBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvAdSmallClose, "field 'mIvAdSmallClose' and method 'onViewClicked'");
    target.mIvAdSmallClose = Utils.castView(view, R.id.mIvAdSmallClose, "field 'mIvAdSmallClose'", ImageView.class);
    adSmallCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // None of the remaining views get click handlers, so unbind only nulls their activity fields.
    target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.mRewardLayout, "field 'mRewardLayout'", RewardLayout.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.mSVGAImageView, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mIvHomeForfeit = Utils.findRequiredViewAsType(source, R.id.mIvHomeForfeit, "field 'mIvHomeForfeit'", ImageView.class);
    target.mIvAwayForfeit = Utils.findRequiredViewAsType(source, R.id.mIvAwayForfeit, "field 'mIvAwayForfeit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first. A repeated call then throws
    // IllegalStateException, while the local still lets the rest of this call reach the activity.
    ScheduleHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the bindings are no
    // longer needed. Code that reads these fields after unbind will see null.
    target.mSwipeRefreshLayout = null;
    target.mRelActionBar = null;
    target.mRelBack = null;
    target.mLlStage = null;
    target.mTvStage = null;
    target.mRelShare = null;
    target.mIvHomeTeamLogo = null;
    target.mTvHomeTeamName = null;
    target.mLlBeforeInfo = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mLlBook = null;
    target.mIvBook = null;
    target.mTvBook = null;
    target.mTvBookedCount = null;
    target.mLlOnOrAfterInfo = null;
    target.mTvPart = null;
    target.mTvHomeScore = null;
    target.mTvAwayScore = null;
    target.mTvStatus = null;
    target.mIvAwayTeamLogo = null;
    target.mTvAwayTeamName = null;
    target.mIvSupHomeIcon = null;
    target.mTvSupHomeCount = null;
    target.mIvSupAwayIcon = null;
    target.mTvSupAwayCount = null;
    target.mViewSupportHome = null;
    target.mViewSupportAway = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mAdConstraintLayout = null;
    target.mIvAdSmallBg = null;
    target.mIvAdSmallClose = null;
    target.mRewardLayout = null;
    target.mSVGAImageView = null;
    target.mIvHomeForfeit = null;
    target.mIvAwayForfeit = null;

    // Listeners are removed through the saved views because the activity fields are already null
    // at this point. Each anonymous listener captures the activity, so a view left with its
    // listener attached would keep the activity reachable.
    relBackView.setOnClickListener(null);
    relBackView = null;
    relShareView.setOnClickListener(null);
    relShareView = null;
    homeTeamLogoView.setOnClickListener(null);
    homeTeamLogoView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    awayTeamLogoView.setOnClickListener(null);
    awayTeamLogoView = null;
    supHomeIconView.setOnClickListener(null);
    supHomeIconView = null;
    supAwayIconView.setOnClickListener(null);
    supAwayIconView = null;
    adSmallBgView.setOnClickListener(null);
    adSmallBgView = null;
    // The binding fields are nulled too, so this object no longer holds any view. A second unbind
    // never gets here because of the target check.
    adSmallCloseView.setOnClickListener(null);
    adSmallCloseView = null;
  }
}
