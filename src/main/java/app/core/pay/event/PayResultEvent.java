package app.core.pay.event;

import net.renleria.account.event.WXPayMessageEvent;

/**
 * Posted on the EventBus when a WeChat payment has ended: whether it succeeded, its code and
 * message. It is a WXPayMessageEvent too, so the screens that subscribe to that type (coins,
 * replays, camera clips, web pages) get the same result.
 */
public class PayResultEvent extends WXPayMessageEvent {
    public int result;

    public PayResultEvent(boolean success, int result, String message) {
        super(success, message);
        this.result = result;
    }

    public static PayResultEvent getInstance(boolean success, int result, String message) {
        return new PayResultEvent(success, result, message);
    }
}
