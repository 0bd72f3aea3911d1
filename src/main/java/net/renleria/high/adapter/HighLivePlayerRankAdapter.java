/*
 * Binds one ranking row per player, showing the highlight count, the name and a circular avatar.
 */
package net.renleria.high.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.high.model.HighLivePlayerEntry;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

/**
 * 抓拍球员排名榜
 */
public class HighLivePlayerRankAdapter extends BaseQuickAdapter<HighLivePlayerEntry, BaseViewHolder> {

    /**
     * Rows appear in the order of the given list. This adapter assigns no rank numbers, so the
     * caller must supply the list already sorted.
     */
    public HighLivePlayerRankAdapter(List<HighLivePlayerEntry> data) {
        super(R.layout.item_high_live_rank, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HighLivePlayerEntry item) {
        holder.setText(R.id.item_rank_tv_count,item.getHighlightCount()).setText(R.id.item_rank_tv_name,item.getName());
        LogoGlide.user(item.getLogo()).into((CircleImageView) holder.getView(R.id.item_rank_iv_logo));
    }
}
