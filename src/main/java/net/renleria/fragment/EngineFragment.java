/*
 * Lists the engines linked to one schedule and reloads them from a server on pull-to-refresh. The
 * constructor's init call turns the local schedule id into a server schedule id, gathers the
 * distinct engine ids from the ScheduleEngine links for it, and loads those engines sorted by user
 * name into an EngineAdapter. A refresh posts the league and server schedule ids, stores the
 * returned engines, swaps in the returned links for that schedule, and then calls init again so
 * the list is rebuilt from the database. While a row is swiped open, swipe-to-refresh is turned
 * off.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.app.ListFragment;
import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.common.adapter.EngineAdapter;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Engine;
import net.renleria.live.db.EngineDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.ScheduleEngine;
import net.renleria.live.db.ScheduleEngineDao;
import net.renleria.live.model.AppEngineInit;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;

@SuppressLint("ValidFragment")
public class EngineFragment extends ListFragment implements SwipeRefreshLayout.OnRefreshListener, EngineAdapter.OnSwipeListener{

	private SwipeRefreshLayout mSwipeRefreshLayout;
	private EngineAdapter adapter;
	/**
	 * Kept after the first inflate so onCreateView reuses the same view when it runs again.
	 */
	View root = null;
	private Context context;
	/**
	 * Local schedule id; the server id is looked up from it whenever needed.
	 */
	private Long scheduleId;
	private Schedule schedule;
	public EngineFragment(){
		
	}
	public EngineFragment(Context ctx, Long scheduleId) {
		this.context = ctx;
		this.scheduleId = scheduleId;
		init();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (root == null) {
			root = inflater.inflate(R.layout.engine_fragment_layout, container, false);
		}
		mSwipeRefreshLayout =  (SwipeRefreshLayout)root.findViewById(R.id.swipe_container);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		return root;
	}

	private void init() {
		schedule = MatchBiz.scheduleDao.load(scheduleId);
		Long serverScheduleId =MatchBiz.getServerScheduleId(scheduleId);
		// Without a server id, no adapter is built and the list stays as it was.
		if(serverScheduleId!=null) {
			List<ScheduleEngine> scheduleEngines = MatchBiz.scheduleEngineDao.queryBuilder().where(ScheduleEngineDao.Properties.ScheduleId.eq(serverScheduleId)).list();
			// Several links can name the same engine, so repeats are skipped; three links to
			// engines 5, 5 and 7 give ids 5 and 7.
			List<Long> engineIds = new ArrayList<>(scheduleEngines.size()); 
			for(ScheduleEngine se : scheduleEngines) {
				if(!engineIds.contains(se.getEngineId())) {
					engineIds.add(se.getEngineId());
				}
			}
			List<Engine> engines = MatchBiz.engineDao.queryBuilder().where(EngineDao.Properties.EngineId.in(engineIds)).orderAsc(EngineDao.Properties.UserName).list();
			adapter = new EngineAdapter(context, engines, scheduleId);
			adapter.setOnSwipeListener(this);
			setListAdapter(adapter);
		}
		
	}

	@Override
	public void onRefresh() {
		downloadEngines(schedule == null ? null : schedule.getLeagueId(), scheduleId);
	}

	private void downloadEngines(Long leagueId, Long localScheduleId) {
		// Without a league or schedule there is nothing to request, so the spinner is stopped
		// here; otherwise it would keep spinning.
		if (leagueId==null||localScheduleId==null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}else {
			final Long serverScheduleId =MatchBiz.getServerScheduleId(localScheduleId);
			// A missing server id also ends the refresh before any request is sent.
			if(serverScheduleId==null) {
				mSwipeRefreshLayout.setRefreshing(false);
				return;
			}
			RequestParams params = new RequestParams();
			params.put("leagueId", ""+leagueId);
			params.put("scheduleId", ""+serverScheduleId);
			Urls.wrapRequestWithCode(params);
			AsyncHttpUtil.post("http://www.league-stats.example/m/downloadLeagueEngines", params, new TextHttpResponseHandler() {

				@Override
				public void onSuccess(int i, Header[] headers, String s) {
					try {
						// Only status 1 is handled; its message is itself a JSON string, parsed a
						// second time into AppEngineInit.
						ResponseData  data = JSON.parseObject(s.toString(), ResponseData.class);
						if (data.getStatus() == 1) {
							String message = data.getMessage();
							if (message != null) {
								AppEngineInit  engineInit = JSON.parseObject(message, AppEngineInit.class);
								List<Engine> engines = engineInit.getLeagueEngiens();
								List<ScheduleEngine> scheduleEngines = engineInit.getScheduleEngines();
								MatchBiz.engineDao.insertOrReplaceInTx(engines);
								// Old links for this schedule are deleted before the new ones go
								// in, so links the server no longer returns disappear; links of
								// other schedules are left alone.
								List<ScheduleEngine> ses = MatchBiz.scheduleEngineDao.queryBuilder().where(ScheduleEngineDao.Properties.ScheduleId.eq(serverScheduleId)).list();
								MatchBiz.scheduleEngineDao.deleteInTx(ses);
								MatchBiz.scheduleEngineDao.insertOrReplaceInTx(scheduleEngines);
							}
						}
					} catch (Exception e) {
						// Bad JSON or missing lists end up here, so the stack trace is printed and
						// the callback returns.
						e.printStackTrace();
					}

				}

				@Override
				public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
					throwable.printStackTrace();
				}
				
				@Override
				public void onFinish() {
					// Runs after success and after failure alike, so the spinner always stops and
					// init rebuilds the list from whatever the database now holds.
					super.onFinish();
					mSwipeRefreshLayout.setRefreshing(false);
					init();
				}
			});
		}
	}

	@Override
	public void onOpenning() {
		// Stops a sideways row swipe from also being taken as a pull-to-refresh; onHandRelease
		// turns it back on.
		mSwipeRefreshLayout.setEnabled(false);
	}

	@Override
	public void onHandRelease() {
		mSwipeRefreshLayout.setEnabled(true);
	}
	
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
	}

}
