/*
 * Binds a list of Schedule records to rows that show one user's nick and avatar next to a match's
 * two teams, scores, time and status. The nick and avatar come from the constructor and are the
 * same on every row. Everything else in a row is read from the Schedule at that position. Rows are
 * recycled through a ViewHolder kept in the view's tag. Images load through the shared Universal
 * Image Loader instance, using two option sets built once in the constructor.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.db.UserFriend;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.DynamicChange;
import net.renleria.view.CircleImageView;

public class DybanucAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Held by reference, not copied, so changes to the caller's list appear after
	 * notifyDataSetChanged.
	 */
	private List<Schedule> dynamicList;
	private LayoutInflater inflater;
	private DisplayImageOptions options;
	private DisplayImageOptions teamOptions;
	private ImageDownloader imalgeLoader;
	private UserFriend userInfo;
	private Map<Integer,Object> usersMap;
	private String userId;
	/**
	 * userNick and iconUrl are applied to every row alike; binding looks up no per-schedule user.
	 */
	private String userNick;
	private String iconUrl;

	public DybanucAdapter(Context context, List<Schedule> dybanycList, String userId, String userNick, String iconUrl) {

		this.context = context;
		this.dynamicList = dybanycList;
		this.userId = userId;
		this.userNick = userNick;
		this.iconUrl = iconUrl;
		// Avatar options: the default head drawable covers loading, failure and an empty URI.
		// Results are cached in memory and on disk, and RGB_565 decodes without alpha at two bytes
		// per pixel.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.head_default)
				.showImageOnFail(R.drawable.head_default)
				.showImageForEmptyUri(R.drawable.head_default)
				.cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Logo options match the avatar ones but use the default logo drawable and set no image
		// for an empty URI.
		teamOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_logo_default)
				.showImageOnFail(R.drawable.ic_logo_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dynamicList.size();
	}

	@Override
	public Object getItem(int position) {
		return dynamicList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Child views are found once per inflated row and kept in the tag, so recycled rows skip
		// repeated findViewById calls.
		if (convertView == null) {
			// Inflated with no parent, so the inflater does not apply the layout_ attributes of
			// the item layout's root.
			convertView = inflater.inflate(R.layout.user_dybanyc_item, null);
			holder = new ViewHolder();
			holder.user_icon = (CircleImageView)convertView.findViewById(R.id.user_icon);
			holder.hometeam_icon = (CircleImageView)convertView.findViewById(R.id.hometeam_icon);
			holder.awayteam_icon = (CircleImageView)convertView.findViewById(R.id.awayteam_icon);
			holder.user_nick = (TextView)convertView.findViewById(R.id.user_nick);
			holder.hometeam_name = (TextView)convertView.findViewById(R.id.hometeam_name);
			holder.awayteam_name = (TextView)convertView.findViewById(R.id.awayteam_name);
			holder.dybanyc_time = (TextView)convertView.findViewById(R.id.dybanyc_time);
			holder.love_number = (TextView)convertView.findViewById(R.id.love_number);
			holder.comment_number = (TextView)convertView.findViewById(R.id.comment_number);
			holder.hometeam_score = (TextView)convertView.findViewById(R.id.hometeam_score);
			holder.awayteam_score = (TextView)convertView.findViewById(R.id.awayteam_score);
			holder.game_static = (TextView)convertView.findViewById(R.id.game_static);
			holder.love_layout = (LinearLayout)convertView.findViewById(R.id.love_layout);
			holder.comment_layout = (LinearLayout)convertView.findViewById(R.id.comment_layout);
			holder.user_ll = (LinearLayout)convertView.findViewById(R.id.user_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

        Schedule dynamicSchedule = dynamicList.get(position);
        holder.user_nick.setText(userNick);
		holder.hometeam_name.setText(dynamicSchedule.getHomeTeamName());
		holder.awayteam_name.setText(dynamicSchedule.getAwayTeamName());
		// Concatenating with an empty string turns the score into text. Passing a bare int to
		// setText would be read as a resource id instead.
		holder.hometeam_score.setText(""+dynamicSchedule.getHomeTeamScore());
		holder.awayteam_score.setText(""+dynamicSchedule.getAwayTeamScore());
		// A null match time shows the just-now string; otherwise DynamicChange turns the time into
		// display text.
		if(dynamicSchedule.getMatchTime() != null){
			DynamicChange dc  = new DynamicChange(context,dynamicSchedule.getMatchTime());
			String changeMatchTime = dc.changeMatchTime();
			holder.dybanyc_time.setText(changeMatchTime);
		}else{
			holder.dybanyc_time.setText(R.string.just_now);
		}

		// Status mapping: null and "after" both show the uploaded badge, and "before" shows
		// upcoming. Any other value falls through to the red in-progress badge.
		if(dynamicSchedule.getMatchStatus()==null){
			holder.game_static.setBackgroundResource(R.drawable.concern_uploaded);
			holder.game_static.setText(R.string.ic_uploaded);
		}else {
			if (dynamicSchedule.getMatchStatus().equals("after")) {
				holder.game_static.setBackgroundResource(R.drawable.concern_uploaded);
				holder.game_static.setText(R.string.ic_uploaded);
			} else if (dynamicSchedule.getMatchStatus().equals("before")) {
				holder.game_static.setBackgroundResource(R.drawable.concern_uncom);
				holder.game_static.setText(R.string.ic_upcoming);
			}else {
				holder.game_static.setBackgroundResource(R.drawable.concern_red);
				holder.game_static.setText(R.string.ic_ing);
			}
		}


	   // Every row gets the same avatar URL, formed by prefixing iconUrl. Binding a recycled view
	   // replaces whatever load was bound to it before.
	   ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + iconUrl,
				holder.user_icon,options);


	   // A logo load starts only for a non-null URL containing a dot. Otherwise any pending load
	   // is cancelled and the default logo is shown.
	   if(dynamicSchedule.getHomeTeamLogoUrl() != null && dynamicSchedule.getHomeTeamLogoUrl().contains(".")){
				   ImageLoader.getInstance().displayImage(
						   "http://www.hoopsite.example/140_" +dynamicSchedule.getHomeTeamLogoUrl()
						   , holder.hometeam_icon,
						   teamOptions);
	   }else{
		   // Cancelling matters for recycled rows, because a load started for an earlier item
		   // could finish later and overwrite the default logo.
		   ImageLoader.getInstance().cancelDisplayTask(holder.hometeam_icon);
		   holder.hometeam_icon.setImageResource(R.drawable.ic_logo_default);
	   }

	   if(dynamicSchedule.getAwayTeamLogoUrl() != null && dynamicSchedule.getAwayTeamLogoUrl().contains(".")){
				   ImageLoader.getInstance().displayImage(
						   "http://www.hoopsite.example/140_" +dynamicSchedule.getAwayTeamLogoUrl()
						   , holder.awayteam_icon,
						   teamOptions);
	   }else{
		   ImageLoader.getInstance().cancelDisplayTask(holder.awayteam_icon);
		   holder.awayteam_icon.setImageResource(R.drawable.ic_logo_default);
	   }
	  return convertView;
	}

	 private UserFriend getUser(int position) {
		return JSON.parseObject(usersMap.get(""+dynamicList.get(position).getScheduleId()).toString(),UserFriend.class);
	}
	/**
	 * Holds a row's child views; being static, it keeps no reference to the adapter.
	 */
	static class ViewHolder {
		LinearLayout user_ll;
		CircleImageView user_icon,hometeam_icon,awayteam_icon;
		TextView user_nick,hometeam_name,awayteam_name,dybanyc_time,game_static;
		TextView hometeam_score,awayteam_score,love_number,comment_number;
		LinearLayout love_layout,comment_layout ;
	}
}
