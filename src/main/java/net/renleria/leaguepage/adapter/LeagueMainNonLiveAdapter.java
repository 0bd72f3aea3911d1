/*
 * Binds non-live entries to list rows with cover, creation time and title, hiding the time or
 * title view when its text is empty. Each bind also requests room info by the entry's live id and
 * writes the returned studio id onto the entry itself, which changes the data without redrawing
 * the row.
 */
package net.renleria.leaguepage.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.renleria.R;
import net.renleria.model.NonLiveEntry;
import net.renleria.view.RoundImageView;

import app.core.api.service.HomeApiService;
import net.renleria.util.LogoGlide;
import shared.core.util.DateUtils;

public class LeagueMainNonLiveAdapter extends BaseQuickAdapter<NonLiveEntry, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public LeagueMainNonLiveAdapter(List<NonLiveEntry> data) {
        super(R.layout.item_league_main_non_live, data);
    }

    @Override
    public void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, NonLiveEntry item) {
        if (!TextUtils.isEmpty(item.getCreateTime())){
            helper.setText(R.id.item_non_live_tv_time,
                    DateUtils.ymdhmCNFormat(item.getCreateTime()));
            // The view is made visible again here because a recycled row may have been hidden by
            // an earlier entry with no time.
            helper.setGone(R.id.item_non_live_tv_time, false);
        }else {
            helper.setGone(R.id.item_non_live_tv_time, true);
        }
        LogoGlide.loadBase(item.getCoverUrl(), R.drawable.icon_live_cover_default)
                .into((RoundImageView) helper.getView(R.id.item_non_live_iv_cover));
        if (!TextUtils.isEmpty(item.getLiveTitle())){
            helper.setText(R.id.item_non_live_tv_title,
                    item.getLiveTitle());
            helper.setGone(R.id.item_non_live_tv_title, false);
        }else {
            helper.setGone(R.id.item_non_live_tv_title, true);
        }

        // Every row shows the status view and hides the playback label, whatever the entry holds.
        helper.setGone(R.id.item_non_live_tv_status, false);
        helper.setGone(R.id.item_non_live_iv_playback_label, true);

        // Fetch the studio id for this live entry
        HomeApiService.getInstance().getInfoByLiveId(item.getLiveId())
                .subscribe(restCodeResponse -> {
                    // Only a 200 code with non-null data updates the studio id. Other codes and
                    // errors leave any earlier value in place, and errors are only printed.
                    if (restCodeResponse.getCode() == 200
                            && restCodeResponse.getData()!=null){
                        item.setStudioId(restCodeResponse.getData()
                                .getLiveStudioId());
                    }
                }, Throwable::printStackTrace);
    }
}
