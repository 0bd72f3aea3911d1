/*
 * Declares the Retrofit POST endpoints on port 8090 of a host that is supplied at call time.
 */
package net.renleria.mvp.dataStatistics.bigScreen;

import net.renleria.live.model.ResponseData;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface IBigScreenService {
    /**
     * 大屏数据上传
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("http://{ip}:8090/getLiveData.json")
    Observable<ResponseData> uploadScreenDatas(@Path("ip") String ip, @Body ScreenData screenData);

    /**
     * Unlike the upload call, this one sends no body and no explicit JSON headers.
     */
    @POST("http://{ip}:8090/getLocalIp.json")
    Observable<ResponseData> testIp(@Path("ip") String ip);
}
