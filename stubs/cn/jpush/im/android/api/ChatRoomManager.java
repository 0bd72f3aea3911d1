// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// entering a chat room opens its socket at the stand-in servers (see JMessageClient), once signed
// in; without them, entering reports that the service is not available.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomManager {
    public static void enterChatRoom(long roomId, RequestCallback<Conversation> callback) {
        JMessageClient.IO.execute(() -> {
            boolean entered = JMessageClient.enter(roomId);
            if (callback != null) {
                NotAvailable.post(() -> callback.gotResult(entered ? 0 : NotAvailable.CODE, entered ? "Success" : NotAvailable.MESSAGE,
                        entered ? Conversation.createChatRoomConversation(roomId) : null));
            }
        });
    }

    public static void leaveChatRoom(long roomId, BasicCallback callback) {
        JMessageClient.leave(roomId);
        if (callback != null) {
            NotAvailable.post(() -> callback.gotResult(0, "left"));
        }
    }

    public static void getChatRoomListByUser(RequestCallback<List<ChatRoomInfo>> callback) {
        List<ChatRoomInfo> entered = new ArrayList<>();
        for (Long roomId : JMessageClient.rooms.keySet()) entered.add(new ChatRoomInfo(roomId));
        boolean signedIn = JMessageClient.getMyInfo() != null;
        if (callback != null) {
            NotAvailable.post(() -> callback.gotResult(signedIn ? 0 : NotAvailable.CODE, signedIn ? "Success" : NotAvailable.MESSAGE, entered));
        }
    }
}
