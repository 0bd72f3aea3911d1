package net.renleria.network.response;

import java.io.Serializable;

/**
 * Envelope whose payload comes under result: state 1 is success.
 */
public class ResultStatusResponse<T> implements Serializable {

    private int state;

    private T result;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
