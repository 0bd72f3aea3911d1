package net.renleria.network.response;

import java.io.Serializable;

/**
 * Envelope of the /official/m and webapi calls: state 1 is success, object (or data) the payload,
 * message the server's text. Some calls answer with code or status instead of state.
 */
public class RESTResponse<T> implements Serializable {

    private int state;

    private int code;

    private int status;

    private T object;

    private T data;

    private String message;

    private String strMessage;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }
}
