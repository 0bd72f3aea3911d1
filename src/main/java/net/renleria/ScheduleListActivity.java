/*
 * Shows matches for one day at a time: a horizontal date strip or a wheel date picker chooses the
 * day, and the list below pages that day's schedules from the server 20 at a time. Every date
 * change writes selectedDate (plus the year/month/day fields) and then calls loadSchedules(false),
 * which replaces the list. Reaching the list end calls loadSchedules(true), which appends, using
 * the current item count as the offset. A reply is applied only if selectedDate still matches the
 * date it was requested for, so a slow reply for an earlier day cannot overwrite the current day's
 * rows.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.renleria.common.BaseActivity;
import net.renleria.date_picker.wheelpicker.DatePicker;
import net.renleria.date_picker.wheelpicker.entity.DateEntity;
import net.renleria.date_picker.wheelpicker.widget.DateWheelLayout;
import net.renleria.fragment.adapter.ChooseDateAdapter;
import net.renleria.model.AppointmentEntry;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.scheduleIntro.ScheduleListAdapterNew;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.DefaultRefreshLayout;

import app.common.api.service.PopUpApiService;
import shared.core.picker.date.format.DateFormatter;
import app.common.language.LanguageUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import shared.core.util.DateUtils;
import app.common.manager.AppointmentManager;
import net.renleria.manager.JAnalyticsManager;
import app.common.league.LeagueJumper;
import app.core.router.ShareUtils;
import app.common.manager.ScheduleJumper;
import net.renleria.biz.AccountBiz;

/**
 * 比赛列表：赛程、选择日期等
 */
public class ScheduleListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.mDefaultRefreshLayout)
    public DefaultRefreshLayout mDefaultRefreshLayout;
    @BindView(R.id.mDateRecyclerView)
    public RecyclerView mDateRecyclerView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.relToday)
    public RelativeLayout relToday;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvToday)
    public TextView tvToday;
    /**
     * The date strip is expected to hold today at this index: the adapter is built with it, the
     * strip scrolls to it on start, and the today button reads the date stored there.
     */
    private int todayPosition = 6;
    private ScheduleListAdapterNew scheduleAdapter;
    private ChooseDateAdapter dateAdapter;
    private String selectedDate;
    /**
     * These stay 0 until a day is chosen by tap, button or picker; showDatePicker treats
     * selectedYear == 0 as "nothing chosen yet" and opens on today instead.
     */
    private int selectedYear = 0, selectedMonth = 0, selectedDay = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, ScheduleListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbar();
        mDefaultRefreshLayout.setOnRefreshListener(this);
        mDateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new ChooseDateAdapter(new ArrayList<>(), todayPosition);
        mDateRecyclerView.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(this::onDateClick);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        scheduleAdapter = new ScheduleListAdapterNew(this, new ArrayList<>());
        mRecyclerView.setAdapter(scheduleAdapter);
        scheduleAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more fires automatically at the list end, but not when the first page is too short
        // to fill the screen.
        scheduleAdapter.getLoadMoreModule().setEnableLoadMore(true);
        scheduleAdapter.getLoadMoreModule().setAutoLoadMore(true);
        scheduleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        scheduleAdapter.setOnItemClickListener(this::onScheduleClick);
        // Only taps on these two child ids reach onScheduleChildClick.
        scheduleAdapter.addChildClickViewIds(R.id.itemScdLlLeagueName, R.id.itemScdLlAppoint);
        scheduleAdapter.setOnItemChildClickListener(this::onScheduleChildClick);
        dateAdapter.setList(DateUtils.getDateList());
        // selectedDate must be set before loadSchedules, because the request reads it for both the
        // query and the stale-reply check.
        mDateRecyclerView.scrollToPosition(todayPosition);
        //定位到当前日期
        selectedDate = DateUtils.getCurrentTimeYmd();
        loadSchedules(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @OnClick({R.id.tvToday, R.id.llChooseDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvToday: {
                relToday.setVisibility(View.GONE);
                mDateRecyclerView.setVisibility(View.VISIBLE);
                // If the item at todayPosition is still today, only the highlight moves back.
                // Otherwise the strip is rebuilt from getDateList so that index holds today again
                // before it is read below.
                if (DateUtils.isToday(dateAdapter.getItem(todayPosition))) {
                    dateAdapter.selected(todayPosition);
                } else {
                    dateAdapter.setList(DateUtils.getDateList());
                }
                // The strip items are year-month-day strings split on '-'. Index 0 is the year, 1
                // the month and 2 the day, and parseInt throws if a part is not numeric.
                String[] columns = dateAdapter.getItem(todayPosition).split("-");
                selectedYear = Integer.parseInt(columns[0]);
                selectedMonth = Integer.parseInt(columns[1]);
                selectedDay = Integer.parseInt(columns[2]);
                // The numeric fields and selectedDate come from the same parsed parts, so a later
                // picker opens on this same day.
                selectedDate = DateUtils.formatDateStrAddZero(Integer.parseInt(columns[0]),
                        Integer.parseInt(columns[1]), Integer.parseInt(columns[2]));
                loadSchedules(false);
                mDateRecyclerView.scrollToPosition(todayPosition);
                break;
            }
            case R.id.llChooseDate: {
                showDatePicker();
                break;
            }
        }
    }

    private void setupToolbar() {
        baseToolbarTitle.setText(LanguageUtils.handleLanguageText("比赛"));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(this::onNavigationClick);
    }


    private void loadSchedules(boolean isLoadMore) {
        // The date is captured per request so the callback can compare it with whatever day is
        // selected when the reply arrives.
        final String requestDate = selectedDate;
        // The offset is 0 for a first page. For load-more it is the current row count: after two
        // full pages of 20, the request asks for 20 rows starting at 40.
        PopUpApiService.getInstance().fetchScheduleListByDay(requestDate, (isLoadMore ? scheduleAdapter.getData().size() : 0), 20)
                .subscribe(restCodeResponse -> {
                    // A stale reply is dropped entirely, including its finishRefreshing call.
                    // Errors bypass this check and always reach onLoadFailed.
                    if (requestDate.equals(selectedDate)) {
                        handleScheduleResponse(isLoadMore, restCodeResponse);
                    }
                }, this::onLoadFailed);
    }


    private void handleScheduleResponse(boolean isLoadMore, RestCodeResponse<List<Schedule>> restCodeResponse) {

        // Only a 200 code with a non-empty list counts as data. The first page replaces the rows
        // and a load-more page appends them.
        if (restCodeResponse.getCode() == 200 && restCodeResponse.getData() != null && !CollectionUtil.isEmpty(restCodeResponse.getData())) {
            if (!isLoadMore) {
                scheduleAdapter.setList(restCodeResponse.getData());
            } else {
                scheduleAdapter.addData(restCodeResponse.getData());
            }
            // A short page marks the end of the data: 20 rows allow another load-more request,
            // while 7 rows stop further requests. The page size of 20 must match the one passed in
            // loadSchedules.
            if (restCodeResponse.getData().size() < 20) {
                scheduleAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                scheduleAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // For no data or a non-200 code, a first page clears the list and shows the empty
            // view. A load-more keeps the existing rows and only stops further loading.
            if (!isLoadMore) {
                scheduleAdapter.setList(new ArrayList<>());
                CommonAdapterEmptyViewUtil.setNoDataEmptyView(scheduleAdapter);
            } else {
                scheduleAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        finishRefreshing();
    }

    @Override
    public void onLoadMore() {
        loadSchedules(true);
    }

    /**
     * Failures from a first load or a load-more stop the refresh spinner and put the load-more
     * footer into its failed state.
     */
    private void onLoadFailed(Throwable throwable) {
        finishRefreshing();
        scheduleAdapter.getLoadMoreModule().loadMoreFail();
    }

    private void finishRefreshing() {
        // The binding's unbind nulls this field, so a reply arriving after unbind would otherwise
        // dereference null here.
        if (mDefaultRefreshLayout != null) {
            mDefaultRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadSchedules(false);
    }

    private void onNavigationClick(View v) {
        finish();
    }


    private void onDateClick(BaseQuickAdapter adapter, View view, int position) {
        // When isFastDoubleClick(500) returns true, the tap is dropped, so fast repeated taps do
        // not fire overlapping requests.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        dateAdapter.selected(position);
        String[] columns = dateAdapter.getItem(position).split("-");
        selectedYear = Integer.parseInt(columns[0]);
        selectedMonth = Integer.parseInt(columns[1]);
        selectedDay = Integer.parseInt(columns[2]);
        selectedDate = DateUtils.formatDateStrAddZero(Integer.parseInt(columns[0]),
                Integer.parseInt(columns[1]), Integer.parseInt(columns[2]));
        loadSchedules(false);
    }

    private void onScheduleClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        // When this check returns true, the tap is abandoned without opening the match.
        if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
            return;
        }
        JAnalyticsManager.getInstance().onCountEvent(this, "01007");
        showLoading();
        // The loading dialog is dismissed through the callback passed to the jumper, not here.
        ScheduleJumper.getInstance().jumpSchedule(this, scheduleAdapter.getItem(position).getScheduleId(), this::dismissLoading);
    }


    private void onScheduleChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child taps use a longer 1000 ms window than row taps.
        if (AppUtils.isFastDoubleClick(1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.itemScdLlAppoint: {
                //预约
                if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
                    return;
                }
                showLoading();
                // The row's current appointment flag is passed so the manager can either book or
                // cancel it.
                AppointmentManager.getInstance().appoint(scheduleAdapter.getItem(position).isAppointment(),
                        String.valueOf(scheduleAdapter.getItem(position).getScheduleId()), new AppointmentManager.AppointmentCallback() {
                            @Override
                            public void dismiss() {
                                dismissLoading();
                            }

                            @Override
                            public void success(boolean isCancel) {
                                // isCancel true clears the flag and false sets it. Only this row
                                // is redrawn, and the success pop-up is shown only after a
                                // booking, never after a cancel.
                                scheduleAdapter.getItem(position).setAppointment(!isCancel);
                                scheduleAdapter.notifyItemChanged(position);
                                if (!isCancel) {
                                    //非取消发布预约成功显示浮层页面
                                    AppointmentManager.getInstance().showAppointmentSuccessPop(ScheduleListActivity.this, 0, buildAppointmentEntry(scheduleAdapter.getItem(position)));
                                }
                            }
                        });
                break;
            }
            case R.id.itemScdLlLeagueName: {
                //进入联赛主页
                if (scheduleAdapter.getItem(position).getLeagueId() == null) {
                    return;
                }
                Schedule schedule = scheduleAdapter.getItem(position);
                if (schedule.getSpecialRelateVO() != null && schedule.getSpecialRelateVO().getJumpSite() != null) {
                    ShareUtils.navigate(this, schedule.getSpecialRelateVO().getJumpSite());
                } else {
                    LeagueJumper.getInstance().jumpLeague(this, schedule.getLeagueId());
                }
                break;
            }
        }
    }

    /**
     * A missing league gives an empty league name. The match time is formatted three ways: time of
     * day, calendar date, and weekday.
     */
    private AppointmentEntry buildAppointmentEntry(Schedule schedule) {
        String leagueName = schedule.getLeague() != null ? schedule.getLeague().getLeagueName() : "";
        return new AppointmentEntry(String.valueOf(schedule.getScheduleId()), leagueName,
                schedule.getHomeTeamName(), schedule.getAwayTeamName(),
                schedule.getHomeTeamLogoUrl(), schedule.getAwayTeamLogoUrl(),
                DateUtils.hmFormat(schedule.getMatchTime()),
                DateUtils.ymdCNFormat2(schedule.getMatchTime()),
                AppUtils.getWeek(DateUtils.ymdFormat2(schedule.getMatchTime())));
    }


    /**
     * The wheel allows dates from 2000-01-01 to 2050-12-31. It opens on the last chosen day, or on
     * today if none has been chosen. Picking a date goes to onDatePicked.
     */
    private void showDatePicker() {
        DatePicker picker = new DatePicker(this);
        picker.setTitle("选择日期");
        picker.setBackgroundColor(1, 12, 0xFFFFFFFF);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new DateFormatter());
        DateEntity minValue = DateEntity.target(2000, 1, 1);
        DateEntity maxValue = DateEntity.target(2050, 12, 31);
        DateEntity defaultValue = selectedYear == 0 ? DateEntity.today() : DateEntity.target(selectedYear, selectedMonth, selectedDay);
        wheelLayout.setRange(minValue, maxValue, defaultValue);
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(0xFFEAEAEA);
        wheelLayout.setCurtainCorner(1);
        wheelLayout.setCurtainRadius(4f);
        wheelLayout.setTextColor(0xFFBBBBBB);
        // Sizes are multiplied by scaledDensity to turn the 18 and 20 scaled-pixel values into the
        // pixel sizes the wheel expects.
        wheelLayout.setTextSize(18f * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextColor(0xFF111111);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setSelectedTextSize(20f * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setAtmosphericEnabled(false);
        wheelLayout.setVisibleItemCount(7);
        picker.setOnDatePickedListener((year, month, day) -> {
            onDatePicked(year, month, day);
        });
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.show();
    }


    /**
     * A picked date may lie outside the strip, so the strip is hidden and the relToday bar shows
     * the date instead. The today button reverses this.
     */
    private void onDatePicked(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedDate = DateUtils.formatDateStrAddZero(year,
                month, day);
        tvDate.setText(StringUtil.getStringId(R.string.date_week, DateUtils.formatDateStrAddZeroCN(year, month, day),
                DateUtils.getWeek(year + "-" + month + "-" + day)));
        loadSchedules(false);
        relToday.setVisibility(View.VISIBLE);
        mDateRecyclerView.setVisibility(View.GONE);
    }
}
