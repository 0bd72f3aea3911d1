package net.renleria.usermainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

/**
 * Connects CareerFragment's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup is required and checked against the field's type, so a
 * missing or mismatched view fails at bind time rather than later in the fragment.
 */
public class CareerFragment_ViewBinding implements Unbinder {
  private CareerFragment target;

  @UiThread
  public CareerFragment_ViewBinding(CareerFragment target, View source) {
    this.target = target;

    target.mUserFeedList = Utils.findRequiredViewAsType(source, R.id.user_feed_list, "field 'mUserFeedList'", RecyclerView.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", ProgressBar.class);
    target.mUserFeedEmpty = Utils.findRequiredViewAsType(source, R.id.user_feed_empty, "field 'mUserFeedEmpty'", WoaoEmptyView.class);
    target.mUserFeedEmptyLay = Utils.findRequiredViewAsType(source, R.id.user_feed_empty_lay, "field 'mUserFeedEmptyLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerFragment target = this.target;
    // A second unbind is rejected; target is cleared first so this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserFeedList = null;
    target.mProgressBar1 = null;
    target.mUserFeedEmpty = null;
    target.mUserFeedEmptyLay = null;
  }
}
