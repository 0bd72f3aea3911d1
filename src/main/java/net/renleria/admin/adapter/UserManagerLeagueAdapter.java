/*
 * Draws one row per League in a BaseQuickAdapter list: the logo, short name, location, schedule
 * range and a status badge. The location text comes from RenleriaNameFormatUtil applied to
 * province, city and district. The date range needs both schedule ends, and the badge style and
 * text are chosen by matching the status string.
 */
package net.renleria.admin.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.League;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class UserManagerLeagueAdapter extends BaseQuickAdapter<League, BaseViewHolder> {
    public UserManagerLeagueAdapter(List<League> data) {
        super(R.layout.item_user_manager_league, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, League item) {
        //设置logo
        LogoGlide
                .league(item.getEmblemUrl())
                .into((CircleImageView) holder.getView(R.id.item_user_manager_iv_leagueLogo));
        // The row shows the league's short name, not its full name.
        holder.setText(R.id.item_user_manager_tv_leagueName,item.getLeagueShortName());
        holder.setText(R.id.item_user_manager_tv_address, RenleriaNameFormatUtil.locationFormat(item.getProvince(),item.getCity(),item.getDistrict()));
        // Both start and end must be non-empty to show "start - end" in dot date format. For
        // example, a set start with an empty end shows the unset string instead.
        holder.setText(R.id.item_user_manager_tv_time,!TextUtils.isEmpty(item.getScheduleStartTime()) && !TextUtils.isEmpty(item.getScheduleEndTime())?AppUtils.ymdDotFormat(item.getScheduleStartTime()) + " - " + AppUtils.ymdDotFormat(item.getScheduleEndTime()):StringUtil.getStringId(R.string.unset));
        // A null, empty or unlisted status shows an empty badge.
        holder.setBackgroundResource(R.id.item_user_manager_tv_status,0);
        holder.setText(R.id.item_user_manager_tv_status,"");
        if(!TextUtils.isEmpty(item.getStatus())){
            switch (item.getStatus()){
                case "before":
                    holder.setBackgroundResource(R.id.item_user_manager_tv_status,R.drawable.shape_league_status_before);
                    holder.setText(R.id.item_user_manager_tv_status,StringUtil.getStringId(R.string.coming));
                    break;
                case "on":
                    holder.setBackgroundResource(R.id.item_user_manager_tv_status,R.drawable.shape_league_status_on);
                    holder.setText(R.id.item_user_manager_tv_status,StringUtil.getStringId(R.string.season_ongoning));
                    break;
                case "after":
                // "after", "end" and "ended" all get the same finished style and label.
                case "end":
                case "ended":
                    holder.setBackgroundResource(R.id.item_user_manager_tv_status,R.drawable.shape_league_status_after);
                    holder.setText(R.id.item_user_manager_tv_status,StringUtil.getStringId(R.string.ic_uploaded));
                    break;
                case "applying":
                    holder.setBackgroundResource(R.id.item_user_manager_tv_status,R.drawable.concern_uncom);
                    holder.setText(R.id.item_user_manager_tv_status,StringUtil.getStringId(R.string.applying));
                    break;
            }
        }
    }
}
