/*
 * Asks the server to compare a version string and returns the answer through Obs.uiWorker; no
 * token or user id is sent.
 */
package net.renleria.network.service;

import net.renleria.live.model.AppVersion;
import net.renleria.network.Obs;
import net.renleria.network.response.RestCodeResponse;

import rx.Observable;

public class CheckVersionService {

    public static CheckVersionService instance;

    public static synchronized CheckVersionService getInstance(){

        if(instance==null){
            instance=new CheckVersionService();
        }
        return instance;
    }

    public CheckVersionService(){
        versionApi= HttpHelper.createService(ICheckVersionService.class);
    }

    /**
     * Has no initializer, so only the constructor sets it, even though it is declared after it.
     */
    public ICheckVersionService versionApi;

    public Observable<RestCodeResponse<AppVersion>> compareVersion(String version){
        return Obs.uiWorker(versionApi.compareVersion(version));
    }
}
