/*
 * Binds each GamePlayer to an item_record_player_maybe_mark row. The remark-and-name group appears
 * when a remark exists; otherwise only the single name view appears.
 */
package net.renleria.game.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.GamePlayer;

public class RecordPlayerAdapter extends BaseQuickAdapter<GamePlayer, BaseViewHolder> {

    public RecordPlayerAdapter(List<GamePlayer> data) {
        super(R.layout.item_record_player_maybe_mark, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayer item) {
        // Null and empty remarks are both treated as absent, via TextUtils.isEmpty.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.item_record_player_small_name, item.getName());
            helper.setText(R.id.item_record_player_big_mark, item.getRemark());
            // Both groups get an explicit visibility so that a recycled row cannot show the
            // previous player's layout.
            helper.setGone(R.id.item_single_record_player_name, true);
            helper.setGone(R.id.item_record_player_ll_has_mark, false);
        } else {
            helper.setText(R.id.item_single_record_player_name, item.getName());
            helper.setGone(R.id.item_single_record_player_name, false);
            helper.setGone(R.id.item_record_player_ll_has_mark, true);
        }
    }
}
