/*
 * Builds a list row for one milestone entry. The constructor turns the record's type and
 * underscore-separated code into a readable sentence plus a relative time. getView inflates and
 * fills the row on its first call and caches it, so later calls return the same View. The user's
 * nickname and portrait are filled in asynchronously once the user data arrives.
 */
package net.renleria.common.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.common.Constants;
import net.renleria.common.IListItem;
import net.renleria.db.UserData;
import net.renleria.model.AppAchieveItem;

/**
 * 里程碑数据
 */
public class AchieveItem implements IListItem
{
	/**
	 * Display sentence built by the constructor, or a fixed fallback when building it throws.
	 */
	private String text;
	private String time;
	private Long userId;
	
	private View view;
	
	public AchieveItem()
	{
		
	}

	public AchieveItem(AppAchieveItem data)
	{
		this.userId = data.getUserId();
		this.time = Constants.dateDistanceFromNow(data.getDate());
		
		// The code holds the numbers as underscore-separated parts, and they fill the %s slots in
		// order; e.g. type 4 with "120_3_5" gives arr = ["120","3","5"] for score, overtaken name
		// and rank.
		String[] arr = data.getCode().split("_");
		// Any exception inside, such as an index out of range when type 2 gets a code like "120"
		// with a single part, sends control to the catch and the fallback text.
		try {
			switch(data.getType()) {
			case 1:
				text = String.format("进球数达到了%s.", arr[0]);
				break;
			case 2:
				text = String.format("总得分达到了%s,在圈子内排名第%s.", arr[0], arr[1]);
				break;
			case 3:
				text = String.format("进球数达到了%s,在圈子内排名第%s.", arr[0], arr[1]);
				break;
			case 4:
				text = String.format("总得分达到了%s,超越了%s,在圈子内排名第%s.", arr[0], arr[1], arr[2]);
				break;
			case 5:
				text = String.format("进球数达到了%s,超越了%s,在圈子内排名第%s.", arr[0], arr[1], arr[2]);
				break;
			case 6:
				text = String.format("投进了圈子内的第%s球.", arr[0]);
				break;
			case 7:
				text = String.format("总篮板达到了%s.", arr[0]);
				break;
			case 8:
				text = String.format("总篮板达到了%s,在圈子内排名第%s.", arr[0], arr[1]);
				break;
			case 9:
				// Type 9 shows the whole raw code unchanged, so the split result is not used here.
				text = data.getCode();
				break;
			default:
				// Any type not listed, including 0, is formatted as a total-score milestone from
				// the first part only.
				text = String.format("总得分达到了%s.", arr[0]);
				break;
			}
		}
		catch(Exception e) {
			text = "未知的里程碑.";
		}
	}

	@Override
	public View getView(final Context context) {
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.achieve_item, null);
			final ImageView imageView = (ImageView) view.findViewById(R.id.achieve_image);
			final TextView titleView = (TextView) view.findViewById(R.id.achieve_title);
			
			// The nickname and portrait arrive later through the callback, while the time and text
			// below are set at once without waiting for it.
			App.getUserData(userId, new App.UserDataListener() {
				
				@Override
				public void OnReceive(UserData userData) {

					titleView.setText(userData.getUserNick());
					App.LoadRenleriaPortrait(imageView, userId.toString(), userData.getHeadPath(), 0);
				}
			});
			
			TextView timeView = (TextView) view.findViewById(R.id.achieve_time);
			timeView.setText(time);
			
			TextView textView = (TextView) view.findViewById(R.id.achieve_text);
			textView.setText(text);
		}
		return view;
	}

	@Override
	public void performAction(Context context) {
		
	}

	@Override
	public Long getLongTag() {
		// The user id is the row's tag, or null when the default constructor left it unset.
		return userId == null ? null : userId.longValue();
	}
	
}
