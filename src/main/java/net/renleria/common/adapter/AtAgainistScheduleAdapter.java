/*
 * Binds a list of schedules to rows that each show a score, the two team names, a match time and a
 * checkbox, with the date header shown only on the first row of each calendar day. Tapping a row
 * toggles its schedule's checked flag and keeps AtAgainistScheduleActivity.selectedSchedules in
 * step: a schedule is added on check and removed on uncheck, matched by schedule id. A new
 * selection is accepted only if it pairs the same two teams as the first entry in that shared
 * list. Scores are built as a styled string in getView, and highlightHigherScore colours the
 * winning score.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

import net.renleria.AtAgainistScheduleActivity;
import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;

public class AtAgainistScheduleAdapter extends BaseAdapter {

	/**
	 * Holder for the row being bound by the latest getView call, reassigned on every call rather
	 * than kept per row.
	 */
	private ViewHolder currentHolder;
	private final int viewTypeSameDay = 1;
	private final int viewTypeDefault = 0;
    private List<Schedule> schedules;
    private Context context;
    private LayoutInflater inflater;

    public AtAgainistScheduleAdapter(Context context,
                                     List<Schedule> schedules) {
        this.inflater = LayoutInflater.from(context);
        this.schedules = schedules;
        this.context = context;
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
        return 3;
    }

    /**
     * Compares the first 10 characters of this row's match time with the previous row's, so
     * position 0 is always the default type and gets a date header. Rows fall under the same day
     * only when they are adjacent in the list.
     */
    @Override
    public int getItemViewType(int position) {
        Schedule schedule = schedules.get(position);
        if (position > 0) {
            Schedule beforeSchedule = schedules.get(position - 1);
            String currentDate = schedule.getMatchTime().substring(0, 10);
            String beforeDate = beforeSchedule.getMatchTime().substring(0, 10);
            if (currentDate.equals(beforeDate)) {
                return viewTypeSameDay;
            }

        }
        return viewTypeDefault;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Schedule schedule = schedules.get(position);

        if (convertView == null) {
        	// A freshly inflated row has its child views looked up once and cached in a ViewHolder
        	// tag, so recycled rows skip findViewById.
        	convertView = inflater.inflate(R.layout.at_league_afterschedule_match_item, null);
			currentHolder = new ViewHolder();
			currentHolder.setMatchTime((TextView) convertView.findViewById(R.id.match_time));
			currentHolder.setScheduleTime((TextView) convertView.findViewById(R.id.scheduletime));
			currentHolder.setHomeTeam((TextView) convertView.findViewById(R.id.home_team));
			currentHolder.setAwayTeam((TextView) convertView.findViewById(R.id.away_team));
			currentHolder.setMatchScore((TextView) convertView.findViewById(R.id.match_score));
			currentHolder.setCheckBox((CheckBox) convertView.findViewById(R.id.at_check));
			currentHolder.setDivider(convertView.findViewById(R.id.divider_line));
			convertView.setTag(currentHolder);
        } else {
        	currentHolder = (ViewHolder) convertView.getTag();
        }

        // Recycled rows may carry another schedule's checkbox state, so the state is reset from
        // the model on every bind.
        currentHolder.getCheckBox().setChecked(schedule.isChecked());

        // The listener is replaced on every bind so the captured schedule is the one now shown in
        // this row.
        convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (schedule.isChecked()) {
					schedule.setChecked(false);
					AtAgainistScheduleAdapter.this.notifyDataSetChanged();
					Iterator<Schedule> iterator = AtAgainistScheduleActivity.selectedSchedules.iterator();
					while (iterator.hasNext()) {
						// Ids are compared through toString, and every matching entry is removed,
						// not only the first.
						if(iterator.next().getScheduleId().toString().equals(schedule.getScheduleId().toString())){
							iterator.remove();
						}
					}
				} else {
					// Checking succeeds only when matchesFirstSelected allows it; otherwise the
					// flag stays false and a short toast is shown.
					if(matchesFirstSelected(schedule)){
						schedule.setChecked(true);
						AtAgainistScheduleAdapter.this.notifyDataSetChanged();
						AtAgainistScheduleActivity.selectedSchedules.add(schedule);
					}else{
						ToastUtil.makeShortText(context,"只能选择相同球队的赛程");
					}
				}
			}
		});
          // For "3VS3" matches a forfeit replaces the numbers: a HOME forfeit gives "L(F):W " and
          // an AWAY forfeit gives "W :L(F)". Every other case shows the numeric scores, with a
          // null score shown as 0, so null and 2 give "0:2".
          String forfeit = schedule.getForfeit();
          String matchForFormat=schedule.getMatchFormat();
          String homeResult="W ";
          String awayResult;
          if(TextUtils.equals(matchForFormat,"3VS3"))
          {
              if(TextUtils.equals(forfeit,"HOME"))   //主队弃权
              {
                  awayResult="W ";
                  homeResult="L(F)";
              }
              else if(TextUtils.equals(forfeit,"AWAY"))  //客队弃权
              {
                  awayResult="L(F)";
              }
              else{
                  homeResult=(schedule.getHomeTeamScore()==null?0:schedule.getHomeTeamScore())+"";
                  awayResult=(schedule.getAwayTeamScore()==null?0:schedule.getAwayTeamScore())+"";
              }
          }
          else{
              homeResult=(schedule.getHomeTeamScore()==null?0:schedule.getHomeTeamScore())+"";
              awayResult=(schedule.getAwayTeamScore()==null?0:schedule.getAwayTeamScore())+"";
          }
          String result=homeResult+":"+awayResult;
		int homeTeamScore = schedule.getHomeTeamScore()==null?0:schedule.getHomeTeamScore();
		int awayTeamScore = schedule.getAwayTeamScore()==null?0:schedule.getAwayTeamScore();
		SpannableString spanString = new SpannableString(
				result);
		if(TextUtils.equals(matchForFormat,"3VS3"))
		{
			// Without a forfeit, the higher numeric score is coloured. With a forfeit, the
			// non-forfeiting side's "W " text is coloured instead.
			if(!TextUtils.equals(forfeit,"HOME") && !TextUtils.equals(forfeit,"AWAY"))  //双方正常比赛，显示结果
			{
				highlightHigherScore(homeTeamScore,awayTeamScore,spanString);
			}
			else{
				// Reaching this branch means forfeit equalled "HOME" or "AWAY" above, so it is
				// non-null here.
				if(forfeit.equals("HOME"))  //主队弃权，高亮客队
				{
					ForegroundColorSpan span = new ForegroundColorSpan(
							ContextCompat.getColor(context,  R.color.home_add_normal));
					// The span covers the first occurrence of the result text. For "L(F):W " that
					// is index 5 to 7.
					spanString.setSpan(span, result.indexOf(awayResult),
							result.indexOf(awayResult) + awayResult.length(),
							Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}
				else{  //客队弃权，高亮主队
					ForegroundColorSpan span = new ForegroundColorSpan(
							ContextCompat.getColor(context,  R.color.home_add_normal));
					spanString.setSpan(span, result.indexOf(homeResult),
							result.indexOf(homeResult) + homeResult.length(),
							Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}
		}
		else{
			highlightHigherScore(homeTeamScore,awayTeamScore,spanString);
		}
		currentHolder.getMatchScore().setText(spanString);
		currentHolder.getHomeTeam().setText(schedule.getHomeTeamName());
		currentHolder.getAwayTeam().setText(schedule.getAwayTeamName());
		int viewType = getItemViewType(position);
		switch (viewType) {
		// Match time needs at least 16 characters. Characters 0 to 9 give the date, and characters
		// 11 to 15 give the time shown in every row.
		case viewTypeDefault:
			currentHolder.getMatchTime().setVisibility(View.VISIBLE);
			String date = schedule.getMatchTime().substring(0, 10);
			String weekDay = AppUtils.getWeek(date);
			if (weekDay != null) {
				// The weekday is appended only when AppUtils.getWeek returns non-null for the
				// date.
				currentHolder.getMatchTime().setText(date + " " + weekDay);
			} else {
				currentHolder.getMatchTime().setText(date);
			}
			currentHolder.getScheduleTime().setText(schedule.getMatchTime().substring(11, 16));
			break;
		case viewTypeSameDay:
			// Same-day rows hide the date header and show only the time.
			currentHolder.getMatchTime().setVisibility(View.GONE);
			currentHolder.getScheduleTime().setText(schedule.getMatchTime().substring(11, 16));
			break;
		default:
			break;
		}
        return convertView;
    }

    /**
     * Caches a row's child views. The divider is stored, but this adapter has no getter for it.
     */
    public static class ViewHolder {

        private TextView matchTime;
        private TextView homeTeam;
        private TextView awayTeam;
        private TextView scheduleTime;
        private TextView matchScore;
        private CheckBox checkBox;
        private View divider;

        public TextView getMatchTime() {
            return matchTime;
        }

        public TextView getScheduleTime() {
            return scheduleTime;
        }

        public TextView getHomeTeam() {
            return homeTeam;
        }

        public TextView getAwayTeam() {
            return awayTeam;
        }

        public TextView getMatchScore() {
            return matchScore;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public TextView setMatchTime(TextView matchTime) {
            this.matchTime = matchTime;
            return matchTime;
        }

        public TextView setScheduleTime(TextView matchTime) {
            this.scheduleTime = matchTime;
            return matchTime;
        }

        public TextView setHomeTeam(TextView homeTeam) {
            this.homeTeam = homeTeam;
            return homeTeam;
        }

        public TextView setAwayTeam(TextView awayTeam) {
            this.awayTeam = awayTeam;
            return awayTeam;
        }

        public TextView setMatchScore(TextView matchScore) {
            this.matchScore = matchScore;
            return matchScore;
        }

        public CheckBox setCheckBox(CheckBox checkBox) {
            this.checkBox = checkBox;
            return checkBox;
        }

        public View setDivider(View divider) {
            this.divider = divider;
            return divider;
        }
    }

    /**
     * An empty selection accepts any schedule. Otherwise the candidate must have the same home and
     * away team ids as the first selected schedule, in either orientation. For first selection A
     * (home) vs B (away), both A vs B and B vs A pass, and A vs C fails.
     */
    private boolean matchesFirstSelected(Schedule schedule) {
        if (AtAgainistScheduleActivity.selectedSchedules.size() > 0) {
            Schedule firstSchedule = AtAgainistScheduleActivity.selectedSchedules.get(0);
            if((firstSchedule.getHomeTeamId().toString().equals(schedule.getHomeTeamId().toString()))
            &&(firstSchedule.getAwayTeamId().toString()).equals(schedule.getAwayTeamId().toString())){
                return true;
            }
            if(firstSchedule.getHomeTeamId().toString().equals(schedule.getAwayTeamId().toString())
            &&firstSchedule.getAwayTeamId().toString().equals(schedule.getHomeTeamId().toString())){
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

	/**
	 * Each score's decimal digits become a regex, and every occurrence of the higher score's
	 * digits in the displayed text gets two colour spans, home_normal_tx and then home_add_normal.
	 * For "3:1" only index 0 to 1 is coloured. The loser's number is smaller, so it cannot contain
	 * the winner's digits, and the match lands on the winner's own number. Equal scores get no
	 * highlight.
	 */
	private void highlightHigherScore(int homeTeamScore,int awayTeamScore,SpannableString spanString)
	{
		final Pattern homeTeamScorePattern = Pattern.compile(String.valueOf(homeTeamScore));
		final Pattern awayTeamScorePattern = Pattern.compile(String.valueOf(awayTeamScore));
		if (homeTeamScore > awayTeamScore) {
			Matcher matcher = homeTeamScorePattern.matcher(spanString.toString());
			while (matcher.find()) {
				ForegroundColorSpan span = new ForegroundColorSpan(
						ContextCompat.getColor(context, 
								R.color.home_normal_tx));
				spanString.setSpan(span, matcher.start(), matcher.end(),
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				
				span = new ForegroundColorSpan(
						ContextCompat.getColor(context,
								R.color.home_add_normal));
				spanString.setSpan(span, matcher.start(), matcher.end(),
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		} else if (homeTeamScore < awayTeamScore) {
			Matcher matcher = awayTeamScorePattern.matcher(spanString.toString());
			while (matcher.find()) {
				ForegroundColorSpan span = new ForegroundColorSpan(
						ContextCompat.getColor(context, 
								R.color.home_normal_tx));
				spanString.setSpan(span, matcher.start(), matcher.end(),
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				
				span = new ForegroundColorSpan(
						ContextCompat.getColor(context, 
								R.color.home_add_normal));
				spanString.setSpan(span, matcher.start(), matcher.end(),
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}
	}
}
