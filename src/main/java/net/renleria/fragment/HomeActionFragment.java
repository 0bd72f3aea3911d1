/*
 * Shows the signed-in user's home feed in a pull-to-refresh list with a load-more footer, fetched
 * from two feed endpoints. getHomeSchedule loads the newest page and, depending on the friend
 * count, puts recommended feeds or a block of recommended leagues in front of it; getHomeBottom
 * appends an older page keyed on the last item's time. Both responses end in setData, which uses
 * the isTopLoad and isloadmore flags to choose between building a new adapter, notifying the
 * existing one or showing the empty text, and then resets the refresh spinner or load footer. Item
 * taps dispatch on the feed type to a detail screen, reading rows from homeListFeed by list
 * position.
 */
package net.renleria.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.AlbumDeatailActivity;
import net.renleria.BlogDetailActivity;
import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.WebBrowserActivity;
import net.renleria.account.biz.AccountManager;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.common.adapter.HomeFragmentAdapter;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.db.League;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppFeeds;
import net.renleria.model.Content;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.DynamicChange;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

/**
 * Acts as its own refresh and load listener, so a pull-down calls onRefresh and reaching the list
 * footer calls onLoad.
 */
public class HomeActionFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Public so other classes can reach the refresh layout, for example through the static handle.
     */
    public RefreshLayout homeSwip;
    public ListView homeListView;
    private TextView actionbarText;
    private CustomProgressDialog createDialog;

    private Animation animScale;

    private NetTextView loadfail;
    private List<League> leagues;
    /**
     * True only while a bottom page requested through onLoad is pending; setData reads it to
     * notify the adapter instead of rebuilding it.
     */
    private boolean isloadmore = false;
    /**
     * True only while a pull-to-refresh reload is pending; it suppresses the progress dialog and
     * blocks bottom loads until setData or an error handler clears it.
     */
    private boolean isTopLoad = false;
    private HomeFragmentAdapter adapter;
    /**
     * Friend count for the current user from UserBiz.querryUserFriends, or 0 whenever that lookup
     * throws; it is re-read before each top load and decides which recommendation block is
     * prepended.
     */
    public int friend;
    /**
     * Static flag that other code can set; the next onResume reloads the feed once and clears it.
     */
    public static boolean deleteToFresh = false;
    /**
     * Sent as the length parameter of both feed requests.
     */
    private static int PAGE_LENGTH = 11;
    private AccountManager am = null;

    /**
     * Static reference to the fragment that most recently created its view; onDestroy clears it
     * only when it still points at this instance, so a newer fragment's reference is kept.
     */
    public static HomeActionFragment handle;

    private LinearLayout plusBtn;
    /**
     * Backing list for the adapter and for item clicks; a top load replaces it with a new list,
     * while a bottom load appends to it in place.
     */
    private List<AppFeeds> homeListFeed;
    List<AppFeeds> loadFeedTop;
    List<AppFeeds> loadFeedBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set before inflation so the reference exists as soon as the view does.
        handle = this;
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handle == this) {
            handle = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The friend count must be known before the first request, because the response handling
        // depends on it.
        if (isAdded()) {
            try {
                friend = UserBiz.querryUserFriends(AccountBiz.queryCurrentUserId());
            } catch (Exception e) {
                friend = 0;
            }
            getHomeSchedule();
        }

    }


    /**
     * Fetches the newest page and rebuilds homeListFeed from the response; this is used for the
     * first load, for retries, for onResume reloads and for pull-to-refresh through getHomeTop.
     */
    public void getHomeSchedule() {
        try {
            friend = UserBiz.querryUserFriends(AccountBiz.queryCurrentUserId());
        } catch (Exception e1) {
            friend = 0;
        }
        // A new dialog is made on every call; during a pull-to-refresh it is created but not
        // shown, because the swipe spinner is already visible.
        createDialog = CustomProgressDialog.createDialog(getActivity(), true);
        createDialog.setCanceledOnTouchOutside(false);
        if (!isTopLoad) {
            createDialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("userId", AccountBiz.queryCurrentUserId());
        params.put("length", "" + PAGE_LENGTH);
        AsyncHttpUtil.post("http://www.feedsite.example/m/feed/loadLatest", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {

                try {
                    ResponseData data = JSON.parseObject(responseBody.toString(), ResponseData.class);
                    int status = data.getStatus();
                    // For any status other than 1 the list is not touched, so setData below shows
                    // the previous homeListFeed again.
                    if (status == 1) {
                        String message = data.getMessage();
                        JSONObject messageJosnObj = JSON.parseObject(message);
                        if (message != null) {
                            JSONArray recommendAppArr = messageJosnObj.getJSONArray("recommendAppFeeds");
                            List<AppFeeds> recommend = JSON.parseArray(recommendAppArr.toJSONString(), AppFeeds.class);
                            // With no friends the server's own feed is ignored and the list starts
                            // empty, so only recommendations can fill it.
                            if (friend != 0) {
                                JSONArray homeArr = messageJosnObj.getJSONArray("appFeeds");
                                homeListFeed = JSON.parseArray(homeArr.toJSONString(), AppFeeds.class);
                            } else {
                                homeListFeed = new ArrayList<>();
                            }
                            for (AppFeeds apsRe : recommend) {
                                // The relation value in each recommended item's content marks it
                                // as a friend or not; 0 means not a friend and any other number
                                // means a friend.
                                Integer integer = JSON.parseObject(apsRe.getContent().get(Content.relation).toString(), Integer.class);
                                if (integer == 0) {
                                    apsRe.setFriend(false);
                                } else {
                                    apsRe.setFriend(true);
                                }

                            }


                            // The two recommendation branches exclude each other: below three
                            // friends the recommended feeds go first, and from three upward the
                            // league block is used if App.NEEDSHOWRECOMEND is set. For example,
                            // friend = 0 gives a list of just the recommended feeds, while friend
                            // = 5 gives a title row, the leagues and then appFeeds.
                            if (friend < 3) {

                                homeListFeed.addAll(0, recommend);
                            }
                            if (friend >= 3 && App.NEEDSHOWRECOMEND) {
                                JSONArray recomendLeagues = messageJosnObj.getJSONArray("notSubscribeLeagues");
                                List<League> leagues = JSON.parseArray(recomendLeagues.toJSONString(), League.class);
                                // Built as a title row of type recomendTitle followed by one
                                // recomend row per league. The League object is stored in the
                                // content map under the key content, which the click handler later
                                // casts back.
                                List<AppFeeds> topTwoLeague = new ArrayList<>();
                                AppFeeds afpst = new AppFeeds();
                                afpst.setType("recomendTitle");
                                topTwoLeague.add(afpst);

                                for (int i = 0; i < leagues.size(); i++) {
                                    League lge = leagues.get(i);
                                    AppFeeds afps = new AppFeeds();
                                    afps.setType("recomend");
                                    Map<String, Object> mpas = new HashMap<String, Object>();
                                    mpas.put("content", lge);
                                    afps.setFriend(false);
                                    afps.setContent(mpas);

                                    // App.IGNORE marks a recommended league (first or second) to skip
                                    if (App.IGNORE == 1 && i == 0) {
                                    } else if (App.IGNORE == 2 && i == 1) {
                                    } else {
                                        topTwoLeague.add(afps);
                                    }
                                }

                                // Inserted at index 0, so the league block sits above the whole
                                // feed. With three leagues and App.IGNORE set to 1, the rows are
                                // the title, league 1, league 2 and then the feed.
                                homeListFeed.addAll(0, topTwoLeague);
                            }
                        }
                    }
                    // Called whether or not the status was 1; setData decides from homeListFeed
                    // and the flags what to show.
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing fails, only the pull-to-refresh spinner is stopped; the list
                    // keeps its current adapter.
                    if (isTopLoad) {
                        homeSwip.setRefreshing(false);
                        isTopLoad = false;
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                error.printStackTrace();
                // Shows the retry view; tapping it calls getHomeSchedule again.
                loadfail.setVisibility(View.VISIBLE);
                if (isTopLoad) {
                    homeSwip.setRefreshing(false);
                    isTopLoad = false;
                }
            }

            @Override
            public void onFinish() {
                // The isAdded check keeps a response that arrives after the fragment has been
                // detached from touching the dialog.
                if (isAdded() && createDialog != null) {
                    createDialog.dismiss();
                }
            }
        });
    }


    /**
     * Entry point for pull-to-refresh. isTopLoad is already set by onRefresh, so getHomeSchedule
     * skips the dialog and setData builds a new adapter.
     */
    private void getHomeTop() {
        try {
            friend = UserBiz.querryUserFriends(AccountBiz.queryCurrentUserId());
        } catch (Exception e) {
            friend = 0;
        }
        getHomeSchedule();
    }


    /**
     * Loads the next older page. It does nothing while a top reload is pending, so a load-more
     * cannot append to the list that is being replaced.
     */
    private void getHomeBottom() {
        if (!isTopLoad) {
            if (friend > 0) {
                RequestParams params = new RequestParams();
                // Paging cursor: the server is asked for items after the time of the last row
                // currently in the list.
                params.put("time", homeListFeed.get(homeListFeed.size() - 1).getTime());
                params.put("userId", AccountBiz.queryCurrentUserId());
                params.put("length", "" + PAGE_LENGTH);
                AsyncHttpUtil.post("http://www.feedsite.example/m/feed/loadBottom", params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                        try {
                            ResponseData data = JSON.parseObject(responseBody.toString(), ResponseData.class);
                            int status = data.getStatus();
                            if (status == 1) {
                                String message = data.getMessage();
                                JSONObject messageJosnObj = JSON.parseObject(message);
                                if (message != null) {
                                    JSONArray homeArr = messageJosnObj.getJSONArray("appFeeds");
                                    loadFeedBottom = JSON.parseArray(homeArr.toJSONString(), AppFeeds.class);
                                    // Appended in place to the same list object, so setData can
                                    // call notifyDataSetChanged instead of building a new adapter.
                                    homeListFeed.addAll(loadFeedBottom);
                                }
                                setData();

                            } else if (isloadmore) {
                                homeSwip.setLoading(false);
                                isloadmore = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (isloadmore) {
                                homeSwip.setLoading(false);
                                isloadmore = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                        // A failed load-more gives a toast and keeps the existing rows; the retry
                        // view appears only when no load-more was pending.
                        if (isloadmore) {
                            homeSwip.setLoading(false);
                            ToastUtil.makeShortText(getActivity(), "加载更多失败，请重试");
                            isloadmore = false;
                        } else {
                            loadfail.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });

            } else {
                // With no friends there is nothing to page, so an empty page is reported. If rows
                // are present and isloadmore is set, setData takes the empty branch and marks the
                // footer as no data.
                loadFeedBottom = new ArrayList<>();
                setData();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The friend count is refreshed each time the screen returns, because it may have changed
        // while another screen was open.
        try {
            friend = UserBiz.querryUserFriends(AccountBiz.queryCurrentUserId());
        } catch (Exception e) {
            friend = 0;
        }
        // A non-null leagues field is cleared and triggers one reload.
        if (leagues != null) {
            leagues = null;
            getHomeSchedule();
        }
        if (deleteToFresh) {
            getHomeSchedule();
            deleteToFresh = false;
        }

    }

    /**
     * Finds the views, wires the refresh and load listeners and the retry view, and sets up the
     * click dispatch; the first request is made later in onActivityCreated.
     */
    private void initView(View view) {
        try {
            friend = UserBiz.querryUserFriends(AccountBiz.queryCurrentUserId());
        } catch (Exception e) {
            friend = 0;
        }
        loadfail = (NetTextView) view.findViewById(R.id.loadfail);
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadfail.setVisibility(View.GONE);
                getHomeSchedule();
            }
        });
        homeListView = (ListView) view.findViewById(R.id.home_list);
        homeSwip = (RefreshLayout) view.findViewById(R.id.home_refresh);

        homeSwip.setOnRefreshListener(this);
        homeSwip.setOnLoadListener(this);
        homeSwip.setColorSchemeResources(R.color.cl_renleria_blue);
        homeSwip.setProgressBackgroundColor(R.color.cl_main_bg);
        homeListView.setDivider(null);
        homeListView.setSelector(R.color.transparency);
        // The position is used directly as an index into homeListFeed, which matches the adapter's
        // rows because the list view has no header rows.
        homeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String changeMatchTime;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                AppFeeds appFeeds = homeListFeed.get(position);
                if (homeListFeed.get(position).getType().equals("schedule")) {
                    Schedule homeSchedule = JSON.parseObject(appFeeds.getContent().get(Content.schedule).toString(), Schedule.class);
                    intent.putExtra("schedule", homeSchedule);
                    // A schedule opens ScheduleDetailActivity unless its match is on or before and
                    // its video live status is "on". In that case no class is set, getComponent
                    // stays null and the tap does nothing. For example, matchStatus "on" with
                    // videoLiveStatus "off" opens the detail screen, while "on" with "on" does
                    // not.
                    if (homeSchedule.getMatchStatus().equals("on")) {
                        if (homeSchedule.getVideoLiveStatus() != null) {
                            if (!homeSchedule.getVideoLiveStatus().equals("on")) {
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
                } else if (homeListFeed.get(position).getType().equals("blog")) {
                    intent.putExtra("type", appFeeds.getType());
                    intent.putExtra("mediaId", appFeeds.getFeedId());
                    intent.putExtra("blogTitle", appFeeds.getUser().getUserName());
                    // Only the first image is passed on as the blog picture, and only when the
                    // list is non-empty.
                    List<String> blogPicList = JSON.parseArray(appFeeds.getContent().get(Content.images).toString(), String.class);
                    if (blogPicList != null && blogPicList.size() > 0) {
                        intent.putExtra("blogPic", blogPicList.get(0));
                    }
                    if (appFeeds.getTime() != null) {
                        // DynamicChange turns the feed time into the display text passed as the
                        // tiem extra; a feed without a time shows the just_now string.
                        DynamicChange dc = new DynamicChange(getActivity(), appFeeds.getTime());
                        changeMatchTime = dc.changeMatchTime();
                    } else {
                        changeMatchTime = getString(R.string.just_now);
                    }
                    List<Schedule> bindScheduleBlogList = JSON.parseArray(appFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
                    if (bindScheduleBlogList != null && !bindScheduleBlogList.isEmpty()) {
                        // Only the first bound schedule and its league details are passed to the
                        // blog screen.
                        intent.putExtra("schedule", bindScheduleBlogList.get(0));

                        intent.putExtra("leagueId", bindScheduleBlogList.get(0).getLeague().getLeagueId());
                        intent.putExtra("leagueUrl", bindScheduleBlogList.get(0).getLeague().getEmblemUrl());
                        intent.putExtra("leaguePurl", bindScheduleBlogList.get(0).getLeague().getPersonalUrl());
                        intent.putExtra("leagueFormat", bindScheduleBlogList.get(0).getLeague().getLeagueFormat());
                    }
                    intent.putExtra("tiem", changeMatchTime);
                    intent.putExtra("iconUrl", appFeeds.getUser().getHeadPath());
                    intent.setClass(getActivity(), BlogDetailActivity.class);
                    startActivity(intent);
                } else if (homeListFeed.get(position).getType().equals("album")) {
                    intent.putExtra("type", appFeeds.getType());
                    intent.putExtra("mediaId", appFeeds.getFeedId());
                    intent.putExtra("iconUrl", appFeeds.getUser().getHeadPath());
                    intent.putExtra("name", appFeeds.getUser().getUserName());
                    intent.putExtra("userType", appFeeds.getUser().getUserType());
                    intent.putExtra("userId", appFeeds.getUser().getUserId());
                    List<Schedule> bindScheduleBlogList = JSON.parseArray(appFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
                    if (bindScheduleBlogList != null && !bindScheduleBlogList.isEmpty()) {
                        // Copied into an ArrayList because putExtra accepts an ArrayList but not
                        // the List interface; the album screen receives every bound schedule,
                        // while the league extras come from the first one only.
                        ArrayList<Schedule> bindScheduleBlogLists = new ArrayList<Schedule>();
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
                    // Tells the album screen that it was opened from this home list.
                    intent.putExtra("formActivity", "homeFragment");
                    intent.setClass(getActivity(), AlbumDeatailActivity.class);
                    startActivity(intent);
                } else if (homeListFeed.get(position).getType().equals("video")) {
                    // Videos open in the in-app web browser at the feed site's video URL for this
                    // feed id.
                    intent.putExtra("PURL", "http://www.feedsite.example/feed/video/" + homeListFeed.get(position).getFeedId());
                    intent.putExtra("type", "video");
                    intent.setClass(getActivity(), WebBrowserActivity.class);
                    startActivity(intent);
                } else if (homeListFeed.get(position).getType().equals("recomend")) {

                    // The cast works because getHomeSchedule stored a League under the key content
                    // for every recomend row. The recomendTitle row has no branch here, so tapping
                    // it does nothing.
                    League leagues = (League) homeListFeed.get(position).getContent().get("content");
                    intent.setClass(getActivity(), MyLeagueActivity.class);
                    intent.putExtra("leagueId", leagues.getLeagueId());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Single sink for all loads. Empty or null data shows the no-dynamic text and removes the
     * adapter, a normal first load or a top reload builds a new adapter over homeListFeed, and a
     * load-more notifies the existing adapter.
     */
    private void setData() {
        loadfail.setVisibility(View.GONE);
        // Dismissed here as well as in onFinish, so the dialog closes as soon as the data is
        // displayed.
        if (createDialog != null) {
            createDialog.dismiss();
        }
        if (homeListFeed == null) {
            loadfail.setVisibility(View.VISIBLE);
            loadfail.setTextViewText(getString(R.string.tx_nodynamic));
            homeListView.setAdapter(null);

            if (isTopLoad) {
                homeSwip.setRefreshing(false);
                homeSwip.removeFoot();
                isTopLoad = false;
            }
        } else if (homeListFeed != null && homeListFeed.size() == 0) {
            loadfail.setVisibility(View.VISIBLE);

            loadfail.setTextViewText(getString(R.string.tx_nodynamic));
            homeListView.setAdapter(null);
            if (isTopLoad) {
                homeSwip.setRefreshing(false);
                homeSwip.removeFoot();
                isTopLoad = false;
            }
        } else {


            if (!isloadmore && !isTopLoad) {
                adapter = new HomeFragmentAdapter(getActivity(), homeListFeed, homeListView);
                homeListView.setAdapter(adapter);
                if (isTopLoad) {
                    homeSwip.setRefreshing(false);
                    homeSwip.removeFoot();
                    isTopLoad = false;
                }
            }
            // A pull-to-refresh also clears the no-data marker, so the load-more footer works
            // again after the footer had reported the end of the feed.
            if (isTopLoad) {
                adapter = new HomeFragmentAdapter(getActivity(), homeListFeed, homeListView);
                homeListView.setAdapter(adapter);
                if (isTopLoad) {
                    homeSwip.setRefreshing(false);
                    homeSwip.setNoData(false);
                    homeSwip.removeFoot();
                    isTopLoad = false;
                }
            }

            // The load-more outcome depends on the size of the fetched page: a non-empty page
            // notifies the adapter, and an empty page marks the footer as having no more data. For
            // example, a page of 0 items calls setNoData(true).
            if (isloadmore) {
                homeSwip.setNoData(false);
                // loadFeedBottom must be set before this point; both paths of getHomeBottom assign
                // it before calling setData.
                if (loadFeedBottom.size() > 0) {
                    adapter.notifyDataSetChanged();
                    homeSwip.setLoading(false);
                    isloadmore = false;
                } else {
                    homeSwip.setNoData(true);
                    homeSwip.setLoading(false);
                    isloadmore = false;
                }


            }
        }
    }

    /**
     * Clears the current rows and notifies the adapter first, so the list is empty while the new
     * first page loads.
     */
    @Override
    public void onRefresh() {
        isTopLoad = true;
        if (homeListFeed != null) {
            homeListFeed.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        getHomeTop();
    }

    @Override
    public void onLoad() {
        // The flag must be set before getHomeBottom, because setData and the failure handler read
        // it to choose how the footer is reset.
        isloadmore = true;
        getHomeBottom();
    }
}
