package net.renleria;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.pullview.PullToRefreshListView;
import net.renleria.view.NetTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.seach_manage, "field 'searchET'");
    target.searchET = Utils.castView(view, R.id.seach_manage, "field 'searchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_text, "field 'cancelText'");
    target.cancelText = Utils.castView(view, R.id.cancel_text, "field 'cancelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_list, "field 'searchPullList'");
    target.searchPullList = Utils.castView(view, R.id.search_list, "field 'searchPullList'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.loadfail, "field 'loadFail'");
    target.loadFail = Utils.castView(view, R.id.loadfail, "field 'loadFail'", NetTextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  /**
   * Drops the view references so they are not kept after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.cancelText = null;
    target.searchPullList = null;
    target.loadFail = null;
    target.emptyView = null;
  }
}
