/*
 * Shows each player as one grid cell with a circular avatar loaded through LogoGlide and the
 * player's name. LiveDataAdapter creates a new instance for every session card and lays it out in
 * a five-column grid, sometimes with an add-player footer.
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

public class HighLivePlayerAdapter extends BaseQuickAdapter<HighLivePlayerEntry, BaseViewHolder> {

    public HighLivePlayerAdapter(List<HighLivePlayerEntry> players) {
        super(R.layout.item_fetch_live_player, players);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HighLivePlayerEntry item) {
        // The cast requires the head view in this layout to be a CircleImageView; any other view
        // type fails with a ClassCastException when a row is bound.
        LogoGlide.user(item.getLogo()).into((CircleImageView) holder.getView(R.id.item_live_player_iv_head));
        holder.setText(R.id.item_live_player_tv_name, item.getName());
    }
}
