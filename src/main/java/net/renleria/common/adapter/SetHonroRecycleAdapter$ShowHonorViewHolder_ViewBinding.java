/*
 * Connects a ShowHonorViewHolder to the views of one inflated row and later releases them. The
 * constructor looks up each id under source and stores the result in the holder field of the same
 * name. unbind nulls every one of those fields and drops the target, so the holder stops
 * referencing the row. findRequiredViewAsType throws, naming the field, when an id is absent or
 * has the wrong view class.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SetHonroRecycleAdapter$ShowHonorViewHolder_ViewBinding implements Unbinder {
  public SetHonroRecycleAdapter.ShowHonorViewHolder target;

  @UiThread
  public SetHonroRecycleAdapter$ShowHonorViewHolder_ViewBinding(
      SetHonroRecycleAdapter.ShowHonorViewHolder target, View source) {
    this.target = target;

    target.txPrizeName = Utils.findRequiredViewAsType(source, R.id.tx_prize_name, "field 'txPrizeName'", TextView.class);
    target.txPrizeWinner = Utils.findRequiredViewAsType(source, R.id.tx_prize_winner, "field 'txPrizeWinner'", TextView.class);
    target.txPrizeIsSet = Utils.findRequiredViewAsType(source, R.id.tx_prize_isSet, "field 'txPrizeIsSet'", TextView.class);
    target.llPrizeItemEach = Utils.findRequiredViewAsType(source, R.id.ll_prize_item_each, "field 'llPrizeItemEach'", LinearLayout.class);
    // diverLine is declared as a plain View, so it is fetched with findRequiredView and gets no
    // class check.
    target.diverLine = Utils.findRequiredView(source, R.id.diver_line, "field 'diverLine'");
    target.llStageItem = Utils.findRequiredViewAsType(source, R.id.ll_stage_item, "field 'llStageItem'", LinearLayout.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHonroRecycleAdapter.ShowHonorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind hit the null check above and
    // throw, rather than run silently.
    this.target = null;

    target.txPrizeName = null;
    target.txPrizeWinner = null;
    target.txPrizeIsSet = null;
    target.llPrizeItemEach = null;
    target.diverLine = null;
    target.llStageItem = null;
    target.handle = null;
  }
}
