/*
 * Sends the local version string to the version-check endpoint and parses the reply as an
 * AppVersion wrapped in RestCodeResponse.
 */
package net.renleria.network.service;

import net.renleria.live.model.AppVersion;
import net.renleria.network.response.RestCodeResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ICheckVersionService {

    @GET("https://backend.example/appapi/version/checkVersion")
    Observable<RestCodeResponse<AppVersion>> compareVersion(@Query("localVersion") String localVersion);
}
