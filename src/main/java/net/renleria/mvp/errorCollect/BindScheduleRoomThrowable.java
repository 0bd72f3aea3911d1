/*
 * Checked error type holding a message and cause. It extends Throwable directly, so catch
 * (Exception e) does not catch it; callers must declare it or catch it by this type or Throwable.
 */
package net.renleria.mvp.errorCollect;

public class BindScheduleRoomThrowable extends Throwable {

    public BindScheduleRoomThrowable() { super(); }

    public BindScheduleRoomThrowable(String message) { super(message); }

    public BindScheduleRoomThrowable(String message, Throwable cause) { super(message, cause); }

    public BindScheduleRoomThrowable(Throwable cause) { super(cause); }

    public BindScheduleRoomThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
}
