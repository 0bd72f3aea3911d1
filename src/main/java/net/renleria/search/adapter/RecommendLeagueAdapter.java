/*
 * Binds one recommended league row: name, emblem, a divider hidden on the last row, and a status
 * badge with a date line chosen from the league's status string.
 */
package net.renleria.search.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.RecommendLeagueEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

import shared.core.util.DateUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;

public class RecommendLeagueAdapter extends BaseQuickAdapter<RecommendLeagueEntry, BaseViewHolder> {

    public RecommendLeagueAdapter(List<RecommendLeagueEntry> list) {
        super(R.layout.item_recommend_league, list);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendLeagueEntry item) {
        // Comparing the layout position with the data size hides the bottom divider only on the
        // final row, e.g. with 4 leagues only position 3 loses it.
        int position = helper.getLayoutPosition();
        int itemCount = getData().size();
        helper.setGone(R.id.item_recommend_league_divider_bottom, position == itemCount - 1);
        helper.setText(R.id.item_recommend_league_tv_name, item.getLeagueName());
        LogoGlide.league(item.getEmblemUrl()).into((CircleImageView) helper.getView(R.id.item_recommend_league_iv_logo));

        // An empty status, or one not matched below, leaves the badge and info views as this bind
        // found them.
        if(StringUtil.isNotEmpty(item.getStatus())){
            switch (item.getStatus()){
                // Each branch sets background, text and color together, so a recycled badge never
                // mixes two states.
                case "before":
                    helper.setBackgroundResource(R.id.item_recommend_league_tv_status, R.drawable.shape_comp_status_before);
                    helper.setText(R.id.item_recommend_league_tv_status, "即将开始");
                    helper.setTextColor(R.id.item_recommend_league_tv_status, AppUtils.getColor(R.color.colorWhite));
                    // Upcoming leagues show the start time through getTimeInfo with the yyyy-MM-dd
                    // pattern, or an empty line when there is no start time.
                    helper.setText(R.id.item_recommend_league_tv_info,!TextUtils.isEmpty(item.getScheduleStartTime()) ?
                            DateUtils.getTimeInfo(item.getScheduleStartTime(),"yyyy-MM-dd") :
                            "");
                    break;
                case "on":
                    helper.setBackgroundResource(R.id.item_recommend_league_tv_status, R.drawable.shape_comp_status_on);
                    helper.setText(R.id.item_recommend_league_tv_status, "进行中");
                    helper.setTextColor(R.id.item_recommend_league_tv_status, AppUtils.getColor(R.color.colorWhite));
                    // In-progress leagues show the match end date; an empty end time clears the
                    // line.
                    helper.setText(R.id.item_recommend_league_tv_info,!TextUtils.isEmpty(item.getScheduleEndTime()) ?
                             "比赛截止：" + DateUtils.ymdFormatDian(item.getScheduleEndTime()) :
                            "");
                    break;
                // Three finished-state strings share one branch with the grey final badge.
                case "end":
                case "after":
                case "ended":
                    helper.setBackgroundResource(R.id.item_recommend_league_tv_status, R.drawable.shape_comp_status_after);
                    helper.setText(R.id.item_recommend_league_tv_status, StringUtil.getStringId(R.string.final_status));
                    helper.setTextColor(R.id.item_recommend_league_tv_status, AppUtils.getColor(R.color.color_8E939E));
                    // Only the start time is checked here; when it is present the end time is
                    // formatted as well and joined with " - ".
                    helper.setText(R.id.item_recommend_league_tv_info, !TextUtils.isEmpty(item.getScheduleStartTime()) ?
                            (DateUtils.ymdFormatDian(item.getScheduleStartTime()) + " - " + DateUtils.ymdFormatDian(item.getScheduleEndTime())) : "");
                    break;
                case "applying":
                    helper.setBackgroundResource(R.id.item_recommend_league_tv_status, R.drawable.shape_comp_status_applying);
                    helper.setText(R.id.item_recommend_league_tv_status, "报名中");
                    helper.setTextColor(R.id.item_recommend_league_tv_status, AppUtils.getColor(R.color.colorWhite));
                    // Applying leagues show the enrollment end date with its prefix, or an empty
                    // line.
                    helper.setText(R.id.item_recommend_league_tv_info,!TextUtils.isEmpty(item.getEnrollEndTime()) ?
                            "报名截止：" + DateUtils.ymdFormatDian(item.getEnrollEndTime()) :
                            "");
                    break;
                 default:
                     break;

            }
        }
    }
}
