/*
 * Shows the user's consumption records for one chosen month as a paged list with a sticky month
 * header. loadData resets paging and fetches page one. onLoadMore fetches later pages through
 * loadRecords, and appendRecords decides from page sizes whether more pages exist. A
 * loadGeneration counter drops replies from an older query once the month changes. A second scroll
 * listener reads each row's content description so the floating header's month and totals match
 * the rows beneath it.
 */
package net.renleria.woaobi;

import android.os.Bundle;
import android.util.Log;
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

public class ConsumeFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.head_rel_month)
    public RelativeLayout headRelMonth;
    @BindView(R.id.head_tv_month)
    public TextView headTvMonth;
    @BindView(R.id.head_tv_oldTotal)
    public TextView headTvOldTotal;
    @BindView(R.id.head_tv_newTotal)
    public TextView headTvNewTotal;
    @BindView(R.id.empty_view)
    public WoaoEmptyView emptyView;
    public static final int PAGE_SIZE = 10;

    public AoBiListAdapter adapter;
    public LoadMoreWrapper loadMoreWrapper;

    /**
     * The adapter is built over this same list, so clearing it or adding to it changes what the
     * adapter shows.
     */
    public List<UserPayResponse> records = new ArrayList<>();
    public int page;
    public boolean noMoreData;
    /**
     * True while a later page is in flight; it stops onLoadMore from asking for the same page
     * twice.
     */
    private boolean loadingMore;
    /**
     * Incremented by every loadData; a reply whose captured value differs belongs to an earlier
     * query and is ignored.
     */
    private int loadGeneration;
    public TimePickerBuilder pickerBuilder;
    public Date selectedDate;
    public String currentDate;

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(-1) is false only at the top of the list, where the floating
            // header is hidden; any scroll away from the top shows it.
            if (!recyclerView.canScrollVertically(-1)) {
                Log.e("zzz", "GONE");
                headRelMonth.setVisibility(View.GONE);
            } else {
                Log.e("zzz", "VISIBLE");
                headRelMonth.setVisibility(View.VISIBLE);
            }
            // The row 5 px below the top carries "month#oldTotal#newTotal" as its content
            // description; "A#120#80" gives month A, old total 120 and new total 80, so all three
            // parts must be present.
            View stickyContainerInfoView = recyclerView.findChildViewUnder(headRelMonth.getMeasuredWidth() / 2, 5);
            String[] split = null;
            if (stickyContainerInfoView != null && stickyContainerInfoView.getContentDescription() != null) {
                split = stickyContainerInfoView.getContentDescription().toString().split("#");
                String month = split[0];
                String oldTotal = split[1];
                String newTotal = split[2];
                headTvMonth.setText(month);
                selectedDate = TimeUtil.getFormatDateByString(month);
                updateTotals(oldTotal, newTotal);
            }
            // Looks at the row just below the header's bottom edge; that row's integer tag decides
            // whether the header gets pushed.
            View transInfoView = recyclerView.findChildViewUnder(headRelMonth.getMeasuredWidth() / 2, headRelMonth.getMeasuredHeight() + 1);
            if (transInfoView != null && transInfoView.getTag() != null) {
                int tag = (int) transInfoView.getTag();
                // dealtY is negative while that row overlaps the header: with a header height of
                // 40 and a row top of 25 it is -15, which slides the header up 15 px.
                int dealtY = transInfoView.getTop() - headRelMonth.getMeasuredHeight();
                // A tag 2 row pushes the header up while the row's top is still below the list's
                // top; once the row passes the top, the header snaps back to 0.
                if (tag == 2) {
                    if (transInfoView.getTop() > 0) {
                        headRelMonth.setTranslationY(dealtY);
                        if (split != null) {
                            String oldTotal = split[1];
                            String newTotal = split[2];
                            headTvMonth.setText(split[0]);
                            updateTotals(oldTotal, newTotal);
                        }
                    } else {
                        headRelMonth.setTranslationY(0);
                    }
                } else if (tag == 3) {
                    headRelMonth.setTranslationY(0);
                    if (split != null) {
                        String oldTotal = split[1];
                        String newTotal = split[2];
                        headTvMonth.setText(split[0]);
                        updateTotals(oldTotal, newTotal);
                    }
                }
            }
        }

        @Override
        public void onBottom() {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consume, container, false);
        ButterKnife.bind(this, view);
        // currentDate starts as today's date string and is the month sent to the server. The first
        // loadData runs before setupAdapter, while loadMoreWrapper is still null, which is why
        // loadData checks it for null.
        currentDate = AppUtils.getDateStr(new Date());
        //第一次加载
        loadData();
        noMoreData = false;
        setupAdapter();
        adapter.addChildClickViewIds(R.id.item_consume_head_tv_month);
        // Tapping a row's month label opens the picker preset to that row's month.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> showDatePicker(i));
        mRecyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // Skips when the last page came back short or a page is still loading, so a burst
                // of scrolling asks for only one page.
                if (noMoreData || loadingMore) {
                    return;
                }
                // page moves forward before the request; showEmptyState moves it back if that
                // request fails.
                page++;
                loadingMore = true;
                // 1: loading state
                loadMoreWrapper.setLoadStateNotify(1);
                loadRecords(false);
            }
        });
        mRecyclerView.addOnScrollListener(scrollListener);
        return view;
    }

    /**
     * Wraps the adapter in a LoadMoreWrapper, which adds a footer with a loading view and a
     * no-more view that shows fixed text. The RecyclerView gets the wrapper, so footer state
     * changes go through loadMoreWrapper.
     */
    private void setupAdapter() {
        adapter = new AoBiListAdapter(records);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        CommonLoadingMoreView loadingMoreView = new CommonLoadingMoreView(getActivity(), true);
        loadMoreWrapper.setLoadingView(loadingMoreView);
        CommonLoadingMoreView mCommonLoadingMoreView = new CommonLoadingMoreView(getActivity(), false);
        mCommonLoadingMoreView.setLoadingViewContentText(getResources().getString(R.string.renleria_common_has_no_more_text));
        loadMoreWrapper.setLoadingEndView(mCommonLoadingMoreView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(loadMoreWrapper);
    }

    @OnClick({R.id.head_tv_month})
    public void onViewClicked() {
        showDatePicker(-1);
    }

    @Override
    public void freshFragment() {

    }

    private void showDatePicker(int itemPosition) {
        // The builder is made once and reused; choosing a date stores it as currentDate and
        // reloads from page one.
        if (pickerBuilder == null) {
            pickerBuilder = new TimePickerBuilder(getActivity(), (date, v) -> {
                currentDate = AppUtils.getDateStr(date);
                loadData();
            });
            pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        }
        // The picker starts at selectedDate for -1 and at the tapped row's month otherwise;
        // without a selectedDate it starts at today whatever the position. Either way the range
        // ends at the current time.
        if (selectedDate != null) {
            Calendar selectedCal = Calendar.getInstance();
            Date mDateTime = itemPosition == -1 ? selectedDate : TimeUtil.getFormatDateByMonthString(adapter.getData().get(itemPosition).getMonth());
            selectedCal.setTime(mDateTime);
            pickerBuilder.setDate(selectedCal);
            //设置选择器选择范围
            Calendar startCal = AppUtils.getStartDate();
            if (startCal != null) {
                Calendar endCal = Calendar.getInstance();
                pickerBuilder.setRangDate(startCal, endCal);
            }
        } else {
            Calendar selectedCal = Calendar.getInstance();
            pickerBuilder.setDate(selectedCal);
            Calendar startCal = AppUtils.getStartDate();
            pickerBuilder.setRangDate(startCal, selectedCal);
        }
        pickerBuilder.build().show();
    }

    /**
     * Resets paging, the in-flight flag and the list, and bumps loadGeneration before fetching, so
     * any request still running for the old month is dropped when it arrives.
     */
    private void loadData() {
        page = 1;
        noMoreData = false;
        loadingMore = false;
        loadGeneration++;
        records.clear();
        if (loadMoreWrapper != null) {
            loadMoreWrapper.notifyDataSetChanged();
        }
        loadRecords(true);
    }

    private void loadRecords(boolean needUmDialog) {
        if (needUmDialog) {
            initUmShareDialog();
        }
        final int generation = loadGeneration;
        AccountService.getInstance().getUserConsumeRecord(currentDate, page, PAGE_SIZE).subscribe(restResponse -> {
            // The dialog is dismissed even for a stale reply, because it was shown for this
            // request.
            if (needUmDialog) {
                disMissDialog();
            }
            // Drops the reply when the fragment's view is gone or loadData has started a newer
            // query.
            if (getView() == null || generation != loadGeneration) {
                return;
            }
            loadingMore = false;
            // A non-200 code is handled like a failure: the page steps back, and the user sees
            // either the empty view or a retry toast.
            if (restResponse.getCode() != 200) {
                showEmptyState();
            } else {
                List<UserPayResponse> list = restResponse.getData().getRecords();
                appendRecords(list);
            }
        }, throwable -> {
            if (needUmDialog) {
                disMissDialog();
            }
            if (getView() == null || generation != loadGeneration) {
                return;
            }
            loadingMore = false;
            // Shows a toast here only when nothing is listed; when rows are showing,
            // showEmptyState gives the toast instead, so each failure produces one toast.
            if (CollectionUtil.isEmpty(records)) {
                ToastUtil.tryAgainError(getActivity());
            }
            showEmptyState();
            CLog.d("zzz", "exception:" + throwable.getMessage());
        });
    }

    private void appendRecords(List<UserPayResponse> list) {
        emptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        records.addAll(list);
        adapter.notifyDataSetChanged();

        // An empty list after appending means the month has no records: the header stays visible
        // with the month label but without totals.
        if (CollectionUtil.isEmpty(records)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无消费记录");
            mRecyclerView.setVisibility(View.GONE);
            headRelMonth.setVisibility(View.VISIBLE);
            //设置月份
            headTvMonth.setText(TimeUtil.getDateLabelString(currentDate));
            //隐藏合计
            headTvOldTotal.setVisibility(View.GONE);
            headTvNewTotal.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            //判断是否有更多的数据 (1: loading, 3: no more)
            if (records.size() < PAGE_SIZE) {
                noMoreData = true;
                loadMoreWrapper.setLoadStateNotify(3);
            } else {
                // Otherwise the newest page decides: a first page of 10 rows keeps loading on,
                // while a second page of 4 rows gives 4 < 10, so the footer switches to no more.
                if (CollectionUtil.isEmpty(list) || list.size() < PAGE_SIZE) {
                    noMoreData = true;
                    loadMoreWrapper.setLoadStateNotify(3);
                } else {
                    noMoreData = false;
                    loadMoreWrapper.setLoadStateNotify(1);
                }
            }
        }
        loadMoreWrapper.notifyDataSetChanged();
    }

    private void showEmptyState() {
        // Undoes the page step made by onLoadMore: a failed page 3 sets page back to 2, so the
        // next scroll asks for 3 again; page 1 stays 1.
        page = page != 1 ? page - 1 : page;
        if (CollectionUtil.isEmpty(records)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无消费记录");
            mRecyclerView.setVisibility(View.GONE);
            headRelMonth.setVisibility(View.GONE);
        } else {
            ToastUtil.tryAgainError(getActivity());
        }
    }

    private void updateTotals(String oldTotal, String newTotal) {
        // Only the exact string "0" hides a total, so "0.00" would still show. The old total gets
        // a "¥ " prefix and the new one a "- " prefix.
        if (oldTotal.equals("0")) {
            headTvOldTotal.setVisibility(View.GONE);
        } else {
            headTvOldTotal.setVisibility(View.VISIBLE);
            headTvOldTotal.setText("¥ " + oldTotal);
        }
        if (newTotal.equals("0")) {
            headTvNewTotal.setVisibility(View.GONE);
        } else {
            headTvNewTotal.setVisibility(View.VISIBLE);
            headTvNewTotal.setText("- " + newTotal);
        }
    }
}
