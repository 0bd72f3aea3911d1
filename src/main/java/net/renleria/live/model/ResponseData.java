package net.renleria.live.model;

import java.io.Serializable;

/**
 * Reply of the legacy m/ API: status 1 is success, message carries the payload as JSON text (or a
 * plain message on failure).
 */
public class ResponseData implements Serializable {

    private int status;

    private String message;

    /** The payload of the webapi calls that answer in this form (e.g. an upload token). */
    private Object object;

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

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
