/*
 * Binds sport project entries to filter chips whose text colour and background follow each entry's
 * isCheck flag. The tick icon also depends on an index set through index(), which redraws every
 * row.
 */
package net.renleria.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.CompSportProjectEntry;
import net.renleria.util.AppUtils;

/**
 * 描述：比赛筛选
 */
public class CompFilterAdapter extends BaseQuickAdapter<CompSportProjectEntry, BaseViewHolder> {

    /**
     * Starts at 0, so no tick shows until index(3) is called.
     */
    private int selectedIndex;

    public CompFilterAdapter(List<CompSportProjectEntry> data) {
        super(R.layout.item_comp_filter, data);
    }

    public void index(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CompSportProjectEntry item) {

        helper.setText(R.id.mItemTvSportProjectName, item.getName());
        helper.setTextColor(R.id.mItemTvSportProjectName, AppUtils.getColor(item.isCheck() ? R.color.color_FF6221 : R.color.text_black));
        helper.setBackgroundResource(R.id.mItemRelRoot, item.isCheck() ? R.drawable.shape_fff2ee_4 : R.drawable.shape_f7f7f7_4);
        // Only index 3 shows ticks, and only on checked entries; any other index hides every tick,
        // though checked chips stay highlighted.
        if (selectedIndex == 3) {
            helper.setGone(R.id.mItemIvSelected, !item.isCheck());
        } else {
            helper.setGone(R.id.mItemIvSelected, true);
        }
    }
}
