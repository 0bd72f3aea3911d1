/*
 * Shows a battle invitation row. The title, time and location are set directly, and the inviter's
 * nickname and portrait are filled in once user data arrives through a callback. The View is
 * inflated and filled on the first getView call and reused afterwards, and the tag is the circle
 * id.
 */
package net.renleria.common.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.common.IListItem;
import net.renleria.db.UserData;

/**
 * 约战邀请
 */
public class NewBattle implements IListItem
{
	private Long circleId;
	private String title;
	private String userId;
	private String battleId;
	private String time;
	private String location;
	
	private View view;
	
	public NewBattle()
	{
		
	}
	
	public NewBattle(Integer circleId, String userId, String battleId, String title, String time, String location)
	{
		// circleId must be non-null, since longValue is called on it directly.
		this.circleId = circleId.longValue();
		this.userId = userId;
		this.battleId = battleId;
		this.title = title;
		this.time = time;
		this.location = location;
	}

	@Override
	public View getView(Context context) {
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.message_item_newbattle, null);
			
			TextView titleView = (TextView) view.findViewById(R.id.msg_title);
			titleView.setText(title);

			TextView timeView = (TextView) view.findViewById(R.id.msg_time);
			timeView.setText(time);

			TextView locationView = (TextView) view.findViewById(R.id.msg_location);
			locationView.setText(location);
			
			final ImageView imageView = (ImageView) view.findViewById(R.id.msg_image);
			final TextView nameView = (TextView) view.findViewById(R.id.msg_username);
			
			// userId must parse as a long or Long.valueOf throws. The portrait is then loaded with
			// the id from the received UserData rather than this field.
			App.getUserData(Long.valueOf(userId), new App.UserDataListener() {	
				
				@Override
				public void OnReceive(UserData userData) {
					App.LoadRenleriaPortrait(imageView, userData.getUserId().toString(), userData.getHeadPath(), 0);
					nameView.setText(userData.getUserNick());
				}
			});
		}
		return view;
	}

	@Override
	public void performAction(Context context) {
	}
	
	@Override
	public Long getLongTag() {
		return circleId;
	}
	
}
