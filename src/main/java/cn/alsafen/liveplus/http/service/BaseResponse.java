package cn.alsafen.liveplus.http.service;

import java.io.Serializable;

/**
 * Envelope of the live service's replies: the result (status, or code on the playback reply; 200
 * is success), its description and the data.
 */
public class BaseResponse<T> implements Serializable {

    private int status;

    private int code;

    private String desc;

    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
