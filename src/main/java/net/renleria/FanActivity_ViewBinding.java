/*
 * Connects FanActivity's annotated fields to the views under a root view and forwards each change
 * of the search box to target.onAfterTextChanged through a TextWatcher. The constructor performs
 * all lookups and adds the watcher. unbind clears the fields and removes the watcher, and it may
 * be called only once.
 */
package net.renleria;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.view.WoaoEmptyView;

public class FanActivity_ViewBinding implements Unbinder {
  public FanActivity target;

  public View searchKeywordView;

  public TextWatcher searchTextWatcher;

  @UiThread
  public FanActivity_ViewBinding(FanActivity target) {
    // With only the activity given, its window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanActivity_ViewBinding(final FanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field from
    // the quoted text.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fanfSwip = Utils.findRequiredViewAsType(source, R.id.fanfriend_refresh, "field 'fanfSwip'", SwipeRefreshLayout.class);
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.choose_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.emptyClick = Utils.findRequiredViewAsType(source, R.id.empty_click, "field 'emptyClick'", LinearLayout.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.fans_friend_list, "field 'myListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'userSearch' and method 'onAfterTextChanged'");
    target.userSearch = Utils.castView(view, R.id.search_keyword_et, "field 'userSearch'", EditText.class);
    searchKeywordView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
    // onAfterTextChanged. The other two callbacks are empty.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.fanfSwip = null;
    target.mWoaoEmptyView = null;
    target.emptyClick = null;
    target.myListView = null;
    target.userSearch = null;
    target.mDelete = null;

    ((TextView) searchKeywordView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchKeywordView = null;
  }
}
