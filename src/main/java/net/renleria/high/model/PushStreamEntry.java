/*
 * Serializable holder for pushing a stream. It holds the push URL along with the host user id and
 * user token, with public fields and plain accessors.
 */
package net.renleria.high.model;

import java.io.Serializable;

public class PushStreamEntry implements Serializable {
    public String pushStreamUrl;
    public String hostUserId;
    public String userToken;

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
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
}
