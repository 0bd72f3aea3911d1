/*
 * Declares callback interfaces reporting a status code and description; the chat-room one also
 * passes the Conversation.
 */
package cn.alsafen.liveplus.util;

import cn.jpush.im.android.api.model.Conversation;

public class JMessageInterface {

    public interface BasicInterface{
        void result(int status,String desc);
    }

    public interface EnterChatRoomInterface{
        void result(int status, String desc, Conversation conversation);
    }
}
