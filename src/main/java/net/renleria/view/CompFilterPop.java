/*
 * Shows a drop-down filter panel in one of four modes set by the constructor: 0 picks one sort
 * option, 1 picks a year and month on a date wheel, 2 picks one status, and 3 toggles any number
 * of sport projects. onCreate wires the views, then refreshView fills the grid from the list for
 * the current mode. It restores the earlier choice by setting the check flag on the passed-in
 * entries, so those entry objects carry selection state between the caller and this popup. Modes 0
 * and 2 report as soon as an item is tapped, while modes 1 and 3 report only from the bottom
 * Reset/Sure buttons. Each report goes to an abstract callback that runs after the popup is
 * dismissed.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.date_picker.wheelpicker.entity.DateEntity;
import net.renleria.date_picker.wheelpicker.widget.DateWheelLayout;
import net.renleria.fragment.adapter.CompFilterAdapter;
import net.renleria.model.CompSportProjectEntry;
import net.renleria.util.AppUtils;

import shared.core.picker.date.format.DateFormatter;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;

public abstract class CompFilterPop extends PartShadowPopupView {

    private Context hostContext;
    private RecyclerView recyclerView;
    private CompFilterAdapter filterAdapter;
    private DateWheelLayout dateWheelLayout;
    /**
     * Chooses the behaviour described above; values outside 0–3 reach the default branch of every
     * switch and do nothing there.
     */
    private int filterMode;
    private DateEntity startDate;
    private DateEntity endDate;

    /**
     * 排序选择的下标
     */
    private int selectedSortIndex;
    /**
     * A selectedYear of 0 means no month is chosen yet: the wheel then opens on today, and Sure
     * reports today's year and month instead.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedStatusIndex;
    private List<Integer> selectedProjectIdList;
    private List<CompSportProjectEntry> sortList;
    private List<CompSportProjectEntry> statusList;
    private List<CompSportProjectEntry> projectList;

    /**
     * selectedSortIndex and selectedStatusIndex use -1 for no choice; any other value must be a
     * valid index into its list, because refreshView checks that entry. An empty
     * selectedProjectIds clears every project check.
     */
    public CompFilterPop(@NonNull Context context, int mode,
                         List<CompSportProjectEntry> sortList, List<CompSportProjectEntry> statusList,
                         List<CompSportProjectEntry> projectList,
                         int selectedSortIndex, int selectedYear, int selectedMonth,
                         int selectedStatusIndex, List<Integer> selectedProjectIds) {
        super(context);
        this.hostContext = context;
        this.filterMode = mode;
        this.sortList = sortList;
        this.statusList = statusList;
        this.projectList = projectList;
        this.selectedSortIndex = selectedSortIndex;
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedStatusIndex = selectedStatusIndex;
        this.selectedProjectIdList = selectedProjectIds;
    }

    public abstract void selectedSort(int sort);

    public abstract void selectedStatus(int sort);

    public abstract void selectedTime(int year, int month);

    public abstract void selectedProjectIds(List<Integer> projectIds, String names);

    @Override
    public void onCreate() {
        super.onCreate();
        // Fixed wheel bounds run from 1 Jan 2000 to 31 Dec 2050. initDateWheel reads them, so they
        // must be set before it is called.
        startDate = DateEntity.target(2000, 1, 1);
        endDate = DateEntity.target(2050, 12, 31);
        dateWheelLayout = findViewById(R.id.mDateWheelLayout);
        initDateWheel();
        dateWheelLayout.setOnDateSelectedListener(this::onDateSelected);
        View bottomView = findViewById(R.id.mLlBottom);
        // The Reset/Sure bar and its divider appear only in modes 1 and 3, which need an explicit
        // confirm; modes 0 and 2 confirm on tap.
        bottomView.setVisibility(filterMode == 1 || filterMode == 3 ? View.VISIBLE : View.GONE);
        View line = findViewById(R.id.mLine);
        line.setVisibility(filterMode == 1 || filterMode == 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.mTvReset).setOnClickListener(this::onResetClick);
        findViewById(R.id.mTvSure).setOnClickListener(this::onSureClick);
        recyclerView = findViewById(R.id.mFilterRecyclerView);
        // A four-column grid with 10dp gaps in both directions.
        RecyclerView.LayoutManager layoutManager = new DisableScrollGridLayoutManager(hostContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, DisplayUtil.dip2px(hostContext, 10), DisplayUtil.dip2px(hostContext, 10)));
        // The adapter starts empty and refreshView gives it the list for the current mode, so that
        // call has to stay after the adapter and click listener are set.
        filterAdapter = new CompFilterAdapter(new ArrayList<>());
        recyclerView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this::onFilterItemClick);
        refreshView();
    }

    private void initDateWheel() {
        dateWheelLayout.setDateMode(1);
        dateWheelLayout.setDateFormatter(new DateFormatter());
        // The initial wheel position is today when no month was given; otherwise it is day 1 of
        // selectedMonth in selectedYear.
        dateWheelLayout.setRange(startDate, endDate, selectedYear == 0 ? DateEntity.today() : DateEntity.target(selectedYear, selectedMonth, 1));
        dateWheelLayout.setCurtainEnabled(true);
        dateWheelLayout.setCurtainColor(0xFFEAEaEa);
        dateWheelLayout.setCurtainCorner(1);
        dateWheelLayout.setCurtainRadius(4);
        dateWheelLayout.setTextColor(0xFFBBBBBB);
        // Multiplying by scaledDensity turns 16sp and 18sp into pixels that follow the user's font
        // scale.
        dateWheelLayout.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        dateWheelLayout.setSelectedTextColor(0xFF111111);
        dateWheelLayout.setSelectedTextBold(true);
        dateWheelLayout.setSelectedTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        dateWheelLayout.setAtmosphericEnabled(false);
        dateWheelLayout.setVisibleItemCount(5);
    }

    /**
     * Only stores the wheel position. The day is dropped, and nothing is reported until Sure is
     * pressed.
     */
    private void onDateSelected(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
    }

    /**
     * In mode 1, Reset clears the month and closes at once, reporting selectedTime(0, 0), the
     * no-month value. In mode 3 it only unchecks every project and keeps the popup open until
     * Sure.
     */
    private void onResetClick(View view) {
        if (filterMode == 1) {
            selectedYear = 0;
            selectedMonth = 0;
            dismissWith(this::notifyTimeSelected);
        } else {
            Stream.of(filterAdapter.getData()).forEach((CompSportProjectEntry c) -> c.setCheck(false));
            filterAdapter.notifyDataSetChanged();
        }
    }

    private void onSureClick(View view) {
        // Returns early when AppUtils.isFastDoubleClick(300) reports a rapid repeat tap.
        if (AppUtils.isFastDoubleClick(300))
            return;
        if (filterMode == 1) {
            // If the wheel was never moved the year is still 0 here, so today's year and month are
            // reported, which matches what the wheel showed when it opened.
            if (selectedYear == 0) {
                DateEntity today = DateEntity.today();
                selectedYear = today.getYear();
                selectedMonth = today.getMonth();
            }
            dismissWith(this::notifyTimeSelectedAgain);
        } else {
            // Ids and names are collected in the same adapter order, so the joined names line up
            // with the id list. With A and B checked the caller gets [idA, idB] and "A、B"; with
            // none checked it gets an empty list and "".
            List<Integer> projectIds = Stream.of(filterAdapter.getData())
                    .filter(CompSportProjectEntry::isCheck)
                    .map(CompSportProjectEntry::getId)
                    .collect(Collectors.toList());
            List<String> projectNames = Stream.of(filterAdapter.getData())
                    .filter(CompSportProjectEntry::isCheck)
                    .map(CompSportProjectEntry::getName)
                    .collect(Collectors.toList());
            String names = CollectionUtil.isEmpty(projectNames)
                    ? "" : Stream.of(projectNames).collect(Collectors.joining("、"));
            dismissWith(() -> notifyProjectsSelected(projectIds, names));
        }
    }

    private void notifyTimeSelected() {
        selectedTime(selectedYear, selectedMonth);
    }

    private void notifyTimeSelectedAgain() {
        selectedTime(selectedYear, selectedMonth);
    }

    private void notifyProjectsSelected(List<Integer> projectIds, String names) {
        selectedProjectIds(projectIds, names);
    }

    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(300))
            return;
        // Modes 0 and 2 mark only the tapped row and report its position (not an id) after
        // dismissal. Mode 3 flips the tapped row and waits for Sure. Mode 1 has no visible grid to
        // tap.
        switch (filterMode) {
            case 0:
                setSingleChecked(position);
                dismissWith(() -> notifySortSelected(position));
                break;
            case 1:
                break;
            case 2:
                setSingleChecked(position);
                dismissWith(() -> notifyStatusSelected(position));
                break;
            case 3:
                filterAdapter.getItem(position).setCheck(!filterAdapter.getItem(position).isCheck());
                filterAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void notifySortSelected(int position) {
        selectedSort(position);
    }

    private void notifyStatusSelected(int position) {
        selectedStatus(position);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_comp_filter;
    }

    /**
     * Restores the previous choice by setting check flags on the shared entries before the list is
     * handed to the adapter.
     */
    private void refreshView() {
        switch (filterMode) {
            case 0:
                if (selectedSortIndex != -1)
                    sortList.get(selectedSortIndex).setCheck(true);
                filterAdapter.setList(sortList);
                recyclerView.setVisibility(View.VISIBLE);
                dateWheelLayout.setVisibility(View.GONE);
                break;
            case 1:
                recyclerView.setVisibility(View.GONE);
                dateWheelLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (selectedStatusIndex != -1)
                    statusList.get(selectedStatusIndex).setCheck(true);
                filterAdapter.setList(statusList);
                recyclerView.setVisibility(View.VISIBLE);
                dateWheelLayout.setVisibility(View.GONE);
                break;
            case 3:
                // When saved ids exist, each project whose id is in the list is checked and the
                // others keep the flag they already had. When there are no saved ids, every
                // project is unchecked.
                if (!CollectionUtil.isEmpty(selectedProjectIdList) && !CollectionUtil.isEmpty(projectList)) {
                    Stream.of(projectList).forEach(this::restoreCheckState);
                } else if (!CollectionUtil.isEmpty(projectList)) {
                    Stream.of(projectList).forEach((CompSportProjectEntry c) -> c.setCheck(false));
                    filterAdapter.notifyDataSetChanged();
                }
                filterAdapter.setList(projectList);
                recyclerView.setVisibility(View.VISIBLE);
                dateWheelLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The mode is passed to the adapter for every grid mode; mode 1 skips this because its
        // grid is hidden.
        if (filterMode != 1)
            filterAdapter.index(filterMode);
    }

    private void restoreCheckState(CompSportProjectEntry c) {
        if (selectedProjectIdList.contains(c.getId()))
            c.setCheck(true);
    }

    /**
     * Clears every flag and then sets one, so exactly one row is checked afterwards; the full
     * refresh redraws all rows.
     */
    private void setSingleChecked(int position) {
        for (CompSportProjectEntry t : filterAdapter.getData()) t.setCheck(false);
        filterAdapter.getItem(position).setCheck(true);
        filterAdapter.notifyDataSetChanged();
    }
}
