/*
 * Links the fragment's three view fields to views found by id in the given root. It fails through
 * Utils.findRequiredViewAsType when one is missing, and clears the fields again on unbind.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class ScheduleMediaFragment_ViewBinding implements Unbinder {
  public ScheduleMediaFragment target;

  @UiThread
  public ScheduleMediaFragment_ViewBinding(ScheduleMediaFragment target, View source) {
    this.target = target;

    target.mLivingList = Utils.findRequiredViewAsType(source, R.id.living_list, "field 'mLivingList'", RecyclerView.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", RelativeLayout.class);
    target.mLiveEmpty = Utils.findRequiredViewAsType(source, R.id.live_empty, "field 'mLiveEmpty'", WoaoEmptyView.class);
  }

  /**
   * Only one unbind is allowed: the target is dropped first, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScheduleMediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLivingList = null;
    target.mProgressBar1 = null;
    target.mLiveEmpty = null;
  }
}
