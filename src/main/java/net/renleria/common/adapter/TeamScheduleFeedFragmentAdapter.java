/*
 * Renders a feed of mixed entries as list rows in four layouts: match results, posts with a title,
 * text and one picture, picture albums laid out in rows of up to three cells, and videos shown as
 * a thumbnail with a play icon. getItemViewType maps each entry's type string to one of four type
 * ids. getView inflates the matching layout only when it has no recycled view, caches the child
 * views in a holder kept as the view's tag, and then rebinds every shown field from the entry on
 * each call. Content values are parsed with fastjson from the entry's content map at bind time.
 * Taps on the author strip, an attached match or an album cell start other activities through the
 * adapter's context.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.MyLeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.db.TeamModel;
import net.renleria.db.UserFriend;
import net.renleria.live.db.League;
import net.renleria.mvp.db.Schedule;
import net.renleria.model.AppFeeds;
import net.renleria.model.Content;
import net.renleria.util.AppUtils;
import net.renleria.util.DynamicChange;
import net.renleria.view.CircleImageView;
import net.renleria.view.imagescan.ImagePagerActivity;

/**
 * Every field is assigned in the constructor and never reassigned. Each row is therefore bound
 * against the same list, the same three image option sets, the same team and the same picOptinos
 * segment. Only the view holders carry per-view state, and every bind overwrites it.
 */
public class TeamScheduleFeedFragmentAdapter extends BaseAdapter{
    /**
     * The caller's list, kept by reference and not copied. getCount, getItem and getView all read
     * it directly, so positions index straight into it, and changes the owner makes show up once
     * the hosting list asks the adapter again.
     */
    private List<AppFeeds> homeDybanuc;
    private LayoutInflater inflaters;
    /**
     * Avatar options for ordinary users. head_default is shown while loading, on failure and for
     * an empty URI. Images are cached in memory and on disk. RGB_565 uses two bytes per pixel
     * instead of four and drops transparency.
     */
    private DisplayImageOptions options;
    /**
     * Used for post pictures, album cells and video thumbnails, with bg_media_default shown while
     * loading, on failure or for an empty URI.
     */
    private DisplayImageOptions mediaOptions;
    /**
     * Used for team logos and for authors treated as teams, with team_default shown while loading,
     * on failure or for an empty URI. Which author types count as teams differs by row kind; see
     * the avatar code in each branch.
     */
    private DisplayImageOptions teamOptions;
    private Context context;
    /**
     * Read only by match rows whose entry has no user. Its name, logo and id then represent the
     * author, and a tap on the author strip opens MyTeamActivity with its team id.
     */
    private TeamModel tamInfo;
    private String vid;
    private String picOptinos;
    /**
     * Type ids returned by getItemViewType. The list uses them as indexes into one pool of scrap
     * views per type, so they must stay between 0 and getViewTypeCount() minus 1, here 0 to 3.
     * Adding a layout means adding an id and raising that count together.
     */
    private final int  SCHEDULEITEM = 0;
    private final int  BLOGITEM = 1;
    private final int  ALBUMITEM = 2;
    private final int VIDEO = 3;

    /**
     * The context is kept for inflating rows, loading drawables and every startActivity call made
     * by the click handlers. The three option sets are built once here so binds reuse them instead
     * of running a builder per row.
     */
    public TeamScheduleFeedFragmentAdapter(Context context, List<AppFeeds> homeDybanuc,TeamModel tamInfo) {
        super();
        this.context=context;
        this.homeDybanuc = homeDybanuc;
        this.tamInfo = tamInfo;
        this.inflaters = LayoutInflater.from(context);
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
        mediaOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_media_default)
                .showImageOnFail(R.drawable.bg_media_default)
                .showImageForEmptyUri(R.drawable.bg_media_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // picOptinos is read once, when the adapter is built. It is then placed between the host
        // and the image path for album pictures and for video thumbnails, so a
        // later network change is not reflected until a new adapter is created.
        picOptinos = AppUtils.isWifiOr3G(context);
    }

    /**
     * Reports one row per list entry. The list must be non-null; an empty list simply gives zero
     * rows.
     */
    @Override
    public int getCount() {
        return homeDybanuc.size();
    }

    /**
     * Returns the entry itself. It is typed as Object as BaseAdapter requires, so callers cast the
     * result to AppFeeds.
     */
    @Override
    public Object getItem(int position) {
        return homeDybanuc.get(position);
    }

    /**
     * The position doubles as the id, so ids are not stable. An entry gets a different id when
     * rows above it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Four scrap pools, one per layout. Because of them, a convertView passed to getView was
     * always built for a row of the same type, and casting its tag to that type's holder is valid.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }
    /**
     * Chooses the layout by an exact, case-sensitive match on the entry type. "schedule" gives 0,
     * "blog" gives 1 and "album" gives 2. Any other string, such as "Blog" or an empty string,
     * gives 3, so unrecognised types are drawn with the video layout. The type must be non-null
     * because equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        String type = homeDybanuc.get(position).getType();
        return type.equals("schedule")?SCHEDULEITEM:type.equals("blog")?BLOGITEM:type.equals("album")?ALBUMITEM:VIDEO;
    }

    /**
     * Each case has two paths. With no convertView it inflates the layout, passing the parent so
     * the parent's layout params apply but with attachToRoot false because the list adds the row
     * itself. It then looks up the children, binds, and stores the holder as the tag. With a
     * convertView it reads the holder back and binds again. Both paths must set every shown field,
     * since a recycled view still shows the previous entry until overwritten.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // The type is computed from the same position the list used to pick the scrap pool. The
        // switch therefore reuses a convertView only under the case that built it.
        int itemViewType = getItemViewType(position);
        // Final because the click listeners created below capture it. Each bind creates fresh
        // listeners, so a recycled row opens the current entry's targets rather than those of the
        // entry it first showed.
        final AppFeeds homeAppFeeds = homeDybanuc.get(position);
        switch (itemViewType){
            case SCHEDULEITEM:
                if(convertView == null){
                    convertView = inflaters.inflate(R.layout.user_dybanyc_item_old, parent,false);
                    // The holder is filled once per inflated view. Later binds of this view skip
                    // every findViewById call and go through the tag.
                    final ScheduleViewHolder holder = new ScheduleViewHolder();
                    holder.user_icon = convertView.findViewById(R.id.user_icon);
                    holder.hometeam_icon = convertView.findViewById(R.id.hometeam_icon);
                    holder.awayteam_icon = convertView.findViewById(R.id.awayteam_icon);
                    holder.user_nick = convertView.findViewById(R.id.user_nick);
                    holder.hometeam_name = convertView.findViewById(R.id.hometeam_name);
                    holder.awayteam_name = convertView.findViewById(R.id.awayteam_name);
                    holder.dybanyc_time = convertView.findViewById(R.id.dybanyc_time);
                    holder.love_number = convertView.findViewById(R.id.love_number);
                    holder.comment_number = convertView.findViewById(R.id.comment_number);
                    holder.hometeam_score = convertView.findViewById(R.id.hometeam_score);
                    holder.awayteam_score = convertView.findViewById(R.id.awayteam_score);
                    holder.game_static = convertView.findViewById(R.id.game_static);

                    holder.love_layout = convertView.findViewById(R.id.love_layout);
                    holder.comment_layout = convertView.findViewById(R.id.comment_layout);

                    holder.user_ll = convertView.findViewById(R.id.user_ll);

                    // A match entry may have no author. With a user, the strip shows that user and
                    // taps lead to a league or a profile. Without one, it shows the team passed to
                    // the constructor.
                    final UserFriend user = homeAppFeeds.getUser();
                    if (user != null){
                        final String userNick;
                        // The account name is used when it has any non-blank character. A name of
                        // "   " trims to length 0, so the nickname is shown instead.
                        if(user.getUserName() != null && user.getUserName().trim().length()>0){
                            userNick = user.getUserName();
                        } else {
                            userNick = user.getUserNickName();
                        }
                        holder.user_nick.setText(userNick);
                        // Both BASKETBALL and BASKETBALL_TEAM authors get team placeholders here,
                        // and everyone else gets the person placeholder. getUserType must return
                        // non-null because equals is called on its result.
                        if(user.getUserType().equals("BASKETBALL") || user.getUserType().equals("BASKETBALL_TEAM")){
                            // The head path is loaded only if it is non-null, is still non-empty
                            // after all spaces are removed, and does not contain "default".
                            // Otherwise the local drawable is set and no request is made; for
                            // example, a path of " " or one naming a default image shows the
                            // placeholder. The requested URL is the image host, then the fixed
                            // "140_" prefix, then the path.
                            if(user.getHeadPath() != null && user.getHeadPath().replaceAll(" ","").length() > 0 && !user.getHeadPath().contains("default")){
                                ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+user.getHeadPath() ,holder.user_icon,teamOptions );
                            } else {
                                holder.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
                            }
                        } else {
                            if(user.getHeadPath() != null && user.getHeadPath().replaceAll(" ","").length() > 0 && !user.getHeadPath().contains("default")){
                                ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+user.getHeadPath() ,holder.user_icon,options );
                            } else {
                                holder.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.head_default));
                            }
                        }
                        // The strip's target depends on the author type. A BASKETBALL author opens
                        // MyLeagueActivity with the league id. Every other type, BASKETBALL_TEAM
                        // included, opens OtherUserActivity with the user id, the displayed name
                        // and a "have" flag of true.
                        holder.user_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                if(user.getUserType().equals("BASKETBALL")){
                                    // The league value is read and parsed only when the strip is
                                    // tapped, not during binding. An entry whose author is
                                    // BASKETBALL must therefore carry a league value in its
                                    // content map for the tap to work.
                                    Object contentLeague = homeAppFeeds.getContent().get(Content.league);
                                    final League homeLeague = JSON.parseObject(contentLeague.toString(),League.class);
                                    intent.setClass(context, MyLeagueActivity.class);
                                    intent.putExtra("leagueId",homeLeague.getLeagueId());
                                }else {
                                    intent.setClass(context, OtherUserActivity.class);
                                    intent.putExtra("userId",user.getUserId());
                                    intent.putExtra("userName",userNick);
                                    intent.putExtra("have", true);
                                }
                                context.startActivity(intent);
                            }
                        });
                    }else{
                        // The team's logo is requested directly. teamOptions supplies team_default
                        // while it loads, if the request fails, or if the URI is empty.
                        String userNick = tamInfo.getTeamName();
                        holder.user_nick.setText(userNick);
                        ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+tamInfo.getLogoUrl() ,holder.user_icon,teamOptions );
                        holder.user_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, MyTeamActivity.class);
                                intent.putExtra("teamId",tamInfo.getTeamId());
                                context.startActivity(intent);
                            }
                        });
                    }

                    // A non-null time is turned into display text by DynamicChange. A null time
                    // shows the just_now string, so the field never keeps text from a previous
                    // row.
                    if(homeAppFeeds.getTime() != null ){
                        String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
                        holder.dybanyc_time.setText(changeMatchTime);
                    }else{
                        holder.dybanyc_time.setText(R.string.just_now);
                    }
                    // parseObject reads the string form of the stored value, so that string must
                    // be JSON describing a Schedule. The match is parsed again on every bind
                    // rather than cached per entry.
                    Object content = homeAppFeeds.getContent().get(Content.schedule);
                    final Schedule homeSchedule = JSON.parseObject(content.toString(),Schedule.class);
                    holder.hometeam_name.setText(homeSchedule.getHomeTeamName());
                    holder.awayteam_name.setText(homeSchedule.getAwayTeamName());
                    // Concatenating with an empty string turns a numeric score into its digits,
                    // and a null score into the text "null". A bare int passed to setText would be
                    // taken as a string resource id instead.
                    holder.hometeam_score.setText(""+homeSchedule.getHomeTeamScore());
                    holder.awayteam_score.setText(""+homeSchedule.getAwayTeamScore());
                    // The home logo uses the same three-part check as the avatar. A missing home
                    // logo shows team_default, while a missing away logo below shows
                    // ic_logo_default.
                    if(homeSchedule.getHomeTeamLogoUrl() != null && homeSchedule.getHomeTeamLogoUrl().replaceAll(" ","").length() > 0 && !homeSchedule.getHomeTeamLogoUrl().contains("default")){
                        ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+homeSchedule.getHomeTeamLogoUrl() ,holder.hometeam_icon,teamOptions );
                    } else {
                        holder.hometeam_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
                    }

                    if(homeSchedule.getAwayTeamLogoUrl() != null && homeSchedule.getAwayTeamLogoUrl().replaceAll(" ","").length() > 0 && !homeSchedule.getAwayTeamLogoUrl().contains("default") ){
                        ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+homeSchedule.getAwayTeamLogoUrl() ,holder.awayteam_icon,teamOptions );
                    } else {
                        holder.awayteam_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
                    }
                    // Match rows have only two badge states. "after" shows the uploaded badge, and
                    // every other status, such as "before", shows the red in-progress badge. Post,
                    // album and video rows below also tell "on" apart and add an upcoming badge.
                    // The status must be non-null.
                    if(homeSchedule.getMatchStatus().equals("after")){
                        holder.game_static.setBackgroundResource(R.drawable.concern_uploaded);
                        holder.game_static.setText(R.string.ic_uploaded);
                    }else {
                        holder.game_static.setBackgroundResource(R.drawable.concern_red);
                        holder.game_static.setText(R.string.ic_ing);
                    }
                    // The tag is set only after binding. The recycled path below depends on it
                    // being a ScheduleViewHolder.
                    convertView.setTag(holder);
                }else{
                    // Recycled path. It repeats the binding above, with download cancellation
                    // added wherever a local placeholder replaces a network image.
                    final ScheduleViewHolder holder = (ScheduleViewHolder) convertView.getTag();
                    final UserFriend user = homeAppFeeds.getUser();
                    if (user != null){
                        final String userNick;
                        if(user.getUserName() != null && user.getUserName().trim().length()>0){
                            userNick = user.getUserName();
                        } else {
                            userNick = user.getUserNickName();
                        }
                        holder.user_nick.setText(userNick);
                        if (user.getUserType().equals("BASKETBALL") || user.getUserType().equals("BASKETBALL_TEAM") ) {
                            if(user.getHeadPath() != null && user.getHeadPath().replaceAll(" ","").length() > 0 && !user.getHeadPath().contains("default")){
                                ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+user.getHeadPath() ,holder.user_icon,teamOptions );
                            } else {
                                // This ImageView may still have a download running that was
                                // started for the entry it showed before. Cancelling that task
                                // stops a late result from replacing the placeholder set next.
                                ImageLoader.getInstance().cancelDisplayTask(holder.user_icon);
                                holder.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
                            }
                        } else{
                            if(user.getHeadPath() != null && user.getHeadPath().replaceAll(" ","").length() > 0 && !user.getHeadPath().contains("default")){
                                ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+user.getHeadPath() ,holder.user_icon,options );
                            } else {
                                ImageLoader.getInstance().cancelDisplayTask(holder.user_icon);
                                holder.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.head_default));
                            }

                        }

                        // Replaced on every bind so the listener refers to this entry's user and
                        // content, not to those of whichever entry the reused view displayed
                        // earlier.
                        holder.user_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                if(user.getUserType().equals("BASKETBALL")){
                                    Object contentLeague = homeAppFeeds.getContent().get(Content.league);
                                    final League homeLeague = JSON.parseObject(contentLeague.toString(),League.class);
                                    intent.setClass(context, MyLeagueActivity.class);
                                    intent.putExtra("leagueId",homeLeague.getLeagueId());
                                }else {
                                    intent.setClass(context, OtherUserActivity.class);
                                    intent.putExtra("userId",user.getUserId());
                                    intent.putExtra("userName",userNick);
                                    intent.putExtra("have", true);
                                }
                                context.startActivity(intent);
                            }
                        });
                    }else{
                        // When a recycled match row has no author, it shows the team fallback. The
                        // logo request for this view takes the place of any earlier one.
                        String userNick = tamInfo.getTeamName();
                        holder.user_nick.setText(userNick);
                        ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+tamInfo.getLogoUrl() ,holder.user_icon,teamOptions );
                        holder.user_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, MyTeamActivity.class);
                                intent.putExtra("teamId",tamInfo.getTeamId());
                                context.startActivity(intent);
                            }
                        });
                    }
                    if(homeAppFeeds.getTime() != null ){
                        String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
                        holder.dybanyc_time.setText(changeMatchTime);
                    }else{
                        holder.dybanyc_time.setText(R.string.just_now);
                    }
                    // Every text and image of the match is set again here, so no score, name or
                    // logo from the previous entry stays on a reused view.
                    Object content = homeAppFeeds.getContent().get(Content.schedule);
                    final Schedule homeSchedule = JSON.parseObject(content.toString(),Schedule.class);
                    holder.hometeam_name.setText(homeSchedule.getHomeTeamName());
                    holder.awayteam_name.setText(homeSchedule.getAwayTeamName());
                    holder.hometeam_score.setText(""+homeSchedule.getHomeTeamScore());
                    holder.awayteam_score.setText(""+homeSchedule.getAwayTeamScore());
                    if(homeSchedule.getHomeTeamLogoUrl() != null && homeSchedule.getHomeTeamLogoUrl().replaceAll(" ","").length() > 0 && !homeSchedule.getHomeTeamLogoUrl().contains("default")){
                        ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+homeSchedule.getHomeTeamLogoUrl() ,holder.hometeam_icon,teamOptions );
                    } else {
                        // Cancelled for the same reason as the avatar: a pending logo load for the
                        // previous match could otherwise land on this row after the placeholder is
                        // set.
                        ImageLoader.getInstance().cancelDisplayTask(holder.hometeam_icon);
                        holder.hometeam_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
                    }

                    if(homeSchedule.getAwayTeamLogoUrl() != null && homeSchedule.getAwayTeamLogoUrl().replaceAll(" ","").length() > 0 && !homeSchedule.getAwayTeamLogoUrl().contains("default") ){
                        ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+homeSchedule.getAwayTeamLogoUrl() ,holder.awayteam_icon,teamOptions );
                    } else {
                        ImageLoader.getInstance().cancelDisplayTask(holder.awayteam_icon);
                        holder.awayteam_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
                    }
                    // Both the text and the background are set in each branch, so neither half of
                    // the badge can carry over from a reused view.
                    if(homeSchedule.getMatchStatus().equals("after")){
                        holder.game_static.setBackgroundResource(R.drawable.concern_uploaded);
                        holder.game_static.setText(R.string.ic_uploaded);
                    }else {
                        holder.game_static.setBackgroundResource(R.drawable.concern_red);
                        holder.game_static.setText(R.string.ic_ing);
                    }
                }
                break;

            // Post rows: author strip, time, optional linked match, title, text and the first
            // picture.
            case BLOGITEM:
                if(convertView == null){
                    BlogViewHolder bolgHolder = null;
                    convertView = inflaters.inflate(R.layout.home_bolg_tem_old, parent,false);
                    bolgHolder = new BlogViewHolder();
                    bolgHolder.user_nick = (TextView) convertView.findViewById(R.id.user_nick);
                    bolgHolder.dybanyc_time = (TextView) convertView.findViewById(R.id.dybanyc_time);
                    bolgHolder.user_icon = (CircleImageView) convertView.findViewById(R.id.user_icon);
                    bolgHolder.user_ll = convertView.findViewById(R.id.user_ll);

                    bolgHolder.blog_title = (TextView) convertView.findViewById(R.id.blog_title);
                    bolgHolder.blog_content = (TextView) convertView.findViewById(R.id.blog_content);
                    bolgHolder.blog_image = (ImageView) convertView.findViewById(R.id.blog_image);

                    bolgHolder.about_schedule = (LinearLayout) convertView.findViewById(R.id.about_schedule);
                    bolgHolder.schedule_vsinfo = (TextView) convertView.findViewById(R.id.schedule_vsinfo);
                    bolgHolder.game_static_picture = (TextView) convertView.findViewById(R.id.game_static_picture);

                    // Post rows take their author from the entry's user, which must be present.
                    // Unlike match rows, there is no team fallback here.
                    final UserFriend userBlog = homeAppFeeds.getUser();
                    final String userNick;
                        if(userBlog.getUserName() != null && userBlog.getUserName().trim().length()>0){
                            userNick = userBlog.getUserName();
                        } else {
                            userNick = userBlog.getUserNickName();
                        }
                        // The stored value's string form is parsed as a JSON array of matches.
                        // Only the first element is ever shown or opened, and a null or empty
                        // result hides the match strip.
                        Object contentSchedules = homeAppFeeds.getContent().get(Content.bingSchedules);
                        final List<Schedule> bindScheduleBlogList = JSON.parseArray(contentSchedules.toString(), Schedule.class);
                        if(bindScheduleBlogList != null && bindScheduleBlogList.size() > 0){
                            bolgHolder.about_schedule.setVisibility(View.VISIBLE);


                            // The strip text is built as home name, space, home score, colon, away
                            // score, space, away name. The region bounds below assume exactly this
                            // layout, so changing a separator means changing that arithmetic too.
                            String homeScore = bindScheduleBlogList.get(0).getHomeTeamScore().toString();
                            String awayScore = bindScheduleBlogList.get(0).getAwayTeamScore().toString();
                            String homeName = bindScheduleBlogList.get(0).getHomeTeamName();
                            String awayName = bindScheduleBlogList.get(0).getAwayTeamName();
                            String scheduleScore = homeName+" "+homeScore+":"+awayScore+" "+awayName;

                            // The score digits are compiled as a regex and matched only between
                            // the team names. For "Lions 98:87 Bears", "98" at offsets 6 to 8 is
                            // the home match. In "A1 1:0 B" only the score "1" turns red.
                            Pattern hs = Pattern.compile(homeScore);
                            Pattern as = Pattern.compile(awayScore);
                           
                            SpannableString spstring = new SpannableString(scheduleScore);
                            
                            // Scores are compared as integers, so their string forms must be plain
                            // decimal numbers. On a draw neither branch runs and the text stays
                            // uncoloured. For example, in "Lions 80:95 Bears" the region runs from
                            // 5 to 12, and the away pattern "95" matches at 9 to 11, so only the
                            // away score turns red.
                            if(Integer.parseInt(homeScore) > Integer.parseInt(awayScore)){
                                Matcher hsmc = hs.matcher(spstring.toString());
                                hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                                while (hsmc.find()) {
                                    // Two spans cover the same range. The red foreground span is
                                    // what marks the winning score, and the string is not edited
                                    // after the spans are applied.
                                    spstring.setSpan(new StyleSpan(Typeface.NORMAL), hsmc.start(), hsmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                            } else if(Integer.parseInt(homeScore) < Integer.parseInt(awayScore)){
                                Matcher asmc = as.matcher(spstring.toString());
                                asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                                while (asmc.find()) {
                                    spstring.setSpan(new StyleSpan(Typeface.NORMAL), asmc.start(), asmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    spstring.setSpan(new ForegroundColorSpan(Color.RED), asmc.start(), asmc.end(),
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                            }
                            bolgHolder.schedule_vsinfo.setText(spstring);
                            // Three badge states: "after" gives the uploaded badge, "on" the red
                            // in-progress badge, and any other status the upcoming badge. The
                            // status must be non-null.
                            if(bindScheduleBlogList.get(0).getMatchStatus().equals("after")){
                                bolgHolder.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
                                bolgHolder.game_static_picture.setText(R.string.ic_uploaded);
                            }else if(bindScheduleBlogList.get(0).getMatchStatus().equals("on")) {
                                bolgHolder.game_static_picture.setBackgroundResource(R.drawable.concern_red);
                                bolgHolder.game_static_picture.setText(R.string.ic_ing);
                            }else {
                                bolgHolder.game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
                                bolgHolder.game_static_picture.setText(R.string.ic_upcoming);
                            }

                            // Copied into a final local so the strip's listener opens this entry's
                            // first match through scheduleDetail.
                            final Schedule dynamicSchedule = bindScheduleBlogList.get(0);
                            bolgHolder.about_schedule.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    scheduleDetail(dynamicSchedule);
                                }
                            });
                        } else{
                            // A freshly inflated post row hides the strip when no match is
                            // attached, so the layout's default visibility does not matter.
                            bolgHolder.about_schedule.setVisibility(View.GONE);
                        }

                        bolgHolder.user_nick.setText(userNick);
                        if(homeAppFeeds.getTime() != null ){
                            String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
                            bolgHolder.dybanyc_time.setText(changeMatchTime);
                        }else{
                            bolgHolder.dybanyc_time.setText(R.string.just_now);
                        }
                        // The title and text values are cast straight to String, so they must be
                        // strings or null. A null value shows empty text.
                        String blogTitle = (String) homeAppFeeds.getContent().get(Content.title);
                        String blogContent = (String) homeAppFeeds.getContent().get(Content.content);
                        Object contentImages = homeAppFeeds.getContent().get(Content.images);
                        // Only the first picture is displayed. A value that already contains the
                        // image host is used as a full URL. Anything else is treated as a path and
                        // appended to the host, so "a/b.jpg" becomes the host followed by
                        // "a/b.jpg".
                        List<String> blogPicList = JSON.parseArray(contentImages.toString(), String.class);
                        if(blogPicList != null && blogPicList.size() > 0){
                            bolgHolder.blog_image.setVisibility(View.VISIBLE);
                            if(blogPicList.get(0).contains("www.teamfeed.example")){
                                ImageLoader.getInstance().displayImage( blogPicList.get(0) ,bolgHolder.blog_image,mediaOptions );
                            }else{
                                ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+blogPicList.get(0) ,bolgHolder.blog_image,mediaOptions );
                            }
                        }
                        bolgHolder.blog_title.setText(blogTitle);
                        bolgHolder.blog_content.setText(blogContent);
                        // Here only BASKETBALL authors get team placeholders, and BASKETBALL_TEAM
                        // authors of posts get the person placeholder. The head path is requested
                        // as it stands, with "140_" in front, and the chosen options decide what
                        // shows while loading or on failure.
                        if (userBlog.getUserType().equals("BASKETBALL")) {
                            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+userBlog.getHeadPath() ,bolgHolder.user_icon,teamOptions );
                        } else {
                            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+userBlog.getHeadPath() ,bolgHolder.user_icon,options );
                        }

                        // Same targets as the match rows: the league page for BASKETBALL authors,
                        // the user profile for anyone else.
                        bolgHolder.user_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                if(userBlog.getUserType().equals("BASKETBALL")){
                                    Object contentLeague = homeAppFeeds.getContent().get(Content.league);
                                    final League homeLeague = JSON.parseObject(contentLeague.toString(),League.class);
                                    intent.setClass(context, MyLeagueActivity.class);
                                    intent.putExtra("leagueId",homeLeague.getLeagueId());
                                }else {
                                    intent.setClass(context, OtherUserActivity.class);
                                    intent.putExtra("userId",userBlog.getUserId());
                                    intent.putExtra("userName",userNick);
                                    intent.putExtra("have", true);
                                }
                                context.startActivity(intent);
                            }
                        });
                    convertView.setTag(bolgHolder);
                }else{
                    // Recycled post path. Unlike the first bind, it also hides the picture when
                    // the post has none.
                    BlogViewHolder bolgHolder = (BlogViewHolder) convertView.getTag();
                    final UserFriend userBlog = homeAppFeeds.getUser();
                    final String userNick;
                        if(userBlog.getUserName() != null && userBlog.getUserName().trim().length()>0){
                            userNick = userBlog.getUserName();
                        } else {
                            userNick = userBlog.getUserNickName();
                        }
                        Object contentSchedules = homeAppFeeds.getContent().get(Content.bingSchedules);
                        final List<Schedule> bindScheduleBlogList = JSON.parseArray(contentSchedules.toString(), Schedule.class);
                        // The linked match is read again for the new entry. Both the visible and
                        // the hidden outcome are set, because the reused view may still show a
                        // strip from the post it held before.
                        if(bindScheduleBlogList != null && bindScheduleBlogList.size() > 0){
                            bolgHolder.about_schedule.setVisibility(View.VISIBLE);
                            String homeScore = bindScheduleBlogList.get(0).getHomeTeamScore().toString();
                            String awayScore = bindScheduleBlogList.get(0).getAwayTeamScore().toString();
                            String homeName = bindScheduleBlogList.get(0).getHomeTeamName();
                            String awayName = bindScheduleBlogList.get(0).getAwayTeamName();
                            String scheduleScore = homeName+" "+homeScore+":"+awayScore+" "+awayName;

                            Pattern hs = Pattern.compile(homeScore);
                            Pattern as = Pattern.compile(awayScore);

                            SpannableString spstring = new SpannableString(scheduleScore);

                            // For example, "Reds 2:1 Blues" has the region 4 to 9, so the home
                            // pattern "2" is found only at 5 to 6.
                            if(Integer.parseInt(homeScore) > Integer.parseInt(awayScore)){
                                Matcher hsmc = hs.matcher(spstring.toString());
                                hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                                while (hsmc.find()) {
                                    spstring.setSpan(new StyleSpan(Typeface.NORMAL), hsmc.start(), hsmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                            } else if(Integer.parseInt(homeScore) < Integer.parseInt(awayScore)){
                                Matcher asmc = as.matcher(spstring.toString());
                                asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                                while (asmc.find()) {
                                    spstring.setSpan(new StyleSpan(Typeface.NORMAL), asmc.start(), asmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    spstring.setSpan(new ForegroundColorSpan(Color.RED), asmc.start(), asmc.end(),
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                            }
                            bolgHolder.schedule_vsinfo.setText(spstring);
                            if(bindScheduleBlogList.get(0).getMatchStatus().equals("after")){
                                bolgHolder.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
                                bolgHolder.game_static_picture.setText(R.string.ic_uploaded);
                            }else if(bindScheduleBlogList.get(0).getMatchStatus().equals("on")) {
                                bolgHolder.game_static_picture.setBackgroundResource(R.drawable.concern_red);
                                bolgHolder.game_static_picture.setText(R.string.ic_ing);
                            }else {
                                bolgHolder.game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
                                bolgHolder.game_static_picture.setText(R.string.ic_upcoming);
                            }

                            final Schedule dynamicSchedule = bindScheduleBlogList.get(0);
                            bolgHolder.about_schedule.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    scheduleDetail(dynamicSchedule);
                                }
                            });
                        } else{
                            // Needed on reuse: without it, a post with no linked match would keep
                            // the previous post's match strip and tap target.
                            bolgHolder.about_schedule.setVisibility(View.GONE);
                        }

                        bolgHolder.user_nick.setText(userNick);
                        if(homeAppFeeds.getTime() != null ){
                            String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
                            bolgHolder.dybanyc_time.setText(changeMatchTime);
                        }else{
                            bolgHolder.dybanyc_time.setText(R.string.just_now);
                        }
                        String blogTitle = (String) homeAppFeeds.getContent().get(Content.title);
                        String blogContent = (String) homeAppFeeds.getContent().get(Content.content);
                        Object contentImages = homeAppFeeds.getContent().get(Content.images);
                        List<String> blogPicList = JSON.parseArray(contentImages.toString(), String.class);
                        // The picture is shown or hidden on every recycled bind, so a post without
                        // pictures never shows an image left from an earlier post.
                        if(blogPicList != null && blogPicList.size() > 0){
                            bolgHolder.blog_image.setVisibility(View.VISIBLE);
                            if(blogPicList.get(0).contains("www.teamfeed.example")){
                                ImageLoader.getInstance().displayImage( blogPicList.get(0) ,bolgHolder.blog_image,mediaOptions );
                            }else{
                                ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+blogPicList.get(0) ,bolgHolder.blog_image,mediaOptions );
                            }
                        } else {
                            bolgHolder.blog_image.setVisibility(View.GONE);
                        }
                        bolgHolder.blog_title.setText(blogTitle);
                        bolgHolder.blog_content.setText(blogContent);
                        if(userBlog.getUserType().equals("BASKETBALL")){
                            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+userBlog.getHeadPath() ,bolgHolder.user_icon,teamOptions );
                        }else{
                            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+userBlog.getHeadPath() ,bolgHolder.user_icon,options );
                        }

                        bolgHolder.user_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                if(userBlog.getUserType().equals("BASKETBALL")){
                                    Object contentLeague = homeAppFeeds.getContent().get(Content.league);
                                    final League homeLeague = JSON.parseObject(contentLeague.toString(),League.class);
                                    intent.setClass(context, MyLeagueActivity.class);
                                    intent.putExtra("leagueId",homeLeague.getLeagueId());
                                }else {
                                    intent.setClass(context, OtherUserActivity.class);
                                    intent.putExtra("userId",userBlog.getUserId());
                                    intent.putExtra("userName",userNick);
                                    intent.putExtra("have", true);
                                }
                                context.startActivity(intent);
                            }
                        });
                }
                break;
                // Album rows do all their binding in homeAlbumSetData. The two paths differ only
                // in whether the holder is created or read from the tag.
                case ALBUMITEM:
                    // Declared before the branch so both paths end with one holder to pass to the
                    // shared binder.
                    final AlbumViewHolder holderAlbum;
                    if(convertView == null){
                        // The album layout holds five picture rows: one for a single picture, one
                        // for two, and three rows of three cells that together form a grid of up
                        // to nine.
                        convertView = inflaters.inflate(R.layout.home_picture_item_old, parent,false);
                        holderAlbum = new AlbumViewHolder();
                        holderAlbum.album_title = (TextView) convertView.findViewById(R.id.album_title);
                        holderAlbum.album_content = (TextView) convertView.findViewById(R.id.album_content);
                        holderAlbum.one_pic_one = (ImageView) convertView.findViewById(R.id.one_pic_one);
                        holderAlbum.two_pic_one = (ImageView) convertView.findViewById(R.id.two_pic_one);
                        holderAlbum.two_pic_two = (ImageView) convertView.findViewById(R.id.two_pic_two);
                        holderAlbum.three_pic_one = (ImageView) convertView.findViewById(R.id.three_pic_one);
                        holderAlbum.three_pic_two = (ImageView) convertView.findViewById(R.id.three_pic_two);
                        holderAlbum.three_pic_three = (ImageView) convertView.findViewById(R.id.three_pic_three);
                        holderAlbum.six_pic_one = (ImageView) convertView.findViewById(R.id.six_pic_one);
                        holderAlbum.six_pic_two = (ImageView) convertView.findViewById(R.id.six_pic_two);
                        holderAlbum.six_pic_three = (ImageView) convertView.findViewById(R.id.six_pic_three);
                        holderAlbum.nine_pic_one = (ImageView) convertView.findViewById(R.id.nine_pic_one);
                        holderAlbum.nine_pic_two = (ImageView) convertView.findViewById(R.id.nine_pic_two);
                        holderAlbum.nine_pic_three = (ImageView) convertView.findViewById(R.id.nine_pic_three);

                        holderAlbum.user_nick = (TextView) convertView.findViewById(R.id.user_nick);
                        holderAlbum.dybanyc_time = (TextView) convertView.findViewById(R.id.dybanyc_time);
                        holderAlbum.user_icon = (CircleImageView) convertView.findViewById(R.id.user_icon);
                        holderAlbum.user_ll = (LinearLayout) convertView.findViewById(R.id.user_ll);
                        // These are the row containers. homeAlbumSetData switches them between
                        // visible and gone according to the picture count.
                        holderAlbum.one_pic = (LinearLayout) convertView.findViewById(R.id.one_pic);
                        holderAlbum.two_pic = (LinearLayout) convertView.findViewById(R.id.two_pic);
                        holderAlbum.three_pic = (LinearLayout) convertView.findViewById(R.id.three_pic);
                        holderAlbum.six_pic = (LinearLayout) convertView.findViewById(R.id.six_pic);
                        holderAlbum.nine_pic = (LinearLayout) convertView.findViewById(R.id.nine_pic);
                        holderAlbum.about_schedule = (LinearLayout) convertView.findViewById(R.id.about_schedule);
                        holderAlbum.schedule_vsinfo = (TextView) convertView.findViewById(R.id.schedule_vsinfo);
                        holderAlbum.game_static_picture = (TextView) convertView.findViewById(R.id.game_static_picture);

                        final UserFriend userAlbum = homeAppFeeds.getUser();
                        // One binding routine serves both the new and the recycled path, so they
                        // always produce the same result for the same entry.
                        homeAlbumSetData(homeAppFeeds, holderAlbum, userAlbum);
                        convertView.setTag(holderAlbum);
                    }else{
                        holderAlbum = (AlbumViewHolder) convertView.getTag();
                        final UserFriend userAlbum = homeAppFeeds.getUser();
                        homeAlbumSetData(homeAppFeeds, holderAlbum, userAlbum);
                    }
                break;
            // Video rows: author strip, time, optional linked match, title, and the first image as
            // a thumbnail with a play icon over it.
            case VIDEO:
                if(convertView == null){
                    convertView = inflaters.inflate(R.layout.schedule_media_video_old, parent,false);
                    final MediaViewHolder holderMedia = new MediaViewHolder();
                    holderMedia.media_title = (TextView) convertView.findViewById(R.id.media_title);
                    holderMedia.user_ll = convertView.findViewById(R.id.user_ll);
                    holderMedia.user_nick = (TextView) convertView.findViewById(R.id.user_nick);
                    holderMedia.dybanyc_time = (TextView) convertView.findViewById(R.id.dybanyc_time);
                    holderMedia.user_icon = (CircleImageView) convertView.findViewById(R.id.user_icon);

                    holderMedia.home_null = convertView.findViewById(R.id.home_null);
                    holderMedia.home_item =  convertView.findViewById(R.id.home_item);
                    holderMedia.home_user = convertView.findViewById(R.id.home_user);

                    holderMedia.pic_media_show = (RelativeLayout) convertView.findViewById(R.id.pic_media_show);
                    holderMedia.media_pic = (ImageView) convertView.findViewById(R.id.media_pic);
                    holderMedia.play_media = (ImageView) convertView.findViewById(R.id.play_media);

                    holderMedia.about_schedule = (LinearLayout) convertView.findViewById(R.id.about_schedule);
                    holderMedia.schedule_vsinfo = (TextView) convertView.findViewById(R.id.schedule_vsinfo);
                    holderMedia.game_static_picture = (TextView) convertView.findViewById(R.id.game_static_picture);

                    // Video rows also need a user on the entry. There is no team fallback here.
                    final UserFriend user = homeAppFeeds.getUser();
                    final String userNick;
                    if(user.getUserName() != null && user.getUserName().trim().length()>0){
                        userNick = user.getUserName();
                    } else {
                        userNick = user.getUserNickName();
                    }
                    Object contentSchedules = homeAppFeeds.getContent().get(Content.bingSchedules);
                    // Only the first linked match is used, with the same strip text, winner
                    // colouring and badge rules as post rows.
                    List<Schedule> bindScheduleVideoList = JSON.parseArray(contentSchedules.toString(), Schedule.class);
                    if(bindScheduleVideoList != null && bindScheduleVideoList.size() > 0){
                        holderMedia.about_schedule.setVisibility(View.VISIBLE);

                        String homeScore = bindScheduleVideoList.get(0).getHomeTeamScore().toString();
                        String awayScore = bindScheduleVideoList.get(0).getAwayTeamScore().toString();
                        String homeName = bindScheduleVideoList.get(0).getHomeTeamName();
                        String awayName = bindScheduleVideoList.get(0).getAwayTeamName();
                        String scheduleScore = homeName+" "+homeScore+":"+awayScore+" "+awayName;

                        Pattern hs = Pattern.compile(homeScore);
                        Pattern as = Pattern.compile(awayScore);

                        SpannableString spstring = new SpannableString(scheduleScore);

                        // For example, "East 101:99 West" has home name length 4 and total length
                        // 16, so the region runs from 4 to 12 and "101" is coloured at 5 to 8.
                        if(Integer.parseInt(homeScore) > Integer.parseInt(awayScore)){
                            Matcher hsmc = hs.matcher(spstring.toString());
                            hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                            while (hsmc.find()) {
                                spstring.setSpan(new StyleSpan(Typeface.NORMAL), hsmc.start(), hsmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        } else if(Integer.parseInt(homeScore) < Integer.parseInt(awayScore)){
                            Matcher asmc = as.matcher(spstring.toString());
                            asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                            while (asmc.find()) {
                                spstring.setSpan(new StyleSpan(Typeface.NORMAL), asmc.start(), asmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spstring.setSpan(new ForegroundColorSpan(Color.RED), asmc.start(), asmc.end(),
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        }
                        holderMedia.schedule_vsinfo.setText(spstring);
                        if(bindScheduleVideoList.get(0).getMatchStatus().equals("after")){
                            holderMedia.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
                            holderMedia.game_static_picture.setText(R.string.ic_uploaded);
                        }else if(bindScheduleVideoList.get(0).getMatchStatus().equals("on")) {
                            holderMedia.game_static_picture.setBackgroundResource(R.drawable.concern_red);
                            holderMedia.game_static_picture.setText(R.string.ic_ing);
                        }else {
                            holderMedia.game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
                            holderMedia.game_static_picture.setText(R.string.ic_upcoming);
                        }

                        // The final local lets the listener open exactly this match through
                        // scheduleDetail.
                        final Schedule dynamicSchedule = bindScheduleVideoList.get(0);
                        holderMedia.about_schedule.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                scheduleDetail(dynamicSchedule);
                            }
                        });
                    }
                    homeAppFeeds.getContent();
                    {
                        // The three wrapper sections are set visible on every bind. Nothing in
                        // this adapter ever hides them.
                        holderMedia.home_null.setVisibility(View.VISIBLE);
                        holderMedia.home_item.setVisibility(View.VISIBLE);
                        holderMedia.home_user.setVisibility(View.VISIBLE);
                    }
                    holderMedia.user_nick.setText(userNick);
                    if(homeAppFeeds.getTime() != null ){
                        String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
                        holderMedia.dybanyc_time.setText(changeMatchTime);
                    }else{
                        holderMedia.dybanyc_time.setText(R.string.just_now);
                    }
                    // The title is cast to String, and null shows empty text.
                    String title = (String) homeAppFeeds.getContent().get(Content.title);
                    Object contentImages = homeAppFeeds.getContent().get(Content.images);
                    List<String> picList = JSON.parseArray(contentImages.toString(), String.class);
                    // The thumbnail URL is the host, then the picOptinos segment from
                    // construction, then the first images entry. get(0) requires at least one
                    // entry, so video entries must carry a non-empty image list.
                    ImageLoader.getInstance().displayImage("http://www.teamfeed.example/"+ picOptinos +picList.get(0), holderMedia.media_pic,mediaOptions );
                    // The play icon is made visible on every bind, so it shows on every video row.
                    holderMedia.play_media.setVisibility(View.VISIBLE);
                    holderMedia.media_title.setText(title);
                    // Calling equals on the constant means a null user type selects the person
                    // placeholder instead of throwing. As in match rows, BASKETBALL_TEAM counts as
                    // a team here.
                    if ("BASKETBALL".equals(user.getUserType()) || "BASKETBALL_TEAM".equals(user.getUserType())) {
                        if(user.getHeadPath() != null && user.getHeadPath().replaceAll(" ","").length() > 0 && !user.getHeadPath().contains("default")){
                            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+user.getHeadPath() ,holderMedia.user_icon,teamOptions );
                        } else {
                            holderMedia.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
                        }
                    } else{
                        if(user.getHeadPath() != null && user.getHeadPath().replaceAll(" ","").length() > 0 && !user.getHeadPath().contains("default")){
                            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+user.getHeadPath() ,holderMedia.user_icon,options );
                        } else {
                            holderMedia.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.head_default));
                        }
                    }
                    // BASKETBALL authors open the league from the content's league value; all
                    // others open the user profile with the "have" flag set.
                    holderMedia.user_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            if(user.getUserType().equals("BASKETBALL")){
                                Object contentLeague = homeAppFeeds.getContent().get(Content.league);
                                final League homeLeague = JSON.parseObject(contentLeague.toString(),League.class);
                                intent.setClass(context, MyLeagueActivity.class);
                                intent.putExtra("leagueId",homeLeague.getLeagueId());
                            }else {
                                intent.setClass(context, OtherUserActivity.class);
                                intent.putExtra("userId",user.getUserId());
                                intent.putExtra("userName",userNick);
                                intent.putExtra("have", true);
                            }
                            context.startActivity(intent);
                        }
                    });
                    convertView.setTag(holderMedia);
                }else{
                    // Recycled video path. It also hides the match strip for entries without one,
                    // and cancels pending avatar loads before setting a placeholder.
                    MediaViewHolder holderMedia = (MediaViewHolder) convertView.getTag();
                    final UserFriend user = homeAppFeeds.getUser();
                    final String userNick;
                    if(user.getUserName() != null && user.getUserName().trim().length()>0){
                        userNick = user.getUserName();
                    } else {
                        userNick = user.getUserNickName();
                    }

                    Object contentSchedules = homeAppFeeds.getContent().get(Content.bingSchedules);
                    List<Schedule> bindScheduleVideoList = JSON.parseArray(contentSchedules.toString(), Schedule.class);
                    // Both outcomes are set here, so a reused video row never keeps the match
                    // strip of the entry it displayed before.
                    if(bindScheduleVideoList != null && bindScheduleVideoList.size() > 0){
                        holderMedia.about_schedule.setVisibility(View.VISIBLE);

                        String homeScore = bindScheduleVideoList.get(0).getHomeTeamScore().toString();
                        String awayScore = bindScheduleVideoList.get(0).getAwayTeamScore().toString();
                        String homeName = bindScheduleVideoList.get(0).getHomeTeamName();
                        String awayName = bindScheduleVideoList.get(0).getAwayTeamName();
                        String scheduleScore = homeName+" "+homeScore+":"+awayScore+" "+awayName;

                        Pattern hs = Pattern.compile(homeScore);
                        Pattern as = Pattern.compile(awayScore);

                        SpannableString spstring = new SpannableString(scheduleScore);

                        // A draw such as "A 3:3 B" matches neither branch and leaves the strip
                        // uncoloured.
                        if(Integer.parseInt(homeScore) > Integer.parseInt(awayScore)){
                            Matcher hsmc = hs.matcher(spstring.toString());
                            hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                            while (hsmc.find()) {
                                spstring.setSpan(new StyleSpan(Typeface.NORMAL), hsmc.start(), hsmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        } else if(Integer.parseInt(homeScore) < Integer.parseInt(awayScore)){
                            Matcher asmc = as.matcher(spstring.toString());
                            asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                            while (asmc.find()) {
                                spstring.setSpan(new StyleSpan(Typeface.NORMAL), asmc.start(), asmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spstring.setSpan(new ForegroundColorSpan(Color.RED), asmc.start(), asmc.end(),
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                        }
                        holderMedia.schedule_vsinfo.setText(spstring);
                        if(bindScheduleVideoList.get(0).getMatchStatus().equals("after")){
                            holderMedia.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
                            holderMedia.game_static_picture.setText(R.string.ic_uploaded);
                        }else if(bindScheduleVideoList.get(0).getMatchStatus().equals("on")) {
                            holderMedia.game_static_picture.setBackgroundResource(R.drawable.concern_red);
                            holderMedia.game_static_picture.setText(R.string.ic_ing);
                        }else {
                            holderMedia.game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
                            holderMedia.game_static_picture.setText(R.string.ic_upcoming);
                        }

                        final Schedule dynamicSchedule = bindScheduleVideoList.get(0);
                        holderMedia.about_schedule.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                scheduleDetail(dynamicSchedule);
                            }
                        });
                    } else {
                        // Hides the strip for entries with no linked match, so it does not stay
                        // over from a reused view.
                        holderMedia.about_schedule.setVisibility(View.GONE);
                    }
                    {
                        holderMedia.home_null.setVisibility(View.VISIBLE);
                        holderMedia.home_item.setVisibility(View.VISIBLE);
                        holderMedia.home_user.setVisibility(View.VISIBLE);
                    }
                    holderMedia.user_nick.setText(userNick);
                    if(homeAppFeeds.getTime() != null ){
                        String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
                        holderMedia.dybanyc_time.setText(changeMatchTime);
                    }else{
                        holderMedia.dybanyc_time.setText(R.string.just_now);
                    }
                    String title = (String) homeAppFeeds.getContent().get(Content.title);
                    homeAppFeeds.getContent();
                    Object contentImages = homeAppFeeds.getContent().get(Content.images);
                    List<String> picList = JSON.parseArray(contentImages.toString(), String.class);
                    // The thumbnail URL is rebuilt in the same form as on the first bind; the
                    // request for this view takes the place of any earlier one.
                    ImageLoader.getInstance().displayImage("http://www.teamfeed.example/"+ picOptinos +picList.get(0), holderMedia.media_pic,mediaOptions );
                    holderMedia.play_media.setVisibility(View.VISIBLE);
                    holderMedia.media_title.setText(title);
                    if ("BASKETBALL".equals(user.getUserType()) || "BASKETBALL_TEAM".equals(user.getUserType()) ) {
                        if(user.getHeadPath() != null && user.getHeadPath().replaceAll(" ","").length() > 0 && !user.getHeadPath().contains("default")){
                            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+user.getHeadPath() ,holderMedia.user_icon,teamOptions );
                        } else {
                            // Stops a download still running for the previous author's head image
                            // from overwriting this placeholder.
                            ImageLoader.getInstance().cancelDisplayTask(holderMedia.user_icon);
                            holderMedia.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
                        }
                    } else{
                        if(user.getHeadPath() != null && user.getHeadPath().replaceAll(" ","").length() > 0 && !user.getHeadPath().contains("default")){
                            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/140_"+user.getHeadPath() ,holderMedia.user_icon,options );
                        } else {
                            ImageLoader.getInstance().cancelDisplayTask(holderMedia.user_icon);
                            holderMedia.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.head_default));
                        }
                    }
                    // A new listener is attached on every bind, so the tap opens this entry's
                    // author and not the reused view's earlier one.
                    holderMedia.user_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            if(user.getUserType().equals("BASKETBALL")){
                                Object contentLeague = homeAppFeeds.getContent().get(Content.league);
                                final League homeLeague = JSON.parseObject(contentLeague.toString(),League.class);
                                intent.setClass(context, MyLeagueActivity.class);
                                intent.putExtra("leagueId",homeLeague.getLeagueId());
                            }else {
                                intent.setClass(context, OtherUserActivity.class);
                                intent.putExtra("userId",user.getUserId());
                                intent.putExtra("userName",userNick);
                                intent.putExtra("have", true);
                            }
                            context.startActivity(intent);
                        }
                    });
                }
            break;
        }
        // The same view object is returned whether it was inflated or recycled. The list keeps it
        // and may pass it back later as a convertView for this type.
        return convertView;
    }

    /**
     * Binds every album field for a new or a recycled view: author name, optional match strip,
     * time, title and text, the picture grid chosen by count, a tap handler for each cell, and the
     * avatar. The user must be non-null. The content map must hold bingSchedules and images
     * values, because toString is called on both.
     */
    private void homeAlbumSetData(AppFeeds homeAppFeeds, AlbumViewHolder holderAlbum, UserFriend userAlbum) {
        String userNick;
        // Same fallback as the other rows: the account name if it has any non-blank character,
        // otherwise the nickname.
        if(userAlbum.getUserName() != null && userAlbum.getUserName().trim().length()>0){
            userNick = userAlbum.getUserName();
        } else {
            userNick = userAlbum.getUserNickName();
        }
        Object contentSchedules = homeAppFeeds.getContent().get(Content.bingSchedules);
        final List<Schedule> bindScheduleList = JSON.parseArray(contentSchedules.toString(), Schedule.class);
        // Only the first linked match is shown. A null or empty list hides the strip, which also
        // clears one left over from a reused view.
        if(bindScheduleList != null && bindScheduleList.size() > 0 ){
            holderAlbum.about_schedule.setVisibility(View.VISIBLE);
            String homeScore = bindScheduleList.get(0).getHomeTeamScore().toString();
            String awayScore = bindScheduleList.get(0).getAwayTeamScore().toString();
            String homeName = bindScheduleList.get(0).getHomeTeamName();
            String awayName = bindScheduleList.get(0).getAwayTeamName();
            String scheduleScore = homeName+" "+homeScore+":"+awayScore+" "+awayName;

            Pattern hs = Pattern.compile(homeScore);
            Pattern as = Pattern.compile(awayScore);

            SpannableString spstring = new SpannableString(scheduleScore);

            // For example, home 3 against away 1 with names "A" and "B" gives "A 3:1 B". The
            // region runs from 1 to 6, and only the "3" at 2 to 3 turns red.
            if(Integer.parseInt(homeScore) > Integer.parseInt(awayScore)){
                Matcher hsmc = hs.matcher(spstring.toString());
                hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                while (hsmc.find()) {
                    spstring.setSpan(new StyleSpan(Typeface.NORMAL), hsmc.start(), hsmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else if(Integer.parseInt(homeScore) < Integer.parseInt(awayScore)){
                Matcher asmc = as.matcher(spstring.toString());
                asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                while (asmc.find()) {
                    spstring.setSpan(new StyleSpan(Typeface.NORMAL), asmc.start(), asmc.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spstring.setSpan(new ForegroundColorSpan(Color.RED), asmc.start(), asmc.end(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            holderAlbum.schedule_vsinfo.setText(spstring);
            // Same three badge states as post rows: "after" uploaded, "on" in progress, anything
            // else upcoming.
            if(bindScheduleList.get(0).getMatchStatus().equals("after")){
                holderAlbum.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
                holderAlbum.game_static_picture.setText(R.string.ic_uploaded);
            }else if(bindScheduleList.get(0).getMatchStatus().equals("on")) {
                holderAlbum.game_static_picture.setBackgroundResource(R.drawable.concern_red);
                holderAlbum.game_static_picture.setText(R.string.ic_ing);
            }else {
                holderAlbum.game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
                holderAlbum.game_static_picture.setText(R.string.ic_upcoming);
            }

            // Captured so the strip's listener opens this album's first match.
            final Schedule dynamicSchedule = bindScheduleList.get(0);
            holderAlbum.about_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scheduleDetail(dynamicSchedule);
                }
            });
        } else {
            holderAlbum.about_schedule.setVisibility(View.GONE);
        }
        holderAlbum.user_nick.setText(userNick);
        // A null time shows just_now instead of leaving the previous album's time on a reused
        // view.
        if(homeAppFeeds.getTime() != null ){
            String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
            holderAlbum.dybanyc_time.setText(changeMatchTime);
        }else{
            holderAlbum.dybanyc_time.setText(R.string.just_now);
        }
        String albumTitle = (String) homeAppFeeds.getContent().get(Content.title);
        String albumContent = (String) homeAppFeeds.getContent().get(Content.content);
        Object contentImages = homeAppFeeds.getContent().get(Content.images);
        // The picture entries are kept as they are stored. They are joined to the host and the
        // picOptinos segment only when requested, and the tap handlers receive them unchanged.
        List<String> albumPicList = JSON.parseArray(contentImages.toString(), String.class);

        // The text is hidden when null or blank, for example "  ", so a reused view never shows an
        // earlier album's text under an empty one.
        if(albumContent != null && albumContent.trim().length()>0){
            holderAlbum.album_content.setVisibility(View.VISIBLE);
            holderAlbum.album_content.setText(albumContent);
        } else {
            holderAlbum.album_content.setVisibility(View.GONE);
        }
        // The title follows the same rule: shown only when it has a non-blank character, hidden
        // otherwise.
        if(albumTitle != null && albumTitle.trim().length()>0){
            holderAlbum.album_title.setVisibility(View.VISIBLE);
            holderAlbum.album_title.setText(albumTitle);
        } else {
            holderAlbum.album_title.setVisibility(View.GONE);
        }
        // The layout depends on the count. 1 picture uses the single row, 2 the two-picture row,
        // and 3 one row of three. 4 to 6 add a second row of three, and 7 or 8 add a third. 9 or
        // more fill all nine cells, and any further pictures are not shown. An empty or null list
        // changes no row visibility.
        if(albumPicList != null && albumPicList.size() > 0){
            switch (albumPicList.size()){
                // Each case sets every row container explicitly, because the view may be reused
                // from an album with a different count.
                case 1:
                    holderAlbum.one_pic.setVisibility(View.VISIBLE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.GONE);
                    holderAlbum.six_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.one_pic_one.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(0),holderAlbum.one_pic_one,mediaOptions );
                    break;
                // Two pictures use the dedicated two-picture row, indexes 0 and 1, with every grid
                // row gone.
                case 2:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic.setVisibility(View.GONE);
                    holderAlbum.six_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.two_pic_two.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(0),holderAlbum.two_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(1),holderAlbum.two_pic_two,mediaOptions );
                    break;
                // Three pictures fill exactly the first grid row, so it needs no INVISIBLE cells.
                case 3:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.six_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions );
                    break;
                // Unused cells in a partly filled row are INVISIBLE rather than GONE. They keep
                // their space, so the filled cells stay as wide as in a full row. With 4 pictures,
                // index 3 goes to the first cell of the second row and its other two cells are
                // blank.
                case 4:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.INVISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions );
                    break;
                // With 5 pictures, indexes 3 and 4 fill the first two cells of the second row and
                // only its last cell is blank.
                case 5:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions );
                    break;
                // Six pictures fill two complete rows, and the third row stays gone.
                case 6:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(5),holderAlbum.six_pic_three,mediaOptions );
                    break;
                // Seven pictures fill indexes 0 to 2 in the first row and 3 to 5 in the second,
                // and index 6 goes to the first cell of the third row, whose other two cells are
                // INVISIBLE.
                case 7:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_two.setVisibility(View.INVISIBLE);
                    holderAlbum.nine_pic_three.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(5),holderAlbum.six_pic_three,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(6),holderAlbum.nine_pic_one,mediaOptions );
                    break;
                // With 8 pictures, only the last cell of the third row is blank.
                case 8:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_three.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(5),holderAlbum.six_pic_three,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(6),holderAlbum.nine_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(7),holderAlbum.nine_pic_two,mediaOptions );
                    break;
                // Reached for 9 or more pictures, because the size check above keeps zero out of
                // the switch. With 12 pictures only indexes 0 to 8 appear, though a tap still
                // hands all 12 entries to the image viewer.
                default:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_three.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(5),holderAlbum.six_pic_three,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(6),holderAlbum.nine_pic_one,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(7),holderAlbum.nine_pic_two,mediaOptions );
                    ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+ picOptinos +albumPicList.get(8),holderAlbum.nine_pic_three,mediaOptions );
                    break;
            }
        }
        // Handlers go on every cell on each bind, whatever the count, and each carries its cell's
        // fixed index into this album's list. The single-picture case listens on its row container
        // rather than on the image. Views that are gone or invisible receive no taps, so a hidden
        // cell's index never has to exist in the list.
        holderAlbum.one_pic.setOnClickListener(new picClick(0,albumPicList));
        holderAlbum.two_pic_one.setOnClickListener(new picClick(0,albumPicList));
        holderAlbum.two_pic_two.setOnClickListener(new picClick(1,albumPicList));
        holderAlbum.three_pic_one.setOnClickListener(new picClick(0,albumPicList));
        holderAlbum.three_pic_two.setOnClickListener(new picClick(1,albumPicList));
        holderAlbum.three_pic_three.setOnClickListener(new picClick(2,albumPicList));
        holderAlbum.six_pic_one.setOnClickListener(new picClick(3,albumPicList));
        holderAlbum.six_pic_two.setOnClickListener(new picClick(4,albumPicList));
        holderAlbum.six_pic_three.setOnClickListener(new picClick(5,albumPicList));
        holderAlbum.nine_pic_one.setOnClickListener(new picClick(6,albumPicList));
        holderAlbum.nine_pic_two.setOnClickListener(new picClick(7,albumPicList));
        holderAlbum.nine_pic_three.setOnClickListener(new picClick(8,albumPicList));

        if(albumContent != null && albumContent.trim().length() > 0){
            holderAlbum.album_content.setVisibility(View.VISIBLE);
            holderAlbum.album_content.setText(albumContent);
        }
        // Only BASKETBALL authors get team placeholders for albums. The head path is requested
        // with "140_" in front, and the chosen options cover loading and failure.
        if(userAlbum.getUserType().equals("BASKETBALL")){
            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+"140_"+userAlbum.getHeadPath() ,holderAlbum.user_icon,teamOptions );
        }else{
            ImageLoader.getInstance().displayImage( "http://www.teamfeed.example/"+"140_"+userAlbum.getHeadPath() ,holderAlbum.user_icon,options );
        }
    }

    /**
     * Opens the picture pager with the list under "image_urls" and the starting index under
     * "image_index". The list must be an ArrayList because putExtra accepts it as a Serializable,
     * which the List interface is not.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * Decides whether a tapped match opens its detail screen. Matches whose status is neither "on"
     * nor "before" always open it. For "on" or "before", a live status of "on" leaves the intent
     * without a class, so nothing starts. For example, "before" with a null live status opens the
     * screen, while "on" with live status "on" does nothing. The match status must be non-null.
     */
    private void scheduleDetail(Schedule dynamicSchedule){
        Intent intent = new Intent();
        // The whole Schedule is passed as an extra, so the receiving screen gets the match as it
        // was parsed at bind time.
        intent.putExtra("schedule",dynamicSchedule);
        if(dynamicSchedule.getMatchStatus().equals("on")){
            if(dynamicSchedule.getVideoLiveStatus() != null){
                if(!dynamicSchedule.getVideoLiveStatus().equals("on")){
                    intent.setClass(context, ScheduleDetailActivity.class);
                }
            }else {
                intent.setClass(context, ScheduleDetailActivity.class);
            }
        } else if(dynamicSchedule.getMatchStatus().equals("before")){
            if(dynamicSchedule.getVideoLiveStatus() != null){
                if(!dynamicSchedule.getVideoLiveStatus().equals("on")){
                    intent.setClass(context, ScheduleDetailActivity.class);
                }
            }else {
                intent.setClass(context, ScheduleDetailActivity.class);
            }
        } else {
            intent.setClass(context, ScheduleDetailActivity.class);
        }
        // An intent has a component only if setClass ran. This check turns the live-video case
        // into no action instead of starting an intent with no target.
        if(intent.getComponent() != null){
            context.startActivity(intent);
        }
    }

    /**
     * Tap handler for one album cell. It holds the cell's index and the album's picture list from
     * the bind that created it; a later bind replaces the handler rather than updating it.
     */
    class picClick implements View.OnClickListener{
        private int position;
        private List<String> urls2;
        picClick(int position,List<String> urls2){
            this.position = position;
            this.urls2 = urls2;
        }
        @Override
        public void onClick(View v) {
            // Copies the list into a new ArrayList on each tap, in the same order, so the index
            // still points at the tapped picture and the extra gets the ArrayList type imageBrower
            // requires.
            ArrayList<String> arrayList = new ArrayList<>();
            for(String s :urls2){
                arrayList.add(s);
            }
            imageBrower(position, arrayList);
        }
    }
    /**
     * Caches the video row's child views so rebinding skips findViewById. Being static, it holds
     * no reference to the adapter.
     */
    private static class MediaViewHolder {
        private TextView user_nick;
        private CircleImageView user_icon;
        private TextView dybanyc_time;
        private TextView media_title;
        private RelativeLayout pic_media_show;
        private ImageView media_pic;
        private ImageView play_media;
        private LinearLayout user_ll;
        private LinearLayout about_schedule;
        private TextView schedule_vsinfo;
        private TextView game_static_picture;
        private LinearLayout home_null;
        private LinearLayout home_item;
        private LinearLayout home_user;
    }

    /**
     * Grid cells are named by row: the three_ row shows indexes 0 to 2, six_ shows 3 to 5 and
     * nine_ shows 6 to 8, matching the indexes given to the tap handlers. one_ and two_ belong to
     * the separate one- and two-picture rows.
     */
    private static class AlbumViewHolder {
        private TextView album_title;
        private TextView album_content;
        private ImageView one_pic_one;
        private ImageView two_pic_one;
        private ImageView two_pic_two;
        private ImageView three_pic_one;
        private ImageView three_pic_two;
        private ImageView three_pic_three;
        private ImageView six_pic_one;
        private ImageView six_pic_two;
        private ImageView six_pic_three;
        private ImageView nine_pic_one;
        private ImageView nine_pic_two;
        private ImageView nine_pic_three;
        private TextView user_nick;
        private CircleImageView user_icon;
        private TextView dybanyc_time;
        private LinearLayout user_ll;
        private LinearLayout one_pic;
        private LinearLayout two_pic;
        private LinearLayout three_pic;
        private LinearLayout six_pic;
        private LinearLayout nine_pic;
        private LinearLayout about_schedule;
        private TextView schedule_vsinfo;
        private TextView game_static_picture;
    }

    /**
     * Caches the match row's child views, reached through the view's tag on every recycled bind.
     */
    static class ScheduleViewHolder {
        private TextView user_nick;
        private CircleImageView user_icon;
        private TextView hometeam_name;
        private CircleImageView hometeam_icon;
        private TextView awayteam_name;
        private CircleImageView awayteam_icon;
        private TextView dybanyc_time;
        private TextView hometeam_score;
        private TextView awayteam_score;
        private TextView love_number;
        private TextView comment_number;
        private TextView game_static;
        private LinearLayout user_ll;
        private LinearLayout love_layout;
        private LinearLayout comment_layout;
    }

    /**
     * Caches the post row's child views. blog_image is the only picture slot, since a post shows
     * at most its first picture.
     */
    private static class BlogViewHolder {
        private TextView user_nick;
        private CircleImageView user_icon;
        private TextView dybanyc_time;
        private LinearLayout user_ll;
        private TextView blog_title;
        private TextView blog_content;
        private ImageView blog_image;
        private LinearLayout about_schedule;
        private TextView schedule_vsinfo;
        private TextView game_static_picture;
    }
}
