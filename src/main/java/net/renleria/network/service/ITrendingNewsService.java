/*
 * Declares two form posts that page through a user's news items, one for the user's own content
 * list and one for recommendations, each emitting a RESTResponse list.
 */
package net.renleria.network.service;

import java.util.List;

import net.renleria.network.pojo.News;
import net.renleria.network.response.RESTResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ITrendingNewsService {

    /**
     * Retrofit writes the long userId and the int offset and count as text fields.
     */
    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/app/user/contentList.json.json")
    Observable<RESTResponse<List<News>>> getTrendingNews(@Field("userId") long userId, @Field("offset") int offset,
                                                         @Field("count") int count);

    @FormUrlEncoded
    @POST("https://gatewayapi.example/webapi/content/recommends.json")
    Observable<RESTResponse<List<News>>> getRecomenedTrendingNews(@Field("userId") long userId, @Field("offset") int offset,
                                                         @Field("count") int count);

}
