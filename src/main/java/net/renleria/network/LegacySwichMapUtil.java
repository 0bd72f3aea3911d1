/*
 * Unwraps a legacy response into an Observable: status 1 emits the message payload, and any other
 * status emits a BadResponseError holding that status.
 */
package net.renleria.network;

import net.renleria.network.error.BadResponseError;
import net.renleria.network.response.LegacyMsgResp;

import rx.Observable;

public class LegacySwichMapUtil {
    public static <T> Observable<T> messageOrError(LegacyMsgResp<T> legacyMsgResp){
        if(legacyMsgResp.getStatus() == 1){
            return Observable.just(legacyMsgResp.getMessage());
        }else{
            // The error text is fixed, so nothing from the response besides its status reaches the
            // error.
            return Observable.error(new BadResponseError(legacyMsgResp.getStatus(),"no error message"));
        }
    }
}
