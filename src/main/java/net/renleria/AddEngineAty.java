/*
 * Lets the user attach staff records (Engine) to one schedule, whose local id arrives through
 * newIntent. onCreate rejects a missing id, loads the schedule and collects the engines already
 * linked to its server-side copy into localEngines. On every resume with the network up, suggested
 * engines are fetched from the server and shown in the list. Tapping one not in localEngines saves
 * it locally and asks the server to link it, under a modal dialog. On success the returned link
 * row is stored and the item leaves the list.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.live.LiveProgressDialog;
import net.renleria.live.biz.MatchBiz;
import net.renleria.schedulelive.db.Daos;
import net.renleria.live.db.Engine;
import net.renleria.live.db.EngineDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.ScheduleEngine;
import net.renleria.live.db.ScheduleEngineDao;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AppManager;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.ShowAddEngineDialog;

public class AddEngineAty extends BaseActivity {
	@BindView(R.id.share_lay)
    LinearLayout shareLay;
	@BindString(R.string.tx_add_stuff) String addStuff;
	@BindString(R.string.tx_wx_SQ_scan) String wxScan;
	@BindString(R.string.tx_choose_exist_stuff) String chooseExistStuff;
    @BindView(R.id.tvScan)
    TextView tvScan;
    @BindView(R.id.list)
    ListView engineList;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    /**
     * Replaced on every server load; chooseEngine reads items from whichever adapter is current.
     */
    private EngineAdapter adapter;
    private Long scheduleId;
    private LiveProgressDialog dialog;
    /*
     * 现有技术员
     */
    private List<Engine> localEngines;
    private Schedule schedule;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_engine_aty);
		AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        setTitle(addStuff);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        shareLay.setVisibility(View.GONE);
        // getLongExtra falls back to 0 when the extra is absent, so 0 means no schedule was
        // passed.
        scheduleId =  getIntent().getLongExtra("scheduleId", 0);
        if(scheduleId.equals(0L)){
        	ToastUtil.makeShortText(this, getString(R.string.hint_invalid_data));
            finish();
            return;
        }
        schedule = Daos.scd.load(scheduleId);
        // Null when the schedule has no server-side id; localEngines then stays empty and every
        // tapped engine passes the duplicate check.
        Long serverScheduleId = MatchBiz.getServerScheduleId(scheduleId);
        localEngines = new ArrayList<Engine>();
        if(serverScheduleId!=null){
        	// Link rows here are matched on the server schedule id, not the local one.
        	List<ScheduleEngine> scheduleEngines = MatchBiz.scheduleEngineDao.queryBuilder().where(ScheduleEngineDao.Properties.ScheduleId.eq(serverScheduleId)).list();
        	List<Long> engineIds = new ArrayList<Long>(scheduleEngines.size());
        	for (ScheduleEngine se : scheduleEngines) {
        		// An engine can appear in several link rows; the check keeps each id once, e.g.
        		// rows with engine ids 5, 7, 5 give [5, 7].
        		if(!engineIds.contains(se.getEngineId())){
        			engineIds.add(se.getEngineId());
        		}
			}
        	localEngines = MatchBiz.engineDao.queryBuilder().where(EngineDao.Properties.EngineId.in(engineIds)).orderAsc(EngineDao.Properties.UserName).list();
        }
        initView();
	}
	private void initView() {
		// Hidden until a server load returns at least one engine.
		tvDescribe.setVisibility(View.INVISIBLE);
        dialog = new LiveProgressDialog(this);
        dialog.setTitle(R.string.title_alert_hint);
        // Not cancelable, so the user cannot leave the modal state while an add request runs; that
        // request's onFinish dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.tx_adding_stuff));
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen reloads the suggestions from the
		// server.
		initEngineList();
	}
	/**
	 * 显示建议技术员列表
	 */
	private void initEngineList() {
			// With no network nothing is loaded and the list keeps its current adapter, none on
			// first start.
			if(NetWorkAvaliable.isNetworkAvailable(this)){
				loadServerEngine();
			}
	}
	 /**
     * 加载服务器端返回的技术员
     */
    private void loadServerEngine(){
	    RequestParams p = new RequestParams();
	    Urls.wrapRequestWithCode(p);
	    p.put("leagueId", schedule.getLeagueId()+"");
	    // This request sends the local schedule id, while the add request in chooseEngine sends
	    // the server id.
	    p.put("scheduleId", scheduleId+"");
	    p.put("seasonId", schedule.getSeasonId()+""); 
	    AsyncHttpUtil.post("https://www.sports.example/m/queryLeagueEngine", p, new TextHttpResponseHandler(){
	        @Override
	        public void onSuccess(int statusCode, Header[] headers, String responseBody) {
	        	ResponseData data = JSON.parseObject(responseBody, ResponseData.class);
	        	// Status 1 marks success, and message then holds the engine array as a JSON
	        	// string; any other status leaves the list unchanged.
	        	if(data.getStatus() == 1){
	        		List<Engine> engs = JSON.parseArray(data.getMessage(), Engine.class);
                    adapter = new EngineAdapter(AddEngineAty.this, engs);
                    engineList.setAdapter(adapter);
                    if(!engs.isEmpty()){
                        tvDescribe.setVisibility(View.VISIBLE);
                    }
	        	}
            }

	        @Override
	        public void onFailure(int i, Header[] headers, String s, Throwable e) {
	            // A failed load is only logged; the list and tvDescribe keep their previous state.
	            e.printStackTrace();
	        }

	        @Override
	        public void onFinish() {
	            super.onFinish();
	        }
	    });
    }
    /**
     * 加载本地库中的技术员
     */
    private void loadLocalEngine(){
    	 List<Long> usedEnginesId = getUsedEngineId(scheduleId);
         List<Engine> engs = MatchBiz.engineDao.queryBuilder()
                 .where(EngineDao.Properties.LeagueId.eq(schedule.getLeagueId()),
                 		EngineDao.Properties.SeasonId.eq(schedule.getSeasonId()),
                         EngineDao.Properties.EngineId.notIn(usedEnginesId))
                 .list();
        adapter = new EngineAdapter(AddEngineAty.this, engs);
        engineList.setAdapter(adapter);
        tvDescribe.setVisibility(View.VISIBLE);
    }
    /**
     * 选择过的技术员，不再显示，根据比赛id,在本地的ScheduleEngine表中查找对应的engineId
     */
    private List<Long> getUsedEngineId(Long scheduleId){
    	List<ScheduleEngine> ses = MatchBiz.scheduleEngineDao.queryBuilder().where(ScheduleEngineDao.Properties.ScheduleId.eq(scheduleId)).list();
    	List<Long> usedEngineId;
        if(ses.isEmpty()){
        	usedEngineId = new ArrayList<Long>();
        }else{
        	usedEngineId = new ArrayList<Long>(ses.size());
        	for (ScheduleEngine se : ses) {
				usedEngineId.add(se.getEngineId());
			}
        }
        return usedEngineId;
    }
    @OnClick(R.id.tvScan)
    void tvScanClicked(){
        // Opens a dialog bound to the same local schedule id, as another way to add staff besides
        // the list.
        ShowAddEngineDialog addDialgo = new ShowAddEngineDialog(this,scheduleId);
        addDialgo.showAddEngine();
    }
    @OnItemClick(R.id.list)
    void chooseEngine(AdapterView<?> parent, View view, final int position, long id){
       // position indexes the current adapter's list, which shrinks as engines are added.
       final Engine eng = adapter.getItem(position);
		if(!isEngineInLocal(eng)){
			dialog.show();
			//先保存到本地
	        MatchBiz.engineDao.insertOrReplace(eng);
			RequestParams p = new RequestParams();
			Urls.wrapRequestWithCode(p);
			Long serverScheduleId = MatchBiz.getServerScheduleId(scheduleId);
	        // Without a server schedule id no link can be requested; the dialog is closed here
	        // because no request callback will close it.
	        if(serverScheduleId==null){
        		dialog.dismiss();
	        	ToastUtil.makeShortText(this, getString(R.string.hint_add_stuff_fail_because_schedule_is_out_of_sync));
	        	return;
	        }
	        p.put("scheduleId", serverScheduleId+"");
			p.put("engineId", eng.getEngineId()+"");
	        AsyncHttpUtil.post("https://www.sports.example/m/requestAddScheduleEngine",p,new TextHttpResponseHandler(){
	        	@Override
	        	public void onSuccess(int statusCode, Header[] headers, String responseBody) {
	        		ResponseData data = JSON.parseObject(responseBody, ResponseData.class);
	        		// On success the returned link row is stored and the picked engine is removed
	        		// from the list.
	        		if(data.getStatus() == 1){
	        			// The server returns the created link row; storing it lets later local
	        			// lookups by schedule id find this engine.
	        			ScheduleEngine se = JSON.parseObject(data.getMessage(), ScheduleEngine.class);
	        			MatchBiz.scheduleEngineDao.insertOrReplace(se);
		        		// eng is the instance taken from this list, so that entry is removed and
		        		// the list re-renders without it.
		        		adapter.engines.remove(eng);
		        		adapter.notifyDataSetChanged();
	        		}else{
	        			ToastUtil.makeShortText(getApplicationContext(), getString(R.string.hint_add_stuff_fail));
	        		}
	        	}
	        	@Override
				public void onFailure(int i, Header[] headers, String s,
						Throwable e) {
					e.printStackTrace();
					ToastUtil.makeShortText(getApplicationContext(), getString(R.string.hint_add_stuff_fail));
				}
	        	@Override
	        	public void onFinish() {
	        		super.onFinish();
	        		// onFinish follows both success and failure, so the non-cancelable dialog
	        		// closes once the request ends either way.
	        		dialog.dismiss();
	        	}
			});
		}else{
			ToastUtil.makeShortText(this, R.string.add_engineisin);
		}
    }
    /**
     * 添加的技术员本地是否已经有
     * @param eng
     * @return
     */
	private boolean isEngineInLocal(Engine eng) {
		for (Engine localEng : localEngines) {
			// User ids are compared through toString, so equal values match by their text form.
			if(eng.getUserId().toString().equals(localEng.getUserId().toString())){
				return true;
			}
		}
		return false;
	}
	
	
	
    /**
     * 列表适配器
     */
    class EngineAdapter extends BaseAdapter{
    	LayoutInflater inf ;
    	List<Engine> engines;
    	/**
    	 * Keeps the given list itself, so removals made through engines in chooseEngine show up
    	 * after notifyDataSetChanged.
    	 */
    	public EngineAdapter(Context cntx,List<Engine> engines){
    		this.engines = engines;
    		this.inf = LayoutInflater.from(cntx);
    	}
        @Override
        public int getCount() {
            return engines.size();
        }

        @Override
        public Engine getItem(int position) {
            return engines.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so an item's id shifts when an earlier item is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when given; only its name text is reset.
            if (convertView == null) {
                convertView = inf.inflate(R.layout.common_textview_listitem, parent, false);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.tv);
            tvName.setText(engines.get(position).getUserName());
            return convertView;
        }
    }
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in onCreate simply closes this screen.
		if(item.getItemId() ==android.R.id.home){
			finish();
		}
	return super.onOptionsItemSelected(item);
	}
	/**
	 * Stores the id under the "scheduleId" key that onCreate reads; passing 0 makes the activity
	 * close at once with a toast.
	 */
	public static Intent newIntent(Context cntx,Long scheduleId){
		Intent i = new Intent(cntx,AddEngineAty.class);
		i.putExtra("scheduleId", scheduleId);
		return i;
	}
}
