/*
 * Provides a separator row placed between chat entries, showing one line of text. The layout is
 * inflated and filled on the first getView call and cached; the row has no tag and no click
 * action.
 */
package net.renleria.common.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.common.IListItem;

/**
 * 聊天记录中间的分隔栏
 */
public class Divider implements IListItem
{
	private String msg;
	private View view;
	
	public Divider()
	{
		
	}
	
	public Divider(String msg)
	{
		this.msg = msg;
	}

	@Override
	public View getView(Context context) {
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.message_item_divider, null);
			TextView msgView = (TextView) view.findViewById(R.id.msg_text);
			msgView.setText(msg);
		}
		return view;
	}

	@Override
	public void performAction(Context context) {
		
	}

	@Override
	public Long getLongTag() {
		return null;
	}

}
