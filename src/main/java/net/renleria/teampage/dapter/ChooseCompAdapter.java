/*
 * Shows competition entries by name as a single-choice list with a check icon and a highlight
 * colour on the chosen row. select stores the chosen position and redraws every row, so the row
 * that was highlighted before is redrawn unmarked.
 */
package net.renleria.teampage.dapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.teampage.entry.TeamLeagueAndCompEntry;
import net.renleria.util.AppUtils;

public class ChooseCompAdapter extends BaseQuickAdapter<TeamLeagueAndCompEntry, BaseViewHolder> {

    /**
     * -1 means no row is chosen. The value is compared with a row's layout position, not with an
     * entry, so it points at a different entry if rows are inserted or removed before it.
     */
    private int selectedPosition = -1;

    public ChooseCompAdapter(List<TeamLeagueAndCompEntry> data) {
        super(R.layout.item_choose_comp, data);
    }

    public void select(int index) {
        this.selectedPosition = index;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, TeamLeagueAndCompEntry item) {
        helper.setText(R.id.itemTvTeamName, item.getName());
        boolean isSelected = selectedPosition != -1 && helper.getLayoutPosition() == selectedPosition;
        helper.setTextColor(R.id.itemTvTeamName, isSelected ? AppUtils.getColor(R.color.color_FF6221) : AppUtils.getColor(R.color.color_111111));
        // Only the last row hides its divider; with three entries, position 2 shows none.
        helper.setGone(R.id.divider, helper.getLayoutPosition() == getData().size() - 1);
        helper.setImageResource(R.id.itemIvSelected, isSelected ? R.drawable.checkbox_checked : R.drawable.checkbox_normal);
    }
}
