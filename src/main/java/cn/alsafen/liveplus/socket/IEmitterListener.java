/*
 * Callbacks for socket connection lifecycle events, some passing the raw event arguments through.
 */
package cn.alsafen.liveplus.socket;

public interface IEmitterListener {

	/**
	 * 连接超时
	 */
	void onConnectTimeout();

	/**
	 * 连接出错
	 */
	void onConnectError(Object... args);

	/**
	 * 重新连接
	 */
	void onReconnect(Object... args);

	/**
	 * 连接断开
	 */
	void onDisconnect();
	
	void onConnect(Object... args);
}
