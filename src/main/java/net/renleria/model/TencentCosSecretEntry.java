/*
 * Serializable holder for a set of temporary credentials and the request id and time values
 * returned with them. The nested credentials object carries the session token and the temporary
 * secret id and key. The outer object carries the expiry, start time and request id.
 */
package net.renleria.model;

import java.io.Serializable;

public class TencentCosSecretEntry implements Serializable {
    /**
     * Null until setCredentials runs, so a chain such as getCredentials().getTmpSecretKey() needs
     * a null check first.
     */
    private CredentialsEntry credentials;
    /**
     * The expiry is held twice, as this string and as the long expiredTime, and nothing in this
     * class keeps the two in step.
     */
    private String expiration;
    private long expiredTime;
    private String requestId;
    private long startTime;

    /**
     * Static nested type, so it can be built and filled on its own and then handed to
     * setCredentials.
     */
    public static class CredentialsEntry implements Serializable {
        private String sessionToken;
        private String tmpSecretId;
        private String tmpSecretKey;

        public String getSessionToken() {
            return this.sessionToken;
        }

        public String getTmpSecretId() {
            return this.tmpSecretId;
        }

        public String getTmpSecretKey() {
            return this.tmpSecretKey;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }
    }

    public CredentialsEntry getCredentials() {
        return this.credentials;
    }

    public String getExpiration() {
        return this.expiration;
    }

    public long getExpiredTime() {
        return this.expiredTime;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setCredentials(CredentialsEntry credentialsEntry) {
        this.credentials = credentialsEntry;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
