/*
 * Serializable holder for one chat message: its text, a nested MessageExtendInfoParam with extra
 * details, and senderInfo. senderInfo is kept as a raw String and not as a MessageSenderInfoParam,
 * so any conversion between the two happens outside this class.
 */
package net.renleria.java_websocket.param;

import java.io.Serializable;

public class MessageParam implements Serializable {
    public MessageExtendInfoParam extendInfo;
    public String msg;
    public String senderInfo;

    public MessageExtendInfoParam getExtendInfo() {
        return extendInfo;
    }

    public String getMsg() {
        return msg;
    }

    public String getSenderInfo() {
        return senderInfo;
    }

    public void setExtendInfo(MessageExtendInfoParam extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSenderInfo(String senderInfo) {
        this.senderInfo = senderInfo;
    }
}
