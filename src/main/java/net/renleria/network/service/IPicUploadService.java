/*
 * Declares the Retrofit multipart and form endpoints for images: single photos, league photos,
 * album photos and album creation. The first two share one upload path and differ only by the
 * extra leagueId query. The album calls use the official path with a code parameter and return
 * JsonParsingResponse or ResponseData.
 */
package net.renleria.network.service;

import net.renleria.live.model.ResponseData;
import net.renleria.network.response.JsonParsingResponse;
import net.renleria.network.response.RESTResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface IPicUploadService {

    /**
     * The Connection:close header asks for the connection to be closed after this upload instead
     * of being kept for reuse.
     */
    @Headers("Connection:close")
    @Multipart
    @POST("https://service.example/webapi/image/upload.json")
    Observable<RESTResponse<String>> doUploadPhoto(@Query("token") String token, @Query("type") String type, @Part MultipartBody.Part photo);

    /**
     * Uses the same path and header as doUploadPhoto. The long leagueId is always sent as a query
     * parameter.
     */
    @Headers("Connection:close")
    @Multipart
    @POST("https://service.example/webapi/image/upload.json")
    Observable<RESTResponse<String>> doUploadLeaguePhoto(@Query("leagueId") long leagueId, @Query("token") String token, @Query("type") String type, @Part MultipartBody.Part photo);

    /**
     * 上传相册照片使用的接口
     * @param code
     * @param leagueId
     * @param file
     * @return
     */
    @Multipart
    @POST("https://service.example/official/m/league/media/photo/uploadPhoto")
    Observable<JsonParsingResponse> doUploadAlbum(@Query("code") String code, @Query("leagueId") String leagueId, @Part MultipartBody.Part file);

    /**
     * 创建相册时使用的接口
     * @param code
     * @param leagueId
     * @param seasonId
     * @param albumName
     * @param albumDesc
     * @param scIds
     * @param photoPaths
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/official/m/league/media/photo/createAlbum")
    Observable<ResponseData> doCreateAlbum(@Field("code") String code, @Field("leagueId") String leagueId,
                                     @Field("seasonId") String seasonId, @Field("albumName") String albumName,
                                     @Field("albumDesc") String albumDesc, @Field("scIds") String scIds,
                                     @Field("photoPaths") String photoPaths);
}
