/*
 * Shows one league's activity feed as a pull-up-to-load-more list under a placeholder header, and
 * opens the matching detail screen when a row is tapped. getLeagueFeed posts the first page
 * request and starts a one-second watchdog timer; setData, called from each success callback,
 * stops that timer and either binds a new adapter or refreshes the existing one. getLeagueBottom
 * appends older items using the last item's time as a cursor, and the isloadmore flag tells
 * setData which path to take. For admins, a bottom bar with a publish button slides in and out as
 * the user scrolls, and scroll positions are shared with an inherited mScrollTabHolder.
 */
package net.renleria.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import net.renleria.common.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.AlbumDeatailActivity;
import net.renleria.BlogDetailActivity;
import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.common.adapter.ScheduleFeedFragmentAdapter;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppFeeds;
import net.renleria.model.Content;
import net.renleria.model.LeagueInfoModel;
import net.renleria.network.service.HttpHelper;
import net.renleria.publicalbum.ReleaseActivity;
import net.renleria.pullview.PullToRefreshBase;
import net.renleria.pullview.PullToRefreshListView;
import net.renleria.pullview.ScrollTabHolderFragment;
import net.renleria.util.AppUtils;
import net.renleria.util.DynamicChange;
import net.renleria.view.NetTextView;

/**
 * mScrollTabHolder comes from ScrollTabHolderFragment; this class sends it scroll events, and
 * adjustScroll lets it set this list's position in return.
 */
public class LeagueFeedFragment extends ScrollTabHolderFragment {
    /**
     * Null until the first successful load. A full load replaces it and a load-more appends to it;
     * row clicks and getLeagueBottom index into it.
     */
    private List<AppFeeds> leagueListFeed;
    private PullToRefreshListView mBottomFloatListView;
    private ListView feedList;
    private boolean isAdmin;
    private String leagueId;
    private LeagueInfoModel leagueInfo;
    /**
     * Set outside this class; onResume reloads the feed once and clears the flag, so a delete
     * elsewhere shows up when the user returns.
     */
    public static boolean deleteToFresh = false;
    /**
     * Same pattern as deleteToFresh, consumed in onResume after something has been created
     * elsewhere.
     */
    public static boolean createFinish = false;
    private View bottomView;
    private Button paBtn;
    private NetTextView loadfail;//加载失败
    private Timer timer;
    private Handler mHandler = new Handler();
    /**
     * Page size sent to the server; setData reports more data only when the list holds at least
     * PAGELENGTH + 1 items.
     */
    private final int PAGELENGTH = 11;
    private int touchSlop;

    /**
     * The framework recreates fragments through this constructor; onCreate then reads isAdmin,
     * leagueId and leagueInfo back from the arguments.
     */
    public LeagueFeedFragment() {
    }

    /**
     * Copies the values into the argument Bundle as well as the fields, so a fragment the
     * framework recreates with the empty constructor gets them back in onCreate.
     */
    public LeagueFeedFragment(boolean isAdmin, String leagueId, LeagueInfoModel leagueInfo) {
        this.isAdmin = isAdmin;
        this.leagueId = leagueId;
        this.leagueInfo = leagueInfo;
        Bundle args = new Bundle();
        args.putBoolean("isAdmin", isAdmin);
        args.putString("leagueId", leagueId);
        args.putSerializable("leagueInfo", leagueInfo);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the constructor values from arguments; without them the fields keep their
        // defaults (false, null, null).
        if (getArguments() != null) {
            isAdmin = getArguments().getBoolean("isAdmin");
            leagueId = getArguments().getString("leagueId");
            leagueInfo = (LeagueInfoModel) getArguments().getSerializable("leagueInfo");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag causes one reload and is reset at once, so a later resume with no new change
        // does not refetch.
        if (createFinish) {
            getLeagueFeed();//创建成功后初始化
            createFinish = false;
        }
        if (deleteToFresh) {
            getLeagueFeed();//删除成功后刷新
            deleteToFresh = false;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.league_feed_item, container, false);
        mBottomFloatListView = (PullToRefreshListView) v.findViewById(R.id.league_feed_list);
        // Only pull-up loading is enabled, which is why ListRefreshAndLoadListener leaves
        // onPullDownToRefresh empty.
        mBottomFloatListView.setPullRefreshEnabled(false);
        mBottomFloatListView.setPullLoadEnabled(true);

        feedList = mBottomFloatListView.getRefreshableView();
        feedList.setDivider(null);
        // The header takes list position 0, so feed item i sits at position i + 1; the click
        // handler and adjustScroll both depend on this offset.
        View placeHolderView = inflater.inflate(R.layout.view_header_placeholder_league, feedList, false);
        feedList.addHeaderView(placeHolderView);

        return v;

    }

    List<AppFeeds> loadFeedTop;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts as soon as the view exists; the watchdog and the loadfail view
        // cover a slow or failed response.
        getLeagueFeed();
        ViewConfiguration vc = ViewConfiguration.get(getActivity());
        touchSlop = vc.getScaledTouchSlop();
        feedList.setOnItemClickListener(new ListView.OnItemClickListener() {
            // Shared by the blog and album branches, and always recomputed before it is put in the
            // intent.
            private String changeMatchTime;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Position 0 is the placeholder header and does nothing; for example, position 3
                // opens leagueListFeed.get(2).
                if (position != 0) {
                    AppFeeds appFeeds = leagueListFeed.get(position - 1);
                    if (leagueListFeed.get(position - 1).getType().equals("schedule")) {
                        // The schedule entry in the content map is turned back into JSON text and
                        // parsed as a Schedule, so the detail screen gets a typed object.
                        Schedule schedule = JSON.parseObject(appFeeds.getContent().get(Content.schedule).toString(), Schedule.class);
                        intent.putExtra("schedule", schedule);
                        intent.setClass(getActivity(), ScheduleDetailActivity.class);
                        startActivity(intent);
                    } else if (leagueListFeed.get(position - 1).getType().equals("blog")) {
                        intent.putExtra("type", appFeeds.getType());
                        intent.putExtra("mediaId", appFeeds.getFeedId());
                        intent.putExtra("blogTitle", appFeeds.getUser().getUserName());

                        // Only the first image is passed, and only when the images list parses to
                        // a non-empty list.
                        List<String> blogPicList = JSON.parseArray(appFeeds.getContent().get(Content.images).toString(), String.class);
                        if (blogPicList != null && blogPicList.size() > 0) {
                            intent.putExtra("blogPic", blogPicList.get(0));
                        }
                        // With a time, DynamicChange turns it into a display string; without one,
                        // a fixed label is used.
                        if (appFeeds.getTime() != null) {
                            DynamicChange dc = new DynamicChange(appFeeds.getTime());
                            changeMatchTime = dc.changeMatchTime();
                        } else {
                            changeMatchTime = "刚刚";
                        }
                        // Only the first bound schedule and its league's id, emblem, personal URL
                        // and format are passed; a blog with no bound schedule sends none of these
                        // extras.
                        List<Schedule> bindScheduleBlogList = JSON.parseArray(appFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
                        if (bindScheduleBlogList != null && !bindScheduleBlogList.isEmpty()) {
                            intent.putExtra("schedule", bindScheduleBlogList.get(0));
                            intent.putExtra("leagueId", bindScheduleBlogList.get(0).getLeague().getLeagueId());
                            intent.putExtra("leagueUrl", bindScheduleBlogList.get(0).getLeague().getEmblemUrl());
                            intent.putExtra("leaguePurl", bindScheduleBlogList.get(0).getLeague().getPersonalUrl());
                            intent.putExtra("leagueFormat", bindScheduleBlogList.get(0).getLeague().getLeagueFormat());
                        }
                        // The key "tiem" is the key the receiving activity reads, so it must be
                        // kept as spelled.
                        intent.putExtra("tiem", changeMatchTime);
                        intent.putExtra("iconUrl", appFeeds.getUser().getHeadPath());

                        intent.setClass(getActivity(), BlogDetailActivity.class);
                        startActivity(intent);

                    } else if (leagueListFeed.get(position - 1).getType().equals("album")) {
                        intent.putExtra("type", appFeeds.getType());
                        intent.putExtra("mediaId", appFeeds.getFeedId());
                        intent.putExtra("iconUrl", appFeeds.getUser().getHeadPath());
                        intent.putExtra("name", appFeeds.getUser().getUserName());
                        // Unlike the blog branch, every bound schedule goes through as a list,
                        // while the league extras still come from the first one.
                        List<Schedule> bindScheduleBlogList = JSON.parseArray(appFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
                        if (bindScheduleBlogList != null && !bindScheduleBlogList.isEmpty()) {
                            // The receiver reads an ArrayList (serialized), so the parsed list
                            // is copied into one before all bound schedules are passed.
                            ArrayList<Schedule> bindScheduleBlogLists = new ArrayList<>();
                            bindScheduleBlogLists.addAll(bindScheduleBlogList);
                            intent.putExtra("schedule", bindScheduleBlogLists);
                            intent.putExtra("leagueId", bindScheduleBlogList.get(0).getLeague().getLeagueId());
                            intent.putExtra("leagueUrl", bindScheduleBlogList.get(0).getLeague().getEmblemUrl());
                            intent.putExtra("leaguePurl", bindScheduleBlogList.get(0).getLeague().getPersonalUrl());
                            intent.putExtra("leagueFormat", bindScheduleBlogList.get(0).getLeague().getLeagueFormat());
                        }
                        if (appFeeds.getTime() != null) {
                            DynamicChange dc = new DynamicChange(appFeeds.getTime());
                            changeMatchTime = dc.changeMatchTime();
                        } else {
                            changeMatchTime = "刚刚";
                        }
                        intent.putExtra("tiem", changeMatchTime);
                        // Tells the album screen which screen opened it.
                        intent.putExtra("formActivity", "leagueActivity");
                        intent.setClass(getActivity(), AlbumDeatailActivity.class);
                        startActivity(intent);
                    } else if (leagueListFeed.get(position - 1).getType().equals("video")) {

                    }
                }
            }
        });
        bottomView = view.findViewById(R.id.bottombar);
        paBtn = (Button) bottomView.findViewById(R.id.publish_apply_btn);
        // Opens ReleaseActivity for this league; the bar that holds the button is hidden for
        // non-admins.
        paBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("leagueId", leagueId);
                intent.setClass(getActivity(), ReleaseActivity.class);
                startActivity(intent);
            }
        });
        //加载失败重新联网
        loadfail = (NetTextView) view.findViewById(R.id.loadfail);
        // Tapping the failure view hides it and runs a full reload, which also restarts the
        // watchdog.
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadfail.setVisibility(View.GONE);
                getLeagueFeed();
            }
        });
        // Non-admins never see the bar: showBottomBar only runs when the bar is GONE, and every
        // scroll path that calls it first checks isAdmin.
        if (!isAdmin) bottomView.setVisibility(View.GONE);
        feedList.setOnScrollListener(new LeagueFeedFragment.OnScroll());
        // With the proxy flag on, each touch also gives mScrollTabHolder a zeroed scroll event;
        // returning false leaves the touch to the list.
        if (MyLeagueActivity.NEEDS_PROXY) {
            feedList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (mScrollTabHolder != null)
                        mScrollTabHolder.onScroll(feedList, 0, 0, 0, 0);
                    return false;
                }
            });
        }
    }

    private boolean isloadmore = false;
    private boolean isTopLoad = false;
    List<AppFeeds> loadFeedBottom;
    /**
     * Receives the watchdog's ticks on the main thread, since TimerTask runs on the timer's own
     * thread and must not touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    recLen = recLen + 1;
                    // The timer ticks once a second after a one-second delay, so the seventh tick
                    // (about seven seconds after the request) is the first with recLen above 6; it
                    // stops the timer and shows the failure view.
                    if (recLen > 6) {
                        timer.cancel();
                        if (loadfail != null)
                            loadfail.setVisibility(View.VISIBLE);
                        recLen = 0;
                    }
                    break;
            }
        }
    };

    /**
     * Fetches the newest PAGELENGTH items and replaces the current list; isloadmore is not set
     * here, so setData takes the fresh-adapter path.
     */
    public void getLeagueFeed() {
        //若6s没有数据则显示加载失败
        TimerTask task = new TimerTask() {
            public void run() {
                android.os.Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // A second call while the first is pending cancels the old timer and resets the count, so
        // only one watchdog runs and it counts from zero.
        if (timer != null) {
            timer.cancel();
            recLen = 0;
        }
        // The daemon timer does not keep the process alive, and a cancelled Timer cannot be
        // reused, so each call makes a new one.
        timer = new Timer(true);
        timer.schedule(task, 1000, 1000);

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("leagueId", leagueId + "");
        params.put("length", PAGELENGTH + "");
        client.post(HttpHelper.toLocal("http://feed.example/m/league/feed/loadLatest"), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Shows the failure view at once; the retry tap on it calls getLeagueFeed
                        // again.
                        loadfail.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String content) {
                        try {
                            // The reply wraps a status and a message string that is itself JSON;
                            // the feed array sits under "appFeeds" inside that string.
                            ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                            if (data.getStatus() == 1) {
                                String message = data.getMessage();
                                JSONObject messageJosnObj = JSON.parseObject(message);
                                if (message != null) {
                                    JSONArray homeArr = messageJosnObj.getJSONArray("appFeeds");
                                    leagueListFeed = JSON.parseArray(homeArr.toJSONString(), AppFeeds.class);
                                }
                            }
                            // Runs after any parse, even when status is not 1, and then setData
                            // works with whatever list is already held; a parse exception skips
                            // setData, and the watchdog keeps running.
                            setData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

    }

    //上拉加载更多
    public void getLeagueBottom() {
        // Needs a non-empty leagueListFeed, since the cursor is its last element; the pull-up path
        // is only enabled once setData has bound a non-empty list.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("userId", AccountBiz.queryCurrentUserId());
        params.put("leagueId", leagueId);
        params.put("length", PAGELENGTH + "");
        // Items older than the last shown item's time are asked for, so each page carries on from
        // the end of the current list.
        params.put("time", leagueListFeed.get(leagueListFeed.size() - 1).getTime());
        client.post("http://feed.example/m/league/feed/loadBottom", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Ends the pull-up spinner and clears the flag so a later pull can try
                        // again.
                        mBottomFloatListView.onPullUpRefreshComplete();
                        isloadmore = false;
                    }

                    @Override
                    public void onSuccess(String content) {
                        try {
                            ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                            if (data.getStatus() == 1) {
                                String message = data.getMessage();
                                JSONObject messageJosnObj = JSON.parseObject(message);
                                if (message != null) {
                                    JSONArray homeArr = messageJosnObj.getJSONArray("appFeeds");
                                    loadFeedBottom = JSON.parseArray(homeArr.toJSONString(), AppFeeds.class);
                                    // New items are added to the same list object the adapter
                                    // holds, so notifyDataSetChanged in setData is enough to show
                                    // them.
                                    leagueListFeed.addAll(loadFeedBottom);
                                }
                            }
                            setData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

    }


    private ScheduleFeedFragmentAdapter adapter;

    /**
     * Shared landing point for both loads: it hides the failure view and stops the watchdog before
     * reading the list.
     */
    private void setData() {
        loadfail.setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
            recLen = 0;
        }
        // A null list (no successful load yet) changes nothing on screen.
        if (leagueListFeed != null) {
            // An empty result shows a fixed no-items message in the failure view and removes the
            // adapter, so no stale rows remain.
            if (leagueListFeed != null && leagueListFeed.size() <= 0) {
                loadfail.setTextViewText("-暂无动态-");
                loadfail.setVisibility(View.VISIBLE);
                feedList.setAdapter(null);
                return;
            }
            // Full loads build a new adapter over the current list and register the pull-up
            // listener; load-more only refreshes the existing one.
            if (!isloadmore && !isTopLoad) {

                adapter = new ScheduleFeedFragmentAdapter(getActivity(), leagueListFeed, leagueInfo);
                feedList.setAdapter(adapter);
                mBottomFloatListView.setOnRefreshListener(new ListRefreshAndLoadListener());
                mBottomFloatListView.setLastUpdatedLabel(AppUtils.getStandardStringDate(System.currentTimeMillis()));

                // Example: 11 items gives 11 < 12, so more data is off; 12 or more turns it on.
                if (leagueListFeed.size() >= (PAGELENGTH + 1)) {
                    mBottomFloatListView.setHasMoreData(true);
                } else {
                    mBottomFloatListView.setHasMoreData(false);
                }
            }
            if (isloadmore) {
                // A non-empty page, or a null page when nothing has been parsed yet, refreshes the
                // list; an empty page ends paging by setting more data off.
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

    private int mListViewFirstItem = 0;
    private int mScreenY = 0;
    private int recLen = 0; // 计算loadfail显示是否超过6s

    @Override
    public void adjustScroll(int scrollHeight) {
        // With a zero height and the list already past the header, the current position is kept;
        // otherwise the first feed row (position 1) is placed scrollHeight pixels from the top.
        if (scrollHeight == 0 && feedList.getFirstVisiblePosition() >= 1) {
            return;
        }
        feedList.setSelectionFromTop(1, scrollHeight);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
    }

    /**
     * Pull-up hides the bar first so it does not cover the loading footer, then sets isloadmore
     * before the request so setData knows it is appending.
     */
    class ListRefreshAndLoadListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            hideBottomBar();
            isloadmore = true;
            getLeagueBottom();
        }

    }

    /**
     * 动画效果显示BottomBar
     */
    public void showBottomBar() {
        // Runs only from GONE, so repeated calls while the bar is shown or appearing start no new
        // animation.
        if (bottomView == null || bottomView.getVisibility() != View.GONE)
            return;
        // INVISIBLE puts the bar back in layout during the slide, and it becomes VISIBLE only when
        // the animation ends.
        bottomView.setVisibility(View.INVISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(bottomView.getLeft(),
                bottomView.getLeft(), 30, 0);
        // The bar moves up from 30 pixels below its place in 200 ms, with overshoot tension 0.6
        // giving a small bounce.
        translateAnimation.setDuration(200);
        translateAnimation.setInterpolator(new OvershootInterpolator(0.6f));
        bottomView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 动画效果隐藏BottomBar
     */
    private void hideBottomBar() {
        // Runs only from VISIBLE; the bar slides 30 pixels down and is set GONE at the end, so a
        // hidden bar takes no space.
        if (bottomView == null || bottomView.getVisibility() != View.VISIBLE)
            return;
        TranslateAnimation translateAnimation = new TranslateAnimation(bottomView.getLeft(),
                bottomView.getLeft(), 0, 30);
        translateAnimation.setDuration(200);
        translateAnimation.setInterpolator(new OvershootInterpolator(0.6f));
        bottomView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomView.setVisibility(View.GONE);
            }
        });
    }

    private Runnable showBottomBarRunnable = new Runnable() {
        @Override
        public void run() {
            showBottomBar();
        }
    };

    private boolean scrollFlag = false;                 // 标记是否滑动
    private int lastVisibleItemPosition = 0;            // 标记上次滑动位置
    /**
     * Turns scroll direction into bar visibility for admins and passes every scroll event on to
     * mScrollTabHolder with page position 0.
     */
    public class OnScroll implements AbsListView.OnScrollListener{
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    scrollFlag = false;
                    // When scrolling stops at the last row the bar is hidden so the end of the
                    // list is visible; stopping at the header shows it again.
                    if (feedList.getLastVisiblePosition() == feedList.getCount()-1 && isAdmin){

                        hideBottomBar();
                    }
                    if (feedList.getFirstVisiblePosition()==0&&isAdmin){
                        showBottomBar();
                    }
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    // Only finger-driven scrolling sets scrollFlag, so the direction check in
                    // onScroll ignores flings and scrolls made in code.
                    scrollFlag = true;
                    break;
                case SCROLL_STATE_FLING:
                    scrollFlag = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mScrollTabHolder != null)
                mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, 0);
            if (scrollFlag && isAdmin) {
                // Example: first visible item going from 3 to 4 hides the bar, and going from 4 to
                // 3 shows it; an equal value changes nothing.
                if (firstVisibleItem > lastVisibleItemPosition) {
                    hideBottomBar();
                } else if (firstVisibleItem < lastVisibleItemPosition) {
                    showBottomBar();
                }
                // The last position is updated only while the flag is set and the user is an
                // admin, so direction is measured from the last finger-driven scroll.
                lastVisibleItemPosition = firstVisibleItem;
            }
        }
    }
}
