/*
 * Lists match schedules with a checkbox each so several can be picked, laid out like the
 * date-grouped schedule list: a date line appears in the first row of each day and scores are
 * coloured by highlightScores or the 3VS3 forfeit branch. Tapping a row flips the Schedule's
 * checked flag and mirrors it in the static ReleaseActivity.selectedSchedules list, which this
 * adapter grows only while it holds fewer than seven entries. The checkbox only displays the model
 * flag and is redrawn through notifyDataSetChanged, so the flag and the shared list must change
 * together.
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
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.publicalbum.ReleaseActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;

/**
 * 赛后赛程适配器
 * 发布动态时需要
 */
public class AtAfterLeagueScheduleAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<Schedule> schedules;
    public Context context;
    public final int TYPE_HEADER = 0;//标题
    public final int TYPE_ITEM = 1;//内容
    /**
     * Holder of the row bound last; getView overwrites it on every call, so it refers to the
     * current row only while getView runs.
     */
    public ViewHolder holder;



    public AtAfterLeagueScheduleAdapter(Context context, List<Schedule> schedules) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.schedules = schedules;
        this.context = context;
    }

    /**
     * Static accessor the click listener uses to reach the context for its toast.
     */
    public static Context getContext(AtAfterLeagueScheduleAdapter adapter) {
        return adapter.context;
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
        // Tells the list view how many recycle pools to keep; getItemViewType returns only values
        // below it.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Header when the first ten characters of matchTime differ from the previous row's;
        // position zero returns 0, equal to TYPE_HEADER, so the first row always shows the date.
        // Rows must be sorted by day and each matchTime must have at least ten characters.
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
        final Schedule schedule = schedules.get(position);
        // Inflated only when there is nothing to recycle; a recycled row returns its ViewHolder
        // from the tag, so each view is set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.at_league_afterschedule_match_item, null);
            holder = new ViewHolder();
            ViewHolder.setMatchTime(holder,(TextView) convertView.findViewById(R.id.match_time));
            ViewHolder.setScheduleTime(holder,(TextView) convertView.findViewById(R.id.scheduletime));
            ViewHolder.setHomeTeam(holder,(TextView) convertView.findViewById(R.id.home_team));
            ViewHolder.setAwayTeam(holder,(TextView) convertView.findViewById(R.id.away_team));
            ViewHolder.setMatchScore(holder,(TextView) convertView.findViewById(R.id.match_score));
            ViewHolder.setCheckBox(holder,(CheckBox) convertView.findViewById(R.id.at_check));
            ViewHolder.setDividerLine(holder,convertView.findViewById(R.id.divider_line));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The checkbox mirrors the model flag; after a tap, notifyDataSetChanged rebinds the rows
        // and this line picks up the new state.
        ViewHolder.getCheckBox(holder).setChecked(schedule.isChecked());
        // The listener captures this row's Schedule and is replaced on every bind, so a recycled
        // view acts on the schedule it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking clears the flag, then removes from the shared list every entry whose
                // scheduleId has the same string form, so entries that are other objects with the
                // same id go too.
                if (schedule.isChecked()){
                    schedule.setChecked(false);
                    AtAfterLeagueScheduleAdapter.this.notifyDataSetChanged();
                    Iterator<Schedule> iterator = ReleaseActivity.selectedSchedules.iterator();
                    while (iterator.hasNext()){
                        Schedule next = iterator.next();
                        String scheduleId = next.getScheduleId().toString();
                        if (scheduleId.equals(schedule.getScheduleId().toString())){
                            iterator.remove();
                        }
                    }
                }else{
                    // When the shared list already holds seven or more entries, a new selection
                    // is refused and the row stays unchecked.
                    if (ReleaseActivity.selectedSchedules.size() >= 7) {
                        ToastUtil.makeShortText(getContext(AtAfterLeagueScheduleAdapter.this), "最多关联七个赛程");
                        return;
                    }else{
                        // Checking sets the flag and appends this same Schedule object, so the
                        // shared list and the adapter's row refer to one instance.
                        schedule.setChecked(true);
                        AtAfterLeagueScheduleAdapter.this.notifyDataSetChanged();
                        ReleaseActivity.selectedSchedules.add(schedule);
                    }
                }
            }
        });
        if (schedule != null) {

            // Score text per side: a null score counts as 0, and a 3VS3 forfeit swaps the numbers
            // for markers, so forfeit "AWAY" gives "W :L(F)".
            String forfeit = schedule.getForfeit();
            String scores = "";
            String homeTeamScore = "";
            String awayTeamScore = "";
            String matchFormat = schedule.getMatchFormat();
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
            // Numeric values kept apart from the text so highlightScores compares scores, not
            // markers.
            int homeScoreInt = schedule.getHomeTeamScore()==null?0:schedule.getHomeTeamScore();//主队得分
            int awayScoreInt = schedule.getAwayTeamScore()==null?0:schedule.getAwayTeamScore();//客队得分
            String score = scores;
            SpannableString ss = new SpannableString(score);
            if (TextUtils.equals(matchFormat, "3VS3")) {
                // In 3VS3, "HOME" colours the away text and "AWAY" the home text. Any other value,
                // null included, shows the scores and colours the higher one.
                if (!TextUtils.equals(forfeit, "HOME") && !TextUtils.equals(forfeit, "AWAY")) {
                    highlightScores(homeScoreInt, awayScoreInt, ss);
                } else if (forfeit.equals("HOME")) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.home_add_normal));
                    // Colours the first occurrence of the away text; in "L(F):W " that is "W " at
                    // indices 5 to 7.
                    ss.setSpan(span, score.indexOf(awayTeamScore), score.indexOf(awayTeamScore) + awayTeamScore.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.home_add_normal));
                    ss.setSpan(span, score.indexOf(homeTeamScore), score.indexOf(homeTeamScore) + homeTeamScore.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else {
                highlightScores(homeScoreInt, awayScoreInt, ss);
            }
            ViewHolder.getMatchScore(holder).setText(ss);

            ViewHolder.getHomeTeam(holder).setText(schedule.getHomeTeamName());

            ViewHolder.getAwayTeam(holder).setText(schedule.getAwayTeamName());

            // The clock part, characters 11 to 15 of matchTime, is set for both row types, so
            // every matchTime needs at least sixteen characters.
            ViewHolder.getScheduleTime(holder).setText(schedule.getMatchTime().substring(11, 16));
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_HEADER:
                    ViewHolder.getMatchTime(holder).setVisibility(View.VISIBLE);
                    // The date line shows the date part, plus the weekday from AppUtils.getWeek
                    // when that is non-null.
                    String matchTime = schedule.getMatchTime().substring(0, 10);   //比赛日期
                    String week = AppUtils.getWeek(matchTime);//星期
                    if (week != null) {
                        ViewHolder.getMatchTime(holder).setText(matchTime + " " + week);
                    } else
                        ViewHolder.getMatchTime(holder).setText(matchTime);
                    break;
                case TYPE_ITEM:
                    // GONE so item rows leave no gap and a recycled header view loses its date
                    // line.
                    ViewHolder.getMatchTime(holder).setVisibility(View.GONE);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Colours every match of the higher score's decimal text in ss, while equal scores stay plain.
     * With "1:4" away is higher and pattern "4" matches characters 2 to 3. The higher score cannot
     * appear inside the lower score's text, which has no more digits, so only its own side is
     * coloured.
     */
    private void highlightScores(int homeScoreInt, int awayScoreInt, SpannableString ss) {
        Pattern pHome = Pattern.compile(String.valueOf(homeScoreInt));
        Pattern pAway = Pattern.compile(String.valueOf(awayScoreInt));
        if (homeScoreInt > awayScoreInt) {
            Matcher matcher = pHome.matcher(ss.toString());
            while (matcher.find()) {
                // Two spans go on the same range, one per colour resource, in this order.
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
     * Caches a row's views and its checkbox; the static getters and setters take the holder first,
     * and each setter returns the view it stored.
     */
    public static class ViewHolder{
        public TextView matchTime;		//比赛时间
        public TextView scheduleTime;		//具体时间
        public TextView homeTeam;			//主队
        public TextView awayTeam;			//客队
        public TextView matchScore; 		//比分
        public CheckBox checkBox;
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

        public static CheckBox getCheckBox(ViewHolder viewHolder) {
            return viewHolder.checkBox;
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

        public static CheckBox setCheckBox(ViewHolder viewHolder,CheckBox checkBox) {
            viewHolder.checkBox = checkBox;
            return checkBox;
        }

        public static View setDividerLine(ViewHolder viewHolder,View dividerLine) {
            viewHolder.dividerLine = dividerLine;
            return dividerLine;
        }
    }

}
