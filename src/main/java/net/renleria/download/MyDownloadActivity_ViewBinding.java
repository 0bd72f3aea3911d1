/*
 * Binds the views of MyDownloadActivity's layout to the activity's fields and sends clicks on six
 * of them to its onViewClicked method. The constructor looks each view up by id under the given
 * root and casts it to the field's type. For each clickable view it also keeps the view in a field
 * of this object and sets a debouncing listener. unbind reverses all of this: it clears the
 * activity's fields and detaches the six listeners, and it can run only once per binding.
 */
package net.renleria.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class MyDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared, and a second unbind then throws.
   */
  public MyDownloadActivity target;

  /**
   * Each of the six clickable views is kept here only so unbind can take its listener off.
   */
  public View viewSelectAll;

  public View viewDelete;

  public View viewBack;

  public View viewDownloading;

  public View viewDownloaded;

  public View viewRight;

  @UiThread
  public MyDownloadActivity_ViewBinding(MyDownloadActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownloadActivity_ViewBinding(final MyDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the tree under source;
    // castView then fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.down_tv_selectAll, "field 'downTvSelectAll' and method 'onViewClicked'");
    target.downTvSelectAll = Utils.castView(view, R.id.down_tv_selectAll, "field 'downTvSelectAll'", TextView.class);
    viewSelectAll = view;
    // DebouncingOnClickListener drops repeated clicks that follow too closely before calling
    // doClick. Every listener here calls the same onViewClicked, so the activity has to tell the
    // views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_tv_delete, "field 'downTvDelete' and method 'onViewClicked'");
    target.downTvDelete = Utils.castView(view, R.id.down_tv_delete, "field 'downTvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view without a click handler is looked up and cast in one call and gets no field in this
    // object, since unbind has no listener to remove from it.
    target.downLlBottom = Utils.findRequiredViewAsType(source, R.id.down_ll_bottom, "field 'downLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_rel_back, "field 'downRelBack' and method 'onViewClicked'");
    target.downRelBack = Utils.castView(view, R.id.down_rel_back, "field 'downRelBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downTvDownloading = Utils.findRequiredViewAsType(source, R.id.down_tv_downloading, "field 'downTvDownloading'", TextView.class);
    // Bound as a plain View, so no type is checked.
    target.downViewDownloading = Utils.findRequiredView(source, R.id.down_view_downloading, "field 'downViewDownloading'");
    view = Utils.findRequiredView(source, R.id.down_rel_downloading, "field 'downRelDownloading' and method 'onViewClicked'");
    target.downRelDownloading = Utils.castView(view, R.id.down_rel_downloading, "field 'downRelDownloading'", RelativeLayout.class);
    viewDownloading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downTvDownloaded = Utils.findRequiredViewAsType(source, R.id.down_tv_downloaded, "field 'downTvDownloaded'", TextView.class);
    target.downViewDownloaded = Utils.findRequiredView(source, R.id.down_view_downloaded, "field 'downViewDownloaded'");
    view = Utils.findRequiredView(source, R.id.down_rel_downloaded, "field 'downRelDownloaded' and method 'onViewClicked'");
    target.downRelDownloaded = Utils.castView(view, R.id.down_rel_downloaded, "field 'downRelDownloaded'", RelativeLayout.class);
    viewDownloaded = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_tv_right, "field 'downTvRight' and method 'onViewClicked'");
    target.downTvRight = Utils.castView(view, R.id.down_tv_right, "field 'downTvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downTvSelectAll = null;
    target.downTvDelete = null;
    target.downLlBottom = null;
    target.downRelBack = null;
    target.downTvDownloading = null;
    target.downViewDownloading = null;
    target.downRelDownloading = null;
    target.downTvDownloaded = null;
    target.downViewDownloaded = null;
    target.downRelDownloaded = null;
    target.downTvRight = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.mEmptyView = null;

    // Each listener captured the activity as target, so taking it off keeps these views from
    // holding the activity after unbind.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDownloading.setOnClickListener(null);
    viewDownloading = null;
    viewDownloaded.setOnClickListener(null);
    viewDownloaded = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
