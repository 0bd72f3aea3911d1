/*
 * Feeds a pinned-section list with schedule rows: an entry whose home team id equals
 * Long.MAX_VALUE becomes a section header showing its match time, and every other entry becomes a
 * match row. getItemViewType picks the row kind, getView inflates or reuses the layout and holder
 * for that kind, and initContent fills a match row through setScheduleScoreColor and
 * setMatchStatus. isItemViewTypePinned marks the header type as the pinned one. The adapter keeps
 * the caller's list and context, and team logos load through the shared ImageLoader with one
 * option set built in the constructor.
 */
package net.renleria.near;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.view.CircleImageView;
import net.renleria.view.PinnedSectionListView;

public class NearScheduleAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{

    private LayoutInflater from;

    /**
     * The two view type values must stay 0 and 1, because getViewTypeCount returns 2 and a
     * ListView expects each type to fall in the range from zero up to that count.
     */
    private final int TITLE = 0;
    private final int CONTENT =1;

    /**
     * The caller's list is kept by reference, not copied, so header and match entries must already
     * be in display order.
     */
    private List<Schedule> schedules;

    private Context context;
    private DisplayImageOptions teamOptions;

    public NearScheduleAdapter(Context context, List<Schedule> schedules) {
        this.context = context;
        this.schedules = schedules;
        from = LayoutInflater.from(context);
        // While loading, on failure and for an empty URI the loader shows team_default; images are
        // cached in memory and on disk and decoded as RGB_565, which uses two bytes per pixel
        // instead of four.
        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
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
        // The id is just the position, so ids don't stay with an item when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Schedule schedule = schedules.get(position);
        // The home team id is compared with equals on a boxed Long, so it must be non-null for
        // every entry, header rows included.
        return schedule.getHomeTeamId().equals(Long.MAX_VALUE) ? TITLE : CONTENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Schedule schedule = schedules.get(position);
        // A recycled view only comes back for a position of the same view type, so the tag cast in
        // the else branch finds the holder kind that was stored here.
        if(null == convertView ){
            switch (getItemViewType(position)){
                case TITLE:
                    convertView = from.inflate(R.layout.home_title,viewGroup,false);
                    TitleHolder titleHolder = new TitleHolder();
                    titleHolder.name = (TextView) convertView.findViewById(R.id.title_content);
                    titleHolder.name.setText(schedule.getMatchTime());
                    convertView.setTag(titleHolder);
                    break;
                case CONTENT:
                    convertView = from.inflate(R.layout.near_schedule_item,viewGroup,false);
                    ViewHolder holder = new ViewHolder();
                    holder.hometeamIcon = (CircleImageView) convertView.findViewById(R.id.hometeam_icon);
                    holder.awayteamIcon = (CircleImageView) convertView.findViewById(R.id.awayteam_icon);
                    holder.hometeamName = (TextView) convertView.findViewById(R.id.hometeam_name);
                    holder.awayteamName = (TextView) convertView.findViewById(R.id.awayteam_name);
                    holder.hometeamScore = (TextView) convertView.findViewById(R.id.hometeam_score);
                    holder.awayteamScore = (TextView) convertView.findViewById(R.id.awayteam_score);
                    holder.gameStatic = (TextView) convertView.findViewById(R.id.game_static);
                    holder.leagueName = (TextView) convertView.findViewById(R.id.league_name);
                    holder.leagueLay = (LinearLayout) convertView.findViewById(R.id.league_lay);
                    holder.scheduleTime = (TextView) convertView.findViewById(R.id.schedule_time);
                    initContent(schedule , holder );
                    convertView.setTag(holder);
                    break;
            }

        }
        else{
            switch (getItemViewType(position)){
                case TITLE:
                    TitleHolder titleHolder = (TitleHolder)convertView.getTag();
                    titleHolder.name.setText(schedule.getMatchTime());
                    break;
                case CONTENT:
                    ViewHolder holder = (ViewHolder) convertView.getTag();
                    initContent(schedule , holder );
                    break;
            }
        }
        return convertView;
    }

    /**
     * Every field is set again on each call because a recycled holder still shows the previous
     * row's values, and the click listener is replaced so that it captures the current schedule.
     */
    public void initContent(final Schedule schedule, ViewHolder holder ){

        holder.leagueLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens only when the league has an id; the league object itself must
                // be non-null here and in the label check below.
                if(schedule.getLeague().getLeagueId() != null){
                    Intent intent = new Intent();
                    intent.setClass(context, MyLeagueActivity.class);
                    intent.putExtra("leagueId" , schedule.getLeagueId());
                    context.startActivity(intent);
                }
            }
        });
        holder.hometeamName.setText(schedule.getHomeTeamName());
        holder.awayteamName.setText(schedule.getAwayTeamName());
        if(schedule.getLeague().getLeagueId() !=null){
            holder.leagueName.setText(schedule.getLeague().getLeagueShortName());
        }else{
            // A match with no league id gets this fixed label in place of a league short name.
            holder.leagueName.setText("约战");
        }

        // Scores arrive as ints, so the scores drawn here are the numbers held by the schedule.
        setScheduleScoreColor(holder.hometeamScore, holder.awayteamScore, schedule.getHomeTeamScore(), schedule.getAwayTeamScore());

        // 左右队队徽
        if(schedule.getHomeTeamLogoUrl() != null && schedule.getHomeTeamLogoUrl().replaceAll(" ","").length() > 0 && !schedule.getHomeTeamLogoUrl().contains("default")){
            // A logo is requested only when the value is non-null, not blank once spaces are
            // removed, and doesn't contain "default"; the stored value is appended to a fixed host
            // prefix to form the image URL.
            ImageLoader.getInstance().displayImage( "http://www.teamsite.example/140_" + schedule.getHomeTeamLogoUrl(), holder.hometeamIcon,teamOptions);


        }else{
            // This fallback uses ic_logo_default, which differs from the team_default image the
            // loader options show.
            holder.hometeamIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
        }
        if(schedule.getAwayTeamLogoUrl() != null && schedule.getAwayTeamLogoUrl().replaceAll(" ","").length() > 0 && !schedule.getAwayTeamLogoUrl().contains("default")){
            ImageLoader.getInstance().displayImage( "http://www.teamsite.example/140_" + schedule.getAwayTeamLogoUrl(), holder.awayteamIcon,teamOptions);
        }else{
            holder.awayteamIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
        }

        //赛程状态
        setMatchStatus(schedule.getMatchStatus(), holder.gameStatic);
    }

    /**
     * "after" and "on" pick two styles, and any other value, including an unknown one, falls
     * through to the upcoming style; the status must be non-null because equals is called on it.
     */
    private void setMatchStatus(String matchStatus, TextView game_static_picture) {
        if (matchStatus.equals("after")) {// 已结束
            game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
            game_static_picture.setTextColor(context.getResources().getColor(R.color.cl_home_follwed_tx));
            game_static_picture.setText(R.string.ic_uploaded);
        } else if (matchStatus.equals("on")) {// 正在进行
            game_static_picture.setBackgroundResource(R.drawable.concern_red);
            game_static_picture.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            game_static_picture.setText(R.string.ic_ing);
        } else {
            game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
            game_static_picture.setTextColor(context.getResources().getColor(R.color.cl_home_follwed_tx));
            game_static_picture.setText(R.string.ic_upcoming);
        }
    }

    /**
     * For example, homes 3 and aways 1 give the home score the win color and the away score the
     * normal color; 2 and 2 leave both normal.
     */
    private void setScheduleScoreColor(TextView home , TextView away, int homes, int aways) {
        if (homes > aways) {
            home.setTextColor(context.getResources().getColor(R.color.cl_win_score));
            away.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        } else if (homes < aways) {
            home.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            away.setTextColor(context.getResources().getColor(R.color.cl_win_score));
        } else {
            home.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            away.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        // Concatenating with an empty string sends text to setText; passing the int directly would
        // be taken as a string resource id.
        home.setText("" + homes);
        away.setText("" + aways);
    }

    /**
     * Caches the match row's child views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder{
        CircleImageView hometeamIcon;
        CircleImageView awayteamIcon;
        TextView hometeamName;
        TextView awayteamName;
        TextView hometeamScore;
        TextView awayteamScore;
        TextView leagueName;
        TextView gameStatic;//赛程状态
        TextView scheduleTime;//赛程时间
        LinearLayout leagueLay;
    }

    class TitleHolder{
        TextView name ;

    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows report the pinned type; match rows scroll normally.
        return viewType == TITLE;
    }
}
