/*
 * Checked Throwable with the standard message and cause constructors; its four-argument
 * constructor is public, whereas Throwable's own is protected, letting any caller turn off
 * suppression or stack traces.
 */
package net.renleria.mvp.errorCollect;

public class UnFinishUploadThrowable extends Throwable {

    public UnFinishUploadThrowable() { super(); }

    public UnFinishUploadThrowable(String message) { super(message); }

    public UnFinishUploadThrowable(String message, Throwable cause) { super(message, cause); }

    public UnFinishUploadThrowable(Throwable cause) { super(cause); }

    public UnFinishUploadThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
}
