package cn.alsafen.liveplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.HttpHelper;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The competition live room as startLiveRoom opens it, behind its VIP gate: an unpaid VIP
 * schedule plays for a 122-second free trial and then shows the pay cover; a paid one plays on.
 * A league's room without a schedule: its detail, its chat through the chat-room service (on the
 * websocket port after the host setting's), and a gift paid with coins.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRoomPCActivityTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private volatile String basicInfo;
    private volatile String detailToken;
    private volatile long detailDelay = 500;
    private MockWebServer chatRooms;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                bodies.put(path.split("\\?")[0], request.getBody().readUtf8());
                if (path.startsWith("/appapi/liveStudio/getDetail")) {
                    detailToken = request.getHeader("token");
                }
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (path.startsWith(answer.getKey())) {
                        // the room's detail comes after the screen's first layout, as on a device
                        return new MockResponse().setBody(answer.getValue()).setBodyDelay(path.contains("getDetail") ? detailDelay : 0, TimeUnit.MILLISECONDS);
                    }
                }
                if (path.startsWith("/appapi/schedule/getScheduleBasicInfo")) {
                    return new MockResponse().setBody(basicInfo);
                }
                if (path.startsWith("/appapi/compAndLeagueVip/getVipInfoByScheduleId")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"userStatus\":0,\"config\":{\"liveVipOnly\":false,\"priceCoin\":30}}}");
                }
                if (request.getHeader("X-Forwarded-Host") != null && request.getHeader("X-Forwarded-Host").contains("streaming")) {
                    return new MockResponse().setBody("{\"status\":200,\"data\":{\"anchor\":{\"socketUrl\":\"127.0.0.1\",\"uid\":\"9\"}}}");
                }
                return new MockResponse().setBody("{\"code\":500}");
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
        LiveSDK.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
        if (chatRooms != null) {
            chatRooms.shutdown();
        }
    }

    /** A league's room (no schedule), laid out as its first frame is. */
    private PlayRoomPCActivity openLeagueRoom() {
        answers.put("/appapi/liveStudio/getDetail", "{\"code\":200,\"data\":{\"id\":55,\"chatRoomId\":77,\"giftSwitch\":true,"
                + "\"welcomeMessage\":\"欢迎光临\",\"currentLiveContent\":{\"id\":\"5\",\"type\":1,\"name\":\"联赛直播\"},"
                + "\"jmessageUserInfo\":{\"userName\":\"u9\",\"password\":\"p9\",\"nickName\":\"小九\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRoomPCActivity.class);
        intent.putExtra("anchor_id", "9");
        intent.putExtra("roomId", "55");
        intent.putExtra("serverType", "1");
        PlayRoomPCActivity room = Robolectric.buildActivity(PlayRoomPCActivity.class, intent).setup().get();
        layout(room);
        LeagueTestServer.await(() -> room.chatFragment.roomEntry != null);
        return room;
    }

    private static View layout(PlayRoomPCActivity room) {
        DisplayMetrics screen = room.getResources().getDisplayMetrics();
        View decor = room.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return decor;
    }

    private static List<String> chat(PlayRoomPCActivity room) {
        List<String> lines = new ArrayList<>();
        for (IMMessageBean message : new ArrayList<>(room.chatFragment.messages)) {
            lines.add(String.valueOf(message.getSpan() != null ? message.getSpan() : message.getMsg()));
        }
        return lines;
    }

    @Test
    public void aLeagueRoomShowsItsDetailAndChatsThroughTheChatRoomService() throws Exception {
        answers.put("/appapi/liveStudio/getPlatformAnnouncement", "{\"code\":200,\"data\":\"文明观赛\"}");
        answers.put("/im/v1/login", "{\"code\":200,\"data\":{\"userID\":9,\"userName\":\"u9\",\"nickname\":\"小九\"}}");
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        WebSocket[] member = new WebSocket[1];
        chatRooms = new MockWebServer();
        chatRooms.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                member[0] = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                heard.add(text);
            }
        }));
        chatRooms.start(server.getPort() + 1);
        PlayRoomPCActivity room = openLeagueRoom();
        LeagueTestServer.await(() -> member[0] != null && chat(room).size() == 2);

        assertTrue(paths.toString(), paths.contains("/appapi/liveStudio/getDetail?id=55"));
        assertEquals("联赛直播", room.nonMatchNameText.getText().toString());
        assertTrue(chat(room).toString(), chat(room).get(0).contains("文明观赛") && chat(room).get(1).equals("欢迎光临"));
        JsonObject login = JsonParser.parseString(bodies.get("/im/v1/login")).getAsJsonObject();
        assertEquals("u9", login.get("userName").getAsString());
        assertEquals("p9", login.get("password").getAsString());
        assertEquals("/im/v1/chatroom?roomId=77", chatRooms.takeRequest().getPath());

        ((TextView) room.chatFragment.chatBottom.findViewById(R.id.et_content)).setText("你好");
        room.chatFragment.chatBottom.findViewById(R.id.tv_send).performClick();
        LeagueTestServer.await(() -> !heard.isEmpty() && chat(room).size() == 3);
        JsonObject sent = JsonParser.parseString(heard.get(0)).getAsJsonObject();
        assertEquals("你好", sent.get("text").getAsString());
        assertEquals("小九", sent.getAsJsonObject("fromUser").get("nickname").getAsString());
        assertEquals("小九: 你好", chat(room).get(2));

        member[0].send("{\"text\":\"大家好\",\"createTime\":" + System.currentTimeMillis()
                + ",\"fromUser\":{\"userID\":8,\"userName\":\"u8\",\"nickname\":\"阿八\"}}");
        LeagueTestServer.await(() -> chat(room).size() == 4);
        assertEquals("阿八: 大家好", chat(room).get(3));
    }

    @Test
    public void aBatchWhereANoticeComesFirstShowsTheChatAfterIt() {
        PlayRoomPCActivity room = openLeagueRoom();
        UserInfo eight = new Gson().fromJson("{\"userID\":8,\"userName\":\"u8\",\"nickname\":\"阿八\"}", UserInfo.class);
        long now = System.currentTimeMillis();
        room.chatFragment.onEventMainThread(new ChatRoomMessageEvent(Arrays.asList(
                new Message(new TextContent("t=1&c=文明观赛"), eight, now, 77),
                new Message(new TextContent("大家好"), eight, now, 77))));
        LeagueTestServer.await(() -> chat(room).contains("阿八: 大家好"));
    }

    @Test
    public void theRoomChatsUnderTheChatAccountOfTheUserSignedInHere() {
        LeagueTestServer.signIn("token-9");
        answers.put("/im/v1/login", "{\"code\":200,\"data\":{\"userID\":9,\"userName\":\"u9\",\"nickname\":\"小九\"}}");
        detailDelay = 0; // a detail that comes before the chat page is added
        openLeagueRoom();
        LeagueTestServer.await(() -> bodies.containsKey("/im/v1/login"));

        assertEquals("token-9", detailToken);
        assertEquals("u9", JsonParser.parseString(bodies.get("/im/v1/login")).getAsJsonObject().get("userName").getAsString());
    }

    @Test
    public void aGiftIsPaidWithCoinsAndThePopShowsTheNewBalance() throws Exception {
        LeagueTestServer.signIn("token-9");
        answers.put("/appapi/renleriaCoin/getCoinAccount", "{\"code\":200,\"data\":30}");
        answers.put("/appapi/scheduleSupport/getSupportGifts", "{\"code\":200,\"data\":[{\"code\":3001,\"name\":\"加油\","
                + "\"woaoCoinPrice\":\"1\",\"enabled\":true}]}");
        answers.put("/appapi/renleriaCoin/consume", "{\"code\":200,\"data\":{}}");
        PlayRoomPCActivity room = openLeagueRoom();
        Thread.sleep(1000); // the room drops taps within a second of another
        room.findViewById(R.id.ll_non_match).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = layout(room);
        TextView balance = decor.findViewById(R.id.pop_gift_tv_balance);
        assertEquals("30", balance.getText().toString());

        answers.put("/appapi/renleriaCoin/getCoinAccount", "{\"code\":200,\"data\":29}");
        decor.findViewById(R.id.item_gift_ll_root).performClick();
        layout(room);
        Thread.sleep(250); // the pop drops a send that comes within 200 ms of a tap
        decor.findViewById(R.id.pop_gift_tv_send).performClick();
        LeagueTestServer.await(() -> "29".equals(balance.getText().toString()));
        JsonObject spent = JsonParser.parseString(bodies.get("/appapi/renleriaCoin/consume")).getAsJsonObject();
        assertEquals(3001, spent.getAsJsonObject("supportParam").get("productId").getAsInt());
        assertEquals("55", spent.getAsJsonObject("supportParam").get("studioId").getAsString());
    }

    @Test
    public void aDetailThatComesBeforeTheChatPageIsMadeShowsTheWelcomeAndTheGiftPop() throws Exception {
        LeagueTestServer.signIn("token-9");
        detailDelay = 0;
        answers.put("/appapi/liveStudio/getDetail", "{\"code\":200,\"data\":{\"id\":55,\"chatRoomId\":77,\"giftSwitch\":true,"
                + "\"welcomeMessage\":\"欢迎光临\",\"currentLiveContent\":{\"id\":\"5\",\"type\":1,\"name\":\"联赛直播\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRoomPCActivity.class);
        intent.putExtra("anchor_id", "9");
        intent.putExtra("roomId", "55");
        intent.putExtra("serverType", "1");
        PlayRoomPCActivity room = Robolectric.buildActivity(PlayRoomPCActivity.class, intent).setup().get();
        // the detail is in before the room's first layout makes the chat page
        for (int i = 0; i < 100 && !asked("/appapi/liveStudio/getDetail"); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        layout(room);
        LeagueTestServer.await(() -> chat(room).contains("欢迎光临"));

        Thread.sleep(1000); // the room drops taps within a second of another
        room.chatFragment.giftButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout(room).findViewById(R.id.pop_gift_tv_balance).isShown());
    }

    @Test
    public void aRoomWithAScheduleOpensTheGiftPop() throws Exception {
        LeagueTestServer.signIn("token-9");
        basicInfo = "{\"code\":200,\"data\":{\"vipSchedule\":false}}";
        answers.put("/appapi/liveStudio/getDetail", "{\"code\":200,\"data\":{\"id\":55,\"chatRoomId\":77,\"giftSwitch\":true,"
                + "\"welcomeMessage\":\"欢迎光临\",\"currentLiveContent\":{\"id\":\"5\",\"type\":0,\"name\":\"联赛直播\"}}}");
        PlayRoomPCActivity room = openRoom();
        layout(room);
        LeagueTestServer.await(() -> room.chatFragment.roomEntry != null);

        Thread.sleep(1000); // the room drops taps within a second of another
        room.chatFragment.giftButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout(room).findViewById(R.id.pop_gift_tv_balance).isShown());
    }

    @Test
    public void aGiftTapWhenTheRoomsDetailFailedOpensNoPop() throws Exception {
        LeagueTestServer.signIn("token-9");
        detailDelay = 0;
        answers.put("/appapi/liveStudio/getDetail", "{\"code\":500}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRoomPCActivity.class);
        intent.putExtra("anchor_id", "9");
        intent.putExtra("roomId", "55");
        intent.putExtra("serverType", "1");
        PlayRoomPCActivity room = Robolectric.buildActivity(PlayRoomPCActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> asked("/appapi/liveStudio/getDetail"));
        layout(room);
        Thread.sleep(1000); // the room drops taps within a second of another
        room.findViewById(R.id.ll_non_match).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, room.liveRoomInfo);
        assertEquals(null, layout(room).findViewById(R.id.pop_gift_tv_balance));
    }

    private PlayRoomPCActivity openRoom() throws InterruptedException {
        Schedule schedule = new Schedule();
        schedule.setScheduleId(123L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRoomPCActivity.class);
        intent.putExtra("anchor_id", "9");
        intent.putExtra("waoo_schedule", schedule);
        intent.putExtra("roomId", "55");
        intent.putExtra("serverType", "1");
        PlayRoomPCActivity room = Robolectric.buildActivity(PlayRoomPCActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !asked("/appapi/compAndLeagueVip/getVipInfoByScheduleId"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    private boolean asked(String path) {
        synchronized (paths) {
            for (String p : paths) {
                if (p.startsWith(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void anUnpaidVipScheduleIsShownFor122SecondsThenThePayCover() throws Exception {
        basicInfo = "{\"code\":200,\"data\":{\"vipSchedule\":true,\"alreadyPaid\":false,\"watchedFreeScheduleLive\":false,\"coinPrice\":30}}";
        PlayRoomPCActivity room = openRoom();
        assertTrue(paths.toString(), paths.toString().contains("scheduleId=123"));
        assertEquals(View.VISIBLE, room.controller.tryAndSeeLayout.getVisibility());
        assertEquals(View.GONE, room.controller.liveBuyMaskView.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(View.GONE, room.controller.liveBuyMaskView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, room.controller.liveBuyMaskView.getVisibility());
        assertEquals(View.GONE, room.controller.tryAndSeeLayout.getVisibility());
    }

    @Test
    public void aPaidVipScheduleHasNoTrialAndNoCover() throws Exception {
        basicInfo = "{\"code\":200,\"data\":{\"vipSchedule\":true,\"alreadyPaid\":true}}";
        PlayRoomPCActivity room = openRoom();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130));
        assertEquals(View.GONE, room.controller.tryAndSeeLayout.getVisibility());
        assertEquals(View.GONE, room.controller.liveBuyMaskView.getVisibility());
    }

    @Test
    public void aUsedFreeWatchShowsThePayCoverAtOnce() throws Exception {
        basicInfo = "{\"code\":200,\"data\":{\"vipSchedule\":true,\"alreadyPaid\":false,\"watchedFreeScheduleLive\":true}}";
        PlayRoomPCActivity room = openRoom();
        assertEquals(View.VISIBLE, room.controller.liveBuyMaskView.getVisibility());
    }

    @Test
    public void aLiveMatchsMessagesThatCameWhileItsTrendTabWasHiddenShowWhenItIsOpened() throws Exception {
        basicInfo = "{\"code\":200,\"data\":{\"vipSchedule\":false}}";
        answers.put("/appapi/schedule/listLiveMessage", "{\"code\":200,\"data\":["
                + "{\"liveMessageId\":\"m2\",\"scheduleId\":\"123\",\"part\":1,\"time\":\"2026-12-10 19:38:20\",\"message\":\"张伟 三分命中\",\"matchStatus\":\"on\",\"homeTeamScore\":\"5\",\"awayTeamScore\":\"0\"},"
                + "{\"liveMessageId\":\"m1\",\"scheduleId\":\"123\",\"part\":1,\"time\":\"2026-12-10 19:38:00\",\"message\":\"张伟 上篮得分\",\"matchStatus\":\"on\",\"homeTeamScore\":\"2\",\"awayTeamScore\":\"0\"}]}");
        Schedule schedule = new Schedule();
        schedule.setScheduleId(123L);
        schedule.setMatchStatus("on");
        schedule.setShowLive(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRoomPCActivity.class);
        intent.putExtra("anchor_id", "9");
        intent.putExtra("waoo_schedule", schedule);
        intent.putExtra("roomId", "55");
        intent.putExtra("serverType", "1");
        PlayRoomPCActivity room = Robolectric.buildActivity(PlayRoomPCActivity.class, intent).setup().get();
        // the pager is built once the schedule's basic info has answered
        LeagueTestServer.await(() -> room.livingFragment != null);
        // the trend tab, not yet opened, asks for the newest messages every 30 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        LeagueTestServer.await(() -> room.livingFragment.liveMessages != null);

        room.viewPager.setCurrentItem(1, false);
        LeagueTestServer.await(() -> {
            layout(room);
            return room.livingFragment.mLivingList.getChildCount() > 0;
        });
        assertEquals(2, room.livingFragment.listAdapter.getItemCount());
        assertTrue(StartProgram.visibleTexts(room.livingFragment.mLivingList).contains("张伟 三分命中"));
    }
}
