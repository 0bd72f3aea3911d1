/*
 * Connects a search-history row holder to its views and later releases them. The constructor looks
 * up three ids in the source view and stores the views on the holder's fields. unbind nulls those
 * same fields and the stored target.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class FindSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FindSearchHistoryAdapter.ViewHolder target;

  @UiThread
  public FindSearchHistoryAdapter$ViewHolder_ViewBinding(FindSearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout.
    target.emptyPlace = Utils.findRequiredView(source, R.id.empty_place, "field 'emptyPlace'");
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", TextView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSearchHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyPlace = null;
    target.searchName = null;
    target.searchDelete = null;
  }
}
