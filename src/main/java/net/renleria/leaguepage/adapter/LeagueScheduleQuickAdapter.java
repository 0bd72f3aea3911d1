/*
 * Binds league schedule entries to rows of one layout and groups them by day. getDefItemViewType
 * compares each entry's date prefix with the entry before it, so the first entry of each day
 * becomes a header row. convert reads that type and fills either the visible date header or only
 * the accessibility text and time. It then tags the row view and hands both kinds to
 * bindScheduleRow for the shared stage, team, score, forfeit, hot-count and status fields. Every
 * entry's match time must hold at least sixteen characters, because the date and time are cut out
 * at fixed substring offsets and shorter strings throw.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.renleria.R;
import net.renleria.model.LeagueScheduleListEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

import app.common.language.LanguageUtils;
import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.TypefaceUtil;

/**
 * Load-more support comes from implementing LoadMoreModule; this class adds no paging logic of its
 * own.
 */
public class LeagueScheduleQuickAdapter extends BaseQuickAdapter<LeagueScheduleListEntry, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used only to load the score typeface in bindScheduleRow.
     */
    private Context context;
    public LeagueScheduleQuickAdapter(Context context,List<LeagueScheduleListEntry> leagueScheduleListEntries) {
        // Every row inflates item_scd; header rows and plain rows differ only in which views are
        // shown.
        super(R.layout.item_scd, leagueScheduleListEntries);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, LeagueScheduleListEntry item) {
        // The league name block is hidden on every bind, for both row types.
        helper.setGone(R.id.itemScdLlLeagueName,true);
        // The base adapter returns the type computed by getDefItemViewType below, so a row is a
        // header exactly when its day differs from the previous entry's.
        final int itemType = getItemViewType(helper.getLayoutPosition());
        switch (itemType) {

            case viewTypeHeader:
                helper.setGone(R.id.title_layout,false);
                // The first ten characters are taken as the day, which is the same key
                // getDefItemViewType groups by.
                String matchday = item.getMatchTime().substring(0, 10);
                String day = AppUtils.getWeek(matchday);
                // When no weekday is found, the header falls back to the day alone; either way the
                // content description mirrors the shown text.
                if (day != null) {
                    helper.setText(R.id.match_time, matchday + " " + LanguageUtils.handleLanguageText(day));
                    helper.itemView.setContentDescription(matchday + " " + LanguageUtils.handleLanguageText(day));
                } else {
                    helper.setText(R.id.match_time, matchday);
                    helper.itemView.setContentDescription(matchday);
                }
                // Characters 11 to 15 are the clock time; index 10, the separator between day and
                // time, is skipped.
                helper.setText(R.id.itemScdTvTime, item.getMatchTime().substring(11, 16));
                // The tag lets code that holds only the row View tell header rows from plain ones.
                helper.itemView.setTag(TAG_DATE_HEADER);
                bindScheduleRow(helper, item);
                break;

            case viewTypeItem:
                // The header block must be hidden here because a recycled holder may come from a
                // header row; the description still carries the day for screen readers.
                helper.setGone(R.id.title_layout,true);
                helper.itemView.setTag(TAG_SCHEDULE_ITEM);
                String matchday2 = item.getMatchTime().substring(0, 10);
                String day1 = AppUtils.getWeek(matchday2);
                if(day1!=null){
                    helper.itemView.setContentDescription(matchday2+" "+LanguageUtils.handleLanguageText(day1));
                }else {
                    helper.itemView.setContentDescription(matchday2);
                }

                helper.setText(R.id.itemScdTvTime, item.getMatchTime().substring(11, 16));
                bindScheduleRow(helper, item);
                break;
        }
    }

    //viewType: 0 表示header，1表示非 header
    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;

    /**
     * Row zero is a header. After that, a row is a plain item only when its first ten characters
     * equal the previous entry's, so days A, A, B give header, item, header. Entries are not
     * sorted here, so an unordered list can show the same day under several headers.
     */
    @Override
    public int getDefItemViewType(int position) {
        if (position == 0) {
            return viewTypeHeader;
        } else {
            LeagueScheduleListEntry lastItem = getItem(position - 1);
            LeagueScheduleListEntry currentItem = getItem(position);
            return TextUtils.equals(lastItem.getMatchTime().substring(0, 10), currentItem.getMatchTime().substring(0, 10))
                    ? viewTypeItem : viewTypeHeader;
        }
    }

    /**
     * itemView 的 tag 标记：日期 header 行与普通行
     **/
    public static final int TAG_DATE_HEADER = 2;
    /**
     * Tag values 2 and 3 are kept separate from the view type values 0 and 1, and they are what
     * setTag stores on the row.
     */
    public static final int TAG_SCHEDULE_ITEM = 3;



    /**
     * Fills the parts shared by both row types. Each branch sets visibility explicitly both ways,
     * because holders are reused and keep the previous row's state.
     */
    private void bindScheduleRow(BaseViewHolder helper, LeagueScheduleListEntry item) {
        // A league id of zero shows a fixed translated label in place of a stage name.
        if (item.getLeagueId() != 0) {
            bindStageName(helper,item);
        } else {
            helper.setText(R.id.itemScdTvStageName, LanguageUtils.handleLanguageText("约战"));
            helper.setGone(R.id.itemScdTvStageName,false);
        }
        LogoGlide.team(item.getHomeTeamLogoUrl()).into((CircleImageView) helper.getView(R.id.itemScdIvHomeLogo));
        LogoGlide.team(item.getAwayTeamLogoUrl()).into((CircleImageView)helper.getView(R.id.itemScdIvAwayLogo));
        helper.setText(R.id.itemScdTvHomeName, item.getHomeTeamName());
        helper.setText(R.id.itemScdTvAwayName, item.getAwayTeamName());

        TextView scdTvHomeScore = (TextView) helper.getView(R.id.itemScdTvHomeScore);
        TextView scdTvAwayScore = (TextView) helper.getView(R.id.itemScdTvAwayScore);
        // The typeface is looked up on each bind for both score views.
        scdTvHomeScore.setTypeface(TypefaceUtil.get(context,"DIN-Bold.otf"));
        scdTvAwayScore.setTypeface(TypefaceUtil.get(context,"DIN-Bold.otf"));

        scdTvHomeScore.setText(String.valueOf(item.getHomeTeamScore()));
        scdTvAwayScore.setText(String.valueOf(item.getAwayTeamScore()));
        // The higher score is drawn dark and the lower one grey; on a tie both are grey.
        if(item.getHomeTeamScore()>item.getAwayTeamScore()){
            scdTvHomeScore.setTextColor(AppUtils.getColor(R.color.color_111111));
            scdTvAwayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
        }else if(item.getHomeTeamScore()<item.getAwayTeamScore()) {
            scdTvHomeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
            scdTvAwayScore.setTextColor(AppUtils.getColor(R.color.color_111111));
        }else {
            scdTvHomeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
            scdTvAwayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
        }

        // Only the exact values HOME or AWAY reveal a single forfeit marker; null, empty or any
        // other value hides both.
        if (StringUtil.isNotEmpty(item.getForfeit())) {
            if (TextUtils.equals(item.getForfeit(), "HOME")) {
                helper.setGone(R.id.itemScdTvHomeForfeit, false);
                helper.setGone(R.id.itemScdTvAwayForfeit, true);
            } else if (TextUtils.equals(item.getForfeit(), "AWAY")) {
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

        // The hot count shows only when it is non-empty and not the literal string "0", and it is
        // then formatted by scdHotRoundUp; a value such as "00" still passes this check.
        if (StringUtil.isNotEmpty(item.getOnlineHotCount()) && !TextUtils.equals(item.getOnlineHotCount(),"0")) {
            helper.setText(R.id.itemScdTvHot, AppUtils.scdHotRoundUp(item.getOnlineHotCount()));
            helper.setGone(R.id.itemScdLlHot,false);
        }else {
            helper.setGone(R.id.itemScdLlHot,true);
        }

        // Without a status, the whole right-hand block is hidden. With one, the appointment area
        // starts hidden and the status area shown, and the default branch reverses that.
        if (item.getScheduleStatus()!=null) {
            //预约icon
            helper.setGone(R.id.itemScdLlAppoint,true);
            //类别状态icon
            helper.setGone(R.id.itemScdLlStatus,false);

            switch (item.getScheduleStatus()) {
                // Statuses 2 and 3 share the orange colour and show the part label only when part
                // is above zero; the label is built from part and match format.
                case 2:
                    helper.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_video_live);
                    helper.setText(R.id.itemScdTvStatus, LanguageUtils.handleLanguageText(R.string.video_live));
                    helper.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_FF6221));
                    if (item.getPart() > 0) {
                        helper.setText(R.id.itemScdTvPart, StringUtil.getPartStr(item.getPart(),item.getMatchFormat()));
                        helper.setGone(R.id.itemScdTvPart,false);
                    } else {
                        helper.setGone(R.id.itemScdTvPart,true);
                    }
                    break;
                case 3:
                    helper.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_text_live);
                    helper.setText(R.id.itemScdTvStatus, LanguageUtils.handleLanguageText(R.string.no_live));
                    helper.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_FF6221));
                    if (item.getPart() > 0) {
                        helper.setText(R.id.itemScdTvPart, StringUtil.getPartStr(item.getPart(),item.getMatchFormat()));
                        helper.setGone(R.id.itemScdTvPart,false);
                    } else {
                        helper.setGone(R.id.itemScdTvPart,true);
                    }
                    break;
                // Statuses 4 and 5 never show a part label.
                case 4:
                    helper.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_playback);
                    helper.setText(R.id.itemScdTvStatus, LanguageUtils.handleLanguageText(R.string.live_replay));
                    helper.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_3436D3));
                    helper.setGone(R.id.itemScdTvPart,true);
                    break;
                case 5:
                    helper.setImageResource(R.id.itemScdIvStatus, R.drawable.icon_scd_end);
                    helper.setText(R.id.itemScdTvStatus, LanguageUtils.handleLanguageText(R.string.final_schedule));
                    helper.setTextColor(R.id.itemScdTvStatus, AppUtils.getColor(R.color.color_999999));
                    helper.setGone(R.id.itemScdTvPart,true);
                    break;
                // Any other status is treated as not yet played: the scores set earlier are
                // overwritten with grey dashes, which is why score binding runs before this
                // switch.
                default:
                    //预约cover
                    helper.setGone(R.id.itemScdLlAppoint,false);
                    helper.setGone(R.id.itemScdTvPart,true);
                    helper.setGone(R.id.itemScdLlStatus,true);
                    scdTvHomeScore.setText("-");
                    scdTvAwayScore.setText("-");
                    scdTvHomeScore.setTextColor(AppUtils.getColor(R.color.color_999999));
                    scdTvAwayScore.setTextColor(AppUtils.getColor(R.color.color_999999));
                    // The appointment flag picks the booked or unbooked icon, text and colour.
                    if (item.isAppointment()) {
                        helper.setImageResource(R.id.itemScdIvAppoint, R.drawable.icon_scd_appointed);
                        helper.setText(R.id.itemScdTvAppoint, LanguageUtils.handleLanguageText(R.string.book_successful));
                        helper.setTextColor(R.id.itemScdTvAppoint, AppUtils.getColor(R.color.color_29B21E));
                    } else {
                        helper.setImageResource(R.id.itemScdIvAppoint, R.drawable.icon_scd_unappointed);
                        helper.setText(R.id.itemScdTvAppoint, LanguageUtils.handleLanguageText(R.string.book));
                        helper.setTextColor(R.id.itemScdTvAppoint, AppUtils.getColor(R.color.color_999999));
                    }

                    break;
            }

            // This runs after the switch, so every non-null status reveals the block.
            helper.setVisible(R.id.itemScdRelRight,true);
        }else {
            helper.setVisible(R.id.itemScdRelRight,false);
        }
    }

    /**
     * 绑定赛事名字
     *
     * @param scheduleDetailEntry
     * @param helper
     */
    private void bindStageName(BaseViewHolder helper, LeagueScheduleListEntry scheduleDetailEntry) {
        // An empty stage name hides the label. Otherwise, a season status of 3 adds the season
        // name in front when there is one, so season S and stage T read "S - T" after each part
        // passes through the language handler.
        if (TextUtils.isEmpty(scheduleDetailEntry.getStageName())) {
            helper.setGone(R.id.itemScdTvStageName,true);
        } else {
            helper.setGone(R.id.itemScdTvStageName,false);
            if (scheduleDetailEntry.getSeasonStatus() == 3) {
                String seasonName = scheduleDetailEntry.getSeasonName();
                if (TextUtils.isEmpty(seasonName))
                    helper.setText(R.id.itemScdTvStageName, LanguageUtils.handleLanguageText(scheduleDetailEntry.getStageName()));
                else
                    helper.setText(R.id.itemScdTvStageName, LanguageUtils.handleLanguageText(seasonName) + " - " + LanguageUtils.handleLanguageText(scheduleDetailEntry.getStageName()));
            } else {
                helper.setText(R.id.itemScdTvStageName, LanguageUtils.handleLanguageText(scheduleDetailEntry.getStageName()));
            }
        }
    }
}
