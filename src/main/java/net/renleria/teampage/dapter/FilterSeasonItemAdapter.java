/*
 * Lists season filter options by name, shown as chips whose text colour and background change on
 * the chosen one. update stores the chosen layout position and redraws every row.
 */
package net.renleria.teampage.dapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.teampage.entry.TeamFilterSeasonEntry;
import net.renleria.util.AppUtils;

/**
 * <p>
 * 赛季筛选项
 **/

public class FilterSeasonItemAdapter extends BaseQuickAdapter<TeamFilterSeasonEntry, BaseViewHolder> {

    /**
     * -1 means no season is chosen; any index outside the list also leaves every chip unmarked.
     */
    private int selectedPosition = -1;

    public FilterSeasonItemAdapter(List<TeamFilterSeasonEntry> data) {
        super(R.layout.item_filter, data);
    }

    public void update(int index) {
        this.selectedPosition = index;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, TeamFilterSeasonEntry item) {
        helper.setText(R.id.itemTvFilterName, item.getSeasonName());
        // Computed once and used both for the text colour and for the background below, so the two
        // always agree for a row.
        boolean isSelected = selectedPosition != -1 && selectedPosition == helper.getLayoutPosition();
        helper.setTextColor(R.id.itemTvFilterName, isSelected ?
                AppUtils.getColor(R.color.color_FF6221) : AppUtils.getColor(R.color.color_111111));
        // The background is swapped on the text view itself, so the chip's highlight covers only
        // the label.
        helper.setBackgroundResource(R.id.itemTvFilterName, isSelected ?
                R.drawable.shape_fff2ee_2 : R.drawable.shape_f7f7f7_2);
    }
}
