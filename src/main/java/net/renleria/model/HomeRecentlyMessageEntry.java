/*
 * Holds the latest message's text, type and unread count.
 */
package net.renleria.model;

import android.text.TextUtils;

import java.io.Serializable;

public class HomeRecentlyMessageEntry implements Serializable {
    private String messageContent;
    private Integer messageType;
    private Integer unreadCount;

    public String getMessageContent() {
        return messageContent;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Integer getUnreadCount() {
        // Null or 0 both give 0, so the result is never null; for example 5 stays 5.
        return (unreadCount == null || unreadCount == 0) ? 0 : unreadCount;
    }

    public boolean isAllNull() {
        // True only when count and type are null and the text is null or empty; a count of 0
        // counts as present here, even though getUnreadCount reports it like null.
        return unreadCount == null && messageType == null && TextUtils.isEmpty(messageContent);
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }
}
