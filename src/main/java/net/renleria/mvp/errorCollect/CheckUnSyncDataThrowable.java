/*
 * Checked Throwable mirroring each Throwable constructor, including the four-argument one made
 * public here; passing writableStackTrace false skips filling in the stack trace.
 */
package net.renleria.mvp.errorCollect;

public class CheckUnSyncDataThrowable extends Throwable {
    public CheckUnSyncDataThrowable() { super(); }

    public CheckUnSyncDataThrowable(String message) { super(message); }

    public CheckUnSyncDataThrowable(String message, Throwable cause) { super(message, cause); }

    public CheckUnSyncDataThrowable(Throwable cause) { super(cause); }

    public CheckUnSyncDataThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
}
