package cn.alsafen.liveplus.bean.playroom;

/**
 * A chat message sent over the room socket: its URL-encoded text.
 */
public class SendMes {

	public String msg;

	public SendMes(String msg) {
		this.msg = msg;
	}
}
