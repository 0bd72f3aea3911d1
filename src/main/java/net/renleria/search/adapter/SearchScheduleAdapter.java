/*
 * Binds match search results to item_search_schedule and groups them by day. getItemViewType marks
 * a row as a header when its match date, formatted by TimeUtil.ymdFormat2, differs from the row
 * before it, and convert reads that type to show or hide the date title. For each row, convert
 * sets logos, names, time, league, a heat label, score visibility and colour, forfeit text for
 * 3VS3 matches, and a live-status label chosen by status code. Only neighbouring rows are
 * compared, so a date that reappears further down the list gets another header.
 */
package net.renleria.search.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.search.entry.SearchScheduleEntry;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.TimeUtil;
import net.renleria.view.CircleImageView;

/**
 * 赛程列表Adapter
 */
public class SearchScheduleAdapter extends BaseQuickAdapter<SearchScheduleEntry,BaseViewHolder> {

    /**
     * Values returned by getItemViewType; convert switches on them.
     */
    public final int VIEW_TYPE_HEADER = 0;
    public final int VIEW_TYPE_ITEM = 1;

    // 日期标签
    public static final int TAG_DATE_HEADER = 2;
    /**
     * Set as the row view's tag, so code that inspects rows can tell a date header from a plain
     * row.
     */
    public static final int TAG_DATE_ITEM = 3;

    public SearchScheduleAdapter(List<SearchScheduleEntry> data) {
        super(R.layout.item_search_schedule, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchScheduleEntry item) {
        LogoGlide.team(item.getHomeLogo()).into((CircleImageView) helper.getView(R.id.schedule_item_home_team_icon));
        LogoGlide.team(item.getAwayLogo()).into((CircleImageView) helper.getView(R.id.schedule_item_away_team_icon));

        // Team names are rendered from HTML. An empty match time or league name writes an empty
        // string, so recycled rows are always overwritten.
        helper.setText(R.id.schedule_item_home_team_name, Html.fromHtml(item.getHomeName()))
            .setText(R.id.schedule_item_away_team_name, Html.fromHtml(item.getAwayName()))
            .setText(R.id.schedule_item_time_textview, !TextUtils.isEmpty(item.getMatchTime()) ? TimeUtil.hmFormat(item.getMatchTime()) : "")
            .setText(R.id.schedule_item_league_name, !TextUtils.isEmpty(item.getLeagueName()) ? item.getLeagueName() : "");

        // The heat box is shown only when getHot is non-empty.
        if (!TextUtils.isEmpty(item.getHot())) {
            helper.setText(R.id.hot, item.getHot());
            helper.setGone(R.id.hotLayout, false);
        } else {
            helper.setGone(R.id.hotLayout, true);
        }

        /**
         * 假如比赛状态是未开始（code == 1），隐藏分数
         */
        if (item.getStatusCode()==1) {
            helper.setVisible(R.id.schedule_item_home_team_score, false);
            helper.setVisible(R.id.schedule_item_away_team_score, false);
            helper.setVisible(R.id.schedule_item_home_left_triangel, false);
            helper.setVisible(R.id.schedule_item_away_left_triangel, false);
        }
        // 否则显示分数（比赛进行中或者已结束）
        else {
            helper.setVisible(R.id.schedule_item_home_team_score, true);
            helper.setVisible(R.id.schedule_item_away_team_score, true);

            // 根据比分对字体颜色作调整
            if (item.getHomeScore()-item.getAwayScore()>0) {
                helper.setTextColor(R.id.schedule_item_home_team_score,
                    AppUtils.getColor(R.color.cl_win_score));
                helper.setTextColor(R.id.schedule_item_away_team_score,
                    AppUtils.getColor(R.color.text_gray));
                helper.setVisible(R.id.schedule_item_home_left_triangel,true);
                helper.setVisible(R.id.schedule_item_away_left_triangel,false);
            } else if (item.getHomeScore()-item.getAwayScore()<0) {
                helper.setTextColor(R.id.schedule_item_home_team_score,
                    AppUtils.getColor(R.color.text_gray));
                helper.setTextColor(R.id.schedule_item_away_team_score,
                    AppUtils.getColor(R.color.cl_win_score));
                helper.setVisible(R.id.schedule_item_home_left_triangel,false);
                helper.setVisible(R.id.schedule_item_away_left_triangel,true);

            } else {
                // A draw greys both scores and hides both triangles.
                helper.setTextColor(R.id.schedule_item_home_team_score,
                    AppUtils.getColor(R.color.text_gray));
                helper.setTextColor(R.id.schedule_item_away_team_score,
                    AppUtils.getColor(R.color.text_gray));
                helper.setVisible(R.id.schedule_item_home_left_triangel,false);
                helper.setVisible(R.id.schedule_item_away_left_triangel,false);
            }
        }

        /**
         * 假如是3V3且有弃权，显示为胜或负
         */
        if (TextUtils.equals(item.getMatchFormat(), "3VS3")) {
            // For a 3VS3 match, forfeit "HOME" makes the home side read L(F) and the away side W,
            // and "AWAY" is the mirror case. Any other value falls back to the numeric scores.
            if (TextUtils.equals(item.getForfeit(), "HOME")) {
                helper.setText(R.id.schedule_item_home_team_score,"L(F)");
                helper.setText(R.id.schedule_item_away_team_score,"W ");
            }
            else if (TextUtils.equals(item.getForfeit(), "AWAY")) {
                helper.setText(R.id.schedule_item_home_team_score,"W ");
                helper.setText(R.id.schedule_item_away_team_score,"L(F)");
            }
            else {
                helper.setText(R.id.schedule_item_home_team_score,String.valueOf(item.getHomeScore()));
                helper.setText(R.id.schedule_item_away_team_score,String.valueOf(item.getAwayScore()));
            }
        }else {
            // Scores are written even when status code 1 has hidden the score views.
            helper.setText(R.id.schedule_item_home_team_score,String.valueOf(item.getHomeScore()));
            helper.setText(R.id.schedule_item_away_team_score,String.valueOf(item.getAwayScore()));
        }

        /**
         * 根据比赛状态码更新状态文字和颜色
         */
        switch (item.getStatusCode()){
            // Codes 1 to 5 each set a label and a colour; any other code leaves the status view as
            // it was.
            case 1:
                helper.setText(R.id.schedule_item_live_status_textview,"开始");
                helper.setTextColor(R.id.schedule_item_live_status_textview,
                    AppUtils.getColor(R.color.text_black));
                break;
            case 5:
                helper.setText(R.id.schedule_item_live_status_textview,"已结束");
                helper.setTextColor(R.id.schedule_item_live_status_textview,
                    AppUtils.getColor(R.color.text_gray));
                break;

            case 3:
                helper.setText(R.id.schedule_item_live_status_textview,"文字直播");
                helper.setTextColor(R.id.schedule_item_live_status_textview,
                    AppUtils.getColor(R.color.cl_win_score));
                break;
            case 2:
                helper.setText(R.id.schedule_item_live_status_textview,"视频直播");
                helper.setTextColor(R.id.schedule_item_live_status_textview,
                    AppUtils.getColor(R.color.cl_win_score));
                break;
            case 4:
                helper.setText(R.id.schedule_item_live_status_textview,"直播回放");
                helper.setTextColor(R.id.schedule_item_live_status_textview,
                    AppUtils.getColor(R.color.living_bg));
                break;
        }

        // 设置日期头部
        int viewType = getItemViewType(helper.getLayoutPosition());
        // Both branches hide the divider on the last data row. Both also set the row's content
        // description to the date, plus the weekday when AppUtils.getWeek returns one.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                helper.setGone(R.id.title_layout, false);
                // The layout position is compared with the data size: with 5 entries, the row at
                // position 4 hides its divider.
                if(helper.getLayoutPosition() == getData().size() - 1){
                    helper.setGone(R.id.divider_line,true);
                }else {
                    helper.setGone(R.id.divider_line,false);
                }
                // The title shows the formatted date, followed by the weekday when one is found.
                String date = TimeUtil.ymdFormat2(item.getMatchTime());
                String week = AppUtils.getWeek(date);
                if(!TextUtils.isEmpty(week))
                {
                    helper.setText(R.id.match_time, date + " " + week);
                    helper.itemView.setContentDescription(date + " " + week);
                }else {
                    helper.setText(R.id.match_time, date);
                    helper.itemView.setContentDescription( date);
                }
                helper.itemView.setTag(TAG_DATE_HEADER);
                break;

            case VIEW_TYPE_ITEM:
                helper.setGone(R.id.title_layout, true);
                if(helper.getLayoutPosition() == getData().size() - 1){
                    helper.setGone(R.id.divider_line,true);
                }else {
                    helper.setGone(R.id.divider_line,false);
                }
                String date1 = TimeUtil.ymdFormat2(item.getMatchTime());
                String week1 = AppUtils.getWeek(date1);
                if(!TextUtils.isEmpty(week1)) {
                    helper.itemView.setContentDescription(date1 + " " + week1);
                }else {
                    helper.itemView.setContentDescription(date1);
                }
                helper.itemView.setTag(TAG_DATE_ITEM);
                break;
        }

    }

    @Override
    public int getItemViewType(int position){
        // Position 0 is always a header; every other row is compared with the previous one.
        // Matches on the same day at positions 0 and 1 and a match on the next day at 2 give
        // header, item, header.
        if (position == 0){
            return VIEW_TYPE_HEADER;
        }
        SearchScheduleEntry currentItem = getItem(position);
        SearchScheduleEntry previousItem = getItem(position - 1);

        // The two formatted date strings are compared with equals, so two rows share a header only
        // when those strings are identical.
        return TimeUtil.ymdFormat2(currentItem.getMatchTime())
            .equals(TimeUtil.ymdFormat2(previousItem.getMatchTime())) ? VIEW_TYPE_ITEM : VIEW_TYPE_HEADER;
    }

}
