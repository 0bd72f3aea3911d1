// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// messages that arrived in a room (none arrive here).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomMessageEvent {
    private final List<Message> messages = new ArrayList<>();

    public List<Message> getMessages() {
        return messages;
    }
}
