/*
 * Shows a user's spending records as a list grouped by month. For each record, convert fills in
 * the month header totals, the row amount, the method, the time and the status tip. It then asks
 * getItemViewType whether the row starts a month, which shows the header, or continues the
 * previous row's month, which shows a divider. Each item is compared only with the one before it,
 * so a month's records must be next to each other to get a single header.
 */
package net.renleria.woaobi;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.network.pojo.UserPayResponse;
import net.renleria.util.TimeUtil;

public class AoBiListAdapter extends BaseQuickAdapter<UserPayResponse, BaseViewHolder> {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_DIVIDER = 2;
    /**
     * Only a record whose status equals this value has its tip view hidden; any other status shows
     * the tip.
     */
    public static final int STATUS_SUCCESS = 7005;


    public AoBiListAdapter(List<UserPayResponse> data) {
        super(R.layout.item_consume,data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserPayResponse bean) {
        // Works the type out again from the holder's position, so the header and divider switches
        // below match the row's current neighbours.
        int itemViewType = this.getItemViewType(baseViewHolder.getLayoutPosition());

        baseViewHolder.setText(R.id.item_consume_head_tv_month, TimeUtil.getDateLabelString(bean.getMonth()));
        // The amount is compared as text, so only the exact string "0" counts as zero. Amount "0"
        // with coin 0 shows only "- 0". A non-zero amount with coin 0 shows only "¥ amount".
        // Amount "0" with coins shows only "- coins". Anything else shows both.
        if (bean.getTotalAmount().equals("0") && bean.getTotalCoin() == 0) {
            baseViewHolder.setGone(R.id.item_consume_head_tv_oldTotal,true);
            baseViewHolder.setGone(R.id.item_consume_head_tv_newTotal,false);
            baseViewHolder.setText(R.id.item_consume_head_tv_newTotal,"- "+  bean.getTotalCoin());
        }else if (!bean.getTotalAmount().equals("0") && bean.getTotalCoin() == 0){
            baseViewHolder.setGone(R.id.item_consume_head_tv_newTotal,true);
            baseViewHolder.setGone(R.id.item_consume_head_tv_oldTotal,false);
            baseViewHolder.setText(R.id.item_consume_head_tv_oldTotal,"¥ " +bean.getTotalAmount());
        }else if (bean.getTotalAmount().equals("0") && bean.getTotalCoin() != 0){
            baseViewHolder.setGone(R.id.item_consume_head_tv_oldTotal,true);
            baseViewHolder.setGone(R.id.item_consume_head_tv_newTotal,false);
            baseViewHolder.setText(R.id.item_consume_head_tv_newTotal,"- "+  bean.getTotalCoin());
        }else {
            baseViewHolder.setGone(R.id.item_consume_head_tv_oldTotal,false);
            baseViewHolder.setText(R.id.item_consume_head_tv_oldTotal,"¥ " +bean.getTotalAmount());
            baseViewHolder.setGone(R.id.item_consume_head_tv_newTotal,false);
            baseViewHolder.setText(R.id.item_consume_head_tv_newTotal, "- " + bean.getTotalCoin());
        }

        // The row amount depends on the payment code: 8002 shows the money as "¥ …", 8004 shows
        // the coin amount as "- …", and any other code hides both.
        if (bean.getPayment() == 8002){
            baseViewHolder.setGone(R.id.item_consume_tv_newAb,true);
            baseViewHolder.setGone(R.id.item_consume_tv_oldMoney,false);
            baseViewHolder.setText(R.id.item_consume_tv_oldMoney, "¥ " + bean.getMoney());
        }else if (bean.getPayment() == 8004){
            baseViewHolder.setGone(R.id.item_consume_tv_oldMoney,true);
            baseViewHolder.setGone(R.id.item_consume_tv_newAb,false);
            baseViewHolder.setText(R.id.item_consume_tv_newAb, "- " + bean.getWoaoCoin());
        }else {
            baseViewHolder.setGone(R.id.item_consume_tv_oldMoney,true);
            baseViewHolder.setGone(R.id.item_consume_tv_newAb,true);
        }

        baseViewHolder.setText(R.id.item_consume_tv_method, bean.getType());
        baseViewHolder.setText(R.id.item_consume_tv_time, TimeUtil.getTimeString(bean.getPayTime()));
        // The header block shows only on the first row of a month, and the divider line only on
        // later rows of the same month.
        baseViewHolder.setGone(R.id.item_head_rel, itemViewType != TYPE_HEAD);
        baseViewHolder.setGone(R.id.item_divider_line, itemViewType != TYPE_DIVIDER);
        baseViewHolder.setGone(R.id.item_consume_tv_tip, bean.getStatus() == STATUS_SUCCESS? false: true);
        // The content description joins the month label, total amount and total coin with "#", for
        // example label#12.5#30.
        baseViewHolder.itemView.setContentDescription(TimeUtil.getDateLabelString(bean.getMonth()) + "#" +
                bean.getTotalAmount() + "#" + bean.getTotalCoin());
    }

    @Override
    public int getItemViewType(int position) {
        // With months [A, A, B], position 0 is HEAD, 1 matches 0 so it is DIVIDER, and 2 differs
        // from 1 so it is HEAD. TextUtils.equals treats two null months as equal.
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
