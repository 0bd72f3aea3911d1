/*
 * Finds the views of a team player data filter layout, stores them in the target fragment's
 * fields, and sends clicks on the filter bar and on the share row to the fragment's one onClick
 * handler. The constructor needs a layout holding every listed id; a missing id or a view of the
 * wrong type makes the lookup throw. unbind undoes this by clearing each field and both listeners,
 * and a binding can be unbound only once.
 */
package net.renleria.teampage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.StickyScrollView;
import net.renleria.view.SyncHorizontalScrollView;
import net.renleria.view.WoaoEmptyView;

public class TeamPlayerDataFilterFragment_ViewBinding implements Unbinder {
  private TeamPlayerDataFilterFragment target;

  /**
   * Holds the filter view so unbind can still remove its listener after the fragment's mRelFilter
   * field has been set to null.
   */
  private View relFilterView;

  /**
   * Holds the share view for the same reason, so unbind can detach its listener.
   */
  private View shareView;

  @UiThread
  public TeamPlayerDataFilterFragment_ViewBinding(final TeamPlayerDataFilterFragment target, View source) {
    this.target = target;

    target.mTopDivider = Utils.findRequiredView(source, R.id.mTopDivider, "field 'mTopDivider'");
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.mRelFilter, "field 'mRelFilter' and method 'onClick'");
    target.mRelFilter = Utils.castView(view, R.id.mRelFilter, "field 'mRelFilter'", RelativeLayout.class);
    relFilterView = view;
    // The debouncing listener ignores repeat taps that come in before the first click is handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share this handler, so the fragment tells them apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.mIvArrowDown = Utils.findRequiredViewAsType(source, R.id.mIvArrowDown, "field 'mIvArrowDown'", ImageView.class);
    target.mTvFilterResultName = Utils.findRequiredViewAsType(source, R.id.mTvFilterResultName, "field 'mTvFilterResultName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlShare, "field 'mLlShare' and method 'onClick'");
    target.mLlShare = Utils.castView(view, R.id.mLlShare, "field 'mLlShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mEmptyNestedScrollView, "field 'mEmptyNestedScrollView'", NestedScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", WoaoEmptyView.class);
    target.mStickyScrollView = Utils.findRequiredViewAsType(source, R.id.mStickyScrollView, "field 'mStickyScrollView'", StickyScrollView.class);
    target.mLlCoach = Utils.findRequiredViewAsType(source, R.id.mLlCoach, "field 'mLlCoach'", LinearLayout.class);
    target.mCoachRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCoachRecyclerView, "field 'mCoachRecyclerView'", RecyclerView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.mHeaderHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHeaderHorizontalScrollView, "field 'mHeaderHorizontalScrollView'", SyncHorizontalScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.mPlayerRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPlayerRecyclerView, "field 'mPlayerRecyclerView'", RecyclerView.class);
    target.mContentHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mContentHorizontalScrollView, "field 'mContentHorizontalScrollView'", SyncHorizontalScrollView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.mContentRecyclerView, "field 'mContentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayerDataFilterFragment target = this.target;
    // A second unbind call finds target already null and fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is set to null before the fields are cleared, so the guard above holds even for later
    // calls.
    this.target = null;

    target.mTopDivider = null;
    target.mRelFilter = null;
    target.mIvArrowDown = null;
    target.mTvFilterResultName = null;
    target.mLlShare = null;
    target.mEmptyNestedScrollView = null;
    target.mEmptyView = null;
    target.mStickyScrollView = null;
    target.mLlCoach = null;
    target.mCoachRecyclerView = null;
    target.llHeader = null;
    target.mHeaderHorizontalScrollView = null;
    target.llContent = null;
    target.mPlayerRecyclerView = null;
    target.mContentHorizontalScrollView = null;
    target.mContentRecyclerView = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment, so the views
    // no longer keep it reachable.
    relFilterView.setOnClickListener(null);
    relFilterView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
