/*
 * Binds each GamePlayer to an item_record_player row, showing either the plain name or the remark
 * block, and styling the row as entered or not entered from getEnter(). Each state sets every text
 * color, the check icon's selected flag and the background. A recycled row therefore never keeps
 * the previous player's look.
 */
package net.renleria.game.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.GamePlayer;
import net.renleria.util.AppUtils;

public class EnterPlayerAdapter extends BaseQuickAdapter<GamePlayer, BaseViewHolder> {

    public EnterPlayerAdapter(List<GamePlayer> data) {
        super(R.layout.item_record_player, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayer item) {
        helper.setText(R.id.item_record_player_name, item.getName());

        // 备注
        helper.setText(R.id.item_record_player_remark_name, item.getName());
        // With no remark, the remark block is hidden and the plain name is shown; otherwise the
        // reverse. Exactly one of the two is visible after this step.
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setGone(R.id.item_record_player_ll_remark, true);
            helper.setGone(R.id.item_record_player_name, false);
        } else {
            helper.setText(R.id.item_record_player_remark, item.getRemark());
            helper.setGone(R.id.item_record_player_ll_remark, false);
            helper.setGone(R.id.item_record_player_name, true);
        }

        RelativeLayout relativeLayout = helper.getView(R.id.item_record_player_rel_root);

        ImageView imCheck = helper.getView(R.id.item_record_player_check);
        // A null getEnter() is handled like false, so a player with no stored flag renders
        // unselected, with white text and the shape_50white_4 background.
        if (item.getEnter() == null || !item.getEnter()) {
            helper.setTextColor(R.id.item_record_player_name, AppUtils.getColor(R.color.colorWhite));
            helper.setTextColor(R.id.item_record_player_remark, AppUtils.getColor(R.color.colorWhite));
            helper.setTextColor(R.id.item_record_player_remark_name, AppUtils.getColor(R.color.color_50white));
            imCheck.setSelected(false);
            relativeLayout.setBackgroundResource(R.drawable.shape_50white_4);
        } else {
            helper.setTextColor(R.id.item_record_player_name, AppUtils.getColor(R.color.color_346BF6));
            helper.setTextColor(R.id.item_record_player_remark, AppUtils.getColor(R.color.color_346BF6));
            helper.setTextColor(R.id.item_record_player_remark_name, AppUtils.getColor(R.color.color_666666));
            imCheck.setSelected(true);
            relativeLayout.setBackgroundResource(R.drawable.shape_80white_4);
        }
    }
}
