/*
 * Checked Throwable subclass with Throwable's usual message and cause constructors; the last one
 * publicly exposes the four-argument form, where false flags turn off suppressed exceptions or
 * stack-trace capture.
 */
package net.renleria.mvp.errorCollect;

public class BindTeamOrLeagueRoomThrowable extends Throwable {

    public BindTeamOrLeagueRoomThrowable() { super(); }

    public BindTeamOrLeagueRoomThrowable(String message) { super(message); }

    public BindTeamOrLeagueRoomThrowable(String message, Throwable cause) { super(message, cause); }

    public BindTeamOrLeagueRoomThrowable(Throwable cause) { super(cause); }

    public BindTeamOrLeagueRoomThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) { super(message, cause, enableSuppression, writableStackTrace); }
}
