/*
 * Manages one socket.io client socket whose address comes from an IEmitter, plus a map of extra
 * event listeners that are rebound to each new socket. connect first tears down any previous
 * socket through disconnect, then attaches the emitter's fixed listeners and the stored map before
 * calling socket.connect. Listeners given before connect are only stored, while those given after
 * are bound at once and also stored. login, getViewersUser and both sendMessage overloads turn
 * their input into a JSONObject and emit it on the current socket, and do nothing when no socket
 * exists.
 */
package cn.alsafen.liveplus.socket;

import android.net.Uri;
import android.text.TextUtils;

import cn.alsafen.liveplus.bean.playroom.IMGetViewers;
import cn.alsafen.liveplus.bean.playroom.SendMes;
import cn.alsafen.liveplus.util.LogUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.renleria.framework.utils.KLog;
import net.renleria.network.service.HttpHelper;
import net.renleria.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {

	public IEmitter emitter;
	public Socket socket;
	/**
	 * Keyed by event name, so only the last listener stored for an event is kept and rebound on
	 * the next connect.
	 */
	public Map<String, Emitter.Listener> callbacks;

	public SocketManager(IEmitter emitter) {
		this.emitter = emitter;
	}

	/**
	 * Unbinds the stored listeners but keeps the map, so a later connect can bind them again
	 * through bindCallbacks.
	 */
	private void clearCallbacks() {
		if (callbacks != null && !callbacks.isEmpty() && socket != null) {
			Set<Map.Entry<String, Emitter.Listener>> entrySet = callbacks.entrySet();
			for (Map.Entry<String, Emitter.Listener> entry : entrySet) {
				socket.off(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Needs an existing socket: if socket is null nothing is bound and nothing is stored, so a
	 * later connect will not bind these listeners.
	 */
	public void addCallbackAfterConnect(final Map<String, Emitter.Listener> newCallbacks) {
		if (socket != null && newCallbacks != null && newCallbacks.size() > 0) {
			Set<Map.Entry<String, Emitter.Listener>> entrySet = newCallbacks
					.entrySet();
			for (Map.Entry<String, Emitter.Listener> entry : entrySet) {
				socket.on(entry.getKey(), entry.getValue());
			}

			if (callbacks == null) {
				callbacks = new HashMap<String, Emitter.Listener>(newCallbacks.size());
			}
			callbacks.putAll(newCallbacks);
		}
	}

	/**
	 * Only stores the listeners, and bindCallbacks attaches them during the next connect; an
	 * already open socket does not receive them.
	 */
	public void addCallbackBeforeConnect(Map<String, Emitter.Listener> newCallbacks) {
		if (newCallbacks != null && !newCallbacks.isEmpty()) {
			if (callbacks == null) {
				callbacks = new HashMap<String, Emitter.Listener>(newCallbacks.size());
			}
			callbacks.putAll(newCallbacks);
		}
	}

	/**
	 * Returns true only when a socket existed and an emitter is set; socket is then null, so the
	 * send methods stop emitting.
	 */
	public boolean disconnect() {
		clearCallbacks();
		if (socket != null && emitter != null) {
			emitter.removeCallbacks(socket);
			socket.disconnect();
			socket = null;
			return true;
		}
		return false;
	}

	/**
	 * Returns false without touching the current socket when the emitter is null or its URI is
	 * empty.
	 */
	public boolean connect() {
		if (emitter == null) {
			return false;
		}
		String uri = emitter.getUri();
		if (TextUtils.isEmpty(uri)) {
			return false;
		}

		// Removes and closes any previous socket before it is replaced, so its listeners do not
		// keep firing.
		disconnect();
		boolean isConnect = false;
		try {
			IO.Options op = new IO.Options();
			// forceNew asks the client for a fresh connection instead of reusing one already open
			// for the same address.
			op.forceNew = true;
			socket = IO.socket(HttpHelper.toLocal(uri), op);
			if (socket != null) {
				// Listeners are attached before socket.connect so that early connect or
				// connect_error events are not missed.
				emitter.addCallbacks(socket);
				bindCallbacks(socket);
				socket.connect();
				// true only means a connection attempt was started, and the outcome arrives
				// through the connect or connect_error listeners.
				isConnect = true;
			}
		} catch (URISyntaxException e) {
		}
		return isConnect;
	}

	private void bindCallbacks(Socket socket) {
		if (socket != null) {
			if (callbacks != null && callbacks.size() > 0) {
				Set<Map.Entry<String, Emitter.Listener>> entrySet = callbacks
						.entrySet();
				for (Map.Entry<String, Emitter.Listener> entry : entrySet) {
					socket.on(entry.getKey(), entry.getValue());
				}
			}
		}
	}

	/**
	 * message must be JSON object text; parse failure or a missing socket returns false and
	 * nothing is emitted on "login".
	 */
	public boolean login(String message) {
		if (TextUtils.isEmpty(message)) {
			return false;
		}
		JSONObject jsonObject;
		boolean isLoad = false;
		try {
			jsonObject = new JSONObject(message); 
			if (socket != null) {
				socket.emit("login", jsonObject);
				isLoad = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		return isLoad;
	}

	public boolean getViewersUser(IMGetViewers getViewers) {
		LogUtil.infoTag("0510", "getViewersUser");
		JSONObject json;
		boolean isLoad = false;
		try {
			if (socket != null) {
				// The bean is serialized with Gson and reparsed so it is emitted as a JSON object
				// rather than as a plain string.
				json = new JSONObject(new Gson().toJson(getViewers));
				socket.emit("get online users", json);
				isLoad = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isLoad;
	}

	public boolean sendMessage(String message) {
		if (TextUtils.isEmpty(message)) {
			return false;
		}
		// Uri.encode escapes the text before it is wrapped, so for example "a b" is sent as
		// "a%20b".
		String URLEncode = Uri.encode(message);
		SendMes mes = new SendMes(URLEncode);
		Gson gson = new GsonBuilder()
				.setPrettyPrinting().disableHtmlEscaping().create();
		String json = gson.toJson(mes);
		boolean isSend = false;
		JSONObject jsonObject;
		try {
			if (socket != null) {
				jsonObject = new JSONObject(json);
				socket.emit(SocketConsts.newMessage, jsonObject);
				isSend = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSend;
	}

	/**
	 * Listeners are unbound by exact listener object, but the stored map entry is removed by event
	 * name alone.
	 */
	public void removeExtraCallback(Map<String, Emitter.Listener> newCallbacks) {
		if (newCallbacks != null && !newCallbacks.isEmpty()) {
			Set<Map.Entry<String, Emitter.Listener>> entrySet = newCallbacks
					.entrySet();
			for (Map.Entry<String, Emitter.Listener> entry : entrySet) {
				if (socket != null) {
					socket.off(entry.getKey(), entry.getValue());
				}
				if (callbacks != null) {
					callbacks.remove(entry.getKey());
				}
			}
		}
	}
	/**
	 * 发送聊聊消息的方法
	 */
	public void sendMessage(int type,String content) {
		// Returns nothing, so empty content or a missing socket is dropped silently.
		if (TextUtils.isEmpty(content)) {
			return;
		}
		// Type and content are packed into one query-style string before encoding, so type 1 with
		// content "hi" becomes "t=1&c=hi" and then "t%3D1%26c%3Dhi".
		String URLEncode = Uri.encode("t="+type+"&c="+content);
		SendMes mes = new SendMes(URLEncode);
		String json = GsonUtil.toJson(mes);
		JSONObject jsonObject = null;
		if (null != socket){
			try {
				jsonObject = new JSONObject(json);
				KLog.e("zzz","jsonObject==="+jsonObject.toString());
				socket.emit(SocketConsts.newMessage, jsonObject);
			} catch (Exception e) {
				KLog.e("zzz","emit_Exception==="+e.getMessage());
				e.printStackTrace();
			}
		}
	}

}
