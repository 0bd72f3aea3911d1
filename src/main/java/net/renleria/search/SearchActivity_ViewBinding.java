/*
 * Connects SearchActivity to its layout: the constructor looks up each view by id in the given
 * root, stores it in the activity's matching public field, and hooks a TextWatcher on the search
 * box that forwards afterTextChanged to onAfterChange. unbind reverses this by clearing the fields
 * and removing that same watcher, and a second unbind call throws.
 */
package net.renleria.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public SearchActivity target;

  /**
   * Kept apart from target.searchET so unbind can still remove the watcher after the activity's
   * field is cleared.
   */
  public View searchEtView;

  public TextWatcher searchEtViewTextWatcher;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method, when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'searchET' and method 'onAfterChange'");
    target.searchET = Utils.castView(view, R.id.search_keyword_et, "field 'searchET'", EditText.class);
    searchEtView = view;
    // Only the after-change callback is forwarded; the other two do nothing.
    searchEtViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchEtViewTextWatcher);
    // Each remaining view is looked up and cast in one step; a missing or wrongly typed view
    // raises an exception.
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'cancelText'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.localList = Utils.findRequiredViewAsType(source, R.id.local_list, "field 'localList'", ListView.class);
    target.mMagicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'mMagicIndicator2'", MagicIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_content_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The first unbind nulls target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.cancelText = null;
    target.emptyView = null;
    target.localList = null;
    target.mMagicIndicator2 = null;
    target.mPager = null;
    target.mSearchLayout = null;
    target.mDelete = null;

    ((TextView) searchEtView).removeTextChangedListener(searchEtViewTextWatcher);
    searchEtViewTextWatcher = null;
    searchEtView = null;
  }
}
