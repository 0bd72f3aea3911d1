/*
 * Shows one chat message as a bubble row. It uses the right-side layout when the sender is the
 * current user and the left-side one otherwise. Only the left layout also fetches the sender's
 * nickname asynchronously, and both set the message text and load the sender's portrait. The View
 * is built on the first getView and cached, so setMsg or setUserId called after that does not
 * change what is shown.
 */
package net.renleria.common.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.common.IListItem;
import net.renleria.db.UserData;

/**
 * 聊天记录数据
 */
public class Message implements IListItem
{
	private String circleId;
	private String msg;
	/**
	 * Kept as a string, but getView parses it with Long.valueOf for other users' messages, so it
	 * must be numeric there.
	 */
	private String userId;
	
	private View view;
	
	public Message()
	{
		
	}
	
	public Message(String userId, String circleId, String msg)
	{
		this.msg = msg;
		this.userId = userId;
		this.circleId = circleId;
		this.view = null;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public View getView(Context context) {
		if(this.view == null) {
			// Matching the logged-in user's id decides the bubble side and whether a nickname
			// lookup is needed.
			if(userId.equals(AccountBiz.queryCurrentUserId())) {
				this.view = LayoutInflater.from(context).inflate(R.layout.message_item_msg_from_right, null);
			}
			else {
				this.view = LayoutInflater.from(context).inflate(R.layout.message_item_msg_from_left, null);

				final TextView nameView = (TextView) view.findViewById(R.id.msg_title);
				final TextView textView = (TextView) view.findViewById(R.id.msg_text);
				
				App.getUserData(Long.valueOf(this.userId), new App.UserDataListener() {			
					@Override
					public void OnReceive(UserData userData) {
						nameView.setText(userData.getUserNick());
					}
				});
			
			}
			
			TextView msgView = (TextView) view.findViewById(R.id.msg_text);
			msgView.setText(msg);
			
			ImageView imageView = (ImageView) view.findViewById(R.id.msg_image);
			App.LoadRenleriaPortrait(imageView, userId, null, 0);
		}
		
		return this.view;
	}

	@Override
	public void performAction(Context context) {
	}

	@Override
	public Long getLongTag() {
		// The circle id string is parsed into the tag, and a non-numeric value throws
		// NumberFormatException.
		return circleId == null ? null : Long.valueOf(circleId);
	}	
}
