/*
 * Binds each GameNoSignUpPlayer to an item_record_player row, showing the remark block or the
 * plain name, and styling the row from getEnter(). Each state sets every text color, the check
 * icon's selected flag and the background, so recycled rows carry nothing over.
 */
package net.renleria.game.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.GameNoSignUpPlayer;
import net.renleria.util.AppUtils;

public class UnSignPlayerAdapter extends BaseQuickAdapter<GameNoSignUpPlayer, BaseViewHolder> {

    public UnSignPlayerAdapter(List<GameNoSignUpPlayer> data) {
        super(R.layout.item_record_player, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameNoSignUpPlayer item) {
        helper.setText(R.id.item_record_player_name, item.getName());

        // 备注
        helper.setText(R.id.item_record_player_remark_name, item.getName());
        // With no remark, the remark block is hidden and the plain name shown; otherwise the
        // reverse. Null and empty remarks are treated alike.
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
        // A null getEnter() counts as false, so the row gets white text, an unselected check icon
        // and the shape_50white_4 background.
        if (item.getEnter() == null || !item.getEnter()) {
            helper.setTextColor(R.id.item_record_player_name, AppUtils.getColor(R.color.colorWhite));
            helper.setTextColor(R.id.item_record_player_remark, AppUtils.getColor(R.color.colorWhite));
            helper.setTextColor(R.id.item_record_player_remark_name, AppUtils.getColor(R.color.color_50white));
            imCheck.setSelected(false);
            relativeLayout.setBackgroundResource(R.drawable.shape_50white_4);

        } else {
            // Entered players get color_346BF6 name and remark text, color_666666 secondary text,
            // a selected check icon and the shape_80white_4 background.
            helper.setTextColor(R.id.item_record_player_name, AppUtils.getColor(R.color.color_346BF6));
            helper.setTextColor(R.id.item_record_player_remark, AppUtils.getColor(R.color.color_346BF6));
            helper.setTextColor(R.id.item_record_player_remark_name, AppUtils.getColor(R.color.color_666666));
            imCheck.setSelected(true);
            relativeLayout.setBackgroundResource(R.drawable.shape_80white_4);
        }
    }
}
