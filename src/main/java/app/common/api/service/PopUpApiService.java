package app.common.api.service;

import java.util.List;

import app.data.entity.GameData;
import cn.alsafen.liveplus.bean.HotShortCutEntry;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.RecordsBean;
import net.renleria.db.GamePlayer;
import net.renleria.db.GameStatisticsItem;
import net.renleria.db.WatchSchedule;
import net.renleria.fragment.entry.PersonalHighlightsEntry;
import net.renleria.fragment.entry.PlaybackAndHighlightEntry;
import net.renleria.game.model.BallGameDetailEntry;
import net.renleria.game.model.BallGameMatchDetailEntry;
import net.renleria.game.model.BallGamePlayerEntry;
import net.renleria.game.model.TxAccount;
import net.renleria.game.model.UploadResultEntry;
import net.renleria.java_websocket.param.MessageParam;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.ScheduleLazyEntry;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.Obs;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.IScheduleService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.HighlightItem;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.pojo.ScheduleSupportInfoMessage;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * The requests of the schedule home, live rooms, reviews and the ball game recorder, on the
 * schedule API (ScheduleService and its IScheduleService endpoints). String parameters named json
 * are sent as the JSON body; results arrive on the main thread.
 */
public class PopUpApiService {

    private static final PopUpApiService instance = new PopUpApiService();

    public static PopUpApiService getInstance() {
        return instance;
    }

    private static ScheduleService schedule() {
        return ScheduleService.getInstance();
    }

    private static IScheduleService api() {
        return ScheduleService.api;
    }

    private static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    // requests ScheduleService already makes

    public Observable<RestCodeResponse> consume(String json) {
        return schedule().consume(json);
    }

    public Observable<RestCodeResponse<ScheduleLazyEntry>> getScheduleLazyData(long scheduleId) {
        return schedule().getScheduleLazyData(scheduleId);
    }

    public Observable<List<GiftInfoResponse>> fetchGiftListInfo(int type) {
        return schedule().fetchGiftListInfo(type);
    }

    public Observable<RestCodeResponse<ScheduleSupportInfoMessage>> fetchScheduleSupportMessage(long scheduleId, int supportType) {
        return schedule().fetchScheduleSupportMessage(scheduleId, supportType);
    }

    public Observable<RestCodeResponse<Integer>> fetchTeamFreeSupportCount(long supportTeamId) {
        return schedule().fetchTeamFreeSupportCount(supportTeamId);
    }

    public Observable<RestCodeResponse<PlaybackAndHighlightEntry>> getPlaybackAndHighlight(long scheduleId) {
        return schedule().getPlaybackAndHighlight(scheduleId);
    }

    public Observable<RestCodeResponse<List<HighlightItem>>> getRankPlayerHighlight(String json) {
        return schedule().getRankPlayerHighlight(json);
    }

    public Observable<RestCodeResponse<CheckUserDownloadEntry>> checkUserDownload(long scheduleId, long userId, int serverType) {
        return schedule().checkUserDownload(scheduleId, userId, serverType);
    }

    public Observable<RestCodeResponse<List<PremiumCameraItem>>> getUserPersonalHighlightsByType(long scheduleId, int type, int page1, int page2) {
        return schedule().getUserPersonalHighlightsByType(scheduleId, type, page1, page2);
    }

    public Observable<RestCodeResponse<PersonalHighlightsEntry>> getFirstHighlight(long scheduleId) {
        return schedule().getFirstHighlight(scheduleId);
    }

    public Observable<RestCodeResponse> vipAction(String json) {
        return schedule().vipAction(json);
    }

    public Observable<RestCodeResponse> addLike(String json) {
        return schedule().addLike(json);
    }

    public Observable<RestCodeResponse> cancelLike(String json) {
        return schedule().cancelLike(json);
    }

    public Observable<List<WatchSchedule>> getLiveMessage(String json, int page, int pageSize) {
        return schedule().getLiveMessage(json, page, pageSize);
    }

    public Observable<RestCodeResponse> addAppointmentSchedule(String json) {
        return schedule().addAppointmentSchedule(json);
    }

    public Observable<RestCodeResponse> cancelAppointmentSchedule(String json) {
        return schedule().cancelAppointmentSchedule(json);
    }

    public Observable<RestCodeResponse> recoverVideo(long id, int status) {
        return schedule().recoverVideo(id, status);
    }

    public Observable<RestCodeResponse<List<HotShortCutEntry>>> getHotShortCut(String json) {
        return schedule().getHotShortCut(json);
    }

    public Observable<RestCodeResponse> getPlatformNotice() {
        return schedule().getPlatformNotice();
    }

    public Observable<RestCodeResponse> clickHotShortCut(String json) {
        return schedule().clickHotShortCut(json);
    }

    public Observable<RestCodeResponse<List<MessageParam>>> getHistoryMessage(long scheduleId) {
        return schedule().getHistoryMessage(scheduleId);
    }

    // live rooms and schedule lists

    public Observable<RestCodeResponse<LiveRoomEntry>> getRoomDetail(String studioId) {
        return Obs.uiWorker(api().getRoomDetail(studioId));
    }

    public Observable<RestCodeResponse> addScheduleLog(String scheduleId) {
        return Obs.uiWorker(api().addScheduleLog(scheduleId));
    }

    public Observable<RestCodeResponse<List<Schedule>>> fetchScheduleListByDay(String day, int offset, int pageSize) {
        return Obs.uiWorker(api().getScheduleListByDay(day, offset, pageSize));
    }

    public Observable<RestCodeResponse<RecordsBean<Schedule>>> getMatchSchedule(String json, int page, int pageSize) {
        return Obs.uiWorker(api().getMatchSchedule(body(json), page, pageSize));
    }

    // the ball game recorder

    public Observable<RestCodeResponse<TxAccount>> getTxAccount() {
        return Obs.uiWorker(api().getTxAccount());
    }

    public Observable<RestCodeResponse<BallGameDetailEntry>> getGameDetail(long gameId) {
        return Obs.uiWorker(api().getGameDetail(gameId));
    }

    public Observable<RestCodeResponse<BallGameMatchDetailEntry>> getGameMatchDetail(long matchId) {
        return Obs.uiWorker(api().getGameMatchDetail(matchId));
    }

    public Observable<RestCodeResponse<String>> getGameQrCode(String json) {
        return Obs.uiWorker(api().getGameQrCode(body(json)));
    }

    public Observable<RestCodeResponse<BallGamePlayerEntry>> getBallGamePlayer(long matchId) {
        return Obs.uiWorker(api().getBallGamePlayer(matchId));
    }

    public Observable<RestCodeResponse<List<GameData>>> getBallGameStatisticsData(long matchId) {
        return Obs.uiWorker(api().getBallGameStatisticsData(matchId));
    }

    public Observable<RestCodeResponse<List<GameStatisticsItem>>> getBallGameStatisticsItem() {
        return Obs.uiWorker(api().getBallGameStatisticsItem());
    }

    public Observable<RestCodeResponse<List<GamePlayer>>> gameGetAllPlayer(long matchId) {
        return Obs.uiWorker(api().gameGetAllPlayer(matchId));
    }

    public Observable<RestCodeResponse> gameStart(long matchId) {
        return Obs.uiWorker(api().gameStart(matchId));
    }

    public Observable<RestCodeResponse> gameStartNew(String json) {
        return Obs.uiWorker(api().gameStartNew(body(json)));
    }

    public Observable<RestCodeResponse> gameHeart(long matchId) {
        return Obs.uiWorker(api().gameHeart(matchId));
    }

    public Observable<RestCodeResponse> gameLater(long matchId) {
        return Obs.uiWorker(api().gameLater(matchId));
    }

    public Observable<RestCodeResponse<String>> gameEnd(long matchId) {
        return Obs.uiWorker(api().gameEnd(matchId));
    }

    public Observable<RestCodeResponse> gameSignUp(long matchId, long memberId) {
        return Obs.uiWorker(api().gameSignUp(matchId, memberId));
    }

    public Observable<RestCodeResponse<String>> gameBatchEnterPlayer(String json) {
        return Obs.uiWorker(api().gameBatchEnterPlayer(body(json)));
    }

    public Observable<RestCodeResponse<Long>> gameAddPasser(String json) {
        return Obs.uiWorker(api().gameAddPasser(body(json)));
    }

    public Observable<RestCodeResponse<String>> gameEditPlayerRemark(String json) {
        return Obs.uiWorker(api().gameEditPlayerRemark(body(json)));
    }

    public Observable<RestCodeResponse> gameUploadPlayback(String json) {
        return Obs.uiWorker(api().gameUploadPlayback(body(json)));
    }

    public Observable<RestCodeResponse<List<UploadResultEntry>>> gameUploadRecord(String json) {
        return Obs.uiWorker(api().gameUploadRecord(body(json)));
    }

    public Observable<RestCodeResponse> gameDeleteRecord(String json) {
        return Obs.uiWorker(api().gameDeleteRecord(body(json)));
    }
}
