/*
 * Holds the values used to pull one live stream: a room id, a user token, a stream name, RTMP and
 * HLS sources at three levels each, an HLS poll address and a socket address. All fields are
 * public Strings that read as null when unset. Accessors only read or write them, and no method
 * picks a source or checks an address.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleLivePullStreamInfoEntry  implements Serializable {

    public String roomId;

    /**
     * userToken is a plain public String and is written by Java serialization along with every
     * other field.
     */
    public String userToken;

    public String ourStreamName;

    /**
     * The RTMP fields carry a Url suffix and the HLS ones do not, so accessor names differ between
     * the two families, as in getRtmpHighSourceUrl against getHlsHighSource.
     */
    public String rtmpHighSourceUrl;

    public String rtmpFormalSourceUrl;

    public String rtmpDefaultSourceUrl;

    public String hlsHighSource;

    public String hlsFormalSource;

    public String hlsDefaultSource;

    /**
     * hlsPollUrl and socketUrl are kept apart from the three HLS sources and are not derived from
     * them.
     */
    public String hlsPollUrl;

    public String socketUrl;

    public String getHlsDefaultSource() {
        return hlsDefaultSource;
    }

    public String getHlsFormalSource() {
        return hlsFormalSource;
    }

    public String getHlsHighSource() {
        return hlsHighSource;
    }

    public String getHlsPollUrl() {
        return hlsPollUrl;
    }

    public String getOurStreamName() {
        return ourStreamName;
    }

    public String getRoomId() {
        return roomId;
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

    public String getSocketUrl() {
        return socketUrl;
    }

    public String getUserToken() {
        return userToken;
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

    public void setHlsPollUrl(String hlsPollUrl) {
        this.hlsPollUrl = hlsPollUrl;
    }

    public void setOurStreamName(String ourStreamName) {
        this.ourStreamName = ourStreamName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
