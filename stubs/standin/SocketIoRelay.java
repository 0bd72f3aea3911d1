// Stand-in for the app's socket.io live-room server (PlayRoomEmitters' and CamersStreamingEmitters'
// "http://<socketUrl>:8082", which HttpHelper.toLocal sends to the API stand-in's port). It speaks
// engine.io 4 / socket.io 5 over HTTP long-polling only (its handshake offers no upgrade), under
// /socket.io/ of ApiStandIn's server. A "login" puts the client in the room its roomid names, as the
// user of the store's "users" row whose token the login carries (it sends the token as username).
// Then "new message" goes to the whole room (the sender shows its own text only when it comes back)
// with the sender's name and uid added, "get online users" is answered from the clients in the room,
// and any other event goes unchanged to the others in the room. Nothing is answered from fixed text.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class SocketIoRelay {

    private static final long PING_INTERVAL = 25000, PING_TIMEOUT = 20000;
    private static final String SEPARATOR = "\u001e";
    private static final Gson GSON = new Gson();

    private final JsonObject store;
    private final SecureRandom random = new SecureRandom();
    /** The engine.io sessions by sid, in the order they came; guarded by this. */
    private final Map<String, Client> clients = new LinkedHashMap<>();

    static class Client {
        final String sid;
        final List<String> out = new ArrayList<>();
        /** The long-poll GET waiting for packets, answered when one is queued or at the next ping. */
        HttpExchange waiting;
        long seen = System.currentTimeMillis();
        String room, uid = "", name = "";

        Client(String sid) {
            this.sid = sid;
        }
    }

    SocketIoRelay(JsonObject store) {
        this.store = store;
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(this::ping, PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
    }

    /** Pings every client (the engine.io 4 server pings) and drops those that stopped polling. */
    synchronized void ping() {
        long now = System.currentTimeMillis();
        for (Client c : new ArrayList<>(clients.values())) {
            if (c.waiting == null && now - c.seen > PING_INTERVAL + PING_TIMEOUT) leave(c);
            else queue(c, "2");
        }
    }

    void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if (!"polling".equals(query.get("transport"))) {
            reply(ex, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
            return;
        }
        String sid = query.get("sid");
        if (sid == null) {
            Client c = new Client(Long.toHexString(random.nextLong()));
            synchronized (this) {
                clients.put(c.sid, c);
            }
            System.out.println("socket.io session " + c.sid + " " + ex.getRequestURI().getPath());
            JsonObject open = new JsonObject();
            open.addProperty("sid", c.sid);
            open.add("upgrades", new JsonArray());
            open.addProperty("pingInterval", PING_INTERVAL);
            open.addProperty("pingTimeout", PING_TIMEOUT);
            reply(ex, 200, "0" + GSON.toJson(open));
            return;
        }
        Client c;
        synchronized (this) {
            c = clients.get(sid);
            if (c != null) c.seen = System.currentTimeMillis();
            if (c != null && "GET".equals(ex.getRequestMethod())) {
                if (c.waiting != null) reply(c.waiting, 200, "6");
                c.waiting = ex;
                flush(c);
                return;
            }
        }
        if (c == null) {
            reply(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String packet : body.split(SEPARATOR)) onPacket(c, packet);
        reply(ex, 200, "ok");
    }

    /** One engine.io packet: close (1), pong (3), or a socket.io packet (4...). */
    synchronized void onPacket(Client c, String packet) {
        if (packet.equals("1") || packet.startsWith("41")) {
            leave(c);
        } else if (packet.startsWith("40")) {
            JsonObject connected = new JsonObject();
            connected.addProperty("sid", c.sid);
            queue(c, "40" + GSON.toJson(connected));
        } else if (packet.startsWith("42") && packet.indexOf('[') > 0) {
            JsonArray event = JsonParser.parseString(packet.substring(packet.indexOf('['))).getAsJsonArray();
            String name = event.get(0).getAsString();
            JsonObject data = event.size() > 1 && event.get(1).isJsonObject() ? event.get(1).getAsJsonObject() : new JsonObject();
            if (name.equals("login")) {
                login(c, data);
            } else if (c.room == null) {
                return;
            } else if (name.equals("new message")) {
                data.addProperty("fromUser", encode(c.name));
                data.addProperty("uid", c.uid);
                data.addProperty("room_num", c.room);
                for (Client o : room(c.room)) emit(o, name, data);
            } else if (name.equals("get online users")) {
                List<Client> room = room(c.room);
                int start = Math.max(0, data.has("start") ? data.get("start").getAsInt() : 0);
                int end = Math.min(room.size(), start + (data.has("count") ? data.get("count").getAsInt() : room.size()));
                JsonArray users = new JsonArray();
                for (int i = start; i < end; i++) {
                    JsonObject u = new JsonObject();
                    u.addProperty("uid", room.get(i).uid);
                    u.addProperty("user_name", encode(room.get(i).name));
                    u.addProperty("room_num", c.room);
                    users.add(u);
                }
                JsonObject parcel = new JsonObject();
                parcel.addProperty("start", start);
                parcel.addProperty("stop", start + users.size() - 1);
                parcel.add("users", users);
                emit(c, "online users", parcel);
            } else {
                for (Client o : room(c.room)) if (o != c) queue(o, "42" + packet.substring(packet.indexOf('[')));
            }
        }
    }

    /** Puts the client in its room as the store's user with the login's token; the others hear it enter. */
    private void login(Client c, JsonObject data) {
        c.room = string(data, "roomid");
        String token = string(data, "username");
        synchronized (store) {
            JsonElement users = store.get("users");
            for (JsonElement row : users != null && users.isJsonArray() ? users.getAsJsonArray() : new JsonArray()) {
                JsonObject user = row.getAsJsonObject();
                if (!token.isEmpty() && (token.equals(string(user, "token")) || token.equals(string(user, "userToken")))) {
                    c.uid = string(user, "userId");
                    c.name = string(user, user.has("userName") ? "userName" : "nickName");
                }
            }
        }
        List<Client> room = room(c.room);
        JsonObject self = new JsonObject();
        self.addProperty("uid", c.uid);
        self.addProperty("username", encode(c.name));
        self.addProperty("room_num", c.room);
        self.addProperty("clienttype", string(data, "clienttype"));
        self.addProperty("allusers", room.size());
        emit(c, "login success", self);
        for (Client o : room) if (o != c) emit(o, "enter chat", self);
    }

    private void leave(Client c) {
        if (clients.remove(c.sid) == null) return;
        if (c.waiting != null) reply(c.waiting, 200, "6");
        c.waiting = null;
        if (c.room == null) return;
        List<Client> room = room(c.room);
        JsonObject left = new JsonObject();
        left.addProperty("username", encode(c.name));
        left.addProperty("room_num", c.room);
        left.addProperty("allusers", room.size());
        JsonObject count = new JsonObject();
        count.addProperty("count", room.size());
        count.addProperty("realCount", room.size());
        for (Client o : room) {
            emit(o, "leave chat", left);
            emit(o, "onlinecount update", count);
        }
    }

    private List<Client> room(String room) {
        List<Client> found = new ArrayList<>();
        for (Client c : clients.values()) if (room.equals(c.room)) found.add(c);
        return found;
    }

    private void emit(Client to, String event, JsonElement data) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        packet.add(data);
        queue(to, "42" + GSON.toJson(packet));
    }

    private void queue(Client c, String packet) {
        c.out.add(packet);
        flush(c);
    }

    private void flush(Client c) {
        if (c.waiting == null || c.out.isEmpty()) return;
        reply(c.waiting, 200, String.join(SEPARATOR, c.out));
        c.out.clear();
        c.waiting = null;
    }

    private static void reply(HttpExchange ex, int code, String text) {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            ex.sendResponseHeaders(code, out.length);
            os.write(out);
        } catch (IOException e) {
            System.out.println("socket.io: " + e.getMessage());
        }
    }

    /** The app decodes names with Uri.decode, which keeps '+'. */
    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String string(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
