/*
 * Drives a live broadcast of a scheduled match through static helpers and shared static state.
 * startScheduleLiveWithVerify checks with the server. uploadCoverAndStartLive then uploads a cover
 * and stores its URL under LIVE_COVER_KEY. startLiveWithServerType looks up the channel, and
 * startLiveWithCover hands control to ChinaSportsLiveManager. After a successful start, a
 * watermark task polls live messages once a second on the main looper until cancelWaterMarkTask
 * runs on exit. Separately, renleriaBindLiveInfo registers the live and records liveId, which
 * renleriaStopLiveIfLiving uses later to end it.
 */
package net.renleria.chinaSportLive.live;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.alsafen.liveplus.LiveSDK;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import java.io.File;

import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.chinaSportLive.ChinaSportsLiveManager;
import net.renleria.chinaSportLive.bean.FindLiveCoverForChinaSportsLive;
import net.renleria.chinaSportLive.callback.SportsLiveShareForSchedule;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.errorCollect.UploadCoverForMeThrowable;
import net.renleria.network.Account;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.network.service.LiveService;
import net.renleria.network.service.PicUploadService;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.db.Daos;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CoverManager;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.watermark.WaterMarkManager;
import net.renleria.watermark.bean.WaterLiveMessage;

import rx.Subscription;

public class LiveForScheduleHelper {

    /**
     * Holds at most one polling task. startWaterMarkTaskWithCancel cancels the old one before
     * replacing it, and cancelWaterMarkTask sets it to null.
     */
    public static WaterMarkUpdateTask waterMarkTask;
    public static String cachedString;
    public static CountDownTimer countDownTimer;
    /**
     * All watermark polling is posted on this main-looper handler, so runs, reposts and removals
     * happen on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Told of success or failure from startLiveWithCover's start callbacks. While null, nobody is
     * notified.
     */
    public static ChinaSportsLiveManager.IStartLiveResultListener startLiveResultListener;
    /**
     * Set by renleriaBindLiveInfo. Null or 0 means renleriaStopLiveIfLiving has nothing to end.
     */
    public static Integer liveId;
    /**
     * The team/league helper reads and removes the same key as a literal. Each bind consumes the
     * stored URL once.
     */
    public static final String LIVE_COVER_KEY = "live_cover";

    public static void showWaterMarkFromMessage(String league, Schedule schedule, WaterLiveMessage message) {
        showWaterMark(league, schedule, message);
    }

    /**
     * The stored last record id is reset to 0 so the first poll does not pass an id left from an
     * earlier live. The first run comes one second later.
     */
    public static void startWaterMarkTaskWithCancel(Schedule schedule, String leagueName) {
        cancelWaterMarkTask();
        waterMarkTask = new WaterMarkUpdateTask(schedule, leagueName);
        SharedPreferencesUtil.setInt("water_live_message", 0);
        mainHandler.postDelayed(waterMarkTask, 1000);
    }

    /**
     * Receives the checkLive outcome: a success flag, the server state code and, on failure only,
     * the server message.
     */
    public interface IStartScheduleLiveResult {
        void onStartScheduleResult(boolean startSuccess, int startCode, String startMessage);
    }

    public static void setStartLiveSuccessListener(ChinaSportsLiveManager.IStartLiveResultListener startLiveResultListener) {
        LiveForScheduleHelper.startLiveResultListener = startLiveResultListener;
    }

    /**
     * Skips the checkLive verification and goes straight to the cover upload.
     */
    public static void startLive(Activity activity, final Schedule schedule, String leagueName) {
        uploadCoverAndStartLive(activity, schedule, leagueName);
    }

    /**
     * The league name comes from the schedule first, then from the locally stored league record,
     * then the fixed default. A leagueId of null or 0 skips the database lookup.
     */
    public static void startScheduleLiveWithVerify(final Activity activity, final Schedule schedule, final IStartScheduleLiveResult startScheduleLiveResult) {
        String leagueName = "约战";
        if (TextUtils.isEmpty(schedule.getLeagueName())) {
            if (schedule.getLeagueId() != null && 0 != schedule.getLeagueId()) {
                LeagueInfo leagueInfo = Daos.leagueInfoDao.load(schedule.getLeagueId());
                if (leagueInfo != null) {
                    leagueName = leagueInfo.getLeagueName();
                }
            }
        } else {
            leagueName = schedule.getLeagueName();
        }

        final String finalLeagueName = leagueName;
        // Only state 1 is treated as allowed. The caller is told before the cover upload begins.
        LiveService.getInstance().checkLive(schedule.getScheduleId() + "").subscribe(restResponse -> {
            if (restResponse.getState() == 1) {
                startScheduleLiveResult.onStartScheduleResult(true, restResponse.getState(), null);
                //开播成功
                uploadCoverAndStartLive(activity, schedule, finalLeagueName);
            } else {
                //开播失败
                startScheduleLiveResult.onStartScheduleResult(false, restResponse.getState(), restResponse.getMessage());
            }
        }, throwable -> {
            // A network error shows only a toast and never reaches startScheduleLiveResult.
            ToastUtil.makeShortText(activity, throwable.getMessage());
        });
    }


    /**
     * Registers the live (type 1, platform 2, current user, schedule id as source) and keeps the
     * server-issued id. scheduleId must be a decimal integer, or parseInt throws before any
     * request is sent.
     */
    public static void renleriaBindLiveInfo(Activity activity, String scheduleId, String title, IRenleriaBindLiveInfoCallback iRenleriaBindLiveInfoCallback) {
        FindLiveCoverForChinaSportsLive findLiveCover = new FindLiveCoverForChinaSportsLive();
        findLiveCover.setType(1);
        findLiveCover.setPlatformType(2);
        findLiveCover.setUserId(Account.uid());
        findLiveCover.setSourceId(Integer.parseInt(scheduleId));
        if (TextUtils.isEmpty(title)) {
            findLiveCover.setTitle("我奥篮球");
        } else {
            findLiveCover.setTitle(title);
        }
        // A URL saved by uploadCoverAndStartLive is used once and removed. A bind without a fresh
        // stored URL falls back to the user's head path prefixed with "140_".
        String coverUrl = SharedPreferencesUtil.getString(LIVE_COVER_KEY);
        if (!TextUtils.isEmpty(coverUrl)) {
            findLiveCover.setCoverImg(coverUrl);
            SharedPreferencesUtil.removeValue(LIVE_COVER_KEY);
        } else {
            findLiveCover.setCoverImg("140_" + AccountBiz.queryCurrentHeadPath());
        }
        Log.e("params", new Gson().toJson(findLiveCover));
        LiveService.getInstance().uploadLiveInfoForChinaSportsLive(findLiveCover).subscribe(integer -> {
            // Keeps the server-issued id so renleriaStopLiveIfLiving can end this live later.
            liveId = integer.getObject();
            Log.d("raytest", "UpdateStatus LiveId:" + liveId);
            // Status 1 is set right after registration. renleriaStopLiveIfLiving sets 2 after a
            // successful endLive.
            LiveService.getInstance().updateStatus(liveId + "", 1);
            if (iRenleriaBindLiveInfoCallback != null) {
                iRenleriaBindLiveInfoCallback.onResultCallback(true, liveId);
            }
        }, throwable -> {
            // On failure the callback gets false with id 0, and the static liveId keeps whatever
            // value it had before.
            if (iRenleriaBindLiveInfoCallback != null) {
                iRenleriaBindLiveInfoCallback.onResultCallback(false, 0);
            }
        });
    }


    /**
     * Push is resumed on every call, even when there is no live to end. A liveId of null or 0
     * sends no request.
     */
    public static void renleriaStopLiveIfLiving(Context context) {
        Log.e("liveId", liveId + "");
        JPushInterface.resumePush(RenleriaApplication.context());
        if (liveId != null && !liveId.equals(0)) {
            LiveService.getInstance().endLive(liveId + "").subscribe(restResponse -> {
                Log.e("restResponse", new Gson().toJson(restResponse));
                // Status 2 is written only when the response is non-null and has state 1. Other
                // responses and errors are only logged.
                if (restResponse != null && restResponse.getState() == 1) {
                    ToastUtil.makeLongText(context, "直播结束");
                    LiveService.getInstance().updateStatus(liveId + "", 2);
                }
            }, throwable1 -> {
                Log.e("rayteset", String.valueOf(throwable1.getMessage()));
            });
        }
    }

    /**
     * 启动水印更新任务，每秒拉取一次直播消息
     *
     * @param schedule
     * @param leagueName
     */
    public static void startWaterMarkTask(Schedule schedule, String leagueName) {
        // Delegating to the cancelling variant means a second start never leaves two polling loops
        // running.
        startWaterMarkTaskWithCancel(schedule, leagueName);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Self-rescheduling poll. Each run drops the previous request, asks for messages using the
     * stored last record id, and reposts itself one second later whatever the outcome. It stops
     * only when cancelWaterMarkTask removes it.
     */
    public static class WaterMarkUpdateTask implements Runnable {

        public final Schedule schedule;
        public final String leagueName;
        public Subscription subscription;

        private WaterMarkUpdateTask(Schedule schedule, String leagueName) {
            this.schedule = schedule;
            this.leagueName = leagueName;
        }

        @Override
        public void run() {
            // Unsubscribing first keeps at most one request in flight. A reply that takes longer
            // than a second is dropped in favour of the next run.
            cancelSubscription();
            int lastRecordId = SharedPreferencesUtil.getInt("water_live_message");
            subscription = ScheduleService.getInstance().getLiveMessages(schedule.getScheduleId(), lastRecordId).subscribe(
                    message -> {
                        // A null message or a last record id of 0 changes nothing. The stored id
                        // and the current watermark stay as they were.
                        if (message != null && message.getLastLiveRecordId() != 0) {
                            // Storing the id means the next poll passes this record id instead of
                            // the earlier one.
                            SharedPreferencesUtil.setInt("water_live_message", message.getLastLiveRecordId());
                            WaterMarkManager.getInstance().initInfo(leagueName, schedule, message);
                            String action = message.getAction();
                            message.getStatisticsType();
                            // Action "start" shows the first players. "finish" replaces the text
                            // with a match-over line, re-initializes and shows the normal
                            // watermark. Any other action, including none, shows the normal
                            // watermark.
                            if (!TextUtils.isEmpty(action) && action.equals("start")) {
                                WaterMarkManager.getInstance().setWaterMarkFirstPlayers();
                            } else if (!TextUtils.isEmpty(action) && action.equals("finish")) {
                                // The text is overwritten before the second initInfo so the
                                // watermark carries the match-over line rather than the server's
                                // text.
                                message.setMessage("全场比赛结束~");
                                WaterMarkManager.getInstance().initInfo(leagueName, schedule, message);
                                WaterMarkManager.getInstance().showNormalWaterMark();
                            } else {
                                WaterMarkManager.getInstance().showNormalWaterMark();
                            }
                        }
                    }, e -> {
                        CLog.error("raytest", e.getMessage());
                    }
            );
            // Reposted even when the request fails, so polling keeps running every second until
            // cancelled.
            getMainHandler().postDelayed(this, 1000);
        }

        /**
         * Can be called repeatedly. A null subscription is skipped, and the field is cleared
         * either way.
         */
        public void cancelSubscription() {
            if (subscription != null)
                subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * 取消水印更新任务
     */
    public static void cancelWaterMarkTask() {
        // Both the in-flight request and the pending post must go. Without removeCallbacks the
        // next run would repost itself. Without the unsubscribe, a late reply would still update
        // the watermark.
        if (waterMarkTask != null) {
            waterMarkTask.cancelSubscription();
            getMainHandler().removeCallbacks(waterMarkTask);
        }
        waterMarkTask = null;
    }

    /**
     * Initializes and shows the standard watermark in one step. The start path calls it with a
     * null message when the SDK first allows a watermark.
     */
    public static void showWaterMark(String leagueName, Schedule schedule, WaterLiveMessage message) {
        WaterMarkManager.getInstance().initInfo(leagueName, schedule, message);
        WaterMarkManager.getInstance().showNormalWaterMark();
    }

    /**
     * 上传直播间封面（成功后保存地址），同时开启直播
     *
     * @param activity
     * @param schedule
     * @param leagueName
     */
    public static void uploadCoverAndStartLive(final Activity activity, final Schedule schedule, String leagueName) {
        // An empty match time stays empty and is passed to CoverManager unchanged.
        String matchTime = "";
        if (!TextUtils.isEmpty(schedule.getMatchTime())) {
            matchTime = AppUtils.ymdHmTime(schedule.getMatchTime());
        }
        // The start waits for this upload, so a URL it stores is in place before this live's
        // bind call reads LIVE_COVER_KEY.
        final File coverFile = CoverManager.getInstance().getCoverFile(matchTime, schedule.getHomeTeamName(), schedule.getAwayTeamName());
        // The same runnable runs on upload success and on failure, so the live starts exactly once
        // after the upload settles. The title is "home vs away".
        final Runnable startAfterUpload = () -> startLiveWithServerType(activity, schedule, "#我奥篮球#" + schedule.getHomeTeamName() + " vs " + schedule.getAwayTeamName()
                , schedule.getHomeTeamName() + " vs " + schedule.getAwayTeamName()
                , coverFile
                , schedule.getScheduleId(), leagueName);
        PicUploadService.getInstance().doUploadPhoto(PicUploadService.PhotoType.LIVE_COVER, CoverManager.getInstance().getCutCoverFile(matchTime, schedule.getHomeTeamName(), schedule.getAwayTeamName()))
                .subscribe(s -> {
                    // An empty URL stores nothing, which leaves any earlier saved cover URL in
                    // place for the next bind.
                    if (!TextUtils.isEmpty(s)) SharedPreferencesUtil.setString(LIVE_COVER_KEY, s);
                    startAfterUpload.run();
                }, throwable -> {
                    // A failed upload is logged and reported to analytics, then the start goes
                    // ahead. The bind then uses an older stored URL or the head-path fallback.
                    CLog.info(activity.toString(), "自用封面上传失败===联赛名称" + leagueName + "==id===" + schedule.getScheduleId() + "==失败原因==" + throwable.getMessage());
                    UmengManager.getInstance().reportError(activity, new UploadCoverForMeThrowable
                            ("自用封面上传失败===联赛名称" + leagueName + "==id===" + schedule.getScheduleId() + "==失败原因==" + throwable.getMessage()));
                    startAfterUpload.run();
                });
    }


    /**
     * 开启直播  需要从服务端获取type来区分走哪个通道
     *
     * @param activity   当前页面
     * @param schedule
     * @param shareSubject
     * @param title
     * @param coverFile
     * @param scheduleId
     * @param league
     */
    public static void startLiveWithServerType(Activity activity, Schedule schedule, String shareSubject, String title, File coverFile, long scheduleId, String league) {
        // Only code 200 uses the server-supplied channel. Any other code or an error uses channel
        // "1". coverFile must not be null, since every branch reads its path.
        ScheduleService.getInstance().getServerType(String.valueOf(schedule.getScheduleId())).subscribe(restResponse -> {
            if (restResponse.getCode() == 200){
                startLiveWithCover(activity, schedule,restResponse.getData(), title, league, coverFile.getPath());
            }else {
                startLiveWithCover(activity, schedule,"1", title, league, coverFile.getPath());
            }

        },throwable -> {//异常默认走1通道
            startLiveWithCover(activity, schedule,"1", title, league, coverFile.getPath());
        });
    }


    /**
     * 开启直播
     *
     * @param activity   当前页面
     * @param schedule
     * @param serverType 通道  1通道和 2 通道
     * @param title
     * @param league
     * @param coverPath
     */
    public static void startLiveWithCover(Activity activity, Schedule schedule, String serverType, String title, String league, String coverPath) {
        KLog.d("zzz", "开始开启直播");
        // Building the share callback starts its own live-status request at this point.
        SportsLiveShareForSchedule sportsLiveShareForSchedule = new SportsLiveShareForSchedule(activity, schedule);
        // The sports live id combines the schedule id with type "1".
        ChinaSportsLiveManager.getInstance().startLive(activity, schedule,
                serverType,
                ChinaSportsLiveManager.getSportsLiveId(schedule.getScheduleId() + "", "1"),
                title, coverPath, sportsLiveShareForSchedule, new ChinaSportsLiveManager.OnGetUserInfoListener() {
                    @Override
                    public void onFailure(String s) {
                        Log.e("onFailure", "开播失败 s =" + s);
                        // Failure is only logged and forwarded. No watermark or polling has been
                        // set up at this point.
                        if (startLiveResultListener != null) {
                            startLiveResultListener.startLiveFail(s);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // The external listener is told first, then first-watermark state is
                        // reset. A hook is registered so the watermark and polling start only when
                        // the SDK signals a watermark can be added.
                        if (startLiveResultListener != null) {
                            startLiveResultListener.startLiveSuccess();
                        }
                        WaterMarkManager.getInstance().resetFirstWaterMark();
                        LiveSDK.getInstance().setiCanAddWaterMark(() -> {
                            showWaterMarkFromMessage(league, schedule, null);
                            startWaterMarkTask(schedule, league);
                        });
                        // Push stays stopped while live; renleriaStopLiveIfLiving resumes it.
                        JPushInterface.stopPush(RenleriaApplication.context());
                    }
                }
                , () -> {
                    //退出直播间
                    Log.e("aaa", "直播结束");
                    // Leaving the room stops both the polling task and the watermark countdown.
                    cancelWaterMarkTask();
                    WaterMarkManager.getInstance().destroyCountDownTimer();
                });
    }

    /**
     * Receives true with the server-issued live id, or false with 0.
     */
    public interface IRenleriaBindLiveInfoCallback {
        void onResultCallback(boolean result, int liveId);
    }
}
