/*
 * Event names shared by the room emitters and SocketManager when registering listeners and
 * emitting messages. Each value is the exact string matched against server events, so changing one
 * breaks that event's delivery.
 */
package cn.alsafen.liveplus.socket;

/**
 * socket常量
 *
 */
public class SocketConsts {

	public static final String loginSuccess = "login success";
	public static final String loginFailed = "login failed";
	public static final String newMessage = "new message";
	public static final String enterChat = "enter chat";
	public static final String leaveChat = "leave chat";
	public static final String play = "play";
	public static final String stop = "stop";
	/**
	 * Bound to the linecountUpdateListener in both emitter classes.
	 */
	public static final String onlinecountUpdate = "onlinecount update";
	/**
	 * 房间当前用户列表
	 */
	public static final String onlineUsers = "online users";
	/**
	 * 包监听
	 */
	public static final String packageEvent = "package";
}
