/*
 * Holds a bizId and a token as a pair of strings, with plain accessors and no logic.
 */
package net.renleria.high.model;

import java.io.Serializable;

public class VerifyTokenEntry implements Serializable {
    public String bizId;
    public String token;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
