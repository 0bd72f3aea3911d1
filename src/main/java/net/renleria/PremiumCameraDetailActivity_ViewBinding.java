/*
 * Binds PremiumCameraDetailActivity's view fields and routes clicks from seven views to the single
 * target.onClick. Each clickable view is kept in its own field here so unbind can detach its
 * listener. Clicks go through DebouncingOnClickListener, which filters rapid repeated clicks
 * before onClick runs. unbind nulls the target's view fields, then removes and drops all seven
 * listeners; it may be called once.
 */
package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PremiumCameraDetailActivity_ViewBinding implements Unbinder {
  public PremiumCameraDetailActivity target;

  /**
   * Three of these clickable views are also fields on the target; the back, share and buy-playback
   * views exist only here, so these references are the only way to remove their listeners.
   */
  public View memberLayoutClickView;
  public View downloadClickView;
  public View scheduleInfoClickView;
  public View repeatClickView;
  public View backNavClickView;
  public View shareNavClickView;
  public View buyPlaybackClickView;
  @UiThread
  public PremiumCameraDetailActivity_ViewBinding(PremiumCameraDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumCameraDetailActivity_ViewBinding(final PremiumCameraDetailActivity target, View source) {
    this.target = target;

    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.premium_camera_detail_player_view, "field 'mPlayer'", JCVideoPlayerStandard.class);
    target.mCoverViewContainer = Utils.findRequiredView(source, R.id.premium_camera_detail_cover_view_container, "field 'mCoverViewContainer'");
    target.mCoverHintTextView = Utils.findRequiredViewAsType(source, R.id.premium_camera_detail_cover_hint_info_view, "field 'mCoverHintTextView'", TextView.class);
    target.mCovertBuyMoneyInfoView = Utils.findRequiredViewAsType(source, R.id.premium_camera_detail_cover_buy_money_info_view, "field 'mCovertBuyMoneyInfoView'", TextView.class);
    target.mCoverOpenMemberBtnTip = Utils.findRequiredViewAsType(source, R.id.camera_detail_tv_openMemberBtnTip, "field 'mCoverOpenMemberBtnTip'", TextView.class);
    target.mCoverIvIcon = Utils.findRequiredViewAsType(source, R.id.camera_detail_iv_icon, "field 'mCoverIvIcon'", ImageView.class);
    target.camera_detail_tv_type = Utils.findRequiredViewAsType(source, R.id.camera_detail_tv_type, "field 'camera_detail_tv_type'", TextView.class);
    target.mLlSingle = Utils.findRequiredViewAsType(source, R.id.camera_detail_ll_single, "field 'mLlSingle'", LinearLayout.class);
    View view;
    // The description names both the field and the click method, so a missing id reports both;
    // castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.camera_detail_ll_member, "field 'mLlMember' and method 'onClick'");
    target.mLlMember = Utils.castView(view, R.id.camera_detail_ll_member, "field 'mLlMember'", LinearLayout.class);
    memberLayoutClickView = view;
    // All seven listeners call the same onClick with the clicked view, so that method has to tell
    // the sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCameraActionTitleView = Utils.findRequiredViewAsType(source, R.id.premium_camera_detail_action_title_view, "field 'mCameraActionTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.premium_camera_detail_action_download_view, "field 'mDownloadCameraView' and method 'onClick'");
    // This view is stored without a cast, so any view type is accepted for this id.
    target.mDownloadCameraView = view;
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share action view is bound as a field only and gets no click listener here.
    target.mShareCameraView = Utils.findRequiredView(source, R.id.premium_camera_detail_action_share_view, "field 'mShareCameraView'");
    view = Utils.findRequiredView(source, R.id.premium_camera_detail_schedule_info_view, "field 'mScheduleInfoView' and method 'onClick'");
    target.mScheduleInfoView = Utils.castView(view, R.id.premium_camera_detail_schedule_info_view, "field 'mScheduleInfoView'", TextView.class);
    scheduleInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPremiumCameraDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.premium_camera_detail_recycler_view, "field 'mPremiumCameraDetailRecyclerView'", RecyclerView.class);
    target.mSchedulePlaybackTryAndSeeView = Utils.findRequiredView(source, R.id.schedule_playback_try_and_see_layout, "field 'mSchedulePlaybackTryAndSeeView'");
    target.mPlaybackCoverBuyHintView = Utils.findRequiredViewAsType(source, R.id.fragment_playback_cover_to_buy_hint_view, "field 'mPlaybackCoverBuyHintView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_repeat_play_view, "field 'mRepeatView' and method 'onClick'");
    target.mRepeatView = view;
    repeatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only; the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.back_nav_icon, "method 'onClick'");
    backNavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_nav_icon, "method 'onClick'");
    shareNavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_playback_to_buy_playback_btn, "method 'onClick'");
    buyPlaybackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Only one resource value is bound, the premium camera label string.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mPremiumCameraLabel = res.getString(R.string.label_premium_camera);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumCameraDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayer = null;
    target.mCoverViewContainer = null;
    target.mCoverHintTextView = null;
    target.mCovertBuyMoneyInfoView = null;
    target.mCoverOpenMemberBtnTip = null;
    target.mCoverIvIcon = null;
    target.camera_detail_tv_type = null;
    target.mLlSingle = null;
    target.mLlMember = null;
    target.mCameraActionTitleView = null;
    target.mDownloadCameraView = null;
    target.mShareCameraView = null;
    target.mScheduleInfoView = null;
    target.mPremiumCameraDetailRecyclerView = null;
    target.mSchedulePlaybackTryAndSeeView = null;
    target.mPlaybackCoverBuyHintView = null;
    target.mRepeatView = null;

    // Every click field was set in the constructor, which either completes or throws, so none is
    // null here; removing the listeners stops clicks reaching onClick on an unbound target.
    memberLayoutClickView.setOnClickListener(null);
    memberLayoutClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    scheduleInfoClickView.setOnClickListener(null);
    scheduleInfoClickView = null;
    repeatClickView.setOnClickListener(null);
    repeatClickView = null;
    backNavClickView.setOnClickListener(null);
    backNavClickView = null;
    shareNavClickView.setOnClickListener(null);
    shareNavClickView = null;
    buyPlaybackClickView.setOnClickListener(null);
    buyPlaybackClickView = null;
  }
}
