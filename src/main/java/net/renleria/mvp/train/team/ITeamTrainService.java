/*
 * Retrofit declaration of the team-game endpoints, each returning an RxJava Observable wrapping a
 * RESTResponse. Most arguments go as URL query parameters. createTeamTrain sends a CreateTeamSquad
 * as the request body, and finishTeamTrain sends a list of TrainLiveRecord. TeamTainService turns
 * these raw calls into scheduled streams.
 */
package net.renleria.mvp.train.team;

import java.util.List;

import net.renleria.live.db.TeamPlayer;
import net.renleria.mvp.train.personal.TrainLiveRecord;
import net.renleria.mvp.train.team.choicePlayer.CreateTeamSquad;
import net.renleria.mvp.train.team.choiceTeam.TeamTrain;
import net.renleria.network.response.RESTResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ITeamTrainService {

    /**
     * 根据用户id获取用户参加的队内赛
     */
    @GET("https://api.example/webapi/team/user/manage.json")
    Observable<RESTResponse<List<TeamTrain>>> getTeamTrains(@Query("keyword") String keyword, @Query("offset") int offset, @Query("userId") String userId, @Query("count") int count);

    /**
     * 根据球队Id获取队内赛球员
     */
    @GET("https://api.example/webapi/teamplayer/listAll.json")
    Observable<RESTResponse<List<TeamPlayer>>> getPlayers(@Query("teamId") String teamId);


    /**
     * The whole squad object is the request body; no query parameters are added.
     */
    @POST("https://api.example/webapi/teamGame/create.json")
    Observable<RESTResponse> createTeamTrain(@Body CreateTeamSquad squad);

    /**
     * The teamTrainId argument is sent under the query name gameId.
     */
    @GET("https://api.example/webapi/teamGame/delete.json")
    Observable<RESTResponse> deleteTeamTrain(@Query("userId") String userId,@Query("gameId") String teamTrainId);

    /**
     * Takes the team id as a long; TeamTainService converts its String argument before calling.
     */
    @GET("https://api.example/webapi/teamGame/findByTeam.json")
    Observable<RESTResponse> getTeamTrainState(@Query("teamId") long teamId);

    /**
     * userId travels in the query string, while the records make up the request body.
     */
    @POST("https://api.example/webapi/live/finish/teamGameBatchAdd.json")
    Observable<RESTResponse> finishTeamTrain(@Query("userId") String userId, @Body List<TrainLiveRecord> liveRecords);
}
