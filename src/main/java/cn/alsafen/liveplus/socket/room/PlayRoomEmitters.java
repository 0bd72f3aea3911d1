/*
 * Serves as the IEmitter for a play room and binds the same fifteen events to the inherited
 * listeners as the streaming room emitter. The constructor fills a fixed http template on port
 * 8082 with the given host, and getUri returns the result to SocketManager.connect. addCallbacks
 * and removeCallbacks pass identical event and listener pairs, so a disconnect undoes exactly what
 * connect attached.
 */
package cn.alsafen.liveplus.socket.room;

import cn.alsafen.liveplus.socket.IEmitter;
import cn.alsafen.liveplus.socket.SocketConsts;

import io.socket.client.Socket;

public class PlayRoomEmitters extends LiveBaseEmitters implements IEmitter {

	 public static final String URL_PLACEHOLDER = "URL";
	 /**
	  * Template whose "URL" text is replaced in the constructor.
	  */
	 public String serverUri = "http://URL:8082";
	 
	 public PlayRoomEmitters(String serverUri, IRoomEmitterListener listener) {
		 super(listener);
		 this.serverUri = this.serverUri.replace(URL_PLACEHOLDER, serverUri);
	 }

	 @Override
	 public void addCallbacks(Socket socket) {
		 if (socket != null) {
			 // Lifecycle events come first, then the server events named in SocketConsts.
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
		 // Keep this list matched to addCallbacks, otherwise a listener not removed here keeps
		 // firing after disconnect.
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
