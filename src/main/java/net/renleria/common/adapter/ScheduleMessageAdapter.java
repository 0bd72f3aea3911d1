/*
 * Binds schedule messages to rows showing who posted, when, and a match summary. Each row reuses a
 * ViewHolder stored in the view's tag, so every field is set or cleared on each bind, whether or
 * not the host user or schedule is present. The host's user type picks both the avatar placeholder
 * set and the screen opened on tap: league, team or other user. The score line colours the winning
 * score, which it finds by running a regex on that score's digits between the two team names.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.MyLeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.model.HostUser;
import net.renleria.model.ScheduleMessages;
import net.renleria.util.AppUtils;
import net.renleria.util.DynamicChange;
import net.renleria.view.CircleImageView;

public class ScheduleMessageAdapter extends BaseAdapter {

    private LayoutInflater inflaters;
    private List<ScheduleMessages> scheduleMes;
    private Context context;

    public ScheduleMessageAdapter(Context context, List<ScheduleMessages> scheduleMes) {
        this.inflaters = LayoutInflater.from(context);
        this.scheduleMes = scheduleMes;
        this.context=context;
        // The three option sets differ only in the placeholder drawable shown while loading, on
        // failure and for an empty URI. All cache in memory and on disk and decode as RGB_565,
        // which uses two bytes per pixel instead of the four of ARGB_8888.
        options=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        teamOptions=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        leagueOptions=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.league_default)
                .showImageOnFail(R.drawable.league_default)
                .showImageForEmptyUri(R.drawable.league_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getCount() {
        return scheduleMes.size();
    }

    @Override
    public Object getItem(int i) {
        return scheduleMes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an id does not stay with a message if the list changes.
        return i;
    }
    /**
     * These are scratch values rewritten on every getView call. They only hold the last bound
     * row's data, and nothing reads them between rows.
     */
    private String userNick;
    private String homeName;
    private Integer homeScore;
    private String awayName;
    private Integer awayScore;
    /**
     * These are built once in the constructor and shared by every row; getView picks one by host
     * user type.
     */
    private DisplayImageOptions options;
    private DisplayImageOptions teamOptions;
    private DisplayImageOptions leagueOptions;
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ScheduleMessages scheduleMessages=scheduleMes.get(position);
        ViewHolder viewHolder;
        if (view==null){
            // Inflating with the parent but attachToRoot false gives the row its layout params
            // from the list without adding it to the parent.
            view=inflaters.inflate(R.layout.schedule_message_item,viewGroup,false);
            viewHolder=new ViewHolder();
            viewHolder.user_icon= (CircleImageView) view.findViewById(R.id.user_icon);
            viewHolder.user_nick= (TextView) view.findViewById(R.id.user_nick);
            viewHolder.dybanyc_time= (TextView) view.findViewById(R.id.dybanyc_time);
            viewHolder.schedule_info= (TextView) view.findViewById(R.id.schedule_info);
            viewHolder.schedule_time= (TextView) view.findViewById(R.id.schedule_time);
            viewHolder.schedule_location= (TextView) view.findViewById(R.id.schedule_location);
            viewHolder.user_ll= (LinearLayout) view.findViewById(R.id.user_ll);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        // hostUser is final so the click listener below can capture this bind's host rather than a
        // later row's.
        final HostUser hostUser=scheduleMessages.getHostUser();

        // With no host user, the avatar, name, time and click listener are cleared for this row.
        if (hostUser!=null){
            userNick=hostUser.getUserName();
            viewHolder.user_nick.setText(userNick);
            // BASKETBALL hosts get the league placeholder and BASKETBALL_TEAM hosts the team
            // placeholder. Any other type falls back to the personal avatar placeholder. The head
            // path is appended to a fixed base URL.
            if (hostUser.getUserType().equals("BASKETBALL")){
                ImageLoader.getInstance().displayImage("http://www.hoopsapp.example/140_"+hostUser.getHeadPath(),viewHolder.user_icon,leagueOptions);
            }else if (hostUser.getUserType().equals("BASKETBALL_TEAM")){
                ImageLoader.getInstance().displayImage("http://www.hoopsapp.example/140_"+hostUser.getHeadPath(),viewHolder.user_icon,teamOptions);
            }else {
                ImageLoader.getInstance().displayImage("http://www.hoopsapp.example/140_"+hostUser.getHeadPath(),viewHolder.user_icon,options);
            }
            // Without a timestamp the row shows the just_now string instead of the text
            // DynamicChange derives from the time.
            if (scheduleMessages.getTime()!=null){
                DynamicChange dc=new DynamicChange(context,scheduleMessages.getTime());
                String changeMatchTime = dc.changeMatchTime();
                viewHolder.dybanyc_time.setText(changeMatchTime);
            }else {
                viewHolder.dybanyc_time.setText(R.string.just_now);
            }
            // A new listener is attached on every bind because the recycled row may still hold the
            // listener of another host.
            viewHolder.user_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    if (hostUser.getUserType().equals("BASKETBALL")) {
                        intent.setClass(context, MyLeagueActivity.class);
                        // The league screen receives the id as a Long and the team screen as a
                        // String. The user screen gets a Long plus the user name.
                        intent.putExtra("leagueId", Long.valueOf(hostUser.getUserId()));
                        intent.putExtra("isff", true);
                    } else if (hostUser.getUserType().equals("BASKETBALL_TEAM")) {
                        intent.setClass(context, MyTeamActivity.class);
                        intent.putExtra("teamId", hostUser.getUserId() + "");
                        intent.putExtra("isff", true);
                    } else {
                        intent.setClass(context, OtherUserActivity.class);
                        intent.putExtra("userId", Long.valueOf(hostUser.getUserId()));
                        intent.putExtra("userName", hostUser.getUserName());
                        intent.putExtra("have", true);
                    }
                    context.startActivity(intent);
                }
            });
        }else {
            // A null URI makes the loader show the empty-URI placeholder, which replaces any
            // earlier host's avatar left on this recycled view.
            ImageLoader.getInstance().displayImage(null,viewHolder.user_icon,options);
            viewHolder.user_nick.setText("");
            viewHolder.dybanyc_time.setText("");
            viewHolder.user_ll.setOnClickListener(null);
        }
        Schedule schedule=scheduleMessages.getSchedule();
        if (schedule!=null){
            // A missing home name becomes an empty string, so the match region below then starts
            // at 0.
            homeName=schedule.getHomeTeamName()!=null?schedule.getHomeTeamName():"";
            homeScore=schedule.getHomeTeamScore();
            awayName=schedule.getAwayTeamName();
            awayScore=schedule.getAwayTeamScore();
            // Example: home "A" scoring 3 and away "B" scoring 1 give "A 3:1 B".
            String scheduleScore=homeName+" "+homeScore+":"+awayScore+" "+awayName;
            // Each score's decimal text is used as a regex, matched only between the two team
            // names.
            Pattern hs = Pattern.compile(""+homeScore);
            Pattern as = Pattern.compile(""+awayScore);
            final SpannableString spstring = new SpannableString(scheduleScore);
            // Example: for "A 3:1 B" the region runs from 1 to 6, that is " 3:1 ", and the pattern
            // "3" matches at 2 to 3. The winner's number is the larger one, so for non-negative
            // scores its digits cannot occur inside the loser's. Equal scores leave the line
            // uncoloured.
            if (homeScore>awayScore){
                final Matcher hsmc = hs.matcher(spstring.toString());
                hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                while (hsmc.find()) {
                    // Two colour spans are laid over the same matched range, the normal text
                    // colour first and then the red one.
                    spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_normal_tx)), hsmc.start(),
                            hsmc.end(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.information_title_red)), hsmc.start(),
                            hsmc.end(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }else if (homeScore<awayScore){
                // Mirrors the branch above for an away win, using the away score's pattern.
                final Matcher asmc = as.matcher(spstring.toString());
                asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                while (asmc.find()) {
                    spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_normal_tx)), asmc.start(),
                            asmc.end(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.information_title_red)), asmc.start(),
                            asmc.end(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

            }

            viewHolder.schedule_info.setText(spstring);
            // The match time is formatted by AppUtils.strToDateLong; a missing sports center name
            // shows as an empty string.
            viewHolder.schedule_time.setText(AppUtils.strToDateLong(schedule.getMatchTime()));
            viewHolder.schedule_location.setText(schedule.getSportsCenterName()!=null?schedule.getSportsCenterName():"");
        }else {
            // The row is cleared because a recycled view may still show a previous message's
            // schedule.
            viewHolder.schedule_info.setText("");
            viewHolder.schedule_time.setText("");
            viewHolder.schedule_location.setText("");
        }

        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        private CircleImageView user_icon;
        private TextView user_nick;
        private TextView dybanyc_time;
        private TextView schedule_info;
        private TextView schedule_time;
        private TextView schedule_location;
        private LinearLayout user_ll;

    }

}
