/*
 * Shows a paged ranking of players for one league, season and statistic type, loaded from one of
 * two remote endpoints: the plain one and the one under an avg path. onViewCreated starts the
 * first load from the avg endpoint. Pull-down refresh and pull-up loading then repeat whichever
 * endpoint the isavg flag records. Both request methods share playerRankList, PAGENO and the
 * isrefresh and isloadmore flags, so those flags must be set before a request starts. Each
 * successful response numbers its players, merges them into the list and passes them to
 * setPlayerData, while failures show the retry view and go through resetLoadState.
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

//查看全部过来的排行榜
public class MoreAllRankFragment extends Fragment implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in setPlayerData for a first page or a refresh, then reused on load more, where only
     * notifyDataSetChanged is called after rows are appended to playerRankList.
     */
    private PlayerRankAdapter adpter;
    private ListView myListView;        //排行listview
    /**
     * Holds only the page fetched by the latest load more; its size tells setPlayerData whether
     * that page added anything.
     */
    private List<RankPlayerStatistics> loadplayerRankList;
    /**
     * Every row shown: a title row, then ranked players; this is the list given to the adapter,
     * and later pages are appended to it.
     */
    private ArrayList<RankPlayerStatistics> playerRankList = new ArrayList<RankPlayerStatistics>();
    private CustomProgressDialog createDialog;                        //加载进度
    /**
     * Set in onViewCreated and cleared in onDestroyView only while it still points at this
     * instance, so destroying an older fragment does not wipe a newer one's reference.
     */
    public static MoreAllRankFragment handle;
    private RefreshLayout rankSwip;        //下拉刷新
    /**
     * Only used to decide whether load more stays enabled after the first page; the request itself
     * sends the literal "15".
     */
    private final int PAGESIZE = 15;                                //每页大小
    /**
     * Raised before a load-more request and lowered again by resetLoadState if that request fails,
     * so the next pull asks for the same page.
     */
    public int PAGENO = 1;                                        //页码，默认为1
    private NetTextView loadfail;                                //加载失败界面
    /**
     * Set by onRefresh and onLoad before a request and cleared once the response is applied or
     * fails; when both are false the request is an initial load that replaces the list.
     */
    private boolean isrefresh = false;
    private boolean isloadmore = false;
    private String leagueId;
    private String seasonId;
    /**
     * Records which endpoint the last request used so that refresh and load more call the same one
     * again.
     */
    private boolean isavg = false;
    /**
     * Numeric code string: getType turns it into the request's type value, and setPlayerData
     * parses it as an int for the adapter.
     */
    private String stype;
    private String leagueFormat;

    /**
     * The system uses this constructor when it recreates the fragment, so the league, season, type
     * and format fields are restored from the saved state in that case.
     */
    public MoreAllRankFragment() {
    }
    /**
     * Values given here feed every request and the adapter; stype must be a numeric string,
     * because setPlayerData parses it with Integer.parseInt.
     */
    @SuppressLint("ValidFragment")
    public MoreAllRankFragment(String leagueId, String seasonId, String type, String leagueFormat){
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stype = type;
        this.leagueFormat =leagueFormat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, which keeps the values set by the constructor.
        if (savedInstanceState != null) {
            leagueId = savedInstanceState.getString("leagueId");
            seasonId = savedInstanceState.getString("seasonId");
            stype = savedInstanceState.getString("stype");
            leagueFormat = savedInstanceState.getString("leagueFormat");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putString("leagueId", leagueId);
        outState.putString("seasonId", seasonId);
        outState.putString("stype", stype);
        outState.putString("leagueFormat", leagueFormat);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handle == this) {
            handle = null;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_rankdetail, null, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handle = this;

        // The dialog must exist before the first request, because the request methods show it on
        // an initial load and every response path dismisses it.
        createDialog = CustomProgressDialog.createDialog(getActivity(), true);                //加载进度
        createDialog.show();
        // The request's seasonId comes from this argument, which shadows the field, so an empty
        // string is sent.
        getPlayerRankAvg(getType(stype), "");
    }

    private void initView(View view) {
        myListView = (ListView) view.findViewById(R.id.rank_list);
        rankSwip = (RefreshLayout) view.findViewById(R.id.rank_refresh);        //下拉刷新

        // The fragment listens for both gestures: pull-down calls onRefresh and pull-up calls
        // onLoad.
        rankSwip.setOnRefreshListener(this);
        rankSwip.setOnLoadListener(this);
        rankSwip.setColorSchemeResources(R.color.cl_renleria_blue);
        rankSwip.setProgressBackgroundColor(R.color.cl_main_bg);
        myListView.setDivider(null);
        loadfail = (NetTextView)view.findViewById(R.id.loadfail);
        // Every path that shows this view calls resetLoadState, so both flags are false and the
        // retry runs as an initial load that rebuilds the list, always through the plain endpoint.
        loadfail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadfail.setVisibility(View.GONE);
                getPlayerRank (getType(stype), "");
            }
        });
    }

    /**
     * Maps a code to the value sent as type, for example "3" becomes "a" and "7" becomes
     * "efficiency"; any other string is returned unchanged, and a null code throws.
     */
    private String getType (String type){
        if (type.equals("1")) {
            type = "score";
        } else if (type.equals("2")) {
            type = "rs";
        } else if (type.equals("3")) {
            type = "a";
        } else if (type.equals("4")) {
            type = "s";
        } else if (type.equals("5")) {
            type = "b";
        } else if (type.equals("6")) {
            type = "y3";
        } else if (type.equals("7")) {
            type = "efficiency";
        }
        return type;
    }



    /**
     * Clears isavg so that later refreshes and page loads come back to this endpoint.
     */
    public void getPlayerRank(String type, String seasonId) {
        isavg = false;
        // An initial load drops the old rows and the adapter while the dialog shows. A refresh
        // keeps the old list visible until the response clears it. Load more only starts a new
        // page buffer.
        if (isloadmore ==false && isrefresh ==false){
            playerRankList = new ArrayList<RankPlayerStatistics>();
            myListView.setAdapter(null);
            createDialog.show();
        }else if(isloadmore){
            loadplayerRankList = new ArrayList<RankPlayerStatistics>();
        }
        RequestParams params = new RequestParams();
        params.put("leagueId", leagueId);
        params.put("seasonId",seasonId);
        params.put("type",type);
        params.put("page",""+PAGENO);
        params.put("length","15");

        AsyncHttpUtil.post("http://www.rankservice.example/m/league/rank/datacenter/player", params, new TextHttpResponseHandler() {
            private List<RankPlayerStatistics> aAllData;
            @Override
            public void onSuccess(int statusCode,Header[] headers, String content) {
                try {
                    // A status of 1 means success; the message field is itself JSON text whose
                    // data member holds the player array.
                    ResponseData t = JSON.parseObject(content.toString(), ResponseData.class);
                    if (t.getStatus() == 1) {
                        String message = t.getMessage();
                        JSONObject json = JSON.parseObject(message);
                        if (!isloadmore) {
                            if(isrefresh){
                                // Clearing here, not when the request starts, keeps the old rows
                                // on screen during the pull-down wait.
                                playerRankList.clear();
                            }
                            if(json.get("data")!=null){
                                aAllData = JSON.parseArray(json.get("data").toString(), RankPlayerStatistics.class);
                            }

                            // An empty response adds nothing here, so the list
                            // stays empty and setPlayerData shows the no-content text.
                            if (aAllData != null && !aAllData.isEmpty()) {
                                // Players are ranked 1, 2, 3 and so on in the order the server
                                // returns them.
                                int i = 0;
                                for (RankPlayerStatistics rankSingleStatistics:aAllData){
                                    i++;

                                    rankSingleStatistics.setRanking(""+i);
                                }
                                RankPlayerStatistics title = new RankPlayerStatistics("contenttitle","");
                                playerRankList.add(title);
                                playerRankList.addAll(aAllData);
                            }
                        } else if(isloadmore) {
                            // Unlike the first page, data is read without a null check here; if it
                            // is absent, toString throws and the catch below shows the retry view
                            // and rolls back PAGENO.
                            loadplayerRankList = JSON.parseArray(json.get("data").toString(), RankPlayerStatistics.class);
                            if (playerRankList != null && !playerRankList.isEmpty() && playerRankList.size() > 0) {
                                // Numbering continues from the last row already shown. If page one
                                // ranked rows 1 to 15, this page starts at 16. The list is either
                                // empty or ends with a numbered row, because the title is only
                                // added together with at least one player.
                                String lastnub = playerRankList.get(playerRankList.size() - 1).getRanking();
                                int nub = Integer.parseInt(lastnub);
                                for (RankPlayerStatistics rankSingleStatistics:loadplayerRankList){
                                    nub++;
                                    rankSingleStatistics.setRanking(""+nub);
                                }
                            }
                            // An empty page appends nothing; setPlayerData then marks the list as
                            // having no more data.
                            if(loadplayerRankList.size() > 0){
                                playerRankList.addAll(loadplayerRankList);
                            }
                        }
                        setPlayerData(Integer.parseInt(stype));
                    } else {
                        // A status other than 1 dismisses the dialog, shows a network toast and
                        // undoes the paging state; the rows already shown are left as they are.
                        if(createDialog!=null){
                            createDialog.dismiss();
                            ToastUtil.badNetWork(getActivity());
                        }
                        resetLoadState();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if(createDialog!=null){
                        createDialog.dismiss();
                    }
                    // Any parse or display error, including one thrown inside setPlayerData, ends
                    // here and offers the retry view.
                    loadfail.setVisibility(View.VISIBLE);
                    resetLoadState();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A transport failure is handled like a parse error: dialog closed, retry view
                // shown, paging state undone.
                if (createDialog!=null)createDialog.dismiss();
                loadfail.setVisibility(View.VISIBLE);
                resetLoadState();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Undoes whichever request was pending. For example, PAGENO 3 fails and drops back to 2, so
     * the next pull-up asks for page 3 again; the matching spinner is stopped as well.
     */
    private void resetLoadState() {
        if (isloadmore) {
            PAGENO -= 1;
            rankSwip.setLoading(false);
            isloadmore = false;
        }
        if (isrefresh) {
            rankSwip.setRefreshing(false);
            isrefresh = false;
        }
    }

    /**
     * The type is the numeric stype code, and leagueId must parse as a long for the adapter.
     */
    private void setPlayerData(int type) {
        if(createDialog!=null)createDialog.dismiss();
        loadfail.setVisibility(View.GONE);
        // An empty first page or refresh reuses the failure view with the no-content text, so
        // tapping it retries.
        if (isloadmore == false&&playerRankList.size() == 0) {
            loadfail.setTextViewText(getString(R.string.tx_nonecontent));
            loadfail.setVisibility(View.VISIBLE);
            resetLoadState();
        }else {
            if (isloadmore == false) {
                adpter = new PlayerRankAdapter(getActivity(), playerRankList, type, Long.valueOf(leagueId), seasonId, "leagueid",isavg,2, leagueFormat);
                myListView.setAdapter(adpter);
                // The size includes the title row: 14 players plus the title make 15, so load more
                // stays on, while 13 players make 14 and remove the listener, which nothing in
                // this class adds back.
                if (playerRankList.size() < PAGESIZE) {
                    rankSwip.setOnLoadListener(null);
                }
                // Besides stopping the spinner, this clears a no-data footer left by an earlier
                // empty page.
                if (isrefresh) {
                    rankSwip.setRefreshing(false);
                    rankSwip.setNoData(false);
                    rankSwip.removeFoot();
                    isrefresh = false;
                }
            }

            if (isloadmore) {
                if (loadplayerRankList.size() > 0) {
                    adpter.notifyDataSetChanged();
                    rankSwip.setNoData(false);
                    rankSwip.setLoading(false);
                    isloadmore = false;
                } else {
                    // An empty page shows the no-data footer and leaves PAGENO unchanged, so a
                    // further pull-up asks for the page after it.
                    rankSwip.setNoData(true);
                    rankSwip.setLoading(false);
                    isloadmore = false;
                }

            }

        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Starts again from page 1 on whichever endpoint was last used.
        isrefresh = true;
        PAGENO = 1;
        if(isavg==true) {
            getPlayerRankAvg(getType(stype), "");
        }else {
            getPlayerRank(getType(stype), "");
        }

    }

    /*
        上拉分页刷新
     */
    @Override
    public void onLoad() {
        // The page number moves forward before the request; resetLoadState moves it back if the
        // request fails.
        isloadmore = true;
        PAGENO += 1;
        if(isavg==true){
            getPlayerRankAvg(getType(stype), "");
        }else {
            getPlayerRank(getType(stype), "");
        }
    }


    /**
     * Works like getPlayerRank against the avg endpoint. The differences are that isavg is set,
     * leagueId is joined into a string, and the toast is only shown while the fragment is added.
     */
    public void getPlayerRankAvg(String type, String seasonId){
        isavg = true;
        if (isloadmore ==false && isrefresh ==false){
            playerRankList = new ArrayList<RankPlayerStatistics>();
            myListView.setAdapter(null);
            createDialog.show();
        }else if(isloadmore){
            loadplayerRankList = new ArrayList<RankPlayerStatistics>();
        }
        RequestParams params = new RequestParams();
        params.put("leagueId", ""+leagueId);
        params.put("seasonId",seasonId);
        params.put("type",type);
        params.put("page",""+PAGENO);
        params.put("length","15");
        AsyncHttpUtil.post("http://www.rankservice.example/m/league/rank/datacenter/player/avg", params, new TextHttpResponseHandler() {
            private List<RankPlayerStatistics> aAllData;
            @Override
            public void onSuccess(int statucCode,Header[] headers, String content) {
                try {
                    ResponseData t = JSON.parseObject(content.toString(), ResponseData.class);
                    if (t.getStatus() == 1) {
                        String message = t.getMessage();
                        JSONObject json = JSON.parseObject(message);
                        if (!isloadmore) {
                            if(isrefresh){
                                playerRankList.clear();
                            }
                            if(json.get("data")!=null){
                                aAllData = JSON.parseArray(json.get("data").toString(), RankPlayerStatistics.class);
                            }

                            if (aAllData != null && !aAllData.isEmpty()) {
                                int i = 0;
                                for (RankPlayerStatistics rankSingleStatistics:aAllData){
                                    i++;

                                    rankSingleStatistics.setRanking(""+i);
                                }
                                RankPlayerStatistics title = new RankPlayerStatistics("contenttitle","");
                                playerRankList.add(title);
                                playerRankList.addAll(aAllData);
                            }
                        } else if(isloadmore) {
                            loadplayerRankList = JSON.parseArray(json.get("data").toString(), RankPlayerStatistics.class);
                            if (playerRankList != null && !playerRankList.isEmpty() && playerRankList.size() > 0) {
                                String lastnub = playerRankList.get(playerRankList.size() - 1).getRanking();
                                int nub = Integer.parseInt(lastnub);
                                for (RankPlayerStatistics rankSingleStatistics:loadplayerRankList){
                                    nub++;
                                    rankSingleStatistics.setRanking(""+nub);
                                }
                            }
                            if(loadplayerRankList.size() > 0){
                                playerRankList.addAll(loadplayerRankList);
                            }
                        }
                        setPlayerData(Integer.parseInt(stype));
                    } else {
                        if(createDialog!=null){
                            createDialog.dismiss();
                            // getActivity returns null once the fragment is detached, so the toast
                            // is only shown while it is attached.
                            if(isAdded()){
                                ToastUtil.badNetWork(getActivity());
                            }
                        }
                        resetLoadState();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if(createDialog!=null){
                        createDialog.dismiss();
                    }
                    loadfail.setVisibility(View.VISIBLE);
                    resetLoadState();

                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                if (createDialog!=null)createDialog.dismiss();
                loadfail.setVisibility(View.VISIBLE);
                resetLoadState();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
