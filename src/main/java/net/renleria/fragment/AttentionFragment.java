/*
 * Shows a signed-in user's followed leagues in a horizontal row and their schedules in a vertical
 * list that opens at the first later schedule and grows in both directions. refreshData resets all
 * paging state and calls loadLeagues, which fetches the league page together with the first
 * later-schedule page. bindSchedules then merges earlierSchedules and laterSchedules into
 * allSchedules, the list given to the schedule adapter. Pulling to refresh prepends older pages
 * through loadBeforeSchedules, and reaching the list end appends later pages through
 * loadAfterSchedules. A scroll listener keeps a sticky date header in step with the rows and shows
 * a top or bottom button leading back to the anchor schedule once it leaves the screen. Without an
 * account only the login layout is shown, and a login success event triggers a full refresh.
 */
package net.renleria.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yl.recyclerview.listener.OnScrollListener;
import com.yl.recyclerview.wrapper.LoadMoreWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.account.event.SelectLeagueFragmentTabEvent;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.biz.AccountBiz;
import net.renleria.fragment.adapter.AttentionLeagueAdapter;
import net.renleria.fragment.adapter.AttentionScheduleListAdapter;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.NavigateManager;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.model.AttentionLeague;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.login.LoginNewActivity;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.network.pojo.HomeLeagueResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.view.CommonLoadingMoreView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.LoginPrivacyPop;
import net.renleria.view.PublicNoticePop;
import net.renleria.view.WoaoEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

public class AttentionFragment extends BaseFragment {

    /**
     * Direction keys for bindSchedules: "before" pages are prepended to earlierSchedules, and
     * "after" pages are appended to laterSchedules.
     */
    public static final String BEFORE_DIRECTION = "before";
    public static final String AFTER_DIRECTION = "after";

    @BindView(R.id.no_login_lay)
    public LinearLayout mLoginLayout;
    @BindView(R.id.empty_view_no_schedule)
    public WoaoEmptyView mNoScheduleView;

    @BindView(R.id.content_layout)
    public LinearLayout mContentLayout;
    @BindView(R.id.league_swipe_refresh_layout)
    public DefaultRefreshLayout swipeRefreshLayout;
    @BindView(R.id.league_recycler_view)
    public RecyclerView mLeagueRecyclerView;
    @BindView(R.id.schedule_recycler_view)
    public RecyclerView mScheduleRecyclerView;
    @BindView(R.id.schedule_sticky_layout)
    public RelativeLayout mStickyLayout;
    @BindView(R.id.schedule_date_label)
    public TextView mStickyLabel;

    @BindView(R.id.tv_back_today_top)
    public TextView mBackTodayTop;
    @BindView(R.id.tv_back_today_bottom)
    public TextView mBackTodayBottom;
    @BindView(R.id.empty_view_no_data)
    public LinearLayout mEmptyLayout;
    /**
     * Today's date as yyyy-MM-dd, set once in onCreateView and compared with the first ten
     * characters of a schedule's match time to tell whether a visible row is dated today.
     */
    public String todayDate;

    public List<HomeLeagueResponse> leagues;
    public AttentionLeagueAdapter leagueAdapter;


    /**
     * Page numbers start at 1 and refreshData resets them to 1. beforePage is raised only after a
     * full earlier page has been bound; afterPage is raised before a load-more request and lowered
     * again if that request fails.
     */
    public int leaguePage = 1;
    public int beforePage = 1;
    public int afterPage = 1;
    public int leaguePageSize = 100;
    /**
     * A page shorter than this marks its direction as finished. With 10, a later page of 7 rows
     * sets afterLoadFinished and the load-more listener stops requesting.
     */
    public int schedulePageSize = 10;

    public AttentionScheduleListAdapter scheduleAdapter;
    public LoadMoreWrapper loadMoreWrapper;

    /**
     * afterLoadFinished stops further load-more requests, afterLoading blocks a second request
     * while one is in flight, and beforeLoadFinished makes pull-to-refresh end without fetching.
     */
    public boolean afterLoadFinished;
    public boolean afterLoading;
    public boolean beforeLoadFinished;
    /**
     * The first row of laterSchedules, set on every bind that has later rows; its index in
     * allSchedules is where the back-to-today buttons scroll and which row the scroll listener
     * checks for visibility.
     */
    public Pair<Schedule, ScheduleLive> anchorPair;

    /**
     * Starts as the screen size, but getLocalVisibleRect writes the item's visible part into it;
     * only that call's boolean result is read.
     */
    public Rect visibleRect;

    /**
     * Rebuilt on each bind as earlierSchedules followed by laterSchedules. bindSchedules clears
     * and refills this same instance, which is also the list the item click handler indexes by
     * position.
     */
    public List<Pair<Schedule, ScheduleLive>> allSchedules;
    public List<Pair<Schedule, ScheduleLive>> laterSchedules;
    public List<Pair<Schedule, ScheduleLive>> earlierSchedules;

    public CustomProgressDialog progressDialog2;
    public ScheduleLiveInfoManager scheduleLiveInfoManager;

    /**
     * Only logs; no reload happens here.
     */
    @Override
    public void freshFragment() {
        KLog.e("zzz","AttentionFragment freshFragment");
    }

    @OnClick({R.id.tv_back_today_bottom, R.id.tv_back_today_top, R.id.login_other_way, R.id.btn_wx_login,R.id.btn_check_feed})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_today_top:
            case R.id.tv_back_today_bottom:
                // With no rows there is no anchor to scroll to.
                if (allSchedules == null || allSchedules.size() == 0) {
                    return;
                }
                // indexOfAnchor gives 0 when no anchor is set, so this then scrolls to the top.
                scrollToPosition(indexOfAnchor(), 0);
                hideBackToday();
                break;
            case R.id.btn_wx_login:
                new XPopup.Builder(requireActivity())
                        .isViewMode(true)
                        .asCustom(new LoginPrivacyPop(requireActivity()) {
                            @Override
                            public void agreeClick() {
                                // loginType 5 marks a pending WeChat authorization; onResume
                                // checks it when the fragment returns to the foreground and
                                // completes the login with the stored code.
                                ThirdLoginManager.getInstance().loginType = 5;
                                ThirdLoginManager.getInstance().registerWx(AttentionFragment.this.requireActivity());
                                ThirdLoginManager.getInstance().sendAuth();
                            }
                        }).show();
                
                break;
            case R.id.login_other_way:
                startActivity(LoginNewActivity.createIntent(getActivity(),2));
                
                break;
            case R.id.btn_check_feed:
                // Asks whichever subscriber handles SelectLeagueFragmentTabEvent to switch to tab
                // index 1.
                EventBus.getDefault().post(new SelectLeagueFragmentTabEvent(1));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach this fragment for
        // its whole lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_attention, container, false);
        // Views must be bound first, because every init method below and refreshData use them.
        ButterKnife.bind(this,rootView);

        progressDialog2 = CustomProgressDialog.createDialog(getActivity(), true);
        progressDialog2.setCanceledOnTouchOutside(false);

        visibleRect = new Rect(0, 0, DisplayUtil.getScreenWidth(getActivity()), DisplayUtil.getScreenHeight(getActivity()));

        // Order matters: the league list and the three schedule lists must exist before
        // refreshData clears them and starts loading.
        initTodayDate();
        initLeagueList();
        initScheduleLists();
        initRefresh();
        
        refreshData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != scheduleLiveInfoManager) {
            scheduleLiveInfoManager.clearScheduleLiveData();
        }
        // Dropping the adapter makes the next bindSchedules build a new adapter, load-more wrapper
        // and scroll listeners for the newly inflated RecyclerView.
        scheduleAdapter = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        KLog.e("zzz","AttentionFragment onLoginSuccessEvent");
        // Any login success reloads everything from the first pages.
        if (event == null) return;
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("zzz","AttentionFragment onResume");
        // The code stored under weChatCode is used once: loginType is reset to -1 and the key
        // removed right after the request starts, so a later resume does not repeat the login.
        // disDialog is the completion callback that closes the dialog.
        if (ThirdLoginManager.getInstance().loginType == 5 && !TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) {
            showDialog("登录中...");
            ThirdLoginManager.getInstance().getWeChatUserInfo(requireActivity(), MMKVUtil.getString("weChatCode"), 4, this::disDialog);
            ThirdLoginManager.getInstance().loginType = -1;
            MMKVUtil.removeString("weChatCode");
        }
    }
    
    public void refreshData() {
        if (getActivity() == null) return;

        // Without an account nothing is fetched; only the login layout is shown.
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
            return;
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
        }

        // Resetting pages and finished flags makes both directions start again from page 1; with
        // anchorPair null, indexOfAnchor returns 0 until a bind sets a new anchor.
        leaguePage = 1;
        beforePage = 1;
        afterPage = 1;
        anchorPair = null;
        afterLoadFinished = false;
        beforeLoadFinished = false;

        // The league row is emptied at once; loadLeagues refills it only if its request succeeds.
        if (leagues != null) {
            leagues.clear();
            if (leagueAdapter != null) {
                leagueAdapter.notifyDataSetChanged();
            }
        }
        // Only earlierSchedules and laterSchedules are emptied here; allSchedules keeps its rows
        // until the next bind rebuilds it.
        clearScheduleLists();

        loadLeagues();
        hideBackToday();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            // Counts an analytics event each time the fragment becomes visible while attached.
            JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "01010");
        }
    }

    private void initTodayDate() {
        // This constructor uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = format.format(new Date());
    }

    private void initRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull fetches the public notice, then loads the next earlier page; without
                // an account, or once earlier pages are exhausted, the animation is stopped at
                // once.
                showPublicNotice();
                if (!AccountBiz.checkIfExistCurrentAccount()) {
                    finishRefresh();
                    return;
                }
                if (beforeLoadFinished) {
                    finishRefresh();
                } else {
                    loadBeforeSchedules();
                }
            }
        });
    }

    private void initLeagueList() {
        leagues = new ArrayList<>();

        leagueAdapter = new AttentionLeagueAdapter(getActivity(), leagues, new AttentionLeagueAdapter.OnLeagueItemClick() {
            @Override
            public void onItemClick(HomeLeagueResponse item) {
                // Counts the click, then opens the league screen with the item's league id.
                if (getActivity() == null || item == null) return;
                JAnalyticsManager.getInstance().onCountEvent(getActivity(), "01012");
                getActivity().startActivity(LeagueActivity.newIntent(getActivity(), Long.valueOf(item.getLeagueId())));
            }
        });
        LinearLayoutManager leagueLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the leagues a single scrolling row above the schedules.
        leagueLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mLeagueRecyclerView.setLayoutManager(leagueLayoutManager);
        mLeagueRecyclerView.setAdapter(leagueAdapter);
    }

    private void initScheduleLists() {
        allSchedules = new ArrayList<>();
        laterSchedules = new ArrayList<>();
        earlierSchedules = new ArrayList<>();
    }

    private void clearScheduleLists() {
        if (earlierSchedules != null) {
            earlierSchedules.clear();
        }
        if (laterSchedules != null) {
            laterSchedules.clear();
        }
    }

    private void loadLeagues() {
        Observable<AttentionLeague> leaguesObservable =
                LeagueService.getInstance().fetchFriendLeagueRecently(leaguePage, leaguePageSize);
        Observable<List<Pair<Schedule, ScheduleLive>>> laterScheduleObservable =
                ScheduleService.getInstance().fetchAfterFriendSchedule(afterPage, schedulePageSize);
        // The league page and the first later-schedule page are zipped, so nothing is bound until
        // both arrive. If either call fails, only the refresh animation is stopped, so the
        // schedules already shown stay on screen and the league row cleared by refreshData stays empty.
        Observable.zip(leaguesObservable, laterScheduleObservable, Pair::create)
                .subscribe(pairObservables -> {
                    // A detached fragment returns before the refresh animation is stopped.
                    if (getActivity() == null) return;
                    postStopRefresh();
                    if (pairObservables == null) return;

                    AttentionLeague attentionLeague = pairObservables.first;
                    // The league row is replaced only when records are present; a null result
                    // leaves the row as refreshData cleared it.
                    if (attentionLeague != null && attentionLeague.getRecords() != null) {
                        leagues.clear();
                        leagues.addAll(attentionLeague.getRecords());
                        if (leagueAdapter != null) {
                            leagueAdapter.notifyDataSetChanged();
                        }
                    }
                    // Passing reload true makes bindSchedules clear both halves and both finished
                    // flags before adding this page, so a refresh replaces the list rather than
                    // appending.
                    bindSchedules(pairObservables.second, AFTER_DIRECTION, true);
                }, throwable -> {
                    postStopRefresh();
                });
    }

    private void bindSchedules(List<Pair<Schedule, ScheduleLive>> schedules, String direction, boolean reload) {
        // Binding needs an activity for the adapter and views, so a detached fragment drops the
        // result.
        if (getActivity() == null) return;

        try {
            // The adapter, load-more wrapper and scroll listeners are created on the first bind
            // after each view creation, and reused for every bind after that.
            if (scheduleAdapter == null) {
                scheduleAdapter = new AttentionScheduleListAdapter(getActivity(),
                        allSchedules,
                        position -> {
                            // The clicked position indexes allSchedules directly, so it must match
                            // the adapter's row order.
                            ScheduleJumpManager.getInstance().jumpSchedule(getActivity(), allSchedules.get(position).first.getScheduleId(), () -> {

                            });
                        },
                        index -> {});

                loadMoreWrapper = new LoadMoreWrapper(scheduleAdapter);

                CommonLoadingMoreView loadingView = new CommonLoadingMoreView(getActivity(), true);
                loadMoreWrapper.setLoadingView(loadingView);
                CommonLoadingMoreView endLoadingView = new CommonLoadingMoreView(getActivity(), false);
                endLoadingView.setLoadingViewContentText(getResources().getString(R.string.xlistview_footer_hint_no_more));
                loadMoreWrapper.setLoadingEndView(endLoadingView);

                mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mScheduleRecyclerView.setAdapter(loadMoreWrapper);
                mScheduleRecyclerView.addOnScrollListener(new OnScrollListener() {
                    @Override
                    public void onLoadMore() {
                        // The next later page is requested only when none is in flight, the last
                        // page was full, and at least one later row exists to continue from.
                        if (!afterLoadFinished && !afterLoading && !CollectionUtil.isEmpty(laterSchedules)) {
                            // The page is raised before the request so loadAfterSchedules fetches
                            // the new number; its error handler lowers it again.
                            afterPage ++;
                            afterLoading = true;
                            loadMoreWrapper.setLoadStateNotify(1);
                            loadAfterSchedules(false);
                        }
                    }
                });
                mScheduleRecyclerView.addOnScrollListener(scheduleScrollListener);
            }

            if (AFTER_DIRECTION.equals(direction)) {
                if (reload) {
                    afterLoadFinished = false;
                    beforeLoadFinished = false;
                    clearScheduleLists();
                }
                if (!CollectionUtil.isEmpty(schedules)) {
                    laterSchedules.addAll(schedules);
                } else if (afterPage == 1){
                    loadBeforeSchedules();
                }
            } else {
                if (!CollectionUtil.isEmpty(schedules)) {
                    // loadBeforeSchedules reverses each page before this, and inserting at index 0
                    // puts the new page above the rows already shown.
                    earlierSchedules.addAll(0, schedules);
                }
            }

            if (laterSchedules != null && laterSchedules.size() > 0) {
                // The anchor always follows the first later row, so it moves when a reload brings
                // a new first page.
                anchorPair = laterSchedules.get(0);
            }

            if (allSchedules != null) {
                allSchedules.clear();
                if (!CollectionUtil.isEmpty(earlierSchedules)) {
                    allSchedules.addAll(earlierSchedules);
                }
                if (!CollectionUtil.isEmpty(laterSchedules)) {
                    allSchedules.addAll(laterSchedules);
                }
            }

            // Only an earlier-page bind can hide the list; which empty view appears depends on
            // whether any league is followed.
            if (BEFORE_DIRECTION.equals(direction) && CollectionUtil.isEmpty(allSchedules)) {
                mScheduleRecyclerView.setVisibility(View.GONE);
                if (!CollectionUtil.isEmpty(leagues)) {
                    mNoScheduleView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mNoScheduleView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.GONE);
                mScheduleRecyclerView.setVisibility(View.VISIBLE);

                if (AFTER_DIRECTION.equals(direction)) {
                    // Example with schedulePageSize 10: a later page of 10 keeps load-more open
                    // with state 1, a page of 4 sets afterLoadFinished with state 3, and an empty
                    // first page sets state 2.
                    if (!CollectionUtil.isEmpty(schedules) && schedules.size() >= schedulePageSize) {
                        afterLoadFinished = false;
                        loadMoreWrapper.setLoadStateNotify(1);
                    } else {
                        afterLoadFinished = true;
                        if (CollectionUtil.isEmpty(schedules) && afterPage == 1) {
                            loadMoreWrapper.setLoadStateNotify(2);
                        } else {
                            loadMoreWrapper.setLoadStateNotify(3);
                        }
                    }
                } else {
                    if (!CollectionUtil.isEmpty(schedules) && schedules.size() >= schedulePageSize) {
                        // A full earlier page leaves beforeLoadFinished false, so the next pull
                        // fetches another page.
                        beforeLoadFinished = false;
                    } else {
                        beforeLoadFinished = true;
                    }
                    // With no later rows at all there is nothing to page forward from, so
                    // load-more is closed.
                    if (CollectionUtil.isEmpty(laterSchedules)) {
                        afterLoadFinished = true;
                        loadMoreWrapper.setLoadStateNotify(3);
                    }
                }
            }

            // The wrapper is notified, not the inner adapter, since the wrapper is what the
            // RecyclerView displays.
            loadMoreWrapper.notifyDataSetChanged();

            if (BEFORE_DIRECTION.equals(direction) && !CollectionUtil.isEmpty(schedules)) {
                int offset = 0;
                // beforePage is raised only after this bind returns, so a value of 2 or more means
                // this is the second or later earlier page, and the 30dp offset leaves part of the
                // new page visible above the old top row.
                if (beforePage >= 2) {
                    offset = DisplayUtil.dip2px(getContext(), 30);
                }
                if (!CollectionUtil.isEmpty(laterSchedules) || beforePage != 1) {
                    // Keeps the old top row in place: if rows A to J were shown and 10 earlier
                    // rows were prepended, A is now at index 10, which is schedules.size(). The
                    // first earlier page is not scrolled when there are no later rows.
                    scrollToPosition(schedules.size(), offset);
                }
            }
        } catch (Exception ex) {
            // Exceptions are printed and swallowed here, so they never reach the subscriber's
            // error handler.
            ex.printStackTrace();
        }
    }

    private void loadBeforeSchedules() {
        ScheduleService.getInstance().fetchBeforeFriendSchedule(beforePage, schedulePageSize)
                .subscribe(new Action1<List<Pair<Schedule, ScheduleLive>>>() {
                    @Override
                    public void call(List<Pair<Schedule, ScheduleLive>> schedules) {
                        // The animation is stopped first so it ends on every outcome; a null
                        // result ends without a bind.
                        finishRefresh();
                        if (schedules == null) return;
                        // The page is reversed in place before bindSchedules inserts it at the
                        // front of earlierSchedules.
                        Collections.reverse(schedules);
                        bindSchedules(schedules, BEFORE_DIRECTION, false);
                        if (!CollectionUtil.isEmpty(schedules) && schedules.size() >= schedulePageSize) {
                            // Raised after the bind so bindSchedules sees the number of the page
                            // just loaded when choosing the scroll offset.
                            beforePage ++;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        finishRefresh();
                    }
                });
    }

    private void loadAfterSchedules(boolean reload) {
        ScheduleService.getInstance().fetchAfterFriendSchedule(afterPage, schedulePageSize)
                .subscribe(new Action1<List<Pair<Schedule, ScheduleLive>>>() {
                    @Override
                    public void call(List<Pair<Schedule, ScheduleLive>> schedules) {
                        // afterLoading is cleared before binding, so the load-more listener can
                        // fire again after this result is shown.
                        afterLoading = false;
                        if (reload) {
                            postStopRefresh();
                        }
                        bindSchedules(schedules, AFTER_DIRECTION, reload);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CLog.error("zhangke", "loadAfterFriendSchedule error");
                        afterLoading = false;
                        if (reload) {
                            postStopRefresh();
                        } else {
                            // A failed load-more restores the page number, so the next attempt
                            // asks for the same page, and shows state 2 in the footer.
                            afterPage --;
                            if (loadMoreWrapper != null) {
                                loadMoreWrapper.setLoadStateNotify(2);
                            }
                        }
                    }
                });
    }

    private void loadMoreLeagues() {
        // Appends to the league row with the current leaguePage, unlike loadLeagues, which
        // replaces the row's contents.
        LeagueService.getInstance().fetchFriendLeagueRecently(leaguePage, leaguePageSize)
                .subscribe(new Action1<AttentionLeague>() {
                    @Override
                    public void call(AttentionLeague attentionLeague) {
                        if (getActivity() == null) return;
                        if (attentionLeague != null && attentionLeague.getRecords() != null) {
                            leagues.addAll(attentionLeague.getRecords());
                            if (leagueAdapter != null) {
                                leagueAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CLog.error("zhangke", "loadFriendLeagueRecently error");
                    }
                });
    }

    private int indexOfAnchor() {
        // Returns 0 with no rows or no anchor; otherwise indexOf matches by Pair equality and
        // yields -1 when the anchor is not in allSchedules.
        if (allSchedules == null || allSchedules.size() <= 0 || anchorPair == null) {
            return 0;
        }
        return allSchedules.indexOf(anchorPair);
    }

    /**
     * Recomputed on each scroll event from whether the anchor row has any part on screen.
     */
    public boolean todayItemVisible = false;

    /**
     * Requires getMatchTime to start with a date of at least ten characters in yyyy-MM-dd form, as
     * substring(0, 10) is compared with todayDate.
     */
    private boolean isFirstItemTodayInternal() {
        if (mScheduleRecyclerView == null) {
            return false;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mScheduleRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (CollectionUtil.isEmpty(allSchedules)) {
            return false;
        }

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // A position at or past the list size has no schedule behind it, so this returns false
        // instead of indexing out of range.
        if (firstVisibleItemPosition >= allSchedules.size()) {
            return false;
        }
        Pair<Schedule, ScheduleLive> firstVisiblePair = allSchedules.get(firstVisibleItemPosition);
        if (firstVisiblePair == null || firstVisiblePair.first == null) {
            return false;
        }
        String firstVisiblePairDate = firstVisiblePair.first.getMatchTime().substring(0, 10);
        if (TextUtils.isEmpty(todayDate) || TextUtils.isEmpty(firstVisiblePairDate)) {
            return false;
        }
        return todayDate.equals(firstVisiblePairDate) ? true : false;
    }

    /**
     * Same check as isFirstItemTodayInternal, applied to the last visible position.
     */
    private boolean isLastItemTodayInternal() {
        if (mScheduleRecyclerView == null) {
            return false;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mScheduleRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (CollectionUtil.isEmpty(allSchedules)) {
            return false;
        }

        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (lastVisibleItemPosition >= allSchedules.size()) {
            return false;
        }
        Pair<Schedule, ScheduleLive> firstVisiblePair = allSchedules.get(lastVisibleItemPosition);
        if (firstVisiblePair == null || firstVisiblePair.first == null) {
            return false;
        }
        String firstVisiblePairDate = firstVisiblePair.first.getMatchTime().substring(0, 10);
        if (TextUtils.isEmpty(todayDate) || TextUtils.isEmpty(firstVisiblePairDate)) {
            return false;
        }
        return todayDate.equals(firstVisiblePairDate) ? true : false;
    }

    /**
     * Drives the sticky date header and the back-to-today buttons; it is added once, when
     * bindSchedules builds the schedule adapter.
     */
    public RecyclerOnScrollListener scheduleScrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // At the list's top no header is needed, since the first row's own date is in view.
            if (!recyclerView.canScrollVertically(-1)) {
                mStickyLayout.setVisibility(View.GONE);
            } else {
                mStickyLayout.setVisibility(View.VISIBLE);
            }

            // The row 5px below the top at the horizontal center supplies the header text through
            // its content description.
            View stickyInfoView = recyclerView.findChildViewUnder(mStickyLayout.getMeasuredWidth() / 2, 5);
            if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                String dateText = String.valueOf(stickyInfoView.getContentDescription());
                mStickyLabel.setText(dateText);
            }

            // Probes the row just below the header. Example: header height 40 and a row tagged 2
            // with top 25 give dealtY -15, moving the header up 15px as that row arrives; rows
            // tagged 3 reset the shift to 0.
            View view = recyclerView.findChildViewUnder(mStickyLayout.getMeasuredWidth() / 2, mStickyLayout.getMeasuredHeight() + 1);
            if (view != null && view.getTag() != null) {
                int tag = (int) view.getTag();
                int dealtY = view.getTop() - mStickyLayout.getMeasuredHeight();
                if (tag == 2) {
                    if (view.getTop() > 0) {
                        mStickyLayout.setTranslationY(dealtY);
                        if (stickyInfoView != null) {
                            mStickyLabel.setText(String.valueOf(stickyInfoView.getContentDescription()));
                        }
                    } else {
                        mStickyLayout.setTranslationY(0);
                    }
                } else if (tag == 3) {
                    mStickyLayout.setTranslationY(0);
                    if (stickyInfoView != null) {
                        mStickyLabel.setText(String.valueOf(stickyInfoView.getContentDescription()));
                    }
                }
            }

            if (recyclerView != null) {
                // findViewHolderForAdapterPosition returns null for off-screen rows, so a
                // scrolled-away anchor counts as not visible.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(indexOfAnchor());
                if (viewHolder != null 
                        && viewHolder.itemView != null 
                        && viewHolder.itemView.getLocalVisibleRect(visibleRect)) {
                    todayItemVisible = true;
                } else {
                    todayItemVisible = false;
                }
            } else {
                todayItemVisible = false;
            }

            if (todayItemVisible) {
                hideBackToday();
            } else {
                if (anchorPair == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // When scrolling down past the anchor, the top button appears only if the first
                // visible row lies after the anchor and no visible edge row is dated today.
                if (dy > 0) {
                    if (isLastItemTodayInternal() || isFirstItemTodayInternal()) {
                        hideBackToday();
                    } else if (layoutManager.findFirstVisibleItemPosition() > indexOfAnchor()) {
                        showBackTodayTop();
                    }
                } else if (dy < 0){
                    if (isLastItemTodayInternal() || isFirstItemTodayInternal()) {
                        hideBackToday();
                    } else if (layoutManager.findLastVisibleItemPosition() < indexOfAnchor()) {
                        showBackTodayBottom();
                    }
                }
            }
        }

        // Left empty; paging forward is handled by the OnScrollListener added in bindSchedules.
        @Override
        public void onBottom() {

        }
    };

    /**
     * These three helpers return early while views are unbound; each show method hides the other
     * button, so at most one is visible.
     */
    private void hideBackToday() {
        if (mBackTodayTop == null || mBackTodayBottom == null) {
            return;
        }
        mBackTodayBottom.setVisibility(View.GONE);
        mBackTodayTop.setVisibility(View.GONE);
    }

    private void showBackTodayTop() {
        if (mBackTodayTop == null || mBackTodayBottom == null) {
            return;
        }
        mBackTodayTop.setVisibility(View.VISIBLE);
        mBackTodayBottom.setVisibility(View.GONE);
    }

    private void showBackTodayBottom() {
        if (mBackTodayTop == null || mBackTodayBottom == null) {
            return;
        }
        mBackTodayBottom.setVisibility(View.VISIBLE);
        mBackTodayTop.setVisibility(View.GONE);
    }

    /**
     * scrollToPositionWithOffset puts the row's top edge offset pixels below the list's top edge;
     * layouts other than LinearLayoutManager are ignored.
     */
    private void scrollToPosition(int position, int offset) {
        if (mScheduleRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mScheduleRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Stops this fragment's own pull-to-refresh; loadLeagues and loadAfterSchedules instead use
     * postStopRefresh.
     */
    private void finishRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
        }
    }

    /**
     * Does not touch swipeRefreshLayout; it posts StopRefreshAnimEvent(1) for whichever subscriber
     * runs the other refresh animation.
     */
    private void postStopRefresh() {
        if (getActivity() == null) return;
        EventBus.getDefault().post(new StopRefreshAnimEvent(1));
    }

    /**
     * Writes each schedule and its live info, or null for a missing half, to the error log.
     */
    private void logSchedules() {
        if (allSchedules == null) return;
        for (Pair<Schedule, ScheduleLive> pair : allSchedules) {
            Schedule schedule = pair.first;
            ScheduleLive scheduleLive = pair.second;
            if (schedule != null) {
                CLog.error("zhangke", "schedule: " + schedule.toString());
            } else {
                CLog.error("zhangke", "schedule: " + (Schedule) null);
            }
            if (scheduleLive != null) {
                CLog.error("zhangke", "scheduleLive: " + scheduleLive.toString());
            } else {
                CLog.error("zhangke", "scheduleLive: " + (ScheduleLive) null);
            }
        }
    }
    
    private void showPublicNotice() {
        // The popup appears only for response code 200 with data whose isShow is true; a tap on
        // its link is routed through NavigateManager, and failures are only logged.
        AccountService.getInstance().getPublicNotice().subscribe(publicNoticeResponse -> {
            if (publicNoticeResponse.getCode() == 200 
                    && publicNoticeResponse.getData() != null && publicNoticeResponse.getData().isShow()) {
                new XPopup.Builder(requireActivity()).asCustom(new PublicNoticePop(requireActivity(), publicNoticeResponse.getData()) {
                    @Override
                    public void action(String linkUrl) {
                        NavigateManager.navigate(AttentionFragment.this.requireActivity(), linkUrl, "", "");
                    }
                }).show();
            }
        }, throwable -> {
            KLog.e("zzz", "getPublicNotice, throwable="+throwable.getMessage());
        });
    }

}
