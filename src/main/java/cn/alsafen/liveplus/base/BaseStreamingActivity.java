/*
 * Base screen for an anchor's live stream. It takes room data from saved state or the launching
 * intent, then opens a socket room connection. It turns each socket event into a chat entry passed
 * to newMessage, or into a message posted to the subclass's handler. It also tells the backend
 * when broadcasting starts or stops. Subclasses supply the Handler through createHandler, which
 * onCreate calls before any socket work. The socket callbacks and the notify results post to that
 * handler by integer message code. Room state survives recreation as Gson JSON under
 * SAVED_ROOM_INFO_KEY.
 */
package cn.alsafen.liveplus.base;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.alsafen.liveplus.Consts;
import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.bean.AssLiveLogin;
import cn.alsafen.liveplus.bean.playroom.IMLineCount;
import cn.alsafen.liveplus.bean.playroom.IMLoginBean;
import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.bean.playroom.IMOnlineUsersParcel;
import cn.alsafen.liveplus.bean.playroom.IMPackageBean;
import cn.alsafen.liveplus.bean.playroom.IMSofaGroupBean;
import cn.alsafen.liveplus.bean.playroom.IMSomeoneEnterBean;
import cn.alsafen.liveplus.bean.playroom.SomeoneLeave;
import cn.alsafen.liveplus.bean.playroom.StreamingRoomLocalInfo;
import cn.alsafen.liveplus.http.service.ChinaSportsService;
import cn.alsafen.liveplus.http.service.NotifyLiveDescResponse;
import cn.alsafen.liveplus.interfaces.INonMainThreadMsg;
import cn.alsafen.liveplus.socket.SocketManager;
import cn.alsafen.liveplus.socket.room.CamersStreamingEmitters;
import cn.alsafen.liveplus.socket.room.IRoomEmitterListener;
import cn.alsafen.liveplus.util.MsgHelper;
import cn.alsafen.liveplus.util.SensitiveWordUtil;
import cn.alsafen.liveplus.util.LogUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.List;

import net.renleria.util.CLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the room-emitter callbacks, so a subclass need only override the events and
 * newMessage it cares about.
 */
public abstract class BaseStreamingActivity extends BasePermissionActivity
		implements IRoomEmitterListener, INonMainThreadMsg {
	public AssLiveLogin assLiveLogin;
	public String roomId;
	public String anchorId;
	public String liveId;
	public String cover;
	public String userCount;
	public String points;
	public Handler handler;
	public Gson gson = new Gson();
	public SocketManager socketManager;
	/**
	 * Starts as the product of the two values in row 3 of Consts.LIVE_BIT_RATE, with bitRateIndex
	 * pointing at that same row.
	 */
	public int bitRate;
	public IMLoginBean loginBean;
	/**
	 * False means landscape; notifyLiveStatus sends this as orientation "1" for portrait and "0"
	 * otherwise.
	 */
	public boolean portrait = false;
	public final static String SAVED_ROOM_INFO_KEY = "streaming_room_info";
	public int bitRateIndex;

	public BaseStreamingActivity() {
		bitRate = Consts.LIVE_BIT_RATE[3][0] * Consts.LIVE_BIT_RATE[3][1];
		bitRateIndex = 3;
	}

	/**
	 * Reads the JSON written by onSaveInstanceState; if the key is missing or empty, every field
	 * keeps its current value.
	 */
	public void restoreState(Bundle savedInstanceState) {
		String value = savedInstanceState.getString(SAVED_ROOM_INFO_KEY);
		LogUtil.infoTag("0129","savedInstanceState = "+value);
		if (!TextUtils.isEmpty(value)) {
			StreamingRoomLocalInfo localInfo = gson.fromJson(value,
					StreamingRoomLocalInfo.class);
			portrait = localInfo.isPortrait();
			bitRate = localInfo.getBitRate();
			assLiveLogin = localInfo.getAssLiveLogin();
			anchorId = localInfo.getAnchorId();
			cover = localInfo.getCover();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Saved state is applied first, so a restored anchorId wins and the intent extras are read
		// only when no anchor is known yet.
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		}
		if (TextUtils.isEmpty(anchorId)) {
			anchorId = getIntent().getStringExtra("anchor_id");
			cover = getIntent().getStringExtra("live_cover");
			liveId = getIntent().getStringExtra("live_Id");
		}
		// The room is looked up by its anchor, as the viewer's room reads its anchor_id.
		roomId = anchorId;

		// The handler is created after the room fields are set; the socket callbacks and
		// notifyLiveStatus post to it, so it must exist before connSocket is called.
		handler = createHandler();
	}

	/**
	 * Builds the emitters and manager once, from the current roomId; later calls reuse them and
	 * only call connect again. A false result from connect closes the activity.
	 */
	public void connSocket() {
		CLog.d("devtest", "Connect Socket");

		if (socketManager == null) {
			CamersStreamingEmitters loginEmitters = new CamersStreamingEmitters(
					roomId, this);
			socketManager = new SocketManager(loginEmitters);
		}
		if (!socketManager.connect()) {
			finish();
		}
	}

	public Handler getHandler() {
		return handler;
	}

	public SocketManager getSocketManager() {
		return socketManager;
	}

	/**
	 * 当前是否是横屏。
	 *
	 * @return true：当前横屏；false：当前竖屏。
	 */
	public boolean isLandScape() {
		return !portrait;
	}

	/**
	 * Called once from onCreate. The handler must accept the codes this class posts, such as 8
	 * with an IMLineCount, 22 with an IMLoginBean and 54 with an IMOnlineUsersParcel.
	 */
	abstract public Handler createHandler();

	/**
	 * 生成新消息，被此类和子类调用
	 *
	 * @param imMessageBean 新消息
	 */
	@Override
	public void newMessage(final IMMessageBean imMessageBean) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the field makes a later connSocket build a fresh manager instead of reusing a
		// disconnected one.
		if (socketManager != null) {
			socketManager.disconnect();
			socketManager = null;
		}

	}

	@Override
	public void onConnect(Object... args) {
		handler.sendEmptyMessage(36);
	}

	@Override
	public void onDisconnect() {
		// Two chat notices are added before the handler is told, so they appear in order.
		newMessage(MsgHelper.processDiscommectMsg());
		newMessage(MsgHelper.processReconnectMsg());
		handler.sendEmptyMessage(37);
	}

	@Override
	public void onReconnect(Object... args) {
	}

	@Override
	public void onPlay(Object... args) {
		newMessage(MsgHelper.processPlayMsg());
		handler.sendEmptyMessage(38);
	}

	@Override
	public void onConnectTimeout() {
	}

	@Override
	public void onConnectError(Object... args) {
	}

	@Override
	public void onLoginSuccess(Object... args) {
		// Expects the first argument to be a JSONObject; a null one is ignored.
		JSONObject arg = (JSONObject) args[0];
		if (arg != null) {
			LogUtil.infoTag("0218","IM login success = "+arg.toString());
			loginBean = gson.fromJson(arg.toString(),
					IMLoginBean.class);
			// Names arrive URL-encoded, so "Tom%20Lee" becomes "Tom Lee" before display.
			loginBean.setUsername(Uri.decode(loginBean.getUsername()));
			decodeSofaUsernames(loginBean.getRoominfo());
			newMessage(MsgHelper.processLoginSuccessMsg());
			if (loginBean != null) {

				Message msg = handler.obtainMessage();
				msg.what = 22;
				msg.obj = loginBean;
				handler.sendMessage(msg);
			}
			// The total arrives as a string and is parsed with Integer.parseInt, so a non-numeric
			// value throws here. It is sent as code 8 with -1 as the second value, as in
			// onEnterChat.
			String allusers = loginBean.getAllusers();
			if (!TextUtils.isEmpty(allusers)) {
				Message stMessage = handler.obtainMessage();
				stMessage.what = 8;
				IMLineCount imLineCount = new IMLineCount(Integer.parseInt(allusers), -1);
				stMessage.obj = imLineCount;
				handler.sendMessage(stMessage);
			}
		}
	}

	/**
	 * Decodes the username of each of the three sofa slots that is present; a null group or slot
	 * is skipped.
	 */
	private void decodeSofaUsernames(IMSofaGroupBean sofaGroupBean) {
		if (sofaGroupBean != null) {
			if (sofaGroupBean.getSofa1() != null) {
				sofaGroupBean.getSofa1().setUsername(Uri.decode(sofaGroupBean.getSofa1().getUsername()));
			}
			if (sofaGroupBean.getSofa2() != null) {
				sofaGroupBean.getSofa2().setUsername(Uri.decode(sofaGroupBean.getSofa2().getUsername()));
			}
			if (sofaGroupBean.getSofa3() != null) {
				sofaGroupBean.getSofa3().setUsername(Uri.decode(sofaGroupBean.getSofa3().getUsername()));
			}
		}
	}

	@Override
	public void onLoginFailed(Object... args) {
	}

	@Override
	public void onNewMessage(Object... args) {
		JSONObject arg = (JSONObject) args[0];
		if (arg != null) {
			IMMessageBean imMessageBean = gson.fromJson(arg.toString(),
					IMMessageBean.class);
			String msg = Uri.decode(imMessageBean.getMsg());
			// Sensitive-word filtering applies only below manager level 5, so a level-3 sender is
			// filtered and a level-5 one is not. If the filter throws, the decoded text is kept.
			if(imMessageBean.getManager_level()<5) {
				try {
					msg = SensitiveWordUtil.replaceSensitiveWord(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			imMessageBean.setMsg(msg);
			imMessageBean.setFromUser(Uri.decode(imMessageBean.getFromUser()));
			imMessageBean.setRoom_username(Uri.decode(imMessageBean.getRoom_username()));
			// Every message coming through this path is marked type 0 before it is handed to
			// newMessage.
			imMessageBean.setType(0);
			newMessage(imMessageBean);
		}
	}

	@Override
	public void onStop(Object... args) {
		JSONObject arg = (JSONObject) args[0];
		// The stop notice is added even when no payload arrives; code 50 is posted only when the
		// payload's type is 1. A missing "type" key throws JSONException, which is caught and
		// printed.
		newMessage(MsgHelper.processStopMsg());
		if (arg != null) {
			LogUtil.infoTag("0317","onStop >>" + arg.toString());
			try {
				int type = arg.getInt("type");
				if (type == 1) {
					handler.sendEmptyMessage(50);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPackage(Object... args) {
		try {
			JSONArray messageBeans = (JSONArray) args[0];
			if (messageBeans != null) {
				LogUtil.infoTag("1013","onPackage = "+messageBeans.toString());
				List<IMPackageBean> messageList = gson.fromJson(
						messageBeans.toString(),
						new TypeToken<List<IMPackageBean>>() {
						}.getType());
				if (messageList == null)
					return;
				int len = messageList.size();
				for (int i = 0; i < len; i++) {
					IMPackageBean imPackageBean = messageList.get(i);
					if ("new message".equals(imPackageBean.getCmd())) {
						onNewMessage(new JSONObject(gson.toJson(imPackageBean.getContent())));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onLinecountUpdate(Object... args) {
		JSONObject arg = (JSONObject) args[0];
		if (arg != null) {
			// The count object is forwarded as parsed, unlike the login and enter paths, which
			// build it from a single total.
			IMLineCount imLineCount = gson.fromJson(arg.toString(), IMLineCount.class);
			Message msg = handler.obtainMessage();
			msg.what = 8;
			msg.obj = imLineCount;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onEnterChat(Object... args) {
		JSONObject arg = (JSONObject) args[0];
		if (arg != null) {
			IMSomeoneEnterBean enterBean = gson.fromJson(arg.toString(),
					IMSomeoneEnterBean.class);
			if (enterBean != null) {
				enterBean.setUsername(Uri.decode(enterBean.getUsername()));
				newMessage(MsgHelper.processEnterChatMsg(enterBean));
				Message message = handler.obtainMessage();
				message.what = 8;
				IMLineCount imLineCount = new IMLineCount(enterBean.getAllusers(), -1);
				message.obj = imLineCount;
				handler.sendMessage(message);
			}
		}
	}

	@Override
	public void onLeaveChat(Object... args) {
		JSONObject arg = (JSONObject) args[0];
		if (arg != null) {
			// The whole JSON text is URL-decoded before parsing here, whereas the other handlers
			// decode single fields after parsing.
			SomeoneLeave leaveBean = gson.fromJson(
					Uri.decode(arg.toString()),
					SomeoneLeave.class);
			if (leaveBean != null) {
				newMessage(MsgHelper.processLeaveChatMsg(leaveBean));
			}
		}
	}
	@Override
	public void onlineUsers(Object... args) {
		JSONObject arg = (JSONObject) args[0];
		if (arg != null) {
			LogUtil.infoTag("0510","onlineUsers = "+arg.toString());
			IMOnlineUsersParcel onlineUsers = gson.fromJson(arg.toString(),
					IMOnlineUsersParcel.class);
			Message message = handler.obtainMessage();
			message.what = 54;
			message.obj = onlineUsers;
			handler.sendMessage(message);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the same five fields that restoreState reads back.
		StreamingRoomLocalInfo localInfo = new StreamingRoomLocalInfo();
		localInfo.setIsPortrait(portrait);
		localInfo.setBitRate(bitRate);
		localInfo.setAssLiveLogin(assLiveLogin);
		localInfo.setAnchorId(anchorId);
		localInfo.setCover(cover);
		String jsonInfo = gson.toJson(localInfo);
		outState.putString(SAVED_ROOM_INFO_KEY, jsonInfo);
	}

	/**
	 * 通知后台开始推流或者结束推流。
	 * @param isStart 开始推流（true）或者结束推流（false）
	 * @param live_title 直播标题
	 * @param success 成功时的回调
	 * @param fail 失败时的回调
	 */
	public void notifyLiveStatus(boolean isStart, String live_title, final Runnable success, final Runnable fail) {
		// With an empty token the method returns without running either callback.
		String token = LiveSDK.getInstance().getToken().getToken();
		if (TextUtils.isEmpty(token)) {
			return;
		}
		String act = isStart ? "startbroadcast" : "stopbroadcast";
		RequestParams params = new RequestParams();
		params.put("token", token);
		params.put("act", act);
		if (portrait) {
			params.put("orientation", "1");
		} else {
			params.put("orientation", "0");
		}

		params.put("live_equipment", "1");
		params.put("liveId", liveId);

		// Stop passes the response's desc as the NotifyLiveDescResponse argument; start passes it
		// as the message text with a null response.
		if (TextUtils.equals("stopbroadcast", act)){

			ChinaSportsService.getInstance().stopNotifyLive(token, act, live_title, (portrait ? "1" : "0"), "1", liveId)
					.subscribe(result -> {
						handleNotifyResult(result.getRet(), null, result.getDesc(), success, fail);
					}, throwable -> {
						if (fail != null) {
							// Failures are posted to the handler, so callbacks run on its thread
							// rather than on the subscriber's.
							handler.post(fail);
						}
						CLog.info("devtest", "StopNotifyLiveException:" + throwable.getMessage());
					});
		}else{
			ChinaSportsService.getInstance().startNotifyLive( token, act, live_title, (portrait ? "1" : "0"), "1", liveId)
					.subscribe(result -> {
						handleNotifyResult(result.getRet(), result.getDesc(), null, success, fail);
					}, throwable -> {
						if (fail != null) {
							handler.post(fail);
						}
						CLog.info("devtest", "StartNotifyLiveException:" + throwable.getMessage());
					});
		}
	}

	/**
	 * Handles four cases. Ret 0 needs response data; it stores user_count and points, then posts
	 * success, and with no data it posts fail instead. Ret -3 shows a toast, then posts fail. Ret
	 * 1 posts success without reading any data. Any other ret posts fail. A null callback is
	 * skipped.
	 */
	private void handleNotifyResult(int ret, String msg, NotifyLiveDescResponse result, Runnable success, Runnable fail) {
		switch (ret) {
			case 0:
				// 通知后台成功
				if (result==null||result.getData() == null) {
					if (fail != null) {
						handler.post(fail);
					}
					return;
				}
				userCount = result.getData().getUser_count();
				points = result.getData().getPoints();
				if (success != null) {
					handler.post(success);
				}
				break;
			case -3:
				// 主播被封房
				showToast("您已经被封房");
				if (fail != null) {
					handler.post(fail);
				}
				break;
			case 1:
				if (success != null) {
					handler.post(success);
				}
				break;
			default:
				if (fail != null) {
					handler.post(fail);
				}
				break;
		}
	}
}
