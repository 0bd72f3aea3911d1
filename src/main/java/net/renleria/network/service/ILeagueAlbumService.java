/*
 * Fetches one page of league albums of a given type, optionally filtered by keyword, as a list
 * wrapped in RESTResponse.
 */
package net.renleria.network.service;

import java.util.List;

import javax.annotation.Nullable;

import net.renleria.network.pojo.LeagueAlbum;
import net.renleria.network.response.RESTResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ILeagueAlbumService {

    @GET("https://backend.example/webapi/special/gets.json")
    Observable<RESTResponse<List<LeagueAlbum>>> getTypeAlbumList(@Query("type") int type,
                                                                     @Query("offset") int offset,
                                                                     @Query("count") int count,
                                                                     @Nullable @Query("keyword") String keyword);
}
