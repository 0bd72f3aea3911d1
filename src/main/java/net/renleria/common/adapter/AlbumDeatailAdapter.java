/*
 * Renders each Schedule as one list row reading "home name, home score:away score, away name",
 * tinting the higher score with colour spans and leaving ties plain. getView reuses rows through a
 * ViewHolder kept in the row's tag, so findViewById runs only when a row is first inflated. The
 * list is held by reference and read on every count, item and view call.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.R;
import net.renleria.mvp.db.Schedule;
public class AlbumDeatailAdapter extends BaseAdapter {
    private List<Schedule> scheduleDataList;
    private LayoutInflater inflaters;
    private Context context;

    public AlbumDeatailAdapter(Context context, List<Schedule> scheduleDataList) {
        this.inflaters = LayoutInflater.from(context);
        this.context = context;
        this.scheduleDataList = scheduleDataList;
    }

    @Override
    public int getCount() {
        return scheduleDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return scheduleDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the position rather than the
        // Schedule if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Schedule schedule = scheduleDataList.get(position);
        ViewHolder holder;
        // A null convertView means no row is available for reuse; the new row stores its holder in
        // the tag, which the else branch reads back on reuse.
        if (convertView == null) {
            convertView = inflaters.inflate(R.layout.schedule_vsinfo_item, null);
            holder = new ViewHolder();
            holder.game_static_picture = (TextView) convertView.findViewById(R.id.game_static_picture);
            holder.schedule_vsinfo = (TextView) convertView.findViewById(R.id.schedule_vsinfo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
        holder.game_static_picture.setText(R.string.ic_uploaded);

        int homeScore;
        // A missing score is shown and compared as 0, so a schedule with both scores null reads
        // "0:0" and gets no highlight.
        if (schedule.getHomeTeamScore() == null) {
            homeScore = 0;
        } else {
            homeScore = schedule.getHomeTeamScore();
        }
        int awayScore;
        if (schedule.getAwayTeamScore() == null) {
            awayScore = 0;
        } else {
            awayScore = schedule.getAwayTeamScore();
        }
        String scheduleScore = schedule.getHomeTeamName() + " " + homeScore + ":" + awayScore + " " + schedule.getAwayTeamName();

        // Highlight the winning score
        Pattern hs = Pattern.compile(String.valueOf(homeScore));
        Pattern as = Pattern.compile(String.valueOf(awayScore));
        // Bounds of each score inside scheduleScore, so digits in a team name are not matched
        int homeStart = String.valueOf(schedule.getHomeTeamName()).length() + 1;
        int awayStart = homeStart + String.valueOf(homeScore).length() + 1;
        SpannableString spstring = new SpannableString(scheduleScore);
        if (homeScore > awayScore) {
            Matcher hsmc = hs.matcher(spstring.toString());
            // The region [homeStart, awayStart - 1) holds exactly the home score digits, [3, 5) or
            // "10" in the example, so the "1" inside "A1" cannot match.
            hsmc.region(homeStart, awayStart - 1);
            while (hsmc.find()) {
                // Both spans cover the same matched range. find() can match at most once, because
                // the region is exactly as long as the score.
                spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), hsmc.start(), hsmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_add_normal)), hsmc.start(), hsmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else if (homeScore < awayScore) {
            Matcher asmc = as.matcher(spstring.toString());
            // The away region is [awayStart, awayStart + digits), which is [6, 7) or "3" in the
            // example, starting just after the colon.
            asmc.region(awayStart, awayStart + String.valueOf(awayScore).length());
            while (asmc.find()) {
                spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), asmc.start(), asmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_add_normal)), asmc.start(), asmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        holder.schedule_vsinfo.setText(spstring);
        return convertView;
    }

    class ViewHolder {
        TextView game_static_picture, schedule_vsinfo;
    }

}
