// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// messages that arrived in a chat room.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

import java.util.List;

public class ChatRoomMessageEvent {
    private final List<Message> messages;

    public ChatRoomMessageEvent(List<Message> messages) {
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
