/*
 * Binds each channel home item into the item_league_home_body layout as either a match card with
 * two teams and scores or a plain live card with a title. convert loads the cover and then picks
 * the card. A live item gets the match card when getLiveType is 1, and otherwise the live card
 * marked as playing. A non-live item gets the match card when it has a home team name, and
 * otherwise a non-playing live card. Both binders toggle the same shared views (part badge, team
 * block, title, shadow strip), so a recycled row is reset whichever card it showed before.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.competition.ZoneScheduleEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.round.RoundedImageView;

import shared.core.util.DateUtils;
import net.renleria.util.TypefaceUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;

/**
 * 频道主页列表 Adapter
 */

public class ZoneHomeDataAdapter extends BaseQuickAdapter<ZoneScheduleEntry, BaseViewHolder> {

    /**
     * Held only to look up the score typeface in bindMatchItem.
     */
    private Context context;

    public ZoneHomeDataAdapter(Context context, List<ZoneScheduleEntry> data) {
        super(R.layout.item_league_home_body, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ZoneScheduleEntry item) {
        // The top divider is hidden for the rows at layout positions 0 and 1 and shown for every
        // later row.
        helper.setGone(R.id.item_league_home_body_top_divider, helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1);
        LogoGlide.loadBase(item.getCoverUrl(), R.drawable.icon_live_cover_default).into(helper.<RoundedImageView>getView(R.id.item_league_home_body_iv_cover));
        // Example: an item with status 0 and any non-empty home team name still gets the match
        // card, showing scores but no part badge.
        if (item.getVideoLiveStatus() == 1) {
            if (item.getLiveType() == 1) {
                bindMatchItem(helper, item);
            } else {
                bindLiveItem(helper, item, true);
            }
        } else {
            if (!TextUtils.isEmpty(item.getHomeTeamName())) {
                bindMatchItem(helper, item);
            } else {
                bindLiveItem(helper, item, false);
            }
        }
    }

    /**
     * When isPlaying is true, the live badge is shown and the no-playback icon hidden. Otherwise
     * the icon is shown and the badge removed.
     */
    private void bindLiveItem(BaseViewHolder helper, ZoneScheduleEntry item, boolean isPlaying) {

        if (isPlaying) {
            helper.setGone(R.id.item_league_home_body_iv_non_playback, true);
            helper.setText(R.id.item_league_home_body_tv_part, "直播中");
            helper.setGone(R.id.item_league_home_body_ll_part, false);
        } else {
            helper.setGone(R.id.item_league_home_body_iv_non_playback, false);
            helper.setGone(R.id.item_league_home_body_ll_part, true);
        }

        helper.setGone(R.id.item_league_home_body_ll_teamInfo, true);
        helper.setGone(R.id.item_league_home_body_tv_non_title, false);
        helper.setText(R.id.item_league_home_body_tv_non_title, item.getLiveTitle());

        // The shadow strip is removed only when both the online count and the creation time are
        // empty. Otherwise each part is toggled with setVisible, so a hidden part keeps its space
        // in the strip.
        if (TextUtils.isEmpty(item.getOnlineCount()) && TextUtils.isEmpty(item.getCreateTime())) {
            helper.setGone(R.id.item_league_home_body_rel_shadow, true);
        } else {
            helper.setGone(R.id.item_league_home_body_rel_shadow, false);
            if (!TextUtils.isEmpty(item.getOnlineCount())) {
                // The raw online count string is passed through AppUtils.scdHotRoundUp before
                // display.
                helper.setText(R.id.item_league_home_body_tv_hotCount, AppUtils.scdHotRoundUp(item.getOnlineCount()));
                helper.setVisible(R.id.item_league_home_body_ll_hotCount, true);
            } else {
                helper.setVisible(R.id.item_league_home_body_ll_hotCount, false);
            }

            if (!TextUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.item_league_home_body_tv_time, DateUtils.mdCNFormat(item.getCreateTime()));
                helper.setVisible(R.id.item_league_home_body_tv_time, true);
            } else {
                helper.setVisible(R.id.item_league_home_body_tv_time, false);
            }
        }
    }

    /**
     * Match cards always hide the no-playback icon. The part badge appears only while the item is
     * live.
     */
    private void bindMatchItem(BaseViewHolder helper, ZoneScheduleEntry item) {
        helper.setGone(R.id.item_league_home_body_iv_non_playback, true);
        if (item.getVideoLiveStatus() == 1) {
            // A null part or "0" shows the plain live label. Any other value is parsed with
            // Integer.parseInt and combined with the match format into a period label, so it is
            // expected to hold digits.
            if (item.getPart() == null || item.getPart().equals("0")) {
                helper.setText(R.id.item_league_home_body_tv_part, "直播中");
            } else {
                helper.setText(R.id.item_league_home_body_tv_part, StringUtil.getPartStr(Integer.parseInt(item.getPart()), item.getMatchFormat()));
            }
            helper.setGone(R.id.item_league_home_body_ll_part, false);
        } else {
            helper.setGone(R.id.item_league_home_body_ll_part, true);
        }

        // Same shadow-strip rule as the live card, but keyed on the match time instead of the
        // creation time.
        if (TextUtils.isEmpty(item.getOnlineCount()) && TextUtils.isEmpty(item.getMatchTime())) {
            helper.setGone(R.id.item_league_home_body_rel_shadow, true);
        } else {
            helper.setGone(R.id.item_league_home_body_rel_shadow, false);
            if (!TextUtils.isEmpty(item.getOnlineCount())) {
                helper.setText(R.id.item_league_home_body_tv_hotCount, AppUtils.scdHotRoundUp(item.getOnlineCount()));
                helper.setVisible(R.id.item_league_home_body_ll_hotCount, true);
            } else {
                helper.setVisible(R.id.item_league_home_body_ll_hotCount, false);
            }
            if (!TextUtils.isEmpty(item.getMatchTime())) {
                helper.setText(R.id.item_league_home_body_tv_time, DateUtils.mdCNFormat(item.getMatchTime()));
                helper.setVisible(R.id.item_league_home_body_tv_time, true);
            } else {
                helper.setVisible(R.id.item_league_home_body_tv_time, false);
            }
        }

        // Shows the team block and hides the single title, the reverse of the live card.
        helper.setGone(R.id.item_league_home_body_ll_teamInfo, false);
        helper.setGone(R.id.item_league_home_body_tv_non_title, true);
        helper.setText(R.id.item_league_home_body_tv_homeTeamName, item.getHomeTeamName());
        helper.setText(R.id.item_league_home_body_tv_awayTeamName, item.getAwayTeamName());

        TextView tvHomeTeamScore = helper.getView(R.id.item_league_home_body_tv_homeTeamScore);
        TextView tvAwayTeamScore = helper.getView(R.id.item_league_home_body_tv_awayTeamScore);

        tvHomeTeamScore.setText(String.valueOf(item.getHomeTeamScore()));
        tvAwayTeamScore.setText(String.valueOf(item.getAwayTeamScore()));

        // Both scores use the same font file, fetched through TypefaceUtil with the stored
        // context.
        tvHomeTeamScore.setTypeface(TypefaceUtil.get(context, "OPPOSansH.ttf"));
        tvAwayTeamScore.setTypeface(TypefaceUtil.get(context, "OPPOSansH.ttf"));

        // A tie counts for the home side. At 2–2 the home marker shows and the home score gets the
        // dark colour, while the away score is greyed.
        if (item.getHomeTeamScore() >= item.getAwayTeamScore()) {
            helper.setVisible(R.id.item_league_home_body_iv_home, true);
            helper.setVisible(R.id.item_league_home_body_iv_away, false);
            tvHomeTeamScore.setTextColor(AppUtils.getColor(R.color.color_222222));
            tvAwayTeamScore.setTextColor(AppUtils.getColor(R.color.color_999999));
        } else {
            helper.setVisible(R.id.item_league_home_body_iv_home, false);
            helper.setVisible(R.id.item_league_home_body_iv_away, true);
            tvHomeTeamScore.setTextColor(AppUtils.getColor(R.color.color_999999));
            tvAwayTeamScore.setTextColor(AppUtils.getColor(R.color.color_222222));
        }
    }
}
