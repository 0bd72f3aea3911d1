/*
 * Shows one month's recharge records as a paged list under a floating month header. loadData
 * resets paging and bumps a generation counter, fetchRecords asks AccountService for the current
 * page of PAGE_SIZE rows for currentDate, and showRecords appends the reply to records and decides
 * whether more pages remain. Reaching the list end raises page and fetches again, while a second
 * scroll listener keeps the header's text, offset and selectedDate in step with the rows under it.
 * Choosing a month in the picker, or a RefreshRechargeListEvent with code 1, starts again from
 * page one.
 */
package net.renleria.woaobi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.yl.recyclerview.listener.OnScrollListener;
import com.yl.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.renleria.R;
import net.renleria.fragment.BaseFragment;
import net.renleria.network.pojo.UserPayResponse;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CommonLoadingMoreView;
import net.renleria.view.WoaoEmptyView;
import net.renleria.woaobi.entry.RefreshRechargeListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值记录
 */

public class RechargeFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.head_rel_month)
    public RelativeLayout headRelMonth;
    @BindView(R.id.head_tv_month)
    public TextView headTvMonth;
    @BindView(R.id.empty_view)
    public WoaoEmptyView emptyView;
    /**
     * Page sent with the next request, starting at 1; onLoadMore raises it before fetching and
     * handleLoadError lowers it on failure, so a failed page is asked for again on the next
     * load-more.
     */
    public int page;
    public LoadMoreWrapper loadMoreWrapper;
    /**
     * List handed to the adapter in initRecyclerView; showRecords appends each page to it before
     * notifying, and loadData clears it.
     */
    public List<UserPayResponse> records = new ArrayList<>();
    public AoBiRechargeListAdapter adapter;
    public String currentDate;
    public static final int PAGE_SIZE = 10;
    public boolean hasNoMore;
    /**
     * True from the start of fetchRecords until a reply for the current generation arrives, so
     * scrolling during a request cannot start a second one.
     */
    public boolean isLoading;
    /**
     * Raised by each loadData call and captured by fetchRecords; a reply whose captured value no
     * longer matches is dropped. Example: month A's request holds 3, picking month B makes it 4,
     * and A's late reply is not appended to B's list.
     */
    private int loadGeneration;
    public Date selectedDate;
    public TimePickerBuilder timePickerBuilder;

    /**
     * The wrapper is notified right after clearing so removed rows are not left on screen; it can
     * still be null here because onCreateView calls this before initRecyclerView.
     */
    public void loadData() {
        page = 1;
        hasNoMore = false;
        loadGeneration++;
        records.clear();
        if (loadMoreWrapper != null) {
            loadMoreWrapper.notifyDataSetChanged();
        }
        fetchRecords(true);
    }

    /**
     * Registration is guarded because this can run again for the same fragment instance, while
     * unregistering happens only in onDestroy.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        ButterKnife.bind(this, view);
        currentDate = AppUtils.getDateStr(new Date());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadData();
        hasNoMore = false;
        initRecyclerView();
        // Taps on a row's month label pass that row's position to showDatePicker, which starts the
        // picker on that row's month once selectedDate is set.
        adapter.addChildClickViewIds(R.id.item_recharge_head_tv_month);
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> showDatePicker(position));
        mRecyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (hasNoMore || isLoading) {
                    return;
                }
                page++;
                // 1: loading
                loadMoreWrapper.setLoadStateNotify(1);
                fetchRecords(false);
            }
        });
        mRecyclerView.addOnScrollListener(scrollListener);
        return view;
    }

    @Override
    public void freshFragment() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * WalletActivity posts this with code 1 after a successful payment; other codes are ignored.
     * It runs on the main thread because it touches the list and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRechargeListEvent(RefreshRechargeListEvent event) {
        if (event.getCode() == 1) {
            loadData();
        }
    }

    /**
     * The RecyclerView gets the LoadMoreWrapper rather than the record adapter, so a footer row
     * can show loading or the end-of-list text, and paging state goes through the wrapper.
     */
    private void initRecyclerView() {
        adapter = new AoBiRechargeListAdapter(records);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        CommonLoadingMoreView footView = new CommonLoadingMoreView(getActivity(), true);
        loadMoreWrapper.setLoadingView(footView);
        CommonLoadingMoreView emptyView = new CommonLoadingMoreView(getActivity(), false);
        emptyView.setLoadingViewContentText(getResources().getString(R.string.renleria_common_has_no_more_text));
        loadMoreWrapper.setLoadingEndView(emptyView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(loadMoreWrapper);
    }

    @OnClick(R.id.head_tv_month)
    public void onViewClicked() {
        showDatePicker(-1);
    }

    /**
     * Position -1 means the header label was tapped; any other value indexes the adapter's data.
     * The builder is made once and reused, and its callback stores the chosen month in currentDate
     * and reloads from page one.
     */
    private void showDatePicker(int position) {
        if (timePickerBuilder == null) {
            timePickerBuilder = (new TimePickerBuilder(getActivity(), (Date date, View v) -> {
                currentDate = AppUtils.getDateStr(date);
                loadData();
            }));
            timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        }
        if (selectedDate != null) {
            Calendar calendar = Calendar.getInstance();
            // A row position makes the picker start on that row's parsed month instead of the
            // header's selectedDate.
            Date date = position == -1 ? selectedDate : TimeUtil.getFormatDateByMonthString(adapter.getData().get(position).getMonth());
            calendar.setTime(date);
            timePickerBuilder.setDate(calendar);
            Calendar startDate = AppUtils.getStartDate();
            if (startDate != null) {
                Calendar endDate = Calendar.getInstance();
                timePickerBuilder.setRangDate(startDate, endDate);
            }
        } else {
            Calendar pvTime = Calendar.getInstance();
            timePickerBuilder.setDate(pvTime);
            Calendar startDate = AppUtils.getStartDate();
            timePickerBuilder.setRangDate(startDate, pvTime);
        }
        timePickerBuilder.build().show();
    }

    /**
     * loadData passes showProgress true and onLoadMore false, so the dialog calls wrap only
     * first-page loads while the footer covers load-more. Both callbacks first return if the view
     * is gone or loadData has run since, leaving isLoading to the newer request.
     */
    private void fetchRecords(boolean showProgress) {
        if (showProgress) {
            initUmShareDialog();
        }
        isLoading = true;
        final int generation = loadGeneration;
        AccountService.getInstance().getUserRechargeRecord(currentDate, page, PAGE_SIZE)
                .subscribe(
                        response -> {
                            if (getView() == null || generation != loadGeneration) {
                                return;
                            }
                            isLoading = false;
                            if (showProgress) {
                                disMissDialog();
                            }
                            if (response.getCode() != 200) {
                                handleLoadError();
                            } else {
                                showRecords(response.getData().getRecords());
                            }
                        },
                        (Throwable throwable) -> {
                            if (getView() == null || generation != loadGeneration) {
                                return;
                            }
                            isLoading = false;
                            // With nothing listed, this toast is shown and handleLoadError then
                            // shows the empty view; with rows present, handleLoadError shows the
                            // toast instead.
                            if (CollectionUtil.isEmpty(records)) {
                                ToastUtil.tryAgainError(getActivity());
                            }
                            if (showProgress) {
                                disMissDialog();
                            }
                            handleLoadError();
                            CLog.d("zzz", "exception:" + throwable.getMessage());
                        }
                );
    }


    /**
     * The end is detected two ways: the whole list below PAGE_SIZE, or this page shorter than
     * PAGE_SIZE. Example: a first page of 7 ends at once; pages of 10 then 4 give 14 rows, but the
     * 4-row page is short, so it ends; two full pages give 20 rows and load state stays 1.
     */
    private void showRecords(List<UserPayResponse> rechargeResponses) {
        emptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        records.addAll(rechargeResponses);
        adapter.notifyDataSetChanged();
        // No records for the month: the header is forced visible with currentDate's label, since
        // no row exists for the scroll listener to read a month from.
        if (CollectionUtil.isEmpty(records)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无充值记录");
            mRecyclerView.setVisibility(View.GONE);
            headRelMonth.setVisibility(View.VISIBLE);
            headTvMonth.setText(TimeUtil.getDateLabelString(currentDate));
        } else {
            emptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // load state 3: no more data, 1: more pages available
            if (records.size() < PAGE_SIZE) {
                hasNoMore = true;
                loadMoreWrapper.setLoadStateNotify(3);
            } else {
                if (CollectionUtil.isEmpty(rechargeResponses) || rechargeResponses.size() < PAGE_SIZE) {
                    hasNoMore = true;
                    loadMoreWrapper.setLoadStateNotify(3);
                } else {
                    hasNoMore = false;
                    loadMoreWrapper.setLoadStateNotify(1);
                }
            }
        }
        loadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Undoes the increment from onLoadMore; page 1 is never lowered. Example: page 3 fails, page
     * returns to 2, and the next scroll asks for 3 again.
     */
    private void handleLoadError() {
        if (page != 1) page--;
        if (CollectionUtil.isEmpty(records)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无充值记录");
            mRecyclerView.setVisibility(View.GONE);
            headRelMonth.setVisibility(View.GONE);
        } else {
            ToastUtil.tryAgainError(getActivity());
        }
    }

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!recyclerView.canScrollVertically(-1)) {
                headRelMonth.setVisibility(View.GONE);
            } else {
                headRelMonth.setVisibility(View.VISIBLE);
            }
            // Row under the header's horizontal centre, 5 pixels below the list top; the text
            // before the first "#" of its content description becomes the header text and
            // selectedDate.
            View monthView = recyclerView.findChildViewUnder(headRelMonth.getMeasuredWidth() / 2, 5);
            String[] monthPosition = null;
            if (monthView != null && monthView.getContentDescription() != null) {
                monthPosition = String.valueOf(monthView.getContentDescription()).split("#");
                String month = monthPosition[0];
                headTvMonth.setText(month);
                selectedDate = TimeUtil.getFormatDateByString(month);
            }
            View bottomChild =
                    recyclerView.findChildViewUnder(headRelMonth.getMeasuredWidth() / 2, headRelMonth.getMeasuredHeight() + 1);
            if (bottomChild != null && bottomChild.getTag() != null) {
                int bottomChildPosition = (int) bottomChild.getTag();
                // How far that row reaches into the header, negative while they overlap. Example:
                // header height 40 and row top 25 give -15, lifting the header 15 pixels as the
                // row pushes up.
                int offset = bottomChild.getTop() - headRelMonth.getMeasuredHeight();
                String[] finalMonthPosition = monthPosition;
                // Tag 2 with a top still below the list edge shifts the header; once the row's top
                // reaches the edge the header snaps back to 0.
                if (bottomChildPosition == 2) {
                    if (bottomChild.getTop() > 0) {
                        headRelMonth.setTranslationY(offset);
                        if (finalMonthPosition != null) {
                            headTvMonth.setText(finalMonthPosition[0]);
                        }
                    } else {
                        headRelMonth.setTranslationY(0);
                    }
                } else if (bottomChildPosition == 3) {
                    headRelMonth.setTranslationY(0);
                    if (finalMonthPosition != null) {
                        headTvMonth.setText(finalMonthPosition[0]);
                    }
                }
            }
        }

        @Override
        public void onBottom() {

        }
    };

}
