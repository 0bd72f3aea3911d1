/*
 * Runs the chat panel of a live room. A ListView shows an in-memory list of UserMessageEntry, and
 * typed text, shortcut phrases and feedback are sent over the inherited socket client.
 * handleMessage reacts to the message codes its handler receives: chat lines, mutes, gifts, host
 * state and room switches. initView wires the views, the input bar owned by LiveRoomHomeActivity,
 * the adapters and the stick-to-bottom scrolling, then connects the socket, requests the platform
 * notice and history, and applies the room's chat permissions. Timed UI (welcome banners, support
 * popups, adverts, reconnects) runs on the same handler, which onDestroyView empties, and
 * activity-level actions go out through ChatCallback.
 */
package cn.alsafen.liveplus.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.activity.LiveRoomHomeActivity;
import cn.alsafen.liveplus.adapter.ChatRoomAdapter;
import cn.alsafen.liveplus.adapter.GiftRewardAdapter;
import cn.alsafen.liveplus.adapter.ShortCutAdapter;
import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.HotShortCutEntry;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.NotifyGiftAnimSwitchEvent;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;
import cn.alsafen.liveplus.util.SafeHandler;
import cn.alsafen.liveplus.util.SensitiveWordUtil;
import cn.alsafen.liveplus.view.NextSchedulePop;
import cn.alsafen.liveplus.view.RoomUserPop;
import cn.alsafen.liveplus.view.StatisticsSupportPop;
import cn.alsafen.liveplus.view.input.ChatBottom;
import cn.alsafen.liveplus.view.input.InputLayoutParent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.entry.ToBuyGiftEvent;
import net.renleria.high.model.IdParam;
import net.renleria.java_websocket.param.ExchangeScheduleParam;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.param.MessageParam;
import net.renleria.java_websocket.param.MessageSenderInfoParam;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;
import net.renleria.view.GiftPop;
import net.renleria.view.HorizontalItemDecoration;
import net.renleria.view.LiveFeedbackPop;
import net.renleria.view.RoundImageView;
import net.renleria.view.WALanguageTextView;
import net.renleria.woaobi.AoBiRechargePop;

import org.greenrobot.eventbus.EventBus;

import app.common.api.service.PopUpApiService;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.java_websocket.utils.FormatUtils;
import app.common.language.LanguageUtils;
import app.core.util.AnimUtils;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.EncryptUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;
import app.core.router.ShareUtils;
import net.renleria.biz.AccountBiz;

/**
 * Implements Handler.Callback, and createHandler passes this fragment to the handler.
 * handleMessage therefore processes both the codes posted from this class and the chat events the
 * handler receives. Static flags on LiveRoomHomeActivity (giftAnimOpen, chatEnabled, currentMode)
 * are shared state, read and written here.
 */
public class ChatRoomHomeFragment extends MessageFragment implements Handler.Callback{
    private LiveRoomHomeActivity activity2;
    private Schedule schedule;
    private LiveRoomEntry roomData;
    private View unreadView;
    /**
     * Set by addMessage and cleared whenever the list shows its last row. While the user is
     * scrolled up, this flag decides whether the unread marker appears.
     */
    private boolean hasNewMessages;
    /**
     * Becomes true once a notice, either server text or the fallback string, has been inserted. It
     * lives on the fragment rather than the view, so a recreated view does not request the notice
     * again.
     */
    private boolean platformNoticeShown = false;
    /**
     * Set at the end of the first initView. Later views reuse messageEntries, so history is not
     * reloaded and the welcome line is not added a second time.
     */
    private boolean chatSeeded = false;
    /**
     * Kept so that timed messages can close these popups: code 48 dismisses giftPopup and
     * pendingPopup, and code 259 dismisses statisticsPopup.
     */
    private BasePopupView giftPopup, pendingPopup, statisticsPopup;
    private AdvertEntry advert;
    private HostUser hostUser;
    private List<String> messageTexts = new ArrayList<>();
    /**
     * Backing list handed to ChatRoomAdapter. Every append or insert must be followed by
     * notifyDataSetChanged, as addMessage, addPlatformNotice and loadHistoryMessages do.
     */
    private ArrayList<UserMessageEntry> messageEntries = new ArrayList<>();
    private ShortCutAdapter shortCutAdapter;
    private ChatRoomAdapter chatAdapter;
    private InputLayoutParent inputLayout;
    private ChatBottom chatBottom;
    /**
     * Null until setOnChatCallback runs. Each use is null-checked, so events handled before then
     * reach no activity.
     */
    private ChatCallback callback;

    @BindView(R.id.mChatListView)
    public ListView mChatListView;
    @BindView(R.id.mShortCutRecyclerView)
    public RecyclerView mShortCutRecyclerView;
    /**
     * Single ButterKnife click handler for the panel's buttons. It returns at once when the
     * fragment is detached, because most branches call requireActivity, which throws in that
     * state.
     */
    @OnClick({R.id.chat_room_iv_gift, R.id.chat_room_iv_anchorHead,
            R.id.chat_room_tv_input, R.id.chat_room_tv_live_feedback, R.id.chat_room_iv_gift_anim,
            R.id.chat_room_iv_adImg, R.id.chat_room_iv_close})
    public void onViewClicked(View view) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        switch (view.getId()) {
            case R.id.chat_room_iv_gift:
                // A null roomData does not block gifting; only a room whose gift switch is off
                // does.
                if (roomData != null && !roomData.isGiftSwitch()) {
                    ToastUtils.show("本场直播已关闭礼物打赏");
                    return;
                }
                // showGiftPop reads schedule for its schedule id, so gifting requires a schedule.
                if (schedule == null) return;
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                chatRoomIvGift.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.click_pop));
                // addType 3 picks the variant built from schedule and hostUser, not the player
                // variant that support prompts open with addType 2.
                showGiftPop(true, null, 3);
                break;
            case R.id.chat_room_iv_anchorHead:
                if (hostUser!=null){
                    new XPopup.Builder(requireActivity()).
                    asCustom(new RoomUserPop(requireActivity(),6,hostUser,roomData)).show();
                }
                break;
            case R.id.chat_room_tv_input:
                inputLayout.showSoftKeyboard();
                break;
            case R.id.chat_room_tv_live_feedback:
                new XPopup.Builder(requireActivity())
                        .asConfirm(LanguageUtils.handleLanguageText("问题反馈"), LanguageUtils.handleLanguageText("赛事主办方现场网络不佳等原因，可能影响直播画面质量。点击按钮反馈，提示主播进行处理"),
                                LanguageUtils.handleLanguageText(R.string.cancel), LanguageUtils.handleLanguageText("反馈"), () -> showLiveFeedback(), () -> {
                                }, false, R.layout.popup_center_impl_confirm)
                        .show();
                break;
            case R.id.chat_room_iv_gift_anim:
                // The flag is static on the activity and is also announced through
                // NotifyGiftAnimSwitchEvent. Case 8 of handleMessage reads it to show or hide the
                // reward layout and to decide whether to post ToBuyGiftEvent.
                if (LiveRoomHomeActivity.giftAnimOpen) {
                    chatRoomIvGiftAnim.setImageResource(R.drawable.icon_gift_anim_close);
                    LiveRoomHomeActivity.giftAnimOpen = false;
                    EventBus.getDefault().post(new NotifyGiftAnimSwitchEvent(false));
                    ToastUtils.show(LanguageUtils.handleLanguageText(R.string.gift_effects_off));
                } else {
                    chatRoomIvGiftAnim.setImageResource(R.drawable.icon_gift_anim_open);
                    LiveRoomHomeActivity.giftAnimOpen = true;
                    EventBus.getDefault().post(new NotifyGiftAnimSwitchEvent(true));
                    ToastUtils.show(LanguageUtils.handleLanguageText(R.string.gift_effects_on_lets_get_excited));
                }
                break;
            case R.id.chat_room_iv_adImg:
                // advert is set only by image adverts in showAdvert, and a blank href makes the
                // click do nothing.
                if (advert!=null&&!TextUtils.isEmpty(advert.getHref())){
                    // The click report is fire-and-forget: its result is ignored and errors are
                    // only printed, so navigation proceeds whatever the report returns.
                    AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(advert.getId(), SharedPreferencesUtil.getDeviceNumber())))
                            .subscribe(response->{},Throwable::printStackTrace);
                    ShareUtils.navigate(requireActivity(),advert.getHref());
                }
                break;
            case R.id.chat_room_iv_close:
                chatRoomClAdBanner.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Handles the send button of the activity's shared input bar. Checks run in this order: muted
     * input, a 1000 ms rate limit, then a length of 1 to 50 characters after trimming. For
     * example, 51 characters gets a toast and the text stays in the input.
     */
    private void onSendClick(View view){
        if (chatRoomTvInput != null && !chatRoomTvInput.isEnabled()) {
            ToastUtils.show(LanguageUtils.handleLanguageText(R.string.no_chatting));
            return;
        }
        if (view.getId() == R.id.tv_send) {
            if (AppUtils.isFastDoubleClick(1000)) {
                ToastUtils.show("发言过快了~");
                return;
            }
            String plainText = chatBottom.getInputText().trim();
            if (plainText.length() <= 0) {
                ToastUtils.show("请输入内容");
                return;
            }
            if (plainText.length() > 50) {
                ToastUtils.show("输入内容过长");
                return;
            }
            // If word filtering throws, the error is printed and the unfiltered text is sent.
            try {
                plainText = SensitiveWordUtil.replaceSensitiveWord(plainText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The input is cleared and the keyboard hidden even when send returns early on a
            // closed socket.
            this.send(plainText, false);
            chatBottom.clearInputText();
            inputLayout.hideKeyboard();
        }
    }
    /**
     * Sends a preset phrase. It applies the same mute and 1000 ms checks as typed text but no
     * length check or word filter, reports the shortcut id in the background, and sends the phrase
     * content through send.
     */
    private void onHotShortCutClick(BaseQuickAdapter adapter, View v, int position){
        if (chatRoomTvInput != null && !chatRoomTvInput.isEnabled()) {
            ToastUtils.show(LanguageUtils.handleLanguageText(R.string.no_chatting));
            return;
        }
        if (AppUtils.isFastDoubleClick(1000)) {
            ToastUtils.show("发言过快了~");
            return;
        }
        IdParam param = new IdParam(shortCutAdapter.getItem(position).getId());
        PopUpApiService.getInstance().clickHotShortCut(GsonUtil.toJson(param))
                .subscribe(data -> {
                }, Throwable::printStackTrace);
        this.send(shortCutAdapter.getItem(position).getContent(), false);
    }
    /**
     * Jumps to the last row. The scroll listener then sees the bottom, restores always-scroll
     * transcript mode and hides the unread marker.
     */
    private void onUnreadClick(View view){
        if (mChatListView != null  && chatAdapter != null){
            mChatListView.setSelection(chatAdapter.getCount() - 1);
        }
    }
    /**
     * onCreateView reads the arguments back under these same two keys, so both values must be
     * Serializable.
     */
    public static ChatRoomHomeFragment newInstance(Schedule schedule, LiveRoomEntry data) {
        ChatRoomHomeFragment fragment = new ChatRoomHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("schedule", schedule);
        bundle.putSerializable("roomData", data);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Builds a local entry only to work out the sender role, then sends a MessageParam if the
     * socket is open. Studio admins and monitors get 400, otherwise isWoaoVip users get 300,
     * otherwise 1; with no roomData the role is 1. The host check runs last, so a host who is also
     * an admin is sent with 200.
     */
    public void send(String text, boolean hasExtendInfo) {
        UserMessageEntry entry = new UserMessageEntry();
        entry.setMsg(text);
        entry.setUserId(AccountBiz.queryCurrentUserId());
        entry.setLogo(!TextUtils.isEmpty(AccountBiz.queryCurrentHeadPath()) ? AccountBiz.queryCurrentHeadPath() : "");
        entry.setNickName(!TextUtils.isEmpty(AccountBiz.queryCurrentUserNickName()) ? AccountBiz.queryCurrentUserNickName() : "");
        entry.setMyself(true);
        if (roomData != null) {
            if (roomData.isStudioAdmin() || roomData.isMonitor()) {
                entry.setRole(400);
                entry.setSpan(FormatUtils.setManager(AppUtils.getDrawable(R.drawable.icon_chat_manager_theme_color), entry));
            } else {
                if (roomData.isWoaoVip()) {
                    entry.setRole(300);
                    entry.setSpan(FormatUtils.setWAMember(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), entry));
                } else {
                    entry.setRole(1);
                    entry.setSpan(FormatUtils.formatSpanMessage(entry));
                }
            }
        } else {
            entry.setRole(1);
            entry.setSpan(FormatUtils.formatSpanMessage(entry));
        }
        if (hostUser != null){
            if (hostUser.getUserId().equals(AccountBiz.queryCurrentUserId())){
                entry.setRole(200);
                entry.setSpan(FormatUtils.setAnchor(AppUtils.getDrawable(R.drawable.icon_chat_anchor), entry));
            }
        }

        // When the socket is closed, nothing is queued or retried and the caller is not told.
        if (socketClient == null || socketClient.isClose() || !socketClient.isOpen()) {
            return;
        }
        MessageParam param = new MessageParam();
        // A second entry carries only user id, logo, nickname and role, so the encoded sender info
        // holds just those fields.
        UserMessageEntry entryParam = new UserMessageEntry();
        entryParam.setUserId(AccountBiz.queryCurrentUserId());
        // Logo and nickname are URL-encoded first, then the whole sender JSON goes through
        // EncryptUtil.encode. loadHistoryMessages undoes this in reverse order (decode, then
        // urlDecode), so both sides must change together.
        entryParam.setLogo(EncryptUtil.urlEncode(!TextUtils.isEmpty(AccountBiz.queryCurrentHeadPath()) ? AccountBiz.queryCurrentHeadPath() : ""));
        entryParam.setNickName(EncryptUtil.urlEncode(!TextUtils.isEmpty(AccountBiz.queryCurrentUserNickName()) ? AccountBiz.queryCurrentUserNickName() : ""));
        entryParam.setRole(entry.getRole());
        param.setMsg(text);
        param.setSenderInfo(EncryptUtil.encode(GsonUtil.toJson(entryParam)));
        // Only LiveFeedbackPop passes true, which tags the message with extend info of type 999.
        if (hasExtendInfo) {
            MessageExtendInfoParam temp = new MessageExtendInfoParam();
            temp.setType(999);
            param.setExtendInfo(temp);
        }
        socketClient.sendMessage(GsonUtil.toJson(param));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_room, container, false);
        // Views must be bound before initView, which dereferences them right away.
        ButterKnife.bind(this, view);
        // Without arguments, schedule and roomData stay null, so initView neither connects the
        // socket nor refreshes room state.
        if (getArguments() != null) {
            roomData = (LiveRoomEntry) getArguments().getSerializable("roomData");
            schedule = (Schedule) getArguments().getSerializable("schedule");
        }
        initView(view);
        return view;
    }

    @Override
    public Handler createHandler() {
        return new SafeHandler<>(this);
    }
    /**
     * Shows the advert 10*1000 ms, or 10 seconds, later. If the handler does not exist yet, the
     * advert is dropped; onDestroyView clears a pending post.
     */
    public void setAdvertData(AdvertEntry bean, boolean isImg){
        if (handler != null){
            handler.postDelayed(() -> {
                showAdvert(isImg, bean);
            }, 10*1000);
        }
    }
    /**
     * Must be called after initView, which creates shortCutAdapter. The shortcut row stays hidden
     * until data first arrives here.
     */
    public void setShortCutData(List<HotShortCutEntry> data) {
        shortCutAdapter.setList(data);
        mShortCutRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Anchors the feedback popup above the feedback text. The chosen text is sent as a chat
     * message flagged with extend info.
     */
    private void showLiveFeedback() {
        new XPopup.Builder(requireActivity())
                .popupPosition(PopupPosition.Top)
                .atView(chatRoomTvLiveFeedback)
                .asCustom(new LiveFeedbackPop(requireActivity()) {
                    @Override
                    public void click(String message) {
                        ChatRoomHomeFragment.this.send(message, true);
                    }
                }).show();
    }

    /**
     * Both variants send onSend to callback.onToBuyGift and open the recharge popup from
     * onRecharge. They differ only in constructor input: addType 2 passes the chosen player and
     * the schedule id, and any other value passes schedule and hostUser. Callers must make sure
     * schedule is non-null.
     */
    private void showGiftPop(boolean playerSectionShow, SupportPlayerInfoResp info, int addType) {
        GiftPop giftPop;
        if (addType == 2) {
            giftPop = new GiftPop(requireActivity(), 2, 0, playerSectionShow, info, schedule.getScheduleId().longValue()) {
                @Override
                public void onRecharge() {
                    // Recharge needs the app-wide coin product list; without it, only a toast is
                    // shown.
                    if (RenleriaApplication.mCoinProductData == null) {
                        ToastUtils.show(R.string.data_error_try);
                        return;
                    }
                    new XPopup.Builder(ChatRoomHomeFragment.this.requireActivity())
                            .asCustom(new AoBiRechargePop(ChatRoomHomeFragment.this.requireActivity(), String.valueOf(ChatRoomHomeFragment.this.schedule.getScheduleId()), RenleriaApplication.mCoinProductData, true, "")).show();
                }

                @Override
                public void onSend(GiftInfoResponse gift, int type, boolean isHomeTeamPlayer, HostUser receivers, String receiverUserIds, String groupId, MessageExtendInfoParam  param) {
                    if (ChatRoomHomeFragment.this.callback != null) {
                        ChatRoomHomeFragment.this.callback.onToBuyGift(gift, type, isHomeTeamPlayer, receivers, receiverUserIds, groupId);
                    }
                }
            };
        } else {
            giftPop = new GiftPop(requireActivity(), 3, 0, playerSectionShow, schedule, hostUser) {
                @Override
                public void onRecharge() {
                    if (RenleriaApplication.mCoinProductData == null) {
                        ToastUtils.show(R.string.data_error_try);
                        return;
                    }
                    new XPopup.Builder(ChatRoomHomeFragment.this.requireActivity())
                            .asCustom(new AoBiRechargePop(ChatRoomHomeFragment.this.requireActivity(), String.valueOf(ChatRoomHomeFragment.this.schedule.getScheduleId()), RenleriaApplication.mCoinProductData, true, "")).show();
                }

                @Override
                public void onSend(GiftInfoResponse gift, int type, boolean isHomeTeamPlayer, HostUser receivers, String receiverUserIds, String groupId, MessageExtendInfoParam param) {
                    if (ChatRoomHomeFragment.this.callback != null) {
                        ChatRoomHomeFragment.this.callback.onToBuyGift(gift, type, isHomeTeamPlayer, receivers, receiverUserIds, groupId);
                    }
                }
            };
        }
        // Kept in giftPopup so that message 48 can dismiss it.
        giftPopup = new XPopup.Builder(requireActivity())
                .isViewMode(true)
                .asCustom(giftPop).show();
    }

    /**
     * With autoSupport, a statistics popup opens 5000 ms later and closes itself 5000 ms after
     * that through message 259. Picking a player cancels that close and opens the player gift
     * popup. Without autoSupport, the player comes from the tapped entry's extend info and the
     * gift popup opens at once.
     */
    private void showSupportPop(boolean autoSupport, UserMessageEntry entry) {
        if (schedule == null) return;
        if (autoSupport) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-checked because the fragment may have detached during the 5000 ms wait.
                    if (getActivity() == null) return;
                    statisticsPopup = new XPopup.Builder(requireActivity()).offsetY(200).asCustom(new StatisticsSupportPop(requireActivity(), entry) {
                        @Override
                        public void support(SupportPlayerInfoResp info) {
                            ChatRoomHomeFragment.this.handler.removeMessages(259);
                            // The player's team id is compared with the schedule's home team id,
                            // and the result is passed as playerSectionShow.
                            showGiftPop(info.getTeamId() == ChatRoomHomeFragment.this.schedule.getHomeTeamId().longValue(),
                                    info, 2);
                        }
                    }).show();
                    // Removing first leaves only one close pending, so each new popup gets a fresh
                    // 5000 ms window.
                    handler.removeMessages(259);
                    handler.sendEmptyMessageDelayed(259, 5000L);
                }
            }, 5000L);
        } else {
            MessageExtendInfoParam extendInfoParam = entry.getMessageExtendInfo();
            SupportPlayerInfoResp info = new SupportPlayerInfoResp();
            info.setUserId(extendInfoParam.getUserIds());
            info.setPlayerName(extendInfoParam.getPlayerName());
            // An empty or non-numeric extend info teamId opens no gift popup.
            try {
                info.setTeamId(Long.parseLong(extendInfoParam.getTeamId()));
            } catch (NumberFormatException e) {
                return;
            }
            info.setTeamPlayerId(String.valueOf(extendInfoParam.getTeamPlayerId()));
            info.setJerseyNumber(extendInfoParam.getJerseyNumber());
            // Here the home-team test compares strings: for example, teamId "12" matches
            // String.valueOf of a home team id of 12.
            showGiftPop(extendInfoParam.getTeamId().equals(String.valueOf(schedule.getHomeTeamId())), info, 2);
        }
    }

    /**
     * Shows the entrant's name in one of two sliding banners. The fixed greeting prefix and suffix
     * are stripped, so "欢迎 X 进入直播间" becomes "X". Role 300 in the extend info uses the VIP banner,
     * and any other role uses the normal one.
     */
    private void showWelcome(UserMessageEntry entry) {
        if (chatRoomLlWelcomeNormal == null || entry == null
                || StringUtil.isEmpty(entry.getMsg()) || entry.getMessageExtendInfo() == null) {
            return;
        }
        int role  = entry.getMessageExtendInfo().getUserRole();
        String msg = entry.getMsg();
        if (msg.startsWith("欢迎 ")) {
            msg = msg.replace("欢迎 ", "");
        }
        if (msg.endsWith(" 进入直播间")) {
            msg = msg.replace(" 进入直播间", "");
        }
        // If the banner is already visible, only the text changes and the hide moves to 2000 ms
        // from now. Otherwise the banner slides from x 1500 to 0 over 1500 ms and its hide fires
        // at 3000 ms, so it rests on screen for about 1500 ms.
        if (role == 300) {
            if (chatRoomRelWelcomeVip.getVisibility() == View.VISIBLE) {
                //正在执行
                chatRoomTvWelcomeVip.setText(msg);
                handler.removeMessages(263);
                handler.sendEmptyMessageDelayed(263, 2000L);
            } else {
                chatRoomTvWelcomeVip.setText(msg);
                AnimUtils.transXOutAnim(chatRoomRelWelcomeVip, new AnimUtils.AnimListener() {
                    @Override
                    public void onStart() {
                        chatRoomRelWelcomeVip.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnd() {

                    }
                }, 1500L, new float[]{1500F, 0F}).start();
                handler.removeMessages(263);
                handler.sendEmptyMessageDelayed(263, 3000L);
            }

        } else {
            if (chatRoomLlWelcomeNormal.getVisibility() == View.VISIBLE) {
                //正在执行
                chatRoomTvWelcomeNormal.setText(msg);
                handler.removeMessages(262);
                handler.sendEmptyMessageDelayed(262, 2000L);
            } else {
                chatRoomTvWelcomeNormal.setText(msg);
                AnimUtils.transXOutAnim(chatRoomLlWelcomeNormal, new AnimUtils.AnimListener() {
                    @Override
                    public void onStart() {
                        chatRoomLlWelcomeNormal.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnd() {
                    }
                }, 1500L, new float[]{1500F, 0F}).start();
                handler.removeMessages(262);
                handler.sendEmptyMessageDelayed(262, 3000L);
            }

        }

    }
    /**
     * Dispatches on msg.what. The type of obj depends on the code: UserMessageEntry for chat
     * codes, MessageExtendInfoParam for 8, ExchangeScheduleParam for 95. Unknown codes are
     * ignored, and every path returns false.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        int what = msg.what;
        switch (what) {
            case 48:
                if (pendingPopup != null && pendingPopup.isShow()){
                    pendingPopup.dismiss();
                }
                if (giftPopup != null && giftPopup.isShow()){
                    giftPopup.dismiss();
                }
                break;
            // Codes 101, 201, 301 and 401 apply the span styles that send and loadHistoryMessages
            // use for roles 1, 200, 300 and 400, then append the entry.
            case 101: {
                UserMessageEntry entry = (UserMessageEntry) msg.obj;
                entry.setSpan(FormatUtils.formatSpanMessage(entry));
                addMessage(entry);
            } break;
            case 201: {
                UserMessageEntry entry = (UserMessageEntry) msg.obj;
                entry.setSpan(FormatUtils.setAnchor(AppUtils.getDrawable(R.drawable.icon_chat_anchor), entry));
                addMessage(entry);
            } break;
            case 301: {
                UserMessageEntry entry = (UserMessageEntry) msg.obj;
                entry.setSpan(FormatUtils.setWAMember(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), entry));
                addMessage(entry);
            } break;
            case 401: {
                UserMessageEntry entry = (UserMessageEntry) msg.obj;
                entry.setSpan(FormatUtils.setManager(AppUtils.getDrawable(R.drawable.icon_chat_manager_theme_color), entry));
                addMessage(entry);
            } break;
            case 513: {
                // reconnect after a short random delay
                int random = new Random().nextInt(16);
                LogUtil.d("zzz","延迟重连随机数="+random);
                // nextInt(16) yields 0 to 15, so the wait is 0 to 15 seconds; for example, 7 gives
                // 7000 ms.
                handler.postDelayed(this::reconnectSocket, random * 1000L);
            } break;
            case 258:
                if (chatRoomTvEnter != null) {
                    chatRoomTvEnter.setVisibility(View.GONE);
                }
                break;
            case 259:
                if (statisticsPopup != null && statisticsPopup.isShow()) {
                    statisticsPopup.dismiss();
                }
                break;
            // Codes 262 and 263 slide the normal and VIP welcome banners from x 0 to -1500 over
            // 800 ms, then set them to GONE when the animation ends.
            case 262:
                if (chatRoomLlWelcomeNormal != null) {
                    AnimUtils.transXOutAnim(chatRoomLlWelcomeNormal, new AnimUtils.AnimListener() {
                        @Override
                        public void onEnd() {
                            chatRoomLlWelcomeNormal.setVisibility(View.GONE);
                        }

                        @Override
                        public void onStart() {

                        }
                    }, 800L, new float[]{0F, -1500F}).start();
                }
                break;
            case 263:
                if (chatRoomRelWelcomeVip != null) {
                    AnimUtils.transXOutAnim(chatRoomRelWelcomeVip, new AnimUtils.AnimListener() {
                        @Override
                        public void onEnd() {
                            chatRoomRelWelcomeVip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onStart() {

                        }
                    }, 800L, new float[]{0F, -1500F}).start();
                }
                break;
            case 1:
                showWelcome((UserMessageEntry) msg.obj);
                break;
            // The entry is styled with the support icon first. In landscape the prompt is handed
            // to the activity; in portrait showSupportPop schedules it.
            case 2: {
                UserMessageEntry entry = (UserMessageEntry) msg.obj;
                entry.setSpan(FormatUtils.formatSpanDataStatisticsMessage(AppUtils.getDrawable(R.drawable.icon_chat_support), entry));
                if (isLandscape2()) {
                    if (callback != null) {
                        callback.onShowLandscapeSupPop(entry);
                    }
                } else {
                    showSupportPop(true, entry);
                }
            } break;
            // Cases 3, 4, 6 and 7 set the same static chatEnabled flag and input state as
            // refreshRoomState. Cases 3 and 4 pass false to onSetTvBarrageText and cases 6 and 7
            // pass true. Only case 3 shows a toast.
            case 3:
                LiveRoomHomeActivity.chatEnabled = false;
                if (callback != null){
                    callback.onSetTvBarrageText(false);
                }
                ToastUtils.show("你已被禁言");
                if (chatRoomTvInput != null){
                    chatRoomTvInput.setEnabled(false);
                    chatRoomTvInput.setLanguageText("你已被禁言");
                }
                break;
            case 4:
                LiveRoomHomeActivity.chatEnabled = true;
                if (callback != null){
                    callback.onSetTvBarrageText(false);
                }
                if (chatRoomTvInput != null){
                    chatRoomTvInput.setEnabled(true);
                    chatRoomTvInput.setLanguageText(R.string.send_a_barrage);
                }
                break;
            case 5:
                ToastUtils.show("你已被踢出直播间");
                if (callback != null){
                    callback.onActivityFinish(null);
                }
                break;
            case 6:
                LiveRoomHomeActivity.chatEnabled = false;
                if (callback != null){
                    callback.onSetTvBarrageText(true);
                }
                if (chatRoomTvInput != null){
                    chatRoomTvInput.setEnabled(false);
                    chatRoomTvInput.setLanguageText("全员禁言中");
                }
                break;
            case 7:
                LiveRoomHomeActivity.chatEnabled = true;
                if (callback != null){
                    callback.onSetTvBarrageText(true);
                }
                if (chatRoomTvInput != null){
                    chatRoomTvInput.setEnabled(true);
                    chatRoomTvInput.setLanguageText(R.string.send_a_barrage);
                }

                break;
            // The reward layout's visibility follows giftAnimOpen on every gift. In portrait,
            // ToBuyGiftEvent is posted only when animations are on and currentMode is 2. Each
            // matching entry in the app gift list adds a 3000 ms reward item and starts an SVGA
            // effect when the gift has one; an unknown gift id adds nothing.
            case 8: {
                giftRewardLayout.setVisibility(LiveRoomHomeActivity.giftAnimOpen ? View.VISIBLE : View.GONE);
                MessageExtendInfoParam entryParam = (MessageExtendInfoParam) msg.obj;
                if (isLandscape2()) {
                    if (callback != null) {
                        callback.onStartLandscapeGift(entryParam);
                    }
                } else {
                    if (LiveRoomHomeActivity.giftAnimOpen && LiveRoomHomeActivity.currentMode == 2){
                        EventBus.getDefault().post(new ToBuyGiftEvent(entryParam));
                    }
                    for (GiftInfoResponse giftInfoResponse : RenleriaApplication.mGiftList) {
                        if (giftInfoResponse.getId() == entryParam.getGiftId()) {
                            if (!TextUtils.isEmpty(giftInfoResponse.getSvg()) && callback != null) {
                                callback.onStartSVGA(giftInfoResponse);
                            }
                            giftRewardLayout.put(new SendGiftBean(entryParam.getTeamPlayerId(), entryParam.getGiftId(), "送给" + FormatUtils.getGiftDesc(entryParam), entryParam.getUserNickName(), entryParam.getLogo(), giftInfoResponse.getIcon(), 3000L,entryParam.getUserRole().intValue()));
                        }
                    }
                }
            } break;
            case 10:
                if (callback != null) {
                    callback.onFinishLive(false);
                }
                break;
            case 11: {
                UserMessageEntry entry = (UserMessageEntry) msg.obj;
                entry.setSpan(FormatUtils.formatSpanDataNoticeMessage(entry));
                addMessage(entry);
            } break;
            // The monitor flag feeds send's role choice: once it is set, the next message goes out
            // with role 400.
            case 12:
                ToastUtils.show("你已被设置为监测员");
                if (roomData!=null) roomData.setMonitor(true);
                break;
            case 13:
                ToastUtils.show("你已被移除监测员");
                if (roomData!=null) roomData.setMonitor(false);
                break;
            case 14:
                if (callback != null){
                    callback.onGetPullStreamUrl(true);
                }
                break;
            case 92:
                if (callback != null){
                    callback.onHostResume();
                }
                break;
            case 93:
                if (callback != null) {
                    callback.onHostPause();
                }
                break;
            case 94:
                if (callback != null) {
                    callback.onExchangeLiveContent();
                }
                break;
            // The current live is first reported as ended by the server, and 5000 ms later the
            // next-schedule popup opens. onDestroyView cancels that post if the view goes first.
            case 95: {
                if (callback != null) {
                    callback.onFinishLive(true);
                }
                ExchangeScheduleParam exchangeParam = (ExchangeScheduleParam) msg.obj;
                handler.postDelayed(() -> showNextSchedulePop(exchangeParam), 5000L);
            } break;
            default:
                break;
        }
        return false;
    }
    /**
     * Either kind makes the banner visible, but only image adverts fill it. They store advert for
     * the click handler, show the close button when showCancel is 1, and load the image with a
     * default cover.
     */
    private void showAdvert(boolean isImg,AdvertEntry entry){
        if (chatRoomClAdBanner == null) return;
        chatRoomClAdBanner.setVisibility(View.VISIBLE);
        if (isImg){
            this.advert = entry;
            chatRoomIvClose.setVisibility(entry.getShowCancel()==1?View.VISIBLE:View.GONE);
            chatRoomFlAdBanner.setVisibility(View.GONE);
            LogoGlide.advert(entry.getSourceUrl(), R.drawable.icon_live_cover_default).into(chatRoomIvAdImg);
            chatRoomIvAdImg.setVisibility(View.VISIBLE);
        }
    }
    @BindView(R.id.giftRewardLayout)
    public RewardLayout giftRewardLayout;
    @BindView(R.id.chat_room_iv_anchorHead)
    public CircleImageView chatRoomIvAnchorHead;
    @BindView(R.id.chat_room_tv_input)
    public WALanguageTextView chatRoomTvInput;
    @BindView(R.id.chat_room_tv_tip)
    public TextView chatRoomTvTip;
    @BindView(R.id.chat_room_iv_adImg)
    public RoundImageView chatRoomIvAdImg;
    @BindView(R.id.chat_room_cl_adBanner)
    public ConstraintLayout chatRoomClAdBanner;
    @BindView(R.id.chat_room_fl_adBanner)
    public FrameLayout chatRoomFlAdBanner;
    @BindView(R.id.chat_room_ll_welcome_normal)
    public LinearLayout chatRoomLlWelcomeNormal;
    @BindView(R.id.chat_room_rel_welcome_vip)
    public RelativeLayout chatRoomRelWelcomeVip;
    @BindView(R.id.chat_room_iv_gift)
    public ImageView chatRoomIvGift;
    @BindView(R.id.chat_room_iv_gift_anim)
    public ImageView chatRoomIvGiftAnim;
    @BindView(R.id.chat_room_iv_close)
    public ImageView chatRoomIvClose;
    @BindView(R.id.chat_room_tv_welcome_normal)
    public TextView chatRoomTvWelcomeNormal;
    @BindView(R.id.chat_room_tv_live_feedback)
    public TextView chatRoomTvLiveFeedback;
    @BindView(R.id.chat_room_tv_enter)
    public TextView chatRoomTvEnter;
    @BindView(R.id.chat_room_tv_welcome_vip)
    public TextView chatRoomTvWelcomeVip;
    /**
     * Order matters here. The adapters exist before the history and notice loads can append,
     * unreadView is assigned right after the scroll listener so later scrolls can show or hide it,
     * and chatSeeded is set last so that only the first pass seeds the welcome line and history.
     */
    private void initView(View view) {
        if (getActivity() == null || !isAdded()) return;
        LogUtil.e("zzz","initView");
        // The cast assumes the host is LiveRoomHomeActivity. The input bar is looked up in the
        // activity's layout, not in this fragment's view.
        activity2 = (LiveRoomHomeActivity) requireActivity();
        chatRoomIvGiftAnim.setImageResource(LiveRoomHomeActivity.giftAnimOpen ? R.drawable.icon_gift_anim_open : R.drawable.icon_gift_anim_close);
        inputLayout = activity2.findViewById(R.id.input_layout);
        chatBottom = (ChatBottom) inputLayout.getBottomView();
        chatBottom.setChatBottomClickListener(v -> onSendClick(v));
        mShortCutRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        mShortCutRecyclerView.addItemDecoration(new HorizontalItemDecoration(requireActivity(), 10));
        shortCutAdapter = new ShortCutAdapter(new ArrayList<HotShortCutEntry>(), false);
        mShortCutRecyclerView.setAdapter(shortCutAdapter);
        shortCutAdapter.setOnItemClickListener((adapter, view1, position) -> onHotShortCutClick(adapter, view1, position));
        chatAdapter = new ChatRoomAdapter(requireActivity(), messageEntries);
        mChatListView.setAdapter(chatAdapter);
        chatAdapter.setSupCallback(new ChatRoomAdapter.SupCallback() {
            @Override
            public void onSupOne(UserMessageEntry entry) {
                showSupportPop(false,entry);
            }
        });

        mChatListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Records whether transcript mode is always-scroll. It starts true so the list follows
            // new rows until the user scrolls up.
            private boolean stickToBottom = true;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Bottom test: for example, first visible 10 plus 5 visible equals 15 total, so
                // the last row is on screen.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    hasNewMessages = false;
                    if (!stickToBottom) {
                        mChatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        stickToBottom = true;
                        hasNewMessages = false;
                        if (unreadView != null) {
                            unreadView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Leaving the bottom disables transcript mode so new rows do not pull the list
                    // down, and any new message then shows the unread marker.
                    if (stickToBottom) {
                        mChatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                        stickToBottom = false;
                    }
                    if (hasNewMessages) {
                        if (unreadView != null) {
                            unreadView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        unreadView = view.findViewById(R.id.chat_room_unread);
        unreadView.setOnClickListener(v->onUnreadClick(v));
        if (!platformNoticeShown) {
            loadPlatformNotice();
        }
        // When a gift combo ends, the gift name is looked up in the app gift list and one summary
        // line is appended to the chat, with the "送给" prefix added in case 8 removed. A gift id
        // that is not in the list produces no line.
        giftRewardLayout.setGiftAdapter(new GiftRewardAdapter(requireActivity(), entry -> {
            SpannableStringBuilder builder = null;
            for (GiftInfoResponse gift : RenleriaApplication.mGiftList) {
                if (gift.getId() == entry.getTheGiftId()) {
                    builder = FormatUtils.getGiftSpanOnComboEnd(entry.getUserName(), entry.getGiftDesc().replace("送给", ""), gift.getName(), entry.getTheGiftCount());
                }
            }
            if (builder == null) {
                return;
            }
            UserMessageEntry entry1 = new UserMessageEntry();
            entry1.setGift(true);
            entry1.setSpan(builder);
            addMessage(entry1);
        }));
        activity2 =  (LiveRoomHomeActivity) requireActivity();
        // With a schedule, the socket connects by schedule id with an empty content id; otherwise
        // it uses the current live content id with schedule id 0. History is loaded only on the
        // schedule path.
        if (schedule!=null) {
            connectSocket(schedule.getScheduleId(), "");
            if (!chatSeeded) {
                loadHistoryMessages();
            }
        } else if (roomData!=null && roomData.getCurrentLiveContent()!=null) {
            connectSocket(0L,roomData.getCurrentLiveContent().getId());
        }
        if (roomData != null) {
            refreshRoomState();
        }
        chatSeeded = true;
    }
    /**
     * Requires a non-null roomData. On first seeding it adds the welcome line, falling back to a
     * fixed greeting when the room has none; it then sets the anchor avatar, the chat permissions
     * and the sponsor tip.
     */
    private void refreshRoomState() {
        UserMessageEntry entry = new UserMessageEntry();
        entry.setWelcomeText(true);
        entry.setMsg(!TextUtils.isEmpty(roomData.getWelcomeMessage()) ? roomData.getWelcomeMessage() : "欢迎来到直播间！");
        if (!chatSeeded) {
            messageEntries.add(entry);
        }
        chatAdapter.setRoomData(roomData);
        chatAdapter.notifyDataSetChanged();
        if (roomData.getCurrentLiveContent() != null && roomData.getCurrentLiveContent().getHostUser() != null) {
            hostUser = roomData.getCurrentLiveContent().getHostUser();
            LogoGlide.user(hostUser.getHeadPath()).into(chatRoomIvAnchorHead);
        }
        // Three outcomes: chat off for everyone disables input and passes true to
        // onSetTvBarrageText; a banned user gets disabled input and false; otherwise input is
        // enabled and false is passed.
        if (roomData.isMessageSwitch()) {
            if (roomData.isBannedChat()) {
                LiveRoomHomeActivity.chatEnabled = false;
                if (callback != null) {
                    callback.onSetTvBarrageText(false);
                }
                chatRoomTvInput.setEnabled(false);
                chatRoomTvInput.setLanguageText("你已被禁言");
            } else {
                LiveRoomHomeActivity.chatEnabled = true;
                if (callback != null) {
                    callback.onSetTvBarrageText(false);
                }
                chatRoomTvInput.setEnabled(true);
                chatRoomTvInput.setLanguageText(R.string.send_a_barrage);
            }
        } else {
            LiveRoomHomeActivity.chatEnabled = false;
            if (callback != null) {
                callback.onSetTvBarrageText(true);
            }
            chatRoomTvInput.setEnabled(false);
            chatRoomTvInput.setLanguageText("全员禁言中");
        }
        if (!TextUtils.isEmpty(roomData.getSponsorDesc())) {
            chatRoomTvTip.setText(roomData.getSponsorDesc());
            chatRoomTvTip.setVisibility(View.VISIBLE);
        } else {
            chatRoomTvTip.setVisibility(View.GONE);
        }
    }
    /**
     * Appends only once the list and adapter exist, so messages arriving before initView are
     * dropped. It sets hasNewMessages for the scroll listener.
     */
    private void addMessage(UserMessageEntry entry) {
        if (messageEntries != null && chatAdapter != null) {
            messageEntries.add(entry);
            hasNewMessages = true;
            chatAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Inserts at index 0, so the notice sits above the welcome line and history whenever its
     * response arrives.
     */
    private void addPlatformNotice(String notice) {
        UserMessageEntry entry = new UserMessageEntry();
        entry.setPlatformNotice(true);
        entry.setSpan(FormatUtils.setPlatformNotice(LanguageUtils.handleLanguageText("平台公告"), LanguageUtils.handleLanguageText(notice)));
        messageEntries.add(0, entry);
        chatAdapter.notifyDataSetChanged();
        platformNoticeShown = true;
    }

    private void loadPlatformNotice() {
        PopUpApiService.getInstance().getPlatformNotice()
                .subscribe(restCodeResponse -> onPlatformNoticeLoaded(restCodeResponse), error -> onPlatformNoticeError(error));
    }
    /**
     * A non-200 code or null data falls back to the bundled notice string, and
     * onPlatformNoticeError does the same for request errors.
     */
    private void onPlatformNoticeLoaded(RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null) {
            String string = String.valueOf(response.getData());
            addPlatformNotice(string);
        }else {
            addPlatformNotice(StringUtil.getStringId(R.string.platform_notice));
        }
    }

    private void onPlatformNoticeError(Throwable error) {
        addPlatformNotice(StringUtil.getStringId(R.string.platform_notice));
    }

    /**
     * Only updates the icon. It neither changes giftAnimOpen nor posts an event, unlike the toggle
     * click.
     */
    public void setGiftAnimSwitchStatus(boolean isOpen) {
        if (chatRoomIvGiftAnim != null) {
            chatRoomIvGiftAnim.setImageResource(isOpen ?
                    R.drawable.icon_gift_anim_open : R.drawable.icon_gift_anim_close);
        }
    }

    /**
     * Each item's sender info is decoded and parsed, then its logo and nickname are URL-decoded,
     * undoing what send encoded. Role 0 items are skipped, roles 1, 200, 300 and 400 get their
     * spans, and other roles are added without a span. The adapter is notified once after the
     * loop, and empty or failed responses change nothing.
     */
    private void loadHistoryMessages() {
        PopUpApiService.getInstance().getHistoryMessage(schedule.getScheduleId())
                .subscribe(listRestCodeResponse -> {
                    int code = listRestCodeResponse.getCode();
                    if (code == 200 && listRestCodeResponse.getData() != null && ((List) listRestCodeResponse.getData()).size() > 0) {
                        for (MessageParam history : (List<MessageParam>) listRestCodeResponse.getData()) {
                            MessageSenderInfoParam senderInfo = GsonUtil.toDomain(EncryptUtil.decode(history.getSenderInfo()), MessageSenderInfoParam.class);
                            if (senderInfo.getRole() == 0) {
                                continue;
                            }
                            UserMessageEntry byId = new UserMessageEntry();
                            byId.setMsg(history.getMsg());

                            if (!TextUtils.isEmpty(senderInfo.getLogo())) {
                                byId.setLogo(EncryptUtil.urlDecode(senderInfo.getLogo()));
                            }
                            byId.setNickName(EncryptUtil.urlDecode(senderInfo.getNickName()));
                            byId.setUserId(senderInfo.getUserId());
                            byId.setRole(senderInfo.getRole());
                            if (senderInfo.getRole()==1){
                                byId.setSpan(FormatUtils.formatSpanMessage(byId));
                            } else if (senderInfo.getRole()==200) {
                                byId.setSpan(FormatUtils.setAnchor(AppUtils.getDrawable(R.drawable.icon_chat_anchor), byId));
                            } else if (senderInfo.getRole()==300) {
                                byId.setSpan(FormatUtils.setWAMember(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), byId));
                            } else if (senderInfo.getRole()==400) {
                                byId.setSpan(FormatUtils.setManager(AppUtils.getDrawable(R.drawable.icon_chat_manager_theme_color), byId));
                            }
                            messageEntries.add(byId);
                        }
                        if (chatAdapter != null) {
                            chatAdapter.notifyDataSetChanged();
                        }
                    }
                }, error -> {
                    error.printStackTrace();
                });

    }

    /**
     * Reconnects the existing client and asks the activity to refetch the stream with hasAnchorUrl
     * false; code 14 calls the same callback with true.
     */
    private void reconnectSocket() {
        if (socketClient != null) {
            socketClient.reconnect();
        }
        if (callback != null) {
            callback.onGetPullStreamUrl(false);
        }
    }

    /**
     * Dismissing the popup reports onExchangePopDismiss. Choosing the next schedule asks the
     * activity to finish with that schedule's id.
     */
    private void showNextSchedulePop(ExchangeScheduleParam entry) {
        if (getActivity() == null || entry == null) {
            return;
        }
        new XPopup.Builder(requireActivity())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (ChatRoomHomeFragment.this.callback != null) {
                            ChatRoomHomeFragment.this.callback.onExchangePopDismiss();
                        }
                    }
                })
                .asCustom(new NextSchedulePop(requireActivity(), entry) {
                    @Override
                    public void gotoNext() {
                        if (ChatRoomHomeFragment.this.callback != null) {
                            ChatRoomHomeFragment.this.callback.onActivityFinish(entry.getScheduleId());
                        }
                    }
                }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.e("zzz","onDestroyView");
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if (giftRewardLayout != null) {
            giftRewardLayout.onDestroy();
        }
    }

    /**
     * Forwards the pause to the reward layout so it pauses along with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("zzz","onPause");
        if (giftRewardLayout != null) {
            giftRewardLayout.onPause();
        }
    }

    /**
     * Forwards the resume to the reward layout so it resumes along with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("zzz","onResume");
        if (giftRewardLayout != null) {
            giftRewardLayout.onResume();
        }
    }

    /**
     * Closes any current client before connecting for the new schedule, passing an empty content
     * id as initView does.
     */
    public void connect(Schedule data) {
        if (socketClient != null) {
            socketClient.close();
        }
        connectSocket(data.getScheduleId(), "");
    }

    /**
     * Same as the schedule variant, but connects by live content id with schedule id 0.
     */
    public void connect(String id) {
        if (socketClient != null) {
            socketClient.close();
        }
        connectSocket(0L,id);
    }

    /**
     * Should be set before initView: refreshRoomState's early onSetTvBarrageText calls are skipped
     * while this is null.
     */
    public void setOnChatCallback(ChatCallback callback) {
        this.callback = callback;
    }

    /**
     * Carries every action that must reach the activity; each call site here null-checks the
     * callback first.
     */
    public interface ChatCallback {
        /**
         * Receives true from case 95, just before the next-schedule popup is scheduled, and false
         * from code 10.
         */
        void onFinishLive(boolean byServer);

        /**
         * 赛事切换弹窗关闭
         */
        void onExchangePopDismiss();

        /**
         * Receives null when the user is kicked (code 5) and the next schedule id when the user
         * accepts the next-schedule popup.
         */
        void onActivityFinish(Long nextScheduleId);

        /**
         * Receives true from code 14 and false from reconnectSocket.
         */
        void onGetPullStreamUrl(boolean hasAnchorUrl);

        /**
         * 主播暂停
         */
        void onHostPause();

        /**
         * 主播恢复
         */
        void onHostResume();

        void onAddDanMu(CharSequence note);

        void onExchangeLiveContent();

        void onStartSVGA(GiftInfoResponse giftInfo);

        void onShowLandscapeSupPop(UserMessageEntry entry);

        /**
         * Receives true when everyone is muted, and false for a personal ban or unban.
         */
        void onSetTvBarrageText(boolean mute);

        /**
         * Receives the gift popup's choice unchanged, minus the extend info parameter.
         */
        void onToBuyGift(GiftInfoResponse gift, int i, boolean home, HostUser user, String defaultId, String groupId);

        void onStartLandscapeGift(MessageExtendInfoParam entryParam);
    }
}
