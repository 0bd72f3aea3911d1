/*
 * Holds a topic's id, name and view count, each read and written directly.
 */
package net.renleria.model;

import java.io.Serializable;

public class HomeHotTalkEntry implements Serializable {
    private long id;
    private String topicName;
    /**
     * A String, not a number, so callers that need a count must parse it and handle null.
     */
    private String viewCount;

    public long getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
