package app.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import net.renleria.R;

/**
 * The notification channel of the app's background services and their ongoing notifications.
 */
public class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_ID = "renleria_service";
    private static final String CHANNEL_NAME = "service";

    private final NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public NotificationCompat.Builder getAndroidChannelNotification(String title, String text) {
        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true);
    }

    public void cancelNotification(int id) {
        manager.cancel(id);
    }
}
