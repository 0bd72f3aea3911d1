// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// entering a room reports that the service is not available.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomManager {
    public static void enterChatRoom(long roomId, RequestCallback<Conversation> callback) {
        if (callback != null) {
            NotAvailable.post(() -> callback.gotResult(NotAvailable.CODE, NotAvailable.MESSAGE, null));
        }
    }

    public static void leaveChatRoom(long roomId, BasicCallback callback) {
        if (callback != null) {
            NotAvailable.post(() -> callback.gotResult(0, "left"));
        }
    }

    public static void getChatRoomListByUser(RequestCallback<List<ChatRoomInfo>> callback) {
        if (callback != null) {
            NotAvailable.post(() -> callback.gotResult(NotAvailable.CODE, NotAvailable.MESSAGE, new ArrayList<>()));
        }
    }
}
