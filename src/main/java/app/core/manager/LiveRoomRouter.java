package app.core.manager;

import android.content.Context;

import cn.alsafen.liveplus.activity.NonCompLiveRoomActivity;
import net.renleria.network.Obs;
import net.renleria.network.service.ScheduleService;

/**
 * Opens a live studio's room: its pull stream is fetched first and handed to
 * NonCompLiveRoomActivity (which starts playing it; without one the room still shows its detail).
 * The callback (may be null) runs when the fetch has ended, so callers can close their loading
 * dialog.
 */
public class LiveRoomRouter {

    public interface JumpCallback {
        void onJumped();
    }

    private static final LiveRoomRouter instance = new LiveRoomRouter();

    public static LiveRoomRouter getInstance() {
        return instance;
    }

    public void jumpLiveRoom(Context context, String studioId, JumpCallback callback) {
        jumpLiveRoom(context, Long.parseLong(studioId), callback);
    }

    public void jumpLiveRoom(Context context, long studioId, JumpCallback callback) {
        Obs.uiWorker(ScheduleService.api.getStudioPullStreamInfo(String.valueOf(studioId))).subscribe(response -> {
            NonCompLiveRoomActivity.start(context, studioId, response.getCode() == 200 ? response.getData() : null);
            if (callback != null) {
                callback.onJumped();
            }
        }, throwable -> {
            NonCompLiveRoomActivity.start(context, studioId, null);
            if (callback != null) {
                callback.onJumped();
            }
        });
    }
}
