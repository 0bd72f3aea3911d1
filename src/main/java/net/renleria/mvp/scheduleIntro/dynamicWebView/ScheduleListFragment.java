/*
 * Shows one day's schedule as a paged list, with a date header whose arrows move the shared
 * calendar one day back or forward, clear the adapter and fetch again. Either refresh callback
 * resets the calendar to today, shows any public notice, clears the list and fetches.
 * fetchScheduleList asks for PAGE_SIZE items of the calendar's day, starting at the adapter's
 * current item count. Scrolling to the bottom or tapping the error footer fetches the next page.
 * fetchGeneration lets only the newest request change the list, and hasReachedEnd stops paging
 * once a short page arrives. onViewCreated must run first, because it creates the calendar and
 * adapter that every fetch reads.
 */
package net.renleria.mvp.scheduleIntro.dynamicWebView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.renleria.R;
import net.renleria.account.event.StopRefreshAnimEvent;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.NavigateManager;
import net.renleria.mvp.scheduleIntro.ScheduleListAdapter;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.PublicNoticePop;
import net.renleria.view.WoaoEmptyView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements two refresh-listener interfaces; both onRefresh variants do the same reset-and-fetch
 * sequence.
 */
public class ScheduleListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnRefreshListener {
    @BindView(R.id.empty)
    public WoaoEmptyView mRenleriaEmptyView;
    @BindView(R.id.schedule_list_swipe_refresh_layout)
    public DefaultRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_date_header_text)
    public TextView mHeaderDateTextView;
    @BindView(R.id.recycler_schedule_list)
    public RecyclerView mScheduleRecyclerView;

    public ScheduleListAdapter scheduleAdapter;
    public HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so SUNDAY (1) maps to index 0 and SATURDAY (7) to
     * index 6.
     */
    public static final String[] WEEK_DAY_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * The day being shown; null until onViewCreated, changed in place by the arrows and replaced
     * with the current time on refresh.
     */
    public Calendar calendar;

    public CustomProgressDialog progressDialog;
    public ScheduleLiveInfoManager liveInfoManager;

    @OnClick(R.id.recycler_date_header_right_arrow)
    public void onRightArrowIconClick() {
        // Calendar.DATE rolls month and year as needed, so the 31st of December becomes the 1st of
        // January.
        calendar.add(Calendar.DATE, 1);
        updateDateHeader(calendar);
        // Clearing first matters because fetchScheduleList uses the adapter's item count as the
        // paging offset for the new day.
        scheduleAdapter.clearScheduleListData();
        fetchScheduleList();
    }

    @OnClick(R.id.recycler_date_header_left_arrow)
    public void onLeftArrowIconClick() {
        calendar.add(Calendar.DATE, -1);
        updateDateHeader(calendar);
        scheduleAdapter.clearScheduleListData();
        fetchScheduleList();
    }

    /**
     * Prefixes a relative-day word for today, yesterday or tomorrow, then appends the month-day
     * date and the weekday name; other days get no prefix.
     */
    private void updateDateHeader(Calendar calendar) {
        if (calendar == null || mHeaderDateTextView == null) {
            return;
        }
        // These reference days hold the current time of day, which is harmless because isSameDay
        // ignores time fields.
        Calendar today = Calendar.getInstance();

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        StringBuilder headerDate = new StringBuilder();
        if (isSameDay(today, calendar)) {
            headerDate.append("今天");
        } else if (isSameDay(yesterday, calendar)) {
            headerDate.append("昨天");
        } else if (isSameDay(tomorrow, calendar)) {
            headerDate.append("明天");
        }

        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        headerDate.append(dateFormat.format(calendar.getTime())).append(" ").append(WEEK_DAY_NAMES[index]);
        mHeaderDateTextView.setText(headerDate.toString());
    }

    private boolean isSameDay(Calendar day1, Calendar day2) {
        // Compares only year, month and day-of-month, so 08:00 and 23:59 on the same date count as
        // the same day.
        return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) && day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH) && day1.get(Calendar.DAY_OF_MONTH) == day2.get(Calendar.DAY_OF_MONTH);
    }

    public static ScheduleListFragment newInstance() {
        ScheduleListFragment scheduleListFragment = new ScheduleListFragment();
        Bundle args = new Bundle();
        scheduleListFragment.setArguments(args);
        return scheduleListFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_list_fragment_layout, container, false);
        progressDialog = CustomProgressDialog.createDialog(getActivity(), true);
        // Tapping outside the dialog does not dismiss it; stopLoading dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        return view;
    }

    private void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    private void fetchScheduleList() {
        // Skips the request when the fragment is not attached, since the callbacks need the
        // activity.
        if (getActivity() == null) {
            return;
        }
        // The item count serves as the offset: with 20 items loaded, the next request starts at 20
        // and asks for PAGE_SIZE more.
        int lastLoadedItemPosition = scheduleAdapter.getItemCount();
        if (lastLoadedItemPosition < 0) {
            lastLoadedItemPosition = 0;
        }
        // Each call bumps the counter and captures its value, so a response to an earlier request,
        // such as the previous day's, is dropped once a newer fetch has started.
        final int generation = ++fetchGeneration;
        ScheduleService.getInstance().fetchScheduleListByDay(calendar.getTime(), lastLoadedItemPosition, PAGE_SIZE).subscribe(res -> {
            // The refresh animation and dialog are stopped even for stale responses, before the
            // generation check.
            postStopRefreshEvent();
            stopLoading();
            if (generation != fetchGeneration || getActivity() == null) {
                return;
            }
            // Any state other than 1 is treated as a failed response and only shows a network
            // toast; the list is left unchanged.
            if (res.getState() != 1) {
                ToastUtil.badNetWork(requireActivity());
                return;
            }
            if (scheduleAdapter == null) {
                return;
            }
            scheduleAdapter.updateScheduleListData(res.getObject());
            // A page shorter than PAGE_SIZE marks the end: 7 items sets TheEnd and hasReachedEnd;
            // exactly 10 keeps the footer Normal, so a further page may return 0 items and end it
            // then.
            if (CollectionUtil.isEmpty(res.getObject()) || res.getObject().size() < PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(requireActivity(), mScheduleRecyclerView, PAGE_SIZE, LoadingFooter.State.TheEnd, null);
                hasReachedEnd = true;
            } else {
                RecyclerViewStateUtils.setFooterViewState(mScheduleRecyclerView, LoadingFooter.State.Normal);
                hasReachedEnd = false;
            }
            scheduleAdapter.notifyDataSetChanged();
        }, throwable -> {
            postStopRefreshEvent();
            stopLoading();
            if (generation != fetchGeneration) {
                return;
            }
            // Shows the error footer with footerRetryListener so the user can retry the same
            // offset.
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mScheduleRecyclerView, PAGE_SIZE, LoadingFooter.State.NetWorkError, footerRetryListener);
            CLog.error("raytest", throwable.getMessage());
        });
    }

    private void showPublicNotice() {
        // A popup appears only when the response code is 200, data is present and isShow is true;
        // failures are only logged.
        AccountService.getInstance().getPublicNotice().subscribe(res -> {
            if (res.getCode() == 200 && res.getData() != null) {
                if (res.getData().isShow()) {
                    new XPopup.Builder(requireActivity())
                            .asCustom(new PublicNoticePop(requireActivity(), res.getData()) {
                                @Override
                                public void action(String url) {
                                    // Navigates to whatever URL the notice's action reports, with
                                    // empty extra arguments.
                                    NavigateManager.navigate(requireActivity(), url, "", "");
                                }
                            }).show();
                }
            }
        }, throwable -> {
            KLog.e("zzz", "getPublicNotice, throwable=" + throwable.getMessage());
        });
    }

    /**
     * Ends the pull-to-refresh animation and closes the progress dialog after every response,
     * success or error.
     */
    private void stopLoading() {
        if (getActivity() == null) {
            return;
        }
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.finishRefresh();
        }
        if (progressDialog != null) {

            progressDialog.dismiss();
        }
    }

    private void postStopRefreshEvent() {
        if (getActivity() == null) {
            return;
        }
        // Broadcasts on the default EventBus so other subscribers can stop their own refresh
        // animations.
        StopRefreshAnimEvent event = new StopRefreshAnimEvent(1);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and end calls in onResume and onPause must stay paired with the same page
        // name.
        MobclickAgent.onPageStart("赛事比赛web");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("赛事比赛web");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because every later step uses the bound view fields.
        ButterKnife.bind(this, view);
        // The calendar and adapter are created before the first fetch, which reads both.
        calendar = Calendar.getInstance();
        updateDateHeader(calendar);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mScheduleRecyclerView.setHasFixedSize(true);
        mScheduleRecyclerView.addOnScrollListener(loadMoreListener);
        scheduleAdapter = new ScheduleListAdapter(getActivity(), getActivity());
        // The footer states set through RecyclerViewStateUtils act on this wrapping adapter, so it
        // is the one attached to the list.
        headerAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(scheduleAdapter);

        mScheduleRecyclerView.setAdapter(headerAndFooterAdapter);
        // Without a network the empty view replaces the list and no request is made; tapping the
        // empty view checks again.
        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            hideEmptyView();
            fetchScheduleList();
        } else {
            showEmptyView();
        }
        mRenleriaEmptyView.setOnClickListener(v -> {
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                hideEmptyView();
                fetchScheduleList();
            } else {
                showEmptyView();
                ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            // Counts the event only when the fragment becomes visible while attached to an
            // activity.
            JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "01006");
        }
    }

    private void hideEmptyView() {
        mRenleriaEmptyView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Ignores refreshes once the fragment has been detached.
        if (isDetached()) {
            return;
        }
        showPublicNotice();
        // Clearing hasReachedEnd lets paging resume for the fresh list.
        hasReachedEnd = false;
        calendar = Calendar.getInstance();
        updateDateHeader(calendar);
        // The null check covers calls that arrive before onViewCreated has created the adapter.
        if (scheduleAdapter != null) {
            scheduleAdapter.clearScheduleListData();
        }
        fetchScheduleList();
    }

    /**
     * Called by the home page when its tab is tapped again: refreshes like a pull down.
     */
    public void freshFragment() {
        onRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (isDetached()) {
            return;
        }
        showPublicNotice();
        hasReachedEnd = false;
        calendar = Calendar.getInstance();
        updateDateHeader(calendar);
        scheduleAdapter.clearScheduleListData();
        fetchScheduleList();
    }

    private void showEmptyView() {
        mRenleriaEmptyView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    public RecyclerOnScrollListener loadMoreListener = new RecyclerOnScrollListener() {

        @Override
        public void onBottom() {
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mScheduleRecyclerView);
            // Skips while a page is already loading, which stops repeated bottom events from
            // sending duplicate requests.
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // No further pages are requested after a short page, until a refresh clears the flag.
            if (hasReachedEnd) {
                return;
            }
            // loading more
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mScheduleRecyclerView, PAGE_SIZE, LoadingFooter.State.Loading, null);
            fetchScheduleList();
        }

    };

    public View.OnClickListener footerRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retrying reuses the current item count as offset, so it resumes after the items
            // already loaded.
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mScheduleRecyclerView, PAGE_SIZE, LoadingFooter.State.Loading, null);
            fetchScheduleList();
        }
    };

    /**
     * Both the requested page size and the threshold below which a page counts as the last one.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Set from each successful response and cleared on refresh.
     */
    public boolean hasReachedEnd = false;
    /**
     * Only ever incremented; compared for equality with the value captured by each request.
     */
    private int fetchGeneration = 0;
}
