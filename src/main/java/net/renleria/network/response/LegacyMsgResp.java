/*
 * Generic serializable wrapper pairing an int status code with a message payload of type T, filled
 * by setters and read back by getters.
 */
package net.renleria.network.response;

import java.io.Serializable;

public class LegacyMsgResp<T> implements Serializable {
    private T             message;
    private int           status;

    public int getStatus() {
        return status;
    }

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
