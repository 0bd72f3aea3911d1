// Stand-in for JPush (cn.jpush.android, not served), a push service: the push service is not
// reachable here, so registration, aliases and tags go nowhere; notifications the app posted
// itself are still cleared.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }
}
