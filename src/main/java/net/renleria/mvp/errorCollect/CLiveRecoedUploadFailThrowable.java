/*
 * Error type with message and cause constructors that extends Throwable, not Exception, so
 * handlers catching Exception let it pass; the compiler still requires it to be declared or
 * caught.
 */
package net.renleria.mvp.errorCollect;

public class CLiveRecoedUploadFailThrowable extends Throwable {


    public CLiveRecoedUploadFailThrowable() { super(); }

    public CLiveRecoedUploadFailThrowable(String message) { super(message); }

    public CLiveRecoedUploadFailThrowable(String message, Throwable cause) { super(message, cause); }

    public CLiveRecoedUploadFailThrowable(Throwable cause) { super(cause); }

    public CLiveRecoedUploadFailThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
}
