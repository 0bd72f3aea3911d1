/*
 * Generated ButterKnife binding for AddPlayerFrgmt. The constructor looks up each required view,
 * assigns it to the fragment's fields, and attaches listeners that forward events to doSearch,
 * searchChange, cancel and addPlayer. The views with listeners are also kept in this object, so
 * unbind can detach those listeners after the fragment's own fields are cleared.
 */
package net.renleria.schedulelive.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AddPlayerFrgmt_ViewBinding implements Unbinder {
  public AddPlayerFrgmt target;

  public View searchKeywordView;

  public TextWatcher searchKeywordTextWatcher;

  public View cancelTextView;

  public View addLocalView;

  @UiThread
  public AddPlayerFrgmt_ViewBinding(final AddPlayerFrgmt target, View source) {
    this.target = target;

    View view;
    // One view backs the field and two handler methods. findRequiredView throws, quoting that
    // description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'mSeachManage', method 'doSearch', and method 'searchChange'");
    target.mSeachManage = Utils.castView(view, R.id.search_keyword_et, "field 'mSeachManage'", EditText.class);
    searchKeywordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.doSearch(v, actionId, event);
      }
    });
    // Only onTextChanged forwards to searchChange, so the fragment sees each change as it happens;
    // the before and after callbacks stay empty.
    searchKeywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.searchChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchKeywordTextWatcher);
    view = Utils.findRequiredView(source, R.id.cancel_text, "field 'mCancelText' and method 'cancel'");
    target.mCancelText = Utils.castView(view, R.id.cancel_text, "field 'mCancelText'", TextView.class);
    cancelTextView = view;
    // The debouncing listener ignores further clicks that arrive before the next frame, so a
    // double tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    target.mToprela = Utils.findRequiredViewAsType(source, R.id.toprela, "field 'mToprela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_local, "field 'mAddLocal' and method 'addPlayer'");
    target.mAddLocal = Utils.castView(view, R.id.add_local, "field 'mAddLocal'", LinearLayout.class);
    addLocalView = view;
    // Debounced like cancel_text, so a double tap runs addPlayer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPlayer();
      }
    });
    target.mLocalPlayerName = Utils.findRequiredViewAsType(source, R.id.local_player_name, "field 'mLocalPlayerName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
  }

  /**
   * A second call throws, because target is nulled first. Listeners are then removed through the
   * views stored here, since the fragment's fields have already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPlayerFrgmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeachManage = null;
    target.mCancelText = null;
    target.mToprela = null;
    target.mAddLocal = null;
    target.mLocalPlayerName = null;
    target.mRv = null;
    target.mDelete = null;

    ((TextView) searchKeywordView).setOnEditorActionListener(null);
    ((TextView) searchKeywordView).removeTextChangedListener(searchKeywordTextWatcher);
    searchKeywordTextWatcher = null;
    searchKeywordView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    addLocalView.setOnClickListener(null);
    addLocalView = null;
  }
}
