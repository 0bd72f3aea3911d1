/*
 * Connects FollowerShufflingActivity's view fields to the views in its layout by id, and forwards
 * the search box's after-text-changed events to onAfterTextChange. unbind reverses this: it nulls
 * every field it set and removes the text watcher, and it can run only once.
 */
package net.renleria;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.view.WoaoEmptyView;

public class FollowerShufflingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public FollowerShufflingActivity target;

  /**
   * The search view and its watcher are kept so unbind can detach exactly this listener.
   */
  public View searchKeywordView;

  public TextWatcher searchTextWatcher;

  @UiThread
  public FollowerShufflingActivity_ViewBinding(FollowerShufflingActivity target) {
    // Binds against the window's decor view, so every id must be found in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowerShufflingActivity_ViewBinding(final FollowerShufflingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with this id and type; the description string names the field in
    // the error raised when one is missing.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fanfSwip = Utils.findRequiredViewAsType(source, R.id.fanfriend_refresh, "field 'fanfSwip'", SwipeRefreshLayout.class);
    target.search_lay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'search_lay'", RelativeLayout.class);
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.choose_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.emptyClick = Utils.findRequiredViewAsType(source, R.id.empty_click, "field 'emptyClick'", LinearLayout.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.fans_friend_list, "field 'myListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'userSearch' and method 'onAfterTextChange'");
    target.userSearch = Utils.castView(view, R.id.search_keyword_et, "field 'userSearch'", EditText.class);
    searchKeywordView = view;
    // Only afterTextChanged is forwarded; the other two callbacks do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterTextChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowerShufflingActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.fanfSwip = null;
    target.search_lay = null;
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
