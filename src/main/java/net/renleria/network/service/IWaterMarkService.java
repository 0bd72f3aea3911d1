/*
 * Declares a single Retrofit GET that fetches first-player statistics for a live schedule.
 */
package net.renleria.network.service;

import net.renleria.network.response.RESTResponse;
import net.renleria.watermark.bean.WaterMarkFirstData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IWaterMarkService {

    /**
     * The scheduleId goes out as a string query parameter, and the payload is parsed into
     * WaterMarkFirstData.
     */
    @GET("https://gatewayapi.example/webapi/playerstatistics/live/first.json")
    Observable<RESTResponse<WaterMarkFirstData>> getFirstPlayersInfo(@Query("scheduleId") String scheduleId);

}
