/*
 * Looks up the views of SchedulePlaybackActivity's layout by resource id, stores each one in a
 * matching field of the activity, and attaches click listeners to thirteen of them, all of which
 * forward to the activity's single onViewClicked(View) method. The constructor must run after the
 * activity's content view exists, because every lookup is required and fails hard when an id is
 * absent or has an unexpected type. unbind() later reverses this work: it nulls every activity
 * field, detaches each listener through the views remembered in this object's own fields, and
 * rejects a second call.
 */
package net.renleria.scrollayout;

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
import cn.jzvd.JzvdStd;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WALanguageTextView;

/**
 * Implements Butter Knife's Unbinder, so the activity keeps the returned instance and calls
 * unbind() when its views should be released.
 */
public class SchedulePlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared at the start of unbind(); a null value marks the
   * bindings as already cleared, which unbind() checks so it can reject a repeat call.
   */
  private SchedulePlaybackActivity target;

  /**
   * These thirteen fields hold the views that received click listeners, one per clickable id, so
   * unbind() can still reach them after it has nulled the activity's own fields and remove each
   * listener.
   */
  private View repeatPlayClickView;
  private View scheduleNavIconClickView;
  private View scheduleShareLayClickView;
  private View screenProjectionLayClickView;
  private View downloadLayoutClickView;
  private View picLayoutClickView;
  private View connectDeviceChangeClickView;
  private View connectDeviceDisconnectClickView;
  private View tryAndSeeLayoutClickView;
  private View playbackRelBackClickView;
  private View playbackLlLockClickView;
  private View playbackLockBackClickView;
  private View mTvOpenVipClickView;

  @UiThread
  public SchedulePlaybackActivity_ViewBinding(SchedulePlaybackActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the window;
    // the layout's views are only present there once setContentView has inflated them.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every id is looked up under source, so source must
   * contain each bound id or the matching lookup fails.
   */
  @UiThread
  public SchedulePlaybackActivity_ViewBinding(final SchedulePlaybackActivity target, View source) {
    // If a lookup below throws, the constructor fails and returns no Unbinder, but the activity
    // fields already assigned before the failing id keep their values.
    this.target = target;

    // Reused reference for each clickable view, so the same found instance can be cast into the
    // activity field, kept for unbind(), and given a listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts the result to the given class;
    // a missing id or a wrong class raises IllegalStateException whose message includes the quoted
    // description, here "field 'relTop'".
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", JzvdStd.class);
    target.coverHintInfoView = Utils.findRequiredViewAsType(source, R.id.cover_hint_info_view, "field 'coverHintInfoView'", TextView.class);
    target.coverOpenMember = Utils.findRequiredViewAsType(source, R.id.cover_open_member, "field 'coverOpenMember'", TextView.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    // Clickable views take two steps: findRequiredView only checks that the view is present, using
    // a description that names both the field and onViewClicked, so a missing id points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.repeat_play_view, "field 'repeatPlayView' and method 'onViewClicked'");
    // castView then checks the type separately, so a view that exists but is not a TextView fails
    // here with the field-only description.
    target.repeatPlayView = Utils.castView(view, R.id.repeat_play_view, "field 'repeatPlayView'", TextView.class);
    // Remembered before the listener is set; unbind() relies on this reference rather than on
    // target.repeatPlayView, which it will already have nulled.
    repeatPlayClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier handled click has
    // been re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same handler with the clicked view as its argument, so
        // onViewClicked has only that view, for example its id, to tell the thirteen sources
        // apart; the anonymous class captures the constructor's final target, not this.target.
        target.onViewClicked(p0);
      }
    });
    target.coverToBuyHintView = Utils.findRequiredViewAsType(source, R.id.cover_to_buy_hint_view, "field 'coverToBuyHintView'", TextView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'coverView'", FrameLayout.class);
    target.schedulePlaybackNavImageView = Utils.findRequiredViewAsType(source, R.id.schedule_playback_nav_image_view, "field 'schedulePlaybackNavImageView'", ImageView.class);
    // Same pattern as repeat_play_view: the navigation icon's FrameLayout is the clickable view,
    // while the ImageView bound just above is a plain field without a listener.
    view = Utils.findRequiredView(source, R.id.schedule_playback_nav_icon, "field 'schedulePlaybackNavIcon' and method 'onViewClicked'");
    target.schedulePlaybackNavIcon = Utils.castView(view, R.id.schedule_playback_nav_icon, "field 'schedulePlaybackNavIcon'", FrameLayout.class);
    scheduleNavIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schedulePlaybackShareImageView = Utils.findRequiredViewAsType(source, R.id.schedule_playback_share_image_view, "field 'schedulePlaybackShareImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.schedule_playback_share_lay, "field 'schedulePlaybackShareLay' and method 'onViewClicked'");
    target.schedulePlaybackShareLay = Utils.castView(view, R.id.schedule_playback_share_lay, "field 'schedulePlaybackShareLay'", FrameLayout.class);
    scheduleShareLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schedulePlaybackScreenProjectionImageView = Utils.findRequiredViewAsType(source, R.id.schedule_playback_screen_projection_image_view, "field 'schedulePlaybackScreenProjectionImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.schedule_playback_screen_projection_lay, "field 'schedulePlaybackScreenProjectionLay' and method 'onViewClicked'");
    target.schedulePlaybackScreenProjectionLay = Utils.castView(view, R.id.schedule_playback_screen_projection_lay, "field 'schedulePlaybackScreenProjectionLay'", FrameLayout.class);
    screenProjectionLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schedulePlaybackDownloadImageView = Utils.findRequiredViewAsType(source, R.id.schedule_playback_download_image_view, "field 'schedulePlaybackDownloadImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.schedule_playback_download_layout, "field 'schedulePlaybackDownloadLayout' and method 'onViewClicked'");
    target.schedulePlaybackDownloadLayout = Utils.castView(view, R.id.schedule_playback_download_layout, "field 'schedulePlaybackDownloadLayout'", FrameLayout.class);
    downloadLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picture layout has no separate image field; only the FrameLayout itself is bound and
    // made clickable.
    view = Utils.findRequiredView(source, R.id.schedule_playback_pic_layout, "field 'schedulePlaybackPicLayout' and method 'onViewClicked'");
    target.schedulePlaybackPicLayout = Utils.castView(view, R.id.schedule_playback_pic_layout, "field 'schedulePlaybackPicLayout'", FrameLayout.class);
    picLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both connect_device buttons get listeners, while connectDeviceLayout below is bound without
    // one.
    view = Utils.findRequiredView(source, R.id.connect_device_change, "field 'connectDeviceChange' and method 'onViewClicked'");
    target.connectDeviceChange = Utils.castView(view, R.id.connect_device_change, "field 'connectDeviceChange'", TextView.class);
    connectDeviceChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_device_disconnect, "field 'connectDeviceDisconnect' and method 'onViewClicked'");
    target.connectDeviceDisconnect = Utils.castView(view, R.id.connect_device_disconnect, "field 'connectDeviceDisconnect'", TextView.class);
    connectDeviceDisconnectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.connectDeviceLayout = Utils.findRequiredViewAsType(source, R.id.connect_device_layout, "field 'connectDeviceLayout'", LinearLayout.class);
    // The try-play and open-member buttons are bound without listeners; of this group only
    // tryAndSeeLayout forwards clicks to onViewClicked.
    target.tryPlayOneMinuteBtn = Utils.findRequiredViewAsType(source, R.id.try_play_one_minute_btn, "field 'tryPlayOneMinuteBtn'", TextView.class);
    target.tryOpenMemberBtn = Utils.findRequiredViewAsType(source, R.id.try_open_member_btn, "field 'tryOpenMemberBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_and_see_layout, "field 'tryAndSeeLayout' and method 'onViewClicked'");
    target.tryAndSeeLayout = Utils.castView(view, R.id.try_and_see_layout, "field 'tryAndSeeLayout'", RelativeLayout.class);
    tryAndSeeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The TXCloudVideoView is bound to a separate field from the JzvdStd playerView above, so the
    // activity holds two distinct video view references.
    target.playbackTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.playbackTXCloudVideoView, "field 'playbackTXCloudVideoView'", TXCloudVideoView.class);
    target.playbackFrameLayout = Utils.findRequiredViewAsType(source, R.id.playbackFrameLayout, "field 'playbackFrameLayout'", FrameLayout.class);
    target.playbackIvImg = Utils.findRequiredViewAsType(source, R.id.playbackIvImg, "field 'playbackIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.playbackRelBack, "field 'playbackRelBack' and method 'onViewClicked'");
    target.playbackRelBack = Utils.castView(view, R.id.playbackRelBack, "field 'playbackRelBack'", RelativeLayout.class);
    playbackRelBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playbackRelAdvert = Utils.findRequiredViewAsType(source, R.id.playbackRelAdvert, "field 'playbackRelAdvert'", RelativeLayout.class);
    // WALanguageTextView fields use the same typed lookup; the id must resolve to that class or a
    // subclass, since the check is a cast.
    target.playbackTvAdvertVipFree = Utils.findRequiredViewAsType(source, R.id.playbackTvAdvertVipFree, "field 'playbackTvAdvertVipFree'", WALanguageTextView.class);
    target.playbackTvClose = Utils.findRequiredViewAsType(source, R.id.playbackTvClose, "field 'playbackTvClose'", WALanguageTextView.class);
    target.playbackIvAdvertStart = Utils.findRequiredViewAsType(source, R.id.playbackIvAdvertStart, "field 'playbackIvAdvertStart'", ImageView.class);
    target.schedulePlaybackHeadContainer = Utils.findRequiredViewAsType(source, R.id.schedule_playback_head_container, "field 'schedulePlaybackHeadContainer'", FrameLayout.class);
    // playbackRelLock is bound without a listener, while playbackLlLock and playbackLockBack below
    // are the clickable views.
    target.playbackRelLock = Utils.findRequiredViewAsType(source, R.id.playbackRelLock, "field 'playbackRelLock'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.playbackLlLock, "field 'playbackLlLock' and method 'onViewClicked'");
    target.playbackLlLock = Utils.castView(view, R.id.playbackLlLock, "field 'playbackLlLock'", LinearLayout.class);
    playbackLlLockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playbackLockBack, "field 'playbackLockBack' and method 'onViewClicked'");
    target.playbackLockBack = Utils.castView(view, R.id.playbackLockBack, "field 'playbackLockBack'", FrameLayout.class);
    playbackLockBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end of the constructor, only mTvOpenVip gets a listener; the other views
    // are plain field bindings.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", StopMobileViewPager.class);
    target.mFloatAdIvBg = Utils.findRequiredViewAsType(source, R.id.mFloatAdIvBg, "field 'mFloatAdIvBg'", ImageView.class);
    target.mFloatAdIvClose = Utils.findRequiredViewAsType(source, R.id.mFloatAdIvClose, "field 'mFloatAdIvClose'", ImageView.class);
    target.mFloatAdConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mFloatAdConstraintLayout, "field 'mFloatAdConstraintLayout'", ConstraintLayout.class);
    target.mGiftRewardLayout = Utils.findRequiredViewAsType(source, R.id.mGiftRewardLayout, "field 'mGiftRewardLayout'", RewardLayout.class);
    target.svgImageView = Utils.findRequiredViewAsType(source, R.id.svgImageView, "field 'svgImageView'", SVGAImageView.class);
    target.mIvWaterMark = Utils.findRequiredViewAsType(source, R.id.ivWaterMark, "field 'mIvWaterMark'", ImageView.class);
    target.mTvMessageContent = Utils.findRequiredViewAsType(source, R.id.mTvMessageContent, "field 'mTvMessageContent'", TextView.class);
    target.mRelWaterMark = Utils.findRequiredViewAsType(source, R.id.mRelWaterMark, "field 'mRelWaterMark'", RelativeLayout.class);
    // findRequiredView without a cast, so mOpenTipsSpace is typed as a plain View and any view
    // class at that id is accepted.
    target.mOpenTipsSpace = Utils.findRequiredView(source, R.id.mOpenTipsSpace, "field 'mOpenTipsSpace'");
    view = Utils.findRequiredView(source, R.id.mTvOpenVip, "field 'mTvOpenVip' and method 'onViewClicked'");
    target.mTvOpenVip = Utils.castView(view, R.id.mTvOpenVip, "field 'mTvOpenVip'", TextView.class);
    mTvOpenVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOpenVipTips = Utils.findRequiredViewAsType(source, R.id.mTvOpenVipTips, "field 'mTvOpenVipTips'", TextView.class);
    target.mIvVipWaterMark = Utils.findRequiredViewAsType(source, R.id.mIvVipWaterMark, "field 'mIvVipWaterMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's fields are still
    // reached through the local.
    SchedulePlaybackActivity target = this.target;
    // A second call throws here instead of failing later with a NullPointerException on the
    // already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a step below throws, a later unbind() call
    // is still rejected by the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any activity code
    // that reads these fields after unbind() gets null.
    target.relTop = null;
    target.relBottom = null;
    target.playerView = null;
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
    target.connectDeviceChange = null;
    target.connectDeviceDisconnect = null;
    target.connectDeviceLayout = null;
    target.tryPlayOneMinuteBtn = null;
    target.tryOpenMemberBtn = null;
    target.tryAndSeeLayout = null;
    target.playbackTXCloudVideoView = null;
    target.playbackFrameLayout = null;
    target.playbackIvImg = null;
    target.playbackRelBack = null;
    target.playbackRelAdvert = null;
    target.playbackTvAdvertVipFree = null;
    target.playbackTvClose = null;
    target.playbackIvAdvertStart = null;
    target.schedulePlaybackHeadContainer = null;
    target.playbackRelLock = null;
    target.playbackLlLock = null;
    target.playbackLockBack = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mFloatAdIvBg = null;
    target.mFloatAdIvClose = null;
    target.mFloatAdConstraintLayout = null;
    target.mGiftRewardLayout = null;
    target.svgImageView = null;
    target.mIvWaterMark = null;
    target.mTvMessageContent = null;
    target.mRelWaterMark = null;
    target.mOpenTipsSpace = null;
    target.mTvOpenVip = null;
    target.mTvOpenVipTips = null;
    target.mIvVipWaterMark = null;

    // Detaching is needed in addition to nulling the fields: each listener's anonymous class holds
    // the activity through the captured target, so a view that outlives the activity would keep it
    // reachable until its listener is removed.
    repeatPlayClickView.setOnClickListener(null);
    repeatPlayClickView = null;
    scheduleNavIconClickView.setOnClickListener(null);
    scheduleNavIconClickView = null;
    scheduleShareLayClickView.setOnClickListener(null);
    scheduleShareLayClickView = null;
    screenProjectionLayClickView.setOnClickListener(null);
    screenProjectionLayClickView = null;
    downloadLayoutClickView.setOnClickListener(null);
    downloadLayoutClickView = null;
    picLayoutClickView.setOnClickListener(null);
    picLayoutClickView = null;
    connectDeviceChangeClickView.setOnClickListener(null);
    connectDeviceChangeClickView = null;
    connectDeviceDisconnectClickView.setOnClickListener(null);
    connectDeviceDisconnectClickView = null;
    tryAndSeeLayoutClickView.setOnClickListener(null);
    tryAndSeeLayoutClickView = null;
    playbackRelBackClickView.setOnClickListener(null);
    playbackRelBackClickView = null;
    playbackLlLockClickView.setOnClickListener(null);
    playbackLlLockClickView = null;
    playbackLockBackClickView.setOnClickListener(null);
    playbackLockBackClickView = null;
    // The last of the thirteen; each remembered view is detached and then nulled, so this Unbinder
    // holds no view once unbind() returns.
    mTvOpenVipClickView.setOnClickListener(null);
    mTvOpenVipClickView = null;
  }
}
