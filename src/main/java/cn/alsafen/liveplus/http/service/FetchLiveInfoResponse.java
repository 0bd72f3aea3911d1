/*
 * Serializable holder for one anchor record, the payload of the room-info call made by anchor ID.
 */
package cn.alsafen.liveplus.http.service;

import cn.alsafen.liveplus.bean.playroom.CurrAnchorData;

import java.io.Serializable;

public class FetchLiveInfoResponse implements Serializable {
    public CurrAnchorData anchor;

    public CurrAnchorData getAnchor() {
        return anchor;
    }

    public void setAnchor(CurrAnchorData anchor) {
        this.anchor = anchor;
    }
}
