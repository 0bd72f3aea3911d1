/*
 * Declares Retrofit endpoints for player rankings and season awards: a paged rank list, per-type
 * award statistics, and setting or updating award winners, plus string constants for period,
 * statistic and type values. loadPlayerRank puts its type into the URL path, where Retrofit
 * URL-encodes it and rejects a null with an IllegalArgumentException. The award calls are form
 * posts, and Retrofit leaves out any field whose value is null.
 */
package net.renleria.network.service;

import java.util.List;

import javax.annotation.Nullable;

import net.renleria.model.AwardDefaultBean;
import net.renleria.network.pojo.PlayerRankStatistics;
import net.renleria.network.response.RESTResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IRankService {

    /**
     * Implicitly public static final. getRank takes its period as a free String, so nothing
     * restricts callers to these values.
     */
    String dayPeriod = "day";
    String weekPeriod = "week";
    String monthPeriod = "month";

    String scoreStatistic = "score";
    String rsStatistic = "rs";

    String typeA = "a";
    String typeB = "b";
    String typeS = "s";
    String typeY3 = "y3";

    /**
     * Offset and count page the list and are always sent. A null period or statisticsMethod is
     * dropped from the form instead of being rejected locally.
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/playerstatistics/rank.json")
    Observable<RESTResponse<List<PlayerRankStatistics>>> getRank(@Field("statisticstime") String period,
                                                                 @Field("statistics") String statisticsMethod,
                                                                 @Field("offset") int offset,
                                                                 @Field("count") int count);

    /**奖项
     *
     * @param type
     * @param seasonId
     * @return
     */
    @GET("https://service.example/webapi/seasongroup/v1/statistics/{TYPE}.json")
    Observable<RESTResponse<List<AwardDefaultBean>>> loadPlayerRank(@Path("TYPE") String type, @Query("seasonId") String seasonId);


    /**设置奖项
     * @param teamId
     * @param userId
     * @param prizeId
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/app/prize/set.json")
    Observable<RESTResponse> setAwards(@Nullable @Field("teamId") String teamId,
                                       @Nullable @Field("userId") String userId,
                                       @Field("prizeWinnerId") String prizeId,
                                       @Field("token") String token);


    /**编辑奖项
     * @param teamId
     * @param userId
     * @param prizeId
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/webapi/app/prize/update.json")
    Observable<RESTResponse> updateAwards(@Nullable @Field("teamId") String teamId,
                                          @Nullable @Field("userId") String userId,
                                          @Nullable @Field("winnerTeamId") String prizeId,
                                          @Nullable @Field("winnerUserId") String winnerUserId,
                                          @Field("token") String token);
}
