/*
 * Lists the teams of one season, one team name per row. The constructor loads the teams from the
 * season team DAO filtered on the season id, or starts empty when the id is null. setList can
 * replace the list later, and every adapter method reads the current list.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamDao;

/**********************************************************
 *                赛季球队adapter
 **********************************************************/

public class SeasonTeamAdapter extends BaseAdapter {
	private List<SeasonTeam> sTeams;
	private LayoutInflater inflater;
	private Long seasonId;
	private Context cntxt;
	public SeasonTeamAdapter(Context context,Long seasonId){
		this.seasonId=seasonId;
		this.cntxt=context;
		this.inflater=LayoutInflater.from(context);
		sTeams=getSeasonTeam(seasonId);
	 }

	/**
	 * A null season id gives an empty list, so getCount returns 0 and no query is made with a null
	 * filter.
	 */
	private List<SeasonTeam> getSeasonTeam(Long seasonId) {
		 return seasonId==null?new ArrayList<SeasonTeam>(0):
				 MatchBiz.seasonTeamDao.queryBuilder().where(SeasonTeamDao.Properties.SeasonId.eq(seasonId)).list();
	}

	@Override
	public int getCount() {
		return sTeams.size();
	}

	@Override
	public SeasonTeam getItem(int position) {
		return sTeams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	 /**
	  * 获得队伍列表
	  * @return  seasonTeam list
	  */
	 public List<SeasonTeam> getList() {
			return this.sTeams;
		}

	 /**
	  * Replaces the list without notifying the list view; call notifyDataSetChanged afterwards.
	  */
	 public void setList(List<SeasonTeam> sts) {
		 this.sTeams = sts;
	 }

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		ViewHolder viewHolder=null;
		// The holder is created and bound with ButterKnife once per inflated row. When the row is
		// recycled, the holder is read back from the tag.
		if(view==null){
            view=inflater.inflate(R.layout.common_textview_listitem,null);
			viewHolder=new ViewHolder(view);
			view.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder) view.getTag();
		}
		viewHolder.tv.setText(sTeams.get(index).getSeasonTeamName());
		return view;
	}

	/**
	 * Fields tagged with BindView are filled by ButterKnife.bind from the view passed to the
	 * constructor.
	 */
	class ViewHolder{
		@BindView(R.id.tv)TextView tv;
		public ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
		
	}
}
