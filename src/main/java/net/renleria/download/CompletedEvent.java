package net.renleria.download;

import java.io.Serializable;

/**
 * A download has completed. from names the page that started it (DownloadParam's from), or is
 * null when the poster does not know it.
 */
public class CompletedEvent implements Serializable {
    private String from;

    public CompletedEvent() { }

    public CompletedEvent(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    @Override
    public String toString() {
        return "CompletedEvent{from=" + from + "}";
    }
}
