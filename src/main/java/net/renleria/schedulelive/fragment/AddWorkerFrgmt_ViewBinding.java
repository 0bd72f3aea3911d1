/*
 * Connects AddWorkerFrgmt's bound fields and click methods to the views of its inflated layout,
 * and later takes those connections apart. The constructor looks up each required view by id and
 * assigns it to the fragment. It also sets listeners on the refresh and qrcode views that call
 * refresh() and showQrCode(), and keeps those two views so unbind can clear them. unbind nulls
 * every field it set and works only once.
 */
package net.renleria.schedulelive.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class AddWorkerFrgmt_ViewBinding implements Unbinder {
  public AddWorkerFrgmt target;

  public View refreshView;
  public View qrCodeView;

  @UiThread
  public AddWorkerFrgmt_ViewBinding(final AddWorkerFrgmt target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view has
    // another type.
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.search_keyword_et, "field 'mFilter'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", WoaoEmptyView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
    target.mRefreshLayoutl = Utils.findRequiredViewAsType(source, R.id.add_worker_swipe_refresh, "field 'mRefreshLayoutl'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refresh, "method 'refresh'");
    refreshView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode, "method 'showQrCode'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQrCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkerFrgmt target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilter = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mEmpty = null;
    target.mDelete = null;
    target.mRefreshLayoutl = null;

    // Clearing the listeners drops the views' references to the fragment through target.
    refreshView.setOnClickListener(null);
    refreshView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
