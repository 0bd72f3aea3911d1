/*
 * Base fragment that owns a WebSocket connection for a live room, parses each incoming text
 * message and forwards the result to a Handler that subclasses supply. connectSocket closes any
 * previous socket and opens a new one whose messages go through routeMessage, which parses the
 * outer JSON, decodes and parses the sender info, and picks a Handler message code from the sender
 * role and, for role 0, the extend-info type. Subclasses must return a Handler from createHandler,
 * which onCreate calls, so connectSocket has to follow onCreate; the socket is closed in
 * onDestroy. An abnormal close sets a flag that makes routing drop the next type-1 text message.
 */
package cn.alsafen.liveplus.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.interfaces.INonMainThreadMsg;

import net.renleria.framework.utils.KLog;
import net.renleria.java_websocket.WebSocketListener;
import net.renleria.java_websocket.RenleriaSocketManager;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.param.MessageParam;
import net.renleria.java_websocket.param.MessageSenderInfoParam;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.java_websocket.utils.FormatUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import net.renleria.view.CustomProgressDialog;

import org.java_websocket.handshake.ServerHandshake;

public abstract class MessageFragment extends RoomInfoFragment implements INonMainThreadMsg {
    /**
     * Current connection; replaced on each connectSocket call and closed in onDestroy.
     */
    public RenleriaSocketManager socketManager;
    /**
     * Created on the first showLoadDialog and reused afterwards.
     */
    public CustomProgressDialog loadDialog;
    /**
     * Null until onCreate assigns it; every routed message and the abnormal-close notice are
     * posted to it.
     */
    public Handler handler;

    /**
     * WebSocket以状态码1006关闭后置为true，下一条文本消息（类型1）将被丢弃
     */
    public boolean skipNextText = false;

    /**
     * Called once from onCreate; the returned Handler receives every code listed in routeMessage
     * plus 513 for an abnormal close.
     */
    public abstract Handler createHandler();

    public void onPreload() {
    }

    public void handleNewMsg(IMMessageBean im) {
    }

    @Override
    public void newMessage(IMMessageBean imMessageBean) {

    }

    /**
     * One dialog is reused across calls; requireActivity throws if the fragment is not attached,
     * so the first call must happen while attached.
     */
    public void showLoadDialog() {
        if (loadDialog == null) {
            loadDialog = CustomProgressDialog.createDialog(requireActivity(), false);
        }

        // Set on every show so a touch outside the dialog never dismisses it.
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.show();
    }

    public void dismissLoadDialog() {
        // Does nothing when no dialog was created yet or it is already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void connectSocket(long scheduleId, String liveId) {
        // A scheduleId of 0 selects the non-online URL; any other value, including negatives,
        // selects the online one.
        boolean isOnLine = scheduleId != 0;
        String url = AppUtils.getSocketUrl(isOnLine, scheduleId, liveId);
        KLog.e("zzz", "socketUrl=" + url);
        // The previous connection is closed before its reference is replaced so it is not left
        // open with nothing able to reach it.
        if (socketManager != null) {
            socketManager.close();
        }
        socketManager = new RenleriaSocketManager(url, new WebSocketListener() {
            @Override
            public void onMessage(String s) {
                // Every text frame from the socket is routed through this fragment.
                dispatchMessage(MessageFragment.this, s);
            }

            @Override
            public void onOpen(ServerHandshake serverHandshake) {

            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // 1006 is the WebSocket code for a connection lost without a close frame; closes
                // with any other code are ignored here.
                if (code == 1006) {
                    //异常关闭：丢弃下一条文本消息并通知handler
                    skipNextText = true;
                    // 513 tells the Handler about the abnormal close; how it reacts is up to the
                    // subclass.
                    handler.sendEmptyMessage(513);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
        // Starts the connection; messages then arrive through the listener above.
        socketManager.connect();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = createHandler();
    }

    @Override
    public void onDestroy() {
        // Closes the connection along with the fragment so the socket does not outlive it.
        if (socketManager != null) {
            socketManager.close();
        }

        super.onDestroy();
    }

    /**
     * Static entry used by the socket listener; it only forwards to the private routeMessage.
     */
    public static void dispatchMessage(MessageFragment fragment, String message) {
        fragment.routeMessage(message);
    }

    private void routeMessage(String originMessage) {
        //最外层的消息格式
        MessageParam messageBean = GsonUtil.toDomain(originMessage, MessageParam.class);

        // Sender info arrives encoded inside the outer message and is decoded before being parsed
        // as its own JSON.
        String senderInfoStr = EncryptUtil.decode(messageBean.getSenderInfo());

        MessageSenderInfoParam messageSenderInfoParam = GsonUtil.toDomain(senderInfoStr, MessageSenderInfoParam.class);

        // Messages whose sender info does not parse are dropped without notice.
        if (messageSenderInfoParam != null) {
            int role;
            role = messageSenderInfoParam.getRole();
            // Role 0 is routed by extend-info type, role 1 by a single code, and other roles by
            // ranges of hundreds below.
            if (role == 0) {
                if (messageBean.getExtendInfo() != null) {//该字段可能为null，避免空指针异常
                    // Most types reuse their own number as the Handler code; type 10 maps to 39,
                    // and type 9, zero, negatives and anything above 14 are dropped.
                    switch (messageBean.getExtendInfo().getType()) {
                        case 1:
                            // After a 1006 close only the first type-1 message is dropped and the
                            // flag resets, so later text passes through.
                            if (skipNextText) {
                                skipNextText = false;
                                break;
                            }
                            sendTextToHandler(1, FormatUtils.formatTextMessage(messageBean));
                            break;
                        case 2:
                            // Type 2 carries the raw msg and the full extend info, flagged for
                            // data statistics.
                            UserMessageEntry userMessageEntry = new UserMessageEntry();
                            userMessageEntry.setDataStatistics(true);

                            userMessageEntry.setMsg(messageBean.getMsg());
                            userMessageEntry.setMessageExtendInfo(messageBean.getExtendInfo());

                            sendObjectToHandler(2, userMessageEntry);
                            break;
                        case 3:
                            sendEmptyToHandler(3);
                            break;
                        case 4:
                            sendEmptyToHandler(4);
                            break;
                        case 5:
                            sendEmptyToHandler(5);
                            break;
                        case 6:
                            sendEmptyToHandler(6);
                            break;
                        case 7:
                            sendEmptyToHandler(7);
                            break;
                        case 8:
                            MessageExtendInfoParam adBean = messageBean.getExtendInfo();
                            if (adBean != null) {
                                sendObjectToHandler(8, adBean);
                            }
                            break;
                        case 10:
                            sendEmptyToHandler(39);
                            break;
                        case 11:
                            // Type 11 becomes a notice entry with only msg set and no extend info.
                            UserMessageEntry userNoticeMessageEntry = new UserMessageEntry();
                            userNoticeMessageEntry.setDataNotice(true);
                            userNoticeMessageEntry.setMsg(messageBean.getMsg());
                            sendObjectToHandler(11, userNoticeMessageEntry);
                            break;
                        case 12:
                            sendEmptyToHandler(12);
                            break;
                        case 13:
                            sendEmptyToHandler(13);
                            break;
                        case 14:
                            sendEmptyToHandler(14);
                            break;
                        default:
                            break;
                    }
                }
            } else if (role != 1) {
                //按角色区间分发用户消息
                UserMessageEntry userMessageEntry;
                // Roles 200-203, 300-303 and 400-403 collapse to codes 201, 301 and 401, so role
                // 302 sends code 301; any other role, such as 204, is dropped.
                switch (role) {
                    case 200:
                    case 201:
                    case 202:
                    case 203:
                        userMessageEntry = FormatUtils.assembleUserMessageEntry(messageBean.getMsg(), messageSenderInfoParam);
                        sendObjectToHandler(201, userMessageEntry);
                        break;
                    case 300:
                    case 301:
                    case 302:
                    case 303:
                        userMessageEntry = FormatUtils.assembleUserMessageEntry(messageBean.getMsg(), messageSenderInfoParam);
                        sendObjectToHandler(301, userMessageEntry);
                        break;
                    case 400:
                    case 401:
                    case 402:
                    case 403:
                        userMessageEntry = FormatUtils.assembleUserMessageEntry(messageBean.getMsg(), messageSenderInfoParam);
                        sendObjectToHandler(401, userMessageEntry);
                        break;
                    default:
                        break;
                }
            } else {
                // Only role 1 reaches this branch; its entry goes to code 101.
                sendObjectToHandler(101, FormatUtils.assembleUserMessageEntry(messageBean.getMsg(), messageSenderInfoParam));
            }
        }
    }

    /**
     * obtainMessage takes a pooled Message already targeted at handler; obj carries the payload
     * for the given code.
     */
    private void sendObjectToHandler(int what, Object obj) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Same path as sendObjectToHandler, used for the formatted text of type 1.
     */
    private void sendTextToHandler(int what, String text) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    /**
     * Used for codes that carry no payload, so the Handler acts on what alone.
     */
    private void sendEmptyToHandler(int what) {
        handler.sendEmptyMessage(what);
    }
}
