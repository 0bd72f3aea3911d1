/*
 * Handles push callbacks from JPush. It saves the version, province and city tags returned by a
 * tag operation, posts app events when a notification arrives, and opens a screen when a
 * notification is tapped. Both the arrival and tap paths parse the notificationExtras JSON with
 * Gson and switch on its notifyId. On a tap, a custom_type of hot_schedule is checked before
 * notifyId. Screens are started from the receiver's context with FLAG_ACTIVITY_NEW_TASK, and some
 * branches write to shared singletons (the home tab index or the live share info) before the
 * start.
 */
package net.renleria.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Set;

import net.renleria.PremiumCameraActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.account.aty.ClaimedActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.messageManage.ActionMessageActivity;
import net.renleria.messageManage.DataClaimActivity;
import net.renleria.messageManage.LeagueCreateApplyActivity;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.network.Account;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.service.MessageService;
import net.renleria.schedulelive.event.CommonOperationEvent;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ExitAccountEvent;
import net.renleria.schedulelive.event.NewLeagueWorkerJoinedEvent;
import net.renleria.usermainpage.MyGameActivity;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class JPushHelperReceiver extends JPushMessageReceiver {
    public static final int firstCode = 65536;
    public static final int secondCode = 65537;


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Custom messages are only logged after the base class has handled them.
        Log.e("zzz", "onMessage");
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        CLog.info("jpushResult", "jpush message:" + jPushMessage.toString());
        // Only a successful operation, error code 0, updates the saved tags; any other code leaves
        // the stored values as they were.
        if (jPushMessage.getErrorCode() == 0) {
            Set<String> tags = jPushMessage.getTags();
            // A null tag set returns before anything is saved, so the earlier values stay.
            if (tags == null) {
                return;
            }
            // Each kind starts empty, so a kind with no matching tag is saved as an empty string.
            String appVerionTags = "";
            String cityTags = "";
            String provinceTags = "";
            for (String tag : tags) {
                CLog.info("jpushResult", "tag:" + tag);
                // The checks run in this order, so a tag with a dot counts as the version even if
                // it also contains 市, and a tag with neither goes to province. When two tags fall
                // into the same kind, the later one in iteration order wins. For example, the tags
                // 1.4.0 and X市 save version 1.4.0, city X市 and an empty province.
                if (tag.contains(".")) {
                    appVerionTags = tag;
                } else if (tag.contains("市")) {
                    cityTags = tag;

                } else {
                    provinceTags = tag;
                }

            }
            CLog.d("jpushResult", "VersionTags:" + appVerionTags);
            SharedPreferencesUtil.saveAppVersionTag(context, appVerionTags);

            CLog.d("jpushResult", "ProvinceTags:" + provinceTags);
            CLog.d("jpushResult", "CityTags:" + cityTags);
            SharedPreferencesUtil.saveLocationTags(context, provinceTags, cityTags);

        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("zzz", "onNotifyMessageArrived");
        // This broadcast is sent for every arriving notification, before the extras are checked,
        // so local listeners are told even when there is no payload.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("net.renleria.message"));
        String notificationExtras = notificationMessage.notificationExtras;
        // When there are no extras, nothing more happens after the broadcast.
        if (TextUtils.isEmpty(notificationExtras))
            return;
        Gson gson = new Gson();
        // The extras must be a JSON object; Gson throws JsonSyntaxException on malformed text.
        JsonObject json = gson.fromJson(notificationExtras, JsonObject.class);
        if (json.get("notifyId") != null) {
            int notifyId = StringUtil.fromStr(json.get("notifyId").getAsString());
            Log.e("zzz", "onNotifyMessageArrived notifyId=" + notifyId);
            // Only ids 207, 307, 400 to 500 inclusive, and 886 post an event. For example, 450
            // requests the unread message count, while an id such as 600 does nothing.
            if (notifyId == 207) {
                EventBus.getDefault().post(new NewLeagueWorkerJoinedEvent(null));
            } else if (notifyId == 307) {
                EventBus.getDefault().post(EventBugSignal.workerCreate);
            } else if (notifyId >= 400 && notifyId <= 500)
            {
                EventBus.getDefault().post(new CommonOperationEvent("get_unread_msg_count"));
            } else if (notifyId == 886) {
                boolean isBack = AppManager.getAppManager().isApplicationBroughtToBackground(context);
                // The event is posted sticky, so a subscriber that registers later still receives
                // it. Its flag is the negation of isApplicationBroughtToBackground for this
                // context.
                EventBus.getDefault().postSticky(new ExitAccountEvent(!isBack));
            }
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.e("zzz", "onNotifyMessageOpened");
        String notificationExtras = notificationMessage.notificationExtras;
        // When the extras are missing, or hold neither custom_type nor notifyId, the tap falls
        // back to opening HomeActivity.
        if (TextUtils.isEmpty(notificationExtras)) {
            openHomeActivity(context);
            return;
        }
        Gson gson = new Gson();
        JsonObject json = gson.fromJson(notificationExtras, JsonObject.class);
        if (json.get("custom_type") == null && json.get("notifyId") == null) {
            openHomeActivity(context);
            return;
        }
        // A custom_type of hot_schedule takes precedence over any notifyId and opens that
        // schedule. Any other custom_type falls through to the notifyId checks, and if notifyId is
        // also absent the tap opens nothing.
        if (json.get("custom_type") != null) {
            String scheduleId;
            String type = json.get("custom_type").getAsString();
            if (type != null && type.equals("hot_schedule")) {
                scheduleId = json.get("scheduleId").getAsString();
                Intent intent = new Intent(context, ScheduleDetailActivity.class);
                // Starting an activity from a receiver context requires FLAG_ACTIVITY_NEW_TASK,
                // and every start below adds it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("scheduleId", scheduleId);
                context.startActivity(intent);
                return;
            }
        }

        if (json.get("notifyId") != null) {
            // The id is parsed with Integer.parseInt, so it must be a decimal integer string;
            // otherwise NumberFormatException is thrown.
            int notifyId = Integer.parseInt(json.get("notifyId").getAsString());
            Log.d("zzz", "onNotifyMessageOpened notifyId=" + notifyId);
            if (notifyId == 2) {
                Intent intent = new Intent(context, LeagueCreateApplyActivity.class);
                // The circleId extra is the negated id as a long: for notifyId 2 it is -2L, and in
                // the branch for 3 below it is -3L.
                intent.putExtra("circleId", notifyId * -1 + 0L);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);


            } else if (notifyId == 3) {
                Intent intent = new Intent(context, DataClaimActivity.class);
                intent.putExtra("circleId", notifyId * -1 + 0L);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (notifyId == 12) {
                Intent intent = new Intent(context, ScheduleDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("scheduleId", json.get("scheduleId").getAsString());
                context.startActivity(intent);
            } else if (notifyId == 13) {
                // Sets the home tab on the shared LoadPortraitManager before HomeActivity starts.
                LoadPortraitManager.getInstance().homeTabIndex = 3;
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (notifyId == 14) {
                // Only a connected value of exactly "true" opens ClaimedActivity; any other value
                // leaves the tap with no screen.
                String connected = json.get("connected").getAsString();
                Intent intent = new Intent();
                if (connected.equals("true")) {
                    intent.setClass(context, ClaimedActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (notifyId >= 20 && notifyId <= 29) {
                context.startActivity(ActionMessageActivity.newIntent(context, 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (notifyId >= 30 && notifyId <= 39) {
                context.startActivity(ActionMessageActivity.newIntent(context, 2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (notifyId == 40) {
                // Without a current account, only a toast is shown and no screen opens.
                if (AccountBiz.checkIfExistCurrentAccount()) {
                    Intent intent = new Intent(context, MyGameActivity.class);
                    intent.putExtra("userId", AccountBiz.queryCurrentUserId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtil.makeShortText(context, R.string.tx_no_login);
                }
                // The message is marked read whether or not the user is logged in. A successful
                // result is ignored, and a failure is only printed.
                String messageId = json.get("messageId").getAsString();
                MessageService.getInstance().hasReadMessage(messageId)
                        .subscribe((RESTResponse result) -> {

                        }, (Throwable throwable) -> {
                            throwable.printStackTrace();
                        });

            } else if (notifyId == 210) {
                // liveTitle is optional and stays null when absent, while liveId must be present.
                String liveTitle = null;
                if (json.get("liveTitle") != null) {
                    liveTitle = json.get("liveTitle").getAsString();
                }
                int liveId = StringUtil.fromStr(json.get("liveId").getAsString());
                // The share info is stored on the shared manager before the browser screen is
                // started.
                ShareContentManager.getInstance().setFindLiveShareInfo(liveTitle, 1, liveId);
                String url = "http://www.hoopsfeed.example/feed/live?liveId={LIVEID}";
                // The placeholder is replaced and then the channel parameter is appended, so
                // liveId 57 gives a URL ending in live?liveId=57&chanel=app, which is opened in
                // WebBrowserActivity with mode 3.
                url = url.replace("{LIVEID}", liveId + "");
                url = url + "&chanel=app";

                context.startActivity(WebBrowserActivity.newIntent(context, url, 3, StringUtil.getStringId(R.string.title_activity_blog_detail)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (notifyId == 310) {

                // This branch handles 310 the same way 210 is handled above, down to the share
                // info and URL.
                String liveTitle = null;
                if (json.get("liveTitle") != null) {
                    liveTitle = json.get("liveTitle").getAsString();
                }
                int liveId = StringUtil.fromStr(json.get("liveId").getAsString());
                ShareContentManager.getInstance().setFindLiveShareInfo(liveTitle, 1, liveId);
                String url = "http://www.hoopsfeed.example/feed/live?liveId={LIVEID}";
                url = url.replace("{LIVEID}", liveId + "");
                url = url + "&chanel=app";
                context.startActivity(WebBrowserActivity.newIntent(context, url, 3, StringUtil.getStringId(R.string.title_activity_blog_detail)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (notifyId == 501) {

                if (AccountBiz.checkIfExistCurrentAccount()) {
                    Intent intent = new Intent(context, PremiumCameraActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The current uid is passed as a string extra.
                    intent.putExtra("EXTRA_UID", Account.uid() + "");
                    context.startActivity(intent);
                } else {
                    ToastUtil.makeShortText(context, R.string.tx_no_login);
                }
            } else if (notifyId == 701) {
                KLog.e("zzz", "notifyId=" + notifyId);
                // The logout popup appears only for a logged-in user when the deviceNumber in the
                // payload is non-empty and equal to the non-empty stored device number; otherwise
                // the tap does nothing.
                if (AccountBiz.checkIfExistCurrentAccount()) {
                    KLog.e("zzz", "是否登录=true");
                    String uuid = json.get("deviceNumber").getAsString();
                    if (!TextUtils.isEmpty(uuid) &&
                            !TextUtils.isEmpty(SharedPreferencesUtil.getDeviceNumber()) &&
                            TextUtils.equals(SharedPreferencesUtil.getDeviceNumber(), uuid)
                            ) {
                        KLog.e("zzz", "show logout pop");
                        AppUtils.showLogoutPop(context, "您的账户已在其他设备上登录。");
                    }
                }
            }


        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.e("zzz", "onRegister, id=" + s);
    }

    /**
     * This is the shared fallback for a tapped notification that carries no usable routing data.
     */
    private void openHomeActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
