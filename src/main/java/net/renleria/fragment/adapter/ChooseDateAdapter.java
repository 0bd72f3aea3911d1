/*
 * Binds each date string to a row that shows its last two characters as the day number and either
 * 今天 or the weekday from DateUtils. A row is dark with a red indicator when its position equals
 * the stored selection, and light grey otherwise. selected() changes the selection and redraws
 * every row.
 */
package net.renleria.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;

import shared.core.util.DateUtils;

/**
 * 描述：选择日期
 */
public class ChooseDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition;

    public ChooseDateAdapter(List<String> data, int selectedPosition) {
        super(R.layout.item_date, data);
        this.selectedPosition = selectedPosition;
    }

    public void selected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The item must have at least two characters; a string ending in "-07" shows "07".
        helper.setText(R.id.itemTvDateNumber, item.substring(item.length() - 2));

        if (DateUtils.isToday(item)) {
            helper.setText(R.id.itemTvWeek, "今天");
        } else {
            helper.setText(R.id.itemTvWeek, DateUtils.getWeek(item));
        }

        // The row's position, not its content, decides the highlight, so the index must match the
        // order of the data list.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.itemTvWeek, AppUtils.getColor(R.color.color_111111));
            helper.setTextColor(R.id.itemTvDateNumber, AppUtils.getColor(R.color.color_111111));
            helper.setVisible(R.id.itemRedIndicator, true);
        } else {
            helper.setTextColor(R.id.itemTvWeek, AppUtils.getColor(R.color.color_CCCCCC));
            helper.setTextColor(R.id.itemTvDateNumber, AppUtils.getColor(R.color.color_CCCCCC));
            helper.setVisible(R.id.itemRedIndicator, false);
        }
    }
}
