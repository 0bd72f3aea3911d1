/*
 * Throwable subclass that adds no state or behavior, only constructors handing message and cause
 * to Throwable; catch (Exception e) does not cover it.
 */
package net.renleria.mvp.errorCollect;

public class UploadCoverForMeThrowable extends Throwable {

    public UploadCoverForMeThrowable() { super(); }

    public UploadCoverForMeThrowable(String message) { super(message); }

    public UploadCoverForMeThrowable(String message, Throwable cause) { super(message, cause); }

    public UploadCoverForMeThrowable(Throwable cause) { super(cause); }

    public UploadCoverForMeThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
}
