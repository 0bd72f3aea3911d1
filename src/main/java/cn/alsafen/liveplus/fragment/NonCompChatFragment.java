/*
 * Runs the chat panel of a non-competition live room, combining the chat list, welcome banners,
 * gift effects, hot-phrase shortcuts and mute state. onCreateView binds the views and reads the
 * LiveRoomEntry, then initView wires the adapters and scroll listener, asks for the platform
 * notice, connects the socket and fills the room data. Messages posted to the inherited handler
 * reach handleMessage, which switches on msg.what to append chat entries, forward danmaku to the
 * activity, play gifts, show or hide banners and change the mute state. Typed text and shortcuts
 * reach the server through send(). State is shared with the activity through its static
 * tvBarrageEnabled and giftAnimEnabled flags.
 */
package cn.alsafen.liveplus.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.activity.NonCompLiveRoomActivity;
import cn.alsafen.liveplus.adapter.ChatRoomAdapter;
import cn.alsafen.liveplus.adapter.GiftRewardAdapter;
import cn.alsafen.liveplus.adapter.ShortCutAdapter;
import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.HotShortCutEntry;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.NotifyGiftAnimSwitchEvent;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;
import cn.alsafen.liveplus.util.SafeHandler;
import cn.alsafen.liveplus.util.SensitiveWordUtil;
import cn.alsafen.liveplus.view.RoomUserPop;
import cn.alsafen.liveplus.view.input.ChatBottom;
import cn.alsafen.liveplus.view.input.InputLayoutParent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lxj.xpopup.XPopup;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.high.model.IdParam;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.param.MessageParam;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;
import net.renleria.view.HorizontalItemDecoration;

import org.greenrobot.eventbus.EventBus;

import app.common.api.service.PopUpApiService;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.java_websocket.utils.FormatUtils;
import app.common.language.LanguageUtils;
import app.core.util.AnimUtils;
import net.renleria.util.EncryptUtil;
import net.renleria.util.ContextUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import net.renleria.biz.AccountBiz;

/**
 * 非竞赛直播间
 * 聊天室
 */
public class NonCompChatFragment extends MessageFragment implements Handler.Callback {

    /**
     * Set in initView by casting requireActivity(), so the fragment must be hosted by
     * NonCompLiveRoomActivity or the cast throws.
     */
    private NonCompLiveRoomActivity liveRoomActivity;
    private LiveRoomEntry roomEntry;
    private InputLayoutParent inputLayout;
    private ChatBottom chatBottom;
    @BindView(R.id.mShortCutRecyclerView)
    public RecyclerView mShortCutRecyclerView;
    private ShortCutAdapter shortCutAdapter;
    @BindView(R.id.giftRewardLayout)
    public RewardLayout giftRewardLayout;
    @BindView(R.id.chat_room_tv_welcome_normal)
    public TextView chatRoomTvWelcomeNormal;
    @BindView(R.id.chat_room_ll_welcome_normal)
    public LinearLayout chatRoomLlWelcomeNormal;
    @BindView(R.id.chat_room_tv_welcome_vip)
    public TextView chatRoomTvWelcomeVip;
    @BindView(R.id.chat_room_rel_welcome_vip)
    public RelativeLayout chatRoomRelWelcomeVip;
    @BindView(R.id.chat_room_iv_gift)
    public ImageView chatRoomIvGift;
    @BindView(R.id.chat_room_iv_gift_anim)
    public ImageView chatRoomIvGiftAnim;
    @BindView(R.id.chat_room_tv_input)
    public TextView chatRoomTvInput;
    @BindView(R.id.chat_room_iv_anchorHead)
    public CircleImageView chatRoomIvAnchorHead;
    @BindView(R.id.chat_room_tv_enter)
    public TextView chatRoomTvEnter;
    private HostUser hostUser;
    @BindView(R.id.mChatListView)
    public ListView mChatListView;
    private ChatRoomAdapter chatAdapter;
    private View unreadView;
    /**
     * Set by addMessage and cleared when the list reaches the bottom; while it is set and the list
     * is scrolled up, the unread badge is shown.
     */
    private boolean unreadPending;
    /**
     * Passed to ChatRoomAdapter, and every change made to it here is followed by
     * notifyDataSetChanged so the list redraws.
     */
    private ArrayList<UserMessageEntry> messages = new ArrayList<>();
    /**
     * Set only inside addPlatformNotice, so initView asks for the notice again on a new view only
     * until one has been added.
     */
    private boolean platformNoticeShown = false;
    /**
     * Keeps the room welcome line from being added twice when initChatRoomData runs again for a
     * recreated view, since messages lives on the fragment, not on the view.
     */
    private boolean welcomeAdded = false;
    private void subscribePlatformNotice() {
        // The success and error callbacks both end in addPlatformNotice, so one notice entry is
        // added whichever way the request ends.
        PopUpApiService.getInstance()
                .getPlatformNotice()
                .subscribe(response -> onPlatformNoticeSuccess(response), e -> onPlatformNoticeError(e));
    }
    /**
     * 初始化直播间
     */
    private void initChatRoomData() {
        //欢迎语
        if (!welcomeAdded) {
            // Uses the room's welcome message when it is non-empty, otherwise the built-in
            // greeting, and appends it to the end of the list.
            UserMessageEntry entry = new UserMessageEntry();
            entry.setWelcomeText(true);
            entry.setMsg(TextUtils.isEmpty(roomEntry.getWelcomeMessage()) ? "欢迎来到直播间！" : roomEntry.getWelcomeMessage());
            messages.add(entry);
            welcomeAdded = true;
        }
        // Hands the adapter the current room before the redraw, so rows that depend on room
        // settings render against it.
        chatAdapter.setRoomData(roomEntry);
        chatAdapter.notifyDataSetChanged();
        //主播头像
        if (roomEntry.getCurrentLiveContent() != null && roomEntry.getCurrentLiveContent().getHostUser() != null) {
            // Kept in hostUser for the avatar popup in onViewClicked and for the anchor-role check
            // in send().
            hostUser = roomEntry.getCurrentLiveContent().getHostUser();
            LogoGlide.user(hostUser.getHeadPath()).into(chatRoomIvAnchorHead);
        }
        //弹幕开关
        if (roomEntry.isMessageSwitch()) {
            // With messages switched on, a personal ban still disables input; setTvBarrageText
            // gets false for a personal ban or no ban and true only for the room-wide mute.
            if (roomEntry.isBannedChat()) {
                NonCompLiveRoomActivity.tvBarrageEnabled = false;
                liveRoomActivity.setTvBarrageText(false);
                chatRoomTvInput.setEnabled(false);
                chatRoomTvInput.setText("你已被禁言");
            } else {
                NonCompLiveRoomActivity.tvBarrageEnabled = true;
                liveRoomActivity.setTvBarrageText(false);
                chatRoomTvInput.setEnabled(true);
                chatRoomTvInput.setText(StringUtil.getStringId(R.string.send_a_barrage));
            }
        } else {
            // Message switch off means everyone is muted: barrage disabled, input disabled and the
            // all-mute label shown.
            NonCompLiveRoomActivity.tvBarrageEnabled = false;
            liveRoomActivity.setTvBarrageText(true);
            chatRoomTvInput.setEnabled(false);
            chatRoomTvInput.setText("全员禁言中");
        }
    }
    
    /**
     * Formats the notice under the localized title, using LanguageUtils on both title and body
     * before building the span.
     */
    private void addPlatformNotice(String platformNotice) {
        UserMessageEntry entry = new UserMessageEntry();
        entry.setPlatformNotice(true);
        entry.setSpan(FormatUtils.setPlatformNotice(LanguageUtils.handleLanguageText("平台公告"), LanguageUtils.handleLanguageText(platformNotice)));
        // Inserted at index 0 so the notice sits above the welcome line and all chat, however late
        // the response arrives.
        messages.add(0, entry);
        chatAdapter.notifyDataSetChanged();
        platformNoticeShown = true;
    }
    /**
     * 欢迎语动画
     */
    private void showWelcomeBanner(UserMessageEntry welcomeEntry) {
        // Each guard quietly drops the banner when the view is gone, the entry is null, the text
        // is empty or the extend info that carries the role is missing.
        if (chatRoomLlWelcomeNormal == null) {
            return;
        }
        if (welcomeEntry == null) {
            return;
        }
        if (StringUtil.isEmpty(welcomeEntry.getMsg())) {
            return;
        }
        if (welcomeEntry.getMessageExtendInfo() == null) {
            return;
        }
        // The role read here chooses the banner: 300 uses the VIP banner and any other value uses
        // the normal one.
        int userRole = welcomeEntry.getMessageExtendInfo().getUserRole();
        String msg = welcomeEntry.getMsg();
        // Strips the greeting wrapper to leave only the name; for "欢迎 Tom 进入直播间" the two replaces
        // give "Tom". replace removes every occurrence, not only the prefix and suffix.
        if (msg.startsWith("欢迎 ")) {
            msg = msg.replace("欢迎 ", "");
        }
        if (msg.endsWith(" 进入直播间")) {
            msg = msg.replace(" 进入直播间", "");
        }
        if (userRole != 300) {
            // A banner already on screen only gets new text and a 2000 ms hide timer, so each new
            // arrival replaces the name and pushes the hide back.
            if (chatRoomLlWelcomeNormal.getVisibility() == View.VISIBLE) {
                chatRoomTvWelcomeNormal.setText(msg);
                handler.removeMessages(262);
                handler.sendEmptyMessageDelayed(262, 2000);
            } else {
                chatRoomTvWelcomeNormal.setText(msg);
                // A hidden banner is made visible in onStart and slides in over 1500 ms from x
                // 1500 to 0; its hide is set for 3000 ms, which leaves time for the slide.
                AnimUtils.transXOutAnim(chatRoomLlWelcomeNormal, new AnimUtils.AnimCallback() {

                    @Override
                    public void onStart() {
                        chatRoomLlWelcomeNormal.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnd() {

                    }
                }, 1500, new float[]{1500,0}).start();
                // Removing any pending hide first keeps a single hide message queued, so an
                // earlier timer cannot close the banner early.
                handler.removeMessages(262);
                handler.sendEmptyMessageDelayed(262, 3000);
            }
        } else {
            if (chatRoomRelWelcomeVip.getVisibility() == View.VISIBLE) {
                chatRoomTvWelcomeVip.setText(msg);
                handler.removeMessages(263);
                handler.sendEmptyMessageDelayed(263, 2000);
            } else {
                chatRoomTvWelcomeVip.setText(msg);
                AnimUtils.transXOutAnim(chatRoomRelWelcomeVip, new AnimUtils.AnimCallback() {

                    @Override
                    public void onStart() {
                        chatRoomRelWelcomeVip.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnd() {

                    }
                }, 1500, new float[]{1500,0}).start();
                handler.removeMessages(263);
                handler.sendEmptyMessageDelayed(263, 3000);
            }
        }
    }

    /**
     * Returns without adding when the list or adapter is not set up yet, which happens before
     * initView has run.
     */
    private void addMessage(UserMessageEntry entry) {
        if (messages == null || chatAdapter == null) {
            return;
        }
        messages.add(entry);
        // Marks that something new arrived; the scroll listener shows the badge only if the user
        // is also away from the bottom.
        unreadPending = true;
        chatAdapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        LogUtil.e("zzz", "initView");
        liveRoomActivity = (NonCompLiveRoomActivity) requireActivity();
        chatRoomIvGiftAnim.setImageResource(NonCompLiveRoomActivity.giftAnimEnabled ? R.drawable.icon_gift_anim_open : R.drawable.icon_gift_anim_close);
        inputLayout = liveRoomActivity.findViewById(R.id.input_layout);
        // The input bar belongs to the activity layout, not to this fragment, so its send clicks
        // are routed back here to onSendClick.
        chatBottom = (ChatBottom) inputLayout.getBottomView();
        chatBottom.setChatBottomClickListener(view1 -> onSendClick(view1));
        mShortCutRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        mShortCutRecyclerView.addItemDecoration(new HorizontalItemDecoration(requireActivity(), 10));
        // Starts empty; setShortCutData fills it and makes the row visible.
        shortCutAdapter = new ShortCutAdapter(new ArrayList<>(), false);
        mShortCutRecyclerView.setAdapter(shortCutAdapter);
        shortCutAdapter.setOnItemClickListener((adapter, view1, position) -> onShortCutClick(adapter, view1, position));

        // The scroll listener below turns auto-scrolling on or off depending on whether the last
        // row is in view.
        chatAdapter = new ChatRoomAdapter(requireActivity(), messages);
        mChatListView.setAdapter(chatAdapter);
        mChatListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Tracks the last known state so transcript mode changes only on a crossing, not on
            // every scroll callback.
            private boolean atBottom = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the bottom when the visible rows reach the last index; for example first 10
                // plus 5 visible equals a total of 15.
                boolean bottom = firstVisibleItem + visibleItemCount == totalItemCount;
                if (bottom) {
                    unreadPending = false;
                    if (!atBottom) {
                        // Returning to the bottom turns auto-scroll back on and hides the badge,
                        // since the user has now seen the newest rows.
                        mChatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        atBottom = true;
                        unreadPending = false;
                        if (unreadView != null) {
                            unreadView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (atBottom) {
                        // Leaving the bottom turns auto-scroll off, so incoming messages do not
                        // pull the user away from older rows.
                        mChatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                        atBottom = false;
                    }
                    // unreadView is assigned after this listener is set, so the null checks cover
                    // scroll callbacks that come before it.
                    if (unreadPending) {
                        if (unreadView != null) {
                            unreadView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Tapping the badge calls scrollToBottom; the next onScroll then sees the bottom and hides
        // the badge.
        unreadView = view.findViewById(R.id.chat_room_unread);
        unreadView.setOnClickListener(view1 -> scrollToBottom(view1));

        //平台公告
        if (!platformNoticeShown) {
            subscribePlatformNotice();
        }

        //礼物特效
        giftRewardLayout.setGiftAdapter(new GiftRewardAdapter(requireActivity()));

        // The socket connects and room data loads only when the arguments held a room with current
        // live content; otherwise the panel stays empty.
        if (roomEntry != null && roomEntry.getCurrentLiveContent() != null) {
            connectSocket(0, roomEntry.getCurrentLiveContent().getId());
            initChatRoomData();
        }
    }

    /**
     * roomEntry is stored as a Serializable under "roomEntry" and read back in onCreateView, so it
     * is restored with the fragment's arguments.
     */
    public static NonCompChatFragment newInstance(LiveRoomEntry roomEntry) {
        NonCompChatFragment fragment = new NonCompChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("roomEntry", roomEntry);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when no socket manager exists; called from the random-delay reconnect in
     * handleMessage.
     */
    private void reconnectSocket() {
        if (socketManager != null){
            socketManager.reconnect();
        }
    }

    private void onSendClick(View view){
        // The enabled flag of the input label records whether speaking is allowed; both mute paths
        // clear it, and both send paths check it first.
        if (chatRoomTvInput != null && !chatRoomTvInput.isEnabled()) {
            ToastUtils.show("直播间已禁止发言");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send:
                //点击过快限制
                if (AppUtils.isFastDoubleClick(1000)){
                    ToastUtils.show("发言过快了~");
                    return;
                }
                // Trimmed before the length checks, so input made only of spaces counts as empty.
                String inputContent = chatBottom.getInputText().trim();
                //发送空弹幕
                if (inputContent.length() <= 0) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                // Trimmed text over 50 characters is rejected with a toast and the input is kept
                // so the user can shorten it.
                if (inputContent.length() > 50) {
                    ToastUtils.show("输入内容过长");
                    return;
                }
                //敏感词过滤
                try {
                    // If the filter throws, the stack trace is printed and the unfiltered text is
                    // sent.
                    String filter = SensitiveWordUtil.replaceSensitiveWord(inputContent);
                    inputContent = filter;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After sending, the input is cleared and the keyboard closed, whether or not the
                // socket was open in send().
                send(inputContent);
                //清空输入框内容
                chatBottom.clearInputText();
                //关闭软键盘
                inputLayout.hideKeyboard();
                break;
            default:
                break;
        }
    }

    private void onShortCutClick(BaseQuickAdapter adapter, View view, int position){
        if (chatRoomTvInput != null && !chatRoomTvInput.isEnabled()) {
            ToastUtils.show("直播间已禁止发言");
            return;
        }
        if (AppUtils.isFastDoubleClick(1000)){
            ToastUtils.show("发言过快了~");
            return;
        }
        // Reports the shortcut click to the server by id; the reply is ignored and errors are only
        // printed.
        IdParam param = new IdParam(shortCutAdapter.getData().get(position).getId());
        PopUpApiService.getInstance()
                .clickHotShortCut(GsonUtil.toJson(param))
                .subscribe(response -> {

                }, Throwable::printStackTrace);
        // The shortcut text is sent at once, without waiting for the click report to finish.
        send(shortCutAdapter.getData().get(position).getContent());
    }

    private void scrollToBottom(View view) {
        if (mChatListView != null && chatAdapter != null) {
            // Selecting the last index jumps the list to the newest message.
            mChatListView.setSelection(chatAdapter.getCount() - 1);
        }
    }

    private void onPlatformNoticeSuccess(RestCodeResponse response) {
        // Uses the server text only for code 200 with non-null data; any other reply falls back to
        // the bundled default notice string.
        if (response.getCode() == 200 && response.getData() != null) {
            addPlatformNotice(String.valueOf(response.getData()));
        } else {
            addPlatformNotice(StringUtil.getStringId(R.string.platform_notice));
        }
    }

    private void onPlatformNoticeError(Throwable e) {
        // A failed request still adds the default notice, so the notice slot is never left out
        // after a request.
        addPlatformNotice(StringUtil.getStringId(R.string.platform_notice));
    }

    @Override
    public Handler createHandler() {
        // SafeHandler is built with this fragment, which implements Handler.Callback, so queued
        // messages end up in handleMessage.
        return new SafeHandler<>(this);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Each chat case builds a role-specific span, appends the entry through addMessage, then
        // sends a matching danmaku span to the activity when its context is still valid.
        switch (msg.what) {
            case 1:
                showWelcomeBanner((UserMessageEntry) msg.obj);
                break;
            case 401:
                UserMessageEntry managerMessage = (UserMessageEntry) msg.obj;
                managerMessage.setSpan(FormatUtils.setManager(AppUtils.getDrawable(R.drawable.icon_chat_manager_theme_color), managerMessage));
                addMessage(managerMessage);
                // checkContext guards the activity call, so a finishing activity still gets the
                // chat entry but not the danmaku.
                if (ContextUtils.checkContext(liveRoomActivity)) {
                    liveRoomActivity.addDanMu(FormatUtils.setManagerDanMu(AppUtils.getDrawable(R.drawable.icon_chat_manager_theme_color), managerMessage));
                }
                break;
            case 201:
                UserMessageEntry hostMessage = (UserMessageEntry) msg.obj;
                hostMessage.setSpan(FormatUtils.setAnchor(AppUtils.getDrawable(R.drawable.icon_chat_anchor), hostMessage));
                addMessage(hostMessage);
                if (ContextUtils.checkContext(liveRoomActivity)) {
                    liveRoomActivity.addDanMu(FormatUtils.setAnchorDanMu(AppUtils.getDrawable(R.drawable.icon_chat_anchor), hostMessage));
                }
                break;
            case 301:
                UserMessageEntry vipMessage = (UserMessageEntry) msg.obj;
                vipMessage.setSpan(FormatUtils.setWAMember(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), vipMessage));
                addMessage(vipMessage);
                if (ContextUtils.checkContext(liveRoomActivity)) {
                    liveRoomActivity.addDanMu(FormatUtils.setMemberDanMu(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), vipMessage));
                }
                break;
            case 101:
                UserMessageEntry normalMessage = (UserMessageEntry) msg.obj;
                normalMessage.setSpan(FormatUtils.formatSpanMessage(normalMessage));
                addMessage(normalMessage);
                if (ContextUtils.checkContext(liveRoomActivity)) {
                    liveRoomActivity.addDanMu(FormatUtils.setNormalUserDanMu(normalMessage));
                }
                break;
            //隐藏进场提示
            case 258:
                if (chatRoomTvEnter != null) {
                    chatRoomTvEnter.setVisibility(View.GONE);
                }
                break;
            case 8:
                // The reward layout follows the shared giftAnimEnabled flag every time a gift
                // arrives, so toggling effects off also hides it.
                giftRewardLayout.setVisibility(NonCompLiveRoomActivity.giftAnimEnabled ? View.VISIBLE : View.GONE);
                MessageExtendInfoParam giftExtendInfo = (MessageExtendInfoParam) msg.obj;
                // In landscape the activity handles the whole gift; the reward banner below is
                // only used in portrait.
                if (isActivityLandscape()) {
                    liveRoomActivity.startLandscapeGift(giftExtendInfo);
                } else {
                    // Looks the gift id up in the app-wide gift list; an id not in the list plays
                    // nothing and shows no banner.
                    for (GiftInfoResponse infoResponse : RenleriaApplication.mGiftList) {
                        if (infoResponse.getId() == giftExtendInfo.getGiftId()) {
                            //有SVGA资源时播放动画，并展示礼物横幅
                            if (!TextUtils.isEmpty(infoResponse.getSvg())) {
                                // The SVGA animation plays only for gifts that have a non-empty
                                // svg field; the banner is queued either way.
                                liveRoomActivity.startSVGA(infoResponse);
                            }
                            // The banner text is "送给" plus the gift description, shown with the
                            // sender's nickname, logo, role and the gift icon from the list.
                            SendGiftBean giftBean = new SendGiftBean(giftExtendInfo.getTeamPlayerId(), giftExtendInfo.getGiftId(), "送给" + FormatUtils.getGiftDesc(giftExtendInfo), giftExtendInfo.getUserNickName(), giftExtendInfo.getLogo(), infoResponse.getIcon(), 3000, giftExtendInfo.getUserRole());
                            giftRewardLayout.put(giftBean);
                        }
                    }
                }
                break;
            //欢迎普通用户隐藏
            case 262:
                if (chatRoomLlWelcomeNormal != null) {
                    // Slides the normal banner from 0 to x -1500 over 800 ms and sets it GONE only
                    // when the animation ends.
                    AnimUtils.transXOutAnim(chatRoomLlWelcomeNormal, new AnimUtils.AnimCallback() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd() {
                            chatRoomLlWelcomeNormal.setVisibility(View.GONE);
                        }
                    }, 800, new float[]{0,-1500}).start();
                }
                break;
            //欢迎vip用户隐藏
            case 263:
                if (chatRoomRelWelcomeVip != null) {
                    AnimUtils.transXOutAnim(chatRoomRelWelcomeVip, new AnimUtils.AnimCallback() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd() {
                            chatRoomRelWelcomeVip.setVisibility(View.GONE);
                        }
                    }, 800, new float[]{0,-1500}).start();
                }
                break;
            case 513:
                //重连 0-15随机时间
                int connectRandom = new Random().nextInt(16);
                LogUtil.d("zzz", "延迟重连随机数=" + connectRandom);
                // nextInt(16) picks 0 to 15, so the reconnect waits 0 to 15 seconds; a pick of 7
                // gives 7000 ms. The runnable goes on the same handler, so onDestroyView cancels
                // it.
                handler.postDelayed(() ->{
                    reconnectSocket();
                },  connectRandom * 1000L);
                break;
            case 12:
                ToastUtils.show("你已被设置为监测员");
                // Only the room's monitor flag is updated; send() reads it to give later messages
                // the manager role.
                if (roomEntry != null) roomEntry.setMonitor(true);
                break;
            case 13:
                ToastUtils.show("你已被移除监测员");
                if (roomEntry != null) roomEntry.setMonitor(false);
                break;
            case 5:
                ToastUtils.show("你已被踢出直播间");
                // The activity is finished only if its context is still valid; the toast shows
                // either way.
                if (ContextUtils.checkContext(liveRoomActivity)) {
                    liveRoomActivity.finish();
                }
                break;
            case 10:
                if (ContextUtils.checkContext(liveRoomActivity)) {
                    liveRoomActivity.showFinishView();
                }
                break;
            //开启普通禁言
            case 3:
                // A personal mute disables barrage and input and shows the personal-mute label;
                // the label is skipped when the view is gone.
                NonCompLiveRoomActivity.tvBarrageEnabled = false;
                liveRoomActivity.setTvBarrageText(false);
                ToastUtils.show("你已被禁言");
                if (chatRoomTvInput != null) {
                    chatRoomTvInput.setEnabled(false);
                    chatRoomTvInput.setText("你已被禁言");
                }
                break;
            //开启全员禁言
            case 6:
                // A room-wide mute passes true to setTvBarrageText, unlike the personal mute, and
                // shows the all-mute label.
                NonCompLiveRoomActivity.tvBarrageEnabled = false;
                liveRoomActivity.setTvBarrageText(true);
                ToastUtils.show("已开启全员禁言");
                if (chatRoomTvInput != null) {
                    chatRoomTvInput.setEnabled(false);
                    chatRoomTvInput.setText("全员禁言中");
                }
                break;
            //关闭普通禁言
            case 4:
                // Lifting a personal mute restores the default send hint without a toast, unlike
                // lifting the room-wide mute below.
                NonCompLiveRoomActivity.tvBarrageEnabled = true;
                liveRoomActivity.setTvBarrageText(false);
                if (chatRoomTvInput != null) {
                    chatRoomTvInput.setEnabled(true);
                    chatRoomTvInput.setText(StringUtil.getStringId(R.string.send_a_barrage));
                }
                break;
            //关闭全员禁言
            case 7:
                NonCompLiveRoomActivity.tvBarrageEnabled = true;
                liveRoomActivity.setTvBarrageText(true);
                ToastUtils.show("已关闭全员禁言");
                if (chatRoomTvInput != null) {
                    chatRoomTvInput.setEnabled(true);
                    chatRoomTvInput.setText(StringUtil.getStringId(R.string.send_a_barrage));
                }
                break;
            default:
                break;
        }
        // Returns false for every case, including the ones handled above.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_room, container, false);
        // Binding must come before initView, which reads the bound views straight away.
        ButterKnife.bind(this, view);
        if(getArguments() != null){
            // roomEntry must be read before initView, which uses it to connect the socket and fill
            // the room data.
            roomEntry = (LiveRoomEntry) getArguments().getSerializable("roomEntry");
        }
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null){
            // Clears every pending message and runnable, including banner hides and the delayed
            // reconnect, so none of them runs against destroyed views.
            handler.removeCallbacksAndMessages(null);
        }
        if (giftRewardLayout != null) {
            // The reward layout is destroyed with the view; onPause and onResume pass the
            // lifecycle on while the view exists.
            giftRewardLayout.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (giftRewardLayout != null) {
            giftRewardLayout.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (giftRewardLayout != null) {
            giftRewardLayout.onResume();
        }
    }

    @OnClick({R.id.chat_room_iv_anchorHead, R.id.chat_room_iv_gift, R.id.chat_room_iv_gift_anim, R.id.chat_room_tv_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //主播头像
            case R.id.chat_room_iv_anchorHead:
                // hostUser is set only when the room has a host, so the avatar does nothing until
                // then.
                if (hostUser == null) {
                    return;
                }
                new XPopup.Builder(requireActivity()).asCustom(new RoomUserPop(requireActivity(), 6, hostUser, roomEntry)).show();
                break;
            //礼物
            case R.id.chat_room_iv_gift:
                // Gifts are blocked with a toast when the room has gift giving switched off, and
                // quick repeat clicks are ignored.
                if (roomEntry != null && !roomEntry.isGiftSwitch()) {
                    ToastUtils.show("本场直播已关闭礼物打赏");
                    return;
                }
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                chatRoomIvGift.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.click_pop));
                break;
            //礼物特效开关
            case R.id.chat_room_iv_gift_anim:
                //关闭礼物特效
                if (NonCompLiveRoomActivity.giftAnimEnabled) {
                    // The icon, the shared static flag and an EventBus NotifyGiftAnimSwitchEvent
                    // are changed together, so listeners elsewhere see the same state.
                    chatRoomIvGiftAnim.setImageResource(R.drawable.icon_gift_anim_close);
                    NonCompLiveRoomActivity.giftAnimEnabled = false;
                    EventBus.getDefault().post(new NotifyGiftAnimSwitchEvent(false));
                    ToastUtils.show(StringUtil.getStringId(R.string.gift_effects_off));
                } else {//开启礼物特效
                    chatRoomIvGiftAnim.setImageResource(R.drawable.icon_gift_anim_open);
                    NonCompLiveRoomActivity.giftAnimEnabled = true;
                    EventBus.getDefault().post(new NotifyGiftAnimSwitchEvent(true));
                    ToastUtils.show(StringUtil.getStringId(R.string.gift_effects_on_lets_get_excited));
                }
                break;
            //发弹幕输入框
            case R.id.chat_room_tv_input:
                // Tapping the label opens the activity's input layout; when the label is disabled,
                // onSendClick rejects the send.
                inputLayout.showSoftKeyboard();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a local entry whose role and span follow the room flags, then sends only the text and
     * an encoded sender record over the socket.
     */
    public void send(String msg) {
        UserMessageEntry entry = new UserMessageEntry();
        entry.setMsg(msg);
        entry.setUserId(AccountBiz.queryCurrentUserId());
        entry.setLogo(TextUtils.isEmpty(AccountBiz.queryCurrentHeadPath()) ? "" : AccountBiz.queryCurrentHeadPath());
        entry.setNickName(TextUtils.isEmpty(AccountBiz.queryCurrentUserNickName()) ? "" : AccountBiz.queryCurrentUserNickName());
        entry.setMyself(true);
        if (roomEntry != null) {
            // Admin or monitor takes priority over VIP; a user with neither, or a null room, gets
            // role 1 with the plain span.
            if (roomEntry.isStudioAdmin() || roomEntry.isMonitor()) {
                entry.setRole(400);
                entry.setSpan(FormatUtils.setManager(AppUtils.getDrawable(R.drawable.icon_chat_manager_theme_color), entry));
            } else if (roomEntry.isWoaoVip()) {
                entry.setRole(300);
                entry.setSpan(FormatUtils.setWAMember(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), entry));
            } else {
                entry.setRole(1);
                entry.setSpan(FormatUtils.formatSpanMessage(entry));
            }
        } else {
            entry.setRole(1);
            entry.setSpan(FormatUtils.formatSpanMessage(entry));
        }
        // The host check runs last, so a host who is also admin or VIP ends up with role 200 and
        // the anchor span.
        if (hostUser != null && hostUser.getUserId().equals(AccountBiz.queryCurrentUserId())) {
            entry.setRole(200);
            entry.setSpan(FormatUtils.setAnchor(AppUtils.getDrawable(R.drawable.icon_chat_anchor), entry));
        }
        // Nothing is sent and no error is shown when the socket is closed or not yet open; the
        // input is still cleared by the caller.
        if (!socketManager.isClose() && socketManager.isOpen()) {
            MessageParam message = new MessageParam();
            UserMessageEntry senderInfo = new UserMessageEntry();
            senderInfo.setUserId(AccountBiz.queryCurrentUserId());
            // Logo and nickname are URL-encoded, then the whole sender JSON is encoded again with
            // EncryptUtil.encode.
            senderInfo.setLogo(EncryptUtil.urlEncode(TextUtils.isEmpty(AccountBiz.queryCurrentHeadPath()) ? "" : AccountBiz.queryCurrentHeadPath()));
            senderInfo.setNickName(EncryptUtil.urlEncode(TextUtils.isEmpty(AccountBiz.queryCurrentUserNickName()) ? "" : AccountBiz.queryCurrentUserNickName()));
            // The wire role is taken from the local entry, so the host override above is also what
            // the server receives.
            senderInfo.setRole(entry.getRole());
            message.setMsg(msg);
            message.setSenderInfo(EncryptUtil.encode(GsonUtil.toJson(senderInfo)));
            socketManager.sendMessage(GsonUtil.toJson(message));
        }
    }

    /**
     * Updates only the icon; the shared flag itself is changed elsewhere, so callers keep both in
     * step.
     */
    public void setGiftAnimSwitchStatus(boolean open) {
        if (chatRoomIvGiftAnim != null) {
            chatRoomIvGiftAnim.setImageResource(open ? R.drawable.icon_gift_anim_open : R.drawable.icon_gift_anim_close);
        }
    }

    public void setShortCutData(List<HotShortCutEntry> list) {
        // shortCutAdapter is created in initView, so this must run after onCreateView; the row
        // becomes visible even when the list is empty.
        shortCutAdapter.setList(list);
        mShortCutRecyclerView.setVisibility(View.VISIBLE);
    }
}
