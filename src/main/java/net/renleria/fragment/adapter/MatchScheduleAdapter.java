/*
 * Binds Schedule rows for a list that groups matches by day and supports load-more paging.
 * getDefItemViewType compares the first ten characters of each row's match time with the previous
 * row's, and convert uses that type to decide whether the day title is shown. Both kinds of row
 * then share bindMatchInfo, which fills the stage name, team logos and names, scores, forfeit
 * marks, hot counter and the right-hand status or booking area. Holders are recycled, so every
 * branch shows or hides each toggled view itself instead of relying on the layout's defaults.
 */
package net.renleria.fragment.adapter;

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

import app.common.language.LanguageUtils;
import net.renleria.util.TypefaceUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;

public class MatchScheduleAdapter extends BaseQuickAdapter<Schedule, BaseViewHolder> implements LoadMoreModule {
    /**
     * View types returned by getDefItemViewType; a header row is a normal match row whose day
     * title is also made visible.
     */
    private final int VIEW_TYPE_DATE_HEADER = 0;
    private final int VIEW_TYPE_PLAIN_ITEM = 1;

    /**
     * Public tag values put on each row's itemView, so other code can tell rows that start a new
     * day from rows that continue one.
     */
    public static final int TAG_DATE_ITEM = 2;
    public static final int TAG_PLAIN_ITEM = 3;

    private Context context;

    public MatchScheduleAdapter(Context context, List<Schedule> data) {
        super(R.layout.item_scd, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder holder, Schedule data) {
        // setGone(id, true) hides a view and setGone(id, false) shows it; the league name block is
        // hidden on every row.
        holder.setGone(R.id.itemScdLlLeagueName, true);
        // The type is recomputed from the layout position, so it follows getDefItemViewType's
        // comparison with the previous row.
        int viewType = getItemViewType(holder.getLayoutPosition());

        if (viewType == VIEW_TYPE_DATE_HEADER) {
            holder.setGone(R.id.title_layout, false);
            //显示星期
            String item = data.getMatchTime().substring(0, 10);
            String week = AppUtils.getWeek(item);
            // When AppUtils.getWeek returns null, the title and the accessibility text fall back
            // to the bare day.
            if (week != null) {
                holder.setText(R.id.match_time, item + " " + LanguageUtils.handleLanguageText(week));
                holder.itemView.setContentDescription(item + " " + LanguageUtils.handleLanguageText(week));
            } else {
                holder.setText(R.id.match_time, item);
                holder.itemView.setContentDescription(item);
            }

            holder.setText(R.id.itemScdTvTime, data.getMatchTime().substring(11, 16));
            // The plain branch sets the other tag, so a recycled holder never keeps a stale one.
            holder.itemView.setTag(TAG_DATE_ITEM);
            bindMatchInfo(holder, data);

        } else if (viewType == VIEW_TYPE_PLAIN_ITEM) {
            holder.setGone(R.id.title_layout, true);
            holder.itemView.setTag(TAG_PLAIN_ITEM);
            // Rows with a hidden title still get the day and weekday as their content description,
            // so the day is announced on every row.
            String item = data.getMatchTime().substring(0, 10);
            String week = AppUtils.getWeek(item);
            if (week != null) {
                holder.itemView.setContentDescription(item + " " + LanguageUtils.handleLanguageText(week));
            } else {
                holder.itemView.setContentDescription(item);
            }
            holder.setText(R.id.itemScdTvTime, data.getMatchTime().substring(11, 16));
            bindMatchInfo(holder, data);
        }
    }

    private void bindMatchInfo(BaseViewHolder holder, Schedule data) {
        // A leagueId of 0 replaces the stage name with a fixed localized label that is always
        // shown; any other id goes through bindStageName, which may hide the label.
        if (data.getLeagueId() != 0) {
            bindStageName(holder, data);
        } else {
            holder.setText(R.id.itemScdTvStageName, LanguageUtils.handleLanguageText("约战"));
            holder.setGone(R.id.itemScdTvStageName, false);
        }

        LogoGlide.team(data.getHomeTeamLogoUrl()).into((CircleImageView) holder.getView(R.id.itemScdIvHomeLogo));
        LogoGlide.team(data.getAwayTeamLogoUrl()).into((CircleImageView) holder.getView(R.id.itemScdIvAwayLogo));
        holder.setText(R.id.itemScdTvHomeName, data.getHomeTeamName());
        holder.setText(R.id.itemScdTvAwayName, data.getAwayTeamName());

        TextView homeScore =  holder.getView(R.id.itemScdTvHomeScore);
        TextView awayScore = holder.getView(R.id.itemScdTvAwayScore);
        // The typeface is looked up on every bind for both score views.
        homeScore.setTypeface(TypefaceUtil.get(context, "DIN-Bold.otf"));
        awayScore.setTypeface(TypefaceUtil.get(context, "DIN-Bold.otf"));
        homeScore.setText(String.valueOf(data.getHomeTeamScore()));
        awayScore.setText(String.valueOf(data.getAwayTeamScore()));

        //比分颜色设置
        if (data.getHomeTeamScore() > data.getAwayTeamScore()) {
            homeScore.setTextColor(AppUtils.getColor(R.color.color_111111));
            awayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
        } else if (data.getHomeTeamScore() < data.getAwayTeamScore()) {
            homeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
            awayScore.setTextColor(AppUtils.getColor(R.color.color_111111));
        } else {
            homeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
            awayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
        }

        //弃权设置
        if (StringUtil.isNotEmpty(data.getForfeit())) {
            // Only the exact values "HOME" and "AWAY" show a forfeit mark, on that side alone; any
            // other non-empty value, or null or empty, hides both.
            if (TextUtils.equals(data.getForfeit(), "HOME")) {
                holder.setGone(R.id.itemScdTvHomeForfeit, false);
                holder.setGone(R.id.itemScdTvAwayForfeit, true);
            } else if (TextUtils.equals(data.getForfeit(), "AWAY")) {
                holder.setGone(R.id.itemScdTvHomeForfeit, true);
                holder.setGone(R.id.itemScdTvAwayForfeit, false);
            } else {
                holder.setGone(R.id.itemScdTvHomeForfeit, true);
                holder.setGone(R.id.itemScdTvAwayForfeit, true);
            }
        } else {
            holder.setGone(R.id.itemScdTvHomeForfeit, true);
            holder.setGone(R.id.itemScdTvAwayForfeit, true);
        }

        //设置hot
        if (StringUtil.isNotEmpty(data.getOnlineHotCount()) && !TextUtils.equals(data.getOnlineHotCount(), "0")) {
            holder.setText(R.id.itemScdTvHot, AppUtils.scdHotRoundUp(data.getOnlineHotCount()));
            holder.setGone(R.id.itemScdLlHot, false);
        } else {
            holder.setGone(R.id.itemScdLlHot, true);
        }

        //设置右侧信息
        if (data.getMatchFrontEndStatus() != null) {
            holder.setGone(R.id.itemScdLlAppoint, true);
            holder.setGone(R.id.itemScdLlStatus, false);
            switch (data.getMatchFrontEndStatus()) {
                // Statuses 4 and 5 show their icon and label with no part text; statuses 2 and 3
                // also show the part text from getPartStr when getPart() is above 0.
                case 4:
                    holder.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_playback);
                    holder.setText(R.id.itemScdTvStatus, LanguageUtils.handleLanguageText(R.string.live_replay));
                    holder.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_3436D3));
                    holder.setGone(R.id.itemScdTvPart, true);
                    break;
                case 2:
                    holder.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_video_live);
                    holder.setText(R.id.itemScdTvStatus, LanguageUtils.handleLanguageText(R.string.video_live));
                    holder.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_FF6221));
                    if (data.getPart() > 0) {
                        holder.setText(R.id.itemScdTvPart, StringUtil.getPartStr(data.getPart(), data.getMatchFormat()));
                        holder.setGone(R.id.itemScdTvPart, false);
                    } else {
                        holder.setGone(R.id.itemScdTvPart, true);
                    }
                    break;
                case 3:
                    holder.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_text_live);
                    holder.setText(R.id.itemScdTvStatus, LanguageUtils.handleLanguageText(R.string.no_live));
                    holder.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_FF6221));
                    if (data.getPart() > 0) {
                        holder.setText(R.id.itemScdTvPart, StringUtil.getPartStr(data.getPart(), data.getMatchFormat()));
                        holder.setGone(R.id.itemScdTvPart, false);
                    } else {
                        holder.setGone(R.id.itemScdTvPart, true);
                    }
                    break;
                case 5:
                    holder.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_end);
                    holder.setText(R.id.itemScdTvStatus, LanguageUtils.handleLanguageText(R.string.final_schedule));
                    holder.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_999999));
                    holder.setGone(R.id.itemScdTvPart, true);
                    break;
                // Any other status, such as 0 or 1, replaces the scores set earlier with "-" in
                // grey, hides the status block and shows the booking block according to
                // isAppointment().
                default:
                    homeScore.setText("-");
                    awayScore.setText("-");
                    homeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
                    awayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
                    holder.setGone(R.id.itemScdLlAppoint, false);
                    holder.setGone(R.id.itemScdTvPart, true);
                    holder.setGone(R.id.itemScdLlStatus, true);
                    if (data.isAppointment()) {
                        holder.setImageResource(R.id.itemScdIvAppoint, R.drawable.icon_scd_appointed);
                        holder.setText(R.id.itemScdTvAppoint, LanguageUtils.handleLanguageText(R.string.book_successful));
                        holder.setTextColor(R.id.itemScdTvAppoint, AppUtils.getColor(R.color.color_29B21E));

                    } else {
                        holder.setImageResource(R.id.itemScdIvAppoint, R.drawable.icon_scd_unappointed);
                        holder.setText(R.id.itemScdTvAppoint, LanguageUtils.handleLanguageText(R.string.book));
                        holder.setTextColor(R.id.itemScdTvAppoint, AppUtils.getColor(R.color.color_999999));

                    }
                    break;
            }
            holder.setVisible(R.id.itemScdRelRight, true);
        } else {
            holder.setVisible(R.id.itemScdRelRight, false);
        }
    }

    private void bindStageName(BaseViewHolder holder, Schedule schedule) {
        // An empty stage name hides the label whatever the season status is.
        if (StringUtil.isEmpty(schedule.getStageName())) {
            holder.setGone(R.id.itemScdTvStageName, true);
        } else {
            holder.setGone(R.id.itemScdTvStageName, false);
            // Only season status 3 with a non-empty season name builds "season - stage",
            // localizing each part separately; otherwise only the stage name is shown.
            if (schedule.getSeasonStatus() == 3) {
                String seasonName = schedule.getSeasonName();
                if (StringUtil.isEmpty(seasonName)) {
                    holder.setText(R.id.itemScdTvStageName, LanguageUtils.handleLanguageText(schedule.getStageName()));
                } else {
                    holder.setText(R.id.itemScdTvStageName, LanguageUtils.handleLanguageText(seasonName) + " - " + LanguageUtils.handleLanguageText(schedule.getStageName()));
                }

            } else {
                holder.setText(R.id.itemScdTvStageName, LanguageUtils.handleLanguageText(schedule.getStageName()));
            }
        }
    }

    @Override
    public int getDefItemViewType(int position) {
        // The first row always opens a day. Each later row opens a day only when its first ten
        // time characters differ from the previous item's, so a day's title appears only once when
        // all of that day's rows are adjacent.
        if (position == 0) {
            return VIEW_TYPE_DATE_HEADER;
        }
        Schedule preData = getItem(position - 1);
        Schedule currentData = getItem(position);
        if (TextUtils.equals(preData.getMatchTime().substring(0, 10), currentData.getMatchTime().substring(0, 10))) {
            return VIEW_TYPE_PLAIN_ITEM;
        } else {
            return VIEW_TYPE_DATE_HEADER;
        }
    }


}
