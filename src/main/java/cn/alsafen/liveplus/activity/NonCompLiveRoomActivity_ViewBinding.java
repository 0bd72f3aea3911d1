/*
 * Binds a NonCompLiveRoomActivity's view fields to the views found by id under a source view, and
 * later undoes that binding. The constructor looks up each required view with Butter Knife's Utils
 * helpers and casts it to the field's type. It also puts a debounced click listener on the support
 * row that calls the activity's onViewClick. unbind clears every field and detaches that listener,
 * so it can run only once after construction; a second call throws.
 */
package cn.alsafen.liveplus.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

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

import net.renleria.R;
import net.renleria.view.StopMobileViewPager;

public class NonCompLiveRoomActivity_ViewBinding implements Unbinder {
  private NonCompLiveRoomActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener without reading the activity field
   * it has just nulled.
   */
  private View supView;

  @UiThread
  public NonCompLiveRoomActivity_ViewBinding(NonCompLiveRoomActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonCompLiveRoomActivity_ViewBinding(final NonCompLiveRoomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.mLiveFrameLayout = Utils.findRequiredViewAsType(source, R.id.mLiveFrameLayout, "field 'mLiveFrameLayout'", FrameLayout.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.mStatusBar, "field 'mStatusBar'", StatusBar.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
    target.mLiveFinishView = Utils.findRequiredViewAsType(source, R.id.mLiveFinishView, "field 'mLiveFinishView'", NotLiveView.class);
    target.mLiveController = Utils.findRequiredViewAsType(source, R.id.mLiveController, "field 'mLiveController'", LandscapeVideoController.class);
    target.mVLController = Utils.findRequiredViewAsType(source, R.id.mVLController, "field 'mVLController'", JVLContraler.class);
    target.mBottomActionView = Utils.findRequiredViewAsType(source, R.id.mBottomActionView, "field 'mBottomActionView'", LinearLayout.class);
    target.mStopMobileViewPager = Utils.findRequiredViewAsType(source, R.id.mStopMobileViewPager, "field 'mStopMobileViewPager'", StopMobileViewPager.class);
    target.mGiftLandRewardLayout = Utils.findRequiredViewAsType(source, R.id.mGiftLandRewardLayout, "field 'mGiftLandRewardLayout'", RewardLayout.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.mSVGAImageView, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.mDanMuView, "field 'mDanMuView'", DanmakuView.class);
    // Fetched as a plain View first because this one view backs both the field and the click
    // method; the message names both uses.
    View view = Utils.findRequiredView(source, R.id.non_comp_ll_sup, "field 'nonCompLlSup' and method 'onViewClick'");
    target.nonCompLlSup = Utils.castView(view, R.id.non_comp_ll_sup, "field 'nonCompLlSup'", LinearLayout.class);
    supView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.nonCompTvSupCount = Utils.findRequiredViewAsType(source, R.id.non_comp_tv_sup_count, "field 'nonCompTvSupCount'", TextView.class);
    target.nonCompTvTitle = Utils.findRequiredViewAsType(source, R.id.non_comp_tv_title, "field 'nonCompTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonCompLiveRoomActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveFrameLayout = null;
    target.mStatusBar = null;
    target.mLoadingView = null;
    target.mLiveFinishView = null;
    target.mLiveController = null;
    target.mVLController = null;
    target.mBottomActionView = null;
    target.mStopMobileViewPager = null;
    target.mGiftLandRewardLayout = null;
    target.mSVGAImageView = null;
    target.mDanMuView = null;
    target.nonCompLlSup = null;
    target.nonCompTvSupCount = null;
    target.nonCompTvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds the activity.
    supView.setOnClickListener(null);
    supView = null;
  }
}
