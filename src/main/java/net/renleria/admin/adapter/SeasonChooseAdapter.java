package net.renleria.admin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.LeagueSeasonEntry;

/**
 * One row per season, showing its name.
 */
public class SeasonChooseAdapter extends BaseQuickAdapter<LeagueSeasonEntry, BaseViewHolder> {

    public SeasonChooseAdapter(List<LeagueSeasonEntry> data) {
        super(R.layout.item_season, data);
    }

    @Override
    public void convert(BaseViewHolder holder, LeagueSeasonEntry item) {
        holder.setText(R.id.itemTvSeasonName, item.getSeasonName());
    }
}
