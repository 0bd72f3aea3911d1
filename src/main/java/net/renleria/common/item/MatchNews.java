/*
 * Represents a match news row whose fields are all set by the constructor. getView inflates the
 * layout once, loads the league logo, fills in the header, date, and home and away team names,
 * highlights one team and can show an extra data line. Later calls return the cached View
 * unchanged.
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

/**
 * 赛事快报
 */
public class MatchNews implements IListItem
{
	private long scid;
	private String leaguePURL;
	private String title;
	private String dateAndTime;
	private String homeTeam;
	private String awayTeam;
	/**
	 * Picks the team that gets the General colour: the home name when true, the away name
	 * otherwise.
	 */
	private boolean isHomeTeam;
	
	/**
	 * When false, the data line keeps its layout default visibility and the data string is never
	 * shown.
	 */
	private boolean hasData;
	private String data;
	
	private View view;

	public MatchNews() {
		
	}
	
	public MatchNews(long scid, String leaguePURL, String title, String dateAndTime, String homeTeam, String awayTeam,
			boolean isHomeTeam, boolean hasData, String data) {
		super();
		this.scid = scid;
		this.leaguePURL = leaguePURL;
		this.title = title;
		this.dateAndTime = dateAndTime;
		this.homeTeam = homeTeam;
		this.awayTeam = awayTeam;
		this.isHomeTeam = isHomeTeam;
		this.hasData = hasData;
		this.data = data;
	}
	
	@Override
	public View getView(Context context) {
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.matchnews_item, null);
			ImageView logoView = (ImageView) view.findViewById(R.id.news_image);
			App.LoadRenleriaLogo(logoView, leaguePURL, null);
			
			TextView headerView = (TextView) view.findViewById(R.id.news_header);
			headerView.setText(title);
			TextView titleView = (TextView) view.findViewById(R.id.news_title);
			// The date-and-time string goes into the view with id news_title, while title goes
			// into news_header.
			titleView.setText(dateAndTime);
			
			TextView homeView = (TextView) view.findViewById(R.id.news_home);
			homeView.setText(homeTeam);
			TextView awayView = (TextView) view.findViewById(R.id.news_away);
			awayView.setText(awayTeam);
			
			if(isHomeTeam)
				homeView.setTextColor(context.getResources().getColor(R.color.General));
			else
				awayView.setTextColor(context.getResources().getColor(R.color.General));
			
			if(hasData) {
				TextView dataView = (TextView) view.findViewById(R.id.news_data);
				dataView.setText(data);
				dataView.setVisibility(View.VISIBLE);
			}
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
