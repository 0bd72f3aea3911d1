/*
 * Static wrapper over the JMessage IM SDK for live-room chat: entering and leaving a chat room,
 * logging in and out, and sending text into a room. Enter and leave only log the SDK's result.
 * Login and send pass the SDK's code and message to a caller's JMessageInterface.BasicInterface.
 * failedMsg turns the English error text from those results into Chinese text for the user. The
 * class keeps no state, and each call goes straight to the SDK.
 */
package cn.alsafen.liveplus.util;

import android.text.TextUtils;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import net.renleria.biz.AccountBiz;
import net.renleria.framework.utils.KLog;

public class JMessageManager {
    /**
     * 进入聊天室
     *
     * @param chatRoomId
     */
    public static void enterChatRoom(long chatRoomId) {
        // The result is only logged, so callers get no signal about whether entering succeeded.
        ChatRoomManager.enterChatRoom(chatRoomId, new RequestCallback<Conversation>() {
            @Override
            public void gotResult(int i, String msg, Conversation conversation) {
                KLog.e("zzz","进入聊天室, responseCode=" + i + ", responseMessage=" + msg);
            }
        });
    }

    /**
     * 提示聊天室信息
     * @param msg
     * @return
     */
    public static String failedMsg(String msg) {
        // Null or empty text yields a generic retry message. Unmatched text falls through the
        // switch to an empty string, so callers must treat "" as no mapping. For example, "beyond
        // the frequency limit" returns the speaking-too-fast text.
        if (TextUtils.isEmpty(msg)) {
            return "发送消息失败，请退出重试";
        }
        switch (msg) {
            case "user baned to post":
                return "发送消息失败，您已被禁言";
            case "chatroom not exist":
                return "发送消息失败，聊天室不存在，请退出重试";
            case "user not in chatroom":
                return "发送消息失败，您已不在聊天室，请退出重试";
            case "beyond the frequency limit":
                return "您的发言太快了~";
            case "length of chatroom message exceed limit":
                return "发送消息失败，消息长度超过限制~";
            case "chatroom msg content json error":
                return "发送消息失败，消息内容格式错误";
            case "Get response timeout,please try again later.":
                return "服务器响应失败，请稍后";
            case "be set up member not in chatroom":
                return "该用户已不在聊天室";
            case "be set up member is admin":
                return "该用户已经是管理员";
        }
        return "";
    }

    /**
     * 离开聊天室
     *
     * @param chatRoomId
     */
    public static void leaveChatRoom(long chatRoomId) {
        ChatRoomManager.leaveChatRoom(chatRoomId, new BasicCallback() {
            @Override
            public void gotResult(int i, String msg) {
                KLog.e("zzz","离开聊天室, responseCode=" + i + ", responseMessage=" + msg);
            }
        });
    }

    /**
     * 登入
     *
     * @param userName
     * @param password
     * @param callback
     */
    public static void login(String userName, String password, final JMessageInterface.BasicInterface callback) {
        // callback must be non-null, because the SDK's callback calls it with the code and message
        // unchanged.
        JMessageClient.login(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int i, String msg) {
                callback.result(i, msg);
            }
        });
    }

    /**
     * 登出
     */
    public static void logout() {
        JMessageClient.logout();
    }

    /**
     * 发消息
     *
     * @param chatRoomId
     * @param text
     * @param callback
     */
    public static void sendChatRoomMessage(long chatRoomId, String text, final JMessageInterface.BasicInterface callback) {
        // A chatRoomId of -1 returns without calling callback, so the caller gets no result at all
        // in that case.
        if (chatRoomId == -1) {
            return;
        }
        Conversation mConv = JMessageClient.getChatRoomConversation(chatRoomId);
        if (mConv == null) {
            mConv = Conversation.createChatRoomConversation(chatRoomId);
        }
        Message msg = null;
        try {
            msg = mConv.createSendTextMessage(text);
            msg.getContent().setStringExtra("fromHeadPath", AccountBiz.queryCurrentHeadPath());
            // The completion callback is set before sendMessage because it is the only path by
            // which the send result reaches callback.
            msg.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    callback.result(responseCode, responseMessage);
                }
            });
            JMessageClient.sendMessage(msg);
        } catch (Exception e) {
            KLog.e("zzz","发送消息异常信息="+ e.getMessage());
            e.printStackTrace();
            // Any exception while building or sending reaches callback as code -1 with the
            // exception's message. That message can be null, which failedMsg maps to its generic
            // text.
            callback.result(-1, e.getMessage());
        }
    }
}
