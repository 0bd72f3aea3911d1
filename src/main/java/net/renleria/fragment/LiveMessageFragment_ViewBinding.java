/*
 * Binds the four views of LiveMessageFragment's layout to its fields by id and clears them again
 * on unbind. Butter Knife throws if a required view is missing or has the wrong type.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class LiveMessageFragment_ViewBinding implements Unbinder {
  private LiveMessageFragment target;

  @UiThread
  public LiveMessageFragment_ViewBinding(LiveMessageFragment target, View source) {
    // Kept so unbind knows which fragment to clear, and nulled there to detect a second call.
    this.target = target;

    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.mLlRoot, "field 'mLlRoot'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", WoaoEmptyView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMessageFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mEmptyView = null;
    target.mMagicIndicator = null;
    target.mFrameLayout = null;
  }
}
