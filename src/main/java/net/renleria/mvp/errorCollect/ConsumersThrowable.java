/*
 * A Throwable subclass that adds nothing to the five Throwable constructors. Because it does not
 * extend Exception, a catch (Exception e) block will not catch it.
 */
package net.renleria.mvp.errorCollect;

public class ConsumersThrowable extends Throwable {
    public ConsumersThrowable() {
    }

    public ConsumersThrowable(String message) {
        super(message);
    }

    public ConsumersThrowable(String message, Throwable cause) {
        super(message, cause);
    }

    public ConsumersThrowable(Throwable cause) {
        super(cause);
    }

    public ConsumersThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
