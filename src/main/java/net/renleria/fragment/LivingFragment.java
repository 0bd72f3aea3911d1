/*
 * Shows a match's live message feed in a RecyclerView. It loads the newest page when the fragment
 * first becomes visible, older pages when the list reaches the bottom, and newer messages through
 * a Handler poll. Each network load writes into the shared lists liveMessages, afterMessages or
 * newMessages, sets the flag loadingMore or updatePending, and then calls updateList. updateList
 * uses those flags to decide whether to build new adapters or to notify the existing ones. For
 * status "after", paging goes by item offset; for any other status, paging and polling go by
 * message id with a "top" or "bottom" direction.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.db.WatchSchedule;
import net.renleria.framework.utils.KLog;
import net.renleria.model.ScheduleLiveMessageParam;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.ScheduleService;
import net.renleria.scheduledatapage.LivingListAdapter;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.WoaoEmptyView;

/**
 * Match data comes only through the constructors, not through arguments, so a fragment that the
 * framework recreates with the no-arg constructor has matchId, matchStatus and schedule set to
 * null.
 */
@SuppressLint("ValidFragment")
public class LivingFragment extends RefreshFragment {
    @BindView(R.id.living_list)
    public RecyclerView mLivingList;
    @BindView(R.id.progressBar1)
    public RelativeLayout mProgressBar1;
    @BindView(R.id.live_empty)
    public WoaoEmptyView mLiveEmpty;

    /**
     * The list given to LivingListAdapter. Index 0 is read as the newest message: polls prepend to
     * it and pages append to it.
     */
    public List<WatchSchedule> liveMessages;
    /**
     * The last page fetched for the bottom of the list. updateList shows the footer as TheEnd when
     * it is empty and as Normal otherwise.
     */
    public List<WatchSchedule> afterMessages;
    /**
     * The last batch fetched by polling. updateList refreshes the status and latest id only when
     * it is non-empty.
     */
    public List<WatchSchedule> newMessages;

    public String homeTeamName;
    public String awayTeamName;

    public LivingListAdapter listAdapter;
    public HeaderAndFooterRecyclerViewAdapter wrapperAdapter;
    public OnArticleSelectedListener articleListener;
    /**
     * Stays true until onCreateView runs. While it is true, setUserVisibleHint starts no load, so
     * no request can run before the views are bound.
     */
    public boolean firstLoad = true;
    public String matchStatus;
    public String matchId;
    public Schedule schedule;
    public Handler handler = new Handler();
    /**
     * Set by onBottom and cleared by updateList or by the failure path of loadAfterLiveMessage.
     * The failure path of loadHistory leaves it set, so a retry still lands in updateList's paging
     * branch.
     */
    public boolean loadingMore = false;
    /**
     * Set by every poll response, including an empty one, and cleared by updateList.
     */
    public boolean updatePending = false;
    public int pageOffset;
    /**
     * Used only for the footer state calls. The size of each request is pageLimit.
     */
    public int pageSize = 15;
    // 每次查询的直播数据条数
    public int pageLimit = 20;
    public boolean visibleOnce = false; // 判断fragment首次可见刷新

    // A message_id that not existed exactly, listen to latest messages
    public String latestMessageId = "-1";
    /**
     * Sent as the direction in requests: polling pairs "top" with latestMessageId, and paging
     * pairs "bottom" with the id of the last shown message.
     */
    public String topDirection = "top";
    public String bottomDirection = "bottom";


    /**
     * Each run asks for messages past latestMessageId and then posts itself again. The delay is
     * 5000 ms while the fragment is visible and 30000 ms otherwise. Callers remove any pending
     * instance before posting, so only one chain runs at a time.
     */
    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            loadUpdates(matchId, latestMessageId, topDirection);
            handler.postDelayed(this, getUserVisibleHint() ? 5000 : 30000);
        }
    };


    /**
     * Called with the home score, away score, status and part of the newest message, after the
     * first load and after each non-empty poll.
     */
    public interface OnArticleSelectedListener {
        void onArticleSelected(String homeScore, String awayScore, String matchStatus, int quarter);
    }

    /**
     * schedule must be non-null here. The team names are cached for the forfeit text in
     * loadHistory.
     */
    public LivingFragment(Schedule schedule, String matchId, String matchStatus) {
        this.schedule = schedule;
        this.matchId = matchId;
        this.matchStatus = matchStatus;
        awayTeamName = schedule.getAwayTeamName();
        homeTeamName = schedule.getHomeTeamName();
    }

    /**
     * schedule stays null, so the forfeit checks in loadHistory and loadAfterLiveMessage are
     * skipped.
     */
    public LivingFragment(String matchId, String matchStatus) {
        this.matchId = matchId;
        this.matchStatus = matchStatus;
    }

    public LivingFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View livingView = inflater.inflate(R.layout.living_fragment_item_new, container, false);
        ButterKnife.bind(this, livingView);
        if (firstLoad) {
            // 视图绑定后补发可见性回调，触发首次加载
            firstLoad = false;
            // firstLoad is cleared first because setUserVisibleHint returns early while it is
            // true. If the fragment is already visible, this call starts the first load.
            setUserVisibleHint(getUserVisibleHint());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLivingList.setLayoutManager(layoutManager);
        mLivingList.setHasFixedSize(true);
        mLivingList.setItemAnimator(new DefaultItemAnimator());
        mLivingList.addOnScrollListener(scrollListener);
        // Tapping the empty view retries the first load, but only with network and a non-empty
        // matchStatus. Otherwise the view is hidden and nothing is requested.
        mLiveEmpty.setOnClickListener(view -> {
            livingView.requestFocusFromTouch();
            if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            } else {
                mLiveEmpty.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(matchStatus)) {
                    mProgressBar1.setVisibility(View.VISIBLE);
                    loadLatest(matchId, matchStatus, null, null);
                }
            }
        });

        return livingView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disable refreshing.
        if (handler != null) {
            // Stops the poll chain so it no longer posts requests after the views are gone.
            handler.removeCallbacks(pollTask);
        }
    }

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {

        @Override
        public void onBottom() {
            // Paging is skipped when there are no views, when a page is already loading, or when
            // the device is offline and the list already shows items.
            if (mLivingList == null) {
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mLivingList);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            //检查是不是可以刷新了
            if (isOfflineWithData()) {
                return;
            }
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mLivingList, pageSize,
                    LoadingFooter.State.Loading, null);
            loadingMore = true;
            // Only to load more unless matchStatus == after or matchStatus == null
            if (matchStatus != null && !matchStatus.equals("after")) {
                // liveMessages must be non-empty here. Its last element is the oldest message
                // shown, so the "bottom" request asks for messages past it.
                loadHistory(matchId, liveMessages.get(liveMessages.size() - 1).getLiveMessageId(), bottomDirection);
            } else {
                // matchId must be numeric text, because Long.valueOf throws on anything else.
                loadAfterLiveMessage(Long.valueOf(matchId), false);
            }
        }

    };

    /**
     * Installed on the footer by the failure path of loadHistory. It repeats the same "bottom"
     * request from the last shown id, with loadingMore still set.
     */
    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mLivingList, pageSize, LoadingFooter.State.Loading, null);
            loadHistory(matchId, liveMessages.get(liveMessages.size() - 1).getLiveMessageId(), bottomDirection);
        }
    };

    @Override
    public void onRefresh() {
        // For any status other than "after", a pull only polls once latestMessageId has been set
        // from a real load. A pull for "after" reloads from offset 0.
        if (!"after".equals(matchStatus)) {
            if (!TextUtils.isEmpty(latestMessageId) && !latestMessageId.equals("-1")) {
                loadUpdates(matchId, latestMessageId, topDirection);
            }
        } else {
            loadAfterLiveMessage(Long.valueOf(matchId), true);
        }
    }

    public void setOnArticleSelectedListener(OnArticleSelectedListener listenerOnlive) {
        this.articleListener = listenerOnlive;
    }

    private void updateList() {
        // liveMessages 为空 为nothing  介绍另外显示
        if (liveMessages == null) {
            adapterInit();
            return;
        } else if (liveMessages != null && liveMessages.size() == 0) {
            adapterInit();
            return;
        }
        mLiveEmpty.setVisibility(View.GONE);
        // Only a plain initial load, or data arriving before any adapter exists, builds the
        // adapters. Otherwise paging and polling reuse the existing adapter and just notify it.
        if (listAdapter == null || (!loadingMore && !updatePending)) {
            listAdapter = new LivingListAdapter(getActivity(), liveMessages);
            wrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(listAdapter);
            mLivingList.setAdapter(wrapperAdapter);
            // Set only when the adapters are built. Polls move it forward further down in this
            // method.
            latestMessageId = liveMessages.get(0).getLiveMessageId();
        }
        // For example, if the last page was empty, the footer shows TheEnd and loadingMore is
        // cleared. If afterMessages is null, both are left unchanged.
        if (loadingMore) {
            if (afterMessages != null) {
                if (afterMessages.size() > 0) {
                    RecyclerViewStateUtils.setFooterViewState(mLivingList, LoadingFooter.State.Normal);
                    // The wrapper is notified here so the footer row is redrawn together with the
                    // appended items.
                    wrapperAdapter.notifyDataSetChanged();
                    loadingMore = false;
                } else {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mLivingList, pageSize,
                            LoadingFooter.State.TheEnd, null);
                    wrapperAdapter.notifyDataSetChanged();
                    loadingMore = false;
                }
            }
        }
        if (updatePending) {
            if (newMessages != null && newMessages.size() > 0) {
                // The new head gives both the status and the next poll anchor. Once the status is
                // "after", polling stops.
                matchStatus = liveMessages.get(0).getMatchStatus();
                latestMessageId = liveMessages.get(0).getLiveMessageId();
                listAdapter.notifyDataSetChanged();
                if ("after".equals(matchStatus)) {
                    handler.removeCallbacks(pollTask);
                }
            }
            updatePending = false;
        }

    }


    public void loadLatest(String matchId, String matchStatus, String topDirection, String liveMessageId) {
        // The progress bar is shown only before the first visible load. Later calls load without
        // it.
        if (!visibleOnce) {
            mProgressBar1.setVisibility(View.VISIBLE);
        }

        if (isOfflineWithData()) {
            return;
        }

        String liveMessage =
                GsonUtil.toJson(new ScheduleLiveMessageParam(matchId, matchStatus, topDirection, liveMessageId));
        // Requests the first pageLimit messages from offset 0. An empty result keeps the previous
        // liveMessages, so updateList may show the empty view.
        ScheduleService.getInstance().getLiveMessage(liveMessage, 0, pageLimit)
                .subscribe(watchSchedules -> {
                    if (!CollectionUtil.isEmpty(watchSchedules)) {
                        liveMessages = watchSchedules;
                        notifyArticleSelected(liveMessages.get(0));
                    }
                    mProgressBar1.setVisibility(View.GONE);
                    updateList();
                }, throwable -> {
                    // The null check covers a response that arrives after onDestroyView has
                    // unbound the views.
                    if (mProgressBar1 != null) {
                        mProgressBar1.setVisibility(View.GONE);
                        mLiveEmpty.setVisibility(View.VISIBLE);
                        mLiveEmpty.setLoadFail();
                    }
                });
    }


    /**
     * In a forfeit, the empty view shows the forfeit text and no request is made. The offset is
     * the number of items shown for paging, or 0 for a pull.
     */
    public void loadAfterLiveMessage(long scheduleId, boolean isRefresh) {
        if (schedule != null) {
            if (schedule.forfeitType() == Schedule.Forfeit.AWAY.ordinal()) {
                showForfeit(schedule.getAwayTeamName());
                return;
            } else if (schedule.forfeitType() == Schedule.Forfeit.HOME.ordinal()) {
                showForfeit(schedule.getHomeTeamName());
                return;
            }
        }
        int offset = 0;
        if (listAdapter != null) {
            // For example, with 40 items shown and pageLimit 20, the request is sent with offset
            // 40 and limit 20.
            offset = listAdapter.getItemCount();
        }
        if (isRefresh) {
            offset = 0;
        }
        if (isOfflineWithData()) {
            return;
        }
        ScheduleLiveMessageParam scheduleLiveMessageParam =
                new ScheduleLiveMessageParam(String.valueOf(scheduleId), "after", null, null);
        String liveMessage = GsonUtil.toJson(scheduleLiveMessageParam);
        // 查询更多的时候偏移量为列表的数量，上拉刷新偏移量为0 = 刚开始偏移量为0
        ScheduleService.getInstance().getLiveMessage(liveMessage, offset, pageLimit)
                .subscribe(watchSchedules -> {
                    // A pull starts a new list. With both flags false, updateList then builds new
                    // adapters for it.
                    if (liveMessages == null || isRefresh) {
                        liveMessages = new ArrayList<>();
                    }
                    afterMessages = new ArrayList<>();
                    afterMessages = watchSchedules;
                    liveMessages.addAll(afterMessages);
                    updateList();
                }, throwable -> {
                    // Returns when the activity is gone. Otherwise the empty view is shown on a
                    // first load, or the footer is reset and loadingMore cleared so that the next
                    // bottom scroll can try again.
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    if (!loadingMore) {
                        adapterInit();
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(mLivingList, LoadingFooter.State.Normal);
                        loadingMore = false;
                    }
                    // BadResponseError shows its own message. Other failures show a retry toast
                    // when the network is up and a bad-network toast when it is not.
                    if (throwable instanceof BadResponseError) {
                        ToastUtil.shortText(throwable.getMessage());
                    } else if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                        ToastUtil.tryAgainError(getActivity());
                    } else {
                        ToastUtil.badNetWork(getActivity());
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        KLog.e("zzz", "getUserVisibleHint()=" + getUserVisibleHint());
        KLog.e("zzz", "isVisibleToUser=" + isVisibleToUser);
        if (isVisibleToUser) {
            if (firstLoad) {
                return;
            }
            // Runs the first load once. A status other than "after" is always sent as "on".
            if (isVisibleToUser && !visibleOnce) {
                if (matchStatus != null && !matchStatus.equals("after")) {
                    loadLatest(matchId, "on", null, null);
                } else {
                    if (TextUtils.isEmpty(matchId) || TextUtils.equals(matchId, "null")) {
                        // Returning here skips setting visibleOnce, so the next time the fragment
                        // becomes visible, the load is tried again.
                        return;
                    }
                    loadAfterLiveMessage(Long.valueOf(matchId), false);
                }
            }
            visibleOnce = true;
            // Polling starts 5 s after becoming visible, and only for status "on".
            if (matchStatus != null && matchStatus.equals("on")) {
                handler.removeCallbacks(pollTask);
                handler.postDelayed(pollTask, 5000);
            }
        } else {
            // When hidden, any pending poll is replaced by one 30 s later, whatever the status.
            if (handler != null) {
                handler.removeCallbacks(pollTask);
                handler.postDelayed(pollTask, 30000);
            }
        }
    }

    /**
     * For example, with a list [m5, m4] and a batch [m7, m6], the list becomes [m7, m6, m5, m4],
     * and updateList takes m7's id as latestMessageId. If no adapter exists yet, the batch becomes
     * the list and updateList builds the adapters. Failures are only printed.
     */
    private void loadUpdates(String matchId, String liveMessageId, String topDirection) {
        if (isOfflineWithData()) {
            return;
        }
        newMessages = new ArrayList<>();
        String liveMessage =
                GsonUtil.toJson(new ScheduleLiveMessageParam(matchId, "on", topDirection, liveMessageId));
        ScheduleService.getInstance().getLiveMessage(liveMessage, pageOffset, pageLimit)
                .subscribe(watchSchedules -> {
                    updatePending = true;
                    newMessages = watchSchedules;

                    if (!CollectionUtil.isEmpty(newMessages)) {
                        if (!CollectionUtil.isEmpty(liveMessages)) {
                            liveMessages.addAll(0, newMessages);
                        } else {
                            liveMessages = watchSchedules;
                        }
                        notifyArticleSelected(newMessages.get(0));

                    }

                    updateList();
                }, Throwable::printStackTrace);
    }

    private void loadHistory(String matchId, String liveMessageId, String bottomDirection) {
        if (schedule != null) {
            if (schedule.forfeitType() == Schedule.Forfeit.AWAY.ordinal()) {
                showForfeit(awayTeamName);
                return;
            } else if (schedule.forfeitType() == Schedule.Forfeit.HOME.ordinal()) {
                showForfeit(homeTeamName);
                return;
            }
        }

        if (isOfflineWithData()) {
            return;
        }
        // Starting from an empty list means that an empty or null response leaves afterMessages
        // empty, so updateList shows the footer as TheEnd.
        afterMessages = new ArrayList<>();
        String liveMessage =
                GsonUtil.toJson(new ScheduleLiveMessageParam(matchId, "on", bottomDirection, liveMessageId));
        ScheduleService.getInstance().getLiveMessage(liveMessage, 0, pageLimit)
                .subscribe(watchSchedules -> {
                    if (!CollectionUtil.isEmpty(watchSchedules)) {
                        afterMessages = watchSchedules;
                        liveMessages.addAll(afterMessages);
                    }
                    updateList();
                }, throwable -> {
                    // The footer shows NetWorkError with retryClickListener as its click action.
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mLivingList,
                            pageSize, LoadingFooter.State.NetWorkError, retryClickListener);
                    wrapperAdapter.notifyDataSetChanged();
                });
    }

    /**
     * Shows the empty view with text chosen by status. The null check covers calls made after the
     * views are unbound.
     */
    public void adapterInit() {
        if (mLiveEmpty != null) {
            mLiveEmpty.setVisibility(View.VISIBLE);
            if ("after".equals(matchStatus)) {
                mLiveEmpty.setEmptyText(StringUtil.getStringId(R.string.no_message_schedule));
            } else {
                mLiveEmpty.setEmptyText(StringUtil.getStringId(R.string.tx_schedule_before));
            }
            mLiveEmpty.reInit(getActivity());
        }

    }

    /**
     * Shows the empty view with a default image and the team name followed by a fixed suffix.
     */
    private void showForfeit(String teamName) {
        KLog.e(">>>>>>>>  abstention    >>>>>>");
        mLiveEmpty.setVisibility(View.VISIBLE);
        mLiveEmpty.setEmptyImage(R.drawable.matchdata_data_default);
        mLiveEmpty.setEmptyText(teamName + "弃权");
    }


    // Passes the latest scores and match status to the listener.
    private void notifyArticleSelected(WatchSchedule watchSchedule) {
        if (articleListener != null) {
            articleListener.onArticleSelected(
                    watchSchedule.getHomeTeamScore(),
                    watchSchedule.getAwayTeamScore(),
                    watchSchedule.getMatchStatus(),
                    watchSchedule.getPart()
            );
        }
    }

    /**
     * True only when there is no network and the list already shows items, so callers keep the
     * current data. With no network and an empty list, requests still go out and their failure
     * paths run.
     */
    private boolean isOfflineWithData() {
        return !NetWorkAvaliable.isNetworkAvailable(getContext()) &&
                listAdapter != null && listAdapter.getItemCount() != 0;
    }

}
