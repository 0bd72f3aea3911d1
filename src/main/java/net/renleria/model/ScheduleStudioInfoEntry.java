/*
 * Holds the ids of a live studio, its content and its chat room, plus a welcome message text, with
 * accessors that only read or write them.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleStudioInfoEntry  implements Serializable {

    /**
     * The three ids are primitive ints, so an id never supplied reads as 0 rather than null.
     */
    public int  liveStudioId;
    public int  liveContentId;
    public int  chatRoomId;
    public String  welcomeMessage;

    public int getChatRoomId() {
        return chatRoomId;
    }

    public int getLiveContentId() {
        return liveContentId;
    }

    public int getLiveStudioId() {
        return liveStudioId;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setChatRoomId(int chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setLiveContentId(int liveContentId) {
        this.liveContentId = liveContentId;
    }

    public void setLiveStudioId(int liveStudioId) {
        this.liveStudioId = liveStudioId;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }
}
