/*
 * Owns at most one RenleriaSocketClient at a time and wraps connect, close, state checks,
 * reconnect and send so that each is null-safe. connect() has to run before the other methods do
 * anything. Until then client is null, so close, reconnect and sendMessage do nothing and isClose
 * reports true.
 */
package net.renleria.java_websocket;

import java.net.URI;
import java.net.URISyntaxException;

import net.renleria.network.service.HttpHelper;

import org.java_websocket.client.WebSocketClient;

/**
 * socket 管理类
 */
public class RenleriaSocketManager {

    public String url;
    public WebSocketListener listener;
    public RenleriaSocketClient client;

    public RenleriaSocketManager(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void connect() {
        try {
            // The URI is parsed before the old client is closed, so a URISyntaxException leaves
            // any existing connection as it was.
            URI uri = new URI(HttpHelper.toLocal(url));
            WebSocketClient previous = this.client;
            if (previous != null) {
                previous.close();
            }
            // A fresh client is built on every call. The library's connect() starts the handshake
            // in the background and returns at once.
            client = new RenleriaSocketClient(uri, listener);
            client.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        WebSocketClient client = this.client;
        if (client != null) {
            client.close();
        }
    }

    public boolean isClose() {
        WebSocketClient client = this.client;
        if (client != null) {
            return client.isClosed();
        } else {
            return true;
        }
    }

    public boolean isOpen() {
        WebSocketClient client = this.client;
        return client != null && client.isOpen();
    }

    public void reconnect() {
        WebSocketClient client = this.client;
        if (client != null) {
            client.reconnect();
        }
    }

    public void sendMessage(String message) {
        WebSocketClient client = this.client;
        if (client != null) {
            client.send(message);
        }
    }
}
