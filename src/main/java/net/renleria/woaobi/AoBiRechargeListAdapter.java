/*
 * Shows recharge records in a list grouped by month, one item_recharge row per record. convert
 * fills in the coins gained, money paid, time and status tip. It calls getItemViewType to decide
 * whether the row shows the month header, for a month's first record, or a divider, for the same
 * month as the row before. Months are compared only between neighbours, so a month's records must
 * be next to each other.
 */
package net.renleria.woaobi;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.network.pojo.UserPayResponse;
import net.renleria.util.TimeUtil;

public class AoBiRechargeListAdapter extends BaseQuickAdapter<UserPayResponse, BaseViewHolder> {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_DIVIDER = 2;
    public static final int STATUS_SUCCESS = 7005;


    public AoBiRechargeListAdapter(List<UserPayResponse> data) {
        super(R.layout.item_recharge, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserPayResponse bean) {
        int itemViewType = this.getItemViewType(baseViewHolder.getLayoutPosition());

        baseViewHolder.setText(R.id.item_recharge_head_tv_month, TimeUtil.getDateLabelString(bean.getMonth()));
        // The method text view is reused for the coin amount, shown as "+" followed by the count.
        baseViewHolder.setText(R.id.item_recharge_tv_method, "+" + bean.getWoaoCoin());
        baseViewHolder.setText(R.id.item_recharge_tv_oldMoney, "¥ " + bean.getMoney());
        baseViewHolder.setText(R.id.item_recharge_tv_time, TimeUtil.getTimeString(bean.getPayTime()));
        baseViewHolder.setGone(R.id.item_head_rel, itemViewType != TYPE_HEAD);
        baseViewHolder.setGone(R.id.item_divider_line, itemViewType != TYPE_DIVIDER);
        // The tip is shown for any status other than STATUS_SUCCESS.
        baseViewHolder.setGone(R.id.item_recharge_tv_tip, bean.getStatus() != STATUS_SUCCESS);
        // The content description is the month label and total amount joined by "#"; unlike the
        // spending list, it has no coin total.
        baseViewHolder.itemView.setContentDescription(TimeUtil.getDateLabelString(bean.getMonth()) + "#" +
                bean.getTotalAmount() );
    }

    @Override
    public int getItemViewType(int position) {
        if (0 == position) {
            return TYPE_HEAD;
        } else {
            UserPayResponse berecruitAct = getItem(position - 1);
            UserPayResponse berecruitAct2 = getItem(position);
            if (TextUtils.equals(berecruitAct.getMonth(), berecruitAct2.getMonth())) {
                return TYPE_DIVIDER;
            } else {
                return TYPE_HEAD;
            }
        }

    }
}
