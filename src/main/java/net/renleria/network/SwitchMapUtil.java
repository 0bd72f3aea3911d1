/*
 * Functions used with switchMap to turn a response envelope into a one-item Observable of its
 * payload or into an error. RESTResponse passes when state is 1, RestCodeResponse when code is
 * 200, and listDataOrError also needs non-null data. The data and dataOrError overloads are chosen
 * by the argument's static type.
 */
package net.renleria.network;

import net.renleria.network.error.BadResponseError;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;

import rx.Observable;

public class SwitchMapUtil {
    public static final int successState = 1;
    public static final int httpOkCode = 200;

    /**
     * Emits getObject without looking at state.
     */
    public static <T> Observable<T> data(RESTResponse<T> res) {
        return Observable.just(res.getObject());
    }

    public static <T> Observable<T> dataOrError(RESTResponse<T> res) {
        if (res.getState() == successState) {
            return Observable.just(res.getObject());
        } else {
            return Observable.error(new BadResponseError(res));
        }
    }

    public static <T> Observable<T> listDataOrError(RestCodeResponse<T> res) {

        if ((res.getCode() == httpOkCode) && res.getData() != null) {
            return Observable.just(res.getData());
        } else {
            return Observable.error(new BadResponseError(res));
        }
    }

    /**
     * Emits getData without looking at code.
     */
    public static <T> Observable<T> data(RestCodeResponse<T> res){
        return Observable.just(res.getData());
    }

    public static <T> Observable<T> dataOrError(RestCodeResponse<T> res){
        if(res.getCode() == httpOkCode){
            return Observable.just(res.getData());
        }else{
            return Observable.error(new BadResponseError(res));
        }

    }


}
