/*
 * Shows one month of withdrawal records as a paged list, fetched from AccountService in pages of
 * PAGE_SIZE and shown through a LoadMoreWrapper that adds a loading or end footer. loadData resets
 * paging for the current month and starts the first fetch; scrolling to the bottom requests the
 * next page; each response then goes to appendRecords or handleLoadFailure, which set the footer
 * state and switch between the list and the empty view. A month picker, opened from the floating
 * header or from an item's month label, replaces currentMonth and reloads. A second scroll
 * listener keeps a floating month header matched to the top visible row by reading each row's
 * content description.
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
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CommonLoadingMoreView;
import net.renleria.view.WoaoEmptyView;
import net.renleria.woaobi.entry.MonthParam;
import net.renleria.woaobi.entry.WithdrawRecordsEntry;

public class WithdrawRecordFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.head_tv_month)
    public TextView headTvMonth;
    @BindView(R.id.head_rel_month)
    public RelativeLayout headRelMonth;
    @BindView(R.id.empty_view)
    public WoaoEmptyView emptyView;

    /**
     * Set true once a page comes back shorter than PAGE_SIZE, which stops further load-more
     * requests until loadData resets it.
     */
    public boolean allLoaded;
    public LoadMoreWrapper loadMoreWrapper;
    public List<WithdrawRecordsEntry> records = new ArrayList<>();
    public WithdrawRecordsAdapter adapter;
    /**
     * One-based page number sent with each request; loadData puts it back to 1.
     */
    public int pageIndex;
    /**
     * Raised by every loadData; each fetch captures the value, and a response is dropped if it has
     * changed since, so a late reply for an old month never lands in the new list.
     */
    private int loadGeneration;
    /**
     * Blocks a second load-more while one is in flight; both fetch callbacks clear it, and
     * loadData resets it.
     */
    private boolean loadingMore;
    public static final int PAGE_SIZE = 10;
    /**
     * Month sent to the server in MonthParam; it starts as today's date and the picker replaces
     * it.
     */
    public String currentMonth;
    public TimePickerBuilder timePicker;
    /**
     * Month parsed from the floating header, or null until the scroll listener has read one; it
     * presets the picker.
     */
    public Date selectedDate;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_withdraw_records,container,false);
        ButterKnife.bind(this,view);

        currentMonth = AppUtils.getDateStr(new Date());
        // initRecyclerView has not run yet here, so loadMoreWrapper is still null and loadData
        // skips its notify.
        loadData();
        allLoaded = false;
        initRecyclerView();

        adapter.addChildClickViewIds(R.id.item_withdraw_head_tv_month);
        // Tapping a row's month label opens the picker preset to that row's month.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> showMonthPicker(position));

        mRecyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (allLoaded || loadingMore) {
                    return;
                }
                // The page is advanced before the request; on failure handleLoadFailure steps it
                // back, so the same page is asked for again on the next scroll.
                pageIndex ++;
                loadingMore = true;
                // 1: loading state
                loadMoreWrapper.setLoadStateNotify(1);
                fetchRecords(false);
            }
        });
        mRecyclerView.addOnScrollListener(scrollListener);
        return view;
    }

    public void loadData() {
        // Invalidates any request still in flight for the previous month.
        loadGeneration++;
        pageIndex=1;
        allLoaded=false;
        loadingMore=false;
        // The old rows are cleared and the wrapper is told at once, so they vanish before the new
        // month's first page arrives.
        records.clear();
        if (loadMoreWrapper != null) {
            loadMoreWrapper.notifyDataSetChanged();
        }
        fetchRecords(true);
    }

    private void initRecyclerView() {
        adapter=new WithdrawRecordsAdapter(records);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        // Two footers: one shows progress, the other shows the no-more text once all pages are
        // loaded.
        CommonLoadingMoreView loadingView = new CommonLoadingMoreView(getActivity(), true);
        loadMoreWrapper.setLoadingView(loadingView);
        CommonLoadingMoreView loadingEndView = new CommonLoadingMoreView(getActivity(), false);
        loadingEndView.setLoadingViewContentText(getResources().getString(R.string.renleria_common_has_no_more_text));
        loadMoreWrapper.setLoadingEndView(loadingEndView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(loadMoreWrapper);
    }

    // Keeps the floating month header in sync with the list while scrolling
    public RecyclerOnScrollListener scrollListener = new com.cundong.recyclerview.RecyclerOnScrollListener() {
        @Override
        public void onBottom() {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // At the very top, the first row shows its own month header, so the floating copy is
            // hidden.
            if (!recyclerView.canScrollVertically(-1)) {
                headRelMonth.setVisibility(View.GONE);
            } else {
                headRelMonth.setVisibility(View.VISIBLE);
            }

            // Probes the row 5px below the list's top edge at the header's horizontal centre; the
            // adapter gives each row a month plus '#' description, and the part before '#' becomes
            // the header text and selectedDate.
            View headView = recyclerView.findChildViewUnder(headRelMonth.getMeasuredWidth() / 2, 5);
            String[] monthYearArr = null;
            if (headView != null) {
                if (headView.getContentDescription() != null) {
                    // content description is "<month>#"
                    monthYearArr = String.valueOf(headView.getContentDescription()).split("#");
                    String monthYear = monthYearArr[0];
                    headTvMonth.setText(monthYear);
                    selectedDate = TimeUtil.getFormatDateByString(monthYear);
                }
            }

            // Looks at the row just below the floating header's bottom edge to decide whether the
            // next section is pushing it up.
            View child = recyclerView.findChildViewUnder(headRelMonth.getMeasuredWidth() / 2, headRelMonth.getMeasuredHeight() + 1);

            if (null != child && null != child.getTag()) {
                int tag = (int) child.getTag();
                int dealtY = child.getTop() - headRelMonth.getMeasuredHeight();
                if (tag == 2) {
                    if (child.getTop() > 0) {
                        // Example: header height 40 and row top 30 give dealtY -10, so the header
                        // slides up 10px as the row beneath moves toward the top.
                        headRelMonth.setTranslationY(dealtY);
                        if (monthYearArr != null) {
                            headTvMonth.setText(monthYearArr[0]);
                        }
                    } else {
                        headRelMonth.setTranslationY(0);
                    }
                } else if (tag == 3) {
                    headRelMonth.setTranslationY(0);
                    if (monthYearArr != null) {
                        headTvMonth.setText(monthYearArr[0]);
                    }
                }
            }
        }
    };

    @OnClick(R.id.head_tv_month)
    public void onViewClicked() {
        // -1 tells showMonthPicker to preset from selectedDate rather than from a row.
        showMonthPicker(-1);
    }

    @Override
    public void freshFragment() {

    }

    /**
     * Only a full reload passes true, which shows a blocking dialog; load-more relies on the
     * footer instead.
     */
    private void fetchRecords(boolean loading) {
        if (loading){
            initUmShareDialog();
        }
        final int generation = loadGeneration;
        AccountService.getInstance().getWithdrawRecords(pageIndex, PAGE_SIZE, GsonUtil.toJson(new MonthParam(currentMonth)))
                .subscribe(withdrawRecordsResponse -> {
                    // The reply is ignored if the view is gone or a newer loadData has started.
                    if (getView() == null || generation != loadGeneration) return;
                    loadingMore = false;
                    if (loading) disMissDialog();
                    // Any code other than 200 takes the same failure path as a network error.
                    if (withdrawRecordsResponse.getCode() != 200) {
                        handleLoadFailure();
                    } else {
                        List<WithdrawRecordsEntry> entryList = withdrawRecordsResponse.getData().getRecords();
                        appendRecords(entryList);
                    }
                },throwable -> {
                    if (getView() == null || generation != loadGeneration) return;
                    loadingMore = false;
                    // An empty list gets this toast, while a non-empty one gets it from
                    // handleLoadFailure, so each failure shows one toast.
                    if (CollectionUtil.isEmpty(records)) ToastUtil.tryAgainError(getActivity());
                    if (loading) disMissDialog();
                    handleLoadFailure();
                });
    }

    /**
     * Adds one page to the shared records list that the adapter shows, then sets visibility and
     * the footer state.
     */
    private void appendRecords(List<WithdrawRecordsEntry> entryList) {
        emptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        records.addAll(entryList);
        adapter.notifyDataSetChanged();

        // An empty result on the first page shows the empty view with the chosen month in the
        // header, so the user can still open the picker.
        if (CollectionUtil.isEmpty(records)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无提现记录");
            mRecyclerView.setVisibility(View.GONE);
            headRelMonth.setVisibility(View.VISIBLE);
            headTvMonth.setText(TimeUtil.getDateLabelString(currentMonth));
        } else {
            emptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            // load states: 1 loading, 3 end
            if (records.size() < PAGE_SIZE) {
                allLoaded = true;
                loadMoreWrapper.setLoadStateNotify(3);
            } else {
                if (CollectionUtil.isEmpty(entryList) || entryList.size() < PAGE_SIZE) {
                    allLoaded = true;
                    loadMoreWrapper.setLoadStateNotify(3);
                } else {
                    allLoaded = false;
                    loadMoreWrapper.setLoadStateNotify(1);
                }

            }
        }
        loadMoreWrapper.notifyDataSetChanged();
    }

    private void handleLoadFailure() {
        // Undoes the increment from onLoadMore; page 1 stays 1 because loadData never increments
        // it.
        pageIndex = (pageIndex == 1) ? pageIndex : pageIndex - 1;
        if (CollectionUtil.isEmpty(records)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无提现记录");
            mRecyclerView.setVisibility(View.GONE);
            // The floating header is hidden here, unlike the empty-result case in appendRecords.
            headRelMonth.setVisibility(View.GONE);
        } else {
            ToastUtil.tryAgainError(getActivity());
        }
    }

    /**
     * The builder is made once; its callback stores the picked month and reloads. The flags show
     * only year and month.
     */
    private void showMonthPicker(final int itemPosition) {
        if (timePicker == null) {
            timePicker = new TimePickerBuilder(getActivity(), (date, v1) -> {
                currentMonth = AppUtils.getDateStr(date);
                loadData();
            });
            timePicker.setType(new boolean[]{true, true, false, false, false, false});

        }
        if (selectedDate != null) {
            Calendar calendar = Calendar.getInstance();
            // itemPosition indexes adapter.getData(), which is this fragment's records list; the
            // picker is preset to that row's year and month.
            Date currentSetDate = itemPosition == -1 ? selectedDate : TimeUtil.getFormatDateByMonthString(
                    TimeUtil.ymFormat(adapter.getData().get(itemPosition).getTime()));
            calendar.setTime(currentSetDate);
            timePicker.setDate(calendar);
            Calendar startDate = AppUtils.getStartDate();
            if (startDate != null) {
                Calendar endCalendar = Calendar.getInstance();
                // Months are limited to the range from AppUtils.getStartDate to now.
                timePicker.setRangDate(startDate, endCalendar);
            }
        } else {
            Calendar calendarDefault = Calendar.getInstance();
            timePicker.setDate(calendarDefault);
            Calendar startDate = AppUtils.getStartDate();
            timePicker.setRangDate(startDate, calendarDefault);
        }

        // A new picker view is built from the shared builder on each call.
        timePicker.build().show();
    }

}
