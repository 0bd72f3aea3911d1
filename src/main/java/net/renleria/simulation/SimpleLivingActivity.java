/*
 * Runs a live scoring screen for one schedule, loaded from the "scheduleId" extra. It shows team
 * scores, fouls and pauses, the current part, a running clock and each team's player rows. Tapping
 * a row selects a player (its statistics id) or a team (-1 home, -2 away). Action buttons then
 * pass through preAction to doAction, which inserts a LiveRecord and updates and saves player and
 * team statistics, while unAction reverses the part's newest record. A Timer posts a message each
 * second to the main-thread handler, which advances nowTime, and schedule.nowPart keeps the
 * furthest part reached.
 */
package net.renleria.simulation;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bugtags.library.Bugtags;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.SimpleDirectionActivity;
import net.renleria.SimpleGameResultAty;
import net.renleria.util.DisplayUtil;
import net.renleria.common.App;
import net.renleria.fragment.QuickAddNotPlayingPlayerFragment;
import net.renleria.fragment.SimpleAddNewPlayerFragment;
import net.renleria.leaguepage.LeagueScheduleFragment;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.live.model.MatchRules;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.JumpBallDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class SimpleLivingActivity extends BaseActivity
        implements QuickAddNotPlayingPlayerFragment.onPSItemClickListener,
        SimpleAddNewPlayerFragment.onClickListener {
    /**
     * Parsed ARGB values of the team colors from the schedule; Unselect paints them back onto a
     * team name that was highlighted.
     */
    public static int hometeamcolor;
    public static int awayteamcolor;
    private String homePartFoul;
    private String awayPartFour;
    /**
     * Local id of the schedule from the intent; the queries and updates in this class are keyed by
     * it.
     */
    private Long selectedScheduleId = 0L;
    /**
     * Id passed to MatchBiz.deleteFirstShow: the schedule's server id when set, otherwise the
     * local id.
     */
    public Long serverScheduleId;
    /**
     * Current selection: a positive value is a PlayerStatistics id, -1 the home team, -2 the away
     * team and 0 nothing. doAction refuses 0, and each tap also saves the value on the schedule.
     */
    private Long choosedPsId = 0L;
    private Long homeTeamId;
    private Long awayTeamId;
    TextView tv_home_teamname;
    TextView tv_home_teamscore;
    TextView tv_home_pause;
    TextView tv_home_foul;
    LinearLayout ll_home_pss;
    ScrollView sv_home_pss;
    TextView tv_away_teamname;
    TextView tv_away_teamscore;
    TextView tv_away_pause;
    TextView tv_away_foul;
    LinearLayout ll_away_pss;
    ScrollView sv_away_pss;
    TextView tv_part;
    Button bt_pause;
    LinearLayout tv_last_record;
    TextView tv_noRecord;
    TextView tv_last_record2;
    TextView tv_last_record3;
    Button bt_last_record_delete;
    /**
     * Part shown on screen. It stays 0 until initPaint copies the schedule's part, and
     * changeToPart limits it to 1..10.
     */
    private Integer nowPart = 0;
    /**
     * Clock of the shown part in seconds, advanced by the handler and formatted by getTimeString.
     */
    private Integer nowTime = 0;
    private Schedule schedule;
    /**
     * Cleared when the live-record screen returns RESULT_OK or when the start record is undone.
     */
    private boolean needUpStart = true;
    private String liveStatus;
    /**
     * Player foul counts above 3 are painted red in the rows; TEAM_P_COUNT does the same for the
     * team foul labels.
     */
    private int PLAYER_P_COUNT = 3;
    private int TEAM_P_COUNT = 3;
    private int homepausetime = 0;
    private int awaypausetime = 0;
    private int PS_UNCHOOSED_COLOR = Color.parseColor("#F0F0F0");
    private int PS_CHOOSED_COLOR = Color.parseColor("#cccccc");
    private int RED_ACTION_COLOR = Color.parseColor("#FF5151");
    private int GREEN_ACTION_COLOR = Color.parseColor("#4BA0E7");
    /**
     * Daemon timer thread that drives timeTask; initPaint schedules the task and onDestroy cancels
     * both.
     */
    private Timer timer = new Timer(true);
    /**
     * View id of the last selected row, or -1/-2 after a team name was selected; Unselect uses it
     * to clear only that highlight. The initial -2 with no team selected makes Unselect reset
     * every row.
     */
    private int lastselected = -2;
    /**
     * True while the clock is stopped; the handler only counts when it is false. doAction, the
     * jump dialog and a tap on the clock clear it; pauses, part changes and leaving with back set
     * it.
     */
    private boolean timeIsStop = true;
    /**
     * Ticks since the clock was last saved. It is reset only when a save happens, so while old
     * records are edited it keeps growing and the save occurs on the first tick after editing
     * ends.
     */
    private int timeCounter = 0;
    /**
     * True while the shown part is earlier than the schedule's furthest part; the clock is then
     * not written back, so the saved live time is kept.
     */
    private boolean editingOldRecords = false;
    /**
     * Tells Unselect whether lastselected refers to a team name or a player row.
     */
    private boolean hasteamselected = false;
    private int REQUESTLIVERECORD = 1;
    private boolean isFreethrow = false;
    /**
     * True after a long press on the foul button; the r, ft and y3 buttons then record the
     * alternative foul codes.
     */
    private boolean isFoulselect = false;
    Button p;
    Button r;
    Button ft;
    Button y;
    Button y3;
    private MatchRules matchrules;
    /**
     * Clock value at the last recorded action; preAction measures the gap to nowTime from it.
     */
    private Integer lastActionTime = 0;
    /**
     * 计时器：每秒刷新时间显示，每5秒保存一次当前时间
     */
    private Handler handler = new Handler() {
        // Runs on the main thread for each message the timer task posts. While the clock runs, it
        // restarts a 500 ms fading blink on the dot and adds one second. On every fifth tick it
        // writes nowTime to the schedule unless an older part is being edited. If the schedule can
        // no longer be found, it returns before the clock text is updated for that tick.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!timeIsStop) {
                        // A fresh animation is set on every tick, so the blink restarts in step
                        // with each second.
                        blinkAlphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                        blinkAlphaAnimation.setDuration(500);
                        blinkAlphaAnimation.setRepeatCount(Animation.INFINITE);
                        blinkAlphaAnimation.setRepeatMode(Animation.REVERSE);
                        SimpleLivingActivity.this.timeDot.setAnimation(blinkAlphaAnimation);
                        blinkAlphaAnimation.start();
                        nowTime++;
                        timeCounter++;
                        if (timeCounter >= 5) {
                            if (!editingOldRecords) {
                                timeCounter = 0;
                                Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                                if (schedule == null) {
                                    return;
                                }
                                schedule.setNowTime(nowTime);
                                MatchBiz.scheduleDao.update(schedule);
                            }
                        }
                        tv_time.setText(getTimeString(nowTime));
                    } else {
                        // A stopped clock only stops the blink; nowTime keeps its value.
                        timeDot.clearAnimation();
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    };

    private View.OnClickListener psOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Unselect runs first because it resets choosedPsId to 0 and repaints the previous
            // highlight from lastselected; the new selection is set after it.
            Unselect();
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            hasteamselected = false;
            // Row ids are the PlayerStatistics ids set in reloadHomePss and reloadAwayPss, so the
            // view id is the selected statistics id.
            lastselected = v.getId();
            choosedPsId = Long.valueOf(lastselected);
            // Saving the choice on the schedule lets onCreate restore it when the screen is
            // created again.
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);

        }
    };
    private View.OnClickListener teamselectOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Unselect();
            hasteamselected = true;
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            // The home name selects -1 and the away name -2, the codes doAction and the pause
            // button read as team-only actions.
            if (v.getId() == R.id.tv_home_teamname) {
                choosedPsId = -1L;
            } else {
                choosedPsId = -2L;
            }
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            // lastselected takes the same -1/-2, so Unselect knows which team name to repaint.
            lastselected = choosedPsId.intValue();
            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);

        }
    };


    /**
     * 蓝色 触屏
     */
    private View.OnTouchListener blueOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Flashes the view white while pressed and restores the neutral color on release;
            // returning false leaves click handling to the normal listeners.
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
     * Turns the part label into a swipe control. A drag of more than a third of the label's width
     * to the left or right arms a step back or forward, shown by an arrow background, and the step
     * happens on release.
     */
    private View.OnTouchListener newPartselectorOnTouchListener = new View.OnTouchListener() {

        int onchange = 0;
        float iposition = (float) 0;
        boolean isleft = false;
        boolean isright = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(Color.WHITE);
                    iposition = event.getRawX();
                    // Threshold example: a 300 px wide label gives onchange 100, so the finger
                    // must move more than 100 px from where it landed.
                    onchange = v.getWidth() / 3;
                    isleft = false;
                    isright = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float px = event.getRawX();
                    if (px < iposition - onchange)//拉动距离>变化的响应距离
                    {
                        if (!isleft) {
                            v.setBackgroundResource(R.drawable.leftarrow);
                            isleft = true;
                        }
                    } else if (px > iposition + onchange)
                    {
                        if (!isright) {
                            v.setBackgroundResource(R.drawable.rightarrow);
                            isright = true;
                        }
                    } else {
                        // Coming back inside the threshold disarms both directions, so releasing
                        // there changes nothing.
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
                        // Part 1 has no earlier part, so a left swipe there does nothing.
                        if (nowPart > 1) {
                            // Deletes one "end" record of the previous part, reopening it, before
                            // moving to it. changeToPart then sees the target below the furthest
                            // part and enters editing mode.
                            List<LiveRecord> recs = MatchBiz.liveRecordDao.queryBuilder()
                                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                                            LiveRecordDao.Properties.Part.eq(nowPart - 1),
                                            LiveRecordDao.Properties.Action.eq("end"))
                                    .limit(1)
                                    .list();
                            if (!recs.isEmpty()) {
                                MatchBiz.liveRecordDao.delete(recs.get(0));
                            }
                            changeToPart(nowPart - 1);
                            timeIsStop = true;
                            // nowPart has already changed here, so the toast names the part just
                            // entered.
                            ToastUtil.makeShortText(SimpleLivingActivity.this, "返回第" + String.valueOf(nowPart) + "节");
                        }
                    }
                    else if (isright)
                    {
                        //提示是否确认前进
                        if (nowPart + 1 > schedule.getNowPart()) {
                            // Moving past the furthest part reached needs confirmation; the dialog
                            // writes the "end" record and changes part itself.
                            showGotoNextPartAssertion(SimpleLivingActivity.this);
                        } else if (nowPart + 1 < schedule.getNowPart()) {
                            // Still inside parts already played: closes the current part with an
                            // "end" record at the current clock and steps forward without asking.
                            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart,
                                    nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(SimpleLivingActivity.this, "进入第" + (nowPart + 1) + "节");
                            changeToPart(nowPart + 1);

                        } else if (nowPart + 1 == schedule.getNowPart()) {
                            // The next part is the furthest one reached: same steps as the branch
                            // above, and only the toast text differs.
                            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart,
                                    nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(SimpleLivingActivity.this, "第" + (nowPart + 1) + "节直播");
                            changeToPart(nowPart + 1);
                        }
                        // 时间关闭
                        timeIsStop = true;
                    }
                    break;
            }
            return false;
        }

    };
    /**
     * 粉色 触屏
     */
    private View.OnTouchListener pinkTouchListener = new View.OnTouchListener() {
        // Same press flash as the neutral listener, restoring the foul button color on release.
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
    /**
     * 犯规选择
     */
    private View.OnLongClickListener foulselectListener = new View.OnLongClickListener() {
        // A long press on the foul button enters foul-select mode; returning true consumes the
        // press, so no click follows it.
        @Override
        public boolean onLongClick(View v) {
            onChangeFSmode(true);
            return true;
        }
    };
    /**
     * 绿色 触屏
     */
    private View.OnTouchListener greenOnTouchListener = new View.OnTouchListener() {
        // Press flash for the pause and action buttons, restoring GREEN_ACTION_COLOR on release.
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
     * Formats percentages with at most two decimals and no trailing zeros; for example, 66.666…
     * becomes "66.67" and 75.0 becomes "75".
     */
    private static DecimalFormat df = new DecimalFormat("##.##");
    private AlphaAnimation blinkAlphaAnimation;
    /**
     * Jump dialog; showJumpDialog holds the shown Dialog so homeOrAway can dismiss it, and
     * unAction shows it again when the start is undone.
     */
    private JumpBallDialog ballDialog;
    private Dialog showJumpDialog;
    private OneMessageDialog onSuccessDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_living);

        AppManager.getAppManager().addActivity(this);

        // Rules come from LeagueScheduleFragment's static field when it is set, otherwise from a
        // default built with "5VS5". They supply button labels and the points each scoring action
        // adds.
        if (LeagueScheduleFragment.matchrules != null) {
            matchrules = LeagueScheduleFragment.matchrules;
        } else {
            matchrules = new MatchRules("5VS5");
        }
        // Static handle to the running screen, read by the finish dialog.
        handle = this;
        initActionBar();
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0L);
        schedule = MatchBiz.queryScheduleById(selectedScheduleId);

        // Without a server id, the local id is used for MatchBiz.deleteFirstShow.
        if (schedule.getServerScheduleId() != null) {
            serverScheduleId = schedule.getServerScheduleId();
        } else {
            serverScheduleId = this.selectedScheduleId;//选中的赛程ID
        }
        // A missing or zero part is stored as 1, so later comparisons with schedule.getNowPart()
        // start from a valid part.
        if (schedule.getNowPart() == null || schedule.getNowPart().equals(0)) {
            schedule.setNowPart(1);
            MatchBiz.scheduleDao.update(schedule);
        }
        homeTeamId = schedule.getHomeTeamId();
        awayTeamId = schedule.getAwayTeamId();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would end onCreate here.
        hometeamcolor = Color.parseColor(schedule.getHomeTeamColor());
        awayteamcolor = Color.parseColor(schedule.getAwayTeamColor());
        // Puts both teams' scores into the schedule before initPaint draws them.
        initScore();
        if (schedule.getChoosedPsId() != null) {
            choosedPsId = schedule.getChoosedPsId();
        }
        // initViews must run before initPaint, which writes into the views it looks up;
        // initActionBar has already found the clock views.
        initViews();
        initPaint();
        // The jump dialog gets color resource ids from getHomeTeamColorInt and getAwayTeamColorInt
        // plus the raw color strings.
        ballDialog = new JumpBallDialog(this, getHomeTeamColorInt(),
                getAwayTeamColorInt(),
                schedule.getHomeTeamName(),
                schedule.getAwayTeamName(),
                schedule.getHomeTeamColor(),
                schedule.getAwayTeamColor(),
                false);
        liveStatus = schedule.getLiveStatus();
        // The dialog is shown only while the match is marked "before"; the returned Dialog is kept
        // so the listener can dismiss it.
        if (liveStatus.equals("before")) {
            showJumpDialog = ballDialog.showJumpDialog();
        }

        ballDialog.setOnJumpClckListener(new JumpBallDialog.jumpClickListener() {
            @Override
            public void homeOrAway(Boolean which) {
                Intent intent = new Intent();
                intent.setClass(SimpleLivingActivity.this, SimpleDirectionActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, 0);
                App.startscheduleneedrefresh = true;

                timeIsStop = false;
                if (which == true)
                {
                    teamStart(schedule.getHomeTeamId());
                    ToastUtil.makeShortText(SimpleLivingActivity.this, getString(R.string.start_game_toast)
                            + schedule.getHomeTeamName() + getString(R.string.start_profession));
                    if (!needUpStart)
                    {
                    }
                    // Reloaded so the status check reads the stored value, not the copy loaded in
                    // onCreate.
                    Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                    if (schedule.getLiveStatus().equals("before")) {
                        schedule.setLiveStatus("on");
                        schedule.setMatchStatus("on");
                        MatchBiz.scheduleDao.update(schedule);
                    }
                    showJumpDialog.dismiss();
                } else {
                    timeIsStop = false;
                    teamStart(schedule.getAwayTeamId());
                    ToastUtil.makeShortText(SimpleLivingActivity.this, getString(R.string.start_game_toast)
                            + schedule.getAwayTeamName() + getString(R.string.start_profession));
                    if (!needUpStart) {
                    }
                    Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                    if (schedule.getLiveStatus().equals("before")) {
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
     * Copies each team's score from its TeamStatistics row into the schedule. When no row is
     * found, a row with zero counters is inserted with insertOrReplace and its score is copied
     * instead. The home and away rows mirror each other, with Long.MAX_VALUE and the value one
     * less than it swapped in the id positions.
     */
    private void initScore() {
        TeamStatistics homeTs = MatchBiz.queryTeamStatistics(selectedScheduleId, homeTeamId);
        if (homeTs != null) {
            schedule.setHomeTeamScore(homeTs.getScore());
            MatchBiz.scheduleDao.update(schedule);
        } else {
            TeamStatistics homeTss = new TeamStatistics(null, Long.MAX_VALUE, Long.MAX_VALUE,
                    null, Long.MAX_VALUE, schedule.getMatchTime(), Long.MAX_VALUE,
                    schedule.getHomeTeamName(),
                    9223372036854775806L,
                    schedule.getAwayTeamName(),
                    "Tie",
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0,
                    "0", 0, 0, "0", 0, 0, "0", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null
            );
            MatchBiz.teamStatisticsDao.insertOrReplace(homeTss);
            schedule.setHomeTeamScore(homeTss.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
        TeamStatistics awayTs = MatchBiz.queryTeamStatistics(selectedScheduleId, awayTeamId);
        if (awayTs != null) {
            schedule.setAwayTeamScore(awayTs.getScore());
            MatchBiz.scheduleDao.update(schedule);
        } else {
            TeamStatistics awaytss = new TeamStatistics(null, Long.MAX_VALUE, Long.MAX_VALUE,
                    null, Long.MAX_VALUE, schedule.getMatchTime(), 9223372036854775806L,
                    schedule.getAwayTeamName(),
                    Long.MAX_VALUE,
                    schedule.getHomeTeamName(),
                    "Tie",
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0,
                    "0", 0, 0, "0", 0, 0, "0", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null
            );
            MatchBiz.teamStatisticsDao.insertOrReplace(awaytss);
            schedule.setAwayTeamScore(awaytss.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
    }
    /**
     * Writes the "start" record at part 1, second 0, tagged with the chosen team's id and name. It
     * then refreshes the last-record panel and that team's foul and pause counts.
     */
    private void teamStart(Long teamId) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        LiveRecord record = new LiveRecord(null, selectedScheduleId, 1,
                0, null, null, null, teamId,
                teamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(),
                "start"
        );
        MatchBiz.liveRecordDao.insert(record);
        reloadLiveRecord();
        reloadTeamP(teamId);
        List<LiveRecord> records = querryLtRecords();
        if (records.isEmpty()) {
        }
    }

    /**
     * Maps the away color string, ignoring case, to one of six named color resources; any other
     * string falls back to R.color.colorPurple. It returns a resource id, not an ARGB value; for
     * example, "#FF0000" gives R.color.colorRed.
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
        } else if (schedule.getAwayTeamColor().equalsIgnoreCase("#0ebf6a")) {
            awayColorInvalues = R.color.colorGreen;
        } else {
            awayColorInvalues = R.color.colorPurple;
        }

        return awayColorInvalues;
    }

    /**
     * Shows a long toast only when the network is available and MatchBiz.isContainsPlayerBy
     * reports true for this schedule.
     */
    private void uploadStart() {
        if (NetWorkAvaliable.isNetworkAvailable(SimpleLivingActivity.this)) {
            if (MatchBiz.isContainsPlayerBy(selectedScheduleId)) {
                ToastUtil.makeLongText(SimpleLivingActivity.this, getString(R.string.check_player_name_living));
            }
        }
    }


    /**
     * Current wall-clock time, formatted by AppUtils.getStandardStringDate.
     */
    public String liveTime() {
        return AppUtils.getStandardStringDate(System.currentTimeMillis());
    }


    /**
     * Same mapping as getAwayTeamColorInt, applied to the home color.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only the live-record screen opened from the last-record panel uses this request code.
        if (requestCode == REQUESTLIVERECORD && resultCode == RESULT_OK) {
            needUpStart = false;
        }
    }


    /**
     * 是否确认进入下一节
     * @param context
     */
    protected void showGotoNextPartAssertion(Context context) {
        // The question text is built from nowPart + 1 before the part changes.
        OneMessageDialog goToNextPartDialog =
                new OneMessageDialog(context, getString(R.string.message_alert_enter_quarter) + (nowPart + 1) + getString(R.string.text_quarter) + "？");
        goToNextPartDialog.show();
        goToNextPartDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // On confirmation, closes the current part with an "end" record at the current
                // clock; changeToPart then raises schedule.nowPart and resets the clock to 0.
                LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime,
                        null, null, null, null, null, "end");
                MatchBiz.liveRecordDao.insert(record);
                changeToPart(nowPart + 1);
                // With the network available, the match status is set to "on" only when
                // isContainsPlayerBy is false and the screen's liveStatus is not "after".
                // Otherwise, a long toast is shown or nothing happens.
                if (NetWorkAvaliable.isNetworkAvailable(SimpleLivingActivity.this)) {
                    if (MatchBiz.isContainsPlayerBy(selectedScheduleId)) {
                        ToastUtil.makeLongText(SimpleLivingActivity.this, getString(R.string.check_player_name_living));
                    } else {
                        if (!liveStatus.equals("after")) {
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
     * Chooses the clock for a part by comparing it with schedule.nowPart, the furthest part
     * reached. An earlier part enters editing mode with the clock at that part's latest record
     * time, or 0 when it has none. The same part resumes the saved live clock, and a later part
     * starts at 0, saved at once. Example: furthest part 3, going to part 2 whose latest record is
     * at 415 s, gives nowTime 415 and editingOldRecords true.
     */
    private void dealWithNowTime(int nowPart) {

        int i = 0;
        if(nowPart < schedule.getNowPart()) {
            editingOldRecords = true;
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.Part.eq(nowPart))
                    .orderDesc(LiveRecordDao.Properties.Time)
                    .limit(1)
                    .list();
            nowTime = records.isEmpty() ? i : records.get(0).getTime();
        }else if(nowPart == schedule.getNowPart()){
            editingOldRecords = false;
            nowTime = schedule.getNowTime();
        }else if(nowPart > schedule.getNowPart()){
            editingOldRecords = false;
            nowTime = 0;
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
        tv_time.setText(getTimeString(nowTime));
    }

    /**
     * Targets outside 1..10 are ignored. dealWithNowTime must run before schedule.nowPart is
     * raised, because it needs the old furthest part to recognise a new part and reset the clock
     * to 0. Otherwise it would take the saved clock of the previous part.
     */
    private void changeToPart(int partToGo) {
        if (partToGo < 1 || partToGo > 10) return;
        nowPart = partToGo;
        dealWithNowTime(nowPart);
        if (nowPart > schedule.getNowPart()) {
            schedule.setNowPart(nowPart);
            MatchBiz.scheduleDao.update(schedule);
        }
        tv_part.setText(getString(R.string.text_No)+nowPart+getString(R.string.text_quarter));
        // initPaint redraws scores, foul and pause counts for the new part and rebuilds the player
        // rows; reloadLiveRecord then shows the newest record at or before this part.
        initPaint();
        reloadLiveRecord();
    }

    /**
     * Clears the selection: choosedPsId becomes 0 and the previous highlight is undone. A selected
     * team name gets its team color back (-1 home, anything else away). A selected row is looked
     * up by id in both lists, and when lastselected is not a positive id, every row in both lists
     * is reset.
     */
    void Unselect() {
        choosedPsId = 0l;
        if (hasteamselected) {
            if (lastselected == -1) {
                tv_home_teamname.setBackgroundColor(hometeamcolor);
            } else {
                tv_away_teamname.setBackgroundColor(awayteamcolor);
            }
        } else {
            if (lastselected > 0) {
                View lll = ll_home_pss.findViewById(lastselected);
                if (lll != null) {
                    lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
                }

                lll = ll_away_pss.findViewById(lastselected);
                if (lll != null) {
                    lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
                }
            } else {
                int count = ll_home_pss.getChildCount();
                int i = 0;
                for (i = 0; i < count; i++) {
                    LinearLayout lll = (LinearLayout) ll_home_pss.getChildAt(i);
                    lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
                }
                count = ll_away_pss.getChildCount();
                for (i = 0; i < count; i++) {
                    LinearLayout lll = (LinearLayout) ll_away_pss.getChildAt(i);
                    lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
                }
            }

        }

    }

    /**
     * Installs the custom action bar and finds the clock views, so it must run before initPaint
     * and before the first timer tick touches timeDot and tv_time.
     */
    private void initActionBar() {

        // 自定义标题栏
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        View viewTitleBar = getLayoutInflater().inflate(R.layout.actionbar_simple, null);
        getActionBar().setCustomView(viewTitleBar, lp);

        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setDisplayShowCustomEnabled(true);
        View back = getActionBar().getCustomView().findViewById(R.id.im_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View upload = getActionBar().getCustomView().findViewById(R.id.im_upload);
        View direction = getActionBar().getCustomView().findViewById(R.id.im_direction);
        timeDot = (ImageView) getActionBar().getCustomView().findViewById(R.id.time_ison);
        // The finish button asks for confirmation; on yes, it finishes SimulationSettingActivity
        // through its static handle and then this screen.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSuccessDialogBuilder = new OneMessageDialog(SimpleLivingActivity.this, getString(R.string.message_alert_finish_game), getString(R.string.text_finish_game), getString(R.string.text_go_on_living));
                onSuccessDialogBuilder.show();
                onSuccessDialogBuilder.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        SimulationSettingActivity.handle.finish();
                        SimpleLivingActivity.handle.finish();
                        finish();

                    }

                    @Override
                    public void negativeClick() {

                    }
                });
            }
        });
        direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(SimpleLivingActivity.this, SimpleDirectionActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, 0);

            }
        });
        tv_time = (Button) getActionBar().getCustomView().findViewById(R.id.tv_time);
        timeLinear = (LinearLayout) getActionBar().getCustomView().findViewById(R.id.time_linearlayout);
        // Tapping the clock area toggles it between running and stopped.
        timeLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (timeIsStop) {
                    timeIsStop = false;
                } else {
                    timeIsStop = true;
                }
            }
        });

    }
    /**
     * Clock views in the custom action bar, found by initActionBar.
     */
    private LinearLayout timeLinear;
    private ImageView timeDot;
    private Button tv_time;

    /**
     * 初始化界面 初始化点击监听
     */
    private void initViews() {

        // Tapping the score area opens SimpleGameResultAty for this schedule with isSim set.
        LinearLayout scroeLay = (LinearLayout) findViewById(R.id.scroe_layout);
        scroeLay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SimpleLivingActivity.this, SimpleGameResultAty.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                intent.putExtra("isSim", true);
                startActivity(intent);
            }
        });
        p = (Button) findViewById(R.id.bt_action_p);
        r = (Button) findViewById(R.id.bt_action_r);
        ft = (Button) findViewById(R.id.bt_action_ft);
        y = (Button) findViewById(R.id.bt_action_y);
        y3 = (Button) findViewById(R.id.bt_action_y3);
        // The ft, y and y3 labels come from the match rules; p and r keep their layout text until
        // onChangeFSmode changes them.
        ft.setText(matchrules.getSimpleBtnLabelStr("y1"));
        y.setText(matchrules.getSimpleBtnLabelStr("y"));
        y3.setText(matchrules.getSimpleBtnLabelStr("y3"));
        tv_home_teamname = (TextView) findViewById(R.id.tv_home_teamname);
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
        bt_pause = (Button) findViewById(R.id.bt_action_pause);
        tv_last_record = (LinearLayout) findViewById(R.id.tv_last_record);
        tv_noRecord = (TextView) findViewById(R.id.tv_noRecord);
        tv_last_record2 = (TextView) findViewById(R.id.tv_last_record2);
        tv_last_record3 = (TextView) findViewById(R.id.tv_last_record3);
        bt_last_record_delete = (Button) findViewById(R.id.bt_last_record_delete);

        // The last-record panel opens the full record list with REQUESTLIVERECORD, which
        // onActivityResult checks.
        tv_last_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SimpleLivingActivity.this, SimpleLiveRecordActivity.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                intent.putExtra("isSim", true);
                startActivityForResult(intent, REQUESTLIVERECORD);
                overridePendingTransition(R.anim.slide_in_from_bottom,
                        R.anim.slide_out_hold);
            }
        });

        tv_part.setOnTouchListener(newPartselectorOnTouchListener);
        bt_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause needs a selection. 0 shows a hint, a positive id pauses that player's
                // team, -1 pauses the home team and any other negative value the away team.
                if (choosedPsId.compareTo(Long.valueOf(0)) >= 0) {
                    if (choosedPsId.equals(0l)) {
                        ToastUtil.makeShortText(SimpleLivingActivity.this, getString(R.string.hint_no_player_selected));
                    } else {
                        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(choosedPsId);
                        teamPause(ps.getTeamId());
                    }
                } else {
                    if (choosedPsId.equals(-1l)) {
                        teamPause(homeTeamId);
                    } else {
                        teamPause(awayTeamId);
                    }
                }

            }
        });
        bt_pause.setOnTouchListener(greenOnTouchListener);
        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In foul-select mode, a tap on the foul button only leaves the mode and records
                // nothing.
                if (isFoulselect) {
                    onChangeFSmode(false);
                } else {
                    preAction(choosedPsId, "p");
                }

            }
        });
        p.setOnTouchListener(pinkTouchListener);
        p.setOnLongClickListener(foulselectListener);
        // r, ft and y3 record "jp", "wp" and "dp" in foul-select mode and then leave it; otherwise
        // they record "r", "y1" and "y3". y records "y" in both modes.
        r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFoulselect) {
                    preAction(choosedPsId, "jp");
                    onChangeFSmode(false);
                } else {
                    preAction(choosedPsId, "r");
                }
            }
        });
        r.setOnTouchListener(greenOnTouchListener);
        ft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFoulselect) {
                    preAction(choosedPsId, "wp");
                    onChangeFSmode(false);
                } else {
                    preAction(choosedPsId, "y1");
                }
            }
        });
        ft.setOnTouchListener(greenOnTouchListener);
        y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preAction(choosedPsId, "y");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
            }
        });
        y.setOnTouchListener(greenOnTouchListener);

        y3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFoulselect) {
                    preAction(choosedPsId, "dp");
                    onChangeFSmode(false);
                } else {
                    preAction(choosedPsId, "y3");
                }
            }
        });
        y3.setOnTouchListener(greenOnTouchListener);
        // Undo removes the newest action record of the shown part.
        bt_last_record_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unAction(null);

            }
        });
    }


    /**
     * Reverses one recorded action. With a null id, it takes the newest action record of the shown
     * part by id. An empty part or an "end" record stops here, so undo stays within the shown
     * part. The record is deleted first and the panel refreshed; then each counter doAction raised
     * for that code is lowered and the statistics are saved.
     */
    private void unAction(Long recordId) {
        LiveRecord record = null;
        if (recordId == null) {
            List<LiveRecord> records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                    .where(LiveRecordDao.Properties.Part.eq(Long.valueOf(nowPart)))
                    .orderDesc(LiveRecordDao.Properties.Id)
                    .limit(1)
                    .list();
            if (records.isEmpty()) {
                return;
            }
            record = records.get(0);

            if ("end".equals(record.getAction())) {
                return;
            }
            MatchBiz.liveRecordDao.delete(record);
            reloadLiveRecord();
        }

        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);

        String action = record.getAction();
        // Team-only records get a PlayerStatistics built from the record's team id and name, the
        // same shape doAction builds for -1/-2; records with a user id use the stored player row
        // instead.
        PlayerStatistics ps = new PlayerStatistics(record.getTeamId(), record.getTeamName());
        Long psId = 0L;

        if (record.getUserId() != null) {
            ps = MatchBiz.queryPlayerStatistics(selectedScheduleId, record.getTeamId(), record.getUserId());
            if (ps != null) {
                psId = ps.getPlayerStatisticsId();
            }
        }
        TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, record.getTeamId());

        // Any of the four foul codes lowers the player's and the team's foul counters. The
        // player's foul text sits at child 0 of a home row and at child 2 of an away row.
        if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            if (ps.isValid()) {
                ps.setP(ps.getP() - 1);
                LinearLayout ll = (LinearLayout) findViewById(psId.intValue());
                TextView tv_p = (TextView) ll.getChildAt(homeTeamId.equals(ps.getTeamId()) ? 0 : 2);
                tv_p.setText("" + ps.getP());
                if (ps.getP() > PLAYER_P_COUNT) {
                    tv_p.setTextColor(Color.RED);
                } else {
                    tv_p.setTextColor(Color.BLACK);
                }
            }
            ts.setP(ts.getP() - 1);
            // The team foul label counts only the shown part, so it is decremented only when the
            // record belongs to that part.
            if (homeTeamId.equals(ps.getTeamId())) {
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                    nowP--;
                    tv_home_foul.setText("" + nowP);
                    if (nowP > TEAM_P_COUNT) {
                        tv_home_foul.setTextColor(Color.RED);
                    } else {
                        tv_home_foul.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                }
            } else {
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                    nowP--;
                    tv_away_foul.setText("" + nowP);
                    if (nowP > TEAM_P_COUNT) {
                        tv_away_foul.setTextColor(Color.RED);
                    } else {
                        tv_away_foul.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                }
            }
        } else if ("r0".equals(action)) {
            // The other counter codes follow one pattern: lower the player's counter when valid
            // and recompute, call deleteFirstShow, then lower the team counter and recompute.
            if (ps.isValid()) {
                ps.setR0(ps.getR0() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            ts.setR0(ts.getR0() - 1);
            calculateTeamStatistic(ts);
        } else if ("r".equals(action)) {
            if (ps.isValid()) {
                ps.setR(ps.getR() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            ts.setR(ts.getR() - 1);
            calculateTeamStatistic(ts);
        } else if ("s".equals(action)) {
            if (ps.isValid()) {
                ps.setS(ps.getS() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            ts.setS(ts.getS() - 1);
            calculateTeamStatistic(ts);
        } else if ("b".equals(action)) {
            if (ps.isValid()) {
                ps.setB(ps.getB() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            ts.setB(ts.getB() - 1);
            calculateTeamStatistic(ts);
        } else if ("x1".equals(action)) {
            if (ps.isValid()) {
                ps.setX1(ps.getX1() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            ts.setX1(ts.getX1() - 1);
            calculateTeamStatistic(ts);
        } else if ("x".equals(action)) {
            if (ps.isValid()) {
                ps.setX(ps.getX() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            ts.setX(ts.getX() - 1);
            calculateTeamStatistic(ts);
        } else if ("x3".equals(action)) {
            if (ps.isValid()) {
                ps.setX3(ps.getX3() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            ts.setX3(ts.getX3() - 1);
            calculateTeamStatistic(ts);
        } else if ("t".equals(action)) {
            if (ps.isValid()) {
                ps.setT(ps.getT() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            ts.setT(ts.getT() - 1);
            calculateTeamStatistic(ts);
        } else if ("a".equals(action)) {
            if (ps.isValid()) {
                ps.setA(ps.getA() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            ts.setA(ts.getA() - 1);
            calculateTeamStatistic(ts);
        } else if ("y1".equals(action)) {
            ts.setY1(ts.getY1() - 1);
            // Scores are reversed by the same matchrules values doAction added; for example,
            // undoing a free throw worth 1 takes a score of 57 back to 56, in the label and in the
            // schedule.
            ts.setScore(ts.getScore() - (matchrules.freethrow));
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
                ps.setScore(ps.getScore() - (matchrules.freethrow));
                ps.setY1(ps.getY1() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y".equals(action)) {
            if (ps.isValid()) {
                ps.setScore(ps.getScore() - (matchrules.fieldgoal));
                ps.setY(ps.getY() - 1);
                calculatePlayerStatistic(ps);
            }
            ts.setY(ts.getY() - 1);
            ts.setScore(ts.getScore() - (matchrules.fieldgoal));
            if (homeTeamId.equals(ps.getTeamId())) {
                tv_home_teamname.setText(ts.getTeamName());
                tv_home_teamscore.setText(ts.getScore().toString());
                schedule.setHomeTeamScore(ts.getScore());
            } else {
                tv_away_teamname.setText(ts.getTeamName());
                tv_away_teamscore.setText(ts.getScore().toString());
                schedule.setAwayTeamScore(ts.getScore());
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y3".equals(action)) {

            ts.setScore(ts.getScore() - (matchrules.threepoint));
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
                ps.setScore(ps.getScore() - (matchrules.threepoint));
                ps.setY3(ps.getY3() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("start".equals(action)) {

            // Undoing the start puts the match back to "before" and shows the jump dialog again,
            // so a team can be chosen anew.
            schedule.setLiveStatus("before");
            MatchBiz.scheduleDao.update(schedule);
            showJumpDialog = ballDialog.showJumpDialog();
            needUpStart = false;
        }
        // Both statistics are written once, after the branch; reloadTeamP then recounts fouls and
        // pauses from the records that remain.
        MatchBiz.teamStatisticsDao.update(ts);
        if (ps.isValid()) {
            MatchBiz.playerStatisticsDao.update(ps);
        }
        reloadTeamP(ps.getTeamId());

    }

    /**
     * Records a "pause" for the team at the current part and clock and stops the clock;
     * reloadTeamP then counts it in the pause label.
     */
    private void teamPause(Long teamId) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        LiveRecord record = new LiveRecord(null,
                selectedScheduleId,
                nowPart, nowTime, null, null, null, teamId,
                teamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(),
                "pause");
        MatchBiz.liveRecordDao.insert(record);
        timeIsStop = true;
        reloadLiveRecord();
        reloadTeamP(teamId);

    }

    /**
     * Records at once when no action has been recorded yet, when the clock is at 0, or when at
     * most 120 seconds have passed since the last action. A longer gap asks whether to move to the
     * next part: confirming calls ChangePart first, and cancelling records in the current part.
     * Example: last action at 100 s and clock at 230 s is a 130 s gap, so the dialog appears.
     */
    private void preAction(final Long psId, final String action) {
        if (lastActionTime == 0 || nowTime - lastActionTime <= 2 * 60
                || nowTime == 0) {
            doAction(psId, action);
        } else {
            OneMessageDialog twoMinusDialog = new OneMessageDialog(this, getString(R.string.message_alert_enter_nextquarter));
            twoMinusDialog.show();
            twoMinusDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    ChangePart(nowPart + 1);
                    doAction(psId, action);
                }

                @Override
                public void negativeClick() {
                    doAction(psId, action);
                }
            });

        }
    }

    /**
     * Sets the part directly, without writing "end" records, and starts it at clock nt. Only a
     * move back merges parts: "end" records from the target part onward are deleted and records of
     * later parts are moved into the target part. A move forward, as preAction makes, leaves nt at
     * 0.
     */
    public void ChangePart(Integer upart) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        Integer nt = 0;
        if (upart < nowPart) {
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.Part.ge(upart)
            ).orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time).list();
            List<LiveRecord> lecord = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.Part.eq(upart)
            ).orderDesc(LiveRecordDao.Properties.Time).limit(1).list();
            if (lecord != null) {
                LiveRecord re = lecord.get(0);
                if (re != null) {
                    // Moved records get times after the target part's latest record; if it is at
                    // 300 s, nt starts at 301, the first moved record gets 301 and the next 302.
                    nt = re.getTime() + 1;
                }
            }

            // records is ordered by part and then time, descending, so the renumbering follows
            // that order.
            for (LiveRecord record : records) {
                if (record != null) {
                    if ("end".equals(record.getAction())) {
                        MatchBiz.liveRecordDao.delete(record);
                    } else {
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

        }
        this.nowPart = upart;
        // The schedule takes the new part and clock even when the part is lower than before,
        // unlike changeToPart, which only raises schedule.nowPart.
        schedule.setNowPart(nowPart);
        schedule.setNowTime(nt);
        MatchBiz.scheduleDao.update(schedule);
        tv_part.setText(getString(R.string.text_No)+nowPart + getString(R.string.text_quarter));
        nowTime = nt;
        timeIsStop = true;
        // Both teams' foul and pause labels are recounted for the new part.
        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);
    }


    /**
     * Inserts the LiveRecord first, then updates the counters for the action code on the team row
     * and, when ps.isValid() holds, on the player row. Scoring codes also update the score labels
     * and the schedule. Any recorded action restarts a stopped clock, and psId 0 only shows a
     * hint.
     */
    private void doAction(final Long psId, String action) {

        if (psId.longValue() == 0) {
            ToastUtil.makeShortText(this, getString(R.string.hint_no_player_selected));
            return;
        }
        // The gap for the next preAction check is measured from this clock value.
        lastActionTime = nowTime;
        if (timeIsStop) {
            timeIsStop = false;
        }

        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        PlayerStatistics ps;
        // A positive id loads the player's row and stamps its last action time; -1 and -2 build a
        // team-only PlayerStatistics for the home or away team.
        if (psId.compareTo(Long.valueOf(0)) > 0) {
            ps = MatchBiz.playerStatisticsDao.load(psId);
            ps.setLastActionTime(System.currentTimeMillis());
        } else {
            if (psId.equals(-1l)) {
                ps = new PlayerStatistics(schedule.getHomeTeamId(), schedule.getHomeTeamName());
            } else {
                ps = new PlayerStatistics(schedule.getAwayTeamId(), schedule.getAwayTeamName());
            }

        }
        TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, ps.getTeamId());

        LiveRecord record = new LiveRecord(null,
                selectedScheduleId, nowPart,
                nowTime, ps.getUserId(), ps.getPlayerName(), ps.getJerseyNumber(), ps.getTeamId(), ps.getTeamName(),
                action);
        MatchBiz.liveRecordDao.insert(record);
        reloadLiveRecord();
        // Team foul labels are stepped from their current text instead of being recounted; for
        // example, "3" becomes "4" and turns red, since 4 exceeds TEAM_P_COUNT.
        if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
            ts.setP(ts.getP() + 1);
            if (ps.isValid()) {
                ps.setP(ps.getP() + 1);
                LinearLayout psItem = (LinearLayout) findViewById(psId.intValue());
                TextView tv_p = (TextView) psItem.getChildAt(homeTeamId.equals(ps.getTeamId()) ? 0 : 2);
                tv_p.setText("" + ps.getP());
                if (ps.getP() > PLAYER_P_COUNT) {
                    tv_p.setTextColor(Color.RED);
                } else {
                    tv_p.setTextColor(Color.BLACK);
                }
            }
            if (homeTeamId.equals(ps.getTeamId())) {
                Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                nowP++;
                tv_home_foul.setText("" + nowP);
                if (nowP > TEAM_P_COUNT) {
                    tv_home_foul.setTextColor(Color.RED);
                } else {
                    tv_home_foul.setTextColor(getResources().getColor(R.color.text_gray));
                }
            } else {
                Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                nowP++;
                tv_away_foul.setText("" + nowP);
                if (nowP > TEAM_P_COUNT) {
                    tv_away_foul.setTextColor(Color.RED);
                } else {
                    tv_away_foul.setTextColor(getResources().getColor(R.color.text_gray));
                }
            }
        } else if ("r0".equals(action)) {

            // Non-scoring codes raise one counter on the player (when valid) and on the team, then
            // recompute the derived fields.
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
        }
        if ("x".equals(action)) {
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
            // Points come from matchrules: freethrow for y1, fieldgoal for y and threepoint for
            // y3.
            ts.setScore(ts.getScore() + (matchrules.freethrow));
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
                ps.setScore(ps.getScore() + (matchrules.freethrow));
                ps.setY1(ps.getY1() + 1);
                calculatePlayerStatistic(ps);
            }
            ts.setY1(ts.getY1() + 1);
            calculateTeamStatistic(ts);

            // scoreFlush writes the same score to the label and to the schedule again; the
            // schedule is saved right after.
            scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y".equals(action)) {
            if (ps.isValid()) {
                ps.setScore(ps.getScore() + (matchrules.fieldgoal));
                ps.setY(ps.getY() + 1);
                calculatePlayerStatistic(ps);
            }
            ts.setScore(ts.getScore() + (matchrules.fieldgoal));
            ts.setY(ts.getY() + 1);
            calculateTeamStatistic(ts);

            scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y3".equals(action)) {
            ts.setScore(ts.getScore() + (matchrules.threepoint));
            int intValue;
            // A null three-point counter on the team row counts as 0 here.
            if (ts.getY3() != null) {
                intValue = ts.getY3();
            } else {
                intValue = 0;
            }
            ++intValue;
            ts.setY3(intValue);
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
                ps.setScore(ps.getScore() + (matchrules.threepoint));
                ps.setY3(ps.getY3() + 1);
                calculatePlayerStatistic(ps);
            }
            calculateTeamStatistic(ts);
            scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
            MatchBiz.scheduleDao.update(schedule);
        }
        // The team row is saved for every action code; the player row only when valid.
        MatchBiz.teamStatisticsDao.update(ts);
        if (ps.isValid()) {
            MatchBiz.playerStatisticsDao.update(ps);
            if (homeTeamId.equals(ps.getTeamId())) {
                // A player beyond the first five rows is moved to the top; for example, index 7
                // goes to 0 and the rows above it shift down one, while rows 0 to 4 stay put. The
                // list is rebuilt either way, so the new foul count shows.
                for (int i = 0; i < homepss.size(); i++) {
                    if (homepss.get(i).getPlayerStatisticsId().equals(psId)) {
                        if (i > (5 - 1)) {
                            homepss.remove(i);
                            homepss.add(0, ps);
                            break;
                        }

                    }
                }
                reloadHomePss();
            } else {
                for (int i = 0; i < awaypss.size(); i++) {
                    if (awaypss.get(i).getPlayerStatisticsId().equals(psId)) {
                        if (i > (5 - 1)) {
                            awaypss.remove(i);
                            awaypss.add(0, ps);
                            break;
                        }

                    }
                }
                reloadAwayPss();
            }
        }
        clearLiveRecListPosCache_in_LiveRecAty();
    }

    /**
     * Zeroes the list positions and list mode held in App's static fields, so the record screen's
     * saved positions and mode start from 0 after each new action.
     */
    void clearLiveRecListPosCache_in_LiveRecAty() {
        App.LIVE_RECORD_LIST_ALL_POS = 0;
        App.LIVE_RECORD_LIST_FAUL_POS = 0;
        App.LIVE_RECORD_LIST_SCORE_POS = 0;
        App.LIVE_RECORE_LIST_MODE = 0;
    }

    /**
     * Recomputes derived fields from the counters. Each pct is the y-count × 100 / (x-count +
     * y-count), or "-" when both are 0; y1 = 2 and x1 = 1 give "66.67". Efficiency adds score, r,
     * r0, a, s and b and subtracts x1, x, x3 and t: 10+3+1+2+1+0−1−4−2−1 = 9. Any exception, such
     * as a null counter being unboxed, is swallowed and leaves the later fields unchanged.
     */
    public static void calculatePlayerStatistic(PlayerStatistics ps) {
        try {
            ps.setPct1((ps.getX1() + ps.getY1()) == 0 ? "-" : "" + df.format(ps.getY1() * 100.0 / (ps.getX1() + ps.getY1())));
            ps.setPct2((ps.getX() + ps.getY()) == 0 ? "-" : "" + df.format(ps.getY() * 100.0 / (ps.getX() + ps.getY())));
            ps.setPct3((ps.getX3() + ps.getY3()) == 0 ? "-" : "" + df.format(ps.getY3() * 100.0 / (ps.getX3() + ps.getY3())));
            ps.setEfficiency(ps.getScore() + ps.getR() + ps.getR0() + ps.getA()
                    + ps.getS() + ps.getB() - ps.getX1() - ps.getX() - ps.getX3() - ps.getT());
            ps.setRs(ps.getR() + ps.getR0());
        } catch (Exception e) {

        }

    }

    /**
     * Same formulas as calculatePlayerStatistic, applied to a team row.
     */
    public static void calculateTeamStatistic(TeamStatistics ts) {
        try {
            ts.setPct1((ts.getX1() + ts.getY1()) == 0 ? "-" : "" + df.format(ts.getY1() * 100.0 / (ts.getX1() + ts.getY1())));
            ts.setPct2((ts.getX() + ts.getY()) == 0 ? "-" : "" + df.format(ts.getY() * 100.0 / (ts.getX() + ts.getY())));
            ts.setPct3((ts.getX3() + ts.getY3()) == 0 ? "-" : "" + df.format(ts.getY3() * 100.0 / (ts.getX3() + ts.getY3())));
            ts.setEfficiency(ts.getScore() + ts.getR() + ts.getR0() + ts.getA()
                    + ts.getS() + ts.getB() - ts.getX1() - ts.getX() - ts.getX3() - ts.getT());
            ts.setRs(ts.getR() + ts.getR0());
        } catch (Exception e) {

        }

    }
    /**
     * Writes one team's score to its label and to the given schedule object; saving the schedule
     * is left to the caller.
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
     * true relabels r, ft and y3 with the three foul variants in the foul color and turns p into a
     * white resume button; false restores the normal labels and colors.
     */
    private void onChangeFSmode(boolean uisfoulselect) {
        if (uisfoulselect) {
            isFoulselect = true;
            r.setText(R.string.text_foul_technical);
            r.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            ft.setText(R.string.text_foul_flagrant);
            ft.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            y3.setText(R.string.text_foul_ejection);
            y3.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            p.setBackgroundColor(Color.WHITE);
            p.setText(R.string.text_resume);
        } else {
            isFoulselect = false;
            r.setText(getString(R.string.label_rebound));
            ft.setText(getString(R.string.text_freethrow_beat));
            y3.setText(matchrules.getBtnLabelStr("y3"));
            r.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            ft.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            y3.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            p.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            p.setText(R.string.text_foul);
        }

    }


    /**
     * 重新绘画
     */
    private void initPaint() {
        // Reloaded from the database, so scores and colors reflect what doAction and unAction
        // saved.
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        List<TeamStatistics> localHomeTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder()
                .where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                        TeamStatisticsDao.Properties.TeamId.eq(schedule.getHomeTeamId())
                ).list();
        List<TeamStatistics> localAwayTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder()
                .where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                        TeamStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId())
                ).list();
        tv_home_teamname.setText(schedule.getHomeTeamName());
        // A team statistics row, when present, is the score source; otherwise the schedule's
        // stored score is used.
        if ((localHomeTeamStatistic != null) && (localHomeTeamStatistic.size() > 0)) {
            tv_home_teamscore.setText("" + localHomeTeamStatistic.get(0).getScore());
        } else {
            tv_home_teamscore.setText(schedule.getHomeTeamScore().toString());
        }

        tv_away_teamname.setText(schedule.getAwayTeamName());

        if ((localAwayTeamStatistic != null) && (localAwayTeamStatistic.size() > 0)) {
            tv_away_teamscore.setText("" + localAwayTeamStatistic.get(0).getScore());
        } else {
            tv_away_teamscore.setText(schedule.getAwayTeamScore().toString());
        }

        // A color string that cannot be parsed leaves the team name colors as they were. White
        // teams get dark text so the name stays readable.
        try {
            tv_home_teamname.setBackgroundColor(Color.parseColor(schedule.getHomeTeamColor()));

            if (schedule.getHomeTeamColor().equalsIgnoreCase("#ffffff")) {
                tv_home_teamname.setTextColor(Color.parseColor("#333333"));
            }
            tv_away_teamname.setBackgroundColor(Color.parseColor(schedule.getAwayTeamColor()));
            if (schedule.getAwayTeamColor().equalsIgnoreCase("#ffffff")) {
                tv_away_teamname.setTextColor(Color.parseColor("#333333"));
            }
        } catch (Exception e) {

        }


        // Only the first call takes the part and clock from the schedule; later calls keep the
        // shown part that changeToPart or onResume has set.
        if (nowPart == 0) {
            nowPart = schedule.getNowPart();
            if (nowPart == 0) nowPart = 1;
            nowTime = schedule.getNowTime();
        }
        tv_part.setText(getString(R.string.text_No)+nowPart + getString(R.string.text_quarter));
        if (nowTime == null) {
            nowTime = 0;
        }
        tv_time.setText(getTimeString(nowTime));

        /**
         * 初始化球队犯规及暂停
         */
        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);

        try {
            // A TimerTask can be scheduled only once, so only the first call starts the clock.
            // Later calls, and any after onDestroy cancels the timer, throw IllegalStateException,
            // which is caught here.
            timer.schedule(timeTask, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Player rows are reloaded from the database, which replaces any in-memory reordering done
        // by doAction.
        initPss();
        reloadLiveRecord();

    }


    /**
     * Newest record at or before the shown part, ordered by part, time and id, skipping "retired",
     * "fuchu", "delete" and "join" records. Returns at most one element, or an empty list.
     */
    private List<LiveRecord> querryLtRecords() {
        List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete","join"),
                LiveRecordDao.Properties.Part.lt(Long.valueOf(nowPart + 1))).orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).limit(1).list();
        return records;
    }

    /**
     * Fills the two-line last-record panel. The first line gets the player name, or the team name
     * for team records, and the action label goes on the first empty line. Records without a team
     * name, such as "end", show only the label.
     */
    private void reloadLiveRecord() {
        List<LiveRecord> records = querryLtRecords();
        tv_last_record2.setText("");
        tv_last_record3.setText("");
        if (records.isEmpty()) {
            tv_noRecord.setVisibility(View.VISIBLE);
        } else {
            tv_noRecord.setVisibility(View.GONE);
            LiveRecord record = records.get(0);
            if (record.getTeamName() != null) {
                if (record.getUserId() != null) {
                    tv_last_record2.setText(record.getPlayerName());
                } else {
                    if (record.getTeamName() != null) {
                        tv_last_record2.setText(record.getTeamName());
                    }
                }
            }
            // The label comes from matchrules.getActionStr as a string resource id.
            String action = getString(matchrules.getActionStr(record.getAction(), false));
            String tac = record.getAction();
            Long uid = record.getUserId();
            String tn = record.getTeamName();
            // Free throws show a run count instead. Records of the whole schedule are scanned
            // newest first, counting while the action is x1 or y1 by the same player and team.
            // Example: y1, x1, y1 by one player followed by an "r" gives 3, then the short label
            // for the newest record's code.
            if ("x1".equals(tac) || "y1".equals(tac)) {
                int i = 0;
                // 统计同一球员或球队连续罚球的次数
                for (LiveRecord rs : MatchBiz.liveRecordDao.queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId))
                        .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id)
                        .list()) {
                    // The middle test breaks when either record has a user id and the two differ;
                    // two team records with null user ids count as the same shooter.
                    if (!"x1".equals(rs.getAction()) && !"y1".equals(rs.getAction())
                            || (uid != null || rs.getUserId() != null) && (uid == null || !uid.equals(rs.getUserId()))
                            || !tn.equals(rs.getTeamName())) {
                        break;
                    }
                    i++;
                }
                if ("x1".equals(tac)) {
                    action = getString(R.string.text_freethrow_missed_short);
                } else {
                    action = getString(R.string.text_freethrow_beat_short);
                }
                action = String.format("%d", i) + action;
            }
            if (tv_last_record2.getText() == null || "".equals(tv_last_record2.getText().toString())) {
                tv_last_record2.setText(action);
            } else {
                tv_last_record3.setText(action);
            }
            if ("end".equals(record.getAction())) {
            }
        }
    }

    /**
     * Newest record of the part before the shown one, with the same exclusions and ordering as
     * querryLtRecords.
     */
    private List<LiveRecord> querryLastRecords() {
        List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete","join"),
                LiveRecordDao.Properties.Part
                        .eq(Long.valueOf(nowPart-1))
        ).orderDesc(
                LiveRecordDao.Properties.Part,
                LiveRecordDao.Properties.Time,
                LiveRecordDao.Properties.Id
        ).limit(1).list();
        return records;
    }

    /**
     * Player order for each team's list. loadPss rebuilds it from the database, and doAction,
     * onPSItemClick and onPositiveClick reorder it in memory.
     */
    List<PlayerStatistics> homepss;
    List<PlayerStatistics> awaypss;

    /**
     * The lists must be loaded before the rows are built from them.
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
     * While the match is "on", a team's rows are ordered by last action time, newest first. In any
     * other status, IsFirst rows come first by jersey number, followed by the rest by jersey
     * number.
     */
    private List<PlayerStatistics> getPlayerStatistics(Long scheduleId, Long teamId) {
        List<PlayerStatistics> pss;
        if ("on".equals(MatchBiz.queryScheduleById(scheduleId).getLiveStatus())) {
            pss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId)).orderDesc(PlayerStatisticsDao.Properties.LastActionTime).list();
        } else {
            pss = MatchBiz.playerStatisticsDao.queryBuilder().where(
                    PlayerStatisticsDao.Properties.IsFirst.eq(true),
                    PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId)).orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list();
            pss.addAll(MatchBiz.playerStatisticsDao.queryBuilder().where(
                    PlayerStatisticsDao.Properties.IsFirst.notEq(true),
                    PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId)).orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list());
        }
        return pss;
    }

    /**
     * Rebuilds the home rows from homepss. Each row's view id is its PlayerStatistics id, which
     * psOnClickListener reads and doAction and unAction find with findViewById. The tag holds the
     * same id as a Long for onCreateContextMenu, and the children are foul count, name and number.
     */
    private void reloadHomePss() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 64));
        layoutParams.setMargins(0, 6, 6, 0);
        ll_home_pss.removeAllViews();


        for (PlayerStatistics ps : homepss) {

            LinearLayout item_homePS = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.living_ps_item_home, null);
            item_homePS.setLayoutParams(layoutParams);
            TextView tv_p = (TextView) item_homePS.getChildAt(0);//player foul
            tv_p.setText("" + ps.getP());
            if (ps.getP() != null && ps.getP() > PLAYER_P_COUNT) {
                tv_p.setTextColor(Color.RED);
            }
            TextView tv_name = (TextView) item_homePS.getChildAt(1);
            tv_name.setText("" + ps.getPlayerName());
            TextView tv_number = (TextView) item_homePS.getChildAt(2);
            tv_number.setText("" + ps.getJerseyNumber());
            item_homePS.setId(ps.getPlayerStatisticsId().intValue());
            item_homePS.setOnClickListener(psOnClickListener);
            if (ps.getPlayerStatisticsId().equals(choosedPsId)) {
                item_homePS.setBackgroundColor(PS_CHOOSED_COLOR);
            } else {
                item_homePS.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            item_homePS.setTag(ps.getPlayerStatisticsId());
            ll_home_pss.addView(item_homePS);
            registerForContextMenu(item_homePS);
        }

        // Home players marked as not playing feed the quick-add dialog; team index 0 comes back
        // through onPSItemClick.
        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(homeTeamId),
                PlayerStatisticsDao.Properties.IsPlay.eq(false)
        ).list();
        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(this,0,unPlayingPSS);
        ImageButton btnAddHomePlayer = (ImageButton)findViewById(R.id.btn_add_home_player);
        btnAddHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            fragment.show(getFragmentManager(),"home");
            }
        });


        final SimpleAddNewPlayerFragment fragAddNew = new SimpleAddNewPlayerFragment(0);
        ImageButton btnAddNewHomePlayer = (ImageButton) findViewById(R.id.btn_add_new_home_player);
        btnAddNewHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdded keeps a second tap from showing the same fragment twice.
                if(!fragAddNew.isAdded()) {
                    fragAddNew.show(getFragmentManager(), "homeNew");
                }
            }
        });


        // Scrolls to the top, where doAction and onPSItemClick put the latest player.
        sv_home_pss.scrollTo(0, 0);

    }

    /**
     * Mirror of reloadHomePss for the away team: the children are number, name and foul count, so
     * the foul text is child 2, and the dialogs use team index 1.
     */
    private void reloadAwayPss() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 64));
        layoutParams.setMargins(6, 6, 0, 0);
        ll_away_pss.removeAllViews();


        for (PlayerStatistics ps : awaypss) {

            LinearLayout item_awayPS = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.living_ps_item_away, null);
            item_awayPS.setLayoutParams(layoutParams);
            TextView tv_number = (TextView) item_awayPS.getChildAt(0);
            tv_number.setText("" + ps.getJerseyNumber());
            TextView tv_name = (TextView) item_awayPS.getChildAt(1);
            tv_name.setText("" + ps.getPlayerName());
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

        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(awayTeamId),
                PlayerStatisticsDao.Properties.IsPlay.eq(false)
        ).list();
        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(this,1,unPlayingPSS);
        ImageButton btnAddAwayPlayer = (ImageButton)findViewById(R.id.btn_add_away_player);
        btnAddAwayPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               fragment.show(getFragmentManager(),"away");
            }
        });

        final SimpleAddNewPlayerFragment fragAddNew = new SimpleAddNewPlayerFragment(1);
        ImageButton btnAddNewHomePlayer = (ImageButton) findViewById(R.id.btn_add_new_away_player);
        btnAddNewHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!fragAddNew.isAdded()) {
                    fragAddNew.show(getFragmentManager(), "awayNew");
                }
            }
        });



        sv_away_pss.scrollTo(0, 0);

    }

    /**
     * 刷新球队本节犯规数与暂停数
     *
     * @param teamId
     */
    private void reloadTeamP(Long teamId) {
        // like("%p") counts records whose action ends in p, which covers the four foul codes,
        // limited to the shown part; a count above TEAM_P_COUNT turns red. Any team id other than
        // the home id updates the away labels. The pause label counts "pause" records of the same
        // part.
        long count = MatchBiz.liveRecordDao.queryBuilder().where(
                LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                LiveRecordDao.Properties.TeamId.eq(teamId),
                LiveRecordDao.Properties.Action.like("%p"),
                LiveRecordDao.Properties.Part.eq(nowPart)
                ).count();
        if (teamId.equals(homeTeamId)) {
            tv_home_foul.setText("" + count);
            if (count > TEAM_P_COUNT) {
                tv_home_foul.setTextColor(Color.RED);
            } else {
                tv_home_foul.setTextColor(getResources().getColor(R.color.text_gray));
            }
            homepausetime = 0;
            homepausetime = (int) MatchBiz.liveRecordDao.queryBuilder().where(
                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.TeamId.eq(teamId),
                    LiveRecordDao.Properties.Action.eq("pause"),
                    LiveRecordDao.Properties.Part.eq(nowPart)
            ).count();
            tv_home_pause.setText("" + homepausetime);
        } else {
            tv_away_foul.setText("" + count);
            if (count > TEAM_P_COUNT) {
                tv_away_foul.setTextColor(Color.RED);
            } else {
                tv_away_foul.setTextColor(getResources().getColor(R.color.text_gray));
            }
            count = MatchBiz.liveRecordDao.queryBuilder().where(
                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.TeamId.eq(teamId),
                    LiveRecordDao.Properties.Action.eq("pause"),
                    LiveRecordDao.Properties.Part.eq(nowPart)
            ).count();
            awaypausetime = 0;
            awaypausetime = (int) count;
            tv_away_pause.setText("" + awaypausetime);
        }
    }


    /*****
     * Timer 显示时钟
     */

    TimerTask timeTask = new TimerTask() {
        // Runs on the timer's background thread, so it only posts message 1; the handler does the
        // view work on the main thread.
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items adds nothing to the options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats seconds as mm:ss with zero padding; 125 gives "02:05". Minutes are not capped, so
     * 6000 gives "100:00".
     */
    public static String getTimeString(Integer time) {
        int mi = time / 60;
        int se = time % 60;
        return (mi < 10 ? ("0" + mi) : mi) + ":" + (se < 10 ? ("0" + se) : se);
    }

    @Override
    public void onPSItemClick(PlayerStatistics ps, int team) {
        // A player picked from the quick-add list is marked as playing, saved and shown at the top
        // of its team; team 0 is home and any other value away.
        ps.setIsPlay(true);
        MatchBiz.playerStatisticsDao.update(ps);
        if (team == 0)
        {
            homepss.add(0,ps);
            reloadHomePss();
        } else {
            awaypss.add(0,ps);
            reloadAwayPss();
        }
    }

    /**
     * Set in onCreate; the finish dialog calls finish through it.
     */
    public static SimpleLivingActivity handle;

    @Override
    protected void onResume() {
        // Refreshes the screen after returning from another one. A finished match ("after")
        // cancels the timer task, so the clock stays stopped, and a "noStart" match moves to
        // "setting" at part 1. Unselect runs last and leaves choosedPsId at 0, so a selection
        // restored in onCreate is cleared. Any exception finishes the screen.
        try {
            super.onResume();
            Bugtags.onResume(this);
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            if ("after".equals(schedule.getLiveStatus())) {
                timeTask.cancel();
            }
            if ("noStart".equals(schedule.getLiveStatus())) {
                schedule.setLiveStatus("setting");
                MatchBiz.scheduleDao.update(schedule);  //未开始变成正在设置状态
                nowPart = 1;
            }
            initPaint();
            reloadLiveRecord();
            Unselect();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Team name text colors come from SimulationSettingActivity's static fields; an
            // exception here finishes the screen.
            tv_home_teamname.setTextColor(SimulationSettingActivity.homeTeam_TextColor);
            tv_away_teamname.setTextColor(SimulationSettingActivity.awayTeam_TextColor);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Time of the last first back press; its starting value of 0 makes the first press show the
     * hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Pressing back twice within 2000 ms leaves. The first press shows a hint and is
            // consumed; the second stops the clock, calls onBackPressed and still passes the event
            // to the superclass.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.makeShortText(getApplicationContext(), getString(R.string.hint_press_to_exit_live));
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                timeIsStop = true;
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        // Saves the live clock, outside editing mode, so a paused or killed screen resumes where it
        // left off.
        Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
        if (schedule != null && !editingOldRecords) {
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread and the task, so no new tick messages are posted.
        timer.cancel();
        timeTask.cancel();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // A long press on a player row lands here; the tag set in reloadHomePss or reloadAwayPss
        // gives the PlayerStatistics id. The menu gets a single entry with the name, the score and
        // the rs value, with the two numbers in red.
        Long psId = (Long) v.getTag();
        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);

        if (ps != null) {
            SpannableStringBuilder strbuilder = new SpannableStringBuilder();
            int start;
            int end = 0;

            String name = ps.getPlayerName() + " :     ";
            strbuilder.append(name);
            end += name.length();

            String score = ps.getScore().toString();
            strbuilder.append(score);
            // start and end track character offsets as pieces are appended, so each span covers
            // exactly the digits just added; each label's length is added to end so the next span
            // starts after it.
            start = end;
            end += score.length();
            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strbuilder.append(" 分    ");
            end += " 分    ".length();

            // The local String named R hides the resource class R for the rest of this block.
            String R = ps.getRs().toString();
            strbuilder.append(R);
            start = end;
            end += R.length();
            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strbuilder.append(" 板    ");
            end += " 板    ".length();

            menu.add(strbuilder);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // nowTime and nowPart are unboxed here, so both must be non-null when the state is saved.
        outState.putBoolean("editingOldRecords", editingOldRecords);
        outState.putInt("nowTime", nowTime);
        outState.putInt("nowPart", nowPart);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onPositiveClick(String playerName, Integer jerseyNumber, int team) {
        // Adds a player created in the new-player dialog. A null or empty name is replaced by a
        // default name, and a null jersey number adds nothing. team 0 is home and any other value
        // away.
        if (playerName == null ||
                playerName.equals("")) playerName = "路人";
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
            // The new user id is taken from the smallest UserId across all PlayerStatistics rows.
            // If that id is positive, the new id is -1; otherwise it is one lower. For example, a
            // minimum of 57 gives -1, and a minimum of -3 gives -4. The id is -1 when no row has
            // a UserId.
            List<PlayerStatistics> players = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.UserId.isNotNull())
                    .orderAsc(PlayerStatisticsDao.Properties.UserId)
                    .limit(1)
                    .list();
            if(!players.isEmpty()) {
                Long uId = players.get(0).getUserId();
                userId = uId > 0 ? -1 :uId - 1;
            }
            // The new row starts with zero counters, and its last field is "join", the same action
            // the record written below carries.
            PlayerStatistics ps = new PlayerStatistics(null,
                    schedule.getLeagueId(), schedule.getSeasonId(),
                    schedule.getStageId(), schedule.getScheduleId(),
                    teamId,
                    teamId.equals(schedule.getHomeTeamId()) ?
                            schedule.getHomeTeamName() :
                            schedule.getAwayTeamName(),
                    null, null, userId, playerName,
                    jerseyNumber, "",
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    null, 0,0,null,0,0,null,0,false,true,"",0L,"","join");
            MatchBiz.playerStatisticsDao.insert(ps);
            if (team == 0) {
                // SimulationSettingActivity is told through its static handle, with Long.MAX_VALUE
                // for home and one less for away, the same pair initScore uses.
                SimulationSettingActivity.handle.addPlayerLive(Long.MAX_VALUE);
                homepss.add(0,ps);
                reloadHomePss();
            } else {
                SimulationSettingActivity.handle.addPlayerLive(9223372036854775806L);
                awaypss.add(0,ps);
                reloadAwayPss();
            }
            String teamName;
            if(schedule.getHomeTeamId().equals(teamId)){
                teamName = schedule.getHomeTeamName();
            }else{
                teamName = schedule.getAwayTeamName();
            }

            // The join record uses the schedule's saved part (0 read as 1) and saved clock. The
            // clock can trail the live nowTime, since the handler saves it only on every fifth
            // tick.
            Integer part = schedule.getNowPart() == 0 ? 1 : schedule.getNowPart();
            LiveRecord playerJoin_record = new LiveRecord(null,
                    schedule.getScheduleId(),part,schedule.getNowTime(),
                    userId,playerName,jerseyNumber,teamId,teamName,"join");
            MatchBiz.liveRecordDao.insert(playerJoin_record);
            reloadLiveRecord();


        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every touch to Bugtags before normal dispatch.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 使用默认配置，字体大小不随系统设置改变
     * @return
     */
    @Override
    public Resources getResources() {
        // Runs on every getResources() call, including the color lookups in the touch listeners on
        // each press, and applies a fresh default Configuration to the Resources each time.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
