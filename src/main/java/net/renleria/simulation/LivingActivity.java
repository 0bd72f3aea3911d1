/*
 * Runs the live scoring screen for one scheduled game stored through MatchBiz. The user selects a
 * player row or a team header, then taps an action button. Each tap becomes a LiveRecord and
 * updates the matching PlayerStatistics, TeamStatistics and Schedule rows, and the delete button
 * reverses the newest record of the shown part. A one-second TimerTask posts ticks to a
 * main-thread Handler that advances the clock, while a swipe on the part label moves between
 * parts. Fields such as choosedPsId, nowPart, nowTime and editingOldRecords carry the shared
 * state, and initViews must run before initPaint, which fills the views it looks up.
 */
package net.renleria.simulation;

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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.fragment.QuickAddNewPlayerFragment;
import net.renleria.fragment.QuickAddNotPlayingPlayerFragment;
import net.renleria.leaguepage.LeagueScheduleFragment;
import net.renleria.live.GameResultAty;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.LivingMessage;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.live.model.MatchRules;
import net.renleria.live.model.ResponseData;
import net.renleria.util.AppManager;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.JumpBallDialog;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * Also serves as the callback for both quick-add fragments: onPSItemClick receives a bench player
 * chosen in QuickAddNotPlayingPlayerFragment, and onPositiveClick receives a new player typed into
 * QuickAddNewPlayerFragment. Each gets team 0 for home and any other value for away.
 */
public class LivingActivity extends Activity implements QuickAddNotPlayingPlayerFragment.onPSItemClickListener, QuickAddNewPlayerFragment.onClickListener {

    /**
     * Taken from the static LeagueScheduleFragment.matchrules when it is set, otherwise a fresh
     * "5VS5" rule set; read for the point values freethrow, fieldgoal and threepoint and for
     * button and action labels.
     */
    private MatchRules matchrules;
    /**
     * Passed to MatchBiz.deleteFirstShow when a record is undone; falls back to the local
     * selectedScheduleId when the schedule has no server id.
     */
    public Long serverScheduleId;//主机端id
    /**
     * Loaded once in onCreate; its nowPart is raised by changeToPart and read as the farthest part
     * reached, which decides whether a shown part is being edited or is the live one. Several
     * methods query their own copy of the schedule instead of using this one.
     */
    private Schedule schedule;
    private Long homeTeamId;
    private Long awayTeamId;
    private String liveStatus;
    /**
     * A player's P number is drawn in red once it exceeds this limit, so with 3 the fourth one
     * turns it red.
     */
    private int PLAYER_P_COUNT = 3;//player 超过3时显示警告
    /**
     * Same limit for the team's per-part count in tv_home_foul and tv_away_foul: a count of 3
     * stays black and 4 turns red.
     */
    private int TEAM_P_COUNT = 3;//team 超过3时显示警告
    /**
     * Formats percentages with at most two decimals and no trailing zeros: 75.0 prints "75" and
     * 100.0 / 3 prints "33.33". Static because the two calculate methods are static.
     */
    private static DecimalFormat df = new DecimalFormat("##.##");
    /**
     * Home and away pause counts of the shown part, recomputed from stored "pause" records by
     * reloadTeamP rather than incremented in place.
     */
    private int homepausetime = 0;//主队暂停次数
    private int awaypausetime = 0;//客队暂停次数
    /**
     * Backgrounds for unselected and selected player rows; the selected color is also laid on a
     * team header when it is picked.
     */
    private int PS_UNCHOOSED_COLOR = Color.parseColor("#F0F0F0");
    private int PS_CHOOSED_COLOR = Color.parseColor("#cccccc");
    /**
     * Idle colors that redOnTouchListener and greenOnTouchListener put back on their buttons when
     * a finger lifts.
     */
    private int RED_ACTION_COLOR = Color.parseColor("#FF5151");
    private int GREEN_ACTION_COLOR = Color.parseColor("#4BA0E7");
    /**
     * Height in pixels of each player row, set in onCreate to a seventh of the display height;
     * with integer division a 1920-pixel display gives 274.
     */
    private int ACTION_HEIGHT = 0;
    private boolean isFreethrow = false;
    /**
     * True while the buttons are in foul-select mode, entered by a long press on p; x, x3 and x1
     * then record "jp", "wp" and "dp" instead of their usual codes.
     */
    private boolean isFoulselect = false;
    private Long selectedScheduleId = 0L;//比赛id
    /**
     * 0 means nothing is selected, a positive value is a PlayerStatistics id, -1 is the home team
     * and -2 the away team. Each pick is also written to the schedule.
     */
    private Long choosedPsId = 0L;//保存被选中对球员，负数为队伍
    /**
     * Part being shown, starting at 1; it is lower than the schedule's stored part while an
     * earlier part is being edited.
     */
    private Integer nowPart = 0;//本地存储当前节
    /**
     * Game clock of the shown part in seconds, advanced by the Handler once per tick while
     * timeIsStop is false.
     */
    private Integer nowTime = 0;//本地存储当前时间
    /**
     * Starts true, so the clock waits until a jump ball, a recorded action or a tap on the time
     * button starts it.
     */
    private boolean timeIsStop = true;//是否停止时钟
    private int timeCounter = 0;//每当计数了5次时间这个参数重置为0，同时将当前时间保存在数据库中
    /**
     * Timer(true) runs on a daemon thread; it only posts messages, and every clock change happens
     * in the Handler on the main thread.
     */
    private Timer timer = new Timer(true);//用与计时的定时器
    /**
     * A positive value is the view id, and so the PlayerStatistics id, of the last selected row;
     * -1 or -2 a team header. Unselect uses it to repaint just that item.
     */
    private int lastselected = -2;//记录上次选中的是谁。-1主队，-2客队
    private boolean hasteamselected = false;//是否选中了队伍
    /**
     * Clock value of the last recorded action; preAction compares it with nowTime to spot gaps
     * longer than 120 seconds, and 0 turns the check off.
     */
    private Integer lastActionTime = 0;
    /**
     * Set by dealWithNowTime while a part earlier than the schedule's stored part is shown; while
     * true, neither the Handler nor onPause writes nowTime into the schedule, so the live part's
     * stored clock is kept.
     */
    private boolean editingOldRecords = false;//是否在编辑之前的数据

    TextView tv_away_teamname;
    TextView tv_away_teamscore;
    TextView tv_away_pause;
    TextView tv_away_foul;
    TextView tv_home_teamname;
    TextView tv_home_teamscore;
    TextView tv_home_pause;
    TextView tv_home_foul;
    Button b;
    Button s;//断球
    Button p;//犯规
    Button r0;//前场板
    Button r;//后场板
    Button x;//2分不中
    Button x3;//3分不中
    Button x1;//罚球不中
    Button y;//2分命中
    Button y3;//3分命中
    Button t;
    Button a;//助攻
    Button ft;
    TextView tv_part;

    Button tv_time;
    Button bt_last_record_delete;
    LinearLayout tv_last_record;
    TextView tv_last_record1;
    TextView tv_last_record2;
    TextView tv_last_record3;
    TextView tv_last_record4;
    TextView tv_noRecord;
    Button bt_pause;

    ScrollView sv_home_pss;
    LinearLayout ll_home_pss;
    ScrollView sv_away_pss;
    LinearLayout ll_away_pss;

    /**
     * Parsed from the schedule's hex strings in onCreate; Unselect paints them back onto the team
     * headers.
     */
    public static int hometeamcolor;
    public static int awayteamcolor;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static LivingActivity handle;

    @BindView(R.id.guide_im)
    ImageView guideIm;
    @BindView(R.id.ivOverflow)
    ImageView ivOverflow;
    private String startTime;
    private View.OnClickListener ondetail;
    private JumpBallDialog ballDialog;
    private Dialog showJumpDialog;
    private LinearLayout home_name_lay;
    private String homePartFoul;
    private String awayPartFour;

    /**
     * Handles a tap on a player row: clears the previous highlight, highlights this row and stores
     * its id as the selection.
     */
    private View.OnClickListener psOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            LivingActivity.this.Unselect();
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            hasteamselected = false;
            // reloadHomePss and reloadAwayPss give each row the int value of its PlayerStatistics
            // id, so the view id doubles as the statistics id.
            lastselected = v.getId();
            choosedPsId = (long) lastselected;
            // Saved on a freshly queried schedule so a later onCreate can read it back into
            // choosedPsId.
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);
        }
    };
    /**
     * Handles a tap on a team header: the home header is the home_name_lay layout, and any other
     * view with this listener is the away name label, giving -1 and -2.
     */
    private View.OnClickListener teamselectOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            LivingActivity.this.Unselect();
            hasteamselected = true;
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            if (v.getId() == R.id.home_name_lay) {
                choosedPsId = -1L;
            } else {
                choosedPsId = -2L;
            }
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            // Kept equal to choosedPsId so Unselect knows which header to repaint with its team
            // color.
            lastselected = choosedPsId.intValue();

            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);
        }
    };
    /**
     * Press feedback for x, x1, x3 and t: white while pressed, then red again, or the foul color
     * while foul-select mode is on so the relabeled buttons keep the foul look.
     */
    private View.OnTouchListener redOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(Color.WHITE);
                    break;
                case MotionEvent.ACTION_UP:
                    if (!isFoulselect) {
                        v.setBackgroundColor(RED_ACTION_COLOR);
                    } else {
                        v.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the click and long-click listeners
            // on the same buttons still fire.
            return false;
        }
    };
    /**
     * Press feedback for r0, r, ft, s, b, y, y3 and a: white while pressed, green-blue once
     * released.
     */
    private View.OnTouchListener greenOnTouchListener = new View.OnTouchListener() {

        @Override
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
     * Press feedback for the clock button, which returns to the neutral color on release.
     */
    private View.OnTouchListener blueOnTouchListener = new View.OnTouchListener() {

        @Override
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
    private View.OnTouchListener partselectorOnTouchListener = new View.OnTouchListener() {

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
                case MotionEvent.ACTION_MOVE:
                    float px = event.getRawX();
                    if (px < iposition - onchange) {
                        if (!isleft) {
                            v.setBackgroundResource(R.drawable.leftarrow);
                            isleft = true;
                        }
                    } else if (px > iposition + onchange) {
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
                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_neutral));
                    if (isleft) {
                        if (nowPart > 1) {
                            new AlertDialog.Builder(LivingActivity.this)
                                    .setTitle(getString(R.string.title_alert_hint))
                                    .setMessage(
                                            getString(R.string.message_alert_enter_quarter) + (nowPart - 1)
                                                    + getString(R.string.text_quarter) + "\n" + getString(R.string.message_alert_enter_quarter_earlier))
                                    .setPositiveButton(getString(R.string.text_positive), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            LiveRecord record = new LiveRecord(null, selectedScheduleId,
                                                    nowPart, nowTime, null, null, null, null, null, "end");
                                            MatchBiz.liveRecordDao.insert(record);
                                            ChangePart(nowPart - 1);
                                            reloadLiveRecord();
                                        }
                                    }).setNegativeButton(getString(R.string.text_negative), null).show();
                        }
                    } else if (isright) {
                        new AlertDialog.Builder(LivingActivity.this)
                                .setTitle(getString(R.string.title_alert_hint))
                                .setMessage(getString(R.string.message_alert_enter_quarter) + (nowPart + 1) + getString(R.string.text_quarter))
                                .setPositiveButton(getString(R.string.text_positive), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        LiveRecord record = new LiveRecord(null, selectedScheduleId,
                                                nowPart, nowTime, null, null, null, null, null, "end");
                                        MatchBiz.liveRecordDao.insert(record);
                                        ChangePart(nowPart + 1);
                                        reloadLiveRecord();
                                    }
                                }).setNegativeButton(getString(R.string.text_negative), null).show();
                    }
                    break;

            }
            return false;
        }
    };

    /**
     * A long press on p enters foul-select mode; returning true consumes the long click, so the
     * release that follows is not also taken as a plain click recording "p".
     */
    private View.OnLongClickListener foulselectListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            onChangeFSmode(true);
            return true;
        }
    };
    /**
     * Press feedback for p and the pause button, which stay in the foul color.
     */
    private View.OnTouchListener pinkTouchListener = new View.OnTouchListener() {

        @Override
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
    private Comparator<PlayerStatistics> numberComparator = new Comparator<PlayerStatistics>() {

        @Override
        public int compare(PlayerStatistics lhs, PlayerStatistics rhs) {
            return lhs.getJerseyNumber() - rhs.getJerseyNumber();
        }
    };
    /**
     * Wall-clock milliseconds of the last back press that only showed the exit hint; onKeyDown
     * exits when the next press comes within 2000 ms.
     */
    private long exitTime = 0;

    /**
     * Created on the main thread, so tick messages posted from the Timer thread are handled here,
     * where views may be changed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A stopped clock still receives ticks but ignores them, which is why flipping
                    // timeIsStop is enough to pause and resume.
                    if (!timeIsStop) {
                        nowTime++;
                        timeCounter++;
                        // Saves on every fifth tick: with the clock running from 0 the stored time
                        // becomes 5, 10, 15 and so on, trailing the shown time by at most four
                        // seconds; onPause saves the exact value.
                        if (timeCounter >= 5 && !editingOldRecords) {
                            timeCounter = 0;
                            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                            // Returning here also skips the label update and super.handleMessage
                            // for this tick.
                            if (schedule == null) {
                                return;
                            }
                            schedule.setNowTime(nowTime);
                            MatchBiz.scheduleDao.update(schedule);
                        }
                        tv_time.setText(getTimeString(nowTime));
                    }
                    break;
                // msg.obj holds a JSON string read into ResponseData. Only status 1 is handled;
                // its message field is then parsed as a Long id and stored on the newest
                // LivingMessage, which is also marked synced.
                case 1000:
                    String content = (String) msg.obj;
                    ResponseData responseData = JSON.parseObject(content, ResponseData.class);
                    if (responseData.getStatus() == 1) {
                        String messageId = responseData.getMessage();
                        LivingMessage biyingmess = MatchBiz.getLatestLivingMeassage();
                        if (biyingmess != null) {
                            biyingmess.setMessageId(Long.valueOf(messageId));
                            biyingmess.setSync(true);
                            MatchBiz.livingMessageDao.update(biyingmess);
                        }
                    }
                    break;
                default:
                    break;

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Posts message 1 on each run; initPaint schedules it with a one-second delay and a one-second
     * period.
     */
    TimerTask timeTask = new TimerTask() {

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * Swipe handler for the part label: a drag of more than a third of the label's width shows an
     * arrow, and releasing moves one part back for a left drag or forward for a right drag.
     */
    private View.OnTouchListener newPartselectorOnTouchListener = new View.OnTouchListener() {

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
                    // Travel needed from the down position: a 300-pixel label gives 100, so from
                    // rawX 500 a move to 399 arms the left arrow and a move back to 450 disarms
                    // it.
                    onchange = v.getWidth() / 3;
                    isleft = false;
                    isright = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float px = event.getRawX();
                    if (px < iposition - onchange) {
                        if (!isleft) {
                            v.setBackgroundResource(R.drawable.leftarrow);
                            isleft = true;
                        }
                    } else if (px > iposition + onchange) {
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
                // The neutral color is restored first because the arrows were set as background
                // drawables during the move.
                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_neutral));
                    if (isleft) {
                        if (nowPart > 1) {
                            //回到上一节时删除上一节的结束记录
                            List<LiveRecord> recs = MatchBiz.liveRecordDao.queryBuilder()
                                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                                            LiveRecordDao.Properties.Part.eq(nowPart - 1),
                                            LiveRecordDao.Properties.Action.eq("end")).limit(1).list();
                            // Deleting the target part's "end" record reopens that part; leaving
                            // it again with a right swipe inserts a fresh one.
                            if (!recs.isEmpty()) {
                                MatchBiz.liveRecordDao.delete(recs.get(0));
                            }
                            // changeToPart finds a part below the schedule's stored part and
                            // switches to editing mode with the time of that part's latest record.
                            // The toast reads nowPart after the change, so going back from part 3
                            // names part 2.
                            changeToPart(nowPart - 1);
                            timeIsStop = true;
                            ToastUtil.makeShortText(LivingActivity.this, "返回第" + nowPart + "节");
                        }
                    } else if (isright) {
                        // Compares with the farthest part reached. With a stored part of 3: from
                        // part 3 the target 4 needs confirmation; from part 1 the target 2 is an
                        // earlier part entered in editing mode; from part 2 the target 3 is the
                        // live part again.
                        if (nowPart + 1 > schedule.getNowPart()) {
                            showGotoNextPartAssertion(LivingActivity.this);
                        } else if (nowPart + 1 < schedule.getNowPart()) {
                            // Closes the part being left with an "end" record at its current clock
                            // before moving on.
                            LiveRecord record = new LiveRecord(null, selectedScheduleId,
                                    nowPart, nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(LivingActivity.this, "进入第" + (nowPart + 1) + "节");
                            changeToPart(nowPart + 1);
                        } else if (nowPart + 1 == schedule.getNowPart()) {
                            LiveRecord record = new LiveRecord(null, selectedScheduleId,
                                    nowPart, nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(LivingActivity.this, "第" + (nowPart + 1) + "节直播");
                            changeToPart(nowPart + 1);
                        }
                        // The clock is stopped after any right swipe, including one whose
                        // confirmation dialog is still open.
                        timeIsStop = true;
                    }
                    break;

            }
            return false;
        }
    };
    /**
     * Request code for LiveRecordActivity, checked in onActivityResult.
     */
    private int REQUESTLIVERECORD = 1;
    /**
     * Cleared when a "start" record is undone or when LiveRecordActivity returns RESULT_OK.
     */
    private boolean needUpStart = true;

    /**
     * Sets up the screen for the schedule id passed as the "scheduleId" extra: loads the schedule,
     * makes sure both team statistics rows exist, binds views and listeners, draws the state, and
     * shows the jump-ball dialog for a game whose live status is "before".
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.living);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        if (LeagueScheduleFragment.matchrules != null) {
            this.matchrules = LeagueScheduleFragment.matchrules;
        } else {
            this.matchrules = new MatchRules("5VS5");
        }

        handle = this;
        // Defaults to 0 when the extra is missing.
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0);
        schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        if (schedule.getServerScheduleId() != null) {
            serverScheduleId = schedule.getServerScheduleId();
        } else {
            serverScheduleId = selectedScheduleId;
        }

        // A schedule with no part or part 0 is moved to part 1 and saved before anything reads the
        // part.
        if (schedule.getNowPart() == null || schedule.getNowPart().equals(0)) {
            schedule.setNowPart(1);
            MatchBiz.scheduleDao.update(schedule);
        }
        homeTeamId = schedule.getHomeTeamId();
        awayTeamId = schedule.getAwayTeamId();

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // stored colors must be valid hex strings here.
        hometeamcolor = Color.parseColor(schedule.getHomeTeamColor());//主队颜色赋值
        awayteamcolor = Color.parseColor(schedule.getAwayTeamColor());//客队颜色赋值

        // Needs homeTeamId and awayTeamId, which are read just above.
        initScore();

        // Restores the stored pick; onResume later calls Unselect, which sets choosedPsId back to
        // 0.
        if (schedule.getChoosedPsId() != null) {
            choosedPsId = schedule.getChoosedPsId();
        }
        // Must be set before initPaint, since the player rows it builds through initPss take this
        // as their height.
        ACTION_HEIGHT = this.getWindowManager().getDefaultDisplay().getHeight() / 7;//设置每一行的高度
        // initViews looks up every view and wires listeners, and initPaint then fills those views,
        // so this order is required.
        initViews();
        initPaint();

        // Writes the field copy back, including the scores initScore copied into it.
        MatchBiz.scheduleDao.update(schedule);
        // A tap on either score opens GameResultAty for this schedule with isSim set to true.
        ondetail = new View.OnClickListener() {//点击比分界面跳转至比赛详情页面

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LivingActivity.this,
                        GameResultAty.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                intent.putExtra("isSim", true);
                LivingActivity.this.startActivity(intent);
            }
        };
        tv_home_teamscore.setOnClickListener(ondetail);
        tv_away_teamscore.setOnClickListener(ondetail);


        // The two color arguments are color resource ids chosen by getHomeTeamColorInt and
        // getAwayTeamColorInt, followed later by the raw hex strings.
        ballDialog = new JumpBallDialog(this, getHomeTeamColorInt(),
                getAwayTeamColorInt(), schedule.getHomeTeamName(), schedule.getAwayTeamName(), schedule
                .getHomeTeamColor(), schedule.getAwayTeamColor(), true);
        liveStatus = schedule.getLiveStatus();
        // Only the exact status "before" shows the dialog here; onResume shows it for "noStart".
        if (liveStatus.equals("before")) {
            showJumpDialog = ballDialog.showJumpDialog();
        }
        // Called with true when the home team takes the jump ball and false for the away team;
        // both branches run the same steps for their own team.
        ballDialog.setOnJumpClckListener(new JumpBallDialog.jumpClickListener() {
            @Override
            public void homeOrAway(Boolean which) {
                Intent intent = new Intent();
                intent.setClass(LivingActivity.this, DetailDirectionActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, 0);
                App.startscheduleneedrefresh = true;

                // Starts the clock, inserts the "start" record at part 1 and time 0 for the chosen
                // team, and shows a toast naming it.
                if (which) {//主队跳球
                    timeIsStop = false;
                    teamStart(schedule.getHomeTeamId());
                    if (needUpStart) {
                    }
                    ToastUtil.makeShortText(LivingActivity.this, getString(R.string.start_game_toast) + schedule.getHomeTeamName() + getString(R.string.start_profession));
                    if (!needUpStart) {
                    }
                    // Reads a fresh schedule and moves both live and match status from "before" to
                    // "on"; any other status is left as it is.
                    Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                    String liveStatus = schedule.getLiveStatus();
                    if (liveStatus.equals("before")) {
                        schedule.setLiveStatus("on");
                        schedule.setMatchStatus("on");
                        MatchBiz.scheduleDao.update(schedule);
                    }
                    // showJumpDialog holds the dialog shown last, from onCreate, onResume or the
                    // undo of a "start" record.
                    showJumpDialog.dismiss();
                } else {//客队跳球
                    timeIsStop = false;
                    teamStart(schedule.getAwayTeamId());
                    if (needUpStart) {
                    }
                    ToastUtil.makeShortText(LivingActivity.this, getString(R.string.start_game_toast) + schedule.getAwayTeamName() + getString(R.string.start_profession));
                    if (!needUpStart) {
                    }
                    Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                    String liveStatus = schedule.getLiveStatus();
                    if (liveStatus.equals("before")) {
                        schedule.setLiveStatus("on");
                        schedule.setMatchStatus("on");
                        MatchBiz.scheduleDao.update(schedule);
                    }
                    showJumpDialog.dismiss();
                }
            }
        });
    }


    /**
     * Makes sure each team has a TeamStatistics row for this schedule and copies its score into
     * the schedule. A missing row is created with insertOrReplace; the home and away rows pass
     * Long.MAX_VALUE and Long.MAX_VALUE - 1 in swapped positions alongside the two team names.
     */
    private void initScore() {
        TeamStatistics homeTs = MatchBiz.queryTeamStatistics(selectedScheduleId, homeTeamId);
        if (homeTs != null) {//初始化之前比分
            schedule.setHomeTeamScore(homeTs.getScore());
            MatchBiz.scheduleDao.update(schedule);
        } else {
            TeamStatistics homeTss = new TeamStatistics(null, Long.MAX_VALUE, Long.MAX_VALUE, null,
                    Long.MAX_VALUE, schedule.getMatchTime(), Long.MAX_VALUE, schedule.getHomeTeamName(),
                    Long.MAX_VALUE - 1, schedule.getAwayTeamName(), "Tie",
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "0", 0, 0, "0", 0, 0, "0", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, null);
            MatchBiz.teamStatisticsDao.insertOrReplace(homeTss);
            schedule.setHomeTeamScore(homeTss.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
        TeamStatistics awayTs = MatchBiz.queryTeamStatistics(selectedScheduleId, awayTeamId);
        if (awayTs != null) {
            schedule.setAwayTeamScore(awayTs.getScore());
            MatchBiz.scheduleDao.update(schedule);
        } else {
            TeamStatistics awaytss = new TeamStatistics(null, Long.MAX_VALUE, Long.MAX_VALUE, null,
                    Long.MAX_VALUE, schedule.getMatchTime(), Long.MAX_VALUE - 1, schedule.getAwayTeamName(),
                    Long.MAX_VALUE, schedule.getHomeTeamName(), "Tie",
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "0", 0, 0, "0", 0, 0, "0", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, null);
            MatchBiz.teamStatisticsDao.insertOrReplace(awaytss);
            schedule.setAwayTeamScore(awaytss.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
    }

    /**
     * Maps the away hex color, compared without case, to a color resource id for JumpBallDialog:
     * "#4BA0E7" gives R.color.colorBlue, and a string outside the list gives R.color.colorPurple.
     * Both "#0ebf6a" and "#0e6f6a" map to green here.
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
     * Same mapping for the home color, where "#0ebf6a" is the one value mapped to green.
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
     * Refreshes the screen each time it comes to the front. Any exception inside is printed and
     * closes the activity.
     */
    protected void onResume() {
        try {
            super.onResume();
            Bugtags.onResume(LivingActivity.this);
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            String liveStatus = schedule.getLiveStatus();
            // Cancelling the TimerTask stops ticks for good; a cancelled TimerTask can't be
            // scheduled again, so the schedule call in initPaint then throws and is caught there.
            if ("after".equals(liveStatus)) {
                //比赛结束了
                timeTask.cancel();
            }
            // A game marked "noStart" is moved to "setting", shown at part 1, and offered the
            // jump-ball dialog.
            if ("noStart".equals(liveStatus)) {
                schedule.setLiveStatus("setting");
                MatchBiz.scheduleDao.update(schedule);
                nowPart = 1;
                showJumpDialog = ballDialog.showJumpDialog();
            }
            initPaint();
            reloadLiveRecord();
            // Runs after initPaint has drawn the rows, so on every resume the in-memory pick is
            // cleared and the highlights are repainted as unselected.
            Unselect();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }


    }

    /**
     * Applies the team name text colors held in static fields of SimulationSettingActivity; an
     * exception closes the activity.
     */
    protected void onStart() {
        try {
            super.onStart();
            //设置主客队名字颜色
            tv_home_teamname.setTextColor(SimulationSettingActivity.homeTeam_TextColor);
            tv_away_teamname.setTextColor(SimulationSettingActivity.awayTeam_TextColor);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Looks up every view and attaches listeners. Most action buttons pass the current choosedPsId
     * and an action code to preAction and then leave foul-select mode; x, x3 and x1 send other
     * codes while that mode is on.
     */
    private void initViews() {
        p = (Button) findViewById(R.id.bt_action_p);
        r0 = (Button) findViewById(R.id.bt_action_r0);
        r = (Button) findViewById(R.id.bt_action_r);
        s = (Button) findViewById(R.id.bt_action_s);
        b = (Button) findViewById(R.id.bt_action_b);
        x3 = (Button) findViewById(R.id.bt_action_x3);
        x = (Button) findViewById(R.id.bt_action_x);
        ft = (Button) findViewById(R.id.bt_action_ft);
        t = (Button) findViewById(R.id.bt_action_t);
        y = (Button) findViewById(R.id.bt_action_y);
        y3 = (Button) findViewById(R.id.bt_action_y3);
        a = (Button) findViewById(R.id.bt_action_a);
        x1 = (Button) findViewById(R.id.bt_action_x1);
        // Miss and make labels come from matchrules by action key; ft uses the "y1" key, matching
        // the code it records.
        x1.setText(matchrules.getBtnLabelStr("x1"));
        x.setText(matchrules.getBtnLabelStr("x"));
        x3.setText(matchrules.getBtnLabelStr("x3"));
        ft.setText(matchrules.getBtnLabelStr("y1"));
        y.setText(matchrules.getBtnLabelStr("y"));
        y3.setText(matchrules.getBtnLabelStr("y3"));


        tv_home_teamname = (TextView) findViewById(R.id.tv_home_teamname);
        home_name_lay = (LinearLayout) findViewById(R.id.home_name_lay);
        home_name_lay.setOnClickListener(teamselectOnClickListener);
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
        tv_last_record = (LinearLayout) findViewById(R.id.tv_last_record);
        tv_noRecord = (TextView) findViewById(R.id.tv_noRecord);
        tv_last_record1 = (TextView) findViewById(R.id.tv_last_record1);
        tv_last_record2 = (TextView) findViewById(R.id.tv_last_record2);
        tv_last_record3 = (TextView) findViewById(R.id.tv_last_record3);//Action
        tv_last_record4 = (TextView) findViewById(R.id.tv_last_record4);//时间
        bt_last_record_delete = (Button) findViewById(R.id.bt_last_record_delete);
        // Tapping the last-record panel opens LiveRecordActivity for this schedule; its result
        // comes back through onActivityResult.
        tv_last_record.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LivingActivity.this, LiveRecordActivity.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                intent.putExtra("isSim", true);
                startActivityForResult(intent, REQUESTLIVERECORD);
            }
        });

        // A tap on the time toggles the clock; the Handler reads timeIsStop on every tick.
        tv_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (timeIsStop) {
                    timeIsStop = false;
                } else {
                    timeIsStop = true;
                }
            }
        });
        tv_time.setOnTouchListener(blueOnTouchListener);
        // The part label uses newPartselectorOnTouchListener for its swipes.
        tv_part.setOnTouchListener(newPartselectorOnTouchListener);

        x1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In foul-select mode x1 records "dp" and ends the mode; otherwise it records
                // "x1".
                if (isFoulselect) {
                    LivingActivity.this.preAction(choosedPsId, "dp");
                    onChangeFSmode(false);
                } else {
                    LivingActivity.this.preAction(choosedPsId, "x1");

                }
            }
        });
        x1.setOnTouchListener(redOnTouchListener);
        bt_pause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 0 means nothing is picked and only shows a hint; a positive id is loaded to find
                // the player's team, and -1 or -2 names the home or away team directly.
                if (choosedPsId.compareTo(0L) >= 0) {
                    if (choosedPsId.equals(0L)) {
                        ToastUtil.makeShortText(LivingActivity.this,
                                getString(R.string.hint_no_player_selected));
                        return;
                    } else {
                        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(choosedPsId);
                        teamPause(ps.getTeamId());
                    }
                } else {
                    if (choosedPsId.equals(-1L)) {
                        teamPause(homeTeamId);
                    } else {
                        teamPause(awayTeamId);
                    }
                }
            }
        });
        bt_pause.setOnTouchListener(pinkTouchListener);
        p.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While foul-select mode is on, p shows the resume label, so a tap only ends the
                // mode.
                if (isFoulselect) {
                    onChangeFSmode(false);
                } else {
                    LivingActivity.this.preAction(choosedPsId, "p");
                }
            }
        });
        p.setOnTouchListener(pinkTouchListener);
        p.setOnLongClickListener(foulselectListener);

        r0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records "r0" first and then leaves foul-select mode if it was on; r, ft, s, b,
                // t, y, y3 and a keep the same order.
                LivingActivity.this.preAction(choosedPsId, "r0");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        r0.setOnTouchListener(greenOnTouchListener);
        r.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LivingActivity.this.preAction(choosedPsId, "r");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        r.setOnTouchListener(greenOnTouchListener);
        ft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LivingActivity.this.preAction(choosedPsId, "y1");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        ft.setOnTouchListener(greenOnTouchListener);
        s.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LivingActivity.this.preAction(choosedPsId, "s");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        s.setOnTouchListener(greenOnTouchListener);
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LivingActivity.this.preAction(choosedPsId, "b");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        b.setOnTouchListener(greenOnTouchListener);
        // In foul-select mode x3 records "wp" and x records "jp"; otherwise they record "x3" and
        // "x".
        x3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFoulselect) {
                    LivingActivity.this.preAction(choosedPsId, "wp");
                    onChangeFSmode(false);
                } else {
                    LivingActivity.this.preAction(choosedPsId, "x3");
                }
            }
        });
        x3.setOnTouchListener(redOnTouchListener);
        t.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isFreethrow) {
                    LivingActivity.this.preAction(choosedPsId, "t");
                }
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        t.setOnTouchListener(redOnTouchListener);
        x.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isFoulselect) {
                    LivingActivity.this.preAction(choosedPsId, "jp");
                    onChangeFSmode(false);
                } else {
                    LivingActivity.this.preAction(choosedPsId, "x");
                }
            }
        });
        x.setOnTouchListener(redOnTouchListener);
        y.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LivingActivity.this.preAction(choosedPsId, "y");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        y.setOnTouchListener(greenOnTouchListener);
        y3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LivingActivity.this.preAction(choosedPsId, "y3");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        y3.setOnTouchListener(greenOnTouchListener);
        a.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LivingActivity.this.preAction(choosedPsId, "a");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        a.setOnTouchListener(greenOnTouchListener);

        // Deletes and reverses the newest record of the shown part through unAction.
        bt_last_record_delete.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                unAction(null);

            }
        });
    }


    /**
     * Redraws scores, team colors, part, clock, per-part team counts, player rows and the
     * last-record panel, and starts the clock timer on its first call. Called from onCreate,
     * onResume and changeToPart.
     */
    private void initPaint() {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        List<TeamStatistics> localHomeTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()), TeamStatisticsDao.Properties.TeamId.eq(schedule.getHomeTeamId())).list();
        List<TeamStatistics> localAwayTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()), TeamStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId())).list();

        tv_home_teamname.setText(schedule.getHomeTeamName());
        // Prefers the score in the team's TeamStatistics row and falls back to the score stored in
        // the schedule when no row exists.
        if (localHomeTeamStatistic != null && localHomeTeamStatistic.size() > 0) {
            tv_home_teamscore.setText(localHomeTeamStatistic.get(0).getScore() + "");
        } else {
            tv_home_teamscore.setText(schedule.getHomeTeamScore().toString());
        }
        tv_away_teamname.setText(schedule.getAwayTeamName());
        if (localAwayTeamStatistic != null && localAwayTeamStatistic.size() > 0) {
            tv_away_teamscore.setText(localAwayTeamStatistic.get(0).getScore() + "");
        } else {
            tv_away_teamscore.setText(schedule.getAwayTeamScore().toString());
        }

        // A white team gets dark name text and the black variant of the icon on its side; a
        // parsing failure stops the rest of this block without a message.
        try {
            home_name_lay.setBackgroundColor(Color.parseColor(schedule.getHomeTeamColor()));
            if (schedule.getHomeTeamColor().equalsIgnoreCase("#ffffff")) {
                tv_home_teamname.setTextColor(Color.parseColor("#333333"));
                ivOverflow.setImageResource(R.drawable.ic_back_black);
            }
            tv_away_teamname.setBackgroundColor(Color.parseColor(schedule.getAwayTeamColor()));
            if (schedule.getAwayTeamColor().equalsIgnoreCase("#ffffff")) {
                tv_away_teamname.setTextColor(Color.parseColor("#333333"));
                guideIm.setImageResource(R.drawable.ic_directions_black);


            }
        } catch (Exception e) {
        }

        // nowPart is 0 only before the first call, so the stored part and clock are read once and
        // later calls keep the in-memory values. A stored part of 0 becomes 1.
        if (nowPart == 0) {
            nowPart = schedule.getNowPart();
            if (nowPart == 0) {
                nowPart = 1;
            }
            nowTime = schedule.getNowTime();
        }

        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        // A schedule without a stored time leaves nowTime null, which becomes 0 before formatting.
        if (nowTime == null) {
            nowTime = 0;
        }
        tv_time.setText(getTimeString(nowTime));

        // The team foul and pause labels count records of nowPart only, so they are recounted
        // after every part change.
        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);
        // Only the first call schedules the task: scheduling a TimerTask that is already scheduled
        // or cancelled throws IllegalStateException, which is printed here and otherwise ignored.
        try {
            timer.schedule(timeTask, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initPss();
        reloadLiveRecord();
    }


    /**
     * Reloads both player lists from the database and rebuilds both columns of rows.
     */
    private void initPss() {
        loadPss();
        reloadHomePss();
        reloadAwayPss();
    }

    private void loadPss() {
        homepss = getPlayerStatistics(selectedScheduleId, homeTeamId);
        awaypss = getPlayerStatistics(selectedScheduleId, awayTeamId);

    }

    /**
     * Rows in display order for each team; doAction, onPSItemClick and onPositiveClick reorder
     * them in memory and rebuild the rows without querying again.
     */
    List<PlayerStatistics> homepss;
    List<PlayerStatistics> awaypss;

    /**
     * Rebuilds the home column from homepss. Each row's view id and tag hold its PlayerStatistics
     * id, which is how selection, Unselect, doAction, unAction and the context menu find a player.
     * The two add buttons get fresh fragments on every rebuild.
     */
    private void reloadHomePss() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ACTION_HEIGHT);
        layoutParams.setMargins(1, 3, 1, 2);
        // Old rows are removed first so each view id appears once in the column for findViewById.
        ll_home_pss.removeAllViews();
        for (PlayerStatistics ps : homepss) {
            LinearLayout item_homePS = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.living_ps_item_home, null);
            item_homePS.setLayoutParams(layoutParams);
            // The home row layout puts P at child 0, the name at child 1 and the jersey number at
            // child 2; doAction and unAction rely on child 0 for home rows.
            TextView tv_p = (TextView) item_homePS.getChildAt(0);
            tv_p.setText(ps.getP() + "");
            // The null check skips the red test for a row without a P value.
            if (ps.getP() != null && ps.getP() > PLAYER_P_COUNT) {
                tv_p.setTextColor(Color.RED);
            }
            TextView tv_name = (TextView) item_homePS.getChildAt(1);
            tv_name.setText(ps.getPlayerName() + "");
            TextView tv_number = (TextView) item_homePS.getChildAt(2);
            tv_number.setText(ps.getJerseyNumber() + "");
            item_homePS.setId(ps.getPlayerStatisticsId().intValue());
            item_homePS.setOnClickListener(psOnClickListener);
            // A row whose id equals choosedPsId is painted selected, so a rebuild keeps the
            // highlight.
            if (ps.getPlayerStatisticsId().equals(choosedPsId)) {
                item_homePS.setBackgroundColor(PS_CHOOSED_COLOR);
            } else {
                item_homePS.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            item_homePS.setTag(ps.getPlayerStatisticsId());
            ll_home_pss.addView(item_homePS);

            // A long press on a row opens the summary built in onCreateContextMenu.
            registerForContextMenu(item_homePS);//给每个PS item注册上下文菜单
        }
        // Players of this team and schedule whose IsPlay is false are offered by the bench
        // fragment; team code 0 comes back through onPSItemClick.
        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(homeTeamId),
                PlayerStatisticsDao.Properties.IsPlay.eq(false)
        ).list();
        QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(this, 0, unPlayingPSS);
        ImageButton btnAddHomePlayer = (ImageButton) findViewById(R.id.btn_add_home_player);
        btnAddHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "home");
            }
        });

        // Team code 0 comes back through onPositiveClick as the home team.
        QuickAddNewPlayerFragment fragAddNew = new QuickAddNewPlayerFragment(0);
        ImageButton btnAddNewHomePlayer = (ImageButton) findViewById(R.id.btn_add_new_home_player);
        btnAddNewHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragAddNew.show(getFragmentManager(), "homeNew");
            }
        });
        // Scrolls to the top, where recently active and newly added players are placed.
        sv_home_pss.scrollTo(0, 0);
    }

    /**
     * Same as reloadHomePss for the away column, except the row layout is mirrored, with the
     * jersey number at child 0, the name at child 1 and P at child 2, and both fragments get team
     * code 1.
     */
    private void reloadAwayPss() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ACTION_HEIGHT);
        layoutParams.setMargins(1, 3, 1, 2);
        ll_away_pss.removeAllViews();
        for (PlayerStatistics ps : awaypss) {
            LinearLayout item_awayPS = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.living_ps_item_away, null);
            item_awayPS.setLayoutParams(layoutParams);
            TextView tv_number = (TextView) item_awayPS.getChildAt(0);
            tv_number.setText(ps.getJerseyNumber() + "");
            TextView tv_name = (TextView) item_awayPS.getChildAt(1);
            tv_name.setText(ps.getPlayerName() + "");
            TextView tv_p = (TextView) item_awayPS.getChildAt(2);
            tv_p.setText(ps.getP() + "");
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
            registerForContextMenu(item_awayPS);//给每个PS item注册上下文菜单
        }

        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(awayTeamId),
                PlayerStatisticsDao.Properties.IsPlay.eq(false)
        ).list();
        QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(this, 1, unPlayingPSS);
        ImageButton btnAddAwayPlayer = (ImageButton) findViewById(R.id.btn_add_away_player);
        btnAddAwayPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "away");
            }
        });

        QuickAddNewPlayerFragment fragAddNew = new QuickAddNewPlayerFragment(1);
        ImageButton btnAddNewHomePlayer = (ImageButton) findViewById(R.id.btn_add_new_away_player);
        btnAddNewHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragAddNew.show(getFragmentManager(), "awayNew");
            }
        });
        sv_away_pss.scrollTo(0, 0);
    }

    /**
     * 获取球员列表，比赛进行中按最后动作时间倒序排列，否则首发球员在前、其余球员在后，各自按号码排列
     *
     * @param scheduleId 比赛id
     * @param teamId     队伍id
     * @return PlayerStatistics的List
     */
    private List<PlayerStatistics> getPlayerStatistics(Long scheduleId, Long teamId) {
        // The in-progress order uses LastActionTime, which doAction sets to the wall-clock time of
        // each player's latest action.
        List<PlayerStatistics> pss;

        Schedule schedule = MatchBiz.queryScheduleById(scheduleId);
        String liveStatus = schedule.getLiveStatus();
        // Only the exact status "on" counts as in progress; "before", "setting", "after" and other
        // values use the starters-first order.
        if ("on".equals(liveStatus)) {

            pss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderDesc(PlayerStatisticsDao.Properties.LastActionTime)
                    .list();
        } else {

            pss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.IsFirst.eq(true),
                    PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list();
            // Non-starters are appended after the starters, each group in jersey order: starters 4
            // and 11, then others 2 and 7.
            pss.addAll(MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.IsFirst.notEq(true),
                    PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list());
        }
        return pss;
    }


    /**
     * 将秒的参数转换为时间
     *
     * @param time 秒
     * @return 时间
     */
    public static String getTimeString(Integer time) {
        // Integer division splits seconds into minutes and seconds, each padded to two digits: 65
        // gives "01:05", 754 gives "12:34", and 3600 gives "60:00" since there is no hour field.
        int mi = time / 60;
        int se = (time % 60);
        return (mi < 10 ? "0" + mi : mi) + ":" + (se < 10 ? "0" + se : se);
    }

    /**
     * Records a "pause" for the team at the current part and clock, stops the clock, and refreshes
     * the panel and that team's labels. The pause label is recounted from records, so two pauses
     * in part 2 show 2 there and 0 after moving to part 3.
     */
    private void teamPause(Long teamId) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, teamId, teamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(), "pause");
        MatchBiz.liveRecordDao.insert(record);
        timeIsStop = true;
        reloadLiveRecord();
        reloadTeamP(teamId);

    }

    /**
     * Records the "start" of the game for the team picked in the jump-ball dialog, fixed at part 1
     * and time 0 whatever the clock shows, then refreshes the panel and that team's labels.
     */
    private void teamStart(Long teamId) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        LiveRecord record = new LiveRecord(null, selectedScheduleId, 1, 0, null, null, null, teamId, teamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(), "start");
        MatchBiz.liveRecordDao.insert(record);
        reloadLiveRecord();
        reloadTeamP(teamId);
        List<LiveRecord> records = querryLtRecords();
        if (records.isEmpty()) {
        }
    }

    /**
     * Guards doAction with a part-change prompt. When an earlier action exists and more than 120
     * seconds of clock passed since it, a dialog offers to open the next part first, and either
     * answer then records the action. A last action at 300 s and a tap at 430 s gives a gap of 130
     * and shows the dialog; a tap at 410 s records at once.
     */
    private void preAction(final Long psId, final String action) {
        if (lastActionTime != 0 && nowTime - lastActionTime > 120) {	//不是第一次录live并且两次之间隔了120秒未记录
            if (nowTime != 0) {

                OneMessageDialog twoMinusDialog = new OneMessageDialog(LivingActivity.this,
                        getString(R.string.message_alert_enter_nextquarter));
                twoMinusDialog.show();
                twoMinusDialog
                        .setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                            @Override
                            public void sureBtnClick() {
                                // ChangePart to a later part sets the clock to 0 and stops it;
                                // doAction then restarts it, so the action lands in the new part
                                // at time 0.
                                ChangePart(nowPart + 1);
                                doAction(psId, action);
                            }

                            @Override
                            public void negativeClick() {
                                doAction(psId, action);
                            }
                        });
            } else {
                doAction(psId, action);
            }
        } else {
            doAction(psId, action);
        }
    }

    /**
     * Records one action for a player (positive psId) or a whole team (-1 home, -2 away). It
     * inserts a LiveRecord, updates the team row and, when the PlayerStatistics is valid, the
     * player row; score actions also update the schedule and score labels, and most other codes
     * recalculate percentages and totals.
     */
    private void doAction(Long psId, String action) {
        // 0 means nothing is picked: a hint is shown, nothing is recorded, and lastActionTime and
        // the clock stay unchanged.
        if (psId == 0) {
            ToastUtil.makeShortText(LivingActivity.this, getString(R.string.hint_no_player_selected));
            return;
        }
        // Marks this clock value for the 120-second check in preAction.
        lastActionTime = nowTime;

        // Any recorded action restarts a stopped clock.
        if (timeIsStop) {
            timeIsStop = false;
            tv_time.setBackgroundColor(getResources().getColor(
                    R.color.button_neutral));
        }

        PlayerStatistics ps;
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        if (psId.compareTo(0L) > 0) {

            ps = MatchBiz.playerStatisticsDao.load(psId);
            // The wall-clock stamp moves the player up in the "on" order of getPlayerStatistics
            // the next time the lists are loaded.
            ps.setLastActionTime(System.currentTimeMillis());
        } else {
            // A team action uses a PlayerStatistics built only from the team id and name, so the
            // record and the team lookup work the same way as for a player.
            if ((long) psId == -1L) {
                ps = new PlayerStatistics(schedule.getHomeTeamId(), schedule.getHomeTeamName());
            } else {
                ps = new PlayerStatistics(schedule.getAwayTeamId(), schedule.getAwayTeamName());
            }
        }
        // The team row is looked up by schedule and team for player and team actions alike.
        TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, ps.getTeamId());

        // Inserted before any counter changes, so the panel refreshed next already shows this
        // action.
        LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, ps.getUserId(), ps.getPlayerName(), ps.getJerseyNumber(), ps.getTeamId(), ps.getTeamName(), action);
        MatchBiz.liveRecordDao.insert(record);
        reloadLiveRecord();
        // All four foul codes raise the team's and the player's P by one. The team label is
        // incremented in place rather than recounted, staying equal to reloadTeamP's count of this
        // part's records ending in "p".
        if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
            ts.setP(ts.getP() + 1);
            if (ps.isValid()) {
                ps.setP(ps.getP() + 1);
                // The row's view id is the PlayerStatistics id; home rows keep P at child 0 and
                // away rows at child 2.
                LinearLayout psItem = (LinearLayout) findViewById(psId.intValue());
                TextView tv_p = (TextView) psItem.getChildAt(homeTeamId.equals(ps.getTeamId()) ? 0 : 2);

                tv_p.setText(ps.getP() + "");

                if (ps.getP() > PLAYER_P_COUNT) {
                    tv_p.setTextColor(Color.RED);
                } else {
                    tv_p.setTextColor(Color.BLACK);
                }

            }
            if (homeTeamId.equals(ps.getTeamId())) {
                Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                nowP++;
                tv_home_foul.setText(nowP + "");
                if (nowP > TEAM_P_COUNT) {
                    tv_home_foul.setTextColor(Color.RED);
                } else {
                    tv_home_foul.setTextColor(Color.BLACK);
                }
            } else {
                Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                nowP++;
                tv_away_foul.setText(nowP + "");
                if (nowP > TEAM_P_COUNT) {
                    tv_away_foul.setTextColor(Color.RED);
                } else {
                    tv_away_foul.setTextColor(Color.BLACK);
                }
            }

        } else if ("r0".equals(action)) {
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
            // Score codes add the matching point value from matchrules to the team, the player and
            // the schedule, and refresh the scoring team's label.
            ts.setScore(ts.getScore() + matchrules.freethrow);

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
                ps.setScore(ps.getScore() + matchrules.freethrow);
                ps.setY1(ps.getY1() + 1);
                calculatePlayerStatistic(ps);
            }
            ts.setY1(ts.getY1() + 1);

            calculateTeamStatistic(ts);
            // scoreFlush writes the same score into the label and the schedule, which is saved
            // right after.
            scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
            MatchBiz.scheduleDao.update(schedule);

        } else if ("y".equals(action)) {
            if (ps.isValid()) {
                ps.setScore(ps.getScore() + matchrules.fieldgoal);
                ps.setY(ps.getY() + 1);
                calculatePlayerStatistic(ps);
            }
            ts.setScore(ts.getScore() + matchrules.fieldgoal);
            ts.setY(ts.getY() + 1);
            calculateTeamStatistic(ts);
            scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y3".equals(action)) {
            ts.setScore(ts.getScore() + matchrules.threepoint);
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
                ps.setScore(ps.getScore() + matchrules.threepoint);
                ps.setY3(ps.getY3() + 1);
                calculatePlayerStatistic(ps);
            }
            calculateTeamStatistic(ts);
            scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
            MatchBiz.scheduleDao.update(schedule);
        }
        // Saved for every action, including codes that match none of the branches above.
        MatchBiz.teamStatisticsDao.update(ts);

        // Only a valid statistics row is saved, and only then is the list reordered and rebuilt.
        if (ps.isValid()) {
            MatchBiz.playerStatisticsDao.update(ps);
            if (homeTeamId.equals(ps.getTeamId())) {
                for (int i = 0; i < homepss.size(); i++) {
                    if (homepss.get(i).getPlayerStatisticsId().equals(psId)) {
                        // A player already among the first five rows keeps their place; one
                        // further down moves to the top. Acting for the row at index 7 moves it to
                        // 0 and shifts rows 0 to 6 down by one.
                        if (i > 4) {
                            homepss.remove(i);
                            homepss.add(0, ps);
                        }
                        break;
                    }
                }
                reloadHomePss();
            } else {
                for (int i = 0; i < awaypss.size(); i++) {
                    if (awaypss.get(i).getPlayerStatisticsId().equals(psId)) {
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

        // A new record changes the list in LiveRecordActivity, so its stored positions and mode
        // are reset.
        clearLiveRecListPosCache_in_LiveRecAty();
    }


    /**
     * Reverses one record. With a null id it deletes the newest record of the shown part and
     * subtracts what doAction added for that code, updating labels, the schedule and both
     * statistics rows.
     */
    private void unAction(Long recordId) {
        LiveRecord record = null;
        if (recordId == null) {

            // Ordering is by the record id, not by game time, so undo always removes the most
            // recently inserted record of this part.
            List<LiveRecord> records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId).where(LiveRecordDao.Properties.Part.eq((long) nowPart)).orderDesc(LiveRecordDao.Properties.Id).limit(1).list();
            if (records.isEmpty()) {
                return;
            }
            record = records.get(0);
            // An "end" record is not undone here, so the delete button stops at the start of a
            // part; crossing back into an earlier part is done by swiping the part label.
            if ("end".equals(record.getAction())) {

                return;
            }
            MatchBiz.liveRecordDao.delete(record);
            reloadLiveRecord();
        }
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);

        String action = record.getAction();

        // Team records have no user id and keep this team-only object; a record with a user id
        // loads the player's PlayerStatistics, whose id also finds the row view.
        PlayerStatistics ps = new PlayerStatistics(record.getTeamId(), record.getTeamName());
        Long psId = 0L;
        if (record.getUserId() != null) {
            ps = MatchBiz.queryPlayerStatistics(selectedScheduleId, record.getTeamId(), record.getUserId());
            if (ps != null) {
                psId = ps.getPlayerStatisticsId();
            }
        }
        TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, record.getTeamId());

        // Every counter branch below also passes the record id and serverScheduleId to
        // MatchBiz.deleteFirstShow; the "start" branch does not.
        if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {

            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);
            if (ps.isValid()) {
                ps.setP(ps.getP() - 1);
                LinearLayout ll = (LinearLayout) findViewById(psId.intValue());
                TextView tv_p = (TextView) ll.getChildAt(homeTeamId.equals(ps.getTeamId()) ? 0 : 2);
                tv_p.setText(ps.getP() + "");
                if (ps.getP() > PLAYER_P_COUNT) {
                    tv_p.setTextColor(Color.RED);
                } else {
                    tv_p.setTextColor(Color.BLACK);
                }
            }
            ts.setP(ts.getP() - 1);

            if (homeTeamId.equals(ps.getTeamId())) {
                // The team foul label counts only the shown part, so it is lowered only when the
                // undone record belongs to that part.
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                    nowP--;
                    tv_home_foul.setText(nowP + "");
                    if (nowP > TEAM_P_COUNT) {
                        tv_home_foul.setTextColor(Color.RED);
                    } else {
                        tv_home_foul.setTextColor(Color.BLACK);
                    }
                }
            } else {
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                    nowP--;
                    tv_away_foul.setText(nowP + "");
                    if (nowP > TEAM_P_COUNT) {
                        tv_away_foul.setTextColor(Color.RED);
                    } else {
                        tv_away_foul.setTextColor(Color.BLACK);
                    }
                }
            }
        } else if ("r0".equals(action)) {
            if (ps.isValid()) {
                ps.setR0(ps.getR0() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);

            ts.setR0(ts.getR0() - 1);
            calculateTeamStatistic(ts);
        } else if ("r".equals(action)) {

            if (ps.isValid()) {
                ps.setR(ps.getR() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);

            ts.setR(ts.getR() - 1);
            calculateTeamStatistic(ts);
        } else if ("s".equals(action)) {

            if (ps.isValid()) {
                ps.setS(ps.getS() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);

            ts.setS(ts.getS() - 1);
            calculateTeamStatistic(ts);
        } else if ("b".equals(action)) {
            if (ps.isValid()) {
                ps.setB(ps.getB() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);

            ts.setB(ts.getB() - 1);
            calculateTeamStatistic(ts);
        } else if ("x1".equals(action)) {
            if (ps.isValid()) {
                ps.setX1(ps.getX1() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);

            ts.setX1(ts.getX1() - 1);
            calculateTeamStatistic(ts);
        } else if ("x".equals(action)) {
            if (ps.isValid()) {
                ps.setX(ps.getX() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);

            ts.setX(ts.getX() - 1);
            calculateTeamStatistic(ts);
        } else if ("x3".equals(action)) {
            if (ps.isValid()) {
                ps.setX3(ps.getX3() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);

            ts.setX3(ts.getX3() - 1);
            calculateTeamStatistic(ts);
        } else if ("t".equals(action)) {
            if (ps.isValid()) {
                ps.setT(ps.getT() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);

            ts.setT(ts.getT() - 1);
            calculateTeamStatistic(ts);
        } else if ("a".equals(action)) {

            if (ps.isValid()) {
                ps.setA(ps.getA() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);

            ts.setA(ts.getA() - 1);
            calculateTeamStatistic(ts);
        } else if ("y1".equals(action)) {
            ts.setY1((ts.getY1() - 1));

            ts.setScore(ts.getScore() - matchrules.freethrow);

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
                ps.setScore(ps.getScore() - matchrules.freethrow);
                ps.setY1(ps.getY1() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y".equals(action)) {
            if (ps.isValid()) {
                ps.setScore(ps.getScore() - matchrules.fieldgoal);

                ps.setY(ps.getY() - 1);
                calculatePlayerStatistic(ps);
            }
            ts.setY((ts.getY() - 1));

            ts.setScore(ts.getScore() - matchrules.fieldgoal);

            if (homeTeamId.equals(ps.getTeamId())) {
                tv_home_teamname.setText(ts.getTeamName());
                tv_home_teamscore.setText(ts.getScore().toString());
                schedule.setHomeTeamScore(ts.getScore());
            } else {
                tv_away_teamname.setText(ts.getTeamName());
                tv_away_teamscore.setText(ts.getScore().toString());
                schedule.setAwayTeamScore(ts.getScore());
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y3".equals(action)) {
            ts.setScore(ts.getScore() - matchrules.threepoint);
            ts.setY3((ts.getY3() - 1));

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
                ps.setScore(ps.getScore() - matchrules.threepoint);
                ps.setY3(ps.getY3() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this, record.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("start".equals(action)) {
            // Undoing the "start" record puts the game back to "before", offers the jump-ball
            // dialog again and clears needUpStart.
            schedule.setLiveStatus("before");
            MatchBiz.scheduleDao.update(schedule);
            showJumpDialog = ballDialog.showJumpDialog();
            needUpStart = false;
        }

        // Codes without a branch, such as "pause", change no counter; reloadTeamP then recounts
        // the team's labels from the records left, so a removed pause drops out of the pause
        // count.
        MatchBiz.teamStatisticsDao.update(ts);
        if (ps.isValid()) {

            MatchBiz.playerStatisticsDao.update(ps);
        }
        reloadTeamP(ps.getTeamId());
    }


    /**
     * Writes the score into the home or away score label and into the schedule; the caller saves
     * the schedule.
     */
    private void scoreFlush(Schedule uschedule, Integer uscore, boolean ishome) {
        if (ishome) {
            tv_home_teamscore.setText(uscore.toString());
            uschedule.setHomeTeamScore(uscore);
        } else {
            tv_away_teamscore.setText(uscore.toString());
            uschedule.setAwayTeamScore(uscore);
        }
    }

    /**
     * Recomputes a player's derived fields from the counters. Each percentage is made / (made +
     * missed) × 100, or "-" with no attempts, and efficiency adds Score, R, R0, A, S and B and
     * subtracts X1, X, X3 and T. Any exception, such as unboxing a null counter, is swallowed and
     * leaves the fields not yet set unchanged.
     */
    public static void calculatePlayerStatistic(PlayerStatistics ps) {
        try {
            // Y1 = 3 and X1 = 1 give 75, printed "75"; Y = 1 and X = 2 give 33.33; X3 = Y3 = 0
            // gives "-".
            ps.setPct1((ps.getX1() + ps.getY1()) == 0 ? "-" : "" + df.format(100.0 * ps.getY1() / (ps.getX1() + ps.getY1())));
            ps.setPct2((ps.getX() + ps.getY()) == 0 ? "-" : "" + df.format(100.0 * ps.getY() / (ps.getX() + ps.getY())));
            ps.setPct3((ps.getX3() + ps.getY3()) == 0 ? "-" : "" + df.format(100.0 * ps.getY3() / (ps.getX3() + ps.getY3())));
            // Score 10, R 3, R0 1, A 2, S 1, B 0 against X1 1, X 4, X3 2, T 1 gives 17 - 8 = 9.
            ps.setEfficiency(ps.getScore() + ps.getR() + ps.getR0() + ps.getA() + ps.getS() + ps.getB() - ps.getX1() - ps.getX() - ps.getX3() - ps.getT());
            ps.setRs(ps.getR() + ps.getR0());
        } catch (Exception e) {
        }
    }

    /**
     * Same formulas on a TeamStatistics row, so team figures follow the player calculation.
     */
    public static void calculateTeamStatistic(TeamStatistics ts) {
        try {
            ts.setPct1((ts.getX1() + ts.getY1()) == 0 ? "-" : "" + df.format(100.0 * ts.getY1() / (ts.getX1() + ts.getY1())));
            ts.setPct2((ts.getX() + ts.getY()) == 0 ? "-" : "" + df.format(100.0 * ts.getY() / (ts.getX() + ts.getY())));
            ts.setPct3((ts.getX3() + ts.getY3()) == 0 ? "-" : "" + df.format(100.0 * ts.getY3() / (ts.getX3() + ts.getY3())));
            ts.setEfficiency(ts.getScore() + ts.getR() + ts.getR0() + ts.getA() + ts.getS() + ts.getB() - ts.getX1() - ts.getX() - ts.getX3() - ts.getT());
            ts.setRs(ts.getR() + ts.getR0());
        } catch (Exception e) {
        }
    }

    /**
     * The back key needs two presses within 2000 ms: the first shows a hint, stores the time and
     * is consumed. A second press 1500 ms later stops the clock and leaves through onBackPressed;
     * one 2500 ms later shows the hint again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.makeShortText(getApplicationContext(), getString(R.string.hint_press_to_exit_live));
                exitTime = System.currentTimeMillis();
                return true;
            }
            timeIsStop = true;
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    //返回按钮点击事件
    @OnClick(R.id.ivOverflow)
    void overflow() {
        // The back icon sends a synthetic back-key press, so it follows the same two-press rule.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_BACK));
    }

    @OnClick(R.id.guide_im)
    void guide() {
        // Opens DetailDirectionActivity with a fade-in, the same screen the jump-ball callback
        // opens.
        Intent mIntent = new Intent();
        mIntent.setClass(this, DetailDirectionActivity.class);
        startActivity(mIntent);
        overridePendingTransition(android.R.anim.fade_in, 0);
    }


    /**
     * Enters or leaves foul-select mode. Entering relabels x, x3 and x1 with three foul kinds in
     * the foul color and turns p into a white resume button; leaving restores their labels from
     * matchrules and gives p back its foul color and label.
     */
    private void onChangeFSmode(boolean uisfoulselect) {
        if (uisfoulselect) {
            isFoulselect = true;
            x.setText(R.string.label_foul_technical);
            x.setBackgroundColor(getResources().getColor(
                    R.color.button_foul_selector));
            x3.setText(R.string.text_foul_flagrant);
            x3.setBackgroundColor(getResources().getColor(
                    R.color.button_foul_selector));
            x1.setText(R.string.text_foul_ejection);
            x1.setBackgroundColor(getResources().getColor(
                    R.color.button_foul_selector));
            p.setBackgroundColor(Color.WHITE);
            p.setText(R.string.text_resume);
        } else {
            isFoulselect = false;
            x1.setText(matchrules.getBtnLabelStr("x1"));
            x.setText(matchrules.getBtnLabelStr("x"));
            x3.setText(matchrules.getBtnLabelStr("x3"));
            p.setBackgroundColor(getResources().getColor(
                    R.color.button_foul_selector));
            p.setText(R.string.text_foul);
        }

    }

    /**
     * Clears the pick and repaints what was picked before. After a team pick it restores that
     * header's team color; after a player pick it resets the matching row, searching both columns;
     * otherwise it resets every row.
     */
    void Unselect() {
        choosedPsId = 0L;
        if (hasteamselected) {
            if (lastselected == -1) {
                home_name_lay.setBackgroundColor(hometeamcolor);
            } else {
                tv_away_teamname.setBackgroundColor(awayteamcolor);
            }
        } else if (lastselected > 0) {
            View lll;
            lll = ll_home_pss.findViewById(lastselected);
            if (lll != null) {
                lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            lll = ll_away_pss.findViewById(lastselected);
            if (lll != null) {
                lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
        } else {
            LinearLayout lll;

            int count = ll_home_pss.getChildCount();
            for (int i = 0; i < count; i++) {
                lll = (LinearLayout) ll_home_pss.getChildAt(i);
                lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }

            count = ll_away_pss.getChildCount();
            for (int i = 0; i < count; i++) {
                lll = (LinearLayout) ll_away_pss.getChildAt(i);
                lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
        }
    }

    private void reloadTeamP(Long teamId) {
        long count;
        // LIKE "%p" matches every code ending in "p", which covers p, jp, wp and dp but not
        // "pause"; only records of nowPart are counted.
        count = MatchBiz.liveRecordDao.queryBuilder().where(
                LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                LiveRecordDao.Properties.TeamId.eq(teamId),
                LiveRecordDao.Properties.Action.like("%p"),
                LiveRecordDao.Properties.Part.eq(nowPart)).count();

        if (teamId.equals(homeTeamId)) {
            tv_home_foul.setText(count + "");

            if (count > TEAM_P_COUNT) {
                tv_home_foul.setTextColor(Color.RED);
            } else {
                tv_home_foul.setTextColor(Color.BLACK);
            }
            homepausetime = 0;
            // Pause count for the home team in the shown part; the away branch below counts the
            // same way through count.
            homepausetime = (int) MatchBiz.liveRecordDao.queryBuilder().where(
                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.TeamId.eq(teamId),
                    LiveRecordDao.Properties.Action.eq("pause"),
                    LiveRecordDao.Properties.Part.eq(nowPart)).count();
            tv_home_pause.setText(homepausetime + "");
        } else {
            tv_away_foul.setText(count + "");

            if (count > TEAM_P_COUNT) {
                tv_away_foul.setTextColor(Color.RED);
            } else {
                tv_away_foul.setTextColor(Color.BLACK);
            }
            count = MatchBiz.liveRecordDao.queryBuilder().where(
                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.TeamId.eq(teamId),
                    LiveRecordDao.Properties.Action.eq("pause"),
                    LiveRecordDao.Properties.Part.eq(nowPart)).count();
            awaypausetime = 0;
            awaypausetime = (int) count;
            tv_away_pause.setText(awaypausetime + "");
        }
    }

    /**
     * Shows the newest record among the parts up to the shown one. The four labels are cleared
     * first, so fields the record lacks stay blank.
     */
    private void reloadLiveRecord() {

        List<LiveRecord> records = querryLtRecords();
        tv_last_record1.setText("");
        tv_last_record2.setText("");
        tv_last_record3.setText("");
        tv_last_record4.setText("");

        // With no record, only the "no record" hint is visible.
        if (records.isEmpty()) {
            tv_noRecord.setVisibility(View.VISIBLE);
        } else {
            tv_noRecord.setVisibility(View.GONE);
            LiveRecord record = records.get(0);
            tv_last_record4.setText(getTimeString(record.getTime()));
            if (record.getTeamName() != null) {
                tv_last_record1.setText(record.getTeamName());
            }
            if (record.getUserId() != null) {
                tv_last_record2.setText(record.getJerseyNum()
                        + getString(R.string.text_player_number) + " "
                        + record.getPlayerName());
            }
            // The default text is the code's label from matchrules; free throws are replaced below
            // with a run count.
            String action = getString(matchrules.getActionStr(
                    record.getAction(), true));
            String tac = record.getAction();
            Long uid = record.getUserId();
            String tn = record.getTeamName();
            // Counts the run of free-throw records, newest first across the whole schedule, by the
            // same player and team, stopping at the first record that breaks it. Newest first x1,
            // y1, x1 by one player, then a "y", give 3, so the panel shows 3 followed by the short
            // missed label.
            if ("x1".equals(tac) || "y1".equals(tac)) {
                int i = 0;
                for (LiveRecord rs : MatchBiz.liveRecordDao.queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId
                                .eq(selectedScheduleId))
                        .orderDesc(LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id).list()) {
                    // The user-id test passes when both ids are null, as for team records, or both
                    // are equal and non-null; it fails when exactly one is null or they differ.
                    if (("x1".equals(rs.getAction()) || "y1".equals(rs
                            .getAction()))
                            && !((uid != null || rs.getUserId() != null) && (uid == null || !uid
                            .equals(rs.getUserId())))
                            && (tn.equals(rs.getTeamName()))) {
                        i++;
                    } else {
                        break;
                    }
                }
                if ("x1".equals(tac)) {
                    action = getString(R.string.text_freethrow_missed_short);
                } else {
                    action = getString(R.string.text_freethrow_beat_short);
                }
                action = String.format("%d", i) + action;
            }

            if (tv_last_record2.getText() == null
                    || "".equals(tv_last_record2.getText().toString())) {
                tv_last_record2.setText(action);
            } else {
                tv_last_record3.setText(action);
            }

            // An "end" record shows the part it closed in place of a team name.
            if ("end".equals(record.getAction())) {
                tv_last_record1.setText(getString(R.string.text_No)
                        + record.getPart() + getString(R.string.text_quarter));
            }
        }
    }

    /**
     * Moves to another part and resets the clock; preAction uses it after the 120-second prompt.
     * Going back folds every record of later parts into the target part, deletes "end" records
     * from the target part on, and sets the clock just past the folded records; going forward
     * leaves records alone and starts the new part at 0.
     */
    public void ChangePart(Integer upart) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        Integer nt = 0;
        if (upart < nowPart) {
            //回到之前的节时，把之后各节的记录合并到目标节末尾
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.Part.ge(upart))
                    .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time).list();
            // The target part's latest time plus one becomes the first free time; with no record
            // there it stays 0.
            List<LiveRecord> lecord = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.Part.eq(upart))
                    .orderDesc(LiveRecordDao.Properties.Time).limit(1).list();
            if (lecord != null && !lecord.isEmpty()) {
                LiveRecord re = lecord.get(0);
                if (re != null) {
                    nt = re.getTime() + 1;
                }
            }
            // Records are visited by descending part and time, and each moved record takes the
            // next free time in that order: with the target part ending at 300, later-part records
            // at 50 and 20 become 301 and 302.
            for (LiveRecord record : records) {
                if (record != null) {
                    if ("end".equals(record.getAction())) {
                        MatchBiz.liveRecordDao.delete(record);
                        continue;
                    }
                    if (record.getPart() > upart) {
                        record.setPart(upart);
                        Integer nt1 = nt + 1;
                        record.setTime(nt);
                        MatchBiz.liveRecordDao.update(record);
                        nt = nt1;
                    }
                }
            }
        }
        // The schedule gets the new part and clock, and the clock stays stopped until the next
        // action or tap.
        nowPart = upart;
        schedule.setNowPart(nowPart);
        schedule.setNowTime(nt);
        MatchBiz.scheduleDao.update(schedule);
        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        nowTime = nt;
        timeIsStop = true;
        // Team labels are recounted for the new part.
        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);
    }

    /**
     * A RESULT_OK from LiveRecordActivity clears needUpStart.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUESTLIVERECORD && resultCode == Activity.RESULT_OK) {
            needUpStart = false;
        }
    }

    /**
     * Saves the live clock outside editing mode so the next launch resumes from it.
     */
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(LivingActivity.this);
        // Loads a fresh schedule, so values other methods stored in it are written back unchanged
        // along with the clock.
        if (!editingOldRecords) {
            Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
    }

    /**
     * Cancels both the Timer and its task, so the timer posts no further ticks.
     */
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timeTask.cancel();
    }

    /**
     * Builds a one-line context menu for a long-pressed player row: the name, then score, Rs, A
     * and S, each number in red and followed by a short label, all centered. The row's tag holds
     * the PlayerStatistics id; an id with no stored row adds nothing.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        Long psId = (Long) v.getTag();
        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);
        if (ps != null) {
            SpannableStringBuilder strbuilder = new SpannableStringBuilder();
            String name = ps.getPlayerName() + " :     ";
            strbuilder.append(name);
            // start and end track offsets in the builder: each number's span runs from the length
            // before it was appended to the length after, so the labels stay uncolored.
            int end = name.length(), start = 0;
            String score = ps.getScore().toString();
            strbuilder.append(score);
            start = end;
            end += score.length();
            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strbuilder.append(" 分    ");
            end += " 分    ".length();
            String R = ps.getRs().toString();
            strbuilder.append(R);
            start = end;
            end += R.length();
            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strbuilder.append(" 板    ");
            end += " 板    ".length();
            String A = ps.getA().toString();
            strbuilder.append(A);
            start = end;
            end += A.length();
            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strbuilder.append(" 助    ");
            end += " 助    ".length();
            String S = ps.getS().toString();
            strbuilder.append(S);
            start = end;
            end += S.length();
            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strbuilder.append(" 断    ");
            start = end;
            end += " 断    ".length();
            strbuilder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, strbuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            menu.add(strbuilder);
        }
    }


    /**
     * Puts a bench player into play: IsPlay becomes true and is saved, and the player goes to the
     * top of the team's list before the rows are rebuilt.
     */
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


    /**
     * Adds a new player from the quick-add fragment: creates a PlayerStatistics with a generated
     * negative user id, puts it at the top of the team's list and inserts a "join" record.
     */
    public void onPositiveClick(String playerName, Integer jerseyNumber, int team) {
        // A null or empty name is replaced by a fixed default name.
        if (playerName == null || playerName.equals("")) {
            playerName = "路人";
        }
        // Without a jersey number nothing is created.
        if (jerseyNumber == null) {
            return;
        }
        Long teamId;
        if (team == 0) {
            teamId = homeTeamId;
        } else {
            teamId = awayTeamId;
        }
        Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);

        if (schedule != null) {
            Long userId = -1L;
            // Searches every stored PlayerStatistics with a user id, not only this schedule's;
            // since the new id is below the smallest one, or -1 when all are positive, it never
            // equals a stored id.
            List<PlayerStatistics> players = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.UserId.isNotNull()).orderAsc(PlayerStatisticsDao.Properties.UserId).limit(1).list();
            if (!players.isEmpty()) {
                //最小的id-1，id必须为负数
                Long uId = players.get(0).getUserId();
                // New ids are negative: one below the smallest stored id, or -1 if the smallest id
                // is positive. For example, -3 gives -4 and 12 gives -1. An empty table leaves
                // userId -1.
                userId = uId > 0 ? -1L : uId - 1;
            }

            // The row carries the schedule's league, season, stage and schedule ids together with
            // the team, the generated user id, the name and the jersey number.
            PlayerStatistics ps = new PlayerStatistics(null, schedule.getLeagueId(), schedule.getSeasonId(), schedule.getStageId(), schedule.getScheduleId(), teamId, teamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(), null, null, userId, playerName, jerseyNumber, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 0, null, 0, false, true, "", 0L, "", "join");

            MatchBiz.playerStatisticsDao.insert(ps);
            if (team == 0) {
                // The home team passes Long.MAX_VALUE and the away team Long.MAX_VALUE - 1, the
                // same pair initScore uses for the two teams.
                SimulationSettingActivity.handle.addPlayerLive(Long.MAX_VALUE);
                homepss.add(0, ps);
                reloadHomePss();
            } else {
                SimulationSettingActivity.handle.addPlayerLive(Long.MAX_VALUE - 1);
                awaypss.add(0, ps);
                reloadAwayPss();
            }
            String teamName;
            if (schedule.getHomeTeamId().equals(teamId)) {
                teamName = schedule.getHomeTeamName();
            } else {
                teamName = schedule.getAwayTeamName();
            }
            // A stored part of 0 is recorded as part 1.
            Integer part = schedule.getNowPart() == 0 ? 1 : schedule.getNowPart();

            // Uses the schedule's stored clock rather than nowTime; querryLtRecords leaves "join"
            // records out, so the panel keeps showing the previous record.
            LiveRecord playerJoin_record = new LiveRecord(null, schedule.getScheduleId(), part, schedule.getNowTime(), userId, playerName, jerseyNumber, teamId, teamName, "join");
            MatchBiz.liveRecordDao.insert(playerJoin_record);
            reloadLiveRecord();
        }
    }

    /**
     * Stores the editing flag, clock and part under keys of the same names.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("editingOldRecords", editingOldRecords);
        outState.putInt("nowTime", nowTime);
        outState.putInt("nowPart", nowPart);
        super.onSaveInstanceState(outState);
    }

    /**
     * Picks the clock for the part being entered by comparing it with the farthest part stored in
     * the schedule.
     */
    private void dealWithNowTime(int nowPart) {//根据nowPart更新nowTime
        // An earlier part is edited: the clock resumes at that part's latest record time, or 0 if
        // it has none, and editing mode keeps the live part's stored clock from being overwritten.
        if (nowPart < schedule.getNowPart()) {
            editingOldRecords = true;
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.Part.eq(nowPart))
                    .orderDesc(LiveRecordDao.Properties.Time).limit(1).list();
            nowTime = records.isEmpty() ? 0 : records.get(0).getTime();
        } else if (nowPart == schedule.getNowPart()) {
            // Returning to the farthest part leaves editing mode and resumes from the schedule's
            // saved clock.
            editingOldRecords = false;
            nowTime = schedule.getNowTime();
        } else if (nowPart > schedule.getNowPart()) {
            // A new part starts at 0, and that 0 is saved at once as the schedule's clock.
            editingOldRecords = false;
            nowTime = 0;
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
        tv_time.setText(getTimeString(nowTime));
    }

    /**
     * Parts outside 1 to 10 are ignored. Otherwise sets nowPart, picks the clock through
     * dealWithNowTime, raises the schedule's farthest part when going past it, and redraws
     * everything through initPaint.
     */
    private void changeToPart(int partToGo) {
        if (partToGo >= 1 && partToGo <= 10) {
            nowPart = partToGo;
            dealWithNowTime(nowPart);
            // Checked after dealWithNowTime, which still needs the old farthest part to tell a new
            // part from the live one.
            if (nowPart > schedule.getNowPart()) {
                schedule.setNowPart(nowPart);
                MatchBiz.scheduleDao.update(schedule);
            }
            tv_part.setText(getString(R.string.text_No) + nowPart
                    + getString(R.string.text_quarter));
            // initPaint keeps the in-memory part and clock since nowPart is no longer 0, and
            // recounts the team labels for the new part.
            initPaint();
            reloadLiveRecord();
        }
    }


    /**
     * 重置LiveRecordActivity中记录列表的位置缓存
     */
    void clearLiveRecListPosCache_in_LiveRecAty() {
        // All four values go to 0; doAction calls this after every recorded action.
        App.LIVE_RECORD_LIST_ALL_POS = 0;
        App.LIVE_RECORD_LIST_FAUL_POS = 0;
        App.LIVE_RECORD_LIST_SCORE_POS = 0;
        App.LIVE_RECORE_LIST_MODE = 0;
    }


    /*弹出下一节的弹出框*/
    protected void showGotoNextPartAssertion(Context context) {
        // Asks before opening a part past the farthest one. On confirm it closes the shown part
        // with an "end" record and moves to the next part; with a network, it shows a long toast
        // when MatchBiz.isContainsPlayerBy returns true, otherwise sets match status "on" unless
        // the live status read in onCreate is "after". Cancel changes nothing.
        OneMessageDialog goToNextPartDialog = new OneMessageDialog(context,
                getString(R.string.message_alert_enter_quarter) + (nowPart + 1)
                        + getString(R.string.text_quarter) + "？");
        goToNextPartDialog.show();
        goToNextPartDialog
                .setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        LiveRecord record = new LiveRecord(null, selectedScheduleId,
                                nowPart, nowTime, null, null, null, null, null, "end");
                        MatchBiz.liveRecordDao.insert(record);
                        changeToPart(nowPart + 1);
                        if (NetWorkAvaliable.isNetworkAvailable(LivingActivity.this)) {
                            if (MatchBiz.isContainsPlayerBy(selectedScheduleId)){
                                ToastUtil.makeLongText(LivingActivity.this, getString(R.string.check_player_name_living));
                            }else {
                                if (!liveStatus.equals("after")) {//比赛没有结束的情况，将比赛状态设为进行中
                                    schedule.setMatchStatus("on");
                                    MatchBiz.scheduleDao.update(schedule);
                                }
                            }
                        }

                    }

                    @Override
                    public void negativeClick() {
                    }
                });
    }


    /**
     * 查询当前节及之前各节的最新一条记录
     *
     * @return
     */
    private List<LiveRecord> querryLtRecords() {
        // Newest record with a part up to nowPart, ordered by part, then clock, then id, leaving
        // out "retired", "fuchu", "delete" and "join" records. While an earlier part is shown,
        // records of later parts are ignored.
        List<LiveRecord> records = MatchBiz.liveRecordDao
                .queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                        LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"),
                        LiveRecordDao.Properties.Part.lt((long) (nowPart + 1)))
                .orderDesc(LiveRecordDao.Properties.Part,
                        LiveRecordDao.Properties.Time,
                        LiveRecordDao.Properties.Id).limit(1)
                .list();
        return records;
    }

    private List<LiveRecord> querryLastRecords() {
        List<LiveRecord> records = MatchBiz.liveRecordDao
                .queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                        LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"),
                        LiveRecordDao.Properties.Part.eq((long) (nowPart - 1)))
                .orderDesc(LiveRecordDao.Properties.Part,
                        LiveRecordDao.Properties.Time,
                        LiveRecordDao.Properties.Id).limit(1)
                .list();
        return records;
    }

    /**
     * 检查是否添加了start的信息
     *
     * @return 是否添加
     */
    private boolean querryStartExist() {
        List<LiveRecord> recoreds = MatchBiz.liveRecordDao
                .queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                        LiveRecordDao.Properties.Action.eq("start"),
                        LiveRecordDao.Properties.Part.eq(1L))
                .limit(1)
                .list();
        if (recoreds != null && recoreds.size() == 1) {
            return true;
        }
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every touch to Bugtags before normal dispatch.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        // Each call resets the resource configuration to defaults, so settings such as the system
        // font scale do not change this screen's text sizes; the touch listeners call getResources
        // on every release, so this reset runs often.
        Resources res = super.getResources();
        try {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }
}
