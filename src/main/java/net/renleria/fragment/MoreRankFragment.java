/*
 * Shows a paged ranking of player statistics for one league and season, fetched from a remote
 * service in pages of 15. The view opens with the average request. Refresh and load-more repeat
 * whichever request ran last, as recorded in isavg. Both request methods share playerRankList,
 * PAGENO and the isrefresh/isloadmore flags: a gesture sets a flag before the call, the response
 * handler reads it to decide whether to replace or append rows, and setPlayerData or stopLoading
 * resets it. Rows get sequential ranking numbers, and each first page is preceded by a header row
 * that the adapter receives with the data.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.common.adapter.PlayerRankAdapter;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.live.model.ResponseData;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public  class MoreRankFragment extends Fragment  implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Points to the most recently created instance from onViewCreated onward. It is static and is
	 * cleared when this fragment's view is destroyed.
	 */
	public static MoreRankFragment handle;
	private  ListView myListView;
	/**
	 * Backing list shared with the adapter. A fresh load replaces it, a refresh clears it and
	 * load-more appends to it, so the adapter must be rebuilt whenever the list object is
	 * replaced.
	 */
	private  ArrayList<RankPlayerStatistics> playerRankList= new ArrayList<RankPlayerStatistics>();
	private  PlayerRankAdapter adpter;
	private  CustomProgressDialog createDialog;
	private  NetTextView loadfail;
	private String leagueId,seasonId,stype,leagueFormat;
	/**
	 * Compared against the list size in setPlayerData; the requests send the literal "15"
	 * separately, so both must change together.
	 */
	private final int PAGESIZE=15;
	/**
	 * One-based page number sent with each request; onLoad raises it before the request and
	 * stopLoading lowers it again if that request fails.
	 */
	public  int PAGENO=1;
	private RefreshLayout rankSwip;
	/**
	 * Rows of the latest load-more page, kept apart so setPlayerData can tell whether that page
	 * added anything.
	 */
	private List<RankPlayerStatistics> loadplayerRankList;
	/**
	 * isrefresh and isloadmore mark which gesture started the pending request; isavg records which
	 * endpoint ran last so refresh and load repeat it.
	 */
	private boolean isrefresh=false,isloadmore=false,isavg=false;
	public MoreRankFragment() {
		// Required empty public constructor
	}
	@SuppressLint("ValidFragment")
	public MoreRankFragment(String leagueId, String seasonId, String type, String stringType) {  
        this.leagueId=leagueId;
		this.seasonId=seasonId;
		this.stype=type;
		this.leagueFormat=stringType;
    } 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.activity_rankdetail, null, false);
		
		return initView(view);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		handle=this;

		// The dialog must exist before any request, since both request methods call show on it
		// without a null check.
		createDialog = CustomProgressDialog.createDialog(getActivity(),true);
		createDialog.show();
		// The first load always uses the average endpoint.
		getPlayerRankAvg(getType(stype), seasonId);

	}
	private View initView(View view) {
		myListView=(ListView)view.findViewById(R.id.rank_list);
		rankSwip=(RefreshLayout) view.findViewById(R.id.rank_refresh);
		rankSwip.setOnRefreshListener(this);
		rankSwip.setOnLoadListener(this);
		rankSwip.setColorSchemeResources(R.color.cl_renleria_blue);
		rankSwip.setProgressBackgroundColor(R.color.cl_main_bg);
		myListView.setDivider(null);
		loadfail=(NetTextView) view.findViewById(R.id.loadfail);
		loadfail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadfail.setVisibility(View.GONE);
                // Retries through getPlayerRank rather than the average request; because that
                // method clears isavg, later refresh and load also use the non-average endpoint.
                getPlayerRank(getType(stype), seasonId);
			}
		});
		return view;
	}

	 
	/**
	 * Maps codes "1" through "7" to the type key the service expects; any other value, including
	 * an already mapped key, comes back unchanged, and a null type throws here.
	 */
	private String getType(String type) {
		if(type.equals("1")){
            type = "score";
        }
        else if(type.equals("2")){
            type = "rs";
        }
        else if(type.equals("3")){
            type = "a";
        }
        else if(type.equals("4")){
            type = "s";
        }
        else if(type.equals("5")){
            type = "b";
        }else if(type.equals("6")){
            type = "y3";
        }else if(type.equals("7")){
            type = "efficiency";
        }
		return type;
	}
	
	public void getPlayerRank(String type, String seasonId) {
		isavg=false;
		// With neither flag set this is a first load or a retry, so a fresh list is used and the
		// screen is emptied; a refresh keeps the old rows visible until the response clears them.
		if(!isloadmore && !isrefresh){
		 playerRankList= new ArrayList<RankPlayerStatistics>();
         myListView.setAdapter(null);
         createDialog.show();
		}else if(isloadmore){
			// Fresh holder for the page about to be fetched.
			loadplayerRankList= new ArrayList<RankPlayerStatistics>();
		}
		RequestParams params = new RequestParams();
        params.put("leagueId", leagueId);
        params.put("seasonId", seasonId);
        params.put("type", type);
        params.put("page", ""+PAGENO);
        params.put("length", "15");
        AsyncHttpUtil.post("http://www.rankservice.example/m/league/rank/datacenter/player", params, new TextHttpResponseHandler() {
        	private List<RankPlayerStatistics> thisSeasonData;
			public void onSuccess(int statucCode, Header[] headers, String content) {
				try {
                    // Status 1 marks success; the message field is itself a JSON string whose
                    // "data" entry holds the row array.
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    if(data.getStatus()==1){
                    String msg = data.getMessage();
                    JSONObject parseObject = JSON.parseObject(msg);
                    if(!isloadmore){
                    	if(isrefresh){
                    		playerRankList.clear();
                    	}
                    	thisSeasonData = JSON.parseArray(parseObject.get("data").toString(), RankPlayerStatistics.class);
                    	// An empty first page leaves the list empty, and the no-content text is
                    	// shown.
                    	if(thisSeasonData!=null && !thisSeasonData.isEmpty()){
                    		// First-page rows are numbered from 1, so 15 rows get rankings "1" to
                    		// "15", and a header row goes in front of them.
                    		int rankNum=0;
                    		for(RankPlayerStatistics data1:thisSeasonData){
                    			rankNum++;
                    			data1.setRanking(rankNum+"");
                    		}
                    		 RankPlayerStatistics d=new  RankPlayerStatistics("contenttitle","");
                    		 playerRankList.add(d);
                    		 playerRankList.addAll(thisSeasonData);
                    	}
                    
                    }else  if(isloadmore){
                    	loadplayerRankList = JSON.parseArray(parseObject.get("data").toString(), RankPlayerStatistics.class);
                    	if(playerRankList!=null && !playerRankList.isEmpty()){
                    		// Numbering continues from the last row's ranking: after rows ranked
                    		// up to 15, the next page gets 16 to 30.
                    		String num=playerRankList.get(playerRankList.size()-1).getRanking();
                    		int rankNum=Integer.parseInt(num);
                    		for(RankPlayerStatistics data1:loadplayerRankList){
                    		 rankNum++;
                    		 data1.setRanking(rankNum+"");
                    		}
                    	}
                    		if(loadplayerRankList.size()>0){
                    			playerRankList.addAll(loadplayerRankList);
                    			
                    		}
                    	}
                    // stype here, and leagueId inside setPlayerData, must parse as numbers; a
                    // NumberFormatException lands in the catch below and shows the retry text.
                    setPlayerData(Integer.parseInt(stype));

                }else {
                	// On a non-success status the toast appears only while a dialog exists, and
                	// stopLoading rolls back the page number of a failed load-more.
                	if(createDialog!=null){
        				createDialog.dismiss();
        			 		ToastUtil.badNetWork(getActivity());
        			}
                	stopLoading();
                }
            } catch (Exception e) {
				e.printStackTrace();
				if(createDialog!=null){
    				createDialog.dismiss();
    			}
				stopLoading();
				// Tapping this text retries the load.
				loadfail.setVisibility(View.VISIBLE);
			}
			}
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				if(createDialog!=null){
    				createDialog.dismiss();
    			}
				stopLoading();
				loadfail.setVisibility(View.VISIBLE);
			}

			@Override
            public void onFinish() {
                super.onFinish();
            }
        });
	}
	
	private void setPlayerData(int type){

		if(createDialog!=null){
				createDialog.dismiss();
			}
			loadfail.setVisibility(View.GONE);
			// An empty first-page result shows the no-content text in the retry view instead of a
			// list.
			if(isloadmore==false && playerRankList.size()==0){
					loadfail.setTextViewText(getString(R.string.tx_nonecontent));
					loadfail.setVisibility(View.VISIBLE);
					stopLoading();
			}else{
				if(isloadmore==false){
					// A new adapter is built for every first page or refresh because
					// playerRankList may be a new object.
					adpter=new PlayerRankAdapter(getActivity(), playerRankList, type,Long.valueOf(leagueId),seasonId,"seasonid",isavg,1,leagueFormat);
					myListView.setAdapter(adpter);
					// The count includes the header row, so 13 players give 14 rows and disable
					// load-more, while 14 players give 15 rows and keep it.
					if(playerRankList.size()<PAGESIZE){
						rankSwip.setOnLoadListener(null);
					}else{
						rankSwip.setOnLoadListener(this);
					}
					if(isrefresh){
						rankSwip.setRefreshing(false);
						rankSwip.removeFoot();
						isrefresh=false;
					}
				}
				// Load-more only notifies the existing adapter; an empty page marks the footer as
				// having no more data.
				if(isloadmore){
					if(loadplayerRankList.size()>0){
						adpter.notifyDataSetChanged();
			 			rankSwip.setNoData(false);
						rankSwip.setLoading(false);
						isloadmore=false;
					}else{
			 			rankSwip.setNoData(true);
						rankSwip.setLoading(false);
						isloadmore=false;
					}
				}

			}
	
	}
	/**
	 * Resets whichever gesture was pending after a failed or rejected response.
	 */
	private void stopLoading(){
		if(isrefresh){
			rankSwip.setRefreshing(false);
			rankSwip.removeFoot();
			isrefresh=false;
		}
		if(isloadmore){
			// Undoes the increment from onLoad so the next load asks for the same page again.
			PAGENO--;
			rankSwip.setLoading(false);
			isloadmore=false;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the values only when recreated through the empty constructor, which leaves
		// stype null.
		if(savedInstanceState!=null && stype==null){
			leagueId=savedInstanceState.getString("leagueId");
			seasonId=savedInstanceState.getString("seasonId");
			stype=savedInstanceState.getString("stype");
			leagueFormat=savedInstanceState.getString("leagueFormat");
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("leagueId", leagueId);
		outState.putString("seasonId", seasonId);
		outState.putString("stype", stype);
		outState.putString("leagueFormat", leagueFormat);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the static reference only if a newer instance has not already replaced it.
		if(handle==this){
			handle=null;
		}
	}
	@Override
	public void onRefresh() {
		isrefresh=true;
		// Refresh restarts at page 1 and repeats the endpoint recorded in isavg.
		PAGENO=1;
		if(isavg){
			getPlayerRankAvg(getType(stype), seasonId);
		}else{
			getPlayerRank(getType(stype), seasonId);
		}
	
	}
	@Override
	public void onLoad() {
		isloadmore=true;
		PAGENO++;
		if(isavg){
			getPlayerRankAvg(getType(stype), seasonId);
		}else{
			getPlayerRank(getType(stype), seasonId);
		}
	
	}
	/**
	 * Same flow as getPlayerRank against the average endpoint; setting isavg makes refresh and
	 * load keep using averages.
	 */
	public void getPlayerRankAvg(String type, String seasonId) {
		isavg=true;
		if(!isloadmore && !isrefresh){
		 playerRankList= new ArrayList<RankPlayerStatistics>();
         myListView.setAdapter(null);
         createDialog.show();
		}else if(isloadmore){
			loadplayerRankList= new ArrayList<RankPlayerStatistics>();
		}
		RequestParams params = new RequestParams();
        params.put("leagueId", ""+leagueId);
        params.put("seasonId", seasonId);
        params.put("type", type);
        params.put("page", ""+PAGENO);
        params.put("length", "15");
        AsyncHttpUtil.post("http://www.rankservice.example/m/league/rank/datacenter/player/avg", params, new TextHttpResponseHandler() {
        	private List<RankPlayerStatistics> thisSeasonData;
			private List<RankPlayerStatistics> aAllData;
			public void onSuccess(int statucCode, Header[] headers, String content) {
				try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    if(data.getStatus()==1){
                    String msg = data.getMessage();
                    JSONObject parseObject = JSON.parseObject(msg);
                    if(!isloadmore){
                    	if(isrefresh){
                    		playerRankList.clear();
                    	}
                    	thisSeasonData = JSON.parseArray(parseObject.get("data").toString(), RankPlayerStatistics.class);
                    	if(thisSeasonData!=null && !thisSeasonData.isEmpty()){
                    		int rankNum=0;
                    		for(RankPlayerStatistics data1:thisSeasonData){
                    			rankNum++;
                    			data1.setRanking(rankNum+"");
                    		}
                    		 RankPlayerStatistics d=new  RankPlayerStatistics("contenttitle","");
                    		 playerRankList.add(d);
                    		 playerRankList.addAll(thisSeasonData);
                    	}
                    
                    }else  if(isloadmore){
                    	loadplayerRankList = JSON.parseArray(parseObject.get("data").toString(), RankPlayerStatistics.class);
                    	if(playerRankList!=null && !playerRankList.isEmpty()){
                    		String num=playerRankList.get(playerRankList.size()-1).getRanking();
                    		int rankNum=Integer.parseInt(num);
                    		for(RankPlayerStatistics data1:loadplayerRankList){
                    		 rankNum++;
                    		 data1.setRanking(rankNum+"");
                    		}
                    	}
                    		if(loadplayerRankList.size()>0){
                    			playerRankList.addAll(loadplayerRankList);
                    			
                    		}
                    	}
                    setPlayerData(Integer.parseInt(stype));

                }else {
                	if(createDialog!=null){
        				createDialog.dismiss();
        				// Unlike getPlayerRank, this skips the toast when the fragment is no
        				// longer attached.
        				if(isAdded()){
        			 		ToastUtil.badNetWork(getActivity());
        				}
        			}
                	stopLoading();
                }
            } catch (Exception e) {
				e.printStackTrace();
				if(createDialog!=null){
    				createDialog.dismiss();
    			}
				stopLoading();
				loadfail.setVisibility(View.VISIBLE);
			}
			}
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				if(createDialog!=null){
    				createDialog.dismiss();
    			}
				stopLoading();
				loadfail.setVisibility(View.VISIBLE);
			}

			@Override
            public void onFinish() {
                super.onFinish();
            }
        });
	}
}
