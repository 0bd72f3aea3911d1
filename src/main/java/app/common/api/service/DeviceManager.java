package app.common.api.service;

import net.renleria.device.entry.BaseSocketResponse;
import net.renleria.device.entry.CameraDeviceEntry;
import net.renleria.model.LiveStreamInfoEntry;
import net.renleria.network.Obs;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.LiveService;
import net.renleria.watermark.LiveShare;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * The court cameras' commands, state and live streams, on the live API (LiveService and its
 * ILiveService endpoints). String parameters named json are sent as the JSON body; results arrive
 * on the main thread.
 */
public class DeviceManager {

    private static final DeviceManager instance = new DeviceManager();

    public static DeviceManager getInstance() {
        return instance;
    }

    private static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    public Observable<LiveShare> getLiveShareInfo(String scheduleId) {
        return LiveService.getInstance().getLiveShareInfo(scheduleId);
    }

    public Observable<RestCodeResponse<BaseSocketResponse>> ryDeviceCmd(String json) {
        return Obs.uiWorker(LiveService.api.ryDeviceCmd(body(json)));
    }

    public Observable<RestCodeResponse<CameraDeviceEntry>> getRYDeviceInfo(String serialNumber) {
        return Obs.uiWorker(LiveService.api.getRYDeviceInfo(serialNumber));
    }

    public Observable<RestCodeResponse> addDevice(String json) {
        return Obs.uiWorker(LiveService.api.addDevice(body(json)));
    }

    public Observable<RestCodeResponse<LiveStreamInfoEntry>> getStreamInfo(String scheduleId, int type) {
        return Obs.uiWorker(LiveService.api.getStreamInfo(scheduleId, type));
    }

    public Observable<RestCodeResponse<String>> getBallGamePullStreamInfo(String scheduleId) {
        return Obs.uiWorker(LiveService.api.getBallGamePullStreamInfo(scheduleId));
    }

    public Observable<RestCodeResponse<String>> getBallGamePushStreamInfo(String scheduleId) {
        return Obs.uiWorker(LiveService.api.getBallGamePushStreamInfo(scheduleId));
    }
}
