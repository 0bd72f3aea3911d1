/*
 * Runs live scorekeeping for one scheduled game: it loads the Schedule named by the "scheduleId"
 * intent extra and shows both rosters, scores, per-part fouls and timeouts, and a clock that a
 * daemon Timer advances once a second by posting to a main-thread Handler. Button taps go through
 * preAction and doAction, which insert a LiveRecord, adjust PlayerStatistics and TeamStatistics
 * and repaint the scoreboard, while unAction reverses the newest action of the displayed part.
 * After most taps, upLivingThread turns the newest record into message text, stores it as a
 * LivingMessage and posts it, marking it synced when the server answers with status 1. Part
 * changes add or remove "end" records and move nowPart and nowTime, which the Schedule row
 * persists. The jump-ball dialog, shown while the live status is "before", starts the game through
 * teamStart.
 */
package net.renleria;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bugtags.library.Bugtags;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.util.DisplayUtil;
import net.renleria.common.App;
import net.renleria.fragment.QuickAddNotPlayingPlayerFragment;
import net.renleria.fragment.SimpleAddNewPlayerFragment;
import net.renleria.live.TeamSimpleLiveRecordActivity;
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
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.live.model.LiveMessageText;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.live.util.TeamGameStatisticUploader;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.JumpBallDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class TeamSimpleLivingActivity extends Activity implements QuickAddNotPlayingPlayerFragment.onPSItemClickListener, SimpleAddNewPlayerFragment.onClickListener {
    /**
     * Assigned the current instance in onCreate; nothing in this class reads it back.
     */
    public static  TeamSimpleLivingActivity handle;
    ScrollView sv_home_pss;
    ScrollView sv_away_pss;
    LinearLayout ll_home_pss;
    LinearLayout ll_away_pss;
    /**
     * Clock indicator in the custom action bar, looked up in initActionBar; the tick handler
     * attaches a blink animation to it while the clock runs and clears it when the clock is
     * stopped.
     */
    private ImageView timeDot;

    TextView tv_away_pause;
    TextView tv_away_foul;
    TextView tv_away_teamscore;
    TextView tv_away_teamname;
    TextView tv_home_teamscore;
    TextView tv_home_teamname;
    TextView tv_part;
    /**
     * Tappable box that opens the live-record list screen; tv_last_record2 and tv_last_record3
     * inside it show who and what for the newest record, and tv_noRecord replaces them when there
     * is none, all filled by reloadLiveRecord.
     */
    LinearLayout tv_last_record;
    TextView tv_last_record2;
    TextView tv_last_record3;
    TextView tv_noRecord;
    TextView tv_home_pause;
    TextView tv_home_foul;
    Button bt_pause;
    /**
     * Clock label that lives in the action bar and is assigned in initActionBar, so that method
     * has to run before initPaint, dealWithNowTime or the tick handler write to it.
     */
    private Button tv_time;
    /**
     * Undo button; its click calls unAction(null), which removes the newest action of the
     * displayed part.
     */
    Button bt_last_record_delete;

    /**
     * Action buttons bound in initViews; onChangeFSmode relabels r, ft and y3 for foul types and
     * turns p into the resume button, which is why each click handler branches on isFoulselect.
     */
    Button p;
    Button r;
    Button ft;
    Button y;
    Button y3;

    /**
     * Parsed from the schedule's hex colours in onCreate; Unselect repaints a team-name header
     * with these to undo the selection grey.
     */
    public static int hometeamcolor;
    public static int awayteamcolor;

    /**
     * Loaded once in onCreate; many methods reload a fresh Schedule into a local of the same name,
     * while this field is the one changeToPart, dealWithNowTime and uploadInPeace update and save.
     */
    private Schedule schedule;
    /**
     * Id sent to the server and stored on LivingMessage rows; falls back to the local schedule id
     * when the schedule has no server id.
     */
    public Long serverScheduleId;
    /**
     * Local primary key from the intent, used as the key in every database query here; defaults to
     * 0 when the extra is missing.
     */
    private Long selectedScheduleId = 0L;
    /**
     * Selection code: 0 means nothing selected, a positive value is a PlayerStatistics id (also
     * the roster row's view id), -1 is the home team and -2 the away team. It is saved on the
     * Schedule so onCreate can restore it.
     */
    private Long choosedPsId = 0L;
    /**
     * Part on screen, kept within 1 to 10 by changeToPart; 0 only until the first initPaint loads
     * it. It can be lower than the schedule's furthest part while an earlier part is being edited.
     */
    private Integer nowPart = 0;
    /**
     * Seconds elapsed in the displayed part; the tick handler adds one per second while the clock
     * runs, and dealWithNowTime or ChangePart reset it on part changes.
     */
    private Integer nowTime = 0;
    private Long homeTeamId;
    private Long awayTeamId;
    /**
     * Copy of the schedule's live status taken in onCreate; uploadInPeace reads it to skip setting
     * match status to "on" when it is "after".
     */
    private String liveStatus;
    /**
     * Foul thresholds: a count strictly above 3 is shown in red, so the fourth foul of a player or
     * of a team in one part turns red.
     */
    private int PLAYER_P_COUNT = 3;
    private int TEAM_P_COUNT = 3;
    /**
     * Timeout counts of the displayed part, recomputed from "pause" records by reloadTeamP.
     */
    private int homepausetime = 0;
    private int awaypausetime = 0;
    /**
     * Background colours for roster rows; the selected row gets the darker grey and Unselect
     * restores the light one.
     */
    private int PS_UNCHOOSED_COLOR = Color.parseColor("#F0F0F0");
    private int PS_CHOOSED_COLOR = Color.parseColor("#cccccc");
    private int RED_ACTION_COLOR = Color.parseColor("#FF5151");
    private int GREEN_ACTION_COLOR = Color.parseColor("#4BA0E7");
    /**
     * Daemon timer (true), so its thread does not keep the process alive. It is scheduled in
     * initPaint, and because a TimerTask can be scheduled only once, later initPaint calls throw
     * IllegalStateException, which is caught there.
     */
    private Timer timer = new Timer(true);
    /**
     * View id of the highlighted roster row, or -1/-2 when a team header is highlighted; Unselect
     * reads it together with hasteamselected to know what to repaint.
     */
    private int lastselected = -2;
    /**
     * Clock state; starts true so the clock is stopped until the game starts or the clock area is
     * tapped.
     */
    private boolean timeIsStop = true;
    /**
     * Ticks since the clock was last written to the Schedule row; reset after each write on the
     * fifth tick.
     */
    private int timeCounter = 0;
    private boolean isFreethrow = false;
    /**
     * Per-part foul totals of each team as strings, recomputed by uploadAction only for foul-type
     * uploads and read by the foul message cases, which treat null as 0.
     */
    private String homePartFoul;
    private String awayPartFour;
    private AlphaAnimation blinkAlphaAnimation;
    /**
     * Dialog returned by ballDialog.showJumpDialog; the jump listener dismisses it once a side is
     * chosen, and unAction reopens it when the start record is undone.
     */
    private Dialog showJumpDialog;
    /**
     * True while the displayed part is earlier than the schedule's furthest part; it keeps the
     * tick handler and onPause from saving that part's time as the schedule clock.
     */
    private boolean editingOldRecords = false;
    /**
     * True when a team header rather than a player row is highlighted; drives which branch
     * Unselect repaints.
     */
    private boolean hasteamselected = false;
    /**
     * Request code for the live-record list screen; onActivityResult only reacts to this code with
     * RESULT_OK.
     */
    private int REQUESTLIVERECORD = 1;
    private JumpBallDialog ballDialog;
    /**
     * When true, starting the game creates and uploads new start messages; when false (after the
     * record screen returns OK, or after the start record is undone) the existing start message is
     * rewritten instead.
     */
    private boolean needUpStart = true;
    /**
     * Message text builder, created in onCreate after initViews and initPaint and used for every
     * uploaded line.
     */
    public LiveMessageText liveMessage;
    private LinearLayout timeLinear;
    /**
     * Statistics uploader; created when the home side wins the jump ball, by the upload button, or
     * lazily in uploadInPeace.
     */
    private TeamGameStatisticUploader gameStatisticUploader;
    /**
     * Foul-type mode toggled by a long press on p; while true, r, ft and y3 record technical,
     * flagrant and ejection fouls per their labels.
     */
    private boolean isFoulselect = false;
    /**
     * Clock time of the previous doAction; 0 means none yet, which makes preAction skip its
     * long-gap check.
     */
    private Integer lastActionTime = 0;
    /**
     * Ordered roster lists behind the two scroll views; doAction moves a player who acted to the
     * top, and onPSItemClick inserts newly playing players at the top.
     */
    List<PlayerStatistics> awaypss;
    List<PlayerStatistics> homepss;
    /**
     * Formats percentages with up to two decimals and no trailing zeros, e.g. 200/3 becomes
     * "66.67" and 50.0 becomes "50".
     */
    private static DecimalFormat df = new DecimalFormat("##.##");
    /**
     * 实例化handle
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) { //此方法在ui线程运行
            // Message 1 is posted by timeTask once a second from the timer thread; other codes are
            // ignored.
            switch (msg.what) {
                case 1:
                    if (!timeIsStop) {
                        // A new blink animation is attached on every running tick; clearing it in
                        // the stopped branch is what stops the dot blinking.
                        blinkAlphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                        blinkAlphaAnimation.setDuration(500);
                        blinkAlphaAnimation.setRepeatCount(Animation.INFINITE);
                        blinkAlphaAnimation.setRepeatMode(Animation.REVERSE);
                        timeDot.setAnimation(blinkAlphaAnimation);
                        blinkAlphaAnimation.start();
                        // One tick is one second of game time, e.g. 59 becomes 60 and the label
                        // turns from 00:59 to 01:00.
                        nowTime++;

                        timeCounter++;
                        // Writes the clock to the Schedule row every fifth tick instead of every
                        // second, skipping it while an earlier part is edited so that part's time
                        // does not replace the saved clock of the furthest part.
                        if (timeCounter >= 5 && !editingOldRecords) {
                            timeCounter = 0;
                            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                            if (schedule == null) {
                                // A missing Schedule row ends this tick here, before the clock
                                // label is redrawn.
                                return;
                            }
                            schedule.setNowTime(nowTime);
                            MatchBiz.scheduleDao.update(schedule);

                        }

                        tv_time.setText(getTimeString(nowTime));
                    } else {
                        // Stopped clock: nowTime is left as is and only the blinking is removed.
                        timeDot.clearAnimation();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Roster row click: the previous highlight is cleared first because Unselect also resets
     * choosedPsId to 0, then this row is highlighted and its view id, which
     * reloadHomePss/reloadAwayPss set to the PlayerStatistics id, becomes the selection.
     */
    private View.OnClickListener psOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            Unselect();
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            hasteamselected = false;
            lastselected = v.getId();
            choosedPsId = (long) lastselected;

            // Persisted so onCreate can restore the same selection when the screen is rebuilt.
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);
        }
    };
    /**
     * Team header click selects the whole team, coded -1 for home and -2 for away, so actions are
     * recorded without a player.
     */
    private View.OnClickListener teamselectOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            Unselect();
            hasteamselected = true;
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            if ((v.getId() == R.id.tv_home_teamname) ? true : false) {
                choosedPsId = -1L;
            } else {
                choosedPsId = -2L;
            }

            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            // lastselected takes the same negative code so Unselect knows which header to repaint.
            lastselected = choosedPsId.intValue();
            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);
        }
    };
    /**
     * Pressed-state feedback: white while down, neutral colour on release; returning false lets
     * the click listener still run.
     */
    private View.OnTouchListener blueOnTouchListener = new View.OnTouchListener() {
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
     * Swipe handler on the part label: dragging left or right by more than a third of the label
     * width arms a direction, shown by an arrow background, and releasing then steps back or
     * forward one part.
     */
    private View.OnTouchListener newPartselectorOnTouchListener = new View.OnTouchListener() {
        // Per-gesture state reset on each ACTION_DOWN: onchange is the threshold in pixels,
        // iposition the raw x at touch-down, isleft/isright the armed direction.
        int onchange = 0;
        float iposition = 0;
        boolean isleft = false;
        boolean isright = false;

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(Color.WHITE);

                    iposition = event.getRawX();
                    // E.g. a 300 px wide label gives a 100 px threshold, so after touching down at
                    // x=500 the left arrow appears once the finger passes x=400.
                    onchange = v.getWidth() / 3;
                    isleft = false;
                    isright = false;
                    break;

                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_neutral));
                    if (isleft) {
                        // Stepping back is refused at part 1; the "end" record of the part being
                        // re-entered is deleted so that part reads as open again.
                        if (nowPart > 1) {
                            List<LiveRecord> recs = MatchBiz.liveRecordDao.queryBuilder()
                                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.Part.eq(nowPart - 1), LiveRecordDao.Properties.Action.eq("end")).limit(1).list();
                            if (!recs.isEmpty()) {
                                MatchBiz.liveRecordDao.delete(recs.get(0));
                            }
                            // changeToPart reloads the clock for the earlier part and sets
                            // editingOldRecords, and nowPart is already the new value when the
                            // toast below is built.
                            changeToPart(nowPart - 1);
                            timeIsStop = true;
                            ToastUtil.makeShortText(TeamSimpleLivingActivity.this, "返回第" + String.valueOf(nowPart) + "节");

                        }
                    } else if (isright) {
                        // Compares the next part with the furthest part the schedule has reached:
                        // going past it needs confirmation through showGotoNextPartAssertion,
                        // while moving into a part already played closes the displayed part with
                        // an "end" record at the current time.
                        if ((nowPart + 1) > schedule.getNowPart()) {
                            showGotoNextPartAssertion(TeamSimpleLivingActivity.this);
                        } else if ((nowPart + 1) < schedule.getNowPart()) {
                            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(TeamSimpleLivingActivity.this, "进入第" + (nowPart + 1) + "节");
                            changeToPart(nowPart + 1);
                        } else if ((nowPart + 1) == schedule.getNowPart()) {
                            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(TeamSimpleLivingActivity.this, "第" + (nowPart + 1) + "节直播");
                            changeToPart(nowPart + 1);

                        }
                        // The clock is left stopped after any rightward release, including when
                        // only the confirmation dialog was opened.
                        timeIsStop = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float px = event.getRawX();
                    // Raw x is compared with the touch-down x; passing the threshold arms a
                    // direction once, and coming back inside it restores the white pressed colour
                    // and disarms both.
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
                            isleft = isright = false;
                        }
                    }
                    break;
            }
            // Returns false so the event is not consumed; the label has no click listener in
            // initViews.
            return false;
        }
    };//节次 TextView滑动监听器
    /**
     * Pressed-state feedback for the foul button p, restoring the foul selector colour on release.
     */
    private View.OnTouchListener pinkTouchListener = new View.OnTouchListener() {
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
     * Long press on p switches r, ft and y3 to foul types.
     */
    private View.OnLongClickListener foulselectListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            onChangeFSmode(true);
            // Returning true consumes the long press, so the release does not also fire p's click
            // handler.
            return true;
        }
    };
    /**
     * Pressed-state feedback for the action buttons: white while down, the blue action colour on
     * release.
     */
    private View.OnTouchListener greenOnTouchListener = new View.OnTouchListener() {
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
     * 实例化Timer
     */
    TimerTask timeTask = new TimerTask() {
        // Runs on the Timer's background thread and only posts message 1, so all view and database
        // work of a tick happens on the main thread in handler.
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: initActionBar finds the clock views, the Schedule must load before
        // initViews/initPaint, and the jump listener is set only after the dialog exists. The
        // schedule is used without a null check, so the "scheduleId" extra has to name an existing
        // row.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_living);
        AppManager.getAppManager().addActivity(this);
        handle = this;
        initActionBar();

        // Falls back to 0 when the extra is absent.
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0L);

        schedule = MatchBiz.queryScheduleById(selectedScheduleId);


        // Uploads and LivingMessage rows use the server id when one exists, otherwise the local
        // id.
        if (schedule.getServerScheduleId() != null) {
            this.serverScheduleId = schedule.getServerScheduleId();
        } else {
            this.serverScheduleId = selectedScheduleId;
        }
        // A schedule without a part (null or 0) is moved to part 1 and saved, so later comparisons
        // with getNowPart have a value.
        if (schedule.getNowPart() == null || schedule.getNowPart().equals(0)) {
            schedule.setNowPart(1);
            MatchBiz.scheduleDao.update(schedule);
        }

        homeTeamId = schedule.getHomeTeamId();
        awayTeamId = schedule.getAwayTeamId();
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // which would end onCreate.
        hometeamcolor = Color.parseColor(schedule.getHomeTeamColor());
        awayteamcolor = Color.parseColor(schedule.getAwayTeamColor());
        // Restores the selection saved by the row and header click listeners.
        if (schedule.getChoosedPsId() != null) {
            choosedPsId = schedule.getChoosedPsId();
        }
        initViews();
        initPaint();
        liveMessage = new LiveMessageText(TeamSimpleLivingActivity.this);

        // Passes colour resource ids from getHomeTeamColorInt/getAwayTeamColorInt as well as the
        // raw hex strings.
        ballDialog = new JumpBallDialog(this, getHomeTeamColorInt(), getAwayTeamColorInt(), schedule.getHomeTeamName(), schedule.getAwayTeamName(), schedule.getHomeTeamColor(), schedule.getAwayTeamColor(), false);
        liveStatus = schedule.getLiveStatus();


        // A schedule with no live status is treated as not started and saved as "before".
        if (liveStatus == null) {
            schedule.setLiveStatus("before");
            MatchBiz.scheduleDao.update(schedule);
            liveStatus = "before";
        }
        // The jump-ball dialog only appears before the game has started; the listener set below
        // then starts it.
        if (liveStatus != null && liveStatus.equals("before")) {
            showJumpDialog = ballDialog.showJumpDialog();
        }


        ballDialog.setOnJumpClckListener(new JumpBallDialog.jumpClickListener() {

            // which is true when the home side was chosen in the jump-ball dialog and false for
            // the away side.
            @Override
            public void homeOrAway(Boolean which) {
                // This home branch creates the statistics uploader that uploadStart calls upload
                // on.
                gameStatisticUploader = new TeamGameStatisticUploader(TeamSimpleLivingActivity.this, selectedScheduleId, true, false, true);

                App.startscheduleneedrefresh = true;
                timeIsStop = false;
                if (which) {
                    teamStart(schedule.getHomeTeamId(),
                            liveMessage.startingSporter(schedule.getHomeTeamName(), schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId),
                            liveMessage.gameStarted(schedule.getHomeTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()));
                    // First start: uploadLiveMessageFirst posts the starting lineup and then, from
                    // its callback, the game-start line and statistics.
                    if (needUpStart) {
                        uploadLiveMessageFirst(liveMessage.startingSporter(schedule.getHomeTeamName(), schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "before", "", true);
                    }
                    ToastUtil.makeShortText(TeamSimpleLivingActivity.this, getString(R.string.start_game_toast) + schedule.getHomeTeamName() + getString(R.string.start_profession));
                    // Restart after the start was undone or the record screen returned OK: the
                    // stored message containing the start toast text is rewritten and statistics
                    // are uploaded, stopping at the first match.
                    if (!needUpStart) {
                        List<LivingMessage> livingMessageList = MatchBiz.livingMessageDao.queryBuilder().where(LivingMessageDao.Properties.ScheduleId.eq(serverScheduleId)).list();
                        for (LivingMessage livingMessage : livingMessageList) {
                            if (livingMessage.getMessage().contains(getString(R.string.start_game_toast))) {
                                MatchBiz.updateLivingMeaasge(TeamSimpleLivingActivity.this, livingMessage, serverScheduleId.toString(), "message", liveMessage.gameStarted(schedule.getHomeTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()));
                                uploadStart();
                                break;
                            }
                        }
                    }

                    // A fresh Schedule is read because teamStart and the uploads have written the
                    // row; the status changes only when it is still "before".
                    Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                    if (schedule.getLiveStatus().equals("before")) {
                        schedule.setLiveStatus("on");
                        schedule.setMatchStatus("on");
                        MatchBiz.scheduleDao.update(schedule);
                    }
                    showJumpDialog.dismiss();
                } else {
                    // Mirrors the home branch for the away side; the start record carries the away
                    // team id and the game-start message names the away team.
                    timeIsStop = false;
                    teamStart(schedule.getAwayTeamId(),
                            liveMessage.startingSporter(schedule.getHomeTeamName(), schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId),
                            liveMessage.gameStarted(schedule.getAwayTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()));
                    if (needUpStart) {
                        uploadLiveMessageFirst(liveMessage.startingSporter(schedule.getHomeTeamName(), schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "before", "", false);
                    }

                    ToastUtil.makeShortText(TeamSimpleLivingActivity.this, getString(R.string.start_game_toast) + schedule.getAwayTeamName() + getString(R.string.start_profession));
                    if (!needUpStart) {
                        List<LivingMessage> livingMessageList = MatchBiz.livingMessageDao.queryBuilder().where(LivingMessageDao.Properties.ScheduleId.eq(serverScheduleId)).list();
                        for (LivingMessage livingMessage : livingMessageList) {
                            if (livingMessage.getMessage().contains(getString(R.string.start_game_toast))) {
                                MatchBiz.updateLivingMeaasge(TeamSimpleLivingActivity.this, livingMessage, serverScheduleId.toString(), "message", liveMessage.gameStarted(schedule.getAwayTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()));
                                uploadStart();
                                break;
                            }
                        }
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
     * 自动保保存直播文字信息
     */
    public void uploadLiveMessage(String message, String scheduleId, String time, String homeTeamScore, String awayTeamScore, String status, String teanName, Long liveRecordId) {

        // Posts one live text line with the current scores as form fields, only when a network is
        // available; offline, nothing is sent and the locally stored LivingMessage stays unsynced.
        // On a status-1 reply the message field carries the server message id, which is written
        // onto the LivingMessage found by liveRecordId.
        RequestParams params = new RequestParams();

        params.put("message", message);
        params.put("scheduleId", scheduleId);
        params.put("time", time);
        params.put("homeTeamScore", homeTeamScore);
        params.put("awayTeamScore", awayTeamScore);
        params.put("status", status);
        params.put("teamName", teanName == null ? "" : teanName);
        // Urls.wrapRequestWithCode adds its own fields to the same params before the post.
        Urls.wrapRequestWithCode(params);
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            AsyncHttpUtil.post("http://www.basketlive.example/m/liveMessage/create", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String content) {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    // Any status other than 1, and any failure callback, leave the local message
                    // unchanged.
                    if (data.getStatus() == 1) {
                        String messageId = data.getMessage();
                        LivingMessage latestLivingMeassage = MatchBiz.getLivingMessageByRecordId(liveRecordId);
                        if (latestLivingMeassage != null) {
                            latestLivingMeassage.setMessageId(Long.valueOf(messageId));
                            latestLivingMeassage.setSync(true);
                            MatchBiz.livingMessageDao.insertOrReplace(latestLivingMeassage);
                        }

                    }
                }

                // Failures are ignored; the message keeps sync false.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        }

    }

    /**
     * 自动保保存直播文字信息
     */
    public void uploadLiveMessageFirst(String message, String scheduleId, String time, String homeTeamScore, String awayTeamScore, String status, String teanName, boolean homeOraway) {

        // Posts the starting-lineup line (status "before"); on a status-1 reply or on failure it
        // then posts the game-start line for the side in homeOraway and uploads statistics, so the
        // second step also runs when the first post failed. A success with any other status sends
        // nothing further.
        RequestParams params = new RequestParams();

        params.put("message", message);
        params.put("scheduleId", scheduleId);
        params.put("time", time);
        params.put("homeTeamScore", homeTeamScore);
        params.put("awayTeamScore", awayTeamScore);
        params.put("status", status);
        params.put("teamName", teanName == null ? "" : teanName);
        Urls.wrapRequestWithCode(params);

        // No network means neither the lineup nor the game-start line is posted here.
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            AsyncHttpUtil.post("http://www.basketlive.example/m/liveMessage/create", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String content) {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        String messageId = data.getMessage();
                        // The game-start line is tied to the living record id of the begin message
                        // stored by teamStart for this server schedule id.
                        LivingMessage latestLivingMeassage = MatchBiz.getLiveMessageBegin(scheduleId);
                        //上传文字直播
                        if (homeOraway) {
                            uploadLiveMessage(liveMessage.gameStarted(schedule.getHomeTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", schedule.getHomeTeamName(), Long.valueOf(latestLivingMeassage.getLivingRecordId()));
                            uploadStart();
                        } else {
                            uploadLiveMessage(liveMessage.gameStarted(schedule.getAwayTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", schedule.getAwayTeamName(), Long.valueOf(latestLivingMeassage.getLivingRecordId()));
                            uploadStart();
                        }


                    }
                }

                // The failure path runs the same follow-up as success, after printing the error.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    throwable.printStackTrace();
                    LivingMessage latestLivingMeassage = MatchBiz.getLiveMessageBegin(scheduleId);
                    if (homeOraway) {
                        uploadLiveMessage(liveMessage.gameStarted(schedule.getHomeTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", schedule.getHomeTeamName(), Long.valueOf(latestLivingMeassage.getLivingRecordId()));
                        uploadStart();
                    } else {
                        uploadLiveMessage(liveMessage.gameStarted(schedule.getAwayTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", schedule.getAwayTeamName(), Long.valueOf(latestLivingMeassage.getLivingRecordId()));
                        uploadStart();
                    }
                }
            });
        }
    }

    /**
     * Inserts the "start" record at part 1, time 0 for the team that won the jump ball, then
     * refreshes the last-record box and that team's foul and timeout counts. When needUpStart is
     * true it also stores two LivingMessages: the lineup text with living record id "-1" and the
     * game-start text tied to the newest record from querryLtRecords.
     */
    private void teamStart(Long uselectedTeamId, String beginMessage, String jumpMeassage) {
        Schedule uschedule = MatchBiz.queryScheduleById(selectedScheduleId);

        LiveRecord record = new LiveRecord(null, selectedScheduleId, 1, 0, null, null,
                null, uselectedTeamId,
                (uselectedTeamId.equals(uschedule.getHomeTeamId())) ? uschedule.getHomeTeamName() : uschedule.getAwayTeamName(), "start");
        MatchBiz.liveRecordDao.insert(record);
        reloadLiveRecord();
        reloadTeamP(uselectedTeamId);
        if (needUpStart) {
            LivingMessage sMsg = new LivingMessage(null, beginMessage, serverScheduleId, liveTime(), uschedule.getHomeTeamScore(), uschedule.getAwayTeamScore(), "on", "", "-1", null, false);
            MatchBiz.livingMessageDao.insertOrReplace(sMsg);
        }


        // Only the newest record is used for the game-start message's record id.
        List<LiveRecord> records = querryLtRecords();
        if (!records.isEmpty() && needUpStart) {
            LivingMessage Msg = new LivingMessage(null, jumpMeassage, serverScheduleId, liveTime(), uschedule.getHomeTeamScore(), uschedule.getAwayTeamScore(), "on", "", records.get(0).getId().toString(), null, false);
            MatchBiz.livingMessageDao.insertOrReplace(Msg);
        }
    }

    /**
     * Maps the away team's hex colour, case-insensitively, to a colour resource id for the
     * jump-ball dialog; two green hex values map to colorGreen here, and any colour not listed
     * falls back to colorPurple.
     */
    private int getAwayTeamColorInt() {
        int awayColorInvalues = 0;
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
     * Uploads game statistics when online, unless MatchBiz reports players whose names need
     * checking, in which case a long toast asks for that and nothing is uploaded.
     */
    private void uploadStart() {
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            if (MatchBiz.isContainsPlayerBy(selectedScheduleId)) {
                ToastUtil.makeLongText(TeamSimpleLivingActivity.this, getString(R.string.check_player_name_living));

            } else {
                gameStatisticUploader.upload();
            }

        }

    }

    /**
     * Wall-clock timestamp for messages, formatted by AppUtils, not the game clock.
     */
    public String liveTime() {

        String earlyDate = AppUtils.getStandardStringDate(System.currentTimeMillis());

        return earlyDate;
    }

    /**
     * Same mapping as getAwayTeamColorInt for the home colour, except that only "#0ebf6a" maps to
     * colorGreen.
     */
    private int getHomeTeamColorInt() {
        int homeColorInvalues = 0;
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
     * Returning from the live-record screen with RESULT_OK makes a later game start rewrite the
     * stored start message instead of creating a new one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUESTLIVERECORD && resultCode == RESULT_OK) {
            needUpStart = false;

        }
    }

    /**
     * Confirmation for entering a part beyond the furthest one reached; cancel does nothing.
     */
    protected void showGotoNextPartAssertion(Context context) {
        OneMessageDialog goToNextPartDialog = new OneMessageDialog(context, getString(R.string.message_alert_enter_quarter) + (nowPart + 1) + getString(R.string.text_quarter) + "？");
        goToNextPartDialog.show();
        goToNextPartDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // Confirm: closes the displayed part with an "end" record at the current clock,
                // then moves to the next part, whose clock starts at 0 in dealWithNowTime.
                LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
                MatchBiz.liveRecordDao.insert(record);
                changeToPart(nowPart + 1);
                // The end-of-part line is posted only if uploadInPeace actually uploaded
                // statistics (online and no names to check).
                if (uploadInPeace()) {
                    // After changeToPart, nowPart - 1 is the part just closed, so this is the
                    // newest record of that part.
                    LiveRecord liveRecord = querryLastRecords().get(0);
                    uploadLiveMessage(liveMessage.endPart(liveRecord.getPart()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                }
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * Returns true only when a network is available and MatchBiz reports no player names to check;
     * then statistics are uploaded and, unless liveStatus is "after", the schedule's match status
     * is set to "on" and saved.
     */
    public boolean uploadInPeace() {
        boolean ishaveupload = false;
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            if (MatchBiz.isContainsPlayerBy(selectedScheduleId)) {
                ToastUtil.makeLongText(TeamSimpleLivingActivity.this, getString(R.string.check_player_name_living));
            } else {
                // Reuses the uploader built at game start or by the upload button, creating one
                // with the game-start flags if neither exists.
                if (gameStatisticUploader != null) {
                    gameStatisticUploader.upload();
                } else {
                    gameStatisticUploader = new TeamGameStatisticUploader(TeamSimpleLivingActivity.this, selectedScheduleId, true, false, true);
                    gameStatisticUploader.upload();
                }

                if (!liveStatus.equals("after")) {
                    schedule.setMatchStatus("on");
                    MatchBiz.scheduleDao.update(schedule);
                }

                ishaveupload = true;

            }
        }
        return ishaveupload;
    }

    /**
     * Picks the clock for a part relative to the schedule's furthest part: an earlier part resumes
     * at its latest record's time with editing mode on, the furthest part resumes at the saved
     * nowTime, and a new part starts at 0, which is saved. E.g. with the schedule at part 3,
     * opening part 2 whose latest record is at 540 s shows 09:00.
     */
    private void dealWithNowTime(int upart) {
        if (upart < schedule.getNowPart()) {
            editingOldRecords = true;
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.Part.eq(upart))
                    .orderDesc(LiveRecordDao.Properties.Time).limit(1).list();
            // An earlier part with no records shows 00:00.
            nowTime = (records.isEmpty()) ? 0 : records.get(0).getTime();
        } else if (upart == schedule.getNowPart()) {
            editingOldRecords = false;
            nowTime = schedule.getNowTime();
        } else if (upart > schedule.getNowPart()) {
            editingOldRecords = false;
            nowTime = 0;
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
        tv_time.setText(getTimeString(nowTime));
    }

    /**
     * Switches the displayed part, ignoring values outside 1 to 10. E.g. with the schedule at part
     * 2, changeToPart(3) resets the clock to 0 in dealWithNowTime and then raises the schedule's
     * furthest part to 3.
     */
    private void changeToPart(int upart) {
        if (upart < 1 || upart > 10) {
            return;
        } else {
            nowPart = upart;
        }
        // Must run before the schedule's nowPart is raised below, otherwise a new part would be
        // treated as the furthest part and resume the old saved clock.
        dealWithNowTime(nowPart);
        if (nowPart > schedule.getNowPart()) {
            schedule.setNowPart(nowPart);
            MatchBiz.scheduleDao.update(schedule);
        }
        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        // initPaint repaints the scoreboard, foul and timeout counts and rosters for the new part;
        // its timer.schedule call throws after the first time and is caught there.
        initPaint();
        reloadLiveRecord();
    }

    /**
     * Clears the selection code and repaints whatever lastselected points to: the team header
     * colour, the single roster row with that id in either list, or every row of both lists when
     * lastselected is not positive and no team was selected.
     */
    void Unselect() {
        choosedPsId = 0L;
        if (hasteamselected) {
            // -1 marks the home header; any other team code repaints the away header.
            if (lastselected == -1) {
                tv_home_teamname.setBackgroundColor(hometeamcolor);
            } else {
                tv_away_teamname.setBackgroundColor(awayteamcolor);
            }
        } else {
            // The row id can belong to either team, so both lists are searched.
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
                // Fallback for the initial lastselected of -2 with no team selected; each roster
                // child is cast to LinearLayout.
                LinearLayout lll = null;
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
    }

    /**
     * Builds the custom action bar and wires its back, upload, direction and clock controls; it
     * also assigns timeDot and tv_time, which later code writes to.
     */
    private void initActionBar() {
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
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

        // Upload button: builds a new uploader with its first flag false, unlike the one used at
        // game start, and uploads unless MatchBiz reports player names to check.
        View upload = getActionBar().getCustomView().findViewById(R.id.im_upload);
        View direction = getActionBar().getCustomView().findViewById(R.id.im_direction);

        timeDot = (ImageView) getActionBar().getCustomView().findViewById(R.id.time_ison);

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameStatisticUploader = new TeamGameStatisticUploader(TeamSimpleLivingActivity.this, selectedScheduleId, false, false, true);
                if (MatchBiz.isContainsPlayerBy(selectedScheduleId)) {
                    ToastUtil.makeLongText(TeamSimpleLivingActivity.this, getString(R.string.check_player_name_living));
                } else {
                    gameStatisticUploader.upload();
                }

            }
        });
        // Opens SimpleDirectionActivity with a fade-in and no exit animation.
        direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TeamSimpleLivingActivity.this, SimpleDirectionActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, 0);
            }
        });
        tv_time = (Button) getActionBar().getCustomView().findViewById(R.id.tv_time);

        timeLinear = (LinearLayout) getActionBar().getCustomView().findViewById(R.id.time_linearlayout);
        // Tapping the clock area toggles the clock; the tick handler picks up the new state on its
        // next tick.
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
     * Binds the scoreboard, roster containers and action buttons and wires their listeners. Button
     * labels for ft, y and y3 come from TeamScheduleSettingActivity.matchrules, which must already
     * be set when this runs.
     */
    private void initViews() {

        // Tapping the score area opens SimpleGameResultAty for this schedule.
        LinearLayout scroeLay = (LinearLayout) findViewById(R.id.scroe_layout);
        scroeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TeamSimpleLivingActivity.this, SimpleGameResultAty.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                startActivity(intent);
            }
        });
        p = (Button) findViewById(R.id.bt_action_p);
        r = (Button) findViewById(R.id.bt_action_r);
        ft = (Button) findViewById(R.id.bt_action_ft);
        y = (Button) findViewById(R.id.bt_action_y);
        y3 = (Button) findViewById(R.id.bt_action_y3);
        ft.setText(TeamScheduleSettingActivity.matchrules.getSimpleBtnLabelStr("y1"));
        y.setText(TeamScheduleSettingActivity.matchrules.getSimpleBtnLabelStr("y"));
        y3.setText(TeamScheduleSettingActivity.matchrules.getSimpleBtnLabelStr("y3"));



        /**
         * 主队
         */
        tv_home_teamname = (TextView) findViewById(R.id.tv_home_teamname);
        // Both team headers share one listener, which tells home from away by view id.
        tv_home_teamname.setOnClickListener(teamselectOnClickListener);
        tv_home_teamscore = (TextView) findViewById(R.id.tv_score_home);
        tv_home_pause = (TextView) findViewById(R.id.tv_home_pause);
        tv_home_foul = (TextView) findViewById(R.id.tv_home_foul);
        ll_home_pss = (LinearLayout) findViewById(R.id.ll_home_pss);
        sv_home_pss = (ScrollView) findViewById(R.id.sv_home_pss);
        /**
         * 客队
         */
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

        // Opened for a result so onActivityResult can clear needUpStart when it returns OK.
        tv_last_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamSimpleLivingActivity.this, TeamSimpleLiveRecordActivity.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                startActivityForResult(intent, REQUESTLIVERECORD);
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_hold);

            }
        });
        // Part changes are driven by swipe gestures on the part label instead of clicks.
        tv_part.setOnTouchListener(newPartselectorOnTouchListener);
        bt_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-negative codes mean no selection (0) or a player, whose team takes the
                // timeout; negative codes mean a team header.
                if (choosedPsId.compareTo(0L) >= 0) {
                    if (choosedPsId.equals(0L)) {
                        ToastUtil.makeShortText(TeamSimpleLivingActivity.this, getString(R.string.hint_no_player_selected));
                    } else {
                        // The timeout is charged to the team of the selected player's statistics
                        // row.
                        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(choosedPsId);
                        teamPause(ps.getTeamId());
                        upLivingThread(ps.getTeamId(), "pause", false);
                        uploadInPeace();
                    }
                } else {
                    // -1 is the home header; -2 falls through to the away team.
                    if (choosedPsId.equals(-1L)) {
                        teamPause(homeTeamId);
                        upLivingThread(homeTeamId, "pause", false);
                    } else {
                        teamPause(awayTeamId);
                        upLivingThread(awayTeamId, "pause", false);
                    }
                    uploadInPeace();
                }

            }
        });
        // bt_pause uses the blue press feedback like the other action buttons.
        bt_pause.setOnTouchListener(greenOnTouchListener);
        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In foul-type mode p shows the resume label, so a tap only restores normal
                // labels; otherwise it records a personal foul "p" through preAction.
                if (isFoulselect) {
                    onChangeFSmode(false);
                } else {
                    preAction(choosedPsId, "p");
                }
                upLivingThread(choosedPsId, "foul", false);
            }
        });
        // p keeps its own pink feedback and opens foul-type mode on long press.
        p.setOnTouchListener(pinkTouchListener);
        p.setOnLongClickListener(foulselectListener);
        r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Foul-type mode: r records "jp", uploaded as "fouljp"; otherwise "r", uploaded as
                // a board (rebound) line.
                if (isFoulselect) {
                    preAction(choosedPsId, "jp");
                    onChangeFSmode(false);
                    upLivingThread(choosedPsId, "fouljp", false);
                } else {
                    preAction(choosedPsId, "r");
                    upLivingThread(choosedPsId, "board", false);
                }
            }
        });

        r.setOnTouchListener(greenOnTouchListener);
        ft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Foul-type mode: ft records "wp", uploaded as "foulwp"; otherwise "y1", a made
                // free throw, uploaded as a penalty line with isOrNo true.
                if (isFoulselect) {
                    preAction(choosedPsId, "wp");
                    onChangeFSmode(false);
                    upLivingThread(choosedPsId, "foulwp", false);
                } else {
                    preAction(choosedPsId, "y1");
                    upLivingThread(choosedPsId, "penalty", true);

                }

            }
        });
        ft.setOnTouchListener(greenOnTouchListener);
        y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // y records "y" in both modes; in foul-type mode it also leaves that mode. The
                // upload is a two-point line with isOrNo true.
                preAction(choosedPsId, "y");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
              upLivingThread(choosedPsId, "score2", true);
            }

        });
        y.setOnTouchListener(greenOnTouchListener);
        y3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Foul-type mode: y3 records "dp", uploaded as "fouldp"; otherwise "y3", uploaded
                // as a three-point line.
                if (isFoulselect) {
                    preAction(choosedPsId, "dp");
                    onChangeFSmode(false);
                    upLivingThread(choosedPsId, "fouldp", false);
                } else {
                    preAction(choosedPsId, "y3");
                    upLivingThread(choosedPsId, "score3", true);

                }
            }
        });
        y3.setOnTouchListener(greenOnTouchListener);
        // Null asks unAction to find and remove the newest action record of the displayed part
        // itself.
        bt_last_record_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unAction(null);
            }
        });
    }

    //上传文字直播，出错时只打印异常
    private void upLivingThread(final Long uactionUserId, final String utype, final boolean isOrNo) {
        try {
            TeamSimpleLivingActivity.this.uploadAction(uactionUserId, utype, isOrNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for a team-level record (no user id), false for a player record.
     */
    private boolean teamOrPlayer(LiveRecord liveRecord) {
        return (liveRecord.getUserId() == null) ? true : false;
    }

    /**
     * Builds a live text line for the newest record from querryLtRecords, not for a record passed
     * in, using running totals from the player's or team's statistics. It stores the line as a
     * LivingMessage and posts it. Nothing happens offline, with no selection (0), with no records,
     * or when the needed statistics row is missing.
     */
    private void uploadAction(Long uUserId, String utype, boolean isOrNo) {

        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            // 0 is the "nothing selected" code, for which doAction only shows a toast and inserts
            // no record.
            if(uUserId==0L){
                return;
            }
            PlayerStatistics ps;
                List<LiveRecord> records = querryLtRecords();

            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);

            if (!records.isEmpty()) {

                LiveRecord liveRecord = records.get(0);
                boolean teamOrPlayer = teamOrPlayer(liveRecord);
                String allPause = null;
                String jeseyNum;
                String name;
                String allScroe;
                String allBoard;
                String allAssist;
                String allSteal;
                String allBlock;
                String allFoul;
                String allFault;
                String part = liveRecord.getPart().toString();
                // Player record: totals come from the PlayerStatistics row loaded by the selection
                // id, which is a PlayerStatistics id.
                if (!teamOrPlayer) {
                    name = liveRecord.getPlayerName();
                    jeseyNum = String.valueOf(liveRecord.getJerseyNum());
                    ps = MatchBiz.playerStatisticsDao.load(uUserId);
                    if(ps==null){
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
                    // Team record: totals come from TeamStatistics for the record's team.
                    TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, liveRecord.getTeamId());
                    name = liveRecord.getTeamName();
                    jeseyNum = "";
                    if(ts==null){
                        return;
                    }
                    allScroe = ts.getScore().toString();
                    allBoard = ts.getRs().toString();
                    allAssist = ts.getA().toString();
                    allSteal = ts.getS().toString();
                    allBlock = ts.getB().toString();
                    allFault = ts.getT().toString();
                    // The team's foul total counts this part's records whose action ends in "p"
                    // (p, jp, wp, dp), e.g. two "p" and one "jp" give "3".
                    allFoul = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.TeamId.eq(liveRecord.getTeamId()), LiveRecordDao.Properties.Action.like("%p"), LiveRecordDao.Properties.Part.eq(nowPart))
                            .count());
                }

                // Every foul-type upload refreshes both teams' per-part foul counts, which the
                // foul message builders show as the team-foul status.
                if (utype.contains("foul")) {
                    homePartFoul = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.TeamId.eq(homeTeamId), LiveRecordDao.Properties.Action.like("%p"), LiveRecordDao.Properties.Part.eq(nowPart))
                            .count());

                    awayPartFour = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.TeamId.eq(awayTeamId), LiveRecordDao.Properties.Action.like("%p"), LiveRecordDao.Properties.Part.eq(nowPart))
                            .count());

                }

                // Timeout count of the record's team in the displayed part.
                if (utype.equals("pause")) {
                    allPause = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.TeamId.eq(liveRecord.getTeamId()), LiveRecordDao.Properties.Action.eq("pause"), LiveRecordDao.Properties.Part.eq(nowPart))
                            .count());

                }

                switch (utype) {
                    // Free-throw line: counts how many free-throw records in a row, newest first
                    // across the whole schedule, belong to the same shooter (same user id, or both
                    // team-level) and team. E.g. newest y1, x1, y1 by one player followed by an
                    // "r" gives i = 3, the third attempt.
                    case "penalty":
                        String tac = liveRecord.getAction();
                        Long uid = liveRecord.getUserId();
                        String tn = liveRecord.getTeamName();
                        int i = 0;
                        // If the newest record is not a free throw, no penalty line is stored or
                        // posted.
                        if ("x1".equals(tac) || "y1".equals(tac)) {
                            List<LiveRecord> lastlrs = MatchBiz.liveRecordDao.queryBuilder()
                                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId))
                                    .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id)
                                    .list();
                            for (LiveRecord rs : lastlrs) {
                                if (
                                        ("x1".equals(rs.getAction()) || "y1".equals(rs.getAction())) &&
                                                ((uid == null && rs.getUserId() == null) || (uid != null && uid.equals(rs.getUserId()))) &&
                                                tn.equals(rs.getTeamName()))
                                    ++i;
                                else
                                    break;
                            }
                        } else {
                            break;
                        }
                        if(!isOrNo){
                            LivingMessage msg = new LivingMessage(null, liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msg);
                              uploadLiveMessage(liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                        }else {
                            LivingMessage msg = new LivingMessage(null, liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msg);
                            uploadLiveMessage(liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        }
                        break;
                    case "board":
                        if(isOrNo){
                            LivingMessage msg = new LivingMessage(null, liveMessage.playerBoardSimple(jeseyNum, name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msg);
                            uploadLiveMessage(liveMessage.playerBoardSimple(jeseyNum, name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                        }else {
                            LivingMessage msg = new LivingMessage(null, liveMessage.playerBoardSimple(jeseyNum, name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msg);
                            uploadLiveMessage(liveMessage.playerBoardSimple(jeseyNum, name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        }

                        break;
                    case "assist":
                        LivingMessage msg = new LivingMessage(null, liveMessage.assist(jeseyNum, name, allAssist, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msg);
                        uploadLiveMessage(liveMessage.assist(jeseyNum, name, allAssist, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        break;
                    case "block":
                        LivingMessage msgB = new LivingMessage(null, liveMessage.block(jeseyNum, name, allBlock, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgB);
                        uploadLiveMessage(liveMessage.block(jeseyNum, name, allBlock, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        break;
                    case "steal":
                        LivingMessage msgS = new LivingMessage(null, liveMessage.stealBall(jeseyNum, name, allSteal, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgS);
                        uploadLiveMessage(liveMessage.stealBall(jeseyNum, name, allSteal, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        break;
                    case "score2":
                        // Points per field goal from the match rules, passed as text to the
                        // message builder.
                        String scores = String.valueOf(TeamScheduleSettingActivity.matchrules.fieldgoal);
                        if(isOrNo){
                            LivingMessage msgX = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scores, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msgX);
                            uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scores, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        }else {
                            LivingMessage msgX = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scores, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msgX);
                            uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scores, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                        }

                        break;
                    case "score3":
                        // Points per three-pointer from the match rules.
                        String scoreThree = String.valueOf(TeamScheduleSettingActivity.matchrules.threepoint);
                        if(isOrNo){
                            LivingMessage msgY = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msgY);
                            uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                        }else {
                            LivingMessage msgY = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                            MatchBiz.livingMessageDao.insertOrReplace(msgY);
                            uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                        }

                        break;
                    case "fault":
                        LivingMessage msgFa = new LivingMessage(null, liveMessage.fault(jeseyNum, name, allFault, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgFa);
                        uploadLiveMessage(liveMessage.fault(jeseyNum, name, allFault, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                        break;


                    // Timeout line names the team and its timeout count in this part.
                    case "pause":
                        LivingMessage msgPa = new LivingMessage(null, liveMessage.pause(liveRecord.getTeamName(), allPause, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgPa);
                        uploadLiveMessage(liveMessage.pause(liveRecord.getTeamName(), allPause, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                        break;
                    // Foul lines carry the player's or team's foul total plus both teams' per-part
                    // counts, with null counts shown as 0.
                    case "foul":
                        LivingMessage msgFo = new LivingMessage(null, liveMessage.foul(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgFo);
                        uploadLiveMessage(liveMessage.foul(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        break;
                    case "fouljp":
                        LivingMessage msgFoJ = new LivingMessage(null, liveMessage.foulJp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgFoJ);
                        uploadLiveMessage(liveMessage.foulJp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        break;
                    case "foulwp":
                        LivingMessage msgFoW = new LivingMessage(null, liveMessage.foulWp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgFoW);
                        uploadLiveMessage(liveMessage.foulWp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        break;
                    case "fouldp":
                        LivingMessage msgFoD = new LivingMessage(null, liveMessage.foulWp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgFoD);
                        uploadLiveMessage(liveMessage.foulWp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reverses the newest action record of the displayed part: deletes the record, removes its
     * live message through deleteFirstShow, decrements the matching player and team counters or
     * score, and saves them. Does nothing when the part has no action records or when the newest
     * one is an "end" record.
     */
    private void unAction(Long urecordId) {
        LiveRecord record = null;
        if (urecordId == null) {
            // Newest by id, so the most recently inserted action wins even when its clock time is
            // earlier than others in the part.
            List<LiveRecord> records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                    .where(LiveRecordDao.Properties.Part.eq((long) nowPart.intValue()))
                    .orderDesc(LiveRecordDao.Properties.Id)
                    .limit(1).list();
            if (records.isEmpty()) {
                return;
            } else {
                record = records.get(0);
                // Part-closing records are kept; this undo does not reopen a part.
                if ("end".equals(record.getAction())) {
                    return;
                }
                MatchBiz.liveRecordDao.delete(record);
                reloadLiveRecord();
            }
        }
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        String action = record.getAction();
        // Team-level records keep this PlayerStatistics built from team id and name only; every
        // player change below is guarded by isValid.
        PlayerStatistics ps = new PlayerStatistics(record.getTeamId(), record.getTeamName());
        Long psId = 0L;
        if (record.getUserId() != null) {
            ps = MatchBiz.queryPlayerStatistics(selectedScheduleId, record.getTeamId(), record.getUserId());
            if (ps != null) psId = ps.getPlayerStatisticsId();
        }
        // The team row is decremented for every action type, alongside the player row.
        TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, record.getTeamId());

        // Foul undo: the player's foul cell is recoloured against PLAYER_P_COUNT, and the team
        // header, which shows fouls of the displayed part only, changes only when the record
        // belongs to that part. E.g. a home header at 4 (red) becomes 3 (grey).
        if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {

            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            if (ps.isValid()) {
                ps.setP(ps.getP() - 1);
                LinearLayout ll = (LinearLayout) findViewById(psId.intValue());
                // The foul cell is child 0 on home rows and child 2 on away rows, matching the
                // layouts filled in reloadHomePss/reloadAwayPss.
                TextView tv_p = (TextView) ll.getChildAt(homeTeamId.equals(ps.getTeamId()) ? 0 : 2);
                tv_p.setText("" + ps.getP());
                if (ps.getP() > PLAYER_P_COUNT) {
                    tv_p.setTextColor(Color.RED);
                } else {
                    tv_p.setTextColor(Color.BLACK);
                }
            }

            ts.setP(ts.getP() - 1);
            if (homeTeamId.equals(ps.getTeamId())) {
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                    tv_home_foul.setText("" + (--nowP));
                    if (nowP > TEAM_P_COUNT) {
                        tv_home_foul.setTextColor(Color.RED);
                    } else {
                        tv_home_foul.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                }
            } else {
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                    tv_away_foul.setText("" + (--nowP));
                    if (nowP > TEAM_P_COUNT) {
                        tv_away_foul.setTextColor(Color.RED);
                    } else {
                        tv_away_foul.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                }
            }
        } else if ("r0".equals(action)) {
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
            // Made free throw undo subtracts the rule's free-throw points from team and player
            // scores and writes the new team score to the header and the schedule.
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
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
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
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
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
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("start".equals(action)) {
            schedule.setLiveStatus("before");
            MatchBiz.scheduleDao.update(schedule);
            showJumpDialog = ballDialog.showJumpDialog();
            needUpStart = false;
        }

        // Statistics are saved after the branch, and reloadTeamP recounts the team's fouls and
        // timeouts from the records left.
        MatchBiz.teamStatisticsDao.update(ts);
        if (ps.isValid()) {
            MatchBiz.playerStatisticsDao.update(ps);
        }
        reloadTeamP(ps.getTeamId());
    }

    /**
     * Records a timeout for the team at the current part and clock, stops the clock, and refreshes
     * the last-record box and the team's counts.
     */
    private void teamPause(Long uselectedTeamId) {
        Schedule uschedule = MatchBiz.queryScheduleById(selectedScheduleId);
        LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null,
                null, uselectedTeamId,
                (uselectedTeamId.equals(uschedule.getHomeTeamId())) ? uschedule.getHomeTeamName() : uschedule.getAwayTeamName(), "pause");
        MatchBiz.liveRecordDao.insert(record);
        timeIsStop = true;
        reloadLiveRecord();
        reloadTeamP(uselectedTeamId);
    }

    /**
     * Runs doAction, first asking whether to move to the next part when more than 120 s of game
     * clock have passed since the previous action. E.g. last action at 300 s and now 425 s gives
     * 125, so the dialog appears, and either answer still records the action.
     */
    private void preAction(final Long psId, final String action) {
        // lastActionTime 0 means no earlier action, so the gap check is skipped.
        if (lastActionTime != 0) {
            if ((nowTime-lastActionTime)>120&&nowTime!=0) {
                OneMessageDialog twoMinusDialog = new OneMessageDialog(TeamSimpleLivingActivity.this, getString(R.string.message_alert_enter_nextquarter));
                twoMinusDialog.show();
                twoMinusDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        // Confirming moves to the next part through ChangePart before the action
                        // is recorded, so the record lands in the new part at 0 s.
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
     * Sets the displayed and saved part directly, unlike changeToPart, and adds no "end" record.
     * Moving forward leaves nt at 0, so the part starts at 00:00. Moving back merges all later
     * parts into upart: their "end" records are deleted and their other records are renumbered
     * into upart with times after upart's latest record.
     */
    public void ChangePart(Integer upart){
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        Integer  nt = 0;
        if (upart < nowPart) {
            // All records from upart onward, newest part and time first.
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.Part.ge(upart))
                    .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time).list();
            LiveRecord re;
            List<LiveRecord> lecord = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.Part.eq(upart))
                    .orderDesc(LiveRecordDao.Properties.Time).limit(1).list();
            if(lecord!=null) {
                re = lecord.get(0);
                if(re!=null) {
                    // The merged records start one second after upart's latest record, e.g. 601
                    // when that record is at 600.
                    nt = re.getTime() + 1;
                }
            }
            // Because the list runs newest first, the newest moved record gets the smallest new
            // time and each following one gets one more; records already in upart are left as they
            // are.
            for (LiveRecord record : records) {
                if (record != null) {
                    if ("end".equals(record.getAction())) {
                        MatchBiz.liveRecordDao.delete(record);
                    } else if (record.getPart() > upart) {
                        record.setPart(upart);
                        Integer nt1 = nt + 1;
                        record.setTime(nt);
                        MatchBiz.liveRecordDao.update(record);
                        nt = nt1;
                    }
                }

            }

        }
        // The schedule's furthest part and clock are overwritten with the new values, and the
        // clock is left stopped.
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
    /**
     * Records one action for the selection: inserts a LiveRecord at the current part and clock,
     * applies the action to the player's and team's statistics and the scoreboard, saves them,
     * then moves the player near the top of the roster. With no selection (0) it only shows a
     * toast.
     */
    private void doAction(Long psId, String action) {
        if (psId.equals(0L)) {
            ToastUtil.makeShortText(this, getString(R.string.hint_no_player_selected));
        }else {
            // Remembered for preAction's gap check; the clock is started if it was stopped, so
            // recording an action resumes timing.
            lastActionTime=nowTime;
            if (timeIsStop) {
                timeIsStop = false;
            }

            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            PlayerStatistics ps;
            if (psId.compareTo(0L) > 0) {
                ps = MatchBiz.playerStatisticsDao.load(psId);
                // The action time stamp orders rosters by recent activity in getPlayerStatistics
                // while the game is on.
                ps.setLastActionTime(System.currentTimeMillis());
            } else if (psId.equals(-1L)) {
                // Team selections use a PlayerStatistics built from team id and name, so the
                // record below has no user or player data.
                ps = new PlayerStatistics(schedule.getHomeTeamId(), schedule.getHomeTeamName());
            } else {
                ps = new PlayerStatistics(schedule.getAwayTeamId(), schedule.getAwayTeamName());
            }
            TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, ps.getTeamId());
            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, ps.getUserId(), ps.getPlayerName(), ps.getJerseyNumber(), ps.getTeamId(), ps.getTeamName(), action);
            MatchBiz.liveRecordDao.insert(record);

            reloadLiveRecord();
            // All four foul kinds add one team foul and one player foul. The header adds one to
            // its shown value instead of recounting, e.g. 3 becomes 4 and turns red.
            if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
                ts.setP(ts.getP() + 1);
                if (ps.isValid()) {
                    ps.setP(ps.getP() + 1);
                    // The row's view id is the PlayerStatistics id set in the roster reload
                    // methods.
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
                    tv_home_foul.setText("" + (++nowP));
                    if (nowP > TEAM_P_COUNT) {
                        tv_home_foul.setTextColor(Color.RED);
                    } else {
                        tv_home_foul.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                } else {
                    Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                    tv_away_foul.setText("" + (++nowP));
                    if (nowP > TEAM_P_COUNT) {
                        tv_away_foul.setTextColor(Color.RED);
                    } else {
                        tv_away_foul.setTextColor(getResources().getColor(R.color.text_gray));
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
            }

            // A second if-chain starts here; each action string matches at most one test across
            // both chains, so at most one branch runs.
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

                // Made free throw adds the rule's free-throw points to team and player, e.g. a
                // team at 40 with 1 point per free throw goes to 41.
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
                // scoreFlush writes the same score to the header and the schedule again before the
                // schedule is saved.
                scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
                MatchBiz.scheduleDao.update(schedule);
            } else if ("y".equals(action)) {
                if (ps.isValid()) {
                    ps.setScore(ps.getScore() + TeamScheduleSettingActivity.matchrules.fieldgoal);
                    ps.setY(ps.getY() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setScore(ts.getScore() + TeamScheduleSettingActivity.matchrules.fieldgoal);
                ts.setY(ts.getY() + 1);
                calculateTeamStatistic(ts);
                scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
                MatchBiz.scheduleDao.update(schedule);
            } else if ("y3".equals(action)) {
                ts.setScore(ts.getScore() + TeamScheduleSettingActivity.matchrules.threepoint);
                // A null three-point count is treated as 0 before adding one.
                int y3 = (ts.getY3() != null) ? ts.getY3() : 0;
                y3++;
                ts.setY3(y3);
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
                scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
                MatchBiz.scheduleDao.update(schedule);
            }

            // Team statistics are saved for every action; player statistics and roster order only
            // for player selections.
            MatchBiz.teamStatisticsDao.update(ts);
            if (ps.isValid()) {
                MatchBiz.playerStatisticsDao.update(ps);
                int i;
                if (homeTeamId.equals(ps.getTeamId())) {
                    for (i = 0; i < homepss.size(); i++) {
                        if (homepss.get(i).getPlayerStatisticsId().equals(psId)) {
                            // A player found below the first five rows (index 5 or more) moves to
                            // the top; e.g. index 7 goes to 0 and rows 0 to 6 shift down one. Rows
                            // 0 to 4 stay where they are.
                            if (i > 4) {
                                homepss.remove(i);
                                homepss.add(0, ps);
                            }
                            break;
                        }
                    }
                    reloadHomePss();
                } else {
                    for (i = 0; i < awaypss.size(); i++) {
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
            // Called only after a recorded action.
            clearLiveRecListPosCache_in_LiveRecAty();
        }
    }

    /**
     * Resets four App static values (three positions and a mode) to 0 in one chained assignment.
     */
    void clearLiveRecListPosCache_in_LiveRecAty() {
        App.LIVE_RECORD_LIST_ALL_POS = App.LIVE_RECORD_LIST_FAUL_POS
                = App.LIVE_RECORD_LIST_SCORE_POS = App.LIVE_RECORE_LIST_MODE = 0;
    }


    /**
     * Derives the percentage fields as Y*100/(X+Y) for each pair (X1/Y1, X/Y, X3/Y3), or "-" when
     * the pair sums to 0. E.g. Y1 = 3 and X1 = 1 give 300/4 = "75".
     */
    public static void calculatePlayerStatistic(PlayerStatistics ps) {
        try {
            ps.setPct1((ps.getX1() + ps.getY1()) == 0 ? "-" : "" + df.format(ps.getY1() * 100.0 / (ps.getX1() + ps.getY1())));
            ps.setPct2((ps.getX() + ps.getY()) == 0 ? "-" : "" + df.format(ps.getY() * 100.0 / (ps.getX() + ps.getY())));
            ps.setPct3((ps.getX3() + ps.getY3()) == 0 ? "-" : "" + df.format(ps.getY3() * 100.0 / (ps.getX3() + ps.getY3())));
            // Efficiency is Score + R + R0 + A + S + B minus X1, X and X3 and T; Rs is R + R0, the
            // total that the rebound line reports.
            ps.setEfficiency(ps.getScore() + ps.getR() + ps.getR0() + ps.getA() + ps.getS() + ps.getB()
                    - ps.getX1() - ps.getX() - ps.getX3() - ps.getT());
            // Any exception, such as a null counter during unboxing, is swallowed and leaves the
            // remaining fields unset.
            ps.setRs(ps.getR() + ps.getR0());
        } catch (Exception e) {
        }
    }

    /**
     * Same calculations as calculatePlayerStatistic, for team totals.
     */
    public static void calculateTeamStatistic(TeamStatistics ts) {
        try {
            ts.setPct1((ts.getX1() + ts.getY1()) == 0 ? "-" : "" + df.format(ts.getY1() * 100.0 / (ts.getX1() + ts.getY1())));
            ts.setPct2((ts.getX() + ts.getY()) == 0 ? "-" : "" + df.format(ts.getY() * 100.0 / (ts.getX() + ts.getY())));
            ts.setPct3((ts.getX3() + ts.getY3()) == 0 ? "-" : "" + df.format(ts.getY3() * 100.0 / (ts.getX3() + ts.getY3())));
            ts.setEfficiency(ts.getScore() + ts.getR() + ts.getR0() + ts.getA() + ts.getS() + ts.getB()
                    - ts.getX1() - ts.getX() - ts.getX3() - ts.getT());
            ts.setRs(ts.getR() + ts.getR0());
        } catch (Exception e) {
        }
    }

    /**
     * Shows the new score in the scoring team's header and sets it on the passed schedule; the
     * caller saves the schedule.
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
     * Switches labels and colours between normal mode and foul-type mode; the click handlers in
     * initViews read isFoulselect to choose which action each button records.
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
            // In foul-type mode p turns white and shows the resume label.
            p.setBackgroundColor(Color.WHITE);
            p.setText(R.string.text_resume);
        } else {
            // Back to normal labels; ft gets text_freethrow_beat here instead of the matchrules
            // label set in initViews.
            isFoulselect = false;
            r.setText(getString(R.string.label_rebound));
            ft.setText(getString(R.string.text_freethrow_beat));
            y3.setText(TeamScheduleSettingActivity.matchrules.getBtnLabelStr("y3"));
            r.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            ft.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            y3.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            p.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            p.setText(R.string.text_foul);
        }
    }

    /**
     * Repaints the scoreboard from the database: team names and scores (TeamStatistics score
     * first, schedule score as fallback), team colours, part and clock labels, foul and timeout
     * counts, rosters and the last-record box. It is called from onCreate, onResume and
     * changeToPart.
     */
    private void initPaint() {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        List<TeamStatistics> localHomeTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()), TeamStatisticsDao.Properties.TeamId.eq(schedule.getHomeTeamId())).list();
        List<TeamStatistics> localAwayTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()), TeamStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId())).list();
        tv_home_teamname.setText(schedule.getHomeTeamName());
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
        // White team colours get dark text for contrast; a bad colour string leaves the header as
        // it is.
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
        // nowPart is 0 only before the first call, so part and clock are loaded from the schedule
        // once; later calls keep the part on screen.
        if (nowPart == 0) {
            nowPart = schedule.getNowPart();
            if (nowPart == 0) {
                nowPart = 1;
            }
            nowTime = schedule.getNowTime();
        }

        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        if (nowTime == null) {
            nowTime = 0;
        }
        tv_time.setText(getTimeString(nowTime));

        // Both teams' foul and timeout counts for the displayed part.
        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);
        // Only the first call succeeds; repeats throw IllegalStateException because timeTask is
        // already scheduled, and are caught.
        try {
            timer.schedule(timeTask, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reloads both roster lists from the database, replacing any order doAction made.
        initPss();
        reloadLiveRecord();
    }

    /**
     * Newest record in the parts up to the displayed one, by part, then time, then id, skipping
     * the roster events "retired", "fuchu", "delete" and "join". Returns an empty list when there
     * is none.
     */
    private List<LiveRecord> querryLtRecords() {
        List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"),
                LiveRecordDao.Properties.Part.lt((long) (nowPart + 1))).orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).limit(1).list();
        return records;
    }

    /**
     * Fills the last-record box from querryLtRecords: the player's or team's name on the first
     * line and the action text on the second, or the action on the first line when there is no
     * name.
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
            // Player records show the player name; team records show the team name.
            if (record.getTeamName() != null) {
                if (record.getUserId() != null) {
                    tv_last_record2.setText(record.getPlayerName());
                } else if (record.getTeamName() != null) {
                    tv_last_record2.setText(record.getTeamName());
                }
            }
            // Action text comes from the match rules' resource id for the action code.
            String action = getString(TeamScheduleSettingActivity.matchrules.getActionStr(record.getAction(), false));

            String tac = record.getAction();
            Long uid = record.getUserId();
            String tn = record.getTeamName();
            // Free throws get a count prefix: the same run-counting as uploadAction's penalty
            // case, e.g. three in a row by one shooter with the newest made gives "3" plus the
            // short made text.
            if ("x1".equals(tac) || "y1".equals(tac)) {
                int i = 0;
                List<LiveRecord> lastlrs = MatchBiz.liveRecordDao.queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId))
                        .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id)
                        .list();
                for (LiveRecord rs : lastlrs) {
                    if (
                            ("x1".equals(rs.getAction()) || "y1".equals(rs.getAction())) &&
                                    ((uid == null && rs.getUserId() == null) || (uid != null && uid.equals(rs.getUserId()))) &&
                                    tn.equals(rs.getTeamName()))
                        ++i;
                    else
                        break;
                }
                if ("x1".equals(tac)) {
                    action = getString(R.string.text_freethrow_missed_short);
                } else {
                    action = getString(R.string.text_freethrow_beat_short);
                }
                action = String.format("%d", i) + action;
            }
            // Without a name the action goes on the first line so the box is not left half empty.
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
     * Newest non-roster record of part nowPart - 1; used right after moving to a new part to find
     * the part just closed.
     */
    private List<LiveRecord> querryLastRecords() {
        List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"),
                LiveRecordDao.Properties.Part.eq((long) (nowPart - 1)))
                .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).limit(1).list();
        return records;
    }

    /**
     * Reloads both roster lists and rebuilds both roster views.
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
     * While the live status is "on", rows are sorted by most recent action first; otherwise
     * starters (IsFirst true) come first by jersey number, then everyone else by jersey number.
     */
    private List<PlayerStatistics> getPlayerStatistics(Long uscheduleId, Long uteamId) {
        List<PlayerStatistics> pss;
        if ("on".equals(MatchBiz.queryScheduleById(uscheduleId).getLiveStatus())) {
            pss = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.ScheduleId.eq(uscheduleId), PlayerStatisticsDao.Properties.TeamId.eq(uteamId))
                    .orderDesc(PlayerStatisticsDao.Properties.LastActionTime).list();
        } else {
            pss = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.IsFirst.eq(true), PlayerStatisticsDao.Properties.ScheduleId.eq(uscheduleId), PlayerStatisticsDao.Properties.TeamId.eq(uteamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list();
            pss.addAll(MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.IsFirst.notEq(true), PlayerStatisticsDao.Properties.ScheduleId.eq(uscheduleId), PlayerStatisticsDao.Properties.TeamId.eq(uteamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list());
        }
        return pss;
    }

    /**
     * Rebuilds the home roster: one 64 dp row per PlayerStatistics with fouls, name and jersey
     * number in children 0, 1 and 2, then rewires the add-player buttons and scrolls back to the
     * top.
     */
    private void reloadHomePss() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 64));
        layoutParams.setMargins(0, 6, 6, 0);

        ll_home_pss.removeAllViews();
        for (PlayerStatistics ps : homepss) {
            LinearLayout item_homePS = (LinearLayout) LayoutInflater.from(TeamSimpleLivingActivity.this).inflate(R.layout.living_ps_item_home, null);
            item_homePS.setLayoutParams(layoutParams);
            // Fouls in child 0; doAction and unAction read this index for home rows.
            TextView tv_p = (TextView) item_homePS.getChildAt(0);
            tv_p.setText("" + ps.getP());

            if (ps.getP() != null && ps.getP() > PLAYER_P_COUNT) {
                tv_p.setTextColor(Color.RED);
            }
            TextView tv_name = (TextView) item_homePS.getChildAt(1);
            tv_name.setText("" + ps.getPlayerName());
            TextView tv_number = (TextView) item_homePS.getChildAt(2);
            tv_number.setText("" + ps.getJerseyNumber());

            // The row's view id is the PlayerStatistics id, which is how psOnClickListener,
            // Unselect, doAction and unAction find it; ids above Integer.MAX_VALUE would be cut by
            // intValue.
            item_homePS.setId(ps.getPlayerStatisticsId().intValue());
            item_homePS.setOnClickListener(psOnClickListener);
            // Keeps the current selection highlighted across rebuilds.
            if (ps.getPlayerStatisticsId().equals(choosedPsId)) {
                item_homePS.setBackgroundColor(PS_CHOOSED_COLOR);
            } else {
                item_homePS.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            // The tag carries the full Long id for onCreateContextMenu.
            item_homePS.setTag(ps.getPlayerStatisticsId());
            ll_home_pss.addView(item_homePS);
            registerForContextMenu(item_homePS);
        }

        // Players of this team not playing yet (IsPlay false) feed the quick-add dialog; picking
        // one calls onPSItemClick with team 0.
        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(homeTeamId), PlayerStatisticsDao.Properties.IsPlay.eq(false)).list();

        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(this, 0, unPlayingPSS);
        ImageButton btnAddHomePlayer = (ImageButton) findViewById(R.id.btn_add_home_player);
        btnAddHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "home");
            }
        });

        final SimpleAddNewPlayerFragment fragAddNew = new SimpleAddNewPlayerFragment(0);
        ImageButton btnAddNewHomePlayer = (ImageButton) findViewById(R.id.btn_add_new_home_player);
        // The button for adding a brand-new player is hidden, though still wired.
        btnAddNewHomePlayer.setVisibility(View.GONE);
        btnAddNewHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragAddNew.show(getFragmentManager(), "homeNew");
            }
        });

        sv_home_pss.scrollTo(0, 0);
    }

    /**
     * Away version of reloadHomePss with the row mirrored: jersey number in child 0 and fouls in
     * child 2, and team code 1 for the add dialogs.
     */
    private void reloadAwayPss() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 64));
        layoutParams.setMargins(6, 6, 0, 0);
        ll_away_pss.removeAllViews();
        for (PlayerStatistics ps : awaypss) {
            LinearLayout item_awayPS = (LinearLayout) LayoutInflater.from(TeamSimpleLivingActivity.this).inflate(R.layout.living_ps_item_away, null);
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

        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(awayTeamId), PlayerStatisticsDao.Properties.IsPlay.eq(false)).list();

        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(this, 1, unPlayingPSS);
        ImageButton btnAddAwayPlayer = (ImageButton) findViewById(R.id.btn_add_away_player);
        btnAddAwayPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "away");
            }
        });

        final SimpleAddNewPlayerFragment fragAddNew = new SimpleAddNewPlayerFragment(1);
        ImageButton btnAddNewAwayPlayer = (ImageButton) findViewById(R.id.btn_add_new_away_player);
        btnAddNewAwayPlayer.setVisibility(View.GONE);
        btnAddNewAwayPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragAddNew.show(getFragmentManager(), "awayNew");
            }
        });
        sv_away_pss.scrollTo(0, 0);
    }


    /**
     * Recounts from the records the team's fouls (actions ending in "p") and timeouts in the
     * displayed part and shows them in that team's header; fouls above TEAM_P_COUNT turn red, e.g.
     * 4 fouls show red.
     */
    private void reloadTeamP(Long uselectedTeamId) {
        Long count = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId)
                        , LiveRecordDao.Properties.TeamId.eq(uselectedTeamId)
                        , LiveRecordDao.Properties.Action.like("%p")
                        , LiveRecordDao.Properties.Part.eq(nowPart))
                .count();
        // Any team id other than the home id is treated as the away team.
        if (uselectedTeamId.equals(homeTeamId)) {
            tv_home_foul.setText("" + count);
            if (count > TEAM_P_COUNT) {
                tv_home_foul.setTextColor(Color.RED);
            } else {
                tv_home_foul.setTextColor(getResources().getColor(R.color.text_gray));
            }
            homepausetime = 0;
            homepausetime = (int) MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId)
                            , LiveRecordDao.Properties.TeamId.eq(uselectedTeamId)
                            , LiveRecordDao.Properties.Action.eq("pause")
                            , LiveRecordDao.Properties.Part.eq(nowPart))
                    .count();
            tv_home_pause.setText("" + homepausetime);


        } else {
            tv_away_foul.setText("" + count);
            if (count > TEAM_P_COUNT) {
                tv_away_foul.setTextColor(Color.RED);
            } else {
                tv_away_foul.setTextColor(getResources().getColor(R.color.text_gray));
            }
            count = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId)
                            , LiveRecordDao.Properties.TeamId.eq(uselectedTeamId)
                            , LiveRecordDao.Properties.Action.eq("pause")
                            , LiveRecordDao.Properties.Part.eq(nowPart))
                    .count();
            awaypausetime = 0;
            awaypausetime = (int) (long) count;
            tv_away_pause.setText("" + awaypausetime);
        }
    }

    /**
     * Returning true with no items added shows no options menu entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats seconds as mm:ss with two-digit padding, e.g. 125 gives "02:05"; minutes are not
     * capped, so 6000 gives "100:00".
     */
    public static String getTimeString(Integer time) {
        int mi = time / 60;
        int se = time % 60;
        return (mi < 10 ? "0" + mi : mi) + ":" + (se < 10 ? "0" + se : se);
    }

    /**
     * Called by the quick-add dialog: marks the player as playing, puts the player at the top of
     * the team's roster and rebuilds that roster. Team 0 is home, anything else away.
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

    /**
     * On return to the screen, a game with status "after" stops ticking by cancelling timeTask,
     * and a "noStart" game becomes "setting" at part 1. Any exception here closes the screen.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            Bugtags.onResume(this);
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            if ("after".equals(schedule.getLiveStatus())) {
                timeTask.cancel();
            }
            if ("noStart".equals(schedule.getLiveStatus())) {
                schedule.setLiveStatus("setting");
                MatchBiz.scheduleDao.update(schedule);
                nowPart = 1;
            }

            // Repaints everything and clears the selection highlight and code.
            initPaint();
            reloadLiveRecord();
            Unselect();

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Applies header text colours kept in TeamScheduleSettingActivity; onResume runs after this,
     * and initPaint then switches a white header's text to dark grey.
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
     * Time of the last back press that showed the exit hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back must be pressed twice within 2 s: the first press shows a hint and is consumed.
        // E.g. presses at 0 s and 1.5 s stop the clock and leave; presses at 0 s and 2.5 s show
        // the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.makeShortText(getApplicationContext(), getString(R.string.hint_press_to_exit_live));
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                timeIsStop = true;
                onBackPressed();
            }
        }
        // Other keys, and the second back press after onBackPressed, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        // Saves the clock so it resumes from the same second when the screen returns. Skipped when
        // the schedule row is gone or an earlier part is being edited.
        Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
        if (schedule != null && !editingOldRecords) {
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
    }

    @Override
    protected void onDestroy() {
        // timeTask is also cancelled, so the Timer thread stops and no further ticks are posted.
        super.onDestroy();
        timer.cancel(); // 退出程序时结束Timer线程

        timeTask.cancel(); // 退出计时器

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // The row tag set in the roster reload methods holds the PlayerStatistics id; rows whose
        // statistics no longer load get an empty menu.
        Long psId = (Long) v.getTag();
        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);
        if (ps != null) {
            SpannableStringBuilder strbuilder = new SpannableStringBuilder();
            String name = ps.getPlayerName() + " :     ";
            strbuilder.append(name);
            // Span positions are tracked by hand: a two-character name plus " :     " makes the
            // score start at index 9, and the score is coloured red from 9 up to 9 plus its
            // length.
            int end = name.length();
            String score = ps.getScore().toString();
            strbuilder.append(score);
            int start = end;
            end += score.length();
            // Exclusive-exclusive spans do not grow when the following text is appended.
            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strbuilder.append(" 分    ");
            end += " 分    ".length();

            // Rs is the rebound total computed in calculatePlayerStatistic, shown in red like the
            // score.
            String R = ps.getRs().toString();
            strbuilder.append(R);
            start = end;
            end += R.length();
            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strbuilder.append(" 板    ");
            end += " 板    ".length();


            menu.add(strbuilder);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores editing state, clock and part in the bundle under these keys.
        outState.putBoolean("editingOldRecords", editingOldRecords);
        outState.putInt("nowTime", nowTime);
        outState.putInt("nowPart", nowPart);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPositiveClick(String pName, Integer pNum, int team) {
        // A blank name becomes the default label "路人".
        if (pName == null || pName.equals("")) {
            pName = "路人";
        }
        // Nothing is added when no jersey number was given.
        if (pNum != null) {
            Long uteamId;
            if (team == 0) {
                uteamId = homeTeamId;
            } else {
                uteamId = awayTeamId;
            }
            Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
            if (schedule != null) {
                Long userId = -1L;
                // New players get negative ids below the smallest existing one: smallest id -3
                // gives -4, a positive smallest id or an empty table gives -1.
                List<Player> players = MatchBiz.playerDao.queryBuilder().orderAsc(PlayerDao.Properties.UserId).limit(1).list();
                if (!players.isEmpty()) {
                    Long uId = players.get(0).getUserId();
                    userId = (uId.longValue() > 0L) ? -1L : uId - 1L;
                }
                Player player = new Player(userId, pName, null, pNum, null, null);
                MatchBiz.playerDao.insertOrReplace(player);

                // Adding the player to the team goes through TeamScheduleSettingActivity.handle,
                // which has to be set when this runs.
                TeamScheduleSettingActivity.handle.onAddNewPlayer(userId, uteamId);
                String teamName = schedule.getHomeTeamId().equals(uteamId) ? schedule.getHomeTeamName() : schedule.getAwayTeamName();
                // A schedule part of 0 is recorded as part 1.
                Integer part = (schedule.getNowPart() == 0) ? 1 : schedule.getNowPart();

                // The "join" record is one of the actions querryLtRecords skips, so the
                // last-record box does not show it.
                LiveRecord playerJoin_record = new LiveRecord(null, schedule.getScheduleId(), part, schedule.getNowTime(), userId, pName, pNum, uteamId, teamName, "join");
                MatchBiz.liveRecordDao.insert(playerJoin_record);
                reloadLiveRecord();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is forwarded to Bugtags before normal dispatch.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public Resources getResources() {
        // Resets the resources' configuration to defaults on every call, so values such as the
        // system font scale are replaced by the defaults (font scale 1.0) whenever this screen
        // asks for resources.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
