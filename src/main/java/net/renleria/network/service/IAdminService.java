/*
 * Declares the Retrofit calls that manage team admins and leaders, league admins, pending admin
 * messages and the removal of team players, each a form-encoded POST returning an RxJava
 * Observable. Every method sends a code field first and then the ids it acts on, all as strings.
 * Most answer with ResponseData, but agreeMessage and the two player calls use StatusResponse and
 * getTeamAdmin uses JsonParsingResponse, so a caller must read the envelope of the method it uses.
 */
package net.renleria.network.service;

import net.renleria.live.model.ResponseData;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.StatusResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IAdminService {
    /**
     * Several users travel in the one userIds string, so the caller joins them before the call; a
     * null argument is dropped from the form.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/team/admin/create")
    Observable<ResponseData> setTeamAdmin(@Field("code") String code,
                                          @Field("userIds") String userIds,
                                          @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/team/leader/create")
    Observable<ResponseData> setLeader(@Field("code") String code,
                                       @Field("leaderId") String leaderId,
                                       @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/team/admin/delete")
    Observable<ResponseData> deleteTeamAdmin(@Field("code") String code,
                                             @Field("teamAdminId") String teamAdminId,
                                             @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/team/leader/delete")
    Observable<ResponseData> deleteLeader(@Field("code") String code,
                                          @Field("leaderId") String leaderId,
                                          @Field("teamId") String teamId);

    /**
     * Approving answers with a raw StatusResponse, while denying on the next call answers with
     * ResponseData, so the two results are read differently.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/admin/agreeMessage")
    Observable<StatusResponse> agreeMessage(@Field("code") String code,
                                            @Field("messageId") String messageId);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/admin/denyMessage")
    Observable<ResponseData> denyMessage(@Field("code") String code,
                                         @Field("messageId") String messageId);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/admin/unbundlingData")
    Observable<ResponseData> unbundlingData(@Field("code") String code,
                                            @Field("messageId") String messageId);

    @FormUrlEncoded
    @POST("https://gateway.example/official/m/admin/leagueAdmin/deleteLeagueAdmin")
    Observable<ResponseData> deleteLeagueAdmin(@Field("code") String code,
                                               @Field("leagueId") String leagueId,
                                               @Field("leagueAdminId") String leagueAdminId);

    /**
     * Both the admin ids and their types go as single strings, so the caller must pack several
     * entries into each and keep the two in the order the server expects.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/admin/leagueAdmin/update")
    Observable<ResponseData> updaterLeagueAdmin(@Field("code") String code,
                                                @Field("leagueId") String leagueId,
                                                @Field("leagueAdminIds") String leagueAdminIds,
                                                @Field("adminTypes") String adminTypes);

    /**
     * The admin list comes back in a JsonParsingResponse rather than ResponseData.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/team/admins")
    Observable<JsonParsingResponse> getTeamAdmin(@Field("code") String code,
                                                 @Field("teamId") String teamId);

    /**
     * The reply's payload is typed as a String.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/team/player/signout")
    Observable<StatusResponse<String>> playerExitTeam(@Field("code") String code, @Field("teamId") String teamId);

    /**
     * Needs the team id and the teamPlayerId together; the reply has the same
     * StatusResponse<String> shape as playerExitTeam.
     */
    @FormUrlEncoded
    @POST("https://gateway.example/official/m/team/player/delete")
    Observable<StatusResponse<String>> deleteTeamPlayerByAdmin(@Field("code") String code,
                                                               @Field("teamId") String teamId,
                                                               @Field("teamPlayerId") String teamPlayerId);
}
