/*
 * Shows team players in a horizontal row of name and jersey-number chips. Each entry's isClick
 * flag decides whether it is styled as selected, and a selected player is further coloured by
 * whether isHome marks the home or away side.
 */
package net.renleria.fragment.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.TeamPlayersEntry;
import net.renleria.util.AppUtils;

public class PlaybackPlayerHorizontalAdapter extends BaseQuickAdapter<TeamPlayersEntry, BaseViewHolder> {
    public PlaybackPlayerHorizontalAdapter(List<TeamPlayersEntry> allData) {
        super(R.layout.item_horizontal_player,allData);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,  TeamPlayersEntry teamPlayersEntry) {
        holder.setText(R.id.item_horizontal_player_tv_name,teamPlayersEntry.getUserName());
        // An empty jersey number falls back to 0号, so "10" shows as 10号 and "" shows as 0号.
        holder.setText(R.id.item_horizontal_player_tv_num,!TextUtils.isEmpty(teamPlayersEntry.getJerseyNumber())?teamPlayersEntry.getJerseyNumber()+"号":"0号");
        // Selected players get a white number on that side's number background and a side-specific
        // name colour; unselected players get plain grey text.
        if (teamPlayersEntry.isClick()){
            holder.setTextColor(R.id.item_horizontal_player_tv_num, AppUtils.getColor(R.color.colorWhite));
            if (teamPlayersEntry.isHome()){
                //主场球队球员
                holder.setTextColor(R.id.item_horizontal_player_tv_name,AppUtils.getColor(R.color.color_FD6B3C));
                holder.setBackgroundResource(R.id.item_horizontal_player_tv_num,R.drawable.shape_home_player_num_bg);
            }else {
                //客场球队球员
                holder.setTextColor(R.id.item_horizontal_player_tv_name,AppUtils.getColor(R.color.color_5283F0));
                holder.setBackgroundResource(R.id.item_horizontal_player_tv_num,R.drawable.shape_away_player_num_bg);
            }
        }else {
            holder.setTextColor(R.id.item_horizontal_player_tv_name,AppUtils.getColor(R.color.color_222222));
            holder.setTextColor(R.id.item_horizontal_player_tv_num, AppUtils.getColor(R.color.color_999999));
            // Background resource 0 removes the selected background, which a recycled holder may
            // still carry from a previously selected player.
            holder.setBackgroundResource(R.id.item_horizontal_player_tv_num,0);
        }
    }
}
