/*
 * Binds a list of Schedule entries to rows of a RecyclerView feed, where every row shows the same
 * user nick and icon next to one match's teams, scores, time and status. onCreateViewHolder
 * inflates a row and makes the adapter itself the row's click listener, and onBindViewHolder tags
 * the row with its position so onClick can hand that position to the registered listener. The list
 * is held by reference and shared with the caller: setData swaps it and addDatas appends to it,
 * and neither tells the RecyclerView, so the caller has to call a notify method for rows to
 * redraw. Images load through the Universal Image Loader singleton, and each option set has its
 * own placeholder.
 */
package net.renleria.usermainpage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.DynamicChange;
import net.renleria.view.CircleImageView;

public class DynamicRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
   implements View.OnClickListener
{
    /**
     * Backing list for the rows. addDatas calls addAll on it, so it must be a list that supports
     * adding.
     */
    private List<Schedule> mValues;
    private String userId;
    /**
     * Shown as the nick on every row, whatever the schedule.
     */
    private String userNick;
    protected Context context;
    //DisplayImageOption设置
    private DisplayImageOptions options,teamOptions,leagueOptions;
    /**
     * Appended to the image host prefix to build the user icon URL for every row.
     */
    protected String iconUrl;

    /**
     * Stays null until setOnItemClickListener is called, and while it is null, clicks do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    @Override
    public void onClick(View view) {
        // The tag is the Integer position stored by the last onBindViewHolder for this row, so the
        // listener gets the position as of that bind.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    public static interface OnRecyclerViewItemClickListener {
        //参数是自定义的
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Stores the caller's list reference rather than a copy. The three option sets differ only in
     * the drawable shown while loading, on failure and for an empty URI; all cache in memory and
     * on disk and decode as RGB_565, which uses two bytes per pixel and has no alpha.
     */
    public DynamicRecyclerViewAdapter(Context context, List<Schedule> listLeagueBean
    , String userId, String userNick,String iconUrl) {
        this.mValues = listLeagueBean;
        this.context = context;
        this.userId = userId;
        this.userNick = userNick;
        this.iconUrl = iconUrl;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        leagueOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.league_default)
                .showImageOnFail(R.drawable.league_default)
                .showImageForEmptyUri(R.drawable.league_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Replaces the reference, so later addDatas calls append to this new list, not the old one.
     */
    public void setData(List<Schedule> datas){
        this.mValues = datas;
    }

    /**
     * Appends in place, so the caller's list grows too, and mValues must not be null.
     */
    public void addDatas(List<Schedule> datas){
        this.mValues.addAll(datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_dybanyc_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        //将创建的View注册点击事件
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mholder, final int position) {
        ViewHolder holder = (ViewHolder)mholder;
        // Set on every bind because a recycled holder moves between positions, and a tag set only
        // once would report a stale index.
        holder.itemView.setTag(position);
        final Schedule dynamicSchedule = mValues.get(position);
        holder.user_nick.setText(userNick);
        holder.hometeam_name.setText(dynamicSchedule.getHomeTeamName());
        holder.awayteam_name.setText(dynamicSchedule.getAwayTeamName());
        setScheduleScoreColor(holder.hometeam_score, holder.awayteam_score, dynamicSchedule.getHomeTeamScore(), dynamicSchedule.getAwayTeamScore());
        // A null match time shows the "just now" string. Otherwise DynamicChange turns the time
        // into display text.
        if(dynamicSchedule.getMatchTime() != null){
            DynamicChange dc = new DynamicChange(context,dynamicSchedule.getMatchTime());
            String changeMatchTime = dc.changeMatchTime();
            holder.dybanyc_time.setText(changeMatchTime);
        }else{
            holder.dybanyc_time.setText(R.string.just_now);
        }
        // Restores the text colors captured when the holder was built. The upcoming branch of
        // setMatchStatus sets no color, so without this reset a recycled row that last showed
        // "after" would keep that color.
        holder.game_static.setTextColor(holder.game_static_colors);
        // A null status is styled exactly like "after".
        if(dynamicSchedule.getMatchStatus() != null){
            setMatchStatus(dynamicSchedule.getMatchStatus(), holder.game_static);
        }else{
            holder.game_static.setBackgroundResource(R.drawable.concern_uploaded);
            holder.game_static.setTextColor(context.getResources().getColor(R.color.cl_home_follwed_tx));
            holder.game_static.setText(R.string.ic_uploaded);
        }
        ImageLoader.getInstance().displayImage("http://images.example/140_"+iconUrl, holder.user_icon, options);
        // A logo is requested only when its name is non-null and contains a dot. Otherwise the
        // default logo is shown.
        if(dynamicSchedule.getHomeTeamLogoUrl() != null && dynamicSchedule.getHomeTeamLogoUrl().contains("."))
            ImageLoader.getInstance().displayImage("http://images.example/140_"+dynamicSchedule.getHomeTeamLogoUrl(), holder.hometeam_icon, teamOptions);
        else
            ImageLoader.getInstance().displayImage(null, holder.hometeam_icon, teamOptions);
        // Same rule as the home logo: a null name or one without a dot passes a null URI, so
        // teamOptions shows the team placeholder.
        if(dynamicSchedule.getAwayTeamLogoUrl() != null && dynamicSchedule.getAwayTeamLogoUrl().contains("."))
            ImageLoader.getInstance().displayImage("http://images.example/140_"+dynamicSchedule.getAwayTeamLogoUrl(), holder.awayteam_icon, teamOptions);
        else
            ImageLoader.getInstance().displayImage(null, holder.awayteam_icon, teamOptions);
    }

    /**
     * 设置Schedule的比分颜色
     *      1.主队比分大于客队比分比分显示不同颜色
     *      2.客队比分大于主队比分比分显示不同颜色
     *      3.主队比分和客队相同设置主队比分与客队比分颜色相同
     * @param hometeam_score 主队比分
     * @param awayteam_score 客队比分
     */
    private void setScheduleScoreColor(TextView hometeam_score, TextView awayteam_score,int homeTeamScore, int awayTeamScore) {
        // Example: 3 to 1 gives home the win color and away the normal color, 1 to 3 does the
        // reverse, and 2 to 2 gives both the normal color.
        if(homeTeamScore > awayTeamScore){
            hometeam_score.setTextColor(context.getResources().getColor(R.color.cl_win_score));
            awayteam_score.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }else if(homeTeamScore < awayTeamScore){
            hometeam_score.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            awayteam_score.setTextColor(context.getResources().getColor(R.color.cl_win_score));
        }else{
            hometeam_score.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            awayteam_score.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        // Concatenating with "" makes the score a String. Passing the int straight to setText
        // would select the resource-id overload instead.
        hometeam_score.setText(homeTeamScore+"");
        awayteam_score.setText(awayTeamScore+"");
    }

    // Shows the match state label: "after" uploaded, "on" in progress, otherwise upcoming
    private void setMatchStatus(String matchStatus, TextView game_static_picture) {
        // The caller has already checked matchStatus for null. Any value other than "after" or
        // "on" falls to the upcoming style.
        if(matchStatus.equals("after")){
            game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
            game_static_picture.setTextColor(context.getResources().getColor(R.color.cl_home_follwed_tx));
            game_static_picture.setText(R.string.ic_uploaded);
        }else if(matchStatus.equals("on")){
            game_static_picture.setBackgroundResource(R.drawable.concern_red);
            game_static_picture.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            game_static_picture.setText(R.string.ic_ing);
        }else{
            // No text color is set here, so the label keeps whatever color it had before this
            // call.
            game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
            game_static_picture.setText(R.string.ic_upcoming);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list each time, so the count reflects setData and addDatas only once
        // the RecyclerView asks again.
        return mValues.size();
    }

    /**
     * Looks up each child view once per inflated row, so rebinding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        CircleImageView user_icon;
        CircleImageView hometeam_icon;
        CircleImageView awayteam_icon;
        TextView user_nick;
        TextView hometeam_name;
        TextView awayteam_name;
        TextView dybanyc_time;
        TextView love_number;
        TextView comment_number;
        TextView hometeam_score;
        TextView awayteam_score;
        TextView game_static;
        /**
         * Captured from the inflated layout before any bind changes the label, and used as the
         * color to reset to on every bind.
         */
        ColorStateList game_static_colors;
        LinearLayout love_layout;
        LinearLayout comment_layout;
        LinearLayout user_ll;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            this.user_icon = (CircleImageView)mView.findViewById(R.id.user_icon);
            this.hometeam_icon = (CircleImageView)mView.findViewById(R.id.hometeam_icon);
            this.awayteam_icon = (CircleImageView)mView.findViewById(R.id.awayteam_icon);
            this.user_nick = (TextView)mView.findViewById(R.id.user_nick);
            this.hometeam_name = (TextView)mView.findViewById(R.id.hometeam_name);
            this.awayteam_name = (TextView)mView.findViewById(R.id.awayteam_name);
            this.dybanyc_time = (TextView)mView.findViewById(R.id.dybanyc_time);
            this.love_number = (TextView)mView.findViewById(R.id.love_number);
            this.comment_number = (TextView)mView.findViewById(R.id.comment_number);
            this.hometeam_score = (TextView)mView.findViewById(R.id.hometeam_score);
            this.awayteam_score = (TextView)mView.findViewById(R.id.awayteam_score);
            this.game_static = (TextView)mView.findViewById(R.id.game_static);
            this.game_static_colors = this.game_static.getTextColors();
            this.love_layout = (LinearLayout)mView.findViewById(R.id.love_layout);
            this.comment_layout = (LinearLayout)mView.findViewById(R.id.comment_layout);
            this.user_ll = (LinearLayout)mView.findViewById(R.id.user_ll);
        }
    }
}
