/*
 * Serves as the IEmitter for a camera streaming room, built on the shared listeners from
 * LiveBaseEmitters. The constructor fills a fixed http template on port 8082 with the given host,
 * and getUri returns that address to SocketManager.connect. addCallbacks binds fifteen event names
 * to the inherited listeners, and removeCallbacks unbinds the same fifteen pairs. Because the same
 * listener objects are passed to on and off, SocketManager.disconnect removes exactly what connect
 * added.
 */
package cn.alsafen.liveplus.socket.room;

import cn.alsafen.liveplus.socket.IEmitter;
import cn.alsafen.liveplus.socket.SocketConsts;

import io.socket.client.Socket;

public class CamersStreamingEmitters extends LiveBaseEmitters implements IEmitter {

    public static final String URL_PLACEHOLDER = "URL";
    /**
     * Template in which every "URL" is replaced once, in the constructor.
     */
    public String serverUri = "http://URL:8082";

    public CamersStreamingEmitters(String serverUrl, IRoomEmitterListener listener) {
        super(listener);
        serverUri = serverUri.replace(URL_PLACEHOLDER, serverUrl);
    }

    @Override
    public void addCallbacks(Socket socket) {
        if (socket != null) {
            // The first five names are the socket.io client's own lifecycle events, and the rest
            // are server events from SocketConsts.
            socket.on("connect_error", connectErrorListener);
            socket.on("connect_timeout", connectTimeoutListener);
            socket.on("disconnect", disconnectListener);
            socket.on("connect", connectListener);
            socket.on("reconnect", reconnectListener);
            socket.on(SocketConsts.loginSuccess, loginSuccessListener);
            socket.on(SocketConsts.loginFailed, loginFailedListener);
            socket.on(SocketConsts.newMessage, newMessageListener);
            socket.on(SocketConsts.enterChat, enterChatListener);
            socket.on(SocketConsts.leaveChat, leaveChatListener);
            socket.on(SocketConsts.play, playListener);
            socket.on(SocketConsts.stop, stopListener);
            socket.on(SocketConsts.onlinecountUpdate, linecountUpdateListener);
            socket.on(SocketConsts.onlineUsers, onlineUsersListener);
            socket.on(SocketConsts.packageEvent, packageListener);
        }
    }

    @Override
    public String getUri() {
        return serverUri;
    }

    @Override
    public void removeCallbacks(Socket socket) {
        // Must list the same event and listener pairs as addCallbacks, or a listener left out
        // stays bound after disconnect.
        if (socket != null) {
            socket.off("connect_error", connectErrorListener);
            socket.off("connect_timeout", connectTimeoutListener);
            socket.off("disconnect", disconnectListener);
            socket.off("connect", connectListener);
            socket.off("reconnect", reconnectListener);
            socket.off(SocketConsts.loginSuccess, loginSuccessListener);
            socket.off(SocketConsts.loginFailed, loginFailedListener);
            socket.off(SocketConsts.newMessage, newMessageListener);
            socket.off(SocketConsts.enterChat, enterChatListener);
            socket.off(SocketConsts.leaveChat, leaveChatListener);
            socket.off(SocketConsts.play, playListener);
            socket.off(SocketConsts.stop, stopListener);
            socket.off(SocketConsts.onlinecountUpdate, linecountUpdateListener);
            socket.off(SocketConsts.onlineUsers, onlineUsersListener);
            socket.off(SocketConsts.packageEvent, packageListener);
        }
    }
}
