package net.renleria.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope of the newer API: code 200 is success, data the payload, msg the server's text.
 */
public class RestCodeResponse<T> implements Serializable {

    private int code;

    private T data;

    @SerializedName(value = "msg", alternate = {"message"})
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
}
