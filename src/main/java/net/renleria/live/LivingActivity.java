/*
 * Runs the live scoring screen for one game, chosen by the "scheduleId" intent extra. The scorer
 * taps a player row or a team name bar to select it, then an action button. The activity stores a
 * LiveRecord, adjusts the matching PlayerStatistics and TeamStatistics, and refreshes the scores,
 * foul and pause counters and the latest-record strip. It then turns the new record into live
 * text, saves it as a LivingMessage and posts it to the server. A Timer posts one-second ticks
 * through a Handler that advances the part clock and saves it to the Schedule every fifth tick.
 * Swipes on the part label move between parts by adding or removing "end" records. Selection,
 * part, clock and foul mode live in fields shared by every listener, and most handlers re-read the
 * Schedule row from the database. A jump-ball dialog starts the game and triggers the lineup and
 * start uploads; the delete button undoes the newest record of the current part.
 */
package net.renleria.live;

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
import androidx.annotation.Nullable;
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
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.fragment.QuickAddNewPlayerFragment;
import net.renleria.fragment.QuickAddNotPlayingPlayerFragment;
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
import net.renleria.simulation.DetailDirectionActivity;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.JumpBallDialog;
import net.renleria.view.dialog.OneMessageDialog;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LivingActivity extends Activity implements QuickAddNotPlayingPlayerFragment.onPSItemClickListener, QuickAddNewPlayerFragment.onClickListener{
    /**
     * Parsed in onCreate from the schedule's home colour string. Unselect paints the home name bar
     * with it to remove the selection highlight. Because it is public and static, it holds the
     * value set by the most recently created instance.
     */
    public static int hometeamcolor;

    /**
     * Away counterpart of hometeamcolor; Unselect restores it on the away name view.
     */
    public static int awayteamcolor;
    /**
     * Shared by the two static calculators for shooting percentages. It allows at most two
     * decimals and drops trailing zeros, so 2 of 3 becomes "66.67" and 1 of 2 becomes "50".
     */
    private static DecimalFormat df = new DecimalFormat("##.##");
    /**
     * Built in onCreate with both teams' names and colours. Its showJumpDialog() is called from
     * onCreate, onResume and unAction, and its jump listener starts the game.
     */
    private JumpBallDialog ballDialog;
    /**
     * Created in onCreate for the local schedule id. upload() is reached only through uploadStart
     * and uploadInPeace, and both first require a network and no conflicting player names.
     */
    private GameStatisticUploader gameStatisticUploader;
    @BindView(R.id.ivOverflow)
    ImageView ivOverflow;
    @BindView(R.id.guide_im)
    ImageView guideIm;
    /**
     * Read in onCreate from LeagueBiz for the schedule's league. When true, both "add new player"
     * buttons show a toast instead of opening QuickAddNewPlayerFragment.
     */
    private boolean isScheduleAdmin;
    /**
     * homePartFoul and awayPartFour hold each team's per-part foul count as a string. uploadAction
     * refreshes them only for foul-type uploads, and the four foul cases read them with null
     * counted as 0.
     */
    private String homePartFoul,awayPartFour,startTime;
    /**
     * Action buttons found in initViews. Their click listeners pass these codes to preAction: p
     * "p", r0 "r0", r "r", s "s", b "b", x3 "x3", x "x", ft "y1", t "t", y "y", y3 "y3", a "a", x1
     * "x1". In foul mode x, x3 and x1 send "jp", "wp" and "dp" instead.
     */
    Button p, r0, r, s, b, x3, x, ft, t, y, y3, a, x1;

    /**
     * Snapshot of the schedule's live status, assigned only in onCreate. uploadInPeace consults
     * it, so later status changes in the database are not reflected here.
     */
    private String liveStatus;
    /**
     * Holds the dialog returned by ballDialog.showJumpDialog(). The jump listener dismisses it
     * once either team is chosen.
     */
    private Dialog showJumpDialog;
    private View.OnClickListener ondetail;
    private LinearLayout home_name_lay;
    Button bt_last_record_delete;
    TextView tv_home_teamname, tv_score_home, tv_home_pause, tv_home_foul;
    LinearLayout ll_home_pss;
    ScrollView sv_home_pss;
    List<PlayerStatistics> homepss;

    TextView tv_away_teamname, tv_score_away, tv_away_pause, tv_away_foul;
    LinearLayout ll_away_pss;
    ScrollView sv_away_pss;
    List<PlayerStatistics> awaypss;

    Button bt_pause;
    TextView tv_part;

    Button tv_time;
    LinearLayout tv_last_record;
    TextView tv_last_record1, tv_last_record2, tv_last_record3, tv_last_record4, tv_noRecord;

    /**
     * Foul thresholds. A player's foul label turns red once the count is greater than 3, that is
     * at the fourth foul. A team's per-part foul label does the same at its fourth foul of the
     * part.
     */
    private int PLAYER_P_COUNT = 3;
    private int TEAM_P_COUNT = 3;

    /**
     * Number of "pause" records per team in the displayed part. reloadTeamP recomputes them from
     * the database and shows them in the pause labels.
     */
    private int homepausetime = 0, awaypausetime = 0;

    /**
     * Id used for everything sent to or stored for the server: the schedule's server id when it is
     * set, otherwise the local id. LivingMessage rows are stored and looked up under this value.
     */
    public Long serverScheduleId;
    /**
     * Row backgrounds in the player lists. The lighter colour marks unselected rows; the darker
     * one marks the selected row or team bar.
     */
    private int PS_UNCHOOSED_COLOR = Color.parseColor("#F0F0F0");
    private int PS_CHOOSED_COLOR = Color.parseColor("#cccccc");
    private int RED_ACTION_COLOR = Color.parseColor("#FF5151");
    private int GREEN_ACTION_COLOR = Color.parseColor("#4BA0E7");
    /**
     * Height of every player row, set in onCreate to one seventh of the display height; a
     * 1920-pixel display gives rows of 274 pixels.
     */
    private int ACTION_HEIGHT = 0;
    /**
     * Only the t button reads this flag. While it is false, pressing t records a "t" action; while
     * it is true the record is skipped, but the live text upload still runs.
     */
    private boolean isFreethrow = false;
    /**
     * Foul mode, entered by long-pressing p. While it is set, x, x3 and x1 record foul variants,
     * and the red touch listener restores the foul colour instead of red on release.
     */
    private boolean isFoulselect = false;

    /**
     * Local primary key of the schedule, taken from the intent extra; it is 0 when the extra is
     * absent.
     */
    private Long selectedScheduleId = 0L;
    /**
     * Current selection encoded in one number: a positive value is a PlayerStatistics id, -1 the
     * home team, -2 the away team, 0 nothing. Every selection writes it to the schedule, and
     * onCreate restores it from there.
     */
    private Long choosedPsId = 0L;
    /**
     * Copied from the schedule in onCreate. Compared with record and statistics team ids to decide
     * which side's labels and list to update.
     */
    private Long homeTeamId, awayTeamId;

    private Schedule schedule;

    /**
     * Part being displayed. A value of 0 means not yet loaded, which makes initPaint take it from
     * the schedule. It can be lower than the schedule's part while older parts are edited.
     */
    private Integer nowPart = 0;
    /**
     * Clock of the displayed part in seconds. The tick handler advances it, and records store it
     * as their time.
     */
    private Integer nowTime = 0;

    private boolean timeIsStop = true;   //控制时间进程变量
    /**
     * Ticks since the clock was last saved; the handler saves the clock and resets this counter
     * when it reaches 5.
     */
    private int timeCounter = 0;   //定期存储时间用

    /**
     * Daemon timer, so its thread does not keep the process alive. It drives timeTask once per
     * second after initPaint schedules it.
     */
    private Timer timer = new Timer(true);

    /**
     * Id of the last highlighted row, or -1/-2 for a team bar. The initial -2, together with
     * hasteamselected false, sends the first Unselect into the branch that clears every row.
     */
    private int lastselected = -2;
    /**
     * Tells Unselect whether lastselected refers to a team bar rather than a player row.
     */
    private boolean hasteamselected = false;

    /**
     * Clock value at the last recorded action; preAction compares it with nowTime to decide
     * whether to propose the next part.
     */
    private Integer lastActionTime = 0;
    /**
     * True while the displayed part is earlier than the schedule's live part. The tick handler and
     * onPause then skip saving nowTime, so the live part's saved clock is kept.
     */
    private boolean editingOldRecords = false;

    /**
     * True until a "start" record is undone or LiveRecordActivity returns RESULT_OK. While true, a
     * jump creates and uploads new lineup and start messages. Once false, the stored start message
     * is rewritten and the statistics are re-uploaded instead.
     */
    private boolean needUpStart = true;   //未上传开球
    /**
     * Builds the text of every live message; created in onCreate with this activity.
     */
    public  LiveMessageText liveMessage;

    /* 点击球员后的触发事件 */
    private View.OnClickListener psOnClickListener = new View.OnClickListener() {
        // Row ids equal the PlayerStatistics ids (see reloadHomePss), so v.getId() yields the
        // selected statistics id directly. The choice is also saved on the schedule, which
        // onCreate reads back after a restart.
        @Override
        public void onClick(View v) {
            // Unselect resets choosedPsId to 0 and removes the old highlight, so it must run
            // before the new id is assigned.
            Unselect();
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            hasteamselected = false;//指明所选的是球员
            lastselected = v.getId();
            choosedPsId = (long) lastselected;
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);
        }
    };

    /* 点击球队后的触发事件 */
    private View.OnClickListener teamselectOnClickListener = new View.OnClickListener() {
        // Handles both the home name layout and the away name text view; the view id decides which
        // sentinel is stored.
        @Override
        public void onClick(View v) {
            Unselect();
            hasteamselected = true;
            v.setBackgroundColor(PS_CHOOSED_COLOR);
            if (v.getId() == R.id.home_name_lay) {
                choosedPsId = -1L;
            } else {
                choosedPsId = -2L;
            }
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            // lastselected takes -1 or -2 so that the next Unselect restores the matching team
            // colour.
            lastselected = choosedPsId.intValue();
            schedule.setChoosedPsId(choosedPsId);
            MatchBiz.scheduleDao.update(schedule);
        }
    };

    /* 红色按钮的触发事件 */
    private View.OnTouchListener redOnTouchListener = new View.OnTouchListener() {
        // Gives press feedback: white while pressed, red again on release. In foul mode it
        // restores the foul colour instead, because x, x3 and x1 are painted that colour in that
        // mode.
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
            // of the same button still fire.
            return false;
        }
    };

    /* 绿色按钮的触发事件 */
    private View.OnTouchListener greenOnTouchListener = new View.OnTouchListener() {
        // Same press feedback as the red listener, restoring the blue action colour on release.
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
    /* 中立色按钮的触发事件 */
    private View.OnTouchListener blueOnTouchListener = new View.OnTouchListener() {
        // Press feedback for the clock button, restoring the neutral colour on release.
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
     * Swipe gesture for a part label. A drag whose raw x moves more than a third of the view width
     * from the press point arms left or right and shows an arrow; dragging back inside that band
     * disarms it. On release an armed swipe asks for confirmation, then writes an "end" record for
     * the current part and calls ChangePart.
     */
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
                    // The threshold is a third of the view width. On a 300-pixel view it is 100
                    // pixels, so a press at x=500 arms left below 400 and right above 600.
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
                    } else if (!isleft && !isright) {

                    } else {
                        // Reached only after a side was armed and the finger came back inside the
                        // band. The arrow is cleared and both flags reset, so release does
                        // nothing.
                        v.setBackgroundColor(Color.WHITE);
                        isright = false;
                        isleft = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_neutral));
                    if (isleft) {
                        // Part 1 has no earlier part, so a left swipe there is ignored.
                        if (nowPart > 1) {
                            new AlertDialog.Builder(LivingActivity.this)
                                    .setTitle(getString(R.string.title_alert_hint))
                                    .setMessage(getString(R.string.message_alert_enter_quarter) + (nowPart - 1) + getString(R.string.text_quarter) + "\n" + getString(R.string.message_alert_enter_quarter_earlier))
                                    .setPositiveButton(getString(R.string.text_positive), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // When ChangePart goes backwards it deletes every
                                            // "end" record from the target part onwards, including
                                            // the one inserted here. It also renumbers later
                                            // records into the target part.
                                            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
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
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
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
    /* 犯规按钮长点击的触发事件 */
    private View.OnLongClickListener foulselectListener = new View.OnLongClickListener() {
        // A long press on p switches the action buttons into foul mode. Returning true consumes
        // the event, so the normal click of p does not also record a foul.
        @Override
        public boolean onLongClick(View v) {
            onChangeFSmode(true);// 进入犯规模式
            return true;
        }
    };
    /* 粉色按钮的触发事件 */
    private View.OnTouchListener pinkTouchListener = new View.OnTouchListener() {
        // Press feedback for the pause and foul buttons, restoring the foul colour on release.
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

    /* 球员列表排序 */
    private Comparator<PlayerStatistics> numberComparator = new Comparator<PlayerStatistics>() {
        @Override
        public int compare(PlayerStatistics lhs, PlayerStatistics rhs) {
            // Orders by ascending jersey number, e.g. 4 before 11.
            return lhs.getJerseyNumber() - rhs.getJerseyNumber();
        }
    };

    /**
     * Time in milliseconds of the last first back press; a second press within 2000 ms of it
     * leaves the screen.
     */
    private long exitTime = 0;  //退出标签初始时间
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static LivingActivity handle;



    /* 自定义消息队列，用于刷新时间的内容 */
    private Handler handler = new Handler() {
        // Runs on the main thread, because the handler is created while the activity is
        // constructed there, so timer ticks may update the UI.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Clock tick posted by timeTask; it is ignored while the clock is stopped.
                case 1:
                    if (!timeIsStop) {
                        nowTime++;
                        timeCounter++;
                        // Saves the clock on every fifth running tick: after ticks 1 to 5 the
                        // schedule receives nowTime and the counter returns to 0. While an older
                        // part is edited nothing is saved, so the live part's stored time stays
                        // intact.
                        if (timeCounter >= 5 && !editingOldRecords){
                            timeCounter = 0;
                            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                            // A missing schedule ends the handling before the clock label is
                            // updated.
                            if (schedule == null) return;
                            schedule.setNowTime(nowTime);
                            MatchBiz.scheduleDao.update(schedule);
                        }
                        tv_time.setText(getTimeString(nowTime));
                    }
                    break;
                // Carries a server JSON reply in msg.obj. On status 1 the reply's message field is
                // the server id of the newest LivingMessage; that id is stored on it and the
                // message is marked synced.
                case 1000:
                    String getResultData = (String) msg.obj;
                    ResponseData parseObject = JSON.parseObject(getResultData,ResponseData.class);
                    if(parseObject.getStatus()==1){
                        String lastMessageId = parseObject.getMessage();
                        LivingMessage lastlivingMeassage = MatchBiz.getLatestLivingMeassage();
                        if(lastlivingMeassage != null) {
                            lastlivingMeassage.setMessageId(Long.valueOf(lastMessageId));
                            lastlivingMeassage.setSync(true);
                            MatchBiz.livingMessageDao.update(lastlivingMeassage);
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /* 定时器内容，用于给定时器添加消息队列 */
    TimerTask timeTask = new TimerTask() {
        // Runs on the timer's background thread, so it only posts a what=1 message and leaves all
        // UI work to the handler.
        public void run() {                 //every sec will run
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * The swipe handler attached to tv_part. A left swipe from part 2 or later removes the
     * previous part's "end" record without asking, shows that part and stops the clock. A right
     * swipe beyond the schedule's furthest part asks through showGotoNextPartAssertion; otherwise
     * it writes an "end" for the current part and moves forward directly.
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
                    } else if (!isleft && !isright) {

                    } else {
                        v.setBackgroundColor(Color.WHITE);
                        isright = false;
                        isleft = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    v.setBackgroundColor(getResources().getColor(R.color.button_neutral));
                    if (isleft) {
                        if (nowPart > 1) {
                            // At most one "end" record of the previous part is removed, which lets
                            // that part accept new actions again.
                            List<LiveRecord> recs = MatchBiz.liveRecordDao.queryBuilder().
                                    where(
                                            LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                                            LiveRecordDao.Properties.Part.eq(nowPart - 1),//前一节
                                            LiveRecordDao.Properties.Action.eq("end")).
                                    limit(1).list();
                            if (!recs.isEmpty()) {
                                MatchBiz.liveRecordDao.delete(recs.get(0));
                            }
                            // changeToPart switches nowPart and loads that part's clock through
                            // dealWithNowTime before the toast reads nowPart.
                            changeToPart(nowPart - 1);
                            timeIsStop = true;
                            ToastUtil.makeShortText(LivingActivity.this, "返回第" + String.valueOf(nowPart) + "节");
                        }
                    } else if (isright) {
                        // Uses the schedule loaded in onCreate. changeToPart raises its nowPart
                        // when moving forward, so this comparison tracks the furthest part
                        // reached. Example: furthest part 3 while viewing part 1; a right swipe
                        // gives 2 < 3, so an "end" for part 1 is written and part 2 opens in
                        // editing mode.
                        if (nowPart + 1 > schedule.getNowPart()) {
                            showGotoNextPartAssertion(LivingActivity.this);//断言是否跳到下一节的对话框
                        } else if (nowPart + 1 < schedule.getNowPart()) {
                            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(LivingActivity.this, "进入第" + (nowPart + 1) + "节");
                            changeToPart(nowPart + 1);
                        } else if (nowPart + 1 == schedule.getNowPart()) {
                            // Moving into the furthest part: dealWithNowTime restores the saved
                            // live clock and clears editing mode.
                            LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
                            MatchBiz.liveRecordDao.insert(record);
                            ToastUtil.makeShortText(LivingActivity.this, "第" + (nowPart + 1) + "节直播");
                            changeToPart(nowPart + 1);
                        }
                        // The clock is stopped in every right-swipe branch, even while the
                        // confirmation dialog is still open.
                        timeIsStop = true;
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Setup order matters. The schedule must be loaded before ids, colours and scores are read.
     * The row height must be computed before initPaint builds the rows, and initViews must find
     * the views before initPaint fills them. The jump-ball dialog is shown here only when the live
     * status is "before".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView; the full-screen flag hides
        // the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.living);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        handle = this;
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0);
        schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        isScheduleAdmin = LeagueBiz.querryLeagueScheduleAdmin(schedule.getLeagueId());
        // The server id falls back to the local id when the schedule has none.
        if(schedule.getServerScheduleId() != null){
            serverScheduleId = schedule.getServerScheduleId();
        }else{
            serverScheduleId = selectedScheduleId;
        }
        // A missing or zero part is set to 1 and saved, so later code can rely on the schedule's
        // part being at least 1.
        if(schedule.getNowPart() == null || schedule.getNowPart().equals(0)){
            schedule.setNowPart(1);
            MatchBiz.scheduleDao.update(schedule);
        }
        homeTeamId = schedule.getHomeTeamId();
        awayTeamId = schedule.getAwayTeamId();
        // Color.parseColor throws IllegalArgumentException for an unparsable string, which would
        // abort onCreate.
        hometeamcolor = Color.parseColor(schedule.getHomeTeamColor());
        awayteamcolor = Color.parseColor(schedule.getAwayTeamColor());
        // When team statistics exist, their scores are copied into the schedule, so the statistics
        // decide the displayed score.
        TeamStatistics homeTs =  MatchBiz.queryTeamStatistics(selectedScheduleId,homeTeamId);
        TeamStatistics awayTs =  MatchBiz.queryTeamStatistics(selectedScheduleId,awayTeamId);
        if(homeTs != null){
            schedule.setHomeTeamScore(homeTs.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
        if(awayTs != null){
            schedule.setAwayTeamScore(awayTs.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }

        // Restores the selection saved by the row and team click listeners; the list builders then
        // highlight the matching row.
        if (schedule.getChoosedPsId() != null) {
            choosedPsId = schedule.getChoosedPsId();
        }

        // Each player row gets one seventh of the display height.
        ACTION_HEIGHT = this.getWindowManager().getDefaultDisplay().getHeight() / 7;

        initViews();
        initPaint();
        MatchBiz.scheduleDao.update(schedule);
        // Tapping either score opens GameResultAty for this schedule.
        ondetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LivingActivity.this, GameResultAty.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                startActivity(intent);
            }
        };
        tv_score_home.setOnClickListener(ondetail);
        tv_score_away.setOnClickListener(ondetail);
        liveMessage = new LiveMessageText(this);
        gameStatisticUploader = new GameStatisticUploader(this, selectedScheduleId, true, true, true);
        // Passes colour resource ids from getHomeTeamColorInt and getAwayTeamColorInt together
        // with the raw colour strings.
        ballDialog = new JumpBallDialog(this, getHomeTeamColorInt(), getAwayTeamColorInt() , schedule.getHomeTeamName(), schedule.getAwayTeamName(), schedule.getHomeTeamColor(), schedule.getAwayTeamColor(), true);
        liveStatus = schedule.getLiveStatus();
        if(liveStatus.equals("before")){
            showJumpDialog = ballDialog.showJumpDialog();
        }
        // Called once a team is picked in the jump dialog; true means home. Both branches start
        // the clock and write the "start" record and local messages via teamStart. On a first
        // start they upload the lineup, whose callback uploads the start message and statistics.
        // After an undone start they instead rewrite the stored start message and re-upload
        // statistics. Finally the status moves from "before" to "on" and the dialog closes.
        ballDialog.setOnJumpClckListener(new JumpBallDialog.jumpClickListener() {
            @Override
            public void homeOrAway(Boolean which) {
                App.startscheduleneedrefresh = true;//重设
                if(which){
                    timeIsStop = false;
                    // The lineup text is built from both teams; the start text names the home team
                    // in part "1" with the current scores.
                    teamStart(schedule.getHomeTeamId(),liveMessage.startingSporter(schedule.getHomeTeamName(),schedule.getHomeTeamId(),schedule.getAwayTeamName(),schedule.getAwayTeamId(),selectedScheduleId),liveMessage.gameStarted(schedule.getHomeTeamName(),"1",schedule.getHomeTeamScore(),schedule.getAwayTeamScore()));// true主队开球

                    if(needUpStart){
                        uploadLiveMessageFirst(liveMessage.startingSporter(schedule.getHomeTeamName(),
                                schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId),serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "before", "", true);
                    }

                    ToastUtil.makeShortText(LivingActivity.this,LivingActivity.this.getString(R.string.start_game_toast)+schedule.getHomeTeamName()+LivingActivity.this.getString(R.string.start_profession));

                    //已撤销过开球时，更新原有的开球消息并补传
                    if(!needUpStart ){
                        // Scans this game's stored messages and takes the first whose text
                        // contains the start_game_toast string as the old start message. Only that
                        // message is rewritten and re-uploaded; then the loop stops.
                        Iterator<LivingMessage> iterator =  MatchBiz.livingMessageDao.queryBuilder().where(LivingMessageDao.Properties.ScheduleId.eq(serverScheduleId)).list().iterator();
                        while(iterator.hasNext()){
                            LivingMessage message = iterator.next();
                            if(message.getMessage().contains(LivingActivity.this.getString(R.string.start_game_toast))){
                                LivingMessage upLivingMessag = message;
                                MatchBiz.updateLivingMeaasge(LivingActivity.this,upLivingMessag,serverScheduleId.toString(),"message",liveMessage.gameStarted(schedule.getHomeTeamName(),"1",schedule.getHomeTeamScore(),schedule.getAwayTeamScore()));
                                uploadStart();//补上传一个开始msg
                                break;
                            }
                        }
                    }

                    // This local shadows the field and is read fresh, so the status check sees the
                    // saved value rather than the snapshot from onCreate.
                    Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                    if(schedule.getLiveStatus().equals("before")){
                        schedule.setLiveStatus("on");
                        schedule.setMatchStatus("on");
                        MatchBiz.scheduleDao.update(schedule);
                    }
                    showJumpDialog.dismiss();
                }else{
                    // Away mirror of the branch above. The lineup text is identical; only the
                    // start message and the toast name the away team.
                    timeIsStop = false;
                    teamStart(schedule.getAwayTeamId(),liveMessage.startingSporter(schedule.getHomeTeamName(),schedule.getHomeTeamId(),schedule.getAwayTeamName(),schedule.getAwayTeamId(),selectedScheduleId),liveMessage.gameStarted(schedule.getAwayTeamName(),"1",schedule.getHomeTeamScore(),schedule.getAwayTeamScore()));//false客队开球
                    if(needUpStart){
                        uploadLiveMessageFirst(liveMessage.startingSporter(schedule.getHomeTeamName(),
                                schedule.getHomeTeamId(), schedule.getAwayTeamName(), schedule.getAwayTeamId(), selectedScheduleId),serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "before", "", false);
                    }
                    ToastUtil.makeShortText(LivingActivity.this,LivingActivity.this.getString(R.string.start_game_toast)+schedule.getAwayTeamName()+LivingActivity.this.getString(R.string.start_profession));
                    //已撤销过开球时，更新原有的开球消息并补传
                    if(!needUpStart){
                        Iterator<LivingMessage> iterator =  MatchBiz.livingMessageDao.queryBuilder().where(LivingMessageDao.Properties.ScheduleId.eq(serverScheduleId)).list().iterator();
                        LivingMessage upLivingMessag = null;
                        while(iterator.hasNext()){
                            LivingMessage message = iterator.next();
                            if(message.getMessage().contains(LivingActivity.this.getString(R.string.start_game_toast))){
                                upLivingMessag = message;
                                MatchBiz.updateLivingMeaasge(LivingActivity.this,upLivingMessag,serverScheduleId.toString(),"message",liveMessage.gameStarted(schedule.getAwayTeamName(),"1",schedule.getHomeTeamScore(),schedule.getAwayTeamScore()));
                                uploadStart();//补上传一个开始msg
                                break;
                            }
                        }
                    }
                    Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                    if(schedule.getLiveStatus().equals("before")){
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
     * Pushes game statistics through gameStatisticUploader only when a network is available and
     * MatchBiz finds no conflicting players; otherwise it shows a long toast or does nothing.
     * Unlike uploadInPeace, it neither reports success nor touches the match status.
     */
    private void  uploadStart(){
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            Boolean isPlayer = MatchBiz.isContainsPlayerBy(selectedScheduleId);//判断是否有冲突的球员
            if(isPlayer){
                ToastUtil.makeLongText(this,getString(R.string.check_player_name_living));
            }else{
                gameStatisticUploader.upload();
            }
        }
    }
    /**
     * Wall-clock time formatted by AppUtils and used as the timestamp of uploaded messages; it is
     * unrelated to the game clock.
     */
    public String liveTime() {
        long dateTime = System.currentTimeMillis();
        return AppUtils.getStandardStringDate(dateTime);
    }

    /**
     * Maps the away colour string, compared without regard to case, to a colour resource id for
     * JumpBallDialog. Two strings map to colorGreen here, and any unlisted string falls back to
     * colorPurple.
     */
    private int getAwayTeamColorInt(){
        int awayColorInvalues = 0;
        if(schedule.getAwayTeamColor().equalsIgnoreCase("#333333")){
            awayColorInvalues= R.color.colorBlack;
        }else  if(schedule.getAwayTeamColor().equalsIgnoreCase("#ffffff")){
            awayColorInvalues= R.color.colorWhite;
        }else  if(schedule.getAwayTeamColor().equalsIgnoreCase("#4ba0e7")){
            awayColorInvalues= R.color.colorBlue;
        }else  if(schedule.getAwayTeamColor().equalsIgnoreCase("#f2c12c")){
            awayColorInvalues= R.color.colorYellow;
        }else  if(schedule.getAwayTeamColor().equalsIgnoreCase("#ff0000")){
            awayColorInvalues= R.color.colorRed;
        }else  if(schedule.getAwayTeamColor().equalsIgnoreCase("#0ebf6a") || schedule.getAwayTeamColor().equalsIgnoreCase("#0e6f6a")){
            awayColorInvalues= R.color.colorGreen;
        }else{
            awayColorInvalues= R.color.colorPurple;
        }
        return awayColorInvalues;
    }

    /**
     * Home counterpart of getAwayTeamColorInt, with one string per colour and the same colorPurple
     * fallback.
     */
    private int getHomeTeamColorInt(){
        int homeColorInvalues = 0;
        if(schedule.getHomeTeamColor().equalsIgnoreCase("#333333")){
            homeColorInvalues= R.color.colorBlack;
        }else  if(schedule.getHomeTeamColor().equalsIgnoreCase("#ffffff")){
            homeColorInvalues= R.color.colorWhite;
        }else  if(schedule.getHomeTeamColor().equalsIgnoreCase("#4ba0e7")){
            homeColorInvalues= R.color.colorBlue;
        }else  if(schedule.getHomeTeamColor().equalsIgnoreCase("#f2c12c")){
            homeColorInvalues= R.color.colorYellow;
        }else  if(schedule.getHomeTeamColor().equalsIgnoreCase("#ff0000")){
            homeColorInvalues= R.color.colorRed;
        }else  if(schedule.getHomeTeamColor().equalsIgnoreCase("#0ebf6a")){
            homeColorInvalues= R.color.colorGreen;
        }else{
            homeColorInvalues= R.color.colorPurple;
        }
        return homeColorInvalues;
    }
    /**
     * Any failure during resume is caught and finishes the activity instead of crashing. After the
     * status checks it redraws everything and clears the selection highlight.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            Bugtags.onResume(this);
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            // A finished game cancels the clock task. Timer rejects a cancelled task, so later
            // schedule calls in initPaint throw, and initPaint catches that.
            if ("after".equals(schedule.getLiveStatus())) {
                timeTask.cancel();
            }
            // "noStart" is moved to "setting", the part is reset to 1 and the jump dialog is
            // shown, so the game begins in part 1.
            if ("noStart".equals(schedule.getLiveStatus())) {
                schedule.setLiveStatus("setting");
                MatchBiz.scheduleDao.update(schedule);
                nowPart = 1;
                showJumpDialog = ballDialog.showJumpDialog();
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
            // The name text colours come from static fields of ScheduleSettingActivity; any
            // exception finishes the activity.
            tv_home_teamname.setTextColor(ScheduleSettingActivity.homeTeam_TextColor);
            tv_away_teamname.setTextColor(ScheduleSettingActivity.awayTeam_TextColor);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Looks up every view. Each action button gets a click listener that records the action and
     * then builds its live text, plus a touch listener for colour feedback. In the direct path
     * preAction has stored the record before upLivingThread runs, so uploadAction finds it as the
     * newest record and reads the updated totals.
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

        // Button labels come from the match rules. ft shows the label of the "y1" action, because
        // that is the action it records.
        x1.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("x1"));
        x.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("x"));
        x3.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("x3"));
        ft.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("y1"));
        y.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("y"));
        y3.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("y3"));


        tv_home_teamname = (TextView) findViewById(R.id.tv_home_teamname);
        home_name_lay = (LinearLayout) findViewById(R.id.home_name_lay);
        home_name_lay.setOnClickListener(teamselectOnClickListener);
        tv_score_home = (TextView) findViewById(R.id.tv_score_home);
        tv_home_pause = (TextView) findViewById(R.id.tv_home_pause);
        tv_home_foul = (TextView) findViewById(R.id.tv_home_foul);
        ll_home_pss = (LinearLayout) findViewById(R.id.ll_home_pss);
        sv_home_pss = (ScrollView) findViewById(R.id.sv_home_pss);

        tv_away_teamname = (TextView) findViewById(R.id.tv_away_teamname);
        tv_away_teamname.setOnClickListener(teamselectOnClickListener);
        tv_score_away = (TextView) findViewById(R.id.tv_score_away);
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
        tv_last_record3 = (TextView) findViewById(R.id.tv_last_record3);
        tv_last_record4 = (TextView) findViewById(R.id.tv_last_record4);
        bt_last_record_delete = (Button) findViewById(R.id.bt_last_record_delete);

        // LiveRecordActivity is started for a result, so that a RESULT_OK return can switch
        // needUpStart off in onActivityResult.
        tv_last_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LivingActivity.this, LiveRecordActivity.class);
                intent.putExtra("scheduleId", selectedScheduleId);
                startActivityForResult(intent, REQUESTLIVERECORD);
            }
        });
        // Tapping the clock toggles it between running and stopped; doAction also restarts it
        // whenever an action is recorded.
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
        // Part changes use newPartselectorOnTouchListener, which can step back into older parts
        // for editing.
        tv_part.setOnTouchListener(newPartselectorOnTouchListener);
        x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In foul mode x1 records "dp", leaves foul mode and posts fouldp text. Otherwise
                // it records "x1" and posts penalty text with isOrNo false.
                if (isFoulselect) {
                    preAction(choosedPsId, "dp");
                    onChangeFSmode(false);
                    upLivingThread(choosedPsId,"fouldp",false);
                } else {
                    preAction(choosedPsId, "x1");
                    upLivingThread(choosedPsId,"penalty",false);
                }
            }
        });
        x1.setOnTouchListener(redOnTouchListener);
        bt_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-negative id is either 0, meaning nothing is selected, or a player, whose
                // team takes the pause. Negative ids are the team sentinels. After the pause is
                // recorded, uploadInPeace also pushes the statistics.
                if (choosedPsId.compareTo(0L) >= 0) {
                    if (choosedPsId.equals(0L)) {
                        ToastUtil.makeShortText(LivingActivity.this, getString(R.string.hint_no_player_selected));
                    } else {
                        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(choosedPsId);
                        teamPause(ps.getTeamId());
                        upLivingThread(ps.getTeamId(),"pause",false);
                        uploadInPeace();
                    }
                } else {
                    if (choosedPsId.equals(-1L)) {
                        //home
                        teamPause(homeTeamId);
                        upLivingThread(homeTeamId,"pause",false);
                    } else {
                        //away
                        teamPause(awayTeamId);
                        upLivingThread(awayTeamId,"pause",false);
                    }
                    uploadInPeace();
                }
            }
        });
        bt_pause.setOnTouchListener(pinkTouchListener);
        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In foul mode p acts as the cancel button and shows the resume text, so a tap
                // only leaves foul mode and records nothing.
                if (isFoulselect) {
                    onChangeFSmode(false);
                } else {
                    preAction(choosedPsId, "p");
                    upLivingThread(choosedPsId,"foul",false);
                }
            }
        });
        p.setOnTouchListener(pinkTouchListener);
        p.setOnLongClickListener(foulselectListener);
        r0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For these buttons the record is stored first, then foul mode is left, then the
                // text is built. The isOrNo argument selects between two text variants inside
                // uploadAction.
                preAction(choosedPsId, "r0");
                if (isFoulselect) onChangeFSmode(false);
                upLivingThread(choosedPsId,"board",true);
            }
        });
        r0.setOnTouchListener(greenOnTouchListener);
        r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preAction(choosedPsId, "r");
                if (isFoulselect) onChangeFSmode(false);
                upLivingThread(choosedPsId,"board",false);
            }
        });
        r.setOnTouchListener(greenOnTouchListener);

        ft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preAction(choosedPsId, "y1");
                // Shares the "penalty" text path with x1, using isOrNo true for this button.
                upLivingThread(choosedPsId,"penalty",true);
                if (isFoulselect) onChangeFSmode(false);

            }
        });
        ft.setOnTouchListener(greenOnTouchListener);
        s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preAction(choosedPsId, "s");
                if (isFoulselect) onChangeFSmode(false);
              upLivingThread(choosedPsId,"steal",true);

            }
        });
        s.setOnTouchListener(greenOnTouchListener);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preAction(choosedPsId, "b");
                if (isFoulselect) onChangeFSmode(false);
                upLivingThread(choosedPsId,"block",false);
            }
        });
        b.setOnTouchListener(greenOnTouchListener);
        x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFoulselect) {
                    preAction(choosedPsId, "wp");
                    onChangeFSmode(false);
                    upLivingThread(choosedPsId,"foulwp",false);
                } else {
                    preAction(choosedPsId, "x3");
                    upLivingThread(choosedPsId,"score3",false);
                }
            }
        });
        x3.setOnTouchListener(redOnTouchListener);
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // t records nothing while isFreethrow is set, but its text upload still runs.
                if (!isFreethrow) {
                    preAction(choosedPsId, "t");
                }
                if (isFoulselect) onChangeFSmode(false);
                upLivingThread(choosedPsId,"fault",false);
            }
        });
        t.setOnTouchListener(redOnTouchListener);
        x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFoulselect) {
                    preAction(choosedPsId, "jp");
                    onChangeFSmode(false);
                    upLivingThread(choosedPsId,"fouljp",false);
                } else {
                    preAction(choosedPsId, "x");
                    upLivingThread(choosedPsId,"score2",false);

                }
            }
        });
        x.setOnTouchListener(redOnTouchListener);
        y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preAction(choosedPsId, "y");
                if (isFoulselect) onChangeFSmode(false);
                upLivingThread(choosedPsId,"score2",true);
            }
        });
        y.setOnTouchListener(greenOnTouchListener);
        y3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preAction(choosedPsId, "y3");
                if (isFoulselect) onChangeFSmode(false);
                upLivingThread(choosedPsId,"score3",true);
            }
        });
        y3.setOnTouchListener(greenOnTouchListener);
        a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preAction(choosedPsId, "a");
                if (isFoulselect) onChangeFSmode(false);
                upLivingThread(choosedPsId,"assist",false);
            }
        });
        a.setOnTouchListener(greenOnTouchListener);
        // Undoes the newest record of the displayed part.
        bt_last_record_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unAction(null);
            }
        });
    }

    //返回false代表没上传
    public boolean uploadInPeace(){
        // Returns true only when a network is available and MatchBiz reports no conflicting player
        // names. In that case it uploads the statistics and, unless the status captured in
        // onCreate is "after", sets the match status to "on" and saves it.
        // showGotoNextPartAssertion uses the result to decide whether to post the end-of-part
        // text.
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            Boolean isPlayerBy = MatchBiz.isContainsPlayerBy(selectedScheduleId);//判断是否有冲突的球员
            if (isPlayerBy) {
                ToastUtil.makeLongText(LivingActivity.this, getString(R.string.check_player_name_living));
                return false;
            }else {
                gameStatisticUploader.upload();
                if(!liveStatus.equals("after")){
                    schedule.setMatchStatus("on");
                    MatchBiz.scheduleDao.update(schedule);
                }
                return true;
            }
        }
        return false;
    }

    /* 初始化比赛、球队信息 */
    private void initPaint() {
        // Redraws the header and lists from the database. Scores come from the first
        // TeamStatistics row, falling back to the schedule's stored score. A white team colour
        // switches that side's text and icon to dark variants.
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        List<TeamStatistics> localHomeTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()), TeamStatisticsDao.Properties.TeamId.eq(schedule.getHomeTeamId())).list();
        List<TeamStatistics> localAwayTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule.getScheduleId()), TeamStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId())).list();

        tv_home_teamname.setText(schedule.getHomeTeamName());
        if (localHomeTeamStatistic != null && localHomeTeamStatistic.size() > 0) {
            tv_score_home.setText(localHomeTeamStatistic.get(0).getScore() + "");
        } else {
            tv_score_home.setText(schedule.getHomeTeamScore().toString());
        }
        tv_away_teamname.setText(schedule.getAwayTeamName());

        if (localAwayTeamStatistic != null && localAwayTeamStatistic.size() > 0) {
            tv_score_away.setText(localAwayTeamStatistic.get(0).getScore() + "");
        } else {
            tv_score_away.setText(schedule.getAwayTeamScore().toString());
        }
        // Color.parseColor can throw for a bad colour string; the exception is swallowed so the
        // rest of the redraw still happens.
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
        // Only the first call, made while nowPart is still 0, loads the part and clock from the
        // schedule; a stored part of 0 becomes 1. Later calls keep the in-memory values, which is
        // what lets changeToPart show an older part.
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

        // Foul and pause counters are recomputed from the records of the displayed part.
        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);
        // The first call starts ticks after 1 s and repeats every second. A TimerTask can be
        // scheduled only once, so every later call (from onResume or changeToPart) throws
        // IllegalStateException, which is caught and printed.
        try {
            timer.schedule(timeTask, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebuilds both player lists and then the latest-record strip.
        initPss();
        reloadLiveRecord();
    }

    /**
     * The lists must be reloaded from the database before the rows are rebuilt from them.
     */
    private void initPss() {
        loadPss();
        reloadHomePss();
        reloadAwayPss();
    }

    /* Loads home and away player statistics via getPlayerStatistics() */
    private void loadPss() {
        // Replaces both in-memory lists. doAction, onPSItemClick and onPositiveClick later reorder
        // or prepend to these same lists without another query.
        homepss = getPlayerStatistics(selectedScheduleId, homeTeamId);
        awaypss = getPlayerStatistics(selectedScheduleId, awayTeamId);
    }

    /* Populates ll_home_pss with the home players */
    private void reloadHomePss() {
        // Every row gets the height computed in onCreate plus small fixed margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ACTION_HEIGHT);
        layoutParams.setMargins(1, 3, 1, 2);
        // Rows are rebuilt from scratch, so ids, highlights and context-menu registrations are
        // applied again each time.
        ll_home_pss.removeAllViews();
        for (PlayerStatistics ps : homepss) {
            LinearLayout item_homePS = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.living_ps_item_home, null);
            item_homePS.setLayoutParams(layoutParams);
            // Home rows hold foul count, name and jersey number as children 0, 1 and 2. doAction
            // and unAction rely on child 0 being the home foul label.
            TextView tv_p = (TextView) item_homePS.getChildAt(0);
            tv_p.setText("" + ps.getP());
            // The foul count turns red from the fourth foul, since the check is greater than 3.
            if (ps.getP() != null && (ps.getP().intValue() > PLAYER_P_COUNT)) {
                tv_p.setTextColor(Color.RED);
            }
            TextView tv_name = (TextView) item_homePS.getChildAt(1);
            tv_name.setText("" + ps.getPlayerName());
            TextView tv_number = (TextView) item_homePS.getChildAt(2);
            tv_number.setText("" + ps.getJerseyNumber());
            // The view id is the statistics id narrowed to int. This lets psOnClickListener read
            // the id back and doAction find the row with findViewById(psId.intValue()).
            item_homePS.setId((int) (long)ps.getPlayerStatisticsId());
            item_homePS.setOnClickListener(psOnClickListener);

            // Re-highlights the selection restored from the schedule or chosen earlier.
            if (ps.getPlayerStatisticsId().equals(choosedPsId)) {
                item_homePS.setBackgroundColor(PS_CHOOSED_COLOR);
            } else {
                item_homePS.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            // onCreateContextMenu loads the statistics using the Long id stored in this tag.
            item_homePS.setTag(ps.getPlayerStatisticsId());
            ll_home_pss.addView(item_homePS);
            //长按显示该球员的技术统计
            registerForContextMenu(item_homePS);
        }
        // Players of this team not yet marked as playing feed the quick-add dialog; choosing one
        // comes back through onPSItemClick with team 0.
        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(homeTeamId),
                        PlayerStatisticsDao.Properties.IsPlay.eq(false)).list();
        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(LivingActivity.this, 0, unPlayingPSS);//0 for home
        ImageButton btnAddHomePlayer = (ImageButton) findViewById(R.id.btn_add_home_player);
        btnAddHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "home");
            }
        });
        final QuickAddNewPlayerFragment fragAddNew = new QuickAddNewPlayerFragment(0);//home
        ImageButton btnAddNewHomePlayer = (ImageButton) findViewById(R.id.btn_add_new_home_player);
        btnAddNewHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Schedule admins may not create players. Other users get the new-player dialog,
                // which answers through onPositiveClick.
                if(!isScheduleAdmin){
                    fragAddNew.show(getFragmentManager(), "homeNew");
                }else{
                    ToastUtil.makeShortText(LivingActivity.this,"记分员不能添加球员");
                }
            }
        });
        // Scrolls back to the top, where recently active or newly added players are placed.
        sv_home_pss.scrollTo(0, 0);
    }
    /* Populates ll_away_pss with the away players */
    private void reloadAwayPss() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ACTION_HEIGHT);
        layoutParams.setMargins(1, 3, 1, 2);
        ll_away_pss.removeAllViews();
        for (PlayerStatistics ps : awaypss) {
            LinearLayout item_awayPS = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.living_ps_item_away, null);
            item_awayPS.setLayoutParams(layoutParams);
            // Away rows are mirrored as number, name, foul count, so the foul label is child 2.
            // This matches the index used in doAction and unAction.
            TextView tv_number = (TextView) item_awayPS.getChildAt(0);
            tv_number.setText("" + ps.getJerseyNumber());
            TextView tv_name = (TextView) item_awayPS.getChildAt(1);
            tv_name.setText("" + ps.getPlayerName());
            TextView tv_p = (TextView) item_awayPS.getChildAt(2);
            tv_p.setText("" + ps.getP());
           if (ps.getP().intValue() > PLAYER_P_COUNT) {
                tv_p.setTextColor(Color.RED);
            }
            // Same id scheme as the home rows, so Unselect and doAction can find away rows the
            // same way.
            item_awayPS.setId((int) (long)ps.getPlayerStatisticsId());
            item_awayPS.setOnClickListener(psOnClickListener);
            if (ps.getPlayerStatisticsId().equals(choosedPsId)) {
                item_awayPS.setBackgroundColor(PS_CHOOSED_COLOR);
            } else {
                item_awayPS.setBackgroundColor(PS_UNCHOOSED_COLOR);
            }
            item_awayPS.setTag(ps.getPlayerStatisticsId());
            ll_away_pss.addView(item_awayPS);
            //长按显示该球员的技术统计
            registerForContextMenu(item_awayPS);
        }
        List<PlayerStatistics> unPlayingPSS = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(awayTeamId),
                        PlayerStatisticsDao.Properties.IsPlay.eq(false)).list();
        final QuickAddNotPlayingPlayerFragment fragment = new QuickAddNotPlayingPlayerFragment(LivingActivity.this, 1, unPlayingPSS);//for away
        ImageButton btnAddAwayPlayer = (ImageButton) findViewById(R.id.btn_add_away_player);
        btnAddAwayPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.show(getFragmentManager(), "away");
            }
        });
        final QuickAddNewPlayerFragment fragAddNew = new QuickAddNewPlayerFragment(1);//away
        ImageButton btnAddNewHomePlayer = (ImageButton) findViewById(R.id.btn_add_new_away_player);
        btnAddNewHomePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isScheduleAdmin){
                    fragAddNew.show(getFragmentManager(), "awayNew");
                }else{
                    ToastUtil.makeShortText(LivingActivity.this,"记分员不能添加球员");
                }

            }
        });
        sv_away_pss.scrollTo(0, 0);
    }

    /**
     * Builds one team's player list. While the game is "on" the most recently active players come
     * first. Otherwise starters come first by jersey number, then the others by jersey number;
     * starters 4 and 9 and a substitute 2 give 4, 9, 2.
     */
    private List<PlayerStatistics> getPlayerStatistics(Long scheduleId, Long teamId) {
        //query all players in selected team from selected schedule
        Schedule schedule_getPS = MatchBiz.queryScheduleById(scheduleId);
        List<PlayerStatistics> pss;
        if ("on".equals(schedule_getPS.getLiveStatus())) {
            pss = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId), PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderDesc(PlayerStatisticsDao.Properties.LastActionTime).list();
        } else {
            pss = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.IsFirst.eq(true), PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId), PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list();
            pss.addAll(MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.IsFirst.notEq(true), PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId), PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                    .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list());
        }
        return pss;
    }

    public static String getTimeString(Integer time) {
        // Minutes and seconds are padded to two digits: 125 gives "02:05". Minutes are not capped,
        // so 6000 gives "100:00".
        int mi = time / 60, se = time % 60;
        return (mi < 10 ? "0" + mi : mi) + ":" + (se < 10 ? "0" + se : se);
    }

    /* 暂停请求处理方法 */
    private void teamPause(Long teamId) {
        // Records a team pause with no player fields at the displayed part and time. It then stops
        // the clock and refreshes the strip and that team's counters.
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);

        LiveRecord record = new LiveRecord(null,
                selectedScheduleId, nowPart, nowTime, null, null, null,
                teamId, teamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(), "pause");
        MatchBiz.liveRecordDao.insert(record);
        timeIsStop = true;

        reloadLiveRecord();
        reloadTeamP(teamId);
    }
    //开球请求处理方法
    private void teamStart(Long teamId,String beginMessage,String jumpMessage) {
        // Writes the "start" record at part 1, time 0, whatever part is displayed. On a first
        // start it also stores two unsynced messages: the lineup message with record id "-1" and
        // the start message linked to the newest record.
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);

        LiveRecord record = new LiveRecord(null,
                selectedScheduleId, 1, 0, null, null, null,
                teamId, teamId.equals(schedule.getHomeTeamId()) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(), "start");
        MatchBiz.liveRecordDao.insert(record);
        reloadLiveRecord();
        reloadTeamP(teamId);
        if(needUpStart) {
            LivingMessage smsg =new LivingMessage(null, beginMessage, serverScheduleId, liveTime(),  schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", "","-1",null,false);//首发消息
            MatchBiz.livingMessageDao.insertOrReplace(smsg);
        }
        // The newest record is normally the "start" just written. Its id links the start message,
        // so uploadLiveMessage can later mark it synced.
        List<LiveRecord> records = querryLtRecords();//跳球
        if(!records.isEmpty()&& needUpStart){
            LivingMessage msg =new LivingMessage(null, jumpMessage, serverScheduleId, liveTime(),  schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on", "",records.get(0).getId().toString(),null,false);
            MatchBiz.livingMessageDao.insertOrReplace(msg);
        }
    }

    private void preAction(final Long psId, final String action) {
        // When the clock has advanced more than 60000 ticks since the previous action, and neither
        // value is 0, the scorer is first offered the next part. The dialog is asynchronous, so in
        // that case the action is recorded only after a button is pressed.
        if (lastActionTime != 0 && nowTime - lastActionTime > 60000&&nowTime != 0) {
            final OneMessageDialog twoMinusDialog = new OneMessageDialog(LivingActivity.this, getString(R.string.message_alert_enter_nextquarter));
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

    private void doAction(Long psId, String action) {
        // With nothing selected the action is refused with a toast, and no record is written.
        if (psId == 0) {
            ToastUtil.makeShortText(LivingActivity.this, getString(R.string.hint_no_player_selected));
        } else {
            // Any recorded action also starts a stopped clock.
            lastActionTime = nowTime;
            if (timeIsStop) {
                timeIsStop = false;
                tv_time.setBackgroundColor(getResources().getColor(R.color.button_neutral));
            }
            PlayerStatistics ps;
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);

            // A player's statistics are loaded and stamped with the wall-clock time, which drives
            // the "on" ordering in getPlayerStatistics. For a team sentinel, a PlayerStatistics is
            // built from the team id and name only, and ps.isValid() gates every player-only
            // update below.
            if (psId.compareTo(0L) > 0) {
                ps = MatchBiz.playerStatisticsDao.load(psId);
                ps.setLastActionTime(System.currentTimeMillis());
            } else if (psId.equals(-1L)) {
                ps = new PlayerStatistics(schedule.getHomeTeamId(), schedule.getHomeTeamName());
            } else {
                ps = new PlayerStatistics(schedule.getAwayTeamId(), schedule.getAwayTeamName());
            }

            TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, ps.getTeamId());
            // Every action becomes one LiveRecord at the displayed part and clock. The counters
            // below are changed in memory and saved together at the end.
            LiveRecord record = new LiveRecord(null,
                    selectedScheduleId, nowPart, nowTime, ps.getUserId(), ps.getPlayerName(), ps.getJerseyNumber(),
                    ps.getTeamId(), ps.getTeamName(), action);
            MatchBiz.liveRecordDao.insert(record);
            reloadLiveRecord();

            // All four foul codes end in "p", which is also how reloadTeamP and uploadAction count
            // fouls with like("%p").
            if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
                ts.setP(ts.getP() + 1);
                if (ps.isValid()) {
                    ps.setP(ps.getP() + 1);

                    // The foul label is updated in place instead of rebuilding the list. The row
                    // is found by its id, which equals psId, and the foul child index depends on
                    // the side.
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
                    // The team foul label is incremented from its own text: "3" becomes "4", which
                    // is greater than 3 and turns red.
                    Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                    tv_home_foul.setText("" + (++nowP));
                    if (nowP > TEAM_P_COUNT) {
                        tv_home_foul.setTextColor(Color.RED);
                    } else {
                        tv_home_foul.setTextColor(Color.BLACK);
                    }
                } else {
                    Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                    tv_away_foul.setText("" + (++nowP));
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
            }   else if ("x1".equals(action)) {
                if (ps.isValid()) {
                    ps.setX1(ps.getX1() + 1);
                    calculatePlayerStatistic(ps);
                }
                ts.setX1(ts.getX1() + 1);
                calculateTeamStatistic(ts);
            }
            // A new if chain starts here, but the action codes are distinct, so at most one
            // counter branch runs per action.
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
                // Points per action come from the match rules: y1 adds freethrow, y adds
                // fieldgoal, y3 adds threepoint. With threepoint 3, a team at 48 reaches 51. The
                // team score is also copied to the schedule and the score label.
                ts.setScore(ts.getScore() + ScheduleSettingActivity.matchrules.freethrow);
                if (homeTeamId.equals(ps.getTeamId())) {
                    tv_home_teamname.setText(ts.getTeamName());
                    tv_score_home.setText(ts.getScore().toString());
                    schedule.setHomeTeamScore(ts.getScore());
                } else {
                    tv_away_teamname.setText(ts.getTeamName());
                    tv_score_away.setText(ts.getScore().toString());
                    schedule.setAwayTeamScore(ts.getScore());
                }
                if (ps.isValid()) {
                    ps.setScore(ps.getScore() + ScheduleSettingActivity.matchrules.freethrow);
                    ps.setY1(ps.getY1() + 1);

                    calculatePlayerStatistic(ps);
                }
                ts.setY1(ts.getY1() + 1);
                calculateTeamStatistic(ts);
                // scoreFlush sets the label and the schedule score again; the schedule is then
                // saved.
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
                ts.setY3(ts.getY3() + 1);
                if (homeTeamId.equals(ps.getTeamId())) {
                    tv_home_teamname.setText(ts.getTeamName());
                    tv_score_home.setText(ts.getScore().toString());
                    schedule.setHomeTeamScore(ts.getScore());
                } else {
                    tv_away_teamname.setText(ts.getTeamName());
                    tv_score_away.setText(ts.getScore().toString());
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
            // Team statistics are always saved, so an action by a team sentinel changes only team
            // totals.
            MatchBiz.teamStatisticsDao.update(ts);
            if (ps.isValid()) {
                MatchBiz.playerStatisticsDao.update(ps);
                if (homeTeamId.equals(ps.getTeamId())) {
                    // Keeps the top of the list stable. A player already among the first five rows
                    // stays put, while a player further down moves to index 0. Example: a player
                    // at index 7 moves to 0, and rows 0 to 6 shift down one place.
                    for (int i = 0; i < homepss.size(); i++) {
                        if (homepss.get(i).getPlayerStatisticsId().equals(psId)) {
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
            // Resets the scroll positions that LiveRecordActivity keeps in App, because the record
            // list has changed.
            clearLiveRecListPosCache_in_LiveRecAty();
        }
    }

    /**
     * Reverses one record. With a null id it takes the newest record of the displayed part from
     * MatchBiz.actionLivingRecordQueryBuilder, ordered by id. It gives up if there is none or if
     * that record is an "end" marker; otherwise it deletes it. Each counter branch then mirrors
     * doAction with a decrement and asks MatchBiz.deleteFirstShow to drop the message tied to the
     * record id.
     */
    private void unAction(Long recordId) {

        List<LiveRecord> records=null;//判断是否存在

        LiveRecord record=null;
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);

        if (recordId == null) {
            records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId).
                    where(LiveRecordDao.Properties.Part.eq(nowPart)).orderDesc(LiveRecordDao.Properties.Id).limit(1).list();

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
        String action = record.getAction();
        Long psId;
        // Starts as a team-only object. Records with a user id are matched back to the player's
        // statistics by schedule, team and user; psId stays 0 when no match is found.
        PlayerStatistics ps = new PlayerStatistics(record.getTeamId(), record.getTeamName());
        psId = 0L;
        if (record.getUserId() != null) {
            ps = MatchBiz.queryPlayerStatistics(selectedScheduleId, record.getTeamId(), record.getUserId());
            if (ps != null) {
                psId = ps.getPlayerStatisticsId();
            }
        }

        TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, record.getTeamId());

        if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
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
            if (homeTeamId.equals(ps.getTeamId())) {
                // The team foul label shows only fouls of the displayed part, so it is decremented
                // only when the undone record belongs to that part.
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_home_foul.getText().toString());
                    tv_home_foul.setText("" + (--nowP));
                    if (nowP > TEAM_P_COUNT) {
                        tv_home_foul.setTextColor(Color.RED);
                    } else {
                        tv_home_foul.setTextColor(Color.BLACK);
                    }
                }
            } else {
                if (nowPart.equals(record.getPart())) {
                    Integer nowP = Integer.parseInt(tv_away_foul.getText().toString());
                    tv_away_foul.setText("" + (--nowP));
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
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            ts.setR0(ts.getR0() - 1);
            calculateTeamStatistic(ts);
        } else if ("r".equals(action)) {
            if (ps.isValid()) {
                ps.setR(ps.getR() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            ts.setR(ts.getR() - 1);
            calculateTeamStatistic(ts);
        } else if ("s".equals(action)) {
            if (ps.isValid()) {
                ps.setS(ps.getS() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            ts.setS(ts.getS() - 1);
            calculateTeamStatistic(ts);
        } else if ("b".equals(action)) {
            if (ps.isValid()) {
                ps.setB(ps.getB() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            ts.setB(ts.getB() - 1);
            calculateTeamStatistic(ts);
        }   else if ("x1".equals(action)) {
            if (ps.isValid()) {
                ps.setX1(ps.getX1() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            ts.setX1(ts.getX1() - 1);
            calculateTeamStatistic(ts);
        }
        if ("x".equals(action)) {
            if (ps.isValid()) {
                ps.setX(ps.getX() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            ts.setX(ts.getX() - 1);
            calculateTeamStatistic(ts);
        } else if ("x3".equals(action)) {
            if (ps.isValid()) {
                ps.setX3(ps.getX3() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            ts.setX3(ts.getX3() - 1);
            calculateTeamStatistic(ts);
        } else if ("t".equals(action)) {
            if (ps.isValid()) {
                ps.setT(ps.getT() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            ts.setT(ts.getT() - 1);
            calculateTeamStatistic(ts);
        } else if ("a".equals(action)) {
            if (ps.isValid()) {
                ps.setA(ps.getA() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            ts.setA(ts.getA() - 1);
            calculateTeamStatistic(ts);
        } else if ("y1".equals(action)) {
            ts.setY1(ts.getY1() - 1);
            ts.setScore(ts.getScore() - ScheduleSettingActivity.matchrules.freethrow);
            if (homeTeamId.equals(ps.getTeamId())) {
                tv_home_teamname.setText(ts.getTeamName());
                tv_score_home.setText(ts.getScore().toString());
                schedule.setHomeTeamScore(ts.getScore());
            } else {
                tv_away_teamname.setText(ts.getTeamName());
                tv_score_away.setText(ts.getScore().toString());
                schedule.setAwayTeamScore(ts.getScore());
            }
            if (ps.isValid()) {
                ps.setScore(ps.getScore() - ScheduleSettingActivity.matchrules.freethrow);
                ps.setY1(ps.getY1() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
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
                tv_score_home.setText(ts.getScore().toString());
                schedule.setHomeTeamScore(ts.getScore());
            } else {
                tv_away_teamname.setText(ts.getTeamName());
                tv_score_away.setText(ts.getScore().toString());
                schedule.setAwayTeamScore(ts.getScore());
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        } else if ("y3".equals(action)) {
            ts.setScore(ts.getScore() - ScheduleSettingActivity.matchrules.threepoint);
            ts.setY3(ts.getY3() - 1);
            if (homeTeamId.equals(ps.getTeamId())) {
                tv_home_teamname.setText(ts.getTeamName());
                tv_score_home.setText(ts.getScore().toString());
                schedule.setHomeTeamScore(ts.getScore());
            } else {
                tv_away_teamname.setText(ts.getTeamName());
                tv_score_away.setText(ts.getScore().toString());
                schedule.setAwayTeamScore(ts.getScore());
            }
            if (ps.isValid()) {
                ps.setScore(ps.getScore() - ScheduleSettingActivity.matchrules.threepoint);
                ps.setY3(ps.getY3() - 1);
                calculatePlayerStatistic(ps);
            }
            MatchBiz.deleteFirstShow(LivingActivity.this,record.getId(),serverScheduleId);
            calculateTeamStatistic(ts);
            MatchBiz.scheduleDao.update(schedule);
        }else if("start".equals(action)){
            // Putting the schedule back to "before" and clearing needUpStart makes the next jump
            // rewrite the stored start message instead of creating new lineup and start messages.
            schedule.setLiveStatus("before");
            MatchBiz.scheduleDao.update(schedule);
            showJumpDialog = ballDialog.showJumpDialog();
            needUpStart = false;
        }
        // Saved even for "start", whose branch changes no counters.
        MatchBiz.teamStatisticsDao.update(ts);
        if (ps.isValid()) {
            MatchBiz.playerStatisticsDao.update(ps);
        }
        // Recomputes the team's foul and pause labels from the records, overriding the label
        // arithmetic above.
        reloadTeamP(ps.getTeamId());
    }

    /*比分刷新方法*/
    private void scoreFlush(Schedule uschedule,Integer uscore, boolean ishome) {
        // Sets only the label and the score on the given schedule object; callers save the
        // schedule.
        if (ishome) {
            tv_score_home.setText(uscore.toString());
            uschedule.setHomeTeamScore(uscore);
        } else {
            tv_score_away.setText(uscore.toString());
            uschedule.setAwayTeamScore(uscore);
        }
    }

    /**
     * Derives rates and sums from the raw counters. Pct1 = y1/(x1+y1)×100, Pct2 = y/(x+y)×100 and
     * Pct3 = y3/(x3+y3)×100, each "-" when its sum is 0; y=3 and x=1 give "75". Efficiency = score
     * + r + r0 + a + s + b − x1 − x − x3 − t, and rs = r + r0. Exceptions, such as a null counter
     * being unboxed, are swallowed, leaving the fields already set.
     */
    public static void calculatePlayerStatistic(PlayerStatistics ps) {
        try {
            ps.setPct1(((ps.getX1() + ps.getY1()) == 0) ? "-" : ("" + df.format(ps.getY1() * 100D / (ps.getX1() + ps.getY1()))));
            ps.setPct2(((ps.getX() + ps.getY()) == 0) ? "-" : ("" + df.format(ps.getY() * 100D / (ps.getX() + ps.getY()))));
            ps.setPct3(((ps.getX3() + ps.getY3()) == 0) ? "-" : ("" + df.format(ps.getY3() * 100D / (ps.getX3() + ps.getY3()))));
            ps.setEfficiency(ps.getScore() + ps.getR() + ps.getR0() + ps.getA() + ps.getS() + ps.getB() - ps.getX1() - ps.getX() - ps.getX3() - ps.getT());
            ps.setRs(ps.getR() + ps.getR0());
        } catch (Exception e) {
        }
    }

    /**
     * Applies the same formulas to the team totals.
     */
    public static void calculateTeamStatistic(TeamStatistics ts) {
        try {
            ts.setPct1(((ts.getX1() + ts.getY1()) == 0) ? "-" : ("" + df.format(ts.getY1() * 100D / (ts.getX1() + ts.getY1()))));
            ts.setPct2(((ts.getX() + ts.getY()) == 0) ? "-" : ("" + df.format(ts.getY() * 100D / (ts.getX() + ts.getY()))));
            ts.setPct3(((ts.getX3() + ts.getY3()) == 0) ? "-" : ("" + df.format(ts.getY3() * 100D / (ts.getX3() + ts.getY3()))));
            ts.setEfficiency(ts.getScore() + ts.getR() + ts.getR0() + ts.getA() + ts.getS() + ts.getB() - ts.getX1() - ts.getX() - ts.getX3() - ts.getT());
            ts.setRs(ts.getR() + ts.getR0());
        } catch (Exception e) {
        }
    }

    public boolean onKeyDown(int otherKeyCode, KeyEvent otherEvent) {
        int keyCode = otherKeyCode;
        KeyEvent event = otherEvent;

        // The first back press shows a hint and is consumed. A second press within 2000 ms stops
        // the clock and leaves through onBackPressed, after which super still handles the key.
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

    @OnClick(R.id.ivOverflow)
    void overflow() {
        // Goes through onKeyDown, so the back arrow also needs two taps within two seconds.
        onKeyDown(KeyEvent.KEYCODE_BACK,  new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @OnClick(R.id.guide_im)
    void guide() {
        Intent intent = new Intent();
        intent.setClass(this, DetailDirectionActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in,0);
    }

    /**
     * true relabels x, x3 and x1 as foul types in the foul colour and turns p into a cancel
     * button; false restores the rule labels and p's look. The three buttons keep the foul
     * background until their next release, when the red listener repaints them red.
     */
    private void onChangeFSmode(boolean uisfoulselect) {
        if (uisfoulselect) {
            isFoulselect = true;
            x.setText(R.string.label_foul_technical);
            x.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            x3.setText(R.string.text_foul_flagrant);
            x3.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            x1.setText(R.string.text_foul_ejection);
            x1.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            p.setBackgroundColor(Color.WHITE);
            p.setText(R.string.text_resume);
        } else {
            isFoulselect = false;
            x1.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("x1"));
            x.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("x"));
            x3.setText(ScheduleSettingActivity.matchrules.getBtnLabelStr("x3"));
            p.setBackgroundColor(getResources().getColor(R.color.button_foul_selector));
            p.setText(R.string.text_foul);
        }
    }

    void Unselect() {
        // Clears only the in-memory selection; the schedule keeps the previous choice until a
        // click listener saves a new one.
        choosedPsId = 0l;
        // Restores only the team bar of the remembered sentinel: home for -1, away otherwise.
        if (hasteamselected) {
            if (lastselected == -1) {
                home_name_lay.setBackgroundColor(hometeamcolor);
            } else{
                tv_away_teamname.setBackgroundColor(awayteamcolor);
            }
        } else if (lastselected > 0) {
            // A positive id can be in either list, so both lists are searched; the list without it
            // returns null.
            View lll = ll_home_pss.findViewById(lastselected);
            if(lll!=null)lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
            lll = ll_away_pss.findViewById(lastselected);
            if(lll!=null)lll.setBackgroundColor(PS_UNCHOOSED_COLOR);
        } else {
            // With no remembered row, as with the initial -2, every row of both lists is reset.
            int count = ll_home_pss.getChildCount();
            LinearLayout lll;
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
        // Counts this team's records in the displayed part whose action ends in "p", which covers
        // p, jp, wp and dp. Two "p" records and one "wp" show 3.
        long count = MatchBiz.liveRecordDao.queryBuilder().
                where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                        LiveRecordDao.Properties.TeamId.eq(teamId),
                        LiveRecordDao.Properties.Action.like("%p"),
                        LiveRecordDao.Properties.Part.eq(nowPart)).count();
        if (teamId.equals(homeTeamId)) {   //主队
            tv_home_foul.setText("" + count);
            if (count > TEAM_P_COUNT) {
                tv_home_foul.setTextColor(Color.RED);
            } else {
                tv_home_foul.setTextColor(Color.BLACK);
            }

            // Pause count for the same team and part; the away branch does the same through count.
            homepausetime = 0;
            homepausetime = (int) MatchBiz.liveRecordDao.queryBuilder().
                    where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.TeamId.eq(teamId),
                            LiveRecordDao.Properties.Action.eq("pause"),
                            LiveRecordDao.Properties.Part.eq(nowPart)).count();
            tv_home_pause.setText("" + homepausetime);
        } else {    //客队
            tv_away_foul.setText("" + count);
            if (count > TEAM_P_COUNT) {
                tv_away_foul.setTextColor(Color.RED);
            } else {
                tv_away_foul.setTextColor(Color.BLACK);
            }

            count = MatchBiz.liveRecordDao.queryBuilder().
                    where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.TeamId.eq(teamId),
                            LiveRecordDao.Properties.Action.eq("pause"),
                            LiveRecordDao.Properties.Part.eq(nowPart)).count();
            awaypausetime = 0;
            awaypausetime = (int) count;
            tv_away_pause.setText("" + awaypausetime);
        }
    }

    /* 最新记录的显示方法 */
    private void reloadLiveRecord() {
        // Shows the newest record up to the displayed part: team name, jersey number plus player
        // name when a player is set, the action label and the record's time. When the player slot
        // is empty, the action label goes into it instead.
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

            if (record.getUserId() != null) {
                tv_last_record2.setText(record.getJerseyNum() + getString(R.string.text_player_number) + " " + record.getPlayerName());
            }

            String action = getString(ScheduleSettingActivity.matchrules.getActionStr(record.getAction(), true));
            String tac = record.getAction();
            Long uid = record.getUserId();
            String tn = record.getTeamName();
            // Free throws show the length of the run. Records of the whole game, newest first, are
            // counted while they are x1 or y1 for the same user (or both without a user) and the
            // same team. Newest-first y1, x1, y1 followed by an "s" gives 3 plus the short label
            // for the newest record.
            if ("x1".equals(tac) || "y1".equals(tac)) {
                int i = 0;
                for (LiveRecord rs : MatchBiz.liveRecordDao.queryBuilder()
                        .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId))
                        .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).list()) {
                    if (("x1".equals(rs.getAction()) || "y1".equals(rs.getAction()))
                            && ((uid == null && rs.getUserId() == null) || (uid != null && uid.equals(rs.getUserId())))
                            && (tn.equals(rs.getTeamName())))
                        i++;
                    else break;
                }
                if("x1".equals(tac)){
                    action = getString(R.string.text_freethrow_missed_short);
                }else{
                    action = getString(R.string.text_freethrow_beat_short);
                }
                action = String.format("%d", i) + action;
            }
            if(tv_last_record2.getText()!=null&&!"".equals(tv_last_record2.getText().toString())){
                tv_last_record3.setText(action);
            }else{
                tv_last_record2.setText(action);
            }

            // An "end" marker shows the part it closed instead of a team name.
            if ("end".equals(record.getAction())) {
                tv_last_record1.setText(getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter));
            }
        }
    }

    /**
     * Sets the displayed and saved part to upart and resets the clock. Going backwards it merges
     * later parts into upart: every "end" record from upart on is deleted, and records of later
     * parts move into upart with times continuing after upart's latest time. Going forwards the
     * clock simply starts at 0.
     */
    public void ChangePart(Integer upart) {

        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);

        Integer nt = 0;// New time
        if (upart < nowPart) {
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.Part.ge(upart))
                    .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time).list();//取新part及之后的所有记录

            // nt starts one after upart's latest time, or stays 0 when upart has no records.
            List<LiveRecord> Lecord = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                            LiveRecordDao.Properties.Part.eq(upart))
                    .orderDesc(LiveRecordDao.Properties.Time)
                    .limit(1).list();//新part中时间最大的记录
            if(Lecord != null && !Lecord.isEmpty()){
                LiveRecord re = Lecord.get(0);
                if(re != null) nt = re.getTime() + 1;  //若存在记录，将getNowtime设为最大时间+1
            }
            for (LiveRecord record : records) {
                if (record != null) {
                    if ("end".equals(record.getAction())) {     //若所有剩余记录包含end，删除该记录
                        MatchBiz.liveRecordDao.delete(record);
                    } else if (record.getPart() > upart) { //若剩余记录的part>upart，将其part设定为upart
                        // The list runs newest first, so later-part records receive increasing
                        // times in that order. Example: upart 2 with latest time 300 and part-3
                        // records at 20 and 10. The record at 20 becomes 301, the one at 10
                        // becomes 302, and the clock ends at 303.
                        record.setPart(upart);
                        Integer nt1 = nt + 1;
                        record.setTime(nt);
                        MatchBiz.liveRecordDao.update(record);
                        nt = nt1;
                    }
                }
            }
        }
        nowPart = upart;
        schedule.setNowPart(nowPart);
        // The saved clock and nowTime both take the final nt, and the clock is stopped.
        schedule.setNowTime(nt);
        MatchBiz.scheduleDao.update(schedule);
        tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
        nowTime = nt;
        timeIsStop = true;

        reloadTeamP(homeTeamId);
        reloadTeamP(awayTeamId);
    }

    /**
     * Request code for LiveRecordActivity.
     */
    private final int REQUESTLIVERECORD = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from the record list means the stored start message is rewritten rather than
        // recreated on the next jump.
        if (requestCode == REQUESTLIVERECORD && resultCode == RESULT_OK) {
            needUpStart = false;
        }
    }

    @Override
    protected void onPause() {
        // Saves the live clock outside editing mode so a restart resumes from the same second.
        super.onPause();
        Bugtags.onPause(this);
        // Loads the schedule by primary key. The save is skipped while an older part is shown, so
        // the live clock stays untouched.
        if (!editingOldRecords) {
            Schedule schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
            schedule.setNowTime(nowTime);
            MatchBiz.scheduleDao.update(schedule);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread and the task, so no ticks reach the handler after destruction.
        timer.cancel();
        timeTask.cancel();
    }

    /*上下文菜单的建立*/
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The row's tag holds its statistics id. The single menu item lists the player's name
        // followed by score, total rebounds rs, a and s, with each number coloured red. end
        // advances past every appended piece, so each span covers exactly its number.
        Long psId = (Long) v.getTag();
        PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);
        if (ps != null) {
            SpannableStringBuilder strbuilder = new SpannableStringBuilder();
            String name = ps.getPlayerName() + " :     ";
            strbuilder.append(name);
            // Example: a name "AB" gives "AB :     " of length 9, so a score "12" is spanned from
            // 9 to 11.
            int end = name.length();

            String score = ps.getScore().toString();
            strbuilder.append(score);
            int start = end;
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
            end += " 断    ".length();
            // Centres the whole line. When the statistics row is missing, nothing is added to the
            // menu.
            strbuilder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, strbuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            menu.add(strbuilder);
        }
    }

    /*QuickAddNotPlayingPlayerFragment Interface*/

    @Override
    public void onPSItemClick(PlayerStatistics ps, int team) {
        // Marks the chosen benched player as playing, saves the change and puts the player at the
        // top of the list; team 0 is home.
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
        // A null or empty name gets the default name, and without a jersey number nothing is
        // created.
        if (playerName == null||playerName.equals("")) {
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
                /*create a new player*/
                Long userId = -1L;
                // New local players get ids that stay negative: one below the smallest stored id,
                // or -1 when the smallest is 0 or positive. A smallest id of -3 gives -4; a
                // smallest of 5 gives -1.
                List<Player> players = MatchBiz.playerDao.queryBuilder().orderAsc(PlayerDao.Properties.UserId).limit(1).list();
                if (!players.isEmpty()) {
                    userId = players.get(0).getUserId();
                    userId = userId > 0 ? -1 : userId - 1;
                }
                Player player = new Player(userId, playerName, null, jerseyNumber, null, null);
                MatchBiz.playerDao.insertOrReplace(player);
                // ScheduleSettingActivity is notified through its static handle.
                ScheduleSettingActivity.handle.onAddNewPlayer(userId, teamId);

                /*create a new SeasonTeamPlayer*/
                Long stpId = -1L;
                // Season-team-player ids use the same negative numbering as the user ids.
                List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().orderAsc(SeasonTeamPlayerDao.
                        Properties.SeasonTeamPlayerId).limit(1).list();
                if (!stps.isEmpty()) {
                    stpId = stps.get(0).getSeasonTeamPlayerId();
                    stpId = stpId > 0 ? -1 : stpId - 1;
                }
                // The new player is stored as "active" in the schedule's season.
                SeasonTeamPlayer stp = new SeasonTeamPlayer(stpId, userId, teamId,
                        schedule.getSeasonId(), playerName, "active", jerseyNumber, null, null,
                        null, null, 0);
                MatchBiz.seasonTeamPlayerDao.insertOrReplace(stp);

                /*create a new PlayerStatistics*/
                PlayerStatistics ps = new PlayerStatistics(null, schedule.getLeagueId(),
                        schedule.getSeasonId(), schedule.getStageId(), schedule.getScheduleId(), teamId,
                        (teamId.equals(schedule.getHomeTeamId())) ? schedule.getHomeTeamName() : schedule.getAwayTeamName(), null, null, userId, playerName,
                        jerseyNumber, stp.getLocation(), 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, null, 0, 0,
                        null, 0, 0, null, 0,
                        false,
                        true, "", 0L, stp.getHeadPath());
                // All counters start at 0, and the player goes straight to the top of the team's
                // list.
                MatchBiz.playerStatisticsDao.insert(ps);
                if (team == 0) {
                    homepss.add(0, ps);
                    reloadHomePss();
                } else {
                    awaypss.add(0, ps);
                    reloadAwayPss();
                }
                /*post player join gameing record*/
                String teamName;
                if (schedule.getHomeTeamId().equals(teamId)) {
                    teamName = schedule.getHomeTeamName();
                } else {
                    teamName = schedule.getAwayTeamName();
                }
                // The "join" record uses the schedule's saved part and clock, with part 0 counted
                // as 1. querryLtRecords skips "join", so the latest-record strip does not show it.
                Integer part = (schedule.getNowPart() == 0) ? 1 : schedule.getNowPart();
                LiveRecord playerJoin_record = new LiveRecord(null, schedule.getScheduleId(), part, schedule.getNowTime(), userId, playerName,
                        jerseyNumber, teamId, teamName, "join");
                MatchBiz.liveRecordDao.insert(playerJoin_record);
                reloadLiveRecord();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the editing flag, clock and part to the saved state.
        outState.putBoolean("editingOldRecords", editingOldRecords);
        outState.putInt("nowTime", nowTime);
        outState.putInt("nowPart", nowPart);
        super.onSaveInstanceState(outState);
    }
    /**
     * Chooses the clock for the displayed part by comparing it with the schedule's live part. An
     * earlier part enters editing mode and shows its latest record time, or 0 when it has none.
     * The live part resumes the saved clock, and a later part starts at 0 and saves that.
     */
    private void dealWithNowTime(int nowPart) {
        if (nowPart < schedule.getNowPart()) {
            editingOldRecords = true;
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.Part.eq(nowPart))
                    .orderDesc(LiveRecordDao.Properties.Time).limit(1).list();
            nowTime = records.isEmpty() ? 0 : records.get(0).getTime();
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
    private void changeToPart(int partToGo) {
        // Only parts 1 to 10 are accepted; other values are ignored.
        if (partToGo >= 1 && partToGo <= 10) {
            nowPart = partToGo;
            dealWithNowTime(nowPart);
            // The schedule's part only grows, so visiting older parts never lowers the furthest
            // part reached.
            if (nowPart > schedule.getNowPart()) {
                schedule.setNowPart(nowPart);
                MatchBiz.scheduleDao.update(schedule);
            }
            tv_part.setText(getString(R.string.text_No) + nowPart + getString(R.string.text_quarter));
            // initPaint keeps nowPart because it is non-zero, then redraws counters and lists for
            // the new part.
            initPaint();
            reloadLiveRecord();
        }
    }

    /*清空技术统计列表的位置缓存*/
    void clearLiveRecListPosCache_in_LiveRecAty() {
        // Called from doAction after every recorded action.
        App.LIVE_RECORD_LIST_ALL_POS = 0;//app.LiveRecordList 当前全部技术统计位置
        App.LIVE_RECORD_LIST_FAUL_POS = 0;//标记技术统计犯规位置
        App.LIVE_RECORD_LIST_SCORE_POS = 0;//标记技术统计得分位置
        App.LIVE_RECORE_LIST_MODE = 0;//当前技术统计内的切换模式
    }

    /* 对  nowpart+1 进行警告*/
    protected void showGotoNextPartAssertion(Context context) {
        // Confirms moving past the furthest part. On confirm it writes an "end" record for the
        // current part and opens the next one. Only if uploadInPeace succeeds does it post the
        // end-of-part text for the newest record of the part just left. The negative button does
        // nothing.
        final OneMessageDialog goToNextPartDialog = new OneMessageDialog(context,
                getString(R.string.message_alert_enter_quarter) + (nowPart + 1) +
                        getString(R.string.text_quarter) + "？");
        goToNextPartDialog.show();
        goToNextPartDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                LiveRecord record = new LiveRecord(null, selectedScheduleId, nowPart, nowTime, null, null, null, null, null, "end");
                MatchBiz.liveRecordDao.insert(record);
                changeToPart(nowPart + 1);
                if(uploadInPeace()){
                    // After changeToPart, nowPart − 1 is the part just closed. Its newest record
                    // is normally the "end" just written, since that record has the latest time
                    // and the highest id.
                    LiveRecord liverecords = LivingActivity.this.querryLastRecords().get(0);
                    LivingActivity.this.uploadLiveMessage(liveMessage.endPart(liverecords.getPart()),serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liverecords.getTeamName(), liverecords.getId());
                }

            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * 上传一条直播文字
     * @param message 直播文字
     * @param scheduleId 服务器上的比赛id
     * @param time 当前时间
     * @param homeTeamScore 主队分数
     * @param awayTeamScore 客队分数
     * @param status 直播状态
     * @param teanName 球队名
     * @param liveRecordId 对应的直播记录id
     */

    public void uploadLiveMessage(String message, String scheduleId, String time, String homeTeamScore, String awayTeamScore, String status, String teanName,Long liveRecordId){

        // Posts one live message as form fields, after the params pass through
        // Urls.wrapRequestWithCodeOkhttp. Without a network nothing is sent, and the local message
        // stays unsynced.
        Map<String, String> params = new HashMap<>();
        params.put("message", message);
        params.put("scheduleId", scheduleId);
        params.put("time", time);
        params.put("homeTeamScore", homeTeamScore);
        params.put("awayTeamScore", awayTeamScore);
        params.put("status",status);
        params.put("teamName", teanName== null ? "" : teanName); //不能为空
        Urls.wrapRequestWithCodeOkhttp(params);
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            String url = "http://live.example/m/liveMessage/create";
            PostRequest liveMessagePost = OkHttpUtils.post(url);
            liveMessagePost.params(params).execute(new StringCallback() {
                @Override
                public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    // On an HTTP success with status 1, the reply's message field is the server id
                    // of the message. The LivingMessage stored for liveRecordId receives it and is
                    // marked synced; any other status shows a toast naming the message.
                    if(response.isSuccessful()){
                        ResponseData parseObject = JSON.parseObject(s,ResponseData.class);
                        if(parseObject.getStatus()==1){
                            String lastMessageId = parseObject.getMessage();
                            LivingMessage lastlivingMeassage = MatchBiz.getLivingMessageByRecordId(liveRecordId);
                            if(lastlivingMeassage!=null){
                                lastlivingMeassage.setMessageId(Long.valueOf(lastMessageId));
                                lastlivingMeassage.setSync(true);
                                MatchBiz.livingMessageDao.insertOrReplace(lastlivingMeassage);
                            }
                        }else{
                            ToastUtil.makeShortText(LivingActivity.this,"上传失败了" + message);
                        }

                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    // Network and HTTP errors only show the toast; no retry is made.
                    ToastUtil.makeShortText(LivingActivity.this,"上传失败了" + message);
                }
            });
        }

    }

    /* 先上传首发消息，之后再上传开球消息 */
    public void uploadLiveMessageFirst(String message, String scheduleId, String time,  String homeTeamScore, String awayTeamScore,String status,String teanName,boolean homeOraway){

        // Posts the lineup message through AsyncHttpUtil. On success with status 1, and also on
        // failure, it then posts the start message for the chosen side (true for home) and uploads
        // statistics. The start message is linked to the record id taken from
        // MatchBiz.getLiveMessageBegin. A success with any other status does nothing further.
        final RequestParams params = new RequestParams();
        params.put("message", message);
        params.put("scheduleId", scheduleId);
        params.put("time", time);
        params.put("homeTeamScore", homeTeamScore);
        params.put("awayTeamScore", awayTeamScore);
        params.put("status",status);
        params.put("teamName", teanName== null ? "" : teanName); //不能为空
        Urls.wrapRequestWithCode(params);
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            AsyncHttpUtil.post("http://live.example/m/liveMessage/create", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String content) {
                    ResponseData parseObject = JSON.parseObject(content.toString(),ResponseData.class);
                    if(parseObject.getStatus()==1){
                        String lastMessageId = parseObject.getMessage();
                        LivingMessage lastlivingMeassage = MatchBiz.getLiveMessageBegin(scheduleId);
                        if(homeOraway){
                            LivingActivity.this.uploadLiveMessage(liveMessage.gameStarted(schedule.getHomeTeamName(),"1",schedule.getHomeTeamScore(),schedule.getAwayTeamScore()),serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(),"on",schedule.getHomeTeamName(),Long.valueOf(lastlivingMeassage.getLivingRecordId()));
                            uploadStart();//上传开始方法
                        }else{
                            LivingActivity.this.uploadLiveMessage(liveMessage.gameStarted(schedule.getAwayTeamName(),"1",schedule.getHomeTeamScore(),schedule.getAwayTeamScore()),serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(),"on",schedule.getAwayTeamName(),Long.valueOf(lastlivingMeassage.getLivingRecordId()));
                            uploadStart();
                        }

                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    throwable.printStackTrace();
                    //首发消息上传失败时仍上传开球消息
                    LivingMessage lastlivingMeassage = MatchBiz.getLiveMessageBegin(scheduleId);
                    if(homeOraway){
                        LivingActivity.this.uploadLiveMessage(liveMessage.gameStarted(schedule.getHomeTeamName(),"1",schedule.getHomeTeamScore(),schedule.getAwayTeamScore()),serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(),"on",schedule.getHomeTeamName(),Long.valueOf(lastlivingMeassage.getLivingRecordId()));
                        uploadStart();
                    }else{
                        LivingActivity.this.uploadLiveMessage(liveMessage.gameStarted(schedule.getAwayTeamName(),"1",schedule.getHomeTeamScore(),schedule.getAwayTeamScore()),serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(),"on",schedule.getAwayTeamName(),Long.valueOf(lastlivingMeassage.getLivingRecordId()));
                        uploadStart();
                    }
                }
            });
        }
    }

    /*判断是球队还是球员，是球队boolean teamOrPlayer为true*/
    private boolean teamOrPlayer(LiveRecord liveRecord){
        // True when the record has no user id, i.e. a team action.
        return (liveRecord.getUserId() == null);
    }


    /**
     * 为最新一条记录生成直播文字，保存到本地并上传
     * @param actionUserId 所选球员统计id或球队标记
     * @param type  技术统计关键词
     * @param isOrNo  文字不太一样
     */

    private void uploadAction(Long actionUserId, String type, boolean isOrNo){
        // Turns the newest record into live text, stores it as an unsynced LivingMessage keyed by
        // the record id, and posts it. Nothing happens without a network, with nothing selected,
        // or when there is no record. Player records take their totals from the player's
        // statistics; team records take them from the team's statistics and its foul count in the
        // displayed part.
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            if(actionUserId == 0)return;
            Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
            String jeseyNum ;
            String name ;
            String allPause = null;
            String part;
            String allFault;
            String allScroe;
            String allBoard;
            String allAssist;
            String allSteal;
            String allBlock;
            String allFoul;
            List<LiveRecord> records = querryLtRecords();
            TeamStatistics ts;
            PlayerStatistics ps;//统计
            LiveRecord liveRecord ;
            if(!records.isEmpty()) {
                liveRecord= records.get(0);
            }else  return;
            // The branch follows the record, not actionUserId, so the team sentinels -1 and -2
            // take the team path.
            boolean teamOrPlayer = teamOrPlayer(liveRecord);
            part = liveRecord.getPart().toString();
            if(!teamOrPlayer){
                name = liveRecord.getPlayerName();
                jeseyNum = String.valueOf(liveRecord.getJerseyNum());
                ps  = MatchBiz.playerStatisticsDao.load(actionUserId);//算技术统计
                if(ps==null) return;
                allScroe =  ps.getScore().toString();
                allBoard = ps.getRs().toString();
                allAssist = ps.getA().toString();
                allSteal = ps.getS().toString();
                allBlock = ps.getB().toString();
                allFoul = ps.getP().toString();
                allFault = ps.getT().toString();
            }else{
                ts = MatchBiz.queryTeamStatistics(selectedScheduleId,liveRecord.getTeamId());
                name = liveRecord.getTeamName();
                jeseyNum = "";
                if(ts==null) return;
                allScroe =  ts.getScore().toString();
                allBoard = ts.getRs().toString();
                allAssist = ts.getA().toString();
                allSteal = ts.getS().toString();
                allBlock = ts.getB().toString();
                allFault = ts.getT().toString();
                allFoul = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().
                        where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                                LiveRecordDao.Properties.TeamId.eq(liveRecord.getTeamId()),
                                LiveRecordDao.Properties.Action.like("%p"),
                                LiveRecordDao.Properties.Part.eq(nowPart)).count());
            }
            //计算本节犯规
            if(type.contains("foul")){
                // Both teams' per-part foul counts are refreshed only for foul types and kept in
                // fields that the four foul cases read.
                homePartFoul = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().
                        where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                                LiveRecordDao.Properties.TeamId.eq(homeTeamId),
                                LiveRecordDao.Properties.Action.like("%p"),
                                LiveRecordDao.Properties.Part.eq(nowPart)).count());
                awayPartFour = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().
                        where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                                LiveRecordDao.Properties.TeamId.eq(awayTeamId),
                                LiveRecordDao.Properties.Action.like("%p"),
                                LiveRecordDao.Properties.Part.eq(nowPart)).count());
            }
           /* 暂停*/
            if(type.equals("pause")){
                // Counts the pauses of the record's team in the displayed part, for use in the
                // pause text.
                allPause = String.valueOf(MatchBiz.liveRecordDao.queryBuilder().
                        where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                                LiveRecordDao.Properties.TeamId.eq(liveRecord.getTeamId()),
                                LiveRecordDao.Properties.Action.eq("pause"),
                                LiveRecordDao.Properties.Part.eq(nowPart)).count());
            }
            switch (type) {
                case "penalty":{
                    String tac = liveRecord.getAction();
                    Long uid = liveRecord.getUserId();
                    String tn = liveRecord.getTeamName();
                    // Text is produced only when the newest record is a free throw; the run length
                    // i is counted the same way as in reloadLiveRecord.
                    if ("x1".equals(tac) || "y1".equals(tac)) {
                        int i = 0;
                        for (LiveRecord rs : MatchBiz.liveRecordDao.queryBuilder()
                                .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId))
                                .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).list()) {
                            if (("x1".equals(rs.getAction()) || "y1".equals(rs.getAction()))
                                    && ((uid == null && rs.getUserId() == null) || (uid != null && uid.equals(rs.getUserId())))
                                    && (tn.equals(rs.getTeamName())))
                                i++;
                            else break;
                        }
                        if(!isOrNo) {
                            LivingMessage msg = new LivingMessage(null, liveMessage.penalty(jeseyNum, name, String.valueOf(i),allScroe, part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                            MatchBiz.livingMessageDao.insertOrReplace(msg);
                            uploadLiveMessage(liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                        }else{
                            LivingMessage msg = new LivingMessage(null, liveMessage.penalty(jeseyNum, name, String.valueOf(i),allScroe, part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                            MatchBiz.livingMessageDao.insertOrReplace(msg);
                            uploadLiveMessage(liveMessage.penalty(jeseyNum, name, String.valueOf(i), allScroe, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                        }
                    }
                    break;
                }
                case "board":
                    if (isOrNo) {
                        LivingMessage msg = new LivingMessage(null, liveMessage.playerBoard(jeseyNum, name, allBoard, part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                        MatchBiz.livingMessageDao.insertOrReplace(msg);
                        uploadLiveMessage(liveMessage.playerBoard(jeseyNum, name, allBoard, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    } else {
                        LivingMessage msg = new LivingMessage(null, liveMessage.playerBoard(jeseyNum, name, allBoard, part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo) ,serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                        MatchBiz.livingMessageDao.insertOrReplace(msg);
                        uploadLiveMessage(liveMessage.playerBoard(jeseyNum, name, allBoard, part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    }
                    break;
                case "assist":{
                    LivingMessage msg = new LivingMessage(null, liveMessage.assist(jeseyNum, name, allAssist, part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                    MatchBiz.livingMessageDao.insertOrReplace(msg);
                    uploadLiveMessage(liveMessage.assist(jeseyNum, name, allAssist, part, schedule.getHomeTeamScore(), schedule.getAwayTeamScore()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    break;
                }
                case "block":{
                    LivingMessage msgB = new LivingMessage(null, liveMessage.block(jeseyNum, name, allBlock,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgB);
                    uploadLiveMessage(liveMessage.block(jeseyNum, name, allBlock,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    break;
                }
                case "steal":{
                    LivingMessage msgS = new LivingMessage(null, liveMessage.stealBall(jeseyNum, name, allSteal,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgS);
                    uploadLiveMessage(liveMessage.stealBall(jeseyNum, name, allSteal,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    break;
                }
                case "score2":{
                    // The points in the text come from the match rules, so changing fieldgoal also
                    // changes the text.
                    String scores = String.valueOf(ScheduleSettingActivity.matchrules.fieldgoal);
                    if (isOrNo) {
                        LivingMessage msgX = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scores,part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgX);
                        uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scores,part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    } else{
                        LivingMessage msgX = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scores,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue(),isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgX);
                        uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scores,part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                        }
                    break;}
                case "score3":{
                    String scoreThree = String.valueOf(ScheduleSettingActivity.matchrules.threepoint);
                    if (isOrNo) {
                        LivingMessage msgY = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree,part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgY);
                        uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree,part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    } else{
                        LivingMessage msgY = new LivingMessage(null, liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue(),isOrNo), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                        MatchBiz.livingMessageDao.insertOrReplace(msgY);
                        uploadLiveMessage(liveMessage.playerBeat(jeseyNum, name, allScroe, scoreThree,part,schedule.getHomeTeamScore(),schedule.getAwayTeamScore(),isOrNo), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    }
                    break;
                }
                case "fault":{
                    LivingMessage msgFa = new LivingMessage(null, liveMessage.fault(jeseyNum,name,allFault,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFa);
                    uploadLiveMessage(liveMessage.fault(jeseyNum,name,allFault,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    break;
                }
                // The nested braces make no difference: break exits the switch.
                case "pause":{ {
                    LivingMessage msgPa = new LivingMessage(null, liveMessage.pause(liveRecord.getTeamName(), allPause,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue()), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgPa);
                    uploadLiveMessage(liveMessage.pause(liveRecord.getTeamName(), allPause,part,schedule.getHomeTeamScore().intValue(),schedule.getAwayTeamScore().intValue()), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    break;
                }
                }
                // Null counts become 0, e.g. before the first foul upload fills the fields.
                case "foul":
                    LivingMessage msgFo = new LivingMessage(null, liveMessage.foul(jeseyNum, name, allFoul , part,homePartFoul == null ?0:Integer.parseInt(homePartFoul),awayPartFour == null ?0:Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFo);
                    uploadLiveMessage(liveMessage.foul(jeseyNum, name, allFoul, part,homePartFoul == null ?0:Integer.parseInt(homePartFoul),awayPartFour == null ?0:Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    break;
                case "fouljp":
                    LivingMessage msgFoJ = new LivingMessage(null, liveMessage.foulJp(jeseyNum, name, allFoul , part,homePartFoul == null ?0:Integer.parseInt(homePartFoul),awayPartFour == null ?0:Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFoJ);
                    uploadLiveMessage(liveMessage.foulJp(jeseyNum, name, allFoul, part,homePartFoul == null ?0:Integer.parseInt(homePartFoul),awayPartFour == null ?0:Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    break;
                case "foulwp":
                    LivingMessage msgFoW = new LivingMessage(null, liveMessage.foulWp(jeseyNum, name, allFoul , part,homePartFoul == null ?0:Integer.parseInt(homePartFoul),awayPartFour == null ?0:Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFoW);
                    uploadLiveMessage(liveMessage.foulWp(jeseyNum, name, allFoul, part,homePartFoul == null ?0:Integer.parseInt(homePartFoul),awayPartFour == null ?0:Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    break;
                case "fouldp":
                    LivingMessage msgFoD = new LivingMessage(null, liveMessage.fouldp(jeseyNum, name, allFoul , part,homePartFoul == null ?0:Integer.parseInt(homePartFoul),awayPartFour == null ?0:Integer.parseInt(awayPartFour)), serverScheduleId, liveTime(), schedule.getHomeTeamScore(), schedule.getAwayTeamScore(), "on",liveRecord.getTeamName(),liveRecord.getId().toString(),null,false);
                    MatchBiz.livingMessageDao.insertOrReplace(msgFoD);
                    uploadLiveMessage(liveMessage.fouldp(jeseyNum, name, allFoul, part,homePartFoul == null ?0:Integer.parseInt(homePartFoul),awayPartFour == null ?0:Integer.parseInt(awayPartFour)), serverScheduleId.toString(), liveTime(), schedule.getHomeTeamScore().toString(), schedule.getAwayTeamScore().toString(), "on",liveRecord.getTeamName(),liveRecord.getId());
                    break;
                // A type with no case produces no message.
                default:

                    break;
            }
        }
    }
    /**
     * Runs uploadAction on the calling thread and catches every exception, so a failure while
     * building the text cannot interrupt or undo the action already saved.
     */
    private void upLivingThread(final Long actionUserId,final String type,final boolean isOrNo){
        try {
            uploadAction(actionUserId, type,isOrNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private List<LiveRecord> querryLtRecords(){
        // Returns at most one record: the newest by part, time and id among parts up to the
        // displayed one, skipping "retired", "fuchu", "delete" and "join". While part 2 is shown,
        // part 3 records are ignored.
        List<LiveRecord> records= MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                        LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"),
                        LiveRecordDao.Properties.Part.lt(nowPart+1))
                .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id)
                .limit(1).list();
        return records;
    }
    //当前节之前的
    private List<LiveRecord> querryLastRecords(){
        // Newest record of the part before the displayed one; the list is empty when that part has
        // none.
        List<LiveRecord> records= MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId),
                        LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"),
                        LiveRecordDao.Properties.Part.eq(nowPart-1)
                )
                .orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id)
                .limit(1).list();
        return records;
    }
    /**
     * True when a "start" record exists in part 1.
     */
    private boolean querryStartExist(){
        List<LiveRecord> recoreds = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId), LiveRecordDao.Properties.Action.eq("start"),
                        LiveRecordDao.Properties.Part.eq(1)
                )
                .limit(1).list();
        return recoreds != null && recoreds.size() == 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Lets Bugtags observe each touch before normal dispatch.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Called on every resource access, including each button release in the touch listeners. It
     * resets the configuration to framework defaults, so fontScale returns to 1 and the system
     * font-size setting does not scale text. Failures are printed, and the resources are still
     * returned.
     */
    public Resources getResources() {
        Resources res = super.getResources();
        try {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }

}
