// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// a chat-room conversation; its messages are sent as the signed-in user.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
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
        UserInfo me = JMessageClient.getMyInfo();
        return new Message(new TextContent(text), me != null ? me : new UserInfo(), System.currentTimeMillis(), roomId);
    }
}
