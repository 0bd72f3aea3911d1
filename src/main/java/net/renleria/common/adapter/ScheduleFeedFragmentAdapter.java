/*
 * Binds a list of feed entries to a ListView using four row layouts: match result, blog post,
 * photo album and video. getItemViewType picks the layout from each entry's type string. getView
 * then either inflates that layout and fills a matching view holder, or reuses the holder kept in
 * a recycled row's tag; match rows are filled inline and the other three go to blogInit,
 * homeAlbumSetData or videoInit. Each entry's content is a map whose values are turned to strings
 * and parsed with fastjson into schedules, leagues and image path lists. Taps on the poster, a
 * linked match, an image, the play button or a link in album text start other activities through
 * the shared context, and every image goes through the global ImageLoader with one of three option
 * sets.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.MyLeagueActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.WebBrowserActivity;
import net.renleria.db.UserFriend;
import net.renleria.live.db.League;
import net.renleria.mvp.db.Schedule;
import net.renleria.model.AppFeeds;
import net.renleria.model.Content;
import net.renleria.model.LeagueInfoModel;
import net.renleria.util.AppUtils;
import net.renleria.util.DynamicChange;
import net.renleria.view.CircleImageView;
import net.renleria.view.TextViewFixTouchConsume;
import net.renleria.view.imagescan.ImagePagerActivity;

/**
 * As a BaseAdapter it is driven by the ListView through getCount, getItemViewType and getView, and
 * the view-type methods must agree with each other for recycled rows to come back with the right
 * layout and holder.
 */
public class ScheduleFeedFragmentAdapter extends BaseAdapter{
	/**
	 * Used to inflate rows, to build DynamicChange time text, to load the link icon drawable and
	 * to start every activity that a tap opens.
	 */
	private Context context;
	/**
	 * The adapter keeps the caller's list object itself, so getCount and getView read whatever
	 * that list holds when the ListView asks.
	 */
	private List<AppFeeds> homeDybanuc;
	/**
	 * Read only for match entries that carry no user; its league then stands in as the poster,
	 * giving the name, emblem and target of the poster tap.
	 */
	private LeagueInfoModel leagueInfo;
	private LayoutInflater inflaters;
	/**
	 * Used for poster avatars whenever the poster's user type is not BASKETBALL.
	 */
	private DisplayImageOptions options;//头像  
	/**
	 * Used for both team logos in match rows and for avatars of BASKETBALL-type posters, so those
	 * posters fall back to the league placeholder instead of the person placeholder.
	 */
	private DisplayImageOptions teamOptions;//联赛队标 
	/**
	 * Used for blog, album and video images, so each of them shows the media placeholder while
	 * loading or after a failure.
	 */
	private DisplayImageOptions mediaOptions;//图文 
	/**
	 * View type ids. They must stay 0 to 3, because getViewTypeCount returns 4 and the ListView
	 * keeps one pool of recycled rows per id.
	 */
	private final int SCHEDULEITEM = 0;
	private final int BLOGITEM = 1;
	private final int ALBUMITEM = 2;
	private final int VIDEO = 3;
	private String vid;
	/**
	 * Path segment placed between the host and every album or video image path. It is set once
	 * from AppUtils.isWifiOr3G in the constructor, so it keeps the value from when the adapter was
	 * built.
	 */
	private String picOptinos;

	/**
	 * Builds the three image option sets once, so each row bind reuses them instead of allocating
	 * new builders.
	 */
	public ScheduleFeedFragmentAdapter(Context context,List<AppFeeds> homeDybanuc,LeagueInfoModel leagueInfo){
		this.context = context;
		this.homeDybanuc = homeDybanuc;
		this.leagueInfo = leagueInfo;
		inflaters = LayoutInflater.from(context);

		// Each set shows the same drawable while loading, on failure and for an empty URI, and
		// caches in memory and on disk. RGB_565 decoding uses two bytes per pixel instead of four
		// and drops alpha, which suits opaque photos and logos.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.head_default)
				.showImageOnFail(R.drawable.head_default)
				.showImageForEmptyUri(R.drawable.head_default)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		teamOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.league_default)
				.showImageOnFail(R.drawable.league_default)
				.showImageForEmptyUri(R.drawable.league_default)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		mediaOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_media_default)
				.showImageOnFail(R.drawable.bg_media_default)
				.showImageForEmptyUri(R.drawable.bg_media_default)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		picOptinos = AppUtils.isWifiOr3G(context);
	}

	/**
	 * Reads the size live from the shared list, so the caller changes the list and then calls
	 * notifyDataSetChanged to refresh the rows.
	 */
	@Override
	public int getCount() {
		return homeDybanuc.size();
	}

	@Override
	public Object getItem(int position) {
		return homeDybanuc.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a place in the list rather than a
		// particular entry.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// One layout per type constant; the ListView needs this to be larger than any id that
		// getItemViewType returns.
		return 4;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Matching is exact and case-sensitive. Any type other than schedule, blog or album falls
		// through to the video layout, so an unexpected type string is rendered as a video row.
		String type = homeDybanuc.get(position).getType();
		return type.equals("schedule")?SCHEDULEITEM:type.equals("blog")?BLOGITEM:type.equals("album")?ALBUMITEM:VIDEO;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The type decides which holder class sits in the row tag. The ListView only hands back a
		// convertView of the same type, which is what makes the holder casts in the reuse branch
		// line up.
		final int type = getItemViewType(position);
		final AppFeeds homeAppFeeds = homeDybanuc.get(position);
		// New row: inflate without attaching, because the ListView adds the row itself. Each child
		// is then found once and kept in a holder in the tag, so later binds skip findViewById.
		if(convertView == null){
			switch(type){
			case SCHEDULEITEM:
				convertView = inflaters.inflate(R.layout.user_dybanyc_item_old, parent, false);
				ScheduleViewHolder holder = new ScheduleViewHolder();
				holder.user_icon = (CircleImageView) convertView.findViewById(R.id.user_icon);
				holder.hometeam_icon = (CircleImageView)convertView.findViewById(R.id.hometeam_icon);
				holder.awayteam_icon = (CircleImageView)convertView.findViewById(R.id.awayteam_icon);
				holder.user_nick = (TextView) convertView.findViewById(R.id.user_nick);
				holder.hometeam_name = (TextView)convertView.findViewById(R.id.hometeam_name);
				holder.awayteam_name = (TextView)convertView.findViewById(R.id.awayteam_name);
				holder.dybanyc_time = (TextView) convertView.findViewById(R.id.dybanyc_time);
				holder.love_number = (TextView) convertView.findViewById(R.id.love_number);
				holder.comment_number = (TextView) convertView.findViewById(R.id.comment_number);
				holder.hometeam_score = (TextView)convertView.findViewById(R.id.hometeam_score);
				holder.awayteam_score = (TextView)convertView.findViewById(R.id.awayteam_score);
				holder.game_static = (TextView)convertView.findViewById(R.id.game_static);
				holder.love_layout = (LinearLayout)convertView.findViewById(R.id.love_layout);
				holder.comment_layout = (LinearLayout)convertView.findViewById(R.id.comment_layout);
				holder.user_ll = (LinearLayout)convertView.findViewById(R.id.user_ll);
				// A match entry may have no user; in that case the league from leagueInfo is shown
				// as the poster instead.
				UserFriend user=homeAppFeeds.getUser();
				if(user!=null){
					String userNick;
					// The user name is shown unless it is null or only whitespace, in which case
					// the nickname is used; for example, a user name of three spaces shows the
					// nickname.
					if(user.getUserName()!=null&&user.getUserName().trim().length()>0){
						userNick = user.getUserName();
					}else{
						userNick = user.getUserNickName();
					}
					
					holder.user_nick.setText(userNick);
					
					// BASKETBALL posters get the league placeholder and everyone else gets the
					// avatar placeholder. The head path is appended after the fixed host and its
					// 140_ prefix.
					if(user.getUserType().equals("BASKETBALL"))
						ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+user.getHeadPath(), holder.user_icon,teamOptions);
					else
						ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+user.getHeadPath(), holder.user_icon,options);
						
					// The listener is set again on every bind and replaces the one from the row's
					// previous entry, so a tap always refers to the entry now on screen.
					holder.user_ll.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							// BASKETBALL posters open the league page for the league stored in
							// this entry's content; other posters open the user page with their
							// id, the displayed name and the have flag set to true.
							if(user.getUserType().equals("BASKETBALL")){
								// The league JSON is parsed only when the poster is tapped, not on
								// every bind.
								League homeLeague=JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(), League.class);
								intent.setClass(context, MyLeagueActivity.class);
								intent.putExtra("leagueId", homeLeague.getLeagueId());
							}else{
								intent.setClass(context, OtherUserActivity.class);
								intent.putExtra("userId", user.getUserId());
								intent.putExtra("userName", userNick);
								intent.putExtra("have", true);
							}
							context.startActivity(intent);
						}
					});
				}else{
					// Depends on the leagueInfo passed to the constructor holding a league
					// whenever a user-less match entry is shown.
					final League league = leagueInfo.getLeague();
					String userNick = league.getLeagueShortName();
					holder.user_nick.setText(userNick);
					ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+league.getEmblemUrl(), holder.user_icon,teamOptions);
					//是联赛信息
					holder.user_ll.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(context, MyLeagueActivity.class);
							intent.putExtra("leagueId", league.getLeagueId());
							context.startActivity(intent);
						}
					});
				}
				
				// A null time shows the just_now string; otherwise DynamicChange turns the time
				// into the displayed text.
				if(homeAppFeeds.getTime()!=null){
					String changeMatchTime = new DynamicChange(context,homeAppFeeds.getTime()).changeMatchTime();
					holder.dybanyc_time.setText(changeMatchTime);
				}else{
					holder.dybanyc_time.setText(R.string.just_now);
				}
				
				// The schedule entry of the content map is turned to a string and parsed into a
				// Schedule on every bind, so nothing parsed is cached between binds.
				Schedule homeSchedule = JSON.parseObject(homeAppFeeds.getContent().get(Content.schedule).toString(), Schedule.class);
				
				holder.hometeam_name.setText(homeSchedule.getHomeTeamName());
				holder.awayteam_name.setText(homeSchedule.getAwayTeamName());
				// Appending an empty string turns the score into text. A number passed straight to
				// setText would be taken as a string resource id.
				holder.hometeam_score.setText(homeSchedule.getHomeTeamScore()+"");
				holder.awayteam_score.setText(homeSchedule.getAwayTeamScore()+"");
				
				// Both team logos use the league placeholder and the same 140_ prefix as avatars.
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+ homeSchedule.getHomeTeamLogoUrl(), holder.hometeam_icon,teamOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+ homeSchedule.getAwayTeamLogoUrl(), holder.awayteam_icon,teamOptions);
				
				// Match rows have only two badges: after shows the uploaded badge, and any other
				// status, before included, shows the red ic_ing badge.
				if(homeSchedule.getMatchStatus().equals("after")){
					//比赛已经结束
					holder.game_static.setBackgroundResource(R.drawable.concern_uploaded);
					holder.game_static.setText(R.string.ic_uploaded);
				}else{
					holder.game_static.setBackgroundResource(R.drawable.concern_red);
					holder.game_static.setText(R.string.ic_ing);
				}
				// The tag is set after binding; the reuse branch reads it back to find the same
				// holder.
				convertView.setTag(holder);
				break;
			// For the other three types this branch only finds views; binding goes to a helper
			// that the reuse branch also calls, so both paths fill the row the same way.
			case BLOGITEM:
				convertView = inflaters.inflate(R.layout.home_bolg_tem_old, parent,false);
				BlogViewHolder bolgHolder = new BlogViewHolder();
				bolgHolder.user_nick   = (TextView) convertView.findViewById(R.id.user_nick);
				bolgHolder.dybanyc_time= (TextView) convertView.findViewById(R.id.dybanyc_time);
				bolgHolder.user_icon   = (CircleImageView)convertView.findViewById(R.id.user_icon);
				bolgHolder.user_ll     = (LinearLayout)convertView.findViewById(R.id.user_ll);
				bolgHolder.blog_title  = (TextView)convertView.findViewById(R.id.blog_title);
				bolgHolder.blog_content= (TextView)convertView.findViewById(R.id.blog_content);
				bolgHolder.blog_image  = (ImageView)convertView.findViewById(R.id.blog_image);
				bolgHolder.about_schedule = (LinearLayout)convertView.findViewById(R.id.about_schedule);
				bolgHolder.schedule_vsinfo= (TextView) convertView.findViewById(R.id.schedule_vsinfo);
				bolgHolder.game_static_picture = (TextView)convertView.findViewById(R.id.game_static_picture);
				// The blog, album and video holders all have the same linked-match views
				// (about_schedule, schedule_vsinfo, game_static_picture), which their helpers fill
				// in the same way.
				blogInit(convertView,homeAppFeeds,bolgHolder);
				convertView.setTag(bolgHolder);
				break;
			case ALBUMITEM:
				// Every grid row and cell is found once here; homeAlbumSetData decides on each
				// bind which of them are visible.
				convertView = inflaters.inflate(R.layout.home_picture_item_old, parent, false);
				AlbumViewHolder holderAlbum = new AlbumViewHolder();
				holderAlbum.album_title = (TextView) convertView.findViewById(R.id.album_title);
				holderAlbum.album_content = (TextViewFixTouchConsume) convertView.findViewById(R.id.album_content);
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
				holderAlbum.user_icon = (CircleImageView)convertView.findViewById(R.id.user_icon);
				holderAlbum.user_ll = (LinearLayout)convertView.findViewById(R.id.user_ll);
				holderAlbum.one_pic = (LinearLayout)convertView.findViewById(R.id.one_pic);
				holderAlbum.two_pic = (LinearLayout)convertView.findViewById(R.id.two_pic);
				holderAlbum.three_pic = (LinearLayout)convertView.findViewById(R.id.three_pic);
				holderAlbum.six_pic = (LinearLayout)convertView.findViewById(R.id.six_pic);
				holderAlbum.nine_pic = (LinearLayout)convertView.findViewById(R.id.nine_pic);
				holderAlbum.about_schedule = (LinearLayout)convertView.findViewById(R.id.about_schedule);
				holderAlbum.schedule_vsinfo= (TextView) convertView.findViewById(R.id.schedule_vsinfo);
				holderAlbum.game_static_picture = (TextView)convertView.findViewById(R.id.game_static_picture);
				UserFriend userAlbum =homeAppFeeds.getUser();
				homeAlbumSetData(homeAppFeeds, holderAlbum, userAlbum);
				convertView.setTag(holderAlbum);
				break;
			case VIDEO:
				// The video holder also keeps the container views that videoInit forces visible on
				// every bind.
				convertView = inflaters.inflate(R.layout.schedule_media_video_old, parent,false);
				MediaViewHolder holderMedia = new MediaViewHolder();
				holderMedia.media_title = (TextView) convertView.findViewById(R.id.media_title);
				holderMedia.user_ll = (LinearLayout) convertView.findViewById(R.id.user_ll);
				holderMedia.user_nick = (TextView) convertView.findViewById(R.id.user_nick);
				holderMedia.dybanyc_time = (TextView) convertView.findViewById(R.id.dybanyc_time);
				holderMedia.user_icon = (CircleImageView)convertView.findViewById(R.id.user_icon);
				holderMedia.home_null = (LinearLayout)convertView.findViewById(R.id.home_null);
				holderMedia.home_item = (LinearLayout)convertView.findViewById(R.id.home_item);
				holderMedia.home_user = (LinearLayout)convertView.findViewById(R.id.home_user);
				holderMedia.pic_media_show = (RelativeLayout) convertView.findViewById(R.id.pic_media_show);
				holderMedia.media_pic = (ImageView)convertView.findViewById(R.id.media_pic);
				holderMedia.play_media = (ImageView)convertView.findViewById(R.id.play_media);
				holderMedia.about_schedule = (LinearLayout)convertView.findViewById(R.id.about_schedule);
				holderMedia.schedule_vsinfo= (TextView) convertView.findViewById(R.id.schedule_vsinfo);
				holderMedia.game_static_picture = (TextView)convertView.findViewById(R.id.game_static_picture);
				videoInit(homeAppFeeds, holderMedia);
				convertView.setTag(holderMedia);
				break;
			}
		}else{
			// Recycled row: fetch the holder and rebind every field, because the row still shows
			// the previous entry's content until each view is overwritten.
			switch(type){
			case SCHEDULEITEM:
				// The match binding below repeats the new-row branch step by step, so a change to
				// one of them has to be made in the other as well.
				final ScheduleViewHolder holder = (ScheduleViewHolder) convertView.getTag();
				UserFriend user=homeAppFeeds.getUser();
				if(user!=null){
					String userNick;
					if(user.getUserName()!=null&&user.getUserName().trim().length()>0){
						userNick = user.getUserName();
					}else{
						userNick = user.getUserNickName();
					}
					
					holder.user_nick.setText(userNick);
					
					if(user.getUserType().equals("BASKETBALL"))
					ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+user.getHeadPath(), holder.user_icon,teamOptions);
					else
					ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+user.getHeadPath(), holder.user_icon,options);
					// Set again here for the same reason as in the new-row branch: the old
					// listener still points at the previous entry.
					holder.user_ll.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							if(user.getUserType().equals("BASKETBALL")){
								League homeLeague=JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(), League.class);
								intent.setClass(context, MyLeagueActivity.class);
								intent.putExtra("leagueId", homeLeague.getLeagueId());
							}else{
								intent.setClass(context, OtherUserActivity.class);
								intent.putExtra("userId", user.getUserId());
								intent.putExtra("userName", userNick);
								intent.putExtra("have", true);
							}
							context.startActivity(intent);
						}
					});
				}else{
					// Same fallback as for new rows: without a user, the constructor's league is
					// shown as the poster.
					final League league = leagueInfo.getLeague();
					String userNick = league.getLeagueShortName();
					holder.user_nick.setText(userNick);
					ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+league.getEmblemUrl(), holder.user_icon,teamOptions);
					holder.user_ll.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(context, MyLeagueActivity.class);
							intent.putExtra("leagueId", league.getLeagueId());
							context.startActivity(intent);
						}
					});
				}
				
				if(homeAppFeeds.getTime()!=null){
					String changeMatchTime = new DynamicChange(context,homeAppFeeds.getTime()).changeMatchTime();
					holder.dybanyc_time.setText(changeMatchTime);
				}else{
					holder.dybanyc_time.setText(R.string.just_now);
				}
				
				// Parsed again on each rebind, exactly as in the new-row branch.
				Schedule homeSchedule = JSON.parseObject(homeAppFeeds.getContent().get(Content.schedule).toString(), Schedule.class);
				
				holder.hometeam_name.setText(homeSchedule.getHomeTeamName());
				holder.awayteam_name.setText(homeSchedule.getAwayTeamName());
				holder.hometeam_score.setText(homeSchedule.getHomeTeamScore()+"");
				holder.awayteam_score.setText(homeSchedule.getAwayTeamScore()+"");
				
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+ homeSchedule.getHomeTeamLogoUrl(), holder.hometeam_icon,teamOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+ homeSchedule.getAwayTeamLogoUrl(), holder.awayteam_icon,teamOptions);
				
				// Same two-state badge as for new rows.
				if(homeSchedule.getMatchStatus().equals("after")){
					//比赛已经结束
					holder.game_static.setBackgroundResource(R.drawable.concern_uploaded);
					holder.game_static.setText(R.string.ic_uploaded);
				}else{
					holder.game_static.setBackgroundResource(R.drawable.concern_red);
					holder.game_static.setText(R.string.ic_ing);
				}
				break;
			case BLOGITEM:
				// The cast relies on ListView recycling only rows of the same view type.
				BlogViewHolder bolgHolder = (BlogViewHolder)convertView.getTag();
				blogInit(convertView,homeAppFeeds,bolgHolder);
				break;
			case ALBUMITEM:
				AlbumViewHolder holderAlbum = (AlbumViewHolder) convertView.getTag();
				UserFriend userAlbum = homeAppFeeds.getUser();
				homeAlbumSetData(homeAppFeeds, holderAlbum, userAlbum);
				break;
			case VIDEO:
				MediaViewHolder holderMedia = (MediaViewHolder) convertView.getTag();
				videoInit(homeAppFeeds, holderMedia);
				break;
			}
		}
		// Returns the inflated or recycled row, now showing this position's entry.
		return convertView;
	}

	/**
	 * Fills a video row with the poster name and avatar, the linked-match strip, the time, the
	 * title and a cover from the first image path, then sets the play and poster tap targets. The
	 * entry must carry a user, and its image list must have at least one path.
	 */
	private void videoInit(final AppFeeds homeAppFeeds, MediaViewHolder holderMedia) {
		String userNick;
		final UserFriend userVideo=homeAppFeeds.getUser();
		if(userVideo.getUserName()!=null&&userVideo.getUserName().trim().length()>0){
			userNick = userVideo.getUserName();
		}else{
			userNick = userVideo.getUserNickName();
		}
		
		// Only the first bound schedule is shown. An empty or null list hides the schedule strip.
		List<Schedule> bindScheduleVideoList = JSON.parseArray(homeAppFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
		if(bindScheduleVideoList!=null&&bindScheduleVideoList.size()>0){
			holderMedia.about_schedule.setVisibility(View.VISIBLE);
			// Scores are read as text; Integer.parseInt below needs them to be plain decimal
			// integers.
			String homeScore = bindScheduleVideoList.get(0).getHomeTeamScore().toString();
			String awayScore = bindScheduleVideoList.get(0).getAwayTeamScore().toString();
			String homeName  = bindScheduleVideoList.get(0).getHomeTeamName();
			String awayName = bindScheduleVideoList.get(0).getAwayTeamName();
			// For a home side named Reds scoring 21 against Blues scoring 9, this gives Reds 21:9
			// Blues.
			String scheduleScore = homeName+" "+homeScore+":"+awayScore+" "+awayName;
			// The score text is compiled as a regular expression and searched only between the two
			// team names, so digits inside a name are not coloured.
			Pattern hs = Pattern.compile(homeScore);
			// For a tie, neither pattern is used and the text stays uncoloured.
			Pattern as = Pattern.compile(awayScore);
			SpannableString spstring= new SpannableString(scheduleScore);
			// Only the higher score is coloured red, and a tie colours neither. With 21:9, the "21"
			// between the names is coloured.
			if(Integer.parseInt(homeScore)>Integer.parseInt(awayScore)){
				Matcher hsmc = hs.matcher(spstring.toString());
				// The region runs from the space after the home name to the space before the away
				// name. In Reds 21:9 Blues, which is 15 characters, that is 4 to 10, so only "
				// 21:9 " is searched.
				hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
				while(hsmc.find()){
					// StyleSpan NORMAL keeps the normal weight and the red ForegroundColorSpan
					// supplies the colour; every match inside the region gets both.
					spstring.setSpan(new StyleSpan(Typeface.NORMAL),hsmc.start(), hsmc.end(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}else if(Integer.parseInt(homeScore)<Integer.parseInt(awayScore)){
				Matcher asmc = as.matcher(spstring.toString());
				asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
				while(asmc.find()){
					spstring.setSpan(new StyleSpan(Typeface.NORMAL),asmc.start(), asmc.end(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					spstring.setSpan(new ForegroundColorSpan(Color.RED),asmc.start(), asmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}
			holderMedia.schedule_vsinfo.setText(spstring);
			// Three badges: after shows uploaded, on shows the red ic_ing badge, and anything
			// else, before included, shows upcoming.
			if(bindScheduleVideoList.get(0).getMatchStatus().equals("after")){
				holderMedia.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
				holderMedia.game_static_picture.setText(R.string.ic_uploaded);
			}else if(bindScheduleVideoList.get(0).getMatchStatus().equals("on")){
				holderMedia.game_static_picture.setBackgroundResource(R.drawable.concern_red);
				holderMedia.game_static_picture.setText(R.string.ic_ing);
			}else{
				holderMedia.game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
				holderMedia.game_static_picture.setText(R.string.ic_upcoming);
			}
			
			// Kept in a final local so the anonymous listener can capture the match it should
			// open.
			final Schedule dynamicSchedule = bindScheduleVideoList.get(0);
			
			holderMedia.about_schedule.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 scheduleDetail(dynamicSchedule);
				}
			});
		}else{
			// While the strip is GONE it receives no taps, so the listener left from a previous
			// entry cannot fire.
			holderMedia.about_schedule.setVisibility(View.GONE);
		}
		homeAppFeeds.getContent();
		
		// Play opens the in-app browser on a page built from the feed id, with type video.
		holderMedia.play_media.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("PURL", "http://www.feedhost.example/feed/video/"+homeAppFeeds.getFeedId());
				intent.putExtra("type", "video");
				intent.setClass(context, WebBrowserActivity.class);
				context.startActivity(intent);
			}
		});
		
		// Forced visible on every bind so that a recycled row never keeps a hidden container.
		holderMedia.home_null.setVisibility(View.VISIBLE);
		holderMedia.home_item.setVisibility(View.VISIBLE);
		holderMedia.home_user.setVisibility(View.VISIBLE);
		
		holderMedia.user_nick.setText(userNick);
		if(homeAppFeeds.getTime()!=null){
			String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
			holderMedia.dybanyc_time.setText(changeMatchTime);
		}else{
			holderMedia.dybanyc_time.setText(R.string.just_now);
		}
		// Cast directly, so the content map must hold a String or null under the title key.
		String mediaTitle = (String)homeAppFeeds.getContent().get(Content.title);
		List<String> picList = JSON.parseArray(homeAppFeeds.getContent().get(Content.images).toString(),String.class);
		
		// Only the first image is used, as the cover, with host and picOptinos in front of its
		// path.
		ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+picList.get(0), holderMedia.media_pic, mediaOptions);
		holderMedia.play_media.setVisibility(View.VISIBLE);
		holderMedia.media_title.setText(mediaTitle);
		// With the constant on the left, a null user type takes the avatar branch here instead of
		// throwing.
		if("BASKETBALL".equals(userVideo.getUserType()))
			ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+userVideo.getHeadPath(), holderMedia.user_icon,teamOptions);
		else
			ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+userVideo.getHeadPath(), holderMedia.user_icon,options);
			
		// A final copy of the chosen name, so the anonymous listener below can capture it.
		final String nickCopy = userNick;
		
		// Same poster tap as in match rows: a league page for BASKETBALL posters, a user page for
		// anyone else.
		holderMedia.user_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if(userVideo.getUserType().equals("BASKETBALL")){
					League homeLeague=JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(), League.class);
					intent.setClass(context, MyLeagueActivity.class);
					intent.putExtra("leagueId", homeLeague.getLeagueId());
				}else{
					intent.setClass(context, OtherUserActivity.class);
					intent.putExtra("userId", userVideo.getUserId());
					intent.putExtra("userName", nickCopy);
					intent.putExtra("have", true);
				}
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Fills a blog row: the poster and time as in videoInit, the linked-match strip, then the
	 * title, the body text and at most one image. The entry must carry a user.
	 */
	private void blogInit(View convertView,final AppFeeds homeAppFeeds, BlogViewHolder bolgHolder) {
	
		String userNick;
		final UserFriend userBlog =homeAppFeeds.getUser();
		if(userBlog.getUserName()!=null&&userBlog.getUserName().trim().length()>0){
			userNick = userBlog.getUserName();
		}else{
			userNick = userBlog.getUserNickName();
		}
		// Same linked-match strip as in videoInit: only the first schedule is shown, the higher
		// score is coloured red, and there are three status badges.
		List<Schedule> bindScheduleBlogList = JSON.parseArray(homeAppFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
		if(bindScheduleBlogList!=null&&bindScheduleBlogList.size()>0){
			bolgHolder.about_schedule.setVisibility(View.VISIBLE);
			String homeScore = bindScheduleBlogList.get(0).getHomeTeamScore().toString();
			String awayScore = bindScheduleBlogList.get(0).getAwayTeamScore().toString();
			String homeName  = bindScheduleBlogList.get(0).getHomeTeamName();
			String awayName = bindScheduleBlogList.get(0).getAwayTeamName();
			String scheduleScore = homeName+" "+homeScore+":"+awayScore+" "+awayName;
			Pattern hs = Pattern.compile(homeScore);
			Pattern as = Pattern.compile(awayScore);
			SpannableString spstring= new SpannableString(scheduleScore);
			if(Integer.parseInt(homeScore)>Integer.parseInt(awayScore)){
				Matcher hsmc = hs.matcher(spstring.toString());
				hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
				while(hsmc.find()){
					spstring.setSpan(new StyleSpan(Typeface.NORMAL),hsmc.start(), hsmc.end(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}else if(Integer.parseInt(homeScore)<Integer.parseInt(awayScore)){
				Matcher asmc = as.matcher(spstring.toString());
				asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
				while(asmc.find()){
					spstring.setSpan(new StyleSpan(Typeface.NORMAL),asmc.start(), asmc.end(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					spstring.setSpan(new ForegroundColorSpan(Color.RED),asmc.start(), asmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}
			bolgHolder.schedule_vsinfo.setText(spstring);
			if(bindScheduleBlogList.get(0).getMatchStatus().equals("after")){
				bolgHolder.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
				bolgHolder.game_static_picture.setText(R.string.ic_uploaded);
			}
			else if(bindScheduleBlogList.get(0).getMatchStatus().equals("on")){
				bolgHolder.game_static_picture.setBackgroundResource(R.drawable.concern_red);
				bolgHolder.game_static_picture.setText(R.string.ic_ing);
			}
			else{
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
		}else{
			bolgHolder.about_schedule.setVisibility(View.GONE);
		}
		bolgHolder.user_nick.setText(userNick);
		
		if(homeAppFeeds.getTime()!=null){
			String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
			bolgHolder.dybanyc_time.setText(changeMatchTime);
		}else{
			bolgHolder.dybanyc_time.setText(R.string.just_now);
		}
		String blogTitle = (String)homeAppFeeds.getContent().get(Content.title);
		String blogContent = (String)homeAppFeeds.getContent().get(Content.content);

		List<String> blogPicList = JSON.parseArray(homeAppFeeds.getContent().get(Content.images).toString(),String.class);
		
		// Only the first image is shown, and only that image can be browsed.
		if(blogPicList!=null&&blogPicList.size()>0){
			bolgHolder.blog_image.setVisibility(View.VISIBLE);
			// The pager receives a one-element list holding exactly the URL that was loaded,
			// opened at index 0.
			final ArrayList<String> arrayList = new ArrayList<String>();
			// A path that already contains the feed host is used as a full URL; otherwise the host
			// is put in front. Unlike album and video images, no picOptinos segment is added.
			if(blogPicList.get(0).contains("www.feedhost.example")){
				ImageLoader.getInstance().displayImage(blogPicList.get(0),bolgHolder.blog_image,mediaOptions);
				arrayList.add(blogPicList.get(0));
			}else{
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+blogPicList.get(0),bolgHolder.blog_image,mediaOptions);
				arrayList.add("http://www.feedhost.example/"+blogPicList.get(0));
			}
			bolgHolder.blog_image.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					imageBrower(0, arrayList);
				}
			});
		}else{
			// Hidden when there are no images, so a recycled row does not keep the previous
			// entry's picture.
			bolgHolder.blog_image.setVisibility(View.GONE);
		}
		
		bolgHolder.blog_title.setText(blogTitle);
		bolgHolder.blog_content.setText(blogContent);
		
		// Same placeholder choice as in the other rows, by poster user type.
		if(userBlog.getUserType().equals("BASKETBALL"))
			ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+userBlog.getHeadPath(), bolgHolder.user_icon,teamOptions);
		else
			ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+userBlog.getHeadPath(), bolgHolder.user_icon,options);
		
		// A final copy of the chosen name for the anonymous listener below.
		final String nickCopy = userNick;
		
		bolgHolder.user_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if(userBlog.getUserType().equals("BASKETBALL")){
					League homeLeague=JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(), League.class);
					intent.setClass(context, MyLeagueActivity.class);
					intent.putExtra("leagueId", homeLeague.getLeagueId());
				}else{
					intent.setClass(context, OtherUserActivity.class);
					intent.putExtra("userId", userBlog.getUserId());
					intent.putExtra("userName", nickCopy);
					intent.putExtra("have", true);
				}
				
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Opens the match detail screen for a linked match. For on and before matches it only does so
	 * when the video live status is null or not on; when that status is on, no class is set and
	 * nothing starts. Finished matches and any other status always open it.
	 */
	private void scheduleDetail(Schedule dynamicSchedule) {
		Intent intent = new Intent();
		// Passed as an extra, so Schedule has to be Serializable or Parcelable for this putExtra
		// call to compile.
		intent.putExtra("schedule", dynamicSchedule);
	
		// The on and before branches are identical; both hold back only when the video live status
		// is on.
		if(dynamicSchedule.getMatchStatus().equals("on")){
			if(dynamicSchedule.getVideoLiveStatus()!=null){
				if(!dynamicSchedule.getVideoLiveStatus().equals("on")){
					intent.setClass(context, ScheduleDetailActivity.class);
				}
			}else{
				intent.setClass(context, ScheduleDetailActivity.class);
			}
			
		}else if(dynamicSchedule.getMatchStatus().equals("before")){
			if(dynamicSchedule.getVideoLiveStatus()!=null){
				if(!dynamicSchedule.getVideoLiveStatus().equals("on")){
					intent.setClass(context, ScheduleDetailActivity.class);
				}
			}else{
				intent.setClass(context, ScheduleDetailActivity.class);
			}
		}else{
			//已完场
			intent.setClass(context, ScheduleDetailActivity.class);
		}
		// The component is still null only when no branch called setClass, which is the
		// video-live-on case.
		if(intent.getComponent()!=null){
			context.startActivity(intent);
		}
	}
	
	/**
	 * Fills an album row: the poster, the linked-match strip, the time, optional body text with a
	 * link, an optional title, an image grid laid out by image count, the tap target for each grid
	 * cell, and the avatar. The entry must carry a user.
	 */
	private void homeAlbumSetData(final AppFeeds homeAppFeeds,AlbumViewHolder holderAlbum,UserFriend userAlbum){
		String userNick;
		if(userAlbum.getUserName()!=null&&userAlbum.getUserName().trim().length()>0){
			userNick = userAlbum.getUserName();
		}else{
			userNick = userAlbum.getUserNickName();
		}
		
		// Same linked-match strip as in videoInit and blogInit.
		List<Schedule> bindScheduleList = JSON.parseArray(homeAppFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
		if(bindScheduleList!=null&&bindScheduleList.size()>0){
			holderAlbum.about_schedule.setVisibility(View.VISIBLE);
			String homeScore = bindScheduleList.get(0).getHomeTeamScore().toString();
			String awayScore = bindScheduleList.get(0).getAwayTeamScore().toString();
			String homeName  = bindScheduleList.get(0).getHomeTeamName();
			String awayName = bindScheduleList.get(0).getAwayTeamName();
			String scheduleScore = homeName+" "+homeScore+":"+awayScore+" "+awayName;
			Pattern hs = Pattern.compile(homeScore);
			Pattern as = Pattern.compile(awayScore);
			SpannableString spstring= new SpannableString(scheduleScore);
			if(Integer.parseInt(homeScore)>Integer.parseInt(awayScore)){
				Matcher hsmc = hs.matcher(spstring.toString());
				hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
				while(hsmc.find()){
					spstring.setSpan(new StyleSpan(Typeface.NORMAL),hsmc.start(), hsmc.end(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}else if(Integer.parseInt(homeScore)<Integer.parseInt(awayScore)){
				Matcher asmc = as.matcher(spstring.toString());
				asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
				while(asmc.find()){
					spstring.setSpan(new StyleSpan(Typeface.NORMAL),asmc.start(), asmc.end(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					spstring.setSpan(new ForegroundColorSpan(Color.RED),asmc.start(), asmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}
			holderAlbum.schedule_vsinfo.setText(spstring);
			if(bindScheduleList.get(0).getMatchStatus().equals("after")){
				holderAlbum.game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
				holderAlbum.game_static_picture.setText(R.string.ic_uploaded);
			}
			else if(bindScheduleList.get(0).getMatchStatus().equals("on")){
				holderAlbum.game_static_picture.setBackgroundResource(R.drawable.concern_red);
				holderAlbum.game_static_picture.setText(R.string.ic_ing);
			}
			else{
				holderAlbum.game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
				holderAlbum.game_static_picture.setText(R.string.ic_upcoming);
			}
			
			final Schedule dynamicSchedule = bindScheduleList.get(0);
			holderAlbum.about_schedule.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 scheduleDetail(dynamicSchedule);
				}
			});
		}else{
			holderAlbum.about_schedule.setVisibility(View.GONE);
		}
		holderAlbum.user_nick.setText(userNick);
		if(homeAppFeeds.getTime()!=null){
			String changeMatchTime = new DynamicChange(context, homeAppFeeds.getTime()).changeMatchTime();
			holderAlbum.dybanyc_time.setText(changeMatchTime);
		}else{
			holderAlbum.dybanyc_time.setText(R.string.just_now);
		}
		
		// Both values are cast directly, so the content map must hold Strings or null under these
		// keys.
		final String albumTitle   = (String)homeAppFeeds.getContent().get(Content.title);
		String albumContent = (String)homeAppFeeds.getContent().get(Content.content);
		List<String> albumPicList = JSON.parseArray(homeAppFeeds.getContent().get(Content.images).toString(),String.class);
		
		// Blank or null text hides the body. Otherwise webInit turns the first web address into a
		// tappable link, and any exception there falls back to showing the raw text.
		if(albumContent!=null&&albumContent.trim().length()>0){
			holderAlbum.album_content.setVisibility(View.VISIBLE);
			try {
				webInit(albumContent, holderAlbum.album_content);
			} catch (Exception e) {
				e.printStackTrace();
				holderAlbum.album_content.setText(albumContent);
			}
		}else{
			holderAlbum.album_content.setVisibility(View.GONE);
		}
		// A null or blank title is hidden so that the row keeps no gap for it.
		if(albumTitle!=null&&albumTitle.trim().length()>0){
			holderAlbum.album_title.setVisibility(View.VISIBLE);
			holderAlbum.album_title.setText(albumTitle);
		}else{
			holderAlbum.album_title.setVisibility(View.GONE);
		}
		// Grid rows: one_pic for one image, two_pic for two, three_pic for three, three_pic plus
		// six_pic for four to six, and those two plus nine_pic for seven or more. Cells past the
		// image count are INVISIBLE rather than GONE, so they keep their space and the shown cells
		// keep their columns; for example, five images fill the three_pic cells plus two six_pic
		// cells and leave six_pic_three invisible.
		if(albumPicList!=null&&albumPicList.size()>0){
			switch(albumPicList.size()){
			// Each case sets every row it does not use to GONE, because a recycled row may still
			// be showing another count's layout.
			case 1:
				holderAlbum.one_pic.setVisibility(View.VISIBLE);
				holderAlbum.two_pic.setVisibility(View.GONE);
				holderAlbum.three_pic.setVisibility(View.GONE);
				holderAlbum.six_pic.setVisibility(View.GONE);
				holderAlbum.nine_pic.setVisibility(View.GONE);
				holderAlbum.one_pic_one.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(0),holderAlbum.one_pic_one,mediaOptions);
				break;
			case 2:
				holderAlbum.one_pic.setVisibility(View.GONE);
				holderAlbum.two_pic.setVisibility(View.VISIBLE);
				holderAlbum.three_pic.setVisibility(View.GONE);
				holderAlbum.six_pic.setVisibility(View.GONE);
				holderAlbum.nine_pic.setVisibility(View.GONE);
				holderAlbum.two_pic_one.setVisibility(View.VISIBLE);
				holderAlbum.two_pic_two.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(0),holderAlbum.two_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(1),holderAlbum.two_pic_two,mediaOptions);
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
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions);
				break;
			// From four images on, the first three go into the three_pic row and the rest follow
			// row by row in list order.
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
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions);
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
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions);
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
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(5),holderAlbum.six_pic_three,mediaOptions);
				break;
			// Seven and eight images start the nine_pic row; its unused cells stay INVISIBLE, as
			// in the six_pic row.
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
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(5),holderAlbum.six_pic_three,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(6),holderAlbum.nine_pic_one,mediaOptions);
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
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(5),holderAlbum.six_pic_three,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(6),holderAlbum.nine_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(7),holderAlbum.nine_pic_two,mediaOptions);
				break;
			// Nine or more images: all nine cells are shown, and only the first nine paths are
			// loaded.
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
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(0),holderAlbum.three_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(1),holderAlbum.three_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(2),holderAlbum.three_pic_three,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(3),holderAlbum.six_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(4),holderAlbum.six_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(5),holderAlbum.six_pic_three,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(6),holderAlbum.nine_pic_one,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(7),holderAlbum.nine_pic_two,mediaOptions);
				ImageLoader.getInstance().displayImage("http://www.feedhost.example/"+picOptinos+albumPicList.get(8),holderAlbum.nine_pic_three,mediaOptions);
				break;
			}
		}else{
			holderAlbum.one_pic.setVisibility(View.GONE);
			holderAlbum.two_pic.setVisibility(View.GONE);
			holderAlbum.three_pic.setVisibility(View.GONE);
			holderAlbum.six_pic.setVisibility(View.GONE);
			holderAlbum.nine_pic.setVisibility(View.GONE);
			holderAlbum.one_pic_one.setVisibility(View.GONE);
		}
		// Cell listeners are set whatever the count, and each index is the cell's place in reading
		// order, from 0 for three_pic_one to 8 for nine_pic_three. The one-image layout listens on
		// its row rather than on one_pic_one, and the listeners pass the paths as parsed, without
		// the host prefix.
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
		
		// Same placeholder choice by poster user type as in the other rows.
		if(userAlbum.getUserType().equals("BASKETBALL"))
			ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+userAlbum.getHeadPath(), holderAlbum.user_icon,teamOptions);
		else
			ImageLoader.getInstance().displayImage("http://www.feedhost.example/140_"+userAlbum.getHeadPath(), holderAlbum.user_icon,options);
	}
	
	/**
	 * Opens ImagePagerActivity on the given list at the given index. The list goes in as an
	 * ArrayList extra, which is why callers hand over an ArrayList.
	 */
	protected void imageBrower(int position, ArrayList<String> urls2) {
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		context.startActivity(intent);
	}

	/**
	 * Tap listener for one album cell: it keeps the cell's index and the album's path list, and
	 * builds the pager list only when tapped.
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
			// Copies into an ArrayList at tap time, because imageBrower takes an ArrayList while
			// the album list is only known as a List.
			final ArrayList<String> arrayList = new ArrayList<String>();
			for (String string : urls2) {
				arrayList.add(string);
			}
			imageBrower(position, arrayList);
		}
	}
	
	/**
	 * Shows album text with its first web address replaced by a link icon and the words 网页链接,
	 * which open that address in WebBrowserActivity when tapped. Text with no lowercase http is
	 * shown unchanged.
	 */
	private void webInit(String info,TextViewFixTouchConsume album_tit){
		// If http appears but no address matches, the map comes back empty and the lookups below
		// throw when a null is unboxed; the caller's catch then shows the raw text.
		Map<String, Integer> map =getHttpPostion(info);
		if(map!=null){
			// The address is cut out before the text is rewritten, so the click span can carry the
			// original address.
			final String textUrl = info.substring(map.get("start"), map.get("end"));
			// String.replace swaps every occurrence of that address, not just the first one.
			String s = info.replace(info.substring(map.get("start"), map.get("end")), " 网页链接");
			SpannableString spannableString = new SpannableString(s);
			// Finds the keyword again in the rewritten text. It is compiled as a regex, which
			// works only because the keyword holds no regex metacharacters.
			Map<String, Integer> masp = getWebLink(s, " 网页链接");
		    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_link_old);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
			// The image span covers only the keyword's leading space, so the icon takes that
			// character's place in front of the words. If the address began at index 4, the icon
			// sits at 4 and the clickable span runs from 4 to 9 over the five-character keyword.
			spannableString.setSpan(new ImageSpan(drawable), masp.get("start"), masp.get("start")+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			ClickableSpan clickSpan = new NoLineClickSpan(s,textUrl);
			spannableString.setSpan(clickSpan, masp.get("start"), masp.get("end"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			album_tit.setText(spannableString);
			// Without a link-handling movement method, a ClickableSpan in a TextView never has its
			// onClick called.
			album_tit.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
		}else {
			album_tit.setText(info);
		}
	}
	/**
	 * 获取url的位置
	 */
	public Map<String, Integer> getHttpPostion(String info){
		// Returns null when the text has no lowercase http; otherwise it returns a map holding
		// start and end for the first address match, or an empty map when nothing matches.
		Pattern pattern = null;
		// The contains check is case-sensitive while the pattern is not, so text whose addresses
		// are written only as HTTP returns null.
		if (info.contains("http")){
			// Matches a scheme of http, ftp or https, then a host ending in a label of two to six
			// letters or a dotted four-number address, then optional port digits and an optional
			// path.
			pattern = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE);
		}
		Map<String, Integer> map = null ;
		if (pattern !=null){
			map = new HashMap<String, Integer>();
			Matcher matcher =pattern.matcher(info);
			// Only the first match is recorded, so webInit links at most one address.
			if(matcher.find()){
				map.put("start", matcher.start());
				map.put("end" , matcher.end());
			}
		}
		return map;
	}
	/**
	 * 获取webLink的位置
	 */
	public Map<String, Integer> getWebLink(String info,String keyword){
		// Returns a map with start and end for the first match of keyword in info, or an empty map
		// when it is absent.
		Map<String, Integer> map = new HashMap<String, Integer>();
		Pattern pattern = Pattern.compile(keyword);
		Matcher matcher =pattern.matcher(info);
		if (matcher.find()){
			map.put("start", matcher.start());
			map.put("end", matcher.end());
		}
		return map;
	}
	/**
	 * A link span with its own colour and no underline; a tap opens the captured address in
	 * WebBrowserActivity with type album.
	 */
	private class NoLineClickSpan extends ClickableSpan{
		String text;
		String textUrl;
		public NoLineClickSpan(String text,String textUrl) {
			this.text = text;
			this.textUrl=textUrl;
		}
		@Override
		public void updateDrawState(TextPaint ds) {
			// Replaces the default link styling, which would otherwise draw the text in the
			// theme's link colour with an underline.
			ds.setColor(Color.parseColor("#0097cc"));
			ds.setUnderlineText(false);
		}
		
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
	 * Views of the match row, found once per inflated row and reused across rebinds.
	 */
	static class ScheduleViewHolder{
		CircleImageView user_icon;
		CircleImageView hometeam_icon;
		CircleImageView awayteam_icon;
		TextView user_nick;
		TextView dybanyc_time;
		TextView love_number;
		TextView comment_number;
		TextView hometeam_name;
		TextView hometeam_score;
		TextView awayteam_name;
		TextView awayteam_score;
		TextView game_static;
		LinearLayout user_ll;
		LinearLayout love_layout;
		LinearLayout comment_layout;
	}
	
	/**
	 * Views of the blog row, including the strip that shows the linked match.
	 */
	private static class BlogViewHolder{
		private TextView user_nick;//用户昵称
		private TextView dybanyc_time;//消息发布时间
		private CircleImageView user_icon;//用户头像
		private LinearLayout user_ll;
		private TextView blog_title;
		private TextView blog_content;
		private ImageView blog_image;
		private TextView schedule_vsinfo;
		private TextView game_static_picture;
		private LinearLayout about_schedule;
	}
	
	/**
	 * Fields follow the layout rows: one_pic has one cell and two_pic has two, while three_pic,
	 * six_pic and nine_pic have three cells each and are named after the image count reached when
	 * that row is full.
	 */
	private static class AlbumViewHolder{
		private TextView album_title;
		private TextViewFixTouchConsume album_content;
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
		private TextView user_nick;//用户昵称
		private TextView dybanyc_time;//消息发布时间
		private CircleImageView user_icon;//用户头像
		private LinearLayout user_ll;
		private LinearLayout one_pic;
		private LinearLayout two_pic;
		private LinearLayout three_pic;
		private LinearLayout six_pic;
		private LinearLayout nine_pic;
		
		private TextView schedule_vsinfo;
		private TextView game_static_picture;
		private LinearLayout about_schedule;
	}
	
	/**
	 * Views of the video row. The three containers at the top are forced visible on each bind, and
	 * play_media starts the video page.
	 */
	private static class MediaViewHolder{
		private LinearLayout home_null;
		private LinearLayout home_item;
		private LinearLayout home_user;
		private RelativeLayout pic_media_show;
		private ImageView media_pic;
		private ImageView play_media;
		private TextView media_title;
		private TextView user_nick;//用户昵称
		private TextView dybanyc_time;//消息发布时间
		private CircleImageView user_icon;//用户头像
		private LinearLayout user_ll;
		
		private TextView schedule_vsinfo;
		private TextView game_static_picture;
		private LinearLayout about_schedule;
	}
}
