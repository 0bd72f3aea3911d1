/*
 * Shows the signed-in user's recharge records for one month as a paged list, with a floating
 * header that tracks the date and amount of the row at the top. A month chosen in a year-month
 * picker, opened from an adapter callback or a click on the header, triggers resetAndLoad, which
 * clears the list and fetches page 1 from AccountService. Scrolling to the end increments page and
 * fetches the next page, and showRecords appends it and decides whether more pages remain.
 * requestToken is shared by every request path, so responses that arrive after a reset or after
 * onDestroy are ignored.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.yl.recyclerview.listener.OnScrollListener;
import com.yl.recyclerview.wrapper.LoadMoreWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.account.adapter.RechargeListAdapter;
import net.renleria.network.pojo.UserPayResponse;
import net.renleria.network.service.AccountService;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CommonLoadingMoreView;
import net.renleria.view.CustomProgressDialog;

public class RechargeRecordActivity extends AppCompatBaseActivity {

    /**
     * Sent as the page size with each request; showRecords compares against the literal 10, which
     * equals this value.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Month filter in "yyyy-MM" form sent to the service; it starts as the current month and is
     * replaced whenever the picker returns a date.
     */
    public String monthString;
    /**
     * Date of the row currently under the floating header, refreshed while scrolling and used to
     * preselect the picker; it stays null until a row with a content description has been seen.
     */
    public Date selectedDate;
    public LoadMoreWrapper loadMoreWrapper;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.assistant_with_draw_sticky_layout)
    public View mWithDrawStickyLayout;

    @BindView(R.id.assistant_with_draw_sticky_data_view)
    public TextView mWithDrawStickyDataTextView;

    @BindView(R.id.assistant_with_draw_sticky_amount_view)
    public TextView mWithDrawStickyAmountTextView;

    @BindView(R.id.assistant_with_draw_list)
    public RecyclerView mWithDrawListView;

    @BindView(R.id.assistant_with_draw_empty_view)
    public View mWithDrawEmptyView;

    public CustomProgressDialog loadingDialog;

    public TimePickerBuilder timePickerBuilder;

    /**
     * One-based page number, incremented before a scroll-triggered fetch and stepped back by
     * rollbackPage when that fetch fails.
     */
    public int page;
    /**
     * Both flags gate onLoadMore: noMoreData is set by showRecords, and isLoading is true from the
     * start of fetchRecords until a response or error for the current token arrives.
     */
    public boolean noMoreData;
    public boolean isLoading;

    /**
     * Bumped on every reset and in onDestroy; each request captures the value it started with and
     * drops its result if the value has changed since.
     */
    private int requestToken;

    public List<UserPayResponse> records;

    /**
     * Keeps the floating header in step with the list on every scroll: it hides the header at the
     * very top, copies the topmost row's data into it, and shifts it up while the next section row
     * slides under it.
     */
    public RecyclerOnScrollListener stickyScrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onBottom() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(-1) is false only when the list cannot scroll further up, which
            // is when the first row is fully shown.
            if (!recyclerView.canScrollVertically(-1)) {
                mWithDrawStickyLayout.setVisibility(View.GONE);//RecyclerView滚回到最顶部时隐藏stickyView
            } else {
                mWithDrawStickyLayout.setVisibility(View.VISIBLE);
            }

            //向下查找可见view
            View itemView = recyclerView.findChildViewUnder(mWithDrawStickyLayout.getMeasuredWidth() / 2, 5);
            // Stays null when no row with a content description sits under the header, so the
            // later branches leave the header text unchanged.
            String[] values = null;
            if (itemView != null && itemView.getContentDescription() != null) {
                // The row's content description carries "date#amount"; index 0 becomes the header
                // date and index 1 the amount.
                values = String.valueOf(itemView.getContentDescription()).split("#");
                String stickyDate = values[0];
                mWithDrawStickyDataTextView.setText(stickyDate);
                // Kept so a click on the header opens the picker on the month now shown.
                selectedDate = TimeUtil.getFormatDateByStickyDateString(stickyDate);
                mWithDrawStickyAmountTextView.setText(values[1]);

            }


            //查找紧贴stickyLayout下方的view
            View pushView = recyclerView.findChildViewUnder(mWithDrawStickyLayout.getMeasuredWidth() / 2, mWithDrawStickyLayout.getMeasuredHeight() + 1);
            // The probe point is one pixel below the header, so pushView is the row directly
            // beneath it; rows without a tag are ignored.
            if (pushView != null && pushView.getTag() != null) {
                int tag = (Integer) pushView.getTag();
                // Example: a 40px header and a pushView whose top is at 30 give -10, so the header
                // is drawn 10px higher and appears pushed up by the incoming row.
                int mOffset = pushView.getTop() - mWithDrawStickyLayout.getMeasuredHeight();
                // Tag 2 moves the header by the offset while that row's top is still below the
                // list top; once its top reaches 0 the header returns to its resting position.
                if (tag == 2) {
                    //控制stickLayout上推
                    if (pushView.getTop() > 0) {
                        mWithDrawStickyLayout.setTranslationY(mOffset);
                        if (values != null) {
                            mWithDrawStickyDataTextView.setText(values[0]);
                            mWithDrawStickyAmountTextView.setText(values[1]);
                        }
                    } else {
                        mWithDrawStickyLayout.setTranslationY(0);
                    }
                } else if (tag == 3) {
                    mWithDrawStickyLayout.setTranslationY(0);//防止stickyLayout上推出边界
                    if (values != null) {
                        mWithDrawStickyDataTextView.setText(values[0]);
                        mWithDrawStickyAmountTextView.setText(values[1]);
                    }
                }
            }
        }
    };


    public static void startRechargeRecordActivity(Context context) {
        context.startActivity(new Intent(context, RechargeRecordActivity.class));
    }


    /**
     * Dismissal errors are printed and swallowed so that a failing dismiss cannot interrupt the
     * response handling that calls it.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The toolbar title is cleared so that only the custom title view shows text; the navigation
     * icon closes the screen.
     */
    public void initTitleView() {
        toolbarTitle.setText(getString(R.string.renleria_common_rechare_record_text));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);//设置一个icon
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renleria_activity_recharge_record);
        ButterKnife.bind(this);
        initTitleView();

        // The first request covers the current month.
        monthString = formatMonth(new Date());
        noMoreData = false;
        records = new ArrayList<>();
        // The adapter passes back a date; the picker opens on that date and is limited to the
        // range from getMinDate up to now.
        RechargeListAdapter adapter = new RechargeListAdapter(this, records, date -> {
            //更改时间筛选
            if (timePickerBuilder == null) {
                // Created lazily and shared with onWithdrawStickyDataViewClick, so whichever path
                // runs first installs the listener that both then use.
                timePickerBuilder = new TimePickerBuilder(RechargeRecordActivity.this, (date1, v) -> {

                    monthString = formatMonth(date1);
                    resetAndLoad();
                });
                // Only the first two of the six column flags are on, so the picker offers year and
                // month only, matching the "yyyy-MM" filter.
                timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            timePickerBuilder.setDate(calendar);

            Calendar startDate = getMinDate();

            Calendar endDate = Calendar.getInstance();
            if (startDate != null) {
                timePickerBuilder.setRangDate(startDate, endDate);
            }
            timePickerBuilder.build().show();
        });
        // Wraps the adapter to add a footer that shows either the loading view or the end view,
        // depending on the load state set later.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        CommonLoadingMoreView loadingView = new CommonLoadingMoreView(this, true);
        loadMoreWrapper.setLoadingView(loadingView);
        CommonLoadingMoreView loadingEndView = new CommonLoadingMoreView(this, false);
        loadingEndView.setLoadingViewContentText(getResources().getString(R.string.renleria_common_has_no_more_text));
        loadMoreWrapper.setLoadingEndView(loadingEndView);
        mWithDrawListView.setLayoutManager(new LinearLayoutManager(this));
        mWithDrawListView.setAdapter(loadMoreWrapper);
        // Ignores the callback while a request is in flight or after the last page, so one scroll
        // to the bottom causes at most one request.
        mWithDrawListView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (noMoreData || isLoading) {
                    return;
                }
                page++;
                loadMoreWrapper.setLoadStateNotify(1);
                fetchRecords(true);
            }
        });
        mWithDrawListView.addOnScrollListener(stickyScrollListener);


        // Must run after the adapter and wrapper exist, since resetAndLoad notifies the wrapper
        // and the responses fill records.
        resetAndLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes any response still in flight return early instead of touching views of a destroyed
        // screen.
        requestToken++;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared so a later showLoading would create a new dialog rather than reuse this one.
        loadingDialog = null;
    }

    @OnClick(R.id.assistant_with_draw_sticky_data_view)
    public void onWithdrawStickyDataViewClick() {
        if (timePickerBuilder == null) {
            timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
                monthString = formatMonth(date);
                resetAndLoad();
            });
            timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        }

        // Without a remembered date the picker opens with its own default and no date range.
        if (selectedDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            timePickerBuilder.setDate(calendar);

            Calendar startDate = getMinDate();
            if (startDate != null) {
                Calendar endDate = Calendar.getInstance();
                timePickerBuilder.setRangDate(startDate, endDate);
            }
        }

        timePickerBuilder.build().show();
    }

    /**
     * Reuses one dialog for all blocking loads; failures to create or show it are printed and
     * ignored.
     */
    public void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = CustomProgressDialog.createDialog(RechargeRecordActivity.this, false);
            }
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * January 1, 1970, at the current time of day, is the earliest selectable month; the null
     * return on failure makes callers skip setting a range.
     */
    private Calendar getMinDate() {
        try {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, 1970);
            c.set(Calendar.MONTH, Calendar.JANUARY);
            c.set(Calendar.DAY_OF_MONTH, 1);
            return c;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses Locale.CHINA so the digits do not depend on the device locale; a new formatter each
     * call avoids sharing SimpleDateFormat state.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * The token is bumped before clearing, so a page response from the previous month cannot be
     * appended to the new month's list.
     */
    private void resetAndLoad() {
        requestToken++;
        page = 1;
        noMoreData = false;
        records.clear();
        loadMoreWrapper.notifyDataSetChanged();
        fetchRecords(false);
    }

    /**
     * 拉取用户充值记录
     */
    private void fetchRecords(boolean isByScroll) {
        // Only resets block the screen with a dialog; scroll loads rely on the list footer
        // instead.
        if (!isByScroll) {
            showLoading();
        }
        // The value is captured here for the lambdas below to compare against the field at
        // response time.
        final int token = requestToken;
        isLoading = true;
        AccountService.getInstance().fetchUserRechargeRecord(monthString, page, PAGE_SIZE)
                .subscribe(response -> {
                    if (token != requestToken) {
                        return;
                    }
                    isLoading = false;
                    if (!isByScroll) {
                        dismissLoading();
                    }
                    // A non-200 code is treated like a failed request and goes through the same
                    // rollback.
                    if (response.getCode() != 200) {
                        rollbackPage();
                    } else {
                        showRecords(response.getData().getRecords());
                    }
                }, throwable -> {
                    if (token != requestToken) {
                        return;
                    }
                    isLoading = false;
                    // Together with rollbackPage this shows one toast per failure: here when the
                    // list is empty, there when it already has rows.
                    if (CollectionUtil.isEmpty(records)) {
                        ToastUtil.tryAgainError(this);
                    }
                    if (!isByScroll) {
                        dismissLoading();
                    }
                    rollbackPage();
                    CLog.d("devtag", "ScheduleServiceFragemnt:" + throwable.getMessage());
                });
    }

    private void rollbackPage() {
        // Example: a failed request for page 3 sets page to 2, so the next onLoadMore asks for
        // page 3 again; page 1 never drops to 0.
        page = page == 1 ? page : page - 1;
        if(CollectionUtil.isEmpty(records)){
            mWithDrawEmptyView.setVisibility(View.VISIBLE);
            mWithDrawListView.setVisibility(View.GONE);
            mWithDrawStickyLayout.setVisibility(View.GONE);
        }else{
            ToastUtil.tryAgainError(this);
        }
    }

    /**
     * Returns "" for an empty input and the input unchanged when it cannot be parsed as a month;
     * otherwise it formats with the year-month title pattern.
     */
    private String formatMonthTitle(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        Date date = TimeUtil.getFormatDateByMonthString(dateString);
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
            return sdf.format(date);
        }
        return dateString;
    }

    /**
     * 显示用户充值记录
     */
    private void showRecords(List<UserPayResponse> records) {
        // Appends to the shared list the adapter was built with, so the wrapper only needs a
        // notify to show the new rows.
        mWithDrawEmptyView.setVisibility(View.GONE);
        mWithDrawListView.setVisibility(View.VISIBLE);
        this.records.addAll(records);
        // With nothing to show, the floating header stays visible above the empty view, showing
        // the month title and a zero amount, so the user can still tap it to pick another month.
        if (CollectionUtil.isEmpty(this.records)) {
            mWithDrawEmptyView.setVisibility(View.VISIBLE);
            mWithDrawListView.setVisibility(View.GONE);
            mWithDrawStickyLayout.setVisibility(View.VISIBLE);
            mWithDrawStickyDataTextView.setText(formatMonthTitle(monthString));
            mWithDrawStickyAmountTextView.setText("¥ 0.00");
        } else {
            mWithDrawStickyLayout.setVisibility(View.GONE);
            mWithDrawEmptyView.setVisibility(View.GONE);
            mWithDrawListView.setVisibility(View.VISIBLE);
            // Example: page 1 returns 10 rows, the total is 10 and the page holds 10, so more may
            // follow; page 2 returns 3 rows, the total of 13 is not below 10 but the page holds 3,
            // so loading stops.
            if (this.records.size() < 10) {
                noMoreData = true;
                loadMoreWrapper.setLoadStateNotify(3);
            } else if(!CollectionUtil.isEmpty(records) && records.size() >= 10){
                noMoreData = false;
                loadMoreWrapper.setLoadStateNotify(1);
            }else {
                noMoreData = true;
                loadMoreWrapper.setLoadStateNotify(3);
            }
        }
        // Runs in every branch, so the list and its footer reflect the new rows and load state.
        loadMoreWrapper.notifyDataSetChanged();
    }

}
