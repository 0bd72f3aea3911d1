/*
 * Loads one team's data from the server and shows it as a list inside a scrolling tab page.
 * getTeamData starts a one-second timer and posts the request. Timer ticks reach the handler, and
 * after more than five ticks without a successful response the load-failure view is shown. A
 * status 1 response is flattened into rows: a stats row (type 0), then, if the team has leagues, a
 * title row (1) and one row per league (2). setData then shows either the list or a no-data
 * message. Scroll and touch events are passed to mScrollTabHolder with page position 2 so the
 * shared tab header can follow.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import net.renleria.common.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.common.adapter.TeamDataAdapter;
import net.renleria.live.db.League;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.model.TeamData;
import net.renleria.model.TeamDataListModel;
import net.renleria.pullview.PullToRefreshListView;
import net.renleria.pullview.ScrollTabHolderFragment;
import net.renleria.view.NetTextView;

@SuppressLint("ValidFragment")
public class TeamDataFragment extends ScrollTabHolderFragment {

    /**
     * Set only by the two-argument constructor; the no-argument one leaves it null.
     */
    private String teamId ;

    private PullToRefreshListView mBottomFloatListView ;

    private TeamDataAdapter adapter;

    private ListView teamDataList;

    private TeamData teamData;

    private List<TeamDataListModel> teamDatas;

    private Timer timer;

    /**
     * Ticks counted since the current load started. It is reset on restart, on success and on
     * timeout.
     */
    private int recLen = 0;

    private boolean isAdmin;

    private View bottomView;

    private NetTextView loadfail;

    @SuppressLint("ValidFragment")
    public TeamDataFragment(String teamId,boolean isAdmin) {
        super();
        this.teamId = teamId;
        this.isAdmin = isAdmin;
    }

    public TeamDataFragment() {
        super();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.team_data_item, container, false) ;
        mBottomFloatListView = (PullToRefreshListView) v.findViewById(R.id.taem_data_list);

        // Pull refresh and pull load are both off, so the pull view only serves as a container for
        // its ListView.
        mBottomFloatListView.setPullRefreshEnabled(false);
        mBottomFloatListView.setPullLoadEnabled(false);

        teamDataList = mBottomFloatListView.getRefreshableView();
        teamDataList.setDivider(null);
        // The placeholder becomes list position 0, under the floating header; this is why
        // adjustScroll positions row 1.
        View placeHolderView = inflater.inflate(R.layout.view_header_placeholder_team, teamDataList, false);
        teamDataList.addHeaderView(placeHolderView);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomView = view.findViewById(R.id.bottombar);
        bottomView.setVisibility(View.GONE);
        loadfail = (NetTextView) view.findViewById(R.id.loadfail);
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the failure view and runs a full reload, including a fresh timer.
                loadfail.setVisibility(View.GONE);
                getTeamData();
            }
        });
        getTeamData();
        teamDataList.setOnScrollListener(new OnScroll());

        if (MyLeagueActivity.NEEDS_PROXY) {
            // When NEEDS_PROXY is set, every touch also reports a scroll with zero counts.
            // Returning false lets the list handle the touch as usual.
            teamDataList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (mScrollTabHolder != null)
                        mScrollTabHolder.onScroll(teamDataList, 0, 0, 0, 2);
                    return false;
                }
            });
        }
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // When the holder asks for offset 0 and the list is already past the placeholder, the
        // position is kept. Otherwise row 1 is placed scrollHeight pixels from the top; for
        // example, 120 puts the first real row's top at 120.
        if (scrollHeight == 0 && teamDataList.getFirstVisiblePosition() >= 1) {
            return;
        }
        teamDataList.setSelectionFromTop(1, scrollHeight);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    public void getTeamData(){
        // 创建一个具有功能性事件的TimerTask
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                //创建出一个消息对象
                Message msg = handler.obtainMessage();
                msg .what =1;
                // 发送这个消息到消息队列中
                handler.sendMessage(msg);
            }
        };
        //创建一个Timer对象，每秒计时一次
        if (timer != null) {
            timer.cancel();
            recLen = 0;
        }
        timer = new Timer(true);
        // Daemon timer with its first tick after 1 s and then one tick every second. The handler
        // shows failure on the sixth tick, about 6 s after the start.
        timer.schedule(task, 1000,1000);
        // A new list for each load, so a retry does not append to earlier rows.
        teamDatas = new ArrayList<>();
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams p = new RequestParams();
        p.put("teamId", teamId);
        Urls.wrapRequestWithCode(p);
        // 设置请求响应信息
        AsyncHttpResponseHandler asyncHttpHandler = new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                try {
                    // 转化成ResponseData对象，配合状态码再判断
                    ResponseData rd = JSON.parseObject(content.toString(), ResponseData.class);
                    // 判断成功还是失败
                    int status = rd.getStatus();
                    // Only status 1 stops the timer. Other statuses reach setData with the empty
                    // list and show the no-data text.
                    if (status == 1) {// 获取成功
                        if (timer!=null){
                            recLen = 0;
                            timer.cancel();
                        }
                        // 获得真实的Message字符串
                        String message = rd.getMessage();
                        JSONObject messageJosnObj = JSON.parseObject(message);
                        if (message != null) {
                            // The parsed object is serialised again and bound to TeamData.
                            teamData = JSON.parseObject(messageJosnObj.toJSONString(), TeamData.class);
                            if (teamData != null ){
                                TeamDataListModel tdStatics = new TeamDataListModel();
                                tdStatics.setType(0);
                                tdStatics.setTeamData(teamData);
                                teamDatas.add(tdStatics);

                                // Example: a team with 3 leagues yields 5 rows: stats, title and 3
                                // league rows. With no leagues, only the stats row is added.
                                if (teamData.getLeagues() != null && teamData.getLeagues().size() > 0 ){

                                    TeamDataListModel leagueTitle = new TeamDataListModel(1,null,teamData);
                                    teamDatas.add(leagueTitle);

                                    for(League league : teamData.getLeagues()){
                                        TeamDataListModel teamLeague = new TeamDataListModel(2,league,teamData);
                                        teamDatas.add(teamLeague);
                                    }

                                }
                            }
                        }
                    }
                    setData();
                } catch (Exception e) {
                    // Any parse or mapping error shows the failure view, so the user can tap it to
                    // retry.
                    e.printStackTrace();
                    loadfail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A transport failure shows the failure view right away; the timer is not
                // cancelled here.
                loadfail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
            }
        };
        String url = "http://www.app.example/m/team/data";
        httpClient.post(url, p, asyncHttpHandler);
    }

    private void setData() {
        // A null or empty row list both show the no-data text in place of the list.
        if(teamDatas == null){
            loadfail.setTextViewText("- 暂无数据 -");
            loadfail.setVisibility(View.VISIBLE);
        } else if(teamDatas.size() == 0){
            loadfail.setTextViewText("- 暂无数据 -");
            loadfail.setVisibility(View.VISIBLE);
        } else {
            // A new adapter is built for each successful load and replaces the old one.
            adapter = new TeamDataAdapter(getActivity(), teamDatas);
            teamDataList.setAdapter(adapter);
        }
    }


    /**
     * Latest scroll values, recorded by OnScroll.
     */
    private int mfirstVisibleItem;
    private int mvisibleItemCount;
    private int mtotalItemCount;

    public class OnScroll implements AbsListView.OnScrollListener{

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
        // 滑动时回调这个方法
        // firstVisibleItem滑动时第一个可见条目的索引值
        // visibleItemCount 当前屏幕可见条目的总数
        // totalItemCount listview条目的总数
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Forwards with page position 2, the same value the touch proxy uses.
            if (mScrollTabHolder != null){
                mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, 2);
            }
            mfirstVisibleItem = firstVisibleItem;
            mvisibleItemCount = visibleItemCount;
            mtotalItemCount = totalItemCount;
        }
    }


    // 超过5秒未加载成功则显示加载失败
    private Handler handler = new Handler() {
        // The handler is created without a Looper argument, so it runs on the thread that
        // constructs the fragment. Ticks posted from the timer thread are handled there, and
        // recLen and loadfail are changed on that thread.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    recLen++;
                    // recLen > 5 is reached on the sixth tick. The counter is reset after
                    // cancelling the timer, so a later retry starts counting from zero.
                    if (recLen > 5){
                        timer.cancel();
                        loadfail.setVisibility(View.VISIBLE);
                        recLen = 0;
                    }
                    break;
            }
        }
    };
}
