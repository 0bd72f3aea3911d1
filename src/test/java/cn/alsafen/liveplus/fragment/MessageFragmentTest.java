package cn.alsafen.liveplus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.param.MessageParam;
import net.renleria.java_websocket.param.MessageSenderInfoParam;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The room chat's socket messages as MessageFragment routes them to its handler: system messages
 * (role 0) by their extend-info type, user messages by the sender's role range, and the encoded
 * sender info that every message carries.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /** The routed messages, as (what, obj). */
    private final List<Message> routed = new ArrayList<>();
    private MessageFragment fragment;

    @Before
    public void setUp() {
        fragment = new MessageFragment() {
            @Override
            public Handler createHandler() {
                return null;
            }
        };
        fragment.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                routed.add(Message.obtain(msg));
                return true;
            }
        };
    }

    private static String message(int role, String nickName, Integer type, String text) {
        MessageSenderInfoParam sender = new MessageSenderInfoParam();
        sender.setRole(role);
        sender.setNickName(EncryptUtil.urlEncode(nickName));
        sender.userId = "u" + role;
        MessageParam message = new MessageParam();
        message.setMsg(text);
        message.setSenderInfo(EncryptUtil.encode(GsonUtil.toJson(sender)));
        if (type != null) {
            MessageExtendInfoParam extendInfo = new MessageExtendInfoParam();
            extendInfo.setType(type);
            message.setExtendInfo(extendInfo);
        }
        return GsonUtil.toJson(message);
    }

    private String whats() {
        StringBuilder sb = new StringBuilder();
        for (Message m : routed) {
            sb.append(m.what).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void systemMessagesAreRoutedByTheirType() {
        MessageFragment.dispatchMessage(fragment, message(0, "sys", 1, "score 10:8"));
        MessageFragment.dispatchMessage(fragment, message(0, "sys", 2, "stats"));
        MessageFragment.dispatchMessage(fragment, message(0, "sys", 10, ""));
        MessageFragment.dispatchMessage(fragment, message(0, "sys", 9, ""));
        MessageFragment.dispatchMessage(fragment, message(0, "sys", null, "no extend info"));

        assertEquals("1 2 39", whats());
        assertEquals("score 10:8", routed.get(0).obj);
        UserMessageEntry statistics = (UserMessageEntry) routed.get(1).obj;
        assertTrue(statistics.isDataStatistics());
        assertEquals("stats", statistics.getMsg());
    }

    @Test
    public void skipNextTextSwallowsOnlyOneTextMessage() {
        fragment.skipNextText = true;
        MessageFragment.dispatchMessage(fragment, message(0, "sys", 3, ""));
        MessageFragment.dispatchMessage(fragment, message(0, "sys", 1, "first"));
        MessageFragment.dispatchMessage(fragment, message(0, "sys", 1, "second"));

        assertEquals("3 1", whats());
        assertEquals("second", routed.get(1).obj);
    }

    @Test
    public void userMessagesAreRoutedByTheSendersRoleRange() {
        MessageFragment.dispatchMessage(fragment, message(1, "张 三", null, "hi"));
        MessageFragment.dispatchMessage(fragment, message(202, "anchor", null, "a"));
        MessageFragment.dispatchMessage(fragment, message(303, "member", null, "b"));
        MessageFragment.dispatchMessage(fragment, message(400, "admin", null, "c"));
        MessageFragment.dispatchMessage(fragment, message(500, "unknown", null, "d"));

        assertEquals("101 201 301 401", whats());
        UserMessageEntry viewer = (UserMessageEntry) routed.get(0).obj;
        assertEquals("张 三", viewer.getNickName());
        assertEquals("u1", viewer.getUserId());
        assertEquals("hi", viewer.getMsg());
        assertEquals(202, ((UserMessageEntry) routed.get(1).obj).getRole());
    }

    @Test
    public void aMessageWithoutSenderInfoIsDropped() {
        MessageParam message = new MessageParam();
        message.setMsg("x");
        MessageFragment.dispatchMessage(fragment, GsonUtil.toJson(message));

        assertEquals("", whats());
    }
}
