/*
 * Runs a live scoring screen for one schedule: it turns button presses into LiveRecord rows,
 * updates PlayerStatistics, TeamStatistics and the schedule's scores, and redraws team scores,
 * per-part foul and timeout counts and player rows. Handlers share choosedPsId, which holds a
 * player statistics id when positive, -1 for the home team, -2 for away and 0 for none. A daemon
 * Timer ticks a main-thread Handler that advances nowTime while timeIsStop is false. After each
 * action, uploadAction builds text from the newest record, stores a LivingMessage and posts it
 * when online. onCreate must run first, because it loads the schedule, team ids and views every
 * handler uses.
 */
package net.renleria;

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
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.SimpleLiveRecordActivity;
import net.renleria.live.biz.LeagueBiz;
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
import net.renleria.live.util.GameStatisticUploader;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.JumpBallDialog;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * Also serves as the callback target for the two player fragments: onPSItemClick receives a
 * non-playing player picked for a team, and onPositiveClick receives the name and jersey number
 * for a brand-new player. In both callbacks, team 0 means home and any other value means away.
 */
public class SimpleLivingActivity extends BaseActivity
        implements QuickAddNotPlayingPlayerFragment.onPSItemClickListener,
        SimpleAddNewPlayerFragment.onClickListener {
    /**
     * Local schedule id read from the "scheduleId" intent extra, with 0 when the extra is absent.
     * It is the key for nearly every schedule, record and statistics query in this class.
     */
    private Long selectedScheduleId = 0L;
    /**
     * Current selection. A positive value is a PlayerStatistics id, -1 selects the home team, -2
     * selects the away team and 0 means nothing is selected. Click handlers write the value into
     * the schedule row, and onCreate reads it back from there.
     */
    private Long choosedPsId = 0L;
    /**
     * Part (quarter) shown on screen. It starts at 0, which initPaint treats as "not loaded yet"
     * and replaces with the schedule's part, or with 1 when that is also 0. changeToPart keeps the
     * value within 1 to 10.
     */
    private Integer nowPart = 0;
    /**
     * Seconds elapsed in the displayed part. The Handler adds 1 per tick, and getTimeString
     * renders the value as mm:ss.
     */
    private Integer nowTime = 0;
    /**
     * Static pointer to the most recently created instance, assigned in onCreate so that other
     * screens can reach this activity.
     */
    public static SimpleLivingActivity handle;
    private Schedule schedule;
    /**
     * Id used when talking to the server and in LivingMessage rows. It is the schedule's stored
     * server id once the schedule has been uploaded, and the local id otherwise.
     */
    public Long serverScheduleId;
    /**
     * Looked up once in onCreate from the league. When it is true, the add-new-player buttons show
     * a toast instead of opening the dialog.
     */
    private boolean isScheduleAdmin;
    private Long homeTeamId;
    private Long awayTeamId;
    /**
     * Request code for SimpleLiveRecordActivity. A RESULT_OK reply to this code clears
     * needUpStart.
     */
    private int REQUESTLIVERECORD = 1;
    /******* upload live message *********/
    private GameStatisticUploader gameStatisticUploader;
    /**
     * Copied from the schedule once in onCreate and not refreshed later. onCreate compares it with
     * "before" to decide on the jump dialog, and uploadInPeace compares it with "after".
     */
    private String liveStatus;
    /**
     * Builds the human-readable texts for start, score, foul, timeout and part-end messages; it is
     * created in onCreate with this activity as context.
     */
    public LiveMessageText liveMessage;
    /**
     * While true, teamStart stores fresh start messages and the jump listener uploads them. It
     * becomes false after the record screen returns RESULT_OK or after the "start" record is
     * undone; the next team choice then rewrites the already stored start message instead.
     */
    private boolean needUpStart = true;
    /**
     * Per-part foul counts for home and away, held as strings. uploadAction recomputes them only
     * for actions containing "foul", and the foul message builders read them, parsing null as 0.
     */
    private String homePartFoul;
    private String awayPartFour;

    /******* textview ***********/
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
    TextView tv_noRecord;
    TextView tv_last_record2;
    TextView tv_last_record3;
    Button bt_last_record_delete;
    Button bt_pause;
    /**
     * Action buttons. In normal mode they record p, r, y1, y and y3; after a long press on p,
     * foul-select mode turns r, ft and y3 into the jp, wp and dp foul variants.
     */
    Button p;
    Button r;
    Button ft;
    Button y;
    Button y3;
    /**
     * Tapping this last-record panel opens the full record list for result.
     */
    LinearLayout tv_last_record;
    /**
     * Clock label, found in the custom action bar view rather than in the content layout.
     */
    private Button tv_time;
    /**********************************/

    private int PLAYER_P_COUNT = 3;
    /**
     * A team's foul count for the current part is drawn red once it is above 3; otherwise it uses
     * the gray text color.
     */
    private int TEAM_P_COUNT = 3;
    /**********暂停次数相关******************/
    private int homepausetime = 0;
    private int awaypausetime = 0;
    /****************************************/
    private int PS_UNCHOOSED_COLOR = Color.parseColor("#F0F0F0");
    private int PS_CHOOSED_COLOR = Color.parseColor("#cccccc");
    private int RED_ACTION_COLOR = Color.parseColor("#FF5151");
    private int GREEN_ACTION_COLOR = Color.parseColor("#4BA0E7");
    /***********时间相关**************************/
    private Timer timer = new Timer(true);
    /**
     * View id of the highlighted row, or -1/-2 for a team label. The initial -2 with no team
     * selected makes the first Unselect clear every row.
     */
    private int lastselected = -2;
    /**
     * The Handler skips counting while this is true. Timeouts, part changes, swipes and the second
     * back press set it; doAction and the jump-ball choice clear it, and tapping the clock area
     * toggles it.
     */
    private boolean timeIsStop = true; //时间是否停止
    /**
     * Reset to 0 each time the schedule row is written, so the database sees nowTime at most once
     * per five ticks.
     */
    private int timeCounter = 0;//时间计数，每过5秒更新一次，不要太频繁
    /**
     * While true, neither the Handler nor onPause writes nowTime to the schedule, so browsing an
     * earlier part does not overwrite the live clock.
     */
    private boolean editingOldRecords = false; // 指示是否在编辑以前时间段的比赛纪录
    /**
     * Tells Unselect whether lastselected points at a team label, which gets its team color back,
     * or at a player row, which gets PS_UNCHOOSED_COLOR.
     */
    private boolean hasteamselected = false;
    /**
     * nowTime captured by each doAction. preAction compares it with the current time to detect a
     * gap of more than two minutes; the value 0 disables the check.
     */
    private Integer lastActionTime = 0;
    /*******个人球队逻辑记录*****/
    List<PlayerStatistics> homepss;
    List<PlayerStatistics> awaypss;
    /**
     * Percentage formatter with at most two decimals, shared by both static statistic calculators;
     * for example, 200/3 = 66.666… formats as "66.67".
     */
    private static DecimalFormat df = new DecimalFormat("##.##");
    /**
     * Parsed team colors from the schedule. Unselect uses them to repaint a team label after it
     * loses the selection.
     */
    public static int hometeamcolor;
    public static int awayteamcolor;

    /**
     * Jump-ball dialog builder. showJumpDialog holds the Dialog it returned, which the jump
     * listener dismisses once a team is chosen.
     */
    private JumpBallDialog ballDialog;
    private Dialog showJumpDialog;


    private boolean isFreethrow = false;

    /**
     * Dot in the action bar that blinks while the clock runs; the Handler starts or clears its
     * animation on each tick.
     */
    private ImageView timeDot;

    /**
     * Action bar area whose tap toggles timeIsStop.
     */
    private LinearLayout timeLinear;

    /**
     * Created while the activity is constructed on the main thread, so it handles timer messages
     * on the UI thread, where touching views is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message code 1 is the only one sent, by timeTask once per second.
                case 1: {
                    if (!timeIsStop) {

                        // A new blinking animation is built and started on every running tick:
                        // alpha 0.1 to 1.0 over 500 ms, reversing forever.
                        blinkAlphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                        blinkAlphaAnimation.setDuration(500);
                        blinkAlphaAnimation.setRepeatCount(Animation.INFINITE);
                        blinkAlphaAnimation.setRepeatMode(Animation.REVERSE);
                        timeDot.setAnimation(blinkAlphaAnimation);
                        blinkAlphaAnimation.start();

                        nowTime++;
                        timeCounter++;
                        // Example: ticks 1 to 4 only increment; on tick 5 the counter resets and
                        // the fresh schedule row gets nowTime. While editingOldRecords is true,
                        // the counter keeps growing and no write happens.
                        if (timeCounter >= 5 && !editingOldRecords) {
                            timeCounter = 0;
                            //更新数据库时间
                            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                            // A missing schedule ends this tick early, so the label update and
                            // super.handleMessage are skipped for that second.
                            if (schedule == null) {
                                return;
                            }
                            schedule.setNowTime(nowTime);
                            MatchBiz.scheduleDao.update(schedule);
                        }
                        tv_time.setText(getTimeString(nowTime));
                    } else {

                        // Stopped clock: the dot's animation is removed so it stays still, and
                        // nowTime is left unchanged.
                        timeDot.clearAnimation();
                    }
                }
                break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Wall-clock time formatted by AppUtils. It is sent as the "time" field of every uploaded
     * message and stored in each LivingMessage.
     */
    public String liveTime() {

        return AppUtils.getStandardStringDate(System.currentTimeMillis());

    }


    /**
     * The row's view id is its PlayerStatistics id (set in reloadHomePss/reloadAwayPss), so the
     * clicked view's id becomes both lastselected and the new choosedPsId.
     */
    private OnClickListener psOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears the previous highlight before marking this row, so at most one row or label
            // looks chosen at a time.
            Unselect();
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            hasteamselected = false;
            lastselected = v.getId();
            //更新数据库choosedPsId
            choosedPsId = (long) lastselected;
            // Stores the selection in the schedule so a later onCreate restores it; the schedule
            // returned by the query is used without a null check.
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);

        }
    };

    /**
     * Press feedback: white while the finger is down, the neutral button color on release.
     * Returning false lets the click listener still fire.
     */
    private OnTouchListener blueOnTouchListener = new OnTouchListener() {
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


    /**
     * Team label click selects a whole team: -1 for the home label, -2 for the other. lastselected
     * mirrors the value so Unselect later knows which label to repaint.
     */
    private OnClickListener teamselectOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Unselect();
            hasteamselected = true;
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            if (v.getId() == R.id.tv_home_teamname) {
                choosedPsId =  -1L;
            } else {
                choosedPsId =  -2L;
            }
            //更新数据库选择队伍全队事件
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            lastselected = choosedPsId.intValue();
            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);

        }
    };


    /**
     * Swipe gesture on the part label. Moving more than a third of the view's width left or right
     * of the touch-down point arms "previous part" or "next part" and shows an arrow. Lifting the
     * finger performs the armed move, and returning toward the start disarms it.
     */
    private OnTouchListener newPartselectorOnTouchListener = new OnTouchListener() {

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
                    // Example: a 300 px wide label gives a 100 px threshold; touching down at raw
                    // x 500 arms left below 400 and right above 600.
                    onchange = v.getWidth() / 3;
                    isleft = false;
                    isright = false;
                    break;

                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_neutral));

                    // Going back is allowed only from part 2 upward. The previous part's "end"
                    // record is removed so that part counts as open again, and the clock is
                    // stopped after the switch.
                    if (isleft) {
                        if (nowPart > 1) {
                            List<LiveRecord> recs = MatchBiz.liveRecordDao.queryBuilder().where(
                                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                                    LiveRecordDao.Properties.Part.eq(nowPart - 1),
                                    LiveRecordDao.Properties.Action.eq("end")
                            ).limit(1).list();
                            if (!recs.isEmpty()) {
                                MatchBiz.liveRecordDao.delete(recs.get(0));
                            }
                            changeToPart(nowPart - 1);
                            timeIsStop = true;
                            ToastUtil.makeShortText(SimpleLivingActivity.this, "返回第" + String.valueOf(nowPart) + "节");
                        }
                    } else if (isright) {
                        // The target part is compared with the highest part the schedule has
                        // reached. Example with schedule part 3: viewing 1 inserts an end record
                        // for part 1 and shows 2; viewing 2 ends 2 and returns to live part 3;
                        // viewing 3 asks for confirmation before opening part 4.
                        if (nowPart + 1 > schedule.getNowPart()) {
                            showGotoNextPartAssertion(SimpleLivingActivity.this);
                        } else if (nowPart + 1 < schedule.getNowPart()) {
                            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(SimpleLivingActivity.this, "进入第" + (nowPart + 1) + "节");
                            changeToPart(nowPart + 1);
                        } else if (nowPart + 1 == schedule.getNowPart()) {
                            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(SimpleLivingActivity.this, "第" + (nowPart + 1) + "节直播");
                            changeToPart(nowPart + 1);
                        }
                        // The clock stops after every right swipe, including the case where only
                        // the confirmation dialog was opened.
                        timeIsStop = true;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    float px = event.getRawX();
                    // The arrow drawable is set once per direction; it resets only when the finger
                    // comes back inside the threshold band.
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
                    } else if (isleft || isright) {
                        v.setBackgroundColor(Color.WHITE);
                        isleft = false;
                        isright = false;
                    }
                    break;
            }
            return false;
        }
    };


    /**
     * Same press feedback as the other listeners, but it restores the foul button color on
     * release.
     */
    private OnTouchListener pinkTouchListener = new OnTouchListener() {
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
     * A long press on the foul button switches to foul-select mode. Returning true consumes the
     * press, so the normal click does not also record a foul.
     */
    private OnLongClickListener foulselectListener = new OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            onChangeFSmode(true);
            return true;
        }
    };


    /**
     * Press feedback that restores GREEN_ACTION_COLOR on release. It is attached to the pause,
     * rebound, free-throw and scoring buttons.
     */
    private OnTouchListener greenOnTouchListener = new OnTouchListener() {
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
     * Runs on the Timer's thread, so it only posts message 1; all view and clock work happens in
     * the Handler on the main thread.
     */
    TimerTask timeTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    private AlphaAnimation blinkAlphaAnimation;


    /**
     * Setup order matters. initActionBar must find tv_time and timeDot before initPaint writes to
     * them. The schedule, team ids and colors must be loaded before initViews and initPaint. The
     * jump listener must be set before the game can start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_simple_living);
        AppManager.getAppManager().addActivity(this);
        handle = this;
        initActionBar();
        // A missing extra gives id 0. The schedule query result is dereferenced right away, so the
        // id must name an existing schedule.
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0);
        //通过Id，查询到该赛程
        schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        //查询用户在联赛中的权限
        isScheduleAdmin = LeagueBiz.querryLeagueScheduleAdmin(schedule.getLeagueId());
        //如果该赛程已经上传过，取得记录在本地的服务器赛程ID，便于更新直播和数据等
        if (schedule.getServerScheduleId() != null) {
            serverScheduleId = schedule.getServerScheduleId();
        } else {
            serverScheduleId = selectedScheduleId;
        }
        //如果赛程没有设置节数，则设置为第一节
        if (schedule.getNowPart() == null || schedule.getNowPart().equals(0)) {
            schedule.setNowPart(1);
            MatchBiz.scheduleDao.update(schedule);
        }
        //给变量赋值
        homeTeamId = schedule.getHomeTeamId();
        awayTeamId = schedule.getAwayTeamId();
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, and this
        // call has no surrounding try, unlike the color setup in initPaint.
        hometeamcolor = Color.parseColor(schedule.getHomeTeamColor());
        awayteamcolor = Color.parseColor(schedule.getAwayTeamColor());
        if (schedule.getChoosedPsId() != null) {
            choosedPsId = schedule.getChoosedPsId();
        }


        // initViews must run before initPaint, because initPaint writes into the score, foul and
        // part views it binds; initPaint also starts the timer and builds the player rows.
        initViews();
        initPaint();
        liveMessage = new LiveMessageText(this);
        // The dialog receives color resource ids from the two mapping methods as well as the raw
        // color strings and team names.
        ballDialog = new JumpBallDialog(this, getHomeTeamColorInt(), getAwayTeamColorInt(), schedule.getHomeTeamName(), schedule.getAwayTeamName(), schedule.getHomeTeamColor(), schedule.getAwayTeamColor(), false);

        liveStatus = schedule.getLiveStatus();
        // A schedule still in "before" opens the jump-ball dialog at once. Otherwise
        // showJumpDialog stays null until undoing a "start" record reopens the dialog.
        if (liveStatus.equals("before")) {


            showJumpDialog = ballDialog.showJumpDialog();
        }
        
        // homeOrAway true means the home team starts. Both branches start the clock, record the
        // start, then either upload new messages (needUpStart) or rewrite the stored one, move the
        // schedule from "before" to "on", and dismiss the dialog.
        ballDialog.setOnJumpClckListener(new JumpBallDialog.jumpClickListener() {
            @Override
            public void homeOrAway(Boolean homeOrAway) {
                
                // Created before branching so that uploadStart, reached from either branch or from
                // the upload callbacks, has an uploader to use.
                gameStatisticUploader = new GameStatisticUploader(SimpleLivingActivity.this, selectedScheduleId, true, false, true);
                App.startscheduleneedrefresh = true;
                timeIsStop = false;
                if (homeOrAway) {
                    // teamStart writes the "start" record for the chosen team and stores the two
                    // local messages when needUpStart is true: first the starting-line text, then
                    // the game-started text.
                    teamStart(schedule.getHomeTeamId(), liveMessage.startingSporter(schedule.getHomeTeamName(), schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId), liveMessage.gameStarted(schedule.getHomeTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()));


                        // The first upload posts the starting-line text. Its callback then posts
                        // the game-started text and runs the statistics upload, which keeps the
                        // two messages in that order on the server.
                        if(needUpStart){
                            uploadLiveMessageFirst(liveMessage.startingSporter(schedule.getHomeTeamName(), schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "before","",true);
                        }
                        
                        ToastUtil.makeShortText(SimpleLivingActivity.this, getString(R.string.start_game_toast) + schedule.getHomeTeamName() + getString(R.string.start_profession));

                        // On a restart, the stored message containing the start toast text is
                        // rewritten to the new starting team's text, then statistics are uploaded.
                        // The loop stops after the first matching message.
                        if (!needUpStart) {
                            List<LivingMessage> messageUp = MatchBiz.livingMessageDao.queryBuilder().where(LivingMessageDao.Properties.ScheduleId.eq(serverScheduleId)).list();
                            for (LivingMessage liveM : messageUp) {
                                if (liveM.getMessage().contains(getString(R.string.start_game_toast))) {
                                    MatchBiz.updateLivingMeaasge(SimpleLivingActivity.this, liveM, serverScheduleId.toString(), "message", liveMessage.gameStarted(schedule.getHomeTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()));
                                    uploadStart();
                                    break;
                                }
                            }

                        }
                        // This local schedule shadows the field. Only the database row moves to
                        // "on"; the field schedule and liveStatus keep the values loaded in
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


                        // Same sequence as the home branch, with the away team as starter. The
                        // starting-line text is built with the same arguments as before, and false
                        // tells the upload callback to name the away team.
                        teamStart(schedule.getAwayTeamId(), liveMessage.startingSporter(schedule.getHomeTeamName(), schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId), liveMessage.gameStarted(schedule.getAwayTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()));

                        if(needUpStart){
                            uploadLiveMessageFirst(liveMessage.startingSporter(schedule.getHomeTeamName(), schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "before","",false);

                        }
                        ToastUtil.makeShortText(SimpleLivingActivity.this, getString(R.string.start_game_toast) + schedule.getAwayTeamName() + getString(R.string.start_profession));

                        if (!needUpStart) {
                            List<LivingMessage> messageUp = MatchBiz.livingMessageDao.queryBuilder().where(LivingMessageDao.Properties.ScheduleId.eq(serverScheduleId)).list();
                            for (LivingMessage liveM : messageUp) {
                                if (liveM.getMessage().contains(getString(R.string.start_game_toast))) {
                                    MatchBiz.updateLivingMeaasge(SimpleLivingActivity.this, liveM, serverScheduleId.toString(), "message", liveMessage.gameStarted(schedule.getAwayTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()));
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
     * Posts one message as form fields, but only when the network is available; otherwise nothing
     * is sent and the stored LivingMessage stays unsynced. A reply with status 1 carries the
     * server message id, which is written onto the LivingMessage linked to liveRecordId, and the
     * row is marked synced.
     */
    public void uploadLiveMessage(String message, String scheduleId, String time, String homeTeamScore, String awayTeamScore, String status, String teanName, Long liveRecordId) {

        RequestParams params = new RequestParams();

        params.put("message", message);
        params.put("scheduleId", scheduleId);
        params.put("time", time);
        params.put("homeTeamScore", homeTeamScore);
        params.put("awayTeamScore", awayTeamScore);
        params.put("status", status);
        // A null team name is sent as an empty field, so the parameter is always present.
        params.put("teamName", teanName == null ? "" : teanName);

        // Urls.wrapRequestWithCode adds its fields to these params before sending, so it runs
        // after all message fields are set.
        Urls.wrapRequestWithCode(params);

        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            AsyncHttpUtil.post("http://www.livescore.example/m/liveMessage/create", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {

                    // Failures are only logged. The local LivingMessage keeps its unsynced state
                    // and no retry happens here.
                    throwable.printStackTrace();

                }

                @Override
                public void onSuccess(int i, Header[] headers, String responseString) {

                    // The reply body is parsed with fastjson into ResponseData. Long.valueOf
                    // expects the reply's message to be a number.
                    ResponseData data = JSON.parseObject(responseString.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        // If no LivingMessage is linked to this record id, the server id is
                        // dropped and nothing is saved.
                        LivingMessage latestLivingMeassage = MatchBiz.getLivingMessageByRecordId(liveRecordId);
                        if (latestLivingMeassage != null) {
                            latestLivingMeassage.setMessageId(Long.valueOf(message));
                            latestLivingMeassage.setSync(true);
                            MatchBiz.livingMessageDao.insertOrReplace(latestLivingMeassage);

                        }

                    }
                }
            });
        }

    }
    

    /**
     * Sends the starting-line message. Whether that request fails or succeeds with status 1, the
     * callback then sends the game-started message for the team picked by homeOraway and starts
     * the statistics upload; a success with any other status sends nothing further.
     */
    public void uploadLiveMessageFirst(String message, String scheduleId, String time, String homeTeamScore, String awayTeamScore, String status, String teanName, boolean homeOraway) {

        RequestParams params = new RequestParams();

        params.put("message", message);
        params.put("scheduleId", scheduleId);
        params.put("time", time);
        params.put("homeTeamScore", homeTeamScore);
        params.put("awayTeamScore", awayTeamScore);
        params.put("status", status);
        params.put("teamName", teanName == null ? "" : teanName);

        Urls.wrapRequestWithCode(params);

        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            AsyncHttpUtil.post("http://www.livescore.example/m/liveMessage/create", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {

                    throwable.printStackTrace();
                    // The game-started message is linked through the LivingMessage found by
                    // getLiveMessageBegin for this schedule id; its stored record id string is
                    // parsed to a Long for uploadLiveMessage.
                    LivingMessage latestLivingMeassage = MatchBiz.getLiveMessageBegin(scheduleId);
                    if(homeOraway){
                        uploadLiveMessage(liveMessage.gameStarted(schedule.getHomeTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", schedule.getHomeTeamName(), Long.valueOf(latestLivingMeassage.getLivingRecordId()));
                        uploadStart();
                    }else{
                        uploadLiveMessage(liveMessage.gameStarted(schedule.getAwayTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", schedule.getAwayTeamName(), Long.valueOf(latestLivingMeassage.getLivingRecordId()));
                        uploadStart();
                    }
                }

                @Override
                public void onSuccess(int i, Header[] headers, String responseString) {

                    ResponseData data = JSON.parseObject(responseString.toString(), ResponseData.class);
                    // Same follow-up as the failure path, so the game-started text is posted
                    // whatever became of the first request, unless the server answered with
                    // another status.
                    if (data.getStatus() == 1) {
                        data.getMessage();
                        LivingMessage latestLivingMeassage = MatchBiz.getLiveMessageBegin(scheduleId);
                        if(homeOraway){
                            uploadLiveMessage(liveMessage.gameStarted(schedule.getHomeTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", schedule.getHomeTeamName(), Long.valueOf(latestLivingMeassage.getLivingRecordId()));
                            uploadStart();
                        }else{
                            uploadLiveMessage(liveMessage.gameStarted(schedule.getAwayTeamName(), "1", schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", schedule.getAwayTeamName(), Long.valueOf(latestLivingMeassage.getLivingRecordId()));
                            uploadStart();
                        }


                    }
                }
            });
        }

    }

    /**
     * Inserts a "start" record at part 1, time 0, for the given team, then refreshes the
     * last-record panel and that team's counts. Only when needUpStart is true, it also stores two
     * local messages: the starting line, carrying "-1" where other messages carry a record id, and
     * the jump text linked to the newest record.
     */
    private void teamStart(Long uTeamId, String startMeaasge, String jumBegin) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        // The team name is chosen by comparing uTeamId with the home id; any other id gets the
        // away name.
        LiveRecord record = new LiveRecord(null, selectedScheduleId, 1, 0, null, null, null, uTeamId, uTeamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(), "start");
        MatchBiz.liveRecordDao.insert(record);
        reloadLiveRecord();
        reloadTeamP(uTeamId);


        if (needUpStart) {
            LivingMessage sMsg = new LivingMessage(null, startMeaasge, serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", "", "-1", null, false);
            MatchBiz.livingMessageDao.insertOrReplace(sMsg);

        }

        // querryLtRecords returns the newest record by part, time and id. At a fresh start, with
        // no other records, that is the start record just inserted.
        List<LiveRecord> records = querryLtRecords();
        if (!records.isEmpty()&& needUpStart) {

            LivingMessage Msg = new LivingMessage(null, jumBegin, serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", "", records.get(0).getId().toString(), null, false);
            MatchBiz.livingMessageDao.insertOrReplace(Msg);

        }

    }


    /**
     * Maps the away team's color string, compared case-insensitively, to a color resource id, not
     * a color value. For example, "#4BA0E7" gives R.color.colorBlue. Both listed green strings map
     * to colorGreen, and any other string falls back to colorPurple.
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
     * Runs the statistics upload only when online. If MatchBiz.isContainsPlayerBy reports a
     * problem for this schedule, a toast asks the user to check player names and nothing is
     * uploaded. It reuses the current gameStatisticUploader.
     */
    private void uploadStart() {
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            if (MatchBiz.isContainsPlayerBy(selectedScheduleId)) {

                ToastUtil.makeLongText(SimpleLivingActivity.this, getString(R.string.check_player_name_living));

            } else {

                gameStatisticUploader.upload();
            }
        }
    }

    /**
     * Home-team counterpart of getAwayTeamColorInt, with the same table and the same purple
     * fallback.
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
        } else if (schedule.getHomeTeamColor().equalsIgnoreCase("#0ebf6a") || schedule.getHomeTeamColor().equalsIgnoreCase("#0e6f6a")) {
            homeColorInvalues = R.color.colorGreen;
        } else {
            homeColorInvalues = R.color.colorPurple;
        }
        return homeColorInvalues;

    }


    /**
     * Only a RESULT_OK reply from the record list changes state here. It makes the next start edit
     * the existing start message instead of storing new ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUESTLIVERECORD && resultCode == RESULT_OK) {
            needUpStart = false;
        }
    }

    /**
     * Confirmation dialog for opening a part beyond the highest one reached. Confirming closes the
     * current part with an "end" record at nowTime and moves on. If the statistics upload
     * succeeds, it also posts a part-end message for the part just closed. Cancelling leaves
     * everything unchanged.
     */
    protected void showGotoNextPartAssertion(Context context) {
        OneMessageDialog goToNextPartDialog = new OneMessageDialog(context, getString(R.string.message_alert_enter_quarter) + (nowPart + 1) + getString(R.string.text_quarter) + "？");
        goToNextPartDialog.show();
        goToNextPartDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
                MatchBiz.liveRecordDao.insert(record);
                changeToPart(nowPart + 1);


                if (uploadInPeace()) {
                    // After changeToPart, nowPart is the new part, so querryLastRecords reads part
                    // nowPart-1. That part holds the end record inserted just above, so the list
                    // is not empty. Example: confirming in part 2 posts endPart(2).
                    LiveRecord liveRecord = querryLastRecords().get(0);
                    uploadLiveMessage(liveMessage.endPart(liveRecord.getPart()),serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                }
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * Returns true only when the device is online and MatchBiz.isContainsPlayerBy reports no
     * problem. In that case it builds a fresh uploader, uploads, marks the field schedule's match
     * status "on" unless liveStatus is "after", and saves that field. Offline returns false
     * silently; the check failure shows a toast.
     */
    public boolean uploadInPeace() {
        boolean isSuccess = false;
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            if (MatchBiz.isContainsPlayerBy(selectedScheduleId)) {
                ToastUtil.makeLongText(SimpleLivingActivity.this, getString(R.string.check_player_name_living));
            } else {
                gameStatisticUploader = new GameStatisticUploader(SimpleLivingActivity.this, selectedScheduleId, true, false, true);
                gameStatisticUploader.upload();
                if (!liveStatus.equals("after")) {

                    schedule.setMatchStatus("on");
                    MatchBiz.scheduleDao.update(schedule);
                }
                isSuccess = true;
            }
        }
        return isSuccess;
    }


    /**
     * Three cases, compared against the field schedule's part. Example with schedule part 3:
     * target 2 enters edit mode and takes the latest record time in part 2, or 0 if the part has
     * none. Target 3 leaves edit mode and resumes the schedule's stored time. Target 4 starts at 0
     * and saves that to the schedule.
     */
    private void dealWithNowTime(int uPart) {
        // 根据目标节次恢复或重置比赛时间

        if (uPart < schedule.getNowPart()) {
            editingOldRecords = true;
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(
                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.Part.eq(uPart)
            ).orderDesc(LiveRecordDao.Properties.Time).limit(1).list();
            nowTime = records.isEmpty() ? 0 : records.get(0).getTime();
        } else if (uPart == schedule.getNowPart()) {
            editingOldRecords = false;
            nowTime = schedule.getNowTime();
        } else if (uPart > schedule.getNowPart()) {
            editingOldRecords = false;
            nowTime = 0;
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
        tv_time.setText(getTimeString(nowTime));
    }


    /**
     * Targets outside 1..10 are ignored. The schedule's part is only ever raised here, so stepping
     * back to review an earlier part keeps the highest part reached. initPaint then refreshes
     * scores and player rows, and reloadLiveRecord refreshes the last-record panel for the new
     * part.
     */
    private void changeToPart(int uPart) {

        // Part is set before dealWithNowTime, which compares the target with the schedule part to
        // choose edit or live mode.
        if (uPart < 1 || uPart > 10) return;
        nowPart = uPart;
        dealWithNowTime(nowPart);
        if (nowPart > schedule.getNowPart()) {
            schedule.setNowPart(nowPart);
            MatchBiz.scheduleDao.update(schedule);
        }

        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        initPaint();
        reloadLiveRecord();

    }


    /**
     * Clears the in-memory selection to 0 and restores the previous highlight: a team label gets
     * its team color back (-1 home, any other value away), a player row gets the unchosen color in
     * whichever list holds that id, and with no known row every row is cleared. The schedule keeps
     * its stored selection until the next click writes one.
     */
    void Unselect() {
        choosedPsId = 0L;
        if (hasteamselected) {
            if (lastselected == -1) {
                tv_home_teamname.setBackgroundColor(hometeamcolor);
            } else {
                tv_away_teamname.setBackgroundColor(awayteamcolor);
            }
        } else if (lastselected > 0) {
            // The id is looked up in both lists because a player id alone does not say which
            // team's column holds the row.
            View lll = ll_home_pss.findViewById(lastselected);
            if (lll != null) {
                lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            lll = ll_away_pss.findViewById(lastselected);
            if (lll != null) {
                lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
        } else {
            // Every child is cast to LinearLayout, which holds because both row layouts are
            // inflated as LinearLayouts.
            int count = ll_home_pss.getChildCount();

            for (int i = 0; i < count; i++) {
                LinearLayout lll = (LinearLayout) ll_home_pss.getChildAt(i);
                lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            count = ll_away_pss.getChildCount();
            for (int i = 0; i < count; i++) {
                LinearLayout lll = (LinearLayout) ll_away_pss.getChildAt(i);
                lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }

        }


    }


    /**
     * Replaces the action bar with a custom view filling it. Back finishes the activity. Upload
     * sends statistics after the player-name check. Direction opens SimpleDirectionActivity with a
     * fade. The time area toggles the clock. tv_time and timeDot are found here, so this must run
     * before any clock tick.
     */
    private void initActionBar() {
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        View viewTitleBar = getLayoutInflater().inflate(R.layout.actionbar_simple, null);
        getActionBar().setCustomView(viewTitleBar, lp);
        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setDisplayShowCustomEnabled(true);
        View back = getActionBar().getCustomView().findViewById(R.id.im_back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View upload = getActionBar().getCustomView().findViewById(R.id.im_upload);
        View direction = getActionBar().getCustomView().findViewById(R.id.im_direction);
        timeDot = (ImageView) getActionBar().getCustomView().findViewById(R.id.time_ison);

        upload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uploader is built with a different first flag than the ones made in the
                // jump listener and uploadInPeace, and it is stored in the shared field that
                // uploadStart later reuses.
                gameStatisticUploader = new GameStatisticUploader(SimpleLivingActivity.this, selectedScheduleId, false, false, true);
                if (MatchBiz.isContainsPlayerBy(selectedScheduleId)) {
                    ToastUtil.makeLongText(SimpleLivingActivity.this, getString(R.string.check_player_name_living));
                } else {
                    gameStatisticUploader.upload();
                }
            }
        });
        direction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SimpleLivingActivity.this, SimpleDirectionActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,0);
            }
        });
        tv_time = (Button) getActionBar().getCustomView().findViewById(R.id.tv_time);
        timeLinear = (LinearLayout) getActionBar().getCustomView().findViewById(R.id.time_linearlayout);
        timeLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the clock flips between running and stopped; the Handler picks up the
                // new state on its next tick.
                if (timeIsStop) {
                    timeIsStop = false;
                } else {
                    timeIsStop = true;
                }
            }
        });
    }

    /**
     * Binds the content views and wires every button. The ft, y and y3 labels come from the static
     * ScheduleSettingActivity.matchrules, which must already be set when this runs. Tapping the
     * score area opens SimpleGameResultAty for this schedule.
     */
    private void initViews() {

        LinearLayout scroeLay = (LinearLayout) findViewById(R.id.scroe_layout);

        scroeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SimpleLivingActivity.this, SimpleGameResultAty.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                startActivity(intent);
            }
        });




        p = (Button) findViewById(R.id.bt_action_p);
        r = (Button) findViewById(R.id.bt_action_r);
        ft = (Button) findViewById(R.id.bt_action_ft);
        y = (Button) findViewById(R.id.bt_action_y);
        y3 = (Button) findViewById(R.id.bt_action_y3);

        ft.setText(ScheduleSettingActivity.matchrules.getSimpleBtnLabelStr("y1"));
        y.setText(ScheduleSettingActivity.matchrules.getSimpleBtnLabelStr("y"));
        y3.setText(ScheduleSettingActivity.matchrules.getSimpleBtnLabelStr("y3"));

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


        // The record list is opened for result so that its RESULT_OK can clear needUpStart when
        // the user returns.
        tv_last_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SimpleLivingActivity.this, SimpleLiveRecordActivity.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                startActivityForResult(intent, REQUESTLIVERECORD);
                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_hold);
            }
        });

        tv_part.setOnTouchListener(newPartselectorOnTouchListener);
        // Timeout for the selected side. A positive id uses the player's team, and 0 shows a "no
        // player selected" toast. Negative ids: -1 is home and any other negative value is away.
        // Each path records the pause, sends the timeout message, then uploads statistics.
        bt_pause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosedPsId.compareTo(0L) >= 0) {
                    if (choosedPsId.equals(0L)) {
                        ToastUtil.makeShortText(SimpleLivingActivity.this, getString(R.string.hint_no_player_selected));
                    } else {
                        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(choosedPsId);
                        teamPause(ps.getTeamId());
                        upLivingThread(ps.getTeamId(), "pause", false);
                        uploadInPeace();
                    }
                } else {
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
        bt_pause.setOnTouchListener(greenOnTouchListener);
        // In foul-select mode the foul button shows "resume" and only leaves the mode. Otherwise
        // it records a plain foul "p" and sends a "foul" message.
        p.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isFoulselect) {
                    onChangeFSmode(false);
                } else {
                    // preAction runs first; when it does not open its dialog, the new record and
                    // statistics are stored before upLivingThread reads the newest record to build
                    // the message.
                    preAction(choosedPsId, "p");
                    upLivingThread(choosedPsId, "foul", false);
                }
            }
        });
        p.setOnTouchListener(pinkTouchListener);
        p.setOnLongClickListener(foulselectListener);
        // In foul-select mode this records "jp" and sends "fouljp"; otherwise it records rebound
        // "r" and sends "board". Recording happens before the mode is reset.
        r.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // In foul-select mode this records "wp" and sends "foulwp"; otherwise it records a made
        // free throw "y1" and sends "penalty" with the made flag true.
        ft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Always records "y", even in foul-select mode, which it then leaves. The message is
        // "score2" with the made flag.
        y.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                preAction(choosedPsId, "y");
                if (isFoulselect) {
                    onChangeFSmode(false);
                }
                upLivingThread(choosedPsId, "score2", true);
            }
        });
        y.setOnTouchListener(greenOnTouchListener);
        // In foul-select mode this records "dp" and sends "fouldp"; otherwise it records "y3" and
        // sends "score3".
        y3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The delete button undoes the newest action record of the current part.
        bt_last_record_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unAction(null);
            }
        });
    }

    /**
     * Calls uploadAction directly on the calling thread. Any exception, such as a null statistics
     * field during string conversion, is printed and swallowed so that the click that triggered it
     * still completes.
     */
    private void upLivingThread(final Long userId, final String uAction, final boolean oneortwo) {
        try {
            uploadAction(userId, uAction, oneortwo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A record without a user id was made for a whole team, so it gets the team branch in
     * uploadAction.
     */
    private boolean teamOrPlayer(LiveRecord livingRocord) {
        if (livingRocord.getUserId() == null) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Works only online and only for a nonzero id. It reads the newest stored record, gathers
     * player or team totals as strings, computes per-part foul and timeout counts when needed,
     * then for the matching action builds one text, stores it as an unsynced LivingMessage linked
     * to the record id, and posts it.
     */
    private void uploadAction(Long actionUserId, String action, boolean y1OrY3) {

        // actionUserId is unboxed for the comparison with 0, so a null id throws here, and
        // upLivingThread catches it.
        if (NetWorkAvaliable.isNetworkAvailable(this) && actionUserId != 0) {
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            List<LiveRecord> records = querryLtRecords();
            if (!records.isEmpty()) {
                LiveRecord liveRecord = records.get(0);
                boolean isTeamOrPlayer = teamOrPlayer(liveRecord);
                String name = "";
                String jeseyNum = "";
                String allScroe = null;
                String allBoard = null;
                String allAssist = null;
                String allSteal = null;
                String allBlock = null;
                String allFoul = null;
                String allFault = null;  //失误
                String allPause = null;
                String part = "";
                part = liveRecord.getPart().toString();

                // Player record: the name and jersey come from the record, but totals are loaded
                // by actionUserId, the selected PlayerStatistics id. A missing row ends the method
                // without a message.
                if (!isTeamOrPlayer) {
                    name = liveRecord.getPlayerName();
                    jeseyNum = String.valueOf(liveRecord.getJerseyNum());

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

                    // Team record: totals come from TeamStatistics. The team foul total is the
                    // number of this part's records whose action ends in "p", which covers p, jp,
                    // wp and dp.
                    TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, liveRecord.getTeamId());
                    name = liveRecord.getTeamName();
                    if (ts == null) {
                        return;
                    }
                    allScroe = ts.getScore().toString();
                    allBoard = ts.getRs().toString();
                    allAssist = ts.getA().toString();
                    allSteal = ts.getS().toString();
                    allBlock = ts.getB().toString();

                    allFault = ts.getT().toString();

                    allFoul = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().where(
                            LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.TeamId.eq(liveRecord.getTeamId()),
                            LiveRecordDao.Properties.Action.like("%p"),
                            LiveRecordDao.Properties.Part.eq(nowPart)).count());
                }

                // Only the four foul kinds refresh both teams' part foul counts; other actions
                // leave the previous values in these fields.
                if (action.contains("foul")) {
                    homePartFoul = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().where(
                            LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.TeamId.eq(homeTeamId),
                            LiveRecordDao.Properties.Action.like("%p"),
                            LiveRecordDao.Properties.Part.eq(nowPart)).count());

                    awayPartFour = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().where(
                            LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.TeamId.eq(awayTeamId),
                            LiveRecordDao.Properties.Action.like("%p"),
                            LiveRecordDao.Properties.Part.eq(nowPart)).count());
                }

                // The timeout count covers only the current part; for example, the second pause in
                // part 3 sends "2".
                if (action.equals("pause")) {
                    allPause = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().where(
                            LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.TeamId.eq(liveRecord.getTeamId()),
                            LiveRecordDao.Properties.Action.eq("pause"),
                            LiveRecordDao.Properties.Part.eq(nowPart)).count());
                }
                switch (action) {
                // Free-throw message. It is sent only when the newest record is itself a free
                // throw (x1 or y1). i counts the unbroken run of free throws by the same shooter,
                // newest first across all parts. Example: newest y1(A), x1(A), y1(A), then r(B)
                // gives i = 3.
                case "penalty": {
                    String tac = liveRecord.getAction();
                    Long uid = liveRecord.getUserId();
                    String tn = liveRecord.getTeamName();
                    if (!"x1".equals(tac) && !"y1".equals(tac)) break;

                    // 统计同一球员/球队连续罚球的次数
                    int i = 0;
                    for (LiveRecord rs : MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId))
                            .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id)
                            .list()) {
                        if (!"x1".equals(rs.getAction()) && !"y1".equals(rs.getAction())) break;
                        // The run continues only when both user ids are null (team records) or
                        // both are equal. It stops when exactly one is null or when they differ;
                        // for example, uid 7 against a null id stops the count.
                        if ((uid != null || rs.getUserId() != null) && (uid == null || !uid.equals(rs.getUserId())))
                            break;
                        if (!tn.equals(rs.getTeamName()))
                            break;
                        i++;
                    }

                    // Both branches store and send the same message, built with the same y1OrY3
                    // value.
                    if (!y1OrY3) {
                        LivingMessage msg = new LivingMessage(null, liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msg);
                        uploadLiveMessage(liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());


                    } else {
                        LivingMessage msg = new LivingMessage(null, liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msg);
                        uploadLiveMessage(liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                    }
                }
                break;

                // The rebound message reports the player's total rebounds, Rs, which is r plus r0.
                case "board": {
                    if (y1OrY3) {
                        LivingMessage msg = new LivingMessage(null, liveMessage.playerBoardSimple(jeseyNum, name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msg);
                        uploadLiveMessage(liveMessage.playerBoardSimple(jeseyNum, name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                    } else {
                        LivingMessage msg = new LivingMessage(null, liveMessage.playerBoardSimple(jeseyNum, name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msg);
                        uploadLiveMessage(liveMessage.playerBoardSimple(jeseyNum, name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                    }
                }
                break;

                case "assist":
                {
                    LivingMessage msg = new LivingMessage(null, liveMessage.assist(jeseyNum, name, allAssist, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                    MatchBiz.livingMessageDao.insertOrReplace(msg);
                    uploadLiveMessage(liveMessage.assist(jeseyNum, name, allAssist, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                }
                break;

                case "block": {
                    LivingMessage msgB = new LivingMessage(null, liveMessage.block(jeseyNum, name, allBlock, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgB);
                    uploadLiveMessage(liveMessage.block(jeseyNum, name, allBlock, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                }
                break;

                case "steal": {
                    LivingMessage msgS = new LivingMessage(null, liveMessage.stealBall(jeseyNum, name, allSteal, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgS);
                    uploadLiveMessage(liveMessage.stealBall(jeseyNum, name, allSteal, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                }

                break;
                case "score2": {

                    // The points text comes from the configured match rules, so the message
                    // follows the rule value rather than a fixed 2.
                    String scores = String.valueOf(ScheduleSettingActivity.matchrules.fieldgoal);
                    if (y1OrY3) {
                        LivingMessage msgX = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scores, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgX);
                        uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scores, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                    } else {
                        LivingMessage msgX = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scores, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgX);
                        uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scores, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                    }

                }

                break;

                case "score3": {
                    String scoreThree = String.valueOf(ScheduleSettingActivity.matchrules.threepoint);
                    if (y1OrY3) {
                        LivingMessage msgY = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgY);
                        uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                    } else {
                        LivingMessage msgY = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgY);
                        uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), y1OrY3), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                    }

                }
                break;


                case "fault": {
                    LivingMessage msgFa = new LivingMessage(null, liveMessage.fault(jeseyNum, name, allFault, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFa);
                    uploadLiveMessage(liveMessage.fault(jeseyNum, name, allFault, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                }
                break;


                // The timeout text names the record's team and that team's pause count for the
                // current part.
                case "pause": {
                    LivingMessage msgPa = new LivingMessage(null, liveMessage.pause(liveRecord.getTeamName(), allPause, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgPa);
                    uploadLiveMessage(liveMessage.pause(liveRecord.getTeamName(), allPause, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                }
                break;

                case "foul": {
                    // Part foul counts that were never computed (null) are sent as 0.
                    LivingMessage msgFo = new LivingMessage(null, liveMessage.foul(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFo);
                    uploadLiveMessage(liveMessage.foul(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                }
                break;

                case "fouljp": {
                    LivingMessage msgFoJ = new LivingMessage(null, liveMessage.foulJp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFoJ);
                    uploadLiveMessage(liveMessage.foulJp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());

                }
                break;

                case "foulwp": {
                    LivingMessage msgFoW = new LivingMessage(null, liveMessage.foulWp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFoW);
                    uploadLiveMessage(liveMessage.foulWp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                }
                break;


                // The "fouldp" message is built with the same foulWp text helper as "foulwp".
                case "fouldp": {
                    LivingMessage msgFoD = new LivingMessage(null, liveMessage.foulWp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", liveRecord.getTeamName(), liveRecord.getId().toString(), null, false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFoD);
                    uploadLiveMessage(liveMessage.foulWp(jeseyNum, name, allFoul, part, homePartFoul == null ? 0 : Integer.parseInt(homePartFoul), awayPartFour == null ? 0 : Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on", liveRecord.getTeamName(), liveRecord.getId());
                }
                break;
                default:
                    break;
                }


            }

        }
    }

    /********************************************************************    撤销上一步操作      ********************************************************************************/
    private void unAction(Long psId) {
        // Undo. Only null is passed in this class: the newest action record of the current part is
        // deleted, unless it is an "end" record or none exists. Its effect on player and team
        // statistics, the schedule score, the foul labels and its linked messages (via
        // deleteFirstShow) is then reversed.
        LiveRecord record = null;
        if (psId == null) {
            List<LiveRecord> records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                    .where(LiveRecordDao.Properties.Part.eq((long) nowPart))
                    .orderDesc(LiveRecordDao.Properties.Id).limit(1).list();
            if (records.isEmpty()) return;
            record = records.get(0);
            //先过滤掉结束节次
            if ("end".equals(record.getAction()))
                return;

            MatchBiz.liveRecordDao.delete(record);
            reloadLiveRecord();
        }
        //查找主队客队设置
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        String action = record.getAction();
        //更改球员得分板相关
        PlayerStatistics ps = new PlayerStatistics(record.getTeamId(), record.getTeamName());
        Long psId0 = 0L;
        if (record.getUserId() != null) {
            ps = MatchBiz.queryPlayerStatistics(selectedScheduleId, record.getTeamId(), record.getUserId());
            if (ps != null) {
                psId0 = ps.getPlayerStatisticsId();
            }
        }
        //队
        TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, record.getTeamId());
        //如果是犯规相关

        if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
            // Foul undo: home rows keep the foul count at child 0 and away rows at child 2,
            // matching the row layouts built in reloadHomePss and reloadAwayPss.
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            if (ps.isValid()) {
                ps.setP(ps.getP() - 1);
                LinearLayout ll = (LinearLayout) findViewById(psId0.intValue());
                TextView tv_p = (TextView) ll.getChildAt(homeTeamId.equals(ps.getTeamId()) ? 0 : 2);
                tv_p.setText("" + ps.getP());
                if (ps.getP() > PLAYER_P_COUNT)
                    tv_p.setTextColor(Color.RED);
                else
                    tv_p.setTextColor(Color.BLACK);
            }
            ts.setP(ts.getP() - 1);
            if (homeTeamId.equals(ps.getTeamId())) {
                // The part foul label shows only the displayed part, so it is decremented only
                // when the undone record belongs to that part.
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                    nowP--;
                    tv_home_foul.setText("" + nowP);
                    if (nowP > TEAM_P_COUNT)
                        tv_home_foul.setTextColor(Color.RED);
                    else
                        tv_home_foul.setTextColor(getResources().getColor(R.color.text_gray));
                }
            } else {
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                    nowP--;
                    tv_away_foul.setText("" + nowP);
                    if (nowP > TEAM_P_COUNT)
                        tv_away_foul.setTextColor(Color.RED);
                    else
                        tv_away_foul.setTextColor(getResources().getColor(R.color.text_gray));
                }
            }
        } else if ("r0".equals(action)) {
            // For each counter action, the matching player and team counter drops by 1 and the
            // percentages, efficiency and Rs are recomputed.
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
            // Score undo subtracts the configured points from the team total, the team label and
            // the schedule's side score. The schedule row is saved at the end of the branch.
            ts.setY1(ts.getY1() - 1);
            ts.setScore(ts.getScore() - ScheduleSettingActivity.matchrules.freethrow);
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
                ps.setScore(ps.getScore() - ScheduleSettingActivity.matchrules.freethrow);
                ps.setY1(ps.getY1() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y".equals(action)) {
            if (ps.isValid()) {
                ps.setScore(ps.getScore() - ScheduleSettingActivity.matchrules.fieldgoal);
                ps.setY(ps.getY() - 1);
                calculatePlayerStatistic(ps);
            }
            ts.setY(ts.getY() - 1);
            ts.setScore(ts.getScore() - ScheduleSettingActivity.matchrules.fieldgoal);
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
            ts.setScore(ts.getScore() - ScheduleSettingActivity.matchrules.threepoint);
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
                ps.setScore(ps.getScore() - ScheduleSettingActivity.matchrules.threepoint);
                ps.setY3(ps.getY3() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(this, record.getId(), serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("start".equals(action)) {
            // Undoing the start returns the schedule to "before" and reopens the jump dialog.
            // needUpStart becomes false so the next choice rewrites the existing start message.
            schedule.setLiveStatus("before");
            MatchBiz.scheduleDao.update(schedule);
            showJumpDialog = ballDialog.showJumpDialog();
            needUpStart = false;
        }

        // Team statistics are always saved. Player statistics are saved only for real rows.
        // reloadTeamP refreshes the foul and timeout labels of the record's team.
        MatchBiz.teamStatisticsDao.update(ts);
        if (ps.isValid()) {
            MatchBiz.playerStatisticsDao.update(ps);
        }
        reloadTeamP(ps.getTeamId());
    }


    /**
     * Records a timeout for the team at the current part and time, stops the clock, and refreshes
     * the last-record panel and that team's foul and timeout labels.
     */
    private void teamPause(Long tid) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, tid, tid.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(), "pause");
        MatchBiz.liveRecordDao.insert(record);
        timeIsStop = true;
        reloadLiveRecord();
        reloadTeamP(tid);
    }


    /**
     * lastActionTime 0 means no action has been recorded yet, so no prompt appears. Example: last
     * action at 300 s, now 421 s: 121 > 120, so the dialog asks about the next part; confirming
     * calls ChangePart(nowPart + 1) before recording, and declining just records.
     */
    private void preAction(final Long psId, final String action) {
        // 距上次操作超过两分钟时，提示是否进入下一节
        if (lastActionTime != 0 && nowTime - lastActionTime > 2 * 60) {
            if (nowTime == 0) {
                doAction(psId, action);
                return;
            }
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
        } else {
            doAction(psId, action);
        }
    }


    /**
     * When upart is below nowPart, this folds every later part into upart. Records from higher
     * parts get upart and consecutive times starting one past upart's latest time, and end records
     * at or above upart are deleted. Otherwise no records change and the time starts at 0. Either
     * way, the schedule's part and time are saved and the clock stops.
     */
    public void ChangePart(Integer upart) {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        Integer nt = 0;
        //删除多余的部分，并修改后面的part
        List<LiveRecord> record1;
        if (upart < nowPart) {
            record1 = MatchBiz.liveRecordDao.queryBuilder().where(
                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.Part.ge(upart))
                    .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time)
                    .list();
            List<LiveRecord> lecord = MatchBiz.liveRecordDao.queryBuilder().where(
                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.Part.eq(upart)).orderDesc(LiveRecordDao.Properties.Time).limit(1).
                    list();

            // Example: if part 2's latest record is at 300 s, moved records get 301, 302 and so
            // on. They are processed newest first, so the newest moved record gets 301.
            if (lecord != null) {
                LiveRecord re = lecord.get(0);
                if (re != null)
                    nt = re.getTime() + 1;
            }


            for (LiveRecord record : record1) {
                if (record == null)
                    continue;
                if ("end".equals(record.getAction())) {
                    //删除多余的part的结束记录
                    MatchBiz.liveRecordDao.delete(record);
                    continue;
                }
                // Records already in upart keep their part and time; only records from later parts
                // are moved.
                if (record.getPart() > upart) {
                    record.setPart(upart);
                    Integer nt1 = nt + 1;
                    record.setTime(nt);
                    nt = nt1;
                    MatchBiz.liveRecordDao.update(record);
                }
            }


        }


        // Unlike changeToPart, this writes no end record and does not call dealWithNowTime or
        // initPaint; only the part label and the two teams' foul and timeout counts are refreshed.
        nowPart = upart;
        //修改schedule
        schedule.setNowPart(nowPart);
        schedule.setNowTime(nt);
        MatchBiz.scheduleDao.update(schedule);
        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        nowTime = nt;
        timeIsStop = true;
        reloadTeamP(homeTeamId);     //刷新球队犯规次数
        reloadTeamP(awayTeamId);

    }


    /**
     * Records one action for the current selection. 0 shows a toast and stops. Otherwise the clock
     * starts and the target is resolved: a positive id loads the player, -1 builds a home
     * placeholder, other negative values an away placeholder. The LiveRecord is inserted, then
     * team and player statistics, labels and the schedule score are updated.
     */
    private void doAction(Long psId, String action) {
        //弹出提示选择球员
        if (psId == 0) {

            ToastUtil.makeShortText(SimpleLivingActivity.this, getString(R.string.hint_no_player_selected));
            return;
        }
        lastActionTime = nowTime;
        if (timeIsStop) {
            timeIsStop = false;
        }
        //查找主队客队设置
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        PlayerStatistics ps;
        // A player's last action time is set in epoch milliseconds. getPlayerStatistics sorts live
        // rows by this value, newest first.
        if (psId.compareTo(0L) > 0) {
            ps = MatchBiz.playerStatisticsDao.load(psId);
            //更新最后操作时间
            ps.setLastActionTime(System.currentTimeMillis());

        } else if (psId.equals(-1L)) {
            ps = new PlayerStatistics(schedule.getHomeTeamId(), schedule.getHomeTeamName());
        } else {
            ps = new PlayerStatistics(schedule.getAwayTeamId(), schedule.getAwayTeamName());
        }
        TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, ps.getTeamId());
        //插入live_record表
        LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, ps.getUserId(), ps.getPlayerName(), ps.getJerseyNumber(), ps.getTeamId(), ps.getTeamName(), action);
        MatchBiz.liveRecordDao.insert(record);
        reloadLiveRecord();

        // Any foul kind adds 1 to team and player fouls. The team's part foul label is parsed,
        // incremented and recolored, turning red above 3.
        if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
            ts.setP(ts.getP() + 1);
            if (ps.isValid()) {
                ps.setP(ps.getP() + 1);
                LinearLayout psItem = (LinearLayout) findViewById(psId.intValue());
                TextView tv_p = (TextView) psItem.getChildAt(homeTeamId.equals(ps.getTeamId()) ? 0 : 2);
                tv_p.setText("" + ps.getP());
                if (ps.getP() > PLAYER_P_COUNT)
                    tv_p.setTextColor(Color.RED);
                else
                    tv_p.setTextColor(Color.BLACK);
            }
            if (homeTeamId.equals(ps.getTeamId())) {
                Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                nowP++;
                tv_home_foul.setText("" + nowP);
                if (nowP > TEAM_P_COUNT)
                    tv_home_foul.setTextColor(Color.RED);
                else
                    tv_home_foul.setTextColor(getResources().getColor(R.color.text_gray));
            } else {
                Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                nowP++;
                tv_away_foul.setText("" + nowP);
                if (nowP > TEAM_P_COUNT)
                    tv_away_foul.setTextColor(Color.RED);
                else
                    tv_away_foul.setTextColor(getResources().getColor(R.color.text_gray));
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
        // This chain begins with a new if, but action strings are distinct, so at most one branch
        // in the two chains applies.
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
            ts.setScore(ts.getScore() + ScheduleSettingActivity.matchrules.freethrow);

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

                ps.setScore(ps.getScore() + ScheduleSettingActivity.matchrules.freethrow);
                ps.setY1(ps.getY1() + 1);
                calculatePlayerStatistic(ps);
            }

            ts.setY1(ts.getY1() + 1);
            calculateTeamStatistic(ts);
            // scoreFlush sets the same label and schedule score again, then the schedule row is
            // saved with the new total.
            scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y".equals(action)) {
            if (ps.isValid()) {
                ps.setScore(ps.getScore() + ScheduleSettingActivity.matchrules.fieldgoal);


                ps.setY(ps.getY() + 1);
                calculatePlayerStatistic(ps);
            }
            ts.setScore(ts.getScore() + ScheduleSettingActivity.matchrules.fieldgoal);
            ts.setY(ts.getY() + 1);
            calculateTeamStatistic(ts);
            scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
            MatchBiz.scheduleDao.update(schedule);

        } else if ("y3".equals(action)) {
            ts.setScore(ts.getScore() + ScheduleSettingActivity.matchrules.threepoint);
            // A null three-point count on the team row is treated as 0 before adding 1.
            Integer iy3 = 0;
            if (ts.getY3() != null)
                iy3 = ts.getY3();
            ts.setY3(iy3 + 1);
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
                ps.setScore(ps.getScore() + ScheduleSettingActivity.matchrules.threepoint);
                ps.setY3(ps.getY3() + 1);
                calculatePlayerStatistic(ps);
            }
            calculateTeamStatistic(ts);
            scoreFlush(schedule, ts.getScore(), homeTeamId.equals(ps.getTeamId()));
            MatchBiz.scheduleDao.update(schedule);
        }

        // Team statistics are always saved. For players, a row at index 5 or beyond moves to the
        // top of its list so the active player is visible after the rebuild; for example, index 7
        // moves to 0 and index 3 stays where it is.
        MatchBiz.teamStatisticsDao.update(ts);
        if (ps.isValid()) {
            MatchBiz.playerStatisticsDao.update(ps);
            if (homeTeamId.equals(ps.getTeamId())) {
                for (int i = 0; i < homepss.size(); i++) {
                    if (!homepss.get(i).getPlayerStatisticsId().equals(psId)) continue;
                    if (i > 4) {        // 如果在屏幕上显示不下,就更新位置
                        homepss.remove(i);
                        homepss.add(0, ps);
                    }
                    break;
                }
                reloadHomePss();
            } else {
                for (int i = 0; i < awaypss.size(); i++) {
                    if (!awaypss.get(i).getPlayerStatisticsId().equals(psId)) continue;
                    if (i > 4) {
                        awaypss.remove(i);
                        awaypss.add(0, ps);
                    }
                    break;
                }
                reloadAwayPss();
            }
        }

        // Resets the record list screen's stored positions and mode after each new action.
        clearLiveRecListPosCache_in_LiveRecAty();
    }

    /**
     * Zeroes the shared positions and mode held in App for the record list screen, so that it
     * opens from its starting state.
     */
    void clearLiveRecListPosCache_in_LiveRecAty() {
        App.LIVE_RECORD_LIST_ALL_POS = 0;
        App.LIVE_RECORD_LIST_FAUL_POS = 0;
        App.LIVE_RECORD_LIST_SCORE_POS = 0;
        App.LIVE_RECORE_LIST_MODE = 0;
    }

    /**
     * Derives percentages and totals in place. Pct1 is y1/(x1+y1)×100, and similarly for y/x and
     * y3/x3, with "-" when there are no attempts; for example, 3 made and 1 missed gives "75".
     * Efficiency is score+r+r0+a+s+b−x1−x−x3−t, and Rs is r+r0. Any exception, such as a null
     * count, is swallowed and leaves the remaining fields unchanged.
     */
    public static void calculatePlayerStatistic(PlayerStatistics ps) {
        try {
            ps.setPct1(ps.getX1() + ps.getY1() == 0 ? "-" : "" + df.format((ps.getY1() * 100.0) / (ps.getX1() + ps.getY1())));
            ps.setPct2(ps.getX() + ps.getY() == 0 ? "-" : "" + df.format((ps.getY() * 100.0) / (ps.getX() + ps.getY())));
            ps.setPct3(ps.getX3() + ps.getY3() == 0 ? "-" : "" + df.format((ps.getY3() * 100.0) / (ps.getX3() + ps.getY3())));
            ps.setEfficiency(ps.getScore() + ps.getR() + ps.getR0() + ps.getA() + ps.getS() + ps.getB() - ps.getX1() - ps.getX() - ps.getX3() - ps.getT());
            ps.setRs(ps.getR() + ps.getR0());
        } catch (Exception e) {
        }
    }

    /**
     * Team version of the same formulas, with the same "-" rule for zero attempts and the same
     * exception swallowing.
     */
    public static void calculateTeamStatistic(TeamStatistics ts) {
        try {
            ts.setPct1(ts.getX1() + ts.getY1() == 0 ? "-" : "" + df.format((ts.getY1() * 100.0) / (ts.getX1() + ts.getY1())));
            ts.setPct2(ts.getX() + ts.getY() == 0 ? "-" : "" + df.format((ts.getY() * 100.0) / (ts.getX() + ts.getY())));
            ts.setPct3(ts.getX3() + ts.getY3() == 0 ? "-" : "" + df.format((ts.getY3() * 100.0) / (ts.getX3() + ts.getY3())));
            ts.setEfficiency(ts.getScore() + ts.getR() + ts.getR0() + ts.getA() + ts.getS() + ts.getB() - ts.getX1() - ts.getX() - ts.getX3() - ts.getT());
            ts.setRs(ts.getR() + ts.getR0());
        } catch (Exception e) {
        }
    }

    /**
     * Writes the new total to the home or away score label and to the given schedule object; the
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
     * True between a long press on the foul button and the next press of a foul-mode button.
     */
    private boolean isFoulselect = false;

    /**
     * Entering foul-select mode relabels r, ft and y3 as the three foul kinds and turns the foul
     * button into "resume". Leaving restores the normal labels and neutral colors; the button
     * listeners read isFoulselect to choose the action.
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
            y3.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("y3"));
            r.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            ft.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            y3.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            p.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            p.setText(R.string.text_foul);
        }
    }

    /**
     * Redraws the header from a fresh schedule row. Scores come from TeamStatistics when a row
     * exists, else from the schedule. A 0 part is resolved from the schedule. Foul and timeout
     * counts are refreshed, the timer is scheduled, and the player rows and last-record panel are
     * rebuilt. It runs from onCreate, changeToPart and onResume.
     */
    private void initPaint() {
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        List<TeamStatistics> localHomeTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(
                TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                TeamStatisticsDao.Properties.TeamId.eq(schedule.getHomeTeamId())
        ).list();

        List<TeamStatistics> localAwayTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(
                TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()),
                TeamStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId())
        ).list();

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

        // Unparseable colors are ignored here. A white team color gets dark text so the name stays
        // readable.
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
        // Only the first call loads the part and time from the schedule; later calls keep the part
        // chosen on screen.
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
        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);

        // Only the first scheduling succeeds. Later calls, and calls after timeTask.cancel(),
        // throw IllegalStateException for the already scheduled or cancelled task, which is caught
        // here, so the clock keeps a single one-second schedule.
        try {
            timer.schedule(timeTask, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initPss();
        reloadLiveRecord();
    }

    //获取当前及以前节次的上一条动作记录
    private List<LiveRecord> querryLtRecords() {
        // Returns at most one record: the newest by part, time and id within the current and
        // earlier parts, excluding the four roster-change actions. An empty list means nothing has
        // been recorded yet.
        List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(
                LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"),
                LiveRecordDao.Properties.Part.lt((long) (nowPart + 1))
        ).orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).limit(1)
                .list();

        return records;
    }


    /**
     * Fills the last-record panel. The first line gets the player name, or the team name for team
     * records. The action text goes on the second line, or on the first when no name was shown.
     * With no record, the "no record" hint is shown instead.
     */
    private void reloadLiveRecord() {
        List<LiveRecord> records = querryLtRecords();
        tv_last_record2.setText("");
        tv_last_record3.setText("");
        if (records.isEmpty())
            tv_noRecord.setVisibility(View.VISIBLE);
        else {
            tv_noRecord.setVisibility(View.GONE);
            LiveRecord record = records.get(0);
            if (record.getTeamName() != null) {
                if (record.getUserId() != null) {
                    //球员名字
                    tv_last_record2.setText(record.getPlayerName());
                } else if (record.getTeamName() != null) {
                    //球队名字
                    tv_last_record2.setText(record.getTeamName());
                }
            }

            String action = getString(ScheduleSettingActivity.matchrules.getActionStr(record.getAction(), false));

            String tac = record.getAction();
            Long uid = record.getUserId();
            String tn = record.getTeamName();
            // Free throws show the run length before the short made/missed text, counted with the
            // same rule as the penalty message; for example, a third straight make shows "3"
            // followed by the made text.
            if ("x1".equals(tac) || "y1".equals(tac)) {
                int i = 0;
                for (LiveRecord rs : MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId))
                        .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id)
                        .list()) {
                    if (!"x1".equals(rs.getAction()) && !"y1".equals(rs.getAction())) break;
                    if ((uid != null || rs.getUserId() != null) && (uid == null || !uid.equals(rs.getUserId())))
                        break;
                    if (!tn.equals(rs.getTeamName()))
                        break;
                    i++;
                }
                if ("x1".equals(tac))
                    action = getString(R.string.text_freethrow_missed_short);
                else
                    action = getString(R.string.text_freethrow_beat_short);
                action = String.format("%d", i) + action;
            }


            //动作信息
            if (tv_last_record2.getText() == null || "".equals(tv_last_record2.getText().toString()))
                tv_last_record2.setText(action);
            else {
                tv_last_record3.setText(action);
            }

            if ("end".equals(record.getAction())) {
            }
        }
    }

    /**
     * The newest record of the part before the displayed one, with the same exclusions and
     * ordering as querryLtRecords; it returns an empty list when that part has none.
     */
    private List<LiveRecord> querryLastRecords() {
        //获取上节次的最后一条动作记录
        List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder().where(
                LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"),
                LiveRecordDao.Properties.Part.eq((long) (nowPart - 1))
        ).orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).limit(1)
                .list();

        return records;
    }


    /**
     * Loads both teams' rows from the database and rebuilds both columns, discarding any in-memory
     * reordering.
     */
    private void initPss() {
        //读取个人数据
        loadPss();

        reloadHomePss();
        reloadAwayPss();
    }

    private void loadPss() {
        homepss = getPlayerStatistics(selectedScheduleId, homeTeamId);
        awaypss = getPlayerStatistics(selectedScheduleId, awayTeamId);

    }

    /**
     * During a live game ("on"), rows are ordered by last action time, most recent first.
     * Otherwise starters (IsFirst true) come first and the rest after them, each group sorted by
     * jersey number ascending.
     */
    private List<PlayerStatistics> getPlayerStatistics(Long scheduleId, Long teamId) {
        List<PlayerStatistics> pss;
        if ("on".equals(MatchBiz.queryScheduleById(scheduleId).getLiveStatus())) {
            pss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderDesc(PlayerStatisticsDao.Properties.LastActionTime)
                    .list();
        } else {
            pss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.IsFirst.eq(true),
                    PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber)
                    .list();
            pss.addAll(MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.IsFirst.notEq(true),
                    PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                    PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber)
                    .list());
        }
        return pss;
    }

    /**
     * Rebuilds the home column from homepss. Each 64 dp row shows fouls, name and jersey, and
     * takes its PlayerStatistics id as view id and tag, so click selection, foul updates and the
     * context menu can find it. The add-player buttons are rewired with fresh fragments each time.
     */
    private void reloadHomePss() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 64));
        layoutParams.setMargins(0, 6, 6, 0);
        LinearLayout item_homePS;
        ll_home_pss.removeAllViews();
        for (PlayerStatistics ps : homepss) {
            item_homePS = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.living_ps_item_home, null);
            item_homePS.setLayoutParams(layoutParams);
            TextView tv_p = (TextView) item_homePS.getChildAt(0);
            tv_p.setText("" + ps.getP());
            // A home player's foul count above 3 is drawn red; a null count is left in the default
            // color.
            if (ps.getP() != null && ps.getP() > PLAYER_P_COUNT)
                tv_p.setTextColor(Color.RED);
            TextView tv_name = (TextView) item_homePS.getChildAt(1);
            tv_name.setText("" + ps.getPlayerName());
            TextView tv_number = (TextView) item_homePS.getChildAt(2);
            tv_number.setText("" + ps.getJerseyNumber());
            // The id is narrowed to int for use as a view id, and findViewById(psId.intValue())
            // later relies on this same narrowing.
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
        // Players of this team marked as not playing are offered by the quick-add fragment;
        // picking one comes back through onPSItemClick with team 0.
        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(homeTeamId),
                        PlayerStatisticsDao.Properties.IsPlay.eq(false))
                .list();

        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(this, 0, unPlayingPSS);
        ImageButton btnAddHomePlayer = (ImageButton) findViewById(R.id.btn_add_home_player);
        btnAddHomePlayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "home");
            }
        });

        final SimpleAddNewPlayerFragment fragAddNew = new SimpleAddNewPlayerFragment(0);
        ImageButton btnAddNewHomePlayer = (ImageButton) findViewById(R.id.btn_add_new_home_player);
        btnAddNewHomePlayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdded() prevents showing the same fragment twice on quick double taps.
                if (!isScheduleAdmin) {
                    if (!fragAddNew.isAdded())
                        fragAddNew.show(getFragmentManager(), "homeNew");
                } else {

                    ToastUtil.makeShortText(SimpleLivingActivity.this, "记分员不能添加球员");
                }
            }
        });
        sv_home_pss.scrollTo(0, 0);

    }

    /**
     * Away counterpart of reloadHomePss. The row order is mirrored, with jersey at child 0 and
     * fouls at child 2, which is why foul updates use child 2 for away players.
     */
    private void reloadAwayPss() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 64));
        layoutParams.setMargins(6, 6, 0, 0);
        LinearLayout item_awayPS;
        ll_away_pss.removeAllViews();
        for (PlayerStatistics ps : awaypss) {
            item_awayPS = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.living_ps_item_away, null);
            item_awayPS.setLayoutParams(layoutParams);
            TextView tv_number = (TextView) item_awayPS.getChildAt(0);
            tv_number.setText("" + ps.getJerseyNumber());
            TextView tv_name = (TextView) item_awayPS.getChildAt(1);
            tv_name.setText("" + ps.getPlayerName());
            TextView tv_p = (TextView) item_awayPS.getChildAt(2);
            tv_p.setText("" + ps.getP());
            if (ps.getP() > PLAYER_P_COUNT)
                tv_p.setTextColor(Color.RED);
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
                        PlayerStatisticsDao.Properties.TeamId.eq(awayTeamId),
                        PlayerStatisticsDao.Properties.IsPlay.eq(false))
                .list();
        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(this, 1, unPlayingPSS);
        ImageButton btnAddAwayPlayer = (ImageButton) findViewById(R.id.btn_add_away_player);
        btnAddAwayPlayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "away");
            }
        });

        final SimpleAddNewPlayerFragment fragAddNew = new SimpleAddNewPlayerFragment(1);
        ImageButton btnAddNewAwayPlayer = (ImageButton) findViewById(R.id.btn_add_new_away_player);
        btnAddNewAwayPlayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isScheduleAdmin) {
                    if (!fragAddNew.isAdded())
                        fragAddNew.show(getFragmentManager(), "awayNew");
                } else {
                    ToastUtil.makeShortText(SimpleLivingActivity.this, "记分员不能添加球员");
                }
            }
        });
        sv_away_pss.scrollTo(0, 0);
    }

    /**
     * Counts this part's fouls (actions ending in "p") and timeouts ("pause") for the given team.
     * Any team id other than the home id updates the away labels.
     */
    private void reloadTeamP(Long uteamid) {
        long count = MatchBiz.liveRecordDao.queryBuilder().where(
                LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                LiveRecordDao.Properties.TeamId.eq(uteamid),
                LiveRecordDao.Properties.Action.like("%p"),
                LiveRecordDao.Properties.Part.eq(nowPart)).count();

        if (uteamid.equals(homeTeamId)) {
            tv_home_foul.setText("" + count);
            if (count > TEAM_P_COUNT)
                tv_home_foul.setTextColor(Color.RED);
            else
                tv_home_foul.setTextColor(getResources().getColor(R.color.text_gray));
            homepausetime = 0;
            /*******************暂停次数******************************/
            homepausetime = (int) MatchBiz.liveRecordDao.queryBuilder().where(
                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.TeamId.eq(uteamid),
                    LiveRecordDao.Properties.Action.eq("pause"),
                    LiveRecordDao.Properties.Part.eq(nowPart)).count();
            tv_home_pause.setText("" + homepausetime);
        } else {
            tv_away_foul.setText("" + count);
            if (count > TEAM_P_COUNT)
                tv_away_foul.setTextColor(Color.RED);
            else
                tv_away_foul.setTextColor(getResources().getColor(R.color.text_gray));

            /**************************暂停次数******************************/
            count = MatchBiz.liveRecordDao.queryBuilder().where(
                    LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                    LiveRecordDao.Properties.TeamId.eq(uteamid),
                    LiveRecordDao.Properties.Action.eq("pause"),
                    LiveRecordDao.Properties.Part.eq(nowPart)).count();
            awaypausetime = 0;
            awaypausetime = (int) count;

            tv_away_pause.setText("" + awaypausetime);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Example: 125 seconds is 2 minutes and 5 seconds, shown as "02:05"; 600 shows "10:00".
     * Minutes above 99 show three digits.
     */
    public static String getTimeString(Integer time) {
        int mi = time / 60;
        int se = time % 60;
        return (mi < 10 ? ("0" + mi) : mi) + ":" + (se < 10 ? "0" + se : se);
    }

    /**
     * Quick-add callback: the player is marked as playing and saved, then placed first in their
     * team's list so the new row shows at the top.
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
     * Also runs after returning from other screens. A finished game ("after") cancels the clock
     * task. A "noStart" schedule moves to "setting" and part 1. Views are then redrawn and the
     * selection cleared. Any exception prints and closes the activity.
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
                nowPart = 1;   // 每次上场前都变成第一节
            }

            initPaint();
            reloadLiveRecord();
            Unselect();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Applies the team name text colors held in ScheduleSettingActivity's static fields; any
     * failure closes the activity.
     */
    @Override
    protected void onStart() {
        try {
            super.onStart();
            tv_home_teamname.setTextColor(ScheduleSettingActivity.homeTeam_TextColor);
            tv_away_teamname.setTextColor(ScheduleSettingActivity.awayTeam_TextColor);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Time of the last back press that showed the exit hint, in epoch milliseconds.
     */
    private long exitTime = 0;

    /**
     * Two back presses are needed to leave. Example: a press at t shows the hint and is consumed;
     * another before t + 2000 ms stops the clock and goes back; one at t + 3000 ms shows the hint
     * again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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

    /**
     * Saves the live clock on every pause outside editing mode, so it resumes from here.
     */
    @Override
    protected void onPause() {
        // The row is loaded directly and null-checked, so a deleted schedule just skips the save.
        super.onPause();
        Bugtags.onPause(this);
        Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
        if (schedule != null && !editingOldRecords) {
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timeTask.cancel();
    }

    /**
     * Long-pressing a player row builds a single menu line, "name :  score 分  rebounds 板", with
     * the two numbers in red. Example: name "Ann" plus " :     " ends at 10, so a score of "12" is
     * colored over 10..12; the " 分    " text then brings the offset to 18, where the rebound span
     * starts.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        Long psId = (Long) v.getTag();
        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);
        if (ps != null) {
            SpannableStringBuilder strbuilder = new SpannableStringBuilder();
            String name = ps.getPlayerName() + " :     ";
            strbuilder.append(name);
            int end = name.length();
            String score = ps.getScore().toString();
            strbuilder.append(score);
            int start = end;
            end = end + score.length();

            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            strbuilder.append(" 分    ");
            end = end + " 分    ".length();

            String R = ps.getRs().toString();
            strbuilder.append(R);
            start = end;
            end = end + R.length();
            strbuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            strbuilder.append(" 板    ");
            end = end + " 板    ".length();

            menu.add(strbuilder);
        }
    }


    /**
     * Stores the edit flag, clock and part under their field names before the framework saves the
     * rest of the state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("editingOldRecords", editingOldRecords);
        outState.putInt("nowTime", nowTime);
        outState.putInt("nowPart", nowPart);
        super.onSaveInstanceState(outState);
    }

    /**
     * New-player callback. An empty name gets a fixed default, and a null jersey number ignores
     * the request. It creates a Player, a SeasonTeamPlayer and a PlayerStatistics for the chosen
     * team, puts the row first, and records a "join" at the schedule's part and time.
     */
    @Override
    public void onPositiveClick(String playerName, Integer jerseyNumber, int team) {
        if (playerName == null || playerName.equals("")) {
            playerName = "路人";
        }
        if (jerseyNumber != null) {
            Long teamId;
            if (team == 0)
                teamId = homeTeamId;
            else
                teamId = awayTeamId;
            Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
            if (schedule != null) {
                // 本地新建球员使用负数ID，避免与服务器ID冲突
                Long userId = -1L;
                // The new user id is one below the smallest existing id, or -1 when the smallest
                // is positive. Example: smallest -3 gives -4, and smallest 15 gives -1.
                List<Player> players = MatchBiz.playerDao.queryBuilder().orderAsc(PlayerDao.Properties.UserId).limit(1).list();
                if (!players.isEmpty()) {
                    Long uId = players.get(0).getUserId();
                    userId = uId > 0 ? -1 : uId - 1;
                }

                //create a new player
                Player player = new Player(userId, playerName, null, jerseyNumber, null, null);
                MatchBiz.playerDao.insertOrReplace(player);
                // Relies on ScheduleSettingActivity.handle being set, so that screen must have
                // been created earlier.
                ScheduleSettingActivity.handle.onAddNewPlayer(userId, teamId);

                Long minSeasonTeamPlayerId = -1L;
                List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().orderAsc(SeasonTeamPlayerDao.Properties.SeasonTeamPlayerId).limit(1).list();
                if (!stps.isEmpty()) {
                    Long stpId = stps.get(0).getSeasonTeamPlayerId();
                    // The SeasonTeamPlayer id uses the same negative-id rule as the player id
                    // above.
                    minSeasonTeamPlayerId = stpId > 0 ? -1 : stpId - 1;
                }
                //create a new seasonTeamPlayer
                SeasonTeamPlayer stp = new SeasonTeamPlayer(minSeasonTeamPlayerId, userId, teamId, schedule.getSeasonId(),
                        playerName, "active", jerseyNumber, null, null, null, null, 0);
                MatchBiz.seasonTeamPlayerDao.insertOrReplace(stp);

                //create a new playerStatistics
                PlayerStatistics ps = new PlayerStatistics(null, schedule.getLeagueId(), schedule.getSeasonId(), schedule.getStageId(), schedule.getScheduleId(), teamId, (teamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName()),
                        null, null, userId, playerName, jerseyNumber, stp.getLocation(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 0, null, 0, false, true, "", 0L, stp.getHeadPath());
                MatchBiz.playerStatisticsDao.insert(ps);
                if (team == 0) {
                    homepss.add(0, ps);
                    reloadHomePss();
                } else {
                    awaypss.add(0, ps);
                    reloadAwayPss();
                }

                String teamName;
                if (schedule.getHomeTeamId().equals(teamId))
                    teamName = schedule.getHomeTeamName();
                else
                    teamName = schedule.getAwayTeamName();


                // A schedule part of 0 is recorded as part 1. querryLtRecords excludes "join"
                // records, so the last-record panel does not show this entry.
                Integer part = schedule.getNowPart() == 0 ? 1 : schedule.getNowPart();
                LiveRecord playerJoin_record = new LiveRecord(null, schedule.getScheduleId(), part, schedule.getNowTime(),
                        userId, playerName, jerseyNumber, teamId, teamName, "join");
                MatchBiz.liveRecordDao.insert(playerJoin_record);
                reloadLiveRecord();
            }
        }

    }

    // 将触摸事件交给 Bugtags
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The result of normal dispatch is returned unchanged, so forwarding the event to Bugtags
        // does not alter touch handling.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /***
     * 绕过布局设置来控制字体大小
     ***/

    @Override
    public Resources getResources() {
        // Every call resets a fresh default Configuration, with font scale 1, onto the resources
        // before returning them. This includes the many getResources calls made for colors on each
        // touch.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
