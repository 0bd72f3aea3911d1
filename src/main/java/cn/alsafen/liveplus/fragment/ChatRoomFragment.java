/*
 * Drives the chat panel of a live room: it loads history, shows the platform notice and a welcome
 * line, sends the user's messages over the socket, and renders incoming events that reach
 * handleMessage through the fragment's handler. Each chat entry lands in the messages list behind
 * ChatRoomAdapter with a span chosen by sender role, and most are also shown as danmu on
 * LiveRoomActivity. Mute state is kept in three places: the input hint's text, its enabled flag,
 * and LiveRoomActivity's static barrage flag; both send paths check the enabled flag. onCreateView
 * must run before setData, which calls connectSocket, loads history and applies the room settings.
 * Gift, support, popularity and advert views use popups and delayed handler posts, and
 * onDestroyView clears those posts.
 */
package cn.alsafen.liveplus.fragment;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.activity.LiveRoomActivity;
import cn.alsafen.liveplus.adapter.ChatRoomAdapter;
import cn.alsafen.liveplus.adapter.GiftRewardAdapter;
import cn.alsafen.liveplus.adapter.ShortCutAdapter;
import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.HotShortCutEntry;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.NotifyGiftAnimSwitchEvent;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.bean.param.ScheduleIdParam;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;
import cn.alsafen.liveplus.util.SafeHandler;
import cn.alsafen.liveplus.util.SensitiveWordUtil;
import cn.alsafen.liveplus.view.PopularityPop;
import cn.alsafen.liveplus.view.RoomUserPop;
import cn.alsafen.liveplus.view.StatisticsSupportPop;
import cn.alsafen.liveplus.view.input.ChatBottom;
import cn.alsafen.liveplus.view.input.InputLayoutParent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.fragment.entry.ToBuyGiftEvent;
import net.renleria.framework.utils.KLog;
import net.renleria.high.model.IdParam;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.param.MessageParam;
import net.renleria.java_websocket.param.MessageSenderInfoParam;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.java_websocket.utils.FormatUtils;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.NavigateManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.AppUtils;
import net.renleria.util.ContextUtils;
import net.renleria.util.CustomBannerAdListener;
import net.renleria.util.EncryptUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.GiftPop;
import net.renleria.view.HeadFlowLayout;
import net.renleria.view.HorizontalItemDecoration;
import net.renleria.woaobi.AoBiRechargePop;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间 对话
 */
public class ChatRoomFragment extends MessageFragment implements Handler.Callback {
    /**
     * Message codes for handleMessage, which switches on msg.what, so every value must stay
     * distinct. Only WHAT_HIDE_STATUS and WHAT_HIDE_SUPPORT are posted by this class, as delayed
     * messages to itself; the rest only have their handling here.
     */
    private static final int WHAT_ENTER = 0x01;
    private static final int WHAT_SUPPORT = 0x02;
    private static final int WHAT_BAN = 0x03;
    private static final int WHAT_CANCEL_BAN = 0x04;
    private static final int WHAT_OFF = 0x05; //观众踢出直播间
    private static final int WHAT_FULL_SCREEN_BAN_OPEN = 0x06;
    private static final int WHAT_FULL_SCREEN_BAN_CANCEL = 0x07;
    private static final int WHAT_SEND_GIFT = 0x08;
    private static final int WHAT_ADD_MONITOR = 0x0C;    //添加数据监测员
    private static final int WHAT_RELEASE_MONITOR = 0x0D;    //移除数据监测员
    private static final int WHAT_PULL_STREAM = 0x0E;    //重连刷新拉流地址
    private static final int WARN_SEND_MESSAGE = 0x0B;   //数据员填报
    private static final int MSG_HEART_BEAT = 0x30;
    /**
     * Chat-message codes, in decimal 101, 201, 301 and 401. Each case gives the entry a span with
     * its own icon, appends it through addMessage and shows a matching danmu on the activity.
     */
    private static final int WHAT_USER_MESSAGE = 0x65;    //普通用户消息
    private static final int WHAT_ANCHOR_MESSAGE = 0xC9;    //主播消息
    private static final int WHAT_MEMBER_MESSAGE = 0x12D;    //会员消息
    private static final int WHAT_MANAGER_MESSAGE = 0x191;    //场控消息
    private static final int WHAT_HIDE_STATUS = 0x102;    //隐藏进入直播间提示
    private static final int WHAT_HIDE_SUPPORT = 0x103;    //隐藏应援弹窗
    private static final int MSG_RECONNECT_WEBSOCKET = 0x201;    //通知重连和刷新拉流地址

    /**
     * Host activity, assigned in both initView and setData. The handlers call it for danmu,
     * landscape popups, gift purchases and stream-URL refreshes, mostly after a
     * ContextUtils.checkContext guard.
     */
    public LiveRoomActivity liveRoom;

    /**
     * Looked up in the activity's layout in initView, not in this fragment's view; chatBottom is
     * its bottom view and holds the send button.
     */
    public InputLayoutParent inputLayout;
    public ChatBottom chatBottom;
    /**
     * Jump-to-latest marker. addMessage sets hasUnread, and only the scroll listener clears it,
     * once the list is back at the last row; while hasUnread is true and the list is away from the
     * bottom, the marker is shown.
     */
    public View unreadView;
    public boolean hasUnread;

    @BindView(R.id.mChatListView) public ListView mChatListView;
    @BindView(R.id.mShortCutRecyclerView) public RecyclerView mShortCutRecyclerView;

    @BindView(R.id.chat_room_iv_anchorHead) public CircleImageView chatRoomIvAnchorHead;
    @BindView(R.id.mHeadFlowLayout) public HeadFlowLayout mHeadFlowLayout;
    @BindView(R.id.chat_room_ll_hot) public LinearLayout chatRoomLlHot;
    @BindView(R.id.chat_room_tv_input) public TextView chatRoomTvInput;
    @BindView(R.id.chat_room_tv_enter) public TextView chatRoomTvEnter;

    @BindView(R.id.chat_room_iv_gift_anim) public ImageView chatRoomIvGiftAnim;
    @BindView(R.id.chat_room_iv_gift) public ImageView chatRoomIvGift;
    @BindView(R.id.giftRewardLayout) public RewardLayout giftRewardLayout;

    @BindView(R.id.chat_room_cl_adBanner) public ConstraintLayout chatRoomClAdBanner;
    @BindView(R.id.chat_room_fl_adBanner) public FrameLayout chatRoomFlAdBanner;
    @BindView(R.id.chat_room_iv_adImg) public ImageView chatRoomIvAdImg;
    @BindView(R.id.chat_room_iv_close) public ImageView chatRoomIvClose;

    /**
     * Room settings from setData, null until then. The gift-switch check and the role choice in
     * send treat a null entry as an ordinary room.
     */
    public LiveRoomEntry roomEntry;

    /**
     * giftPopup and popularityPopup are kept so MSG_HEART_BEAT can dismiss them; supportPopup is
     * kept so WHAT_HIDE_SUPPORT can dismiss it.
     */
    public BasePopupView giftPopup;
    public BasePopupView popularityPopup;
    /**
     * loadBannerAd replaces and destroys bannerAd, and onDestroyView destroys it too. imageAdvert
     * is set only for image adverts and is read by the advert-image click handler.
     */
    public UnifiedBannerView bannerAd;
    public AdvertEntry imageAdvert;
    public HostUser hostUser;

    public ChatRoomAdapter chatAdapter;
    public ShortCutAdapter shortCutAdapter;

    /**
     * Set by showPlatformNotice, so a re-created view does not insert the notice a second time
     * into messages, which outlives the view.
     */
    public boolean noticeLoaded = false;
    public Schedule schedule;
    public BasePopupView supportPopup;

    /**
     * Logos of the top three players, filled by requestTop3Data in reverse rank order.
     */
    public List<String> topUrls = new ArrayList<>();

    /**
     * Backing list handed to ChatRoomAdapter in initView. Each insertion in this class is followed
     * by notifyDataSetChanged. The platform notice goes to index 0 and every other entry goes to
     * the end.
     */
    public ArrayList<UserMessageEntry> messages = new ArrayList<>();

    /**
     * 加载历史消息
     */
    @SuppressLint("CheckResult")
    private void loadHistoryMessages() {
        // Fetches the stored messages for the schedule and appends them in response order. Sender
        // info arrives encoded: it is decoded with EncryptUtil.decode, parsed from JSON, and its
        // logo and nickname are URL-decoded, which reverses how send packs them. A failed request
        // only prints the stack trace.
        ScheduleService.getInstance().getHistoryMessage(schedule.getScheduleId())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            for (MessageParam param : response.getData()) {
                                String senderDecodeInfo = EncryptUtil.decode(param.getSenderInfo());
                                MessageSenderInfoParam infoParam = GsonUtil.toDomain(senderDecodeInfo, MessageSenderInfoParam.class);
                                //角色为游客的消息不显示
                                if (infoParam.getRole() != 0) {
                                    UserMessageEntry info = new UserMessageEntry();
                                    info.setMsg(param.getMsg());
                                    if (!TextUtils.isEmpty(infoParam.getLogo())) {
                                        info.setLogo(EncryptUtil.urlDecode(infoParam.getLogo()));
                                    }
                                    info.setNickName(EncryptUtil.urlDecode(infoParam.getNickName()));
                                    info.setUserId(infoParam.getUserId());
                                    info.setRole(infoParam.getRole());
                                    // Span chosen by role: 1 plain text, 200 anchor icon, 300
                                    // member icon, 400 manager icon. Any other non-zero role is
                                    // still added, but with no span set.
                                    if (infoParam.getRole() == 1) {
                                        //普通用户
                                        info.setSpan(FormatUtils.formatSpanMessage(info));
                                    } else if (infoParam.getRole() == 200) {
                                        //主播
                                        info.setSpan(FormatUtils.setAnchor(AppUtils.getDrawable(R.drawable.icon_chat_anchor), info));
                                    } else if (infoParam.getRole() == 300) {
                                        //会员
                                        info.setSpan(FormatUtils.setWAMember(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), info));
                                    } else if (infoParam.getRole() == 400) {
                                        //场控
                                        info.setSpan(FormatUtils.setManager(AppUtils.getDrawable(R.drawable.icon_chat_manager_new), info));
                                    }
                                    messages.add(info);
                                }
                            }
                            // The adapter is created in initView. If the response comes first, the
                            // entries wait in messages and show once the adapter is built over
                            // that list.
                            if (chatAdapter != null) {
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Builds the handler from this fragment, which implements Handler.Callback and dispatches
     * every code in handleMessage.
     */
    @Override
    public Handler createHandler() {
        return new SafeHandler<>(this);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Assumes msg.obj has the type each case casts it to: a welcome string for WHAT_ENTER, a
        // UserMessageEntry for chat, support and warn codes, and a MessageExtendInfoParam for
        // gifts.
        switch (msg.what) {
            case WHAT_ENTER:
                String welcome = String.valueOf(msg.obj);
                showWelcomeUserAnim(welcome);
                break;
            case WHAT_SUPPORT:
                UserMessageEntry support = (UserMessageEntry) msg.obj;
                support.setSpan(FormatUtils.formatSpanDataStatisticsMessage(AppUtils.getDrawable(R.drawable.icon_chat_support), support));
                addMessage(support);
                // In landscape the activity shows its own support popup. In portrait,
                // handleSupport(true) opens the floating support popup, which closes itself after
                // 5000 ms.
                if (isActivityLandscape()) {
                    if (ContextUtils.checkContext(liveRoom))
                        liveRoom.showLandscapeSupPop(support);
                } else {
                    handleSupport(true, support);
                }
                break;
            case WHAT_MANAGER_MESSAGE:
                UserMessageEntry manager = (UserMessageEntry) msg.obj;
                manager.setSpan(FormatUtils.setManager(AppUtils.getDrawable(R.drawable.icon_chat_manager_new), manager));
                addMessage(manager);
                if (ContextUtils.checkContext(liveRoom))
                    liveRoom.addDanMu(FormatUtils.setManagerDanMu(AppUtils.getDrawable(R.drawable.icon_chat_manager), manager));
                break;
            case WHAT_RELEASE_MONITOR:
                ToastUtil.shortText("你已被移除监测员");
                if (roomEntry != null)
                    roomEntry.setMonitor(false);
                break;
            case WHAT_ADD_MONITOR:
                ToastUtil.shortText("你已被设置为监测员");
                if (roomEntry != null)
                    roomEntry.setMonitor(true);
                break;
            case WHAT_BAN:
                // The ban cases keep three things in step: the static barrage flag, the activity's
                // barrage text and the input hint. Disabling chatRoomTvInput also blocks sending,
                // because both send listeners in initView check its enabled state. Personal bans
                // pass false to setTvBarrageText and room-wide bans pass true, the same as in
                // setupRoomInfo.
                LiveRoomActivity.tvBarrageEnabled = false;
                liveRoom.setTvBarrageText(false);
                ToastUtil.shortText("你已被禁言");
                if (chatRoomTvInput != null) {
                    chatRoomTvInput.setEnabled(false);
                    chatRoomTvInput.setText("你已被禁言");
                }
                break;
            case WHAT_CANCEL_BAN:
                LiveRoomActivity.tvBarrageEnabled = true;
                liveRoom.setTvBarrageText(false);
                ToastUtil.shortText("已解除禁言，说点什么吧");
                if (chatRoomTvInput != null) {
                    chatRoomTvInput.setEnabled(true);
                    chatRoomTvInput.setText("说点什么吧");
                }
                break;
            case WHAT_FULL_SCREEN_BAN_OPEN:
                LiveRoomActivity.tvBarrageEnabled = false;
                liveRoom.setTvBarrageText(true);
                ToastUtil.shortText("已开启全员禁言");
                if (chatRoomTvInput != null) {
                    chatRoomTvInput.setEnabled(false);
                    chatRoomTvInput.setText("全员禁言中");
                }
                break;
            case WHAT_FULL_SCREEN_BAN_CANCEL:
                LiveRoomActivity.tvBarrageEnabled = true;
                liveRoom.setTvBarrageText(true);
                ToastUtil.shortText("已关闭全员禁言");
                if (chatRoomTvInput != null) {
                    chatRoomTvInput.setEnabled(true);
                    chatRoomTvInput.setText("说点什么吧");
                }
                break;
            // Being removed from the room closes the whole activity, not just this fragment.
            case WHAT_OFF:
                ToastUtil.longText("你已被踢出直播间");
                if (ContextUtils.checkContext(liveRoom))
                    liveRoom.finish();
                break;
            case WHAT_PULL_STREAM:
                //重连时 重新拉取视频直播流
                if (ContextUtils.checkContext(liveRoom))
                    liveRoom.getPullStreamUrl(true);
                break;
            case MSG_RECONNECT_WEBSOCKET:
                // The reconnect is delayed by a random 0 to 15 seconds, since
                // Random.nextInt(16) excludes 16. The socket reconnects first, then the
                // pull-stream address is fetched again with false. WHAT_PULL_STREAM passes true
                // instead.
                int num = new Random().nextInt(16);
                KLog.d("zzz", "延迟重连随机数=" + num);
                //调用此方法自动重连
                handler.postDelayed(() -> {
                    if (socketManager != null) {
                        socketManager.reconnect();
                    }
                    //调用此方法重新拉流直播流
                    if (ContextUtils.checkContext(liveRoom))
                        liveRoom.getPullStreamUrl(false);
                }, num * 1000L);
                break;
            case WHAT_SEND_GIFT:
                // Every gift message sets the reward layout's visibility from the static animation
                // switch, so toggling the switch takes effect with the next gift.
                giftRewardLayout.setVisibility(LiveRoomActivity.giftAnimEnabled ? View.VISIBLE : View.GONE);

                MessageExtendInfoParam giftInfo = (MessageExtendInfoParam) msg.obj;
                if (isActivityLandscape()) {
                    liveRoom.startLandscapeGift(giftInfo);
                } else {
                    // ToBuyGiftEvent is posted only when the animation switch is on and the
                    // activity's static pageIndex is 2. The reward layout below is fed either way.
                    if (LiveRoomActivity.giftAnimEnabled && LiveRoomActivity.pageIndex == 2) {
                        EventBus.getDefault().post(new ToBuyGiftEvent(giftInfo));
                    }
                    // Looks the gift up by id in the app-wide gift list. Each match starts an SVGA
                    // animation if it has one and queues a reward item for the sender. If nothing
                    // matches, nothing is queued.
                    for (GiftInfoResponse gift : RenleriaApplication.mGiftList) {
                        if (gift.getId() == giftInfo.getGiftId()) {
                            if (!TextUtils.isEmpty(gift.getSvg())) {
                                liveRoom.startSVGA(gift);
                            }
                            SendGiftBean bean = new SendGiftBean(giftInfo.getTeamPlayerId(), giftInfo.getGiftId(),
                                    "送给" + FormatUtils.getGiftDesc(giftInfo),
                                    giftInfo.getUserNickName(),
                                    giftInfo.getLogo(),
                                    gift.getIcon(),
                                    3000L);
                            giftRewardLayout.put(bean);
                        }
                    }
                }
                break;
            case WARN_SEND_MESSAGE:
                UserMessageEntry warn = (UserMessageEntry) msg.obj;
                warn.setSpan(FormatUtils.formatSpanDataNoticeMessage(warn));
                addMessage(warn);
                if (ContextUtils.checkContext(liveRoom))
                    liveRoom.addDanMu(FormatUtils.setDataNoticeDanMu(warn));
                break;
            case WHAT_USER_MESSAGE:
                UserMessageEntry question = (UserMessageEntry) msg.obj;
                question.setSpan(FormatUtils.formatSpanMessage(question));
                addMessage(question);
                if (ContextUtils.checkContext(liveRoom))
                    liveRoom.addDanMu(FormatUtils.setNormalUserDanMu(question));
                break;
            case WHAT_ANCHOR_MESSAGE:
                UserMessageEntry answer = (UserMessageEntry) msg.obj;
                answer.setSpan(FormatUtils.setAnchor(AppUtils.getDrawable(R.drawable.icon_chat_anchor), answer));
                addMessage(answer);
                if (ContextUtils.checkContext(liveRoom))
                    liveRoom.addDanMu(FormatUtils.setAnchorDanMu(AppUtils.getDrawable(R.drawable.icon_chat_anchor), answer));
                break;
            case WHAT_MEMBER_MESSAGE:
                UserMessageEntry up = (UserMessageEntry) msg.obj;
                up.setSpan(FormatUtils.setWAMember(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), up));
                addMessage(up);
                if (ContextUtils.checkContext(liveRoom))
                    liveRoom.addDanMu(FormatUtils.setMemberDanMu(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), up));
                break;
            case MSG_HEART_BEAT:
                // A heart-beat message closes the popularity and gift popups if either is open.
                // The support popup is left to its own timer.
                if (popularityPopup != null && popularityPopup.isShow()) {
                    popularityPopup.dismiss();
                }
                if (giftPopup != null && giftPopup.isShow()) {
                    giftPopup.dismiss();
                }
                break;
            case WHAT_HIDE_SUPPORT:
                if (supportPopup != null && supportPopup.isShow()) {
                    supportPopup.dismiss();
                }
                break;
            case WHAT_HIDE_STATUS:
                if (chatRoomTvEnter != null) {
                    chatRoomTvEnter.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Returning false tells the Handler, under the Handler.Callback contract, that the message
        // was not fully consumed, so its own handleMessage also runs.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView, which reads them. setData depends on this having run,
        // because setupRoomInfo uses chatAdapter and the bound views.
        View view = inflater.inflate(R.layout.fragment_chat_room, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.e("zzz", "onDestroyView");
        // Drops every pending message and posted runnable: the delayed hide messages, a pending
        // socket reconnect and the 10-second advert display. None of them can then touch views
        // that are gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (giftRewardLayout != null) {
            giftRewardLayout.onDestroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.e("zzz", "onPause");
        // The reward layout is paused and resumed together with the fragment.
        if (giftRewardLayout != null) {
            giftRewardLayout.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("zzz", "onResume");
        if (giftRewardLayout != null) {
            giftRewardLayout.onResume();
        }
    }

    @OnClick({R.id.chat_room_iv_gift_anim, R.id.chat_room_iv_gift,
            R.id.chat_room_ll_hot, R.id.chat_room_iv_anchorHead,
            R.id.chat_room_tv_input, R.id.chat_room_iv_adImg, R.id.chat_room_iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_room_iv_adImg:
                //图片公告广告打开跳转
                if (imageAdvert != null && !TextUtils.isEmpty(imageAdvert.getHref())) {
                    //点击上报接口调用
                    ClickAdvertParam param = new ClickAdvertParam(imageAdvert.getId(), SharedPreferencesUtil.getDeviceNumber());
                    // The click report is fire-and-forget: its result is ignored, errors are only
                    // printed, and navigation starts right away without waiting for it.
                    AccountService.getInstance()
                            .clickAdvert(GsonUtil.toJson(param))
                            .subscribe(response -> {
                            }, Throwable::printStackTrace);
                    NavigateManager.navigate(requireActivity(), imageAdvert.getHref(), "", "");
                }
                break;
            case R.id.chat_room_iv_close:
                //图片公告广告关闭
                chatRoomClAdBanner.setVisibility(View.GONE);
                break;
            case R.id.chat_room_tv_input:
                // Opens the activity-level input layout found in initView.
                inputLayout.showSoftKeyboard();
                break;
            case R.id.chat_room_iv_anchorHead:
                // hostUser is known only after setupRoomInfo, so before that a tap on the anchor
                // avatar does nothing.
                if (hostUser != null) {
                    new XPopup.Builder(requireActivity())
                            .asCustom(new RoomUserPop(requireActivity(), 6, hostUser, roomEntry))
                            .show();
                }
                break;
            case R.id.chat_room_ll_hot:
                JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "07323");
                // Stored so MSG_HEART_BEAT can close it. It reads schedule, which only setData
                // sets.
                popularityPopup = new XPopup.Builder(requireActivity())
                        .hasShadowBg(false)
                        .enableDrag(false)
                        .asCustom(new PopularityPop(requireActivity(), String.valueOf(schedule.getScheduleId())));
                popularityPopup.show();
                break;
            case R.id.chat_room_iv_gift_anim:
                // Flips the static animation flag shared with LiveRoomActivity, swaps the icon and
                // posts NotifyGiftAnimSwitchEvent so subscribers can follow.
                // setGiftAnimSwitchStatus does the icon part on its own.
                if (LiveRoomActivity.giftAnimEnabled) {
                    chatRoomIvGiftAnim.setImageResource(R.drawable.icon_gift_anim_close);
                    LiveRoomActivity.giftAnimEnabled = false;
                    EventBus.getDefault().post(new NotifyGiftAnimSwitchEvent(false));
                    ToastUtil.shortText("礼物动效已关闭");
                } else {
                    chatRoomIvGiftAnim.setImageResource(R.drawable.icon_gift_anim_open);
                    LiveRoomActivity.giftAnimEnabled = true;
                    EventBus.getDefault().post(new NotifyGiftAnimSwitchEvent(true));
                    ToastUtil.shortText("礼物动效已开启，燥起来！");
                }
                break;
            case R.id.chat_room_iv_gift:
                // A null roomEntry does not block the gift button; only a gift switch that reads
                // false does. The double-click check then drops rapid repeats.
                if (roomEntry != null && !roomEntry.isGiftSwitch()) {
                    ToastUtil.shortText("本场直播已关闭礼物打赏");
                    return;
                }
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                chatRoomIvGift.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.click_pop));
                // Type 3 selects the host-directed GiftPop in showGiftPop, with no player info.
                showGiftPop(true, null, 3);
                break;
        }
    }

    /**
     * Works out the sender's role and sends the text over the socket. Priority: studio admin or
     * monitor gives 400, else member gives 300, else 1; after that, if hostUser's id equals the
     * current user, 200 replaces any of them. For example, an admin who is also the host ends up
     * with role 200.
     */
    public void send(String msg) {
        UserMessageEntry messageInfo = new UserMessageEntry();
        messageInfo.setMsg(msg);
        messageInfo.setUserId(AccountBiz.queryCurrentUserId());
        messageInfo.setLogo(TextUtils.isEmpty(AccountBiz.queryCurrentHeadPath()) ? "" : AccountBiz.queryCurrentHeadPath());
        messageInfo.setNickName(TextUtils.isEmpty(AccountBiz.queryCurrentUserNickName()) ? "" : AccountBiz.queryCurrentUserNickName());
        messageInfo.setMyself(true);
        if (roomEntry != null) {
            if (roomEntry.isStudioAdmin() || roomEntry.isMonitor()) {
                messageInfo.setRole(400);
                messageInfo.setSpan(FormatUtils.setManager(AppUtils.getDrawable(R.drawable.icon_chat_manager_new), messageInfo));
            } else if (roomEntry.isWoaoVip()) {
                //会员
                messageInfo.setRole(300);
                messageInfo.setSpan(FormatUtils.setWAMember(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip), messageInfo));
            } else {
                //普通用户
                messageInfo.setRole(1);
                messageInfo.setSpan(FormatUtils.formatSpanMessage(messageInfo));
            }
        } else {
            //普通用户
            messageInfo.setRole(1);
            messageInfo.setSpan(FormatUtils.formatSpanMessage(messageInfo));
        }
        //主播聊天室消息
        if (hostUser != null && hostUser.getUserId().equals(AccountBiz.queryCurrentUserId())) {
            messageInfo.setRole(200);
            messageInfo.setSpan(FormatUtils.setAnchor(AppUtils.getDrawable(R.drawable.icon_chat_anchor), messageInfo));
        }
        // When the socket is closed, nothing is sent and no message is shown. Sender info is
        // packed the reverse way of loadHistoryMessages: logo and nickname are URL-encoded, the
        // object is turned into JSON, then EncryptUtil.encode is applied.
        if (!socketManager.isClose()) {
            MessageParam msgParam = new MessageParam();
            //消息发送者相关信息
            UserMessageEntry senderInfo = new UserMessageEntry();
            senderInfo.setUserId(AccountBiz.queryCurrentUserId());
            senderInfo.setLogo(EncryptUtil.urlEncode(TextUtils.isEmpty(AccountBiz.queryCurrentHeadPath()) ? "" : AccountBiz.queryCurrentHeadPath()));
            senderInfo.setNickName(EncryptUtil.urlEncode(TextUtils.isEmpty(AccountBiz.queryCurrentUserNickName()) ? "" : AccountBiz.queryCurrentUserNickName()));
            senderInfo.setRole(messageInfo.getRole());
            msgParam.setMsg(msg);
            msgParam.setSenderInfo(EncryptUtil.encode(GsonUtil.toJson(senderInfo)));
            socketManager.sendMessage(GsonUtil.toJson(msgParam));
        }
    }

    //公告广告数据
    public void setAdvertData(AdvertEntry advert, boolean isImage) {
        // The advert appears 10000 ms after this call. If handler is null it never appears, and
        // onDestroyView drops the post if it runs first.
        if (handler != null) {
            handler.postDelayed(() -> {
                if (chatRoomClAdBanner != null) {
                    chatRoomClAdBanner.setVisibility(View.VISIBLE);
                    if (isImage) {
                        //公告广告为图片，加载图片广告
                        imageAdvert = advert;
                        // The close button shows only when showCancel is exactly 1. imageAdvert is
                        // saved so the image click handler can report and open it.
                        chatRoomIvClose.setVisibility(advert.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
                        chatRoomFlAdBanner.setVisibility(View.GONE);
                        LogoGlide.advert(advert.getSourceUrl(), R.drawable.icon_advert_large_default).into(chatRoomIvAdImg);
                        chatRoomIvAdImg.setVisibility(View.VISIBLE);
                    } else {
                        // Non-image adverts hide the close button and the image, and load a banner
                        // into the frame instead.
                        chatRoomIvClose.setVisibility(View.GONE);
                        //公告广告非图片，加载Banner广告
                        chatRoomFlAdBanner.setVisibility(View.VISIBLE);
                        chatRoomIvAdImg.setVisibility(View.GONE);
                        loadBannerAd();
                    }
                }
            }, 10000);
        }
    }

    /**
     * Runs only while the fragment is attached. Schedule comes first: connectSocket is called with
     * its id and history is loaded. Then the room entry is applied, which adds the welcome line
     * and sets the input state. The top-three request also needs schedule, so it runs last.
     */
    public void setData(Schedule schedule, LiveRoomEntry entry) {
        if (getActivity() == null || !isAdded())
            return;
        KLog.e("zzz", "setData");
        liveRoom = (LiveRoomActivity) requireActivity();
        this.schedule = schedule;
        if (this.schedule != null) {
            connectSocket(this.schedule.getScheduleId(), "");
            loadHistoryMessages();
        }
        this.roomEntry = entry;
        if (this.roomEntry != null) {
            setupRoomInfo();
        }
        if (this.schedule != null)
            requestTop3Data();
    }

    /**
     * 设置聊天室信息
     */
    private void setupRoomInfo() {
        // The welcome line is appended to messages, with default text when the room has none.
        // hostUser comes from the current live content; send later uses it to detect the host, and
        // the avatar click uses it to open the user popup.
        UserMessageEntry welcome = new UserMessageEntry();
        welcome.setWelcomeText(true);
        welcome.setMsg(TextUtils.isEmpty(roomEntry.getWelcomeMessage()) ? "欢迎来到直播间" : roomEntry.getWelcomeMessage());
        messages.add(welcome);
        chatAdapter.setRoomData(roomEntry);
        chatAdapter.notifyDataSetChanged();

        if (roomEntry.getCurrentLiveContent() != null && roomEntry.getCurrentLiveContent().getHostUser() != null) {
            hostUser = roomEntry.getCurrentLiveContent().getHostUser();
            LogoGlide.user(hostUser.getHeadPath()).into(chatRoomIvAnchorHead);
        }

        // A messageSwitch of false is treated as a room-wide mute and passes true to
        // setTvBarrageText. Otherwise bannedChat decides whether this user is muted.
        if (roomEntry.isMessageSwitch()) {
            if (roomEntry.isBannedChat()) {
                LiveRoomActivity.tvBarrageEnabled = false;
                liveRoom.setTvBarrageText(false);
                chatRoomTvInput.setEnabled(false);
                chatRoomTvInput.setText("你已被禁言");
            } else {
                LiveRoomActivity.tvBarrageEnabled = true;
                liveRoom.setTvBarrageText(false);
                chatRoomTvInput.setEnabled(true);
                chatRoomTvInput.setText("说点什么吧");
            }
        } else {
            LiveRoomActivity.tvBarrageEnabled = false;
            liveRoom.setTvBarrageText(true);
            chatRoomTvInput.setEnabled(false);
            chatRoomTvInput.setText("全员禁言中");
        }
    }

    @SuppressLint("CheckResult")
    private void requestTop3Data() {
        // Asks for page 1 with 10 records and keeps at most the first three logos, in reverse
        // order. For example, 5 records give the logos of records 2, 1 and 0; 2 records give 1 and
        // 0; 1 record gives 0. Empty data, a code other than 200, or an error hides the hot bar.
        ScheduleIdParam param = new ScheduleIdParam(String.valueOf(schedule.getScheduleId()));
        LeagueService.getInstance()
                .getPlayerPopularData(GsonUtil.toJson(param), 1, 10)
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null && response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        topUrls.clear();
                        switch (response.getData().getRecords().size()) {
                            case 2:
                                topUrls.add(response.getData().getRecords().get(1).getLogo());
                                topUrls.add(response.getData().getRecords().get(0).getLogo());
                                break;
                            case 1:
                                topUrls.add(response.getData().getRecords().get(0).getLogo());
                                break;
                            default:
                                topUrls.add(response.getData().getRecords().get(2).getLogo());
                                topUrls.add(response.getData().getRecords().get(1).getLogo());
                                topUrls.add(response.getData().getRecords().get(0).getLogo());
                                break;
                        }
                        chatRoomLlHot.setVisibility(View.VISIBLE);
                        mHeadFlowLayout.clear();
                        mHeadFlowLayout.setUrls(topUrls);
                    } else {
                        chatRoomLlHot.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    chatRoomLlHot.setVisibility(View.GONE);
                });
    }

    /**
     * 加载Banner广告
     */
    private void loadBannerAd() {
        // Any earlier banner is removed from the frame and destroyed before a new one is built, so
        // the frame holds one banner at most. If the ad is closed or none is available, the whole
        // advert container is hidden.
        if (getActivity() == null) return;
        if (bannerAd != null) {
            chatRoomFlAdBanner.removeView(bannerAd);
            bannerAd.destroy();
        }
        bannerAd = new UnifiedBannerView(requireActivity(), "YOUR_BANNER_POS_ID", new CustomBannerAdListener() {
            @Override
            public void onADClosed() {
                super.onADClosed();
                chatRoomClAdBanner.setVisibility(View.GONE);
            }

            @Override
            public void onNoAD(AdError adError) {
                super.onNoAD(adError);
                chatRoomClAdBanner.setVisibility(View.GONE);
            }
        });
        bannerAd.setRefresh(5);
        chatRoomFlAdBanner.addView(bannerAd);
        bannerAd.loadAD();
    }

    /**
     * 获取平台公告
     */
    @SuppressLint("CheckResult")
    private void loadPlatformNotice() {
        // Falls back to the bundled platform_notice string on a code other than 200, null data or
        // an error, so a notice is inserted in every outcome of the request.
        ScheduleService.getInstance()
                .getPlatformNotice()
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        showPlatformNotice(String.valueOf(response.getData()));
                    } else {
                        showPlatformNotice(StringUtil.getStringId(R.string.platform_notice));
                    }
                }, throwable -> {
                    showPlatformNotice(StringUtil.getStringId(R.string.platform_notice));
                });
    }

    /**
     * Inserted at index 0 so the notice sits above the welcome line and history. It sets
     * noticeLoaded so later initView calls skip the request.
     */
    private void showPlatformNotice(String msg) {
        UserMessageEntry info = new UserMessageEntry();
        info.setPlatformNotice(true);
        info.setSpan(FormatUtils.setPlatformNotice(AppUtils.getDrawable(R.drawable.icon_chat_notice), msg));
        messages.add(0, info);
        chatAdapter.notifyDataSetChanged();
        noticeLoaded = true;
    }

    private void initView(View view) {
        KLog.e("zzz", "initView");
        // Wires the input bar, the shortcut row, the chat list, the unread marker and the gift
        // reward layout. chatRoomTvInput's enabled state serves as the mute flag for both send
        // paths.
        liveRoom = (LiveRoomActivity) requireActivity();
        chatRoomIvGiftAnim.setImageResource(LiveRoomActivity.giftAnimEnabled ? R.drawable.icon_gift_anim_open : R.drawable.icon_gift_anim_close);
        inputLayout = liveRoom.findViewById(R.id.input_layout);
        chatBottom = (ChatBottom) inputLayout.getBottomView();
        // Any click on the bottom bar is refused while the input hint is disabled; after that
        // check, only the send button is handled.
        chatBottom.setChatBottomClickListener(v -> {
            //判断当前聊天室是否已被禁言
            if (chatRoomTvInput != null && !chatRoomTvInput.isEnabled()) {
                ToastUtil.shortText("直播间已禁止发言");
                return;
            }
            if (v.getId() == R.id.tv_send) {
                if (AppUtils.isFastDoubleClick(1000)) {
                    ToastUtil.shortText("发言过快了~");
                    return;
                }
                // The trimmed text must be 1 to 50 characters long: "hi " becomes "hi" and is
                // sent, while a 51-character message is rejected with a toast. If sensitive-word
                // replacement throws, the unfiltered text is still sent.
                String msg = chatBottom.getInputText().trim();
                if (msg.length() > 0) {
                    if (msg.length() > 50) {
                        ToastUtil.shortText("输入内容过长");
                        return;
                    }
                    try {
                        msg = SensitiveWordUtil.replaceSensitiveWord(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    send(msg);
                    chatBottom.clearInputText();
                    inputLayout.hideKeyboard();
                } else {
                    ToastUtil.shortText("请输入内容");
                }
            }
        });

        //底部快捷发言
        mShortCutRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        mShortCutRecyclerView.addItemDecoration(new HorizontalItemDecoration(requireActivity(), 10));
        shortCutAdapter = new ShortCutAdapter(new ArrayList<>(), false);
        mShortCutRecyclerView.setAdapter(shortCutAdapter);
        // Shortcut clicks go through the same mute check and 1000 ms flood check as the send
        // button. They report the click without waiting for the result, then send the shortcut's
        // content.
        shortCutAdapter.setOnItemClickListener((adapter, view1, position) -> {
            //判断当前聊天室是否已被禁言
            if (chatRoomTvInput != null && !chatRoomTvInput.isEnabled()) {
                ToastUtil.shortText("直播间已禁止发言");
                return;
            }
            //快捷发言防止快速点击
            if (AppUtils.isFastDoubleClick(1000)) {
                ToastUtil.shortText("发言过快了~");
                return;
            }
            IdParam param = new IdParam(shortCutAdapter.getData().get(position).getId());
            ScheduleService.getInstance()
                    .clickHotShortCut(GsonUtil.toJson(param))
                    .subscribe(response -> {
                    }, Throwable::printStackTrace);
            send(shortCutAdapter.getData().get(position).getContent());
        });

        //聊天消息列表
        chatAdapter = new ChatRoomAdapter(requireActivity(), messages);
        mChatListView.setAdapter(chatAdapter);
        // A support tap in the chat list skips the floating popup and opens the player gift popup
        // directly through handleSupport(false).
        chatAdapter.setSupCallback(item -> handleSupport(false, item));

        //列表向上滑动，不自动滚动到最底部的功能
        mChatListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public boolean atBottom = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The list counts as at the bottom when the last visible row is the last item.
                // With 30 items, first visible 20 and 10 visible, 20 + 10 = 30, so it is at the
                // bottom and new messages auto-scroll. atBottom makes transcript-mode changes
                // happen only on real transitions.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (!atBottom) {
                        mChatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        atBottom = true;
                        hasUnread = false;
                        if (unreadView != null) {
                            unreadView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (atBottom) {
                        mChatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                        atBottom = false;
                    }
                    // Away from the bottom, the marker appears on the next scroll callback once
                    // addMessage has flagged unread items.
                    if (hasUnread && unreadView != null) {
                        unreadView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        unreadView = view.findViewById(R.id.chat_room_unread);
        unreadView.setOnClickListener(v -> {
            if (mChatListView != null && chatAdapter != null) {
                // Jumps to the last row. The scroll listener hides the marker once the bottom is
                // reached.
                mChatListView.setSelection(chatAdapter.getCount() - 1);
            }
        });
        if (!noticeLoaded) {
            loadPlatformNotice();
        }
        // When a gift combo ends, the callback turns it into a chat line. The gift name is found
        // by id in the app-wide list, and the recipient text has its prefix removed. A gift not in
        // the list adds nothing; if several entries share the id, the last one found wins.
        giftRewardLayout.setGiftAdapter(new GiftRewardAdapter(requireActivity(), bean -> {
            SpannableStringBuilder spanBuilder = null;
            for (GiftInfoResponse resp : RenleriaApplication.mGiftList) {
                if (resp.getId() == bean.getTheGiftId()) {
                    spanBuilder = FormatUtils.getGiftSpanOnComboEnd(bean.getUserName(),
                            bean.getGiftDesc().replace("送给", ""),
                            resp.getName(),
                            bean.getTheGiftCount());
                }
            }
            if (spanBuilder == null) {
                return;
            }
            UserMessageEntry gift = new UserMessageEntry();
            gift.setGift(true);
            gift.setSpan(spanBuilder);
            messages.add(gift);
            chatAdapter.notifyDataSetChanged();
        }));
    }

    /**
     * 添加消息
     */
    private void addMessage(UserMessageEntry info) {
        // Does nothing before initView creates the adapter. It sets hasUnread so the scroll
        // listener can show the unread marker.
        if (messages != null && chatAdapter != null) {
            messages.add(info);
            hasUnread = true;
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 进入直播间时，欢迎用户
     */
    private void showWelcomeUserAnim(String msg) {
        if (chatRoomTvEnter == null || TextUtils.isEmpty(msg))
            return;
        // If the banner is already showing, only the text changes and the hide timer restarts at
        // 2000 ms. Otherwise the banner animates in and hides after 2500 ms. Removing
        // WHAT_HIDE_STATUS first keeps a single hide pending, so quick successive arrivals extend
        // the banner instead of cutting it short.
        if (chatRoomTvEnter.getVisibility() == View.VISIBLE) {
            chatRoomTvEnter.setText(msg);
            handler.removeMessages(WHAT_HIDE_STATUS);
            handler.sendEmptyMessageDelayed(WHAT_HIDE_STATUS, 2000);
        } else {
            chatRoomTvEnter.setText(msg);
            AnimatorUtil.startAlphaAndTransYAnim(chatRoomTvEnter, new AnimatorUtil.AnimListener() {
                @Override
                public void onStart() {
                    chatRoomTvEnter.setVisibility(View.VISIBLE);
                }

                @Override
                public void onEnd() {

                }
            });
            handler.removeMessages(WHAT_HIDE_STATUS);
            handler.sendEmptyMessageDelayed(WHAT_HIDE_STATUS, 2500);
        }
    }

    /**
     * 设置快捷发言数据
     *
     * @param shortCutEntries 快捷发言数据
     */
    public void setShortCutData(List<HotShortCutEntry> shortCutEntries) {
        // Replaces the shortcut list and makes the row visible.
        shortCutAdapter.setList(shortCutEntries);
        mShortCutRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 应援：弹出应援弹窗，或直接打开礼物弹窗
     */
    private void handleSupport(boolean isHome, UserMessageEntry userMessageInfo) {
        // With isHome true, a floating support popup opens and closes after 5000 ms, unless the
        // user chooses to support: that cancels the timer and opens the player gift popup. With
        // isHome false, the player info is built from the message's extended info and the gift
        // popup opens directly.
        if (isHome) {
            supportPopup = new XPopup.Builder(requireActivity())
                    .offsetY(200)
                    .asCustom(new StatisticsSupportPop(requireActivity(), userMessageInfo) {
                        @Override
                        public void support(SupportPlayerInfoResp dataInfo) {
                            handler.removeMessages(WHAT_HIDE_SUPPORT);
                            showGiftPop(false, dataInfo, 2);
                        }
                    });
            supportPopup.show();
            handler.removeMessages(WHAT_HIDE_SUPPORT);
            handler.sendEmptyMessageDelayed(WHAT_HIDE_SUPPORT, 5000);
        } else {
            MessageExtendInfoParam infoParam = userMessageInfo.getMessageExtendInfo();
            SupportPlayerInfoResp respInfo = new SupportPlayerInfoResp();
            respInfo.setUserId(infoParam.getUserIds());
            respInfo.setPlayerName(infoParam.getPlayerName());
            // A null or non-numeric teamId opens no gift popup.
            try {
                respInfo.setTeamId(Long.parseLong(infoParam.getTeamId()));
            } catch (NumberFormatException e) {
                return;
            }
            respInfo.setTeamPlayerId(String.valueOf(infoParam.getTeamPlayerId()));
            respInfo.setJerseyNumber(infoParam.getJerseyNumber());
            showGiftPop(false, respInfo, 2);
        }
    }

    /**
     * Type 2 builds the player-support GiftPop from dataInfo and the schedule id; any other type
     * builds the host-directed one from isHome, schedule and hostUser. Both open the recharge
     * popup only when coin product data is loaded, and both pass purchases to liveRoom.toBuyGift.
     * The popup is kept in giftPopup so MSG_HEART_BEAT can close it.
     */
    private void showGiftPop(boolean isHome, SupportPlayerInfoResp dataInfo, int type) {
        GiftPop giftPop = type == 2 ? new GiftPop(requireActivity(), 2, 0, dataInfo, schedule.getScheduleId()) {
            @Override
            public void onRecharge() {
                if (RenleriaApplication.mCoinProductData == null) {
                    ToastUtil.dataErrorAgain();
                    return;
                }
                new XPopup.Builder(requireActivity())
                        .asCustom(new AoBiRechargePop(requireActivity(), requireActivity(), RenleriaApplication.mCoinProductData, true, ""))
                        .show();
            }

            @Override
            public void onSend(GiftInfoResponse giftInfo, int giftNum, boolean anonym, HostUser dataInfo, String schedule, String league, MessageExtendInfoParam msgInfo) {
                liveRoom.toBuyGift(giftInfo, giftNum, anonym, dataInfo, schedule, league);
            }
        } : new GiftPop(requireActivity(), 3, 0, isHome, schedule, hostUser) {
            @Override
            public void onRecharge() {
                if (RenleriaApplication.mCoinProductData == null) {
                    ToastUtil.dataErrorAgain();
                    return;
                }
                new XPopup.Builder(requireActivity())
                        .asCustom(new AoBiRechargePop(requireActivity(), requireActivity(), RenleriaApplication.mCoinProductData, true, ""))
                        .show();
            }

            @Override
            public void onSend(GiftInfoResponse giftInfo, int giftNum, boolean anonym, HostUser dataInfo, String schedule, String league, MessageExtendInfoParam msgInfo) {
                liveRoom.toBuyGift(giftInfo, giftNum, anonym, dataInfo, schedule, league);
            }
        };
        giftPopup = new XPopup.Builder(requireActivity())
                .isViewMode(true)
                .asCustom(giftPop);
        giftPopup.show();
    }

    /**
     * Changes only the icon and leaves the static switch as it is; it does nothing while the view
     * is unbound.
     */
    public void setGiftAnimSwitchStatus(boolean on) {
        if (chatRoomIvGiftAnim != null) {
            chatRoomIvGiftAnim.setImageResource(on ? R.drawable.icon_gift_anim_open : R.drawable.icon_gift_anim_close);
        }
    }
}
