/*
 * Exposes the app's live-broadcast server calls as RxJava observables. Each method forwards its
 * arguments to one call on the shared ILiveService proxy built by HttpHelper, then passes the
 * result through Obs. Methods wrapped by Obs.uiWorker are typed to the response envelope
 * (RESTResponse, ResponseData, NotifyLiveResponse). Methods wrapped by Obs.dataOrErrAsync are
 * typed to the payload alone. Most calls attach Account.token(), read when the method runs rather
 * than later. The two notify calls take the token from the caller instead, and several read-only
 * queries send none.
 */
package net.renleria.network.service;

import cn.alsafen.liveplus.http.service.NotifyLiveDescResponse;
import cn.alsafen.liveplus.http.service.NotifyLiveResponse;

import java.util.List;
import java.util.Map;

import net.renleria.allleague.FindLiveCover;
import net.renleria.chinaSportLive.bean.FindLiveCoverForChinaSportsLive;
import net.renleria.live.model.ResponseData;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.pojo.PlayBackResponse;
import net.renleria.network.response.RESTResponse;
import net.renleria.schedulelive.db.LiveMessage;
import net.renleria.watermark.LiveShare;

import org.json.JSONObject;

import rx.Observable;

/**
 * 直播相关
 */
public class LiveService {

    /**
     * Created once in the static block below, and getInstance returns it, so every caller shares
     * this object.
     */
    public static LiveService instance;
    /**
     * A single proxy shared by every method of this class, built when the class loads.
     */
    public static ILiveService api;

    public static LiveService getInstance() {
        return instance;
    }

    static {
        instance = new LiveService();
        api = HttpHelper.createService(ILiveService.class);
    }

    //更新status状态
    public Observable<RESTResponse> updateStatus(String liveId, int status) {
        // status is forwarded unchanged, and the token is the current account's, fetched anew on
        // each call.
        return Obs.uiWorker(api.updateStatus(liveId, status, Account.token()));
    }

    /**
     * 直播开始时
     */
    public Observable<NotifyLiveResponse<String>> startNotifyLive(String activityid, String token, String title, String desc, String scheduleid, String columnid) {
        // Unlike most methods here, the token comes from the caller and not from Account.token(),
        // so the notification goes out with whatever token the caller supplies.
        return Obs.uiWorker(api.startNotifyLive(activityid, token, title, desc, scheduleid, columnid));
    }

    /**
     * 直播结束时
     */
    public Observable<NotifyLiveResponse<NotifyLiveDescResponse>> stopNotifyLive(String activityid, String token, String title, String desc, String scheduleid, String columnid) {
        // Takes the same six arguments as startNotifyLive; only the reply differs, carrying a
        // NotifyLiveDescResponse instead of a String.
        return Obs.uiWorker(api.stopNotifyLive(activityid, token, title, desc, scheduleid, columnid));
    }

    /**
     * 更新脏数据
     */
    public Observable<ResponseData> uploadDirty(String dirty, String serverId) {
        return Obs.uiWorker(api.uploadDirty(dirty, serverId, Account.token()));
    }


    /**
     * 上传数据库消息
     */
    public Observable<Map<String, Long>> uploadLiveMessages(List<LiveMessage> messages) {
        // The whole list goes in one request, and the reply is a map from String keys to Long
        // values, delivered without the response envelope.
        return Obs.dataOrErrAsync(api.uploadLiveMessages(Account.token(), messages));
    }

    /**
     * 上传直播相关信息
     *
     * @param message 封装的消息对象
     */
    public Observable<String> uploadLiveMessage(LiveMessage message) {
        return Obs.dataOrErrAsync(api.uploadLiveMessage(Account.token(), message));
    }

    /**
     * 上传比赛的记录(records)
     */
    public Observable<RESTResponse> uploadLiveRecords(List<LiveRecord> records) {
        return Obs.uiWorker(api.uploadLiveRecords(Account.token(), records));
    }

    /**
     * 上传直播录像对象
     */
    public Observable<String> uploadLiveRecord(LiveRecord liveRecord) {
        return Obs.dataOrErrAsync(api.uploadLiveRecord(Account.token(), liveRecord));
    }

    /**
     * 比赛结束时 上传积分用的明细记录
     *
     * @param liveId  liveId
     * @param records 明细记录
     */
    public Observable<String> uploadScheduleComplete(long liveId, List<LiveRecord> records) {
        // The token comes first, followed by liveId and then the records list.
        return Obs.dataOrErrAsync(api.uploadScheduleComplete(Account.token(), liveId, records));
    }

    /**
     * 删除某条比赛记录
     *
     * @param liveId        liveId
     * @param currentLiveId 需要删除的记录的id
     */
    public Observable<String> deleteRecord(long liveId, long currentLiveId) {
        // Overloaded by deleteRecord(long, String) further down; a long second argument selects
        // this version.
        return Obs.dataOrErrAsync(api.deleteRecord(Account.token(), liveId, currentLiveId));
    }

    /**
     * 上传直播日数据
     */
    public Observable<Integer> uploadLiveInfo(FindLiveCover cover) {
        // The token is passed after the cover here, the reverse of the upload methods above.
        return Obs.dataOrErrAsync(api.uploadLiveInfo(cover, Account.token()));

    }

    /**
     * 中国体育直播后台开始直播前上传直播信息
     */
    public Observable<RESTResponse<Integer>> uploadLiveInfoForChinaSportsLive(FindLiveCoverForChinaSportsLive cover) {
        return Obs.uiWorker(api.uploadLiveInfoForChinaSportsLive(cover, Account.token()));
    }

    /**
     * 上传直播出错的错误日志
     */
    public Observable<String> liveRecordError(long scheduleId, JSONObject log) {
        return Obs.dataOrErrAsync(api.liveRecordError(Account.token(), scheduleId, log));
    }

    public Observable<FindLiveCover> getLiveInfo(String liveId) {

        // Sends only the liveId, with no token.
        return Obs.dataOrErrAsync(api.getLiveInfo(liveId));
    }

    public Observable<RESTResponse> checkLive(String scheduleId) {
        // Always sends 1 as the third argument, after the token and scheduleId.
        return Obs.uiWorker(api.checkLive(Account.token(), scheduleId, 1));
    }

    public Observable<RESTResponse> endLive(String liveId) {
        return Obs.uiWorker(api.endLive(liveId, Account.token()));
    }

    /**
     * 取消发布直播的时候调用
     */
    public Observable<String> deleteLiveMessage(long scheduleId, long liveId) {
        return Obs.dataOrErrAsync(api.deleteLiveMessage(Account.token(), scheduleId, liveId));
    }

    /**
     * 删除某条比赛记录
     *
     * @param scheduleId scheduleId
     * @param id         需要删除的记录的id
     */
    public Observable<String> deleteRecord(long scheduleId, String id) {
        // A String id selects this overload instead of deleteRecord(long, long).
        return Obs.dataOrErrAsync(api.deleteRecord(Account.token(), scheduleId, id));
    }

    /**
     * Takes currentPage before pageSize, the reverse of MessageService's paging methods; both
     * values are forwarded unchanged.
     */
    public Observable<List<FindLiveCover>> getFindLiveList(int currentPage, int pageSize) {
        return Obs.dataOrErrAsync(api.getFindLiveList(currentPage, pageSize));
    }

    public Observable<RESTResponse> sendHeartBeat(int liveId) {
        // Sends only the liveId, with no token.
        return Obs.uiWorker(api.sendHeartBeat(liveId));
    }

    public Observable<LiveShare> getLiveShareInfo(String scheduleId) {
        return Obs.dataOrErrAsync(api.getLiveShareInfo(scheduleId));
    }

    public Observable<RESTResponse<PlayBackResponse>> fetchHjPlaybackList(Map<String, String> params){
        // The params map is forwarded whole, so its keys and values must already be in the form
        // the endpoint reads.
        return Obs.uiWorker(api.fetchHjPlaybackList(params));
    }

}
