/*
 * Builds a cached ranking row that shows a rank number, a data value and a user, first as the raw
 * user id and then, once App.getUserData answers, as the user's nickname with a portrait.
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
import net.renleria.model.AppRankData;

public class RankItem implements IListItem{

	private View view;
	private String rank;
	private AppRankData ard;
	public RankItem(){
	}
	public RankItem(Integer rank, AppRankData ard) {
		this.ard = ard;
		// rank must not be null; it is turned into text once here.
		this.rank = rank.toString();
	}

	@Override
	public View getView(Context context) {
		// Built once; later calls return the same view.
		if (null == view) {
			
			view = LayoutInflater.from(context).inflate(R.layout.rank_item,null);
			final ImageView iv = (ImageView)view.findViewById(R.id.rank_item_image);
			final TextView tvn = (TextView)view.findViewById(R.id.rank_item_name);
			// The id stays visible until the asynchronous callback replaces it.
			tvn.setText(ard.getUserId().toString());
			App.getUserData(ard.getUserId().longValue(),new App.UserDataListener() {
				
				@Override
				public void OnReceive(UserData userData) {
					tvn.setText(userData.getUserNick());
					App.LoadRenleriaPortrait(iv, userData.getUserId().toString(), userData.getHeadPath(), 0);
				}
			});
			TextView tv = (TextView)view.findViewById(R.id.rank_item_data);
			tv.setText(ard.getData());
			
			tv = (TextView)view.findViewById(R.id.rank_item_num);
			tv.setText(rank);
		}
		
		return view;
	}

	@Override
	public void performAction(Context context) {

	}

	@Override
	public Long getLongTag() {

		// Rank rows give no tag.
		return null;
	}
}
