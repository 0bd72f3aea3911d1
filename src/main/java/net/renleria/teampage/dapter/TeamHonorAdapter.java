/*
 * Shows each team honour as two text fields, the prize name and the season name.
 */
package net.renleria.teampage.dapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.teampage.entry.TeamHonorEntry;

public class TeamHonorAdapter extends BaseQuickAdapter<TeamHonorEntry, BaseViewHolder> {

    public TeamHonorAdapter(List<TeamHonorEntry> data) {
        super(R.layout.item_team_honor, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamHonorEntry item) {
        // Both values are set as they come from the entry, with no fallback when they are empty.
        helper.setText(R.id.mTvPrizeName, item.getPrizeName());
        helper.setText(R.id.mTvSeasonName, item.getSeasonName());
    }
}
