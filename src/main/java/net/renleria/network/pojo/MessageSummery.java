/*
 * Serializable summary of one message category: a type string, a total count, an unread count and
 * the latest message text. Constants give the known type values, and toString builds a readable
 * line for display or logging.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class MessageSummery implements Serializable {

    public static final String TYPE_LEAGUE = "LeagueMessage";
    public static final String TYPE_TEAM = "TeamMessage";
    public static final String TYPE_USER = "UserMessage";

    // 认领与申诉
    public static final String TYPE_BIND_USER= "BindUser";

    public static final String TYPE_LEAGUE_ALLICATION = "LeagueCreate";

    public static final String TYPE_ASSISTANT = "renleria_assistant";

    public String messageType; // 类型

    public int unreadCount;

    public int count;

    public String messageContent; // 最新消息内容


    public int getCount() {
        return this.count;
    }

    /**
     * The accessor names differ from the fields they use: desc maps to messageContent, type to
     * messageType and unread to unreadCount.
     */
    public String getDesc() {
        return this.messageContent;
    }


    public String getType() {
        return this.messageType;
    }


    public int getUnread() {
        return this.unreadCount;
    }


    public void setCount(int count) {
        this.count = count;
    }


    public void setDesc(String desc) {
        this.messageContent = desc;
    }


    public void setType(String type) {
        this.messageType = type;
    }


    public void setUnread(int unread) {
        this.unreadCount = unread;
    }

    /**
     * Leaves out type and content when they are null but always prints count and unread. For type
     * null, count 3, unread 1 and content "hi" it returns "[count = 3; unread = 1; content= hi;
     * ]".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (getType() != null) {
            sb.append(String.format("type = %s; ", getType()));
        }
        sb.append(String.format("count = %s; ", getCount()));
        sb.append(String.format("unread = %s; ", getUnread()));
        if (getDesc() != null) {
            sb.append(String.format("content= %s; ", getDesc()));
        }
        sb.append("]");
        return sb.toString();
    }

}
