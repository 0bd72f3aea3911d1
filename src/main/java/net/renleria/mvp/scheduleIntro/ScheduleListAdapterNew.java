/*
 * Binds each Schedule row of a paged match list into the item_scd layout: league, kickoff time,
 * team logos and names, scores, forfeit markers and a right-hand status or booking panel. The base
 * adapter calls convert for each shown position with a recycled view holder, so every branch sets
 * visibility both ways rather than trusting layout defaults. Scores are written and colored first
 * and may then be overwritten by the status switch, so that order must be kept. Beyond the base
 * adapter's list, the only state held is the context used to load the score typeface.
 */
package net.renleria.mvp.scheduleIntro;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.TypefaceUtil;

/**
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more module to
 * this adapter for paging.
 */
public class ScheduleListAdapterNew extends BaseQuickAdapter<Schedule, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used only to look up the DIN-Bold typeface for the two score views.
     */
    private Context context;

    /**
     * Every row inflates item_scd, and the given list becomes the adapter's data.
     */
    public ScheduleListAdapterNew(Context context, List<Schedule> list) {
        super(R.layout.item_scd, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Schedule schedule) {
        // The title and stage-name views of the shared layout are always hidden here, whatever the
        // schedule holds.
        helper.setGone(R.id.title_layout,true);
        helper.setGone(R.id.itemScdTvStageName,true);
        // The hot badge shows only for a non-empty count that is not exactly "0"; a value such as
        // "00" would still show it.
        if (StringUtil.isNotEmpty(schedule.getOnlineHotCount()) && !TextUtils.equals(schedule.getOnlineHotCount(), "0")) {
            helper.setText(R.id.itemScdTvHot, AppUtils.scdHotRoundUp(schedule.getOnlineHotCount()));
            helper.setGone(R.id.itemScdLlHot, false);
        } else {
            helper.setGone(R.id.itemScdLlHot, true);
        }
        // A null or empty league name hides the whole league row, so a reused holder never keeps
        // an earlier row's league.
        if (!TextUtils.isEmpty(schedule.getLeagueName())) {
            helper.setText(R.id.itemScdTvLeagueName, schedule.getLeagueName());
            helper.setGone(R.id.itemScdLlLeagueName, false);
        } else {
            helper.setGone(R.id.itemScdLlLeagueName, true);
        }
        // 截取比赛时间中的 HH:mm
        helper.setText(R.id.itemScdTvTime, schedule.getMatchTime().substring(11, 16));
        LogoGlide.team(schedule.getHomeTeamLogoUrl()).into((CircleImageView) helper.getView(R.id.itemScdIvHomeLogo));
        LogoGlide.team(schedule.getAwayTeamLogoUrl()).into((CircleImageView) helper.getView(R.id.itemScdIvAwayLogo));
        helper.setText(R.id.itemScdTvHomeName, schedule.getHomeTeamName());
        helper.setText(R.id.itemScdTvAwayName, schedule.getAwayTeamName());
        TextView tvItemHomeScore = helper.getView(R.id.itemScdTvHomeScore);
        TextView tvItemAwayScore = helper.getView(R.id.itemScdTvAwayScore);
        tvItemHomeScore.setTypeface(TypefaceUtil.get(context,"DIN-Bold.otf"));
        tvItemAwayScore.setTypeface(TypefaceUtil.get(context,"DIN-Bold.otf"));
        tvItemHomeScore.setText(String.valueOf(schedule.getHomeTeamScore()));
        tvItemAwayScore.setText(String.valueOf(schedule.getAwayTeamScore()));
        // Home 2 against away 1 gives home color_111111 and away color_999999; the reverse swaps
        // them, and a tie colors both color_999999.
        if (schedule.getHomeTeamScore() > schedule.getAwayTeamScore()) {
            tvItemHomeScore.setTextColor(AppUtils.getColor(R.color.color_111111));
            tvItemAwayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
        } else if (schedule.getHomeTeamScore() < schedule.getAwayTeamScore()) {
            tvItemHomeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
            tvItemAwayScore.setTextColor(AppUtils.getColor(R.color.color_111111));
        } else {
            tvItemHomeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
            tvItemAwayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
        }

        // Only the exact values "HOME" and "AWAY" show a marker; any other non-empty value hides
        // both, the same as an empty one.
        if (StringUtil.isNotEmpty(schedule.getForfeit())) {
            if (TextUtils.equals(schedule.getForfeit(), "HOME")) {
                helper.setGone(R.id.itemScdTvHomeForfeit, false);
                helper.setGone(R.id.itemScdTvAwayForfeit, true);
            } else if (TextUtils.equals(schedule.getForfeit(), "AWAY")) {
                helper.setGone(R.id.itemScdTvHomeForfeit, true);
                helper.setGone(R.id.itemScdTvAwayForfeit, false);
            } else {
                helper.setGone(R.id.itemScdTvHomeForfeit, true);
                helper.setGone(R.id.itemScdTvAwayForfeit, true);
            }
        } else {
            helper.setGone(R.id.itemScdTvHomeForfeit, true);
            helper.setGone(R.id.itemScdTvAwayForfeit, true);
        }


        // The null check comes before the switch, which unboxes the status and would fail on null.
        if (schedule.getScheduleStatus() != null) {
            // Any non-null status starts with booking hidden and status shown; only the default
            // branch reverses this.
            helper.setGone(R.id.itemScdLlAppoint, true);
            helper.setGone(R.id.itemScdLlStatus, false);
            switch (schedule.getScheduleStatus()) {//2视频直播  3直播中  4直播回放  5比赛结束  其余为未开始(可预约)
                case 3:
                    helper.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_text_live);
                    helper.setText(R.id.itemScdTvStatus, StringUtil.getStringId(R.string.no_live));
                    helper.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_FF6221));
                    // The part label appears only for a positive part, formatted together with the
                    // match format; zero or below hides it.
                    if (schedule.getPart() > 0) {
                        helper.setText(R.id.itemScdTvPart, StringUtil.getChineNum(schedule.getPart(), schedule.getMatchFormat()));
                        helper.setGone(R.id.itemScdTvPart, false);
                    } else {
                        helper.setGone(R.id.itemScdTvPart, true);
                    }
                    break;
                // Replay and finished rows never show a part label, so it is hidden explicitly for
                // reused holders.
                case 4:
                    helper.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_playback);
                    helper.setText(R.id.itemScdTvStatus, StringUtil.getStringId(R.string.live_replay));
                    helper.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_3436D3));
                    helper.setGone(R.id.itemScdTvPart, true);
                    break;
                case 5:
                    helper.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_end);
                    helper.setText(R.id.itemScdTvStatus, "比赛结束");
                    helper.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_999999));
                    helper.setGone(R.id.itemScdTvPart, true);
                    break;
                case 2:
                    helper.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_video_live);
                    helper.setText(R.id.itemScdTvStatus, StringUtil.getStringId(R.string.video_live));
                    helper.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_FF6221));
                    if (schedule.getPart() > 0) {
                        helper.setText(R.id.itemScdTvPart, StringUtil.getChineNum(schedule.getPart(), schedule.getMatchFormat()));
                        helper.setGone(R.id.itemScdTvPart, false);
                    } else {
                        helper.setGone(R.id.itemScdTvPart, true);
                    }
                    break;
                // Every status other than 2, 3, 4 and 5 lands here, including 0, 1 and negative
                // values.
                default:
                    // This overwrites the scores and colors set above, so it must stay after them;
                    // not-started rows show dashes.
                    tvItemHomeScore.setText("-");
                    tvItemAwayScore.setText("-");
                    tvItemHomeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
                    tvItemAwayScore.setTextColor(AppUtils.getColor(R.color.color_999999));

                    // The booking block replaces the status block, and the part label is hidden in
                    // either case.
                    helper.setGone(R.id.itemScdLlAppoint,false);
                    helper.setGone(R.id.itemScdTvPart, true);
                    helper.setGone(R.id.itemScdLlStatus, true);
                    // The booked flag alone picks the icon, text and color of the booking control.
                    if (schedule.isAppointment()) {
                        helper.setImageResource(R.id.itemScdIvAppoint, R.drawable.icon_scd_appointed);
                        helper.setText(R.id.itemScdTvAppoint, StringUtil.getStringId(R.string.book_successful));
                        helper.setTextColor(R.id.itemScdTvAppoint, AppUtils.getColor(R.color.color_29B21E));
                    } else {
                        helper.setImageResource(R.id.itemScdIvAppoint, R.drawable.icon_scd_unappointed);
                        helper.setText(R.id.itemScdTvAppoint, StringUtil.getStringId(R.string.book));
                        helper.setTextColor(R.id.itemScdTvAppoint, AppUtils.getColor(R.color.color_999999));
                    }
                    break;
            }
            // With no status, setVisible(false) makes the right panel invisible rather than gone,
            // so it keeps its space in the row.
            helper.setVisible(R.id.itemScdRelRight, true);
        } else {
            helper.setVisible(R.id.itemScdRelRight, false);
        }

    }
}
