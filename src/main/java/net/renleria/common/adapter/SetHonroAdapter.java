/*
 * Shows a season's honors as a list that mixes section titles with award rows. getItemViewType
 * splits the items on isTitle, and getViewTypeCount tells the list to recycle the two kinds
 * separately, so a recycled convertView carries the holder type that getView casts its tag to.
 * Each award row shows either a prompt to set the award or the winner's name, and the row at the
 * last position hides its divider.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.model.PrizeShowModel;

/*
 * SettingHonor ListView 适配器类
 * 一共有两种项，一种是标题，一种是不同的奖项
 * 获奖人：如果没有设置该奖项，显示设置提示；如果设置了，那么显示获奖人姓名（人，队）
 */
public class SetHonroAdapter extends BaseAdapter {
	/**
	 * View type values must lie between 0 and getViewTypeCount() minus one, which is why these are
	 * 0 and 1.
	 */
	private final int TITLE=0;
	private final int SETTEDHONOR=1;
	private List<PrizeShowModel>prizeList;
	private Context context;
	private LayoutInflater from;
	public SetHonroAdapter(Context ctx,List<PrizeShowModel>listList){
		this.context=ctx;
		this.prizeList=listList;
		from=LayoutInflater.from(ctx);
	}
	@Override
	public int getCount() {
		return prizeList.size();
	}

	@Override
	public Object getItem(int position) {
		return prizeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	//定义种类数
	@Override
	public int getViewTypeCount() {
		// This must equal the number of distinct values getItemViewType can return. A smaller
		// count would let a row of one kind be recycled as the other, and the tag cast in getView
		// would then fail.
		return 2;
	}
	@Override
	public int getItemViewType(int position) {
		PrizeShowModel prizeShowModel = prizeList.get(position);
		return prizeShowModel.isTitle()?TITLE:SETTEDHONOR;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrizeShowModel prizeShowModel = prizeList.get(position);
		// The create and rebind branches repeat the same binding. A change to one must also go
		// into the other, because new rows pass only through the first and recycled rows only
		// through the second.
		if(convertView==null){
			switch (getItemViewType(position)) {
			case TITLE:
				TitleViewHolder titleHolder=new TitleViewHolder();
				convertView=from.inflate(R.layout.honor_title, null);
				titleHolder.title = (TextView) convertView.findViewById(R.id.group_name);
				titleHolder.title.setText(prizeShowModel.getPriceName());
				convertView.setTag(titleHolder);
				break;
			case SETTEDHONOR:
				ShowHonorViewHolder showHonorHolder = new ShowHonorViewHolder();
				convertView=from.inflate(R.layout.honor_item, null);
				showHonorHolder.ll_prize_item_each=(LinearLayout) convertView.findViewById(R.id.ll_prize_item_each);
				showHonorHolder.tx_prize_name = (TextView) convertView.findViewById(R.id.tx_prize_name);
				showHonorHolder.tx_prize_winner = (TextView) convertView.findViewById(R.id.tx_prize_winner);
				showHonorHolder.tx_prize_isSet = (TextView) convertView.findViewById(R.id.tx_prize_isSet);
				showHonorHolder.diver_line = convertView.findViewById(R.id.diver_line);
				if(!prizeShowModel.isSetOrNo()){//==false 表示没有设置奖项
					showHonorHolder.tx_prize_isSet.setVisibility(View.VISIBLE);//显示（提示设置奖项）
					// INVISIBLE keeps the winner text's space in the layout while the prompt is
					// shown, whereas the prompt uses GONE when the award is set.
					showHonorHolder.tx_prize_winner.setVisibility(View.INVISIBLE);//不显示获奖人
				}else{ //==true 表示该赛季的奖项已经设置
					showHonorHolder.tx_prize_isSet.setVisibility(View.GONE);
					showHonorHolder.tx_prize_winner.setVisibility(View.VISIBLE);
					//如果类型是person，显示获奖人 user
					if(prizeShowModel.getType().equals("person")){
						showHonorHolder.tx_prize_winner.setText(prizeShowModel.getpWinUser().getUserName());
					}else{  //如果类型是team，显示队伍  team
						showHonorHolder.tx_prize_winner.setText(prizeShowModel.getpWinTeam().getTeamName());
					}
				}
				showHonorHolder.tx_prize_name.setText(prizeShowModel.getPriceName());
				convertView.setTag(showHonorHolder);
				// Example: with 5 items, only position 4 hides its divider. If the last item is a
				// title, no award row hides one.
				if(position==(prizeList.size()-1)){//列表最后一项不显示分割线
					showHonorHolder.diver_line.setVisibility(View.GONE);
				}else{
					showHonorHolder.diver_line.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}else{
			switch (getItemViewType(position)) {
			case TITLE:
				TitleViewHolder titleHolder=(TitleViewHolder) convertView.getTag();
				titleHolder.title.setText(prizeShowModel.getPriceName());
				break;
			case SETTEDHONOR:
				ShowHonorViewHolder showHonorHolder = (ShowHonorViewHolder) convertView.getTag();
				if(!prizeShowModel.isSetOrNo()){//==false 表示没有设置奖项
					showHonorHolder.tx_prize_isSet.setVisibility(View.VISIBLE);//显示（提示设置奖项）
					showHonorHolder.tx_prize_winner.setVisibility(View.INVISIBLE);//不显示获奖人
				}else{ //==true 表示该赛季的奖项已经设置
					showHonorHolder.tx_prize_isSet.setVisibility(View.GONE);
					showHonorHolder.tx_prize_winner.setVisibility(View.VISIBLE);
					if(prizeShowModel.getType().equals("person")){//如果类型是person，显示获奖人 user
						showHonorHolder.tx_prize_winner.setText(prizeShowModel.getpWinUser().getUserName());
					}else{  //如果类型是team，显示队伍  team
						showHonorHolder.tx_prize_winner.setText(prizeShowModel.getpWinTeam().getTeamName());
					}
				}
				
				showHonorHolder.tx_prize_name.setText(prizeShowModel.getPriceName());
				// Both outcomes set the visibility, because a recycled row that was last before
				// may now sit in the middle of the list.
				if(position==(prizeList.size()-1)){//列表最后一项不显示分割线
					showHonorHolder.diver_line.setVisibility(View.GONE);
				}else{
					showHonorHolder.diver_line.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}
		return convertView;
	}
	 class TitleViewHolder {
		private TextView title;
	}
	 class ShowHonorViewHolder {
		private TextView tx_prize_name;
		private TextView tx_prize_winner;
		private TextView tx_prize_isSet;
		private View diver_line;
		private LinearLayout ll_prize_item_each;
	}
}
