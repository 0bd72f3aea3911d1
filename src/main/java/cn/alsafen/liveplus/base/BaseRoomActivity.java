/*
 * Base activity for a live room: it loads the room's anchor data over HTTP, opens a room socket,
 * logs in over it and turns each socket event into a numbered message on a Handler that the
 * subclass supplies. onCreate reads the room id, orientation and equipment from the intent extras,
 * restores any saved state and then builds the handler. initCurrAnchorData starts fetchRoomInfo,
 * which stores the anchor data and socket URL and then calls connSocket; the PlayRoomEmitters it
 * creates calls back into this class, and onConnect logs in through quesConn. Incoming payloads
 * are parsed with Gson, URL-decoded and filtered before being posted. Room state is saved as one
 * JSON string and restored from the same key.
 */
package cn.alsafen.liveplus.base;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.bean.TokenBean;
import cn.alsafen.liveplus.bean.playroom.CurrAnchorData;
import cn.alsafen.liveplus.bean.playroom.IMLoginBean;
import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.bean.playroom.IMOnlineUsersParcel;
import cn.alsafen.liveplus.bean.playroom.IMPackageBean;
import cn.alsafen.liveplus.bean.playroom.IMSofaGroupBean;
import cn.alsafen.liveplus.bean.playroom.IMSomeoneEnterBean;
import cn.alsafen.liveplus.bean.playroom.IMStop;
import cn.alsafen.liveplus.bean.playroom.RoomLocalInfo;
import cn.alsafen.liveplus.bean.playroom.SomeoneLeave;
import cn.alsafen.liveplus.bean.playroom.User;
import cn.alsafen.liveplus.http.service.ChinaSportsService;
import cn.alsafen.liveplus.interfaces.INonMainThreadMsg;
import cn.alsafen.liveplus.socket.SocketManager;
import cn.alsafen.liveplus.socket.room.IRoomEmitterListener;
import cn.alsafen.liveplus.socket.room.PlayRoomEmitters;
import cn.alsafen.liveplus.util.SensitiveWordUtil;
import cn.alsafen.liveplus.util.LogUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import net.renleria.framework.utils.KLog;
import net.renleria.util.CLog;
import net.renleria.util.GsonUtil;
import net.renleria.view.CustomProgressDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：直播间功能的基类，抽离公共的直播间功能
 *
 */
public abstract class BaseRoomActivity extends BaseFragmentActivity implements IRoomEmitterListener, INonMainThreadMsg {

    /**
     * Bundle key under which onSaveInstanceState stores the RoomLocalInfo JSON and
     * restoreLocalInfo reads it back.
     */
    public static final String ROOM_INFO_KEY = "room_info";

    /**
     * Built by createHandler at the end of onCreate; every socket callback posts to it, so it must
     * be non-null before the socket connects.
     */
    public Handler handler;
    public SocketManager socketManager;

    public CurrAnchorData currAnchorData;
    public String socketUrl = "";
    public Gson gson = new GsonBuilder().setPrettyPrinting()
            .disableHtmlEscaping().create();

    /**
     * roomId comes from the "anchor_id" extra; uid is set from the fetched anchor data.
     */
    public String uid, roomId;
    // 屏幕方向
    public int orientation = 1;
    /**
     * Read from the "equipment" extra (default 0); in this class it is only saved and restored.
     */
    public int equipment = 0;
    public IMLoginBean loginBean;
    public CustomProgressDialog progressDialog;
    /**
     * Set first in onDestroy so a room-info response that arrives later does no UI work.
     */
    private boolean destroyed;

    /**
     * Mirrors onSaveInstanceState field by field, so a field added to one must be added to the
     * other; a missing or empty string leaves every field as it was.
     */
    public void restoreLocalInfo(Bundle savedInstanceState) {
        String infoJs = savedInstanceState.getString(ROOM_INFO_KEY);
        LogUtil.infoTag("0409", "Base savedInstanceState ");
        if (!TextUtils.isEmpty(infoJs)) {
            RoomLocalInfo info = gson.fromJson(infoJs, RoomLocalInfo.class);
            currAnchorData = info.getCurrAnchorData();
            uid = info.getUid();
            roomId = info.getRoomId();
            orientation = info.getOrientation();
            equipment = info.getEquipment();
            socketUrl = info.getSocketUrl();
            loginBean = info.getLoginBean();
        }
    }

    /**
     * Reuses an existing manager, so repeated calls don't create a second emitter set, but the
     * extra-emitter hook runs before every connect attempt; a false result from connect shows a
     * toast and finishes.
     */
    public void connSocket() {
        if (socketManager == null) {
            PlayRoomEmitters emitters = new PlayRoomEmitters(socketUrl, this);
            socketManager = new SocketManager(emitters);
        }
        addExtraEmittersBeforeConnect();
        if (!socketManager.connect()) {
            showToast("连接失败！");
            finish();
        }
    }

    /**
     * Empty hook; subclasses override it to register extra emitters before connect is called.
     */
    public void addExtraEmittersBeforeConnect() {

    }

    public void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public SocketManager getSocketManager() {
        return socketManager;
    }

    /**
     * With no network it calls finish but keeps going; fetchRoomInfo then repeats the network
     * check, shows its own toast and returns. The field this.roomId goes to fetchRoomInfo as the
     * room id and the parameter goes as its second argument.
     */
    public void initCurrAnchorData(String roomId) {
        if (!LiveSDK.getNetworkState()) {
            finish();
            showToast("请检查网络连接！");
        }
        if (getIntent().getExtras() != null) {
            fetchRoomInfo(this.roomId, roomId);
        } else {
            showToast("获取房间信息失败！");
            this.finish();
        }
    }

    /**
     * Uses the Android constants (landscape 0, reverse landscape 8), so the default orientation 1,
     * which is portrait, gives false.
     */
    public boolean isLandscape() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    /**
     * ret 2 posts 20; ret 1 disconnects the socket before posting 19; any other value only reaches
     * the superclass.
     */
    @Override
    public void onChanged(int ret) {
        super.onChanged(ret);
        switch (ret) {
            case 2:
                handler.sendEmptyMessage(20);
                break;
            case 1:
                if (socketManager != null) {
                    socketManager.disconnect();
                }
                handler.sendEmptyMessage(19);
                break;
        }
    }

    /**
     * Login is sent as soon as the socket connects, before 36 is posted.
     */
    @Override
    public void onConnect(Object... data) {
        quesConn();
        LogUtil.infoTag("0607", "onConnect>>>");
        handler.sendEmptyMessage(36);
    }

    @Override
    public void onReconnect(Object... data) {
    }

    @Override
    public void onDisconnect() {
        handler.sendEmptyMessage(37);
    }

    @Override
    public void onConnectTimeout() {
    }

    /**
     * Empty hook; subclasses receive each message here once onNewMessage has decoded and filtered
     * it.
     */
    @Override
    public void newMessage(IMMessageBean bean) {
    }

    /**
     * args[0] must be a JSONObject or the cast throws; a null payload or an unparsable bean is
     * dropped silently.
     */
    @Override
    public void onNewMessage(Object... args) {
        String msgStr = "";
        String tempStr = "";
        JSONObject object = (JSONObject) args[0];
        if (object != null) {
            IMMessageBean bean = GsonUtil.toDomain(object.toString(), IMMessageBean.class);
            // 把接收到的消息内容进行敏感词处理
            if (bean != null) {
                tempStr = Uri.decode(bean.getFromUser());
                // Users' chat reaches this room through the chat-room service (ChatFragment); the
                // socket hands on what carries no sender.
                if (!TextUtils.isEmpty(tempStr)) {
                    return;
                }
                msgStr = Uri.decode(bean.getMsg());
                KLog.e("zzz", "msgStr=" + msgStr);
                // Senders with manager_level below 5 have sensitive words replaced; level 5 and up
                // pass unchanged, and if replacement throws, the decoded text is kept.
                if (bean.getManager_level() < 5) {
                    try {
                        msgStr = SensitiveWordUtil.replaceSensitiveWord(msgStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                bean.setMsg(msgStr);
                bean.setFromUser(Uri.decode(bean.getFromUser()));
                bean.setRoom_username(Uri.decode(bean.getRoom_username()));
                // Type is forced to 0 before the bean reaches newMessage.
                bean.setType(0);
                newMessage(bean);
            }
        }
    }

    /**
     * Only entries whose cmd is "new message" are handled; each one's content is turned back into
     * a JSONObject and run through onNewMessage, so the sender check and word filter apply as for
     * single messages. Other commands are ignored, and a JSONException stops the rest of the
     * batch.
     */
    @Override
    public void onPackage(Object... args) {
        JSONArray object = null;
        try {
            object = (JSONArray) args[0];
            if (object != null) {
                LogUtil.infoTag("1013", "onPackage = " + object.toString());
                List<IMPackageBean> beanList = gson.fromJson(object.toString(), new TypeToken<List<IMPackageBean>>() {
                }.getType());
                if (beanList == null) {
                    return;
                }
                for (int i = 0, size = beanList.size(); i < size; i++) {
                    IMPackageBean bean = beanList.get(i);
                    if ("new message".equals(bean.getCmd())) {
                        onNewMessage(new JSONObject(gson.toJson(bean.getContent())));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bean is kept in loginBean, so it is saved with the room state; its username and the
     * three sofa usernames are decoded before it is posted as 22.
     */
    @Override
    public void onLoginSuccess(Object... args) {
        JSONObject object = (JSONObject) args[0];
        if (object != null) {
            long currentTime = System.currentTimeMillis() / 1000;
            LogUtil.infoTag("0105", "----------------onLoginSuccess = " + object.toString());
            loginBean = gson.fromJson(object.toString(), IMLoginBean.class);
            loginBean.setUsername(Uri.decode(loginBean.getUsername()));
            decodeSofaUsernames(loginBean.getRoominfo());
            if (loginBean != null) {

                Message msg = handler.obtainMessage();
                msg.what = 22;
                msg.obj = loginBean;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Each of the three sofa slots is null-checked on its own, so a room with only some sofas
     * filled decodes just those.
     */
    private void decodeSofaUsernames(IMSofaGroupBean bean) {
        if (bean != null) {
            if (bean.getSofa1() != null) {
                bean.getSofa1().setUsername(Uri.decode(bean.getSofa1().getUsername()));
            }
            if (bean.getSofa2() != null) {
                bean.getSofa2().setUsername(Uri.decode(bean.getSofa2().getUsername()));
            }
            if (bean.getSofa3() != null) {
                bean.getSofa3().setUsername(Uri.decode(bean.getSofa3().getUsername()));
            }
        }
    }

    /**
     * The payload's content is not read; only a non-null payload posts 38.
     */
    @Override
    public void onPlay(Object... object) {
        JSONObject json = (JSONObject) object[0];
        if (json == null) {
            return;
        }
        handler.sendEmptyMessage(38);
    }

    /**
     * 24 is always posted with the raw object; errorcode 3 also posts 16. If errorcode is missing,
     * the JSONException is caught and only 24 goes out.
     */
    @Override
    public void onLoginFailed(Object... args) {
        JSONObject object = (JSONObject) args[0];
        if (object != null) {
            LogUtil.infoTag("0105", "----------------onLoginFailed = " + object.toString());
            Message msg = handler.obtainMessage();
            msg.what = 24;
            msg.obj = object;
            handler.sendMessage(msg);
            try {
                int errorcode = object.getInt("errorcode");
                if (errorcode == 3) {
                    handler.sendEmptyMessage(16);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLinecountUpdate(Object... object) {
    }

    /**
     * A payload Gson cannot map to SomeoneLeave posts nothing; otherwise 256 carries the parsed
     * bean.
     */
    @Override
    public void onLeaveChat(Object... object) {
        JSONObject json = (JSONObject) object[0];
        if (json != null) {
            SomeoneLeave sLeave = gson.fromJson(json.toString(), SomeoneLeave.class);
            if (sLeave != null) {
                Message msg = handler.obtainMessage();
                msg.what = 256;
                msg.obj = sLeave;
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onEnterChat(Object... object) {
        JSONObject json = (JSONObject) object[0];
        KLog.e("zzz", json.toString());
        IMSomeoneEnterBean someoneEnterBean = gson
                .fromJson(json.toString(), IMSomeoneEnterBean.class);
        String name = "";
        if (someoneEnterBean != null
                && !TextUtils.isEmpty(someoneEnterBean.getUsername())) {
            try {
                // Decodes the name and then strips whitespace and literal '*'. Everything from the
                // "-renleria-" marker onward is then dropped, e.g. "Tom%20Lee-renleria-123" becomes "Tom
                // Lee-renleria-123", then "TomLee-renleria-123", then "TomLee". If decoding throws, name
                // stays "" and the message is still sent.
                name = URLDecoder.decode(someoneEnterBean.getUsername(),
                        "utf-8").replaceAll("[\\s*\t\n\r]", "");
                int p = name.indexOf("-renleria-");
                if (name.contains("-renleria-")) {
                    name = name.substring(0, p);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 257 is sent even when decoding failed and name is still "".
            Message msg = handler.obtainMessage();
            msg.what = 257;
            msg.obj = name;
            handler.sendMessage(msg);
        }
    }

    /**
     * The whole argument array, not just its first element, becomes the message object.
     */
    @Override
    public void onConnectError(Object... data) {
        Message msg = handler.obtainMessage();
        msg.what = 32;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    /**
     * 用当前用户的 token 登录房间 socket
     */
    public void quesConn() {
        if (null == gson) {
            gson = new Gson();
        }
        TokenBean tokenBean = LiveSDK.getInstance().getToken();
        String token = tokenBean == null ? "" : tokenBean.getToken();
        User user = new User(token, currAnchorData.getRoomid(), "1");
        String js = gson.toJson(user);
        if (socketManager == null) {
            showToast("进入房间失败！");
            finish();
            return;
        }
        if (!socketManager.login(js)) {
            showToast("进入房间失败！");
            finish();
        }
    }

    /**
     * A null payload still posts 39, with no object, so the handler must accept a null msg.obj for
     * this code.
     */
    @Override
    public void onStop(Object... object) {
        JSONObject json = (JSONObject) object[0];
        if (json != null) {
            LogUtil.infoTag("0324", "onStop>>" + json.toString());
            IMStop stopStatusParcel = gson.fromJson(json.toString(), IMStop.class);
            Message msg = handler.obtainMessage();
            msg.what = 39;
            msg.obj = stopStatusParcel;
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(39);
        }
    }

    /**
     * Posts 54 with the parsed parcel; a null payload or failed parse posts nothing.
     */
    @Override
    public void onlineUsers(Object... data) {
        JSONObject json = (JSONObject) data[0];
        if (json != null) {
            LogUtil.infoTag("0510", "onlineUsers = " + json.toString());
            IMOnlineUsersParcel onLineUsers = gson.fromJson(json.toString(), IMOnlineUsersParcel.class);
            if (null != onLineUsers) {
                Message msg = handler.obtainMessage();
                msg.what = 54;
                msg.obj = onLineUsers;
                handler.sendMessage(msg);
            }
        }
    }

    public boolean hasAnchorData() {
        return currAnchorData != null;
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    public void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this, false);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * A failure to show the loading dialog is caught so the fetch still runs.
     */
    private void fetchRoomInfo(String roomId, String otherUid) {
        if (!LiveSDK.getNetworkState()) {
            showToast("主播信息加载失败, 请检查网络连接!");
            return;
        }
        // 初始化数据
        try {
            openLoadingDialog("加载中...");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ChinaSportsService.getInstance().fetchUserInfoByRoomId(roomId, otherUid).subscribe(response -> {
            // After onDestroy the response is ignored, so no finish or connect happens on a dead
            // activity.
            if (destroyed) {
                return;
            }
            closeLoadingDialog();
            // 查到房间信息且开始初始化
            if (response.getStatus() == 200 && response.getData() != null) {
                currAnchorData = response.getData().getAnchor();
                // Without a socket URL the room cannot connect, so the activity finishes before
                // any socket is created.
                if (TextUtils.isEmpty(currAnchorData.getSocketUrl())) {
                    showToast("socket地址不存在!");
                    finish();
                    return;
                }
                // socketUrl must be set before connSocket, because connSocket passes it to
                // PlayRoomEmitters; 18 is posted only after the connect attempt.
                socketUrl = currAnchorData.getSocketUrl();
                uid = currAnchorData.getUid();
                connSocket();
                handler.sendEmptyMessage(18);
            } else {
                showToast("获取房间信息失败");
                finish();
            }
        }, error -> {
            closeLoadingDialog();
            showToast("获取房间信息失败！");
            CLog.d("devtests", "PlayRoom fetch info:" + error.getMessage());
            finish();
        });
    }

    /**
     * Saved state is restored after the extras are read, so for example a saved roomId replaces
     * the one from "anchor_id"; the handler is created last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            roomId = bundle.getString("anchor_id");
            orientation = getIntent().getIntExtra("orientation", 1);
            equipment = getIntent().getIntExtra("equipment", 0);
        }
        if (savedInstanceState != null) {
            restoreLocalInfo(savedInstanceState);
        }
        handler = createHandler();
    }

    /**
     * 创建Handler
     */
    public abstract Handler createHandler();

    /**
     * Sets destroyed before tearing down, then disconnects and clears the socket so later
     * callbacks find no manager.
     */
    @Override
    public void onDestroy() {
        destroyed = true;
        if (socketManager != null) {
            socketManager.disconnect();
            socketManager = null;
        }
        super.onDestroy();
    }


    /**
     * Volume keys change the music stream with the system volume UI and are consumed; every other
     * key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                ((AudioManager) getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);// 调高
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ((AudioManager) getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);// 调低
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Everything is stored as one JSON string; with Gson's defaults, null fields are left out and
     * come back as null on restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        RoomLocalInfo info = new RoomLocalInfo();
        info.setOrientation(orientation);
        info.setEquipment(equipment);
        info.setRoomId(roomId);
        info.setUid(uid);
        info.setSocketUrl(socketUrl);
        info.setCurrAnchorData(currAnchorData);
        info.setLoginBean(loginBean);
        outState.putString(ROOM_INFO_KEY, gson.toJson(info));
        LogUtil.infoTag("0409", "Base onSaveInstanceState ");
        super.onSaveInstanceState(outState);
    }

}
