/*
 * Fetches a schedule's initial data and opens the screen that matches its front-end status: a live
 * room or an external live link, a playback page, or the schedule detail page. getInstance lazily
 * builds one shared instance with the application context. jumpSchedule reports back through the
 * Callback when the request ends, whether it succeeded or failed.
 */
package net.renleria.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.alsafen.liveplus.activity.LiveRoomActivity;

import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.scrollayout.SchedulePlaybackActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class ScheduleJumpManager {

    /**
     * Set from the constructor, but jumpSchedule uses its own context argument instead.
     */
    public Context context;

    public static ScheduleJumpManager instance;

    public ScheduleJumpManager(Context context) {
        this.context = context;
    }

    public static ScheduleJumpManager getInstance(){
        // Double-checked locking, so that concurrent first calls build a single instance.
        if(instance == null){
            synchronized (ScheduleJumpManager.class){
                if(instance == null){
                    instance = new ScheduleJumpManager(RenleriaApplication.context());
                }
            }
        }
        return instance;
    }

    public void jumpSchedule(Context context, long scheduleId, Callback callback) {
        ScheduleService.getInstance().getScheduleInitData(scheduleId)
                .subscribe(
                        resultData -> {
                            // A code other than 200, or missing data, shows the server message, or
                            // an empty toast when there is none.
                            if (resultData.getCode() == 200 && resultData.getData() != null) {
                                // Status 2 with page type 3 goes through NavigateManager.navigate
                                // with the external link and empty entry and name, so an http link
                                // opens the static browser. An empty link only shows a toast.
                                if (resultData.getData().getMatchFrontEndStatus() == 2) {

                                    if (resultData.getData().getRenderInfo().getPageType() == 3) {//外部直播链接跳转
                                        if (!TextUtils.isEmpty(resultData.getData().getRenderInfo().getExternalLiveLink())) {
                                            NavigateManager.navigate(context, resultData.getData().getRenderInfo().getExternalLiveLink(), "", "");
                                        } else {
                                            ToastUtil.shortText("数据异常，请重试");
                                        }
                                    } else {
                                        LiveRoomActivity.startLiveRoomActivity(context, resultData.getData());
                                    }
                                } else if (resultData.getData().getMatchFrontEndStatus() == 4) {
                                    // 4 is a finished schedule with its replay: the replay page.
                                    SchedulePlaybackActivity.start(context, String.valueOf(resultData.getData().getScheduleId()), 4);
                                } else {
                                    // Every other status opens the detail page and passes the
                                    // status along.
                                    context.startActivity(ScheduleDetailActivity.
                                            newIntent(context, String.valueOf(resultData.getData().getScheduleId()),resultData.getData().getMatchFrontEndStatus()));
                                }
                            } else {
                                ToastUtil.shortText(resultData.getMessage() != null ? String.valueOf(resultData.getMessage()) : "");
                            }

                            // Dismissed after routing on success, but before the error toast on
                            // failure; callers may pass null.
                            if (callback != null) {
                                callback.dismiss();
                            }

                        },
                        throwable -> {
                            if (callback != null) {
                                callback.dismiss();
                            }

                            // A network check separates offline failures from other errors to
                            // choose the toast text.
                            if (!NetWorkAvaliable.isNetworkAvailable(context)) {
                                ToastUtil.badNetWork(context);
                            } else {
                                ToastUtil.shortText(StringUtil.getStringId(R.string.error_hint));
                            }
                        }
                );
    }


    /**
     * Lets callers close a loading indicator once the request has finished.
     */
    public interface Callback {
        void dismiss();
    }
}
