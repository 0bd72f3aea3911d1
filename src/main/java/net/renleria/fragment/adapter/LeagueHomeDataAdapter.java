/*
 * Binds one playback entry to a list row, choosing between a match layout (team names, scores,
 * leading-side marker) and a title-only layout. convert picks the layout: with liveStatus 1,
 * liveType 1 selects the match layout and any other liveType selects the title layout in its live
 * state; with any other liveStatus, a non-empty home team name selects the match layout and an
 * empty one the title layout in its non-live state. Both bind helpers write the same shadow,
 * hot-count, time and part views, so each branch sets every shared view itself, and a recycled row
 * never keeps the previous entry's state.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.LeagueHomePlaybackEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.round.RoundedImageView;

import app.core.api.service.HomeApiService;
import shared.core.util.DateUtils;
import net.renleria.util.TypefaceUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;

public class LeagueHomeDataAdapter extends BaseQuickAdapter<LeagueHomePlaybackEntry, BaseViewHolder> {

    private Context context;

    public LeagueHomeDataAdapter(Context context, List<LeagueHomePlaybackEntry> data) {
        super(R.layout.item_league_home_body, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LeagueHomePlaybackEntry leagueHomePlaybackEntry) {
        // The top divider is gone for layout positions 0 and 1 and shown for every later position.
        baseViewHolder.setGone(R.id.item_league_home_body_top_divider, baseViewHolder.getLayoutPosition() == 0 || baseViewHolder.getLayoutPosition() == 1);
        //加载图片
        LogoGlide.loadBase(leagueHomePlaybackEntry.getCoverUrl(), R.drawable.icon_live_cover_default).into((RoundedImageView) baseViewHolder.getView(R.id.item_league_home_body_iv_cover));
        //根据直播类型绑定
        if (leagueHomePlaybackEntry.getLiveStatus() == 1) {
            // liveStatus 1 with liveType 1 uses the match layout; any other liveType under
            // liveStatus 1 uses the title layout marked as live.
            if (leagueHomePlaybackEntry.getLiveType() == 1) {
                bindMatchItem(baseViewHolder, leagueHomePlaybackEntry);
            } else {
                bindLiveItem(baseViewHolder, leagueHomePlaybackEntry, true);
            }
        } else {
            // Outside liveStatus 1 the home team name alone decides; a null or "" name gives the
            // title layout without the live badge.
            if (!TextUtils.isEmpty(leagueHomePlaybackEntry.getHomeTeamName())) {
                bindMatchItem(baseViewHolder, leagueHomePlaybackEntry);
            } else {
                bindLiveItem(baseViewHolder, leagueHomePlaybackEntry, false);
            }
        }
    }

    /**
     * 绑定直播数据
     */
    private void bindLiveItem(BaseViewHolder baseViewHolder, LeagueHomePlaybackEntry leagueHomePlaybackEntry, boolean isStart) {
        // In the live state the part badge always reads "直播中", whatever part the entry carries.
        if (isStart) {
            //直播中
            baseViewHolder.setGone(R.id.item_league_home_body_iv_non_playback, true);
            baseViewHolder.setText(R.id.item_league_home_body_tv_part, "直播中");
            baseViewHolder.setGone(R.id.item_league_home_body_ll_part, false);

            // Each bind of a live row sends this request. On code 200 with non-null data, only the
            // entry object gets the studio id; the row's views are not redrawn by the response.
            // Errors are only printed.
            HomeApiService.getInstance().getInfoByLiveId(leagueHomePlaybackEntry.getLiveId())
                    .subscribe(stringRestCodeResponse -> {
                        if (stringRestCodeResponse.getCode() == 200 && stringRestCodeResponse.getData() != null) {
                            leagueHomePlaybackEntry.setStudioId(stringRestCodeResponse.getData().getLiveStudioId());
                        }
                    }, Throwable::printStackTrace);
        } else {
            // In the non-live state this icon is shown and the part badge is removed.
            baseViewHolder.setGone(R.id.item_league_home_body_iv_non_playback, false);
            baseViewHolder.setGone(R.id.item_league_home_body_ll_part, true);
        }
        //隐藏球队信息，显示标题
        baseViewHolder.setGone(R.id.item_league_home_body_ll_teamInfo, true);
        // Title rows show the live title in place of the team block, which bindMatchItem shows and
        // this hides.
        baseViewHolder.setGone(R.id.item_league_home_body_tv_non_title, false);
        baseViewHolder.setText(R.id.item_league_home_body_tv_non_title, leagueHomePlaybackEntry.getLiveTitle());
        // The shadow overlay is removed only when both the online count and the create time are
        // empty. Otherwise each child is toggled with setVisible, so a hidden child keeps its
        // space (invisible) instead of collapsing.
        if (TextUtils.isEmpty(leagueHomePlaybackEntry.getOnlineCount()) && TextUtils.isEmpty(leagueHomePlaybackEntry.getCreateTime())) {
            //热门和日期都不显示隐藏阴影
            baseViewHolder.setGone(R.id.item_league_home_body_rel_shadow, true);
        } else {
            baseViewHolder.setGone(R.id.item_league_home_body_rel_shadow, false);
            if (!TextUtils.isEmpty(leagueHomePlaybackEntry.getOnlineCount())) {
                // The raw online-count string is passed through AppUtils.scdHotRoundUp before
                // display.
                baseViewHolder.setText(R.id.item_league_home_body_tv_hotCount, AppUtils.scdHotRoundUp(leagueHomePlaybackEntry.getOnlineCount()));
                baseViewHolder.setVisible(R.id.item_league_home_body_ll_hotCount, true);
            } else {
                baseViewHolder.setVisible(R.id.item_league_home_body_ll_hotCount, false);
            }
            if (!TextUtils.isEmpty(leagueHomePlaybackEntry.getCreateTime())) {
                // Title rows date themselves by createTime, while match rows use matchTime for the
                // same view.
                baseViewHolder.setText(R.id.item_league_home_body_tv_time, DateUtils.mdCNFormat(leagueHomePlaybackEntry.getCreateTime()));
                baseViewHolder.setVisible(R.id.item_league_home_body_tv_time, true);
            } else {
                baseViewHolder.setVisible(R.id.item_league_home_body_tv_time, false);
            }
        }
    }

    /**
     * 绑定赛事数据
     */
    private void bindMatchItem(BaseViewHolder baseViewHolder, LeagueHomePlaybackEntry leagueHomePlaybackEntry) {
        // Match rows always hide the icon that the non-live title layout shows.
        baseViewHolder.setGone(R.id.item_league_home_body_iv_non_playback, true);
        // With videoLiveStatus 1 the badge shows: a null or "0" part gives "直播中", and any other
        // part must parse as an int, e.g. "2" becomes getPartStr(2, matchFormat). A non-numeric
        // part makes Integer.parseInt throw.
        if (leagueHomePlaybackEntry.getVideoLiveStatus() == 1) {
            if (leagueHomePlaybackEntry.getPart() != null && !leagueHomePlaybackEntry.getPart().equals("0")) {
                baseViewHolder.setText(R.id.item_league_home_body_tv_part, StringUtil.getPartStr(Integer.parseInt(leagueHomePlaybackEntry.getPart()), leagueHomePlaybackEntry.getMatchFormat()));
            } else {
                baseViewHolder.setText(R.id.item_league_home_body_tv_part, "直播中");
            }
            baseViewHolder.setGone(R.id.item_league_home_body_ll_part, false);
        } else {
            baseViewHolder.setGone(R.id.item_league_home_body_ll_part, true);
        }
        // Same shadow rule as bindLiveItem, but the time source is matchTime.
        if (TextUtils.isEmpty(leagueHomePlaybackEntry.getOnlineCount()) && TextUtils.isEmpty(leagueHomePlaybackEntry.getMatchTime())) {
            //热门和日期都不显示隐藏阴影
            baseViewHolder.setGone(R.id.item_league_home_body_rel_shadow, true);
        } else {
            baseViewHolder.setGone(R.id.item_league_home_body_rel_shadow, false);
            if (!TextUtils.isEmpty(leagueHomePlaybackEntry.getOnlineCount())) {
                baseViewHolder.setText(R.id.item_league_home_body_tv_hotCount, AppUtils.scdHotRoundUp(leagueHomePlaybackEntry.getOnlineCount()));
                baseViewHolder.setVisible(R.id.item_league_home_body_ll_hotCount, true);
            } else {
                baseViewHolder.setVisible(R.id.item_league_home_body_ll_hotCount, false);
            }
            if (!TextUtils.isEmpty(leagueHomePlaybackEntry.getMatchTime())) {
                baseViewHolder.setText(R.id.item_league_home_body_tv_time, DateUtils.mdCNFormat(leagueHomePlaybackEntry.getMatchTime()));
                baseViewHolder.setVisible(R.id.item_league_home_body_tv_time, true);
            } else {
                baseViewHolder.setVisible(R.id.item_league_home_body_tv_time, false);
            }
        }
        //显示球队信息，隐藏标题
        baseViewHolder.setGone(R.id.item_league_home_body_ll_teamInfo, false);
        // The match layout shows the team block and removes the title, the reverse of
        // bindLiveItem.
        baseViewHolder.setGone(R.id.item_league_home_body_tv_non_title, true);

        baseViewHolder.setText(R.id.item_league_home_body_tv_homeTeamName, leagueHomePlaybackEntry.getHomeTeamName());
        baseViewHolder.setText(R.id.item_league_home_body_tv_awayTeamName, leagueHomePlaybackEntry.getAwayTeamName());
        TextView homeTeamScoreTv = baseViewHolder.getView(R.id.item_league_home_body_tv_homeTeamScore);
        TextView awayTeamScoreTv = baseViewHolder.getView(R.id.item_league_home_body_tv_awayTeamScore);
        // Scores are numbers turned into text, e.g. 3 becomes "3".
        homeTeamScoreTv.setText(String.valueOf(leagueHomePlaybackEntry.getHomeTeamScore()));
        awayTeamScoreTv.setText(String.valueOf(leagueHomePlaybackEntry.getAwayTeamScore()));
        // The font is fetched from TypefaceUtil by asset name on every bind.
        homeTeamScoreTv.setTypeface(TypefaceUtil.get(context, "OPPOSansH.ttf"));
        awayTeamScoreTv.setTypeface(TypefaceUtil.get(context, "OPPOSansH.ttf"));

        // A tie counts as a home lead. At 2–2 the home marker shows with the home score dark
        // (222222) and the away score grey (999999); at 1–3 the marker and colors flip to the away
        // side.
        if (leagueHomePlaybackEntry.getHomeTeamScore() >= leagueHomePlaybackEntry.getAwayTeamScore()) {
            baseViewHolder.setVisible(R.id.item_league_home_body_iv_home, true);
            baseViewHolder.setVisible(R.id.item_league_home_body_iv_away, false);
            homeTeamScoreTv.setTextColor(AppUtils.getColor(R.color.color_222222));
            awayTeamScoreTv.setTextColor(AppUtils.getColor(R.color.color_999999));
        } else {
            baseViewHolder.setVisible(R.id.item_league_home_body_iv_home, false);
            baseViewHolder.setVisible(R.id.item_league_home_body_iv_away, true);
            homeTeamScoreTv.setTextColor(AppUtils.getColor(R.color.color_999999));
            awayTeamScoreTv.setTextColor(AppUtils.getColor(R.color.color_222222));
        }
    }
}
