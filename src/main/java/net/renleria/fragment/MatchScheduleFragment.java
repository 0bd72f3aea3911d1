/*
 * Shows one season's match schedule in a paged list. The first request and each scroll-to-bottom
 * fetch the next load-more page and add it to the list, while each pull-to-refresh fetches the
 * next refresh page and puts it ahead of the existing rows. Two separate page counters and the
 * noMoreData flag carry state between requestSchedules, the response and error handlers, and
 * handleEmptyState, which picks between an empty view and ending the current load. Tapping a row
 * opens that schedule, and tapping its appointment view toggles the appointment and redraws the
 * row once the manager reports success.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import net.renleria.R;
import net.renleria.fragment.adapter.MatchScheduleAdapter;
import net.renleria.fragment.entry.MatchScheduleParam;
import net.renleria.model.AppointmentEntry;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.DefaultRefreshLayout;

import net.renleria.biz.AccountBiz;
import app.common.api.service.PopUpApiService;
import app.common.manager.AppointmentManager;
import app.common.manager.ScheduleJumper;
import net.renleria.util.CollectionUtil;
import shared.core.util.DateUtils;
import net.renleria.util.GsonUtil;

public class MatchScheduleFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener
{
    @BindView(R.id.mDefaultRefreshLayout)
    public DefaultRefreshLayout mDefaultRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    private MatchScheduleAdapter adapter;
    /**
     * Zero means no season was supplied, and requestSchedules then sends nothing.
     */
    private long seasonId = 0L;
    /**
     * Page counter for pull-to-refresh. It starts at 0, so the first refresh asks for page 1, and
     * a failed refresh rolls it back.
     */
    private int refreshPage = 0;
    /**
     * Page counter for appending. The first request uses page 1, and onLoadMore increments it
     * before each request, so the next scroll asks for page 2.
     */
    private int loadMorePage = 1;
    /**
     * On either path, a page with fewer rows than this is taken as the last one.
     */
    private final int pageSize = 10;
    /**
     * Set once a refresh comes back short or empty. After that, onRefresh only shows a toast and
     * stops the spinner, without sending a request.
     */
    private boolean noMoreData = false;

    public MatchScheduleFragment()
    {
    }

    /**
     * The season id goes into the arguments bundle, and onCreateView reads it back from there.
     */
    public static MatchScheduleFragment newInstance(long seasonId)
    {
        Bundle args = new Bundle();
        args.putLong("seasonId", seasonId);
        MatchScheduleFragment fragment = new MatchScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_match_schedule, container, false);

        // Binding must happen before initViews, which uses both bound views.
        ButterKnife.bind(this, view);
        if (getArguments() != null)
        {
            seasonId = getArguments().getLong("seasonId");
        }

        initViews();

        // The first load takes the load-more path with loadMorePage still 1, so its records
        // replace the list instead of being appended.
        requestSchedules(true);

        return view;
    }

    private void initViews()
    {
        mDefaultRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new MatchScheduleAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(this.adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more fires on its own near the end of the list, but not while the loaded rows do
        // not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onItemClick(quickAdapter, view, position);
        });

        // The appointment area has to be registered as a child click view, or the child click
        // listener below never receives its taps.
        this.adapter.addChildClickViewIds(R.id.itemScdLlAppoint);
        this.adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            onAppointClick(quickAdapter, view, position);
        });
    }

    private void requestSchedules(boolean isLoadMore)
    {
        if (seasonId == 0)
        {
            return;
        }
        // The second argument is "0" for load-more and "1" for refresh, and each path sends its
        // own page counter.
        MatchScheduleParam param = new MatchScheduleParam(seasonId, isLoadMore ? "0" : "1");
        String paramJson = GsonUtil.toJson(param);
        PopUpApiService.getInstance().getMatchSchedule(paramJson, isLoadMore ? loadMorePage : refreshPage, pageSize).subscribe(response -> {
            onScheduleResponse(isLoadMore, response);
        }, error -> {
            onScheduleError(isLoadMore, error);
        });
    }

    private void onScheduleResponse(boolean isLoadMore, RestCodeResponse<RecordsBean<Schedule>> response)
    {
        if (response.getCode() == 200 && response.getData() != null)
        {
            if (!CollectionUtil.isEmpty(response.getData().getRecords()))
            {
                if (isLoadMore)
                {
                    // Page 1 replaces the adapter contents, and any later page is appended after
                    // them.
                    if (loadMorePage == 1)
                    {
                        adapter.setList(response.getData().getRecords());
                    } else
                    {
                        adapter.addData(response.getData().getRecords());
                    }
                    // Example: with pageSize 10, a page of 7 records ends load-more, while a full
                    // page of 10 leaves it ready for the next page.
                    if (response.getData().getRecords().size() < pageSize)
                    {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else
                    {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else
                {
                    finishRefreshing();
                    // A short refresh page means nothing older is left, so onRefresh refuses any
                    // further refreshes.
                    noMoreData = response.getData().getRecords().size() < pageSize;
                    // 用户刷新获取历史，列表为空插入数据，不添加到头部
                    if (!CollectionUtil.isEmpty(adapter.getData()))
                    {
                        adapter.addData(0, response.getData().getRecords());
                    } else
                    {
                        adapter.setList(response.getData().getRecords());
                    }
                }
            }

            // For an empty page, a refresh also sets noMoreData, and handleEmptyState then decides
            // between the empty view and ending the load.
            if (CollectionUtil.isEmpty(response.getData().getRecords()))
            {
                if (!isLoadMore)
                {
                    noMoreData = true;
                }
                handleEmptyState(isLoadMore);

            } else if (isLoadMore && response.getData().isReversed())
            {
                // A non-empty load-more page marked reversed also ends load-more, even when the
                // page is full.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else
        {
            // A code other than 200, or missing data, is handled the same way as an empty page.
            handleEmptyState(isLoadMore);
        }

    }

    @Override
    public void freshFragment()
    {

    }

    private void onScheduleError(boolean isLoadMore, Throwable error)
    {
        handleEmptyState(isLoadMore);
        if (!isLoadMore)
        {
            // The failed refresh page is undone, so the next pull asks for the same page again.
            refreshPage--;
        }
    }

    /**
     * The empty view appears only when the first page of a path is empty or fails. On a later
     * empty page, load-more just ends, and a refresh only stops its spinner.
     */
    private void handleEmptyState(boolean isLoadMore)
    {
        if (isLoadMore)
        {
            if (loadMorePage == 1)
            {
                CommonAdapterEmptyViewUtil.setNoDataEmptyView(adapter);
            } else
            {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else
        {
            finishRefreshing();
            if (refreshPage == 1)
            {
                CommonAdapterEmptyViewUtil.setNoDataEmptyView(adapter);
            }
        }
    }

    private void finishRefreshing()
    {
        // The field is null after the binding's unbind, so in that case this step is skipped.
        if (mDefaultRefreshLayout != null)
        {
            mDefaultRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        if (noMoreData)
        {
            ToastUtils.show("暂无更多数据");
            finishRefreshing();
            return;
        }
        // Incremented before the request. onScheduleError decrements it again if the call fails.
        refreshPage++;
        requestSchedules(false);
    }

    @Override
    public void onLoadMore()
    {
        loadMorePage++;
        requestSchedules(true);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // The click is ignored when the fragment is detached or on a rapid second tap. A true
        // result from the account check also stops it.
        if (getActivity() == null || AppUtils.isFastDoubleClick())
        {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(getActivity()))
        {
            return;
        }
        // The jumper closes this progress dialog through the disDialog callback.
        showDialog();
        ScheduleJumper.getInstance().jumpSchedule(requireActivity(), this.adapter.getItem(position).getScheduleId().longValue(), this::disDialog);
    }

    private void onAppointClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (AppUtils.isFastDoubleClick())
        {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(getActivity()))
        {
            return;
        }
        showDialog();
        // The schedule object is kept here so the callback can find its current row by identity,
        // even if the list has changed since the tap.
        final Schedule schedule = this.adapter.getItem(position);
        AppointmentManager.getInstance().appoint(schedule.isAppointment(), String.valueOf(
                schedule.getScheduleId()), new AppointmentManager.AppointmentCallback()
        {
            @Override
            public void success(boolean isCancel)
            {
                // isCancel true means the appointment was removed, so the flag becomes false. The
                // success popup is shown only for a new appointment.
                schedule.setAppointment(!isCancel);
                int currentPosition = MatchScheduleFragment.this.adapter.getItemPosition(schedule);
                // A negative position means the item is no longer in the list, so no row is
                // redrawn.
                if (currentPosition >= 0)
                {
                    MatchScheduleFragment.this.adapter.notifyItemChanged(currentPosition);
                }
                if (!isCancel)
                {
                    AppointmentManager.getInstance().showAppointmentSuccessPop(getActivity(), 0, toAppointmentEntry(schedule));
                }
            }

            @Override
            public void dismiss()
            {
                // Closes the dialog opened before the appoint call.
                disDialog();
            }
        });
    }

    /**
     * Builds the popup data from a schedule. A missing league gives an empty league name, and the
     * match time is formatted three ways: a time, a date, and a weekday taken from a formatted
     * date.
     */
    private AppointmentEntry toAppointmentEntry(Schedule schedule)
    {
        String leagueName = "";
        if (schedule.getLeague() != null)
        {
            leagueName = schedule.getLeague().getLeagueName();
        }
        return new AppointmentEntry(String.valueOf(schedule.getScheduleId()), leagueName, schedule.getHomeTeamName(),
                schedule.getAwayTeamName(), schedule.getHomeTeamLogoUrl(), schedule.getAwayTeamLogoUrl(),
                DateUtils.hmFormat(schedule.getMatchTime()), DateUtils.ymdCNFormat2(schedule.getMatchTime()),
                AppUtils.getWeek(DateUtils.ymdFormat2(schedule.getMatchTime())));
    }
}
