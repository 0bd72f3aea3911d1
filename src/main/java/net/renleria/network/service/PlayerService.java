/*
 * Wraps the player-related server calls as RxJava observables over one shared IPlayerService
 * proxy. They cover season, team and schedule players, statistics, jersey numbers and portraits.
 * Most methods forward their arguments, often with Account.token(), and pass the stream through
 * Obs. A few take already serialized JSON text and send it as an application/json body. Two
 * deprecated lookups parse the player out of the response's message text with Gson. Several method
 * names are overloaded, so the argument types decide which endpoint is called.
 */
package net.renleria.network.service;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.live.db.Player;
import net.renleria.live.model.ResponseData;
import net.renleria.model.PlayerTeamRank;
import net.renleria.mvp.mine.editInfo.JerseyNum;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.pojo.UserPlayerStatistics;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.UploadPlayer;
import net.renleria.schedulelive.db.SchedulePlayer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 球员相关
 */
public class PlayerService {

    /**
     * Created in the static block, and every caller shares it.
     */
    public static PlayerService instance;
    /**
     * Built once when the class loads and used by every method.
     */
    public static IPlayerService api;

    public static PlayerService getInstance() {
        return instance;
    }

    static {
        instance = new PlayerService();
        api = HttpHelper.createService(IPlayerService.class);
    }

    public Observable<List<Player>> getNotClaimedTeamPlayers(long seasonId) {
        // This lookup by seasonId sends no token.
        return Obs.dataOrErrAsync(api.getNotClaimedTeamPlayer(seasonId));

    }

    public Observable<Long> addPlayer(SchedulePlayer player) {
        return Obs.dataOrErrAsync(api.addPlayer(Account.token(), player));
    }

    public Observable<Long> addTeamPlayer(SchedulePlayer player) {
        // Sends the same SchedulePlayer body as addPlayer, but to the team-player call;
        // addTeamPlayer(String) below sends JSON text instead.
        return Obs.dataOrErrAsync(api.addTeamPlayer(Account.token(), player));
    }

    public Observable<List<Player>> getClaimedLeagueTeamPlayer(String leagueId, String teamId) {  //联赛认领
        // Parameters arrive as (leagueId, teamId) but are forwarded in the order teamId, leagueId.
        return Obs.dataOrErrAsync(api.getClaimedLeagueTeamPlayer(teamId, leagueId));
    }

    public Observable<String> updatePlayer(SchedulePlayer player) {
        return Obs.dataOrErrAsync(api.updatePlayer(Account.token(), player));
    }

    public Observable<ResponseData> updatePlayer(String teamId, String teamPlayerId, String item, String value) {
        // Edits one field: item names the field and value holds its new text, with the token last.
        return Obs.uiWorker(api.updatePlayer(teamId, teamPlayerId, item, value, Account.token()));
    }

    public Observable<String> updatePlayOrFirst(long scheduleId, long teamId, long playerId, boolean isPlay, boolean isFirst, boolean playingStatus) {
        // The three flags are forwarded in the order isPlay, isFirst, playingStatus.
        return Obs.dataOrErrAsync(api.updatePlayOrFirst(Account.token(), scheduleId, teamId, playerId, isPlay, isFirst, playingStatus));
    }

    public Observable<List<SchedulePlayer>> searchSeasonPlayer(long seasonId, String name) {

        return Obs.dataOrErrAsync(api.searchSeasonPlayer(seasonId, name));
    }

    public Observable<List<SchedulePlayer>> searchTeamPlayer(long homeTeamId, long awayTeamId, String playerName) {
        return Obs.dataOrErrAsync(api.searchTeamPlayer(homeTeamId, awayTeamId, playerName));
    }


    public Observable<String> deleteSeasonPlayer(long seasonId, long teamId, long playerId) {

        return Obs.dataOrErrAsync(api.deleteSeasonPlayer(Account.token(), seasonId, teamId, playerId));
    }

    public Observable<String> updateSeasonPlayerState(long seasonId, long playerId, long teamId, int state) {

        // Takes seasonId, playerId, teamId, unlike the seasonId, teamId, playerId order of
        // deleteSeasonPlayer, so match the order when calling.
        return Obs.dataOrErrAsync(api.updateSeasonPlayerState(Account.token(), seasonId, playerId, teamId, state));
    }


    public Observable<String> deleteTeamPlayer(long teamId, long playerId) {
        return Obs.dataOrErrAsync(api.deleteTeamPlayer(Account.token(), teamId, playerId));
    }

    public Observable<String> updateTeamPlayerState(long seasonId, long playerId, int state) {
        return Obs.dataOrErrAsync(api.updateTeamPlayerState(Account.token(), seasonId, playerId, state));
    }

    public Observable<RESTResponse> newUpdatePlayer(UploadPlayer player) {
        return Obs.uiWorker(api.newUpdatePlayer(Account.token(), player));
    }

    public Observable<RestCodeResponse<String>> addPlayerDataStatistics(String playeDatar) {
        // The string is used unchanged as a UTF-8 JSON body, so it must already be serialized
        // JSON, and no token is attached.
        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json;charset=UTF-8"), playeDatar);
        return Obs.uiWorker(api.addPlayerDataStatistics(requestBody));
    }

    public Observable<RestCodeResponse> updatePlayerDataStatistics(String playeDatar) {
        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json;charset=UTF-8"), playeDatar);
        // Builds the body the same way as addPlayerDataStatistics; only the call and the reply
        // type differ.
        return Obs.uiWorker(api.updatePlayerDataStatistics(requestBody));
    }

    public Observable<List<JerseyNum>> getJerseyList(int currentPage, String teamId, int seasonId) {

        return Obs.dataOrErrAsync(api.getJerseyList(currentPage, teamId, seasonId));
    }

    /**
     * 说明: 查询球员在联赛中数据内容
     */
    public Observable<List<PlayerTeamRank>> getLeaguePlayerRank(String leagueId, String teamId, String status, String ascDesc, String dateStart, String dateEnd, String newTableName, String statsBefore, String statsCloumnName) {

        // All nine filters are forwarded unchanged and in the same order.
        return Obs.dataOrErrAsync(api.getLeaguePlayerRank(leagueId, teamId, status, ascDesc, dateStart, dateEnd, newTableName, statsBefore, statsCloumnName));
    }

    @Deprecated
    public Observable<Player> getPlayerInfo() {
        // Parses the reply's message text with Gson into a Player, and a parse failure is emitted
        // as an error rather than thrown. The io and main-thread schedulers are set here before
        // Obs.uiWorker wraps the stream.
        return Obs.uiWorker(api.getPlayerInfo(AccountBiz.queryCurrentCode()).subscribeOn(Schedulers.io())
                .switchMap(response -> {
                    try {
                        Player player = new Gson().fromJson(response.getMessage(), Player.class);
                        return Observable.just(player);
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
        );
    }

    @Deprecated
    public Observable<Player> getOtherPlayerInfo(String playerId) {
        // Parses the same way as getPlayerInfo, but Obs.uiWorker wraps the raw call first, and
        // subscribeOn and observeOn are applied to what it returns.
        return Obs.uiWorker(api.getOtherPlayerInfo(playerId)).subscribeOn(Schedulers.io())
                .switchMap(response -> {
                    try {
                        Player player = new Gson().fromJson(response.getMessage(), Player.class);
                        return Observable.just(player);
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserPlayerStatistics> getUserPlayerStatistics(long playerId, long seasonId) {
        return Obs.dataOrErrAsync(api.getUserSchedulePlayerStatistics(playerId, seasonId));
    }

    public Observable<String> uploadPlayerPortrait(File portrait) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), portrait);
        // Sent under form field "headPath", with no token attached.
        MultipartBody.Part formData = MultipartBody.Part.createFormData("headPath", portrait.getName(), body);
        return Obs.dataOrErrAsync(api.uploadPlayerPortrait(formData));
    }


    public Observable<RestCodeResponse> addTeamPlayer(String players) {
        RequestBody requestBody = RequestBody.create
                (MediaType.parse("application/json;charset=UTF-8"), players);
        // Unlike addTeamPlayer(SchedulePlayer), this overload takes JSON text as the body, sends
        // no token and returns the response carrying a code.
        return Obs.uiWorker(api.addTeamPlayer(requestBody));
    }

    public Observable<UploadPlayer> getTeamplayerInfo(String userId, String teamId) {

        // userId is passed before teamId.
        return Obs.dataOrErrAsync(api.getTeamPlayerInfo(userId, teamId));
    }

    /*数据引擎*/
    public Observable<JsonParsingResponse> getTeamPlayers(String leagueId, String seasonId, String teamId) {
        return Obs.uiWorker(api.getTeamPlayers(leagueId, seasonId, teamId));
    }


    public Observable<ResponseData> deleteEngine(String leagueId, String seasonId, String userId) {
        // Selects the entry by leagueId, seasonId and userId, with the token last.
        return Obs.uiWorker(api.deleteEngine(leagueId, seasonId, userId, Account.token()));
    }

    public Observable<ResponseData> updateSeasonTeamPlayer(String leagueId, String seasonId, String teamId, String playerId, String item, String value) {
        // Edits one field by item and value, like updatePlayer(String, ...), but scoped by league,
        // season and team, with the token last.
        return Obs.uiWorker(api.updateSeasonTeamPlayer(leagueId, seasonId, teamId, playerId, item, value, Account.token()));
    }

    /**
     * 我的-修改球员信息
     *
     * @param uploadPlayer
     */
    public Observable<RESTResponse> updateTeamPlayerInfo(JerseyNum uploadPlayer) {
        // The JerseyNum object is sent after the token.
        return Obs.uiWorker(api.updateTeamPlayerInfo(Account.token(), uploadPlayer));
    }


}
