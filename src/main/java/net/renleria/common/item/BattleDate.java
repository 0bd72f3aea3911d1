/*
 * Shows a date header row in the battle list. getView inflates the layout once, puts the given
 * date string into it and returns that same View on later calls. getLongTag returns null because
 * the header carries no id.
 */
package net.renleria.common.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.common.IListItem;

/**
 * 约战日期
 */
public class BattleDate implements IListItem {

	/**
	 * Shown exactly as passed in; no formatting is applied here.
	 */
	private String date;
	
	private View view;
	
	public BattleDate()
	{
		
	}
	
	public BattleDate(String date)
	{
		this.date = date;
	}
	
	@Override
	public View getView(Context context) {
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.battle_list_item_date, null);
			TextView dateView = (TextView) view.findViewById(R.id.battle_date);
			dateView.setText(date);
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
