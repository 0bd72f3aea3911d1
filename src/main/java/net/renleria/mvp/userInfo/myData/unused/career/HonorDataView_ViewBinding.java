/*
 * Binds HonorDataView's count label and honor list by resource id, looking both up under a source
 * view that defaults to the target itself. It clears both fields on unbind. A missing or mistyped
 * child makes the lookup fail, and unbind works only once, throwing on any later call.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class HonorDataView_ViewBinding implements Unbinder {
  public HonorDataView target;

  @UiThread
  public HonorDataView_ViewBinding(HonorDataView target) {
    // The one-argument form searches the target's own children.
    this(target, target);
  }

  @UiThread
  public HonorDataView_ViewBinding(HonorDataView target, View source) {
    this.target = target;

    target.mHonorNum = Utils.findRequiredViewAsType(source, R.id.honor_data_num, "field 'mHonorNum'", TextView.class);
    target.mHonorRecycler = Utils.findRequiredViewAsType(source, R.id.honor_data_recycler, "field 'mHonorRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind throw.
    this.target = null;

    target.mHonorNum = null;
    target.mHonorRecycler = null;
  }
}
