/*
 * Contract a socket owner uses to get a server URI and attach or detach event listeners.
 */
package cn.alsafen.liveplus.socket;

import io.socket.client.Socket;

public interface IEmitter {

	void addCallbacks(Socket socket);
	void removeCallbacks(Socket socket);
	String getUri();
}
