/*
 * Copies the five views the activity marks with @BindView into its public fields, looked up by id
 * under the window's decor view or a given root; findRequiredViewAsType fails when a view is
 * missing or of another type. unbind nulls those fields and the target link, and a second call
 * throws IllegalStateException.
 */
package net.renleria.high.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alsafen.liveplus.view.JVLContraler;
import cn.alsafen.liveplus.view.LandscapeVideoController;
import cn.alsafen.liveplus.view.StatusBar;

import com.wang.avi.AVLoadingIndicatorView;

import net.renleria.R;

public class HighLivingActivity_ViewBinding implements Unbinder {
  public HighLivingActivity target;

  @UiThread
  public HighLivingActivity_ViewBinding(HighLivingActivity target) {
    // The one-argument form searches the whole window, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighLivingActivity_ViewBinding(HighLivingActivity target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.mStatusBar, "field 'mStatusBar'", StatusBar.class);
    target.mHighLiveFrameLayout = Utils.findRequiredViewAsType(source, R.id.mHighLiveFrameLayout, "field 'mHighLiveFrameLayout'", FrameLayout.class);
    target.mHighLiveLoadingView = Utils.findRequiredViewAsType(source, R.id.mHighLiveLoadingView, "field 'mHighLiveLoadingView'", AVLoadingIndicatorView.class);
    target.mHighLiveController = Utils.findRequiredViewAsType(source, R.id.mHighLiveController, "field 'mHighLiveController'", LandscapeVideoController.class);
    target.mHighLiveVLController = Utils.findRequiredViewAsType(source, R.id.mHighLiveVLController, "field 'mHighLiveVLController'", JVLContraler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighLivingActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mHighLiveFrameLayout = null;
    target.mHighLiveLoadingView = null;
    target.mHighLiveController = null;
    target.mHighLiveVLController = null;
  }
}
