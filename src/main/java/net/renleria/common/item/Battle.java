/*
 * Wraps one battle record as a list row. The constructor derives begun and ended flags from the
 * status string. getView inflates the row once and shows the start time, name, location and a
 * status icon chosen from those flags, then returns the cached View on later calls.
 */
package net.renleria.common.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.common.Constants;
import net.renleria.common.IListItem;
import net.renleria.model.BattleData;

/**
 * 约战数据
 */
public class Battle implements IListItem
{
	private BattleData bd;
	/**
	 * Set only when the status equals "on", and isEnd only for "after"; any other or null status
	 * leaves both false, which selects the "before" icon.
	 */
	private boolean isBegin;
	private boolean isEnd;
	
	private View view;
	
	public Battle()
	{
		
	}
	
	public Battle(BattleData bd)
	{
		this.bd = bd;
		isBegin = false;
		isEnd = false;

		if("on".equals(bd.getBattleStatus()))
			isBegin = true;
		
		if("after".equals(bd.getBattleStatus()))
			isEnd = true;

	}

	@Override
	public View getView(Context context) {
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.battle_list_item, null);
			
			TextView timeView = (TextView) view.findViewById(R.id.battle_time);
			timeView.setText(Constants.sdfh.format(bd.getBattleStartTime()));
			
			TextView nameView = (TextView) view.findViewById(R.id.battle_name);
			nameView.setText(bd.getBattleName());
			Drawable drawable;
			// isEnd is tested first, so the ended icon wins if both flags were somehow set.
			if(isEnd)
			{
				drawable = context.getResources().getDrawable(R.drawable.img_after);
			}
			else if(isBegin)
			{
				drawable = context.getResources().getDrawable(R.drawable.img_ing);
			}
			else
			{
				drawable = context.getResources().getDrawable(R.drawable.img_before);
			}
			// setCompoundDrawables draws using the drawable's bounds, so without setBounds the
			// icon would have zero size and not appear.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			nameView.setCompoundDrawables(null, null, drawable, null);  
			
			TextView locationView = (TextView) view.findViewById(R.id.battle_location);
			locationView.setText(bd.getBattleLocation());
		}
		return view;
	}

	@Override
	public void performAction(Context context) {
		System.out.println("Click!");
	}

	@Override
	public Long getLongTag() {
		// The battle id is the row's tag, or null when the record has none.
		return bd.getBattleId() == null ? null : bd.getBattleId().longValue();
	}

}
