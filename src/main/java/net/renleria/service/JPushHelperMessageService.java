/*
 * Receives push SDK callbacks and turns notification extras into in-app reactions. Arrival and tap
 * callbacks parse the notification's JSON extras with Gson and branch on a numeric notifyId. On
 * arrival, a notification posts EventBus events or local broadcasts so that open screens can
 * refresh, show an in-app banner or react to the account being used on another device. On tap, it
 * starts an activity directly or sends a local broadcast for a running screen to turn into
 * navigation. Tag results are sorted into version, province and city tags and saved to shared
 * preferences. The class keeps no state of its own and reads the current account, the stored
 * device number, RenleriaApplication.currentActivity and shared singletons instead.
 */
package net.renleria.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hjq.toast.ToastUtils;

import java.util.Set;

import net.renleria.NewHomeActivity;
import net.renleria.PremiumCameraActivity;
import net.renleria.R;
import net.renleria.account.aty.ClaimedActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.game.model.GameLogoutEvent;
import net.renleria.messageManage.ActionMessageActivity;
import net.renleria.messageManage.DataClaimActivity;
import net.renleria.messageManage.LeagueCreateApplyActivity;
import net.renleria.model.LiveRoomAppMessageEntry;
import net.renleria.model.ScheduleAppMessageEntry;
import net.renleria.usermainpage.MyGameActivity;
import net.renleria.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import net.renleria.network.Account;
import app.common.api.service.MessageApi;
import shared.common.notice.event.UnreadCountEvent;
import shared.common.notice.event.MessageRefreshEvent;
import shared.common.notice.event.AppForegroundEvent;
import net.renleria.game.model.RefreshEvent;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.AppManager;
import net.renleria.util.GsonUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.biz.AccountBiz;

/**
 * Each override calls super first, so the SDK's own handling runs before the app-specific logic
 * below.
 */
public class JPushHelperMessageService extends JPushMessageService {
    public final static int KEY_JPUSH_SET_ALIAS = 0x10000;
    public final static int KEY_JPUSH_SET_TAGS = 0x10001;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.e("zzz", "onMessage");
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        LogUtil.e("zzz", "onRegister, id=" + s);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtil.e("zzz", "onAliasOperatorResult=" + jPushMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtil.e("zzz", "收到通知回调: " + notificationMessage.toString());
        // This broadcast is sent for every arrived notification, including ones with empty extras,
        // before any notifyId dispatch happens.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("net.renleria.message"));

        String extras = notificationMessage.notificationExtras;
        // With no extras there is nothing to dispatch on, so only the generic broadcast above
        // takes effect.
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        JsonObject object = new Gson().fromJson(extras, JsonObject.class);
        // Extras without a notifyId key produce no further reaction; ids not matched below are
        // ignored in the same way.
        if (object.get("notifyId") != null) {
            int notifyId = StringUtil.fromStr(object.get("notifyId").getAsString());
            LogUtil.e("zzz", "onNotifyMessageArrived notifyId=" + notifyId);
            if (notifyId == 207) {
                EventBus.getDefault().post(new RefreshEvent());
            } else if (notifyId == 307) {
                EventBus.getDefault().post(MessageRefreshEvent.INSTANCE);
            } else if (notifyId >= 400 && notifyId <= 500) {
                EventBus.getDefault().post(new UnreadCountEvent("get_unread_msg_count"));
            } else if (notifyId == 886) {
                boolean isBack = AppManager.getAppManager().isApplicationBroughtToBackground(context);
                // A sticky post keeps the latest foreground flag in EventBus, so subscribers that
                // register after this notification still receive it; the flag is the inverse of
                // the background check.
                EventBus.getDefault().postSticky(new AppForegroundEvent(!isBack));
            } else if (notifyId == 701) {
                // Only a logged-in user is affected, and only when the pushed deviceNumber and the
                // stored one are both non-empty and equal; any other combination is ignored.
                if (AccountBiz.checkIfExistCurrentAccount()) {
                    LogUtil.d("zzz", "是否登录=true");
                    String deviceNumber_operator = object.get("deviceNumber").getAsString();
                    if (!TextUtils.isEmpty(deviceNumber_operator) && !TextUtils.isEmpty(SharedPreferencesUtil.getDeviceNumber())) {
                        if (TextUtils.equals(SharedPreferencesUtil.getDeviceNumber(), deviceNumber_operator)) {
                            LogUtil.d("zzz", "show logout pop");
                            EventBus.getDefault().post(new GameLogoutEvent());
                        }
                    }
                }
            } else if (notifyId == 602) {
                // The banner broadcast is sent only while some activity is current; otherwise the
                // notification arrives with no in-app banner.
                if (RenleriaApplication.currentActivity != null) {
                    // Every listed field must be present in the extras because getAsString is
                    // called on each lookup directly.
                    ScheduleAppMessageEntry appMessageEntry = new ScheduleAppMessageEntry(notifyId,
                            object.get("leagueName").getAsString(), object.get("homeTeamName").getAsString(),
                            object.get("awayTeamName").getAsString(), object.get("homeTeamLogo").getAsString(),
                            object.get("awayTeamLogo").getAsString(), object.get("time").getAsString(),
                            object.get("date").getAsString(), object.get("weekday").getAsString(), object.get("scheduleId").getAsString());
                    // The entry is serialized to JSON and sent under the "appMessageJsonStr"
                    // extra, so the receiver has to deserialize it back into the same entry type.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                            new Intent("in_app_message").putExtra("appMessageJsonStr", GsonUtil.toJson(appMessageEntry))
                    );
                    return;
                }
            } else if (notifyId == 534) {
                if (RenleriaApplication.currentActivity != null) {
                    LiveRoomAppMessageEntry appMessageEntry = new LiveRoomAppMessageEntry(notifyId,
                            object.get("leagueName").getAsString(), object.get("studioId").getAsString(),
                            object.get("studioName").getAsString());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                            new Intent("in_app_message_live_room").putExtra("json", GsonUtil.toJson(appMessageEntry))
                    );
                    return;
                }
            }
        }
    }


    @Override
    public boolean isNeedShowInAppMessage(Context context, NotificationMessage notificationMessage, String appForegroundClassName) {
        // Returning false for every notification declines the SDK's own in-app display; the 602
        // and 534 banners are instead broadcast from onNotifyMessageArrived.
        return false;
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {

        LogUtil.i("zzz", "jPushMessage:" + jPushMessage.toString());

        int errorCode = jPushMessage.getErrorCode();
        // Results with a non-zero error code are only logged, and the stored tags are left
        // unchanged.
        if (errorCode == 0) {
            Set<String> tags = jPushMessage.getTags();
            if (tags == null) {
                return;
            }
            // Each category starts empty, so a category with no matching tag is saved as an empty
            // string, replacing any earlier value.
            String VersionTags = "";
            String ProvinceTags = "";
            String CityTags = "";
            // A tag is classified by its content, not by its position: one containing "." counts
            // as a version, one containing "市" as a city, and any other as a province. When
            // several tags fall into the same category, the last one iterated wins. For example,
            // {"2.1.0", "浙江", "杭州市"} saves version "2.1.0", province "浙江" and city "杭州市".
            for (String tag : tags) {
                LogUtil.i("zzz", "jPushMessage tag:" + tag);
                if (tag.contains(".")) {
                    VersionTags = tag;
                } else if (tag.contains("市")) {
                    CityTags = tag;
                } else {
                    ProvinceTags = tag;
                }
            }
            LogUtil.d("zzz", "jPushMessage VersionTags:" + VersionTags);
            SharedPreferencesUtil.saveAppVersionTag(context, VersionTags);
            LogUtil.d("zzz", "jPushMessage ProvinceTags:" + ProvinceTags);
            LogUtil.d("zzz", "jPushMessage CityTags:" + CityTags);
            SharedPreferencesUtil.saveLocationTags(context, ProvinceTags, CityTags);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtil.e("zzz", "点击通知: " + notificationMessage.toString());
        // 点击通知

        String extras = notificationMessage.notificationExtras;
        // A tapped notification without extras still brings the user into the app by opening the
        // home screen.
        if (TextUtils.isEmpty(extras)) {
            navigationToHomePage(context);
            return;
        }

        JsonObject object = new Gson().fromJson(extras, JsonObject.class);
        // Extras that carry neither key also fall back to the home screen. Extras with custom_type
        // but no notifyId match neither branch, so the tap does nothing.
        if (object.get("custom_type") != null || object.get("notifyId") != null) {
            if (object.get("custom_type") != null) {
                String customType = object.get("custom_type").getAsString();
                // A "hot_schedule" custom type ends handling here, even when a notifyId is also
                // present.
                if (customType != null && customType.equals("hot_schedule")) {
                    return;
                }
            }

            if (object.get("notifyId") != null) {
                // Every failure inside this block is caught and printed: a non-numeric notifyId, a
                // missing required field, or a failed activity start. In that case the tap has no
                // effect and no home-screen fallback runs.
                try {
                    int notifyId = Integer.parseInt(object.get("notifyId").getAsString());
                    LogUtil.d("zzz", "onNotifyMessageOpened notifyId=" + notifyId);
                    switch (notifyId) {
                        // Only a non-empty weburl is broadcast; a running screen is expected to
                        // open it.
                        case -1: {
                            // 普遍的 webview
                            String webUrl = object.get("weburl").getAsString();
                            if (!TextUtils.isEmpty(webUrl)) {
                                Intent intent = new Intent("notify_jump_normal_h5");
                                intent.putExtra("webUrl", webUrl);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                            break;
                        }
                        case 2: {
                            // 联赛创建申请
                            long circleId = 0L + notifyId * -1;
                            Intent intent = new Intent(context, LeagueCreateApplyActivity.class);
                            intent.putExtra("circleId", circleId);
                            // The context here is the service's and not an Activity, so starting
                            // an activity requires FLAG_ACTIVITY_NEW_TASK. The same flag is added
                            // on every direct start below.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case 3: {
                            // 「数据认领」
                            long circleId = 0L + notifyId * -1;
                            Intent intent = new Intent(context, DataClaimActivity.class);
                            intent.putExtra("circleId", circleId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        // This id is recognized, but tapping it deliberately does nothing, not
                        // even the home-screen fallback.
                        case 12: {
                            break;
                        }
                        case 13: {
                            // The tab index is set on the shared manager before the home screen
                            // opens, so the home screen can read it and show that tab.
                            LoadPortraitManager.getInstance().homeTabIndex = 3;
                            navigationToHomePage(context);
                            break;
                        }
                        case 14: {
                            String s = object.get("connected").getAsString();
                            Intent intent = new Intent();
                            // The "connected" field must be present and equal to the string
                            // "true"; any other value leaves the tap without effect.
                            if (s.equals("true")) {
                                intent.setClass(context, ClaimedActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            break;
                        }
                        case 210:
                        case 310: {
                            // liveTitle is optional and stays null when absent, while liveId is
                            // required.
                            String liveTitle = null;
                            if (object.get("liveTitle") != null) {
                                liveTitle = object.get("liveTitle").getAsString();
                            }
                            int currentLiveId = StringUtil.fromStr(object.get("liveId").getAsString());
                            // Share info is registered before the page opens, so share actions on
                            // that page can use this live's title and id.
                            ShareContentManager.getInstance().setFindLiveShareInfo(liveTitle, 1, currentLiveId);
                            // The URL template's {LIVEID} placeholder is replaced with the parsed
                            // id, and "&chanel=app" is appended; liveId 42 yields
                            // "...liveId=42&chanel=app". The page title comes from a string
                            // resource.
                            context.startActivity(WebBrowserActivity.newIntent(context,
                                    "http://www.sportslive.example/feed/live?liveId={LIVEID}".replace("{LIVEID}", "" + currentLiveId) + "&chanel=app"
                                    , 3, StringUtil.getStringId(R.string.title_activity_blog_detail)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            );
                            break;
                        }
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        // Ids 20 through 29 all open the same message list with argument 1, and
                        // ids 30 through 39 below use argument 2.
                        case 29: {
                            context.startActivity(ActionMessageActivity.newIntent(context, 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        }
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39: {
                            context.startActivity(ActionMessageActivity.newIntent(context, 2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        }
                        case 40: {
                            // 点击的是关注的比赛
                            if (AccountBiz.checkIfExistCurrentAccount()) {
                                Intent intent = new Intent(context, MyGameActivity.class);

                                intent.putExtra("userId", AccountBiz.queryCurrentUserId());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {
                                ToastUtils.show(R.string.tx_no_login);
                            }
                            // The message is marked read whether or not the user is logged in. The
                            // request is fire-and-forget: a success is ignored and an error is
                            // only printed.
                            String messageId = object.get("messageId").getAsString();
                            MessageApi.getInstance().hasReadMessage(messageId)
                                    .subscribe(response -> {
                                    }, Throwable::printStackTrace);
                            break;
                        }
                        case 501: {
                            // The camera screen receives the account uid as a string extra and
                            // opens only for a logged-in user.
                            if (AccountBiz.checkIfExistCurrentAccount()) {
                                Intent intent = new Intent(context, PremiumCameraActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("EXTRA_UID", "" + Account.uid());
                                context.startActivity(intent);
                            } else {
                                ToastUtils.show(R.string.tx_no_login);
                            }
                            break;
                        }
                        case 701: {
                            LogUtil.e("zzz", "notifyId=" + notifyId);
                            // The device-number check is the same as on arrival, but here it shows
                            // the logout popup directly instead of posting GameLogoutEvent.
                            if (AccountBiz.checkIfExistCurrentAccount()) {
                                LogUtil.e("zzz", "是否登录=true");
                                String deviceNumber_operator = object.get("deviceNumber").getAsString();
                                if (!TextUtils.isEmpty(deviceNumber_operator) && !TextUtils.isEmpty(SharedPreferencesUtil.getDeviceNumber())) {
                                    if (TextUtils.equals(SharedPreferencesUtil.getDeviceNumber(), deviceNumber_operator)) {
                                        LogUtil.e("zzz", "show logout pop");
                                        AppUtils.showLogoutPop(context, "您的账户已在其他设备上登录。");
                                    }
                                }
                            }
                            break;
                        }
                        case 520:
                        case 525:
                        {
                            // Ids 520 and 525 share this route; an empty applyTeamId sends
                            // nothing.
                            String applyTeamId = object.get("applyTeamId").getAsString();
                            if (!TextUtils.isEmpty(applyTeamId)) {
                                Intent intent = new Intent("notify_jump_apply_team_detail_h5");
                                intent.putExtra("applyTeamId", applyTeamId);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                            break;
                        }
                        case 521:
                        case 522:
                        case 524: {
                            // Ids 521, 522 and 524 share this route, keyed by seasonTeamId, and
                            // nothing is sent when it is empty.
                            String seasonTeamId = object.get("seasonTeamId").getAsString();
                            if (!TextUtils.isEmpty(seasonTeamId)) {
                                Intent intent = new Intent("notify_jump_season_team_detail_h5");
                                intent.putExtra("seasonTeamId", seasonTeamId);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                            break;
                        }
                        case 526: {
                            // 跳转赛事详情
                            String competitionId = object.get("competitionId").getAsString();
                            // The competition id is forwarded to the receiving screen only when it
                            // is non-empty.
                            if (!TextUtils.isEmpty(competitionId)) {
                                Intent intent = new Intent("notify_jump_competition_home");
                                intent.putExtra("competitionId", competitionId);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                            break;
                        }
                        case 527: {
                            // No id is passed with this broadcast; the action alone tells the
                            // receiver where to go.
                            Intent intent = new Intent("notify_jump_flutter_data_claim");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            break;
                        }
                        case 602: {
                            // 跳转赛程详情页相关广播
                            String scheduleId = object.get("scheduleId").getAsString();
                            // Tapping this id navigates, while the same id on arrival only shows a
                            // banner. The two paths use different broadcast actions.
                            if (!TextUtils.isEmpty(scheduleId)) {
                                Intent intent = new Intent("notify_jump_schedule_home");
                                intent.putExtra("scheduleId", scheduleId);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                            break;
                        }
                        case 409:
                        case 510: {
                            // Ids 409 and 510 share this route, and the userAppealId is forwarded
                            // only when it is non-empty.
                            String userAppealId = object.get("userAppealId").getAsString();
                            if (!TextUtils.isEmpty(userAppealId)) {
                                Intent intent = new Intent("notify_jump_auth_info");
                                intent.putExtra("userAppealId", userAppealId);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                            break;
                        }
                        case 535:
                        case 538:
                        case 539:
                        case 541: {
                            // These four ids share a single broadcast with no extras.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("notify_jump_system_message"));
                            break;
                        }
                        case 536: {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("notify_jump_team_message"));
                            break;
                        }
                        // 关注、评论、点赞、系统消息
                        case 544:
                        case 545:
                        case 546:
                        case 547:
                        case 548:
                        case 549:
                        case 550:
                        case 551:
                        case 552:
                        case 553:
                        case 554:
                        case 555:
                        case 556:
                        case 557: {
                            // The route defaults to the system list, so every id in 544 to 557
                            // except 554, 555 and 556 goes there; 550, for example, yields
                            // "MessageForSystem". The three checks never overlap because notifyId
                            // has a single value.
                            String routeName = "MessageForSystem";
                            if (notifyId == 554) {
                                routeName = "MessageForFollow";
                            }
                            if (notifyId == 555) {
                                routeName = "MessageForComment";
                            }
                            if (notifyId == 556) {
                                routeName = "MessageForLike";
                            }
                            Intent intent = new Intent("notify_jump_msg_system_message");
                            intent.putExtra("routeName", routeName);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            navigationToHomePage(context);
        }
    }

    private void navigationToHomePage(Context context) {
        // The context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed here as well. This
        // helper is the fallback for taps that carry no usable extras.
        Intent intent = new Intent(context, NewHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        // A dismissed notification gets only the SDK's default handling.
        super.onNotifyMessageDismiss(context, notificationMessage);
    }


    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        // The settings-check result is passed to the SDK's default handling without being used
        // here.
        super.onNotificationSettingsCheck(context, b, i);
    }
}
