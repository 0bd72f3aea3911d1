/*
 * Binds one schedule to a match card in the two-column grid that LiveDetailAdapter builds for each
 * league: cover, part or live badge, hot count, team names and scores. The leading side is marked
 * and its score darkened. Each optional view is shown or removed on every bind, so recycled cards
 * carry no stale state.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.LiveScheduleEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.round.RoundedImageView;

import net.renleria.util.TypefaceUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;

public class LiveDetailBodyAdapter extends BaseQuickAdapter<LiveScheduleEntry, BaseViewHolder> {

    private Context context;

    public LiveDetailBodyAdapter(Context context, List<LiveScheduleEntry> data) {
        super(R.layout.item_media_body, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LiveScheduleEntry liveScheduleEntry) {
        // In the two-column grid, positions 0 and 1 form the first row, which has no top divider.
        baseViewHolder.setGone(R.id.item_body_top_divider, baseViewHolder.getLayoutPosition() == 0 || baseViewHolder.getLayoutPosition() == 1);
        //加载图片
        LogoGlide.loadBase(liveScheduleEntry.getCoverUrl(), R.drawable.icon_live_cover_default).into((RoundedImageView) baseViewHolder.getView(R.id.item_body_iv_cover));

        if (liveScheduleEntry.getVideoLiveStatus() == 1) {
            // The badge shows only with videoLiveStatus 1. A non-empty part other than "0" must
            // parse as an int, e.g. "2" becomes getChineNum(2, format), and an empty format is
            // passed as "". An empty part or "0" gives "直播中".
            if (StringUtil.isNotEmpty(liveScheduleEntry.getPart()) && !liveScheduleEntry.getPart().equals("0")) {
                baseViewHolder.setText(R.id.item_body_tv_part, StringUtil.getChineNum(Integer.parseInt(liveScheduleEntry.getPart()), StringUtil.isNotEmpty(liveScheduleEntry.getMatchFormat()) ? liveScheduleEntry.getMatchFormat() : ""));
            } else {
                baseViewHolder.setText(R.id.item_body_tv_part, "直播中");
            }
            baseViewHolder.setGone(R.id.item_body_ll_part, false);
        } else {
            baseViewHolder.setGone(R.id.item_body_ll_part, true);
        }
        // Unlike the league home rows, an empty online count removes the hot-count block with
        // setGone rather than leaving blank space.
        if (StringUtil.isNotEmpty(liveScheduleEntry.getOnlineCount())) {
            baseViewHolder.setText(R.id.item_body_tv_hotCount, AppUtils.scdHotRoundUp(liveScheduleEntry.getOnlineCount()));
            baseViewHolder.setGone(R.id.item_body_ll_hotCount, false);
        } else {
            baseViewHolder.setGone(R.id.item_body_ll_hotCount, true);
        }
        baseViewHolder.setText(R.id.item_body_tv_homeTeamName, liveScheduleEntry.getHomeTeamName());
        baseViewHolder.setText(R.id.item_body_tv_awayTeamName, liveScheduleEntry.getAwayTeamName());
        TextView homeTeamScoreTv = baseViewHolder.getView(R.id.item_body_tv_homeTeamScore);
        TextView awayTeamScoreTv = baseViewHolder.getView(R.id.item_body_tv_awayTeamScore);
        // Scores are numbers turned into text, e.g. 0 becomes "0".
        homeTeamScoreTv.setText(String.valueOf(liveScheduleEntry.getHomeTeamScore()));
        awayTeamScoreTv.setText(String.valueOf(liveScheduleEntry.getAwayTeamScore()));
        homeTeamScoreTv.setTypeface(TypefaceUtil.get(context, "OPPOSansH.ttf"));
        awayTeamScoreTv.setTypeface(TypefaceUtil.get(context, "OPPOSansH.ttf"));

        // A tie counts as a home lead. At 1–1 the home marker shows with the home score dark
        // (222222); at 0–2 the marker and colors move to the away side.
        if (liveScheduleEntry.getHomeTeamScore() >= liveScheduleEntry.getAwayTeamScore()) {
            baseViewHolder.setVisible(R.id.item_body_iv_home, true);
            baseViewHolder.setVisible(R.id.item_body_iv_away, false);
            homeTeamScoreTv.setTextColor(AppUtils.getColor(R.color.color_222222));
            awayTeamScoreTv.setTextColor(AppUtils.getColor(R.color.color_999999));
        } else {
            baseViewHolder.setVisible(R.id.item_body_iv_home, false);
            baseViewHolder.setVisible(R.id.item_body_iv_away, true);
            homeTeamScoreTv.setTextColor(AppUtils.getColor(R.color.color_999999));
            awayTeamScoreTv.setTextColor(AppUtils.getColor(R.color.color_222222));
        }

    }
}
