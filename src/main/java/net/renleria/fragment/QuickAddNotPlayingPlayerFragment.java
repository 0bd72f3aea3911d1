/*
 * Shows a bottom-anchored dialog listing players by name; tapping one reports that player and the
 * team side to the host activity, then closes the dialog. The host must implement
 * onPSItemClickListener, which onAttach checks. The player list and team arrive only through the
 * three-argument constructor, which builds the adapter before the view exists.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.db.PlayerStatistics;
public class QuickAddNotPlayingPlayerFragment extends DialogFragment{
	onPSItemClickListener mListener;
	ListView playerList;
	public static final int HOME_TEAM = 0;
	public static final int AWAY_TEAM = 1;
	MyAdapter adapter;
	/**
	 * Stays -1 until the constructor sets it; any value other than HOME_TEAM is reported as
	 * AWAY_TEAM.
	 */
	int team = -1;
	
	public QuickAddNotPlayingPlayerFragment(){
		
	}
	
	@SuppressLint("ValidFragment")
	public QuickAddNotPlayingPlayerFragment(Context aty, int t, List<PlayerStatistics> pss) {
		super();
		this.team = t;
		adapter = new MyAdapter(aty, pss);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
             // A host without the callback fails at attach time with a message naming the required
             // interface.
             mListener = (onPSItemClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement QuickAddPlayerFragment.onPSItemClickListener");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.quick_add_notplaying_frag, container);
		playerList = (ListView) v.findViewById(R.id.list_player);
		playerList.setAdapter(adapter);
		playerList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				if(team == HOME_TEAM)
					mListener.onPSItemClick( adapter.getItem(index),HOME_TEAM);
				else 
					mListener.onPSItemClick( adapter.getItem(index),AWAY_TEAM);
				QuickAddNotPlayingPlayerFragment.this.dismiss();
				
			}
			
		});
		
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Sizes the window to its content and pins it to the bottom of the screen.
		lp.gravity = Gravity.BOTTOM;
		 getDialog().getWindow().setAttributes(lp);
		return v;
	}
	
	class MyAdapter extends BaseAdapter{
		Context cntx;
		LayoutInflater inf;
		List<PlayerStatistics> pss;

		public MyAdapter(Context aty, List<PlayerStatistics> t){
			this.cntx = aty;
			pss = t;
			inf = LayoutInflater.from(aty);
		}

		public int getCount() {
			return pss.size();
		}

		public PlayerStatistics getItem(int position) {
			return pss.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// Reuses recycled rows and binds only the player name.
			if(view == null)
				view = inf.inflate(R.layout.quick_add_item_layout, null);
			TextView tvName = (TextView) view.findViewById(R.id.tv_playerName);
			tvName.setText(pss.get(position).getPlayerName());
			return view;
		}
		
	}
	
	public interface onPSItemClickListener {
		
		/**
		 * Receives the tapped player and either HOME_TEAM or AWAY_TEAM.
		 */
		public void onPSItemClick( PlayerStatistics ps, int team);
		
	}
}
