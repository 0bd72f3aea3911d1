/*
 * Binds the colour-picker header row of the team player list. It ticks the radio button that
 * matches the team's saved colour and turns clicks on the seven colour buttons into
 * TeamPlayerAdapter.setTeamColor calls. setInfo must be called on each bind: it stores the adapter
 * that onClick depends on, restores the colour from the schedule with id Long.MAX_VALUE, registers
 * the click listeners and then asks the adapter to show any guide pop-up.
 */
package net.renleria.simulation;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.Schedule;

public class TopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.bt_schedule_setting_black)
    public RadioButton btScheduleSettingBlack;
    @BindView(R.id.bt_schedule_setting_white)
    public RadioButton btScheduleSettingWhite;
    @BindView(R.id.bt_schedule_setting_blue)
    public RadioButton btScheduleSettingBlue;
    @BindView(R.id.bt_schedule_setting_yellow)
    public RadioButton btScheduleSettingYellow;
    @BindView(R.id.bt_schedule_setting_red)
    public RadioButton btScheduleSettingRed;
    @BindView(R.id.bt_schedule_setting_green)
    public RadioButton btScheduleSettingGreen;
    @BindView(R.id.bt_schedule_setting_purple)
    public RadioButton btScheduleSettingPurple;
    @BindView(R.id.iv_grabber)
    public ImageView ivGrabber;


    public TeamPlayerAdapter adapter;

    public TopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Matching ignores case, so "Blue" checks the blue button, and an unrecognised value changes
     * no button. setChecked does not fire the click listener, so restoring a colour never writes
     * it back to the database.
     */
    private void checkColorButton(String colorString) {
        if ("white".equalsIgnoreCase(colorString)) {
            btScheduleSettingWhite.setChecked(true);
        } else if ("blue".equalsIgnoreCase(colorString)) {
            btScheduleSettingBlue.setChecked(true);
        } else if ("yellow".equalsIgnoreCase(colorString)) {
            btScheduleSettingYellow.setChecked(true);
        } else if ("red".equalsIgnoreCase(colorString)) {
            btScheduleSettingRed.setChecked(true);
        } else if ("green".equalsIgnoreCase(colorString)) {
            btScheduleSettingGreen.setChecked(true);
        } else if ("purple".equalsIgnoreCase(colorString)) {
            btScheduleSettingPurple.setChecked(true);
        } else if ("black".equalsIgnoreCase(colorString)) {
            btScheduleSettingBlack.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setInfo has stored the adapter are ignored.
        if (adapter == null)
            return;
        switch (v.getId()) {
            case R.id.bt_schedule_setting_black:
                adapter.setTeamColor("black");
                break;
            case R.id.bt_schedule_setting_blue:
                adapter.setTeamColor("blue");
                break;
            case R.id.bt_schedule_setting_green:
                adapter.setTeamColor("green");
                break;
            case R.id.bt_schedule_setting_purple:
                adapter.setTeamColor("purple");
                break;
            case R.id.bt_schedule_setting_red:
                adapter.setTeamColor("red");
                break;
            case R.id.bt_schedule_setting_white:
                adapter.setTeamColor("white");
                break;
            case R.id.bt_schedule_setting_yellow:
                adapter.setTeamColor("yellow");
                break;
        }
    }

    public void setInfo(TeamPlayerAdapter adapter, Long teamId) {
        this.adapter = adapter;
        Schedule schedule = MatchBiz.scheduleDao.load(Long.MAX_VALUE);
        // The team id is compared with both the home and the away id of the schedule; if it
        // matches neither, no button is ticked and the previous check state stays.
        if (schedule.getHomeTeamId().equals(teamId)) {
            if (!TextUtils.isEmpty(schedule.getHomeTeamColor())) {
                checkColorButton(schedule.getHomeTeamColor());
            }
        }
        if (schedule.getAwayTeamId().equals(teamId)) {
            if (!TextUtils.isEmpty(schedule.getAwayTeamColor())) {
                checkColorButton(schedule.getAwayTeamColor());
            }
        }
        // Listeners are attached after the colour is restored, and this one holder serves all
        // seven buttons, switching on the clicked id.
        btScheduleSettingBlack.setOnClickListener(this);
        btScheduleSettingWhite.setOnClickListener(this);
        btScheduleSettingBlue.setOnClickListener(this);
        btScheduleSettingYellow.setOnClickListener(this);
        btScheduleSettingRed.setOnClickListener(this);
        btScheduleSettingGreen.setOnClickListener(this);
        btScheduleSettingPurple.setOnClickListener(this);
        // This runs after onBindViewHolder has set adapter.topHolder, which navigation() needs for
        // its anchor views.
        adapter.navigation();
    }
}
