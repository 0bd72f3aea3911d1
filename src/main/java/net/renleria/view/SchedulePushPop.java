/*
 * Shows a bottom popup reminding the user that either a live-room broadcast or a scheduled match
 * is about to start, depending on which entry the popup was built with. onCreate fills the shared
 * layout from that entry and switches between the live-room line and the match-info block. The
 * open button dismisses the popup first and then hands the relevant id to a subclass through one
 * of two abstract navigation hooks.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;
import net.renleria.model.LiveRoomAppMessageEntry;
import net.renleria.model.ScheduleAppMessageEntry;

import net.renleria.util.LogoGlide;

public abstract class SchedulePushPop extends BottomPopupView {

    /**
     * Each constructor sets only one of these two fields, so exactly one is meant to be non-null,
     * and liveRoomEntry being non-null is what selects live-room mode everywhere below.
     */
    private ScheduleAppMessageEntry scheduleEntry;
    private LiveRoomAppMessageEntry liveRoomEntry;


    public SchedulePushPop(@NonNull Context context, ScheduleAppMessageEntry scheduleEntry) {
        super(context);
        this.scheduleEntry = scheduleEntry;
    }

    public SchedulePushPop(@NonNull Context context, LiveRoomAppMessageEntry liveRoomEntry) {
        super(context);
        this.liveRoomEntry = liveRoomEntry;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_schedule_push;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.iconClose).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.tvOpenSchedule).setOnClickListener(v -> onOpenScheduleClick(v));
        TextView tvHint = findViewById(R.id.tvHint);
        TextView tvLiveRoomName = findViewById(R.id.tvLiveRoomName);
        LinearLayout llScdInfo = findViewById(R.id.llScdInfo);
        TextView tvLeagueName = findViewById(R.id.tvLeagueName);
        ImageView ivHomeTeamLogo = findViewById(R.id.ivHomeTeamLogo);
        TextView tvHomeTeamName = findViewById(R.id.tvHomeTeamName);
        ImageView ivAwayTeamLogo = findViewById(R.id.ivAwayTeamLogo);
        TextView tvAwayTeamName = findViewById(R.id.tvAwayTeamName);
        TextView tvTime = findViewById(R.id.tvTime);
        TextView tvDate = findViewById(R.id.tvDate);
        TextView tvWeek = findViewById(R.id.tvWeek);
        // A live-room entry takes priority, and the match block with team names, logos, date and
        // weekday is hidden because only the league and room name apply.
        if (liveRoomEntry != null) {
            // 直播间推送样式
            tvHint.setText("直播即将开始");
            // Empty or null text is skipped rather than written, so the view keeps whatever text
            // the layout defines by default.
            if (!TextUtils.isEmpty(liveRoomEntry.leagueName)) {
                tvLeagueName.setText(liveRoomEntry.leagueName);
            }
            if (!TextUtils.isEmpty(liveRoomEntry.studioName)) {
                tvLiveRoomName.setText(liveRoomEntry.studioName);
            }
            tvLiveRoomName.setVisibility(View.VISIBLE);
            llScdInfo.setVisibility(View.GONE);
        } else {
            // 赛程推送样式
            tvLiveRoomName.setVisibility(View.GONE);
            llScdInfo.setVisibility(View.VISIBLE);
            tvHint.setText("比赛即将开始");
            if (!TextUtils.isEmpty(scheduleEntry.getLeagueName())) {
                tvLeagueName.setText(scheduleEntry.getLeagueName());
            }
            if (!TextUtils.isEmpty(scheduleEntry.getHomeTeamName())) {
                tvHomeTeamName.setText(scheduleEntry.getHomeTeamName());
            }
            if (!TextUtils.isEmpty(scheduleEntry.getAwayTeamName())) {
                tvAwayTeamName.setText(scheduleEntry.getAwayTeamName());
            }
            if (!TextUtils.isEmpty(scheduleEntry.getTime())) {
                tvTime.setText(scheduleEntry.getTime());
            }
            if (!TextUtils.isEmpty(scheduleEntry.getDate())) {
                tvDate.setText(scheduleEntry.getDate());
            }
            if (!TextUtils.isEmpty(scheduleEntry.getWeekday())) {
                tvWeek.setText(scheduleEntry.getWeekday());
            }
            // Both logos are loaded without an emptiness check, so the LogoGlide helper receives
            // the logo value as it is.
            LogoGlide
                    .team(scheduleEntry.getHomeTeamLogo())
                    .into(ivHomeTeamLogo);
            LogoGlide
                    .team(scheduleEntry.getAwayTeamLogo())
                    .into(ivAwayTeamLogo);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onOpenScheduleClick(View v) {
        // Navigation runs only once the dismiss finishes, so the popup is gone before the target
        // screen opens.
        dismissWith(this::jumpToDetail);
    }

    private void jumpToDetail() {
        // 打开直播间
        if (liveRoomEntry != null) {
            openLiveRoomHome(liveRoomEntry.studioId);
            return;
        }
        // If the schedule has an empty id, no navigation happens and the popup simply closes.
        if (!TextUtils.isEmpty(scheduleEntry.getScheduleId()))
            openScheduleHome(scheduleEntry.getScheduleId());
    }

    /**
     * Subclasses decide how a schedule opens, and this is called only with a non-empty id.
     */
    public abstract void openScheduleHome(String scheduleId);

    /**
     * Called with the live room's studioId, which is passed along without any emptiness check.
     */
    public abstract void openLiveRoomHome(String liveRoomId);
}
