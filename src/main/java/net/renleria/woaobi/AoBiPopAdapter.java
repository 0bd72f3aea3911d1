/*
 * A grid adapter for recharge products that draws each product's coin count and sale price and
 * highlights at most one selected cell. The choice lives in selectedPosition, where -1 means none.
 * setSelectBgDrawable changes it and rebinds every row, and every bind reports the current choice
 * to the registered callback.
 */
package net.renleria.woaobi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.woaobi.entry.ProductListEntry;

public class AoBiPopAdapter extends BaseQuickAdapter<ProductListEntry, BaseViewHolder> {
    /**
     * -1 means no cell is highlighted; any other value is compared with each row's layout
     * position.
     */
    public int selectedPosition = -1;
    public SelectPositionCallback callback;

    public AoBiPopAdapter(List<ProductListEntry> data) {
        super(R.layout.item_pop_ab_recharge, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProductListEntry productListEntry) {
        baseViewHolder.setText(R.id.item_pop_tv_num, String.valueOf(productListEntry.getCount()));
        baseViewHolder.setText(R.id.item_pop_tv_money, AppUtils.deleteStrZero(productListEntry.getSalePrice()) + "元");

        if (selectedPosition != -1) {
            if (selectedPosition == baseViewHolder.getLayoutPosition()) {
                baseViewHolder.setBackgroundResource(R.id.item_pop_ll_root, R.drawable.shape_fff2ee_8_1_fd6b3c);
            } else {
                baseViewHolder.setBackgroundResource(R.id.item_pop_ll_root, R.drawable.shape_f7f7f7_8);
            }
        } else {
            baseViewHolder.setBackgroundResource(R.id.item_pop_ll_root, R.drawable.shape_f7f7f7_8);
        }

        // Fires on every row bind, so the listener hears the same choice once per bound row.
        if (callback != null) {
            callback.selectPos(selectedPosition);
        }

    }

    public void setOnGetPositionListener(SelectPositionCallback callback) {
        this.callback = callback;
    }

    public void setSelectBgDrawable(int selectPosition) {
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();

    }

    public interface SelectPositionCallback {
        void selectPos(int position);
    }

}
