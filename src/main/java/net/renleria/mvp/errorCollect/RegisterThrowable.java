/*
 * Throwable subclass passing every constructor argument straight to Throwable; a catch on
 * Exception will not intercept it, so only a catch on this type or Throwable handles it.
 */
package net.renleria.mvp.errorCollect;

public class RegisterThrowable extends Throwable {

    public RegisterThrowable() { super(); }

    public RegisterThrowable(String message) { super(message); }

    public RegisterThrowable(String message, Throwable cause) { super(message, cause); }

    public RegisterThrowable(Throwable cause) { super(cause); }

    public RegisterThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
}
