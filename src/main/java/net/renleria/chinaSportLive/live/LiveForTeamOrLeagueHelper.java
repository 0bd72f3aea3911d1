/*
 * Starts a live broadcast tied to a team or league rather than a match. startLive fills in a
 * default title and share subject. startLiveWithServerType looks up the channel, falling back to
 * "1", and startLiveWithCover hands off to ChinaSportsLiveManager. Only after the start succeeds
 * is the room bound by posting a FindLiveCover. On that success the team or league watermark text
 * is shown once the SDK allows watermarks. Start failures are only logged, and leaving the room
 * triggers no cleanup here.
 */
package net.renleria.chinaSportLive.live;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.alsafen.liveplus.LiveSDK;

import java.io.File;

import net.renleria.R;
import net.renleria.allleague.FindLiveCover;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.chinaSportLive.ChinaSportsLiveManager;
import net.renleria.chinaSportLive.callback.SportsLiveShareForTeamOrLeague;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.errorCollect.BindTeamOrLeagueRoomThrowable;
import net.renleria.network.service.LiveService;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.watermark.WaterMarkManager;

public class LiveForTeamOrLeagueHelper {

    public static void bindTeamOrLeague(Activity mActivity, int type, String sourceId, String bindId, String title) {
        doBindTeamOrLeague(mActivity, type, sourceId, bindId, title);
    }

    /**
     * @param type    类型
     * @param sourceId id 球队或者联赛的 id
     * @param bindId 联赛或者球队的 name
     * @param title 水印显示的内容
     */
    public static void doBindTeamOrLeague(Activity mActivity, int type, String sourceId, String bindId, String title) {
        FindLiveCover findLiveCover = new FindLiveCover();
        findLiveCover.setType(type);
        // A non-numeric sourceId leaves the source id unset instead of making parseInt throw.
        if (StringUtil.myIsNumeric(sourceId)) {
            findLiveCover.setSourceId(Integer.parseInt(sourceId));
        }
        // The record title is the bindId argument. startLiveWithCover passes the live title in
        // this position.
        findLiveCover.setTitle(bindId);
        // Consumes the same one-shot cover URL key as the schedule helper. When it is empty, the
        // user's head path with the "140_" prefix is used.
        String coverUrl = SharedPreferencesUtil.getString("live_cover");
        if (!TextUtils.isEmpty(coverUrl)) {
            findLiveCover.setCoverImg(coverUrl);
            SharedPreferencesUtil.removeValue("live_cover");
        } else {
            findLiveCover.setCoverImg("140_" + AccountBiz.queryCurrentHeadPath());
        }
        LiveService.getInstance().uploadLiveInfo(findLiveCover).subscribe(errorCode -> {
            // Any non-null response counts as success. The watermark waits until the SDK calls the
            // hook.
            if (errorCode != null) {
                ToastUtil.makeLongText(RenleriaApplication.context(), R.string.bind_schedule_live_success);
                LiveSDK.getInstance().setiCanAddWaterMark(() -> {
                    WaterMarkManager.getInstance().showTeamOrLeagueWaterMark(title);
                });
            }
        }, throwable -> {
            // Failure shows a custom toast for 10000 ms and reports the name, id and cause to
            // analytics.
            Toast toast = Toast.makeText(RenleriaApplication.context(), R.string.bind_schedule_live_fail, Toast.LENGTH_LONG);
            ToastUtil.showCoustomToast(toast, 10000);
            UmengManager.getInstance().reportError(mActivity, new BindTeamOrLeagueRoomThrowable("绑定球队或联赛失败，名称=" + bindId + "==id===" + sourceId + "失败原因" + throwable.getMessage()));
        });
    }



    /**
     * @param mActivity
     * @param waterMarkText 开播成功后绑定时水印显示的内容
     * @param coverFile
     * @param title
     * @param scheduleId
     * @param type
     */
    public static void startLive(Activity mActivity, String waterMarkText, File coverFile, String title, String scheduleId, int type) {
        String shareSubject;
        // An empty title gets a default title and the bare hashtag as subject. For a title "Cup
        // Final", the subject becomes the hashtag followed by "Cup Final".
        if (TextUtils.isEmpty(title)) {
            title = "我奥篮球比赛直播";
            shareSubject = "#我奥篮球#";
        } else {
            shareSubject = "#我奥篮球#" + title;
        }
        startLiveWithServerType(mActivity, waterMarkText, shareSubject, title, coverFile, scheduleId, type);
    }

    /**
     * 获取服务类型 并推流
     * @param mActivity
     * @param waterMarkText
     * @param shareSubject
     * @param title
     * @param coverFile
     * @param scheduleId
     * @param type1
     */
    public static void startLiveWithServerType(Activity mActivity, String waterMarkText, String shareSubject, String title, File coverFile, String scheduleId, int type1) {
        // Only code 200 uses the server's channel. Other codes and errors use "1". coverFile must
        // not be null, since every branch reads its path.
        ScheduleService.getInstance().getServerType(scheduleId).subscribe(restResponse -> {
            if (restResponse.getCode() == 200){
                startLiveWithCover(mActivity, restResponse.getData(), waterMarkText, title, scheduleId, type1, coverFile.getPath());
            }else {
                startLiveWithCover(mActivity, "1", waterMarkText, title, scheduleId, type1, coverFile.getPath());
            }
        },throwable -> {//异常默认走1通道
            startLiveWithCover(mActivity, "1", waterMarkText, title, scheduleId, type1, coverFile.getPath());
        });
    }

    /**
     * @param serverType 通道
     * @param type  类型
     */
    public static void startLiveWithCover(Activity mActivity, String serverType, String waterMarkText, String title, String scheduleId, int type, String coverPath) {
        // scheduleId must parse as an int here. The share callback always gets live status 2.
        SportsLiveShareForTeamOrLeague sportsLiveShareForTeamOrLeague = new SportsLiveShareForTeamOrLeague(mActivity, 2, title, Integer.parseInt(scheduleId));
        // No schedule is passed. The sports live id combines scheduleId with the given type.
        ChinaSportsLiveManager.getInstance().startLive(mActivity, null,
                serverType,
                ChinaSportsLiveManager.getSportsLiveId(scheduleId, type + ""),
                title, coverPath, sportsLiveShareForTeamOrLeague, new ChinaSportsLiveManager.OnGetUserInfoListener() {
                    @Override
                    public void onFailure(String s) {
                        Log.e("onFailure", String.valueOf(s));
                    }

                    @Override
                    public void onSuccess() {
                        // The arguments shift on purpose to match doBindTeamOrLeague's order:
                        // title goes in as bindId, and waterMarkText goes in as the watermark
                        // title.
                        bindTeamOrLeague(mActivity, type, scheduleId, title, waterMarkText);//开启成功绑定
                    }
                }
                , () -> {

                });
    }

}
