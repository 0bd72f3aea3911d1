package app.core.pay.event;

/** Posted on the EventBus when a WeChat payment has ended: whether it succeeded, its code and message. */
public class PayResultEvent {
    public boolean success;
    public int result;
    public String message;

    public PayResultEvent(boolean success, int result, String message) {
        this.success = success;
        this.result = result;
        this.message = message;
    }

    public static PayResultEvent getInstance(boolean success, int result, String message) {
        return new PayResultEvent(success, result, message);
    }
}
