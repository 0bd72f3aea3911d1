/*
 * Pairs an IMMessageBean with an isPlaySvg flag in one Serializable event; both are set at
 * construction and can be replaced through setters.
 */
package cn.alsafen.liveplus.bean;

import cn.alsafen.liveplus.bean.playroom.IMMessageBean;

import java.io.Serializable;

public class NotifyStartGiftEvent implements Serializable {

    public IMMessageBean bean;
    public boolean isPlaySvg;
    /**
     * Serializing the event also serializes bean, which must be serializable too.
     */
    public NotifyStartGiftEvent(IMMessageBean bean,boolean isPlaySvg) {
        this.bean = bean;
        this.isPlaySvg = isPlaySvg;
    }

    public IMMessageBean getBean() {
        return bean;
    }

    public boolean isPlaySvg() {
        return isPlaySvg;
    }

    public void setBean(IMMessageBean bean) {
        this.bean = bean;
    }

    public void setPlaySvg(boolean playSvg) {
        isPlaySvg = playSvg;
    }
}
