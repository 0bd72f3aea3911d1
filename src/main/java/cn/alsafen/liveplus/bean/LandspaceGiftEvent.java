/*
 * Wraps one MessageExtendInfoParam as an event object; the constructor, getter and setter all act
 * on that single public field, and serializing the event needs the wrapped parameter to be
 * serializable.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

import net.renleria.java_websocket.param.MessageExtendInfoParam;

public class LandspaceGiftEvent implements Serializable {

    public MessageExtendInfoParam mExtendInfoParam;

    public LandspaceGiftEvent(MessageExtendInfoParam mExtendInfoParam) {
        this.mExtendInfoParam = mExtendInfoParam;
    }

    public MessageExtendInfoParam getExtendInfoParam() {
        return mExtendInfoParam;
    }

    public void setExtendInfoParam(MessageExtendInfoParam mExtendInfoParam) {
        this.mExtendInfoParam = mExtendInfoParam;
    }
}
