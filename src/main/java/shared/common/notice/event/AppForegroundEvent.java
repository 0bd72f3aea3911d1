package shared.common.notice.event;

/** Tells whether the app has come to the foreground (true) or gone to the background. */
public class AppForegroundEvent {
    public final boolean foreground;

    public AppForegroundEvent(boolean foreground) {
        this.foreground = foreground;
    }
}
