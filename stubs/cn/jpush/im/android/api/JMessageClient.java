// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// sign-in and sending report that the service is not available; no message arrives.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    public static void login(String userName, String password, BasicCallback callback) {
        if (callback != null) {
            NotAvailable.post(() -> callback.gotResult(NotAvailable.CODE, NotAvailable.MESSAGE));
        }
    }

    public static void logout() {
    }

    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }

    public static Conversation getChatRoomConversation(long roomId) {
        return null;
    }

    public static void sendMessage(Message message) {
        BasicCallback callback = message.getOnSendCompleteCallback();
        if (callback != null) {
            NotAvailable.post(() -> callback.gotResult(NotAvailable.CODE, NotAvailable.MESSAGE));
        }
    }
}
