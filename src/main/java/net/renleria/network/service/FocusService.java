/*
 * Follows and unfollows a user, returning each request through Obs.uiWorker; the constructor
 * builds focusApi, and getInstance lazily creates one shared instance.
 */
package net.renleria.network.service;

import net.renleria.biz.AccountBiz;
import net.renleria.live.model.ResponseData;
import net.renleria.network.Obs;

import rx.Observable;

public class FocusService {

    public static FocusService instance;

    public static synchronized FocusService getInstance(){
        if(instance==null){
            instance=new FocusService();
        }
        return instance;
    }

    public FocusService(){
        focusApi= HttpHelper.createService(IFocusService.class);
    }

    public IFocusService focusApi;

    public Observable<ResponseData> focusOn(String userId){
        // The caller is identified by AccountBiz.queryCurrentCode(), read when this is called,
        // instead of Account.token(). The userId goes first.
        return Obs.uiWorker(focusApi.focusOn(userId, AccountBiz.queryCurrentCode()));
    }

    /**
     * Sends the same two arguments in the same order as focusOn, so the two requests differ only
     * in the focusApi method called.
     */
    public Observable<ResponseData> cancleFocusOn(String userId){
        return Obs.uiWorker(focusApi.cancleFocusOn(userId, AccountBiz.queryCurrentCode()));
    }

}
