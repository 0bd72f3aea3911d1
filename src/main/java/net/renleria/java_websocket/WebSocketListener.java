/*
 * Callback contract that RenleriaSocketClient forwards each connection event to, one method for
 * each of the library's four client callbacks.
 */
package net.renleria.java_websocket;

import org.java_websocket.handshake.ServerHandshake;

/**
 * socket 回调
 */
public interface WebSocketListener {
    void onOpen(ServerHandshake handshakedata);
    void onClose(int code, String reason, boolean remote);
    void onMessage(String data);
    void onError(Exception ex);
}
