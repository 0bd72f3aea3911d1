/*
 * Shows a team's activity feed in a pull-up-to-load list, and exposes the inner ListView to an
 * outer scroll layout through getScrollableView. getTeamFeed requests the latest page for teamId,
 * replaces leagueListFeed and calls setData, which builds the adapter. A pull-up sets isloadmore
 * and calls getLeagueBottom, which requests entries older than the last item and appends them. A
 * one-second Timer feeding a Handler shows the retry view if setData has not cancelled it by the
 * seventh tick. The static flags let other screens ask for a reload on the next onResume, and
 * tapping a row opens the schedule, blog or album detail screen.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.AlbumDeatailActivity;
import net.renleria.BlogDetailActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.common.adapter.TeamScheduleFeedFragmentAdapter;
import net.renleria.db.TeamModel;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppFeeds;
import net.renleria.model.Content;
import net.renleria.pullview.PullToRefreshBase;
import net.renleria.pullview.PullToRefreshListView;
import net.renleria.scrollayout.ScrollAbleFragment;
import net.renleria.scrollayout.ScrollableHelper;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.DynamicChange;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.view.NetTextView;

public class TeamFeedFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * This one list is shared by the adapter, the click handler and getLeagueBottom. It is null
     * until a successful response is parsed. Bottom pages are appended to it in place, so
     * notifyDataSetChanged is enough to show them.
     */
    private List<AppFeeds> leagueListFeed;
    private TeamScheduleFeedFragmentAdapter adapter;
    private NetTextView loadfail;
    /**
     * Counts timer ticks since the last getTeamFeed and is reset to 0 whenever the timer is
     * cancelled.
     */
    private int recLen;
    private Timer timer;
    private Handler mHandler = new Handler();
    /**
     * Sent as the request length, and also the page size that decides whether more data is
     * expected.
     */
    private final int PAGELENGTH = 11;//请求数据的个数
    private PullToRefreshListView mBottomFloatListView;
    /**
     * Set to true just before a bottom request. setData then notifies the existing adapter instead
     * of building a new one.
     */
    private boolean isloadmore = false;
    private int touchSlop;
    private boolean isTopLoad = false;
    private int mListViewFirstItem = 0;
    private int mScreenY = 0;
    private boolean isAdmin;
    private String teamId;
    List<AppFeeds> loadFeedTop;
    List<AppFeeds> loadFeedBottom;
    /**
     * These flags are static and so shared by every instance. onResume reloads and clears each
     * one.
     */
    public static boolean deleteToFresh = false;
    public static boolean createFinish = false;

    private ListView feedList;
    private TeamModel teamInfo;


    public TeamFeedFragment() {
    }

    /**
     * The values are kept only in fields. An instance recreated through the empty constructor has
     * a null teamId and teamInfo.
     */
    @SuppressLint("ValidFragment")
    public TeamFeedFragment(boolean isAdmin, String teamId, TeamModel teamInfo) {
        this.isAdmin = isAdmin;
        this.teamId = teamId;
        this.teamInfo = teamInfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If both flags are set, getTeamFeed runs twice. The second call cancels the first call's
        // timer, but both requests still complete and each calls setData.
        if (createFinish){
            getTeamFeed();
            createFinish = false;
        }
        if (deleteToFresh){
            getTeamFeed();
            deleteToFresh = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.league_feed_item_new, container, false);
        mBottomFloatListView = (PullToRefreshListView) v.findViewById(R.id.league_feed_list);
        // Only pull-up loading is used; feedList is the inner ListView that holds the adapter and
        // serves as the scroll container.
        mBottomFloatListView.setPullRefreshEnabled(false);
        mBottomFloatListView.setPullLoadEnabled(true);
        feedList = mBottomFloatListView.getRefreshableView();
        feedList.setDivider(null);
        return v;
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewConfiguration vc = ViewConfiguration.get(getActivity());
        touchSlop = vc.getScaledTouchSlop();
        feedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String changeMatchTime;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                AppFeeds appFeeds;
                // The position indexes leagueListFeed directly, so the list must stay in the
                // adapter's order. Clicks can only occur once setData has set an adapter built
                // from a non-null list.
                appFeeds = leagueListFeed.get(position);
                if (leagueListFeed.get(position).getType().equals("schedule")) {
                    Schedule homeSchedule = JSON.parseObject(appFeeds.getContent().get(Content.schedule).toString(), Schedule.class);
                    intent.putExtra("schedule", homeSchedule);

                    // Schedule routing: for match status "on" or "before", a videoLiveStatus of
                    // "on" leaves no component set, so nothing starts; a null or other status
                    // opens ScheduleDetailActivity. Any other match status always opens it. For
                    // example, "before" with "on" does nothing, while "before" with null opens the
                    // detail screen.
                    if (homeSchedule.getMatchStatus().equals("on")) {
                        if (homeSchedule.getVideoLiveStatus() != null) {
                            if (!homeSchedule.getVideoLiveStatus().equals("on")) {//on:进行中
                                intent.setClass(getActivity(), ScheduleDetailActivity.class);
                            }
                        } else {
                            intent.setClass(getActivity(), ScheduleDetailActivity.class);
                        }
                    } else if (homeSchedule.getMatchStatus().equals("before")) {
                        if (homeSchedule.getVideoLiveStatus() != null) {
                            if (!homeSchedule.getVideoLiveStatus().equals("on")) {
                                intent.setClass(getActivity(), ScheduleDetailActivity.class);
                            }
                        } else {
                            intent.setClass(getActivity(), ScheduleDetailActivity.class);
                        }
                    } else {
                        intent.setClass(getActivity(), ScheduleDetailActivity.class);
                    }
                    if (intent.getComponent() != null) {
                        startActivity(intent);
                    }
                } else if (leagueListFeed.get(position).getType().equals("blog")) {
                    intent.putExtra("type", appFeeds.getType());
                    intent.putExtra("mediaId", appFeeds.getFeedId());
                    intent.putExtra("blogTitle", appFeeds.getUser().getUserName());
                    // Only the first image is passed on, as the blog cover. An empty or null list
                    // adds no extra.
                    List<String> blogPicList = JSON.parseArray(appFeeds.getContent().get(Content.images).toString(), String.class);
                    if (blogPicList != null && blogPicList.size() > 0) {
                        intent.putExtra("blogPic", blogPicList.get(0));
                    }
                    // Without a feed time the label falls back to the just-now string; otherwise
                    // DynamicChange formats a relative time.
                    if (appFeeds.getTime() != null) {
                        DynamicChange dc = new DynamicChange(getActivity(), appFeeds.getTime());
                        changeMatchTime = dc.changeMatchTime();
                    } else {
                        changeMatchTime = getString(R.string.just_now);
                    }
                    // Only the first bound schedule and its league's id, emblem, personal URL and
                    // format are passed. A blog with no bound schedule sends none of these extras.
                    List<Schedule> bindScheduleBlogList = JSON.parseArray(appFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
                    if (bindScheduleBlogList != null && !bindScheduleBlogList.isEmpty()) {
                        intent.putExtra("schedule", bindScheduleBlogList.get(0));
                        intent.putExtra("leagueId", bindScheduleBlogList.get(0).getLeague().getLeagueId());
                        intent.putExtra("leagueUrl", bindScheduleBlogList.get(0).getLeague().getEmblemUrl());
                        intent.putExtra("leaguePurl", bindScheduleBlogList.get(0).getLeague().getPersonalUrl());
                        intent.putExtra("leagueFormat", bindScheduleBlogList.get(0).getLeague().getLeagueFormat());
                    }
                    // The time label goes under the key "tiem", so any receiver must read that
                    // exact key.
                    intent.putExtra("tiem", changeMatchTime);
                    intent.putExtra("iconUrl", appFeeds.getUser().getHeadPath());
                    intent.setClass(getActivity(), BlogDetailActivity.class);
                    startActivity(intent);
                } else if (leagueListFeed.get(position).getType().equals("album")) {
                    intent.putExtra("type", appFeeds.getType());
                    intent.putExtra("mediaId", appFeeds.getFeedId());
                    intent.putExtra("iconUrl", appFeeds.getUser().getHeadPath());
                    intent.putExtra("name", appFeeds.getUser().getUserName());
                    List<Schedule> bindScheduleBlogList = JSON.parseArray(appFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
                    if (bindScheduleBlogList != null && !bindScheduleBlogList.isEmpty()) {
                        // The parsed List is copied into an ArrayList so it can be passed as a
                        // Serializable extra holding all bound schedules.
                        ArrayList<Schedule> bindScheduleBlogLists = new ArrayList<>();
                        bindScheduleBlogLists.addAll(bindScheduleBlogList);
                        intent.putExtra("schedule", bindScheduleBlogLists);
                        intent.putExtra("leagueId", bindScheduleBlogList.get(0).getLeague().getLeagueId());
                        intent.putExtra("leagueUrl", bindScheduleBlogList.get(0).getLeague().getEmblemUrl());
                        intent.putExtra("leaguePurl", bindScheduleBlogList.get(0).getLeague().getPersonalUrl());
                        intent.putExtra("leagueFormat", bindScheduleBlogList.get(0).getLeague().getLeagueFormat());
                    }
                    if (appFeeds.getTime() != null) {
                        DynamicChange dc = new DynamicChange(getActivity(), appFeeds.getTime());
                        changeMatchTime = dc.changeMatchTime();
                    } else {
                        changeMatchTime = getString(R.string.just_now);
                    }
                    intent.putExtra("tiem", changeMatchTime);
                    intent.putExtra("formActivity", "leagueActivity");
                    intent.setClass(getActivity(), AlbumDeatailActivity.class);
                    startActivity(intent);
                } else if (leagueListFeed.get(position).getType().equals("video")) {
                }
            }
        });
        // Tapping the failure view hides it and reloads the first page, which also restarts the
        // timeout timer.
        loadfail = (NetTextView) view.findViewById(R.id.loadfail);
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadfail.setVisibility(View.GONE);
                getTeamFeed();
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When offline, setData runs with the current list. On a first creation that list is null,
        // so the empty-feed text is shown and no request is made.
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            setData();
        }
    }


    /**
     * 设置计时器
     */
    private Handler handler = new Handler() {
        // Each what=1 message is one tick. Ticks begin after one second, so the seventh tick
        // (recLen becomes 7, which is greater than 6) arrives about seven seconds in. It cancels
        // the timer, shows the retry view and resets the count.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    recLen++;
                    if (recLen > 6) {
                        timer.cancel();
                        if (loadfail != null) {
                            loadfail.setVisibility(View.VISIBLE);
                        }
                        recLen = 0;
                    }
                    break;
            }
        }
    };

    public boolean isFirstin = false;
    public void getTeamFeed() {

        //如果Feed超过6s，则加载失败
        TimerTask task = new TimerTask() {

            public void run() {
                // This runs on the Timer's thread and only posts a message, leaving view changes
                // to handleMessage.
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // Each call cancels the previous timer and makes a new daemon timer, which setData or the
        // 7th tick cancels.
        if (timer != null) {
            timer.cancel();
            recLen = 0;
        }
        // The daemon timer ticks every 1000 ms after an initial 1000 ms delay.
        timer = new Timer(true);
        timer.schedule(task, 1000, 1000);

        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("length", "" + PAGELENGTH);
        AsyncHttpUtil.post("http://www.sports-feed.example/m/team/feed/loadLatest", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // A status of 1 means success. The message field is itself JSON holding an
                    // appFeeds array. On any other status, leagueListFeed keeps its previous value
                    // and setData still runs. If parsing throws, setData is skipped and the
                    // still-running timer shows the retry view on its seventh tick.
                    ResponseData data = JSON.parseObject(responseString.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        JSONObject messageJosnObj = JSON.parseObject(message);
                        if (message != null) {
                            JSONArray homeArr = messageJosnObj.getJSONArray("appFeeds");
                            leagueListFeed = JSON.parseArray(homeArr.toJSONString(), AppFeeds.class);
                        }
                    }
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The timer is not cancelled here, so it keeps ticking and later sets the same
                // view visible again.
                loadfail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * Requires a non-empty leagueListFeed, because the last item's time is the cursor. It is
     * reached only through the pull-up listener, which setData registers only after a non-empty
     * first page. This request has no timeout timer.
     */
    public void getLeagueBottom() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("length", "" + PAGELENGTH);
        params.put("time", leagueListFeed.get(leagueListFeed.size() - 1).getTime());
        client.post("http://www.sports-feed.example/m/team/feed/loadBottom", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                try {
                    ResponseData data = JSON.parseObject(responseString.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        JSONObject messageJosnObj = JSON.parseObject(message);
                        if (message != null) {
                            JSONArray homeArr = messageJosnObj.getJSONArray("appFeeds");
                            loadFeedBottom = JSON.parseArray(homeArr.toJSONString(), AppFeeds.class);
                            // Appending to the same list the adapter holds lets setData show the
                            // new rows by notifying instead of rebuilding.
                            leagueListFeed.addAll(loadFeedBottom);
                        }
                    }
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse error, the flag and footer are reset here because setData is
                    // skipped.
                    isloadmore = false;
                    mBottomFloatListView.onPullUpRefreshComplete();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                mBottomFloatListView.onPullUpRefreshComplete();
                isloadmore = false;
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Cancels the timeout timer, then shows the empty text for a null or empty list, builds a
     * fresh adapter for a first-page load, or refreshes the footer state after a bottom load.
     */
    private void setData() {
        //关闭计时器
        loadfail.setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
            recLen = 0;
        }
        if (leagueListFeed == null) {
            loadfail.setTextViewText("- 暂无动态 -");
            loadfail.setVisibility(View.VISIBLE);
            feedList.setAdapter(null);
        } else {
            if (leagueListFeed != null && leagueListFeed.size() <= 0) {
                loadfail.setTextViewText("- 暂无动态 -");
                loadfail.setVisibility(View.VISIBLE);
                feedList.setAdapter(null);
            } else {
                // The first page and each later getTeamFeed reach this branch because both flags
                // are false, so the adapter, refresh listener and last-updated label are rebuilt
                // from the new list.
                if (!isloadmore && !isTopLoad) {
                    adapter = new TeamScheduleFeedFragmentAdapter(getActivity(), leagueListFeed, teamInfo);
                    feedList.setAdapter(adapter);
                    mBottomFloatListView.setOnRefreshListener(new ListRefreshAndLoadListener());
                    mBottomFloatListView.setLastUpdatedLabel(AppUtils.getStandardStringDate(System.currentTimeMillis()));
                    // Pull-up loading stays on only if the first response holds a full page of PAGELENGTH feeds.
                    if (leagueListFeed.size() >= PAGELENGTH) {
                        //setHasMoreData是为了判断是否加载完了此次的数据
                        mBottomFloatListView.setHasMoreData(true);
                    } else {
                        //如果此次数据小于规定值，则判断其已经将数据全部加载完毕，不再出现上拉更多的footerview
                        mBottomFloatListView.setHasMoreData(false);
                    }
                }
                // loadFeedBottom holds the last parsed bottom page and is null only before any
                // page has parsed; a non-success status leaves the previous page in place. Only an
                // empty parsed page turns off more data. For example, 11 items plus a page of 4
                // gives 15 rows with loading still on, and a following page of 0 hides the footer.
                if (isloadmore) {
                    if (loadFeedBottom == null || loadFeedBottom.size() > 0) {
                        adapter.notifyDataSetChanged();
                        mBottomFloatListView.onPullUpRefreshComplete();
                        mBottomFloatListView.onPullDownRefreshComplete();
                        isloadmore = false;
                    } else {
                        mBottomFloatListView.onPullUpRefreshComplete();
                        mBottomFloatListView.onPullDownRefreshComplete();
                        mBottomFloatListView.setHasMoreData(false);
                        isloadmore = false;
                    }
                }
            }
        }
    }

    /**
     * listview的上拉加载和列表的下出数据的监听的实现类
     */
    class ListRefreshAndLoadListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onPullDownToRefresh(
                PullToRefreshBase<android.widget.ListView> refreshView) {

        }

        @Override
        public void onPullUpToRefresh(
                PullToRefreshBase<android.widget.ListView> refreshView) {

            // The flag must be set before the request so that setData appends instead of replacing
            // the adapter.
            isloadmore = true;
            getLeagueBottom();
        }

    }


    /**
     * The outer scroll layout uses this ListView to decide whether the feed can still scroll.
     */
    @Override
    public View getScrollableView() {
        return feedList;
    }

}
