/*
 * Carries the connection details for one live stream: HLS sources in default, formal and high
 * variants, an HLS poll URL, RTMP source URLs in the same three variants, a socket URL, a room id,
 * a stream name, a host user id and a user token. It has no logic, and each public field has a
 * getter and setter that pass the value straight through. The class is Serializable but declares
 * no serialVersionUID, so adding or removing a field changes the derived id and makes copies
 * serialized earlier unreadable.
 */
package net.renleria.model;

import java.io.Serializable;

public class PopUpsLiveStreamInfoEntry implements Serializable{
    public String hlsDefaultSource;
    public String hlsFormalSource;
    public String hlsHighSource;
    public String hlsPollUrl;
    /**
     * This is the only numeric field. As an int it defaults to 0 when never set, while every
     * String field defaults to null.
     */
    public int hostUserId;
    public String ourStreamName;
    public String roomId;
    public String rtmpDefaultSourceUrl;
    public String rtmpFormalSourceUrl;
    public String rtmpHighSourceUrl;
    public String socketUrl;
    /**
     * Like the other strings, it is stored as plain text with no copy or check. It is not
     * transient, so it is included whenever the object is serialized.
     */
    public String userToken;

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

    public int getHostUserId() {
        return hostUserId;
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

    public void setHostUserId(int hostUserId) {
        this.hostUserId = hostUserId;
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
