/*
 * Butter Knife binding that finds the recycler view and empty view of CameraListFragment by id
 * when constructed and nulls both fields on unbind. No click listeners are set, so unbind only
 * clears fields.
 */
package net.renleria.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class CameraListFragment_ViewBinding implements Unbinder {
  public CameraListFragment target;

  @UiThread
  public CameraListFragment_ViewBinding(CameraListFragment target, View source) {
    this.target = target;

    target.mPremiumRecyclerView = Utils.findRequiredViewAsType(source, R.id.premium_camera_list_fragment_recycler_view, "field 'mPremiumRecyclerView'", RecyclerView.class);
    // The empty view is bound as a plain View with no type cast.
    target.mEmptyView = Utils.findRequiredView(source, R.id.premium_camera_list_fragment_empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraListFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPremiumRecyclerView = null;
    target.mEmptyView = null;
  }
}
