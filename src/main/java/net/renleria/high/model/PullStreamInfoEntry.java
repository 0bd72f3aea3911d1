/*
 * Serializable holder for what a viewer needs to pull one stream. It has the room id, a socket
 * URL, three RTMP source URLs and three HLS sources, an HLS poll URL, the host user id, a user
 * token and a stream name. It has no logic: each getter returns its public field as it was set.
 */
package net.renleria.high.model;

import java.io.Serializable;

public class PullStreamInfoEntry implements Serializable {
    public String roomId;
    public String socketUrl;
    /**
     * The default, high and formal RTMP variants are separate fields. Nothing here picks one or
     * falls back to another when a field is null.
     */
    public String rtmpDefaultSourceUrl;
    public String rtmpHighSourceUrl;
    public String rtmpFormalSourceUrl;
    /**
     * The HLS poll URL sits beside three HLS source fields that follow the same default, high and
     * formal split as the RTMP ones.
     */
    public String hlsPollUrl;
    public String hlsDefaultSource;
    public String hlsHighSource;
    public String hlsFormalSource;
    public String hostUserId;
    /**
     * The user token is held as a plain String in a Serializable object, so it goes along with any
     * serialized copy.
     */
    public String userToken;
    public String ourStreamName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSocketUrl() {
        return socketUrl;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    public String getRtmpDefaultSourceUrl() {
        return rtmpDefaultSourceUrl;
    }

    public void setRtmpDefaultSourceUrl(String rtmpDefaultSourceUrl) {
        this.rtmpDefaultSourceUrl = rtmpDefaultSourceUrl;
    }

    public String getRtmpHighSourceUrl() {
        return rtmpHighSourceUrl;
    }

    public void setRtmpHighSourceUrl(String rtmpHighSourceUrl) {
        this.rtmpHighSourceUrl = rtmpHighSourceUrl;
    }

    public String getRtmpFormalSourceUrl() {
        return rtmpFormalSourceUrl;
    }

    public void setRtmpFormalSourceUrl(String rtmpFormalSourceUrl) {
        this.rtmpFormalSourceUrl = rtmpFormalSourceUrl;
    }

    public String getHlsPollUrl() {
        return hlsPollUrl;
    }

    public void setHlsPollUrl(String hlsPollUrl) {
        this.hlsPollUrl = hlsPollUrl;
    }

    public String getHlsDefaultSource() {
        return hlsDefaultSource;
    }

    public void setHlsDefaultSource(String hlsDefaultSource) {
        this.hlsDefaultSource = hlsDefaultSource;
    }

    public String getHlsHighSource() {
        return hlsHighSource;
    }

    public void setHlsHighSource(String hlsHighSource) {
        this.hlsHighSource = hlsHighSource;
    }

    public String getHlsFormalSource() {
        return hlsFormalSource;
    }

    public void setHlsFormalSource(String hlsFormalSource) {
        this.hlsFormalSource = hlsFormalSource;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getOurStreamName() {
        return ourStreamName;
    }

    public void setOurStreamName(String ourStreamName) {
        this.ourStreamName = ourStreamName;
    }
}
