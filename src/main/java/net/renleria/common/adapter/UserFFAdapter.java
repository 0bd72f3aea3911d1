/*
 * Shows a list of UserFriend entries as rows with an avatar, a display name, optional tip text
 * and, in mode 1, a follow indicator that sends an add-friend request when tapped. getView picks
 * the avatar source and placeholder by the entry's user type, using one of three image option sets
 * built in the constructor. A tap on an unfollowed row goes to onClick, which reads the row
 * position from the view tag and passes it to addOrRemove. Its asynchronous success callback marks
 * that entry added and refreshes the list. The userNick field is overwritten on every getView call
 * and only holds the name of the last row bound.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.db.UserFriend;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

public class UserFFAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	/**
	 * Display mode; only the value 1 enables the follow indicator and its click handling.
	 */
	private int type;
	// 数据源
	private List<UserFriend> dataSource;
	private LayoutInflater inflater;

	private String userNick;

	/**
	 * Child views of one row, kept in the row's tag so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		CircleImageView userIcon;
		TextView userName;
		TextView userTips;
		ImageView staticImage;
		LinearLayout add_friend_ll;
	}

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private DisplayImageOptions leagueOptions;
	private DisplayImageOptions teamOptions;

	public UserFFAdapter(List<UserFriend> friends, Context context, int type) {
		inflater = LayoutInflater.from(context);
		dataSource = friends;
		this.context = context;
		this.type = type;
		// Person avatars fall back to head_default for loading, failure and empty URIs; the league
		// and team sets below differ only in their placeholder drawable.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(net.renleria.R.drawable.head_default)
				.showImageOnFail(net.renleria.R.drawable.head_default)
				.showImageForEmptyUri(net.renleria.R.drawable.head_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型,RGB_565的解析速度更快
				.build();
		leagueOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(net.renleria.R.drawable.league_default)
		.showImageOnFail(net.renleria.R.drawable.league_default)
		.showImageForEmptyUri(net.renleria.R.drawable.league_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		teamOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(net.renleria.R.drawable.team_default)
		.showImageOnFail(net.renleria.R.drawable.team_default)
		.showImageForEmptyUri(net.renleria.R.drawable.team_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Replaces the list by reference without notifying, so the caller must call
	 * notifyDataSetChanged afterwards for the view to redraw.
	 */
	public void setList(List<UserFriend> list) {
		dataSource = list;
	}

	@Override
	public int getCount() { // 获取数量
		return dataSource.size();
	}

	@Override
	public Object getItem(int position) {
		return dataSource.get(position);
	}

	@Override
	public long getItemId(int position) { // 获取id
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) { // 加载布局
			holder = new ViewHolder();
			convertView = inflater.inflate(net.renleria.R.layout.user_ff_item, null);
			holder.userIcon = (CircleImageView) convertView.findViewById(net.renleria.R.id.user_icon);
			holder.userName = (TextView) convertView.findViewById(net.renleria.R.id.user_name);
			holder.userTips = (TextView) convertView.findViewById(net.renleria.R.id.user_tips);
			holder.staticImage = (ImageView) convertView.findViewById(net.renleria.R.id.static_image);
			holder.add_friend_ll = (LinearLayout) convertView.findViewById(net.renleria.R.id.add_friend_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The shown name prefers userName, then userNickName, then the empty string, and a name
		// made only of spaces counts as missing. For example, userName "   " with nick "a b" shows
		// "ab", because all spaces are then stripped.
		UserFriend friend = dataSource.get(position);
		if (friend.getUserName() != null && friend.getUserName().trim().length() > 0)
			userNick = friend.getUserName();
		else {
			if (friend.getUserNickName() != null && friend.getUserNickName().trim().length() > 0)
				userNick = friend.getUserNickName();
			else
				userNick = "";
		}

		holder.userName.setText(userNick.replace(" ", ""));

		// userType must be non-null here. BASKETBALL and BASKETBALL_TEAM entries hide the tip line
		// and use the league or team placeholder, and a head path containing "default" anywhere is
		// treated as having no picture.
		if (friend.getUserType().equals("BASKETBALL")){
			holder.userTips.setVisibility(View.GONE);
			if (friend.getHeadPath() != null && friend.getHeadPath().replaceAll(" ", "").length() > 0 && !friend.getHeadPath().contains("default"))
				imageLoader.displayImage("http://www.app-host.example/140_" + friend.getHeadPath(), holder.userIcon, leagueOptions);
			else {
				// Cancelling stops a load started for this recycled view's previous row from
				// overwriting the placeholder set next.
				imageLoader.cancelDisplayTask(holder.userIcon);
				holder.userIcon.setImageDrawable(context.getResources().getDrawable(net.renleria.R.drawable.league_default));
			}}
		else if (friend.getUserType().equals("BASKETBALL_TEAM")){
			holder.userTips.setVisibility(View.GONE);
			if (friend.getHeadPath() != null && friend.getHeadPath().replaceAll(" ", "").length() > 0&& !friend.getHeadPath().contains("default"))
				imageLoader.displayImage("http://www.app-host.example/140_" + friend.getHeadPath(), holder.userIcon, teamOptions);
			else {
				imageLoader.cancelDisplayTask(holder.userIcon);
				holder.userIcon.setImageDrawable(context.getResources().getDrawable(net.renleria.R.drawable.team_default));
			}}
		else{
			// Any other type is a person, and activeCode2 is shown as the tip only when it has
			// non-space characters.
			if (friend.getActiveCode2() != null && !friend.getActiveCode2().replaceAll(" ", "").isEmpty()) {
				holder.userTips.setVisibility(View.VISIBLE);
				holder.userTips.setText(friend.getActiveCode2());
			}
			else
				holder.userTips.setVisibility(View.GONE);
			// For the signed-in user the avatar comes from the account's stored profile image
			// rather than from the list entry; queryCurrentUserId must return a decimal integer
			// string, or parseInt throws.
			if (friend.getUserId() == Integer.parseInt(AccountBiz.queryCurrentUserId()))
				imageLoader.displayImage("http://www.app-host.example/140_" + AccountBiz.queryCurrentProfileImageUrl(), holder.userIcon, options);
			else {
				if (friend.getHeadPath() != null && friend.getHeadPath().replaceAll(" ", "").length() > 0)
					imageLoader.displayImage("http://www.app-host.example/140_" + friend.getHeadPath(), holder.userIcon, options);
				else {
					imageLoader.cancelDisplayTask(holder.userIcon);
					holder.userIcon.setImageDrawable(context.getResources().getDrawable(net.renleria.R.drawable.head_default));
				}
			}
		}

		// When type is 1, the current user's own row hides the indicator; other rows show either
		// the followed icon with the click disabled, or the follow icon with the click bound to
		// this adapter.
		if (type == 1) {
			if (friend.getUserId() != Integer.parseInt(AccountBiz.queryCurrentUserId())) {
				holder.staticImage.setVisibility(View.VISIBLE);
				if (friend.getIsAdded()) {
					holder.staticImage.setBackgroundResource(net.renleria.R.drawable.ic_followed);
					holder.add_friend_ll.setClickable(false);
				} else {
					holder.add_friend_ll.setOnClickListener(this);
					// onClick reads this position back to find the entry, and it is rewritten on
					// each bind of an unfollowed row.
					holder.add_friend_ll.setTag(position);
					holder.staticImage.setBackgroundResource(net.renleria.R.drawable.ic_follow);
				}
			} else
				holder.staticImage.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case net.renleria.R.id.add_friend_ll:

			// Position comes from the tag set in getView, and the Long user id is turned into its
			// decimal string for the request.
			int position = (Integer) v.getTag();
			Long userId = dataSource.get(position).getUserId();
			addOrRemove(userId.toString(), position);

			break;

		default:
			break;
		}
	}

	/**
	 * Posts the add-friend request for id, and the final position is captured so the asynchronous
	 * callback updates the same list entry.
	 */
	private void addOrRemove(String id, final int position) {
		RequestParams params = new RequestParams();
		params.put("userId", id.toString());
		// Runs before posting so whatever Urls.wrapRequestWithCode adds to params is sent with the
		// request.
		Urls.wrapRequestWithCode(params);

			AsyncHttpUtil.post("http://www.app-host.example/m/relation/addFriend", params,
					new TextHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers, String content) {
							try {
								ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
								// A positive status counts as success, while zero or negative
								// shows the failure toast. On success the entry is marked added
								// and notifyDataSetChanged rebinds the rows, so that row switches
								// to the followed icon.
								if (data.getStatus() > 0) {
									UserFriend userFriend = dataSource.get(position);
									userFriend.setIsAdded(true);
									UserFFAdapter.this.notifyDataSetChanged();
									// Passes the signed-in user's id, parsed as a Long, to
									// UserBiz.addFriends after the list is updated.
									UserBiz.addFriends(Long.valueOf(AccountBiz.queryCurrentUserId()));
								} else {
									ToastUtil.makeShortText(context, context.getString(net.renleria.R.string.addfriend_fail));
								}
							} catch (Exception e) {
								e.printStackTrace();
								ToastUtil.makeShortText(context, context.getString(net.renleria.R.string.addfriend_fail));
							}

						}

						@Override
						public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
							// Network errors and non-success HTTP statuses show the same failure
							// toast and leave the list unchanged.
							ToastUtil.makeShortText(context, context.getString(net.renleria.R.string.addfriend_fail));
						}
					});
	}
}
