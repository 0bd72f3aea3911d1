/*
 * Shows live broadcast records in two row layouts chosen by item type. Type 0 is a match broadcast
 * with both teams and their logos, and type 1 is any other broadcast with a name. Both layouts
 * show blank text instead of null for missing fields. They share one status rule: 0 shows a "待直播"
 * label, 1 hides the label and shows the live-status container, and any other value shows "已结束".
 * Paging comes from LoadMoreModule.
 */
package cn.alsafen.liveplus.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.alsafen.liveplus.bean.LiveMatchContentEntry;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.util.LogoGlide;
import net.renleria.util.TimeUtil;
import net.renleria.view.CircleImageView;

public class LiveRecordsAdapter extends BaseMultiItemQuickAdapter<LiveMatchContentEntry, BaseViewHolder> implements LoadMoreModule {

    public LiveRecordsAdapter(@Nullable List<LiveMatchContentEntry> data) {
        super(data);
        // These type values must match what each entry reports as its item type, because the
        // multi-item adapter picks the layout from that value.
        addItemType(0, R.layout.item_live_record_match);
        addItemType(1, R.layout.item_live_record_non_match);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveMatchContentEntry item) {
        // Only types 0 and 1 are bound here; any other type falls through the switch and sets
        // nothing.
        switch (helper.getItemViewType()) {
            case 0:
                //赛事直播
                helper.setText(R.id.item_match_tv_liveType, "比赛");
                helper.setText(R.id.item_match_tv_homeTeamName, !TextUtils.isEmpty(item.getHomeTeamName()) ? item.getHomeTeamName() : "");
                helper.setText(R.id.item_match_tv_awayTeamName, !TextUtils.isEmpty(item.getAwayTeamName()) ? item.getAwayTeamName() : "");
                // Date and clock time both come from the same liveTime string through TimeUtil, so
                // an empty liveTime leaves both fields blank.
                helper.setText(R.id.item_match_tv_liveDate, !TextUtils.isEmpty(item.getLiveTime()) ? TimeUtil.dateIsToday(item.getLiveTime()) : "");
                helper.setText(R.id.item_match_tv_liveTime, !TextUtils.isEmpty(item.getLiveTime()) ? TimeUtil.hmFormat(item.getLiveTime()) : "");
                LogoGlide.team(item.getHomeTeamLogo()).into((CircleImageView) helper.getView(R.id.item_match_iv_homeTeamLogo));
                LogoGlide.team(item.getAwayTeamLogo()).into((CircleImageView) helper.getView(R.id.item_match_iv_awayTeamLogo));
                // setGone(id, true) hides a view. The container and the label are always toggled
                // as a pair, so exactly one of them is visible for any status.
                if (item.getStatus() == 0){
                    helper.setGone(R.id.item_match_ll_liveStatus,true);
                    helper.setGone(R.id.item_match_tv_liveStatus,false);
                    helper.setText(R.id.item_match_tv_liveStatus, "待直播");
                }else if (item.getStatus() == 1){
                    helper.setGone(R.id.item_match_ll_liveStatus,false);
                    helper.setGone(R.id.item_match_tv_liveStatus,true);
                }else{
                    helper.setGone(R.id.item_match_ll_liveStatus,true);
                    helper.setGone(R.id.item_match_tv_liveStatus,false);
                    helper.setText(R.id.item_match_tv_liveStatus, "已结束");
                }
                break;
            case 1:
                //除赛事外的直播
                helper.setText(R.id.item_non_match_tv_liveType, "非比赛");
                helper.setText(R.id.item_non_match_tv_liveDate, !TextUtils.isEmpty(item.getLiveTime()) ? TimeUtil.dateIsToday(item.getLiveTime()) : "");
                helper.setText(R.id.item_non_match_tv_liveTime, !TextUtils.isEmpty(item.getLiveTime()) ? TimeUtil.hmFormat(item.getLiveTime()) : "");
                helper.setText(R.id.item_non_match_tv_name, !TextUtils.isEmpty(item.getName()) ? item.getName() : "");
                // Applies the same three-way status rule as match rows, using this layout's own
                // view ids.
                if (item.getStatus() == 0){
                    helper.setGone(R.id.item_non_match_ll_liveStatus,true);
                    helper.setGone(R.id.item_non_match_tv_liveStatus,false);
                    helper.setText(R.id.item_non_match_tv_liveStatus, "待直播");
                }else if (item.getStatus() == 1){
                    helper.setGone(R.id.item_non_match_ll_liveStatus,false);
                    helper.setGone(R.id.item_non_match_tv_liveStatus,true);
                }else{
                    helper.setGone(R.id.item_non_match_ll_liveStatus,true);
                    helper.setGone(R.id.item_non_match_tv_liveStatus,false);
                    helper.setText(R.id.item_non_match_tv_liveStatus, "已结束");
                }
                break;
        }
    }

}
