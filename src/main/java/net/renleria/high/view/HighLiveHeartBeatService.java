/*
 * Service that, once started with a live id, sends a heartbeat for that id every 5 seconds on one
 * background scheduler. Any non-200 reply is broadcast with its code and message. Callers go
 * through the two static helpers, which put a serviceType extra on the intent for onStartCommand.
 * A start replaces any running scheduler. A stop shuts the scheduler down, drops the foreground
 * notification on Android O and later, and stops the service. On O and later, onCreate enters the
 * foreground at once, because both helpers there use startForegroundService.
 */
package net.renleria.high.view;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.renleria.framework.utils.KLog;
import net.renleria.network.service.AccountService;
import net.renleria.util.NotificationUtils;

/**
 * 发送直播心跳服务
 */
public class HighLiveHeartBeatService extends Service {
    /**
     * These are the serviceType values read in onStartCommand. Any other value, including the
     * default 0 when the extra is missing, matches no case and does nothing.
     */
    public static final int TYPE_START = 1;    // 开始
    public static final int TYPE_STOP = 2;     // 停止

    /**
     * Used both as the first delay and as the gap between runs. The first heartbeat goes out 5000
     * ms after start, and each later one 5000 ms after the previous run ends.
     */
    public static final int HEART_BEAT_INTERVAL = 5 * 1000;  // 心跳间隔ms

    /**
     * Replaced on every start and set to null on stop. It is only touched from onStartCommand.
     */
    public ScheduledExecutorService heartBeatExecutor;

    /**
     * Both fields are set only on O and later, in onCreate. The stop branch uses them only under
     * the same version check.
     */
    public int notificationId;
    public NotificationUtils notificationUtils;

    /**
     * Runs on the scheduler thread. A non-200 code and its message are sent as strings in a
     * broadcast with the given action. A thrown error is only printed: it sends no broadcast, and
     * the schedule keeps going.
     */
    private void sendHeartBeat(String liveId) {
        AccountService.getInstance().highLiveHeartbeat(liveId)
                .subscribe(r -> {
                    if (r.getCode() != 200) {
                        Intent intent = new Intent();
                        intent.putExtra("eventId", String.valueOf(r.getCode()));
                        intent.putExtra("eventMessage", String.valueOf(r.getMessage()));
                        intent.setAction("net.renleria.high.activity.HighLiveTipReceiver");
                        sendBroadcast(intent);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * A null or empty id is ignored, which leaves any running heartbeat untouched. Stopping first
     * means a second start with a new id switches ids instead of running two schedulers.
     */
    private void startHeartBeat(String liveId) {
        if (TextUtils.isEmpty(liveId))
            return;
        stopHeartBeat();
        heartBeatExecutor = Executors.newSingleThreadScheduledExecutor();
        heartBeatExecutor.scheduleWithFixedDelay(() -> sendHeartBeat(liveId),
                HEART_BEAT_INTERVAL, HEART_BEAT_INTERVAL, TimeUnit.MILLISECONDS);
    }

    /**
     * On O and later this uses startForegroundService, which is why onCreate must call
     * startForeground.
     */
    public static void startHeartBeatService(Context context, String hostLiveId) {
        Intent intent = new Intent(context, HighLiveHeartBeatService.class);
        intent.putExtra("serviceType", TYPE_START);
        intent.putExtra("liveId", hostLiveId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The stop also goes through startForegroundService on O and later. If the service was not
     * running, it is created, enters the foreground, and then stops itself.
     */
    public static void stopHeartBeatService(Context context) {
        Intent intent = new Intent(context, HighLiveHeartBeatService.class);
        intent.putExtra("serviceType", TYPE_STOP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id comes from hashCode of a fixed string, so it stays the same between runs. The
            // stop branch cancels this same id.
            notificationId = "exampla_heart_beat_service".hashCode();
            notificationUtils = new NotificationUtils(this);
            Notification notification = notificationUtils.getAndroidChannelNotification("Exampla视频直播服务正在运行中","正在后台运行直播服务").build();
            startForeground(notificationId,notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d("zzz","LiveHeartBeatService onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, returns straight to super and
        // does not restart the heartbeat.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        int type = intent.getIntExtra("serviceType", 0);
        // The live id is read for a stop as well. It is null there and goes unused on that branch.
        String hostLiveId = intent.getStringExtra("liveId");
        switch (type) {
            case TYPE_START:
                startHeartBeat(hostLiveId);
                break;
            case TYPE_STOP:
                stopHeartBeat();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(true);//去掉前台标识
                    notificationUtils.cancelNotification(notificationId);
                }
                stopSelf();
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * shutdown lets a running heartbeat finish but cancels the periodic runs still to come.
     * Setting the field to null makes the next start build a fresh scheduler.
     */
    private void stopHeartBeat() {
        if (heartBeatExecutor != null && !heartBeatExecutor.isShutdown()) {
            heartBeatExecutor.shutdown();
        }
        heartBeatExecutor = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound. It is driven only through started
        // intents.
        return null;
    }
}
