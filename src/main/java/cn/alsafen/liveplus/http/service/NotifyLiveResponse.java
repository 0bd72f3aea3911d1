/*
 * Generic reply with an integer ret and a desc of any type T, so one class serves text or object
 * payloads.
 */
package cn.alsafen.liveplus.http.service;

import java.io.Serializable;

public class NotifyLiveResponse<T> implements Serializable {
    private T desc;
    private int ret;

    public T getDesc() {
        return desc;
    }

    public int getRet() {
        return ret;
    }

    public void setDesc(T desc) {
        this.desc = desc;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
