package net.renleria.framework.domain.request;

/**
 * How a request ended: success, or the error text of a failure.
 */
public class NetState {

    private final boolean success;

    private final String errorMessage;

    public NetState() {
        this.success = true;
        this.errorMessage = null;
    }

    public NetState(String errorMessage) {
        this.success = false;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }
}
