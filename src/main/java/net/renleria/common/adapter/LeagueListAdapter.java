/*
 * Shows each distinct league once, keyed by league id, with its logo and name. The constructor
 * flattens the League list into four parallel lists that share one index. The first occurrence of
 * each id wins, and the input order is kept.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.live.db.League;

public class LeagueListAdapter extends BaseAdapter{

	private List<Integer> leagueId = new ArrayList<Integer>();
	private List<String> leagueURL = new ArrayList<String>();;
	private List<String> leagueName = new ArrayList<String>();;
	private List<String> leagueLogo = new ArrayList<String>();;
	private Context context;
	
	public LeagueListAdapter(Context context,List<League> leagues) {
		this.context = context;
		// Records ids already taken so that later duplicates are skipped.
		TreeSet<Long> hashSet = new TreeSet<Long>();
		for(League league:leagues){
			if(!hashSet.contains(league.getLeagueId())){
				// The id passes through its string form into an Integer, so an id outside the int
				// range throws NumberFormatException.
				leagueId.add(Integer.valueOf(league.getLeagueId().toString()));
				leagueURL.add(league.getPersonalUrl());
				leagueName.add(league.getLeagueName());
				leagueLogo.add(league.getEmblemUrl());
				hashSet.add(league.getLeagueId());
			}
		}
	}

	
	@Override
	public int getCount() {
		return leagueId.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the league URL, while getItemId returns the league id.
		return leagueURL.get(position);
	}

	@Override
	public long getItemId(int position) {
		return leagueId.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.leagues_item, null);
		}
		ImageView logo = (ImageView)convertView.findViewById(R.id.league_logo);  
		TextView name = (TextView)convertView.findViewById(R.id.league_name);
		TextView shortName = (TextView)convertView.findViewById(R.id.league_short_name);
		App.LoadRenleriaLogo(logo, leagueURL.get(position), leagueLogo.get(position));
		name.setText(leagueName.get(position).replace(" ", ""));
		// The URL is also stored in the row tag for code that holds only the view.
		convertView.setTag(leagueURL.get(position));
		return convertView;
	}

}
