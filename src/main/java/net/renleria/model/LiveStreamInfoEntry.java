/*
 * Holds the stream addresses for one live session: three HLS sources, three RTMP source URLs, a
 * push-stream URL and a live uid, all Strings that stay null until set. The HLS and RTMP fields
 * come in matching formal, high and default variants, each with its own getter and setter and no
 * link between them, so setting one never fills another. Nothing here checks or builds the
 * addresses; they are stored and returned as given.
 */
package net.renleria.model;

import java.io.Serializable;

public class LiveStreamInfoEntry implements Serializable {

    private String hlsFormalSource;

    private String hlsHighSource;

    private String hlsDefaultSource;
    private String liveUid;
    private String rtmpFormalSourceUrl;
    /**
     * The one address with no HLS or RTMP counterpart among the variants.
     */
    private String pushStreamUrl;
    private String rtmpDefaultSourceUrl;
    private String rtmpHighSourceUrl;

    public String getHlsDefaultSource() {
        return hlsDefaultSource;
    }

    public String getHlsFormalSource() {
        return hlsFormalSource;
    }

    public String getHlsHighSource() {
        return hlsHighSource;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public String getRtmpDefaultSourceUrl() {
        return rtmpDefaultSourceUrl;
    }

    public String getRtmpFormalSourceUrl() {
        return rtmpFormalSourceUrl;
    }

    public String getRtmpHighSourceUrl() {
        return rtmpHighSourceUrl;
    }

    public void setHlsDefaultSource(String hlsDefaultSource) {
        this.hlsDefaultSource = hlsDefaultSource;
    }

    public void setHlsFormalSource(String hlsFormalSource) {
        this.hlsFormalSource = hlsFormalSource;
    }

    public void setHlsHighSource(String hlsHighSource) {
        this.hlsHighSource = hlsHighSource;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public void setRtmpDefaultSourceUrl(String rtmpDefaultSourceUrl) {
        this.rtmpDefaultSourceUrl = rtmpDefaultSourceUrl;
    }

    public void setRtmpFormalSourceUrl(String rtmpFormalSourceUrl) {
        this.rtmpFormalSourceUrl = rtmpFormalSourceUrl;
    }

    public void setRtmpHighSourceUrl(String rtmpHighSourceUrl) {
        this.rtmpHighSourceUrl = rtmpHighSourceUrl;
    }
}
