/*
 * Builds IMMessageBean rows for the live room's chat list: fixed status lines (connect failed or
 * succeeded, reconnecting, live started, live ended), the room notice, a welcome line, and rows
 * for viewers entering or leaving. Each factory stamps the bean with the current time in
 * milliseconds as a decimal string and sets a type code. Status, notice and welcome lines use 3,
 * an entry uses 10 and a leave uses 4.
 */
package cn.alsafen.liveplus.util;

import android.net.Uri;
import android.text.TextUtils;

import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.bean.playroom.IMSomeoneEnterBean;
import cn.alsafen.liveplus.bean.playroom.SomeoneLeave;

public class MsgHelper {
    public static IMMessageBean processDiscommectMsg() {
        IMMessageBean message = new IMMessageBean();
        message.setType(3);
        message.setMsg("连接聊天服务器失败！");
        message.setDate(System.currentTimeMillis() + "");
        return message;
    }

    /**
     * Usernames are URL-decoded with Uri.decode, so "a%20b" becomes "a b". Entry rows carry no
     * text, only the user and manager level, with isInOut false.
     */
    public static IMMessageBean processEnterChatMsg(IMSomeoneEnterBean msg) {
        String u = msg.getUsername();
        String username = Uri.decode(u);
        IMMessageBean message = new IMMessageBean();
        message.setIsInOut(false);
        message.setType(10);//别人进入房间
        message.setFromUser(username);
        message.setManager_level(msg.getManager_level());
        message.setDate(System.currentTimeMillis() + "");
        return message;
    }

    public static IMMessageBean processLeaveChatMsg(SomeoneLeave msg) {
        String u = msg.getUsername();
        String username = Uri.decode(u);
        String info;
        // An empty decoded name is shown as an anonymous visitor leaving. Leave rows set isInOut
        // true, unlike entry rows.
        if (TextUtils.isEmpty(username)) {
            info = "一名游客离开直播间";
        } else {
            info= username + " 离开直播间";
        }
        IMMessageBean message = new IMMessageBean();
        message.setIsInOut(true);
        message.setType(4);
        message.setMsg(info);
        message.setFromUser(username);
        message.setDate(System.currentTimeMillis() + "");
        return message;
    }

    public static IMMessageBean processLoginSuccessMsg() {
        IMMessageBean message = new IMMessageBean();
        message.setType(3);
        message.setMsg("连接聊天服务器成功！");
        message.setDate(System.currentTimeMillis() + "");
        return message;
    }

    public static IMMessageBean processNoticeMsg(String notice) {
        // An empty or null notice gets the fallback text. Otherwise the notice is prefixed, so
        // "hi" becomes "公告：hi".
        String info = TextUtils.isEmpty(notice) ? "公告：此主播还木有公告..." : "公告：" + notice;
        IMMessageBean message = new IMMessageBean();
        message.setType(3);
        message.setMsg(info);
        message.setDate(System.currentTimeMillis() + "");
        // Marked noTime and isNotice with isWelcomeBar cleared, which distinguishes it from the
        // welcome line.
        message.setNoTime(true);
        message.setIsWelcomeBar(false);
        message.setIsNotice(true);
        return message;
    }

    public static IMMessageBean processPlayMsg() {
        IMMessageBean message = new IMMessageBean();
        message.setType(3);
        message.setMsg("直播开始");
        message.setDate(System.currentTimeMillis() + "");
        return message;
    }

    public static IMMessageBean processReconnectMsg() {
        IMMessageBean message = new IMMessageBean();
        message.setType(3);
        message.setMsg("正在尝试重连...");
        message.setDate(System.currentTimeMillis() + "");
        return message;
    }

    public static IMMessageBean processStopMsg() {
        IMMessageBean message = new IMMessageBean();
        message.setType(3);
        message.setMsg("直播结束");
        message.setDate(System.currentTimeMillis() + "");
        return message;
    }

    public static IMMessageBean processWelcomeMsg(String aid) {
        // Keeps only the text before the first "-renleria-", e.g. "abc-renleria-12" becomes "abc". aid
        // must not be null.
        aid = aid.contains("-renleria-") ? aid.substring(0, aid.indexOf("-renleria-")) : aid;
        String info = "欢迎来到-" + aid + "-的直播间";
        IMMessageBean message = new IMMessageBean();
        message.setType(3);
        message.setMsg(info);
        message.setDate(System.currentTimeMillis() + "");
        message.setNoTime(true);
        // Marked noTime and isWelcomeBar, while isNotice is left at the bean's default.
        message.setIsWelcomeBar(true);
        return message;
    }
}
