/*
 * Decides whether a schedule has a live video stream and reports the outcome through
 * IScheduleLiveInfoManagerListener. isScheduleLive fetches the schedule, then loadLiveInfo fetches
 * its live entries. If video is living and an account exists, the listener gets success; if there
 * is no account and no phone on record, a bind-phone dialog is shown instead. While the dialog is
 * pending, the schedule and live list wait in fields, and a receiver for the bind broadcasts
 * either completes the success callback or just clears that state. clearScheduleLiveData tears
 * down the dialog, receiver, context and subscription.
 */
package net.renleria.schedulelive;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import net.renleria.R;
import net.renleria.account.aty.BindPhoneActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.model.Constants;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.ScheduleService;

import rx.Subscription;

/**
 * 检测是否正在直播的比赛管理者
 */
public class ScheduleLiveInfoManager {

    public Subscription subscription;
    public Context context;
    public BindUserPhoneSuccessReceiver bindPhoneReceiver;
    public AlertDialog bindPhoneDialog;
    public Schedule schedule;
    public List<ScheduleLive> scheduleLives;
    public IScheduleLiveInfoManagerListener listener;

    /**
     * Both actions go to one receiver; only the success action triggers the callback, but either
     * one resets the pending state.
     */
    public static final String ACTION_BIND_USER_PHONE_SUCCESS = "com.renleria.net.bind_user_phone_success";
    public static final String ACTION_BIND_USER_PHONE_FAILURE = "com.renleria.net.bind_user_phone_failure";

    /**
     * A null context makes this a no-op, so callers need not check it.
     */
    public static void sendBindUserPhoneSuccessBroadcast(Context context) {
        if (context == null) return;
        context.sendBroadcast(new Intent(ACTION_BIND_USER_PHONE_SUCCESS));
    }

    public static void sendBindUserPhoneFailureBroadcast(Context context) {
        if (context == null) return;
        context.sendBroadcast(new Intent(ACTION_BIND_USER_PHONE_FAILURE));
    }

    public void isScheduleLive(Context mContext, String scheduleId, final IScheduleLiveInfoManagerListener listener) {
        this.context = mContext;
        this.listener = listener;

        subscription = LeagueService.getInstance().getSchdeule(scheduleId)
                .subscribe(netState -> {
                    // Status 1 is the only accepted response; a null response, any other status or
                    // a network error all end in onFetchLiveInfoFailed.
                    if (netState == null || netState.getStatus() != 1){
                        if (ScheduleLiveInfoManager.this.listener != null){
                            ScheduleLiveInfoManager.this.listener.onFetchLiveInfoFailed();
                        }
                        return;
                    }
                    // The message is written back to JSON and parsed as a JsonObject so its
                    // schedule member can be read whatever type getMessage returns.
                    Gson gson = new Gson();
                    JsonObject data = gson.fromJson(gson.toJson(netState.getMessage()),JsonObject.class);
                    Schedule dataSchedule = gson.fromJson(data.get("schedule"),Schedule.class);
                    loadLiveInfo(mContext, dataSchedule);
                },e ->{
                    if (ScheduleLiveInfoManager.this.listener != null){
                        ScheduleLiveInfoManager.this.listener.onFetchLiveInfoFailed();
                    }
                });
    }

    /**
     * resetState must run before context is cleared, because it needs the context to unregister
     * the receiver.
     */
    public void clearScheduleLiveData() {
        resetState();
        if (bindPhoneDialog != null) {
            bindPhoneDialog.dismiss();
            bindPhoneDialog = null;
        }
        this.context = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void loadLiveInfo(Context mContext, Schedule schedule) {
        // Drops the subscription from isScheduleLive, which has already delivered its result,
        // before the field is replaced.
        cancelSubscription();
        subscription = ScheduleService.getInstance()
                .getScheduleLive(schedule.getScheduleId())
                .subscribe(scheduleLives -> {
                    if (Constants.ScheduleStatus.hasVideoLiving(scheduleLives)) {
                        if (AccountBiz.checkIfExistCurrentAccount()) {
                            if (ScheduleLiveInfoManager.this.listener != null) {
                                ScheduleLiveInfoManager.this.listener.onFetchLiveInfoSuccess(schedule, scheduleLives);
                            }
                        } else if (TextUtils.isEmpty(AccountBiz.queryCurrentPhone())) {
                            showBindPhoneDialog(mContext, schedule, scheduleLives);
                        }
                    } else {
                        if (ScheduleLiveInfoManager.this.listener != null) {
                            ScheduleLiveInfoManager.this.listener.onFetchLiveInfoFailed();
                        }
                    }
                }, e -> {
                    if (ScheduleLiveInfoManager.this.listener != null) {
                        ScheduleLiveInfoManager.this.listener.onFetchLiveInfoFailed();
                    }
                });
    }

    private void showBindPhoneDialog(Context mContext, Schedule schedule, List<ScheduleLive> scheduleLives) {
        // Registration is skipped when context is null; the schedule and live list are kept so the
        // receiver can finish the success callback after binding.
        registerBindReceiver();
        this.schedule = schedule;
        this.scheduleLives = scheduleLives;
        // The dialog is built once and reused; the cancel button nulls it so the next call
        // rebuilds it, while the positive button only starts BindPhoneActivity and keeps the
        // instance.
        if (bindPhoneDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.renleria_live_remind_bind_user_phone_msg);
            builder.setNegativeButton(R.string.renleria_common_cancel_text, (dialog, which) -> {
                bindPhoneDialog.dismiss();
                bindPhoneDialog = null;
            });
            builder.setPositiveButton(R.string.go_bind_phone_hint, (dialog, which) ->
                    mContext.startActivity(new Intent(mContext, BindPhoneActivity.class)));
            bindPhoneDialog = builder.create();
        }
        bindPhoneDialog.show();
    }

    private void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public class BindUserPhoneSuccessReceiver extends BroadcastReceiver {
        private BindUserPhoneSuccessReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_BIND_USER_PHONE_SUCCESS.equals(intent.getAction())) {
                // The success callback needs the listener, schedule and live list all set;
                // resetState then clears them and unregisters this receiver whichever action
                // arrived.
                if (listener != null && schedule != null && scheduleLives != null) {
                    listener.onFetchLiveInfoSuccess(schedule, scheduleLives);
                }
            }
            resetState();
        }
    }

    private void resetState() {
        schedule = null;
        scheduleLives = null;
        // The receiver is unregistered only while both it and the context are set; a null context
        // leaves the receiver field in place.
        if (bindPhoneReceiver == null) return;
        if (context == null) return;
        context.unregisterReceiver(bindPhoneReceiver);
        bindPhoneReceiver = null;
    }

    private void registerBindReceiver() {
        if (context == null) return;
        if (bindPhoneReceiver == null) {
            bindPhoneReceiver = new BindUserPhoneSuccessReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BIND_USER_PHONE_SUCCESS);
        intentFilter.addAction(ACTION_BIND_USER_PHONE_FAILURE);
        context.registerReceiver(bindPhoneReceiver, intentFilter);
    }

    public interface IScheduleLiveInfoManagerListener {
        void onFetchLiveInfoSuccess(Schedule schedule, List<ScheduleLive> scheduleLives);

        void onFetchLiveInfoFailed();
    }
}
