/*
 * Declares one Retrofit POST that trades the user token for an upload token, answered as
 * ResponseData.
 */
package net.renleria.network.service;

import net.renleria.live.model.ResponseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IQiniuPicUploadService {
    @POST("https://service.example/webapi/qiniu/fetchUpToken")
    Observable<ResponseData> fetchUploadToken(@Query("token") String token);
}
