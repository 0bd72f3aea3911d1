/*
 * Generic serializable response holding an int status, a String message and four payload slots of
 * type T; each field is set and read on its own, so any of them may still be null.
 */
package net.renleria.network.response;

import java.io.Serializable;

public class StatusResponse<T> implements Serializable {
    private T message;
    private T object;
    private T data;
    private T result;
    /**
     * Always a String whatever T is, unlike message, which holds a payload of type T.
     */
    private String strMessage;
    /**
     * Stays 0 until setStatus is called.
     */
    private int status;


    public T getMessage() {
        return message;
    }

    public T getObject() {
        return object;
    }

    public T getData() {
        return data;
    }

    public T getResult() {
        return result;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
