/*
 * Lists season teams by display name, with a checked icon on the one position last passed to
 * select and no row checked before that.
 */
package net.renleria.leaguepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.SeasonTeam;

public class SelectTeamAdapter extends BaseQuickAdapter<SeasonTeam, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    private int selectedPosition = -1;
    public SelectTeamAdapter(List<SeasonTeam> data) {
        super(R.layout.item_select_team, data);
    }

    public void select(int position){
        selectedPosition = position;
        // A full refresh resets the previously checked row to the normal icon.
        notifyDataSetChanged();
    }

    @Override
    public void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, SeasonTeam item) {
        helper.setText(R.id.itemTvTeamName,item.getShowName());
        // Only the last row hides its divider; with five teams, position 4 is the only one without
        // it.
        helper.setGone(R.id.divider,helper.getLayoutPosition() == getData().size()-1);

        if(selectedPosition != -1 && helper.getLayoutPosition() == selectedPosition){
            helper.setImageResource(R.id.itemIvSelected,R.drawable.checkbox_checked);
        }else {
            helper.setImageResource(R.id.itemIvSelected,R.drawable.checkbox_normal);
        }
    }
}
