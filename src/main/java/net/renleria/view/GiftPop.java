/*
 * A bottom popup that lets the user pick gifts and, depending on supportType, a recipient, then
 * passes each picked gift to the subclass through onSend. Each of the three constructors fills
 * only the state its mode needs: a schedule and host user, one player with a schedule id, or a
 * non-match id. onCreate binds the views, fills the gift strip from the application-wide gift list
 * and sets up the layout for the mode. In team mode, checking a home or away tab loads that team's
 * players. The free-gift count comes from ScheduleService and later from EventBus events, which
 * also carry the balance. The two selection maps are shared with the adapters and read back when
 * Send is pressed.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.UpdatePopEvent;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.framework.utils.KLog;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.ToastUtil;
import net.renleria.view.adapter.GiftAdapter;
import net.renleria.view.adapter.PlayerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class GiftPop extends BottomPopupView implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * 支持类型：1 主播，2 单个球员，3 球队，4 联赛
     */
    public int supportType;
    /**
     * 0 selects the light palette (white root background, dark host name); any other value selects
     * the dark one.
     */
    public int theme;
    public boolean initialHome;
    public Schedule schedule;
    public HostUser hostUser;
    public long scheduleId;
    public Context context;
    /**
     * Handed to PlayerAdapter and read on send to build the id strings and the message payload;
     * loadPlayers puts the whole-team entry under key 0.
     */
    public ArrayMap<Integer, SupportPlayerInfoResp> selectedPlayers = new ArrayMap<>();
    /**
     * Handed to GiftAdapter; on send, each value becomes one onSend call.
     */
    public ArrayMap<Integer, GiftInfoResponse> selectedGifts = new ArrayMap<>();
    /**
     * Chooses home or away for the player request, the team logo and the team name and id in the
     * payload; onCheckedChanged sets it, and team mode seeds it from initialHome.
     */
    public boolean isHome;
    /**
     * Set only by the single-player constructor; onCreate puts it under key 0 in selectedPlayers
     * for supportType 2.
     */
    public SupportPlayerInfoResp selectedPlayer;
    /**
     * Remaining free gifts; a free gift (code 2029) is refused when this is 0 or less, and it is
     * refreshed from the service and from UpdatePopEvent.
     */
    public int freeCount = 0;
    /**
     * Only the league constructor sets this, and loadFreeCount uses it when supportType is 4.
     */
    public String nonMatchId;

    public GiftPop(@NonNull Context context, int supportType, int theme, boolean initialHome, Schedule schedule, HostUser hostUser) {
        super(context);
        this.context = context;
        this.supportType = supportType;
        this.theme = theme;
        this.initialHome = initialHome;
        this.schedule = schedule;
        this.hostUser = hostUser;
    }

    /**
     * Leaves schedule null, so loadFreeCount falls back to scheduleId.
     */
    public GiftPop(@NonNull Context context, int supportType, int theme, SupportPlayerInfoResp player, long scheduleId) {
        super(context);
        this.context = context;
        this.supportType = supportType;
        this.theme = theme;
        this.selectedPlayer = player;
        this.scheduleId = scheduleId;
    }

    public GiftPop(@NonNull Context context, int supportType, int theme, String nonMatchId) {
        super(context);
        this.context = context;
        this.supportType = supportType;
        this.theme = theme;
        this.nonMatchId = nonMatchId;
    }

    /**
     * Joins the team-player ids of all selected players with commas, trimming the trailing comma.
     * For example, ids "12" and "34" give "12,34", and an empty id leaves an empty slot, as in
     * ",34". Returns "" when nothing is selected.
     */
    private String getSelectedTeamPlayerIds() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            return "";
        } else {
            StringBuilder teamPlayerIds = new StringBuilder();
            for (SupportPlayerInfoResp player : selectedPlayers.values()) {
                teamPlayerIds.append(!TextUtils.isEmpty(player.getTeamPlayerId()) ? player.getTeamPlayerId() : "");
                teamPlayerIds.append(",");
            }
            teamPlayerIds.delete(teamPlayerIds.length() - 1, teamPlayerIds.length());
            return teamPlayerIds.toString();
        }
    }

    /**
     * Same joining as getSelectedTeamPlayerIds, but over user ids. The whole-team entry built in
     * loadPlayers has no user id set, so it contributes an empty slot when its id is empty.
     */
    private String getSelectedUserIds() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            return "";
        } else {
            StringBuilder playerUserIds = new StringBuilder();
            for (SupportPlayerInfoResp player : selectedPlayers.values()) {
                playerUserIds.append(!TextUtils.isEmpty(player.getUserId()) ? player.getUserId() : "");
                playerUserIds.append(",");
            }
            playerUserIds.delete(playerUserIds.length() - 1, playerUserIds.length());
            KLog.e("zzz", "playerUserIds=" + playerUserIds.toString());
            return playerUserIds.toString();
        }
    }

    /**
     * Builds the message payload from the current account and the target. The supportType values
     * written here (3 league, 4 host, 2 player, 1 team) differ from this class's own codes.
     */
    private MessageExtendInfoParam buildExtendInfo() {
        MessageExtendInfoParam msg = new MessageExtendInfoParam();
        msg.setLogo(AccountBiz.queryCurrentHeadPath());
        msg.setUserNickName(AccountBiz.queryCurrentUserNickName());
        msg.setUserId(AccountBiz.queryCurrentUserId());
        // 送联赛支持
        if (supportType == 4) {
            msg.setSupportType(3);
            msg.setLeagueName("联赛");
        }
        // 送主播支持
        else if (supportType == 1) {
            msg.setSupportType(4);
            msg.setHostUserName(hostUser.getUserName());
        }
        // 送球员单个支持
        else if (supportType == 2) {
            msg.setSupportType(2);
            msg.setJerseyNumber(selectedPlayer.getJerseyNumber());
            msg.setPlayerName(selectedPlayer.getPlayerName());
        }
        // 送球队、球员支持
        else {
            // Each pass overwrites the same msg, so the entry visited last in map order decides
            // the support type and the name fields. A "全队" entry writes team fields and skips the
            // player fields.
            for (SupportPlayerInfoResp selectedPlayer : selectedPlayers.values()) {
                if (!TextUtils.isEmpty(selectedPlayer.getPlayerName()) && selectedPlayer.getPlayerName().equals("全队")) {
                    msg.setSupportType(1);
                    msg.setTeamName(isHome ? schedule.getHomeTeamName() : schedule.getAwayTeamName());
                    msg.setTeamId(String.valueOf(isHome ? schedule.getHomeTeamId() : schedule.getAwayTeamId()));
                    continue;
                }
                msg.setSupportType(2);
                msg.setJerseyNumber(!TextUtils.isEmpty(selectedPlayer.getJerseyNumber()) ? selectedPlayer.getJerseyNumber() : "");
                msg.setPlayerName(!TextUtils.isEmpty(selectedPlayer.getPlayerName()) ? selectedPlayer.getPlayerName() : "");
            }
        }
        KLog.e("zzz", "assembleExtendInfo=" + msg.toString());
        return msg;
    }

    /**
     * Returns true when sending must stop, after showing a toast; false means at least one gift is
     * selected.
     */
    private boolean checkGiftsSelected() {
        if (selectedGifts == null || selectedGifts.size() == 0) {
            ToastUtil.shortText("挑选一下礼物吧~");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same inverted sense as checkGiftsSelected: true means no player is selected and a toast was
     * shown.
     */
    private boolean checkPlayersSelected() {
        if (selectedPlayers == null || selectedPlayers.size() == 0) {
            ToastUtil.shortText("名花还无主哦，快选择你支持的球员吧~");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called once for each selected gift on Send; the subclass does the actual sending.
     */
    public abstract void onSend(GiftInfoResponse gift, int supportType, boolean isHome, HostUser hostUser, String selectedUserIds,
                                String selectedTeamPlayerIds, MessageExtendInfoParam extend);




    public TextView balanceText;


    public Disposable sendDisposable;

    /**
     * Copies only enabled gifts from the shared list and clears their check flags, so a reopened
     * popup starts with nothing ticked. It then starts the free-count request, which fills the
     * adapter's count when it returns.
     */
    private void initGiftList() {
        gifts.clear();
        for (GiftInfoResponse gift : RenleriaApplication.mGiftList) {
            if (gift.isEnabled()) {
                gift.setCheck(false);
                gifts.add(gift);
            }
        }
        giftList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        giftList.addItemDecoration(new HorizontalItemDecoration(context, 3));
        giftAdapter = new GiftAdapter(gifts, theme, freeCount,selectedGifts);
        giftList.setAdapter(giftAdapter);
        loadFreeCount();
    }

    /**
     * The adapter starts empty; loadPlayers fills it once a team tab is checked.
     */
    private void initPlayerList() {
        playerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        playerList.addItemDecoration(new HorizontalItemDecoration(context, 3));
        playerAdapter = new PlayerAdapter(new ArrayList<>(), theme, isHome, selectedPlayers);
        playerList.setAdapter(playerAdapter);
    }

    private rx.Subscription playersSubscription;

    /**
     * Drops any in-flight request first, so a fast home/away switch applies only the latest team's
     * players.
     */
    private void loadPlayers() {
        if (playersSubscription != null) {
            playersSubscription.unsubscribe();
        }
        playersSubscription = ScheduleService.getInstance()
                .fetchPlayerSupportInfo(schedule.getScheduleId(),
                        isHome ? schedule.getHomeTeamId() : schedule.getAwayTeamId())
                .subscribe(playerInfoResponse -> {
            // Success needs code 200 and a non-empty list; anything else, including an empty
            // roster, only shows a toast.
            if (playerInfoResponse.getCode() == 200 && !CollectionUtil.isEmpty(playerInfoResponse.getData())) {

                List<SupportPlayerInfoResp> players = playerInfoResponse.getData();
                SupportPlayerInfoResp teamPlayerDto = new SupportPlayerInfoResp();
                teamPlayerDto.setPlayerName("全队");
                teamPlayerDto.setUserLogo(isHome ? schedule.getHomeTeamLogoUrl() : schedule.getAwayTeamLogoUrl());
                // A synthetic whole-team entry goes first and is preselected under key 0, so a
                // team gift has a target even before the user taps a player.
                players.add(0, teamPlayerDto);
                //默认选择全队
                selectedPlayers.put(0, teamPlayerDto);

                playerAdapter.getData().clear();
                playerAdapter.setList(players);

                // Re-reads the free count after each roster load.
                loadFreeCount();
            } else {
                ToastUtil.shortText("暂无球员数据，请稍后重试");
            }
        }, throwable -> ToastUtil.shortText("请求数据失败，请稍后重试"));
    }

    /**
     * League mode asks by nonMatchId. Every other mode asks by schedule id, using the
     * constructor's scheduleId when no schedule was given.
     */
    private void loadFreeCount() {
        if (supportType == 4) {
            ScheduleService.getInstance()
                    .getNonMatchFreeCount(nonMatchId)
                    .subscribe(freeResp -> {
                        freeCount = freeResp.getData();
                        giftAdapter.setFreeCount(freeResp.getData());
                        giftAdapter.notifyDataSetChanged();
                    }, Throwable::printStackTrace);
        } else {
            ScheduleService.getInstance()
                    .fetchTeamFreeSupportCount(schedule != null ? schedule.getScheduleId() : scheduleId)
                    .subscribe(freeResp -> {
                        freeCount = freeResp.getData();
                        giftAdapter.setFreeCount(freeResp.getData());
                        giftAdapter.notifyDataSetChanged();
                    }, Throwable::printStackTrace);
        }
    }

    public abstract void onRecharge();


    @Override
    public int getMaxWidth() {
        // Lets the popup span the full screen width.
        return XPopupUtils.getScreenWidth(context);
    }

    public RelativeLayout hostAndPlayerLayout;
    public RadioButton homeText;
    public RadioButton awayText;
    public RadioButton hostText;
    public RelativeLayout hostUserLayout;
    public CircleImageView hostHeadImage;
    public TextView hostNameText;
    public View lineView;
    public RecyclerView playerList;
    public RecyclerView giftList;
    public ProgressBar progressBar;
    public TextView sendText;
    public List<GiftInfoResponse> gifts = new ArrayList<>();


    public PlayerAdapter playerAdapter;
    public GiftAdapter giftAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus throws on a second register of the same subscriber, so the check keeps a
        // repeated onCreate from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        LinearLayout rootLayout = findViewById(R.id.pop_gift_ll_root);

        RadioGroup radioGroup = findViewById(R.id.pop_gift_rg_topLabel);
        hostAndPlayerLayout = findViewById(R.id.pop_gift_rel_hostAndPlayer);
        homeText = findViewById(R.id.pop_gift_rb_homeLabel);
        awayText = findViewById(R.id.pop_gift_rb_awayLabel);
        hostText = findViewById(R.id.pop_gift_rb_hostLabel);
        hostUserLayout = findViewById(R.id.pop_gift_rel_hostUserInfo);
        hostHeadImage = findViewById(R.id.pop_gift_iv_hostUserHead);
        hostNameText = findViewById(R.id.pop_gift_tv_hostUserName);
        lineView = findViewById(R.id.pop_gift_line);

        playerList = findViewById(R.id.playerRecyclerView);
        giftList = findViewById(R.id.giftRecyclerView);

        LinearLayout rechargeLayout = findViewById(R.id.pop_gift_ll_recharge);
        balanceText = findViewById(R.id.pop_gift_tv_balance);
        sendText = findViewById(R.id.pop_gift_tv_send);
        progressBar = findViewById(R.id.pop_gift_progressBar);

        rechargeLayout.setOnClickListener(this);
        sendText.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        hostNameText.setTextColor(AppUtils.getColor(theme == 0 ? R.color.color_222222 : R.color.colorWhite));


        // Must run before the mode branches, since the team-tab handler calls
        // giftAdapter.clearCheck.
        initGiftList();

        if (supportType == 2) {//球员单个支持
            radioGroup.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            hostAndPlayerLayout.setVisibility(View.GONE);
            hostUserLayout.setVisibility(View.GONE);
            playerList.setVisibility(View.GONE);
            // Single-player mode has no picker, so the given player becomes the only selection.
            selectedPlayers.put(0, selectedPlayer);
        } else if (supportType == 3) {//球队支持
            // initPlayerList must come before the setChecked calls below. Checking a RadioButton
            // inside the group fires onCheckedChanged, which uses playerAdapter and starts
            // loadPlayers.
            isHome = initialHome;
            initPlayerList();
            if (initialHome) {
                homeText.setChecked(true);
                awayText.setChecked(false);
            } else {
                homeText.setChecked(false);
                awayText.setChecked(true);
            }
            radioGroup.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            //如果主播信息为null，则不显示
            if (hostUser == null) {
                hostText.setVisibility(View.GONE);
            } else {
                LogoGlide.user(hostUser.getHeadPath()).into(hostHeadImage);
                hostNameText.setText(hostUser.getUserName());
                hostText.setVisibility(View.VISIBLE);
                hostText.setChecked(false);
            }
        } else if (supportType == 4) {//联赛支持
            radioGroup.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            hostAndPlayerLayout.setVisibility(View.GONE);
            hostUserLayout.setVisibility(View.GONE);
            playerList.setVisibility(View.GONE);
        }

        rootLayout.setBackgroundColor(theme == 0 ? AppUtils.getColor(R.color.colorWhite) : AppUtils.getColor(R.color.color_88black));
        lineView.setBackgroundColor(AppUtils.getColor(theme == 0 ? R.color.color_f4f4f4 : R.color.color_09white));
        balanceText.setText(!TextUtils.isEmpty(RenleriaApplication.userBalance) ? RenleriaApplication.userBalance : "0");
    }

    /**
     * Switching team resets the player and gift selections and reloads players, so picks from one
     * team never carry over. The host tab only changes mode and views, leaving both selection maps
     * as they are.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.pop_gift_rb_homeLabel://选中主队
                KLog.e("zzz", "选中主队");
                supportType = 3;
                playerList.setVisibility(View.VISIBLE);
                hostUserLayout.setVisibility(View.GONE);
                isHome = true;
                playerAdapter.setIsHome(true);
                selectedPlayers.clear();
                playerAdapter.clearSelectedMap();
                giftAdapter.clearCheck();
                loadPlayers();
                break;
            case R.id.pop_gift_rb_awayLabel://选中客队
                KLog.e("zzz", "选中客队");
                supportType = 3;
                playerList.setVisibility(View.VISIBLE);
                hostUserLayout.setVisibility(View.GONE);
                isHome = false;
                playerAdapter.setIsHome(false);
                selectedPlayers.clear();
                playerAdapter.clearSelectedMap();
                giftAdapter.clearCheck();
                loadPlayers();
                break;
            case R.id.pop_gift_rb_hostLabel://选中主播
                KLog.e("zzz", "选中主播");
                supportType = 1;
                hostText.setVisibility(View.VISIBLE);
                hostUserLayout.setVisibility(View.VISIBLE);
                playerList.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_gift_ll_recharge:
                if (AppUtils.isFastDoubleClick()) return;
                onRecharge();
                break;
            case R.id.pop_gift_tv_send:
                if (AppUtils.isFastDoubleClick(200)) return;
                // Only team mode requires a chosen player; the other modes need just a gift.
                if (supportType == 3) {//球队支持（跟其他不同，需要选人）
                    if (checkPlayersSelected() || checkGiftsSelected()) {
                        return;
                    }
                } else {
                    if (checkGiftsSelected()) return;
                }

                for (GiftInfoResponse gift : selectedGifts.values()) {
                    // Code 2029 marks the free gift. When none are left, the return also skips any
                    // gifts after it in the loop.
                    if (gift.getCode() == 2029 && freeCount <= 0) {
                        ToastUtil.shortText("没有剩余的免费礼物了");
                        return;
                    }
                    onSend(gift, supportType, isHome, hostUser, getSelectedUserIds(), getSelectedTeamPlayerIds(),
                            buildExtendInfo());
                    //非免费礼物且余额足够时显示连击进度
                    if (gift.getCode() != 2029) {
                        // Compares the balance shown on screen with the gift price, both parsed as
                        // integers; the balance text comes from the application value or the
                        // latest UpdatePopEvent.
                        if (Integer.parseInt(balanceText.getText().toString()) >= Integer.parseInt(gift.getWoaoCoinPrice())) {
                            if (sendDisposable != null && !sendDisposable.isDisposed()) {//取消上一次的连击进度
                                sendDisposable.dispose();
                            }
                            // Emits 1 to 100 every 31 ms from time zero, so the combo bar fills in
                            // about 3.1 s. It shows "连击" on subscribe and resets to "发送" on
                            // completion or error. A new send disposes the running timer first,
                            // which restarts the bar.
                            sendDisposable =
                                    Observable.intervalRange(1, 100, 0, 31, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(progress -> {
                                                progressBar.setProgress(progress.intValue());
                                            }, throwable -> {
                                                progressBar.setProgress(0);
                                                sendText.setText("发送");
                                            }, () -> {
                                                progressBar.setProgress(0);
                                                sendText.setText("发送");
                                            }, disposable -> {
                                                sendText.setText("连击");
                                            });
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_gift;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Stops a running combo timer so it no longer updates the views after the popup is gone.
        if (sendDisposable != null && !sendDisposable.isDisposed()) {
            sendDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePopEvent(UpdatePopEvent event){
        // An empty balance in the event leaves the shown balance unchanged.
        if(!TextUtils.isEmpty(event.getBalance())){
            if(balanceText!=null){
                balanceText.setText(event.getBalance());
            }
        }

        // -1 means the event carries no free count. The count is applied only once giftAdapter
        // exists, that is, after onCreate.
        if(event.getFreeCount() != -1){
            if(giftAdapter != null){
                freeCount = event.getFreeCount();
                giftAdapter.setFreeCount(event.getFreeCount());
                giftAdapter.notifyDataSetChanged();
            }
        }

    }


}
