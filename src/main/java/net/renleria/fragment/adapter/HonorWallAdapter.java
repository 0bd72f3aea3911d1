/*
 * Binds each HonorWallEntry to one row of the item_honor_wall layout, filling the prize, season
 * and league text views, with BaseQuickAdapter owning the list and calling convert once per
 * visible row.
 */
package net.renleria.fragment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.HonorWallEntry;
import net.renleria.util.StringUtil;

public class HonorWallAdapter extends BaseQuickAdapter<HonorWallEntry, BaseViewHolder> {


    public HonorWallAdapter(List<HonorWallEntry> data) {
        super(R.layout.item_honor_wall, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HonorWallEntry honorWallEntry) {
        // Each field passes through StringUtil.nullStrReturn before it reaches setText, so a
        // missing value on the entry is not handed straight to the view.
        holder.setText(R.id.item_honor_tv_prize, StringUtil.nullStrReturn(honorWallEntry.getPrizeName()));
        holder.setText(R.id.item_honor_tv_leagueSeason, StringUtil.nullStrReturn(honorWallEntry.getSeasonName()));
        holder.setText(R.id.item_honor_tv_leagueName, StringUtil.nullStrReturn(honorWallEntry.getLeagueName()));
    }
}
