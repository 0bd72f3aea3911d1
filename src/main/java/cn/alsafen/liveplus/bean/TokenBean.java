package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * The live service's token of the signed-in user (from ThirdLoginUserinfo.userToken), sent with
 * the live rooms' requests.
 */
public class TokenBean implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
