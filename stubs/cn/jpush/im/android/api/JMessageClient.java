// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service whose
// server can't be had. This client reaches the stand-in servers through the host setting
// (HttpHelper.toLocal), as the app's other clients do: sign-in asks
// POST https://im.jmessage.example/im/v1/login for the chat account of that name and password (its id,
// name and nickname), and an entered chat room is the websocket
// ws://im.jmessage.example/im/v1/chatroom?roomId=<id>, on which the stand-in hands each message to the
// room's other members. They reach the registered receivers' onEventMainThread(ChatRoomMessageEvent)
// on the main thread; the sender gets no copy of its own. Without the setting the IM host does not
// resolve: sign-in reports that the service is not available and nothing is sent.
package cn.jpush.im.android.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import net.renleria.network.service.HttpHelper;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class JMessageClient {
    static final String SERVER = "https://im.jmessage.example/im/v1/";
    static final Gson GSON = new Gson();
    static final ExecutorService IO = Executors.newSingleThreadExecutor();
    /** The entered chat rooms' sockets, by room id. */
    static final Map<Long, WebSocketClient> rooms = new ConcurrentHashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static volatile UserInfo myInfo;

    /** A chat-room message as the stand-in servers carry it. */
    static final class Wire {
        String text;
        Map<String, String> extras;
        long createTime;
        UserInfo fromUser;
    }

    public static void login(String userName, String password, BasicCallback callback) {
        IO.execute(() -> {
            int code = NotAvailable.CODE;
            String msg = NotAvailable.MESSAGE;
            JsonObject account = new JsonObject();
            account.addProperty("userName", userName);
            account.addProperty("password", password == null ? "" : password);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), account.toString());
            try (Response response = HttpHelper.getClient().newCall(new Request.Builder().url(SERVER + "login").post(body).build()).execute()) {
                JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                code = answer.get("code").getAsInt() == 200 ? 0 : answer.get("code").getAsInt();
                msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                if (code == 0) myInfo = GSON.fromJson(answer.get("data"), UserInfo.class);
            } catch (Exception e) {
                // no IM server reached: the service is not available
            }
            int result = code;
            String message = msg;
            if (callback != null) NotAvailable.post(() -> callback.gotResult(result, message));
        });
    }

    public static void logout() {
        for (Long roomId : rooms.keySet()) leave(roomId);
        myInfo = null;
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static Conversation getChatRoomConversation(long roomId) {
        return rooms.containsKey(roomId) ? Conversation.createChatRoomConversation(roomId) : null;
    }

    public static void sendMessage(Message message) {
        WebSocketClient room = rooms.get(message.getTargetID());
        Wire wire = new Wire();
        wire.text = ((TextContent) message.getContent()).getText();
        wire.extras = message.getContent().getStringExtras();
        wire.createTime = message.getCreateTime();
        wire.fromUser = message.getFromUser();
        boolean sent = room != null && room.isOpen();
        if (sent) room.send(GSON.toJson(wire));
        BasicCallback callback = message.getOnSendCompleteCallback();
        if (callback != null) NotAvailable.post(() -> callback.gotResult(sent ? 0 : NotAvailable.CODE, sent ? "Success" : "user not in chatroom"));
    }

    /** Opens the room's socket (on the IO thread); true once it is open. */
    static boolean enter(long roomId) {
        if (myInfo == null) return false;
        if (rooms.containsKey(roomId)) return true;
        WebSocketClient socket = new WebSocketClient(URI.create(HttpHelper.toLocal("ws://im.jmessage.example/im/v1/chatroom?roomId=" + roomId))) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String text) {
                Wire wire = GSON.fromJson(text, Wire.class);
                TextContent content = new TextContent(wire.text);
                if (wire.extras != null) for (Map.Entry<String, String> e : wire.extras.entrySet()) content.setStringExtra(e.getKey(), e.getValue());
                Message message = new Message(content, wire.fromUser, wire.createTime, roomId);
                NotAvailable.post(() -> deliver(new ChatRoomMessageEvent(Collections.singletonList(message))));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                rooms.remove(roomId, this);
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        try {
            if (!socket.connectBlocking()) return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        rooms.put(roomId, socket);
        return true;
    }

    static void leave(long roomId) {
        WebSocketClient socket = rooms.remove(roomId);
        if (socket != null) socket.close();
    }

    /** Hands the event to each receiver's onEventMainThread(ChatRoomMessageEvent), as JMessage does. */
    private static void deliver(ChatRoomMessageEvent event) {
        for (Object receiver : receivers) {
            try {
                receiver.getClass().getMethod("onEventMainThread", ChatRoomMessageEvent.class).invoke(receiver, event);
            } catch (NoSuchMethodException e) {
                // this receiver takes no chat-room messages
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
