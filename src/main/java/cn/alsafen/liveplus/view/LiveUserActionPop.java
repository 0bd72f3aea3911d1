/*
 * Shows an attached popup of moderation actions for the sender of a live-room chat message: ban
 * from chat, kick out, and set or remove as monitor. On creation it shows the sender's name, hides
 * the monitor item when the viewer is a monitor without admin rights, and requests the sender's
 * status. That status relabels each item as doing or undoing its action. A click counts only once
 * the status has arrived; the popup then closes and runs the matching request. On a 200 response
 * it shows a toast and sends a "t=<type>&c=<name>" message to the chat room.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.alsafen.liveplus.bean.LiveRoomEntry;
import cn.alsafen.liveplus.bean.UserStatusEntry;
import cn.alsafen.liveplus.bean.param.ActionUserParam;
import cn.alsafen.liveplus.bean.param.MonitorParam;
import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.util.JMessageManager;

import com.lxj.xpopup.core.AttachPopupView;

import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.ToastUtil;

public class LiveUserActionPop extends AttachPopupView implements View.OnClickListener {

    /**
     * Chat message whose sender is the target of every action; its jChatRoomId and jUserName are
     * reused for the notice sent after an action.
     */
    public IMMessageBean message;
    /**
     * Room of the viewer: gives the room id for every request and the viewer's admin and monitor
     * roles.
     */
    public LiveRoomEntry roomEntry;
    /**
     * Target's status, null until getUserStatus gets a 200 response with data. Only that method
     * assigns it, so each action reads the flags loaded when the popup was created.
     */
    public UserStatusEntry userStatus;

    public TextView disableText;
    public TextView kickOutText;
    public TextView monitorText;

    public LiveUserActionPop(@NonNull Context context, IMMessageBean message, LiveRoomEntry roomEntry) {
        super(context);
        this.message = message;
        this.roomEntry = roomEntry;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_live_user_action;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView nameText = findViewById(R.id.pop_user_action_tv_userName);
        disableText = findViewById(R.id.pop_user_action_tv_disable);
        kickOutText = findViewById(R.id.pop_user_action_tv_kickOut);
        monitorText = findViewById(R.id.pop_user_action_tv_setMonitor);

        nameText.setText(AppUtils.subWoaoUserName(message.getFromUser()));
        //当前用户非管理员而是监测员时，隐藏“设置为监测员”
        if(!roomEntry.isStudioAdmin()&&roomEntry.isMonitor()){
            monitorText.setVisibility(View.GONE);
        }


        // The request is asynchronous, so the click listeners below are attached before the status
        // is known; onClick ignores clicks until it arrives.
        getUserStatus();

        disableText.setOnClickListener(this);
        kickOutText.setOnClickListener(this);
        monitorText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any other check.
        if(AppUtils.isFastDoubleClick()) return;
        if(userStatus==null) return;
        switch (v.getId()){
            case R.id.pop_user_action_tv_disable:
                // Banning and kicking are refused for a monitor or an admin. Setting a monitor is
                // refused only for an admin, so an existing monitor can still be removed.
                if(userStatus.isMonitor()||userStatus.isStudioAdmin()){
                    ToastUtil.shortText("该用户为管理员，无法操作");
                    return;
                }
                // dismissWith runs banUser once the popup has finished closing, so the request
                // starts after the popup is gone.
                dismissWith(this::banUser);
                break;
            case R.id.pop_user_action_tv_kickOut:
                if(userStatus.isMonitor()||userStatus.isStudioAdmin()){
                    ToastUtil.shortText("该用户为管理员，无法操作");
                    return;
                }
                dismissWith(this::kickUser);
                break;
            case R.id.pop_user_action_tv_setMonitor:
                if(userStatus.isStudioAdmin()){
                    ToastUtil.shortText("该用户为管理员，无法操作");
                    return;
                }
                dismissWith(this::toggleMonitor);
                break;
        }
    }

    /**
     * Looks up the target by the id taken from the sender and by the room id as a string. On
     * failure it only logs, which leaves userStatus null and makes every item ignore clicks.
     */
    private void getUserStatus(){
        ScheduleService.getInstance().getUserStatus(AppUtils.subWoaoUserId(message.getFromUser()),
                        String.valueOf(roomEntry.getId()))
                .subscribe(res -> {
                    if(res.getCode()==200&&res.getData()!=null){
                        userStatus = res.getData();

                        if(res.getData().isBannedChat()){
                            disableText.setText("解除禁言");
                        }else {
                            disableText.setText("禁言");
                        }

                        if(res.getData().isKickedOut()){
                            kickOutText.setText("解除踢出");
                        }else {
                            kickOutText.setText("踢出");
                        }

                        if(res.getData().isMonitor()){
                            monitorText.setText("解除监测员");
                        }else {
                            monitorText.setText("设置为监测员");
                        }
                    }
                }, throwable -> {
                    KLog.e("zzz", "throwable="+throwable.getMessage());
                });
    }

    /**
     * The third constructor argument is 0 here and 1 in kickUser; the two requests are otherwise
     * built alike. The current banned flag goes with the JSON body and also picks the toast and
     * the notice type: a user not yet banned gets "禁言成功" and t=2, a banned user gets "解除禁言成功" and
     * t=3.
     */
    private void banUser(){
        ActionUserParam param = new ActionUserParam(AppUtils.subWoaoUserId(message.getFromUser())
                , roomEntry.getId(), 0);
        ScheduleService.getInstance().actionUser(userStatus.isBannedChat(),GsonUtil.toJson(param))
                .subscribe(res -> {
                    if(res.getCode()==200){
                        ToastUtil.shortText(userStatus.isBannedChat()?"解除禁言成功":"禁言成功");
                        sendOperationMessage(userStatus.isBannedChat()?3:2, message.getjUserName());
                    }else {
                        ToastUtil.shortText("操作失败，请稍后重试");
                    }
                }, throwable -> {
                    ToastUtil.shortText("操作异常，请稍后重试");
                    KLog.e("zzz", "actionUser, throwable="+throwable.getMessage());
                });
    }

    private void kickUser(){
        ActionUserParam param = new ActionUserParam(AppUtils.subWoaoUserId(message.getFromUser())
                , roomEntry.getId(), 1);
        ScheduleService.getInstance().actionUser(userStatus.isKickedOut(),GsonUtil.toJson(param))
                .subscribe(res -> {
                    if(res.getCode()==200){
                        ToastUtil.shortText(userStatus.isKickedOut()?"解除踢出成功":"踢出成功");
                        // Only a kick is announced, with t=4; lifting a kick shows its toast but
                        // sends no chat notice.
                        if(!userStatus.isKickedOut())
                            sendOperationMessage(4, message.getjUserName());
                    }else {
                        ToastUtil.shortText("操作失败，请稍后重试");
                    }
                }, throwable -> {
                    ToastUtil.shortText("操作异常，请稍后重试");
                    KLog.e("zzz", "actionUser, throwable="+throwable.getMessage());
                });
    }

    /**
     * For a current monitor the user id goes in the third MonitorParam slot, to remove them.
     * Otherwise it goes in the first slot, to set them. The unused slot is an empty string, and
     * the current monitor flag is passed on as isRemove.
     */
    private void toggleMonitor(){
        if(userStatus.isMonitor()){
            MonitorParam param = new MonitorParam("", roomEntry.getId(), AppUtils.subWoaoUserId(message.getFromUser()));
            actionMonitor2(userStatus.isMonitor(), param);
        }else {
            MonitorParam param = new MonitorParam(AppUtils.subWoaoUserId(message.getFromUser()), roomEntry.getId(), "");
            actionMonitor2(userStatus.isMonitor(), param);
        }

    }

    /**
     * isRemove picks the service mode, the toast and the notice type: true gives t=6, false gives
     * t=5.
     */
    private void actionMonitor2(boolean isRemove, MonitorParam param){
        ScheduleService.getInstance().actionMonitor(isRemove,GsonUtil.toJson(param))
                .subscribe(res -> {
                    if(res.getCode()==200){
                        ToastUtil.shortText(isRemove?"解除监测员成功":"设置监测员成功");
                        sendOperationMessage(isRemove?6:5, message.getjUserName());
                    }else {
                        ToastUtil.shortText("操作失败，请稍后重试");
                    }
                }, throwable -> {
                    ToastUtil.shortText("操作异常，请稍后重试");
                    KLog.e("zzz", "actionMonitor, throwable="+throwable.getMessage());
                });
    }

    /**
     * Sends the text to the chat room of the original message, for example "t=4&c=<name>" after a
     * kick. The callback only logs the result code and message, so a failed send is neither
     * retried nor shown to the user.
     */
    private void sendOperationMessage(int t, String targetName){
        //操作类型：禁言2 解除禁言3 踢出4 设置监测员5 解除监测员6
        JMessageManager.sendChatRoomMessage(message.getjChatRoomId()
                , "t="+t+"&c="+targetName,
                (i, s) -> KLog.e("zzz", "发送操作消息: t="+t+"&c="+targetName+", code="+i+", msg="+s));
    }
}
