/*
 * Opens the staff attendance statistics screen for one league, whose id arrives as the leagueId
 * extra set by newIntent. onCreate builds the attendance presenter, links it to the search
 * presenter as its parent, and binds it to the attendance view. The base screen's search, refresh
 * and scroll-to-top actions are then forwarded to it. Page start and end are reported to
 * MobclickAgent on resume and pause.
 */
package net.renleria.mvp.leagueSet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.mvp.base.searchActivity.BaseSearchStyleActivity;

public class LeagueAttendanceActivity extends BaseSearchStyleActivity {

    public AttendancePresenter attendancePresenter;

    // 传入leagueId，打开工作人员出勤统计页面
    public static Intent newIntent(Context context, String leagueId) {
        Intent intent = new Intent(context, LeagueAttendanceActivity.class);
        intent.putExtra("leagueId", leagueId);
        return intent;
    }

    @Override
    public void destroyed() {
        super.destroyed();
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById returns null unless the content layout is already set, so this lookup must
        // come after super.onCreate.
        AttendanceView v = (AttendanceView) findViewById(R.id.attendance_view);
        String leagueId = getIntent().getStringExtra("leagueId");
        attendancePresenter = new AttendancePresenter();
        // Parent and league id are set before bindView, which uses both.
        attendancePresenter.setParent(getPresenter());
        attendancePresenter.setLeagueId(leagueId);
        attendancePresenter.bindView(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("工作人员出勤统计");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("工作人员出勤统计");
        MobclickAgent.onResume(this);
    }

    @Override
    public void reLoad() {
        // The null checks cover calls that arrive before onCreate has created the presenter.
        if (attendancePresenter != null) {
            attendancePresenter.reLoad();
        }
    }

    @Override
    public void search(String key) {
        super.search(key);
        if (attendancePresenter != null) {
            attendancePresenter.search(key);
        }
    }

    @Override
    public void toTop() {
        super.toTop();
        if (attendancePresenter != null) {
            attendancePresenter.toTop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_league_attendance;
    }

    @Override
    public int getTitleId() {
        return R.string.text_turn_out_of_work_hint;
    }

    @Override
    public int getEmptyHintId() {
        return R.string.loading_failed_scheduledata;
    }

    @Override
    public int getSearchHintId() {
        return R.string.search_referee;
    }
}
