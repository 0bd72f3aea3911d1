/*
 * Runs the chat panel of a live room. JMessage chat-room events arrive in onEventMainThread, are
 * filtered against joinTime, cleaned of sensitive words and formatted; shown lines go through
 * dispatchMessage and the handler into the messages list behind chatAdapter, and control lines
 * change input, monitor or host state. initIndicatorViewPager stores the schedule and room entry
 * and defers setup to onViewCreated when there is no view yet. initRoomData then logs in, leaves
 * old rooms and enters this one. Messages received while isInBackground() is true wait in
 * pendingMessages until onPreload flushes them. Gift combos run through RewardLayout and
 * giftAdapter, which writes a summary line into the chat when a combo ends.
 */
package cn.alsafen.liveplus.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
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

import cn.alsafen.liveplus.activity.LiveRoomActivity;
import cn.alsafen.liveplus.activity.PlayRoomPCActivity;
import cn.alsafen.liveplus.adapter.ChatAdapter;
import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.JMessageUserInfo;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.NotifyGiftAnimSwitchEvent;
import cn.alsafen.liveplus.bean.NotifyGiftMessageEvent;
import cn.alsafen.liveplus.bean.NotifyStartGiftEvent;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.bean.param.ScheduleIdParam;
import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;
import cn.alsafen.liveplus.interfaces.ILoadComplete;
import cn.alsafen.liveplus.util.ChatFormatUtil;
import cn.alsafen.liveplus.util.JMessageManager;
import cn.alsafen.liveplus.util.SafeHandler;
import cn.alsafen.liveplus.util.SensitiveWordUtil;
import cn.alsafen.liveplus.view.PopularityPop;
import cn.alsafen.liveplus.view.input.ChatBottom;
import cn.alsafen.liveplus.view.input.InputLayoutParent;
import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Message;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.framework.utils.KLog;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.NavigateManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.AppUtils;
import net.renleria.util.CustomBannerAdListener;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.NumAnim;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.GiftPop;
import net.renleria.view.HeadFlowLayout;
import net.renleria.woaobi.AoBiRechargePop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener and handler callback: createHandler wraps this fragment in
 * SafeHandler, so every message posted by dispatchMessage comes back through handleMessage.
 */
public class ChatFragment extends MessageFragment implements ILoadComplete,
		View.OnClickListener, Handler.Callback {
	/**
	 * Only one of these two host references is set, chosen by isNewLiveRoom; the other stays null.
	 */
	public PlayRoomPCActivity playRoomActivity;
	public LiveRoomActivity liveRoomActivity;

	public InputLayoutParent inputLayout;
	public ChatBottom chatBottom;
	public ListView chatListView;
	public ChatAdapter chatAdapter;
	/**
	 * Backing list of chatAdapter, shared by incoming, sent, notice and gift-summary lines;
	 * appendMessage trims it by dropping the oldest 20 once it reaches 150.
	 */
	public ArrayList<IMMessageBean> messages = new ArrayList<>();
	public TextView inputButton;// 聊天按钮
	public ImageView giftButton;//送礼物按钮
	public ImageView giftAnimButton;//礼物动效按钮

	public TextView welcomeText;
	public BasePopupView chatPopup;
	/**
	 * Read from the fragment arguments in onCreateView before initViews runs, because it decides
	 * which activity is cast and which static gift-animation flag is used.
	 */
	public boolean isNewLiveRoom;// 是否为新版直播间页面
	public LinearLayout hotLayout;//热门勇士布局
	public HeadFlowLayout headFlowLayout;
	public String leagueId;
	public BasePopupView giftPopup;//送礼物选择对话框
	public BasePopupView popularityPopup;

	public ConstraintLayout adBannerLayout;
	public FrameLayout adBannerFrame;
	public ImageView adBannerImage, adBannerClose;
	public AdvertEntry advert;
	public UnifiedBannerView bannerAdView;

	/**
	 * Filled by newMessage while in background, trimmed the same way as messages, and merged into
	 * messages by appendMessage(null).
	 */
	public List<IMMessageBean> pendingMessages = new ArrayList<>();//后台时接收消息的缓存列表
	public View unreadView;//未读消息提示
	public boolean hasUnread;//是否有未读消息

	/**
	 * Stays -1 until initRoomData copies it from the room entry; with -1 no login or room entry
	 * happens.
	 */
	public long chatRoomId = -1;
	public JMessageUserInfo userInfo;// 登录信息
	/**
	 * Stays 0 until a login succeeds, so before that shouldFilterMessage drops nothing, since no
	 * create time is below 0.
	 */
	public long joinTime;//进入直播间时间, 进入之前的消息不作处理

	public LiveRoomEntry roomEntry;
	public RewardLayout rewardLayout;//礼物动效控件

	/**
	 * The flag stored here is read back in onCreateView under the same key.
	 */
	public static ChatFragment newInstance(boolean isNewLiveRoomAct) {
		ChatFragment mFragment = new ChatFragment();
		Bundle argbundle = new Bundle();
		argbundle.putBoolean("isNewLiveRoomAct", isNewLiveRoomAct);
		mFragment.setArguments(argbundle);
		return mFragment;
	}

	/**
	 * Set by routeMessage, so a recreated view does not add the platform notice to the surviving
	 * messages list a second time.
	 */
	public boolean welcomeShown = false;//是否已添加平台公告
	/**
	 * True when room data arrived before the view existed; onViewCreated then replays
	 * initIndicatorViewPager with the stored schedule and room entry.
	 */
	public boolean detailPending;//直播间数据先于页面视图到达
	public Schedule schedule;//当前赛程
	/**
	 * Holds at most three logos, in reverse rank order, filled by requestTop3Data.
	 */
	public List<String> topAvatarUrls = new ArrayList<>();//直播间热门top3 前三勇士的 logo 列表

	/**
	 * 更新 直播间数据, 直播间id, 欢迎显示, 聊天房间用户信息等
	 *
	 * @param schedule 当前赛程
	 * @param roomEntry 当前直播间
	 */
	public void initIndicatorViewPager(Schedule schedule, LiveRoomEntry roomEntry) {
		this.schedule = schedule;
		this.roomEntry = roomEntry;
		// 页面视图尚未创建时先保存, onViewCreated 时再初始化
		detailPending = getView() == null;
		// Without an activity or a view, only the fields above are kept; setup waits for
		// onViewCreated.
		if (getActivity() == null || detailPending)
			return;
		if (!isAdded())
			return;
		KLog.e("zzz", "initIndicatorViewPager");
		if (isNewLiveRoom) {
			liveRoomActivity = (LiveRoomActivity) requireActivity();
		} else {
			playRoomActivity = (PlayRoomPCActivity) requireActivity();
		}
		// When both are present, the room entry's league id below overwrites the one taken from
		// the schedule.
		if (schedule != null){
			this.leagueId = String.valueOf(schedule.getLeagueId());
		}
		if (roomEntry != null) {
			this.leagueId = String.valueOf(roomEntry.getLeague());
			// giftSwitch gates the gift button in onClick.
			this.giftSwitch = roomEntry.isGiftSwitch();
			// initRoomData needs chatAdapter and inputButton, which exist here because the view
			// has already been created.
			initRoomData();
		}
		//请求直播间热门top3
		requestTop3Data();
	}


	/**
	 * Fills the hot strip from schedule popularity when a schedule is known, otherwise from the
	 * league's top-3 list. A non-200 code, empty data or an error hides the strip.
	 */
	private void requestTop3Data() {
		// 热门勇士 top3
		if (schedule != null) {
			ScheduleIdParam scheduleIdParam = new ScheduleIdParam(String.valueOf(schedule.getScheduleId()));
			// Requests page 1 with 10 records, but only the first three are used.
			LeagueService.getInstance().getPlayerPopularData(GsonUtil.toJson(scheduleIdParam), 1, 10)
					.subscribe(playerPopularityListResponse -> {
						if (playerPopularityListResponse.getCode() == 200) {
							if (playerPopularityListResponse.getData() != null
									&& playerPopularityListResponse.getData().getRecords() != null
									&& playerPopularityListResponse.getData().getRecords().size() > 0) {
								topAvatarUrls.clear();
								// Adds records in reverse order. With five records, the list
								// becomes records 2, 1, 0; with two, records 1, 0; with one, just
								// record 0.
								switch (playerPopularityListResponse.getData().getRecords().size()) {
									case 1:
										topAvatarUrls.add(playerPopularityListResponse.getData().getRecords().get(0).getLogo());
										break;
									case 2:
										topAvatarUrls.add(playerPopularityListResponse.getData().getRecords().get(1).getLogo());
										topAvatarUrls.add(playerPopularityListResponse.getData().getRecords().get(0).getLogo());
										break;
									default:
										topAvatarUrls.add(playerPopularityListResponse.getData().getRecords().get(2).getLogo());
										topAvatarUrls.add(playerPopularityListResponse.getData().getRecords().get(1).getLogo());
										topAvatarUrls.add(playerPopularityListResponse.getData().getRecords().get(0).getLogo());
										break;
								}
								hotLayout.setVisibility(View.VISIBLE);
								headFlowLayout.clear();
								headFlowLayout.setUrls(topAvatarUrls);
							} else {
								hotLayout.setVisibility(View.GONE);
							}
						} else {
							hotLayout.setVisibility(View.GONE);
						}
					}, throwable -> {
						hotLayout.setVisibility(View.GONE);
						KLog.e("zzz", throwable.getMessage());
					});
		} else { //没有赛程时根据 leagueId 获取热门勇士
			// Here the response data is already a list of URLs and is passed on in server order.
			LeagueService.getInstance().getTop3(leagueId).subscribe(listResponse -> {
				if (listResponse.getCode() == 200) {
					if (listResponse.getData() != null && listResponse.getData().size() > 0) {
						hotLayout.setVisibility(View.VISIBLE);
						headFlowLayout.clear();
						headFlowLayout.setUrls(listResponse.getData());
					} else {
						hotLayout.setVisibility(View.GONE);
					}
				} else {
					hotLayout.setVisibility(View.GONE);
				}
			}, throwable -> {
				hotLayout.setVisibility(View.GONE);
				KLog.e("zzz", throwable.getMessage());
			});
		}
	}

	@Override
	public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflates without a parent; the framework attaches the returned view itself.
		View root = inflater.inflate(R.layout.lp_fragment_chat, null);
		ChatFormatUtil.initChatTextHeight(getActivity());
		// Registers for JMessage events, which are delivered to onEventMainThread; unregistering
		// happens in onPause or onDestroyView depending on keepRoomOnExit.
		JMessageClient.registerEventReceiver(this);
		// The guard stops a double EventBus registration when the view is recreated on the same
		// fragment instance.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		if (getArguments() != null) {
			isNewLiveRoom = getArguments().getBoolean("isNewLiveRoomAct");
		}
		// initViews casts the host activity, so isNewLiveRoom must be read first.
		initViews(root);
		return root;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (detailPending)
			initIndicatorViewPager(schedule, roomEntry);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Forwards resume and pause to the gift animation layout so its combo timing follows the
		// fragment.
		if (rewardLayout != null) {
			rewardLayout.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		KLog.e("zzz", "onPause");
		KLog.e("zzz", "isClickRecommend="+PlayRoomPCActivity.keepRoomOnExit);
		// With keepRoomOnExit set, the chat session is left here at pause; onDestroyView handles
		// the flag-unset case.
		if (PlayRoomPCActivity.keepRoomOnExit) {
			JMessageClient.unRegisterEventReceiver(this);
			JMessageManager.leaveChatRoom(chatRoomId);
			JMessageManager.logout();
		}
		if (rewardLayout != null) {
			rewardLayout.onPause();
		}
	}

	@Override
	public void onPreload() {
		super.onPreload();
		// Closes any open chat, gift or popularity popup, then shows messages that were buffered
		// while in background.
		if (chatPopup != null && chatPopup.isShow()) {
			chatPopup.dismiss();
		}
		if (giftPopup != null && giftPopup.isShow()) {
			giftPopup.dismiss();
		}

		if (popularityPopup != null && popularityPopup.isShow()) {
			popularityPopup.dismiss();
		}

		if (pendingMessages.size()>0){
			// A null argument makes appendMessage merge pendingMessages instead of adding a single
			// line.
			appendMessage(null);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		KLog.e("zzz", "onDestroyView");
		KLog.e("zzz", "isClickRecommend="+PlayRoomPCActivity.keepRoomOnExit);
		// Drops queued dispatches so handleMessage does not touch the list or adapter after the
		// view is gone.
		if (handler!=null){
			handler.removeCallbacksAndMessages(null);
		}
		if (!PlayRoomPCActivity.keepRoomOnExit) {
			JMessageClient.unRegisterEventReceiver(this);
			JMessageManager.leaveChatRoom(chatRoomId);
			JMessageManager.logout();
		}
		// Also stops gift animations and destroys any SDK banner view so they release their views.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		if (rewardLayout != null) {
			rewardLayout.onDestroy();
		}
		if (bannerAdView != null){
			bannerAdView.destroy();
		}
	}

	/**
	 * Runs each received message through the same pipeline: drop old typed messages, mask
	 * sensitive words, build the bean, format it, add danmaku, then either show it as a chat line
	 * or treat it as a control message.
	 */
	public void onEventMainThread(final ChatRoomMessageEvent event) {
		List<Message> msgList = event.getMessages();
		KLog.e("zzz", "主线程模式消息列表="+GsonUtil.toJson(msgList));
		for (Message msg : msgList) {
			// Assumes every chat-room message carries TextContent; the cast throws for other
			// content types.
			String rawMsg = ((TextContent) msg.getContent()).getText();
			// For example, with joinTime 1000 a "t=12..." message created at 900 is skipped, while
			// one created at 1100 is kept.
			boolean shouldFilter = shouldFilterMessage(rawMsg, msg.getCreateTime());
			if (shouldFilter) {
				continue;
			}
			String msgStr = ((TextContent) msg.getContent()).getText();
			// 屏蔽关键词
			try {
				// If replacement throws, the unmasked text is kept and processing continues.
				msgStr = SensitiveWordUtil.replaceSensitiveWord(msgStr);
			} catch (Exception e) {
				e.printStackTrace();
			}

			IMMessageBean msgBean = new IMMessageBean();
			msgBean.setMsg(msgStr);
			// "t=8" is the same marker the send path prefixes for admins and monitors, so it flags
			// manager lines.
			msgBean.setManagerMsg(msgStr.contains("t=8"));
			msgBean.setFromUser(msg.getFromUser().getNickname());
			msgBean.setMyself(false);
			msgBean.setUserInfo(msg.getFromUser());
			msgBean.setjUserId(msg.getFromUser().getUserID());
			msgBean.setjChatRoomId(chatRoomId);
			msgBean.setjUserName(msg.getFromUser().getUserName());//极光的id
			msgBean.setHeadPathWoao(msg.getContent().getStringExtra("fromHeadPath"));
			//格式化文字
			SpannableStringBuilder spannableBuilder = ChatFormatUtil.formatMessage(msgBean, ibmMessageBean -> {
				if (isNewLiveRoom) {
					rewardLayout.setVisibility(LiveRoomActivity.giftAnimEnabled? View.VISIBLE: View.GONE);
				} else {
					rewardLayout.setVisibility(PlayRoomPCActivity.giftAnimOn? View.VISIBLE: View.GONE);
				}
				if (isInBackground()) {
					EventBus.getDefault().post(new NotifyStartGiftEvent(ibmMessageBean, true));
				} else {
					for (final GiftInfoResponse giftInfo : RenleriaApplication.mGiftList) {
						if (String.valueOf(giftInfo.getCode()).equals(ibmMessageBean.getGiftCode())) {
							if (!TextUtils.isEmpty(giftInfo.getSvg())){
								if (isNewLiveRoom) {
									liveRoomActivity.startSVGA(giftInfo);
								} else {
									playRoomActivity.startSVGA(giftInfo);
								}
							}
							rewardLayout.put(new SendGiftBean(Integer.parseInt(ibmMessageBean.getPlayerId()),
									Integer.parseInt(ibmMessageBean.getGiftCode()), ibmMessageBean.getPlayerDesc(),
									AppUtils.subWoaoUserName(ibmMessageBean.getFromUser()), ibmMessageBean.getHeadPathWoao(), giftInfo.getIcon(), 3000L));
						}
					}
				}
				// Only a PlayRoomPCActivity host gets its support count refreshed.
				if (roomEntry != null) {
					if (playRoomActivity!=null){
						playRoomActivity.updateNonMatchSupCount(roomEntry.getCurrentLiveContent().getId());
					}

				}
			});

			//弹幕
			SpannableStringBuilder danmuBuilder = ChatFormatUtil.formatDanMuText(msgBean);
			if (!TextUtils.isEmpty(danmuBuilder)) {
				if (isNewLiveRoom) {
					liveRoomActivity.addDanMu(danmuBuilder);
				} else {
					playRoomActivity.addDanMu(danmuBuilder);
				}
			}

			// A null span means the text is not a displayable chat line; it is checked for room
			// notices and user-targeted commands instead.
			if (spannableBuilder == null) {
				//房间通知 不阻断
				IMMessageBean notice = ChatFormatUtil.setRoomNotice(msgBean.getMsg());
				if (notice != null) {
					messages.add(notice);
					if (chatAdapter != null) {
						chatAdapter.notifyDataSetChanged();
					}
				}
				//禁言
				if (TextUtils.isEmpty(AccountBiz.queryCurrentUserId())) continue;
				String currentUserId = AccountBiz.queryCurrentUserId();

				// Ban and unban only change the input button when the target id equals the current
				// user id.
				String banUserId = ChatFormatUtil.banChat(msgBean.getMsg());
				if (!TextUtils.isEmpty(banUserId)) {
					if (banUserId.equals(currentUserId)) {
						ToastUtil.shortText("你已被禁言！");
						inputButton.setEnabled(false);
						inputButton.setText("你已被禁言");
					}
				}

				//解除禁言
				String releaseBanUserId = ChatFormatUtil.releaseBanChat(msgBean.getMsg());
				if (!TextUtils.isEmpty(releaseBanUserId)) {
					if (releaseBanUserId.equals(currentUserId)) {
						ToastUtil.shortText("已解除禁言！");
						inputButton.setEnabled(true);
						inputButton.setText("发个弹幕吧");
					}
				}
				///踢人
				String kickOutMsg = ChatFormatUtil.kickOutEvent(msgBean.getMsg());
				// A kick aimed at the current user closes the host activity, which ends this
				// fragment too.
				if (!TextUtils.isEmpty(kickOutMsg)) {
					if (kickOutMsg.equals(currentUserId)) {
						ToastUtil.longText("你已被踢出直播间！");
						if (isNewLiveRoom) {
							liveRoomActivity.finish();
						} else {
							playRoomActivity.finish();
						}
					}
				}
				//是否直播间管理员
				String isMonitorMsg = ChatFormatUtil.getUserIdByActionMonitor(msgBean.getMsg());
				if (!TextUtils.isEmpty(isMonitorMsg)) {
					if (roomEntry != null) {
						// The text has the form "userId,action". For example "42,t=5" makes
						// current user 42 a monitor; any other action for user 42 clears the
						// monitor flag.
						String[] userIds = isMonitorMsg.split(",");
						String userId = userIds[0];
						String action = userIds[1];
						if (userId.equals(currentUserId)) {
							if (action.equals("t=5")) {
								roomEntry.setMonitor(true);
							} else {
								roomEntry.setMonitor(false);
							}
						}
					}
				}
				continue;
			} else {
				msgBean.setSpan(spannableBuilder);
				// Displayable lines go through the handler instead of being added directly, so
				// list changes go through handleMessage.
				dispatchMessage(msgBean);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNotifyGiftMessageEvent(NotifyGiftMessageEvent event) {
		// Encodes the gift as "t=0&c=" followed by hex gift code, hex player id and hex seconds,
		// separated by ">", then the player text. For example, code 26 and id "300" start as
		// "t=0&c=1a>12c>".
		String giftMsg = "t=0&c=" + Integer.toHexString(event.getGitCode()) + ">"
				+ Integer.toHexString(Integer.parseInt(event.getId())) + ">"
				+ Integer.toHexString((int) (System.currentTimeMillis() / 1000)) + ">"
				+ event.getPlayerDesc();
		IMMessageBean sendGiftMsgBean = new IMMessageBean();
		sendGiftMsgBean.setMsg(giftMsg);

		// The sender name comes from the JMessage nickname, else the account nickname when
		// non-empty, else the account name; the send path uses the same order.
		String fromUser;
		if (userInfo != null) {
			fromUser = userInfo.getNickName();
		} else if (!TextUtils.isEmpty(AccountBiz.queryCurrentUserNickName())) {
			fromUser = AccountBiz.queryCurrentUserNickName();
		} else {
			fromUser = AccountBiz.queryCurrentUserName();
		}
		sendGiftMsgBean.setFromUser(fromUser);
		sendGiftMsgBean.setHeadPathWoao(AccountBiz.queryCurrentHeadPath());
		//格式化后
		ChatFormatUtil.formatMessage(sendGiftMsgBean, ibmMessageBean -> {
			if (isNewLiveRoom) {
				rewardLayout.setVisibility(LiveRoomActivity.giftAnimEnabled? View.VISIBLE: View.GONE);
			} else {
				rewardLayout.setVisibility(PlayRoomPCActivity.giftAnimOn? View.VISIBLE: View.GONE);
			}
			if (isInBackground()) {
				EventBus.getDefault().post(new NotifyStartGiftEvent(ibmMessageBean, false));
			} else {
				for (GiftInfoResponse giftInfo : RenleriaApplication.mGiftList) {
					if (String.valueOf(giftInfo.getCode()).equals(ibmMessageBean.getGiftCode())) {
						rewardLayout.put(new SendGiftBean(Integer.parseInt(ibmMessageBean.getPlayerId()),
										Integer.parseInt(ibmMessageBean.getGiftCode()), ibmMessageBean.getPlayerDesc(),
										AppUtils.subWoaoUserName(ibmMessageBean.getFromUser()), ibmMessageBean.getHeadPathWoao(), giftInfo.getIcon(), 3000L));
					}
				}
			}
		});
		JMessageManager.sendChatRoomMessage(chatRoomId, giftMsg, (responseCode, responseMessage) -> {
			KLog.e("zzz", "发送礼物消息, responseCode=" + responseCode + ", responseMessage=" + responseMessage);
			if (responseCode != 0) {
				ToastUtil.shortText(JMessageManager.failedMsg(responseMessage));
			}
		});
	}

	/**
	 * Defaults to true until a room entry supplies its own value.
	 */
	public boolean giftSwitch = true;

	/**
	 * Adds the welcome line (or a default text), sets input ban state, and copies room id and
	 * JMessage credentials. After a successful login (code 0) it leaves this room and every room
	 * listed for the user, records joinTime and enters the room.
	 */
	private void initRoomData() {
		IMMessageBean welcomeMsg = ChatFormatUtil.setWelcomeMessage(
				!TextUtils.isEmpty(roomEntry.getWelcomeMessage()) ? roomEntry.getWelcomeMessage() : "欢迎来到直播间");
		messages.add(welcomeMsg);
		chatAdapter.setRoomData(roomEntry);
		chatAdapter.notifyDataSetChanged();
		//禁言状态
		if (roomEntry.isBannedChat()) {
			inputButton.setEnabled(false);
			inputButton.setText("你已被禁言");
		} else {
			inputButton.setEnabled(true);
			inputButton.setText("发个弹幕吧");
		}
		chatRoomId = roomEntry.getChatRoomId();
		userInfo = roomEntry.getJmessageUserInfo();
		KLog.e("zzz", "chatRoomId=" + chatRoomId);
		// A missing room id or missing user info stops here, so the chat stays local and nothing
		// is received.
		if (chatRoomId == -1 || userInfo == null)
			return;
		JMessageManager.login(userInfo.getUserName(), userInfo.getPassword(), (code, responseMessage) -> {
			KLog.e("zzz", "登录, responseCode=" + code + ", responseMessage=" + responseMessage);
			if (code == 0) {
				// 先退出当前及遗留的直播间，再进入该直播间
				JMessageManager.leaveChatRoom(chatRoomId);
				ChatRoomManager.getChatRoomListByUser(new RequestCallback<List<ChatRoomInfo>>() {
					@Override
					public void gotResult(int responseCode, String responseMessage, List<ChatRoomInfo> chatRoomInfoList) {
						if (chatRoomInfoList != null && chatRoomInfoList.size() > 0) {
							for (ChatRoomInfo chatRoomInfo : chatRoomInfoList) {
								JMessageManager.leaveChatRoom(chatRoomInfo.getRoomID());
							}
						}
					}
				});
				// joinTime is recorded before entering, so history replayed on entry that predates
				// it is checked by shouldFilterMessage.
				joinTime = System.currentTimeMillis();
				JMessageManager.enterChatRoom(chatRoomId);
			}
		});
	}

	/**
	 * The welcome text is visible only while the delayed slide animation runs and hides again when
	 * it ends.
	 */
	public void showWelcomeUserAnim(String userName) {
		if (welcomeText != null && !TextUtils.isEmpty(userName)) {
			welcomeText.setText("欢迎 " + userName);
			AnimatorUtil.transXAfterDelayAnim(welcomeText, new AnimatorUtil.AnimListener() {
				@Override
				public void onStart() {
					welcomeText.setVisibility(View.VISIBLE);
				}

				@Override
				public void onEnd() {
					welcomeText.setVisibility(View.GONE);
				}
			}).start();
		}
	}

	/**
	 * Binds views, builds the adapter over the shared messages list, and wires scrolling and
	 * input. The input layout is looked up in the activity, not in this fragment's root.
	 */
	private void initViews(View root) {
		if (getActivity() == null)
			return;
		if (!isAdded())
			return;
		KLog.e("zzz", "initUI");
		if (isNewLiveRoom) {
			liveRoomActivity = (LiveRoomActivity) requireActivity();
		} else {
			playRoomActivity = (PlayRoomPCActivity) requireActivity();
		}

		rewardLayout = root.findViewById(R.id.giftRewardLayout);
		// giftAdapter is a field initialized at construction, so it already exists here.
		rewardLayout.setGiftAdapter(giftAdapter);

		welcomeText = root.findViewById(R.id.chat_tv_welcome);
		hotLayout = root.findViewById(R.id.chat_ll_hot);

		headFlowLayout = root.findViewById(R.id.mHeadFlowLayout);
		adBannerLayout = root.findViewById(R.id.chatAdBannerConstraintLayout);
		adBannerFrame = root.findViewById(R.id.chatAdBannerFrameLayout);
		adBannerImage = root.findViewById(R.id.chatAdBannerIvImg);
		adBannerClose = root.findViewById(R.id.chatAdBannerIvClose);
		inputLayout = requireActivity().findViewById(R.id.input_layout);
		unreadView = root.findViewById(R.id.unread);
		chatBottom = (ChatBottom) inputLayout.getBottomView();
		chatListView = root.findViewById(R.id.chat_list);
		chatAdapter = new ChatAdapter(requireActivity(), messages);
		chatListView.setAdapter(chatAdapter);
		if (!welcomeShown) {
			loadPlatformNotice();
		}
		// Tracks whether the list is at the bottom: there it auto-scrolls and clears unread; when
		// scrolled up it stops following new lines and shows the unread hint once hasUnread is
		// set.
		chatListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			private boolean autoScroll = true;//是否到底部自动滚动

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// For example, first visible 10 plus 8 visible equals 18 total, so the last row is
				// showing.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					if (!autoScroll) {
						chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
						autoScroll = true;
						hasUnread = false;
						if (unreadView != null) {
							unreadView.setVisibility(View.GONE);
						}
					}
				} else {
					if (autoScroll) {
						chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
						autoScroll = false;
					}
					//未在底部，且收到过消息
					if (hasUnread) {
						if (unreadView != null) {
							unreadView.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});
		inputButton = root.findViewById(R.id.pr_input_tv_btn);
		giftButton = root.findViewById(R.id.chat_iv_gift);
		giftAnimButton = root.findViewById(R.id.chat_iv_gift_anim);
		// The icon starts from the host's static flag, so it matches any earlier toggle in that
		// host.
		giftAnimButton.setImageResource((isNewLiveRoom ? LiveRoomActivity.giftAnimEnabled : PlayRoomPCActivity.giftAnimOn)?R.drawable.icon_gift_anim_open:R.drawable.icon_gift_anim_close);
		//侦听器
		inputButton.setOnClickListener(this);
		giftButton.setOnClickListener(this);
		giftAnimButton.setOnClickListener(this);
		adBannerClose.setOnClickListener(this);
		adBannerImage.setOnClickListener(this);
		unreadView.setOnClickListener(this);

		hotLayout.setOnClickListener(this);
		chatBottom.setChatBottomClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Send flow: require network, trim, reject over 80 or zero characters, mask words,
				// prefix by role, show locally at once, then send. Danmaku appears only after a
				// success code of 0.
				if (v.getId() == R.id.tv_send) {
					if (!isConnectedNet()) return;
					String messageStr = chatBottom.getInputText().trim();
					if (showValidationToast(messageStr.length() > 80, "您输入的文字过长,不能超过80个字")) return;
					if (showValidationToast(messageStr.length() <= 0, "请输入正确的字符")) return;
					// 屏蔽关键字s
					try {
						messageStr = SensitiveWordUtil.replaceSensitiveWord(messageStr);
					} catch (Exception e) {
						e.printStackTrace();
					}
					IMMessageBean msgBean = new IMMessageBean();
					if (roomEntry != null) {
						// Admins and monitors get the "t=8&c=" prefix, which also makes the local
						// copy a manager line; VIPs who are neither get "t=9&c=".
						if (roomEntry.isStudioAdmin() || roomEntry.isMonitor()) {
							messageStr = "t=8&c=" + messageStr;
						} else if (roomEntry.isWoaoVip()) {
							messageStr = "t=9&c=" + messageStr;// vip
						}
					}
					msgBean.setManagerMsg(messageStr.contains("t=8"));
					msgBean.setMsg(messageStr);
					msgBean.setjChatRoomId(chatRoomId);
					String nickName;
					if (userInfo != null) {
						nickName = userInfo.getNickName();
					} else if (!TextUtils.isEmpty(AccountBiz.queryCurrentUserNickName())) {
						nickName = AccountBiz.queryCurrentUserNickName();
					} else {
						nickName = AccountBiz.queryCurrentUserName();
					}
					msgBean.setFromUser(nickName);
					msgBean.setMyself(true);
					//格式化后
					SpannableStringBuilder spannableStringBuilder = ChatFormatUtil.formatMessage(msgBean, ibmMessageBean -> {

					});
					// If the text cannot be formatted, it is neither shown nor sent, and the input
					// is kept.
					if (spannableStringBuilder == null) return;
					msgBean.setSpan(spannableStringBuilder);
					dispatchMessage(msgBean);
					JMessageManager.sendChatRoomMessage(chatRoomId, messageStr, (responseCode, responseMessage) -> {
						KLog.e("zzz", "发送普通消息, responseCode=" + responseCode + ", responseMessage=" + responseMessage);
						if (responseCode == 0) {
							//弹幕
							SpannableStringBuilder danmuBuilder = ChatFormatUtil.formatDanMuText(msgBean);
							if (!TextUtils.isEmpty(danmuBuilder)) {
								if (isNewLiveRoom) {
									liveRoomActivity.addDanMu(danmuBuilder);
								} else {
									playRoomActivity.addDanMu(danmuBuilder);
								}
							}
						} else {
							ToastUtil.shortText(JMessageManager.failedMsg(responseMessage));
						}
					});
					// The input is cleared and the keyboard hidden right away, without waiting for
					// the send result.
					chatBottom.clearInputText();
					inputLayout.hideKeyboard();
				}
			}
		});
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public boolean handleMessage(@NonNull android.os.Message msg) {
		// 23: a chat message that dispatchMessage handed to the main thread
		if (msg.what == 23) {
			handleNewMsg((IMMessageBean) msg.obj);
		}
		return false;
	}

	// 展示tost
	private boolean showValidationToast(boolean isValid, String message) {
		if (isValid) {
			showToast(message);
		}
		return isValid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.pr_input_tv_btn:// 开启输入键盘
				inputLayout.showSoftKeyboard();
				break;

			case R.id.unread: // 未读提示
				if (chatListView != null && chatAdapter != null) {
					// Jumps to the last row; the scroll listener then restores auto-scroll and
					// hides the unread hint.
					chatListView.setSelection(chatAdapter.getCount() - 1);
				}
				break;

			case R.id.chat_ll_hot: //热门

				JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "07323");
				popularityPopup = new XPopup.Builder(requireActivity())
						.hasShadowBg(false)
						.enableDrag(false)
						.asCustom(new PopularityPop(requireActivity(), schedule != null ? String.valueOf(schedule.getScheduleId()) : "", leagueId));
				popularityPopup.show();
				break;
			case R.id.chat_iv_gift://送礼物

				// A closed gift switch, a fast double click, or a true result from the account
				// check each stop before the gift popup opens.
				if (!giftSwitch) {
					ToastUtil.shortText("本场直播已关闭礼物打赏");
					return;
				}
				if (AppUtils.isFastDoubleClick()) return;
				giftButton.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.click_pop));

				if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
					requireActivity().overridePendingTransition(R.anim.slide_in_from_bottom, -1);
					return;
				}
				showGiftPopup();
				break;
			case R.id.chat_iv_gift_anim: //礼物动效开关
				// Flips the static flag of the host class in use, swaps the icon and broadcasts
				// the new state so other subscribers can follow it.
				boolean giftAnimEnabled = isNewLiveRoom?LiveRoomActivity.giftAnimEnabled : PlayRoomPCActivity.giftAnimOn;
				if (giftAnimEnabled) {
					giftAnimButton.setImageResource(R.drawable.icon_gift_anim_close);
					if (isNewLiveRoom) {
						LiveRoomActivity.giftAnimEnabled = false;
					} else {
						PlayRoomPCActivity.giftAnimOn = false;
					}
					EventBus.getDefault().post(new NotifyGiftAnimSwitchEvent(false));
					ToastUtil.shortText("礼物动效已关闭");
				} else {
					giftAnimButton.setImageResource(R.drawable.icon_gift_anim_open);
					if (isNewLiveRoom) {
						LiveRoomActivity.giftAnimEnabled = true;
					} else {
						PlayRoomPCActivity.giftAnimOn = true;
					}
					EventBus.getDefault().post(new NotifyGiftAnimSwitchEvent(true));
					ToastUtil.shortText("礼物动效已开启，燥起来！");
				}
				break;
			case R.id.chatAdBannerIvClose:
				adBannerLayout.setVisibility(View.GONE);
				break;
			case R.id.chatAdBannerIvImg:
				if (advert != null && !TextUtils.isEmpty(advert.getHref())) {
					// The click report runs on its own; navigation does not wait for it, and a
					// failure is only printed.
					AccountService
							.getInstance()
							.clickAdvert(GsonUtil.toJson(new ClickAdvertParam(advert.getId(), SharedPreferencesUtil.getDeviceNumber())))
							.subscribe(deviceCheckResponse ->  KLog.e("zzz", "clickAd"),
									Throwable::printStackTrace);
					NavigateManager.navigate(requireActivity(), advert.getHref(), "", "");
				}
				break;
		}
	}

	/**
	 * Drops a message only if it was created before joinTime and contains one of the listed type
	 * markers. Older "t=8" or "t=9" lines still pass, and every message at or after joinTime
	 * passes.
	 */
	private boolean shouldFilterMessage(String rawMsg, long messageCreateTime) {
		if (messageCreateTime < joinTime) {
			return rawMsg.contains("t=0") || rawMsg.contains("t=2") || rawMsg.contains("t=3")
					|| rawMsg.contains("t=4") || rawMsg.contains("t=5") || rawMsg.contains("t=6")
					|| rawMsg.contains("t=7") || rawMsg.contains("t=10") || rawMsg.contains("t=11")
					|| rawMsg.contains("t=12");
		}
		return false;
	}

	private void showGiftPopup() {
		// Uses roomEntry's current live content, so room data must be set first. The shadow is
		// shown only when not in background.
		giftPopup = new XPopup.Builder(requireActivity())
				.hasShadowBg(!isInBackground())
				.asCustom(new GiftPop(requireActivity(),4,0,roomEntry.getCurrentLiveContent().getId()) {
					@Override
					public void onRecharge() {
						// Recharge needs the coin product data to be loaded already; otherwise a
						// retry toast is shown.
						if (RenleriaApplication.mCoinProductData== null){
							ToastUtil.tryAgainError(requireActivity());
							return;
						}
						new XPopup.Builder(requireActivity())
								.asCustom(new AoBiRechargePop(requireActivity(),requireActivity(),RenleriaApplication.mCoinProductData,true,""))
								.show();
					}

					@Override
					public void onSend(GiftInfoResponse info, int giftCount, boolean isFreeGift, HostUser user, String numberDesc, String giftDesc, MessageExtendInfoParam messageExtendInfoParam) {
						// Buying is delegated to playRoomActivity with all the popup's choices.
						playRoomActivity.toBuyGift(info,giftCount,isFreeGift,user,numberDesc,giftDesc,messageExtendInfoParam);
					}
				});
		giftPopup.show();
	}

	@Override
	public Handler createHandler() {
		// The fragment is the callback, so messages from dispatchMessage reach handleMessage.
		return new SafeHandler<>(this);
	}

	@Override
	public void handleNewMsg(IMMessageBean message) {
		super.handleNewMsg(message);
		if (message != null && messages != null && chatAdapter != null) {
			appendMessage(message);
		}
	}

	@Override
	public void newMessage(IMMessageBean message) {
		super.newMessage(message);
		if (requireActivity().isFinishing())
			return;
		// Formatting failures leave the span null and the message is discarded.
		SpannableStringBuilder spannableStringBuilder = null;
		try {
			spannableStringBuilder = ChatFormatUtil.formatMessage(message, ibmMessageBean -> {

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (spannableStringBuilder == null)
			return;
		message.setIsUpdate(false);
		message.setSpan(spannableStringBuilder);
		// 后台时先缓存消息，回到前台时再显示
		if (isInBackground()) {
			// When the buffer is full, it drops the 20 oldest: 150 becomes 130, then this message
			// makes 131.
			if (pendingMessages.size() >= 150) {
				pendingMessages.subList(0, 20).clear();
			}
			pendingMessages.add(message);
		} else {
			dispatchMessage(message);
		}
	}

	// 通过hander 分发消息
	private void dispatchMessage(IMMessageBean msgText) {
		android.os.Message msg = handler.obtainMessage();
		msg.what = 23;
		msg.obj = msgText;
		handler.sendMessage(msg);
	}

	/**
	 * Adds one message and sets hasUnread, or with null merges the pending buffer. Only one trim
	 * of 20 runs per call: 100 lines plus 131 pending gives 231, trimmed to 211.
	 */
	private void appendMessage(IMMessageBean newMessage) {
		if (messages != null && chatAdapter != null) {
			synchronized (messages) {
				if (newMessage != null) {
					messages.add(newMessage);
					hasUnread = true;
				} else {
					// 把之前缓存的消息也同时显示出来
					if (pendingMessages.size() > 0) {
						messages.addAll(pendingMessages);
						pendingMessages.clear();
					}
				}
				// 当拉取过多消息时，删除一些
				if (messages.size() >= 150) {
					messages.subList(0, 20).clear();
				}
				chatAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 设置广告数据
	 * @param advert 广告数据
	 */
	public void setAdvertData(AdvertEntry advert, boolean isLocalImage) {
		KLog.d("zzz", "是否本地图片广告="+isLocalImage);
		if (handler == null) return;
		handler.postDelayed(() -> {
			if (adBannerLayout != null) {
				adBannerLayout.setVisibility(View.VISIBLE);
				if (isLocalImage) {
					this.advert = advert;
					adBannerClose.setVisibility(advert.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
					adBannerFrame.setVisibility(View.GONE);
					LogoGlide.advert(advert.getSourceUrl(), R.drawable.icon_advert_large_default).into(adBannerImage);
					adBannerImage.setVisibility(View.VISIBLE);
				} else {
					adBannerClose.setVisibility(View.GONE);
					adBannerFrame.setVisibility(View.VISIBLE);
					adBannerImage.setVisibility(View.GONE);
					showAdBanner();
				}
			}
		}, 10000);
	}

	private void showAdBanner() {
		if (getActivity() == null)
			return;
		// Removes and destroys any previous banner before creating a new one, so only one is
		// attached.
		if (bannerAdView != null) {
			adBannerFrame.removeView(bannerAdView);
			bannerAdView.destroy();
		}
		// 创建广告View
		bannerAdView = new UnifiedBannerView(requireActivity(), "YOUR_BANNER_POS_ID",
				new CustomBannerAdListener() {
					@Override
					public void onADClosed() {
						super.onADClosed();
						KLog.e("zzz", "onADClosed");
						adBannerLayout.setVisibility(View.GONE);
					}
					@Override
					public void onNoAD(AdError adError) {
						super.onNoAD(adError);
						KLog.e("zzz", "onNoAD, code=" + adError.getErrorCode() + ", msg=" + adError.getErrorMsg());
						// A closed banner or a failed load hides the whole banner area.
						adBannerLayout.setVisibility(View.GONE);
					}
				});
		bannerAdView.setRefresh(5);
		adBannerFrame.addView(bannerAdView);
		bannerAdView.loadAD();
	}

	/**
	 * Inserts the platform notice at index 0 so it stays above the welcome line and chat.
	 */
	private void routeMessage(String platformNoticeStr) {
		//格式化后
		IMMessageBean msgBean = new IMMessageBean();
		SpannableStringBuilder spannableStringBuilder = ChatFormatUtil.setPlatformNotice(platformNoticeStr);
		msgBean.setSpan(spannableStringBuilder);
		messages.add(0,msgBean);
		chatAdapter.notifyDataSetChanged();
		welcomeShown = true;
	}

	private void loadPlatformNotice() {
		ScheduleService.getInstance().getPlatformNotice()
				.subscribe(response -> {
							// A non-200 code, null data or an error all fall back to the bundled
							// notice string.
							if (response.getCode() != 200 || response.getData() == null) {
								routeMessage(StringUtil.getStringId(R.string.platform_notice));
								return;
							}
							routeMessage(String.valueOf(response.getData()));
						},
						throwable -> routeMessage(StringUtil.getStringId(R.string.platform_notice)));
	}

	/**
	 * Only updates the icon; the static flags are changed elsewhere.
	 */
	public void setGiftAnimSwitchStatus(boolean isOn) {
		if (giftAnimButton!=null){
			giftAnimButton.setImageResource(isOn?R.drawable.icon_gift_anim_open:R.drawable.icon_gift_anim_close);
		}
	}

	/**
	 * Callbacks that RewardLayout uses to build, merge and animate gift combo rows and to report
	 * when a combo ends.
	 */
	public RewardLayout.GiftAdapter giftAdapter = new RewardLayout.GiftAdapter<SendGiftBean>() {

		@Override
		public View onInit(View view, SendGiftBean gift) {

			CircleImageView userIcon = view.findViewById(R.id.iv_gift_head);
			TextView senderView = view.findViewById(R.id.tv_gift_sender);
			TextView playerView = view.findViewById(R.id.tv_gift_playerDesc);
			TextView giftCountView = view.findViewById(R.id.tv_gift_giftCount);
			ImageView giftIconView = view.findViewById(R.id.iv_gift_giftIcon);
			giftCountView.setTypeface(TypefaceUtil.get(requireActivity(), "italic_black_bold.ttf"));
			// A new row starts its running total at the size of this send.
			giftCountView.setText("x" + gift.getTheSendGiftSize());
			gift.setTheGiftCount(gift.getTheSendGiftSize());
			LogoGlide.load(gift.getGiftImg()).into(giftIconView);
			LogoGlide.user(gift.getUserHead()).into(userIcon);
			senderView.setText(gift.getUserName());
			playerView.setText(gift.getGiftDesc());
			return view;
		}

		@Override
		public View onUpdate(View view, SendGiftBean oldGift, SendGiftBean newGift) {
			ImageView giftIconView = view.findViewById(R.id.iv_gift_giftIcon);
			TextView giftCountView = view.findViewById(R.id.tv_gift_giftCount);
			// Adds the new send to the running total; for example 3 plus a send of 2 shows "x5"
			// and stores 5. Sender, description and avatar take the newest values.
			int newCount = oldGift.getTheGiftCount() + newGift.getTheSendGiftSize();
			giftCountView.setText("x" + (newCount));
			LogoGlide.load(oldGift.getGiftImg()).into(giftIconView);
			NumAnim animator = new NumAnim();
			animator.start(giftCountView);
			oldGift.setTheGiftCount(newCount);
			oldGift.setUserName(newGift.getUserName());
			oldGift.setGiftDesc(newGift.getGiftDesc());
			oldGift.setUserHead(newGift.getUserHead());
			return view;
		}

		@Override
		public void addAnim(View animRootView) {
			ImageView giftIconView = animRootView.findViewById(R.id.iv_gift_giftIcon);
			TextView giftCountView = animRootView.findViewById(R.id.tv_gift_giftCount);
			Animation inAnimation = AnimatorUtil.getInAnimation(requireActivity());
			Animation giftImgInAnimation = AnimatorUtil.getInAnimation(requireActivity());
			NumAnim animator = new NumAnim();
			giftImgInAnimation.setStartTime(500);
			giftImgInAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					// The count stays hidden while the icon slides in and is revealed, with a
					// number animation, when that animation ends.
					giftCountView.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					//数字变化
					giftCountView.setVisibility(View.VISIBLE);
					animator.start(giftCountView);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			animRootView.startAnimation(inAnimation);
			//礼物图标进入动画
			giftIconView.startAnimation(giftImgInAnimation);
		}

		@Override
		public AnimationSet outAnim() {
			return AnimatorUtil.getOutAnimation(requireActivity());
		}

		@Override
		public SendGiftBean generateBean(SendGiftBean origin) {
			try {
				// Returns a copy for RewardLayout to keep, or null if cloning fails.
				return (SendGiftBean) origin.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public boolean checkUnique(SendGiftBean oldGift, SendGiftBean newGift) {
			// Sends with the same gift id and the same user id merge into one combo row.
			return oldGift.getTheGiftId() == newGift.getTheGiftId()
					&& oldGift.getTheUserId() == newGift.getTheUserId();
		}

		@Override
		public void onComboEnd(SendGiftBean gift) {
			KLog.e("zzz", "onComboEnd: 礼物id:" + gift.getTheGiftId()
					+ ", 发送者:" + gift.getUserName() + ", 礼物数量:" + gift.getTheGiftCount() + ", 礼物描述:" + gift.getGiftDesc());
			List<GiftInfoResponse> giftList = RenleriaApplication.mGiftList;
			IMMessageBean bean = null;
			// Builds "name desc gift xN" from the matching gift list entry; if several entries
			// match, the last wins, and with no match nothing is added.
			for (GiftInfoResponse giftInfo : giftList) {
				if (giftInfo.getCode() == gift.getTheGiftId()) {
					String msg = gift.getUserName() + " " + AppUtils.addGiftDescSpaces(gift.getGiftDesc())
							+ " " + giftInfo.getName() + " x" + gift.getTheGiftCount();
					bean = ChatFormatUtil.setGiftMsg(msg);
				}
			}
			if (bean == null)
				return;
			messages.add(bean);
			if (chatAdapter != null) {
				chatAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onKickEnd(SendGiftBean gift) {
			// Only logs; a kicked-out combo adds no chat line.
			KLog.e("zzz", "onKickEnd: 礼物id:" + gift.getTheGiftId()
					+ ", 发送者:" + gift.getUserName() + ", 礼物数量:" + gift.getTheGiftCount() + ", 礼物描述:" + gift.getGiftDesc());
		}
	};
}
