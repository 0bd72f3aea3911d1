/*
 * Unwraps a StatusResponse to its message payload; dataOrError accepts only status 1 and otherwise
 * emits a BadResponseError built from the response.
 */
package net.renleria.network;

import net.renleria.network.error.BadResponseError;
import net.renleria.network.response.StatusResponse;

import rx.Observable;

public class SwitchStatusMapUtil {

    public static final int successStatus = 1;

    public static final int noneStatus = 0;



    /**
     * Emits the message without looking at status.
     */
    public static <T> Observable<T> data(StatusResponse<T> res){
        return Observable.just(res.getMessage());
    }

    public static <T> Observable<T> dataOrError(StatusResponse<T> res){
           if(res.getStatus() == successStatus){
            return Observable.just(res.getMessage());
        }else{
            return Observable.error(new BadResponseError(res));
        }
    }


}
