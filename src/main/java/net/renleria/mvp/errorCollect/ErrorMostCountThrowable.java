/*
 * Checked error extending Throwable directly, with message, cause and combined constructors;
 * enableSuppression false makes addSuppressed calls on an instance have no effect.
 */
package net.renleria.mvp.errorCollect;

public class ErrorMostCountThrowable extends Throwable {

    public ErrorMostCountThrowable() { super(); }

    public ErrorMostCountThrowable(String message) { super(message); }

    public ErrorMostCountThrowable(String message, Throwable cause) { super(message, cause); }

    public ErrorMostCountThrowable(Throwable cause) { super(cause); }

    public ErrorMostCountThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
}
