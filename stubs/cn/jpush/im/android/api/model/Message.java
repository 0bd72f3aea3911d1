// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// a chat message, from its sender to a chat room.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final MessageContent content;
    private final UserInfo fromUser;
    private final long createTime;
    private final long targetID;
    BasicCallback sendCompleteCallback;

    public Message(MessageContent content, UserInfo fromUser, long createTime, long roomId) {
        this.content = content;
        this.fromUser = fromUser;
        this.createTime = createTime;
        this.targetID = roomId;
    }

    public MessageContent getContent() {
        return content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** The chat room it is sent to. */
    public long getTargetID() {
        return targetID;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }
}
