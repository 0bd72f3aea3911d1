/*
 * Binds the schedule playback fragment's view fields to views found by resource id under a source
 * view, and clears them again on unbind. The constructor fills every field on the target, and
 * unbind nulls the same fields so the fragment no longer holds those views. A binding instance is
 * single-use: once unbind has run it cannot run again.
 */
package net.renleria.scrollayout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alsafen.liveplus.gift.RewardLayout;

import com.opensource.svgaplayer.SVGAImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.StopMobileViewPager;

/**
 * Holds the target between construction and unbind; the target field doubles as the "still bound"
 * flag.
 */
public final class SchedulePlaybackHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null before touching any view
   * field.
   */
  public SchedulePlaybackHomeFragment target;

  /**
   * Must be called on the UI thread; every view is looked up under source, so source must be the
   * inflated root that contains these ids.
   */
  @UiThread
  public SchedulePlaybackHomeFragment_ViewBinding(SchedulePlaybackHomeFragment target,
      View source) {
    this.target = target;

    // Plain findViewById leaves the field null when the id is not in this layout, so the fragment
    // must tolerate a missing view.
    target.mPlaybackConnectDeviceContainerView = source.findViewById(R.id.schedule_playback_fragment_connect_device_btn_container);
    // The optional lookup returns null for a missing id, casts a found view to the given class,
    // and uses the quoted field name in the error if that cast fails.
    target.mPlaybackConnectBottomImageView = Utils.findOptionalViewAsType(source, R.id.schedule_playback_fragment_play_back_connect_device_bottom_control_image_view, "field 'mPlaybackConnectBottomImageView'", ImageView.class);
    // The player view comes back as JCVideoPlayerStandard, so a view with this id of another type
    // fails the cast here and is not left as null.
    target.mPlaybackVideoView = Utils.findOptionalViewAsType(source, R.id.fragment_playback_player_view, "field 'mPlaybackVideoView'", JCVideoPlayerStandard.class);
    target.mPlaybackCoverView = source.findViewById(R.id.fragment_playback_cover_view_container);
    target.mPlaybackCoverHintInfoView = Utils.findOptionalViewAsType(source, R.id.fragment_playback_cover_hint_info_view, "field 'mPlaybackCoverHintInfoView'", TextView.class);
    target.mPlaybackCoverMoneyInfoView = Utils.findOptionalViewAsType(source, R.id.fragment_playback_cover_buy_money_info_view, "field 'mPlaybackCoverMoneyInfoView'", TextView.class);
    target.mPlaybackCoverOpenMember = Utils.findOptionalViewAsType(source, R.id.fragment_playback_cover_open_member, "field 'mPlaybackCoverOpenMember'", TextView.class);
    target.mTvBuyType = Utils.findOptionalViewAsType(source, R.id.tv_buy_type, "field 'mTvBuyType'", TextView.class);
    target.mIvAoBiIcon = Utils.findOptionalViewAsType(source, R.id.iv_play_back_ao_bi_icon, "field 'mIvAoBiIcon'", ImageView.class);
    target.mLlMember = Utils.findOptionalViewAsType(source, R.id.ll_member, "field 'mLlMember'", LinearLayout.class);
    target.mLlSingle = Utils.findOptionalViewAsType(source, R.id.ll_single, "field 'mLlSingle'", LinearLayout.class);
    target.mPlaybackCoverBuyHintView = Utils.findOptionalViewAsType(source, R.id.fragment_playback_cover_to_buy_hint_view, "field 'mPlaybackCoverBuyHintView'", TextView.class);
    target.mScheduleNavImageView = Utils.findOptionalViewAsType(source, R.id.schedule_playback_nav_image_view, "field 'mScheduleNavImageView'", ImageView.class);
    target.mScheduleShareIconView = source.findViewById(R.id.schedule_playback_share_lay);
    target.mScheduleShareImageView = Utils.findOptionalViewAsType(source, R.id.schedule_playback_share_image_view, "field 'mScheduleShareImageView'", ImageView.class);
    target.mScheduleProjectionView = source.findViewById(R.id.schedule_playback_screen_projection_lay);
    target.mScheduleProjectionImageView = Utils.findOptionalViewAsType(source, R.id.schedule_playback_screen_projection_image_view, "field 'mScheduleProjectionImageView'", ImageView.class);
    target.mSchedulePlaybackDownloadView = source.findViewById(R.id.schedule_playback_download_layout);
    target.mScheduleMagicIndicator = Utils.findOptionalViewAsType(source, R.id.schedule_playback_fragment_magic_indicator, "field 'mScheduleMagicIndicator'", MagicIndicator.class);
    // Typed as StopMobileViewPager, the project's own pager subclass, rather than the platform
    // ViewPager.
    target.mScheduleViewPager = Utils.findOptionalViewAsType(source, R.id.schedule_playback_view_pager, "field 'mScheduleViewPager'", StopMobileViewPager.class);
    target.mSvgImageView = Utils.findOptionalViewAsType(source, R.id.svga_image_view, "field 'mSvgImageView'", SVGAImageView.class);
    target.mSchedulePlaybackTryAndSeeView = source.findViewById(R.id.schedule_playback_try_and_see_layout);
    target.mBackView = source.findViewById(R.id.schedule_playback_nav_icon);
    target.mTrySeeTextView = Utils.findOptionalViewAsType(source, R.id.schedule_playback_try_play_one_minute_btn, "field 'mTrySeeTextView'", TextView.class);
    target.mGoBuyView = source.findViewById(R.id.schedule_playback_to_buy_playback_btn);
    target.mRepeatView = source.findViewById(R.id.fragment_playback_repeat_play_view);
    target.mChangeDeviceView = source.findViewById(R.id.schedule_playback_fragment_connect_device_change_device_btn);
    target.mDisconnectDeviceView = source.findViewById(R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn);
    // The id and the field share the same name here, unlike most ids in this layout.
    target.mGiftRewardLayout = Utils.findOptionalViewAsType(source, R.id.mGiftRewardLayout, "field 'mGiftRewardLayout'", RewardLayout.class);
    target.mPlaybackRelAdvert = Utils.findOptionalViewAsType(source, R.id.playbackRelAdvert, "field 'mPlaybackRelAdvert'", RelativeLayout.class);
    target.mPlaybackFrameLayout = Utils.findOptionalViewAsType(source, R.id.playbackFrameLayout, "field 'mPlaybackFrameLayout'", FrameLayout.class);
    target.mPlaybackIvImg = Utils.findOptionalViewAsType(source, R.id.playbackIvImg, "field 'mPlaybackIvImg'", ImageView.class);
    target.mPlaybackTvAdvertVipFree = Utils.findOptionalViewAsType(source, R.id.playbackTvAdvertVipFree, "field 'mPlaybackTvAdvertVipFree'", TextView.class);
    target.mPlaybackIvClose = Utils.findOptionalViewAsType(source, R.id.playbackIvClose, "field 'mPlaybackIvClose'", ImageView.class);
    target.mPlaybackIvAdvertStart = Utils.findOptionalViewAsType(source, R.id.playbackIvAdvertStart, "field 'mPlaybackIvAdvertStart'", ImageView.class);
    target.mPlaybackLlAdvertVipFree = Utils.findOptionalViewAsType(source, R.id.playbackLlAdvertVipFree, "field 'mPlaybackLlAdvertVipFree'", LinearLayout.class);
    target.mPlaybackTvAdvertCountdown = Utils.findOptionalViewAsType(source, R.id.playbackTvAdvertCountdown, "field 'mPlaybackTvAdvertCountdown'", TextView.class);
    target.mPlaybackAdvertLine = source.findViewById(R.id.playbackAdvertLine);
    // Last binding; each field set above is cleared in unbind in the same order.
    target.mPlaybackTvSpeed = Utils.findOptionalViewAsType(source, R.id.schedule_playback_tv_speed, "field 'mPlaybackTvSpeed'", TextView.class);
  }

  /**
   * Releases every bound view so the fragment does not keep views after its layout is gone.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the views are nulled.
    SchedulePlaybackHomeFragment target = this.target;
    // A second unbind finds the target already null and throws, which catches double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a failure partway through the nulling below still counts this binding
    // as released.
    this.target = null;

    // From here each field bound in the constructor is set to null, in the same order.
    target.mPlaybackConnectDeviceContainerView = null;
    target.mPlaybackConnectBottomImageView = null;
    target.mPlaybackVideoView = null;
    target.mPlaybackCoverView = null;
    target.mPlaybackCoverHintInfoView = null;
    target.mPlaybackCoverMoneyInfoView = null;
    target.mPlaybackCoverOpenMember = null;
    target.mTvBuyType = null;
    target.mIvAoBiIcon = null;
    target.mLlMember = null;
    target.mLlSingle = null;
    target.mPlaybackCoverBuyHintView = null;
    target.mScheduleNavImageView = null;
    target.mScheduleShareIconView = null;
    target.mScheduleShareImageView = null;
    target.mScheduleProjectionView = null;
    target.mScheduleProjectionImageView = null;
    target.mSchedulePlaybackDownloadView = null;
    target.mScheduleMagicIndicator = null;
    target.mScheduleViewPager = null;
    target.mSvgImageView = null;
    target.mSchedulePlaybackTryAndSeeView = null;
    target.mBackView = null;
    target.mTrySeeTextView = null;
    target.mGoBuyView = null;
    target.mRepeatView = null;
    target.mChangeDeviceView = null;
    target.mDisconnectDeviceView = null;
    target.mGiftRewardLayout = null;
    target.mPlaybackRelAdvert = null;
    target.mPlaybackFrameLayout = null;
    target.mPlaybackIvImg = null;
    target.mPlaybackTvAdvertVipFree = null;
    target.mPlaybackIvClose = null;
    target.mPlaybackIvAdvertStart = null;
    target.mPlaybackLlAdvertVipFree = null;
    target.mPlaybackTvAdvertCountdown = null;
    target.mPlaybackAdvertLine = null;
    target.mPlaybackTvSpeed = null;
  }
}
