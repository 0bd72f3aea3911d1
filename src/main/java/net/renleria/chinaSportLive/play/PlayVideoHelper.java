/*
 * Routes a request to watch a sports schedule either to a live room or to a playback, both handled
 * by ChinaSportsLiveManager. A live room first asks ScheduleService for the schedule's server
 * type. It falls back to "1" when the reply code is not 200 or the request fails. A playback
 * either goes through the LiveService playback-list lookup in playHjPlayback for LIVE_TYPE_HJ
 * entries, or through playBack with a "scheduleId*type" string. watchVideo and
 * watchVideoFormLeagueFeed first run the account check, then pick the path from the display match
 * status of the schedule's live list.
 */
package net.renleria.chinaSportLive.play;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import rx.functions.Action1;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.chinaSportLive.ChinaSportsLiveManager;
import net.renleria.chinaSportLive.callback.ASportLiveShare;
import net.renleria.chinaSportLive.callback.SportsLiveShareForSchedule;
import net.renleria.manager.UmengManager;
import net.renleria.model.Constants;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.LiveService;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.CLog;
import net.renleria.util.ToastUtil;

/**
 * 观看直播或回放视频的统一入口
 */
public class PlayVideoHelper {
    /**
     * Platform type codes, matched against ScheduleLive.getPlatformType() and the liveType
     * argument. Only LIVE_TYPE_HJ is tested in this class, and any other value takes the non-HJ
     * path.
     */
    public static final int LIVE_TYPE_HJ = 1;
    public static final int LIVE_TYPE_B = 2;
    public static final int LIVE_TYPE_C = 3;

    /**
     * Enters a live room without a Schedule object, since null is passed. The server type from
     * getServerType is used only when the reply code is 200. Any other code, or a request error,
     * enters with "1", so each completed request ends in exactly one enterRoom call.
     */
    public static void watchLiveVideo(Activity activity, String scheduleId,
                                      String userId, ASportLiveShare sportLiveShare, String reserve) {
        ScheduleService.getInstance().getServerType(scheduleId).subscribe(resultData -> {
            if (resultData.getCode() == 200) {
                ChinaSportsLiveManager.getInstance().enterRoom(activity, null, resultData.getData(), userId, sportLiveShare, reserve);
            } else {
                ChinaSportsLiveManager.getInstance().enterRoom(activity, null, "1", userId, sportLiveShare, reserve);
            }
        }, throwable -> ChinaSportsLiveManager.getInstance().enterRoom(activity, null, "1", userId, sportLiveShare, reserve));
    }

    public static void watchPlayback(Activity activity, String params, ASportLiveShare sportLiveShare) {
        // The analytics event is sent before params is handed to playBack. params is passed
        // through unchanged, for example the "12*3" form that watchVideo builds.
        UmengManager.getInstance().onEvent(activity, "B0102");
        ChinaSportsLiveManager.getInstance().playBack(activity, params, sportLiveShare);
    }

    public static void watchPlaybackTransformFromHj(Activity activity, int liveType, int sourceId, int liveId,
                                                    int scheduleId, String cdnUrl,
                                                    ASportLiveShare sportLiveShare) {
        // For LIVE_TYPE_HJ the scheduleId is sent as the source id, and for any other type
        // sourceId is sent. liveType then decides, inside playHjPlayback, whether liveId goes into
        // the request.
        playHjPlayback(activity, liveType, liveType == LIVE_TYPE_HJ ? scheduleId : sourceId, liveId, sportLiveShare);
    }

    /**
     * Nothing plays when checkIfExistCurrentAccountToLogin returns true; only the slide-in
     * transition is applied. liveList must not be empty, since get(0) throws on an empty list.
     * The first entry supplies the playback ids; a live room is entered with the living entry's
     * user id.
     */
    public static void watchVideo(Activity activity, Schedule schedule, List<ScheduleLive> liveList) {
        if (AccountBiz.checkIfExistCurrentAccountToLogin(activity)) {
            activity.overridePendingTransition(R.anim.slide_in_from_bottom, -1);
        } else {
            ASportLiveShare sportLiveShare = new SportsLiveShareForSchedule(activity, schedule);
            ScheduleLive scheduleLive = liveList.get(0);
            // Only the live status and the two playback statuses are handled. Any other display
            // status leaves the method without playing or showing anything.
            switch (Constants.ScheduleStatus.getDisplayMatchStatus(schedule, liveList)) {
                case VIDEO_LIVE:
                    // The room is entered only when pickLiving finds a living entry, whose user id
                    // is used.
                    ScheduleLive livingEntry = Constants.ScheduleStatus.pickLiving(liveList);
                    if (livingEntry != null) {
                        enterScheduleLiveRoom(activity, schedule, livingEntry.getUserId() + "", sportLiveShare, "");
                    }
                    break;
                case PLAYBACK:
                case MULTIPLE_PLAYBACK:
                    // The first entry is logged as JSON at error level before the playback path is
                    // chosen.
                    Log.e("ScheduleLive", new Gson().toJson(scheduleLive));
                    // HJ entries go through the playback-list lookup with their own schedule id as
                    // the source id, and liveId is dropped there for LIVE_TYPE_HJ. Other platforms
                    // get the two values joined with '*', so schedule id 12 and type 3 give
                    // "12*3".
                    if (scheduleLive.getPlatformType() == LIVE_TYPE_HJ) {
                        playHjPlayback(activity, LIVE_TYPE_HJ,
                                scheduleLive.getScheduleId(), scheduleLive.getLiveId(),
                                sportLiveShare);
                    } else {
                        //中体回放
                        watchPlayback(activity, scheduleLive.getScheduleId() + "*" + scheduleLive.getType(),
                                sportLiveShare);
                    }
                    break;
            }

        }
    }

    /**
     * Routes the same way as watchVideo, except that cdnUrl is handed to the live room as the
     * reserve argument instead of an empty string. The playback paths do not use cdnUrl.
     */
    public static void watchVideoFormLeagueFeed(Activity activity, Schedule schedule,
                                          List<ScheduleLive> liveList, String cdnUrl) {
        if (AccountBiz.checkIfExistCurrentAccountToLogin(activity)) {
            activity.overridePendingTransition(R.anim.slide_in_from_bottom, -1);
        } else {
            ASportLiveShare sportLiveShare = new SportsLiveShareForSchedule(activity, schedule);
            ScheduleLive scheduleLive = liveList.get(0);
            switch (Constants.ScheduleStatus.getDisplayMatchStatus(schedule, liveList)) {
                case VIDEO_LIVE:
                    // Same rule as in watchVideo: when no living entry is found, no room is
                    // entered.
                    ScheduleLive livingEntry = Constants.ScheduleStatus.pickLiving(liveList);
                    if (livingEntry != null) {
                        enterScheduleLiveRoom(activity, schedule, livingEntry.getUserId() + "", sportLiveShare, cdnUrl);
                    }
                    break;
                case PLAYBACK:
                case MULTIPLE_PLAYBACK:
                    Log.e("ScheduleLive", new Gson().toJson(scheduleLive));
                    if (scheduleLive.getPlatformType() == LIVE_TYPE_HJ) {
                        playHjPlayback(activity, LIVE_TYPE_HJ,
                                scheduleLive.getScheduleId(), scheduleLive.getLiveId(),
                                sportLiveShare);
                    } else {
                        //中体回放
                        watchPlayback(activity, scheduleLive.getScheduleId() + "*" + scheduleLive.getType(),
                                sportLiveShare);
                    }
                    break;
            }

        }
    }

    /**
     * Works like watchLiveVideo, but passes the Schedule on to enterRoom and reads the id from
     * schedule.getScheduleId(), so schedule must not be null. Both callbacks end in one enterRoom
     * call, with "1" as the server type unless the reply code is 200.
     */
    public static void enterScheduleLiveRoom(Activity activity, Schedule schedule, String userId,
                                             ASportLiveShare sportLiveShare, String reserve) {
        ScheduleService.getInstance().getServerType(String.valueOf(schedule.getScheduleId()))
                .subscribe(new Action1<RestCodeResponse<String>>() {
                    @Override
                    public void call(RestCodeResponse<String> resultData) {
                        if (resultData.getCode() == 200) {
                            ChinaSportsLiveManager.getInstance().enterRoom(activity, schedule, resultData.getData(), userId, sportLiveShare, reserve);
                        } else {
                            ChinaSportsLiveManager.getInstance().enterRoom(activity, schedule, "1", userId, sportLiveShare, reserve);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ChinaSportsLiveManager.getInstance().enterRoom(activity, schedule, "1", userId, sportLiveShare, reserve);
                    }
                });


    }

    public static void playHjPlayback(Activity activity, int liveType, int sourceId, int liveId,
                                      ASportLiveShare sportLiveShare) {
        // Worked example: liveType 2, sourceId 7 and liveId 9 send {liveId=9, liveType=2,
        // sourceId=7}. liveType 1 with the same ids sends only liveType and sourceId. Every value
        // is sent as a string.
        Map<String, String> idMap = new HashMap<>();
        if (liveType != LIVE_TYPE_HJ) {
            idMap.put("liveId", liveId + "");
        }
        idMap.put("liveType", liveType + "");
        idMap.put("sourceId", sourceId + "");
        LiveService.getInstance().fetchHjPlaybackList(idMap)
                .subscribe(response -> {
                    // A state other than 1, or no object, shows the migration toast. Only a
                    // state of 1 with an object goes to playBackTransFromHj. Request errors
                    // are only logged, so the user sees nothing.
                    if (response.getState() != 1 || response.getObject() == null) {
                        ToastUtil.makeShortText(activity, "直播回放迁移中，请您耐心等待...");
                    } else {
                        ChinaSportsLiveManager.getInstance().playBackTransFromHj(activity, response.getObject(), sportLiveShare);
                    }
                }, throwable -> CLog.info("raytest", "fetchHJPlayBackListException:" + throwable.getMessage()));
    }
}
