/*
 * Binds SearchFragment's five views by id within the root view passed in, assigning them to the
 * fragment's public fields, and unbind sets those fields back to null; a second unbind throws
 * because the first one clears target.
 */
package net.renleria.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultLoadingView;

public class SearchFragment_ViewBinding implements Unbinder {
  public SearchFragment target;

  /**
   * Only a root-view constructor exists; SearchFragment binds with its freshly inflated layout.
   */
  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", DefaultLoadingView.class);
    // mTenDp is a plain View, so it is found without a type cast.
    target.mTenDp = Utils.findRequiredView(source, R.id.ten_dp, "field 'mTenDp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mMatchTime = null;
    target.mTitleLayout = null;
    target.mProgressBar1 = null;
    target.mTenDp = null;
  }
}
