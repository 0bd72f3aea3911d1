/*
 * Connects the activity's annotated fields to views found by id under a root view and sends clicks
 * on the enter button to onViewClick. unbind undoes all of this and may run only once.
 */
package net.renleria.game.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CustomCircleProgress;

public class VideoProcessDetailActivity_ViewBinding implements Unbinder {
  private VideoProcessDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the enter button.
   */
  private View view2131300118;

  @UiThread
  public VideoProcessDetailActivity_ViewBinding(VideoProcessDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoProcessDetailActivity_ViewBinding(final VideoProcessDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist in the layout with the stated type; the quoted string
    // names the field in any failure message.
    target.processDetailLlNetworkSpeed = Utils.findRequiredViewAsType(source, R.id.process_detail_ll_networkSpeed, "field 'processDetailLlNetworkSpeed'", LinearLayout.class);
    target.processDetailTvNetworkSpeed = Utils.findRequiredViewAsType(source, R.id.process_detail_tv_networkSpeed, "field 'processDetailTvNetworkSpeed'", TextView.class);
    target.processDetailTvPlayback = Utils.findRequiredViewAsType(source, R.id.process_detail_tv_playback, "field 'processDetailTvPlayback'", TextView.class);
    target.processDetailTvCamera = Utils.findRequiredViewAsType(source, R.id.process_detail_tv_camera, "field 'processDetailTvCamera'", TextView.class);
    view = Utils.findRequiredView(source, R.id.process_detail_tv_enter, "field 'processDetailTvEnter' and method 'onViewClick'");
    target.processDetailTvEnter = Utils.castView(view, R.id.process_detail_tv_enter, "field 'processDetailTvEnter'", TextView.class);
    view2131300118 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so onViewClick, which
    // finishes the page, runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.mCustomCircleProgress = Utils.findRequiredViewAsType(source, R.id.mCustomCircleProgress, "field 'mCustomCircleProgress'", CustomCircleProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoProcessDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is set to null first so that any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processDetailLlNetworkSpeed = null;
    target.processDetailTvNetworkSpeed = null;
    target.processDetailTvPlayback = null;
    target.processDetailTvCamera = null;
    target.processDetailTvEnter = null;
    target.mCustomCircleProgress = null;

    // Detaching the listener stops the view from calling back into the activity after unbinding.
    view2131300118.setOnClickListener(null);
    view2131300118 = null;
  }
}
