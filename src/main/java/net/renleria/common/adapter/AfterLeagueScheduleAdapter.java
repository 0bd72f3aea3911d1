/*
 * Fills a list view with match schedule rows, one per Schedule, each showing both teams, a
 * coloured score, a status badge and the clock time, with a date line shown in the first row of
 * each day. getItemViewType compares the first ten characters of matchTime with the previous row,
 * and getView uses that type to show or hide the date line. Scores are built as plain text first,
 * then wrapped in a SpannableString that either highlightScores or the 3VS3 forfeit branch
 * colours. Each inflated row's views are looked up once and kept in a ViewHolder stored as the
 * row's tag.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppUtils;

/**
 * 赛后赛程适配器
 */
public class AfterLeagueScheduleAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Backing list, held by reference: getCount, getItem and the type checks all read it directly,
     * so edits to it show only after the adapter is told the data changed.
     */
    public List<Schedule> schedules;
    public Context context;
    /**
     * View-type values returned by getItemViewType; a header row shows the date line and an item
     * row hides it.
     */
    public final int TYPE_HEADER = 0;//标题
    public final int TYPE_ITEM = 1;//内容

    public AfterLeagueScheduleAdapter(Context context, List<Schedule> schedules) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.schedules = schedules;
    }

    @Override
    public int getCount() {
        return schedules.size();
    }

    @Override
    public Object getItem(int position) {
        return schedules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Tells the list view how many recycle pools to keep; every value returned by
        // getItemViewType must stay below this count.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header when its date part, the first ten characters of matchTime, differs
        // from the previous row's, so rows must arrive grouped by day and every matchTime needs at
        // least ten characters. Position zero returns 0, which equals TYPE_HEADER, so the first
        // row always carries the date line.
        Schedule schedule = schedules.get(position);
        if (position >  0) {
            Schedule preSchedule = schedules.get(position - 1);
            if (schedule.getMatchTime().substring(0, 10).equals(preSchedule.getMatchTime().substring(0, 10)))//如果同一个日期
            {
                return TYPE_ITEM;
            } else {
                return TYPE_HEADER;//头部
            }
        }else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final Schedule schedule = schedules.get(position);
        // Rows are inflated only when the list offers no view to recycle; a recycled row brings
        // its ViewHolder back through the tag, so every view must be set again on each call or
        // values from an earlier schedule remain.
        if (convertView == null) {
            // Inflated with no parent, so the list's layout parameters are not applied to the
            // layout's root.
            convertView = inflater.inflate(R.layout.league_afterschedule_match_item, null);
            holder = new ViewHolder();
            ViewHolder.setMatchTime(holder,(TextView) convertView.findViewById(R.id.match_time));
            ViewHolder.setScheduleTime(holder,(TextView) convertView.findViewById(R.id.scheduletime));
            ViewHolder.setHomeTeam(holder,(TextView) convertView.findViewById(R.id.home_team));
            ViewHolder.setAwayTeam(holder,(TextView) convertView.findViewById(R.id.away_team));
            ViewHolder.setMatchScore(holder,(TextView) convertView.findViewById(R.id.match_score));
            ViewHolder.setMatchStatus(holder,(TextView) convertView.findViewById(R.id.match_status));
            ViewHolder.setDividerLine(holder,convertView.findViewById(R.id.divider_line));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (schedule != null) {

            // Score text is built per side first; outside 3VS3, and in 3VS3 with no forfeit, a
            // null score reads as 0, so home 3 and away null gives "3:0".
            String forfeit = schedule.getForfeit();
            String scores = "";
            String homeTeamScore = "";
            String awayTeamScore = "";
            String matchFormat = schedule.getMatchFormat();
            // A 3VS3 forfeit replaces the numbers with result markers, so forfeit "HOME" yields
            // "L(F):W ".
            if (TextUtils.equals(matchFormat, "3VS3")) {
                if (TextUtils.equals(forfeit, "HOME")) {
                    awayTeamScore = "W ";
                    homeTeamScore = "L(F)";
                } else if (TextUtils.equals(forfeit, "AWAY")) {
                    awayTeamScore = "L(F)";
                    homeTeamScore = "W ";
                } else {
                    homeTeamScore = (schedule.getHomeTeamScore()==null?0:schedule.getHomeTeamScore()) + "";
                    awayTeamScore = (schedule.getAwayTeamScore()==null?0:schedule.getAwayTeamScore()) + "";
                }
            } else {
                homeTeamScore = (schedule.getHomeTeamScore()==null?0:schedule.getHomeTeamScore()) + "";
                awayTeamScore = (schedule.getAwayTeamScore()==null?0:schedule.getAwayTeamScore()) + "";
            }
            scores = homeTeamScore + ":" + awayTeamScore;
            // Numeric scores are read again, apart from the display text, so highlightScores
            // compares values rather than the forfeit markers.
            int homeScoreInt = schedule.getHomeTeamScore()==null?0:schedule.getHomeTeamScore();         //主队得分
            int awayScoreInt = schedule.getAwayTeamScore()==null?0:schedule.getAwayTeamScore();        //客队得分
            String score = scores;
            SpannableString ss = new SpannableString(score);
            if (TextUtils.equals(matchFormat, "3VS3")) {
                // In 3VS3, "HOME" colours the away text and "AWAY" the home text. Any other value,
                // null included, shows the scores and colours the higher one.
                if (!TextUtils.equals(forfeit, "HOME") && !TextUtils.equals(forfeit, "AWAY")) {
                    highlightScores(homeScoreInt, awayScoreInt, ss);
                } else if (forfeit.equals("HOME")) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.home_add_normal));
                    // The span covers the first occurrence of that side's text; in "L(F):W " that
                    // is "W " at indices 5 to 7.
                    ss.setSpan(span, score.indexOf(awayTeamScore), score.indexOf(awayTeamScore) + awayTeamScore.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.home_add_normal));
                    ss.setSpan(span, score.indexOf(homeTeamScore), score.indexOf(homeTeamScore) + homeTeamScore.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else {
                highlightScores(homeScoreInt, awayScoreInt, ss);
            }
            ViewHolder.getMatchScore(holder).setText(ss);

            /**
             * 根据不同状态动态改变显示
             */
            if(schedule.getMatchStatus().equals("before")){
                // Status "before" lands here and "on" gets the live badge; any other value,
                // unknown ones included, falls through to the uploaded badge.
                ViewHolder.getMatchStatus(holder).setBackgroundResource(R.drawable.concern_uncom);
                ViewHolder.getMatchStatus(holder).setText(R.string.ic_upcoming);
            }else if(schedule.getMatchStatus().equals("on")){
                ViewHolder.getMatchStatus(holder).setBackgroundResource(R.drawable.concern_red);
                ViewHolder.getMatchStatus(holder).setText(R.string.renleria_common_text_live);
            }else{
                ViewHolder.getMatchStatus(holder).setBackgroundResource(R.drawable.concern_uploaded);
                ViewHolder.getMatchStatus(holder).setText(R.string.ic_uploaded);
            }
            ViewHolder.getHomeTeam(holder).setText(schedule.getHomeTeamName());

            ViewHolder.getAwayTeam(holder).setText(schedule.getAwayTeamName());
            // The type is recomputed here because the date line depends on the previous row, not
            // on what the recycled view showed last.
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_HEADER:
                    ViewHolder.getMatchTime(holder).setVisibility(View.VISIBLE);
                    // The date part is shown with the weekday from AppUtils.getWeek when that
                    // returns non-null, otherwise on its own.
                    String matchTime = schedule.getMatchTime().substring(0, 10);   //比赛日期
                    String week = AppUtils.getWeek(matchTime);//星期
                    if (week != null) {
                        ViewHolder.getMatchTime(holder).setText(matchTime + " " + week);
                    } else
                        ViewHolder.getMatchTime(holder).setText(matchTime);
                    // Characters 11-15 are the clock part of matchTime. Item rows set this view
                    // too.
                    ViewHolder.getScheduleTime(holder).setText(schedule.getMatchTime().substring(11, 16));    //比赛时间
                    break;
                case TYPE_ITEM:
                    // GONE rather than INVISIBLE so item rows take no space for the date line;
                    // this also hides the date line of a recycled header view.
                    ViewHolder.getMatchTime(holder).setVisibility(View.GONE);
                    ViewHolder.getScheduleTime(holder).setText(schedule.getMatchTime().substring(11, 16));
                    break;
            }
        }
        return convertView;
    }

    /**
     * Colours the higher of the two scores inside ss: that score's decimal text is compiled as a
     * pattern and every match gets spans, while equal scores get none. For "3:1" home is higher
     * and pattern "3" matches characters 0 to 1. The higher score's digits cannot appear inside
     * the lower score's text, which has no more digits, so only its own side is coloured.
     */
    private void highlightScores(int homeScoreInt, int awayScoreInt, SpannableString ss) {
        Pattern pHome = Pattern.compile(String.valueOf(homeScoreInt));
        Pattern pAway = Pattern.compile(String.valueOf(awayScoreInt));
        if (homeScoreInt > awayScoreInt) {
            Matcher matcher = pHome.matcher(ss.toString());
            while (matcher.find()) {
                // Two spans are attached to the same range, one per colour resource, in this
                // order.
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.home_normal_tx));
                ss.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.home_add_normal));
                ss.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else if (homeScoreInt < awayScoreInt) {
            Matcher matcher = pAway.matcher(ss.toString());
            while (matcher.find()) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.home_normal_tx));
                ss.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.home_add_normal));
                ss.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
    }

    /**
     * Holds a row's views so getView skips repeated findViewById; the static getters and setters
     * take the holder as their first argument, and each setter returns the view it stored.
     */
    public static class ViewHolder{
        public TextView matchTime;		//比赛时间
        public TextView scheduleTime;		//具体时间
        public TextView homeTeam;			//主队
        public TextView awayTeam;			//客队
        public TextView matchScore; 		//比分
        public TextView matchStatus;		//比赛状态
        public View dividerLine;

        public static TextView getMatchTime(ViewHolder viewHolder) {
            return viewHolder.matchTime;
        }

        public static TextView getScheduleTime(ViewHolder viewHolder) {
            return viewHolder.scheduleTime;
        }

        public static TextView getHomeTeam(ViewHolder viewHolder) {
            return viewHolder.homeTeam;
        }

        public static TextView getAwayTeam(ViewHolder viewHolder) {
            return viewHolder.awayTeam;
        }

        public static TextView getMatchScore(ViewHolder viewHolder) {
            return viewHolder.matchScore;
        }

        public static TextView getMatchStatus(ViewHolder viewHolder) {
            return viewHolder.matchStatus;
        }

        public static TextView setMatchTime(ViewHolder viewHolder,TextView matchTime) {
            viewHolder.matchTime = matchTime;
            return matchTime;
        }

        public static TextView setScheduleTime(ViewHolder viewHolder,TextView scheduleTime) {
            viewHolder.scheduleTime = scheduleTime;
            return scheduleTime;
        }

        public static TextView setHomeTeam(ViewHolder viewHolder,TextView homeTeam) {
            viewHolder.homeTeam = homeTeam;
            return homeTeam;
        }

        public static TextView setAwayTeam(ViewHolder viewHolder,TextView awayTeam) {
            viewHolder.awayTeam = awayTeam;
            return awayTeam;
        }

        public static TextView setMatchScore(ViewHolder viewHolder,TextView matchScore) {
            viewHolder.matchScore = matchScore;
            return matchScore;
        }

        public static TextView setMatchStatus(ViewHolder viewHolder,TextView matchStatus) {
            viewHolder.matchStatus = matchStatus;
            return matchStatus;
        }

        public static View setDividerLine(ViewHolder viewHolder,View dividerLine) {
            viewHolder.dividerLine = dividerLine;
            return dividerLine;
        }
    }

}
