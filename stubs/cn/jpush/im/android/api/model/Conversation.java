// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// a chat-room conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;

public class Conversation {
    private final long roomId;

    private Conversation(long roomId) {
        this.roomId = roomId;
    }

    public static Conversation createChatRoomConversation(long roomId) {
        return new Conversation(roomId);
    }

    public Message createSendTextMessage(String text) {
        return new Message(new TextContent(text), new UserInfo());
    }
}
