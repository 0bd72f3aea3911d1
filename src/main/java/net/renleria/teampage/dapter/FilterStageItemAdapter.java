/*
 * Lists stage filter options by name in the shared filter row layout, marking the chosen one.
 * update stores the chosen layout position and redraws every row so the earlier choice loses its
 * highlight.
 */
package net.renleria.teampage.dapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.teampage.entry.TeamFilterStageEntry;
import net.renleria.util.AppUtils;

/**
 * <p>
 * 阶段筛选项
 **/

public class FilterStageItemAdapter extends BaseQuickAdapter<TeamFilterStageEntry, BaseViewHolder> {

    /**
     * -1 means no stage is chosen; the value is matched against layout positions, not stage
     * entries.
     */
    private int selectedPosition = -1;

    public FilterStageItemAdapter(List<TeamFilterStageEntry> data) {
        super(R.layout.item_filter, data);
    }

    public void update(int index) {
        this.selectedPosition = index;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, TeamFilterStageEntry item) {
        helper.setText(R.id.itemTvFilterName, item.getStageName());
        // The chosen row gets the highlight text colour; every other row, including all rows when
        // the selection is -1, gets the plain colour.
        helper.setTextColor(R.id.itemTvFilterName, selectedPosition != -1 && selectedPosition == helper.getLayoutPosition() ?
                AppUtils.getColor(R.color.color_FF6221) : AppUtils.getColor(R.color.color_111111));
        // Unlike the season list, the background is applied to the row's root layout rather than
        // the text view, so the whole row is tinted.
        helper.setBackgroundResource(R.id.itemLlRoot, selectedPosition != -1 && selectedPosition == helper.getLayoutPosition() ?
                R.drawable.shape_fff2ee_2 : R.drawable.shape_f7f7f7_2);
    }
}
