/*
 * Bundles the local settings of a streaming room behind public fields with plain getters and
 * setters: a login object, the anchor id, the bit rate, the layout orientation and the cover.
 */
package cn.alsafen.liveplus.bean.playroom;

import cn.alsafen.liveplus.bean.AssLiveLogin;

public class StreamingRoomLocalInfo {
    
    public AssLiveLogin assLiveLogin;
    
    public String anchorId; //主播ID
    
    public int bitRate;    //房间码率
    
    public boolean isPortrait;  //房间布局方向
    
    public String cover; //房间封面

    public AssLiveLogin getAssLiveLogin() {
        return assLiveLogin;
    }

    /**
     * Stores the reference passed in, so later changes to that login object show through here.
     */
    public void setAssLiveLogin(AssLiveLogin assLiveLogin) {
        this.assLiveLogin = assLiveLogin;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    /**
     * Pairs with isPortrait(); unlike the getter, this setter keeps the Is prefix.
     */
    public void setIsPortrait(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
    
}
