/*
 * Fills one statistics row per player, putting the jersey number, per-player figures and playing
 * time into their columns, with fixed fallbacks when the number or time is empty.
 */
package net.renleria.teampage.dapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.TeamPlayerEntry;
import net.renleria.util.AppUtils;

import net.renleria.util.StringUtil;

public class StatisticsDataAdapter extends BaseQuickAdapter<TeamPlayerEntry, BaseViewHolder> {
    public StatisticsDataAdapter( @Nullable List<TeamPlayerEntry> data) {
        super(R.layout.item_statistics_data, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamPlayerEntry item) {
        // Each setText returns the holder, so the calls chain. A null or empty jersey number shows
        // "0"; an empty time shows "00:00", otherwise it goes through AppUtils.formatPlayTime.
        helper.setText(R.id.itemTvNum, !TextUtils.isEmpty(item.getJerseyNumber()) ? item.getJerseyNumber() : "0")
                .setText(R.id.itemTvScore, item.getScore())
                .setText(R.id.itemTvAssist, item.getAssist())
                .setText(R.id.itemTvReBound, item.getRebound())
                .setText(R.id.itemTvSteal, item.getSteal())
                .setText(R.id.itemTvBlock, item.getBlock())
                .setText(R.id.itemTvThreePoint, item.getThreePoint())
                .setText(R.id.itemTvEff, item.getEfficiency())
                .setText(R.id.itemTvTime,StringUtil.isEmpty(item.getTime())?"00:00": AppUtils.formatPlayTime(item.getTime()));
    }
}
