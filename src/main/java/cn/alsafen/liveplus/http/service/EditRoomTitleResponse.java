/*
 * Carries an integer ret code and a desc text as plain fields with getters and setters, and is
 * Serializable.
 */
package cn.alsafen.liveplus.http.service;

import java.io.Serializable;

/**
 * 编辑直播房间标题的返回
 */
public class EditRoomTitleResponse implements Serializable {
    private String desc;
    private int ret;

    public String getDesc() {
        return desc;
    }

    public int getRet() {
        return ret;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

}
