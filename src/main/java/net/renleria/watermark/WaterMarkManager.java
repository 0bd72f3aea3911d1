/*
 * Builds live-broadcast watermark images by inflating layouts off-screen, binding match data into
 * them, rendering the root view to a screen-sized bitmap and passing it to ChinaSportsLiveManager.
 * One shared instance holds the match state that initInfo sets (schedule, live message, team names
 * and colours, period text), so initInfo must run before the show methods read it.
 * setWaterMarkFirstPlayers fetches first-player statistics and either shows that watermark for a
 * server-given number of seconds, after which a CountDownTimer switches to the score watermark, or
 * falls straight back to the score watermark. The high-live methods render their own layouts and
 * return the bitmap to the caller instead of pushing it.
 */
package net.renleria.watermark;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.chinaSportLive.ChinaSportsLiveManager;
import net.renleria.high.view.HighLiveWaterMarkLayout;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.WaterMarkService;
import net.renleria.util.AppUtils;
import net.renleria.util.BitmapUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.watermark.bean.WaterLiveMessage;
import net.renleria.watermark.bean.WaterMarkFirstPlayer;
import net.renleria.watermark.bean.WaterMarkPlayer;
import net.renleria.watermark.bean.WaterPlayerStdInfo;
import net.renleria.watermark.view.FirstWaterMarkLayout;
import net.renleria.watermark.view.ScheduleWaterMarkLayout;
import net.renleria.watermark.view.TeamOrLeagueWaterMarkLayout;

public class WaterMarkManager {
    public String TAG = "WaterMarkManager";
    public static final String LIVE_MESSAGE_KEY = "water_live_message";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile WaterMarkManager instance;


    /**
     * Holds at most one pending switch back to the score watermark; startCountDownTimer cancels
     * and replaces it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Rebound by inflateHighLiveStub on every call, so each field points at a stub of the newest
     * off-screen tree.
     */
    public ViewStub highLiveStub;
    public ViewStub highLiveLivingStub;

    public ViewStub scoreStub;
    public ViewStub firstPlayerStub;

    public RelativeLayout scheduleLayout;
    public RelativeLayout highLiveLayout;

    public RelativeLayout highLiveLivingLayout;

    /**
     * A non-null value marks the first-player watermark as already shown and makes
     * setWaterMarkFirstPlayers return early until resetFirstWaterMark clears it.
     */
    public FrameLayout firstPlayerLayout;

    public Schedule schedule;
    public WaterLiveMessage liveMessage;
    public String partText; //上下半场，加时
    public String title;
    public String matchFormat;
    public String homeTeamColor;
    public String awayTeamColor;
    public String homeTeamName;
    public String awayTeamName;
    public boolean hasFirstWaterMark;

    public List<WaterMarkPlayer> homePlayers;
    public List<WaterMarkPlayer> awayPlayers;

    public List<WaterPlayerStdInfo> stdInfos;



    public boolean isShowingPlayers;
    public boolean isShowingTeamData;



    /**
     * The outer null check skips locking once the instance exists; the inner one stops two threads
     * that both passed the outer check from each creating one.
     */
    public static WaterMarkManager getInstance() {
        if (instance == null) {
            synchronized (WaterMarkManager.class) {
                if (instance == null) {
                    instance = new WaterMarkManager();
                }
            }
        }

        return instance;
    }


    /**
     * This cancels a running timer and drops the reference, so no pending finish will call
     * showNormalWaterMark.
     */
    public void destroyCountDownTimer() {
        cancelCountDownTimer();
        countDownTimer = null;
    }



    @NonNull
    private View inflateScoreStub() {
        View root = LayoutInflater.from(RenleriaApplication.context()).inflate(R.layout.live_score_new, null);
        scoreStub = root.findViewById(R.id.score_and_title_water_factory);
        firstPlayerStub = root.findViewById(R.id.first_player_water_factory);
        return root;
    }

    private View inflateHighLiveStub() {
        View root = LayoutInflater.from(RenleriaApplication.context()).inflate(R.layout.layout_high_live_water_mark_stub, null);
        highLiveStub = root.findViewById(R.id.high_live_water_mark);
        highLiveLivingStub = root.findViewById(R.id.high_live_water_mark_living);
        return root;
    }

    /**
     * Names and colours come from the schedule, then the live message's colours replace them when
     * it is present; schedule must not be null because its getters are called right away. With a
     * null liveMessage, partText is cleared and the method stops there.
     */
    public void initInfo(String title, Schedule schedule, WaterLiveMessage liveMessage) {
        this.liveMessage = liveMessage;
        this.title = title;
        this.schedule = schedule;
        this.matchFormat = schedule.getMatchFormat();

        this.homeTeamColor = schedule.getHomeTeamColor();

        this.awayTeamColor = schedule.getAwayTeamColor();

        this.homeTeamName = schedule.getHomeTeamName();

        this.awayTeamName = schedule.getAwayTeamName();


        if (liveMessage != null) {
            homeTeamColor = liveMessage.getHomeTeamColor();
            awayTeamColor = liveMessage.getAwayTeamColor();

        } else {
            partText = null;
            return;
        }

        // A part of 0 means no period text; any other value, such as 2, is turned into text by
        // StringUtil.getChineNum for the score layout.
        if (this.liveMessage.getPart() != 0) {
            partText = StringUtil.getChineNum(this.liveMessage.getPart());
        } else {
            partText = null;
        }
        hasFirstWaterMark = false;

    }

    /**
     * Clearing firstPlayerLayout lets the next setWaterMarkFirstPlayers call fetch and show the
     * first-player watermark again.
     */
    public void resetFirstWaterMark() {
        if (firstPlayerLayout != null) {
            firstPlayerLayout.setVisibility(View.GONE);
        }

        firstPlayerLayout = null;
    }

    private void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * time is in seconds: 15 gives a 15000 ms timer. Ticks do nothing; only onFinish matters, and
     * cancelling the old timer first leaves one pending finish.
     */
    private void startCountDownTimer(int time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                showNormalWaterMark();
            }
        };
        countDownTimer.start();

    }

    public void setWaterMarkFirstPlayers() {
        // Stops a second fetch while a first-player watermark is already in place.
        if (firstPlayerLayout != null) {
            return;
        }
        WaterMarkService.getInstance()
                .getFirstPlayer(schedule.getScheduleId().toString())
                .subscribe(waterMarkFirstData -> {
                    if (waterMarkFirstData != null) {
                        List<WaterMarkFirstPlayer> homePlayerStatistics = waterMarkFirstData.getHomePlayerStatistics();
                        List<WaterMarkFirstPlayer> awayPlayerStatistics = waterMarkFirstData.getAwayPlayerStatistics();
                        String matchFormat = schedule.getMatchFormat();

                        // Both teams need statistics; if either list is empty the plain score
                        // watermark is shown instead.
                        if (CollectionUtil.isEmpty(homePlayerStatistics) || CollectionUtil.isEmpty(awayPlayerStatistics)) {
                            showNormalWaterMark();
                            return;
                        }
                        // The display time in seconds; 0 means the first-player watermark is
                        // skipped.
                        int waterMarksTime = waterMarkFirstData.getWaterMarksTime();
                        if (waterMarksTime != 0) {
                            showFirstPlayerWaterMark(matchFormat, homePlayerStatistics, awayPlayerStatistics, waterMarksTime);
                        } else {
                            showNormalWaterMark();
                        }

                    } else {
                        showNormalWaterMark();
                    }
                }, error -> showNormalWaterMark());


    }

    public void showNormalWaterMark() {
        // Cancelled first so a pending onFinish cannot render over this watermark a second time.
        cancelCountDownTimer();
        View root = inflateScoreStub();
        scheduleLayout = (RelativeLayout) scoreStub.inflate();
        scheduleLayout.setVisibility(View.VISIBLE);
        if (firstPlayerLayout != null) {
            firstPlayerLayout.setVisibility(View.GONE);
        }
        ScheduleWaterMarkLayout scheduleWaterMarkLayout = new ScheduleWaterMarkLayout(scheduleLayout);
        // Binds the state stored by initInfo; partText and liveMessage may be null when no live
        // message was given.
        scheduleWaterMarkLayout.bindData(homeTeamName, awayTeamName, title, homeTeamColor, awayTeamColor, liveMessage, partText, schedule);
        pushWaterMark(root);
    }

    /**
     * Follows the same steps as showNormalWaterMark but binds only the given title.
     */
    public void showTeamOrLeagueWaterMark(String title) {
        cancelCountDownTimer();
        View root = inflateScoreStub();
        scheduleLayout = (RelativeLayout) scoreStub.inflate();
        scheduleLayout.setVisibility(View.VISIBLE);
        if (firstPlayerLayout != null) {
            firstPlayerLayout.setVisibility(View.GONE);
        }
        TeamOrLeagueWaterMarkLayout teamOrLeagueWaterMarkLayout = new TeamOrLeagueWaterMarkLayout(scheduleLayout);
        teamOrLeagueWaterMarkLayout.bindData(title);
        pushWaterMark(root);
    }

    /**
     * Renders at full screen width and height and returns the bitmap, leaving to the caller where
     * it goes; the result may be null.
     */
    public Bitmap updateHighLiveWaterMark(String matchTime, String timeInfos, String location) {

        View root = inflateHighLiveStub();
        highLiveLayout = (RelativeLayout) highLiveStub.inflate();
        highLiveLayout.setVisibility(View.VISIBLE);
        HighLiveWaterMarkLayout highLiveWaterMarkLayout = new HighLiveWaterMarkLayout(highLiveLayout);
        highLiveWaterMarkLayout.bindData(matchTime, timeInfos, location);
        return BitmapUtil.getBitmap(root, AppUtils.getScreenWidth(root.getContext()), AppUtils.getScreenHeight(root.getContext()));
    }

    /**
     * Same as updateHighLiveWaterMark but fills the living stub of the high-live layout.
     */
    public Bitmap updateHighLiveWaterMarkLiving(String matchTime, String timeInfos, String location) {
        View root = inflateHighLiveStub();
        highLiveLivingLayout = (RelativeLayout) highLiveLivingStub.inflate();
        highLiveLivingLayout.setVisibility(View.VISIBLE);
        HighLiveWaterMarkLayout highLiveWaterMarkLayout = new HighLiveWaterMarkLayout(highLiveLivingLayout);
        highLiveWaterMarkLayout.bindData(matchTime, timeInfos, location);
        return BitmapUtil.getBitmap(root, AppUtils.getScreenWidth(root.getContext()), AppUtils.getScreenHeight(root.getContext()));
    }

    private void pushWaterMark(View root) {
        // The bitmap is taken from the root, not from the inflated child, so the whole
        // screen-sized frame with the child in place is captured.
        Bitmap bitmap = BitmapUtil.getBitmap(root, AppUtils.getScreenWidth(root.getContext()), AppUtils.getScreenHeight(root.getContext()));
        // A failed render is dropped, leaving the watermark last pushed to the manager unchanged.
        if (bitmap != null) {
            ChinaSportsLiveManager.getInstance().updateWaterMark(bitmap);
        }
    }

    /**
     * Shows player statistics, pushes the image, then starts the timer, so after waterMarksTime
     * seconds onFinish calls showNormalWaterMark to replace it.
     */
    private void showFirstPlayerWaterMark(String matchFormat, List<WaterMarkFirstPlayer> homePlayerStatistics, List<WaterMarkFirstPlayer> awayPlayerStatistics, int waterMarksTime) {
        View root = inflateScoreStub();
        firstPlayerLayout = (FrameLayout) firstPlayerStub.inflate();
        firstPlayerLayout.setVisibility(View.VISIBLE);
        scheduleLayout.setVisibility(View.GONE);
        FirstWaterMarkLayout firstWaterMarkLayout = new FirstWaterMarkLayout(firstPlayerLayout);
        firstWaterMarkLayout.bindData(homeTeamName, awayTeamName, homeTeamColor, awayTeamColor, homePlayerStatistics, awayPlayerStatistics, matchFormat);
        pushWaterMark(root);
        startCountDownTimer(waterMarksTime);

    }


}
