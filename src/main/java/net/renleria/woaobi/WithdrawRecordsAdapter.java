/*
 * Binds each withdrawal record to one row layout. Each row carries its own month header, shown
 * only when the month differs from the row above; otherwise a divider line is shown. Every row's
 * content description holds its month plus '#', which the fragment's floating header reads while
 * scrolling.
 */
package net.renleria.woaobi;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.TimeUtil;
import net.renleria.woaobi.entry.WithdrawRecordsEntry;

public class WithdrawRecordsAdapter extends BaseQuickAdapter<WithdrawRecordsEntry, BaseViewHolder> {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_DIVIDER = 2;

    public WithdrawRecordsAdapter(List<WithdrawRecordsEntry> data) {
        super(R.layout.item_withdraw_records, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawRecordsEntry item) {
        // The type comes from the holder's current position, so it is compared against whichever
        // record sits above it now.
        int dataType = getItemViewType(helper.getLayoutPosition());

        // setGone(id, true) hides the view, so only the part matching the type stays visible.
        helper.setGone(R.id.item_head_rel, dataType != TYPE_HEAD);
        helper.setGone(R.id.item_divider_line, dataType != TYPE_DIVIDER);

        helper.setText(R.id.item_withdraw_head_tv_month, TimeUtil.ymCNFormat(item.getTime()));
        helper.setText(R.id.item_withdraw_tv_amount, item.getAmount());
        helper.setText(R.id.item_withdraw_tv_time,TimeUtil.mdhmCNFormat(item.getTime()));
        // Only type 21801 gets the first label; every other value gets the second.
        if(item.getWithdrawType() == 21801){
            helper.setText(R.id.item_withdraw_tv_method,"提现到 微信");
        }else{
            helper.setText(R.id.item_withdraw_tv_method,"提现到 银行卡");
        }
        // Status 7101 shows the pending text in grey; every other status shows the second text in
        // black.
        if (item.getWithdrawStatus() == 7101) {
            helper.setText(R.id.item_withdraw_tv_tip, "等待打款");
            helper.setTextColor(R.id.item_withdraw_tv_tip, AppUtils.getColor(R.color.color_999999));
            helper.setTextColor(R.id.item_withdraw_tv_amountType, AppUtils.getColor(R.color.color_999999));
        } else {
            helper.setText(R.id.item_withdraw_tv_tip, "到账成功");
            helper.setTextColor(R.id.item_withdraw_tv_tip, AppUtils.getColor(R.color.text_black));
            helper.setTextColor(R.id.item_withdraw_tv_amountType, AppUtils.getColor(R.color.text_black));
        }
        // The '#' suffix is what the fragment splits on to recover the month.
        helper.itemView.setContentDescription(TimeUtil.ymCNFormat(item.getTime()) + "#");

    }

    // An item starts a new month section unless it shares its month with the previous item
    @Override
    public int getItemViewType(int position) {
        WithdrawRecordsEntry nextEntity;
        // Months March, March, February give head, divider, head; the first row is always a head.
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            nextEntity = getItem(position - 1);
        }
        WithdrawRecordsEntry entity = getItem(position);
        return TextUtils.equals(TimeUtil.ymFormat(nextEntity.getTime()),TimeUtil.ymFormat(entity.getTime())) ? TYPE_DIVIDER : TYPE_HEAD;
    }

}
