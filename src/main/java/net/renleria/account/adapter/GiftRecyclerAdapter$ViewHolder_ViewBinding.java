/*
 * Binds a GiftRecyclerAdapter.ViewHolder to its gift item layout by looking up four views by id.
 * unbind clears those references and may run only once.
 */
package net.renleria.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class GiftRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftRecyclerAdapter.ViewHolder target;

  @UiThread
  public GiftRecyclerAdapter$ViewHolder_ViewBinding(GiftRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the item
    // view or the view is not of the requested class.
    target.mGiftIconView = Utils.findRequiredViewAsType(source, R.id.contribution_gift_icon_view, "field 'mGiftIconView'", ImageView.class);
    target.mGiftTextView = Utils.findRequiredViewAsType(source, R.id.contribution_gift_text_view, "field 'mGiftTextView'", TextView.class);
    target.mGiftPriceView = Utils.findRequiredViewAsType(source, R.id.contribution_gift_price_view, "field 'mGiftPriceView'", TextView.class);
    target.mGiftIcCoin = Utils.findRequiredViewAsType(source, R.id.contribution_gift_iv_coin, "field 'mGiftIcCoin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftIconView = null;
    target.mGiftTextView = null;
    target.mGiftPriceView = null;
    target.mGiftIcCoin = null;
  }
}
