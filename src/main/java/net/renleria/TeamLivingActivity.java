/*
 * Drives the live scoring screen for one scheduled game. A tap on an action button turns the
 * selected player or team into a LiveRecord row and updates the matching PlayerStatistics and
 * TeamStatistics counters and the scoreboard. It then builds a text message, stores it as a
 * LivingMessage and posts it to the server with AsyncHttpClient. A java.util.Timer posts a tick
 * every second to the main-thread Handler, which advances nowTime while timeIsStop is false and
 * saves the clock into the Schedule row every fifth tick. The fields choosedPsId (0 for nothing,
 * -1 home team, -2 away team, otherwise a PlayerStatistics id), nowPart, nowTime, timeIsStop and
 * editingOldRecords are shared by every listener and method. Each action click runs preAction,
 * which ends in doAction inserting the record, before upLivingThread, because uploadAction reads
 * back the newest record to word its message.
 */
package net.renleria;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bugtags.library.Bugtags;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.common.App;
import net.renleria.fragment.QuickAddNewPlayerFragment;
import net.renleria.fragment.QuickAddNotPlayingPlayerFragment;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.LivingMessage;
import net.renleria.live.db.LivingMessageDao;
import net.renleria.live.db.Player;
import net.renleria.live.db.PlayerDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.live.model.LiveMessageText;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.live.util.TeamGameStatisticUploader;
import net.renleria.simulation.DetailDirectionActivity;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.JumpBallDialog;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * 赛程比分录入主界面
 */
public class TeamLivingActivity extends Activity implements QuickAddNotPlayingPlayerFragment.onPSItemClickListener, QuickAddNewPlayerFragment.onClickListener {

    /**
     * Static reference to the running instance, assigned in onCreate so code without a reference
     * to the activity can reach it; each new creation replaces it.
     */
    public static TeamLivingActivity handle;
    /**
     * Action buttons wired in initViews. The three miss buttons also act as foul-type buttons
     * while isFoulselect is set, and the miss and make buttons take their labels from
     * TeamScheduleSettingActivity.matchrules.
     */
    Button btnFoul, btnOffensiveRebound, btnMiss1, btnMake1, btnRebound, btnSteal, btnBlock, btnMiss3, btnMake3, btnMiss2,
            btnMake2, btnTurnover, btnAssist;
    /**
     * Shared HTTP client for uploadLiveMessage; uploadLiveMessageFirst creates its own client for
     * each call instead.
     */
    private AsyncHttpClient upLivingClient;
    /**
     * Pattern with at most two fraction digits, used for shooting percentages; for example 2 made
     * of 3 attempts gives 66.666..., formatted as 66.67. Being static, it is shared by both static
     * calculate methods.
     */
    private static DecimalFormat df = new DecimalFormat("##" + "." + "##");
    /**
     * 球员犯规数超过该值时标红
     */
    private int PLAYER_P_COUNT = 3;
    /**
     * tv_time is a Button so that tapping it toggles the clock; bt_last_record_delete undoes the
     * newest record of the current part; bt_pause records a timeout.
     */
    Button tv_time, bt_last_record_delete, bt_pause;
    /**
     * 球队犯规数超过该值时标红
     */
    private int TEAM_P_COUNT = 3;
    /**
     * Timeout counts of the current part for each team, recomputed from "pause" records in
     * reloadTeamP, so changing part changes the values shown.
     */
    private int homepausetime = 0;
    private int awaypausetime = 0;
    /**
     * PS背景未选择时颜色值
     */
    private int PS_UNCHOOSED_COLOR = Color.parseColor("#F0F0F0");
    /**
     * PS背景选中时颜色值
     */
    private int PS_CHOOSED_COLOR = Color.parseColor("#cccccc");
    /**
     * 红色按钮松手后颜色值
     */
    private int RED_ACTION_COLOR = Color.parseColor("#FF5151");
    /**
     * 绿色按钮松手后颜色值
     */
    private int GREEN_ACTION_COLOR = Color.parseColor("#4BA0E7");
    /**
     * Parsed from the schedule in onCreate; Unselect paints it back onto the home name bar when a
     * selected home team is deselected. Being static, it is shared across instances.
     */
    public static int hometeamcolor;
    /**
     * 球员列表项高度
     */
    private int ACTION_HEIGHT = 0;
    /**
     * 是否罚球阶段
     */
    private boolean isFreethrow = false;
    /**
     * Set by a long press on the foul button. While true, the miss buttons record the foul actions
     * "dp", "wp" and "jp" instead of misses, and red buttons return to the foul colour on release;
     * the other action buttons switch the mode off after recording.
     */
    private boolean isFoulselect = false;
    /**
     * Containers for the player rows. Each row's view id is its PlayerStatistics id cast to int,
     * which is how the click listener, Unselect and doAction find a row again.
     */
    LinearLayout ll_home_pss, ll_away_pss;
    ScrollView sv_home_pss, sv_away_pss;
    /**
     * Labels of the newest-record summary filled by reloadLiveRecord: team name, player or action,
     * action, and the game clock.
     */
    TextView tv_last_record1, tv_last_record2,
            tv_last_record3, tv_last_record4;
    /**
     * Per-team foul counts of the current part as strings, recomputed in uploadAction only when
     * the uploaded type contains "foul"; a null value is sent as 0.
     */
    private String homePartFoul, awayPartFour;
    private Long awayTeamId;
    private LinearLayout home_name_lay;
    public static int awayteamcolor;
    /**
     * In-memory player lists in the order the rows are drawn. doAction moves an acting player who
     * sits below the fifth row to the front, and both add-player callbacks prepend, so this order
     * can differ from database order until loadPss runs again.
     */
    List<PlayerStatistics> homepss;
    List<PlayerStatistics> awaypss;

    /**
     * 赛程id
     */
    private Long selectedScheduleId = 0L;
    /**
     * 本场比赛服务端赛程id
     */
    public Long serverScheduleId;
    /**
     * 选中的球员id
     */
    private Long choosedPsId = 0L;
    /**
     * 本场比赛赛程
     */
    private Schedule schedule;
    /** 主队id */
    private Long homeTeamId;
    /**
     * 现在第几节
     */
    private Integer nowPart = 0;
    /**
     * 比赛时钟
     */
    private Integer nowTime = 0;
    /**
     * 时间停止标志
     */
    private boolean timeIsStop = true;
    private int timeCounter = 0;
    /** 计时器，用于比赛时间计时 */
    private Timer timer = new Timer(true);
    /** 比赛开始时间 */
    private String startTime;
    /** 记录上次选中的数据 */
    private int lastselected = -2;
    /** 用来处理当前选中是否是队伍 */
    private boolean hasteamselected = false;

    /**
     * 上一次动作的比赛时间
     */
    private Integer lastActionTime = 0;
    /**
     * 是否在修改以前节的数据
     */
    private boolean editingOldRecords = false;
    /**
     * Builds the readable message texts for start, jump ball, shots, fouls and the other actions
     * that are stored and uploaded.
     */
    public LiveMessageText liveMessage;
    /**
     * Read once in onCreate from the schedule; uploadInPeace compares it with "after" to decide
     * whether to set the match status to "on".
     */
    private String liveStatus;

    /**
     * Uploads the whole game's statistics; started from uploadStart and uploadInPeace, both of
     * which first require a network and a false result from MatchBiz.isContainsPlayerBy.
     */
    private TeamGameStatisticUploader gameStatisticUploader;
    /**
     * While true, starting the game inserts new local start and jump-ball messages and uploads the
     * start message. It becomes false when the record screen returns RESULT_OK or a "start" record
     * is undone; after that, a restart rewrites the existing start message instead.
     */
    private boolean needUpStart = true;

    /**
     * Request code for the record list opened from the last-record area; matched in
     * onActivityResult.
     */
    private int REQUESTLIVERECORD = 1;
    /**
     * Opens the game result screen for this schedule; attached to both score labels in onCreate.
     */
    private View.OnClickListener ondetail;
    private JumpBallDialog ballDialog;
    /**
     * Dialog returned by ballDialog.showJumpDialog and dismissed once a side is chosen. It is
     * assigned only when the schedule is "before" in onCreate, "noStart" in onResume, or when a
     * "start" record is undone.
     */
    private Dialog showJumpDialog;
    /**
     * 上次按返回键的时间
     */
    private long exitTime = 0;
    /**
     * Bound by ButterKnife in onCreate; initPaint swaps in a dark icon when the away colour is
     * white.
     */
    @BindView(R.id.guide_im)
    ImageView guideIm;
    /**
     * Bound by ButterKnife; tapping it runs overflow, and initPaint swaps in a dark icon when the
     * home colour is white.
     */
    @BindView(R.id.ivOverflow)
    ImageView ivOverflow;

    /**
     * 时间控制的handler
     */
    private Handler handler = new Handler() {
        // Runs on the main thread, so it may touch views. Message 1 is a clock tick; message 1000
        // carries a server response string for the newest live message.
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {// 判断消息类型
                // Ticks arrive from timeTask once per second. Nothing changes while the clock is
                // stopped, so stopped time is not counted.
                case 1:
                    if (!timeIsStop) {
                        nowTime++;
                        timeCounter++;
                        // On every fifth running tick the clock is written into the Schedule row,
                        // so a restart resumes close to where it stopped; for example ticks 1 to 4
                        // only count up, and tick 5 saves and resets the counter. No save happens
                        // while an older part is being edited, because nowTime then holds that
                        // part's time rather than the live one.
                        if (timeCounter >= 5 && !editingOldRecords) {
                            timeCounter = 0;
                            // 每5秒保存一次比赛时间
                            Schedule schedule = MatchBiz
                                    .queryScheduleById(selectedScheduleId);
                            // A missing schedule row ends the method here, so this tick also skips
                            // the display update and the super call.
                            if (schedule == null)
                                return;
                            schedule.setNowTime(nowTime);
                            MatchBiz.scheduleDao.update(schedule);
                        }
                        tv_time.setText(getTimeString(nowTime));
                    }
                    break;
                // Status 1 means the server accepted the message. Its message field is parsed as
                // the server id and stored on the most recent local LivingMessage, which is then
                // marked synced. Long.valueOf throws if that field is not a number.
                case 1000:
                    ResponseData rd = JSON.parseObject((String) msg.obj, ResponseData.class);
                    if (rd.getStatus() == 1) {
                        String id = rd.getMessage();
                        LivingMessage ms = MatchBiz.getLatestLivingMeassage();
                        if (ms != null) {
                            ms.setMessageId(Long.valueOf(id));
                            ms.setSync(true);
                            MatchBiz.livingMessageDao.update(ms);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Every message type, including unknown ones, reaches the superclass handler after the
            // switch.
            super.handleMessage(msg);
        }

    };
    /**
     * TimerTask for Timer
     */
    TimerTask timeTask = new TimerTask() {
        // Runs on the Timer's background thread, so it only posts message 1 to the handler instead
        // of touching views itself.
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * 球员列表点击事件监听
     */
    private View.OnClickListener psOnClickListener = new View.OnClickListener() {
        // The tapped row's view id equals its PlayerStatistics id, so that id becomes choosedPsId.
        // Unselect must run first: it uses the previous lastselected to clear the old highlight
        // and resets choosedPsId to 0 before the new value is set. The choice is saved in the
        // Schedule row so onCreate can restore it.
        public void onClick(View v) {
            // 设置选中背景

            Unselect();
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            // 处理 当前点击的是否是队伍
            hasteamselected = false;
            // 记录当前选中的是那个
            lastselected = v.getId();
            // 设置当前球员为选中球员
            choosedPsId = (long) lastselected;
            // 获取当前的赛程信息
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            // 在赛程信息中设置当前选中的球员ID
            schedule.setChoosedPsId(choosedPsId);
            // 更新赛程信息
            MatchBiz.scheduleDao.update(schedule);
        }

    };
    /**
     * 设置当前选中的是那个队伍
     */
    private View.OnClickListener teamselectOnClickListener = new View.OnClickListener() {
        // Selects a whole team. The sentinel ids -1 (home) and -2 (away) go into both choosedPsId
        // and lastselected, so doAction builds a team-only statistics object and Unselect knows
        // which name bar to repaint.
        @Override
        public void onClick(View v) {
            Unselect();
            // 标志 当前 点击的是队伍
            hasteamselected = true;
            // 设置点击时背景颜色
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            // 当前点击的是主队，设置 ID
            if (v.getId() == R.id.tv_home_teamname) {
                // Only the home name view yields -1; any other view using this listener is treated
                // as the away team.
                choosedPsId = -1L;
            } else {// 当前点击的是客队，设置 ID
                choosedPsId = -2L;
            }
            // 获取当前的赛程信息
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            // 记录当前选中的id
            lastselected = choosedPsId.intValue();
            // 在赛程信息中设置当前选中的ID
            schedule.setChoosedPsId(choosedPsId);
            // 更新赛程信息
            MatchBiz.scheduleDao.update(schedule);

        }
    };
    // 按钮颜色
    /**
     * 红色动作按键按下或松手后
     */
    private View.OnTouchListener redOnTouchListener = new View.OnTouchListener() {

        // Returning false lets the click and long-click listeners still run after this colour
        // change.
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(Color.WHITE);
                    break;
                case MotionEvent.ACTION_UP:
                    // In foul-select mode a released miss button keeps the foul colour, so the
                    // mode stays visible.
                    if (!isFoulselect) {
                        v.setBackgroundColor(RED_ACTION_COLOR);
                    } else {
                        v.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
                    }
                    break;
            }
            return false;
        }

    };
    /**
     * 绿色动作按键按下或松手后
     */
    private View.OnTouchListener greenOnTouchListener = new View.OnTouchListener() {

        // Same press feedback for the green make, rebound, steal, block and assist buttons, always
        // restoring the green colour on release.
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(Color.WHITE);
                    break;
                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(GREEN_ACTION_COLOR);
                    break;
            }
            return false;
        }
    };
    /**
     * 时间按键按下或松手后
     */
    private View.OnTouchListener blueOnTouchListener = new View.OnTouchListener() {

        // Press feedback for the clock button; it returns false so the click still toggles the
        // clock.
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(Color.WHITE);
                    break;
                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_neutral));
                    break;
            }
            return false;
        }
    };
    /**
     * 节数选择监听
     */
    private View.OnTouchListener partselectorOnTouchListener = new View.OnTouchListener() {
        // Swipe state kept between the events of one gesture: the start x, a threshold of one
        // third of the view width, and which direction was reached.
        int onchange = 0;
        float iposition = 0;
        boolean isleft = false;
        boolean isright = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(Color.WHITE);
                    iposition = event.getRawX();
                    onchange = v.getWidth() / 3;
                    isleft = false;
                    isright = false;
                    break;
                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_neutral));
                    // A left swipe past part 1 asks for confirmation. Confirming writes an "end"
                    // record for the current part and calls ChangePart with the earlier part,
                    // which folds the records of later parts into it.
                    if (isleft) {
                        if (nowPart > 1) {
                            new AlertDialog.Builder(TeamLivingActivity.this)
                                    .setTitle(getString(R.string.title_alert_hint))
                                    .setMessage(getString(R.string.message_alert_enter_quarter) + (nowPart - 1) + getString(R.string.text_quarter) + "\n" + getString(R.string.message_alert_enter_quarter_earlier))
                                    .setPositiveButton(getString(R.string.text_positive),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    // 添加一条节末记录
                                                    LiveRecord livingRecord = new LiveRecord(
                                                            null, selectedScheduleId,
                                                            nowPart, nowTime, null,
                                                            null, null, null, null,
                                                            "end");
                                                    MatchBiz.liveRecordDao
                                                            .insert(livingRecord);
                                                    // ChangePart runs after the "end" insert, so that
                                                    // new record is among those it deletes while
                                                    // folding.
                                                    ChangePart(nowPart - 1);
                                                    reloadLiveRecord();
                                                }
                                            }).setNegativeButton(getString(R.string.text_negative), null).show();
                        }
                        // Ends the release handling so a left swipe never also runs the
                        // right-swipe branch.
                        break;
                    }
                    // After confirmation, a right swipe closes the current part with an "end"
                    // record and moves forward one part; ChangePart resets the clock to 0.
                    if (isright) {
                        new AlertDialog.Builder(TeamLivingActivity.this)
                                .setTitle(getString(R.string.title_alert_hint))
                                .setMessage(getString(R.string.message_alert_enter_quarter) + (nowPart + 1) + getString(R.string.text_quarter)).setPositiveButton(getString(R.string.text_positive), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // 添加一条节末记录
                                LiveRecord livingRecord = new LiveRecord(
                                        null, selectedScheduleId, nowPart,
                                        nowTime, null, null, null, null,
                                        null, "end");
                                MatchBiz.liveRecordDao.insert(livingRecord);
                                ChangePart(nowPart + 1);
                                reloadLiveRecord();
                            }
                        }).setNegativeButton(getString(R.string.text_negative), null).show();
                    }
                    break;
                // Example: a view 300 px wide gives a threshold of 100. Pressed at x 500, moving
                // below 400 shows the left arrow, above 600 the right arrow, and moving back
                // between them clears both flags, which cancels the swipe.
                case MotionEvent.ACTION_MOVE:
                    float x = event.getRawX();
                    if (x < iposition - onchange) {
                        if (!isleft) {
                            v.setBackgroundResource(R.drawable.leftarrow);
                            isleft = true;
                        }
                    } else if (x > iposition + onchange) {
                        if (!isright) {
                            v.setBackgroundResource(R.drawable.rightarrow);
                            isright = true;
                        }
                    } else {
                        if (isleft || isright) {
                            v.setBackgroundColor(Color.WHITE);
                            isright = false;
                            isleft = false;
                        }
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * 节数切换监听：左滑返回上一节，右滑进入下一节
     */
    private View.OnTouchListener newPartselectorOnTouchListener = new View.OnTouchListener() {
        // Swipe listener attached to the part label. It uses the same threshold logic as the one
        // above but moves with changeToPart, which keeps later parts' records and tracks the
        // furthest part reached in the schedule.
        int onchange = 0;
        float iposition = 0;
        boolean isleft = false;
        boolean isright = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(Color.WHITE);
                    iposition = event.getRawX();
                    onchange = v.getWidth() / 3;
                    isleft = false;
                    isright = false;
                    break;
                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_neutral));
                    // Going back reopens the previous part by deleting its "end" record (only the
                    // first match), then stops the clock. The toast runs after changeToPart, so
                    // nowPart already holds the part just entered.
                    if (isleft) {
                        if (nowPart > 1) {
                            // 删除上一节的节末记录
                            List<LiveRecord> recs = MatchBiz.liveRecordDao.queryBuilder()
                                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                                            LiveRecordDao.Properties.Part.eq(nowPart - 1),
                                            LiveRecordDao.Properties.Action.eq("end")).limit(1).list();
                            if (!recs.isEmpty()) {
                                MatchBiz.liveRecordDao.delete(recs.get(0));
                            }
                            changeToPart(nowPart - 1);
                            timeIsStop = true;
                            ToastUtil.makeShortText(TeamLivingActivity.this,
                                    "返回第" + String.valueOf(nowPart) + "节");
                        }
                        break;
                    }
                    // schedule.getNowPart() is the furthest part reached, which changeToPart only
                    // ever raises. Example with furthest part 3: from part 1 a right swipe opens
                    // part 2 for editing, from part 2 it returns to the live part 3, and from part
                    // 3 it asks whether to begin part 4.
                    if (isright) {
                        if (nowPart + 1 > schedule.getNowPart()) {
                            showGotoNextPartAssertion(TeamLivingActivity.this);
                        } else if (nowPart + 1 < schedule.getNowPart()) {
                            // Moving forward through parts already played still writes an "end"
                            // record for the part being left.
                            LiveRecord livingRecord = new LiveRecord(
                                    null, selectedScheduleId, nowPart,
                                    nowTime, null, null, null, null,
                                    null, "end");
                            MatchBiz.liveRecordDao.insert(livingRecord);
                            ToastUtil.makeShortText(TeamLivingActivity.this,
                                    "进入第" + (nowPart + 1) + "节");
                            changeToPart(nowPart + 1);
                        } else if (nowPart + 1 == schedule.getNowPart()) {
                            // Reaching the furthest part makes changeToPart resume the live clock
                            // stored in the schedule and leave editing mode.
                            LiveRecord livingRecord = new LiveRecord(
                                    null, selectedScheduleId, nowPart,
                                    nowTime, null, null, null, null,
                                    null, "end");
                            MatchBiz.liveRecordDao.insert(livingRecord);
                            ToastUtil.makeShortText(TeamLivingActivity.this,
                                    "第" + (nowPart + 1) + "节直播");
                            changeToPart(nowPart + 1);
                        }
                        // The clock stops for every right swipe, including the case where the
                        // confirmation dialog is still waiting for an answer.
                        timeIsStop = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getRawX();
                    if (x < iposition - onchange) {
                        if (!isleft) {
                            v.setBackgroundResource(R.drawable.leftarrow);
                            isleft = true;
                        }
                    } else if (x > iposition + onchange) {
                        if (!isright) {
                            v.setBackgroundResource(R.drawable.rightarrow);
                            isright = true;
                        }
                    } else {
                        if (isleft || isright) {
                            v.setBackgroundColor(Color.WHITE);
                            isright = false;
                            isleft = false;
                        }
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Returning true consumes the long press, so the foul button's click, which would leave the
     * mode or record a foul, does not also fire.
     */
    private View.OnLongClickListener foulselectListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            onChangeFSmode(true);
            return true;
        }
    };

    /**
     * 暂停及犯规按键按下或松手后
     */
    private View.OnTouchListener pinkTouchListener = new View.OnTouchListener() {

        // Pressed-state colour for the pause and foul buttons; they always return to the foul
        // colour on release.
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(Color.WHITE);
                    break;
                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
                    break;
            }
            return false;
        }
    };
    /**
     * Orders rows by ascending jersey number using the difference of the two numbers.
     */
    private Comparator<PlayerStatistics> numberComparator = new Comparator<PlayerStatistics>() {

        @Override
        public int compare(PlayerStatistics lhs, PlayerStatistics rhs) {
            return lhs.getJerseyNumber() - rhs.getJerseyNumber();
        }
    };

    /**
     * Order matters here: the layout is set and ButterKnife bound before views are used, the
     * schedule and scores are loaded before initViews and initPaint build the screen, and the
     * jump-ball listener is attached last. A schedule id with no row makes the first schedule
     * access throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置Window Flag(参数1:需要设置的flag;参数2:flag的掩码)
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.living);
        upLivingClient = new AsyncHttpClient();
        AppManager.getAppManager().addActivity(this);
        // Binding after setContentView lets the annotated views resolve and the @OnClick methods
        // attach.
        ButterKnife.bind(this);
        handle = this;
        // The schedule id comes from the intent extra "scheduleId"; without that extra the id is
        // 0.
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0);

        schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        // A schedule that has not been synced has no server id, so its local id is used as the
        // server id for all live messages.
        if (null == schedule.getServerScheduleId()) {
            serverScheduleId = selectedScheduleId;
        } else {
            serverScheduleId = schedule.getServerScheduleId();
        }
        // A null or 0 part is stored as part 1, so later part arithmetic starts from the first
        // part.
        if (schedule.getNowPart() == null || schedule.getNowPart().equals(0)) {
            schedule.setNowPart(1);
            MatchBiz.scheduleDao.update(schedule);
        }
        homeTeamId = schedule.getHomeTeamId();
        awayTeamId = schedule.getAwayTeamId();
        // Color.parseColor throws IllegalArgumentException for a string that is not a valid
        // colour, which would stop onCreate.
        hometeamcolor = Color.parseColor(schedule.getHomeTeamColor());
        awayteamcolor = Color.parseColor(schedule.getAwayTeamColor());
        // The schedule's scores are refreshed from the team statistics rows when those exist, so
        // its totals follow the per-action counters.
        TeamStatistics homeTs = MatchBiz.queryTeamStatistics(
                selectedScheduleId, homeTeamId);
        TeamStatistics awayTs = MatchBiz.queryTeamStatistics(
                selectedScheduleId, awayTeamId);
        if (homeTs != null) {
            schedule.setHomeTeamScore(homeTs.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
        if (awayTs != null) {
            schedule.setAwayTeamScore(awayTs.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
        // Restores the saved selection id (a player id, -1 or -2).
        if (schedule.getChoosedPsId() != null) {
            choosedPsId = schedule.getChoosedPsId();
        }

        // Each player row is one seventh of the display height; for example 1080 px gives rows of
        // 154 px. It must be set before initPaint builds the rows.
        ACTION_HEIGHT = getWindowManager().getDefaultDisplay().getHeight() / 7;
        // initViews must come first because initPaint writes into the views it looks up.
        initViews();
        initPaint();
        MatchBiz.scheduleDao.update(schedule);

        // The listener is created after initPaint, so taps on the scores before this point have no
        // effect.
        ondetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(TeamLivingActivity.this,
                        TeamGameResultAty.class);
                it.putExtra("scheduleId", selectedScheduleId);
                startActivity(it);
            }
        };
        tv_home_teamscore.setOnClickListener(ondetail);
        tv_away_teamscore.setOnClickListener(ondetail);
        liveMessage = new LiveMessageText(this);
        gameStatisticUploader = new TeamGameStatisticUploader(this,
                selectedScheduleId, true, true, true);
        ballDialog = new JumpBallDialog(this, getHomeTeamColorInt(),
                getAwayTeamColorInt(), schedule.getHomeTeamName(),
                schedule.getAwayTeamName(), schedule.getHomeTeamColor(),
                schedule.getAwayTeamColor(), true);
        // "before" means the game has not started, so the jump-ball dialog is shown at once;
        // onResume handles "noStart" separately.
        liveStatus = schedule.getLiveStatus();
        if (liveStatus.equals("before")) {
            showJumpDialog = ballDialog.showJumpDialog();
        }

        // Choosing who wins the jump ball starts the game: the clock runs, teamStart writes the
        // "start" record and local messages, the start message is uploaded or rewritten, and the
        // schedule moves from "before" to "on". The true branch is home; the false branch mirrors
        // it for away.
        ballDialog.setOnJumpClckListener(new JumpBallDialog.jumpClickListener() {

            @Override
            public void homeOrAway(Boolean homeOrAway) {
                App.startscheduleneedrefresh =true;
                if (homeOrAway) {
                    timeIsStop = false;
                    teamStart(
                            schedule.getHomeTeamId(),
                            liveMessage.startingSporter(
                                    schedule.getHomeTeamName(),
                                    schedule.getHomeTeamId(),
                                    schedule.getAwayTeamName(),
                                    schedule.getAwayTeamId(), selectedScheduleId),
                            liveMessage.gameStarted(
                                    schedule.getHomeTeamName(), "1",
                                    schedule.getHomeTeamScore(),
                                    schedule.getAwayTeamScore()));
                    // On a first start, the start message is posted; once the server answers,
                    // uploadLiveMessageFirst follows with the home jump-ball message and the
                    // statistics upload.
                    if (needUpStart) {
                        uploadLiveMessageFirst(liveMessage.startingSporter(
                                        schedule.getHomeTeamName(),
                                        schedule.getHomeTeamId(),
                                        schedule.getAwayTeamName(),
                                        schedule.getAwayTeamId(),
                                        selectedScheduleId),
                                serverScheduleId.toString(), liveTime(),
                                schedule.getHomeTeamScore().toString(), schedule
                                        .getAwayTeamScore().toString(),
                                "before", "", true);
                    }
                    ToastUtil.makeShortText(TeamLivingActivity.this,
                            getString(R.string.start_game_toast)
                                    + schedule.getHomeTeamName()
                                    + getString(R.string.start_profession));
                    // After an undone "start" or a RESULT_OK return from the record screen, the
                    // existing start message is found by its containing the start toast text and
                    // rewritten with the new starting team. Only the first match is updated, then
                    // the statistics upload runs.
                    if (!needUpStart) {

                        for (LivingMessage livingMessage : MatchBiz.livingMessageDao
                                .queryBuilder()
                                .where(LivingMessageDao.Properties.ScheduleId
                                        .eq(serverScheduleId))
                                .list()) {
                            if (livingMessage.getMessage().contains(
                                    getString(R.string.start_game_toast))) {
                                MatchBiz.updateLivingMeaasge(
                                        TeamLivingActivity.this,
                                        livingMessage,
                                        serverScheduleId.toString(),
                                        "message",
                                        liveMessage.gameStarted(
                                                schedule.getHomeTeamName(),
                                                "1",
                                                schedule.getHomeTeamScore(),
                                                schedule.getAwayTeamScore()));

                                uploadStart();
                                break;
                            }

                        }
                    }
                    // Re-reads the row, shadowing the field, and only changes a schedule still
                    // marked "before", so a restart after play began keeps its status.
                    Schedule schedule = MatchBiz
                            .queryScheduleById(selectedScheduleId);
                    if (schedule.getLiveStatus().equals(
                            "before")) {
                        schedule.setLiveStatus(
                                "on");
                        schedule.setMatchStatus("on");
                        MatchBiz.scheduleDao.update(schedule);
                    }

                    showJumpDialog.dismiss();
                } else {
                    // Away side of the jump ball: the same steps with the away team as the
                    // starting team, and false passed on to uploadLiveMessageFirst.
                    timeIsStop = false;
                    teamStart(
                            schedule.getAwayTeamId(),
                            liveMessage.startingSporter(
                                    schedule.getHomeTeamName(),
                                    schedule.getHomeTeamId(),
                                    schedule.getAwayTeamName(),
                                    schedule.getAwayTeamId(), selectedScheduleId),
                            liveMessage.gameStarted(
                                    schedule.getAwayTeamName(), "1",
                                    schedule.getHomeTeamScore(),
                                    schedule.getAwayTeamScore()));
                    if (needUpStart) {
                        uploadLiveMessageFirst(liveMessage.startingSporter(
                                        schedule.getHomeTeamName(),
                                        schedule.getHomeTeamId(),
                                        schedule.getAwayTeamName(),
                                        schedule.getAwayTeamId(),
                                        selectedScheduleId),
                                serverScheduleId.toString(), liveTime(),
                                schedule.getHomeTeamScore().toString(), schedule
                                        .getAwayTeamScore().toString(),
                                "before", "", false);
                    }
                    ToastUtil.makeShortText(TeamLivingActivity.this,
                            getString(R.string.start_game_toast)
                                    + schedule.getAwayTeamName()
                                    + getString(R.string.start_profession));

                    if (!needUpStart) {
                        for (LivingMessage livingMessage : MatchBiz.livingMessageDao
                                .queryBuilder()
                                .where(LivingMessageDao.Properties.ScheduleId
                                        .eq(serverScheduleId))
                                .list()) {
                            if (livingMessage.getMessage().contains(
                                    getString(R.string.start_game_toast))) {
                                MatchBiz.updateLivingMeaasge(
                                        TeamLivingActivity.this,
                                        livingMessage,
                                        serverScheduleId.toString(),
                                        "message",
                                        liveMessage.gameStarted(
                                                schedule.getAwayTeamName(),
                                                "1",
                                                schedule.getHomeTeamScore(),
                                                schedule.getAwayTeamScore()));
                                uploadStart();
                                break;
                            }

                        }
                    }
                    Schedule schedule = MatchBiz
                            .queryScheduleById(selectedScheduleId);
                    if (schedule.getLiveStatus().equals(
                            "before")) {
                        schedule.setLiveStatus(
                                "on");
                        schedule.setMatchStatus("on");
                        MatchBiz.scheduleDao.update(schedule);
                    }

                    showJumpDialog.dismiss();
                }
            }
        });

    }

    /**
     * Uploads the game statistics only when a network is available. When
     * MatchBiz.isContainsPlayerBy reports true for this schedule, a toast asks to check player
     * names instead.
     */
    private void uploadStart() {
        if (NetWorkAvaliable
                .isNetworkAvailable(TeamLivingActivity.this)) {
            if (!MatchBiz.isContainsPlayerBy(selectedScheduleId)) {
                gameStatisticUploader.upload();
            } else {
                ToastUtil.makeLongText(
                        this,
                        getString(R.string.check_player_name_living));
            }
        }


    }

    /**
     * Wall-clock time of the call in AppUtils' standard date format, used as the time of every
     * live message.
     */
    public String liveTime() {
        long nowTime = System.currentTimeMillis();
        return AppUtils.getStandardStringDate(nowTime);
    }

    /**
     * Maps the away team's hex colour, compared without case, to a colour resource id (not a
     * colour value) for JumpBallDialog; any other string falls back to the purple resource. Both
     * "#0ebf6a" and "#0e6f6a" map to green here.
     */
    private int getAwayTeamColorInt() {
        int awayColorInvalues;
        if (schedule.getAwayTeamColor().equalsIgnoreCase("#333333")) {
            awayColorInvalues = R.color.colorBlack;
        } else if (schedule.getAwayTeamColor().equalsIgnoreCase("#ffffff")) {
            awayColorInvalues = R.color.colorWhite;
        } else if (schedule.getAwayTeamColor().equalsIgnoreCase("#4ba0e7")) {
            awayColorInvalues = R.color.colorBlue;
        } else if (schedule.getAwayTeamColor().equalsIgnoreCase("#f2c12c")) {
            awayColorInvalues = R.color.colorYellow;
        } else if (schedule.getAwayTeamColor().equalsIgnoreCase("#ff0000")) {
            awayColorInvalues = R.color.colorRed;

        } else if (schedule.getAwayTeamColor().equalsIgnoreCase("#0ebf6a") || schedule.getAwayTeamColor().equalsIgnoreCase("#0e6f6a")) {
            awayColorInvalues = R.color.colorGreen;
        } else {
            awayColorInvalues = R.color.colorPurple;
        }
        return awayColorInvalues;
    }

    /**
     * Home counterpart of the mapping above; here only "#0ebf6a" maps to green, and other strings
     * fall back to purple.
     */
    private int getHomeTeamColorInt() {
        int homeColorInvalues;
        if (schedule.getHomeTeamColor().equalsIgnoreCase("#333333")) {
            homeColorInvalues = R.color.colorBlack;
        } else if (schedule.getHomeTeamColor().equalsIgnoreCase("#ffffff")) {
            homeColorInvalues = R.color.colorWhite;
        } else if (schedule.getHomeTeamColor().equalsIgnoreCase("#4ba0e7")) {
            homeColorInvalues = R.color.colorBlue;
        } else if (schedule.getHomeTeamColor().equalsIgnoreCase("#f2c12c")) {
            homeColorInvalues = R.color.colorYellow;
        } else if (schedule.getHomeTeamColor().equalsIgnoreCase("#ff0000")) {
            homeColorInvalues = R.color.colorRed;
        } else if (schedule.getHomeTeamColor().equalsIgnoreCase("#0ebf6a")) {
            homeColorInvalues = R.color.colorGreen;
        } else {
            homeColorInvalues = R.color.colorPurple;
        }
        return homeColorInvalues;
    }

    /**
     * Each resume re-reads the schedule and repaints the whole screen. Any exception finishes the
     * activity rather than leaving a half-drawn screen.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();

            Bugtags.onResume(this);

            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            // 设置当前比赛状态为已停止时，取消定时器
            if ("after".equals(schedule.getLiveStatus())) {
                // A cancelled TimerTask never runs again, so the clock of a finished game stays
                // frozen for the rest of this activity's life.
                timeTask.cancel();
            }
            // A schedule still "noStart" moves to "setting", restarts at part 1 and shows the
            // jump-ball dialog.
            if ("noStart".equals(schedule.getLiveStatus())) {
                schedule.setLiveStatus("setting");
                MatchBiz.scheduleDao.update(schedule);
                nowPart = 1;
                showJumpDialog = ballDialog.showJumpDialog();
            }
            initPaint();
            reloadLiveRecord();

            // Clears the highlight and choosedPsId after the rows are redrawn, so after each
            // resume nothing is selected, even if onCreate restored a saved selection.
            Unselect();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Name text colours come from static fields of TeamScheduleSettingActivity; an exception
     * finishes the activity.
     */
    @Override
    protected void onStart() {
        try {
            super.onStart();
            tv_home_teamname.setTextColor(TeamScheduleSettingActivity.homeTeam_TextColor);
            tv_away_teamname.setTextColor(TeamScheduleSettingActivity.awayTeam_TextColor);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 添加控件的响应事件
     */
    private void initViews() {
        // Looks up every view and attaches listeners. It runs once from onCreate; row listeners
        // are attached later by the reload methods.
        btnFoul = (Button) findViewById(R.id.bt_action_p);
        btnOffensiveRebound = (Button) findViewById(R.id.bt_action_r0);
        btnRebound = (Button) findViewById(R.id.bt_action_r);
        btnSteal = (Button) findViewById(R.id.bt_action_s);
        btnBlock = (Button) findViewById(R.id.bt_action_b);
        btnMiss3 = (Button) findViewById(R.id.bt_action_x3);
        btnMiss2 = (Button) findViewById(R.id.bt_action_x);
        btnMake1 = (Button) findViewById(R.id.bt_action_ft);
        btnTurnover = (Button) findViewById(R.id.bt_action_t);
        btnMake2 = (Button) findViewById(R.id.bt_action_y);
        btnMake3 = (Button) findViewById(R.id.bt_action_y3);
        btnAssist = (Button) findViewById(R.id.bt_action_a);
        btnMiss1 = (Button) findViewById(R.id.bt_action_x1);

        // Labels come from matchrules by action key; onChangeFSmode restores the same keys when
        // foul-select mode ends.
        btnMiss1.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("x1"));
        btnMiss2.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("x"));
        btnMiss3.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("x3"));
        btnMake1.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("y1"));
        btnMake2.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("y"));
        btnMake3.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("y3"));

        tv_home_teamname = (TextView) findViewById(R.id.tv_home_teamname);
        home_name_lay = (LinearLayout) findViewById(R.id.home_name_lay);
        tv_home_teamname.setOnClickListener(teamselectOnClickListener);
        tv_home_teamscore = (TextView) findViewById(R.id.tv_score_home);

        tv_home_pause = (TextView) findViewById(R.id.tv_home_pause);
        tv_home_foul = (TextView) findViewById(R.id.tv_home_foul);
        ll_home_pss = (LinearLayout) findViewById(R.id.ll_home_pss);
        sv_home_pss = (ScrollView) findViewById(R.id.sv_home_pss);

        tv_away_teamname = (TextView) findViewById(R.id.tv_away_teamname);
        tv_away_teamname.setOnClickListener(teamselectOnClickListener);
        tv_away_teamscore = (TextView) findViewById(R.id.tv_score_away);
        tv_away_pause = (TextView) findViewById(R.id.tv_away_pause);
        tv_away_foul = (TextView) findViewById(R.id.tv_away_foul);
        ll_away_pss = (LinearLayout) findViewById(R.id.ll_away_pss);
        sv_away_pss = (ScrollView) findViewById(R.id.sv_away_pss);

        tv_part = (TextView) findViewById(R.id.tv_part);
        tv_time = (Button) findViewById(R.id.tv_time);
        bt_pause = (Button) findViewById(R.id.bt_action_pause);
        // Opens the record list for a result; a RESULT_OK answer sets needUpStart to false in
        // onActivityResult.
        tv_last_record = (LinearLayout) findViewById(R.id.tv_last_record);
        tv_noRecord = (TextView) findViewById(R.id.tv_noRecord);
        tv_last_record1 = (TextView) findViewById(R.id.tv_last_record1);
        tv_last_record2 = (TextView) findViewById(R.id.tv_last_record2);
        tv_last_record3 = (TextView) findViewById(R.id.tv_last_record3);
        tv_last_record4 = (TextView) findViewById(R.id.tv_last_record4);
        bt_last_record_delete = (Button) findViewById(R.id.bt_last_record_delete);
        tv_last_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamLivingActivity.this, TeamLiveRecordActivity.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                startActivityForResult(intent, REQUESTLIVERECORD);
            }
        });
        // 时间点击相应事件
        tv_time.setOnClickListener(new View.OnClickListener() {

            // Toggles the clock; doAction also starts it on any recorded action.
            public void onClick(View v) {
                if (timeIsStop) {
                    timeIsStop = false;
                } else {
                    timeIsStop = true;
                }
            }
        });

        tv_time.setOnTouchListener(blueOnTouchListener);
        // 节数滑动切换事件
        tv_part.setOnTouchListener(newPartselectorOnTouchListener);

        // Every action button follows the same order: preAction writes the record and counters,
        // then upLivingThread builds the message from that newest record. In foul-select mode this
        // button records "dp" and leaves the mode; otherwise it records a missed free throw "x1".
        btnMiss1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (isFoulselect) {
                    preAction(choosedPsId, "dp");
                    onChangeFSmode(false);
                    upLivingThread(choosedPsId, "fouldp", false);
                } else {
                    preAction(choosedPsId, "x1");
                    upLivingThread(choosedPsId, "penalty", false);
                }
            }
        });
        btnMiss1.setOnTouchListener(redOnTouchListener);
        // 暂停
        bt_pause.setOnClickListener(new View.OnClickListener() {

            // A timeout belongs to a team: a selected player maps to that player's team, -1 to
            // home and any other negative id to away. With nothing selected (0), only a toast
            // appears. After recording, the statistics upload is attempted.
            public void onClick(View v) {
                if (choosedPsId.compareTo(0L) >= 0) {
                    if (choosedPsId.equals(0L)) {
                        ToastUtil.makeShortText(TeamLivingActivity.this,
                                getString(R.string.hint_no_player_selected));
                    } else {
                        // PlayerStatistics ids are the row ids, so the selected id loads the
                        // player's statistics directly.
                        PlayerStatistics ps = MatchBiz.playerStatisticsDao
                                .load(choosedPsId);
                        teamPause(ps.getTeamId());

                        upLivingThread(ps.getTeamId(), "pause", false);
                        uploadInPeace();
                    }
                } else {
                    if (choosedPsId.equals(-1L)) {
                        teamPause(homeTeamId);
                        upLivingThread(TeamLivingActivity.this.homeTeamId,
                                "pause", false);

                    } else {
                        teamPause(awayTeamId);
                        upLivingThread(TeamLivingActivity.this.awayTeamId,
                                "pause", false);
                    }
                    uploadInPeace();
                }
            }
        });
        bt_pause.setOnTouchListener(pinkTouchListener);
        // 犯规
        btnFoul.setOnClickListener(new View.OnClickListener() {

            // In foul-select mode this button shows the resume label and only leaves the mode;
            // otherwise it records a plain foul "p".
            @Override
            public void onClick(View v) {
                if (isFoulselect) {
                    onChangeFSmode(false);
                } else {
                    preAction(choosedPsId, "p");
                    upLivingThread(choosedPsId, "foul", false);
                }

            }

        });
        btnFoul.setOnTouchListener(pinkTouchListener);
        btnFoul.setOnLongClickListener(foulselectListener);
        // 进攻篮板
        btnOffensiveRebound.setOnClickListener(new View.OnClickListener() {

            // "r0" is uploaded as "board" with true and "r" with false, which picks the offensive
            // or defensive rebound text in uploadAction.
            public void onClick(View arg0) {
                preAction(choosedPsId, "r0");
                if(isFoulselect){
                    onChangeFSmode(false);
                }
                upLivingThread(choosedPsId, "board", true);
            }
        });
        btnOffensiveRebound.setOnTouchListener(greenOnTouchListener);
        // 后场篮板
        btnRebound.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                preAction(choosedPsId, "r");
                if(isFoulselect){
                    onChangeFSmode(false);
                }
                upLivingThread(choosedPsId, "board", false);
            }
        });
        btnRebound.setOnTouchListener(greenOnTouchListener);
        // 罚球成功
        btnMake1.setOnClickListener(new View.OnClickListener() {

            // A made free throw is uploaded as "penalty" with true; uploadAction then counts the
            // shooter's consecutive free throws.
            public void onClick(View arg0) {
                preAction(choosedPsId, "y1");
                upLivingThread(choosedPsId, "penalty", true);
                if(isFoulselect){
                    onChangeFSmode(false);
                }
            }
        });
        btnMake1.setOnTouchListener(greenOnTouchListener);
        // 抢断
        btnSteal.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                preAction(choosedPsId, "s");
                if(isFoulselect){
                    onChangeFSmode(false);
                }
                upLivingThread(choosedPsId, "steal", true);
            }
        });
        btnSteal.setOnTouchListener(greenOnTouchListener);
        // 盖帽
        btnBlock.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                preAction(choosedPsId, "b");
                if(isFoulselect){
                    onChangeFSmode(false);
                }
                upLivingThread(choosedPsId, "block", false);
            }
        });
        btnBlock.setOnTouchListener(greenOnTouchListener);
        // x3
        btnMiss3.setOnClickListener(new View.OnClickListener() {

            // In foul-select mode "wp" is recorded and uploaded as "foulwp"; otherwise a missed
            // three "x3" is uploaded as "score3" with false.
            public void onClick(View v) {
                if (isFoulselect) {
                    preAction(choosedPsId, "wp");
                    onChangeFSmode(false);
                    upLivingThread(choosedPsId, "foulwp", false);
                } else {
                    preAction(choosedPsId, "x3");
                    upLivingThread(choosedPsId, "score3", false);
                }
            }
        });
        btnMiss3.setOnTouchListener(redOnTouchListener);
        // 失误
        btnTurnover.setOnClickListener(new View.OnClickListener() {

            // While isFreethrow is true no turnover record is written, but the upload still runs
            // and describes whatever record is newest.
            public void onClick(View v) {
                if (!isFreethrow) {
                    preAction(choosedPsId, "t");
                }
                if(isFoulselect){
                    onChangeFSmode(false);
                }
                upLivingThread(choosedPsId, "fault", false);
            }
        });
        btnTurnover.setOnTouchListener(redOnTouchListener);
        // x2
        btnMiss2.setOnClickListener(new View.OnClickListener() {

            // In foul-select mode "jp" is recorded and uploaded as "fouljp"; otherwise a missed
            // two "x" is uploaded as "score2" with false.
            public void onClick(View v) {
                if (isFoulselect) {
                    preAction(choosedPsId, "jp");
                    onChangeFSmode(false);
                    upLivingThread(choosedPsId, "fouljp", false);
                } else {
                    preAction(choosedPsId, "x");
                    upLivingThread(choosedPsId, "score2", false);
                }
            }
        });
        btnMiss2.setOnTouchListener(redOnTouchListener);
        // y2
        btnMake2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                preAction(choosedPsId, "y");
                if(isFoulselect){
                    onChangeFSmode(false);
                }
                upLivingThread(choosedPsId, "score2", true);
            }
        });
        btnMake2.setOnTouchListener(greenOnTouchListener);
        // y3
        btnMake3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                preAction(choosedPsId, "y3");
                if(isFoulselect){
                    onChangeFSmode(false);
                }
                upLivingThread(choosedPsId, "score3", true);
            }
        });
        btnMake3.setOnTouchListener(greenOnTouchListener);
        // 助攻
        btnAssist.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                preAction(choosedPsId, "a");
                if(isFoulselect){
                    onChangeFSmode(false);
                }
                upLivingThread(choosedPsId, "assist", false);
            }
        });
        btnAssist.setOnTouchListener(greenOnTouchListener);
        // 删除最后一条比分记录
        bt_last_record_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unAction(null);
            }
        });
    }

    /**
     * 初始化计分板
     */
    private void initPaint() {
        // Repaints the scoreboard, part, clock, team foul and timeout counts, player rows and the
        // newest record. It is called from onCreate, onResume and changeToPart, so each step must
        // tolerate repeated runs.
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        List<TeamStatistics> localHomeTeamStatistic = MatchBiz.teamStatisticsDao
                .queryBuilder()
                .where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule
                                .getScheduleId()),
                        TeamStatisticsDao.Properties.TeamId.eq(schedule
                                .getHomeTeamId())).list();
        List<TeamStatistics> localAwayTeamStatistic = MatchBiz.teamStatisticsDao
                .queryBuilder()
                .where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule
                                .getScheduleId()),
                        TeamStatisticsDao.Properties.TeamId.eq(schedule
                                .getAwayTeamId())).list();
        tv_home_teamname.setText(schedule.getHomeTeamName());
        // Scores prefer the team statistics row; the schedule's stored score is the fallback when
        // no row exists.
        if (localHomeTeamStatistic != null && localHomeTeamStatistic.size() > 0) {
            tv_home_teamscore.setText("" + localHomeTeamStatistic.get(0).getScore());

        } else {
            tv_home_teamscore.setText(schedule.getHomeTeamScore().toString());

        }
        tv_away_teamname.setText(schedule.getAwayTeamName());

        if (localAwayTeamStatistic != null && localAwayTeamStatistic.size() > 0) {
            tv_away_teamscore.setText("" + localAwayTeamStatistic.get(0).getScore());

        } else {
            tv_away_teamscore.setText(schedule.getAwayTeamScore().toString());

        }
        // A white team colour would hide white text and icons, so white bars get dark text and
        // dark icons. Any parse error is ignored so the rest of the screen still paints.
        try {
            this.home_name_lay.setBackgroundColor(Color.parseColor(schedule
                    .getHomeTeamColor()));
            if (schedule.getHomeTeamColor().equalsIgnoreCase("#ffffff")) {
                tv_home_teamname.setTextColor(Color
                        .parseColor("#333333"));
                ivOverflow.setImageResource(R.drawable.ic_back_black);
            }

            this.tv_away_teamname.setBackgroundColor(Color.parseColor(schedule
                    .getAwayTeamColor()));
            if (schedule.getAwayTeamColor().equalsIgnoreCase("#ffffff")) {
                tv_away_teamname.setTextColor(Color
                        .parseColor("#333333"));
                guideIm.setImageResource(R.drawable.ic_directions_black);
            }

        } catch (Exception e) {
        }

        // nowPart is 0 only before the first paint; then part and clock come from the schedule,
        // and a stored part of 0 becomes 1. Later paints keep the in-memory part and clock, such
        // as those set by changeToPart.
        if (nowPart == 0) {
            nowPart = schedule.getNowPart();
            if (nowPart == 0) {
                nowPart = 1;
            }
            nowTime = schedule.getNowTime();
        }
        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        // A schedule with no stored clock shows 00:00.
        if (nowTime == null) {
            nowTime = 0;
        }
        tv_time.setText(getTimeString(nowTime));

        // Recounts fouls and timeouts of both teams for the current part from the records.
        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);
        // A TimerTask can be scheduled only once; every later initPaint call throws
        // IllegalStateException here, which is caught so the one-second tick already running
        // continues.
        try {
            timer.schedule(timeTask, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rows are rebuilt after the counters, then the newest-record summary is refreshed.
        initPss();
        reloadLiveRecord();

    }

    /**
     * 初始化PSS列表
     */
    private void initPss() {
        // loadPss must run before the reload methods because they iterate homepss and awaypss.
        loadPss();
        reloadHomePss();
        reloadAwayPss();
    }

    /**
     * 从数据库读取PSS （双方）
     */
    private void loadPss() {
        // Replaces both in-memory lists with fresh database order, discarding any reordering done
        // by doAction.
        homepss = getPlayerStatistics(selectedScheduleId, homeTeamId);

        awaypss = getPlayerStatistics(selectedScheduleId, awayTeamId);
    }

    /**
     * 重新加载主队球员列表
     */
    private void reloadHomePss() {

        // Rebuilds every home row from homepss. Home rows hold fouls at child 0, name at 1 and
        // jersey at 2; away rows reverse this, which is why doAction and unAction pick child 0 or
        // 2 by team.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ACTION_HEIGHT);
        layoutParams.setMargins(1, 3, 1, 2);
        ll_home_pss.removeAllViews();
        for (PlayerStatistics ps : homepss) {
            LinearLayout item_homePS = (LinearLayout) LayoutInflater
                    .from(this).inflate(R.layout.living_ps_item_home, null);
            item_homePS.setLayoutParams(layoutParams);
            // 球员犯规数
            TextView tv_p = (TextView) item_homePS.getChildAt(0);
            tv_p.setText("" + ps.getP());

            // Fouls above PLAYER_P_COUNT turn red; with the value 3, a fourth foul is the first
            // shown in red.
            if (ps.getP() != null && ps.getP() > PLAYER_P_COUNT) {
                tv_p.setTextColor(Color.RED);
            }
            TextView tv_name = (TextView) item_homePS.getChildAt(1);
            tv_name.setText("" + ps.getPlayerName());
            TextView tv_number = (TextView) item_homePS.getChildAt(2);
            tv_number.setText("" + ps.getJerseyNumber());

            // The int id drives clicks and findViewById lookups; the tag keeps the full Long id
            // for the context menu.
            item_homePS.setId(ps.getPlayerStatisticsId().intValue());
            item_homePS.setOnClickListener(psOnClickListener);
            if (ps.getPlayerStatisticsId().equals(choosedPsId)) {
                item_homePS.setBackgroundColor(PS_CHOOSED_COLOR);
            } else {
                item_homePS.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            item_homePS.setTag(ps.getPlayerStatisticsId());
            ll_home_pss.addView(item_homePS);
            // A long press on a row opens the context menu with the player's line of statistics.
            registerForContextMenu(item_homePS);

        }
        // Bench players of the home team (IsPlay false) are captured here. The dialog gets this
        // snapshot, so its list only changes when the rows are rebuilt. Team index 0 means home in
        // both dialog callbacks.
        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao
                .queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(homeTeamId),
                        PlayerStatisticsDao.Properties.IsPlay.eq(false))
                .list();// 未上场球员
        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(
                this, 0, unPlayingPSS);
        ImageButton btnAddHomePlayer = (ImageButton) findViewById(R.id.btn_add_home_player);
        btnAddHomePlayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "home");
            }
        });

        // The new-player dialog reports back through onPositiveClick with team index 0.
        final QuickAddNewPlayerFragment fragAddNew = new QuickAddNewPlayerFragment(
                0);
        ImageButton btnAddNewHomePlayer = (ImageButton) findViewById(R.id.btn_add_new_home_player);
        btnAddNewHomePlayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fragAddNew.show(getFragmentManager(), "homeNew");
            }
        });

        // Each rebuild scrolls back to the top, where recently active or newly added players sit.
        sv_home_pss.scrollTo(0, 0);
    }

    /**
     * 重新加载客队球员列表
     */
    private void reloadAwayPss() {

        // Away mirror of reloadHomePss with team index 1; here the jersey is child 0 and the fouls
        // child 2.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ACTION_HEIGHT);
        layoutParams.setMargins(1, 3, 1, 2);
        ll_away_pss.removeAllViews();
        for (PlayerStatistics ps : awaypss) {
            LinearLayout item_awayPS = (LinearLayout) LayoutInflater.from(this)
                    .inflate(
                            R.layout.living_ps_item_away, null);
            item_awayPS.setLayoutParams(layoutParams);
            TextView tv_number = (TextView) item_awayPS.getChildAt(0);
            tv_number.setText("" + ps.getJerseyNumber());
            TextView tv_name = (TextView) item_awayPS.getChildAt(1);
            tv_name.setText("" + ps.getPlayerName());
            // 球员犯规数
            TextView tv_p = (TextView) item_awayPS.getChildAt(2);
            tv_p.setText("" + ps.getP());
            if (ps.getP() > PLAYER_P_COUNT) {
                tv_p.setTextColor(Color.RED);
            }
            item_awayPS.setId(ps.getPlayerStatisticsId().intValue());
            item_awayPS.setOnClickListener(psOnClickListener);
            if (ps.getPlayerStatisticsId().equals(choosedPsId)) {
                item_awayPS.setBackgroundColor(PS_CHOOSED_COLOR);
            } else {
                item_awayPS.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            item_awayPS.setTag(ps.getPlayerStatisticsId());
            ll_away_pss.addView(item_awayPS);
            registerForContextMenu(item_awayPS);
        }
        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao
                .queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(awayTeamId),
                        PlayerStatisticsDao.Properties.IsPlay.eq(false))
                .list();// 未上场球员

        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(
                this, 1, unPlayingPSS);
        ImageButton btnAddAwayPlayer = (ImageButton) findViewById(R.id.btn_add_away_player);
        btnAddAwayPlayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "away");
            }
        });

        final QuickAddNewPlayerFragment fragAddNew = new QuickAddNewPlayerFragment(
                1);
        ImageButton btnAddNewAwayPlayer = (ImageButton) findViewById(R.id.btn_add_new_away_player);
        btnAddNewAwayPlayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fragAddNew.show(getFragmentManager(), "awayNew");
            }
        });

        sv_away_pss.scrollTo(0, 0);
    }

    /**
     * 获得正在比赛的球队PS
     *
     * @param scheduleId 赛程ID
     * @param teamId     球队ID
     * @return 该球队本场比赛所有的PS数据
     */
    private List<PlayerStatistics> getPlayerStatistics(Long scheduleId,
                                                       Long teamId) {
        // During a live game ("on"), players are ordered by most recent action first, so active
        // players stay on top. Otherwise starters (IsFirst) come first, then the rest, each group
        // by ascending jersey number.
        List<PlayerStatistics> pss;
        Schedule schedule = MatchBiz.queryScheduleById(scheduleId);
        if ("on".equals(schedule.getLiveStatus())) {
            // 查询比赛PS数据
            pss = MatchBiz.playerStatisticsDao
                    .queryBuilder()
                    .where(PlayerStatisticsDao.Properties.ScheduleId
                                    .eq(scheduleId),
                            PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderDesc(PlayerStatisticsDao.Properties.LastActionTime)
                    .list();
        } else {
            pss = MatchBiz.playerStatisticsDao
                    .queryBuilder()
                    .where(PlayerStatisticsDao.Properties.IsFirst
                                    .eq(true),
                            PlayerStatisticsDao.Properties.ScheduleId
                                    .eq(scheduleId),
                            PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber)
                    .list();
            pss.addAll(MatchBiz.playerStatisticsDao
                    .queryBuilder()
                    .where(PlayerStatisticsDao.Properties.IsFirst
                                    .notEq(true),
                            PlayerStatisticsDao.Properties.ScheduleId
                                    .eq(scheduleId),
                            PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber)
                    .list());
        }

        return pss;
    }

    /**
     * 根据int类型的时间获取String类型的时间，格式为 00：00
     *
     * @param time 比赛时间
     * @return 转换后的String类型比赛时间
     */
    public static String getTimeString(Integer time) {
        // Splits seconds into zero-padded minutes and seconds; for example 754 gives 12 and 34,
        // shown as "12:34", and 65 gives "01:05". Minutes are not capped, so 6000 seconds shows
        // "100:00".
        int mi = time / 60;
        int se = time % 60;
        return (mi < 10 ? "0" + mi : mi) + ":" + (se < 10 ? "0" + se : se);
    }

    /**
     * 球队暂停，并记录
     *
     * @param teamId 球队ID
     */
    private void teamPause(Long teamId) {
        // Writes a team-only "pause" record with no player fields, stops the clock and refreshes
        // the timeout count from the records.
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        LiveRecord livingRecord = new LiveRecord(null, selectedScheduleId,
                nowPart, nowTime, null, null, null,
                teamId,
                teamId.equals(schedule.getHomeTeamId()) ? schedule
                        .getHomeTeamName() : schedule.getAwayTeamName(),
                "pause");
        MatchBiz.liveRecordDao.insert(livingRecord);
        timeIsStop = true;
        reloadLiveRecord();
        reloadTeamP(teamId);
    }

    /**
     * 球队开球，并记录
     *
     * @param beginMessage
     */
    private void teamStart(Long teamId, String beginMessage, String jumpMeassage) {
        // The "start" record is always placed at part 1, time 0. While needUpStart holds, two
        // unsynced local messages are stored: the start text linked to the record id "-1", and the
        // jump-ball text linked to the id of the record that querryLtRecords returns.
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        LiveRecord livingRecord = new LiveRecord(null, selectedScheduleId,
                1, 0, null, null, null,
                teamId,
                teamId.equals(schedule.getHomeTeamId()) ? schedule
                        .getHomeTeamName() : schedule.getAwayTeamName(),
                "start");
        MatchBiz.liveRecordDao.insert(livingRecord);
        reloadLiveRecord();
        reloadTeamP(teamId);
        if (needUpStart) {
            LivingMessage sMsg = new LivingMessage(null, beginMessage,
                    serverScheduleId, liveTime(), schedule.getHomeTeamScore(),
                    schedule.getAwayTeamScore(), "on", "", "-1", null, false);
            MatchBiz.livingMessageDao.insertOrReplace(sMsg);
        }
        List<LiveRecord> records = querryLtRecords();
        if (!records.isEmpty() && needUpStart) {
            LivingMessage Msg = new LivingMessage(null, jumpMeassage,
                    serverScheduleId, liveTime(), schedule.getHomeTeamScore(),
                    schedule.getAwayTeamScore(), "on", "", records.get(0).getId().toString(), null, false);
            MatchBiz.livingMessageDao.insertOrReplace(Msg);
        }
    }

    /**
     * Sends a synthetic back key through onKeyDown, so the toolbar icon follows the same
     * press-twice-to-exit rule.
     */
    @OnClick(R.id.ivOverflow)
    void overflow() {
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

    }

    /**
     * Opens the guide screen with a fade-in and no exit animation.
     */
    @OnClick(R.id.rlGuide)
    void guide() {
        Intent intent = new Intent();
        intent.setClass(this, DetailDirectionActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, 0);
    }

    /**
     * 动作前检查，距上次动作超过两分钟时提示进入下一节
     *
     * @param psId   球员ID
     * @param action 动作
     */
    private void preAction(final Long psId, final String action) {
        // A gap of more than 120 seconds of game clock since the previous action suggests a new
        // part. For example, a last action at 300 and a clock at 425 give 125, so the dialog
        // appears. A zero lastActionTime or clock skips the check. Both answers still record the
        // action.
        if (lastActionTime != 0
                && (nowTime - lastActionTime) > 120
                && nowTime != 0) {
            OneMessageDialog twoMinusDialog = new OneMessageDialog(this,
                    getString(R.string.message_alert_enter_nextquarter));
            twoMinusDialog.show();
            twoMinusDialog
                    .setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                                                 @Override
                                                 public void sureBtnClick() {
                                                     // ChangePart to a later part resets the clock to 0,
                                                     // so doAction then stores lastActionTime 0 and the
                                                     // gap check stays off until the next action.
                                                     ChangePart(nowPart + 1);
                                                     doAction(psId, action);
                                                 }

                                                 @Override
                                                 public void negativeClick() {
                                                     doAction(psId, action);
                                                 }
                                             }
                    );

        } else {
            doAction(psId, action);
        }
    }

    /**
     * 执行动作并更新统计
     *
     * @param psId   球员ID
     * @param action 动作
     */
    private void doAction(Long psId, String action) {
        // 0 means nothing is selected; only a toast is shown, and nothing is recorded or changed.
        if (psId == 0) {
            ToastUtil.makeShortText(TeamLivingActivity.this,
                    getString(R.string.hint_no_player_selected));
        } else {
            // 当有操作时记录最后一次操作时间
            lastActionTime = nowTime;
            // Recording any action starts a stopped clock.
            if (timeIsStop) {
                timeIsStop = false;
                tv_time.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            }
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            // Positive ids are players, loaded and stamped with the current wall-clock time so
            // that a live-game reload lists them first; -1 and -2 build a team-only statistics
            // object. Player-only updates below are gated by ps.isValid().
            PlayerStatistics ps;
            // 判断点击类型是否是球员
            if (psId.compareTo(0L) > 0) {
                // 读取球员数据并记录动作时间
                ps = MatchBiz.playerStatisticsDao.load(psId);
                ps.setLastActionTime(System.currentTimeMillis());
            } else {
                // 选中球队时构造球队的统计对象
                if (psId.equals(-1L)) {
                    ps = new PlayerStatistics(schedule.getHomeTeamId(),
                            schedule.getHomeTeamName());
                } else {
                    ps = new PlayerStatistics(schedule.getAwayTeamId(),
                            schedule.getAwayTeamName());
                }
            }

            // The team row is looked up by the acting team and receives every counter change.
            TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId,
                    ps.getTeamId());
            // The record is inserted before any counter changes, so reloadLiveRecord shows it and
            // uploadAction reads it as the newest record.
            LiveRecord livingRecord = new LiveRecord(null, selectedScheduleId,
                    nowPart, nowTime, ps.getUserId(),
                    ps.getPlayerName(), ps.getJerseyNumber(),
                    ps.getTeamId(), ps.getTeamName(), action);
            MatchBiz.liveRecordDao.insert(livingRecord);
            reloadLiveRecord();

            // p,jp,wp,dp 犯规数加一
            if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
                // "p", "jp", "wp" and "dp" all count as fouls; reloadTeamP matches the same set
                // with the "%p" pattern.
                ts.setP(ts.getP() + 1);
                if (ps.isValid()) {
                    ps.setP(ps.getP() + 1);
                    // The row is found by the PlayerStatistics id used as its view id; child 0
                    // holds fouls on home rows and child 2 on away rows.
                    LinearLayout psItem = (LinearLayout) findViewById(psId
                            .intValue());
                    TextView tv_p = (TextView) psItem
                            .getChildAt(homeTeamId.equals(ps.getTeamId()) ? 0
                                    : 2);
                    tv_p.setText("" + ps.getP());
                    if (ps.getP() > PLAYER_P_COUNT) {
                        tv_p.setTextColor(Color.RED);
                    } else {
                        tv_p.setTextColor(Color.BLACK);
                    }
                }
                // 更新当前球队犯规数
                if (homeTeamId.equals(ps.getTeamId())) {
                    // The team label is raised from its own text rather than recounted; for
                    // example "3" becomes 4, which shows in red because it exceeds TEAM_P_COUNT of
                    // 3.
                    Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                    nowP++;
                    tv_home_foul.setText("" + nowP);
                    if (nowP > TEAM_P_COUNT) {
                        tv_home_foul.setTextColor(Color.RED);
                    } else {
                        tv_home_foul.setTextColor(Color.BLACK);
                    }
                } else {
                    Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                    nowP++;
                    tv_away_foul.setText("" + nowP);
                    if (nowP > TEAM_P_COUNT) {
                        tv_away_foul.setTextColor(Color.RED);
                    } else {
                        tv_away_foul.setTextColor(Color.BLACK);
                    }
                }
            }
            // Counting actions add one to the player (when valid) and to the team, then refresh
            // percentages, efficiency and total rebounds.
            if ("r0".equals(action)) {
                if (ps.isValid()) {
                    ps.setR0(ps.getR0() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setR0(ts.getR0() + 1);
                calculateTeamStatistic(ts);
            } else if ("r".equals(action)) {
                if (ps.isValid()) {
                    ps.setR(ps.getR() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setR(ts.getR() + 1);
                calculateTeamStatistic(ts);
            } else if ("s".equals(action)) {
                if (ps.isValid()) {
                    ps.setS(ps.getS() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setS(ts.getS() + 1);
                calculateTeamStatistic(ts);
            } else if ("b".equals(action)) {
                if (ps.isValid()) {
                    ps.setB(ps.getB() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setB(ts.getB() + 1);
                calculateTeamStatistic(ts);
            } else if ("x1".equals(action)) {
                if (ps.isValid()) {
                    ps.setX1(ps.getX1() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setX1(ts.getX1() + 1);
                calculateTeamStatistic(ts);
            } else if ("x".equals(action)) {
                if (ps.isValid()) {
                    ps.setX(ps.getX() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setX(ts.getX() + 1);
                calculateTeamStatistic(ts);
            } else if ("x3".equals(action)) {
                if (ps.isValid()) {
                    ps.setX3(ps.getX3() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setX3(ts.getX3() + 1);
                calculateTeamStatistic(ts);
            } else if ("t".equals(action)) {
                if (ps.isValid()) {
                    ps.setT(ps.getT() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setT(ts.getT() + 1);
                calculateTeamStatistic(ts);
            } else if ("a".equals(action)) {
                if (ps.isValid()) {
                    ps.setA(ps.getA() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setA(ts.getA() + 1);
                calculateTeamStatistic(ts);
            } else if ("y1".equals(action)) {
                // A made free throw adds matchrules.freethrow points to the team, then the
                // scoreboard and schedule score follow; scoreFlush writes the same values again
                // before the schedule is saved.
                ts.setScore(ts.getScore() + TeamScheduleSettingActivity.matchrules.freethrow);
                if (homeTeamId.equals(ps.getTeamId())) {
                    tv_home_teamname.setText(ts.getTeamName());
                    tv_home_teamscore.setText(ts.getScore().toString());
                    schedule.setHomeTeamScore(ts.getScore());
                } else {
                    tv_away_teamname.setText(ts.getTeamName());
                    tv_away_teamscore.setText(ts.getScore().toString());
                    schedule.setAwayTeamScore(ts.getScore());
                }
                if (ps.isValid()) {
                    ps.setScore(ps.getScore() + TeamScheduleSettingActivity.matchrules.freethrow);
                    ps.setY1(ps.getY1() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setY1(ts.getY1() + 1);
                calculateTeamStatistic(ts);
                scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps
                        .getTeamId()));
                MatchBiz.scheduleDao.update(schedule);
            } else if ("y".equals(action)) {
                if (ps.isValid()) {
                    // A made two adds matchrules.fieldgoal points; the scoreboard is updated only
                    // through scoreFlush.
                    ps.setScore(ps.getScore() + TeamScheduleSettingActivity.matchrules.fieldgoal);
                    ps.setY(ps.getY() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setScore(ts.getScore() + TeamScheduleSettingActivity.matchrules.fieldgoal);
                ts.setY(ts.getY() + 1);
                calculateTeamStatistic(ts);
                scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps
                        .getTeamId()));
                MatchBiz.scheduleDao.update(schedule);
            } else if ("y3".equals(action)) {
                // A made three adds matchrules.threepoint points to the team and, when valid, to
                // the player.
                ts.setScore(ts.getScore() + TeamScheduleSettingActivity.matchrules.threepoint);
                ts.setY3(ts.getY3() + 1);
                if (homeTeamId.equals(ps.getTeamId())) {
                    tv_home_teamname.setText(ts.getTeamName());
                    tv_home_teamscore.setText(ts.getScore().toString());
                    schedule.setHomeTeamScore(ts.getScore());
                } else {
                    tv_away_teamname.setText(ts.getTeamName());
                    tv_away_teamscore.setText(ts.getScore().toString());
                    schedule.setAwayTeamScore(ts.getScore());
                }
                if (ps.isValid()) {
                    ps.setScore(ps.getScore() + TeamScheduleSettingActivity.matchrules.threepoint);
                    ps.setY3(ps.getY3() + 1);
                    calculatePlayerStatistic(ps);
                }
                calculateTeamStatistic(ts);
                scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps
                        .getTeamId()));
                MatchBiz.scheduleDao.update(schedule);
            }
            // Team and player rows are each saved once after all changes.
            MatchBiz.teamStatisticsDao.update(ts);
            if (ps.isValid()) {
                MatchBiz.playerStatisticsDao.update(ps);
                if (homeTeamId.equals(ps.getTeamId())) {
                    for (int i = 0; i < homepss.size(); i++) {
                        if (homepss.get(i).getPlayerStatisticsId()
                                .equals(psId)) {
                            // Rows below the first five move to the front when their player acts;
                            // rows already among the first five keep their place. Example: a
                            // player at index 7 is removed and reinserted at 0, shifting the old
                            // indexes 0 to 6 down by one.
                            if (i > 4) {
                                homepss.remove(i);
                                homepss.add(0, ps);
                            }
                            break;
                        }
                    }
                    // Rebuilding rows shows the new foul count and order, and also recreates the
                    // bench dialogs.
                    reloadHomePss();
                } else {
                    for (int i = 0; i < awaypss.size(); i++) {
                        if (awaypss.get(i).getPlayerStatisticsId()
                                .equals(psId)) {
                            if (i > 4) {
                                awaypss.remove(i);
                                awaypss.add(0, ps);
                            }
                            break;
                        }
                    }
                    reloadAwayPss();
                }
            }
            // Zeroes the record-list positions and mode kept in App after each recorded action.
            clearLiveRecListPosCache_in_LiveRecAty();
        }
    }

    /**
     * 撤销动作
     */
    private void unAction(Long recordId) {
        // Undo with no id takes the newest record of the current part from
        // MatchBiz.actionLivingRecordQueryBuilder, by descending id. An empty part or an "end"
        // record leaves everything unchanged, so undo never crosses a part boundary. The record is
        // deleted first, then each counter its action raised is lowered again.
        LiveRecord livingRecord = null;
        if (recordId == null) {
            List<LiveRecord> records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                    .where(LiveRecordDao.Properties.Part.eq((long) this.nowPart))
                    .orderDesc(LiveRecordDao.Properties.Id).limit(1)
                    .list();
            if (records.isEmpty()) {
                return;
            }
            livingRecord = records.get(0);
            if ("end".equals(livingRecord.getAction())) {
                return;
            }
            MatchBiz.liveRecordDao.delete(livingRecord);
            reloadLiveRecord();
        }
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        String action = livingRecord.getAction();
        // Team-level records keep the team-only object; a player record loads that player's
        // statistics, and psId then locates the player's row.
        PlayerStatistics ps = new PlayerStatistics(livingRecord.getTeamId(), livingRecord.getTeamName());
        Long psId = 0L;
        if (livingRecord.getUserId() != null) {
            ps = MatchBiz.queryPlayerStatistics(selectedScheduleId, livingRecord.getTeamId(), livingRecord.getUserId());
            if (ps != null) {
                psId = ps.getPlayerStatisticsId();
            }
        }
        TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, livingRecord.getTeamId());

        if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
            // For every reversed stat action, MatchBiz.deleteFirstShow receives the record id and
            // the server schedule id.
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);
            ts.setP(ts.getP() - 1);
            if (ps.isValid()) {
                ps.setP(ps.getP() - 1);
                LinearLayout ll = (LinearLayout) this.findViewById(psId.intValue());
                TextView tv_p = (TextView) ll
                        .getChildAt(homeTeamId.equals(ps.getTeamId()) ? 0
                                : 2);
                tv_p.setText("" + ps.getP());
                if (ps.getP() > PLAYER_P_COUNT) {
                    tv_p.setTextColor(Color.RED);
                } else {
                    tv_p.setTextColor(Color.BLACK);
                }
            }

            if (homeTeamId.equals(ps.getTeamId())) {
                // The foul label shows only the current part, so it is lowered only when the
                // undone foul belongs to that part.
                if (nowPart.equals(livingRecord.getPart())) {
                    Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                    nowP--;
                    tv_home_foul.setText("" + nowP);
                    if (nowP > TEAM_P_COUNT) {
                        tv_home_foul.setTextColor(Color.RED);
                    } else {
                        tv_home_foul.setTextColor(Color.BLACK);
                    }
                }
            } else if (nowPart.equals(livingRecord.getPart())) {
                Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                nowP--;

                tv_away_foul.setText("" + nowP);
                if (nowP > TEAM_P_COUNT) {
                    tv_away_foul.setTextColor(Color.RED);
                } else {
                    tv_away_foul.setTextColor(Color.BLACK);
                }
            }
        } else if ("r0".equals(action)) {
            if (ps.isValid()) {
                ps.setR0(ps.getR0() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);

            ts.setR0(ts.getR0() - 1);
            calculateTeamStatistic(ts);
        } else if ("r".equals(action)) {
            if (ps.isValid()) {
                ps.setR(ps.getR() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);


            ts.setR(ts.getR() - 1);
            calculateTeamStatistic(ts);
        } else if ("s".equals(action)) {
            if (ps.isValid()) {
                ps.setS(ps.getS() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);

            ts.setS(ts.getS() - 1);
            calculateTeamStatistic(ts);
        } else if ("b".equals(action)) {
            if (ps.isValid()) {
                ps.setB(ps.getB() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);

            ts.setB(ts.getB() - 1);
            calculateTeamStatistic(ts);
        } else if ("x1".equals(action)) {
            if (ps.isValid()) {
                ps.setX1(ps.getX1() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);

            ts.setX1(ts.getX1() - 1);
            calculateTeamStatistic(ts);
        } else if ("x".equals(action)) {
            if (ps.isValid()) {
                ps.setX(ps.getX() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);

            ts.setX(ts.getX() - 1);
            calculateTeamStatistic(ts);
        } else if ("x3".equals(action)) {
            if (ps.isValid()) {
                ps.setX3(ps.getX3() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);

            ts.setX3(ts.getX3() - 1);
            calculateTeamStatistic(ts);
        } else if ("t".equals(action)) {
            if (ps.isValid()) {
                ps.setT(ps.getT() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);

            ts.setT(ts.getT() - 1);
            calculateTeamStatistic(ts);
        } else if ("a".equals(action)) {
            if (ps.isValid()) {
                ps.setA(ps.getA() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);

            ts.setA(ts.getA() - 1);
            calculateTeamStatistic(ts);
        } else if ("y1".equals(action)) {
            // Score reversals subtract the same matchrules points that doAction added, then
            // repaint the scoreboard and save the schedule.
            ts.setY1(ts.getY1() - 1);
            ts.setScore(ts.getScore() - TeamScheduleSettingActivity.matchrules.freethrow);
            if (homeTeamId.equals(ps.getTeamId())) {
                tv_home_teamname.setText(ts.getTeamName());
                tv_home_teamscore.setText(ts.getScore().toString());
                schedule.setHomeTeamScore(ts.getScore());
            } else {
                tv_away_teamname.setText(ts.getTeamName());
                tv_away_teamscore.setText(ts.getScore().toString());
                schedule.setAwayTeamScore(ts.getScore());
            }
            if (ps.isValid()) {
                ps.setScore(ps.getScore() - TeamScheduleSettingActivity.matchrules.freethrow);
                ps.setY1(ps.getY1() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y".equals(action)) {
            if (ps.isValid()) {
                ps.setScore(ps.getScore() - TeamScheduleSettingActivity.matchrules.fieldgoal);
                ps.setY(ps.getY() - 1);
                calculatePlayerStatistic(ps);
            }
            ts.setY(ts.getY() - 1);
            ts.setScore(ts.getScore() - TeamScheduleSettingActivity.matchrules.fieldgoal);
            if (homeTeamId.equals(ps.getTeamId())) {
                tv_home_teamname.setText(ts.getTeamName());
                tv_home_teamscore.setText(ts.getScore().toString());
                schedule.setHomeTeamScore(ts.getScore());
            } else {
                tv_away_teamname.setText(ts.getTeamName());
                tv_away_teamscore.setText(ts.getScore().toString());
                schedule.setAwayTeamScore(ts.getScore());
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y3".equals(action)) {
            ts.setScore(ts.getScore() - TeamScheduleSettingActivity.matchrules.threepoint);
            ts.setY3(ts.getY3() - 1);
            if (homeTeamId.equals(ps.getTeamId())) {
                tv_home_teamname.setText(ts.getTeamName());
                tv_home_teamscore.setText(ts.getScore().toString());
                schedule.setHomeTeamScore(ts.getScore());
            } else {
                tv_away_teamname.setText(ts.getTeamName());
                tv_away_teamscore.setText(ts.getScore().toString());
                schedule.setAwayTeamScore(ts.getScore());
            }
            if (ps.isValid()) {
                ps.setScore(ps.getScore() - TeamScheduleSettingActivity.matchrules.threepoint);
                ps.setY3(ps.getY3() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, livingRecord.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("start".equals(action)) {
            // Undoing "start" returns the game to "before", reopens the jump-ball dialog and
            // clears needUpStart, so the next start rewrites the existing start message instead of
            // adding new ones. Undoing a "pause" needs no branch: the record is gone, and
            // reloadTeamP recounts the timeouts.
            schedule.setLiveStatus("before");
            MatchBiz.scheduleDao.update(schedule);
            showJumpDialog = ballDialog.showJumpDialog();
            needUpStart = false;
        }

        // The team row is saved even when no branch matched; reloadTeamP recounts fouls and
        // timeouts from the remaining records.
        MatchBiz.teamStatisticsDao.update(ts);
        if (ps.isValid()) {
            MatchBiz.playerStatisticsDao.update(ps);
        }
        reloadTeamP(ps.getTeamId());


    }

    /**
     * 刷新主客队得分记录
     *
     * @param uschedule 赛程
     * @param uscore    当前队比分
     * @param ishome    当前队是否为主队
     */
    private void scoreFlush(Schedule uschedule, Integer uscore, boolean ishome) {
        // Only the label and the schedule object change; callers save the schedule.
        if (ishome) {
            tv_home_teamscore.setText(uscore.toString());
            uschedule.setHomeTeamScore(uscore);
        } else {
            tv_away_teamscore.setText(uscore.toString());
            uschedule.setAwayTeamScore(uscore);
        }
    }

    /**
     * 重新计算球员 投篮命中率和效率 篮板等
     *
     * @param ps 球员比赛记录
     */
    public static void calculatePlayerStatistic(PlayerStatistics ps) {
        // Percentages are made shots over attempts times 100, or "-" with no attempts; for example
        // y1 3 and x1 1 give 75. Efficiency adds score, both rebound kinds, assists, steals and
        // blocks, then subtracts all misses and turnovers: score 10, r 3, r0 1, a 2, s 1, b 0
        // against x1 1, x 3, x3 2, t 1 gives 17 minus 7, which is 10. An exception leaves the
        // remaining fields unchanged.
        try {
            ps.setPct1(ps.getX1() + ps.getY1() == 0 ? "-" : "" + df.format(ps.getY1() * 100.0 / (ps.getX1() + ps.getY1())));
            ps.setPct2(ps.getX() + ps.getY() == 0 ? "-" : "" + df.format(ps.getY() * 100.0 / (ps.getX() + ps.getY())));
            ps.setPct3(ps.getX3() + ps.getY3() == 0 ? "-" : "" + df.format(ps.getY3() * 100.0 / (ps.getX3() + ps.getY3())));
            ps.setEfficiency(ps.getScore() + ps.getR() + ps.getR0() + ps.getA() + ps.getS() + ps.getB() - ps.getX1() - ps.getX() - ps.getX3() - ps.getT());
            ps.setRs(ps.getR() + ps.getR0());
        } catch (Exception e) {
        }
    }

    /**
     * 重新计算命中率，效率，篮板等
     *
     * @param ts 球队比赛记录
     */
    public static void calculateTeamStatistic(TeamStatistics ts) {
        // Applies the same formulas to the team row.
        try {
            ts.setPct1(ts.getX1() + ts.getY1() == 0 ? "-" : "" + df.format(ts.getY1() * 100.0 / (ts.getX1() + ts.getY1())));
            ts.setPct2(ts.getX() + ts.getY() == 0 ? "-" : "" + df.format(ts.getY() * 100.0 / (ts.getX() + ts.getY())));
            ts.setPct3(ts.getX3() + ts.getY3() == 0 ? "-" : "" + df.format(ts.getY3() * 100.0 / (ts.getX3() + ts.getY3())));
            ts.setEfficiency(ts.getScore() + ts.getR() + ts.getR0() + ts.getA() + ts.getS() + ts.getB() - ts.getX1() - ts.getX() - ts.getX3() - ts.getT());
            ts.setRs(ts.getR() + ts.getR0());
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within 2000 ms. The first press shows a toast, stores the
        // time and consumes the event. A second press within that window stops the clock, calls
        // onBackPressed and also passes the key to the superclass. exitTime starts at 0, so the
        // first press always shows the toast.
        boolean b = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.makeShortText(getApplicationContext(), getString(R.string.hint_press_to_exit_live));
                exitTime = System.currentTimeMillis();
                return b;
            } else {
                timeIsStop = true;
                onBackPressed();
            }

        }
        b = super.onKeyDown(keyCode, event);
        return b;
    }

    /**
     * Entering the mode relabels the three miss buttons as foul types and the foul button as a
     * resume button; leaving restores the matchrules labels and the foul colour.
     */
    private void onChangeFSmode(boolean uisfoulselect) {
        if (uisfoulselect) {
            isFoulselect = true;
            btnMiss2.setText(R.string.label_foul_technical);
            btnMiss2.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            btnMiss3.setText(R.string.text_foul_flagrant);
            btnMiss3.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            btnMiss1.setText(R.string.text_foul_ejection);
            btnMiss1.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            btnFoul.setBackgroundColor(Color.WHITE);
            btnFoul.setText(R.string.text_resume);
        } else {
            isFoulselect = false;
            btnMiss1.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("x1"));
            btnMiss2.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("x"));
            btnMiss3.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("x3"));
            btnFoul.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            btnFoul.setText(R.string.text_foul);
        }
    }

    /**
     * Resets choosedPsId to 0 and removes the highlight of whatever lastselected points to. A team
     * selection repaints that team's name bar; a positive id is searched in both lists; any other
     * value (the initial -2 without the team flag, or 0) repaints every row.
     */
    void Unselect() {
        choosedPsId = 0L;
        if (hasteamselected) {
            if (lastselected == -1) {
                this.home_name_lay.setBackgroundColor(hometeamcolor);
            } else {
                this.tv_away_teamname.setBackgroundColor(awayteamcolor);
            }
        } else {
            if (lastselected > 0) {
                // 仅仅把最后一个点击的背景取消！
                View lineView = this.ll_home_pss.findViewById(lastselected);
                if (lineView != null)
                    lineView.setBackgroundColor(PS_UNCHOOSED_COLOR);
                lineView = this.ll_away_pss.findViewById(lastselected);
                if (lineView != null)
                    lineView.setBackgroundColor(PS_UNCHOOSED_COLOR);

            } else {
                int count = this.ll_home_pss.getChildCount();
                for (int i = 0; i < count; i++) {
                    LinearLayout lineView = (LinearLayout) this.ll_home_pss
                            .getChildAt(i);
                    lineView.setBackgroundColor(PS_UNCHOOSED_COLOR);

                }
                count = this.ll_away_pss.getChildCount();
                for (int i = 0; i < count; i++) {
                    LinearLayout lineView = (LinearLayout) this.ll_away_pss
                            .getChildAt(i);
                    lineView.setBackgroundColor(PS_UNCHOOSED_COLOR);

                }
            }
        }
    }

    /**
     * 更新当前球队犯规及暂停次数
     *
     * @param teamId
     */
    private void reloadTeamP(Long teamId) {
        // Counts cover the current part only: fouls are records whose action ends in "p" ("p",
        // "jp", "wp", "dp"), and timeouts are "pause" records. Counts above TEAM_P_COUNT turn the
        // foul label red. Any team id other than home updates the away labels.
        long count = MatchBiz.liveRecordDao
                .queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId
                                .eq(selectedScheduleId),
                        LiveRecordDao.Properties.TeamId.eq(teamId),
                        LiveRecordDao.Properties.Action.like("%p"),
                        LiveRecordDao.Properties.Part.eq(nowPart)).count();
        if (teamId.equals(homeTeamId)) {
            tv_home_foul.setText("" + count);
            if (count > TEAM_P_COUNT) {
                tv_home_foul.setTextColor(Color.RED);
            } else {
                tv_home_foul.setTextColor(Color.BLACK);
            }
            homepausetime = 0;
            homepausetime = (int) MatchBiz.liveRecordDao
                    .queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId
                                    .eq(selectedScheduleId),
                            LiveRecordDao.Properties.TeamId.eq(teamId),
                            LiveRecordDao.Properties.Action.eq("pause"),
                            LiveRecordDao.Properties.Part.eq(nowPart)).count();
            tv_home_pause.setText("" + homepausetime);
        } else {
            tv_away_foul.setText("" + count);
            if (count > TEAM_P_COUNT) {
                tv_away_foul.setTextColor(Color.RED);
            } else {
                tv_away_foul.setTextColor(Color.BLACK);
            }
            count = MatchBiz.liveRecordDao
                    .queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId
                                    .eq(selectedScheduleId),
                            LiveRecordDao.Properties.TeamId.eq(teamId),
                            LiveRecordDao.Properties.Action.eq("pause"),
                            LiveRecordDao.Properties.Part.eq(nowPart)).count();
            awaypausetime = 0;
            awaypausetime = (int) count;
            tv_away_pause.setText("" + awaypausetime);
        }
    }

    TextView tv_home_teamname, tv_home_teamscore, tv_home_pause, tv_home_foul;
    TextView tv_away_teamname, tv_away_teamscore, tv_away_pause, tv_away_foul;
    /** 当前节数 */
    TextView tv_part;
    TextView tv_noRecord;
    /** 直播记录 */
    LinearLayout tv_last_record;


    /**
     * Shows the newest record of the current or earlier parts. All four labels are cleared first,
     * so fields missing from this record do not keep old text.
     */
    private void reloadLiveRecord() {
        List<LiveRecord> records = querryLtRecords();
        tv_last_record1.setText("");
        tv_last_record2.setText("");
        tv_last_record3.setText("");
        tv_last_record4.setText("");
        if (records.isEmpty()) {
            tv_noRecord.setVisibility(View.VISIBLE);
        } else {
            tv_noRecord.setVisibility(View.GONE);
            LiveRecord record = records.get(0);
            tv_last_record4.setText(getTimeString(record.getTime()));
            if (record.getTeamName() != null) {
                tv_last_record1.setText(record.getTeamName());
            }
            // Player records show jersey and name in the second label; team records leave it
            // empty, so the action moves up into it.
            if (record.getUserId() != null) {
                tv_last_record2.setText(record.getJerseyNum() + getString(R.string.text_player_number) + " "
                        + record.getPlayerName());
            }
            // The action text is a string resource id chosen by matchrules for the action key.
            String action = getString(TeamScheduleSettingActivity.matchrules.getActionStr(record.getAction(), true));
            String tac = record.getAction();
            Long uid = record.getUserId();
            String tn = record.getTeamName();
            // For free throws, the label shows how many free throws in a row the same shooter
            // took. The scan walks all records of the game newest first and stops at the first
            // non-free-throw, a different player id or a different team name; team-level free
            // throws count together when both ids are null. Example: y1, x1, y1 by one player
            // after a rebound gives 3.
            if ("x1".equals(tac) || "y1".equals(tac)) {
                // 统计同一人连续罚球的次数
                int i = 0;
                for (LiveRecord rs : MatchBiz.liveRecordDao
                        .queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId
                                .eq(selectedScheduleId))
                        .orderDesc(LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id)
                        .list()) {
                    if ("x1".equals(rs.getAction())
                            || "y1".equals(rs.getAction())) {
                        if ((uid != null || rs.getUserId() != null)
                                && (uid == null || !uid.equals(rs.getUserId())))
                            break;
                        if (!tn.equals(rs.getTeamName()))
                            break;
                        i++;
                    } else
                        break;
                }
                if ("x1".equals(tac)) {
                    action = getString(R.string.text_freethrow_missed_short);
                } else {
                    action = getString(R.string.text_freethrow_beat_short);
                }
                action = String.format("%d", i) + action;

            }
            // Team-level records put the action in the second label, player records in the third.
            if (tv_last_record2.getText() == null || "".equals(tv_last_record2.getText().toString())) {
                tv_last_record2.setText(action);
            } else {
                tv_last_record3.setText(action);
            }
            // An "end" record replaces the first label with the number of the part that ended.
            if ("end".equals(record.getAction())) {
                tv_last_record1.setText(getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter));
            }
        }
    }

    /** 查询当前节及之前最近一条直播记录 */
    private List<LiveRecord> querryLtRecords() {
        // Returns at most one record: the newest by part, then clock, then id, among parts up to
        // the current one, ignoring "retired", "fuchu", "delete" and "join". With nowPart 2 it
        // searches parts 1 and 2.
        List<LiveRecord> records = MatchBiz.liveRecordDao
                .queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId
                                .eq(selectedScheduleId),
                        LiveRecordDao.Properties.Action.notIn(
                                "retired",
                                "fuchu",
                                "delete", "join"),
                        LiveRecordDao.Properties.Part.lt((long) (nowPart + 1)))
                .orderDesc(LiveRecordDao.Properties.Part,
                        LiveRecordDao.Properties.Time,
                        LiveRecordDao.Properties.Id).limit(1)
                .list();
        return records;
    }

    /** 查询上一节最后一条直播记录 */
    private List<LiveRecord> querryLastRecords() {
        // Same filter and order, limited to the part before the current one;
        // showGotoNextPartAssertion reads it after moving forward, so it sees the part just
        // closed.
        List<LiveRecord> records = MatchBiz.liveRecordDao
                .queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId
                                .eq(selectedScheduleId),
                        LiveRecordDao.Properties.Action.notIn(
                                "retired",
                                "fuchu",
                                "delete", "join"),
                        LiveRecordDao.Properties.Part.eq((long) (nowPart - 1)))
                .orderDesc(LiveRecordDao.Properties.Part,
                        LiveRecordDao.Properties.Time,
                        LiveRecordDao.Properties.Id).limit(1)
                .list();
        return records;
    }

    /** 查询当前比赛start是否存在 */
    private boolean querryStartExist() {
        // True only when a "start" record exists in part 1; limit(1) keeps the list to at most one
        // entry.
        List<LiveRecord> recoreds = MatchBiz.liveRecordDao
                .queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId
                                .eq(selectedScheduleId),
                        LiveRecordDao.Properties.Action.eq("start"),
                        LiveRecordDao.Properties.Part.eq(1L)).limit(1).list();
        return recoreds != null && recoreds.size() == 1;

    }

    /**
     * Moves the live part to upart and saves it as the schedule's part, which can lower it, unlike
     * changeToPart. Going back folds every later part into upart: "end" records from upart on are
     * deleted, and later records are renumbered into upart with consecutive clock values that
     * start one second after the last record of upart. Going forward leaves the clock at 0. The
     * clock stops in both cases.
     */
    public void ChangePart(Integer upart) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        Integer nt = 0;
        if (upart < nowPart) {// 减少比赛节数
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.Part.ge(upart))
                    .orderDesc(LiveRecordDao.Properties.Part,
                            LiveRecordDao.Properties.Time).list();
            List<LiveRecord> lecord = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.Part.eq(upart))
                    .orderDesc(LiveRecordDao.Properties.Time).limit(1).list();
            // Example: the last upart record at 600 gives 601; the first moved record then gets
            // 601, the next 602, and the clock ends one past the last value given.
            if (lecord != null && !lecord.isEmpty()) {
                LiveRecord re = lecord.get(0);
                if (re != null) {
                    nt = re.getTime() + 1;
                }
            }
            Integer nt1 = 0;
            for (LiveRecord record : records) {
                if (record != null) {
                    if ("end".equals(record.getAction())) {
                        MatchBiz.liveRecordDao.delete(record);
                    } else {
                        if (record.getPart() > upart) {
                            record.setPart(upart);
                            nt1 = nt + 1;
                            record.setTime(nt);
                            MatchBiz.liveRecordDao.update(record);
                            nt = nt1;
                        }
                    }
                }
            }
        }
        // Labels and foul and timeout counts are refreshed for the new part; player rows and the
        // newest record are refreshed by callers.
        nowPart = upart;
        schedule.setNowPart(nowPart);
        schedule.setNowTime(nt);
        MatchBiz.scheduleDao.update(schedule);
        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        nowTime = nt;
        timeIsStop = true;
        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from the record list makes later starts rewrite the existing start message
        // instead of inserting new ones.
        if (requestCode == REQUESTLIVERECORD && resultCode == RESULT_OK) {
            needUpStart = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);

        // The live clock is saved on every pause outside editing mode so a restart resumes from
        // it; load reads the schedule by primary key.
        if (!editingOldRecords) {
            Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
    }

    /**
     * Cancelling the Timer ends its background thread, so no further ticks are posted after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timeTask.cancel();
    }

    /**
     * The row tag is the Long PlayerStatistics id. The single menu entry reads name, then points,
     * rebounds, assists and steals, each number in red and followed by its unit, with the whole
     * line centred. Rows whose statistics are gone get no menu entry.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        Long psId = (Long) v.getTag();
        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);
        if (ps != null) {
            SpannableStringBuilder strbuilder = new SpannableStringBuilder();
            int start;
            int end;
            String name = ps.getPlayerName() + " :     ";
            strbuilder.append(name);
            start = 0;
            end = name.length();
            String score = ps.getScore().toString();
            strbuilder.append(score);
            start = end;
            end = end + score.length();
            // start and end track the length appended so far, so each red span covers exactly the
            // digits just added; for a name part of length 10 and a score of "12", the span is 10
            // to 12.
            strbuilder.setSpan(
                    new ForegroundColorSpan(Color.RED),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
            end = end + " 分    ".length();
            strbuilder.append(" 分    ");
            String rebounds = ps.getRs().toString();
            strbuilder.append(rebounds);
            start = end;
            end = end + rebounds.length();
            strbuilder.setSpan(new ForegroundColorSpan(
                            Color.RED), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
            end = end + " 板    ".length();
            strbuilder.append(" 板    ");
            String assists = ps.getA().toString();
            strbuilder.append(assists);
            start = end;
            end = end + assists.length();
            strbuilder.setSpan(
                    new ForegroundColorSpan(Color.RED),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
            end = end + " 助    ".length();
            strbuilder.append(" 助    ");
            String steals = ps.getS().toString();
            strbuilder.append(steals);
            start = end;
            end = end + steals.length();
            strbuilder.setSpan(
                    new ForegroundColorSpan(Color.RED),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
            end = end + " 断    ".length();
            strbuilder.append(" 断    ");
            strbuilder
                    .setSpan(
                            new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                            0, strbuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            menu.add(strbuilder);
        }

    }

    /**
     * A bench player picked from the dialog is marked as playing, saved, and shown at the top of
     * that team's list; team 0 is home.
     */
    @Override
    public void onPSItemClick(PlayerStatistics ps, int team) {
        ps.setIsPlay(true);
        MatchBiz.playerStatisticsDao.update(ps);
        if (team == 0) {
            homepss.add(0, ps);
            reloadHomePss();
        } else {
            awaypss.add(0, ps);
            reloadAwayPss();
        }
    }

    @Override
    public void onPositiveClick(String playerName, Integer jerseyNumber, int team) {
        if (playerName == null || playerName.equals("")) {
            playerName = "路人";
        }
        if (jerseyNumber != null) {
            Long teamId;
            if (team == 0) {
                teamId = homeTeamId;
            } else {
                teamId = awayTeamId;
            }
            Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
            if (schedule != null) {
                // 新建的临时球员使用负数id
                Long userId = -1L;
                // Temporary players get negative ids below every existing one: the smallest user
                // id is read and, when it is positive, -1 is used, otherwise one less than it. For
                // example, smallest -3 gives -4, smallest 0 gives -1 and smallest 5 gives -1. The
                // season-team player id follows the same rule.
                List<Player> players = MatchBiz.playerDao.queryBuilder().orderAsc(PlayerDao.Properties.UserId).limit(1).list();
                if (!players.isEmpty()) {
                    Long uId = players.get(0).getUserId();
                    userId = uId > 0 ? -1 : uId - 1;
                }
                Player player = new Player(userId, playerName, null, jerseyNumber, null, null);
                MatchBiz.playerDao.insertOrReplace(player);
                // This goes through the static TeamScheduleSettingActivity.handle, which must
                // already be set.
                TeamScheduleSettingActivity.handle.onAddNewPlayer(userId, teamId);

                Long minSeasonTeamPlayerId = -1l;
                List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().orderAsc(SeasonTeamPlayerDao.Properties.SeasonTeamPlayerId).limit(1).list();
                if (!stps.isEmpty()) {
                    Long stpId = stps.get(0).getSeasonTeamPlayerId();
                    minSeasonTeamPlayerId = stpId > 0 ? -1 : stpId - 1;
                }
                SeasonTeamPlayer stp = new SeasonTeamPlayer(minSeasonTeamPlayerId, userId, teamId, schedule.getSeasonId(), playerName, "active", jerseyNumber, null, null, null, null, 0);
                MatchBiz.seasonTeamPlayerDao.insertOrReplace(stp);
                // The new statistics row starts with zero counters and is inserted, so it has a
                // database id before it is added to the list and the rows are rebuilt.
                PlayerStatistics ps = new PlayerStatistics(
                        null,
                        schedule.getLeagueId(),
                        schedule.getSeasonId(),
                        schedule.getStageId(),
                        schedule.getScheduleId(), teamId,
                        teamId.equals(schedule.getHomeTeamId()) ? schedule
                                .getHomeTeamName() : schedule.getAwayTeamName(),
                        null, null, userId, playerName,
                        jerseyNumber, stp.getLocation(), 0, 0, 0,
                        0, 0, 0, 0,
                        0, 0, 0, 0,
                        null, 0, 0,
                        null, 0, 0,
                        null, 0, false,
                        true,
                        "", 0L, stp.getHeadPath());
                MatchBiz.playerStatisticsDao.insert(ps);
                if (team == 0) {
                    homepss.add(0, ps);
                    reloadHomePss();
                } else {
                    awaypss.add(0, ps);
                    reloadAwayPss();
                }
                String teamName;
                if (schedule.getHomeTeamId().equals(teamId)) {
                    teamName = schedule.getHomeTeamName();
                } else {
                    teamName = schedule.getAwayTeamName();
                }
                // The "join" record uses the part and clock stored in the schedule, not the
                // in-memory ones, and a stored part of 0 counts as 1. querryLtRecords excludes
                // "join", so it never appears as the newest record.
                Integer part = schedule.getNowPart() == 0 ? 1 : schedule.getNowPart();
                LiveRecord playerJoin_record = new LiveRecord(null, schedule.getScheduleId(),
                        part, schedule.getNowTime(), userId, playerName, jerseyNumber, teamId, teamName, "join");
                MatchBiz.liveRecordDao.insert(playerJoin_record);
                reloadLiveRecord();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores editing mode, clock and part in the saved-state bundle.
        outState.putBoolean("editingOldRecords", editingOldRecords);
        outState.putInt("nowTime", nowTime);
        outState.putInt("nowPart", nowPart);
        super.onSaveInstanceState(outState);
    }

    /**
     * Decides the clock for the part being entered by comparing it with the furthest part in the
     * schedule. Example with furthest part 3: entering part 2, whose last record is at 590, sets
     * editing mode and a clock of 590 (0 for an empty part); entering part 3 resumes the stored
     * live clock; entering part 4 starts at 0 and saves that.
     */
    private void dealWithNowTime(int nowPart) {
        if (nowPart < schedule.getNowPart()) {
            editingOldRecords = true;
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.Part.eq(nowPart))
                    .orderDesc(LiveRecordDao.Properties.Time).limit(1).list();
            nowTime = !records.isEmpty() ? records.get(0).getTime() : 0;
        } else if (nowPart == schedule.getNowPart()) {
            editingOldRecords = false;
            nowTime = schedule.getNowTime();
        } else if (nowPart > schedule.getNowPart()) {
            editingOldRecords = false;
            nowTime = 0;
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
        tv_time.setText(getTimeString(nowTime));
    }

    /**
     * Parts outside 1 to 10 are ignored. The schedule's part is only raised, so it keeps the
     * furthest part reached. initPaint then repaints with the new part, since nowPart is no longer
     * 0.
     */
    private void changeToPart(int partToGo) {
        if (partToGo < 1 || partToGo > 10) {
            return;
        }
        nowPart = partToGo;
        dealWithNowTime(nowPart);
        if (nowPart > schedule.getNowPart()) {
            schedule.setNowPart(nowPart);
            MatchBiz.scheduleDao.update(schedule);
        }
        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        initPaint();
        reloadLiveRecord();
    }

    void clearLiveRecListPosCache_in_LiveRecAty() {
        App.LIVE_RECORD_LIST_ALL_POS = 0;
        App.LIVE_RECORD_LIST_FAUL_POS = 0;
        App.LIVE_RECORD_LIST_SCORE_POS = 0;
        App.LIVE_RECORE_LIST_MODE = 0;
    }

    /**
     * Confirming closes the current part with an "end" record and moves forward. When the
     * statistics upload started, it also posts the end-of-part message built from the newest
     * record of the part just closed. Cancelling does nothing, but the caller has already stopped
     * the clock.
     */
    protected void showGotoNextPartAssertion(Context context) {
        OneMessageDialog goToNextPartDialog = new OneMessageDialog(context, getString(R.string.message_alert_enter_quarter)
                + (nowPart + 1)
                + getString(R.string.text_quarter) + "？");
        goToNextPartDialog.show();
        goToNextPartDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {

            @Override
            public void sureBtnClick() {
                LiveRecord livingRecord = new LiveRecord(
                        null, selectedScheduleId, nowPart,
                        nowTime, null, null, null,
                        null, null, "end");
                MatchBiz.liveRecordDao.insert(livingRecord);
                changeToPart(nowPart + 1);
                if (uploadInPeace()) {
                    // The "end" record inserted just before lies in the previous part, so this
                    // list is not empty.
                    LiveRecord liveRecord = querryLastRecords().get(0);
                    uploadLiveMessage(liveMessage.endPart(liveRecord.getPart()),
                            serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(),
                            "on", liveRecord.getTeamName(),
                            liveRecord.getId());
                }
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * Returns true only when a network is present and the statistics upload was started. Unless
     * the liveStatus read in onCreate is "after", the match status is also set to "on" and saved.
     */
    public boolean uploadInPeace() {
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            if (!MatchBiz.isContainsPlayerBy(selectedScheduleId)) {
                gameStatisticUploader.upload();
                if (!liveStatus.equals("after")) {
                    schedule.setMatchStatus("on");
                    MatchBiz.scheduleDao.update(schedule);
                }
                return true;
            } else {
                ToastUtil.makeLongText(
                        this,
                        getString(R.string.check_player_name_living));
            }
        }
        return false;
    }

    /**
     * 上传直播消息
     */
    public void uploadLiveMessage(String message,
                                  String scheduleId, String time,
                                  String homeTeamScore,
                                  String awayTeamScore, String status,
                                  String teanName, Long liveRecordId) {

        // The parameters carry the message text, server schedule id, wall-clock time, both scores,
        // live status and team name; Urls.wrapRequestWithCode is applied before sending.
        RequestParams params = new RequestParams();
        params.put("message", message);
        params.put("scheduleId", scheduleId);
        params.put("time", time);
        params.put("homeTeamScore", homeTeamScore);
        params.put("awayTeamScore", awayTeamScore);
        params.put("status", status);
        if (teanName == null) {
            teanName = "";
        }
        params.put("teamName", teanName);
        Urls.wrapRequestWithCode(params);
        // Without a network nothing is sent, and the caller's local LivingMessage stays unsynced;
        // failures are ignored with the same result.
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            upLivingClient.post(
                    "http://www.sportslive.example/m/liveMessage/create",
                    params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int arg0, Header[] arg1, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int code, Header[] headers, String content) {
                            // Status 1 means created. The returned message field is parsed as the
                            // server id and stored on the local message linked to this record id,
                            // which is then marked synced. Long.valueOf throws if that field is
                            // not numeric.
                            ResponseData rd = JSON.parseObject(content, ResponseData.class);
                            if (rd.getStatus() == 1) {
                                String id = rd.getMessage();
                                LivingMessage ms = MatchBiz.getLivingMessageByRecordId(liveRecordId);
                                if (ms != null) {
                                    ms.setMessageId(Long.valueOf(id));
                                    ms.setSync(true);
                                    MatchBiz.livingMessageDao
                                            .insertOrReplace(ms);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 上传开场消息，完成后再上传跳球消息
     */
    public void uploadLiveMessageFirst(String message,
                                       final String scheduleId, String time,
                                       String homeTeamScore,
                                       String awayTeamScore, String status,
                                       String teanName, final boolean homeOraway) {
        // Posts the start message with its own client. Either a failure or a status-1 success then
        // sends the jump-ball message for the chosen team, linked to the record id of the begin
        // message from MatchBiz.getLiveMessageBegin, and starts the statistics upload; a success
        // with any other status sends nothing more.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("message", message);
        params.put("scheduleId", scheduleId);
        params.put("time", time);
        params.put("homeTeamScore", homeTeamScore);
        params.put("awayTeamScore", awayTeamScore);
        params.put("status", status);
        if (teanName == null) {
            teanName = "";
        }
        params.put("teamName", teanName);
        Urls.wrapRequestWithCode(params);
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            client.post(
                    "http://www.sportslive.example/m/liveMessage/create",
                    params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int arg0, Header[] arg1, String responseString, Throwable throwable) {
                            LivingMessage ms = MatchBiz.getLiveMessageBegin(scheduleId);
                            if (homeOraway) {
                                uploadLiveMessage(liveMessage.gameStarted(
                                                schedule.getHomeTeamName(), "1",
                                                schedule.getHomeTeamScore(),
                                                schedule.getAwayTeamScore()),
                                        serverScheduleId.toString(), liveTime(), schedule
                                                .getHomeTeamScore().toString(),
                                        schedule.getAwayTeamScore().toString(),
                                        "on", schedule.getHomeTeamName(),
                                        Long.valueOf(ms.getLivingRecordId()));
                                uploadStart();
                            } else {
                                uploadLiveMessage(liveMessage.gameStarted(
                                                schedule.getAwayTeamName(), "1",
                                                schedule.getHomeTeamScore(),
                                                schedule.getAwayTeamScore()),
                                        serverScheduleId.toString(), liveTime(), schedule
                                                .getHomeTeamScore().toString(),
                                        schedule.getAwayTeamScore().toString(),
                                        "on", schedule.getAwayTeamName(),
                                        Long.valueOf(ms.getLivingRecordId()));
                                uploadStart();
                            }
                        }

                        @Override
                        public void onSuccess(int code, Header[] headers, String content) {
                            ResponseData rd = JSON.parseObject(content.toString(), ResponseData.class);
                            if (rd.getStatus() == 1) {
                                rd.getMessage();
                                LivingMessage ms = MatchBiz.getLiveMessageBegin(scheduleId);
                                if (homeOraway) {
                                    uploadLiveMessage(liveMessage.gameStarted(
                                                    schedule.getHomeTeamName(), "1",
                                                    schedule.getHomeTeamScore(),
                                                    schedule.getAwayTeamScore()),
                                            serverScheduleId.toString(), liveTime(), schedule
                                                    .getHomeTeamScore().toString(),
                                            schedule.getAwayTeamScore().toString(),
                                            "on", schedule.getHomeTeamName(),
                                            Long.valueOf(ms.getLivingRecordId()));
                                    uploadStart();
                                } else {
                                    uploadLiveMessage(liveMessage.gameStarted(
                                                    schedule.getAwayTeamName(), "1",
                                                    schedule.getHomeTeamScore(),
                                                    schedule.getAwayTeamScore()),
                                            serverScheduleId.toString(), liveTime(), schedule
                                                    .getHomeTeamScore().toString(),
                                            schedule.getAwayTeamScore().toString(),
                                            "on", schedule.getAwayTeamName(),
                                            Long.valueOf(ms.getLivingRecordId()));
                                    uploadStart();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * True for team-level records, which carry no user id.
     */
    private boolean teamOrPlayer(LiveRecord liveRecord) {
        boolean teamOrPlayer;
        Long actionUserId = liveRecord.getUserId();
        if (actionUserId == null)
            teamOrPlayer = true;
        else
            teamOrPlayer = false;
        return teamOrPlayer;
    }

    /**
     * 上传动作
     *
     * @param actionUserId
     * @param type         上传的动作类型
     * @param isOrNo
     */
    private void uploadAction(Long actionUserId, String type, boolean isOrNo) {

        // Nothing is sent without a network or without a selection (id 0). actionUserId is the
        // selection: a PlayerStatistics id, or -1 or -2.
        if (!NetWorkAvaliable.isNetworkAvailable(this) || actionUserId == 0) {

            return;
        }
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        // The message describes the newest record, which doAction has just inserted, so this must
        // run after it.
        List<LiveRecord> records = querryLtRecords();
        if (!records.isEmpty()) {
            LiveRecord liveRecord = records.get(0);
            boolean teamOrPlayer = teamOrPlayer(liveRecord);
            String name, jurneyNumber, allScroe;
            String allBoard, allAssist, allSteal, allBlock, allFoul = null, allFault, allPause = null;

            String part = liveRecord.getPart().toString();

            // Player records report the player's running totals, loaded by the selection id; team
            // records report team totals, with fouls counted for the current part only. A missing
            // row stops the upload.
            if (!teamOrPlayer) {
                name = liveRecord.getPlayerName();
                jurneyNumber = String.valueOf(liveRecord.getJerseyNum());
                PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(actionUserId);
                if (ps == null) {
                    return;
                }
                allScroe = ps.getScore().toString();
                allBoard = ps.getRs().toString();
                allAssist = ps.getA().toString();
                allSteal = ps.getS().toString();
                allBlock = ps.getB().toString();
                allFoul = ps.getP().toString();
                allFault = ps.getT().toString();

            } else {
                TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, liveRecord.getTeamId());
                name = liveRecord.getTeamName();
                jurneyNumber = "";
                if (ts == null) {
                    return;
                }
                allScroe = ts.getScore().toString();
                allBoard = ts.getRs().toString();
                allAssist = ts.getA().toString();
                allSteal = ts.getS().toString();
                allBlock = ts.getB().toString();
                allFault = ts.getT().toString();
                allFoul = String.valueOf(MatchBiz.liveRecordDao
                        .queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId
                                        .eq(selectedScheduleId),
                                LiveRecordDao.Properties.TeamId.eq(liveRecord
                                        .getTeamId()),
                                LiveRecordDao.Properties.Action.like("%p"),
                                LiveRecordDao.Properties.Part.eq(nowPart))
                        .count());

            }
            // Any foul type also needs both teams' foul counts for the current part in the message
            // text.
            if (type.contains("foul")) {
                homePartFoul = String.valueOf(MatchBiz.liveRecordDao
                        .queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId
                                        .eq(selectedScheduleId),
                                LiveRecordDao.Properties.TeamId.eq(homeTeamId),
                                LiveRecordDao.Properties.Action.like("%p"),
                                LiveRecordDao.Properties.Part.eq(nowPart))
                        .count());
                awayPartFour = String.valueOf(MatchBiz.liveRecordDao
                        .queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId
                                        .eq(selectedScheduleId),
                                LiveRecordDao.Properties.TeamId.eq(awayTeamId),
                                LiveRecordDao.Properties.Action.like("%p"),
                                LiveRecordDao.Properties.Part.eq(nowPart))
                        .count());

            }
            // A timeout message needs the team's timeout count for the current part.
            if (type.equals("pause")) {
                allPause = String.valueOf(MatchBiz.liveRecordDao
                        .queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId
                                        .eq(selectedScheduleId),
                                LiveRecordDao.Properties.TeamId.eq(liveRecord
                                        .getTeamId()),
                                LiveRecordDao.Properties.Action.eq("pause"),
                                LiveRecordDao.Properties.Part.eq(nowPart))
                        .count());
            }

            // Each case stores an unsynced local LivingMessage linked to the record id, then posts
            // the same text; uploadLiveMessage marks it synced when the server accepts it. Unknown
            // types send nothing.
            switch (type) {
                case "penalty":
                    String tac = liveRecord.getAction();
                    Long uid = liveRecord.getUserId();
                    String tn = liveRecord.getTeamName();
                    // A penalty message is built only when the newest record is a free throw; the
                    // streak is counted exactly as in reloadLiveRecord. isOrNo true marks the made
                    // case.
                    if ("x1".equals(tac) || "y1".equals(tac)) {
                        // 统计同一人连续罚球的次数
                        int i = 0;
                        for (LiveRecord rs : MatchBiz.liveRecordDao
                                .queryBuilder()
                                .where(LiveRecordDao.Properties.ScheduleId
                                        .eq(selectedScheduleId))
                                .orderDesc(LiveRecordDao.Properties.Part,
                                        LiveRecordDao.Properties.Time,
                                        LiveRecordDao.Properties.Id)
                                .list()) {
                            if ("x1".equals(rs.getAction())
                                    || "y1".equals(rs.getAction())) {
                                if ((uid != null || rs.getUserId() != null)
                                        && (uid == null || !uid.equals(rs
                                        .getUserId())))
                                    break;
                                if (!tn.equals(rs.getTeamName()))
                                    break;
                                i++;
                            } else
                                break;
                        }
                        if (isOrNo) {
                            // y1 在本地插入一条记录
                            LivingMessage msg = new LivingMessage(
                                    null,
                                    liveMessage.penalty(jurneyNumber,
                                            name, String.valueOf(i),
                                            allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(),
                                    schedule.getHomeTeamScore(),
                                    schedule.getAwayTeamScore(), "on",
                                    liveRecord.getTeamName(),
                                    liveRecord.getId().toString(),
                                    null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msg);

                            uploadLiveMessage(liveMessage.penalty(jurneyNumber,
                                            name, String.valueOf(i),
                                            allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo),
                                    serverScheduleId.toString(), liveTime(),
                                    schedule.getHomeTeamScore().toString(),
                                    schedule.getAwayTeamScore().toString(), "on",
                                    liveRecord.getTeamName(),
                                    liveRecord.getId()
                            );
                        } else {
                            // x1 在本地插入一条记录
                            LivingMessage msg = new LivingMessage(
                                    null,
                                    liveMessage.penalty(jurneyNumber,
                                            name, String.valueOf(i),
                                            allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(),
                                    schedule.getHomeTeamScore(),
                                    schedule.getAwayTeamScore(), "on",
                                    liveRecord.getTeamName(),
                                    liveRecord.getId().toString(),
                                    null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msg);

                            uploadLiveMessage(liveMessage.penalty(jurneyNumber,
                                            name, String.valueOf(i),
                                            allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo),
                                    serverScheduleId.toString(), liveTime(),
                                    schedule.getHomeTeamScore().toString(),
                                    schedule.getAwayTeamScore().toString(), "on",
                                    liveRecord.getTeamName(),
                                    liveRecord.getId());
                        }
                    }
                    break;
                // isOrNo true selects the offensive rebound text and false the defensive one, each
                // with the running rebound total.
                case "board":
                    if (isOrNo) {
                        // 进攻篮板
                        LivingMessage msg = new LivingMessage(
                                null,
                                liveMessage.playerBoard(jurneyNumber,
                                        name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(),
                                schedule.getHomeTeamScore(),
                                schedule.getAwayTeamScore(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId().toString(),
                                null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msg);

                        uploadLiveMessage(liveMessage.playerBoard(jurneyNumber,
                                        name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo),
                                serverScheduleId.toString(), liveTime(),
                                schedule.getHomeTeamScore().toString(),
                                schedule.getAwayTeamScore().toString(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId());
                    } else {
                        // 后场篮板
                        LivingMessage msg = new LivingMessage(
                                null,
                                liveMessage.playerBoard(jurneyNumber,
                                        name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(),
                                schedule.getHomeTeamScore(),
                                schedule.getAwayTeamScore(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId().toString(),
                                null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msg);

                        uploadLiveMessage(liveMessage.playerBoard(jurneyNumber,
                                        name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo),
                                serverScheduleId.toString(), liveTime(),
                                schedule.getHomeTeamScore().toString(),
                                schedule.getAwayTeamScore().toString(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId());
                    }
                    break;
                case "assist":
                    // 助攻
                    LivingMessage msgA = new LivingMessage(
                            null,
                            liveMessage.assist(jurneyNumber,
                                    name, allAssist, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(),
                            schedule.getHomeTeamScore(),
                            schedule.getAwayTeamScore(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId().toString(), null,
                            false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgA);

                    uploadLiveMessage(liveMessage.assist(jurneyNumber,
                                    name, allAssist, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()),
                            serverScheduleId.toString(), liveTime(),
                            schedule.getHomeTeamScore().toString(),
                            schedule.getAwayTeamScore().toString(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId());
                    break;
                case "block":
                    // 盖帽
                    LivingMessage msgB = new LivingMessage(
                            null,
                            liveMessage.block(jurneyNumber,
                                    name, allBlock, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(),
                            schedule.getHomeTeamScore(),
                            schedule.getAwayTeamScore(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId().toString(), null,
                            false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgB);
                    uploadLiveMessage(liveMessage.block(jurneyNumber,
                                    name, allBlock, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()),
                            serverScheduleId.toString(), liveTime(),
                            schedule.getHomeTeamScore().toString(),
                            schedule.getAwayTeamScore().toString(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId());
                    break;
                case "steal":
                    // 抢断
                    LivingMessage msgS = new LivingMessage(
                            null,
                            liveMessage.stealBall(jurneyNumber,
                                    name, allSteal, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(),
                            schedule.getHomeTeamScore(),
                            schedule.getAwayTeamScore(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId().toString(), null,
                            false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgS);
                    uploadLiveMessage(liveMessage.stealBall(jurneyNumber,
                                    name, allSteal, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()),
                            serverScheduleId.toString(), liveTime(),
                            schedule.getHomeTeamScore().toString(),
                            schedule.getAwayTeamScore().toString(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId());
                    break;
                // The points value of a two (matchrules.fieldgoal) is sent as text together with
                // the running score; isOrNo separates made from missed.
                case "score2":
                    String scores = String.valueOf(TeamScheduleSettingActivity.matchrules.fieldgoal);
                    if (isOrNo) {
                        // y2 在本地插入一条记录
                        LivingMessage msgX = new LivingMessage(
                                null,
                                liveMessage.playerBeat(jurneyNumber,
                                        name, allScroe, scores, part,
                                        schedule.getHomeTeamScore(),
                                        schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(),
                                schedule.getHomeTeamScore(),
                                schedule.getAwayTeamScore(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId().toString(),
                                null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgX);
                        uploadLiveMessage(liveMessage.playerBeat(
                                        jurneyNumber, name, allScroe, scores,
                                        part, schedule.getHomeTeamScore(),
                                        schedule.getAwayTeamScore(), isOrNo),
                                serverScheduleId.toString(), liveTime(),
                                schedule.getHomeTeamScore().toString(),
                                schedule.getAwayTeamScore().toString(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId());
                    } else {
                        // x2 在本地插入一条记录
                        LivingMessage msgX = new LivingMessage(
                                null,
                                liveMessage.playerBeat(jurneyNumber,
                                        name, allScroe, scores, part,
                                        schedule.getHomeTeamScore(),
                                        schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(),
                                schedule.getHomeTeamScore(),
                                schedule.getAwayTeamScore(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId().toString(),
                                null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgX);
                        uploadLiveMessage(liveMessage.playerBeat(
                                        jurneyNumber, name, allScroe, scores,
                                        part, schedule.getHomeTeamScore(),
                                        schedule.getAwayTeamScore(), isOrNo),
                                serverScheduleId.toString(), liveTime(),
                                schedule.getHomeTeamScore().toString(),
                                schedule.getAwayTeamScore().toString(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId());
                    }
                    break;
                // Same as score2, but with matchrules.threepoint as the points value.
                case "score3":
                    String scoreThree = String.valueOf(TeamScheduleSettingActivity.matchrules.threepoint);
                    if (isOrNo) {
                        // y3 在本地插入一条记录
                        LivingMessage msgY = new LivingMessage(
                                null,
                                liveMessage
                                        .playerBeat(jurneyNumber, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo),
                                serverScheduleId, liveTime(),
                                schedule.getHomeTeamScore(),
                                schedule.getAwayTeamScore(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId().toString(),
                                null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgY);
                        uploadLiveMessage(
                                liveMessage.playerBeat(jurneyNumber, name,
                                        allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),
                                        isOrNo), serverScheduleId.toString(),
                                liveTime(),
                                schedule.getHomeTeamScore().toString(), schedule
                                        .getAwayTeamScore().toString(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId());
                    } else {
                        // x3 在本地插入一条记录
                        LivingMessage msgY = new LivingMessage(
                                null,
                                liveMessage
                                        .playerBeat(jurneyNumber, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo),
                                serverScheduleId, liveTime(),
                                schedule.getHomeTeamScore(),
                                schedule.getAwayTeamScore(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId().toString(),
                                null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgY);
                        uploadLiveMessage(liveMessage.playerBeat(jurneyNumber, name,
                                        allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo),
                                serverScheduleId.toString(), liveTime(),
                                schedule.getHomeTeamScore().toString(),
                                schedule.getAwayTeamScore().toString(), "on",
                                liveRecord.getTeamName(),
                                liveRecord.getId());
                    }
                    break;
                case "fault":
                    // 失误
                    LivingMessage msgFa = new LivingMessage(
                            null,
                            liveMessage.fault(jurneyNumber, name,
                                    allFault, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(),
                            schedule.getHomeTeamScore(),
                            schedule.getAwayTeamScore(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId().toString(), null,
                            false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFa);
                    uploadLiveMessage(liveMessage.fault(jurneyNumber,
                                    name, allFault, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()),
                            serverScheduleId.toString(), liveTime(),
                            schedule.getHomeTeamScore().toString(),
                            schedule.getAwayTeamScore().toString(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId());
                    break;
                // Timeout messages name the team and carry its timeout count for the current part.
                case "pause":
                    // 暂停
                    LivingMessage msgPa = new LivingMessage(
                            null,
                            liveMessage.pause(liveRecord.getTeamName(),
                                    allPause, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(),
                            schedule.getHomeTeamScore(),
                            schedule.getAwayTeamScore(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId().toString(), null,
                            false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgPa);
                    uploadLiveMessage(
                            liveMessage.pause(liveRecord.getTeamName(),
                                    allPause, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()),
                            serverScheduleId.toString(), liveTime(),
                            schedule.getHomeTeamScore().toString(),
                            schedule.getAwayTeamScore().toString(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId());

                    break;
                // Foul messages carry the fouler's total plus both teams' foul counts for the
                // part, with null counts sent as 0.
                case "foul":
                    // 犯规
                    LivingMessage msgFo = new LivingMessage(
                            null,
                            liveMessage
                                    .foul(jurneyNumber, name,
                                            allFoul, part,
                                            homePartFoul == null ? 0
                                                    : Integer
                                                    .parseInt(homePartFoul),
                                            awayPartFour == null ? 0
                                                    : Integer
                                                    .parseInt(awayPartFour)), serverScheduleId,
                            liveTime(),
                            schedule.getHomeTeamScore(),
                            schedule.getAwayTeamScore(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId().toString(), null,
                            false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFo);
                    uploadLiveMessage(
                            liveMessage
                                    .foul(jurneyNumber, name, allFoul,
                                            part,
                                            homePartFoul == null ? 0
                                                    : Integer
                                                    .parseInt(homePartFoul),
                                            awayPartFour == null ? 0
                                                    : Integer
                                                    .parseInt(awayPartFour)),
                            serverScheduleId.toString(), liveTime(),
                            schedule.getHomeTeamScore().toString(), schedule
                                    .getAwayTeamScore().toString(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId());
                    break;
                case "fouljp":
                    LivingMessage msgFoJ = new LivingMessage(
                            null,
                            liveMessage
                                    .foulJp(jurneyNumber, name, allFoul,
                                            part,
                                            homePartFoul == null ? 0
                                                    : Integer
                                                    .parseInt(homePartFoul),
                                            awayPartFour == null ? 0
                                                    : Integer
                                                    .parseInt(awayPartFour)), serverScheduleId,
                            liveTime(),
                            schedule.getHomeTeamScore(),
                            schedule.getAwayTeamScore(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId().toString(), null,
                            false);

                    MatchBiz.livingMessageDao.insertOrReplace(msgFoJ);
                    uploadLiveMessage(
                            liveMessage
                                    .foulJp(jurneyNumber, name, allFoul,
                                            part,
                                            homePartFoul == null ? 0
                                                    : Integer
                                                    .parseInt(homePartFoul),
                                            awayPartFour == null ? 0
                                                    : Integer
                                                    .parseInt(awayPartFour)),
                            serverScheduleId.toString(), liveTime(),
                            schedule.getHomeTeamScore().toString(), schedule
                                    .getAwayTeamScore().toString(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId());
                    break;
                case "foulwp":
                    LivingMessage msgFoW = new LivingMessage(
                            null,
                            liveMessage
                                    .foulWp(jurneyNumber, name, allFoul,
                                            part,
                                            homePartFoul == null ? 0
                                                    : Integer
                                                    .parseInt(homePartFoul),
                                            awayPartFour == null ? 0
                                                    : Integer
                                                    .parseInt(awayPartFour)), serverScheduleId,
                            liveTime(),
                            schedule.getHomeTeamScore(),
                            schedule.getAwayTeamScore(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId().toString(), null,
                            false);

                    MatchBiz.livingMessageDao.insertOrReplace(msgFoW);
                    uploadLiveMessage(
                            liveMessage
                                    .foulWp(jurneyNumber, name, allFoul,
                                            part,
                                            homePartFoul == null ? 0
                                                    : Integer
                                                    .parseInt(homePartFoul),
                                            awayPartFour == null ? 0
                                                    : Integer
                                                    .parseInt(awayPartFour)),
                            serverScheduleId.toString(), liveTime(),
                            schedule.getHomeTeamScore().toString(), schedule
                                    .getAwayTeamScore().toString(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId());

                    break;
                case "fouldp":
                    LivingMessage msgFoD = new LivingMessage(
                            null,
                            liveMessage
                                    .foulWp(jurneyNumber, name, allFoul,
                                            part,
                                            homePartFoul == null ? 0
                                                    : Integer
                                                    .parseInt(homePartFoul),
                                            awayPartFour == null ? 0
                                                    : Integer
                                                    .parseInt(awayPartFour)), serverScheduleId,
                            liveTime(),
                            schedule.getHomeTeamScore(),
                            schedule.getAwayTeamScore(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId().toString(), null,
                            false);

                    MatchBiz.livingMessageDao.insertOrReplace(msgFoD);

                    uploadLiveMessage(
                            liveMessage
                                    .foulWp(jurneyNumber, name, allFoul,
                                            part,
                                            homePartFoul == null ? 0
                                                    : Integer
                                                    .parseInt(homePartFoul),
                                            awayPartFour == null ? 0
                                                    : Integer
                                                    .parseInt(awayPartFour)),
                            serverScheduleId.toString(), liveTime(),
                            schedule.getHomeTeamScore().toString(), schedule
                                    .getAwayTeamScore().toString(), "on",
                            liveRecord.getTeamName(),
                            liveRecord.getId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传动作，忽略上传中的异常
     *
     * @param actionUserId
     * @param type
     * @param isOrNo
     */
    private void upLivingThread(final Long actionUserId, final String type, final boolean isOrNo) {
        // Runs uploadAction on the calling thread and only catches exceptions, so a failed message
        // build never interrupts the button handler.
        try {
            uploadAction(actionUserId, type, isOrNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bugtags receives every touch before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Every lookup resets the configuration to defaults, such as a font scale of 1, so user
     * display settings like font size do not change this screen's resources. It runs on each call,
     * including each touch release that reads a colour.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

}
