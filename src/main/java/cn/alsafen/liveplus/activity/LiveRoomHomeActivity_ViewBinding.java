/*
 * Wires the views of LiveRoomHomeActivity's layout to its fields, sends clicks on sixteen of them
 * to the activity's onClick, and undoes all of that on unbind. The two-argument constructor looks
 * up each view by resource id under a root view, casts it to the field's declared type and assigns
 * it. A missing id or a wrong type fails at once with an exception naming the field. Each
 * clickable view is also kept in a private field of this class so unbind can strip its listener.
 * The binding must be built after the activity's content is in place, and unbind may run only
 * once.
 */
package cn.alsafen.liveplus.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.view.JVLContraler;
import cn.alsafen.liveplus.view.LandscapeVideoController;
import cn.alsafen.liveplus.view.NotLiveView;
import cn.jzvd.JzvdLive;
import cn.jzvd.JzvdStd;

import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.publicalbum.ViewPagerFixed;
import net.renleria.view.CircleImageView;
import net.renleria.view.StatusBarView;
import net.renleria.view.WALanguageTextView;

/**
 * Holds the bound activity and the clickable views for as long as the binding is live;
 * boundActivity doubles as the flag that tells unbind whether it has already run.
 */
public class LiveRoomHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a null here means the bindings are
   * already gone.
   */
  private LiveRoomHomeActivity boundActivity;

  /**
   * This field and the fifteen below each keep one view that got a click listener, so unbind can
   * clear it without another lookup; between construction and unbind none of them is null.
   */
  private View relBackView;

  private View relShareView;

  private View llBookView;

  private View subjectTvAddFollowView;

  private View subjectLlRootView;

  private View ivPauseImgCloseView;

  private View adIvBgView;

  private View adIvCloseView;

  /**
   * Holds the view bound to the activity's repeatPlayView field; the name differs from that field,
   * but unbind clears the listener through this one.
   */
  private View repeatPlayButtonView;

  private View schedulePlaybackNavIconView;

  private View schedulePlaybackShareLayView;

  private View schedulePlaybackScreenProjectionLayView;

  private View schedulePlaybackDownloadLayoutView;

  private View schedulePlaybackPicLayoutView;

  private View tryAndSeeLayoutView;

  private View tvOpenVipView;

  /**
   * Binds against the window's decor view, so the lookup covers the whole activity hierarchy; if
   * the content view is not set yet, the required ids are not found and binding throws.
   */
  @UiThread
  public LiveRoomHomeActivity_ViewBinding(LiveRoomHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each activity field in turn. For clickable views it also saves the view here and
   * installs a debounced listener that forwards to target.onClick. source may be any root that
   * contains every id used below.
   */
  @UiThread
  public LiveRoomHomeActivity_ViewBinding(final LiveRoomHomeActivity target, View source) {
    this.boundActivity = target;

    // findRequiredViewAsType does the lookup and the cast in one step; the quoted string appears
    // only in the exception message when the id is missing or the view has another type.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.mStatusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mRelBefore = Utils.findRequiredViewAsType(source, R.id.mRelBefore, "field 'mRelBefore'", RelativeLayout.class);
    target.mRelTitleBar = Utils.findRequiredViewAsType(source, R.id.mRelTitleBar, "field 'mRelTitleBar'", RelativeLayout.class);
    // Reused for each clickable view, which needs the uncast View both for the listener and for
    // the saved field.
    View view;
    // For clickable views, lookup and cast are split. The description names both the field and the
    // onClick method, so a failure points at either binding.
    view = Utils.findRequiredView(source, R.id.mRelBack, "field 'mRelBack' and method 'onClick'");
    target.mRelBack = Utils.castView(view, R.id.mRelBack, "field 'mRelBack'", RelativeLayout.class);
    relBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a double tap does not call onClick twice. The flag is shared by every
    // such listener, so a tap on another bound button in that same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners forward to the same onClick with the clicked view, so the activity
        // can tell them apart only by the view passed in, such as its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelShare, "field 'mRelShare' and method 'onClick'");
    target.mRelShare = Utils.castView(view, R.id.mRelShare, "field 'mRelShare'", RelativeLayout.class);
    relShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields are bound without listeners; this class only assigns them and never
    // reads them.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlBook, "field 'mLlBook' and method 'onClick'");
    target.mLlBook = Utils.castView(view, R.id.mLlBook, "field 'mLlBook'", LinearLayout.class);
    llBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvBook = Utils.findRequiredViewAsType(source, R.id.mIvBook, "field 'mIvBook'", ImageView.class);
    target.mTvBook = Utils.findRequiredViewAsType(source, R.id.mTvBook, "field 'mTvBook'", WALanguageTextView.class);
    target.mTvBookedCount = Utils.findRequiredViewAsType(source, R.id.mTvBookedCount, "field 'mTvBookedCount'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.mLlPrice, "field 'mLlPrice'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.mLlTab, "field 'mLlTab'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    // Typed as ViewPagerFixed, so the element with this id must be that class or a subclass, or
    // the cast fails when binding.
    target.mStopMobileViewPager = Utils.findRequiredViewAsType(source, R.id.mStopMobileViewPager, "field 'mStopMobileViewPager'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.subject_tv_addFollow, "field 'subjectTvAddFollow' and method 'onClick'");
    target.subjectTvAddFollow = Utils.castView(view, R.id.subject_tv_addFollow, "field 'subjectTvAddFollow'", WALanguageTextView.class);
    subjectTvAddFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subjectIvLogo = Utils.findRequiredViewAsType(source, R.id.subject_iv_logo, "field 'subjectIvLogo'", CircleImageView.class);
    target.subjectTvName = Utils.findRequiredViewAsType(source, R.id.subject_tv_name, "field 'subjectTvName'", TextView.class);
    target.subjectTvFansCount = Utils.findRequiredViewAsType(source, R.id.subject_tv_fansCount, "field 'subjectTvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subject_ll_root, "field 'subjectLlRoot' and method 'onClick'");
    target.subjectLlRoot = Utils.castView(view, R.id.subject_ll_root, "field 'subjectLlRoot'", LinearLayout.class);
    subjectLlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Custom views from this app and from libraries bind the same way, and the declared class
    // decides the cast, so changing a field's type in the activity means changing the class named
    // here as well.
    target.mLiveFinishView = Utils.findRequiredViewAsType(source, R.id.mLiveFinishView, "field 'mLiveFinishView'", NotLiveView.class);
    target.mLiveController = Utils.findRequiredViewAsType(source, R.id.mLiveController, "field 'mLiveController'", LandscapeVideoController.class);
    target.mRelPauseImg = Utils.findRequiredViewAsType(source, R.id.mRelPauseImg, "field 'mRelPauseImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvPauseImgClose, "field 'mIvPauseImgClose' and method 'onClick'");
    target.mIvPauseImgClose = Utils.castView(view, R.id.mIvPauseImgClose, "field 'mIvPauseImgClose'", ImageView.class);
    ivPauseImgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVLController = Utils.findRequiredViewAsType(source, R.id.mVLController, "field 'mVLController'", JVLContraler.class);
    view = Utils.findRequiredView(source, R.id.mAdIvBg, "field 'mAdIvBg' and method 'onClick'");
    target.mAdIvBg = Utils.castView(view, R.id.mAdIvBg, "field 'mAdIvBg'", ImageView.class);
    adIvBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAdIvClose, "field 'mAdIvClose' and method 'onClick'");
    target.mAdIvClose = Utils.castView(view, R.id.mAdIvClose, "field 'mAdIvClose'", ImageView.class);
    adIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mAdConstraintLayout, "field 'mAdConstraintLayout'", ConstraintLayout.class);
    target.mGiftLandRewardLayout = Utils.findRequiredViewAsType(source, R.id.mGiftLandRewardLayout, "field 'mGiftLandRewardLayout'", RewardLayout.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.mSVGAImageView, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mPlayerConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mPlayerConstraintLayout, "field 'mPlayerConstraintLayout'", ConstraintLayout.class);
    // Two separate player views are bound, one JzvdLive and one JzvdStd; both are required, so
    // removing either from the layout makes binding fail for the whole screen.
    target.mJzLive = Utils.findRequiredViewAsType(source, R.id.mJzLive, "field 'mJzLive'", JzvdLive.class);
    target.mJzPlayer = Utils.findRequiredViewAsType(source, R.id.mJzPlayer, "field 'mJzPlayer'", JzvdStd.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.coverHintInfoView = Utils.findRequiredViewAsType(source, R.id.cover_hint_info_view, "field 'coverHintInfoView'", TextView.class);
    target.coverOpenMember = Utils.findRequiredViewAsType(source, R.id.cover_open_member, "field 'coverOpenMember'", TextView.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.repeat_play_view, "field 'repeatPlayView' and method 'onClick'");
    target.repeatPlayView = Utils.castView(view, R.id.repeat_play_view, "field 'repeatPlayView'", TextView.class);
    repeatPlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coverToBuyHintView = Utils.findRequiredViewAsType(source, R.id.cover_to_buy_hint_view, "field 'coverToBuyHintView'", TextView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'coverView'", FrameLayout.class);
    // Each schedule playback action pairs an image view, bound as a plain field, with a layout
    // that takes the click; the pic layout further down has no paired image field in this binding.
    target.schedulePlaybackNavImageView = Utils.findRequiredViewAsType(source, R.id.schedule_playback_nav_image_view, "field 'schedulePlaybackNavImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.schedule_playback_nav_icon, "field 'schedulePlaybackNavIcon' and method 'onClick'");
    target.schedulePlaybackNavIcon = Utils.castView(view, R.id.schedule_playback_nav_icon, "field 'schedulePlaybackNavIcon'", FrameLayout.class);
    schedulePlaybackNavIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.schedulePlaybackShareImageView = Utils.findRequiredViewAsType(source, R.id.schedule_playback_share_image_view, "field 'schedulePlaybackShareImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.schedule_playback_share_lay, "field 'schedulePlaybackShareLay' and method 'onClick'");
    target.schedulePlaybackShareLay = Utils.castView(view, R.id.schedule_playback_share_lay, "field 'schedulePlaybackShareLay'", FrameLayout.class);
    schedulePlaybackShareLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.schedulePlaybackScreenProjectionImageView = Utils.findRequiredViewAsType(source, R.id.schedule_playback_screen_projection_image_view, "field 'schedulePlaybackScreenProjectionImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.schedule_playback_screen_projection_lay, "field 'schedulePlaybackScreenProjectionLay' and method 'onClick'");
    target.schedulePlaybackScreenProjectionLay = Utils.castView(view, R.id.schedule_playback_screen_projection_lay, "field 'schedulePlaybackScreenProjectionLay'", FrameLayout.class);
    schedulePlaybackScreenProjectionLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.schedulePlaybackDownloadImageView = Utils.findRequiredViewAsType(source, R.id.schedule_playback_download_image_view, "field 'schedulePlaybackDownloadImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.schedule_playback_download_layout, "field 'schedulePlaybackDownloadLayout' and method 'onClick'");
    target.schedulePlaybackDownloadLayout = Utils.castView(view, R.id.schedule_playback_download_layout, "field 'schedulePlaybackDownloadLayout'", FrameLayout.class);
    schedulePlaybackDownloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_playback_pic_layout, "field 'schedulePlaybackPicLayout' and method 'onClick'");
    target.schedulePlaybackPicLayout = Utils.castView(view, R.id.schedule_playback_pic_layout, "field 'schedulePlaybackPicLayout'", FrameLayout.class);
    schedulePlaybackPicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two text views get no listener from this binding; of the try-and-see views, only
    // tryAndSeeLayout is wired to onClick.
    target.tryPlayOneMinuteBtn = Utils.findRequiredViewAsType(source, R.id.try_play_one_minute_btn, "field 'tryPlayOneMinuteBtn'", TextView.class);
    target.tryOpenMemberBtn = Utils.findRequiredViewAsType(source, R.id.try_open_member_btn, "field 'tryOpenMemberBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_and_see_layout, "field 'tryAndSeeLayout' and method 'onClick'");
    target.tryAndSeeLayout = Utils.castView(view, R.id.try_and_see_layout, "field 'tryAndSeeLayout'", RelativeLayout.class);
    tryAndSeeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvWaterMark = Utils.findRequiredViewAsType(source, R.id.ivWaterMark, "field 'mIvWaterMark'", ImageView.class);
    target.mIvPlayerWaterMark = Utils.findRequiredViewAsType(source, R.id.ivPlayerWaterMark, "field 'mIvPlayerWaterMark'", ImageView.class);
    target.mRelWaterMark = Utils.findRequiredViewAsType(source, R.id.mRelWaterMark, "field 'mRelWaterMark'", RelativeLayout.class);
    // Bound with findRequiredView and no cast, so the field receives a plain View whatever widget
    // class the layout uses.
    target.mOpenTipsSpace = Utils.findRequiredView(source, R.id.mOpenTipsSpace, "field 'mOpenTipsSpace'");
    view = Utils.findRequiredView(source, R.id.mTvOpenVip, "field 'mTvOpenVip' and method 'onClick'");
    target.mTvOpenVip = Utils.castView(view, R.id.mTvOpenVip, "field 'mTvOpenVip'", TextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOpenVipTips = Utils.findRequiredViewAsType(source, R.id.mTvOpenVipTips, "field 'mTvOpenVipTips'", TextView.class);
    // Binding stops at the first failed lookup, so fields assigned before a failure stay set and
    // the ones after stay null.
    target.mIvVipWaterMark = Utils.findRequiredViewAsType(source, R.id.mIvVipWaterMark, "field 'mIvVipWaterMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below once the field is nulled.
    LiveRoomHomeActivity target = this.boundActivity;
    // A second call finds the field already null and throws, instead of working on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the clearing means the guard above trips on any later call, even if clearing
    // is interrupted.
    this.boundActivity = null;

    // Every field set in the constructor is nulled so the activity keeps no view from the old
    // hierarchy; a field added to the constructor must also be cleared here.
    target.mStatusBarView = null;
    target.mRelBefore = null;
    target.mRelTitleBar = null;
    target.mRelBack = null;
    target.mRelShare = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mLlBook = null;
    target.mIvBook = null;
    target.mTvBook = null;
    target.mTvBookedCount = null;
    target.mLlPrice = null;
    target.mTvPrice = null;
    target.mFrameLayout = null;
    target.mLlTab = null;
    target.magicIndicator = null;
    target.mStopMobileViewPager = null;
    target.subjectTvAddFollow = null;
    target.subjectIvLogo = null;
    target.subjectTvName = null;
    target.subjectTvFansCount = null;
    target.subjectLlRoot = null;
    target.mLiveFinishView = null;
    target.mLiveController = null;
    target.mRelPauseImg = null;
    target.mIvPauseImgClose = null;
    target.mVLController = null;
    target.mAdIvBg = null;
    target.mAdIvClose = null;
    target.mAdConstraintLayout = null;
    target.mGiftLandRewardLayout = null;
    target.mSVGAImageView = null;
    target.mPlayerConstraintLayout = null;
    target.mJzLive = null;
    target.mJzPlayer = null;
    target.relTop = null;
    target.coverHintInfoView = null;
    target.coverOpenMember = null;
    target.llMember = null;
    target.repeatPlayView = null;
    target.coverToBuyHintView = null;
    target.coverView = null;
    target.schedulePlaybackNavImageView = null;
    target.schedulePlaybackNavIcon = null;
    target.schedulePlaybackShareImageView = null;
    target.schedulePlaybackShareLay = null;
    target.schedulePlaybackScreenProjectionImageView = null;
    target.schedulePlaybackScreenProjectionLay = null;
    target.schedulePlaybackDownloadImageView = null;
    target.schedulePlaybackDownloadLayout = null;
    target.schedulePlaybackPicLayout = null;
    target.tryPlayOneMinuteBtn = null;
    target.tryOpenMemberBtn = null;
    target.tryAndSeeLayout = null;
    target.mIvWaterMark = null;
    target.mIvPlayerWaterMark = null;
    target.mRelWaterMark = null;
    target.mOpenTipsSpace = null;
    target.mTvOpenVip = null;
    target.mTvOpenVipTips = null;
    target.mIvVipWaterMark = null;

    // Removing the listeners breaks the link from each view back to the activity, since every
    // listener captured target; the saved view is nulled right after. This relies on construction
    // having completed, because each saved view is used without a null check.
    relBackView.setOnClickListener(null);
    relBackView = null;
    relShareView.setOnClickListener(null);
    relShareView = null;
    llBookView.setOnClickListener(null);
    llBookView = null;
    subjectTvAddFollowView.setOnClickListener(null);
    subjectTvAddFollowView = null;
    subjectLlRootView.setOnClickListener(null);
    subjectLlRootView = null;
    ivPauseImgCloseView.setOnClickListener(null);
    ivPauseImgCloseView = null;
    adIvBgView.setOnClickListener(null);
    adIvBgView = null;
    adIvCloseView.setOnClickListener(null);
    adIvCloseView = null;
    repeatPlayButtonView.setOnClickListener(null);
    repeatPlayButtonView = null;
    schedulePlaybackNavIconView.setOnClickListener(null);
    schedulePlaybackNavIconView = null;
    schedulePlaybackShareLayView.setOnClickListener(null);
    schedulePlaybackShareLayView = null;
    schedulePlaybackScreenProjectionLayView.setOnClickListener(null);
    schedulePlaybackScreenProjectionLayView = null;
    schedulePlaybackDownloadLayoutView.setOnClickListener(null);
    schedulePlaybackDownloadLayoutView = null;
    schedulePlaybackPicLayoutView.setOnClickListener(null);
    schedulePlaybackPicLayoutView = null;
    tryAndSeeLayoutView.setOnClickListener(null);
    tryAndSeeLayoutView = null;
    // Last of the sixteen; after this the binding holds no references and cannot be reused.
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
  }
}
