/*
 * Looks up the four row views of a data-claim list item by id, casts each to its expected widget
 * type and stores it in the matching holder field; unbind later releases them.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class DataClaimAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DataClaimAdapter.ViewHolder target;

  @UiThread
  public DataClaimAdapter$ViewHolder_ViewBinding(DataClaimAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the field when the row layout lacks that id or the view
    // there has another type.
    target.itemIv = Utils.findRequiredViewAsType(source, R.id.ll_data_claim, "field 'itemIv'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.ll_data_claim_item_each, "field 'item'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tx_data_claim_content, "field 'text'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.iv_data_claim_confirm, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataClaimAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.itemIv = null;
    target.item = null;
    target.text = null;
    target.btn = null;
  }
}
