/*
 * Binds each GamePlayer to one item_record_player_maybe_mark row. A player with a remark shows the
 * remark large and the name small; a player without one shows only the name in a single view.
 */
package net.renleria.game.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.GamePlayer;

public class EditPlayerRemarkAdapter extends BaseQuickAdapter<GamePlayer, BaseViewHolder> {

    public EditPlayerRemarkAdapter(List<GamePlayer> data) {
        super(R.layout.item_record_player_maybe_mark, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayer item) {
        // TextUtils.isEmpty treats both null and "" as no remark.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.item_record_player_small_name, item.getName());
            helper.setText(R.id.item_record_player_big_mark, item.getRemark());
            // Each branch sets the visibility of both groups because rows are recycled and may
            // still carry the previous player's state.
            helper.setGone(R.id.item_single_record_player_name, true);
            helper.setGone(R.id.item_record_player_ll_has_mark, false);
        } else {
            helper.setText(R.id.item_single_record_player_name, item.getName());
            helper.setGone(R.id.item_single_record_player_name, false);
            helper.setGone(R.id.item_record_player_ll_has_mark, true);
        }
    }
}
