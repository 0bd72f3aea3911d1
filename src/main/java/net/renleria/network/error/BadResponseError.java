/*
 * Throwable carrying a numeric status beside its message, built from any of the three response
 * envelopes or from plain values.
 */
package net.renleria.network.error;

import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.response.StatusResponse;

public class BadResponseError extends Throwable{

    public static final int ERROR_LOGIN_STATE = 401 ;

    public static final int ERROR_LOGIN_STATE_Attention = -401 ;

    /**
     * Holds the state, code or status, depending on which constructor built the error.
     */
    public int status;

    public BadResponseError(RESTResponse res){
        // The response's message is passed as is, so the Throwable message may be null.
        this(res.getState(),res.getMessage());
    }

    public BadResponseError(RestCodeResponse res){
        // A missing message falls back to "no err msg".
        this(res.getCode(),res.getMessage() == null ? "no err msg" : res.getMessage().toString());
    }

    public BadResponseError(StatusResponse res){

        // Falls back from getMessage's string form to getStrMessage, then to "no err msg"; a null
        // message with strMessage "x" gives "x".
        this(res.getStatus(), res.getMessage() == null? (res.getStrMessage() == null? "no err msg" : res.getStrMessage()) : res.getMessage().toString());
    }

    public BadResponseError(int status,String mess){
        super(mess);
        this.status = status;
    }

    public BadResponseError(int status){
      this(status,"no err msg");
    }

    public int getStatus(){
        return this.status;
    }
}
