package shared.common.notice.event;

/** Asks the message pages to reload the unread count; action names the request. */
public class UnreadCountEvent {
    public final String action;

    public UnreadCountEvent(String action) {
        this.action = action;
    }
}
