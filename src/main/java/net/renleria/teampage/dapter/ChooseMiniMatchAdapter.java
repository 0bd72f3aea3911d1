/*
 * Shows mini-match entries by topic as a single-choice list, using the same row layout and
 * highlight rules as the competition chooser. select records a layout position and redraws every
 * row; -1 leaves all rows unmarked.
 */
package net.renleria.teampage.dapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.teampage.entry.TeamMiniMatchEntry;
import net.renleria.util.AppUtils;

public class ChooseMiniMatchAdapter extends BaseQuickAdapter<TeamMiniMatchEntry, BaseViewHolder> {

    private int selectedPosition = -1;

    public ChooseMiniMatchAdapter(List<TeamMiniMatchEntry> data) {
        super(R.layout.item_choose_comp, data);
    }

    public void select(int index) {
        this.selectedPosition = index;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, TeamMiniMatchEntry item) {
        helper.setText(R.id.itemTvTeamName, item.getTopic());
        // A row counts as chosen only when a selection exists and its layout position matches it
        // exactly, so at most one row is marked.
        boolean isSelected = selectedPosition != -1 && helper.getLayoutPosition() == selectedPosition;
        helper.setTextColor(R.id.itemTvTeamName, isSelected ? AppUtils.getColor(R.color.color_FF6221) : AppUtils.getColor(R.color.color_111111));
        // The divider is hidden on the final row only, for example position 4 when the list holds
        // five entries.
        helper.setGone(R.id.divider, helper.getLayoutPosition() == getData().size() - 1);
        helper.setImageResource(R.id.itemIvSelected, isSelected ? R.drawable.checkbox_checked : R.drawable.checkbox_normal);
    }
}
