package shared.common.notice.event;

/** Asks the message lists to reload. */
public class MessageRefreshEvent {
    public static final MessageRefreshEvent INSTANCE = new MessageRefreshEvent();
}
