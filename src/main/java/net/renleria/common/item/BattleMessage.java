/*
 * Shows one battle update as a message row, with the battle name as the title, the given text as
 * the body and the creator's portrait. The row is inflated and filled on the first getView call
 * and reused after that. getLongTag exposes the battle id.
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
import net.renleria.model.BattleData;

/**
 * 约战动态
 */
public class BattleMessage implements IListItem
{
	private View view;
	private BattleData bd;
	private String msg;
	public BattleMessage()
	{
		
	}
	
	public BattleMessage(BattleData bd, String msg)
	{
		this.bd = bd;
		this.msg = msg;
	}

	@Override
	public View getView(Context context) {
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.message_item_battle_msg, null);
			TextView titleView = (TextView) view.findViewById(R.id.msg_title);
			titleView.setText(bd.getBattleName());
			TextView textView = (TextView) view.findViewById(R.id.msg_text);
			textView.setText(msg);
			
			ImageView imageView = (ImageView) view.findViewById(R.id.msg_image);
			// Without a creator id the image is removed from the layout (GONE) rather than left
			// blank. Otherwise the portrait is loaded by creator id with no head path.
			if(bd.getBattleCreateUserId() == null)
				imageView.setVisibility(View.GONE);
			else
				App.LoadRenleriaPortrait(imageView, bd.getBattleCreateUserId().toString(), null, 0);
		}
		return view;
	}

	@Override
	public void performAction(Context context) {
		
	}

	@Override
	public Long getLongTag() {
		return bd.getBattleId() == null ? null : bd.getBattleId().longValue();
	}
	
}
