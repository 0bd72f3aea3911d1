/*
 * Checked error type forwarding message, cause and the suppression and stack-trace flags to
 * Throwable; because it is not an Exception, generic Exception handlers miss it.
 */
package net.renleria.mvp.errorCollect;

public class UploadCoverForHJThrowable extends Throwable {

    public UploadCoverForHJThrowable() { super(); }

    public UploadCoverForHJThrowable(String message) { super(message); }

    public UploadCoverForHJThrowable(String message, Throwable cause) { super(message, cause); }

    public UploadCoverForHJThrowable(Throwable cause) { super(cause); }

    public UploadCoverForHJThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
}
