package net.renleria.admin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;

/**
 * One row per title of the league's further information.
 */
public class LeagueMoreInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LeagueMoreInfoAdapter(List<String> data) {
        super(R.layout.item_league_more_info, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.itemTvTitle, item);
    }
}
