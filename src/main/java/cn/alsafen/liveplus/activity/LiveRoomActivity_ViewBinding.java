/*
 * Binds LiveRoomActivity's view fields by id and sends clicks on three of them, the empty view,
 * the ad background and the ad close button, to target.onViewClicked. Those three views are also
 * kept in this object's own fields, so unbind can still remove their listeners after the target's
 * fields are set to null. Clicks go through ButterKnife's DebouncingOnClickListener, which
 * suppresses rapid repeat clicks.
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
import cn.alsafen.liveplus.view.StatusBar;

import com.opensource.svgaplayer.SVGAImageView;
import com.wang.avi.AVLoadingIndicatorView;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WoaoEmptyViewV2;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  public LiveRoomActivity target;

  /**
   * Stored as plain View references apart from the target's typed fields, because unbind clears
   * the target's fields first and still needs these views to detach their listeners.
   */
  public View emptyView;

  public View adBgView;

  public View adCloseView;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // Without an explicit root, views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views, each of which is looked up untyped, cast for
    // the field, then given a listener.
    View view;
    target.mLiveFrameLayout = Utils.findRequiredViewAsType(source, R.id.mLiveFrameLayout, "field 'mLiveFrameLayout'", FrameLayout.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.mStatusBar, "field 'mStatusBar'", StatusBar.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
    target.mLiveFinishView = Utils.findRequiredViewAsType(source, R.id.mLiveFinishView, "field 'mLiveFinishView'", NotLiveView.class);
    target.mLiveController = Utils.findRequiredViewAsType(source, R.id.mLiveController, "field 'mLiveController'", LandscapeVideoController.class);
    target.mPauseImg = Utils.findRequiredViewAsType(source, R.id.mPauseImg, "field 'mPauseImg'", ImageView.class);
    target.mVLController = Utils.findRequiredViewAsType(source, R.id.mVLController, "field 'mVLController'", JVLContraler.class);
    target.mLlLoadDataView = Utils.findRequiredViewAsType(source, R.id.mLlLoadDataView, "field 'mLlLoadDataView'", LinearLayout.class);
    // Looks up the view first as a plain View for the listener, then casts it for the typed field.
    // The message names both the field and the method, so a missing id reports that both bindings
    // failed.
    view = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView' and method 'onViewClicked'");
    target.mEmptyView = Utils.castView(view, R.id.mEmptyView, "field 'mEmptyView'", WoaoEmptyViewV2.class);
    emptyView = view;
    // Each of the three listeners passes the clicked view to the same onViewClicked, so the
    // receiver can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottomAdContentView = Utils.findRequiredViewAsType(source, R.id.mBottomAdContentView, "field 'mBottomAdContentView'", RelativeLayout.class);
    target.mBottomTvTip = Utils.findRequiredViewAsType(source, R.id.mBottomTvTip, "field 'mBottomTvTip'", TextView.class);
    target.mBottomAdFrameLayout = Utils.findRequiredViewAsType(source, R.id.mBottomAdFrameLayout, "field 'mBottomAdFrameLayout'", FrameLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mStopMobileViewPager = Utils.findRequiredViewAsType(source, R.id.mStopMobileViewPager, "field 'mStopMobileViewPager'", StopMobileViewPager.class);
    target.mBottomContentView = Utils.findRequiredViewAsType(source, R.id.mBottomContentView, "field 'mBottomContentView'", LinearLayout.class);
    // Same lookup, cast and listener pattern as the empty view, kept in adBgView.
    view = Utils.findRequiredView(source, R.id.mAdIvBg, "field 'mAdIvBg' and method 'onViewClicked'");
    target.mAdIvBg = Utils.castView(view, R.id.mAdIvBg, "field 'mAdIvBg'", ImageView.class);
    adBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern again for the close button, kept in adCloseView.
    view = Utils.findRequiredView(source, R.id.mAdIvClose, "field 'mAdIvClose' and method 'onViewClicked'");
    target.mAdIvClose = Utils.castView(view, R.id.mAdIvClose, "field 'mAdIvClose'", ImageView.class);
    adCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAdConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mAdConstraintLayout, "field 'mAdConstraintLayout'", ConstraintLayout.class);
    target.mGiftLandRewardLayout = Utils.findRequiredViewAsType(source, R.id.mGiftLandRewardLayout, "field 'mGiftLandRewardLayout'", RewardLayout.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.mSVGAImageView, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.mDanMuView, "field 'mDanMuView'", DanmakuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomActivity target = this.target;
    // A second unbind throws here, because target is cleared on the next line before anything else
    // is undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveFrameLayout = null;
    target.mStatusBar = null;
    target.mLoadingView = null;
    target.mLiveFinishView = null;
    target.mLiveController = null;
    target.mPauseImg = null;
    target.mVLController = null;
    target.mLlLoadDataView = null;
    target.mEmptyView = null;
    target.mBottomAdContentView = null;
    target.mBottomTvTip = null;
    target.mBottomAdFrameLayout = null;
    target.mMagicIndicator = null;
    target.mStopMobileViewPager = null;
    target.mBottomContentView = null;
    target.mAdIvBg = null;
    target.mAdIvClose = null;
    target.mAdConstraintLayout = null;
    target.mGiftLandRewardLayout = null;
    target.mSVGAImageView = null;
    target.mDanMuView = null;

    // The listeners are removed through the views kept in this object, since the target's own
    // fields are already null at this point.
    emptyView.setOnClickListener(null);
    emptyView = null;
    adBgView.setOnClickListener(null);
    adBgView = null;
    adCloseView.setOnClickListener(null);
    adCloseView = null;
  }
}
