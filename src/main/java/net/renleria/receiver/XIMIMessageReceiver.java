/*
 * Handles callbacks from the push SDK. The three message callbacks copy the content into a field
 * and keep the topic, or the alias only when the topic is empty. An arrived notification also
 * bumps the stored message count through MessageBiz. A clicked notification is handed to
 * MessageBiz for parsing and then routed to a screen by its notify id. The command callbacks
 * record the registration id, alias, topic or accepted time window, but only when the result code
 * is 0.
 */
package net.renleria.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import net.renleria.biz.MessageBiz;
import net.renleria.live.AuthManegeAty;
import net.renleria.messageManage.DataClaimActivity;
import net.renleria.messageManage.LeagueCreateApplyActivity;
import net.renleria.messageManage.LeagueMessageActivity;
import net.renleria.messageManage.ScheduleMessageActivity;
import net.renleria.messageManage.TeamMessageActivity;

public class XIMIMessageReceiver extends PushMessageReceiver{

    /**
     * These fields hold the most recent values reported by the callbacks below; each new report
     * overwrites the previous one.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;



    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage =  message.getContent();
        // Topic takes precedence: an alias is stored only when the message has no topic, and when
        // it has neither, both fields keep their previous values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage =  message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        // Parsing happens before routing, so it runs for every clicked notification, including ids
        // that match no branch below.
        MessageBiz.dealWithMiPushMessage(message);// 对Notificaton进行解析

        if(message.getNotifyId() == 2) {
            //创建联赛
            Intent intent = new Intent(context, LeagueCreateApplyActivity.class);
            // The circle id is the negated notify id widened to long, so id 2 sends -2L here and
            // id 3 sends -3L in the next branch.
            intent.putExtra("circleId",0L+(-1*message.getNotifyId()));
            // Starting an activity from a receiver's context, which is not an Activity, requires
            // FLAG_ACTIVITY_NEW_TASK; every branch sets it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if(message.getNotifyId() == 3) {
            Intent intent = new Intent(context, DataClaimActivity.class);
            intent.putExtra("circleId",0L+(-1*message.getNotifyId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if(message.getNotifyId() == 4) {
             Map<String, String> map = message.getExtra();
            if(map !=null) {
                try {
                    // A missing or non-numeric leagueId makes parseLong throw; the empty catch
                    // swallows it and no screen opens, just as when the extra map is null.
                    Long leagueId = Long.parseLong(map.get("leagueId"));
                    Intent intent = new Intent(context, AuthManegeAty.class);
                    intent.putExtra("leagueId",leagueId);
                    intent.putExtra("fromXIMI",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }catch (Exception e) {}
            }
        } else if (message.getNotifyId() == 11) {
            //比赛成绩动态
            Intent intent = new Intent(context, ScheduleMessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (message.getNotifyId() >= 20 && message.getNotifyId()<= 29) {
            Intent intent = new Intent(context, LeagueMessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (message.getNotifyId() >= 200 && message.getNotifyId()<= 209) {
            Intent intent = new Intent(context, LeagueMessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
         else if (message.getNotifyId() >= 30 && message.getNotifyId()<= 39) {
            Intent intent = new Intent(context, TeamMessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        MessageBiz.addMessageSum(context);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null: with a null or empty list both are null, and with one
        // argument only cmdArg2 is null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Every branch updates its field only on result code 0, so a failed command leaves the
            // last recorded value in place.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            // The unset commands store their first argument just as the matching set commands do.
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)){
            if (message.getResultCode() == 0L) {
                // accept-time takes the start from the first argument and the end from the second.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = (arguments != null && arguments.size() > 0 ? arguments.get(0) : null);
        String cmdArg2 = (arguments != null && arguments.size() > 1 ? arguments.get(1) : null);
        // Repeats the register branch of onCommandResult, so a successful registration reported
        // through either callback sets mRegId.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }

}
