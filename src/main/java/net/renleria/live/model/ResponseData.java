package net.renleria.live.model;

import java.io.Serializable;

/**
 * Reply of the legacy m/ API: status 1 is success, message carries the payload as JSON text (or a
 * plain message on failure).
 */
public class ResponseData implements Serializable {

    private int status;

    private String message;

    /**
     * State and payload of the webapi calls that answer in this form (state 1 = success; the
     * payload is text, e.g. an upload token or a user id).
     */
    private int state;

    private String object;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
