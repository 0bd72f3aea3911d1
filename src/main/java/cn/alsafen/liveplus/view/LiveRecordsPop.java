/*
 * Collects search filters in a side drawer and hands them to a subclass when confirmed. Two radio
 * groups set a match type and a live type to "0" or "1", with "-1" meaning nothing is chosen. Two
 * text views open a year-month-day picker and then show either the picked day or a grey
 * placeholder. A nested team search drawer puts the picked team into a one-entry map. The date
 * texts double as state: on confirm they are compared with the placeholders to tell set from
 * unset, and the shown text is the value passed on. Confirm dismisses the drawer first and only
 * then calls onSureClick.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.adapter.PopSearchTeamAdapter;
import cn.alsafen.liveplus.bean.LeagueTeamEntry;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.renleria.R;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.framework.utils.KLog;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;

/**
 * desc   :直播战绩搜索筛选pop
 */
public abstract class LiveRecordsPop extends DrawerPopupView implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Kept for building the list's layout manager, the date pickers and the nested team search
     * drawer.
     */
    public Context context;
    public TextView startDateView;
    public TextView endDateView;
    public RadioGroup matchTypeGroup, liveTypeGroup;
    /**
     * Tags passed to showDatePicker; it treats startDateType as the start date and any other value
     * as the end date.
     */
    public int startDateType = 0x1;
    public int endDateType = 0x2;
    /**
     * Last accepted start and end dates, null until picked and again after reset; they set where
     * the picker opens and are checked against each other on each pick.
     */
    public Calendar startCalendar = null;
    public Calendar endCalendar = null;
    /**
     * Values handed to onSureClick: "-1" while nothing in the group is checked, otherwise "0" or
     * "1" as set in onCheckedChanged.
     */
    public String matchTypeValue = "-1";
    public String liveTypeValue = "-1";
    /**
     * Passed unchanged to each nested team search drawer.
     */
    public String teamKeyword;
    public PopSearchTeamAdapter teamAdapter;
    /**
     * Backing list given to the team adapter; a pick in the search drawer replaces its content
     * with the single picked team.
     */
    public ArrayList<LeagueTeamEntry> selectedTeams = new ArrayList<>();
    /**
     * Every pick uses key 0, so this holds at most one team, and getSelectedTeamIds reads the ids
     * from it.
     */
    public ArrayMap<Integer, LeagueTeamEntry> selectedTeamMap = new ArrayMap<>();
    /**
     * Buffer reused by getSelectedTeamIds: cleared and refilled on each call, so callers get the
     * same list object each time.
     */
    public List<String> selectedTeamIds = new ArrayList<>();

    public LiveRecordsPop(@NonNull Context context, String teamKeyword) {
        super(context);
        this.context = context;
        this.teamKeyword = teamKeyword;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView resetView = findViewById(R.id.pop_records_tv_reset);
        TextView sureView = findViewById(R.id.pop_records_tv_sure);
        startDateView = findViewById(R.id.pop_records_tv_startDate);
        endDateView = findViewById(R.id.pop_records_tv_endDate);
        matchTypeGroup = findViewById(R.id.pop_records_rg_matchType);
        liveTypeGroup = findViewById(R.id.pop_records_rg_liveType);
        RadioButton matchRb = findViewById(R.id.pop_records_rb_match);
        RadioButton nonMatchRb = findViewById(R.id.pop_records_rb_non_match);
        RadioButton phoneRb = findViewById(R.id.pop_records_rb_phone);
        RadioButton rtmpRb = findViewById(R.id.pop_records_rb_rtmp);
        RelativeLayout searchRel = findViewById(R.id.pop_records_rel_search);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        // All clicks go to onClick and both radio groups to onCheckedChanged, which tell their
        // sources apart by view id.
        resetView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        searchRel.setOnClickListener(this);
        matchTypeGroup.setOnCheckedChangeListener(this);
        liveTypeGroup.setOnCheckedChangeListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(context, 14f)));
        // Shows the selected team; only a row's delete icon is registered as a clickable child.
        teamAdapter = new PopSearchTeamAdapter(selectedTeams, false);
        mRecyclerView.setAdapter(teamAdapter);
        teamAdapter.addChildClickViewIds(R.id.item_pop_iv_delete);
        teamAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                teamAdapter.removeAt(position);
                // only one team can be selected, so removing it clears the selection
                selectedTeamMap.clear();
                // With the only team gone the list is empty, so the empty view is set in its
                // place.
                CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(teamAdapter);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both groups share this listener, and their button ids differ, so the id alone says which
        // value to set. Any other id, such as the one sent when a group is cleared, matches no
        // case and leaves the values as they are.
        switch (checkedId) {
            case R.id.pop_records_rb_match:
                matchTypeValue = "0";
                break;
            case R.id.pop_records_rb_non_match:
                matchTypeValue = "1";
                break;
            case R.id.pop_records_rb_phone:
                liveTypeValue = "0";
                break;
            case R.id.pop_records_rb_rtmp:
                liveTypeValue = "1";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        String startDateStr;
        String endDateStr;
        switch (v.getId()) {
            case R.id.pop_records_tv_reset:
                // Clearing the groups does not reset the values through onCheckedChanged, so they
                // are set back to "-1" below. The date texts return to the grey placeholders,
                // which is how the confirm step knows they are unset.
                matchTypeGroup.clearCheck();
                liveTypeGroup.clearCheck();
                startDateView.setText("开始时间");
                startDateView.setTextColor(AppUtils.getColor(R.color.color_CCCCCC));
                endDateView.setText("结束时间");
                endDateView.setTextColor(AppUtils.getColor(R.color.color_CCCCCC));
                matchTypeValue = "-1";
                liveTypeValue = "-1";
                startCalendar = null;
                endCalendar = null;
                // Empties the adapter's list in place and refreshes it, together with the map that
                // getSelectedTeamIds reads.
                teamAdapter.getData().clear();
                selectedTeamMap.clear();
                teamAdapter.notifyDataSetChanged();
                break;
            case R.id.pop_records_tv_sure:
                // Returns early when AppUtils reports a fast repeated click, so one confirm does
                // not dismiss and report twice.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                startDateStr = startDateView.getText().toString();
                endDateStr = endDateView.getText().toString();
                // Dates must be set together or not at all: if exactly one day is picked, a toast
                // is shown and the drawer stays open.
                if (!TextUtils.equals(startDateStr, "开始时间") && TextUtils.equals(endDateStr, "结束时间")) {
                    ToastUtil.shortText("请选择结束时间");
                    return;
                }
                if (TextUtils.equals(startDateStr, "开始时间") && !TextUtils.equals(endDateStr, "结束时间")) {
                    ToastUtil.shortText("请选择开始时间");
                    return;
                }
                // onSureClick runs only after the dismiss finishes. Unset dates go out as empty
                // strings and no team as null; set dates go out as the yyyy-MM-dd text the picker
                // wrote.
                dismissWith(() -> onSureClick(matchTypeValue, liveTypeValue,
                        TextUtils.equals(startDateStr, "开始时间") ? "" : startDateStr,
                        TextUtils.equals(endDateStr, "结束时间") ? "" : endDateStr,
                        getSelectedTeamIds()));
                break;
            case R.id.pop_records_tv_startDate:
                showDatePicker(startDateType);
                break;
            case R.id.pop_records_tv_endDate:
                showDatePicker(endDateType);
                break;
            case R.id.pop_records_rel_search:
                // Opens the team search drawer from the right with the keyboard raised. A pick
                // there replaces any earlier selection, both in the map under key 0 and in the
                // adapter list.
                new XPopup.Builder(context)
                        .popupPosition(PopupPosition.Right)
                        .autoOpenSoftInput(true)
                        .hasStatusBar(false)
                        .hasShadowBg(false)
                        .asCustom(new LiveSearchTeamPop(context, teamKeyword) {
                            @Override
                            public void onItemClick(LeagueTeamEntry teamEntry) {
                                KLog.e("zzz", "search teamEntry=" + teamEntry);
                                selectedTeamMap.clear();
                                selectedTeamMap.put(0, teamEntry);
                                selectedTeams.clear();
                                selectedTeams.add(teamEntry);
                                teamAdapter.setList(selectedTeams);
                            }
                        })
                        .show();
                break;
        }
    }

    //获取队伍id
    private List<String> getSelectedTeamIds() {
        // Returns null rather than an empty list when no team is selected.
        if (selectedTeamMap == null || selectedTeamMap.size() == 0) {
            return null;
        }
        selectedTeamIds.clear();
        for (LeagueTeamEntry entry : selectedTeamMap.values()) {
            selectedTeamIds.add(entry.getTeamId());
        }
        return selectedTeamIds;
    }

    public abstract void onSureClick(String matchType, String liveType, String startTime, String endTime, List<String> teamIds);

    private void showDatePicker(int dateType) {
        // The picker opens on the stored date of the field being edited, or on now when that field
        // is unset, and allows only days inside the range set below. Calendar months are
        // zero-based, so 0 and 11 are January and December; set keeps the current time of day.
        Calendar defaultDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //起始时间
        startDate.set(2009, 0, 1);
        //结束时间
        endDate.set(2049, 11, 31);
        // Runs when the picker is confirmed. Example: with an end date already stored, picking a
        // start day after it fails the before/equals test, so a toast is shown and the old start
        // is restored.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, (date, v) -> {
            if (dateType == startDateType) {
                Calendar previousStart = startCalendar;
                startCalendar = Calendar.getInstance();
                startCalendar.setTime(date);
                // A start date is accepted only if it is not after the end date; the same instant
                // counts as valid. On rejection startCalendar goes back to its previous value and
                // the shown text stays as it was.
                if (endCalendar != null) {
                    if (startCalendar.before(endCalendar) || startCalendar.equals(endCalendar)) {
                        startDateView.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                        startDateView.setTextColor(AppUtils.getColor(R.color.text_black));
                    } else {
                        ToastUtil.shortText("开始时间不能大于结束时间");
                        startCalendar = previousStart;
                    }
                } else {
                    startDateView.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                    startDateView.setTextColor(AppUtils.getColor(R.color.text_black));
                }
            } else {
                Calendar previousEnd = endCalendar;
                endCalendar = Calendar.getInstance();
                endCalendar.setTime(date);
                if (startCalendar != null) {
                    // Mirror check for the end date: it must be after or equal to the start date,
                    // otherwise endCalendar goes back to its previous value and the text is left
                    // unchanged.
                    if (endCalendar.after(startCalendar) || startCalendar.equals(endCalendar)) {
                        endDateView.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                        endDateView.setTextColor(AppUtils.getColor(R.color.text_black));
                    } else {
                        ToastUtil.shortText("结束时间不能小于开始时间");
                        endCalendar = previousEnd;
                    }
                } else {
                    endDateView.setText(TimeUtil.dateToString(date, "yyyy-MM-dd"));
                    endDateView.setTextColor(AppUtils.getColor(R.color.text_black));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isDialog(true)
                .isCyclic(false)
                .isCenterLabel(true)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setDate(dateType == startDateType ? (startCalendar == null ? defaultDate : startCalendar) : (endCalendar == null ? defaultDate : endCalendar))
                .setTitleText(dateType == startDateType ? "请选择开始时间" : "请选择结束时间")
                .setTitleColor(AppUtils.getColor(R.color.text_black))
                .setCancelText("取消")
                .setCancelColor(AppUtils.getColor(R.color.color_999999))
                .setSubmitText("确定")
                .setSubmitColor(AppUtils.getColor(R.color.color_FD6B3C));
        // Each tap builds and shows a new picker dialog.
        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }

    @Override
    public int getImplLayoutId() {
        // Layout inflated as the drawer content; it must contain every id looked up in onCreate.
        return R.layout.pop_live_records;
    }
}
