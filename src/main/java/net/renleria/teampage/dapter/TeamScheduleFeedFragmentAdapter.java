/*
 * Binds a team page's activity feed into a RecyclerView, turning each AppFeeds entry into one of
 * four row layouts chosen by its type string: a match result, a blog post, a photo album or a
 * video. getItemViewType maps the type string to a view-type code, onCreateViewHolder inflates the
 * matching layout into a ButterKnife-bound holder, and onBindViewHolder hands the holder to a
 * per-type fill method. Each fill method reads JSON values out of the entry's content map with
 * fastjson and loads images through the shared ImageLoader using one of three option sets built
 * once in the constructor. Taps on headers, linked schedules, pictures and inline links start
 * other activities through intents. A tap on a whole row reaches the optional item listener
 * through the position stored as the row view's tag.
 */
package net.renleria.teampage.dapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.MyLeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.WebBrowserActivity;
import net.renleria.db.TeamModel;
import net.renleria.db.UserFriend;
import net.renleria.live.db.League;
import net.renleria.mvp.db.Schedule;
import net.renleria.model.AppFeeds;
import net.renleria.model.Content;
import net.renleria.util.AppUtils;
import net.renleria.util.DynamicChange;
import net.renleria.view.CircleImageView;
import net.renleria.view.TextViewFixTouchConsume;
import net.renleria.view.imagescan.ImagePagerActivity;

/**
 * The adapter is also the click listener for every row container: onBindViewHolder registers this
 * same instance on each row's outer layout and stores the row position as that layout's tag, so
 * one onClick serves all rows. Long clicks are declared through the interface but are not
 * registered on any view here.
 */
public class TeamScheduleFeedFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Backing list of feed entries, held by reference rather than copied, so the caller that
     * passed it in owns it and must notify the adapter after changing it.
     */
    private List<AppFeeds> homeDybanuc;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any type
     * string other than the first three falls through to VIDEO.
     */
    private final int SCHEDULEITEM = 3;
    private final int BLOGITEM = 4;
    private final int ALBUMITEM = 5;
    private final int VIDEO = 6;
    private Context context;
    /**
     * Avatar options: the default head drawable stands in while loading, on failure and for an
     * empty URI, and results are cached in memory and on disk.
     */
    private DisplayImageOptions options;
    private DisplayImageOptions mediaOptions;
    /**
     * Options for team and league logos, with the team default drawable as placeholder for
     * loading, failure and an empty URI.
     */
    private DisplayImageOptions teamOptions;
    private String picOptinos;
    /**
     * Fallback header used by initSchedule when a schedule entry carries no user: its team name,
     * logo and team id fill the header instead.
     */
    private TeamModel tamInfo;

    /**
     * Builds the three option sets once so every bind reuses them instead of building new builders
     * per row. RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, halving
     * decoded bitmap memory for these thumbnails.
     */
    public TeamScheduleFeedFragmentAdapter(Context c, List<AppFeeds> dynamicList, TeamModel tamInfo) {
        context = c;
        homeDybanuc = dynamicList;
        this.tamInfo = tamInfo;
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
                .showImageOnFail(R.drawable.team_default).showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Options for album pictures and video covers, with the media background drawable as
        // placeholder.
        mediaOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_media_default)
                .showImageOnFail(R.drawable.bg_media_default).showImageForEmptyUri((R.drawable.bg_media_default))
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        picOptinos = AppUtils.isWifiOr3G(context);
    }

    /**
     * Set through setOnItemClickListener; stays null until then, in which case row taps do
     * nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    /**
     * Forwards a row tap to the item listener. The tag is the position written in
     * onBindViewHolder, so it is the position as of the last bind of that holder; casting it to
     * int assumes only those row containers are registered with this listener.
     */
    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Returns false so a long press is reported as unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Uses the position itself as the id, so ids are not stable across insertions or removals.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row count equals the backing list size; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return homeDybanuc.size();
    }

    /**
     * Inflates one of four layouts per view type. attachToRoot is false because the RecyclerView
     * attaches the row itself; passing the parent still lets the layout's own layout params
     * resolve against it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SCHEDULEITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.user_dybanyc_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == BLOGITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.home_bolg_tem, parent, false);
            return new BlogViewHolder(view);
        } else if (viewType == ALBUMITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.home_picture_item, parent, false);
            return new AlbumViewHolder(view);
        } else {
            // Reached for VIDEO and for any other code, matching getItemViewType's fallback.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.schedule_media_video, parent, false);
            return new MediaViewHolder(view);
        }
    }

    /**
     * Dispatches on the holder's concrete class rather than on the view type; the two agree
     * because onCreateViewHolder creates exactly one holder class per code.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderNull, final int position) {

        AppFeeds homeAppFeeds = homeDybanuc.get(position);

        if (holderNull instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holderNull;
            initSchedule(homeAppFeeds, holder);
            // Stores the current position on the row container so the shared onClick can report
            // which row was tapped; it is rewritten on every bind because holders are recycled
            // across positions.
            holder.scheduleLay.setTag(position);
            holder.scheduleLay.setOnClickListener(this);

        } else if (holderNull instanceof BlogViewHolder) {

            BlogViewHolder holder = (BlogViewHolder) holderNull;
            blogInit(homeAppFeeds, holder);
            holder.blogLay.setTag(position);
            holder.blogLay.setOnClickListener(this);
        } else if (holderNull instanceof AlbumViewHolder) {
            AlbumViewHolder holder = (AlbumViewHolder) holderNull;
            final UserFriend userAlbum = homeAppFeeds.getUser();
            // The album fill method receives the entry's user separately and dereferences it
            // without a null check, so album entries must carry a user.
            homeAlbumSetData(homeAppFeeds, holder, userAlbum);
            holder.albumLay.setTag(position);
            holder.albumLay.setOnClickListener(this);
        } else if (holderNull instanceof MediaViewHolder) {
            MediaViewHolder holder = (MediaViewHolder) holderNull;
            videoInit(homeAppFeeds, holder);
            holder.videoLay.setTag(position);
            holder.videoLay.setOnClickListener(this);
        }
    }

    /**
     * Fills a match-result row: header with poster name and avatar, relative time, both team
     * names, logos and scores, and the match status badge. A null user switches the header to the
     * team model passed to the constructor. The content map must hold a schedule JSON value under
     * Content.schedule, because toString is called on it before parsing.
     */
    private void initSchedule(final AppFeeds homeAppFeeds, ViewHolder holder) {

        final UserFriend user = homeAppFeeds.getUser();
        if (user != null) {
            String userNick = null;
            // Prefers userName and falls back to userNickName when userName is null or only
            // whitespace; for example a userName of three spaces trims to length 0, so the
            // nickname is shown.
            if (user.getUserName() != null && user.getUserName().trim().length() > 0)
                userNick = user.getUserName();
            else
                userNick = user.getUserNickName();
            holder.userNick.setText(userNick);
            // Any user type other than the two basketball values is treated as a personal account:
            // normal text color and the person avatar options. getUserType is dereferenced
            // directly, so it must be non-null.
            if (!user.getUserType().equals("BASKETBALL") && !user.getUserType().equals("BASKETBALL_TEAM")) {//personal
                holder.userNick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
                // A head path is loaded only if it is non-null, still non-empty after removing
                // spaces, and contains no "default"; the path is prefixed with the host root plus
                // "140_". Otherwise the local default drawable is set directly, which also clears
                // any image left on a recycled view.
                if (user.getHeadPath() != null && user.getHeadPath().replaceAll(" ", "").length() > 0 && !user.getHeadPath().contains("default"))
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + user.getHeadPath(), holder.userIcon, options);
                else
                    holder.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.head_default));
            } else {
                holder.userNick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
                // Team and league accounts share the blue name color and the team options; only
                // the local fallback drawable differs between them.
                if (user.getUserType().equals("BASKETBALL_TEAM")) {// team
                    if (user.getHeadPath() != null && user.getHeadPath().replaceAll(" ", "").length() > 0 && !user.getHeadPath().contains("default"))
                        ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + user.getHeadPath(), holder.userIcon, teamOptions);
                    else
                        holder.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
                } else {// league
                    if (user.getHeadPath() != null && user.getHeadPath().replaceAll(" ", "").length() > 0 && !user.getHeadPath().contains("default"))
                        ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + user.getHeadPath(), holder.userIcon, teamOptions);
                    else
                        holder.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.league_default));
                }
            }
            // Copied into a final local so the anonymous click listener below can capture it.
            final String finalUserNick = userNick;
            // Header tap routing: a BASKETBALL account opens the league screen, reparsing the
            // schedule at click time to get its leagueId; a team account opens the team screen
            // with its user id as teamId and the isff flag; anyone else opens the other-user
            // profile with id, display name and the have flag.
            holder.userLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    if (user.getUserType().equals("BASKETBALL")) {
                        Schedule scheduleFeed = JSON.parseObject(homeAppFeeds.getContent().get(Content.schedule).toString(), Schedule.class);
                        intent.setClass(context, MyLeagueActivity.class);
                        intent.putExtra("leagueId", scheduleFeed.getLeagueId());
                    } else if (user.getUserType().equals("BASKETBALL_TEAM")) {
                        intent.setClass(context, MyTeamActivity.class);
                        intent.putExtra("teamId", user.getUserId());
                        intent.putExtra("isff", true);
                    } else {
                        intent.setClass(context, OtherUserActivity.class);
                        intent.putExtra("userId", user.getUserId());
                        intent.putExtra("userName", finalUserNick);
                        intent.putExtra("have", true);
                    }
                    context.startActivity(intent);
                }
            });
        }
        else{
                // No user on the entry: the header shows the constructor's team model, and its
                // logo is loaded without the blank/default check applied above.
                String userNick = tamInfo.getTeamName();
                holder.userNick.setText(userNick);
                ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_"+tamInfo.getLogoUrl(), holder.userIcon, teamOptions);
                holder.userLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(context, MyTeamActivity.class);
                        // The team id is converted to a String here, so the team screen receives
                        // the same extra type as the BASKETBALL_TEAM branch above, which passes
                        // the user id.
                        intent.putExtra("teamId", String.valueOf(tamInfo.getTeamId()));
                        context.startActivity(intent);
                    }
                });
        }

        // DynamicChange turns the entry's time into display text; a null time shows the just-now
        // string instead.
        if (homeAppFeeds.getTime() != null) {
            DynamicChange dc = new DynamicChange(context, homeAppFeeds.getTime());
            String changeMatchTime = dc.changeMatchTime();
            holder.dybanycTime.setText(changeMatchTime);
        } else
            holder.dybanycTime.setText(R.string.just_now);
        // Parsed again from the same content value as the one in the header listener, this time to
        // fill the scoreboard.
        final Schedule homeSchedule = JSON.parseObject(homeAppFeeds.getContent().get(Content.schedule).toString(), Schedule.class);

        holder.hometeamName.setText(homeSchedule.getHomeTeamName());
        holder.awayteamName.setText(homeSchedule.getAwayTeamName());
        // Scores are passed as int, so a boxed score value from Schedule is unboxed here and must
        // be non-null.
        setScheduleScoreColor(holder.hometeamScore, holder.awayteamScore, homeSchedule.getHomeTeamScore(), homeSchedule.getAwayTeamScore());

        // Team logos use the same blank/default test as avatars, but the fallback is the generic
        // logo drawable for both sides.
        if (homeSchedule.getHomeTeamLogoUrl() != null && homeSchedule.getHomeTeamLogoUrl().replaceAll(" ", "").length() > 0 && !homeSchedule.getHomeTeamLogoUrl().contains("default"))
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + homeSchedule.getHomeTeamLogoUrl(), holder.hometeamIcon, teamOptions);
        else
            holder.hometeamIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
        if (homeSchedule.getAwayTeamLogoUrl() != null && homeSchedule.getAwayTeamLogoUrl().replaceAll(" ", "").length() > 0 && !homeSchedule.getAwayTeamLogoUrl().contains("default"))
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + homeSchedule.getAwayTeamLogoUrl(), holder.awayteamIcon, teamOptions);
        else
            holder.awayteamIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
        // The user passed here may be null when the team-model header was used above.
        setRelation(homeAppFeeds, holder.relationStatic, holder.dybanycLayout, holder.relationLay, user, null);
        setMatchStatus(homeSchedule.getMatchStatus(), holder.gameStatic);
    }

    /**
     * Colors the higher score with the win color and the other with normal text; a tie colors both
     * normal. For example 88 vs 75 gives the home score the win color and the away score normal
     * text. Both colors are set on every call because the views may be recycled from a row with a
     * different result.
     */
    private void setScheduleScoreColor(TextView hometeamScore, TextView awayteamScore, int homeScore, int awayScore) {
        if (homeScore > awayScore) {
            hometeamScore.setTextColor(context.getResources().getColor(R.color.cl_win_score));
            awayteamScore.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        } else if (homeScore < awayScore) {
            hometeamScore.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            awayteamScore.setTextColor(context.getResources().getColor(R.color.cl_win_score));
        } else {
            hometeamScore.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            awayteamScore.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        // Concatenating with an empty string turns the int into its decimal text, so 88 becomes
        // "88".
        hometeamScore.setText(homeScore + "");
        awayteamScore.setText(awayScore + "");
    }

    /**
     * Fills a photo-album row: header, optional linked match, time, title, body text with its
     * first URL turned into a tappable link, and a grid of up to nine pictures. The content map
     * must hold values under Content.bingSchedules and Content.images, since toString is called on
     * both before parsing.
     */
    private void homeAlbumSetData(final AppFeeds homeAppFeeds, AlbumViewHolder holderAlbum, final UserFriend userAlbum) {
        String userNick = null;
        if (userAlbum.getUserName() != null && userAlbum.getUserName().trim().length() > 0)
            userNick = userAlbum.getUserName();
        else
            userNick = userAlbum.getUserNickName();
        // The display name computed just above is passed to setRelation.
        setRelation(homeAppFeeds, holderAlbum.relationStatic, holderAlbum.dybanycLayout, holderAlbum.relationLay, userAlbum, userNick);
        // Only the first bound schedule is shown; later entries in the list are ignored. Its
        // scores are turned into text with toString, so each must be non-null.
        List<Schedule> bindScheduleList = JSON.parseArray(homeAppFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
        if (bindScheduleList != null && bindScheduleList.size() > 0) {
            holderAlbum.aboutSchedule.setVisibility(View.VISIBLE);
            String homeScore = bindScheduleList.get(0).getHomeTeamScore().toString();
            String awayScore = bindScheduleList.get(0).getAwayTeamScore().toString();
            String homeName = bindScheduleList.get(0).getHomeTeamName();
            String awayName = bindScheduleList.get(0).getAwayTeamName();
            holderAlbum.abHomeName.setText(homeName + " ");
            holderAlbum.abHomeScore.setText(homeScore + ":");
            holderAlbum.abAwayName.setText(awayScore);
            holderAlbum.abAwayScore.setText(" " + awayName);
            final Schedule dynamicSchedule = bindScheduleList.get(0);
            setMatchStatus(dynamicSchedule.getMatchStatus(), holderAlbum.gameStaticPicture);
            // Tapping the linked-match strip opens the match detail screen with the whole Schedule
            // object as the schedule extra.
            holderAlbum.aboutSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("schedule", dynamicSchedule);
                    intent.setClass(context, ScheduleDetailActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            holderAlbum.aboutSchedule.setVisibility(View.GONE);
            // Replaces the listener a recycled holder may still carry from an earlier bind that
            // had a linked match, so the hidden strip keeps no reference to an old schedule.
            holderAlbum.aboutSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }

            });
        }
        holderAlbum.userNick.setText(userNick);
        if (homeAppFeeds.getTime() != null) {
            DynamicChange dc = new DynamicChange(context, homeAppFeeds.getTime());
            String changeMatchTime = dc.changeMatchTime();
            holderAlbum.dybanycTime.setText(changeMatchTime);
        } else
            holderAlbum.dybanycTime.setText(R.string.just_now);
        // Title and body are cast to String straight from the content map; a missing key gives
        // null, which the checks below treat as empty.
        String albumTitle = (String) homeAppFeeds.getContent().get(Content.title);
        String albumContent = (String) homeAppFeeds.getContent().get(Content.content);
        final List<String> albumPicList = JSON.parseArray(
                homeAppFeeds.getContent().get(Content.images).toString(),
                String.class);

        // Any exception thrown while building the link span falls back to showing the body as
        // plain text, so a body that cannot be turned into a link still appears.
        if (albumContent != null && albumContent.trim().length() > 0) {
            holderAlbum.albumContent.setVisibility(View.VISIBLE);
            try {
                webInit(albumContent, holderAlbum.albumContent);
            } catch (Exception e) {
                e.printStackTrace();
                holderAlbum.albumContent.setText(albumContent);
            }
        } else
            holderAlbum.albumContent.setVisibility(View.GONE);
        // The title is hidden when null or whitespace-only rather than showing an empty line.
        if (albumTitle != null && albumTitle.trim().length() > 0) {
            holderAlbum.albumTitle.setVisibility(View.VISIBLE);
            holderAlbum.albumTitle.setText(albumTitle);
        } else
            holderAlbum.albumTitle.setVisibility(View.GONE);

        // Picture layout by count. The grid has five rows of containers: one_pic for a single
        // picture, two_pic for two, and three_pic, six_pic and nine_pic as rows of three that are
        // stacked for three or more. Each case sets every row's visibility so a recycled holder
        // never keeps rows from a previous album. Each URL is the host root, then the
        // getPicDefinition prefix, then the list entry.
        if (albumPicList != null && albumPicList.size() > 0)
            switch (albumPicList.size()) {
                case 1:
                    holderAlbum.one_pic.setVisibility(View.VISIBLE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.GONE);
                    holderAlbum.six_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.one_pic_one.setVisibility(View.VISIBLE);

                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.one_pic_one, mediaOptions);
                    break;
                // Two pictures use the dedicated two-cell row instead of the three-cell rows.
                case 2:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic.setVisibility(View.GONE);
                    holderAlbum.six_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.two_pic_two.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.two_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.two_pic_two, mediaOptions);
                    break;
                case 3:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.six_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    break;
                // Four to six pictures use the three_pic row plus the six_pic row; cells past the
                // count are INVISIBLE rather than GONE, so they still take up room and the filled
                // cells keep the same width as in a full row. For example four pictures fill
                // indices 0 to 2 in the first row and index 3 in six_pic_one, leaving two
                // invisible cells.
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
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    break;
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
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);
                    break;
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
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(5), holderAlbum.six_pic_three, mediaOptions);
                    break;
                // Seven and eight pictures add the nine_pic row, again leaving the unused tail
                // cells INVISIBLE; seven pictures put index 6 in nine_pic_one only.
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
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(5), holderAlbum.six_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(6), holderAlbum.nine_pic_one, mediaOptions);
                    break;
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
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(5), holderAlbum.six_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(6), holderAlbum.nine_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(7), holderAlbum.nine_pic_two, mediaOptions);
                    break;
                // Nine or more pictures fill all nine cells from indices 0 to 8; any entries
                // beyond the ninth are not shown in the grid.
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
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(5), holderAlbum.six_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(6), holderAlbum.nine_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(7), holderAlbum.nine_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.feedapp.example/"+getPicDefinition() + albumPicList.get(8), holderAlbum.nine_pic_three, mediaOptions);
                    break;
            }
        else {
            // With no pictures every grid row is hidden.
            holderAlbum.one_pic.setVisibility(View.GONE);
            holderAlbum.two_pic.setVisibility(View.GONE);
            holderAlbum.three_pic.setVisibility(View.GONE);
            holderAlbum.six_pic.setVisibility(View.GONE);
            holderAlbum.nine_pic.setVisibility(View.GONE);
            holderAlbum.one_pic_one.setVisibility(View.GONE);
        }

        // Each cell opens the image browser at its own index into the full list, so the cell order
        // below matches the indices used in the switch above. The single-picture listener is
        // placed on the one_pic row container rather than its image view.
        holderAlbum.one_pic.setOnClickListener(new picClick(0, albumPicList));
        holderAlbum.two_pic_one.setOnClickListener(new picClick(0, albumPicList));
        holderAlbum.two_pic_two.setOnClickListener(new picClick(1, albumPicList));
        holderAlbum.three_pic_one.setOnClickListener(new picClick(0, albumPicList));
        holderAlbum.three_pic_two.setOnClickListener(new picClick(1, albumPicList));
        holderAlbum.three_pic_three.setOnClickListener(new picClick(2, albumPicList));
        holderAlbum.six_pic_one.setOnClickListener(new picClick(3, albumPicList));
        holderAlbum.six_pic_two.setOnClickListener(new picClick(4, albumPicList));
        holderAlbum.six_pic_three.setOnClickListener(new picClick(5, albumPicList));
        holderAlbum.nine_pic_one.setOnClickListener(new picClick(6, albumPicList));
        holderAlbum.nine_pic_two.setOnClickListener(new picClick(7, albumPicList));
        holderAlbum.nine_pic_three.setOnClickListener(new picClick(8, albumPicList));
        // BASKETBALL and BASKETBALL_TEAM accounts get the blue name color and team options; all
        // others get normal text and person options. Unlike the schedule row, the head path is
        // loaded without the blank/default test, leaving empty or failed loads to the options'
        // placeholders.
        if (userAlbum.getUserType().equals("BASKETBALL")) {
            holderAlbum.userNick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + userAlbum.getHeadPath(), holderAlbum.userIcon, teamOptions);
        } else if (userAlbum.getUserType().equals("BASKETBALL_TEAM")) {
            holderAlbum.userNick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + userAlbum.getHeadPath(), holderAlbum.userIcon, teamOptions);
        } else {
            holderAlbum.userNick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + userAlbum.getHeadPath(), holderAlbum.userIcon, options);
        }
        final String finalUserNick = userNick;
        // A BASKETBALL account opens the league screen using a League parsed from Content.league
        // at tap time; every other type, team accounts included, opens the other-user profile.
        holderAlbum.userLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (userAlbum.getUserType().equals("BASKETBALL")) {
                    League homeLeague = JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(), League.class);
                    intent.setClass(context, MyLeagueActivity.class);
                    intent.putExtra("leagueId", homeLeague.getLeagueId());
                } else {
                    intent.setClass(context, OtherUserActivity.class);
                    intent.putExtra("userId", userAlbum.getUserId());
                    intent.putExtra("userName", finalUserNick);
                    intent.putExtra("have", true);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Makes the main feed content visible and hides the relation strip on every call, whatever
     * feed, user or name is passed.
     */
    private void setRelation(AppFeeds homeAppFeeds, TextView relation_static, LinearLayout dybanyc_layout, LinearLayout relation_lay, UserFriend user, String userNick) {
        dybanyc_layout.setVisibility(View.VISIBLE);
        relation_lay.setVisibility(View.GONE);
    }

    /**
     * Fills a video row: header, optional linked match, time, title, a cover image, and a play
     * button that opens the video page in the in-app browser. It needs values under
     * Content.bingSchedules and Content.images in the content map, and the image list must have at
     * least one entry because its first entry is read without a size check.
     */
    private void videoInit(final AppFeeds homeAppFeeds, MediaViewHolder holderMedia) {
        final UserFriend userVideo = homeAppFeeds.getUser();
        String userNick = null;
        if (userVideo.getUserName() != null && userVideo.getUserName().trim().length() > 0)
            userNick = userVideo.getUserName();
        else
            userNick = userVideo.getUserNickName();
        // Same linked-match handling as the album row: only the first bound schedule is shown, and
        // an empty list hides the strip and swaps in a no-op listener.
        List<Schedule> bindScheduleVideoList = JSON.parseArray(homeAppFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
        if (bindScheduleVideoList != null && bindScheduleVideoList.size() > 0) {
            holderMedia.aboutSchedule.setVisibility(View.VISIBLE);
            String homeScore = bindScheduleVideoList.get(0).getHomeTeamScore().toString();
            String awayScore = bindScheduleVideoList.get(0).getAwayTeamScore().toString();
            String homeName = bindScheduleVideoList.get(0).getHomeTeamName();
            String awayName = bindScheduleVideoList.get(0).getAwayTeamName();
            holderMedia.abHomeName.setText(homeName + " ");
            holderMedia.abHomeScore.setText(homeScore + ":");
            holderMedia.abAwayName.setText(awayScore);
            holderMedia.abAwayScore.setText(" " + awayName);
            final Schedule dynamicSchedule = bindScheduleVideoList.get(0);
            setMatchStatus(dynamicSchedule.getMatchStatus(), holderMedia.gameStaticPicture);
            holderMedia.aboutSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("schedule", dynamicSchedule);
                    intent.setClass(context, ScheduleDetailActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {
            holderMedia.aboutSchedule.setVisibility(View.GONE);
            holderMedia.aboutSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        homeAppFeeds.getContent();
        // The play button opens WebBrowserActivity with a page URL built from the feed id, plus
        // the type extra "video".
        holderMedia.playMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("PURL", "http://www.feedapp.example/feed/video/" + homeAppFeeds.getFeedId());
                intent.putExtra("type", "video");
                intent.setClass(context, WebBrowserActivity.class);
                context.startActivity(intent);
            }
        });
        // The video layout reuses the home-feed containers: the home_null section is shown,
        // home_item is hidden and the user header is visible.
        holderMedia.homeNull.setVisibility(View.VISIBLE);
        holderMedia.homeItem.setVisibility(View.GONE);
        holderMedia.homeUser.setVisibility(View.VISIBLE);
        holderMedia.userNick.setText(userNick);
        if (homeAppFeeds.getTime() != null) {
            DynamicChange dc = new DynamicChange(context, homeAppFeeds.getTime());
            String changeMatchTime = dc.changeMatchTime();
            holderMedia.dybanycTime.setText(changeMatchTime);
        } else
            holderMedia.dybanycTime.setText(R.string.just_now);
        String mediaTitle = (String) homeAppFeeds.getContent().get(Content.title);
        final List<String> picList = JSON.parseArray(
                homeAppFeeds.getContent().get(Content.images).toString(),
                String.class);
        // The cover is the first image entry, built the same way as album pictures: host root,
        // then the getPicDefinition prefix, then the entry.
        ImageLoader.getInstance().displayImage("http://www.feedapp.example/" + getPicDefinition() + picList.get(0), holderMedia.mediaPic, mediaOptions);
        holderMedia.playMedia.setVisibility(View.VISIBLE);
        holderMedia.mediaTitle.setText(mediaTitle);
        // Avatar color and options follow the same three-way split as the album row.
        if (userVideo.getUserType().equals("BASKETBALL")) {
            holderMedia.userNick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + userVideo.getHeadPath(), holderMedia.userIcon, teamOptions);
        } else if (userVideo.getUserType().equals("BASKETBALL_TEAM")) {
            holderMedia.userNick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + userVideo.getHeadPath(), holderMedia.userIcon, teamOptions);
        } else {
            holderMedia.userNick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + userVideo.getHeadPath(), holderMedia.userIcon, options);
        }
        final String finalUserNick = userNick;
        // Same routing as the album header: a BASKETBALL account goes to its league from
        // Content.league, everyone else to the other-user profile.
        holderMedia.userLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (userVideo.getUserType().equals("BASKETBALL")) {
                    League homeLeague = JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(), League.class);
                    intent.setClass(context, MyLeagueActivity.class);
                    intent.putExtra("leagueId", homeLeague.getLeagueId());
                } else {
                    intent.setClass(context, OtherUserActivity.class);
                    intent.putExtra("userId", userVideo.getUserId());
                    intent.putExtra("userName", finalUserNick);
                    intent.putExtra("have", true);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Fills a blog row: header, optional linked match, time, title, body and the first picture
     * only. Blog image URLs are not given the getPicDefinition prefix used for album and video
     * images.
     */
    private void blogInit(final AppFeeds homeAppFeeds, BlogViewHolder bolgHolder) {
        final UserFriend userBlog = homeAppFeeds.getUser();
        String userNick = null;
        if (userBlog.getUserName() != null && userBlog.getUserName().trim().length() > 0)
            userNick = userBlog.getUserName();
        else
            userNick = userBlog.getUserNickName();
        // Takes the first bound schedule only; unlike the album and video rows, the empty-list
        // branch hides the strip without replacing its click listener.
        List<Schedule> bindScheduleBlogList = JSON.parseArray(homeAppFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
        if (bindScheduleBlogList != null && bindScheduleBlogList.size() > 0) {
            bolgHolder.aboutSchedule.setVisibility(View.VISIBLE);
            String homeScore = bindScheduleBlogList.get(0).getHomeTeamScore().toString();
            String awayScore = bindScheduleBlogList.get(0).getAwayTeamScore().toString();
            String homeName = bindScheduleBlogList.get(0).getHomeTeamName();
            String awayName = bindScheduleBlogList.get(0).getAwayTeamName();
            bolgHolder.abHomeName.setText(homeName + " ");
            bolgHolder.abHomeScore.setText(homeScore + ":");
            bolgHolder.abAwayName.setText(awayScore);
            bolgHolder.abAwayScore.setText(" " + awayName);
            final Schedule dynamicSchedule = bindScheduleBlogList.get(0);
            setMatchStatus(dynamicSchedule.getMatchStatus(), bolgHolder.gameStaticPicture);
            // Delegates to scheduleDetail, which starts the same detail screen the album and video
            // rows start inline.
            bolgHolder.aboutSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scheduleDetail(dynamicSchedule);
                }
            });
        } else {
            bolgHolder.aboutSchedule.setVisibility(View.GONE);
        }
        bolgHolder.userNick.setText(userNick);
        if (homeAppFeeds.getTime() != null) {
            DynamicChange dc = new DynamicChange(context, homeAppFeeds.getTime());
            String changeMatchTime = dc.changeMatchTime();
            bolgHolder.dybanycTime.setText(changeMatchTime);
        } else
            bolgHolder.dybanycTime.setText(R.string.just_now);
        String blogTitle = (String) homeAppFeeds.getContent().get(Content.title);
        String blogContent = (String) homeAppFeeds.getContent().get(Content.content);
        List<String> blogPicList = JSON.parseArray(
                homeAppFeeds.getContent().get(Content.images).toString(),
                String.class);
        // Only the first picture is shown, and the browser is given a list holding just that one
        // URL.
        if (blogPicList != null && blogPicList.size() > 0){
            bolgHolder.blogImage.setVisibility(View.VISIBLE);
            final ArrayList<String> arrayList = new ArrayList<String>();
            // An entry that already contains the host name is used as it is; any other entry is
            // treated as a relative path and prefixed with the host root, so "a.jpg" becomes the
            // host root followed by "a.jpg". The same full URL is put into the browser list so the
            // viewer loads what the thumbnail loaded.
            if (blogPicList.get(0).contains("www.feedapp.example")){
                ImageLoader.getInstance().displayImage(blogPicList.get(0), bolgHolder.blogImage, mediaOptions);
                arrayList.add(blogPicList.get(0));
            }
            else {
                ImageLoader.getInstance().displayImage("http://www.feedapp.example/" + blogPicList.get(0), bolgHolder.blogImage, mediaOptions);
                arrayList.add("http://www.feedapp.example/" + blogPicList.get(0));
            }
            // The listener captures the one-element list built above, so a later bind of this
            // holder installs a fresh list rather than sharing it.
            bolgHolder.blogImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageBrower(0, arrayList);
                }
            });
        } else
            bolgHolder.blogImage.setVisibility(View.GONE);
        // Title and body are set even when null, which leaves the TextViews empty.
        bolgHolder.blogTitle.setText(blogTitle);
        bolgHolder.blogContent.setText(blogContent);
        // Only BASKETBALL accounts use the team options here; team accounts use the person
        // options, which differs from the album and video rows.
        if (userBlog.getUserType().equals("BASKETBALL"))
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + userBlog.getHeadPath(), bolgHolder.userIcon, teamOptions);
        else
            ImageLoader.getInstance().displayImage("http://www.feedapp.example/140_" + userBlog.getHeadPath(), bolgHolder.userIcon, options);
        final String finalUserNick = userNick;
        // Same routing as the other headers: a BASKETBALL account opens its league from
        // Content.league, any other type opens the other-user profile.
        bolgHolder.userLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (userBlog.getUserType().equals("BASKETBALL")) {
                    League homeLeague = JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(), League.class);
                    intent.setClass(context, MyLeagueActivity.class);
                    intent.putExtra("leagueId", homeLeague.getLeagueId());
                } else {
                    intent.setClass(context, OtherUserActivity.class);
                    intent.putExtra("userId", userBlog.getUserId());
                    intent.putExtra("userName", finalUserNick);
                    intent.putExtra("have", true);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Queried anew on each call rather than reading the value stored in the constructor, so every
     * bind uses whatever AppUtils returns at that moment; the result is inserted between the host
     * root and the image path.
     */
    private String getPicDefinition() {
        return AppUtils.isWifiOr3G(context);
    }

    /**
     * Opens the full-screen pager with the URL list and starting index; the list is an ArrayList
     * because Intent.putExtra accepts it as a Serializable extra.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * Starts the match detail screen with the whole Schedule object as the schedule extra.
     */
    private void scheduleDetail(Schedule dynamicSchedule) {
        Intent intent = new Intent();
        intent.putExtra("schedule", dynamicSchedule);
        intent.setClass(context, ScheduleDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Maps the status string to badge style and label: "after" gets the finished style, "on" the
     * live style, and any other value, unknown ones included, the upcoming style. equals is called
     * on matchStatus, so it must be non-null.
     */
    private void setMatchStatus(String matchStatus, TextView game_static_picture) {
        if (matchStatus.equals("after")) {
            game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
            game_static_picture.setTextColor(context.getResources().getColor(R.color.cl_home_follwed_tx));
            game_static_picture.setText(R.string.ic_uploaded);
        } else if (matchStatus.equals("on")) {
            game_static_picture.setBackgroundResource(R.drawable.concern_red);
            game_static_picture.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            game_static_picture.setText(R.string.ic_ing);
        } else {
            // This branch sets background and text but leaves the text color as it was.
            game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
            game_static_picture.setText(R.string.ic_upcoming);
        }
    }

    /**
     * Chooses the layout from the entry's type string; the string must be non-null since equals is
     * called on it.
     */
    @Override
    public int getItemViewType(int position) {
        String type = homeDybanuc.get(position).getType();
        // For example "album" gives ALBUMITEM (5), while "video" or any unrecognised string gives
        // VIDEO (6), which onCreateViewHolder inflates as a video row.
        return type.equals("schedule") ? SCHEDULEITEM : type.equals("blog") ? BLOGITEM : type.equals("album") ? ALBUMITEM : VIDEO;
    }

    /**
     * Receives the tapped row container and the position stored in its tag at bind time.
     */
    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int position);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon)
        CircleImageView userIcon;
        @BindView(R.id.user_nick)
        TextView userNick;
        @BindView(R.id.user_ll)
        LinearLayout userLl;
        @BindView(R.id.dybanyc_time)
        TextView dybanycTime;
        @BindView(R.id.hometeam_icon)
        CircleImageView hometeamIcon;
        @BindView(R.id.hometeam_name)
        TextView hometeamName;
        @BindView(R.id.game_static)
        TextView gameStatic;
        @BindView(R.id.hometeam_score)
        TextView hometeamScore;
        @BindView(R.id.awayteam_score)
        TextView awayteamScore;
        @BindView(R.id.awayteam_icon)
        CircleImageView awayteamIcon;
        @BindView(R.id.awayteam_name)
        TextView awayteamName;
        @BindView(R.id.love_layout)
        LinearLayout loveLayout;
        @BindView(R.id.love_number)
        TextView loveNumber;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.comment_number)
        TextView commentNumber;
        @BindView(R.id.relation_lay)
        LinearLayout relationLay;
        @BindView(R.id.schedule_lay)
        LinearLayout scheduleLay;
        @BindView(R.id.relation_static)
        TextView relationStatic;
        @BindView(R.id.dybanyc_layout)
        LinearLayout dybanycLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for album rows, holding the header, linked-match strip, text views and all five
     * picture rows with their cells, which homeAlbumSetData shows or hides by picture count.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_icon)
        CircleImageView userIcon;
        @BindView(R.id.user_nick)
        TextView userNick;
        @BindView(R.id.user_ll)
        LinearLayout userLl;
        @BindView(R.id.dybanyc_time)
        TextView dybanycTime;
        @BindView(R.id.ab_home_name)
        TextView abHomeName;
        @BindView(R.id.ab_home_score)
        TextView abHomeScore;
        @BindView(R.id.ab_away_score)
        TextView abAwayScore;
        @BindView(R.id.ab_away_name)
        TextView abAwayName;
        @BindView(R.id.game_static_picture)
        TextView gameStaticPicture;
        @BindView(R.id.about_schedule)
        LinearLayout aboutSchedule;
        @BindView(R.id.love_layout)
        LinearLayout loveLayout;
        @BindView(R.id.love_number)
        TextView loveNumber;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.comment_number)
        TextView commentNumber;
        @BindView(R.id.relation_lay)
        LinearLayout relationLay;
        @BindView(R.id.relation_static)
        TextView relationStatic;
        @BindView(R.id.dybanyc_layout)
        LinearLayout dybanycLayout;
        @BindView(R.id.home_user)
        LinearLayout homeUser;
        @BindView(R.id.album_title)
        TextView albumTitle;
        @BindView(R.id.album_content)
        TextViewFixTouchConsume albumContent;
        @BindView(R.id.one_pic)
        LinearLayout one_pic;
        @BindView(R.id.one_pic_one)
        ImageView one_pic_one;
        @BindView(R.id.two_pic)
        LinearLayout two_pic;
        @BindView(R.id.two_pic_one)
        ImageView two_pic_one;
        @BindView(R.id.two_pic_two)
        ImageView two_pic_two;
        @BindView(R.id.three_pic)
        LinearLayout three_pic;
        @BindView(R.id.three_pic_one)
        ImageView three_pic_one;
        @BindView(R.id.three_pic_two)
        ImageView three_pic_two;
        @BindView(R.id.three_pic_three)
        ImageView three_pic_three;
        @BindView(R.id.six_pic)
        LinearLayout six_pic;
        @BindView(R.id.six_pic_one)
        ImageView six_pic_one;
        @BindView(R.id.six_pic_two)
        ImageView six_pic_two;
        @BindView(R.id.six_pic_three)
        ImageView six_pic_three;
        @BindView(R.id.nine_pic)
        LinearLayout nine_pic;
        @BindView(R.id.nine_pic_one)
        ImageView nine_pic_one;
        @BindView(R.id.nine_pic_two)
        ImageView nine_pic_two;
        @BindView(R.id.nine_pic_three)
        ImageView nine_pic_three;
        @BindView(R.id.album_lay)
        LinearLayout albumLay;
        @BindView(R.id.home_item)
        LinearLayout homeItem;
        @BindView(R.id.home_null)
        LinearLayout homeNull;

        AlbumViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for blog rows; it has one image view, since blogInit shows only the first picture.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon)
        CircleImageView userIcon;
        @BindView(R.id.user_nick)
        TextView userNick;
        @BindView(R.id.user_ll)
        LinearLayout userLl;
        @BindView(R.id.game_static_picture)
        TextView gameStaticPicture;
        @BindView(R.id.dybanyc_time)
        TextView dybanycTime;
        @BindView(R.id.home_item)
        LinearLayout homeItem;
        @BindView(R.id.home_null)
        LinearLayout homeNull;
        @BindView(R.id.blog_title)
        TextView blogTitle;
        @BindView(R.id.blog_image)
        ImageView blogImage;
        @BindView(R.id.blog_content)
        TextView blogContent;
        @BindView(R.id.love_layout)
        LinearLayout loveLayout;
        @BindView(R.id.love_number)
        TextView loveNumber;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.comment_number)
        TextView commentNumber;
        @BindView(R.id.home_user)
        LinearLayout homeUser;
        @BindView(R.id.blog_lay)
        LinearLayout blogLay;
        @BindView(R.id.ab_home_name)
        TextView abHomeName;
        @BindView(R.id.ab_home_score)
        TextView abHomeScore;
        @BindView(R.id.ab_away_score)
        TextView abAwayScore;
        @BindView(R.id.ab_away_name)
        TextView abAwayName;
        @BindView(R.id.about_schedule)
        LinearLayout aboutSchedule;

        BlogViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Click listener for one album grid cell: it remembers the cell's index and the album's image
     * list and opens the browser at that index.
     */
    class picClick implements View.OnClickListener {
        private int position;
        private List<String> urls2;

        picClick(int position,
                 List<String> urls2) {
            this.position = position;
            this.urls2 = urls2;
        }

        /**
         * Copies the list into a new ArrayList on each tap because imageBrower takes an ArrayList;
         * a null list would make the loop throw.
         */
        @Override
        public void onClick(View view) {
            final ArrayList<String> arrayList = new ArrayList<String>();
            for (String url : urls2) {
                arrayList.add(url);
            }
            imageBrower(position, arrayList);
        }
    }

    /**
     * Replaces the first URL in the text with a link label, puts a link icon over the label's
     * leading space and makes the whole label tappable, opening the original URL. A null map,
     * meaning the text has no "http", shows the text unchanged. If the text contains "http" but
     * the pattern finds no match, the map is empty and unboxing map.get throws; homeAlbumSetData
     * catches that and shows plain text.
     */
    private void webInit(String info, TextViewFixTouchConsume album_tit) {
        Map<String, Integer> map = getHttpPostion(info);
        if (map != null) {
            String textUrl = info.substring(map.get("start"), map.get("end"));
            // String.replace swaps every occurrence of that URL text for the label, not just the
            // matched one, so a URL repeated in the text is replaced each time, while only the
            // label found first below gets the spans.
            info = info.replace(info.substring(map.get("start"), map.get("end")), " 网页链接");
            SpannableString spannableString = new SpannableString(info);
            // Locates the label in the rewritten text; in the example above it now starts at index
            // 4, right after "see ".
            Map<String, Integer> masp = getWebLink(info, " 网页链接");
            Drawable drawable = context.getResources().getDrawable(
                    R.drawable.ic_link);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            // The icon replaces only the label's first character, its leading space, so the
            // visible words of the label stay as text next to the icon.
            ImageSpan span = new ImageSpan(drawable);
            spannableString.setSpan(span, masp.get("start"),
                    masp.get("start") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 设置图片的位置
            // The click span covers the whole label, from its start to its end, so tapping the
            // icon or the words opens the link.
            ClickableSpan clickSpan = new NoLineClickSpan(info, textUrl);
            spannableString.setSpan(clickSpan, masp.get("start"),
                    masp.get("end"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            album_tit.setText(spannableString);
            // TextViewFixTouchConsume's movement method is set after the text so that the
            // ClickableSpan receives taps.
            album_tit
                    .setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod
                            .getInstance()); // 开始响应点击事件
        } else
            album_tit.setText(info);
    }

    /**
     * Returns the start and end of the first URL-like match. The map is null when the text has no
     * "http", and empty when it has "http" but the pattern finds nothing; callers must tell those
     * two cases apart. Matching is case-insensitive and covers http, https and ftp schemes, host
     * names or dotted IPv4 addresses, an optional port and an optional path.
     */
    public Map<String, Integer> getHttpPostion(String text) {
        Pattern pt = null;

        // The pattern is compiled on every call, and only when the cheap contains check passes.
        if (text.contains("http")) {
            pt = Pattern.compile(
                    "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?",
                    Pattern.CASE_INSENSITIVE);
        }
        if (pt != null) {
            Map<String, Integer> map = new HashMap<String, Integer>();
            Matcher matcher = pt.matcher(text);
            // Only the first match is recorded; any later URLs in the text are not looked for.
            if (matcher.find()) {
                map.put("start", matcher.start());
                map.put("end", matcher.end());
            }
            return map;
        } else
            return null;
    }

    /**
     * Returns the start and end of the first occurrence of the given string, or an empty map when
     * it is absent. The string is compiled as a regular expression, so it matches literally only
     * while it holds no regex metacharacters, as the fixed label does.
     */
    public Map<String, Integer> getWebLink(String text, String url) {
        Map<String, Integer> map = new HashMap<String, Integer>();
        Pattern WEBLINK = Pattern.compile(url);
        Matcher matcher = WEBLINK.matcher(text);
        if (matcher.find()) {
            map.put("start", matcher.start());
            map.put("end", matcher.end());
        }
        return map;
    }

    /**
     * Clickable span for the inline link: drawn in a fixed color with no underline, and a tap
     * opens the stored URL in the in-app browser.
     */
    private class NoLineClickSpan extends ClickableSpan {
        String text;
        String textUrl;

        public NoLineClickSpan(String text, String textUrl) {
            super();
            this.text = text;
            this.textUrl = textUrl;
        }

        /**
         * Overrides the default link look, which would use the TextView's link color and an
         * underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0097cc"));
            ds.setUnderlineText(false);
        }

        /**
         * Passes the original URL and the type extra "album" to WebBrowserActivity; the rewritten
         * display text stored in the span is not sent.
         */
        @Override
        public void onClick(View widget) {

            Intent intent = new Intent();
            intent.putExtra("PURL", textUrl);
            intent.putExtra("type", "album");
            intent.setClass(context, WebBrowserActivity.class);
            context.startActivity(intent);
        }

    }

    /**
     * Holder for video rows, with the play button, cover image and title, plus the same header and
     * linked-match views as the album and blog holders.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon)
        CircleImageView userIcon;
        @BindView(R.id.user_nick)
        TextView userNick;
        @BindView(R.id.user_ll)
        LinearLayout userLl;
        @BindView(R.id.dybanyc_time)
        TextView dybanycTime;
        @BindView(R.id.ab_home_name)
        TextView abHomeName;
        @BindView(R.id.ab_home_score)
        TextView abHomeScore;
        @BindView(R.id.ab_away_score)
        TextView abAwayScore;
        @BindView(R.id.ab_away_name)
        TextView abAwayName;
        @BindView(R.id.game_static_picture)
        TextView gameStaticPicture;
        @BindView(R.id.about_schedule)
        LinearLayout aboutSchedule;
        @BindView(R.id.love_layout)
        LinearLayout loveLayout;
        @BindView(R.id.love_number)
        TextView loveNumber;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.comment_number)
        TextView commentNumber;
        @BindView(R.id.home_item)
        LinearLayout homeItem;
        @BindView(R.id.home_null)
        LinearLayout homeNull;
        @BindView(R.id.video_lay)
        LinearLayout videoLay;
        @BindView(R.id.home_user)
        LinearLayout homeUser;
        @BindView(R.id.play_media)
        ImageView playMedia;
        @BindView(R.id.media_pic)
        ImageView mediaPic;
        @BindView(R.id.media_title)
        TextView mediaTitle;
        @BindView(R.id.pic_media_show)
        RelativeLayout picMediaShow;

        MediaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
