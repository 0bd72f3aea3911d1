/*
 * Binds team players in a picker popup, showing each player's name and jersey number with a "号"
 * suffix. Selected rows (isClick) show a white number on a home or away badge, with the name
 * colored by side. Unselected rows use a dark name, a gray number and no badge.
 */
package cn.alsafen.liveplus.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.TeamPlayersEntry;
import net.renleria.util.AppUtils;

public class PopPlayerAdapter extends BaseQuickAdapter<TeamPlayersEntry, BaseViewHolder> {

    public PopPlayerAdapter(List<TeamPlayersEntry> data) {
        super(R.layout.item_pop_player, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeamPlayersEntry item) {
        helper.setText(R.id.item_pop_player_tv_name, item.getUserName());
        // An empty jersey number becomes "" rather than a bare "号".
        helper.setText(R.id.item_pop_player_tv_num, !TextUtils.isEmpty(item.getJerseyNumber()) ? (item.getJerseyNumber()+"号") : "");
        // Every branch sets both colors and the number background, so a recycled row never keeps
        // another player's selection styling.
        if (item.isClick()){
            helper.setTextColor(R.id.item_pop_player_tv_num, AppUtils.getColor(R.color.colorWhite));
            if (item.isHome()){
                helper.setTextColor(R.id.item_pop_player_tv_name,AppUtils.getColor(R.color.color_FD6B3C));
                helper.setBackgroundResource(R.id.item_pop_player_tv_num,R.drawable.shape_home_player_num_bg);
            }else{
                helper.setTextColor(R.id.item_pop_player_tv_name,AppUtils.getColor(R.color.color_5283F0));
                helper.setBackgroundResource(R.id.item_pop_player_tv_num,R.drawable.shape_away_player_num_bg);
            }
        }else{
            helper.setTextColor(R.id.item_pop_player_tv_name,AppUtils.getColor(R.color.color_222222));
            helper.setTextColor(R.id.item_pop_player_tv_num, AppUtils.getColor(R.color.color_999999));
            // Resource id 0 removes the badge background.
            helper.setBackgroundResource(R.id.item_pop_player_tv_num,0);
        }
    }
}
