/*
 * Serializable settings holder for four strings: two upload class values and an id and key pair,
 * filled through setters after the no-argument constructor.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class TxAccount implements Serializable
{
    private String ballGameHighlightUploadClass;
    private String secretId;
    /**
     * There is no toString override in this class, so printing or logging the object shows only
     * the class name and hash code from Object, not field values.
     */
    private String secretKey;
    private String userUploadPlaybackClass;

    public String getBallGameHighlightUploadClass() {
        return ballGameHighlightUploadClass;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getUserUploadPlaybackClass() {
        return userUploadPlaybackClass;
    }

    public void setBallGameHighlightUploadClass(String ballGameHighlightUploadClass) {
        this.ballGameHighlightUploadClass = ballGameHighlightUploadClass;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setUserUploadPlaybackClass(String userUploadPlaybackClass) {
        this.userUploadPlaybackClass = userUploadPlaybackClass;
    }

}
