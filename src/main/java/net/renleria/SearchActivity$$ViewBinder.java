package net.renleria;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.pullview.PullToRefreshListView;
import net.renleria.view.NetTextView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.seach_manage, "field 'searchET'");
    target.searchET = (EditText) finder.castView(view, R.id.seach_manage, "field 'searchET'");
    view = (View) finder.findRequiredView(source, R.id.cancel_text, "field 'cancelText'");
    target.cancelText = (TextView) finder.castView(view, R.id.cancel_text, "field 'cancelText'");
    view = (View) finder.findRequiredView(source, R.id.search_list, "field 'searchPullList'");
    target.searchPullList = (PullToRefreshListView) finder.castView(view, R.id.search_list, "field 'searchPullList'");
    view = (View) finder.findRequiredView(source, R.id.loadfail, "field 'loadFail'");
    target.loadFail = (NetTextView) finder.castView(view, R.id.loadfail, "field 'loadFail'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Drops the view references so they are not kept after unbinding.
   */
  @Override public void unbind(T target) {
    target.searchET = null;
    target.cancelText = null;
    target.searchPullList = null;
    target.loadFail = null;
    target.emptyView = null;
  }
}
