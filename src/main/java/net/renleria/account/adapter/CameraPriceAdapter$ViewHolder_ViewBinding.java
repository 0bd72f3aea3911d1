/*
 * Connects a CameraPriceAdapter.ViewHolder to its row view. The constructor fills three TextView
 * fields by id and two format strings from resources, and unbind releases the views.
 */
package net.renleria.account.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class CameraPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CameraPriceAdapter.ViewHolder target;

  @UiThread
  public CameraPriceAdapter$ViewHolder_ViewBinding(CameraPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing or the view has
    // another type.
    target.mPremiumCountText = Utils.findRequiredViewAsType(source, R.id.premium_camera_num_count, "field 'mPremiumCountText'", TextView.class);
    target.mPremiumNowPriceText = Utils.findRequiredViewAsType(source, R.id.premium_camera_price_now_price_text_view, "field 'mPremiumNowPriceText'", TextView.class);
    target.mPremiumOldPriceText = Utils.findRequiredViewAsType(source, R.id.premium_camera_price_old_price_text_view, "field 'mPremiumOldPriceText'", TextView.class);
    // The format strings come from the resources of the source view's context.
    Resources res = source.getContext().getResources();
    target.mFormatNowPriceFormatText = res.getString(R.string.renleria_common_premium_camera_now_price_format_text);
    target.mFormatOldPriceFormatText = res.getString(R.string.renleria_common_premium_camera_old_price_format_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared here, a second unbind throws. Only the view fields are nulled; the
    // two strings stay set.
    CameraPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPremiumCountText = null;
    target.mPremiumNowPriceText = null;
    target.mPremiumOldPriceText = null;
  }
}
