/*
 * Holds two sets of follow endpoints. The form-encoded addFriend and removeFriend calls send
 * userId and code fields and return ResponseData. The newer follow and unfollow calls take a
 * caller-built RequestBody and return RestCodeResponse.
 */
package net.renleria.network.service;

import net.renleria.live.model.ResponseData;
import net.renleria.network.response.RestCodeResponse;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IFocusService {
    @POST("https://backend.example/official/m/relation/addFriend")
    @FormUrlEncoded
    Observable<ResponseData> focusOn(@Field("userId") String userId, @Field("code")String code);

    @POST("https://backend.example/official/m/relation/removeFriend")
    @FormUrlEncoded
    Observable<ResponseData> cancleFocusOn(@Field("userId") String userId, @Field("code") String code);

    /** Follows a user (targetType 1), team (2) or subject (4). */
    @POST("https://backend.example/appapi/relation/follow")
    Observable<RestCodeResponse> follow(@Body RequestBody body);

    /**
     * The caller builds this body, so its encoding and fields are not fixed by this declaration.
     */
    @POST("https://backend.example/appapi/relation/unfollow")
    Observable<RestCodeResponse> unfollow(@Body RequestBody body);
}
