/*
 * Binds live-feed entries into a two-type list. View type 0 shows a match card with both teams'
 * names and logos, and type 1 shows a single name. Both types share the status label from
 * getStatusText and the same date and time formatting of the entry's live time. convert dispatches
 * on the view type, which the multi-item base adapter reads from each entry.
 */
package net.renleria.leaguepage.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

import net.renleria.R;
import net.renleria.model.LiveFeedEntry;
import net.renleria.util.LogoGlide;
import net.renleria.util.TimeUtil;
import net.renleria.view.CircleImageView;

public class LiveFeedAdapter
        extends BaseMultiItemQuickAdapter<LiveFeedEntry, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    public LiveFeedAdapter(List<LiveFeedEntry> data) {
        super(data);

        // Types 0 and 1 registered here are the numbers convert switches on, so a new type needs
        // both a layout here and a case there.
        addItemType(0, R.layout.item_live_feed);
        addItemType(1, R.layout.item_live_feed_non_match);
    }

    @Override
    public void convert(@NonNull com.chad.library.adapter.base.viewholder.BaseViewHolder helper, LiveFeedEntry item) {
        switch (helper.getItemViewType()) {
            case 0:

                helper.setText(R.id.item_live_feed_tv_type,
                        "比赛");
                helper.setText(R.id.item_live_feed_tv_status,
                        getStatusText(item.getStatus()));

                // Date and time fall back to an empty string when no live time is set, so TimeUtil
                // is only handed non-empty values.
                helper.setText(R.id.item_live_feed_tv_date,
                        !TextUtils.isEmpty(item.getLiveTime()) ? TimeUtil.dateIsToday(item.getLiveTime()) : "");
                helper.setText(R.id.item_live_feed_tv_time,
                        !TextUtils.isEmpty(item.getLiveTime()) ? TimeUtil.hmFormat(item.getLiveTime()) : "");

                helper.setText(R.id.item_live_feed_tv_homeTeamName,
                        item.getHomeTeamName());
                helper.setText(R.id.item_live_feed_tv_awayTeamName,
                        item.getAwayTeamName());

                // Team logos load through LogoGlide into circular image views, and the cast
                // requires the layout to declare these ids as CircleImageView.
                LogoGlide.team(item.getHomeTeamLogo())
                        .into((CircleImageView) helper.getView(R.id.item_live_feed_iv_homeTeamLogo));

                LogoGlide.team(item.getAwayTeamLogo())
                        .into((CircleImageView) helper.getView(R.id.item_live_feed_iv_awayTeamLogo));
                break;
            case 1:

                helper.setText(R.id.item_live_feed_non_tv_type,
                        "非比赛");
                helper.setText(R.id.item_live_feed_non_tv_status,
                        getStatusText(item.getStatus()));

                helper.setText(R.id.item_live_feed_non_tv_date,
                        !TextUtils.isEmpty(item.getLiveTime()) ? TimeUtil.dateIsToday(item.getLiveTime()) : "");
                helper.setText(R.id.item_live_feed_non_tv_time,
                        !TextUtils.isEmpty(item.getLiveTime()) ? TimeUtil.hmFormat(item.getLiveTime()) : "");

                helper.setText(R.id.item_live_feed_non_tv_name,
                        item.getName());

                break;
            default:
                break;
        }
    }

    /**
     * Maps status 0, 1 and 2 to fixed labels; any other code leaves the label empty rather than
     * failing.
     */
    private String getStatusText(int status) {

        String statusText = "";
        switch (status) {

            case 0: // 未直播
                statusText = "待直播";
                break;
            case 1: // 直播中
                statusText = "直播中";
                break;
            case 2: // 直播结束
                statusText = "直播结束";
                break;
        }

        return statusText;
    }
}
