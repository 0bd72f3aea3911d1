/*
 * Wires UserLeagueLat to its layout. The constructor finds each view by id and stores it in the
 * target's fields. It gives the search box, delete icon, FAB and find-more button click listeners
 * that forward to target.onClick, and adds a TextWatcher that forwards afterTextChanged to
 * target.afterTextChang. The views that carry listeners are also kept in this object's own fields.
 * unbind nulls every target field and detaches each listener; it works once, and a second call
 * throws.
 */
package net.renleria.mvp.userInfo.league;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

public class UserLeagueLat_ViewBinding implements Unbinder {
  public UserLeagueLat target;

  /**
   * Kept so unbind can remove both the click listener and searchTextWatcher from the same view
   * after the target's field is nulled.
   */
  public View searchView;

  public TextWatcher searchTextWatcher;

  public View deleteView;

  public View fabView;

  public View findMoreView;

  @UiThread
  public UserLeagueLat_ViewBinding(UserLeagueLat target) {
    // With no separate source, the target itself is searched, which works because the bound views
    // are children of UserLeagueLat.
    this(target, target);
  }

  @UiThread
  public UserLeagueLat_ViewBinding(final UserLeagueLat target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing, and this description names every binding on
    // that view in the error text.
    view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'mSearch', method 'onClick', and method 'afterTextChang'");
    target.mSearch = Utils.castView(view, R.id.search_keyword_et, "field 'mSearch'", EditText.class);
    searchView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has finished,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the after callback forwards; the other two stay empty because afterTextChang is bound
    // to AFTER_TEXT_CHANGED alone.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // castParam checks that the Editable can be passed as a CharSequence; the names and
        // indices identify the callback and parameter in any failure.
        target.afterTextChang(Utils.castParam(s, "afterTextChanged", 0, "afterTextChang", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_delete_icon, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recycler view, empty view, hint layout, coordinator and refresh layout are bound as
    // fields only, with no listeners, so unbind just nulls them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_league_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_find_more, "field 'mButtonMore' and method 'onClick'");
    target.mButtonMore = Utils.castView(view, R.id.btn_find_more, "field 'mButtonMore'", Button.class);
    findMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWoaoEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.my_league_hint_layout, "field 'mHintLayout'", RelativeLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefresh'", DefaultRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLeagueLat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before its fields makes a second unbind fail at the guard above instead
    // of nulling fields twice.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mSearch = null;
    target.mDelete = null;
    target.mFab = null;
    target.mRecyclerView = null;
    target.mButtonMore = null;
    target.mWoaoEmptyView = null;
    target.mHintLayout = null;
    target.mCoordinatorLayout = null;
    target.mRefresh = null;

    // The views are reached through the fields held here, because the target's copies were already
    // nulled above; each listener is removed before its view reference is dropped.
    searchView.setOnClickListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    findMoreView.setOnClickListener(null);
    findMoreView = null;
  }
}
