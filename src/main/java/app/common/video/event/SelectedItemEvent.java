package app.common.video.event;

/** Tells the review pages which video (playback, highlight or recording) the user picked. */
public class SelectedItemEvent {
    public final Object item;

    public SelectedItemEvent(Object item) {
        this.item = item;
    }

    public static SelectedItemEvent getInstance(Object item) {
        return new SelectedItemEvent(item);
    }
}
