/*
 * Shows each schedule as home team, away team and a "home:away" score, with nulls shown as 0. Each
 * row also has a delete control. Pressing it removes the entry at that row's position from
 * ReleaseActivity.selectedSchedules, refreshes the adapter, then asks ReleaseActivity to resize
 * the ListView given at construction. Rows show the adapter's own list, so a deletion shows up
 * only when that list is the same object as the static selection.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.publicalbum.ReleaseActivity;

public class AtScheduleAdapter extends BaseAdapter {

	/**
	 * Holder for whichever row the latest getView bound, reassigned on each call.
	 */
	private ViewHolder currentHolder;
    private List<Schedule> schedules;
    /**
     * ListView whose height ReleaseActivity recomputes after each deletion.
     */
    private ListView listView;
	private LayoutInflater inflater;

    public AtScheduleAdapter(Context context, List<Schedule> schedules, ListView listView) {
        this.inflater = LayoutInflater.from(context);
        this.schedules = schedules;
        this.listView = listView;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Schedule schedule = schedules.get(position);

        if (convertView == null) {
        	// Child views are looked up once per inflated row and cached as its tag.
        	convertView = inflater.inflate(R.layout.at_match_item, null);
			currentHolder = new ViewHolder();
			currentHolder.setHomeTeam((TextView) convertView.findViewById(R.id.home_team));
			currentHolder.setAwayTeam((TextView) convertView.findViewById(R.id.away_team));
			currentHolder.setMatchScore((TextView) convertView.findViewById(R.id.match_score));
			currentHolder.setDeleteLayout((LinearLayout) convertView.findViewById(R.id.delete));
			convertView.setTag(currentHolder);
        } else {
        	currentHolder = (ViewHolder) convertView.getTag();
        }
		currentHolder.getHomeTeam().setText(schedule.getHomeTeamName());
		currentHolder.getAwayTeam().setText(schedule.getAwayTeamName());

		// Null scores display as 0, so null and 3 show "0:3".
		int homeTeamScore = schedule.getHomeTeamScore()==null?0:schedule.getHomeTeamScore();
		int awayTeamScore = schedule.getAwayTeamScore()==null?0:schedule.getAwayTeamScore();
		String result = homeTeamScore+":"+awayTeamScore;
		currentHolder.getMatchScore().setText(result);
		// The listener is set on every bind so the captured position matches the row's current
		// position after recycling.
		currentHolder.getDeleteLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// The adapter must be notified after the removal so the rows are rebuilt from
					// the shortened data. The height is then recomputed for the new row count.
					ReleaseActivity.selectedSchedules.remove(position);
					AtScheduleAdapter.this.notifyDataSetChanged();
					ReleaseActivity.setListViewHeightBasedOnChildren(listView);
			}
		});
        return convertView;
    }

    /**
     * Caches the three text views and the delete layout of one row.
     */
    public static class ViewHolder {

        private TextView homeTeam;
        private TextView awayTeam;
        private TextView matchScore;
        private LinearLayout deleteLayout;

        public TextView getHomeTeam() {
            return homeTeam;
        }
        public TextView getAwayTeam() {
            return awayTeam;
        }
        public TextView getMatchScore() {
            return matchScore;
        }
        public LinearLayout getDeleteLayout() {
            return deleteLayout;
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
        public LinearLayout setDeleteLayout(LinearLayout deleteLayout) {
            this.deleteLayout = deleteLayout;
            return deleteLayout;
        }
    }
}
