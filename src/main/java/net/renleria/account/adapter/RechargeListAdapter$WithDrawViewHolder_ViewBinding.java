/*
 * Wires a RechargeListAdapter.WithDrawViewHolder to its item layout. The constructor finds each
 * view by id, stores it in the holder's public fields and reads the total-amount format string
 * from resources. unbind sets the view fields to null but leaves the string as it is.
 */
package net.renleria.account.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Fills the holder's view fields by id and reads the total-amount format string once per holder. A
 * missing id in renleria_layout_recharge_item makes the lookup throw.
 */
public class RechargeListAdapter$WithDrawViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind clears this, so a repeated unbind is detected.
   */
  private RechargeListAdapter.WithDrawViewHolder target;

  /**
   * Runs once per holder, through ButterKnife.bind in the holder constructor. It throws if an id
   * is missing or a view cannot be cast to its field's type.
   */
  @UiThread
  public RechargeListAdapter$WithDrawViewHolder_ViewBinding(RechargeListAdapter.WithDrawViewHolder target,
      View source) {
    this.target = target;

    target.mWithDrawStatisticsLayout = Utils.findRequiredView(source, R.id.assistant_with_draw_statistics_layout, "field 'mWithDrawStatisticsLayout'");
    target.mWithDrawDividerLine = Utils.findRequiredView(source, R.id.assistant_with_draw_statistics_head_divider_line, "field 'mWithDrawDividerLine'");
    target.mWithDrawStatisticsDataTextView = Utils.findRequiredViewAsType(source, R.id.assistant_with_draw_statistics_data_view, "field 'mWithDrawStatisticsDataTextView'", TextView.class);
    target.mWithDrawStatisticsMoneyInfoView = Utils.findRequiredViewAsType(source, R.id.assistant_with_draw_statistics_amount_view, "field 'mWithDrawStatisticsMoneyInfoView'", TextView.class);
    target.mWithDrawItemMethodText = Utils.findRequiredViewAsType(source, R.id.with_draw_record_item_method_text, "field 'mWithDrawItemMethodText'", TextView.class);
    target.mWithDrawDateText = Utils.findRequiredViewAsType(source, R.id.with_draw_record_item_date_text, "field 'mWithDrawDateText'", TextView.class);
    target.mWithDrawMoneyInfoText = Utils.findRequiredViewAsType(source, R.id.with_draw_record_item_money_info_text, "field 'mWithDrawMoneyInfoText'", TextView.class);
    target.mWithDrawStatusInfoText = Utils.findRequiredViewAsType(source, R.id.with_draw_record_item_status_info_text, "field 'mWithDrawStatusInfoText'", TextView.class);

    // The format string is read once here and reused on every bind of this holder.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mHasWithDrawFormatStr = res.getString(R.string.renleria_common_recharge_info_label);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeListAdapter.WithDrawViewHolder target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWithDrawStatisticsLayout = null;
    target.mWithDrawDividerLine = null;
    target.mWithDrawStatisticsDataTextView = null;
    target.mWithDrawStatisticsMoneyInfoView = null;
    target.mWithDrawItemMethodText = null;
    target.mWithDrawDateText = null;
    target.mWithDrawMoneyInfoText = null;
    target.mWithDrawStatusInfoText = null;
  }
}
