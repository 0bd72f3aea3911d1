/*
 * Lists seasons as labels, one highlighted in orange and the rest grey. Until select is called,
 * the highlight follows the season id given to the constructor. Once a position is chosen, it
 * follows that list position instead and the id is no longer consulted.
 */
package net.renleria.leaguepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.renleria.R;
import net.renleria.model.LeagueSeasonEntry;
import net.renleria.util.AppUtils;

public class SelectSeasonAdapter extends BaseQuickAdapter<LeagueSeasonEntry, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    /**
     * -1 means nothing chosen yet, which makes convert fall back to comparing season ids.
     */
    private int selectedPosition = -1;
    private long selectedSeasonId;

    public SelectSeasonAdapter(List<LeagueSeasonEntry> data,long seasonId) {
        super(R.layout.item_season, data);
        selectedSeasonId =seasonId;
    }

    public void select(int position) {
        selectedPosition = position;
        // Rebinds every row because both the old and the new highlighted label need restyling.
        notifyDataSetChanged();
    }

    @Override
    public void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, LeagueSeasonEntry item) {
        helper.setText(R.id.itemTvSeasonName, item.getSeasonName());
        if (selectedPosition != -1) {
            // The row's adapter position is compared with the index passed to select; with
            // position 2 chosen, only the third row turns orange.
            if (selectedPosition == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.itemTvSeasonName, AppUtils.getColor(R.color.color_FF6221));
                helper.setBackgroundResource(R.id.itemTvSeasonName, R.drawable.shape_trans_13_ff6221_1);
            } else {
                helper.setTextColor(R.id.itemTvSeasonName, AppUtils.getColor(R.color.color_666666));
                helper.setBackgroundResource(R.id.itemTvSeasonName, R.drawable.shape_trans_13_aaa_1);
            }
        } else {
            // Nothing picked yet: highlight the season passed in at construction
            helper.setTextColor(R.id.itemTvSeasonName, AppUtils.getColor((item.getSeasonId().longValue() != selectedSeasonId)?R.color.color_666666:R.color.color_FF6221));
            // Uses the same test as the text colour: with a constructor id of 5, only the row
            // whose season id is 5 gets the orange border.
            helper.setBackgroundResource(R.id.itemTvSeasonName, (item.getSeasonId().longValue() != selectedSeasonId)?R.drawable.shape_trans_13_aaa_1:R.drawable.shape_trans_13_ff6221_1);

        }

    }
}
