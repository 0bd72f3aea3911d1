/*
 * Bottom popup that shows one live-room user's avatar and name, with buttons to follow or unfollow
 * them, open their home page and report their chat message, plus ban, kick-out and monitor
 * controls for room admins or monitors. The constructors choose the data source: userType 6 reads
 * a HostUser, and any other value reads a UserMessageEntry. onCreate binds the views, decides
 * which rows are visible and then calls getUserStatus. Its async reply fills userStatus and
 * relabels the buttons. Status-dependent clicks do nothing until that reply arrives, and the
 * moderation actions run only after the popup has closed.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.ReportBarrageParam;
import cn.alsafen.liveplus.bean.UserStatusEntry;
import cn.alsafen.liveplus.bean.param.ActionUserParam;
import cn.alsafen.liveplus.bean.param.MonitorParam;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.service.FocusService;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

public class RoomUserPop extends BottomPopupView implements View.OnClickListener {
    //为 6 时用户信息来自 hostUser，否则来自 userMessage
    public int userType;
    public Context context;
    public HostUser hostUser;
    public UserMessageEntry userMessage;
    public LiveRoomEntry liveRoom;
    public TextView monitorView, speakView, kickOutView, followView;
    /**
     * Null until getUserStatus gets a 200 reply with data. Every status-dependent click checks it
     * first. follow and unfollow flip its concerned flag, so the next tap on the follow button
     * picks the opposite action.
     */
    public UserStatusEntry userStatus;

    /**
     * Constructor for chat-message users. hostUser stays null here, so userType must not be 6,
     * because onCreate would then read the null host.
     */
    public RoomUserPop(@NonNull Context context, int userType, UserMessageEntry userMessage, LiveRoomEntry liveRoom) {
        super(context);
        this.context = context;
        this.userType = userType;
        this.userMessage = userMessage;
        this.liveRoom = liveRoom;
    }

    /**
     * Constructor for the host. userMessage stays null, so pair it with userType 6; with that
     * value the report and moderation views are hidden, and the remaining follow and home-page
     * paths read hostUser instead of userMessage.
     */
    public RoomUserPop(@NonNull Context context, int userType, HostUser hostUser, LiveRoomEntry liveRoom) {
        super(context);
        this.context = context;
        this.userType = userType;
        this.hostUser = hostUser;
        this.liveRoom = liveRoom;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_room_user;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The four views kept as fields are relabelled later by getUserStatus, follow and
        // unfollow. The others are only needed here.
        LinearLayout actionLayout = findViewById(R.id.pop_room_user_ll_action);
        monitorView = findViewById(R.id.pop_room_user_tv_action_monitor);
        speakView = findViewById(R.id.pop_room_user_tv_action_speak);
        kickOutView = findViewById(R.id.pop_room_user_tv_action_kickOut);
        CircleImageView headView = findViewById(R.id.pop_room_user_iv_icon);
        TextView nameView = findViewById(R.id.pop_room_user_tv_name);
        TextView reportView = findViewById(R.id.pop_room_user_tv_report);
        followView = findViewById(R.id.pop_room_user_tv_follow);
        TextView homePageView = findViewById(R.id.pop_room_user_tv_toUserHome);

        monitorView.setOnClickListener(this);
        speakView.setOnClickListener(this);
        kickOutView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        followView.setOnClickListener(this);
        homePageView.setOnClickListener(this);

        // For the host, the moderation row and the report button are hidden, which leaves only
        // follow and home page.
        if (userType == 6) {
            actionLayout.setVisibility(GONE);
            reportView.setVisibility(GONE);
            LogoGlide.user(hostUser.getHeadPath()).into(headView);
            nameView.setText(hostUser.getUserName());
        } else {
            LogoGlide.user(userMessage.getLogo()).into(headView);
            nameView.setText(userMessage.getNickName());

            // The viewer is recognised either by the flag or by matching the logged-in id. They
            // get neither report nor moderation controls.
            if (userMessage.isMyself() || userMessage.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                reportView.setVisibility(GONE);
                actionLayout.setVisibility(GONE);
            } else {
                reportView.setVisibility(VISIBLE);
                if (liveRoom.isStudioAdmin() || liveRoom.isMonitor()) {
                    //管理员、监测员才能对用户进行操作
                    actionLayout.setVisibility(VISIBLE);
                } else {
                    actionLayout.setVisibility(GONE);
                }
            }
        }

        // Called after the views are bound because the reply writes straight into their labels.
        getUserStatus();
    }

    //用户状态
    private void getUserStatus() {

        String userId = userType == 6 ? hostUser.getUserId() : userMessage.getUserId();
        // Sends the user id and the room id, with the room id turned into a string.
        ScheduleService.getInstance().getUserStatus(userId, String.valueOf(liveRoom.getId()))
                .subscribe(response -> {
                    // Any other reply, or an error, which is only printed, leaves userStatus null.
                    // That keeps the ban, kick, monitor and follow buttons inert.
                    if (response.getCode() == 200 && response.getData() != null) {
                        userStatus = response.getData();

                        // Each label names what a tap will do, which is the reverse of the current
                        // state. For example, a user who is already banned shows the unban text.
                        if (response.getData().isBannedChat())
                            speakView.setText("解除禁言");
                        else
                            speakView.setText("禁言");

                        if (response.getData().isKickedOut())
                            kickOutView.setText("解除踢出");
                        else
                            kickOutView.setText("踢出直播间");

                        if (response.getData().isMonitor())
                            monitorView.setText("解除监测员");
                        else
                            monitorView.setText("设为监测员");

                        // Followed and not-followed states differ in text, text colour and
                        // background. follow and unfollow repeat these same three settings.
                        if (response.getData().isConcerned()) {
                            followView.setText("已关注");
                            followView.setTextColor(AppUtils.getColor(R.color.color_222222));
                            followView.setBackgroundResource(R.drawable.shape_trans_20_8e939e_0_5);
                        } else {
                            followView.setText("+ 关注");
                            followView.setTextColor(AppUtils.getColor(R.color.colorWhite));
                            followView.setBackgroundResource(R.drawable.shape_ff6221_20);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    //关注
    private void follow() {
        String userId = userType == 6 ? hostUser.getUserId() : userMessage.getUserId();
        FocusService.getInstance().focusOn(userId).subscribe(data -> {

            // Focus status 1 or 2 counts as success. Any other status, or an error, shows the
            // failure toast and leaves the button as it was.
            if (data.getStatus() == 1 || data.getStatus() == 2) {
                followView.setText("已关注");
                followView.setTextColor(AppUtils.getColor(R.color.color_222222));
                followView.setBackgroundResource(R.drawable.shape_trans_20_8e939e_0_5);
                userStatus.setConcerned(true);
            } else {
                ToastUtil.errorToast("关注失败，请稍后重试");
            }

        }, error -> ToastUtil.errorToast("关注失败，请稍后重试"));
    }

    //取消关注
    private void unfollow() {
        String userId = userType == 6 ? hostUser.getUserId() : userMessage.getUserId();
        FocusService.getInstance().cancleFocusOn(userId).subscribe(data -> {
            // Any positive status counts as success here, for example 1 or 2. Zero or a negative
            // value shows the failure toast.
            if (data.getStatus() > 0) {
                followView.setText("+ 关注");
                followView.setTextColor(AppUtils.getColor(R.color.colorWhite));
                followView.setBackgroundResource(R.drawable.shape_ff6221_20);
                userStatus.setConcerned(false);
            } else {
                ToastUtil.errorToast("取关失败，请稍后重试");
            }
        }, error -> ToastUtil.errorToast("取关失败，请稍后重试"));
    }

    //禁言
    private void banChat() {
        // Reads only userMessage. This is reachable only through the moderation row, which is
        // never shown for userType 6. The third argument is 0 here and 1 in kickOut.
        ActionUserParam param = new ActionUserParam(userMessage.getUserId(), liveRoom.getId(), 0);
        // The current banned flag is passed first and also picks the toast: true means this call
        // lifts the ban. userStatus and the button label are not updated afterwards.
        ScheduleService.getInstance().actionUser(userStatus.isBannedChat(), GsonUtil.toJson(param))
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        ToastUtil.shortText(userStatus.isBannedChat() ? "解除禁言成功" : "禁言成功");
                    } else {
                        ToastUtil.shortText("操作失败，请稍后重试");
                    }
                }, error -> ToastUtil.shortText("操作异常，请稍后重试"));
    }

    //踢出直播间
    private void kickOut() {
        ActionUserParam param = new ActionUserParam(userMessage.getUserId(), liveRoom.getId(), 1);
        // Same pattern as banChat, keyed on the kicked-out flag. true means this call lifts the
        // kick-out.
        ScheduleService.getInstance().actionUser(userStatus.isKickedOut(), GsonUtil.toJson(param))
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        ToastUtil.shortText(userStatus.isKickedOut() ? "解除踢出成功" : "踢出成功");
                    } else {
                        ToastUtil.shortText("操作失败，请稍后重试");
                    }
                }, error -> ToastUtil.shortText("操作异常，请稍后重试"));
    }

    //举报弹幕
    private void reportBarrage2() {
        // Sends the message text together with the sender id and the room id. Only a 200 reply
        // gives feedback; errors are only printed.
        ReportBarrageParam param = new ReportBarrageParam(userMessage.getMsg(), userMessage.getUserId(), liveRoom.getId());
        ScheduleService.getInstance().reportBarrage(GsonUtil.toJson(param)).subscribe(response -> {
            if (response.getCode() == 200) {
                ToastUtil.shortText("举报成功");
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (AppUtils.isFastDoubleClick()) return;

        switch (v.getId()) {
            case R.id.pop_room_user_tv_action_monitor:
                //设为/解除监测员
                if (userStatus == null) return;
                // A target who is a room admin can't be toggled. Unlike ban and kick, a target who
                // is already a monitor passes this check.
                if (userStatus.isStudioAdmin()) {
                    ToastUtil.shortText("该用户为管理员，无法操作");
                    return;
                }
                // dismissWith runs the action only after the popup has finished closing.
                dismissWith(this::toggleMonitor);
                break;

            case R.id.pop_room_user_tv_action_speak:
                //禁言
                if (userStatus == null) return;
                // Both monitors and admins are protected from ban and kick-out.
                if (userStatus.isMonitor() || userStatus.isStudioAdmin()) {
                    ToastUtil.shortText("该用户为管理员，无法操作");
                    return;
                }
                dismissWith(this::banChat);
                break;

            case R.id.pop_room_user_tv_action_kickOut:
                //踢出直播间
                if (userStatus == null) return;
                if (userStatus.isMonitor() || userStatus.isStudioAdmin()) {
                    ToastUtil.shortText("该用户为管理员，无法操作");
                    return;
                }
                dismissWith(this::kickOut);
                break;

            case R.id.pop_room_user_tv_report:
                //举报
                showReportDialog();
                break;

            case R.id.pop_room_user_tv_follow:
                //关注
                if (userType == 6) {
                    //使用传入的hostUser里面的信息
                    if (hostUser.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                        ToastUtil.shortText("不能关注自己~");
                        return;
                    }
                } else {
                    // The follow button stays visible for oneself, so the same self-check as in
                    // onCreate rejects it here.
                    if (userMessage.isMyself() || (userMessage.getUserId().equals(AccountBiz.queryCurrentUserId()))) {
                        ToastUtil.shortText("不能关注自己~");
                        return;
                    }
                }

                // A tap before the status arrives is ignored. After that, the concerned flag picks
                // follow or unfollow.
                if (userStatus != null) {
                    if (!userStatus.isConcerned()) {
                        follow();
                    } else {
                        unfollow();
                    }
                }
                break;

            case R.id.pop_room_user_tv_toUserHome:
                //跳转主页
                if (userType == 6) {
                    //使用传入的hostUser里面的信息
                    UserHomePageActivity.startUserHomePageActivity(context, Long.parseLong(hostUser.getUserId()));
                } else {
                    // An empty message user id shows a data-error toast instead of opening the
                    // home page. Otherwise the id is parsed to a long for the activity.
                    if (TextUtils.isEmpty(userMessage.getUserId())) {
                        ToastUtil.dataErrorAgain();
                        return;
                    }
                    UserHomePageActivity.startUserHomePageActivity(context, Long.parseLong(userMessage.getUserId()));
                }
                break;

            default:
                break;
        }
    }

    //设置监测员
    private void setMonitor(boolean isMonitor, MonitorParam param) {
        // isMonitor is the target's current state. true selects removal and the removal toast;
        // false selects appointment.
        ScheduleService.getInstance().actionMonitor(isMonitor, GsonUtil.toJson(param))
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        ToastUtil.shortText(isMonitor ? "解除监测员成功" : "设置监测员成功");
                    } else {
                        ToastUtil.shortText("操作失败，请稍后重试");
                    }
                }, error -> ToastUtil.shortText("操作异常，请稍后重试"));
    }

    //监测用户
    private void toggleMonitor() {
        // MonitorParam gets the target id in its first slot to appoint and in its third slot to
        // remove, with the other slot empty. For example, appointing user "42" in room 7 sends
        // ("42", 7, "").
        if (userStatus.isMonitor()) {
            MonitorParam param = new MonitorParam("", liveRoom.getId(), userMessage.getUserId());
            setMonitor(userStatus.isMonitor(), param);
        } else {
            MonitorParam param = new MonitorParam(userMessage.getUserId(), liveRoom.getId(), "");
            setMonitor(userStatus.isMonitor(), param);
        }
    }

    private void showReportDialog() {
        // The confirm dialog shows the message span as its body. Confirm runs reportBarrage2,
        // cancel does nothing, and the dialog uses the custom layout popup_center_impl_confirm.
        new XPopup.Builder(context)
                .asConfirm("举报", userMessage.getSpan(),
                        StringUtil.getStringId(R.string.renleria_common_cancel_text), StringUtil.getStringId(R.string.renleria_common_confirm_text),
                        this::reportBarrage2, () -> {
                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }
}
